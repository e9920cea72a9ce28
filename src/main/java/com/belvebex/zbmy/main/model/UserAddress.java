package com.belvebex.zbmy.main.model;

import java.io.Serializable;

/**
 * A delivery address of the user; checked marks the default one.
 */
public class UserAddress implements Serializable {
	private static final long serialVersionUID = 1L;

	public String uoid;
	public String type;
	public String name;
	public String phone;
	public String address;
	public String post_code;
	public boolean checked;
}
