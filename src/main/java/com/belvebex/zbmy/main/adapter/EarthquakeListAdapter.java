/*
 * Shows ContentStruct records as rows of title, description and a formatted time. The adapter owns
 * its list, which starts empty, grows through addItems and empties through clear; both call
 * notifyDataSetChanged so the ListView redraws. getView reuses rows through a ViewHolder tag and
 * runs each record's date through formatTime.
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EarthquakeListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Owned by the adapter. getItems returns this same list, so changes made through it do not
     * notify the ListView.
     */
    List<ContentStruct> items = new ArrayList<ContentStruct>();

    public EarthquakeListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so an id follows the row's place in the list rather than its
        // record.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.dizhen_list_item, null);
            holder = new ViewHolder();
            holder.titleTv = (TextView) convertView.findViewById(R.id.tv_title);
            holder.descriptionTv = (TextView) convertView.findViewById(R.id.tv_description);
            holder.timeTv = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ContentStruct cs = items.get(position);
        holder.titleTv.setText(cs.getTitle());
        holder.descriptionTv.setText(cs.getDescription());
        holder.timeTv.setText(formatTime(cs.getDate()));
        return convertView;
    }
    /**
     * Reads str as seconds since the epoch, multiplies by 1000 to get milliseconds for Date, and
     * formats the result in the device's default time zone. Any failure, such as "abc" or null
     * throwing NumberFormatException, prints the stack trace and returns str unchanged.
     */
    public String formatTime(String str){
        Long l = 0l;
        try {
            l = Long.valueOf(str);
            Date date = new Date(l * 1000);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            str = sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * A null list is ignored without notifying. Otherwise the new records are appended after the
     * existing ones, keeping their order.
     */
    public void addItems(List<ContentStruct> list) {
        if (list != null) {
            items.addAll(list);
            notifyDataSetChanged();
        }
    }

    public List<ContentStruct> getItems() {
        return items;
    }

    class ViewHolder {
        TextView titleTv;
        TextView descriptionTv;
        TextView timeTv;
    }

}
