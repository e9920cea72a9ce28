/*
 * Persists a single ad image string and a display duration in one private preferences file named
 * by prefsName, and each setter writes synchronously with commit. The getters fall back to an
 * empty string and 5000 when nothing is stored. clear wipes both values together because they
 * share the file.
 */
package com.belvebex.zbmy.main.util.prefs;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.belvebex.zbmy.main.app.CustomApplication;
import com.ocean.util.ObjTool;

public class AdImageStore {
    public static String prefsName = "ad_img";//标识
    public static String keyName = "ad_img_key";
	
	/**
	 * Writes only when ObjTool.isNotNull accepts the value, so a rejected input leaves the
	 * previously stored image in place.
	 */
	public static void saveAdImage(String img){
		if (ObjTool.isNotNull(img)){
			SharedPreferences sp = CustomApplication.mContext.getSharedPreferences(prefsName, 0);
			Editor editor = sp.edit();
			editor.putString(keyName, img);
			editor.commit();
		}
	}
	
	public static void saveShowTime(Long time){
		if (ObjTool.isNotNull(time)){
			SharedPreferences sp = CustomApplication.mContext.getSharedPreferences(prefsName, 0);
			Editor editor = sp.edit();
			editor.putLong("showtime", time);
			editor.commit();
		}
	}
	
	public static String getAdImage(){
		SharedPreferences sp = CustomApplication.mContext.getSharedPreferences(prefsName, 0);
		return sp.getString(keyName, "");
	}
	
	public static Long getShowTime(){
		SharedPreferences sp = CustomApplication.mContext.getSharedPreferences(prefsName, 0);
		return sp.getLong("showtime", 5000l);
	}
	
	/**
	 * 清除
	 */
	public static void clear(){
		SharedPreferences sp = CustomApplication.mContext.getSharedPreferences(prefsName, 0);
		Editor editor = sp.edit();
		editor.clear();
		editor.commit();
	}
}
