/*
 * Binds leaderboard rows of rank, name and gold total. Ranks "1" to "3" get their own drawable
 * backgrounds with empty text, while other rows show their rank, or "我" when isSelf is "1". Rows
 * alternate between two selector backgrounds by position.
 */
package com.belvebex.zbmy.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.model.RankItemStruct;

import java.util.List;

/**
 * @Description 排行榜 适配器
 */
public class RankAdapter extends BaseAdapter {
	private List<RankItemStruct> rankItems;
	private Context context;

	public RankAdapter(List<RankItemStruct> rankItems, Context context) {
		this.rankItems = rankItems;
		this.context = context;
	}

	@Override
	public int getCount() {
		return rankItems.size();
	}

	@Override
	public Object getItem(int position) {
		return rankItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RankViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_item_phb, null);
			holder = new RankViewHolder();
			holder.rankView = (TextView) convertView.findViewById(R.id.mc_tv);
			holder.nameView = (TextView) convertView.findViewById(R.id.name_tv);
			holder.goldView = (TextView) convertView
					.findViewById(R.id.total_jb_tv);
			convertView.setTag(holder);
		} else {
			holder = (RankViewHolder) convertView.getTag();
		}
		// Even positions use lv_selector_os_phb and odd ones lv_selector_js_phb; for example,
		// position 4 gets lv_selector_os_phb.
		if (position % 2 == 0) {
			convertView.setBackgroundResource(R.drawable.lv_selector_os_phb);
		} else {
			convertView.setBackgroundResource(R.drawable.lv_selector_js_phb);
		}
		RankItemStruct struct = rankItems.get(position);
		// rank is compared as a string and must be non-null; ranks "1" to "3" each set a drawable
		// and clear the text so no number is drawn over it.
		if (struct.rank.equalsIgnoreCase("1")) {
			holder.rankView.setBackgroundResource(R.drawable.pm_j);
			holder.rankView.setText("");
		} else if (struct.rank.equalsIgnoreCase("2")) {
			holder.rankView.setBackgroundResource(R.drawable.pm_y);
			holder.rankView.setText("");
		} else if (struct.rank.equalsIgnoreCase("3")) {
			holder.rankView.setBackgroundResource(R.drawable.pm_t);
			holder.rankView.setText("");
		} else {
			// Colour 0 resets the background to transparent, clearing a drawable left by a
			// top-three row this view showed before. For example, rank "7" with isSelf "1" shows
			// "我", and with any other isSelf it shows "7".
			holder.rankView.setBackgroundColor(0);
			if ("1".equals(struct.isSelf)) {
				holder.rankView.setText("我");
			} else {
				holder.rankView.setText(struct.rank);
			}
		}
		holder.nameView.setText(struct.fu_name);
		holder.goldView.setText(struct.fum_gold_total);
		return convertView;
	}

	class RankViewHolder {
		TextView rankView;
		TextView nameView;
		TextView goldView;
	}

}
