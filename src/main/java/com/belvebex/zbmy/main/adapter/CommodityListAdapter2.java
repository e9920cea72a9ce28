/*
 * Renders commodities from the same commodity_item layout as CommodityGridAdapter, binding image,
 * title, fa_gold, stock label and fa_way the same way. It never looks up or hides the price
 * layout, so that layout keeps whatever visibility the XML gives it. Rows are reused through a
 * ViewHolder tag.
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

public class CommodityListAdapter2 extends BaseAdapter {

    private List<Commodity> commodities;
    private Context context;
    public CommodityListAdapter2(List<Commodity> commodities, Context context) {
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
        // All rows report id 0.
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
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        Commodity commodity = commodities.get(position);
        CustomApplication.instance.getImageLoader().displayImage(commodity.fa_pic_small, holder.commodityImage, CustomApplication.awardImageOptions, CustomApplication.imageLoadingListener);
        holder.commodityTitle.setText(commodity.fa_title);
        // Concatenating "" makes the gold value text; setText with a bare int would look it up as
        // a resource id.
        holder.orangeText.setText(commodity.fa_gold + "");
        // The threshold is inclusive: a store of 100 gets the ample text and icon02, and 12 gets
        // "12件" with icon03.
        if(commodity.fa_store >= 100) {
            holder.countText.setText("奖品充足");
            holder.countImage.setImageResource(R.drawable.chengzhanggui_icon02);
        }else {
            holder.countText.setText(commodity.fa_store   + "件");
            holder.countImage.setImageResource(R.drawable.chengzhanggui_icon03);
        }
        // fa_way is passed through unchanged.
        holder.wayText.setText(commodity.fa_way );
        return convertView;
    }
    class ViewHolder {
        ImageView commodityImage,countImage;
        TextView commodityTitle,orangeText,countText,wayText;
    }
}
