/*
 * Shows PlateStruct entries as grid cells. Each cell is a single icon, set straight from the
 * plate's iconResID drawable resource, so binding a cell takes one call.
 */
package com.belvebex.zbmy.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.model.PlateStruct;

import java.util.ArrayList;

public class PlateAdapter extends BaseAdapter {
    ArrayList<PlateStruct> plates;
    Context context;

    /**
     * Keeps a reference to the caller's list rather than a copy.
     */
    public PlateAdapter(Context context, ArrayList<PlateStruct> plates) {
        super();
        this.context = context;
        this.plates = plates;
    }

    /**
     * Leaves plates and context null. Both package-visible fields must be assigned before the
     * adapter is attached, because getCount and getView use them directly.
     */
    public PlateAdapter() {
        super();
    }

    @Override
    public int getCount() {
        return plates.size();
    }

    @Override
    public Object getItem(int position) {
        return plates.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(
                    R.layout.gv_item_plate, null);
            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.icon_iv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PlateStruct plate = plates.get(position);

        // iconResID must be a valid drawable resource id. It is set on every bind, so recycled
        // cells show the right icon.
        holder.icon.setImageResource(plate.iconResID);

        return convertView;
    }

    class ViewHolder {
        ImageView icon;
    }
}
