/*
 * Loads the home page's cached bottom list and top gallery from two files under listContentDir on
 * a background thread. On the UI thread it parses both, renders them, and hides the loading view.
 * It then starts a network load from page 1 using btmListCallBack.
 */
package com.belvebex.zbmy.main.view;

import android.os.AsyncTask;

import com.belvebex.zbmy.main.api.AppConstants;
import com.ocean.util.FileTool;

class HomeDataLoadTask extends AsyncTask<Void, Void, String> {
    final String bottomFileName;
    final XHomeViewNew homeView;
    final String topFileName;

    HomeDataLoadTask(XHomeViewNew homeView, String bottomFileName, String topFileName) {
        this.homeView = homeView;
        this.bottomFileName = bottomFileName;
        this.topFileName = topFileName;
    }

    @Override // android.os.AsyncTask
    protected String doInBackground(Void... params) {
        return loadBottomAndTopData(params);
    }

    @Override // android.os.AsyncTask
    protected void onPostExecute(String bottomFileName) {
        applyLoadedData(bottomFileName);
    }

    protected String loadBottomAndTopData(Void... params) {
        this.homeView.bottomData = FileTool.readFile(AppConstants.listContentDir + this.bottomFileName);
        // Only the bottom text is returned, so topData must be stored on the view here for
        // applyLoadedData to parse it later.
        this.homeView.topData = FileTool.readFile(AppConstants.listContentDir + this.topFileName);
        return this.homeView.bottomData;
    }

    protected void applyLoadedData(String bottomFileName) {
        super.onPostExecute(bottomFileName);
        this.homeView.allGalleryList = this.homeView.conListTask.parseList(this.homeView.topData);
        this.homeView.allBtmConList = this.homeView.conListTask.parseList(bottomFileName);
        this.homeView.fillBtmConListData(this.homeView.allBtmConList);
        this.homeView.fillGalleryData(this.homeView.allGalleryList);
        this.homeView.disLoading(this.homeView.loadingView);
        // currPage is reset to 1 before the network load, so paging starts again from the first
        // page.
        this.homeView.currPage = 1;
        this.homeView.loadOrFreshDataFromNet(this.homeView.btmListCallBack);
    }
}
