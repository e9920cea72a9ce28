/*
 * Opens the content behind a tapped home list row via AppNavigator. It looks the row up by
 * position in allBtmConList and passes two fixed label strings along with it.
 */
package com.belvebex.zbmy.main.view;

import android.view.View;
import android.widget.AdapterView;

import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.main.util.json.AppNavigator;

class HomeItemClickListener implements AdapterView.OnItemClickListener {
    final XHomeViewNew homeView;

    HomeItemClickListener(XHomeViewNew xhvn) {
        this.homeView = xhvn;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        ContentStruct contentStruct = this.homeView.allBtmConList.get(i);
        AppNavigator.onContentClick(this.homeView.context, contentStruct, "眼界_要闻", "列表");
    }
}
