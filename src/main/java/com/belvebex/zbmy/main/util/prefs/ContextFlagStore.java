/*
 * Stores one integer flag in its own preferences file and wraps every access in a try block that
 * only prints the stack trace. -1 stands for no flag: getFlag returns it both when the key is
 * absent and when the read throws.
 */
package com.belvebex.zbmy.main.util.prefs;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.belvebex.zbmy.main.app.CustomApplication;

public class ContextFlagStore {
    public static String prefsName = "contextFlag";//标识
    public static String keyName = "contextFlag";
	
	//保存进配置文件
	public static void saveFlag(int flag){
		// commit runs synchronously, but a failure is swallowed here, so callers cannot tell that
		// the flag was not saved.
		try{
			SharedPreferences sp = CustomApplication.mContext.getSharedPreferences(prefsName, 0);
			Editor editor = sp.edit();
			editor.putInt(keyName, flag); 
			editor.commit();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public static int getFlag(){
		int flag = -1;
		try{
			SharedPreferences sp = CustomApplication.mContext.getSharedPreferences(prefsName, 0);
			flag =  sp.getInt(keyName, -1);
		}catch(Exception e){
			e.printStackTrace();
		}
		return flag;
	}
	
	/**
	 * 清除
	 */
	public static void clear(){
		try{
			SharedPreferences sp = CustomApplication.mContext.getSharedPreferences(prefsName, 0);
			Editor editor = sp.edit();
			editor.clear();
			editor.commit();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
