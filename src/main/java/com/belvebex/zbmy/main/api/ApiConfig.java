/*
 * Holds the app's request endpoints as static strings, plus helpers that build query strings and
 * sign JSON request bodies. Most URL fields are built at class load by joining one of three base
 * hosts with a fixed path. useMobHost, useFunHost and useUcHost later overwrite the non-final
 * fields that were built from a given host. The static URL fields are shared state, so readers get
 * whatever the most recent use...Host call wrote. addSignature stamps a body with a
 * server-adjusted time and hash, and getSignature hashes the body's values together with a key
 * prefix.
 */
package com.belvebex.zbmy.main.api;

import com.belvebex.zbmy.main.util.prefs.ServerTimeStore;
import com.ocean.security.MD5Tool;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiConfig {
	public static final String blankString = "";

	public static final String siteIdValue = "1";

	public static final String wapDownloadBaseUrl = "http://mob.portal.example/html/down/wap/";

	/**
	 * The form-guide URLs carry their own host and fixed query values, and no use...Host method
	 * rewrites them.
	 */
	public static final String formGuide16Url = "http://mob.portal.example/index.php?m=formguide&c=index&a=show&formid=16&siteid=1&pc_hash=8NUpDn";
	public static final String formGuide19Url = "http://mob.portal.example/index.php?m=formguide&c=index&a=show&formid=19&siteid=1&pc_hash=9QFvgg";
	public static final String formGuide20Url = "http://mob.portal.example/index.php?m=formguide&c=index&a=show&formid=20&siteid=1&pc_hash=9QFvgg";
	public static final String formGuide22Url = "http://mob.portal.example/index.php?m=formguide&c=index&a=show&formid=22&siteid=1&pc_hash=8NUpDn";

	public static final String formGuide23Url = "http://mob.portal.example/index.php?m=formguide&c=index&a=show&formid=23&siteid=1&pc_hash=GEUQiX";

	public static final String formGuide24Url = "http://mob.portal.example/index.php?m=formguide&c=index&a=show&formid=24&siteid=1&pc_hash=GEUQiX";

	public static final String formGuide64Url = "http://www.station.example/index.php?m=formguide&c=index&a=show&formid=64&siteid=1";

	public static final String mobTestUrl = "http://www.station.example/mobtest2.php";

	// logging
	public static String logHost = "log.data.station-tv.example";
	public static int logPort = 33333;

	/**
	 * The derived URLs below copy this value once, at class load. Reassigning the field afterwards
	 * leaves them unchanged, and useMobHost rewrites the URLs without assigning this field.
	 */
	public static String mobHost = "http://mob.portal.example";
	public static String funHost = "http://fun.portal-tv.example";
	public static String ucHost = "https://uc.portal.example";

	public static String sysApiUrl = "http://sys.portal.example/api.php?os=android";
	public static String menusUrl = "http://sys.portal.example/menus.php?os=android";

	/**
	 * This URL has its own host and is not rebuilt by useMobHost.
	 */
	public static String forgetPasswordUrl = "http://mob.api.station.example/mob.php?m=mobile&c=member&a=public_forget_password";

	public static String categoryUrl = mobHost
			+ "/mob.php?m=mobile&c=index&a=category";
	/**
	 * Holds the same path as categoryUrl, and useMobHost keeps the two equal.
	 */
	public static String categoryAltUrl = mobHost
			+ "/mob.php?m=mobile&c=index&a=category";

	public static String categoryShowUrl = mobHost
			+ "/mob.php?m=mobile&c=index&a=category_show";

	public static String listsUrl = mobHost
			+ "/mob.php?m=mobile&c=index&a=lists";

	public static String categoryIndexUrl = mobHost
			+ "/mob.php?m=mobile&c=index&a=category_index";
	public static String showUrl = mobHost
			+ "/mob.php?m=mobile&c=index&a=show";
	
	public static String headlinesUrl = mobHost
			+ "/mob.php?m=mobile&c=index&a=toutiao";
	
	public static String searchInitUrl = mobHost
			+ "/mob.php?m=mobile&c=search&a=init";
	
	public static String registerUrl = mobHost
			+ "/mob.php?m=mobile&c=member&a=register";
	
	public static String qqLoginUrl = mobHost
			+ "/mob.php?m=mobile&c=member&a=public_qq_login";
	

	public static String commentInitUrl = mobHost
			+ "/mob.php?m=mobile&c=cditvcomment&a=init2";
	
	public static String commentPostUrl = mobHost
			+ "/mob.php?m=mobile&c=cditvcomment&a=post";
	
	public static String addFavoriteUrl = mobHost
			+ "/mob.php?m=mobile&c=member&a=addfavorite";

	public static String favoriteUrl = mobHost
			+ "/mob.php?m=mobile&c=member&a=favorite";
	
	public static String favoriteListUrl = mobHost
			+ "/mob.php?m=mobile&c=member&a=favorite";
	
	public static String addBookmarkUrl = mobHost
			+ "/mob.php?m=mobile&c=member&a=addbookmark";

	public static String bookmarkUrl = mobHost
			+ "/mob.php?m=mobile&c=member&a=bookmark";
	
	public static String bookmarkListUrl = mobHost
			+ "/mob.php?m=mobile&c=member&a=bookmark";
	
	public static String liveUrl = mobHost
			+ "/mob.php?m=mobile&c=cditvplay&a=live";
	

	public static String playbillUrl = mobHost
			+ "/mob.php?m=mobile&c=cditvplay&a=playbill";

	public static String videoUrlApi = mobHost
			+ "/mob.php?m=mobile&c=cditvplay&a=getvideourl";
	
	public static String liveUrlApi = mobHost
			+ "/mob.php?m=mobile&c=cditvplay&a=getliveurl";

	public static String hfUrlApi = mobHost
			+ "/mob.php?m=mobile&c=cditvplay&a=gethfurl";
	

	public static String posterNewestUrl = mobHost
			+ "/mob.php?m=mobile&c=showposter&a=newst";
	
	public static String accountAuthUrl = mobHost
			+ "/mob.php?m=mobile&c=member&a=account_get_auth";
	
	public static String baoliaoUrl = mobHost
			+ "/mobweb.php?m=mobileweb&c=index&a=baoliao";
	
	/**
	 * Being final, this keeps the initial mobHost even after useMobHost switches every non-final
	 * mob URL to another host.
	 */
	public static final String listClickUrl = mobHost
			+ "/mob.php?m=mobile&c=index&a=listclick";

	public static String awardListsUrl = funHost + "/award/lists";
	public static String awardInfoUrl = funHost + "/award/info";
	public static String awardRecommendUrl = funHost + "/award/tuijian";
	public static String rankUrl = funHost + "/usercenter/rank";
	public static String shakeUrl = funHost + "/game/shake";
	public static String channelUrl = funHost + "/systemdata/channel";
	public static String exchangeUrl = funHost + "/award/exchange";
	public static String exchangeRecordUrl = funHost + "/award/exchangerecord";
	public static String soundUrl = funHost + "/systemdata/sound";
	public static String itemGetRecordUrl = funHost + "/award/itemgetrecord";
	public static String exchangeRecordListUrl = funHost + "/award/exchangerecord";

	public static String renewCodeUrl = funHost + "/award/renewcode";
	public static String announcementUrl = funHost + "/award/announcement";
	public static String exchangeAltUrl = funHost + "/award/exchange";
	public static String itemGetUrl = funHost + "/award/itemget";
	public static String signInUrl = funHost + "/usercenter/qiandao";
	public static String signInCheckUrl = funHost + "/usercenter/qiandaocheck";
	public static String payCheckUrl = funHost + "/pay/bianmin/check";
	public static String roomInfoUrl = funHost + "/single/getroominfo";
	public static String roomPassCheckUrl = funHost + "/single/chkpass";
	public static String singleGameUrl = funHost + "/single/game";
	public static String singleAnnouncementUrl = funHost
			+ "/single/announcement";

	/**
	 * The external addresses from here on are fixed and never touched by the host-switching
	 * methods.
	 */
	public static String baiduNearbyUrl = "http://api.map.baidu.com/geosearch/v3/nearby?";
	public static String baiduLocalUrl = "http://api.map.baidu.com/geosearch/v3/local?";
	public static String ljcdUrl = "http://m.ljcd.gov.cn/index.php?m=wap&siteid=1";
	public static String weatherUrl = "http://www.station.example/webservice/weather/data.php";
	public static String bankPayApkUrl = "http://ads.station-tv.example/apk/bank_pay.apk";
	public static String bbsUrl = "http://bbs.portal.example";

	public static String bbsUploadPicUrl = "http://bbs.portal.example/upload/upload_pic";
	// ==========================================
	// uc url
	// ==========================================
	public static final String usernameChangeUrl = ucHost
			+ "/api/user/username/change";
	
	/**
	 * These final fields keep the initial hosts (usernameChangeUrl uses ucHost, the other two use
	 * mobHost) and are not rebuilt by useMobHost or useUcHost.
	 */
	public static final String interestUrl = mobHost
			+ "/mob.php?m=mobile&c=index&a=interest";
	
	public static final String relationUrl = mobHost
			+ "/mob.php?m=mobile&c=index&a=relation";
	
	public static String regCodeUrl = ucHost + "/api/user/reg/getcode";
	public static String codeGetUrl = ucHost + "/api/user/code/get";
	public static String testMobileCodeUrl = ucHost + "/api/user/test/mobile/code";
	public static String forgetPasswordCodeUrl = ucHost + "/api/user/forget/password/code";
	public static String resetPasswordUrl = ucHost + "/api/user/forget/password"; 
	public static String userRegUrl = ucHost + "/api/user/reg";
	public static String mobileCertifyUrl = ucHost + "/api/user/certify/mobile";
	public static String loginUrl = ucHost + "/api/user/login";
	public static String addressAddUrl = ucHost + "/api/user/address/add";
	public static String addressListUrl = ucHost + "/api/user/address/list";
	public static String addressDelUrl = ucHost + "/api/user/address/del";
	public static String addressSetUrl = ucHost + "/api/user/address/set";
	public static String profileUrl = ucHost + "/api/user/me";
	public static String passwordChangeUrl = ucHost + "/api/user/password/change";
	public static String avatarUploadUrl = ucHost + "/api/user/avatar/upload";

	public static String postVoiceUrl = funHost + "/message/postvoice";
	public static String postPictureUrl = funHost + "/message/postpicture";
	public static String sbaiUrl = "http://www.station.example/index.php?m=sbai&c=m&a=index";
	public static String postTextUrl = funHost + "/message/posttext";
	public static String postVoiceAltUrl = funHost + "/message/postvoice";
	public static String messageListsUrl = funHost + "/message/lists";
	public static String publicMessageListsUrl = funHost
			+ "/message/publiclists";
	public static String radioUrl = funHost + "/program/radio";
	public static String onlineUserUrl = funHost + "/program/onlineuser";
	public static String replayUrl = funHost + "/program/replayurl";
	public static String programLiveUrl = funHost + "/program/liveurl";
	public static String usernameUpdateUrl = ucHost + "/api/user/update/username";

	/**
	 * Turns a map into "&key=value" pairs, each key and value URL-encoded, for appending to an
	 * endpoint that already has "?" and parameters. A null or empty map gives "". {"id":"5","q":"a
	 * b"} gives "&id=5&q=a+b" or "&q=a+b&id=5", because pair order follows HashMap iteration, not
	 * insertion.
	 */
	@SuppressWarnings("rawtypes")
	public static String buildQueryString(HashMap<String, String> params) {
		StringBuffer sb = new StringBuffer("");
		if (params == null || params.isEmpty()) {
			return sb.toString();
		}
		Iterator it = params.entrySet().iterator();
		while (it.hasNext()) {
			@SuppressWarnings("unchecked")
			Map.Entry<String, String> e = (Map.Entry<String, String>) it.next();
			// Every pair, including the first, gets a leading "&", so the result always starts
			// with "&" when not empty.
			sb.append("&").append(encodeParam(e.getKey())).append("=").append(encodeParam(e.getValue()));
		}
		return sb.toString();
	}

	/**
	 * String.valueOf turns a null key or value into the text "null" instead of throwing, so it is
	 * sent as that literal. Spaces become "+", and non-ASCII characters become percent-escaped
	 * UTF-8 bytes.
	 */
	private static String encodeParam(String s) {
		try {
			return URLEncoder.encode(String.valueOf(s), "UTF-8");
		} catch (UnsupportedEncodingException ex) {
			// UTF-8 is a charset every Java platform must support, so this unencoded fallback is
			// not reached in practice.
			return String.valueOf(s);
		}
	}

	/**
	 * Mutates the given object and returns that same instance, so calls can chain. An existing "t"
	 * or "v" entry is overwritten.
	 */
	public static JSONObject addSignature(JSONObject json) throws JSONException {
		// 1. put t param
		// 2. put v param
		long timestamp = (System.currentTimeMillis() / 1000)
				+ ServerTimeStore.getTimeDiff();
		// The timestamp is in whole seconds, shifted by the stored difference from server time.
		// With a local time of 1000 s and a difference of 5, t is 1005.
		json.put("t", timestamp);
		// Continuing the example, v is the MD5 of the decimal text "1005" followed by the salt, so
		// the server can recompute it from t.
		json.put("v", MD5Tool.md5(timestamp + AppConstants.saltA));
		return json;
	}

	/**
	 * Public entry point that only delegates to computeSignature. Any keys present at call time
	 * are signed, including t and v when addSignature ran first.
	 */
	public static String getSignature(JSONObject json) throws JSONException {
		return computeSignature(json);
	}

	// MD5 over the values in sorted key order, followed by the first 16 chars of the key
	private static String computeSignature(JSONObject json)
			throws JSONException {
		// Keys are copied into a list because JSONObject gives no ordering, and the hash must see
		// the values in the same order the server expects.
		Iterator<String> it = json.keys();
		ArrayList<String> list = new ArrayList<String>();
		StringBuffer sb = new StringBuffer();

		while (it.hasNext()) {
			list.add(it.next());
		}
		// Uses natural String order, which is case-sensitive: "B" sorts before "a".
		Collections.sort(list);

		for (String key : list) {
			// Only values are hashed, not keys, using each value's toString. For {"b":2,"a":"x"}
			// the keys sort to a, b and the text is "x2". A nested object contributes its JSON
			// text.
			sb.append(json.get(key));
		}

		// The key must be at least 16 characters long, or substring throws
		// StringIndexOutOfBoundsException.
		String keyPrefix = CryptoKeyHolder.getKey().substring(0, 16);
		String sigKey = sb.append(keyPrefix).toString();

		String ciphertext = MD5Tool.md5(sigKey);

		// The "__=" prefix lets the result be appended straight into a query string as the "__"
		// parameter.
		return "__=" + ciphertext;
	}

	/**
	 * Rebuilds every non-final field derived from mobHost, with the same paths, on the given host.
	 * The host should have no trailing slash, because each path starts with "/". listClickUrl,
	 * interestUrl, relationUrl and mobHost itself keep their old values.
	 */
	public static void useMobHost(String host) {
		categoryUrl = host + "/mob.php?m=mobile&c=index&a=category";
		categoryAltUrl = host + "/mob.php?m=mobile&c=index&a=category";
		categoryShowUrl = host + "/mob.php?m=mobile&c=index&a=category_show";

		listsUrl = host + "/mob.php?m=mobile&c=index&a=lists";

		categoryIndexUrl = host
				+ "/mob.php?m=mobile&c=index&a=category_index";
		
		showUrl = host
				+ "/mob.php?m=mobile&c=index&a=show";
		
		headlinesUrl = host
				+ "/mob.php?m=mobile&c=index&a=toutiao";
		searchInitUrl = host
				+ "/mob.php?m=mobile&c=search&a=init";
		registerUrl = host
				+ "/mob.php?m=mobile&c=member&a=register";
		qqLoginUrl = host
				+ "/mob.php?m=mobile&c=member&a=public_qq_login";
		

		commentInitUrl = host
				+ "/mob.php?m=mobile&c=cditvcomment&a=init2";

		commentPostUrl = host
				+ "/mob.php?m=mobile&c=cditvcomment&a=post";
		addFavoriteUrl = host
				+ "/mob.php?m=mobile&c=member&a=addfavorite";
		favoriteUrl = host
				+ "/mob.php?m=mobile&c=member&a=favorite";
		favoriteListUrl = host
				+ "/mob.php?m=mobile&c=member&a=favorite";
		addBookmarkUrl = host
				+ "/mob.php?m=mobile&c=member&a=addbookmark";
		bookmarkUrl = host
				+ "/mob.php?m=mobile&c=member&a=bookmark";
		bookmarkListUrl = host
				+ "/mob.php?m=mobile&c=member&a=bookmark";
		

		liveUrl = host + "/mob.php?m=mobile&c=cditvplay&a=live";

		playbillUrl = host + "/mob.php?m=mobile&c=cditvplay&a=playbill";
		

		videoUrlApi = host + "/mob.php?m=mobile&c=cditvplay&a=getvideourl";
		

		liveUrlApi = host + "/mob.php?m=mobile&c=cditvplay&a=getliveurl";
		hfUrlApi = host + "/mob.php?m=mobile&c=cditvplay&a=gethfurl";
		

		posterNewestUrl = host + "/mob.php?m=mobile&c=showposter&a=newst";
		

		accountAuthUrl = host + "/mob.php?m=mobile&c=member&a=account_get_auth";
		

		baoliaoUrl = host + "/mobweb.php?m=mobileweb&c=index&a=baoliao";
	}

	/**
	 * Rebuilds every field originally derived from funHost on the given host. Assignment order
	 * does not matter, because each field depends only on the argument. The funHost field itself
	 * is not assigned.
	 */
	public static void useFunHost(String host) {
		replayUrl = host + "/program/replayurl";
		programLiveUrl = host + "/program/liveurl";
		onlineUserUrl = host + "/program/onlineuser";
		radioUrl = host + "/program/radio";
		postVoiceUrl = host + "/message/postvoice";
		postTextUrl = host + "/message/posttext";
		postVoiceAltUrl = host + "/message/postvoice";
		messageListsUrl = host + "/message/lists";
		publicMessageListsUrl = host + "/message/publiclists";
		awardListsUrl = host + "/award/lists";
		awardInfoUrl = host + "/award/info";
		awardRecommendUrl = host + "/award/tuijian";
		rankUrl = host + "/usercenter/rank";
		shakeUrl = host + "/game/shake";
		channelUrl = host + "/systemdata/channel";
		exchangeUrl = host + "/award/exchange";
		exchangeRecordUrl = host + "/award/exchangerecord";
		soundUrl = host + "/systemdata/sound";
		itemGetRecordUrl = host + "/award/itemgetrecord";
		exchangeRecordListUrl = host + "/award/exchangerecord";

		renewCodeUrl = host + "/award/renewcode";
		announcementUrl = host + "/award/announcement";
		exchangeAltUrl = host + "/award/exchange";
		itemGetUrl = host + "/award/itemget";
		signInUrl = host + "/usercenter/qiandao";
		signInCheckUrl = host + "/usercenter/qiandaocheck";
		payCheckUrl = host + "/pay/bianmin/check";
		roomInfoUrl = host + "/single/getroominfo";
		roomPassCheckUrl = host + "/single/chkpass";
		singleGameUrl = host + "/single/game";
		singleAnnouncementUrl = host + "/single/announcement";

		postPictureUrl = host + "/message/postpicture";
	}

	/**
	 * Rebuilds every non-final field derived from ucHost. The final usernameChangeUrl still points
	 * at the original ucHost.
	 */
	public static void useUcHost(String host) {
		regCodeUrl = host + "/api/user/reg/getcode";
		codeGetUrl = host + "/api/user/code/get";
		testMobileCodeUrl = host + "/api/user/test/mobile/code";
		forgetPasswordCodeUrl = host + "/api/user/forget/password/code";
		resetPasswordUrl = host + "/api/user/forget/password";
		userRegUrl = host + "/api/user/reg";
		mobileCertifyUrl = host + "/api/user/certify/mobile";
		loginUrl = host + "/api/user/login";
		addressAddUrl = host + "/api/user/address/add";
		addressListUrl = host + "/api/user/address/list";
		addressDelUrl = host + "/api/user/address/del";
		addressSetUrl = host + "/api/user/address/set";
		profileUrl = host + "/api/user/me";
		passwordChangeUrl = host + "/api/user/password/change";
		avatarUploadUrl = host + "/api/user/avatar/upload";
		usernameUpdateUrl = host + "/api/user/update/username";
	}
}
