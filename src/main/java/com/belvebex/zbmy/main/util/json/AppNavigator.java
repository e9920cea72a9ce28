/*
 * Static helper methods that route user taps, menu entries and push payloads to app screens, web
 * pages, the system browser or dialogs, and send analytics logs along the way. The main path runs
 * from onContentClick or sendSlideClick, which log the click and store the tapped item's title,
 * into openContent. openContent picks a screen from the content type or passes a switch type and
 * value array to dispatchSwitchType, the central table that maps type strings to destinations. The
 * methods share static fields: currentTitle becomes the share title of URL pages, actionTitle
 * labels menu-driven screens and logs, and exitDialog holds the most recently shown dialog.
 * Byte-order conversion, an Adler-32 checksum, comment HTML parsing and a build.prop check sit
 * alongside as standalone utilities.
 */
package com.belvebex.zbmy.main.util.json;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.cdtv.protollib.model.ContentView;
import com.cdtv.protollib.model.SlideClick;
import com.cdtv.protollib.util.MATool;
import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.activity.CatConListActivity;
import com.belvebex.zbmy.main.activity.CatDetActivity;
import com.belvebex.zbmy.main.activity.CommentListActivity;
import com.belvebex.zbmy.main.activity.LivePlayBillListActivity;
import com.belvebex.zbmy.main.activity.LoginActivity;
import com.belvebex.zbmy.main.activity.NXLPXQActivity;
import com.belvebex.zbmy.main.activity.NXXCYShakeActivity;
import com.belvebex.zbmy.main.activity.PicsWatchGalleryActivity;
import com.belvebex.zbmy.main.activity.SearchResultActivity;
import com.belvebex.zbmy.main.activity.TxtImgActivity;
import com.belvebex.zbmy.main.activity.VideoDBActivity;
import com.belvebex.zbmy.main.activity.VideoZBActivity;
import com.belvebex.zbmy.main.activity.WebInnerOpenActivity;
import com.belvebex.zbmy.main.activity.home.MainActivity;
import com.belvebex.zbmy.main.activity.radio.AudioActivity;
import com.belvebex.zbmy.main.activity.radio.AudioPlayService;
import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.floorview.CommentFloor;
import com.belvebex.zbmy.main.model.ActionMenuStruct;
import com.belvebex.zbmy.main.model.CategoryStruct;
import com.belvebex.zbmy.main.model.CommentStruct;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.main.model.LiveItemStruct;
import com.belvebex.zbmy.main.model.YueStruct;
import com.belvebex.zbmy.main.util.prefs.ServerTimeStore;
import com.belvebex.zbmy.main.util.prefs.YuePrefs;
import com.belvebex.zbmy.main.util.share.ShareHelper;
import com.belvebex.zbmy.main.util.share.UserSession;
import com.belvebex.zbmy.main.view.CatImgModeView;
import com.belvebex.zbmy.main.view.CatNoImgModeView;
import com.belvebex.zbmy.main.view.dialog.ExitDialog;
import com.ocean.app.BaseApplication;
import com.ocean.security.MD5Tool;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;
import com.ocean.util.PhoneUtil;
import com.ocean.util.StringTool;
import com.ocean.util.TranTool;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class AppNavigator {

	/**
	 * currentTitle is set by onContentClick and sendSlideClick, and dispatchSwitchType later
	 * passes it as the share title of "url" pages. A URL opened this way carries the title of the
	 * last tapped item, not of the page itself.
	 */
	private static String currentThumb = "", currentTitle = "";//用户当前访问的内容的缩略图和标题,用于分享
	/**
	 * 65521 is the standard Adler-32 modulus, the largest prime below 65536. It keeps both running
	 * sums in adler32 within 16 bits.
	 */
	public static final int MOD_ADLER = 65521;

	/**
	 * Returns true only when a process named exactly like this package reports
	 * IMPORTANCE_FOREGROUND. A null process list, or no matching process, gives false.
	 */
	public static boolean isAppInForeground(){
		ActivityManager activityManager = (ActivityManager)CustomApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
		String packageName = CustomApplication.getInstance().getPackageName();
		List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
		if (appProcesses == null)
			return false;
		for(ActivityManager.RunningAppProcessInfo appProcess : appProcesses){
			//查看进程的名称是不是packageName,如果是在前台显示的肯定是这个包名的进程.
			if(appProcess.processName.equals(packageName) && appProcess.importance
					== ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND){
				return true;
			}
		}
		return false;
	}

	/**
	 * When the package is installed, its activity is started by explicit component name. Otherwise
	 * an alert asks the user to install it, and DownloadClickListener receives the download path
	 * and title to act on the positive button.
	 */
	public static void openPluginOrInstall(final Context context,final String path,final String packgeName,final String className,final String title){
		if(PhoneUtil.checkApkExist(context, packgeName)){	//插件存在,直接打开;
			Intent intent = new Intent();
			intent.setComponent(new ComponentName(packgeName,className));
			context.startActivity(intent);
		}else{//插件不存在,提示下载;
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setIcon(R.drawable.info_ico).setTitle("您需安装插件,是否安装?");
			builder.setPositiveButton("安装", new DownloadClickListener(context,path,title));
			builder.setNegativeButton("取消", new NoOpClickListener());
			builder.show();
		}
	}

	/**
	 * 隐式Intent打开浏览器
	 */
	public static void openUrlInBrowser(Context context,String weburl){
		// Implicit ACTION_VIEW intent, so the system chooses the app that handles the URI scheme.
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		// FLAG_ACTIVITY_NEW_TASK lets this run from a non-Activity context such as the application
		// context.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Uri uri = Uri.parse(weburl);
		intent.setData(uri);
		context.startActivity(intent);
	}

	/**
	 * Sends the page URL, title, op_auth value, thumbnail and share title as extras to
	 * WebInnerOpenActivity. When ObjTool.isNotNull rejects the URL, nothing is started and a toast
	 * is shown instead.
	 */
	public static void openWebPageWithShare(Context context, String webUrl, String title,String opAuth,String thumb,String shareTitle) {
		if (ObjTool.isNotNull(webUrl)) {
			Bundle b = new Bundle();
			b.putString("webUrl", webUrl);
			b.putString("title", title);
			b.putString("op_auth", opAuth);
			b.putString("imageUrl", thumb);
			b.putString("shareTitle", shareTitle);

			Intent i = new Intent(context, WebInnerOpenActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			i.putExtras(b);
			context.startActivity(i);
		}else{
			AppTool.tsMsg(context, "url地址为空");
		}
	}

	/**
	 * Same as openWebPageWithShare but without share extras and without FLAG_ACTIVITY_NEW_TASK.
	 * Callers should therefore pass an Activity context.
	 */
	public static void openWebPage(Context context, String webUrl, String title,String opAuth) {
		if (ObjTool.isNotNull(webUrl)) {
			Bundle b = new Bundle();
			b.putString("webUrl", webUrl);
			b.putString("title", title);
			b.putString("op_auth", opAuth);

			Intent i = new Intent(context, WebInnerOpenActivity.class);
			i.putExtras(b);
			context.startActivity(i);
		}else{
			AppTool.tsMsg(context, "url地址为空");
		}
	}

	/**
	 * Either ID is enough to proceed. The topic flag travels under the key "isTopic0", the same
	 * key openVideoDetail uses.
	 */
	public static void openCommentList(Context context,String catID,String contentID,String conTitle,boolean isTopic){
		if(ObjTool.isNotNull(catID) || ObjTool.isNotNull(contentID)){
			Intent i = new Intent(context, CommentListActivity.class);
			i.putExtra("catID", catID);
			i.putExtra("conID", contentID);
			i.putExtra("isTopic0", isTopic);
			i.putExtra("conTitle",conTitle);
			context.startActivity(i);
		}else{
			AppTool.tsMsg(context, "ID为空,无法操作");
		}
	}

	/**
	 * Only an alpha 1→0 animation is run. fillAfter is left at its default, so the view is drawn
	 * opaque again when the animation ends and its visibility is untouched.
	 */
	public static void fadeOut(View v, long durationMillis) {
		AnimationSet set = new AnimationSet(true);
		AlphaAnimation alpha = new AlphaAnimation(1, 0);
		alpha.setDuration(durationMillis);
		set.addAnimation(alpha);
		v.startAnimation(set);
	}

	/**
	 * Categories with children open the list screen, with the label passed through unchanged. Leaf
	 * categories open the detail screen with the category name appended to the label: label "home"
	 * and category "sports" give "home_sports".
	 */
	public static void openCategory(Context context, CategoryStruct subColumn, String mLabel,String mlabelSub) {
		if (subColumn.hasChild) {
			Intent intent = new Intent(context, CatConListActivity.class);
			intent.putExtra("catID", subColumn.getCatid());
			intent.putExtra("catName", subColumn.getCatname());
			intent.putExtra("mLabel",mLabel);
			context.startActivity(intent);
		} else {
			Intent intent = new Intent(context, CatDetActivity.class);
			intent.putExtra("catID", subColumn.getCatid());
			intent.putExtra("mLabel",mLabel+"_"+subColumn.getCatname());
			context.startActivity(intent);
		}
	}

	/**
	 * Logs a slide_click action with the list position, then opens the content the same way a
	 * normal tap does. The push parameter doesn't affect the log; is_push is always "0" here.
	 */
	public static void sendSlideClick(Context context, ContentStruct con, String mlabel, String currentCatName,
			   boolean isPush,String listNum){
		//用户行为分析
		currentThumb = con.thumb;
		currentTitle = con.getTitle();
		SlideClick slideclick = new SlideClick();
		slideclick.setListnumber(listNum);
		slideclick.setLocal(mlabel);
		slideclick.setCat_id(con.getCatid());
		slideclick.setContent_id(con.getId());
		slideclick.setContent_title(con.getTitle());
		slideclick.setContent_type(con.getContenttype());
		slideclick.setSwitch_type(con.getSwitch_type());
		// Keeps the first ten characters of the server time. For a 13-digit millisecond value that
		// is the whole seconds. A value shorter than ten characters would make substring throw
		// StringIndexOutOfBoundsException.
		slideclick.setView_time(String.valueOf(ServerTimeStore.getServerTime()).substring(0, 10));
		slideclick.setIs_push("0");

		MATool.getInstance().sendActionLog(context, "内容（幻灯）点击", "slide_click", JSONObject.toJSONString(slideclick));
		openContent(context, con, mlabel, currentCatName);
	}

	/**
	 * 点击跳转具体内容页面
	 */
	public static void onContentClick(Context context, ContentStruct con, String mLabel, String mCatName){
		//用户行为分析
		currentThumb = con.thumb;
		// Saves the tapped item's title so a later "url" dispatch can use it as its share title.
		currentTitle = con.getTitle();
		ContentView contentview = new ContentView();
		contentview.setCat_id(con.getCatid());
		contentview.setContent_id(con.getId());
		contentview.setContent_title(con.getTitle());
		contentview.setContent_type(con.getContenttype());
		contentview.setIs_push("0");
		contentview.setSwitch_type(con.getSwitch_type());
		contentview.setView_time(String.valueOf(ServerTimeStore.getServerTime()).substring(0, 10));

		MATool.getInstance().sendActionLog(context, con.getTitle(), "content_view",JSONObject.toJSONString(contentview));

		openContent(context, con, mLabel, mCatName);//打开新闻或组图或视频详情;
	}

	/**
	 * Chooses the screen from contenttype. Code "1" goes through its switch type when one is set,
	 * otherwise to the video detail screen; "2" opens news, "3" opens a picture gallery and "4"
	 * opens audio. Any other code shows an upgrade toast, and an empty type opens video detail.
	 * Example: type "1", switch "vod", values {"12","345"} opens VideoDBActivity with catID 12 and
	 * conID 345.
	 */
	public static void openContent(Context context,ContentStruct con,String mLabel,String mCatName){
		// Checked before the type table: a non-news, non-gallery item whose switch type is
		// "clhlocaleactivity" goes to the shake room screen. The room ID is switch value [0], and
		// the user must be logged in, otherwise the login screen opens.
		if(ObjTool.isNotNull(con.getContenttype())&&!con.getContenttype().equals("2")&&!con.getContenttype().equals("3")
				&&"clhlocaleactivity".equals(con.getSwitch_type())&&ObjTool.isNotNull(con.getSwitchValue())){
			if(UserSession.isLoggedIn()) {
				Bundle b = new Bundle();
				b.putString("roomId", con.getSwitchValue()[0]);
				TranTool.toAct(context, NXXCYShakeActivity.class, b);
			}else{
				TranTool.toAct(context, LoginActivity.class);
			}
		}else{
			if(ObjTool.isNotNull(con.getContenttype())){
				if(con.getContenttype().equals("1")){					//点播或直播

					if(ObjTool.isNotNull(con.getSwitch_type())&&ObjTool.isNotNull(con.getSwitchValue())){
						dispatchSwitchType(context, con.getSwitch_type(), con.getSwitchValue(), mLabel, mCatName, false);
					}else{
						openVideoDetail(context, con);
					}
				}else if(con.getContenttype().equals("2")){				//新闻
					Bundle b = new Bundle();
					b.putString("catID", con.getCatid());
					b.putString("conID", con.getId());
					b.putString("time", con.updateTime);
					b.putString("mLabel", mLabel);

					TranTool.toAct(context, TxtImgActivity.class, b);
				}else if(con.getContenttype().equals("3")){				//组图
					Bundle b = new Bundle();
					b.putString("catID", con.getCatid());
					b.putString("conID", con.getId());

					TranTool.toAct(context, PicsWatchGalleryActivity.class, b);
				}else if(con.getContenttype().equals("4")){				//音频
					Bundle b = new Bundle();
					b.putString("catID", con.getCatid());
					b.putString("conID", con.getId());

					TranTool.toAct(context, AudioActivity.class, b);
				}else {
					AppTool.tsMsg(context, "当前版本不支持该跳转类型，请升级到最新版本!");
				}
			}else{
				openVideoDetail(context, con);
			}
		}
	}


	/**
	 * 点击栏目菜单项
	 */
	public static void openActionMenuItem(Context context, ActionMenuStruct menu) {
		// Sets actionTitle before dispatching, because the audio, vod and live branches and
		// sendContentViewLog read it. isPush true makes the push-style start and the content_view
		// log happen.
		actionTitle = menu.title;
		dispatchSwitchType(context, menu.type, menu.valueArray, "", "", true);
	}

	/**
	 * 点击栏目菜单项
	 */
	public static void openActionMenu(Context context, ActionMenuStruct menu,String ml,String mlCat) {
		// Passes mlCat as dispatchSwitchType's label and ml as its category name, with isPush
		// false. actionTitle isn't updated, so any title it shows is the last one stored.
		dispatchSwitchType(context, menu.type, menu.valueArray, mlCat, ml, false);
	}

	 /**
	  * Written only by openActionMenuItem. Other callers of dispatchSwitchType see the previous
	  * menu title, or "" if none has been opened.
	  */
	 private static String actionTitle = "";
	 /**
	  * 做频道跳转
	  */
	public static void dispatchSwitchType(Context context,String typeC, String[] valueC,String mlabel,String mCatname,boolean isPush) {
		Bundle b = new Bundle();
		// The push_flag key is the one gotoMainUnlessPush checks on an Intent to decide whether to
		// return to the main screen.
		if(isPush){
			b.putString("push_flag", "PUSH推送");
		}

		if(typeC.equals("clhlocaleactivity")){
			b.putString("roomId", valueC[0]);
			if(isPush) TranTool.toPushAct(context, NXXCYShakeActivity.class,b);
			else TranTool.toAct(context, NXXCYShakeActivity.class,b);
		}
		else if(typeC.equals("audio")){	//音频
			b.putString("catID", valueC[0]);
			b.putString("conID", valueC[1]);
			b.putString("conTitle", actionTitle);
			if(isPush) {
				TranTool.toPushAct(context, AudioActivity.class, b);
				sendContentViewLog(context, typeC, valueC, "4");
			}else{
				TranTool.toAct(context, AudioActivity.class,b);
			}
		}
		else if(typeC.equals("vod")){	//点播
			b.putString("catID", valueC[0]);
			b.putString("conID", valueC[1]);
			b.putString("conTitle", actionTitle);
			if(isPush) {
				TranTool.toPushAct(context, VideoDBActivity.class, b);
				sendContentViewLog(context, typeC, valueC, "1");
			}else{
				TranTool.toAct(context, VideoDBActivity.class,b);
			}
		}
		else if(typeC.equals("live")){	//直播
			
			LiveItemStruct liveItem = new LiveItemStruct();
			liveItem.setTitle(actionTitle);
			liveItem.setCatid(valueC[0]);
			liveItem.setId(valueC[1]);
			liveItem.setTvorfm("tv");
			Bundle b2 = new Bundle();
			b2.putSerializable("liStruct", liveItem);


			if(isPush) {
				TranTool.toPushAct(context, VideoZBActivity.class, b2);
				sendContentViewLog(context, typeC, valueC, "1");
			}else{
				TranTool.toAct(context, VideoZBActivity.class, b2);
			}
		} 
		else if(typeC.equals("cat_big")){	//一级栏目
			// One element gives an empty category name; two or more use valueC[1]. An empty array
			// would still fail at valueC[0].
			if(valueC.length<=1){
				b.putString("catID", valueC[0]);
				b.putString("catName", "");
			}else{
				b.putString("catID", valueC[0]);
				b.putString("catName", valueC[1]);
			}

			if(isPush) TranTool.toPushAct(context, CatConListActivity.class,b);
			else TranTool.toAct(context, CatConListActivity.class,b);
		}else if(typeC.equals("cat_small")){	//二级栏目
			b.putString("catID", valueC[0]);

			if(isPush) TranTool.toPushAct(context, CatDetActivity.class,b);
			else TranTool.toAct(context, CatDetActivity.class,b);
		}else if(typeC.equals("images")){	//组图
			b.putString("catID", valueC[0]);
			b.putString("conID", valueC[1]);

			if(isPush){
				TranTool.toPushAct(context, PicsWatchGalleryActivity.class,b);
				sendContentViewLog(context, typeC, valueC, "3");
			}
			else TranTool.toAct(context, PicsWatchGalleryActivity.class,b);
		}else if(typeC.equals("new")){		//新闻
			b.putString("catID", valueC[0]);
			b.putString("conID", valueC[1]);
			b.putString("mLabel", mlabel);

			if(isPush){
				TranTool.toPushAct(context, TxtImgActivity.class,b);
				sendContentViewLog(context, typeC, valueC, "2");
			}
			else TranTool.toAct(context, TxtImgActivity.class,b);
		}else if(typeC.equals("storedesc")){//跳转商品详细页;
			b.putString("commodityId",valueC[0]);
			if(isPush) TranTool.toPushAct(context, NXLPXQActivity.class, b);
			else TranTool.toAct(context, NXLPXQActivity.class, b);
		}else if("jmd".equalsIgnoreCase(typeC)){ // 节目单
			b.putString("title", "节目单");
			b.putString("catID", valueC[0]);
			b.putString("conID", valueC[1]);
			b.putString("playBillID", valueC[2]);

			if(isPush){
			    TranTool.toPushAct(context, LivePlayBillListActivity.class, b);
				sendContentViewLog(context, typeC, valueC, "1");
			} else TranTool.toAct(context, LivePlayBillListActivity.class, b);
		}else if("app".equals(typeC)){	//APP
			// Values are {message, package name, download URL}. If the package is installed, a
			// dialog offers to open it; otherwise the download URL opens in the browser.
			if(PhoneUtil.checkApkExist(context, valueC[1]))	//插件存在,提示是否打开;
				showPluginInstallDialog(context, valueC[0],valueC[1]);
			else openUrlInBrowser(context, valueC[2]); //插件不存在,打开外部浏览器
		}else if("url".equals(typeC)){		//URL

			// A single value is a bare URL. Logged-in users get session and signature parameters
			// appended; everyone else gets the URL unchanged.
			if(valueC.length <= 1){	//如果只传来了一个URl,没带是否登录参数;直接打开,登录时附带用户session等参数;
				if(UserSession.isLoggedIn()){
					String url = valueC[0];
					// Picks the separator so the appended parameters form a valid query: "a/b"
					// becomes "a/b?auth=..." while "a/b?x=1" becomes "a/b?x=1&auth=...".
					if (url.contains("?")) {
						url += "&";
					} else {
						url += "?";
					}
	
					// Appends the op_auth token, system=0, the user ID, server time,
					// buildSignedQuery's output after "k=" and the URL-encoded user agent. The
					// one-argument URLEncoder.encode uses the platform default charset.
					url += "auth=" + UserSession.getOpAuth() + "&system=0" + "&userid="
							+ UserSession.getUserId() + "&time="
							+ ServerTimeStore.getServerTime() + "&k="
							+ buildSignedQuery() + "&ua=" + URLEncoder.encode(BaseApplication.USER_AGENT);
					
					openWebPageWithShare(context, url, "", "", "",currentTitle);
				}else{
					openWebPageWithShare(context, valueC[0], "", "", "",currentTitle);
				}
			}else{	//第一个值表示是否需要登录,第二个值为URL
				// With two or more values, valueC[0] is a login flag and valueC[1] the URL. "1"
				// requires login, "0" appends the session parameters whether or not the user is
				// logged in, and any other flag opens nothing.
				if(valueC[0].equals("1")){
					if(UserSession.isLoggedIn() && valueC.length >= 2){
						String url = valueC[1];
						if (url.contains("?")) {
							url += "&";
						} else {
							url += "?";
						}
		
						url += "auth=" + UserSession.getOpAuth() + "&system=0" + "&userid="
								+ UserSession.getUserId() + "&time="
								+ ServerTimeStore.getServerTime() + "&k="
								+ buildSignedQuery() + "&ua=" + URLEncoder.encode(BaseApplication.USER_AGENT);
						
						openWebPageWithShare(context, url, "", "", "",currentTitle);
					}else{
						// Not logged in: the login screen is started push-style and receives the
						// URL, ending in "?" or "&", under "url" together with an "isPush" marker.
						String url = valueC[1];
						if (url.contains("?")) {
							url += "&";
						} else {
							url += "?";
						}
						
						b.putString("isPush", "isPush");
						b.putString("url", url);
						TranTool.toPushAct(context, LoginActivity.class, b);
					}
				}else if(valueC[0].equals("0")){
					if(valueC.length >= 2){
						String url = valueC[1];
						if (url.contains("?")) {
							url += "&";
						} else {
							url += "?";
						}
		
						url += "auth=" + UserSession.getOpAuth() + "&system=0" + "&userid="
								+ UserSession.getUserId() + "&time="
								+ ServerTimeStore.getServerTime() + "&k="
								+ buildSignedQuery() + "&ua=" + URLEncoder.encode(BaseApplication.USER_AGENT);
						
						openWebPageWithShare(context, url, "", "", "",currentTitle);
					}
				}
			}

		}else if(typeC.equals("outurl")){	//打开外部浏览器App;
			openUrlInBrowser(context,valueC[0]);
			
		}else if("yue".equalsIgnoreCase(typeC)){		//预约节目单
			
			// Values are {program name, catID, conID, time text}; the name fills both pdName and
			// catName. The time text is parsed into timeStamp. A ParseException skips saving, logs
			// the error both remotely and to logcat, and shows the failure toast.
			boolean result = true;
			try {
				YueStruct pdb = new YueStruct();
				pdb.catID = valueC[1];
				pdb.conID = valueC[2];
				pdb.timeStamp = StringTool.strDateToTimeStamp(valueC[3]);
				pdb.pdName = valueC[0];
				pdb.catName = valueC[0];
				pdb.time = valueC[3];

				YuePrefs.saveYue2(pdb);
			} catch (ParseException e) {
				MATool.getInstance().sendErrorLog(CustomApplication.getInstance().getClass().getName(), e.getMessage());
				Log.e("AppUtil:switchTypeValues()", e.getMessage());
				result = false;
			}
			if(result){
				AppTool.tsMsg(context, "预约成功");
			}else{
				AppTool.tsMsg(context, "预约失败");
			}

		}else if("share".equalsIgnoreCase(typeC)){
			// Shares valueC[0] as the link with an empty second argument, passing the caller's
			// category name and label.
			ShareHelper.shareLink(context,valueC[0],"",mCatname,mlabel);
		}else if("app_android".equalsIgnoreCase(typeC)){
			if(PhoneUtil.checkApkExist(context, valueC[1]))	//插件存在,提示是否打开;
				showPluginInstallDialog(context, valueC[0],valueC[1]);
			else openUrlInBrowser(context, valueC[2]); //插件不存在,打开外部浏览器
		} else 
		{
			AppTool.tsMsg(context, "当前版本不支持该跳转类型，请升级到最新版本!");
		}
	
	}

	/**
	 * Sends a content_view log with is_push "1", the opposite of the click logs. It is called only
	 * on push paths. para reuses openContent's type codes: "1" video or live, "2" news, "3"
	 * images, "4" audio. valueC must hold at least two elements.
	 */
	private static void sendContentViewLog(Context context, String typeC,
	                                       String[] valueC, String para) {
		if(ObjTool.isNotNull(context)){
			ContentView contentview = new ContentView();
			contentview.setCat_id(valueC[0]);
			contentview.setContent_id(valueC[1]);
			contentview.setContent_title(actionTitle);
			contentview.setContent_type(para);
			contentview.setIs_push("1");
			contentview.setSwitch_type(typeC);
			contentview.setView_time(String.valueOf(ServerTimeStore.getServerTime()).substring(0, 10));

			MATool.getInstance().sendActionLog(context, "内容点击", "content_view", JSONObject.toJSONString(contentview));
		}
	}

	/**
	 * 打开视频详情;
	 */
	private static void openVideoDetail(Context context, ContentStruct con) {
		// Fallback video screen, also used when an item has no content type. It passes the item's
		// topic flag and nowtime as the bookmark position, which the vod dispatch path doesn't
		// send.
		Bundle b = new Bundle();
		b.putString("catID", con.getCatid());
		b.putString("conID", con.getId());
		b.putString("conTitle", con.getTitle());
		b.putString("isTopic0", con.isTopic);
		b.putString("bookMarkTime", con.nowtime);
		TranTool.toAct(context, VideoDBActivity.class,b);
	}

	/**
	 * Items with an image get the image-mode view, others the text-only view, in list order.
	 * Existing children of llayout are kept, so a second call appends a second set. A list that
	 * ObjTool.isNotNull rejects only shows a toast.
	 */
	public static void showCategoryViews(Context context, LinearLayout llayout, ArrayList<CategoryStruct> catLists) {
		if (ObjTool.isNotNull(catLists)) {
			for (int i = 0; i < catLists.size(); i++) {
				CategoryStruct cat = catLists.get(i);
				if (ObjTool.isNotNull(cat.getImage())) {
					CatImgModeView ir = new CatImgModeView(context);
					ir.setCatData(cat);
					llayout.addView(ir);
				} else {
					CatNoImgModeView im = new CatNoImgModeView(context);
					im.setCatData(cat);
					llayout.addView(im);
				}
			}
		} else {
			AppTool.tsMsg(context, "栏目下无数据");
		}
	}

	public static void openSearchResult(Context context, String searchKey) {
		Intent i = new Intent(context, SearchResultActivity.class);
		i.putExtra("searchValue", searchKey);
		context.startActivity(i);
	}

	/** Back to the main screen, closing the screens above it. */
	public static void toHome(Context context) {
		TranTool.toActClearTop(context, MainActivity.class);
	}

	/**
	 * Goes to the main screen only when the Intent lacks a push_flag value. A null Intent does
	 * nothing, and so does an Intent that carries the flag.
	 */
	public static void gotoMainUnlessPush(Context context, Intent mIntent) {
		if(mIntent != null){
			String json = mIntent.getStringExtra("push_flag");
			if(!ObjTool.isNotNull(json)){
				TranTool.toActClearTop(context, MainActivity.class);
			}
		}
	}

	//象征性弹出一个dialog，这个dialog只为了打开插件使用
	public static void showPluginInstallDialog(Context context ,String content,final String pkgName){
		// The dialog is built on CustomApplication.currentContext rather than the context
		// argument, and the content text isn't shown. The new dialog replaces the one held in
		// exitDialog.
		exitDialog = new ExitDialog(CustomApplication.currentContext, R.style.MyDialog, new InstallClickListener(pkgName), "是否打开程序?");
		exitDialog.show();
	}

	/**
	 * When the user isn't logged in, shows a prompt and opens the login screen. The return value
	 * lets the caller stop its own action.
	 */
	public static boolean checkLoggedIn(Context context) {
		boolean isLogin = UserSession.isLoggedIn();
		if(!isLogin){
			AppTool.tsMsg(context, "请先登录");
			TranTool.toAct(context, LoginActivity.class);
		}
		return isLogin;
	}

	/**
	 * Holds whichever ExitDialog was shown last. The network, exit and plugin dialogs each
	 * overwrite it, so only the newest is referenced.
	 */
	static ExitDialog exitDialog;
	public static void showNetworkErrorDialog(Context context) {
		exitDialog = new ExitDialog(context,R.style.MyDialog,new ClearAndExitListener(context), "网络连接不可用,是否进行设置?");
		exitDialog.show();
	}

	/**
	 * API levels above 10 use the public wireless settings action. Older builds target the
	 * Settings app's WirelessSettings activity by explicit component name.
	 */
	public static void openWirelessSettings(Context context){
		Intent intent = null;
		if (android.os.Build.VERSION.SDK_INT > 10) {
			intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
		} else {
			intent = new Intent();
			ComponentName component = new ComponentName("com.android.settings",
					"com.android.settings.WirelessSettings");
			intent.setComponent(component);
			intent.setAction("android.intent.action.VIEW");
		}
		context.startActivity(intent);
	}

	//退出弹框
	public static void showExitDialog(Context context) {
		exitDialog = new ExitDialog(context, R.style.MyDialog, new ExitListener(), "是否退出？");
		exitDialog.show();
	}

	/**
	 * stopService identifies the service by component, so the extras added here don't affect which
	 * service stops.
	 */
	public static void stopAudioService() {
		Intent intent = new Intent(CustomApplication.getInstance(), AudioPlayService.class);
		intent.putExtra("url", "url");
		intent.putExtra("position", "");
		intent.putExtra("flag", 4);
		intent.putExtra("isLiving", 1);
		intent.putExtra("title", "");
		intent.putExtra("content", "");
		CustomApplication.getInstance().stopService(intent);
	}

	/**
	 * Same pattern as openPluginOrInstall, with a fixed package and activity. If the package is
	 * missing, PaymentClickListener handles the install choice.
	 */
	public static void showPayPluginDialog(final Context context) {
		if(PhoneUtil.checkApkExist(context, "com.polyvi.MPP_C_CDITV")){
			Intent intent = new Intent();
			intent.setComponent(new ComponentName("com.polyvi.MPP_C_CDITV","com.polyvi.cupmp.ui.ImppActivity"));
			context.startActivity(intent);
		}else{
			AlertDialog.Builder build = new AlertDialog.Builder(context);
			build.setIcon(R.drawable.info_ico).setTitle("您需安装支付插件,是否安装?");
			build.setPositiveButton("安装", new PaymentClickListener(context));
			build.setNegativeButton("取消", new DismissClickListener());
			build.show();

		}
	}


	/**
	 * 触屏位置获取
	 */
	public static void setClickLocation(Context context,float xScale,float yScale){
		// Splits each scale's decimal text at the point and encodes every integer part n as -(7000
		// - n*3/2) in integer arithmetic; a missing fractional part gives -7000. xScale 0.5 gives
		// "0" and "5", so -7000 and -(7000-7) = -6993. The six colon-joined values, x parts, y
		// parts, then screen width and height, are stored in CustomApplication.clickLocation.
		StringBuilder rate = new StringBuilder();

		String xString = xScale + "";
		String[] x = xString.split("\\.");
		if(x.length>0)
			rate.append(-(7000-Integer.parseInt(x[0]) * 3 / 2));
		if(x.length>1)
			rate.append(":"+ -(7000-Integer.parseInt(x[1]) * 3 / 2));
		else
			rate.append(":" + -(7000));

		String yString = yScale + "";
		String[] y = yString.split("\\.");
		if(y.length>0)
			rate.append(":"+ -(7000-Integer.parseInt(y[0]) * 3 / 2));
		if(y.length>1)
			rate.append(":" + -(7000-Integer.parseInt(y[1]) * 3 / 2));
		else
			rate.append(":" + -(7000));

		// Screen size uses the same encoding: a width of 1080 gives 1080*3/2 = 1620 and
		// -(7000-1620) = -5380.
		rate.append(":"+ -(7000-PhoneUtil.getDMWidth(context) * 3 / 2));
		rate.append(":" + -(7000-PhoneUtil.getDMHeight(context) * 3 / 2));
		CustomApplication.clickLocation = rate.toString();
	}

	/**
	 * 整型转大端字节数组
	 */
	public static byte[] intToBytes(int i) {
		// Big-endian: 0x01020304 becomes {1, 2, 3, 4}. The byte casts keep only the low eight
		// bits, so >>> and >> give the same result.
		byte[] result = new byte[4];
		result[0] = (byte) (i >>> 24); // highest
		result[1] = (byte) ((i >> 16) & 0xFF);
		result[2] = (byte) ((i >> 8) & 0xFF);
		result[3] = (byte) (i & 0xFF);// lowest
		return result;
	}

	/**
	 * 从Long转大端字节数组
	 */
	public static byte[] longToBytes(long i) {
		// Big-endian, eight bytes, with each cast keeping the low eight bits of the shifted value.
		byte[] result = new byte[8];
		result[0] = (byte) (i >> 56);
		result[1] = (byte) (i >> 48);
		result[2] = (byte) (i >> 40);
		result[3] = (byte) (i >> 32);
		result[4] = (byte) (i >> 24);
		result[5] = (byte) (i >> 16);
		result[6] = (byte) (i >> 8);
		result[7] = (byte) (i >> 0);
		return result;
	}

	/**
	 * Adler-32: a starts at 1 and adds each unsigned byte, and b adds each new a. The result packs
	 * b into the upper 16 bits and a into the lower. For {1}: a=2, b=2, result (2<<16)|2 = 131074.
	 * An empty array gives 1.
	 */
	public static long adler32(byte[] bytes) {
		int a = 1;
		int b = 0;
		for (int i = 0; i < bytes.length; i++) {
			// & 0xFF treats bytes as unsigned, so 0xFF adds 255 rather than -1. Reducing on every
			// step keeps both sums below 65521, so int never overflows.
			a = (a + (bytes[i] & 0xFF)) % MOD_ADLER;
			b = (b + a ) % MOD_ADLER;
		}
		return (((long) b << 16) | a);
	}


	public static int readIntBigEndian(byte[] b, int offset, int length) {
		return readIntBytes(b, offset, length, false);
	}

	public static int readIntBigEndian(byte[] b) {
		return readIntBytes(b, 0, b.length, false);
	}

	public static int readIntLittleEndian(byte[] b, int offset, int length) {
		return readIntBytes(b, offset, length, true);
	}

	public static int readIntLittleEndian(byte[] b) {
		return readIntBytes(b, 0, b.length, true);
	}

	/**
	 * Builds "&userid=U&time=T&k=H", where T is local epoch seconds adjusted by ServerTimeStore's
	 * time difference, and H is the MD5 of the user ID, T and a fixed suffix joined in that order.
	 */
	public static String buildSignedQuery() {
		StringBuffer query = new StringBuffer();
		String value;
		String userId = UserSession.getUserId();
		long time=System.currentTimeMillis()/1000L + ServerTimeStore.getTimeDiff();
		
		query.append("&userid=").append(userId);
		query.append("&time=").append(""+time);
		value = MD5Tool.md5(userId + time + "YOUR_SIGN_SALT");
		query.append("&k=").append(value);

		return query.toString();
	}


	// 最多读取 length % 5 个字节
	private static int readIntBytes(byte[] b, int offset, int length, boolean littleendian) {
		// length % 5 caps the read at four bytes; a length of 5 reads nothing and returns 0.
		// offset plus that count must not exceed b.length. For {0x01,0x02}, big-endian gives
		// 0x0102 = 258 and little-endian gives 0x0201 = 513.
		int ret = 0;
		length = offset + length % 5;
		int r, l;
		for (int i = offset; i < length; i++) {
			// l is the byte's shift in bytes. Little-endian puts the first byte lowest, big-endian
			// puts it highest.
			l = littleendian ? i - offset : length - i - 1;
			r = b[i];
			ret = (r & 0xff) << (l * 8) | ret;
		}
		return ret;
	}

	/**
	 * Splits a comment's quoted HTML into floors numbered from 1. Example: content `<span
	 * class="blue f12">A</span><pre>hi</pre></div><span></span>reply` gives floor 1 by "A" with
	 * "hi", taken from index 5 up to "</pre>", then floor 2 by the commenter with "reply". A null
	 * content leaves an empty list.
	 */
	public static CommentStruct parseComments(CommentStruct comm) {
		String content = comm.content;
		List<CommentFloor> cmf = new ArrayList<CommentFloor>();

		boolean goon = true;
		String regex = "";
		while (goon) {
			CommentFloor cf = new CommentFloor();
			if (content == null)
				goon = false;
			else
			{
				regex = "<span class=\"blue f12\">";
				int idx = content.indexOf(regex);
				// Each quoted block runs from the marker to the next "</div>". The user name is
				// the text before "</span>". The first floor is type -1 and its text is set only
				// when "</pre>" sits past index 6; later floors are type 2 with everything after
				// "</span>".
				if (idx > -1)
				{
					int useridx = 0;
					int idx_end = content.indexOf("</div>");

					if ((idx + regex.length()) < idx_end)
					{
						String subcontent = "";
						if (content.length() > idx + regex.length())

							subcontent = content.substring(idx + regex.length(), idx_end);

						useridx = subcontent.indexOf("</span>");
						if (cmf.size() == 0) {
							cf.setType(-1);
							String name = subcontent.substring(useridx + "</span>".length());
							idx = name.indexOf("</pre>");
							if (idx > -1) {
								if (idx > 6)
									cf.setContent(name.substring(5, idx));
							}
						} else {
							cf.setType(2);
							cf.setContent(subcontent.substring(useridx + "</span>".length()));
						}
						cf.setUserName(subcontent.substring(0, useridx));

						cf.setCommentId(comm.id);
						cf.setFloorNum(cmf.size() + 1);
						cmf.add(cf);
					}
					// Drops the consumed block so the next pass finds the following marker.
					if (content.length() >= idx_end + "</div>".length())
						content = content.substring(idx_end + "</div>".length());
					continue;
				}
				// With no quote markers left, "<span></span>" followed by text becomes the
				// commenter's own final floor of type 2. Otherwise a single type -1 floor holds
				// the whole original content. Every path here ends the loop.
				regex = "<span></span>";
				idx = content.indexOf(regex);
				if (idx > -1)
				{
					if (content.length() > (idx + regex.length())) {
						cf.setType(2);
						cf.setUserName(comm.username);
						cf.setCreateTime(comm.getCreat_at());
						cf.setContent(content.substring(idx + regex.length()));
						cf.setFloorNum(cmf.size() + 1);
						cf.setCommentId(comm.id);
						cmf.add(cf);

						goon = false;
						continue;
					}
					cf.setType(-1);
					cf.setUserName(comm.username);
					cf.setCreateTime(comm.getCreat_at());
					cf.setContent(comm.content);
					cf.setFloorNum(cmf.size() + 1);
					cf.setCommentId(comm.id);
					cmf.add(cf);

					goon = false;
					continue;
				} else
				{
					cf.setType(-1);
					cf.setUserName(comm.username);
					cf.setCreateTime(comm.getCreat_at());
					cf.setContent(comm.content);
					cf.setFloorNum(cmf.size() + 1);
					cf.setCommentId(comm.id);
					cmf.add(cf);

					goon = false;
				}
			}
		}
		comm.commentLists = cmf;
		return comm;
	}

	/**
	 * 重新组织一下网页,使之适配于当前Webview, 返回新的webViewHtml_1页面;
	 */
	public static String buildCommentHtml(CommentStruct comm, String webViewHtml2) {
		// Output is a div holding the author line, "username 于 time 发布", followed by
		// "<span></span>" and webViewHtml2. When content already contains "<span></span>", the
		// text before it goes ahead of the author line inside the div and the text after it
		// follows. comm.content must be non-null.
		StringBuilder backHtml = new StringBuilder();
		String content = comm.content;
		String subcontent = "";
		int idx = -1;
		String regex = "<span></span>";
		if ((idx = content.indexOf(regex)) > -1) {
			subcontent = content.substring(0, idx);
			String subcontent2 = content.substring(idx + regex.length());
			backHtml.append("<div class=\"content\">");
			backHtml.append(subcontent);
			backHtml.append("<span class=\"blue f12\">");
			backHtml.append(comm.username);
			backHtml.append(" 于  ");
			backHtml.append(comm.getCreat_at());
			backHtml.append("发布");
			backHtml.append("</span>");
			backHtml.append(subcontent2);
			backHtml.append("</div>");
			backHtml.append(regex);
			backHtml.append(webViewHtml2);
		} else {
			backHtml.append("<div class=\"content\">");
			backHtml.append("<span class=\"blue f12\">");
			backHtml.append(comm.username);
			backHtml.append(" 于  ");
			backHtml.append(comm.getCreat_at());
			backHtml.append("发布");
			backHtml.append("</span>");
			backHtml.append(content);
			backHtml.append("</div>");
			backHtml.append(regex);
			backHtml.append(webViewHtml2);
		}
		return backHtml.toString();
	}

	/**
	 * Reads build.prop from the system root directory and returns true if any of the three ro.*
	 * keys is present. An IOException, such as an unreadable file, returns false, and the stream
	 * is closed in finally on every path.
	 */
	public static boolean isMiui() {
		final String KEY_MIUI_VERSION_CODE = "ro.miui.ui.version.code";
		final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";
		final String KEY_MIUI_INTERNAL_STORAGE = "ro.miui.internal.storage";
		FileInputStream in = null;
		try {
			Properties properties = new Properties();
			in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
			properties.load(in);
			return properties.getProperty(KEY_MIUI_VERSION_CODE, null) != null
					|| properties.getProperty(KEY_MIUI_VERSION_NAME, null) != null
					|| properties.getProperty(KEY_MIUI_INTERNAL_STORAGE, null) != null;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException ignored) {
				}
			}
		}
	}
}
