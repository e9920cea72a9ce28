/*
 * Adapts ContentStruct items to rows that show a thumbnail, a play button, a title and a publish
 * time. Thumbnails load through the application's shared image loader. Each play button carries
 * its row position as a tag, and the shared ContentClickListener uses that tag to look up the item
 * in contents. Times are stored as strings of epoch seconds and formatted with one lazily created
 * SimpleDateFormat.
 */
package com.belvebex.zbmy.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.ocean.util.ObjTool;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 内容列表适配器
 */
public class ContentAdapter2 extends BaseAdapter {
	private SimpleDateFormat dateFormat;
	/**
	 * One listener serves every row. It finds the row's item from the play button's tag rather
	 * than from state it holds itself.
	 */
	View.OnClickListener clickListener = new ContentClickListener(this);
	Context context;
	List<ContentStruct> contents;
	
	public ContentAdapter2(Context context, List<ContentStruct> contents) {
		this.context = context;
		this.contents = contents;
	}
	
	@Override
	public int getCount() {
		// Both branches give the list size, so an empty list gives 0.
		return this.contents.size() == 0 ? 0 : this.contents.size();
	}

	@Override
	public Object getItem(int position) {
		// getItem always returns null, so code that needs an item reads contents directly, as
		// ContentClickListener does.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ContentHolder holder = null;
		
		if (convertView == null) {
			convertView = View.inflate(context,R.layout.fun_item, null);	
			holder = new ContentHolder();
			
			holder.thumbView = (ImageView) convertView.findViewById(R.id.iv_thumb);
			holder.playView = (ImageView) convertView.findViewById(R.id.iv_play);
			holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
			holder.timeView = (TextView) convertView.findViewById(R.id.tv_inputtime);
			holder.bgAlphaView = (ImageView) convertView.findViewById(R.id.bg_alpha);
			convertView.setTag(holder);
		} else {
			holder = (ContentHolder) convertView.getTag();
		}
		
		ContentStruct content = this.contents.get(position);
		
		CustomApplication.instance.getImageLoader().displayImage(content.thumb,holder.thumbView, CustomApplication.defaultImageOptions, CustomApplication.imageLoadingListener);
		holder.bgAlphaView.setAlpha(0.7f); // 半透明
		holder.playView.setOnClickListener(this.clickListener);
		// The tag is reset on every bind, so a recycled play button reports its current position
		// rather than an old one.
		holder.playView.setTag(Integer.valueOf(position));
		holder.titleView.setText(content.getTitle());
		String inputtime = content.getInputtime();
		// An empty or missing time shows as blank. A non-numeric string would make parseLong
		// throw.
		if (ObjTool.isNotNull(inputtime)) {
			holder.timeView.setText(this.formatTime(Long
					.parseLong(inputtime)));
		} else {
			holder.timeView.setText("");
		}
		
		return convertView;
	}

	private String formatTime(long time) {
		// The formatter is built on first use and reused for every later row.
		if (this.dateFormat == null) {
			this.dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		}

		// The input is in seconds and Date expects milliseconds: "1500000000" becomes
		// 1500000000000. The arithmetic is done in long, so it does not overflow.
		Date date = new Date(time * 1000);
		return this.dateFormat.format(date);
	}
	
	class ContentHolder {
		public ImageView thumbView;
		public ImageView bgAlphaView;
		public ImageView playView;
		public TextView titleView;
		public TextView timeView;
	}
}
