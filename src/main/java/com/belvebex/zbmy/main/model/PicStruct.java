package com.belvebex.zbmy.main.model;

import java.io.Serializable;

/**
 * A picture of a content item.
 */
public class PicStruct implements Serializable {
	private static final long serialVersionUID = 1L;

	public String url;
	public String alt;
}
