/*
 * Generic string store over the preferences file named bm, keyed by the caller. It shares that
 * file with TopImageStore, so clear here also erases the top image, and get with that class's key
 * returns it.
 */
package com.belvebex.zbmy.main.util.prefs;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.belvebex.zbmy.main.app.CustomApplication;
import com.ocean.util.ObjTool;

/**
 * 保存bm
 */
public class BmStore {
    public static String prefsName = "bm";//标识
	
	public static void put(String key,String value){
		// Values that ObjTool.isNotNull rejects are not written, so any existing entry stays
		// unchanged.
		if (ObjTool.isNotNull(value)){
			SharedPreferences sp = CustomApplication.mContext.getSharedPreferences(prefsName, 0);
			Editor editor = sp.edit();
			editor.putString(key, value);
			editor.commit();
		}
	}
	
	public static String get(String key){
		SharedPreferences sp = CustomApplication.mContext.getSharedPreferences(prefsName, 0);
		return sp.getString(key, "");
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
