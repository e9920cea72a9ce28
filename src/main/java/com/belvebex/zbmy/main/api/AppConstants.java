package com.belvebex.zbmy.main.api;

import android.os.Environment;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's fixed values: its folders on the SD card, request keys and the switches that the
 * system info call sets.
 */
public class AppConstants {
	public static final String ROOT_PATH = Environment.getExternalStorageDirectory() + "/zbmy";
	public static final String CACHE_PATH = ROOT_PATH + "/cache/";
	public static final String listContentDir = ROOT_PATH + "/list/";
	public static final String mainColumnDir = ROOT_PATH + "/column";
	public static final String imgDir = ROOT_PATH + "/img/";
	/** Relative to the SD card's root. */
	public static final String imageDir = "/zbmy/images/";
	public static final String audioDir = ROOT_PATH + "/audio/";
	public static final String tvFmFile = ROOT_PATH + "/tvfm.json";
	public static final String tempImageName = "temp_head.png";

	/** Salt of the time token "v" that ApiConfig.addSignature adds to every request. */
	public static final String saltA = "zbmy_beichuan";

	/** Search orders: 综合, 人气, 好评. */
	public static final String[] sortKeys = { "zonghe", "renqi", "haoping" };
	/** Content types, the first being the default (any). */
	public static final String[] contentTypeKeys = { "", "vod", "live", "jmd", "storedesc" };
	/** Share and sign-in platforms. */
	public static final String[] shareKeys = { "QQ", "SinaWeibo", "TencentWeibo" };

	/** Recent search words of this run. */
	public static List<String> recentList = new ArrayList<String>();

	public static boolean isForceUpdate = false;
	public static boolean isShowPanda = false;
	public static boolean isShowShuangBai = false;
}
