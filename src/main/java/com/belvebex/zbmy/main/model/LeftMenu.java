/*
 * Describes one menu entry and, through sub_menu, the whole tree below it, since each child is
 * again a LeftMenu. An entry names its action by type with type_value or values, and needlogin and
 * needauth gate it. The class is Serializable, so the entry can be stored or passed along in
 * serialized form.
 */
package com.belvebex.zbmy.main.model;

import java.io.Serializable;
import java.util.List;

/**
 * A menu entry of the side and service menus; sub_menu holds the next level.
 */
public class LeftMenu implements Serializable {
	private static final long serialVersionUID = 1L;

	private String name;
	private String icon;
	private String type;
	private String type_value;
	private String[] values;
	/**
	 * Each level has the same shape, so menus nest to any depth; it is null when the key is
	 * absent, so a recursive walk must check for null as well as for empty.
	 */
	private List<LeftMenu> sub_menu;
	/**
	 * Both flags are false when the key is absent, so an entry only asks for login or auth when
	 * the server says so.
	 */
	private boolean needlogin;
	private boolean needauth;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getType_value() {
		return type_value;
	}

	public void setType_value(String type_value) {
		this.type_value = type_value;
	}

	public String[] getValues() {
		return values;
	}

	public void setValues(String[] values) {
		this.values = values;
	}

	public List<LeftMenu> getSub_menu() {
		return sub_menu;
	}

	public void setSub_menu(List<LeftMenu> sub_menu) {
		this.sub_menu = sub_menu;
	}

	public boolean isNeedlogin() {
		return needlogin;
	}

	public void setNeedlogin(boolean needlogin) {
		this.needlogin = needlogin;
	}

	public boolean isNeedauth() {
		return needauth;
	}

	public void setNeedauth(boolean needauth) {
		this.needauth = needauth;
	}
}
