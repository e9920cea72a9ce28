/*
 * List adapter for Commodity items. Each row from x_photo_layout_tiem shows the title, the gold
 * value followed by a fixed suffix, and the first picture, loaded through the image loader held by
 * CustomApplication.instance. Rows are reused through a holder kept as the view tag.
 */
package com.belvebex.zbmy.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.model.Commodity;

import java.util.List;

public class CommodityListAdapter extends BaseAdapter {

	private List<Commodity> commodities;
	private Context context;

	public CommodityListAdapter(List<Commodity> commodities, Context context) {
		this.commodities = commodities;
		this.context = context;
	}

	@Override
	public int getCount() {
		return commodities.size();
	}

	@Override
	public Object getItem(int arg0) {
		return commodities.get(arg0);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommodityViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.x_photo_layout_tiem, null);
			holder = new CommodityViewHolder();
			holder.thumbView = (ImageView) convertView
					.findViewById(R.id.right_recommend_image);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.letf_textView_title);
			holder.goldView = (TextView) convertView
					.findViewById(R.id.right_textView_gold);
			convertView.setTag(holder);
		} else {
			holder = (CommodityViewHolder) convertView.getTag();
		}
		Commodity item = commodities.get(position);
		// Only the first entry of fapics is shown, and a null or empty array leaves the image
		// blank.
		if (item.getFapics() != null && item.getFapics().length > 0) {
			CustomApplication.instance.getImageLoader().displayImage(item.getFapics()[0],
					holder.thumbView, CustomApplication.defaultImageOptions, CustomApplication.imageLoadingListener);
		} else {
			// Cancelling the pending display task keeps a load started for this recycled row's
			// previous item from landing here later. Clearing the drawable removes the old
			// picture.
			CustomApplication.instance.getImageLoader().cancelDisplayTask(holder.thumbView);
			holder.thumbView.setImageDrawable(null);
		}
		holder.titleView.setText(item.fa_title);
		// fa_gold is concatenated with a fixed text suffix, so a null value would show as "null"
		// followed by the suffix.
		holder.goldView.setText(item.fa_gold + "小绵羊");
		return convertView;
	}

	class CommodityViewHolder {
		ImageView thumbView;
		TextView titleView;
		TextView goldView;
	}
}
