// Part of the plain stand-in for the Baidu map SDK (a server-backed search service that can't be
// had here): the point of an address.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
