/*
 * Holds the host of each server area (mob, fun, user, bbs) as received inside the system
 * information. Each is a plain string with an accessor pair and is null when the key is absent.
 */
package com.belvebex.zbmy.main.model;

/**
 * Host addresses of the station's servers.
 */
public class Servers {
	private String mob;
	private String fun;
	private String user;
	private String bbs;

	public String getMob() {
		return mob;
	}

	public void setMob(String mob) {
		this.mob = mob;
	}

	public String getFun() {
		return fun;
	}

	public void setFun(String fun) {
		this.fun = fun;
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public String getBbs() {
		return bbs;
	}

	public void setBbs(String bbs) {
		this.bbs = bbs;
	}
}
