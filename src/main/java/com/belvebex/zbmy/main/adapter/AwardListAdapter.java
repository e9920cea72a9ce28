/*
 * Backs a list of awards. Each row is inflated once, and its child views are cached in a
 * ViewHolder kept as the row's tag; every getView call then refills title, source, thumbnail and
 * deadline from the AwardStruct at that position. The get button carries its AwardStruct as a tag
 * and an AwardClickListener, which reads the tag back and opens the award screen through this
 * adapter's context. Awards that isCanGet rejects hide the button and show a fixed expired text in
 * place of a deadline.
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
import com.belvebex.zbmy.main.model.AwardStruct;
import com.ocean.util.ObjTool;

import java.util.List;

public class AwardListAdapter extends BaseAdapter {
    private List<AwardStruct> awards;
    /**
     * Package-private so AwardClickListener can reach it to start the award activity.
     */
    Context context;
    public AwardListAdapter(List<AwardStruct> awards, Context context) {
        this.awards = awards;
        this.context = context;
    }
    @Override
    public int getCount() {
        return awards.size();
    }
    @Override
    public Object getItem(int position) {
        return awards.get(position);
    }
    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so item ids cannot tell rows apart.
        return 0;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating against the parent with attachToRoot false applies the row XML's root
            // layout params without adding the row to the list itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_award_undone_conlist,parent, false);
            holder = new ViewHolder();
            holder.titleText = (TextView) convertView.findViewById(R.id.title_tv);
            holder.sourceText = (TextView)convertView.findViewById(R.id.source_tv);
            holder.getButton = (TextView) convertView.findViewById(R.id.get_tv);
            holder.deadlineText = (TextView) convertView.findViewById(R.id.deadline_tv);
            holder.leftDateText = (TextView) convertView.findViewById(R.id.jzrq_left_tv);
            holder.thumbImage = (ImageView) convertView.findViewById(R.id.thumb_iv);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        AwardStruct award = awards.get(position);
        holder.titleText.setText(award.fa_title);
        holder.sourceText.setText(award.frig_way_info);
        // The tag is reset on every bind because a recycled row still carries the previous award;
        // a new listener object is created on each bind.
        holder.getButton.setTag(award);
        holder.getButton.setOnClickListener(new AwardClickListener(this));
        CustomApplication.instance.getImageLoader().displayImage(award.fa_pic_small, holder.thumbImage , CustomApplication.awardImageOptions, CustomApplication.imageLoadingListener);
        // Every branch writes the button visibility, the left-date label visibility and the
        // deadline text, so a recycled row never keeps the state of its earlier award.
        if(award.isCanGet()) {
            holder.getButton.setVisibility(View.VISIBLE);
            // With a deadline, the label is shown and the text set; without one, both are cleared.
            if(ObjTool.isNotNull(award.frig_end_info)) {
                holder.leftDateText.setVisibility(View.VISIBLE);
                holder.deadlineText.setText(award.frig_end_info);
            }else {
                holder.leftDateText.setVisibility(View.GONE);
                holder.deadlineText.setText("");
            }
        }else {
            holder.getButton.setVisibility(View.GONE);
            holder.leftDateText.setVisibility(View.GONE);
            holder.deadlineText.setText("已过期");
        }

        return convertView;
    }

    class ViewHolder {
        TextView titleText;
        TextView sourceText;
        TextView getButton;
        TextView deadlineText;
        TextView leftDateText;
        ImageView thumbImage;
    }
}
