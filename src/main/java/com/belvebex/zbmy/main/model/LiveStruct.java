package com.belvebex.zbmy.main.model;

import java.util.ArrayList;

/**
 * A group of live channels.
 */
public class LiveStruct {
	public ArrayList<LiveItemStruct> liveList;
}
