/*
 * Renders content items in one of two shapes chosen by content type. Type "3" shows a strip of up
 * to three pictures under an image title; every other type shows a text block with title,
 * shortened summary, update time, source, type badges and an optional thumbnail. Both shapes live
 * in one inflated row, and each bind switches their visibility, so a recycled row can change
 * shape. Badges are chosen in priority order: the topic flag first, then content type and switch
 * type decide which of three badge slots show which icon.
 */
package com.belvebex.zbmy.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.main.util.ColumnLayoutTool;
import com.ocean.util.ObjTool;
import com.ocean.util.PhoneUtil;

import java.util.List;

public class ContentListAdapter extends BaseAdapter {
    private List<ContentStruct> contents;
    private Context context;

    public ContentListAdapter(List<ContentStruct> contents, Context context) {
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

        ContentStruct content = contents.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_conlist,
                    null);
            holder = new ViewHolder();
            holder.titleText = (TextView) convertView.findViewById(R.id.title_tv);
            holder.summaryText = (TextView) convertView.findViewById(R.id.summary_tv);
            holder.updateTimeText = (TextView)convertView.findViewById(R.id.updatetime_tv);
            holder.typeImage = (ImageView) convertView.findViewById(R.id.type);
            holder.typeImage2 = (ImageView)convertView.findViewById(R.id.type2);
            holder.typeImage3 = (ImageView)convertView.findViewById(R.id.type3);
            holder.thumbImage = (ImageView)convertView.findViewById(R.id.thumb_iv);
            holder.sourceText = (TextView) convertView.findViewById(R.id.tv_source);
            holder.imageView0 = (ImageView)convertView.findViewById(R.id.imageView0);
            holder.imageView1 = (ImageView)convertView.findViewById(R.id.imageView1);
            holder.imageView2 = (ImageView)convertView.findViewById(R.id.imageView2);
            // Cell size comes from the screen width less dp30, split three ways for width and four
            // for height. For example, a 1080 px screen with dp30 at 90 px gives (1080-90)/3 = 330
            // px wide and 990/4 = 247 px high, since integer division drops the .5.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((PhoneUtil.getDMWidth(context) - context.getResources().getDimensionPixelOffset(R.dimen.dp30) )/ 3,(PhoneUtil.getDMWidth(context) - context.getResources().getDimensionPixelOffset(R.dimen.dp30) )/ 4);
            // The third picture gets its own copy before the margin is set, so it has no right
            // gap.
            holder.imageView2.setLayoutParams(new LinearLayout.LayoutParams(params.width, params.height));
            // The first two pictures share this params object, each getting a dp5 right margin
            // that separates them from the next picture.
            params.setMargins(0, 0, context.getResources().getDimensionPixelOffset(R.dimen.dp5),0);
            holder.imageView0.setLayoutParams(params);
            holder.imageView1.setLayoutParams(params);
            holder.imageTitleText = (TextView)convertView.findViewById(R.id.image_title_tv);
            holder.imageLayout = (LinearLayout) convertView.findViewById(R.id.image_linearLayout);
            holder.textLayout = (RelativeLayout) convertView.findViewById(R.id.text_relativeLyout);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Image-strip shape: the text block is hidden and only the title and pictures are bound.
        if(content.getContenttype().equals("3")){
            holder.textLayout.setVisibility(View.GONE);
            holder.imageLayout.setVisibility(View.VISIBLE);
            holder.imageTitleText.setText(content.getTitle());
            if (ObjTool.isNotNull(content.pictureurls)){
                // With more than three URLs, only the first three are shown.
                if(content.pictureurls.size() >= 3){
                    CustomApplication.instance.getImageLoader().displayImage(content.pictureurls.get(0).url, holder.imageView0, CustomApplication.contentImageOptions, CustomApplication.imageLoadingListener);
                    CustomApplication.instance.getImageLoader().displayImage(content.pictureurls.get(1).url, holder.imageView1, CustomApplication.contentImageOptions, CustomApplication.imageLoadingListener);
                    CustomApplication.instance.getImageLoader().displayImage(content.pictureurls.get(2).url, holder.imageView2, CustomApplication.contentImageOptions, CustomApplication.imageLoadingListener);
                }else if(content.pictureurls.size() == 2){
                    CustomApplication.instance.getImageLoader().displayImage(content.pictureurls.get(0).url, holder.imageView0, CustomApplication.contentImageOptions, CustomApplication.imageLoadingListener);
                    CustomApplication.instance.getImageLoader().displayImage(content.pictureurls.get(1).url, holder.imageView1, CustomApplication.contentImageOptions, CustomApplication.imageLoadingListener);
                    // Unused slots still go through the loader, with an empty URI, so every slot
                    // is rebound on each call and none keeps an image from the row's previous
                    // item.
                    CustomApplication.instance.getImageLoader().displayImage("", holder.imageView2, CustomApplication.contentImageOptions, CustomApplication.imageLoadingListener);
                }else if(content.pictureurls.size() == 1){
                    CustomApplication.instance.getImageLoader().displayImage(content.pictureurls.get(0).url, holder.imageView0, CustomApplication.contentImageOptions, CustomApplication.imageLoadingListener);
                    CustomApplication.instance.getImageLoader().displayImage("", holder.imageView1, CustomApplication.contentImageOptions, CustomApplication.imageLoadingListener);
                    CustomApplication.instance.getImageLoader().displayImage("", holder.imageView2, CustomApplication.contentImageOptions, CustomApplication.imageLoadingListener);
                }
            }
        }else {
            // Text shape: the picture strip is hidden.
            holder.textLayout.setVisibility(View.VISIBLE);
            holder.imageLayout.setVisibility(View.GONE);
            holder.titleText.setText(content.getTitle());
            holder.summaryText.setText(summarize(content.getDescription()));
            holder.updateTimeText.setText(content.getUpdateTime());
            // The source is cleared when absent, so a recycled row does not keep an earlier item's
            // source.
            if(ObjTool.isNotNull(content.copyfrom)){
                holder.sourceText.setText(content.copyfrom);
            }else {
                holder.sourceText.setText("");
            }
            // "1".equals is written so a null isTopic is simply false. A topic takes the first
            // badge slot and hides the other two, ahead of any content-type rule.
            if("1".equals(content.isTopic)){
                holder.typeImage.setImageResource(R.drawable.bs_icon_ht);
                holder.typeImage.setVisibility(View.VISIBLE);
                holder.typeImage2.setVisibility(View.GONE);
                holder.typeImage3.setVisibility(View.GONE);
            }
            else if (content.getContenttype().equals("1")){
                if (content.getSwitch_type().equals("cat_big") || content.getSwitch_type().equals("cat_small")){
                    holder.typeImage.setImageResource(R.drawable.bs_icon_zt);
                    holder.typeImage.setVisibility(View.VISIBLE);
                }else if(content.getSwitch_type().equals("clhlocaleactivity")) {
                    holder.typeImage.setImageBitmap(null);
                    holder.typeImage.setVisibility(View.GONE);
                }else {
                    holder.typeImage.setImageResource(R.drawable.bs_icon_sp);
                    holder.typeImage.setVisibility(View.VISIBLE);
                }
                holder.typeImage2.setVisibility(View.GONE);
                holder.typeImage3.setVisibility(View.GONE);
                holder.typeImage2.setImageBitmap(null);
                holder.typeImage3.setImageBitmap(null);
            }else if (content.getContenttype().equals("2")){
                if (ObjTool.isNotNull(content.pictureurls)){
                    holder.typeImage.setImageResource(R.drawable.bs_icon_tj);
                    holder.typeImage.setVisibility(View.VISIBLE);
                }else {
                    holder.typeImage.setImageBitmap(null);
                    holder.typeImage.setVisibility(View.GONE);
                }
                if (ObjTool.isNotNull(content.audiourl)){
                    holder.typeImage2.setImageResource(R.drawable.bs_icon_yp);
                    holder.typeImage2.setVisibility(View.VISIBLE);
                }else {
                    holder.typeImage2.setImageBitmap(null);
                    holder.typeImage2.setVisibility(View.GONE);
                }
                if(ObjTool.isNotNull(content.getVideourl())){
                    holder.typeImage3.setImageResource(R.drawable.bs_icon_sp);
                    holder.typeImage3.setVisibility(View.VISIBLE);
                }else {
                    holder.typeImage3.setImageBitmap(null);
                    holder.typeImage3.setVisibility(View.GONE);
                }
            }else if (content.getContenttype().equals("4")){
                holder.typeImage2.setImageResource(R.drawable.bs_icon_yp);
                holder.typeImage2.setVisibility(View.VISIBLE);
                holder.typeImage.setImageBitmap(null);
                holder.typeImage3.setImageBitmap(null);
            }else {
                // Other types clear all three badge images.
                holder.typeImage.setImageBitmap(null);
                holder.typeImage2.setImageBitmap(null);
                holder.typeImage3.setImageBitmap(null);
            }
            // The thumbnail view is hidden when there is no thumb, so the text takes the row's
            // width.
            if(ObjTool.isNotNull(content.thumb)) {
                holder.thumbImage.setVisibility(View.VISIBLE);
                CustomApplication.instance.getImageLoader().displayImage(content.thumb, holder.thumbImage, CustomApplication.contentImageOptions, CustomApplication.imageLoadingListener);
            }else {
                holder.thumbImage.setVisibility(View.GONE);
            }
        }


        return convertView;
    }
    /**
     * Shortens text for the summary line. A 40-character string becomes its first 35 characters
     * plus "...", 38 in all; 35 or fewer come back unchanged. Anything ObjTool.isNotNull rejects
     * returns null, which setText shows as empty.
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

    /**
     * One holder covers the views of both shapes, because every row inflates both.
     */
    class ViewHolder {
        ImageView thumbImage;
        ImageView typeImage;
        ImageView typeImage2;
        ImageView typeImage3;
        TextView sourceText;
        TextView titleText,unusedText;
         RelativeLayout textLayout;
        TextView summaryText;
        TextView updateTimeText;
        LinearLayout imageLayout;
        TextView imageTitleText;
        ImageView imageView0;
        ImageView imageView1;
        ImageView imageView2;
    }
}
