package com.belvebex.zbmy.main.activity;

import android.view.Gravity;

import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.main.task.RecommendListTask;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowAnnouncemnet;

import java.util.ArrayList;

/**
 * The main screen's part that announces: it fetches the announcements not yet shown (the
 * recommended list less those AnnouncementStore holds) and shows them in the announcement popup.
 */
public class XDemoActivity extends BaseActivity {
	public String tag = getClass().getSimpleName();
	public PopupWindowAnnouncemnet announcePopup;

	public void loadAnnouncements() {
		new RecommendListTask(new AnnouncementCallBack(this)).execute();
	}

	void showAnnouncements(ArrayList<ContentStruct> announcements) {
		if (isFinishing()) {
			return;
		}
		announcePopup = new PopupWindowAnnouncemnet(this, announcements);
		announcePopup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
	}
}
