/*
 * Handles clicks on the bar code result screen: the back button closes the activity, and the go
 * button opens the scanned result URL either as an in-app web page or in the external browser,
 * depending on its domain.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.util.json.AppNavigator;
import com.belvebex.zbmy.main.util.share.UserSession;
import com.ocean.util.ObjTool;
import com.ocean.util.StringTool;

class BarCodeClickListener implements View.OnClickListener {
    final BarCodeActivity activity;

    BarCodeClickListener(BarCodeActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.headLeft:
                activity.finish();
                break;
            case R.id.go_tv:
                String webUrl = activity.resultUrl;
                String domainName = StringTool.getDomainName(webUrl);
                // When no domain can be read from the URL, it opens in-app with an empty auth
                // value.
                if (!ObjTool.isNotNull(domainName)) {
                    AppNavigator.openWebPage(activity.activityContext, webUrl, "", "");
                } else if (isTrustedDomain(domainName)) {
                    // A matching domain gets the session auth value as the last argument only for
                    // a logged-in user; otherwise an empty string is passed.
                    if (UserSession.isLoggedIn()) {
                        AppNavigator.openWebPage(activity.activityContext, webUrl, "", UserSession.getOpAuth());
                    } else {
                        AppNavigator.openWebPage(activity.activityContext, webUrl, "", "");
                    }

                } else {
                    AppNavigator.openUrlInBrowser(activity.activityContext, webUrl);
                }
                break;
        }
    }

    /**
     * Splits the lower-cased domain on dots and compares the second-to-last label with the fixed
     * label below; for a.b.c the label b is compared, and a one-label domain returns false.
     */
    private static boolean isTrustedDomain(String domainName) {
        String[] labels = domainName.toLowerCase().split("\\.");
        return labels.length >= 2 && "cditv".equals(labels[labels.length - 2]);
    }
}
