/*
 * Keeps a most-recent-first watch history of ContentStruct records as one delimited string under
 * the key watch_list in the watch_history preference file. Every change is a read-modify-write:
 * readWatchList parses the string into a fresh list, the caller edits that list, and
 * writeWatchList serialises the whole list again and commits it. Each record is seven fields
 * joined by "@" and ended by ";;", in the order id, catid, title, description, thumb, keywords,
 * updateTime, and the parser relies on that order.
 */
package com.belvebex.zbmy.main.util.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.cdtv.protollib.util.MATool;
import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.ocean.util.LogUtils;
import com.ocean.util.ObjTool;

import java.util.ArrayList;
import java.util.List;

public class WatchHistoryPrefs {

    		public static String watchHistoryPrefName = "watch_history";
		
    /*
     * 保存观看信息
     */
        public static boolean saveLatestWatch2(ContentStruct watchObj){
    		
    		try {
    			// Ids are matched ignoring case; removing the match and re-inserting at index 0
    			// moves a rewatched item to the front instead of storing it twice.
    			List<ContentStruct> list = readWatchList();
    			for(int i=0; i < list.size(); i++ ){
    				if(watchObj.getId().equalsIgnoreCase(list.get(i).getId())){
    					list.remove(i);
    					break;
    				}
    			}
    			list.add(0,watchObj);
    			
    			writeWatchList(list);
    		} catch (Exception e) {
                MATool.getInstance().sendErrorLog(CustomApplication.getInstance().getClass().getName(), e.getMessage());
    			LogUtils.e("SpWatchHisUtil:saveLatestWatch():" + e.getMessage());
    			// Any exception from reading, matching or writing is reported and turned into
    			// false; true means writeWatchList returned normally.
    			return false; 
    		}
    		return true;
    	}

    /*
     * 删除观看记录
     */
     public static void removeWatch(ContentStruct watchObj) {  //按ID删除
  		// Unlike saveLatestWatch2, this method has no try/catch, so errors from parsing or writing
  		// reach the caller; only the first matching id is removed.
  		List<ContentStruct> list = readWatchList();
  		for(int i=0; i < list.size(); i++ ){
  				if(watchObj.getId().equalsIgnoreCase(list.get(i).getId())){
  					list.remove(i);
  					break;
  				}
  		}
  		writeWatchList(list);
  	}

	 /*
	  * 清除所有记录
	  */
    public static void clearWatchHistory() {
        Editor editor;
        SharedPreferences sp;
        sp = CustomApplication.mContext.getSharedPreferences(watchHistoryPrefName,
                Context.MODE_PRIVATE);
        editor = sp.edit();
        // Clearing the whole file drops watch_list, after which readWatchList returns an empty
        // list.
        editor.clear();
        editor.commit();
    }
    
    
    
    private static void writeWatchList(List<ContentStruct> watchList) {
  		Editor editor;
  		SharedPreferences sp;
  		sp = CustomApplication.mContext.getSharedPreferences(watchHistoryPrefName,
  				Context.MODE_PRIVATE);
  		editor = sp.edit();						
  		
  		// Example: id "7", catid "3", null title and the other fields set gives "7@3@
  		// @desc@thumb@kw@time;;", and every record, the last included, ends with ";;".
  		StringBuffer buff = new StringBuffer();
  		for(int i=0; i < watchList.size(); i++){
  			ContentStruct rec = watchList.get(i);
  			buff.append(valueOrSpace(rec.getId()))
  				.append("@").append(valueOrSpace(rec.getCatid()))
  				.append("@").append(valueOrSpace(rec.title))
  				.append("@").append(valueOrSpace(rec.description))
  				.append("@").append(valueOrSpace(rec.thumb))
  				.append("@").append(valueOrSpace(rec.keywords))
  				.append("@").append(valueOrSpace(rec.updateTime))
  				.append(";;");
  		}
  	
  		editor.putString("watch_list", buff.toString());
  		editor.commit();
  	}
    
    /**
     * Values that ObjTool.isNotNull rejects become a single space, so each field still fills a
     * slot between the "@" separators; String.split drops trailing empty strings, so a blank last
     * field would otherwise leave fewer than seven parts.
     */
    private static String valueOrSpace(String value){
  		if(!ObjTool.isNotNull(value)){
  			return " ";
  		}else{
  			return value;
  		}
  	}
    
    public static ArrayList<ContentStruct> readWatchList(){
  		ArrayList<ContentStruct> watchList = new ArrayList<ContentStruct>();
  		SharedPreferences sp;
  		sp = CustomApplication.mContext.getSharedPreferences(watchHistoryPrefName, Context.MODE_PRIVATE);
  		String str = sp.getString("watch_list", "");
  		if(ObjTool.isNotNull(str)){
  			// Fields must not contain "@" or ";;", because these splits treat both only as
  			// separators; the empty piece after the final ";;" is dropped, so recList holds one
  			// entry per record.
  			String[] recList = str.split(";;");
  			for(int i=0; i < recList.length; i++){
  				ContentStruct rec = new ContentStruct();
  				String[] tmp = recList[i].split("@");
  				rec.setId(tmp[0]);
  				rec.setCatid(tmp[1]);
  				rec.title = (tmp[2]);
  				rec.description = tmp[3];
  				rec.thumb = tmp[4];
  				rec.keywords = tmp[5];
  				rec.updateTime = tmp[6];
  				watchList.add(rec);
  			}
  		}
  		return watchList;
  	}
}
