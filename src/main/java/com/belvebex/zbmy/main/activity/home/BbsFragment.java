/*
 * Hosts MainActivity's forum tab. onCreateView inflates the page and records the host and its
 * context. initViews then sets up the share button and a JavaScript WebView whose chrome events go
 * to both BbsChromeClient and BbsTitleChromeClient, and initData loads the forum, fetching auth
 * data first when someone is signed in. A picture for a post goes from openFilePicker through the
 * shared photo dialog to onActivityResult, which hands the file to the page and uploads it.
 */
package com.belvebex.zbmy.main.activity.home;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.activity.WebInnerOpenActivity;
import com.belvebex.zbmy.main.api.ApiConfig;
import com.belvebex.zbmy.main.task.AuthDataTask;
import com.belvebex.zbmy.main.task.WebImgUploadTask;
import com.belvebex.zbmy.main.util.WebChromeClientPair;
import com.belvebex.zbmy.main.util.share.UserSession;

import java.io.File;
import java.net.URLEncoder;

/**
 * 社区 tab: the forum's pages in a WebView, with the signed-in user's auth data, pictures for the
 * forum's posts uploaded from the gallery or the camera, and share.
 */
public class BbsFragment extends BaseFragment {
    WebView webView;
    String title = "社区";
    /**
     * Set to ApiConfig.bbsUrl by initData before anything loads.
     */
    String currentUrl;
    String pageTitle;
    String shareSummary;
    Dialog dialog;
    ValueCallback<Uri> uploadCallback;
    BbsChromeClient chromeClient;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frg_bbs, container, false);
        // The cast requires that this fragment be hosted by MainActivity.
        activity = (MainActivity) getActivity();
        context = getActivity();
        initViews(rootView);
        initData();
        return rootView;
    }

    @Override
    void initViews(View bodyView) {
        initHeadView(bodyView);
        header.headTitleTv.setText(title);
        header.headRightTv.setText("分享");
        header.headRightTv.setVisibility(View.VISIBLE);
        header.headRightTv.setOnClickListener(new BbsShareClickListener(this));
        webView = (WebView) bodyView.findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new BbsWebViewClient(this));
        chromeClient = new BbsChromeClient(this);
        webView.setWebChromeClient(new WebChromeClientPair(chromeClient, new BbsTitleChromeClient(this)));
    }

    @Override
    void initData() {
        currentUrl = ApiConfig.bbsUrl;
        // When signed in, loading waits for the AuthDataTask answer and nothing loads until then;
        // when signed out, the forum loads at once.
        if (UserSession.isLoggedIn()) {
            showLoading();
            new AuthDataTask(new BbsAuthCallBack(this)).execute(UserSession.getOpAuth());
        } else {
            webView.loadUrl(currentUrl);
        }
    }

    /** Back through the forum's pages, then as the main screen's back. */
    @Override
    void goBack() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.goBack();
        }
    }

    String buildAuthUrl(String url, String auth) {
        // For example, "forum" with auth "a b" gives "forum?auth_data=a+b", and "forum?page=1"
        // gives "forum?page=1&auth_data=a+b".
        return url + (url.contains("?") ? "&" : "?") + "auth_data=" + URLEncoder.encode(auth);
    }

    void openFilePicker() {
        // The upload callback is registered before the dialog opens, so a picked picture can be
        // returned to the page.
        chromeClient.setUploadCallback(new BbsUploadCallBack(this));
        dialog = WebInnerOpenActivity.photoDialog(context, new BbsImagePickClickListener(this));
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gives null on a cancelled result, an unknown request code, or a picture whose file
        // cannot be found.
        String path = WebInnerOpenActivity.pickedImage(context, requestCode, resultCode, data);
        if (uploadCallback != null) {
            // The page's file input gets null on a cancel, so it is not left waiting, and clearing
            // the field makes each request answered only once.
            uploadCallback.onReceiveValue(path == null ? null : Uri.fromFile(new File(path)));
            uploadCallback = null;
        }
        // The upload runs separately from the page callback and sends the user's op auth, the
        // forum upload address, the path and the file's name.
        if (path != null) {
            showLoading();
            new WebImgUploadTask(new BbsUploadCallBack2(this)).execute(UserSession.getOpAuth(),
                    ApiConfig.bbsUploadPicUrl, path, new File(path).getName());
        }
    }
}
