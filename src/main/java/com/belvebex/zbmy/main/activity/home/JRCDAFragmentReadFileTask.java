package com.belvebex.zbmy.main.activity.home;

import android.os.AsyncTask;

import com.belvebex.zbmy.main.api.AppConstants;
import com.ocean.util.FileTool;
import com.ocean.util.ObjTool;

class JRCDAFragmentReadFileTask extends AsyncTask<Void, Void, String> {
    final JRCDAFragment fragment;

    JRCDAFragmentReadFileTask(JRCDAFragment paramJRCDAFragment) {
        this.fragment = paramJRCDAFragment;
    }

    protected String doInBackground(Void[] paramArrayOfVoid) {
        return readContent(paramArrayOfVoid);
    }

    protected void onPostExecute(String paramString) {
        showContent(paramString);
    }

    protected String readContent(Void[] paramArrayOfVoid) {
        // Runs off the main thread. The text is also stored in fragment.content, which
        // JRCDAFragmentDownloadCallBack checks before redisplaying.
        this.fragment.content = FileTool.readFile(AppConstants.mainColumnDir + this.fragment.fileName);
        return this.fragment.content;
    }

    protected void showContent(String paramString) {
        super.onPostExecute(paramString);
        // When nothing is read from the cache, the screen is left untouched here.
        if (ObjTool.isNotNull(paramString)) {
            this.fragment.displayContent(paramString);
        }
    }
}
