/*
 * Binds ContentStruct records to a ListView with two row kinds: ad rows, whose is_ad is non-zero
 * and which show one banner image, and content rows built by bindItemView. getItemViewType splits
 * positions by is_ad, so the ListView reuses a row only for a position of the same kind, and
 * bindItemView can cast a reused row's tag to its ViewHolder. Content rows use list_item_conlist
 * in one of two modes: content type "3" shows a title over up to three pictures, and any other
 * type shows title, summary, time, source, type icons and a thumbnail. Images go through the
 * application-wide image loader with option sets held on CustomApplication.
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

/**
 * 内容列表adapter
 */
public class ContentListAdapter2 extends BaseAdapter {

    /**
     * The caller's list, held by reference. getCount, getItemViewType and both binders read it
     * live, so a size change should be followed by notifyDataSetChanged.
     */
    private List<ContentStruct> contents;
    private Context context;

    public ContentListAdapter2(List<ContentStruct> contents, Context context) {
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

    /**
     * Two view types match the two values getItemViewType returns, 0 and 1. The ListView expects
     * every returned type to be below this count.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * Any non-zero is_ad counts as an ad: 0 maps to type 0, while 1, 2 or -1 all map to type 1.
     */
    @Override
    public int getItemViewType(int position) {
        return contents.get(position).is_ad == 0 ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Content rows go to bindItemView together with the recycled view. Ad rows ignore
        // convertView and inflate a fresh ad_conlist with no parent on each call.
        if(contents.get(position).is_ad==0){
            return bindItemView(position, convertView, parent);
        }else{
            convertView = LayoutInflater.from(context).inflate(R.layout.ad_conlist, null);
            ImageView iv = (ImageView) convertView.findViewById(R.id.iv);
            // The ad image is the record's thumb, shown with the banner option set rather than the
            // content one.
            CustomApplication.instance.getImageLoader().displayImage(contents.get(position).thumb, iv, CustomApplication.bannerImageOptions, CustomApplication.imageLoadingListener);

            return convertView;
        }
    }

    /**
     * Builds or refills a content row. It expects convertView to be null or a row this method
     * built earlier, because the tag is cast to ViewHolder without a check.
     */
    public View bindItemView(int position, View convertView, ViewGroup parent) {
        ContentStruct cs = contents.get(position);

        ViewHolder holder = null;
        // This branch runs only the first time a row is used: it inflates the layout, looks up
        // each child once, sizes the picture cells and stores the holder as the tag.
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

            // Each picture cell is (getDMWidth - dip2px(30)) / 3 wide and the same remainder / 4
            // tall. If those return 1080 and 90, the remainder is 990, giving 330 by 247.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    (PhoneUtil.getDMWidth(context) - PhoneUtil.dip2px(context, 30)) / 3,
                    (PhoneUtil.getDMWidth(context) - PhoneUtil.dip2px(context, 30)) / 4);

            // image2Iv gets its own params object with no margin. image0Iv and image1Iv share the
            // object that receives the dip2px(5) right margin, so gaps appear after the first two
            // cells only.
            holder.image2Iv.setLayoutParams(new LinearLayout.LayoutParams(layoutParams.width, layoutParams.height));
            layoutParams.setMargins(0, 0, PhoneUtil.dip2px(context, 5), 0);
            holder.image0Iv.setLayoutParams(layoutParams);
            holder.image1Iv.setLayoutParams(layoutParams);
            holder.imageTitleTv = (TextView) convertView.findViewById(R.id.image_title_tv);
            holder.imageLayout = (LinearLayout) convertView.findViewById(R.id.image_linearLayout);
            holder.textLayout = (RelativeLayout) convertView.findViewById(R.id.text_relativeLyout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Using "3".equals keeps a null content type out of picture mode and sends it to the text
        // branch instead of throwing.
        if ("3".equals(cs.getContenttype())) {
            holder.textLayout.setVisibility(View.GONE);
            holder.imageLayout.setVisibility(View.VISIBLE);
            holder.imageTitleTv.setText(cs.getTitle());
            // Cells are filled from the front, and cells beyond the list size get an empty URI
            // rather than being skipped. With two pictures, image0Iv and image1Iv load URLs 0 and
            // 1 and image2Iv gets "". When pictureurls fails ObjTool.isNotNull or matches none of
            // the size cases, no cell is touched.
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
            // In text mode every text view is rewritten, so a recycled row never shows the earlier
            // item's title, summary, time or source; an empty source becomes "".
            holder.textLayout.setVisibility(View.VISIBLE);
            holder.imageLayout.setVisibility(View.GONE);
            holder.titleTv.setText(cs.getTitle());
            holder.summaryTv.setText(truncateSummary(cs.getDescription()));
            holder.updateTimeTv.setText(cs.getUpdateTime());
            if (ObjTool.isNotNull(cs.copyfrom)) {
                holder.sourceTv.setText(cs.copyfrom);
            } else {
                holder.sourceTv.setText("");
            }
            // The topic flag is checked before the content type, so a topic always gets the topic
            // icon. type2Iv and type3Iv are hidden and cleared in this branch.
            if ("1".equals(cs.isTopic)) {
                holder.typeIv.setImageResource(R.drawable.bs_icon_ht);
                holder.typeIv.setVisibility(View.VISIBLE);
                holder.type2Iv.setVisibility(View.GONE);
                holder.type3Iv.setVisibility(View.GONE);
                holder.type2Iv.setImageBitmap(null);
                holder.type3Iv.setImageBitmap(null);
            } else {
                // Type "1" shows a single icon chosen by switch_type, and in every case hides and
                // clears the second and third icons.
                if ("1".equals(cs.getContenttype())) {
                    // 按跳转类型区分专题、本地活动和视频
                    if ("cat_big".equals(cs.getSwitch_type()) || "cat_small".equals(cs.getSwitch_type())) {
                        holder.typeIv.setImageResource(R.drawable.bs_icon_zt);
                        holder.typeIv.setVisibility(View.VISIBLE);
                    } else if("clhlocaleactivity".equals(cs.getSwitch_type())){//如果是本地活动,则隐藏类型
                        holder.typeIv.setImageBitmap(null);
                        holder.typeIv.setVisibility(View.GONE);
                    }else{
                        holder.typeIv.setImageResource(R.drawable.bs_icon_sp);
                        holder.typeIv.setVisibility(View.VISIBLE);
                    }
                    holder.type2Iv.setVisibility(View.GONE);
                    holder.type3Iv.setVisibility(View.GONE);
                    holder.type2Iv.setImageBitmap(null);
                    holder.type3Iv.setImageBitmap(null);
                } else if ("2".equals(cs.getContenttype())) {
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
                } else if ("4".equals(cs.getContenttype())) {// 音频
                    // Type "4" puts the audio icon in the second slot and clears the images of the
                    // first and third slots.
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
            // The thumbnail is handled only in text mode. Picture-mode rows leave thumbIv as it
            // was, inside the hidden text layout.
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
     * A 50-character summary becomes its first 35 characters plus "...", 38 in all. Input that
     * ObjTool.isNotNull rejects returns null.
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
     * Caches a content row's child views. It rides on the row as its tag, so findViewById runs
     * once per inflated row.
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
