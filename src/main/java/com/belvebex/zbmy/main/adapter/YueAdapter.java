/*
 * Lists YueStruct entries as rows of program name, category name and a labelled broadcast time,
 * with two gray backgrounds alternating by position.
 */
package com.belvebex.zbmy.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.model.YueStruct;

import java.util.List;

public class YueAdapter extends BaseAdapter {
    private List<YueStruct> yues;
    private Context context;

    public YueAdapter(List<YueStruct> yues, Context context){

        this.yues=yues;
        this.context=context;
    }

    @Override
    public int getCount() {
        return yues.size();
    }

    @Override
    public Object getItem(int position) {
        return yues.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // View lookups happen once per inflation and are cached in the tag. Every field is
        // reassigned on each bind, so recycled rows never show stale text.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(
                    R.layout.list_item_yue, null);
            holder = new ViewHolder();
            holder.nameText = (TextView) convertView.findViewById(R.id.pdname_tv);
            holder.timeText = (TextView) convertView.findViewById(R.id.time_tv);
            holder.categoryText = (TextView)convertView.findViewById(R.id.cat_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Even positions get 230,230,230 and odd ones the darker 217,217,217; for example row 3 is
        // odd and uses 217.
        if (position % 2 == 0) {
            convertView.setBackgroundColor(Color.rgb(230, 230, 230));
        } else {
            convertView.setBackgroundColor(Color.rgb(217, 217, 217));
        }
        YueStruct yue = yues.get(position);
        holder.nameText.setText(yue.pdName);
        holder.categoryText.setText(yue.catName);
        // yue.time is appended as is after a fixed label prefix, with no formatting in this
        // adapter.
        holder.timeText.setText("播出时间:"+yue.time);
        return convertView;
    }

    class ViewHolder{
        TextView nameText,timeText,categoryText;
    }
}
