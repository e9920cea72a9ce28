/*
 * Caches the bottom gallery's ContentStruct list as one preferences string and rebuilds it later.
 * saveGallery writes each item as eleven fields: the first ten are each followed by @ and the last
 * by ;;. getGallery splits on ;; and then on @, and reads the fields back by position, so the
 * field order in both methods must stay identical. The switch values array is nested inside the
 * last field, with !! after each element.
 */
package com.belvebex.zbmy.main.util.prefs;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.ocean.util.ObjTool;

import java.util.ArrayList;
import java.util.List;

public class HomeBottomGalleryStore {
    public static String prefsName = "home_btm_gallery";//标识
    public static String keyName = "home_btm_gallery_key";
	
	public static void saveGallery(List<ContentStruct> list){
		SharedPreferences sp = CustomApplication.mContext.getSharedPreferences(prefsName, 0);
		Editor editor = sp.edit();	
        StringBuffer savetmp = new StringBuffer();
		for(int i=0;i<list.size();i++){
			ContentStruct content = list.get(i);
            // nullToBlank writes a single space for any field ObjTool.isNotNull rejects, so no
            // field is stored empty. Without this, an empty last field would be dropped by
            // String.split and strs1[10] would be out of range.
            savetmp.append(  nullToBlank(content.getId())  + "@");
            savetmp.append(  nullToBlank(content.getCatid())  + "@");
			savetmp.append(  nullToBlank(content.title)  + "@");
            savetmp.append(  nullToBlank(content.description)  + "@");
            savetmp.append(  nullToBlank(content.thumb)  + "@");
            savetmp.append( nullToBlank(content.keywords)  + "@");
            savetmp.append( nullToBlank(content.updateTime)  + "@");
            savetmp.append( nullToBlank(content.contenttype)  + "@");
            savetmp.append( nullToBlank(content.full_path)  + "@");//对应可空的值
            savetmp.append( nullToBlank(content.getSwitch_type())  + "@");//对应可空的值
            // Example: switch values {a, b} become a!!b!!, so the record ends a!!b!!;;. When
            // ObjTool.isNotNull rejects the array, the join is empty and is stored as a space.
            savetmp.append( nullToBlank(joinSwitchValue(content.getSwitchValue()) )+ ";;");
		}	
		editor.putString(keyName, savetmp.toString());
		editor.commit();
	}
	
	//获取记录列表
	public static ArrayList<ContentStruct> getGallery(){
		SharedPreferences sp = CustomApplication.mContext.getSharedPreferences(prefsName, 0);
		String str = sp.getString(keyName, "");
		ArrayList<ContentStruct> list = new ArrayList<ContentStruct>();
		// When nothing is stored, the method returns an empty list rather than null.
		if(ObjTool.isNotNull(str)){
			String[] strs = str.split(";;");
			for(int i=0;i<strs.length;i++){
				ContentStruct content = new ContentStruct();
				String[] strs1 = strs[i].split("@");
				content.setId(strs1[0]);
                content.setCatid(strs1[1]);
				content.title = strs1[2];
                content.description = strs1[3];
                content.thumb = strs1[4];
                content.keywords = strs1[5];
                content.updateTime = strs1[6];
                content.contenttype = strs1[7];
                content.full_path = strs1[8];
                content.setSwitch_type(strs1[9]);
				// Splitting a!!b!! gives {a, b}, because split drops the trailing empty part.
				content.setSwitchValue( splitSwitchValue(strs1[10]) );
				list.add(content);
			}
		}
		return list;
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

	private static String joinSwitchValue(String[] strs){
		StringBuffer sb = new StringBuffer();
		if( ObjTool.isNotNull(strs) ){
			for(String string : strs){
				sb.append(string+"!!");
			}
		}	
		return sb.toString();
	}
	
	private static String[] splitSwitchValue(String s){
		return ObjTool.isNotNull( s ) ? s.split("!!") : null;
	}
	
	private static String nullToBlank(String str){
		return !ObjTool.isNotNull(str) ? " " : str;
	}
}
