/*
 * Caller-keyed string store in the preferences file EXTRA. put, get and clear are each wrapped so
 * that exceptions are printed, not thrown. get returns an empty string both for a missing key and
 * after a failed read, so callers cannot tell the two apart.
 */
package com.belvebex.zbmy.main.util.prefs;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.belvebex.zbmy.main.app.CustomApplication;

public class ExtraStore {
    //保存标志
    public static String prefsName = "EXTRA";//标识
    /**
     * keyName and extraKeyName hold the same text, so passing either one to put or get refers to
     * the same entry.
     */
    public static String keyName = "EXTRA_STR";
    public static String extraKeyName = "EXTRA_STR";

    public static void put(String key,String value){
        try{
            SharedPreferences sp = CustomApplication.mContext.getSharedPreferences(prefsName, 0);
            Editor editor = sp.edit();
            editor.putString(key, value);
            editor.commit();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public static String get(String key){
        String value = "";
        try{
            SharedPreferences sp = CustomApplication.mContext.getSharedPreferences(prefsName, 0);
            value =  sp.getString(key, "");
        }catch(Exception e){
            e.printStackTrace();
        }
        return value;
    }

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
