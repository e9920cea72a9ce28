/*
 * Stores YueStruct records as one comma-separated string under yue_list_str in the yue_list
 * preference file. As with the watch history, each change reads the whole list with readYueList,
 * edits it in memory and rewrites it with writeYueList. A record is identified by conID and catID,
 * compared ignoring case, together with an exact timeStamp; saveYue2 appends only when no record
 * matches, and removeYue drops the first match. Each record holds six fields joined by "@", with
 * timeStamp stored as a plain number that readYueList parses back with Long.parseLong.
 */
package com.belvebex.zbmy.main.util.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.cdtv.protollib.util.MATool;
import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.model.YueStruct;
import com.ocean.util.LogUtils;
import com.ocean.util.ObjTool;

import java.util.ArrayList;
import java.util.List;

public class YuePrefs {
	public static String yuePrefName = "yue_list";
	public static String yueListKey = "yue_list_str";
	

	/**
	 * 保存操作
	 */
	
	public static boolean saveYue2(YueStruct yueObj){
		// flag stays false both for a duplicate and for any exception, so a false result does not
		// tell the caller which one happened.
		boolean flag = false;
		
		try {
			List<YueStruct> list = readYueList();
			boolean isExist = false;
			for(int i=0; i < list.size(); i++ ){
				 
				// All three conditions must hold for a record to count as existing; the ids ignore
				// case, while the timestamps must be equal.
				if(yueObj.conID.equalsIgnoreCase(list.get(i).conID) 
						&& yueObj.catID.equalsIgnoreCase(list.get(i).catID)
						&& yueObj.timeStamp==list.get(i).timeStamp 
						){				
					isExist = true;
					break;
				}
			}
			
			if(!isExist){
				System.out.println("-------save success"); 
				// New records are appended at the end, unlike the watch history, so the stored
				// order is insertion order.
				list.add(yueObj);
				writeYueList(list);
				flag = true;
			}else{
				System.out.println("-------no   save "); 
			}
		} catch (Exception e) {
            MATool.getInstance().sendErrorLog(CustomApplication.getInstance().getClass().getName(), e.getMessage());
			LogUtils.e("SpYueUtil:saveYue():"+e.getMessage());
		}
		
		return flag; 
	}
	

	/**
	 * 删除偏好设置
	 */
	public static void removeYue(YueStruct yueObj){
		// No try/catch here: a parse error from readYueList, such as a non-numeric timeStamp,
		// reaches the caller.
		List<YueStruct> list = readYueList();
		for(int i=0; i < list.size(); i++ ){
			if(yueObj.conID.equalsIgnoreCase(list.get(i).conID) 
					&& yueObj.catID.equalsIgnoreCase(list.get(i).catID)
					&& yueObj.timeStamp==list.get(i).timeStamp ){
				list.remove(i);
				break;
			}
		}
		// The list is rewritten even when nothing matched, which leaves its content unchanged.
		writeYueList(list);
		
	}
	/**
	 * 清空
	 */
	public static void clearYue(){
		Editor editor;
		SharedPreferences sp;
		sp = CustomApplication.mContext.getSharedPreferences(yuePrefName,
				Context.MODE_PRIVATE);
		editor = sp.edit();						
		editor.clear();
		editor.commit();		
	}
	
	private static void writeYueList(List<YueStruct> yueList) {
		Editor editor;
		SharedPreferences sp;
		sp = CustomApplication.mContext.getSharedPreferences(yuePrefName,
				Context.MODE_PRIVATE);
		editor = sp.edit();						
		
		// Example: conID "5", catID "2", time null, pdName "A", catName "B", timeStamp 100 gives
		// "5@2@ @A@B@100,"; every record ends with a comma.
		StringBuffer buff = new StringBuffer();
		for(int i=0; i < yueList.size(); i++){
			YueStruct rec = yueList.get(i);
			buff.append(valueOrSpace(rec.conID))
				.append("@").append(valueOrSpace(rec.catID))
				.append("@").append(valueOrSpace(rec.time))
				.append("@").append(valueOrSpace(rec.pdName))
				.append("@").append(valueOrSpace(rec.catName))
				.append("@").append(rec.timeStamp)
				.append(",");
		}
	
		editor.putString(yueListKey, buff.toString());
		editor.commit();
	}
	
	/**
	 * Works like the watch-history helper: blank values become a space, so split keeps six parts
	 * and no field reads back empty.
	 */
	private static String valueOrSpace(String value){
		if(!ObjTool.isNotNull(value)){
			return " ";
		}else{
			return value;
		}
	}
	
	public static ArrayList<YueStruct> readYueList(){
		ArrayList<YueStruct> yueList = new ArrayList<YueStruct>();
		SharedPreferences sp;
		sp = CustomApplication.mContext.getSharedPreferences(yuePrefName, Context.MODE_PRIVATE);
		String str = sp.getString(yueListKey, "");
		if(ObjTool.isNotNull(str)){
			// Fields must not contain "," or "@", because both are used here only as separators;
			// split drops the empty piece after the final comma.
			String[] recList = str.split(",");
			for(int i=0; i < recList.length; i++){
				YueStruct rec = new YueStruct();
				String[] tmp = recList[i].split("@");
				rec.conID = tmp[0];
				rec.catID = tmp[1];
				
				rec.time = tmp[2];
				rec.pdName = tmp[3];
				rec.catName = tmp[4];
				// Long.parseLong throws NumberFormatException if the sixth field is not a number.
				rec.timeStamp = Long.parseLong(tmp[5]);
				yueList.add(rec);
			}
		}
		return yueList;
	}
	
	 /**
	  * Opens the yue_list file and discards the reference; nothing is read or written.
	  */
	 public static void initYuePrefs()
	 {
		 SharedPreferences sp = CustomApplication.mContext.getSharedPreferences(
					yuePrefName, Context.MODE_PRIVATE);
	 }
}
