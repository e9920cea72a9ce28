// Replacement for the outside library com.cdtv.protollib (the station's statistics/log library),
// written from its callers: the body of a login action log; result is "1" on success, "0" on failure.
package com.cdtv.protollib.model;

public class LoginInfo {

	private String result;

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}
}
