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

    LeftFragmentMenuLoadTask(LeftFragment paramLeftFragment, View paramView) {
        this.fragment = paramLeftFragment;
        this.view = paramView;
    }

    protected String doInBackground(Void[] paramArrayOfVoid) {
        return readMenuText(paramArrayOfVoid);
    }

    protected void onPostExecute(String paramString) {
        setupMenuList(paramString);
    }

    protected String readMenuText(Void[] paramArrayOfVoid) {
        // Runs in the background. The text is also kept on fragment.menuText.
        this.fragment.menuText = FileTool.readFile(AppConstants.listContentDir + "meuns");
        return this.fragment.menuText;
    }

    protected void setupMenuList(String paramString) {
        super.onPostExecute(paramString);
        if (ObjTool.isNotNull(paramString))
            this.fragment.menuList = new LeftMenuTask().parseLeftMenus(paramString);
        // Falls back to an empty list so the adapter is always built, even when nothing was read
        // or no menus were parsed.
        if (!ObjTool.isNotNull(this.fragment.menuList))
            this.fragment.menuList = new ArrayList();
        // The view lookup and adapter setup run in onPostExecute, which is on the main thread.
        this.fragment.listView = ((ListView) this.view.findViewById(R.id.listview));
        this.fragment.menuAdapter = new LeftMenuAdapter(this.fragment.menuList, this.fragment.context);
        this.fragment.listView.setAdapter(this.fragment.menuAdapter);
        // The fragment itself handles menu item clicks.
        this.fragment.listView.setOnItemClickListener(this.fragment);
    }
}
