/*
 * Fills grid cells with commodity data: image, title, fa_gold amount, a stock label and fa_way.
 * Cells are reused through a ViewHolder tag. The price layout is hidden once, at inflation, and no
 * bind shows it again. Stock reads as a fixed ample-stock text with one icon at 100 or more,
 * otherwise as the count with a piece suffix and a different icon.
 */
package com.belvebex.zbmy.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.model.Commodity;

import java.util.List;

public class CommodityGridAdapter extends BaseAdapter {
    private List<Commodity> commodities;
    private Context context;

    public CommodityGridAdapter(List<Commodity> commodities, Context context) {
        this.commodities = commodities;
        this.context = context;
    }

    @Override
    public int getCount() {
        return commodities.size();
    }

    @Override
    public Object getItem(int position) {
        return commodities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // All cells report id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.commodity_item, null);
            holder = new ViewHolder();
            holder.commodityImage = (ImageView) convertView.findViewById(R.id.commodity_image);
            holder.countImage = (ImageView) convertView.findViewById(R.id.commodity_count_image);
            holder.commodityTitle = (TextView) convertView.findViewById(R.id.commodity_title);
            holder.orangeText = (TextView) convertView.findViewById(R.id.commodity_orange);
            holder.countText = (TextView) convertView.findViewById(R.id.commodity_count);
            holder.wayText = (TextView) convertView.findViewById(R.id.commodity_way);
            holder.priceLayout = (LinearLayout) convertView.findViewById(R.id.linearLayout_price);
            // Done only when a cell is created; because no bind changes it, every cell, recycled
            // or new, keeps the price layout hidden.
            holder.priceLayout.setVisibility(View.GONE);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        Commodity commodity = commodities.get(position);
        CustomApplication.instance.getImageLoader().displayImage(commodity.fa_pic_small, holder.commodityImage, CustomApplication.awardImageOptions, CustomApplication.imageLoadingListener);
        holder.commodityTitle.setText(commodity.fa_title);
        // Appending "" turns the number into text; a bare int passed to setText would be read as a
        // string resource id.
        holder.orangeText.setText(commodity.fa_gold + "");
        // For example, fa_store 100 shows the ample-stock text and icon02, while 99 shows "99件"
        // and icon03.
        if(commodity.fa_store >= 100) {
            holder.countText.setText("奖品充足");
            holder.countImage.setImageResource(R.drawable.chengzhanggui_icon02);
        }else {
            holder.countText.setText(commodity.fa_store   + "件");
            holder.countImage.setImageResource(R.drawable.chengzhanggui_icon03);
        }
        holder.wayText.setText(commodity.fa_way );
        return convertView;
    }
    class ViewHolder {
        ImageView commodityImage,countImage;
        TextView commodityTitle,orangeText,countText,wayText;
        LinearLayout priceLayout;
    }
}
