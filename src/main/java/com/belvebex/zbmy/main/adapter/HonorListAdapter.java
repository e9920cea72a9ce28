/*
 * Lists content entries as banner rows: a full-width thumbnail, title, update time and a status
 * badge. The constructor computes one image size from the screen width, and every newly inflated
 * row's thumbnail takes it. The badge appears only when both the start and end times parse to
 * nonzero timestamps. It then compares the stored server time with them to label the entry as not
 * started, running or ended, each with its own background.
 */
package com.belvebex.zbmy.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.main.util.prefs.ServerTimeStore;
import com.ocean.util.DateTool;
import com.ocean.util.ObjTool;
import com.ocean.util.PhoneUtil;

import java.text.ParseException;
import java.util.List;

public class HonorListAdapter extends BaseAdapter {

    private List<ContentStruct> contents;
    private Context context;

    public HonorListAdapter(List<ContentStruct> contents, Context context) {
        this.contents = contents;
        this.context = context;
        // Height keeps a 640:310 ratio to the screen width; the multiplication runs first because
        // 310/640 alone is 0 in integer math. For example, 1080 px gives 1080*310/640 = 523 px
        // after truncation.
        imageLayoutParams = new RelativeLayout.LayoutParams(PhoneUtil.getDMWidth(context),PhoneUtil.getDMWidth(context) * 310 /640);
    }
    /**
     * Field initializers run before the constructor body, so this null is set first and the
     * constructor's assignment stays in place.
     */
    RelativeLayout.LayoutParams imageLayoutParams = null;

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
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_clhonlist,
                    parent, false);
            holder = new ViewHolder();
            holder.thumbImage = (ImageView) convertView.findViewById(R.id.thumb_iv);
            holder.titleText = (TextView) convertView.findViewById(R.id.title_tv);
            holder.updateTimeText = (TextView)convertView.findViewById(R.id.updatetime_tv);
            holder.timeStateText = (TextView) convertView.findViewById(R.id.time_show);
            // One params object is shared by every row's thumbnail.
            holder.thumbImage.setLayoutParams(imageLayoutParams);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (ObjTool.isNotNull(contents.get(position).getZl_start_time())){
            holder.timeStateText.setVisibility(View.VISIBLE);
            // Both stay 0 when parsing fails; a failure on the start time also skips the end-time
            // parse, since the exception leaves the try block at once.
            long startTime = 0,endTime = 0;
            try {
                startTime = DateTool.strDateToTimeStamp(contents.get(position).getZl_start_time());
                endTime = DateTool.strDateToTimeStamp(contents.get(position).getZl_end_time());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Label the entry as not started, running or ended by the current server time
            if (startTime != 0 && endTime != 0){
                if (ServerTimeStore.getServerTime() < startTime){
                    holder.timeStateText.setText("未开始");
                    holder.timeStateText.setBackgroundResource(R.drawable.weikaishi);
                }else if (ServerTimeStore.getServerTime() >= startTime && ServerTimeStore.getServerTime() <= endTime){
                    holder.timeStateText.setText("进行中");
                    holder.timeStateText.setBackgroundResource(R.drawable.jinxingzhong);
                }else {
                    holder.timeStateText.setText("已结束");
                    holder.timeStateText.setBackgroundResource(R.drawable.yijieshu);
                }
            }else {
                // The badge is hidden when either timestamp is 0, including after a parse failure.
                holder.timeStateText.setVisibility(View.GONE);
            }
        }else {
            holder.timeStateText.setVisibility(View.GONE);
        }
        // The thumbnail uses the banner image options, unlike the smaller thumbnails in the other
        // lists.
        CustomApplication.instance.getImageLoader().displayImage(contents.get(position).thumb, holder.thumbImage, CustomApplication.bannerImageOptions, CustomApplication.imageLoadingListener);
        holder.titleText.setText(contents.get(position).getTitle());
        holder.updateTimeText.setText(contents.get(position).updateTime);

        return convertView;
    }
    class ViewHolder {
        public TextView unusedText;
        ImageView thumbImage;
        TextView titleText;
        TextView updateTimeText,timeStateText;
    }

}
