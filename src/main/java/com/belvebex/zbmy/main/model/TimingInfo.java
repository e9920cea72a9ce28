/*
 * Holds one sleep timer choice: the minutes, and whether it is the marked one. AlarmReceiver
 * clears select on every choice in the list when the alarm goes off.
 */
package com.belvebex.zbmy.main.model;

/**
 * A sleep timer choice in minutes.
 */
public class TimingInfo {
	private int time;
	private boolean select;

	public int getTime() {
		return time;
	}

	public void setTime(int time) {
		this.time = time;
	}

	public boolean isSelect() {
		return select;
	}

	public void setSelect(boolean select) {
		this.select = select;
	}
}
