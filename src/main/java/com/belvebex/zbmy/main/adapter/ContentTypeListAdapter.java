/*
 * Binds ContentStruct records to rows of list_item_conlist for a ListView, with a single row kind.
 * getView inflates a row once, keeps its child views in a ViewHolder set as the row's tag, and
 * rewrites the row from the record at each call. Content type "3" switches the row to a title over
 * up to three pictures. Every other type shows title, shortened summary, update time, source, up
 * to three type icons and a thumbnail. Images are loaded through the application-wide image loader
 * using option sets held on CustomApplication.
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
import com.ocean.util.ObjTool;
import com.ocean.util.PhoneUtil;

import java.util.List;

public class ContentTypeListAdapter extends BaseAdapter {

    /**
     * The caller's list, held by reference and read on every call to getCount, getItem and
     * getView.
     */
    private List<ContentStruct> contents;
    private Context context;

    public ContentTypeListAdapter(List<ContentStruct> contents, Context context) {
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

    /**
     * Every row reports id 0, so ids do not distinguish rows.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContentStruct cs = contents.get(position);

        ViewHolder holder = null;
        // The row is inflated without a parent. The holder is built and set as the tag only here,
        // so a reused convertView is taken to carry one.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_conlist, null);
            holder = new ViewHolder();
            holder.titleTv = (TextView) convertView.findViewById(R.id.title_tv);
            holder.summaryTv = (TextView) convertView.findViewById(R.id.summary_tv);
            holder.updateTimeTv = (TextView) convertView.findViewById(R.id.updatetime_tv);
            holder.typeIv = (ImageView) convertView.findViewById(R.id.type);
            holder.type2Iv = (ImageView) convertView.findViewById(R.id.type2);
            holder.type3Iv = (ImageView) convertView.findViewById(R.id.type3);
            holder.thumbIv = (ImageView) convertView.findViewById(R.id.thumb_iv);
            holder.sourceTv = (TextView) convertView.findViewById(R.id.tv_source);
            holder.image0Iv = (ImageView) convertView.findViewById(R.id.imageView0);
            holder.image1Iv = (ImageView) convertView.findViewById(R.id.imageView1);
            holder.image2Iv = (ImageView) convertView.findViewById(R.id.imageView2);

            // Cells are one third as wide and one quarter as tall as getDMWidth minus px2dip of
            // the dp30 dimension. A remainder of 1050 gives 350 by 262 after integer division.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    (PhoneUtil.getDMWidth(context) - PhoneUtil.px2dip(context,context.getResources().getDimensionPixelOffset(R.dimen.dp30))) / 3,
                    (PhoneUtil.getDMWidth(context) - PhoneUtil.px2dip(context,context.getResources().getDimensionPixelOffset(R.dimen.dp30))) / 4);
            // The copy for image2Iv is taken before the margin is set, so only image0Iv and
            // image1Iv, which share one params object, get the dp5-based right margin.
            holder.image2Iv.setLayoutParams(new LinearLayout.LayoutParams(layoutParams));
            layoutParams.setMargins(0, 0, PhoneUtil.px2dip(context,context.getResources().getDimensionPixelOffset(R.dimen.dp5)), 0);

            holder.image0Iv.setLayoutParams(layoutParams);
            holder.image1Iv.setLayoutParams(layoutParams);
            holder.imageTitleTv = (TextView) convertView.findViewById(R.id.image_title_tv);
            holder.imageLayout = (LinearLayout) convertView.findViewById(R.id.image_linearLayout);
            holder.textLayout = (RelativeLayout) convertView.findViewById(R.id.text_relativeLyout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // In picture mode the text layout is hidden, and only the picture title and the cells are
        // filled.
        if (cs.getContenttype().equals("3")) {
            holder.textLayout.setVisibility(View.GONE);
            holder.imageLayout.setVisibility(View.VISIBLE);
            holder.imageTitleTv.setText(cs.getTitle());
            // Cells fill from the front, and the unused ones get an empty URI. With one picture,
            // image0Iv loads URL 0 while image1Iv and image2Iv both get "". If pictureurls fails
            // ObjTool.isNotNull, no cell is touched.
            if (ObjTool.isNotNull(cs.pictureurls)) {
                if (cs.pictureurls.size() >= 3) {
                    CustomApplication.instance.getImageLoader().displayImage(cs.pictureurls.get(0).url, holder.image0Iv, CustomApplication.contentImageOptions,
                            CustomApplication.imageLoadingListener);
                    CustomApplication.instance.getImageLoader().displayImage(cs.pictureurls.get(1).url, holder.image1Iv, CustomApplication.contentImageOptions,
                            CustomApplication.imageLoadingListener);
                    CustomApplication.instance.getImageLoader().displayImage(cs.pictureurls.get(2).url, holder.image2Iv, CustomApplication.contentImageOptions,
                            CustomApplication.imageLoadingListener);
                } else if (cs.pictureurls.size() == 2) {
                    CustomApplication.instance.getImageLoader().displayImage(cs.pictureurls.get(0).url, holder.image0Iv, CustomApplication.contentImageOptions,
                            CustomApplication.imageLoadingListener);
                    CustomApplication.instance.getImageLoader().displayImage(cs.pictureurls.get(1).url, holder.image1Iv, CustomApplication.contentImageOptions,
                            CustomApplication.imageLoadingListener);
                    CustomApplication.instance.getImageLoader().displayImage("", holder.image2Iv, CustomApplication.contentImageOptions, CustomApplication.imageLoadingListener);
                } else if (cs.pictureurls.size() == 1) {
                    CustomApplication.instance.getImageLoader().displayImage(cs.pictureurls.get(0).url, holder.image0Iv, CustomApplication.contentImageOptions,
                            CustomApplication.imageLoadingListener);
                    CustomApplication.instance.getImageLoader().displayImage("", holder.image1Iv, CustomApplication.contentImageOptions, CustomApplication.imageLoadingListener);
                    CustomApplication.instance.getImageLoader().displayImage("", holder.image2Iv, CustomApplication.contentImageOptions, CustomApplication.imageLoadingListener);
                }

            }
        } else {
            // In text mode title, summary, time and source are all rewritten, so a recycled row
            // shows none of the earlier item's text; an empty source becomes "".
            holder.textLayout.setVisibility(View.VISIBLE);
            holder.imageLayout.setVisibility(View.GONE);
            holder.titleTv.setText(cs.getTitle());
            holder.summaryTv.setText(truncateSummary(cs.getDescription()));
            holder.updateTimeTv.setText(cs.updateTime);
            if (ObjTool.isNotNull(cs.copyfrom)) {
                holder.sourceTv.setText(cs.copyfrom);
            } else {
                holder.sourceTv.setText("");
            }
            // The topic flag is checked first and overrides the type icons. type2Iv and type3Iv
            // are hidden.
            if ("1".equals(cs.isTopic)) {
                holder.typeIv.setImageResource(R.drawable.bs_icon_ht);
                holder.typeIv.setVisibility(View.VISIBLE);
                holder.type2Iv.setVisibility(View.GONE);
                holder.type3Iv.setVisibility(View.GONE);
            } else {
                // Type "1" always gets the video icon here, with no switch_type check, and the
                // other two icons are hidden and cleared.
                if (cs.getContenttype().equals("1")) {
                    holder.typeIv.setImageResource(R.drawable.bs_icon_sp);
                    holder.typeIv.setVisibility(View.VISIBLE);
                    holder.type2Iv.setVisibility(View.GONE);
                    holder.type3Iv.setVisibility(View.GONE);
                    holder.type2Iv.setImageBitmap(null);
                    holder.type3Iv.setImageBitmap(null);
                } else if (cs.getContenttype().equals("2")) {
                    // Type "2" decides each icon on its own from pictureurls, audiourl and the
                    // video URL, so one row can show all three.
                    if (ObjTool.isNotNull(cs.pictureurls)) {
                        holder.typeIv.setImageResource(R.drawable.bs_icon_tj);
                        holder.typeIv.setVisibility(View.VISIBLE);
                    } else {
                        holder.typeIv.setImageBitmap(null);
                        holder.typeIv.setVisibility(View.GONE);
                    }
                    if (ObjTool.isNotNull(cs.audiourl)) {
                        holder.type2Iv.setImageResource(R.drawable.bs_icon_yp);
                        holder.type2Iv.setVisibility(View.VISIBLE);
                    } else {
                        holder.type2Iv.setImageBitmap(null);
                        holder.type2Iv.setVisibility(View.GONE);
                    }
                    if (ObjTool.isNotNull(cs.getVideourl())) {
                        holder.type3Iv.setImageResource(R.drawable.bs_icon_sp);
                        holder.type3Iv.setVisibility(View.VISIBLE);
                    } else {
                        holder.type3Iv.setImageBitmap(null);
                        holder.type3Iv.setVisibility(View.GONE);
                    }
                } else if (cs.getContenttype().equals("4")) {// 音频
                    // Type "4" puts the audio icon in the second slot and clears the images of the
                    // first and third.
                    holder.type2Iv.setImageResource(R.drawable.bs_icon_yp);
                    holder.type2Iv.setVisibility(View.VISIBLE);
                    holder.typeIv.setImageBitmap(null);
                    holder.type3Iv.setImageBitmap(null);
                } else {
                    // Any other type clears the images of all three icon views.
                    holder.typeIv.setImageBitmap(null);
                    holder.type2Iv.setImageBitmap(null);
                    holder.type3Iv.setImageBitmap(null);
                }

            }
            // The thumbnail is shown and loaded only when cs.thumb passes ObjTool.isNotNull;
            // otherwise the view is hidden so no earlier image stays. Picture-mode rows never
            // reach this step.
            if (ObjTool.isNotNull(cs.thumb)) {
                holder.thumbIv.setVisibility(View.VISIBLE);
                CustomApplication.instance.getImageLoader().displayImage(cs.thumb, holder.thumbIv, CustomApplication.contentImageOptions, CustomApplication.imageLoadingListener);
            } else {
                holder.thumbIv.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    /**
     * Over 35 characters, the text becomes the first 35 plus "...", so 60 characters become 38.
     * Input that ObjTool.isNotNull rejects returns null.
     */
    public static String truncateSummary(String desc) {
        if (ObjTool.isNotNull(desc)) {
            if (desc.length() > 35) {
                desc = desc.substring(0, 35) + "...";
            }
        } else {
            desc = null;
        }
        return desc;
    }

    /**
     * Caches a row's child views so lookups happen once per inflated row. It is stored as the
     * row's tag.
     */
    class ViewHolder {
        TextView titleTv;
        TextView summaryTv;
        TextView updateTimeTv;
        ImageView thumbIv;
        TextView sourceTv;
        TextView placeholderText;
        ImageView typeIv;
        ImageView type2Iv;
        ImageView type3Iv;

		/* 图片特用的view */
        TextView imageTitleTv;
        ImageView image0Iv;
        ImageView image1Iv;
        ImageView image2Iv;

		/* 根布局 */
        RelativeLayout textLayout;
        LinearLayout imageLayout;
    }
}
