/*
 * Reads the fragment's cached column file off the main thread and stores the text in
 * fragment.content. It then displays that text on the UI thread if any was found.
 */
package com.belvebex.zbmy.main.activity.home;

import android.os.AsyncTask;

import com.belvebex.zbmy.main.api.AppConstants;
import com.ocean.util.FileTool;
import com.ocean.util.ObjTool;

class JRCDAFragmentReadFileTask extends AsyncTask<Void, Void, String> {
    final JRCDAFragment fragment;

    JRCDAFragmentReadFileTask(JRCDAFragment fragment) {
        this.fragment = fragment;
    }

    protected String doInBackground(Void[] params) {
        return readContent(params);
    }

    protected void onPostExecute(String content) {
        showContent(content);
    }

    protected String readContent(Void[] params) {
        // Setting content here lets JRCDAFragmentDownloadCallBack see that a cached copy exists
        // and skip displaying the downloaded file a second time.
        this.fragment.content = FileTool.readFile(AppConstants.mainColumnDir + this.fragment.fileName);
        return this.fragment.content;
    }

    protected void showContent(String content) {
        super.onPostExecute(content);
        if (ObjTool.isNotNull(content)) {
            this.fragment.displayContent(content);
        }
    }
}
