package com.belvebex.zbmy.main.model;

import java.util.ArrayList;

/**
 * Information on a live shake room: its name, whether it asks a password (fc_ispass 1), how many
 * 小绵羊 a shake costs (fc_ispay), and its start sounds with the current one.
 */
public class RoomInfo {
	public String fc_id;
	public String fc_name;
	public int fc_ispass;
	public int fc_ispay;
	public String sound_now;
	public ArrayList<TvSound> sound_start;
}
