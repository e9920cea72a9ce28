/*
 * Builds the side menu list. In the background, the saved menu text is read from listContentDir
 * and kept on the fragment. Then, on the UI thread, the text is parsed into menu items and bound
 * to the layout's list view through LeftMenuAdapter, with the fragment set to receive item clicks.
 * The view passed in is the layout that holds that list.
 */
package com.belvebex.zbmy.main.activity.home;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ListView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.adapter.LeftMenuAdapter;
import com.belvebex.zbmy.main.api.AppConstants;
import com.belvebex.zbmy.main.task.LeftMenuTask;
import com.ocean.util.FileTool;
import com.ocean.util.ObjTool;

import java.util.ArrayList;

class LeftFragmentMenuLoadTask extends AsyncTask<Void, Void, String> {
    final LeftFragment fragment;
    final View view;

    LeftFragmentMenuLoadTask(LeftFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    protected String doInBackground(Void[] params) {
        return readMenuText(params);
    }

    protected void onPostExecute(String menuText) {
        setupMenuList(menuText);
    }

    protected String readMenuText(Void[] params) {
        this.fragment.menuText = FileTool.readFile(AppConstants.listContentDir + "meuns");
        return this.fragment.menuText;
    }

    protected void setupMenuList(String menuText) {
        super.onPostExecute(menuText);
        if (ObjTool.isNotNull(menuText))
            this.fragment.menuList = new LeftMenuTask().parseLeftMenus(menuText);
        // Falls back to an empty list when there is no text or parsing yields nothing, so the
        // adapter is always given a list and the menu appears empty rather than missing.
        if (!ObjTool.isNotNull(this.fragment.menuList))
            this.fragment.menuList = new ArrayList();
        this.fragment.listView = ((ListView) this.view.findViewById(R.id.listview));
        this.fragment.menuAdapter = new LeftMenuAdapter(this.fragment.menuList, this.fragment.context);
        this.fragment.listView.setAdapter(this.fragment.menuAdapter);
        // The fragment itself is registered as the item-click listener.
        this.fragment.listView.setOnItemClickListener(this.fragment);
    }
}
