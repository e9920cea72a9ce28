/*
 * Shows the home page's cached bottom list before a network load. The file named at construction
 * is read from listContentDir on a background thread. Then, on the UI thread, the text is parsed
 * with conListTask, rendered, the loading view hidden, and loadBtmConData2 started with the same
 * name.
 */
package com.belvebex.zbmy.main.view;

import android.os.AsyncTask;

import com.belvebex.zbmy.main.api.AppConstants;
import com.ocean.util.FileTool;

class HomeBottomDataLoadTask extends AsyncTask<Void, Void, String> {
    final String dataFileName;
    final XHomeViewNew homeView;

    HomeBottomDataLoadTask(XHomeViewNew xHomeViewNew, String str) {
        this.homeView = xHomeViewNew;
        this.dataFileName = str;
    }

    @Override // android.os.AsyncTask
    protected String doInBackground(Void... params) {
        return loadBottomData(params);
    }

    @Override // android.os.AsyncTask
    protected void onPostExecute(String str) {
        applyBottomData(str);
    }

    protected String loadBottomData(Void... params) {
        // The text read from the file is also kept in homeView.bottomData, as well as being
        // returned to onPostExecute.
        this.homeView.bottomData = FileTool.readFile(AppConstants.listContentDir + this.dataFileName);
        return this.homeView.bottomData;
    }

    protected void applyBottomData(String str) {
        super.onPostExecute(str);
        this.homeView.allBtmConList = this.homeView.conListTask.parseList(str);
        this.homeView.fillBtmConListData(this.homeView.allBtmConList);
        this.homeView.disLoading(this.homeView.loadingView);
        // The network load starts only after the cached list is on screen. It passes the same file
        // name and an empty string.
        this.homeView.loadBtmConData2(this.homeView.interestListTaskCallBack, this.dataFileName, "");
    }
}
