/*
 * Stores a top image string under bm_top_img in the bm preferences file. It writes only values
 * that ObjTool.isNotNull accepts and returns an empty string when none is stored. The file is
 * shared with BmStore, so clear here removes every BmStore entry as well.
 */
package com.belvebex.zbmy.main.util.prefs;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.belvebex.zbmy.main.app.CustomApplication;
import com.ocean.util.ObjTool;

/**
 * 保存bm
 */
public class TopImageStore {
    public static String prefsName = "bm";//标识
    public static String keyName = "bm_top_img";
	
	public static void saveTopImage(String img){
		if (ObjTool.isNotNull(img)){
			SharedPreferences sp = CustomApplication.mContext.getSharedPreferences(prefsName, 0);
			Editor editor = sp.edit();
			editor.putString(keyName, img);
			editor.commit();
		}
	}
	
	
	public static String getTopImage(){
		SharedPreferences sp = CustomApplication.mContext.getSharedPreferences(prefsName, 0);
		return sp.getString(keyName, "");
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
