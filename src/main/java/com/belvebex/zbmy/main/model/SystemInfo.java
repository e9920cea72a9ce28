package com.belvebex.zbmy.main.model;

/**
 * System information: server time in seconds, update, servers, log server and switches.
 */
public class SystemInfo {
	public long nowTime;
	public UpdateInfo updateInfo;
	public Servers servers;
	public LogServer logServer;
	public boolean isShowPanda;
	public boolean isShowShuangBai;
	private OtherMethod otherMod;

	public OtherMethod getOtherMod() {
		return otherMod;
	}

	public void setOtherMod(OtherMethod otherMod) {
		this.otherMod = otherMod;
	}
}
