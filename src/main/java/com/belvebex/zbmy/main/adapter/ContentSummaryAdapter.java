/*
 * Shows content items as compact rows of keywords, a summary shortened by summarize and the update
 * time, reusing rows through a ViewHolder tag. Fields are read directly from ContentStruct, and no
 * images are loaded.
 */
package com.belvebex.zbmy.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.ocean.util.ObjTool;

import java.util.List;

public class ContentSummaryAdapter extends BaseAdapter {

    private List<ContentStruct> contents;
    private Context context;

    public ContentSummaryAdapter(List<ContentStruct> contents, Context context) {
        this.contents = contents;
        this.context = context;
    }

    @Override
    public int getCount() {
        return contents.size();
    }

    @Override
    public Object getItem(int position) {
        return contents.get(position);
    }

    @Override
    public long getItemId(int position) {
        // All rows report id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_conlist_gg,
                    null);
            holder = new ViewHolder();
            holder.typeText = (TextView) convertView.findViewById(R.id.type_tv);
            holder.summaryText = (TextView) convertView.findViewById(R.id.summary_tv);
            holder.updateTimeText = (TextView)convertView.findViewById(R.id.updatetime_tv);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        ContentStruct content = contents.get(position);
        holder.typeText.setText(content.keywords);
        // The summary is cut to 35 characters plus "..." when longer, and empty values become
        // null, which clears the view.
        holder.summaryText.setText(summarize(content.description));
        holder.updateTimeText.setText(content.updateTime);

        return convertView;
    }

    /**
     * Same rule as ContentListAdapter.summarize: a 50-character description returns its first 35
     * characters followed by "...", and values ObjTool.isNotNull rejects return null.
     */
    public static String summarize(String summary) {
        if(ObjTool.isNotNull(summary)) {
            if(summary.length() > 35) {
                summary = summary.substring(0, 35) + "...";
            }
        }else {
            summary = null;
        }
        return summary;
    }

    class ViewHolder {
        TextView typeText;
        TextView summaryText;
        TextView updateTimeText;
    }
}
