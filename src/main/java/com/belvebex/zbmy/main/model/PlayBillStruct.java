package com.belvebex.zbmy.main.model;

import java.util.ArrayList;

/**
 * The play bill of one day.
 */
public class PlayBillStruct {
	public ArrayList<PlayBillItemStruct> billList;
}
