/*
 * Click listener held by the forum fragment that switches on the clicked view's id; no case is
 * listed, so a click changes nothing.
 */
package com.belvebex.zbmy.main.activity.home;

import android.view.View;

class BbsClickListener implements View.OnClickListener {
    BbsClickListener(BbsFragment fragment) {
        this.fragment = fragment;
    }

    final BbsFragment fragment;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }
}
