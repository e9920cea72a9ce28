package com.belvebex.zbmy.main.model;

import java.io.Serializable;

/**
 * An episode of a series.
 */
public class SerialStruct implements Serializable {
	private static final long serialVersionUID = 1L;

	public String title;
	public boolean isPlaying;
}
