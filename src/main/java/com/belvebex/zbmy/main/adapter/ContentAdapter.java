/*
 * Lists ContentStruct items as rows showing a title and a thumbnail. The thumbnail is loaded from
 * getThumb_mob() through the ImageLoader singleton with the application's thumbnail options. The
 * row layout's replay icon and current-play texts are not used here: they are hidden when a row is
 * inflated.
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
import com.belvebex.zbmy.main.model.ContentStruct;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class ContentAdapter extends BaseAdapter {
    private ArrayList<ContentStruct> contents;
    private Context context;
    private String keyword = "";

    public ContentAdapter(ArrayList<ContentStruct> contents, Context context,
                          String keyword) {
        this.contents = contents;
        this.context = context;
        this.keyword = keyword;
    }

    @Override
    public int getCount() {
        return contents.size();
    }

    @Override
    public Object getItem(int position) {
        return contents.get(position);
    }

    /**
     * Every row reports id 0; nothing here tells rows apart by id.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Views are found once per inflation and cached in the tag. Recycled rows skip both the
        // lookups and the hiding, which stays in effect because no code here shows those views
        // again.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(
                    R.layout.list_item_channellistnew, null);
            holder = new ViewHolder();
            holder.titleText = (TextView) convertView
                    .findViewById(R.id.title_tv);
            holder.huikan = (ImageView) convertView.findViewById(R.id.huikan);
            holder.huikan.setVisibility(View.GONE);
            holder.curPlayTitle = (TextView) convertView
                    .findViewById(R.id.cur_play_tit_tv);
            holder.curPlayTitle.setVisibility(View.GONE);
            holder.curPlayText = (TextView) convertView
                    .findViewById(R.id.cur_play_tv);
            holder.curPlayText.setVisibility(View.GONE);
            holder.thumb = (ImageView) convertView.findViewById(R.id.thumb_iv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            // Drops any click listener left on the replay icon of a recycled row.
            holder.huikan.setOnClickListener(null);
        }
        ContentStruct content = contents.get(position);
        holder.titleText.setText(content.title);
        // Runs on each bind, so the thumbnail follows the row's current item rather than the one
        // it showed before it was recycled.
        ImageLoader.getInstance().displayImage(content.getThumb_mob(),
                holder.thumb, CustomApplication.thumbImageOptions);

        return convertView;
    }

    class ViewHolder {
        ImageView huikan;
        TextView titleText;
        TextView curPlayTitle;
        TextView curPlayText;
        public ImageView thumb;
    }
}
