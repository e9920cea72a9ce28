/*
 * Keeps a newest-first list of announcement ids in one preferences string, with an @ appended
 * after each id. add and remove read the whole list through getList, change it in memory and
 * rewrite it through saveList. getMap parses the same stored string into a map whose keys and
 * values are both the id, for membership checks.
 */
package com.belvebex.zbmy.main.util.prefs;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.belvebex.zbmy.main.app.CustomApplication;
import com.ocean.util.ObjTool;
import com.ocean.util.StringTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 公告 去重复 保存 (最多50条)
 */
public class AnnouncementStore {
    public static String prefsName = "annoument_list";//标识
    public static String keyName = "annoument_key";
	//保存值
    public static final int MAX_SIZE = 50;
	/**
	 * Skips ids already present, compared ignoring case; otherwise it inserts the id at the front
	 * and trims to MAX_SIZE. Example: with 50 stored ids a new one makes 51, and remove(MAX_SIZE)
	 * drops index 50, the oldest.
	 */
	public static void add(String dataId) {
		List<String> list = getList();
		boolean isNotExits = false;
		if(ObjTool.isNotNull(list)){
			for(int i=0;i<list.size();i++){
				if(dataId.equalsIgnoreCase(list.get(i))){
					isNotExits = true;	
					break;
				}
			}
		}else{
			// getList returns null when nothing is stored, so the first id added starts a fresh
			// list.
			list = new ArrayList<>();
		}
		if(!isNotExits){
			list.add(0, dataId);
			//达到上限时移除最后一条
			if(list.size()>MAX_SIZE){
				list.remove(MAX_SIZE);
			}	
			saveList(list);
		}
	}
	
	/**
	 * 从列表中移除
	 * 
	 * @param value
	 */
	public static void remove(String value){
		// Only the first case-insensitive match is removed, and the list is rewritten even when
		// nothing matched.
		List<String> list = getList();
		if(list == null){
			return;
		}
		for(int i=0;i<list.size();i++){
			if(value.equalsIgnoreCase(list.get(i))){
				list.remove(i);
				break;
			}
		}
		saveList(list);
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
	
	//保存进配置文件
	private static void saveList(List<String> list){
		SharedPreferences sp = CustomApplication.mContext.getSharedPreferences(prefsName, 0);
		Editor editor = sp.edit();
		StringBuffer savetmp = new StringBuffer();
		for(int i=0;i<list.size();i++){
			savetmp.append(list.get(i)+"@");
		}	
		editor.putString(keyName, savetmp.toString());
		editor.commit();
	}
	
	//获取记录列表
	public static ArrayList<String> getList(){
		SharedPreferences sp = CustomApplication.mContext.getSharedPreferences(prefsName, 0);
		String str = sp.getString(keyName, "");
		ArrayList<String> list = null;
		if(ObjTool.isNotNull(str)){
			list = StringTool.stringArrayToList(str.split("@"));
		}
		return list;
	}

    public static HashMap<String,String> getMap(){
        HashMap<String,String> map = new HashMap<String,String>();
        SharedPreferences sp = CustomApplication.mContext.getSharedPreferences(prefsName, 0);
        String str = sp.getString(keyName, "");
        if(ObjTool.isNotNull(str)){
            String[] arr = str.split("@");
            for(int i=0;i<arr.length;i++)
            map.put(arr[i],arr[i]);
        }
        return map;
    }
}
