/*
 * Turns a pull on the interaction message list into a reload of that view, after pointing its fmid
 * at the first message held in allBtmConList.
 */
package com.belvebex.zbmy.main.view;

import android.widget.ListView;

import com.belvebex.zbmy.main.model.InteractionMessage;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class InteractionUserRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	final InteractionUserMessageView messageView;

	InteractionUserRefreshListener(InteractionUserMessageView messageView) {
		this.messageView = messageView;
	}

	/** A pull loads the messages before the first one shown. */
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// On an empty list fmid keeps whatever value it had before, and loadData still runs with
		// it.
		if (!messageView.allBtmConList.isEmpty()) {
			messageView.fmid = messageView.allBtmConList.get(0).getFm_id();
		}
		messageView.loadData();
	}
}
