// Part of the plain stand-in for the Baidu map SDK (a server-backed search service that can't be
// had here): a search's answer and its error.
package com.baidu.mapapi.search.core;

public class SearchResult {
	public enum ERRORNO {
		NO_ERROR, RESULT_NOT_FOUND
	}

	public ERRORNO error = ERRORNO.RESULT_NOT_FOUND;
}
