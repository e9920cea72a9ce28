package com.belvebex.zbmy.main.model;

import java.util.List;

/**
 * The radio configuration answer: the list of audio channels.
 */
public class AudioLiveList {
	private List<AudioInfo> lists;

	public List<AudioInfo> getLists() {
		return lists;
	}

	public void setLists(List<AudioInfo> lists) {
		this.lists = lists;
	}
}
