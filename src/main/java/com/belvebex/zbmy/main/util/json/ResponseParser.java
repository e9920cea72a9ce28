/*
 * Turns org.json objects and arrays from server responses into the app's model objects, through
 * static methods that share no state. Many types go straight through JsonUtil.fromJson or
 * JsonUtil.parseArray on the JSON text; selected fields are then re-read with opt* calls and
 * overwritten, for example second timestamps widened to milliseconds, ";;"-joined strings split
 * into arrays, and percentages formatted as labels. List parsers loop over array indexes and hand
 * each element to a single-item parser, and nested arrays recurse through the same helpers, such
 * as content into series, related content and comments, or live channels into play bills. Many
 * methods return null for rejected input or for an empty array rather than an empty list, so
 * callers must check for null.
 */
package com.belvebex.zbmy.main.util.json;

import com.belvebex.zbmy.main.auth.AuthHelper;
import com.belvebex.zbmy.main.model.ActionMenuStruct;
import com.belvebex.zbmy.main.model.AdImageStruct;
import com.belvebex.zbmy.main.model.AudioLiveList;
import com.belvebex.zbmy.main.model.AwardStruct;
import com.belvebex.zbmy.main.model.BaiDuPointInfo;
import com.belvebex.zbmy.main.model.BdLocation;
import com.belvebex.zbmy.main.model.BmResultStruct;
import com.belvebex.zbmy.main.model.CategoryStruct;
import com.belvebex.zbmy.main.model.CommentStruct;
import com.belvebex.zbmy.main.model.Commodity;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.main.model.ConversionResult;
import com.belvebex.zbmy.main.model.ExChangeRecord;
import com.belvebex.zbmy.main.model.Game;
import com.belvebex.zbmy.main.model.InteractionMessage;
import com.belvebex.zbmy.main.model.LbsInfo;
import com.belvebex.zbmy.main.model.LeftMenu;
import com.belvebex.zbmy.main.model.LiveItemStruct;
import com.belvebex.zbmy.main.model.LiveStruct;
import com.belvebex.zbmy.main.model.LogServer;
import com.belvebex.zbmy.main.model.Notice;
import com.belvebex.zbmy.main.model.Pagebar;
import com.belvebex.zbmy.main.model.PicStruct;
import com.belvebex.zbmy.main.model.PlayBillItemStruct;
import com.belvebex.zbmy.main.model.PlayBillStruct;
import com.belvebex.zbmy.main.model.RankItemStruct;
import com.belvebex.zbmy.main.model.RankStruct;
import com.belvebex.zbmy.main.model.RegistrationCheckResult;
import com.belvebex.zbmy.main.model.RegistrationInfo;
import com.belvebex.zbmy.main.model.ReviewDetails;
import com.belvebex.zbmy.main.model.RoomInfo;
import com.belvebex.zbmy.main.model.SerialStruct;
import com.belvebex.zbmy.main.model.Servers;
import com.belvebex.zbmy.main.model.ShakeResult;
import com.belvebex.zbmy.main.model.SystemInfo;
import com.belvebex.zbmy.main.model.TvFmStruct;
import com.belvebex.zbmy.main.model.TvInfo;
import com.belvebex.zbmy.main.model.TvMoney;
import com.belvebex.zbmy.main.model.TvSound;
import com.belvebex.zbmy.main.model.UpdateInfo;
import com.belvebex.zbmy.main.model.UserAddress;
import com.belvebex.zbmy.main.model.UserInfo;
import com.belvebex.zbmy.main.model.VoteInformation;
import com.belvebex.zbmy.main.model.WeatherSingleStruct;
import com.belvebex.zbmy.main.model.WeatherStruct;
import com.belvebex.zbmy.main.model.WebInfo;
import com.belvebex.zbmy.main.util.prefs.AnnouncementStore;
import com.ocean.util.LogUtils;
import com.ocean.util.ObjTool;
import com.ocean.util.StringTool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResponseParser {

	// 解析系统信息接口数据
	public static SystemInfo parseSystemInfo(JSONObject jo) {
		
		// Sets the pattern used by many single-object parsers below: return null when
		// ObjTool.isNotNull rejects the input, otherwise deserialize the whole object's JSON text
		// with JsonUtil.fromJson and post-process nothing.
		SystemInfo systemInfo = null;
		if(!ObjTool.isNotNull(jo)) {
			return systemInfo;
		}
		systemInfo = JsonUtil.fromJson(jo.toString(), SystemInfo.class);
		return systemInfo;
	}
	// 解析网页设置列表数据
	public static WebInfo parseWebInfo(JSONObject jo) {
		WebInfo WebInfo = null;
		if(!ObjTool.isNotNull(jo)) {
			return WebInfo;
		}
		WebInfo = JsonUtil.fromJson(jo.toString(), WebInfo.class);
		return WebInfo;
	}

	
	// 解析音频列表所有音频单条数据
	public static AudioLiveList parseAudioLiveList(JSONObject jo) {
		AudioLiveList audioLiveList = null;
		if(!ObjTool.isNotNull(jo)) {
			return audioLiveList;
		}
		audioLiveList = JsonUtil.fromJson(jo.toString(), AudioLiveList.class);
		return audioLiveList;	
	}
	
	//解析互动栏目消息
	public static List<InteractionMessage> parseInteractionMessages(JSONArray ja){
		List<InteractionMessage> messages = null;
		if(!ObjTool.isNotNull(ja)){
			return messages;
		}
		// The array is serialized back to text so JsonUtil.parseArray can map every element to
		// InteractionMessage in one call.
		messages = JsonUtil.parseArray(ja.toString(), InteractionMessage.class);
		return messages;
	}
	
	//解析应用更新接口
	public static UpdateInfo parseUpdateInfo(JSONObject jo){
		UpdateInfo updateInfo = null;
		if(!ObjTool.isNotNull(jo)){
			return updateInfo;
		}
		updateInfo = JsonUtil.fromJson(jo.toString(), UpdateInfo.class);
		return updateInfo;
	}
	
	//解析日志服务器
    public static LogServer parseLogServer(JSONObject jo){
    	LogServer server = null;
    	if(!ObjTool.isNotNull(jo)){
    		return server;
    	}
    	server = JsonUtil.fromJson(jo.toString(), LogServer.class);
    	return server;
	}
    
    //服务器列表
    public static Servers parseServers(JSONObject jo){
    	Servers servers = null;
    	if(!ObjTool.isNotNull(jo)){
    		return servers;
    	}
    	servers = JsonUtil.fromJson(jo.toString(), Servers.class);
    	return servers;
    }

	// 解析分类列表数据
	public static ArrayList<CategoryStruct> parseCategoryList(JSONArray ja) {
		ArrayList<CategoryStruct> list = null;
		if(!ObjTool.isNotNull(ja)) {
			return list;
		}
		// The cast assumes JsonUtil.parseArray hands back an ArrayList. Index i of the parsed list
		// is paired with index i of the source array, so both must stay in the same order and
		// length for itv_other and lists to land on the right category.
		list = (ArrayList<CategoryStruct>) JsonUtil.parseArray(ja.toString(), CategoryStruct.class);
		for(int i = 0; i < list.size(); i++) {
			// itv_other is applied per element because it is an array of typed entries that plain
			// deserialization does not map onto the category fields.
			applyItvOther(list.get(i), ja.optJSONObject(i).optJSONArray("itv_other"));
			// Nested content is parsed with parseContent for each entry, so every field fix-up
			// done there also applies to category contents; an absent or empty "lists" array
			// leaves the field null.
			list.get(i).lists = parseContentList(ja.optJSONObject(i).optJSONArray("lists"));
		}
		return list;
	}
	// 解析分类数据
	public static CategoryStruct parseCategory(JSONObject jo) {
		CategoryStruct category = null;
		if(!ObjTool.isNotNull(jo)) {
			return category;
		}
		category = JsonUtil.fromJson(jo.toString(), CategoryStruct.class);
		// itv_other is only applied when present and non-empty; the same length check is repeated
		// inside applyItvOther, so this guard only skips the call.
		if(jo.has("itv_other")) {
			JSONArray jArray = jo.optJSONArray("itv_other");
			if(jArray != null && jArray.length() > 0) {
				applyItvOther(category, jArray);
			}
		}
		// itv_setting entries become action menus; entries rejected by parseActionMenu are
		// dropped, so the resulting list can be shorter than the JSON array.
		category.actionMenus = parseActionMenuList(jo.optJSONArray("itv_setting"));
		return category;
	}
	
	// 解析动作类型的菜单数据
	public static ArrayList<ActionMenuStruct> parseActionMenuList(JSONArray ja) {
		ArrayList<ActionMenuStruct> amenuList = null;
		if(!ObjTool.isNotNull(ja)) {
			return amenuList;
		}
		amenuList = new ArrayList<ActionMenuStruct>();
		// Only non-null menus are kept, which filters out entries with no usable type and entries
		// of type "appios".
		for(int i = 0; i < ja.length(); i++) {
			ActionMenuStruct menu = parseActionMenu(ja.optJSONObject(i));
			if(menu != null) {
				amenuList.add(menu);
			}
		}
		return amenuList;
	}
	
	//解析用户地址信息   
	public static List<UserAddress> parseUserAddressList(JSONArray ja){
		// Returns null for a null or empty array, not an empty list; entries are parsed one by one
		// with parseUserAddress.
		List<UserAddress> addresses = null;
		if(ja != null){
			if(ja.length() > 0){
				addresses = new ArrayList<UserAddress>();
				for(int i = 0; i < ja.length(); i++){
					UserAddress temp = parseUserAddress(ja.optJSONObject(i));
					if(temp != null){
						addresses.add(temp);
					}
				}
			}
		}
		return addresses;
	}
	
	//解析单条地址信息
	public static UserAddress parseUserAddress(JSONObject jo){
		// Reads each field directly with optString and has no null guard, so callers must pass a
		// non-null object. Missing keys give optString's default rather than an error.
		UserAddress userAddress = new UserAddress();
		userAddress.uoid = jo.optString("uoid");
		userAddress.type = jo.optString("type");
		// The "default" flag is true only for the exact string "1"; "0", "true" or a missing key
		// all give false.
		userAddress.checked = jo.optString("default").equals("1"); 
		userAddress.address = jo.optString("address");
		userAddress.phone = jo.optString("phone");
		userAddress.name = jo.optString("name");
		userAddress.post_code = jo.optString("post_code");
		return userAddress;
	}
	
	//解析用户积分信息
	public static TvMoney parseTvMoney(JSONObject jo){
		TvMoney tvMoney = null;
		if(!ObjTool.isNotNull(jo)){
			return tvMoney;
		}
		tvMoney = JsonUtil.fromJson(jo.toString(), TvMoney.class);
		return tvMoney;
	}

	// 解析动作类型的菜单数据
	private static ActionMenuStruct parseActionMenu(JSONObject jo) {
		ActionMenuStruct actionMenu = null;
		// Without a "type" key the method returns null and the entry is skipped by
		// parseActionMenuList.
		if(jo.has("type")) {
			String type = jo.optString("type");
			if(!ObjTool.isNotNull(type)) {
				return actionMenu;
			}
			// Entries of type "appios" are deliberately not turned into menus, so they never reach
			// the Android UI lists.
			if(ObjTool.isNotNull(type) && type.equals("appios")){
				return actionMenu;
			}
			actionMenu = new ActionMenuStruct();
			actionMenu.type = type;
			if(jo.has("title")) {
				// Title, icon and value are parallel ";;"-joined strings; for example "A;;B"
				// becomes ["A","B"]. Index i of each array describes the same menu item, so the
				// server must keep their counts aligned. String.split drops trailing empty pieces,
				// so "A;;B;;" also gives two items.
				actionMenu.titleArray = jo.optString("title").split(";;");
			}
			if(jo.has("icon")) {
				actionMenu.iconsArray = jo.optString("icon").split(";;");
			}
			if(jo.has("value")) {
				actionMenu.valueArray = jo.optString("value").split(";;");
			}
		}
		return actionMenu;
	}
	
	// 解析分类的itv_other数据
	public static void applyItvOther(CategoryStruct categoryStruct, JSONArray jArray) {
		// Writes results into the passed category rather than returning them. Type matching
		// ignores case, and if several entries share a type the later one overwrites the earlier.
		if(jArray != null && jArray.length() > 0) {
			JSONObject jo = null;
			for(int i = 0; i < jArray.length(); i++) {
				jo = jArray.optJSONObject(i);
				if(jo.has("type")) {
					if(jo.optString("type").equalsIgnoreCase("live_time_str")) {
						// For live_time_str the "icon" field holds a ";;"-joined list, for example
						// "19:00;;20:00" becomes two strings; for det_img and weibourl it is
						// stored as a single string.
						categoryStruct.liveTimeStr = jo.optString("icon").split(";;");
					} else if(jo.optString("type").equalsIgnoreCase("det_img")) {
						categoryStruct.detImg = jo.optString("icon");
					} else if(jo.optString("type").equalsIgnoreCase("weibourl")) {
						categoryStruct.weiboUrl = jo.optString("icon");
					}
				}
			}
		}
	}

	
	
	//解析公告列表
	public static List<Notice> parseNoticeList(JSONArray ja){
		List<Notice> notices = null;
		if(!ObjTool.isNotNull(ja)){
			return notices;
		}
		// Deserializes every notice in one JsonUtil.parseArray call without per-item fix-ups.
		notices = JsonUtil.parseArray(ja.toString(), Notice.class);
		return notices;
	}
	
	//解析百度定位信息列表
	public static List<BaiDuPointInfo> parseBaiDuPointList(JSONArray ja) throws JSONException{
		List<BaiDuPointInfo> points = null;
		// Returns null for a null or empty array. Unlike parseUserAddressList, null results from
		// parseBaiDuPointInfo are still added, so the list may contain null entries.
		if(ja != null){
			if(ja.length() > 0){
				points = new ArrayList<BaiDuPointInfo>();
				for(int i = 0; i < ja.length(); i++){
					BaiDuPointInfo temp = parseBaiDuPointInfo(ja.optJSONObject(i));
					points.add(temp);
				}
			}
		}
		return points;
	}
	//解析单条百度定位信息
	public static BaiDuPointInfo parseBaiDuPointInfo(JSONObject jo)throws JSONException{
		BaiDuPointInfo point = null;
		if(!ObjTool.isNotNull(jo)){
			return point;
		}
		// After generic deserialization, the "location" array is mapped by hand into a BdLocation
		// object.
		point = JsonUtil.fromJson(jo.toString(), BaiDuPointInfo.class);
		JSONArray locaArray = jo.optJSONArray("location");
		BdLocation location = new BdLocation();
		// The location array is read as [longitude, latitude]: index 0 goes to longitude and index
		// 1 to latitude, for example [104.7, 31.4] gives longitude 104.7. JSONArray.get throws
		// JSONException when an index is missing, which this method passes on to its caller.
		location.longitude = StringTool.strIntoDouble(locaArray.get(0).toString());
		location.latitude = StringTool.strIntoDouble(locaArray.get(1).toString());
		point.location = location;
		return point;
	}
	
	//解析左侧菜单列表
	public static List<LeftMenu> parseLeftMenuList(JSONArray ja){
		List<LeftMenu> menus = null;
		// Returns null for a null or empty array; each element goes through parseLeftMenu and is
		// added even if that returns null.
		if(ja != null){
			if(ja.length() > 0){
				menus = new ArrayList<LeftMenu>();
				for(int i = 0; i < ja.length(); i++){
					LeftMenu temp = parseLeftMenu(ja.optJSONObject(i));
					menus.add(temp);
				}
			}
		}
		return menus;
	}
	//解析左侧菜单信息一条
	public static LeftMenu parseLeftMenu(JSONObject jo){
		LeftMenu menu = null;
		if(!ObjTool.isNotNull(jo)){
			return menu;
		}
		menu = JsonUtil.fromJson(jo.toString(), LeftMenu.class);
		return menu;
	}
	
	// 解析内容数据列表
	public static ArrayList<ContentStruct> parseContentList(JSONArray ja) {
		ArrayList<ContentStruct> list = null;
		// Every element is passed to parseContent and added unconditionally, so a null result
		// still takes a slot and keeps positions aligned with the JSON array. A null or empty
		// array yields null.
		if(ja != null && ja.length() > 0) {
			list = new ArrayList<ContentStruct>();
			JSONObject jo = null;
			for(int i = 0; i < ja.length(); i++) {
				jo = ja.optJSONObject(i);
				list.add(parseContent(jo));
			}
		}
		return list;
	}
	
	//解析内容数据列表，不解析存放在手机中需要过滤的id
	public static ArrayList<ContentStruct> parseFilteredContentList(JSONArray ja) {
		ArrayList<ContentStruct> list = null;
		if(ja != null && ja.length() > 0) {
			// The filter map is read from AnnouncementStore once per list, not once per element,
			// and only when the array has entries.
			HashMap<String, String> filterMap = AnnouncementStore.getMap();
			list = new ArrayList<ContentStruct>();
			JSONObject jo = null;
			ContentStruct content = null;
			for(int i = 0; i < ja.length(); i++) {
				jo = ja.optJSONObject(i);
				// Entries whose id is a key in the filter map come back null and are left out, so
				// the returned list can be shorter than the input, or empty but non-null.
				content = parseContentIfNotFiltered(jo, filterMap);
				if(ObjTool.isNotNull(content)) {
					list.add(content);
				}
			}
		}
		return list;
	}
	
	//解析内容数据，如果id不在需要过滤的id中，则解析，否则跳过
	public static ContentStruct parseContentIfNotFiltered(
			JSONObject jo, HashMap<String, String> filterMap) {
		ContentStruct content = null;
		if(!ObjTool.isNotNull(jo)) {
			return content;
		}
		// Only the map's keys matter; its values are ignored. The id is read as a string, so the
		// stored keys must use the same string form the server sends.
		if(filterMap.containsKey(jo.optString("id"))) {
			return content;
		}
		content = JsonUtil.fromJson(jo.toString(), ContentStruct.class);
		if(jo.has("inputtime")) {
			// The server sends seconds; appending "000" turns it into a millisecond string before
			// formatting, for example "1500" becomes "1500000".
			content.inputtime = StringTool.timeToStrDay(
					jo.optString("inputtime") + "000");
		}
		return content;
	}
	
	//解析报名信息 
	public static RegistrationInfo parseRegistrationInfo(JSONObject jo){
		RegistrationInfo info = null;
		if(!ObjTool.isNotNull(jo)){
			return info;
		}
		info = JsonUtil.fromJson(jo.toString(), RegistrationInfo.class);
		return info;
	}

	//解析报名信息判定数据   
	public static RegistrationCheckResult parseRegistrationCheckResult(JSONObject jo){
		// No null guard here; callers must pass a non-null object. Only message and lianxu are
		// filled.
		RegistrationCheckResult info = new RegistrationCheckResult();
		info.message = jo.optString("message");
		info.lianxu = jo.optString("lianxu");
		return info;
	}
	
	
	// 解析内容数据
	public static ContentStruct parseContent(JSONObject jo) {
		ContentStruct content = null;
		if(!ObjTool.isNotNull(jo)) {
			return content;
		}
		// Generic deserialization fills most fields first; the lines after it overwrite or add
		// fields that need conversion or come from differently named keys.
		content = JsonUtil.fromJson(jo.toString(), ContentStruct.class);
		content.videourl = jo.optString("videourl");
		
		// optInt returns 0 both for 0 and for a missing or non-numeric value, and any of these
		// gives the bare label "A". Otherwise the raw string is wrapped, for example zheng_per 45
		// gives "A45%". fan_per does the same with "B".
		content.zheng_per = jo.optInt("zheng_per") == 0 ? "A" : "A"+jo.optString("zheng_per")+"%";
		content.fan_per = jo.optInt("fan_per") == 0 ? "B":"B" +jo.optString("fan_per")+"%";
		// keywords from fromJson is replaced by keywords_str only when ObjTool.isNotNull accepts
		// that string, so an empty keywords_str keeps the deserialized value.
		if(ObjTool.isNotNull(jo.optString("keywords_str"))){
			content.keywords = jo.optString("keywords_str");
		}
		content.audiourl = jo.optString("audiourl");
		// When no audio URL is accepted, platform-specific URLs take over: android_url replaces
		// the videourl set above, and ios_url goes to airVideoUrl. When audiourl is accepted,
		// videourl keeps the plain "videourl" value.
		if(!ObjTool.isNotNull(content.audiourl)){
			if(jo.has("android_url")){
				content.videourl = jo.optString("android_url");
			}
			if(jo.has("ios_url")){
				content.airVideoUrl = jo.optString("ios_url");
			}	
		}
		if(jo.has("updatetime")) {
			content.updateTime = StringTool.timeToStrDay(
					jo.optString("updatetime") + "000");
		}
		// The switch value is only split and set when the key exists and its value is accepted;
		// for example "1;;0" gives ["1","0"].
		if(jo.has("switch_value_android") && ObjTool.isNotNull(jo.optString("switch_value_android"))) {
			content.setSwitchValue(jo.optString("switch_value_android").split(";;"));
		}
		if(jo.has("seriestotal")) {
			// seriestotal arrives as a string; a non-numeric value throws NumberFormatException,
			// which is caught and printed, leaving serialTotal at whatever fromJson set and
			// skipping series_list.
			try {
				content.serialTotal = Integer.parseInt(jo.optString("seriestotal"));
				// The series list is parsed only for a positive total, so a series_list sent with
				// seriestotal 0 is ignored.
				if(content.serialTotal > 0) {
					if(jo.has("series_list")) {
						content.serialList = parseSerialList(
								jo.optJSONArray("series_list"));
					}
				}
			} catch(NumberFormatException e) {
				e.printStackTrace();
			}
		}
		// relation_num is only overwritten when present; when absent, the check below uses the
		// value from fromJson.
		if(jo.has("relation_num")) {
			content.relation_num = jo.optInt("relation_num");
		}
		if(content.relation_num > 0) {
			if(jo.has("relation_lists")) {
				 if(ObjTool.isNotNull(jo.optJSONArray("relation_lists"))){
					 content.relationList = new ArrayList<ContentStruct>();
					 // Related items go through parseContentList and so back into parseContent,
					 // which makes nested relation lists parse recursively with the same rules.
					 content.relationList.addAll(
							parseContentList(jo.optJSONArray("relation_lists")));
				 }
			}
		}
		if(jo.has("comment_recent_num")) {
			content.comment_recent_num = jo.optInt("comment_recent_num");
		}
		// Same gating as relations: recent comments are parsed only when the count is positive and
		// the array is present and accepted.
		if(content.comment_recent_num > 0) {
			if(jo.has("comment_recent_lists")) {
				 if(ObjTool.isNotNull(jo.optJSONArray("comment_recent_lists"))){
					 content.commentList = new ArrayList<CommentStruct>();
					 content.commentList.addAll(
							 parseCommentList(jo.optJSONArray("comment_recent_lists")));
				 }
			}
		}
		content.voteid = jo.optString("voteid");
		content.is_ad = jo.optInt("is_ad");
		return content;
	}
	// 解析图片数据列表
	private static ArrayList<PicStruct> parsePicList(JSONArray ja) {
		ArrayList<PicStruct> list = null;
		if(ja != null && ja.length() > 0) {
			list = new ArrayList<PicStruct>();
			JSONObject jo = null;
			PicStruct pic = null;
			for(int i = 0; i < ja.length(); i++) {
				jo = ja.optJSONObject(i);
				pic = new PicStruct();
				pic.url = jo.optString("url");
				pic.alt = jo.optString("alt");
				list.add(pic);
			}
		}
		return list;
	}
	// 解析内容的系列列表数据
	public static ArrayList<SerialStruct> parseSerialList(JSONArray ja) {
		ArrayList<SerialStruct> list = null;
		if(ja != null && ja.length() > 0) {
			list = new ArrayList<SerialStruct>();
			JSONObject jo = null;
			for(int i = 0; i < ja.length(); i++) {
				jo = ja.optJSONObject(i);
				if(ObjTool.isNotNull(jo)){
					list.add(JsonUtil.fromJson(jo.toString(), SerialStruct.class));
				}
			}
		}
		return list;
	}
	// 解析用户信息
	public static UserInfo parseUserInfo(JSONObject jo) {
		// No null guard; callers must pass a non-null object. Fields after fromJson are re-read
		// from server key names that differ from the model's field names.
		UserInfo userInfo = JsonUtil.fromJson(jo.toString(), UserInfo.class);
		userInfo.userID = jo.optString("userid");
		userInfo.userName = jo.optString("username");
		// A query string with the current time is appended, for example "a.png" becomes
		// "a.png?t=12345", so the avatar URL differs on every parse and a URL-keyed image cache
		// sees a new key.
		userInfo.headIcon = jo.optString("_avatar") + "?t=" + System.currentTimeMillis();
		userInfo.email = jo.optString("email");
		userInfo.nickName = jo.optString("nickname");
		// The defaults apply when the keys are missing: 0 changes made and 1 change allowed.
		userInfo.username_change_times = jo.optInt("username_change_times",0);
		userInfo.allow_change_times = jo.optInt("allow_change_times", 1);
		userInfo.mobile = jo.optString("mobile");
		if(jo.has("_password")){
			// The op_auth value is built by AuthHelper.makeOpAuth from the username and the
			// "_password" field, in that order, and only when "_password" is present; only a fixed
			// marker is logged, not the values.
			userInfo.setOp_auth(AuthHelper.makeOpAuth(new String[]{userInfo.userName, jo.optString("_password")}));
			LogUtils.e("op_auth set");
		}
		if(jo.has("mymoney")){
			JSONArray moneyArray = jo.optJSONArray("mymoney");
			if(moneyArray != null && moneyArray.length() > 0){
				Map<String, TvMoney> map = new HashMap<String, TvMoney>();
				for(int i = 0; i < moneyArray.length(); i++){
					TvMoney t = parseTvMoney(moneyArray.optJSONObject(i));
					// Balances are keyed by fc_id, so if two entries share an fc_id the later one
					// replaces the earlier in the map.
					map.put(t.fc_id, t);
				}
				userInfo.tvMoneyMap = map;
			}
		}
		if(jo.has("address")){
			JSONArray addressArray = jo.optJSONArray("address");
			if(addressArray != null && addressArray.length() > 0){
				List<UserAddress> list = new ArrayList<UserAddress>();
				for(int i = 0; i < addressArray.length(); i++){
					UserAddress temp = parseUserAddress(addressArray.optJSONObject(i));
					if(userInfo != null){
						list.add(temp);
					}
				}
				userInfo.userAddressList = list;
			}
		}
		return userInfo;
	}
	
	// 解析长点评数据列表
	public static ReviewDetails parseReviewDetails(JSONObject jo) {
		// No null guard on jo. Comments come from "lists", and the percentage labels from
		// "topicinfo" use the same "A"/"B" rule as parseContent; without topicinfo those fields
		// stay at ReviewDetails' defaults.
		ReviewDetails reviewDetails = new ReviewDetails();
		reviewDetails.commentStructLists = parseCommentList(jo.optJSONArray("lists"));
		JSONObject topicinfo = jo.optJSONObject("topicinfo");
		if(ObjTool.isNotNull(topicinfo)){
			reviewDetails.zheng_per = topicinfo.optInt("zheng_per") == 0 ? "A" : "A"+topicinfo.optString("zheng_per")+"%";
			reviewDetails.fan_per = topicinfo.optInt("fan_per") == 0 ? "B":"B" +topicinfo.optString("fan_per")+"%";
		}		
		return reviewDetails;
	}
	// 解析点评数据列表
	public static ArrayList<CommentStruct> parseCommentList(JSONArray ja) {
		ArrayList<CommentStruct> list = null;
		if(ja != null && ja.length() > 0) {
			list = new ArrayList<CommentStruct>();
			JSONObject jo = null;
			for(int i = 0; i < ja.length(); i++) {
				jo = ja.optJSONObject(i);
				// Each comment is deserialized and then passed through AppNavigator.parseComments,
				// and its return value is what gets stored in the list.
				list.add(AppNavigator.parseComments(JsonUtil.fromJson(jo.toString(), CommentStruct.class)));
			}
		}
		return list;
	}
	// 解析收藏内容数据列表
	public static ArrayList<ContentStruct> parseFavContentList(JSONArray ja) {
		ArrayList<ContentStruct> list = null;
		if(ja != null && ja.length() > 0) {
			list = new ArrayList<ContentStruct>();
			JSONObject jo = null;
			for(int i = 0; i < ja.length(); i++) {
				jo = ja.optJSONObject(i);
				list.add(parseFavContent(jo));
			}
		}
		return list;
	}
	// 解析收藏内容数据
	private static ContentStruct parseFavContent(JSONObject jo) {
		ContentStruct content = null;
		if(!ObjTool.isNotNull(jo)) {
			return content;
		}
		content = JsonUtil.fromJson(jo.toString(), ContentStruct.class);
		// In a favourite record, "id" is the favourite entry's own id and goes to favBmID, while
		// "contentid" becomes the content's id, overwriting the value fromJson read from "id".
		if(jo.has("id")) {
			content.favBmID = jo.optString("id");
		}
		if(jo.has("contentid")) {
			content.id = jo.optString("contentid");
		}
		if(jo.has("seriestotal")) {
			try {
				content.serialTotal = Integer.parseInt(jo.optString("seriestotal"));
			} catch(NumberFormatException e) {
				e.printStackTrace();
			}
		}
		content.contenttype = jo.optString("contenttype");
		if(jo.has("description")) {
			String description = jo.optString("description");
			if(ObjTool.isNotNull(description)) {
				// Descriptions longer than 35 characters are cut to 35 and given "...", for
				// example 40 characters become 35 plus "..." (38 in all); exactly 35 is kept
				// whole.
				if(description.length() > 35) {
					content.description = description.substring(0, 35) + "...";
				} else {
					content.description = description;
				} 
			}
		}
		if(jo.has("adddate")) {
			// Favourites use "adddate" (seconds, widened by "000") as their updateTime instead of
			// "updatetime".
			content.updateTime = StringTool.timeToStrDay(
					jo.optString("adddate") + "000");
		}
		return content;
	}

	// 解析直播列表数据
	public static ArrayList<LiveStruct> parseLiveList(JSONArray ja) {
		ArrayList<LiveStruct> list = null;
		if(ja != null && ja.length() > 0) {
			list = new ArrayList<LiveStruct>();
			JSONObject jo = null;
			for(int i = 0; i < ja.length(); i++) {
				jo = ja.optJSONObject(i);
				list.add(parseLive(jo));
			}
		}
		return list;
	}
	// 解析直播数据
	private static LiveStruct parseLive(JSONObject jo) {
		LiveStruct live = null;
		if(!ObjTool.isNotNull(jo)) {
			return live;
		}
		live = JsonUtil.fromJson(jo.toString(), LiveStruct.class);
		// The "data" array of channels is parsed into liveList only when deserialization produced
		// an object.
		if(jo.has("data") && ObjTool.isNotNull(live)) {
			live.liveList = parseLiveItemList(jo.optJSONArray("data"));
		}
		return live;
	}
	// 解析频道列表数据
	private static ArrayList<LiveItemStruct> parseLiveItemList(JSONArray ja) {
		ArrayList<LiveItemStruct> list = null;
		if(ja != null && ja.length() > 0) {
			list = new ArrayList<LiveItemStruct>();
			JSONObject jo = null;
			for(int i = 0; i < ja.length(); i++) {
				jo = ja.optJSONObject(i);
				list.add(parseLiveItem(jo));
			}
		}
		return list;
	}
	// 解析频道数据
	private static LiveItemStruct parseLiveItem(JSONObject jo) {
		LiveItemStruct liveItem = null;
		if(!ObjTool.isNotNull(jo)) {
			return liveItem;
		}
		liveItem = JsonUtil.fromJson(jo.toString(), LiveItemStruct.class);
		// "billcontent" holds today's programme entries for the channel and "inputtime" its update
		// time, both converted only when the item deserialized.
		if(jo.has("billcontent") && ObjTool.isNotNull(liveItem)) {
			ArrayList<PlayBillItemStruct> billList = 
				parseBillItemList(jo.optJSONArray("billcontent"));
			liveItem.todayBillList = billList;
		}
		if(jo.has("inputtime") && ObjTool.isNotNull(liveItem)){
			liveItem.updateTime = StringTool.timeToStrDay(jo.optString("inputtime") + "000");
		}
		return liveItem;
	}
	// 解析节目单列表数据
	private static ArrayList<PlayBillItemStruct> parseBillItemList(JSONArray ja) {
		ArrayList<PlayBillItemStruct> list = null;
		if(ja != null && ja.length() > 0) {
			list = new ArrayList<PlayBillItemStruct>();
			JSONObject jo =  null;
			for(int i = 0; i < ja.length(); i++) {
				jo = ja.optJSONObject(i);
				list.add(parseBillItem(jo));
			}
		}
		return list;
	}
	// 解析节目单数据
	private static PlayBillItemStruct parseBillItem(JSONObject jo) {
		PlayBillItemStruct billItem = null;
		if(!ObjTool.isNotNull(jo)) {
			return billItem;
		}
		billItem = JsonUtil.fromJson(jo.toString(), PlayBillItemStruct.class);
		// Start and end times come in seconds and are widened to milliseconds as longs, for
		// example "3600" becomes 3600000. A non-numeric value throws NumberFormatException, which
		// is not caught here.
		billItem.start_time = Long.parseLong(jo.optString("start_time") + "000");
		billItem.end_time = Long.parseLong(jo.optString("end_time") + "000");
		// The period label joins the deserialized start and end strings with a dash, for example
		// "08:00" and "09:00" give "08:00-09:00".
		billItem.periodStr = billItem.start_time_str + "-" + billItem.end_time_str;
		return billItem;
	}
	// 解析完整的节目单列表数据
	public static ArrayList<PlayBillStruct> parsePlayBillList(JSONArray ja) {
		ArrayList<PlayBillStruct> billList = null;
		if(ja != null && ja.length() > 0) {
			billList = new ArrayList<PlayBillStruct>();
			JSONObject jo = null;
			for(int i = 0; i < ja.length(); i++) {
				jo = ja.optJSONObject(i);
				billList.add(parsePlayBill(jo));
			}
		}
		return billList;
	}
	// 解析完整的节目单数据
	private static PlayBillStruct parsePlayBill(JSONObject jo) {
		PlayBillStruct playBill = null;
		if(!ObjTool.isNotNull(jo)) {
			return playBill;
		}
		playBill = JsonUtil.fromJson(jo.toString(), PlayBillStruct.class);
		// A full play bill reuses parseBillItemList, so its entries get the same millisecond
		// conversion and period label as a channel's today list.
		if(jo.has("billcontent")) {
			playBill.billList = parseBillItemList(jo.optJSONArray("billcontent"));
		}
		return playBill;
	}
	
	// 解析广告图片数据
	public static AdImageStruct parseAdImage(JSONObject jo) {
		AdImageStruct adImage = null;
		if(!ObjTool.isNotNull(jo)) {
			return adImage;
		}
		adImage = JsonUtil.fromJson(jo.toString(), AdImageStruct.class);
		if(jo.has("setting")) {
			if(ObjTool.isNotNull(adImage)){
				JSONArray settings = jo.optJSONArray("setting");
				if(settings != null && settings.length() > 0){
					ArrayList<String> imageList = new ArrayList<String>();
					for(int i = 0; i < settings.length(); i++){
						// Only the "imageurl" of each setting entry is kept, in array order, so
						// imgList holds URLs and not setting objects.
						imageList.add(settings.optJSONObject(i).optString("imageurl"));
					}
					adImage.imgList = imageList;
				}
			}
		}
		return adImage;
	}
	
	// 解析报名结果
	public static BmResultStruct parseBmResult(JSONObject jo) {
		BmResultStruct bmResult = null;
		if(!ObjTool.isNotNull(jo)) {
			return bmResult;
		}
		bmResult = JsonUtil.fromJson(jo.toString(), BmResultStruct.class);
		String message = jo.optString("message");
		if(ObjTool.isNotNull(message)) {
			// The message is split on a literal pipe (escaped because split takes a regex) and
			// rejoined with newlines, for example "a|b|c" becomes "a\nb\nc". Trailing empty pieces
			// are dropped by split, so "a|b|" becomes "a\nb".
			String[] mArray = message.split("\\|");
			StringBuffer sb = new StringBuffer();
			for(int i = 0; i < mArray.length; i++) {
				sb.append(mArray[i]);
				if(i != mArray.length - 1) {
					sb.append("\n");
				}
			}
			bmResult.message = sb.toString();
		}
		return bmResult;
	}
	
	// 解析排行榜
	public static RankStruct parseRank(JSONObject jo) {
		// No null guard on jo. "myrow" is the current user's own entry and "listrow" the ranking;
		// rankList stays null when listrow is absent or empty.
		RankStruct rank = new RankStruct();
		rank.myRankStruct = parseRankItem(jo.optJSONObject("myrow"));
		ArrayList<RankItemStruct> rankList = null;
		JSONArray jArray = jo.optJSONArray("listrow");
		if(jArray != null && jArray.length() > 0) {
			rankList = new ArrayList<RankItemStruct>();
			for(int i = 0; i < jArray.length(); i++) {
				rankList.add(parseRankItem(jArray.optJSONObject(i)));
			}
		}
		rank.rankList = rankList;
		return rank;
	}
	// 解析排行榜条目
	private static RankItemStruct parseRankItem(JSONObject jo) {
		RankItemStruct rankItem = null;
		if(!ObjTool.isNotNull(jo)) {
			return rankItem;
		}
		rankItem = JsonUtil.fromJson(jo.toString(), RankItemStruct.class);
		return rankItem;
	}
	
	/**
	 * Shared by the "tv" and "radio" arrays in parseTvFm, so both lists get TvInfo elements; a
	 * null or empty array yields null.
	 */
	private static ArrayList<TvInfo> parseTvList(JSONArray ja) {
		ArrayList<TvInfo> tvList = null;
		if(ja != null && ja.length() > 0) {
			tvList = new ArrayList<TvInfo>();
			JSONObject jo = null;
			for(int i = 0; i < ja.length(); i++) {
				jo = ja.optJSONObject(i);
				tvList.add(parseTv(jo));
			}
		}
		return tvList;
	}
	public static TvFmStruct parseTvFm(JSONObject jo) {
		TvFmStruct tvFm = null;
		// Returns null only for a null object; otherwise it always returns a TvFmStruct, whose
		// lists may each be null.
		if(jo != null) {
			tvFm = new TvFmStruct();
			tvFm.tvList = parseTvList(jo.optJSONArray("tv"));
			tvFm.fmList = parseTvList(jo.optJSONArray("radio"));
		}
		return tvFm;
	}
	private static TvInfo parseTv(JSONObject jo) {
		TvInfo tv = null;
		if(!ObjTool.isNotNull(jo)) {
			return tv;
		}
		tv = JsonUtil.fromJson(jo.toString(), TvInfo.class);
		return tv;
	}
	// 解析游戏数据
	public static Game parseGame(JSONObject jo) {
		Game game = null;
		if(!ObjTool.isNotNull(jo)) {
			return game;
		}
		game = JsonUtil.fromJson(jo.toString(), Game.class);
		return game;
	}
	// 解析分页条数据
		public static Pagebar parsePagebar(JSONObject jo) {
			Pagebar pagebar = null;
			if(!ObjTool.isNotNull(jo)) {
				return pagebar;
			}
			pagebar = JsonUtil.fromJson(jo.toString(), Pagebar.class);
			return pagebar;
		}
	
	// 解析兑换记录
	public static ArrayList<ExChangeRecord> parseExChangeRecordList(JSONArray ja) {
		ArrayList<ExChangeRecord> list = null;
		if(ja != null && ja.length() > 0) {
			list = new ArrayList<ExChangeRecord>();
			JSONObject jo =  null;
			for(int i = 0; i < ja.length(); i++) {
				jo = ja.optJSONObject(i);
				list.add(parseExChangeRecord(jo));
			}
		}
		return list;
	}
	
	//解析音量数据
	public static ArrayList<TvSound> parseTvSoundList(JSONArray ja){
		ArrayList<TvSound> list = null; 
		if(ja != null && ja.length() > 0) {
			list = new ArrayList<TvSound>();
			JSONObject jo =  null;
			for(int i = 0; i < ja.length(); i++) {
				jo = ja.optJSONObject(i);
				list.add(parseTvSound(jo));
			}
		}
		return list;
	}
	
	//解析音量数据
	public static TvSound parseTvSound(JSONObject jo){
		TvSound tvSound = null;
		if(!ObjTool.isNotNull(jo)){
			return tvSound;
		}
		tvSound = JsonUtil.fromJson(jo.toString(), TvSound.class);
		return tvSound;
	}
	
	// 解析兑换记录
	public static ExChangeRecord parseExChangeRecord(JSONObject jo) {
		ExChangeRecord exChangeRecord = null;
		if(!ObjTool.isNotNull(jo)) {
			return exChangeRecord;
		}
		exChangeRecord = JsonUtil.fromJson(jo.toString(), ExChangeRecord.class);
		String faPics = jo.optString("fa_pics");
		// fa_pics is a ";;"-joined list of pictures, for example "a.jpg;;b.jpg" gives two entries;
		// it is split only when present and the record deserialized.
		if(ObjTool.isNotNull(faPics) && ObjTool.isNotNull(exChangeRecord)) {
			exChangeRecord.faPics = faPics.split(";;");
		}
		return exChangeRecord;
	}
	
	// 解析中奖记录
	public static ArrayList<AwardStruct> parseAwardList(JSONArray ja) {
		ArrayList<AwardStruct> list = null;
		if(ja != null && ja.length() > 0) {
			list = new ArrayList<AwardStruct>();
			JSONObject jo =  null;
			for(int i = 0; i < ja.length(); i++) {
				jo = ja.optJSONObject(i);
				list.add(parseAward(jo));
			}
		}
		return list;
	}
	
	// 解析中奖记录
	public static AwardStruct parseAward(JSONObject jo) {
		AwardStruct award = null;
		if(!ObjTool.isNotNull(jo)) {
			return award;
		}
		award = JsonUtil.fromJson(jo.toString(), AwardStruct.class);
		return award;
	}
	
	// 解析商品列表
	public static ArrayList<Commodity> parseCommodityList(JSONArray ja) {
		ArrayList<Commodity> list = null;
		if(ja != null && ja.length() > 0) {
			list = new ArrayList<Commodity>();
			JSONObject jo =  null;
			for(int i = 0; i < ja.length(); i++) {
				jo = ja.optJSONObject(i);
				list.add(parseCommodity(jo));
			}
		}
		return list;
	}
	
	// 解析单个商品
	public static Commodity parseCommodity(JSONObject jo) {
		Commodity commodity = null;
		if(!ObjTool.isNotNull(jo)) {
			return commodity;
		}
		commodity = JsonUtil.fromJson(jo.toString(), Commodity.class);
		if(commodity != null) {
			String faPics = jo.optString("fa_pics");
			if(ObjTool.isNotNull(faPics)) {
				// Same ";;" split as exchange records, but set through setFapics.
				commodity.setFapics(faPics.split(";;"));
			}
		}
		return commodity;
	}
	
	//解析定位信息       
	public static LbsInfo parseLbsInfo(JSONObject jo){
		LbsInfo info = null;
		if(!ObjTool.isNotNull(jo)){
			return info;
		}
		info = JsonUtil.fromJson(jo.toString(), LbsInfo.class);
		return info;
	}
	
	//解析摇一摇后返回结果数据   
	public static ShakeResult parseShakeResult(JSONObject jo){
		ShakeResult result = null;
		if(!ObjTool.isNotNull(jo)){
			return result;
		}
		result = JsonUtil.fromJson(jo.toString(), ShakeResult.class);
		return result;
	}
	
	//解析天气预报数据Json数据      
	public static WeatherStruct parseWeather(JSONObject jo){
		// No null guard on jo. "sk" supplies the current temperature, "today" the city and date,
		// and "future" the per-day forecasts keyed by name.
		WeatherStruct weather = new WeatherStruct();
		JSONObject sk = jo.optJSONObject("sk");
		JSONObject today = jo.optJSONObject("today");
		JSONObject future = jo.optJSONObject("future");
		if(sk != null){
			weather.currentTemp = sk.optString("temp");
		}
		if(today != null){
			weather.city = today.optString("city");
			weather.dateTime = today.optString("date_y");
		}
		List<String> keyList = new ArrayList<String>();
		// The forecast keys are gathered and sorted as strings, so the days come out in string
		// order, for example keys "b","a","d","c" give a, b, c, d.
		Iterator<String> it = future.keys();
		while(it.hasNext()){
			String key = it.next().toString();
			keyList.add(key);
		}
		Collections.sort(keyList);
		ArrayList<WeatherSingleStruct> weatherList = new ArrayList<WeatherSingleStruct>();
		// 按日期键排序后取前四天
		for(int i = 0; i < 4; i++){
			WeatherSingleStruct temp = parseWeatherSingle(future.optJSONObject(keyList.get(i)));
			weatherList.add(temp);
		}
		weather.list = weatherList;
		return weather;
	}
	
	//解析单条天气数据  
	private static WeatherSingleStruct parseWeatherSingle(JSONObject jo){
		WeatherSingleStruct temp = new WeatherSingleStruct();
		temp.city = jo.optString("type");
		temp.date_y = jo.optString("date"); 
		temp.week = jo.optString("week");
		temp.temperature = jo.optString("temperature");
		temp.weather = jo.optString("weather");
		temp.wind = jo.optString("wind");
		// Requires a "weather_id" object. Its "fa" code is used first, and "fb" is used only when
		// ObjTool.isNotNull rejects fa.
		temp.weather_id = jo.optJSONObject("weather_id").optString("fa");
		if(!ObjTool.isNotNull(temp.weather_id)){
			temp.weather_id = jo.optJSONObject("weather_id").optString("fb");
		}
		return temp;
	}
	
	//解析转换结果
	public static ConversionResult parseConversionResult(JSONObject jo){
		ConversionResult result = null;
		if(!ObjTool.isNotNull(jo)){
			return result;
		}
		result = JsonUtil.fromJson(jo.toString(), ConversionResult.class);
		return result;
	}
	
	//解析服务器时间 
	public static long parseServerTime(String timeJsonStr) throws JSONException{
		// nowTime is in seconds and is multiplied by 1000L as a long, so 1234 becomes 1234000 ms.
		// A missing key gives 0, and malformed text throws JSONException to the caller.
		return new JSONObject(timeJsonStr).optLong("nowTime") * 1000L;
	}
	
	//解析聊天室信息  
	public static RoomInfo parseRoomInfo(JSONObject jo){
		RoomInfo roomInfo = null;
		if(!ObjTool.isNotNull(jo)){
			return roomInfo;
		}
		roomInfo = JsonUtil.fromJson(jo.toString(), RoomInfo.class);
		return roomInfo;
	}
	
	//解析投票信息    
	public static VoteInformation parseVoteInformation(JSONObject jo){
		// No null guard here; callers must pass a non-null object.
		return JsonUtil.fromJson(jo.toString(), VoteInformation.class);
	}
	
}
