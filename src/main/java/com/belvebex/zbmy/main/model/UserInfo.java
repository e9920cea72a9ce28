/*
 * Holds the signed-in user: identity, contact data, the login and op tokens, the change counters,
 * points per channel and the delivery addresses. Most fields are public; op_auth is reached only
 * through its accessors.
 */
package com.belvebex.zbmy.main.model;

import java.util.List;
import java.util.Map;

/**
 * The signed-in user; tvMoneyMap is keyed by channel fc_id.
 */
public class UserInfo {
	public String userID;
	public String userName;
	public String nickName;
	public String email;
	public String mobile;
	public String headIcon;
	public String login_auth;
	public String openID;
	public String platform;
	public String fuAddress;
	/**
	 * These check flags are strings, not booleans, so tests have to compare values.
	 */
	public String email_checked;
	public String mobile_checked;
	/**
	 * Ints, so they are 0 when the keys are absent.
	 */
	public int allow_change_times;
	public int username_change_times;
	public Map<String, TvMoney> tvMoneyMap;
	public List<UserAddress> userAddressList;
	/**
	 * Kept apart from login_auth, which is a separate token.
	 */
	private String op_auth;

	public String getOp_auth() {
		return op_auth;
	}

	public void setOp_auth(String op_auth) {
		this.op_auth = op_auth;
	}

	public String getMobile_checked() {
		return mobile_checked;
	}

	public void setMobile_checked(String mobile_checked) {
		this.mobile_checked = mobile_checked;
	}
}
