package com.belvebex.zbmy.main.model;

import java.util.ArrayList;

/**
 * The shake sounds of a channel: the entry sounds with the current one, and the result sounds.
 */
public class TvSoundInfo {
	public int result;
	public String message;
	public String soundEnterNowId;
	public ArrayList<TvSound> soundEnterList;
	public ArrayList<TvSound> soundResultList;

	public TvSoundInfo(int result, String message, String soundEnterNowId, ArrayList<TvSound> soundEnterList,
			ArrayList<TvSound> soundResultList) {
		this.result = result;
		this.message = message;
		this.soundEnterNowId = soundEnterNowId;
		this.soundEnterList = soundEnterList;
		this.soundResultList = soundResultList;
	}
}
