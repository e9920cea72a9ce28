/*
 * Saves one string per preferences file, using the file name as both the file and the key inside
 * it. put writes only values that ObjTool.isNotNull accepts, and get returns an empty string when
 * nothing is stored.
 */
package com.belvebex.zbmy.main.util.prefs;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.belvebex.zbmy.main.app.CustomApplication;
import com.ocean.util.ObjTool;

/**
 * 以文件名作键保存字符串
 */
public class PrefsStore {
	public static void put(String prefsName,String value){
		if (ObjTool.isNotNull(value)){
			SharedPreferences sp = CustomApplication.mContext.getSharedPreferences(prefsName, 0);
			Editor editor = sp.edit();
			editor.putString(prefsName, value);
			editor.commit();
		}
	}
	
	public static String get(String prefsName){
		SharedPreferences sp = CustomApplication.mContext.getSharedPreferences(prefsName, 0);
		return sp.getString(prefsName, "");
	}

}
