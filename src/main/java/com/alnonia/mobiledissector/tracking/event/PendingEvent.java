/*
 * Mutable holder for one timed event's name, label, tag, value and start time, filled by
 * TimedEventStore.startTimer and read back by stopTimer.
 */
package com.alnonia.mobiledissector.tracking.event;

import java.util.Date;

public class PendingEvent
{
	private String name;
	private String label;
	private String tag;
	private int value;
	/**
	 * stopTimer compares this with the stop time in whole seconds, e.g. 2500 ms apart gives 2, and
	 * a negative gap becomes 0.
	 */
	private Date startTime; 
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getLabel() {
		return label;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public String getTag() {
		return tag;
	}
	public void setTag(String tag) {
		this.tag = tag;
	}
	public int getValue() {
		return value;
	}
	public void setValue(int value) {
		this.value = value;
	}
	public Date getStartTime() {
		return startTime;
	}
	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}
}
