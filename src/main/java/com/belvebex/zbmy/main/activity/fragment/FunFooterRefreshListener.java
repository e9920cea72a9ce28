/*
 * Loads the next page when the list is pulled up: it advances the fragment's page counter before
 * refresh() requests that page, so a list on page 1 asks for page 2.
 */
package com.belvebex.zbmy.main.activity.fragment;

import com.ocean.view.PullToRefreshView;

class FunFooterRefreshListener implements PullToRefreshView.OnFooterRefreshListener {
    final FunFragment funFragment;

    FunFooterRefreshListener(FunFragment funFragment) {
        this.funFragment = funFragment;
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        funFragment.page++;
        funFragment.refresh();
    }
}
