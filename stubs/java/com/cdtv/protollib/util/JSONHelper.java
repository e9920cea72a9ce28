// Replacement for the outside library com.cdtv.protollib (the station's statistics/log library),
// written from its callers: turns a log model, map, list or string into JSON text.
package com.cdtv.protollib.util;

import com.alibaba.fastjson.JSON;

public class JSONHelper {

	public static String toJSON(Object obj) {
		return JSON.toJSONString(obj);
	}
}
