/*
 * Holds the TV and radio lists; isNotNull reports whether either has any entry.
 */
package com.belvebex.zbmy.main.model;

import java.util.ArrayList;

/**
 * The TV channels and radio stations.
 */
public class TvFmStruct {
	public ArrayList<TvInfo> tvList;
	public ArrayList<TvInfo> fmList;

	public boolean isNotNull() {
		// A null list counts as empty, so this is false only when both lists are null or empty.
		return (tvList != null && !tvList.isEmpty()) || (fmList != null && !fmList.isEmpty());
	}
}
