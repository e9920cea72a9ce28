package com.belvebex.zbmy.main.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A live channel; todayBillList is its play bill of the day, timeout the allowed play time,
 * playbillid its full play bill, android_url_hf its replay address and liveurl the name of its
 * on-air stream on the programme server.
 */
public class LiveItemStruct implements Serializable {
	private static final long serialVersionUID = 1L;

	public String id;
	public String catid;
	public String title;
	public String thumb_mob;
	public String updateTime;
	public int timeout;
	public ArrayList<PlayBillItemStruct> todayBillList;
	public String playbillid;
	public String android_url_hf;
	public String liveurl;
	private String tvorfm;
	private int curPlayIndex;

	public void setId(String id) {
		this.id = id;
	}

	public void setCatid(String catid) {
		this.catid = catid;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getThumb_mob() {
		return thumb_mob;
	}

	public String getTvorfm() {
		return tvorfm;
	}

	public void setTvorfm(String tvorfm) {
		this.tvorfm = tvorfm;
	}

	public int getCurPlayIndex() {
		return curPlayIndex;
	}

	public void setCurPlayIndex(int curPlayIndex) {
		this.curPlayIndex = curPlayIndex;
	}
}
