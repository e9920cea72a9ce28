/*
 * Caches the top gallery's ContentStruct list as one string in its own preferences file and parses
 * it back. Each item becomes eleven fields in a fixed order: ten end with @ and the last with ;;.
 * getGallery reads them by index, so saveGallery and getGallery must change together. The layout
 * matches HomeBottomGalleryStore, but the two classes use separate files and keys.
 */
package com.belvebex.zbmy.main.util.prefs;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.ocean.util.ObjTool;

import java.util.ArrayList;
import java.util.List;

public class HomeTopGalleryStore {
    public static String prefsName = "home_top_gallery";//标识
    public static String keyName = "home_top_gallery_key";
	
	public static void saveGallery(List<ContentStruct> list){
		SharedPreferences sp = CustomApplication.mContext.getSharedPreferences(prefsName, 0);
		Editor editor = sp.edit();	
        StringBuffer savetmp = new StringBuffer();
		for(int i=0;i<list.size();i++){
			ContentStruct content = list.get(i);
            // Missing fields become a single space so that every record keeps eleven @-separated
            // parts. An empty final field would otherwise vanish in String.split and make
            // strs1[10] throw.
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
            // Example: switch values {x, y} are stored as x!!y!!;;. An array that
            // ObjTool.isNotNull rejects joins to an empty string, which is then saved as a space.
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
		// No stored string yields an empty, non-null list.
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
                content.setSwitch_type( strs1[9] );
				// x!!y!! splits back to {x, y}, since String.split discards the trailing empty
				// element.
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
	
	/**
	 * 空则为空格
	 * @param str
	 * @return
	 */
	private static String nullToBlank(String str){
		return !ObjTool.isNotNull(str) ? " " : str;
	}
}
