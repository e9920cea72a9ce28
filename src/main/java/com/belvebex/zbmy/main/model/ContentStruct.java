/*
 * Holds one content item (news, video, pictures or audio) as read from the server's JSON: the
 * public fields and the private ones with accessors take the keys of the same name, weekPrize is
 * read from is_weekaward, and switchValue is skipped by parsing. The nested lists carry the item's
 * pictures, episodes, related items and comments, and isVideo is the one derived test.
 */
package com.belvebex.zbmy.main.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A content item (news, video, pictures, audio). contenttype "1" is video, "2" news, "3" pictures
 * and "4" audio; switchValue is split by hand from switch_value_android.
 */
public class ContentStruct implements Serializable {
	/**
	 * Fixed so that an instance serialized by one build of the class still reads back in another.
	 */
	private static final long serialVersionUID = 1L;

	public String id;
	public String catid;
	public String title;
	public String thumb;
	public String description;
	public String keywords;
	public String contenttype;
	public String content;
	public String copyfrom;
	public String url;
	public String full_path;
	public String isTopic;
	public String inputtime;
	public String updateTime;
	public String nowtime;
	public String videourl;
	public String airVideoUrl;
	public String audiourl;
	public String voteid;
	public String zheng_per;
	public String fan_per;
	public String favBmID;
	public int hits;
	public int is_ad;
	public long ifinfavorite;
	/**
	 * Boxed, so it stays null when the key is absent, unlike the int fields, which fall back to 0.
	 */
	public Integer serialTotal;
	public int relation_num;
	public int comment_recent_num;
	/** Epicentre of an earthquake warning. */
	public double latitude;
	public double longitude;
	public List<PicStruct> pictureurls;
	public ArrayList<SerialStruct> serialList;
	public ArrayList<ContentStruct> relationList;
	public ArrayList<CommentStruct> commentList;
	private String switch_type;
	private String switch_value_android;
	/**
	 * Parsing leaves this null; it holds values only once a caller has split switch_value_android
	 * and set them.
	 */
	@JSONField(deserialize = false)
	private String[] switchValue;
	private String thumb_mob;
	private String date;
	private String zl_start_time;
	private String zl_end_time;
	/**
	 * Maps the JSON key is_weekaward onto weekPrize, which is false when the key is absent.
	 */
	@JSONField(name = "is_weekaward")
	private boolean weekPrize;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCatid() {
		return catid;
	}

	public void setCatid(String catid) {
		this.catid = catid;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public String getContenttype() {
		return contenttype;
	}

	public String getFull_path() {
		return full_path;
	}

	public String getInputtime() {
		return inputtime;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public String getVideourl() {
		return videourl;
	}

	public boolean isVideo() {
		// Compares with the constant first, so a null contenttype gives false rather than an
		// exception; any value but exactly "1" is not video.
		return "1".equals(contenttype);
	}

	public String getSwitch_type() {
		return switch_type;
	}

	public void setSwitch_type(String switch_type) {
		this.switch_type = switch_type;
	}

	public String getSwitch_value_android() {
		return switch_value_android;
	}

	public void setSwitch_value_android(String switch_value_android) {
		this.switch_value_android = switch_value_android;
	}

	public String[] getSwitchValue() {
		return switchValue;
	}

	public void setSwitchValue(String[] switchValue) {
		this.switchValue = switchValue;
	}

	public String getThumb_mob() {
		return thumb_mob;
	}

	public void setThumb_mob(String thumb_mob) {
		this.thumb_mob = thumb_mob;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getZl_start_time() {
		return zl_start_time;
	}

	public void setZl_start_time(String zl_start_time) {
		this.zl_start_time = zl_start_time;
	}

	public String getZl_end_time() {
		return zl_end_time;
	}

	public void setZl_end_time(String zl_end_time) {
		this.zl_end_time = zl_end_time;
	}

	public boolean isWeekPrize() {
		return weekPrize;
	}

	public void setWeekPrize(boolean weekPrize) {
		this.weekPrize = weekPrize;
	}
}
