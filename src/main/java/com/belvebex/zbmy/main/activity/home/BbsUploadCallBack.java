/*
 * Value callback that receives a picked file's URI and only shows it in a short toast prefixed
 * "uri==".
 */
package com.belvebex.zbmy.main.activity.home;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.widget.Toast;

class BbsUploadCallBack implements ValueCallback {
    BbsUploadCallBack(BbsFragment fragmenet){this.fragment=fragmenet;}
    final BbsFragment fragment;

    @Override
    public void onReceiveValue(Object uri) {
        // The raw value is cast to Uri, so a value of any other type throws ClassCastException
        // here.
        showUri((Uri) uri);
    }

    public void showUri(Uri uri) {
        Toast.makeText(fragment.context, "uri==" + uri, Toast.LENGTH_SHORT).show();
    }
}
