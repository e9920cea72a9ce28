/*
 * On pull-down it resets the fragment to page 1 and fetches that page with loadMoreCallback, the
 * same path the handler uses.
 */
package com.belvebex.zbmy.main.activity.fragment;

import com.ocean.view.PullToRefreshView;

class FunHeaderRefreshListener implements PullToRefreshView.OnHeaderRefreshListener {
    final FunFragment funFragment;

    FunHeaderRefreshListener(FunFragment funFragment) {
        this.funFragment = funFragment;
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        funFragment.page = 1;
        funFragment.fetch(funFragment.loadMoreCallback);
    }
}
