/*
 * Keeps search keywords newest first in the search_history preferences file, stored under the key
 * search_list as one string with @ after each keyword. save and remove load the whole list with
 * getList, edit it in memory and rewrite it with saveList. getList returns null when nothing is
 * stored, and each caller handles that case.
 */
package com.belvebex.zbmy.main.util.prefs;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.cdtv.protollib.util.MATool;
import com.belvebex.zbmy.main.app.CustomApplication;
import com.ocean.util.LogUtils;
import com.ocean.util.ObjTool;
import com.ocean.util.StringTool;

import java.util.ArrayList;
import java.util.List;

/**
	 * 保存搜索记录
	 */
	public class SearchHistoryStore {

	    public static String prefsName = "search_history";//标识
	    /**
	     * 保存搜索记录，已有的移到最前
	     * @param searchKeyword 搜索关键字
	     */
	    public static boolean save(String searchKeyword){
	        // A keyword that is already present, compared ignoring case, is removed and re-added
	        // at the front. Example: [b, a] plus A becomes [A, b]. The list has no size cap.
	        try
	        {
	            List<String> list = getList();
	            if(ObjTool.isNotNull(list)){
	                for(int i=0;i<list.size();i++){
	                    if(searchKeyword.equalsIgnoreCase(list.get(i))){
	                        list.remove(i);
	                        break;
	                    }
	                }
	            }else
	            {
	                list = new ArrayList<String>();
	            }
	            list.add(0, searchKeyword);
	            saveList(list);
	            return true;
	        }catch(Exception e)
	        {
	            // Failures are reported through MATool and logged, and the method returns false
	            // instead of throwing.
	            MATool.getInstance().sendErrorLog(CustomApplication.getInstance().getClass().getName(),e.getMessage());
	            LogUtils.e("SpSearchHisUtil:saveSearchValue()"+e.getMessage());
	            return false;
	        }

	    }

	    /**
	     * 从列表中移除
	     * @param searchKeyword
	     */
	    public static void remove(String searchKeyword){
	        List<String> list = getList();
	        // Only the first case-insensitive match is dropped, and the list is rewritten even if
	        // nothing matched.
	        if(list == null) return;
	        for(int i=0;i<list.size();i++){
	            if(searchKeyword.equalsIgnoreCase(list.get(i))){
	                list.remove(i);
	                break;
	            }
	        }
	        saveList(list);
	    }

	    /**
	     * Clears the whole file, so every stored keyword is lost.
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
	            savetmp.append( list.get(i) + "@");
	        }
	        editor.putString("search_list", savetmp.toString());
	        editor.commit();
	    }

	    //获取记录列表
	    public static ArrayList<String> getList(){
	        SharedPreferences sp = CustomApplication.mContext.getSharedPreferences(prefsName, 0);
	        String str = sp.getString("search_list", "");
	        ArrayList<String> list = null;
	        if(ObjTool.isNotNull(str)){
	            list = StringTool.stringArrayToList(str.split("@"));
	        }
	        return list;
	    }

	}
