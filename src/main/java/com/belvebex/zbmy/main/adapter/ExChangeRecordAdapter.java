/*
 * Shows a user's exchange records. Each row carries the award picture, a flag image, the title,
 * the gold amount, the phone number, the quantity and a formatted exchange time. The text labels
 * are built from fixed prefixes plus record fields. The adapter also creates an
 * AdapterRefreshHandler bound to itself, whose dispatch redraws this list.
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
import com.belvebex.zbmy.main.api.WeakHandler;
import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.model.ExChangeRecord;
import com.ocean.util.StringTool;

import java.util.List;

public class ExChangeRecordAdapter extends BaseAdapter {
    private List<ExChangeRecord> records;
    private Context context;
    /**
     * This adapter is passed both as the adapter to refresh and as the handler's owner.
     */
    private WeakHandler refreshHandler = new AdapterRefreshHandler(this, this);

    public ExChangeRecordAdapter(
            List<ExChangeRecord> records, Context context) {
        super();
        this.records = records;
        this.context = context;
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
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
                    R.layout.x_wdlp_layout_tiem, null);
            holder = new ViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.image);
            holder.flagImage = (ImageView) convertView
                    .findViewById(R.id.image_falg);
            holder.titleText = (TextView) convertView
                    .findViewById(R.id.letf_textView_title);
            holder.goldText = (TextView) convertView
                    .findViewById(R.id.right_textView_gold);
            holder.phoneText = (TextView) convertView
                    .findViewById(R.id.textView_phone_number);
            holder.numberText = (TextView) convertView
                    .findViewById(R.id.textView_number);
            holder.timeText = (TextView) convertView
                    .findViewById(R.id.textView_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

        }
        ExChangeRecord record = records.get(position);

        // The flag is shown only for records whose freIfget is true and is hidden otherwise, so a
        // recycled row is reset every time.
        if (record.freIfget) {
            holder.flagImage.setVisibility(View.VISIBLE);
        } else {
            holder.flagImage.setVisibility(View.GONE);
        }
        // Only the first picture address is used. A null or empty faPics array still leads to a
        // displayImage call, with a null address, so this image view gets a request for this
        // record too.
        if (record.faPics != null && record.faPics.length > 0) {
            CustomApplication.instance.getImageLoader().displayImage(record.faPics[0],
                    holder.image, CustomApplication.awardImageOptions, CustomApplication.imageLoadingListener);
        } else {
            CustomApplication.instance.getImageLoader().displayImage(null,
                    holder.image, CustomApplication.awardImageOptions);
        }
        holder.titleText.setText(record.faTitle);
        // String concatenation hands setText a text value whatever freGold's type.
        holder.goldText.setText(record.freGold + "");
        holder.phoneText.setText("手机号：" + record.fuMobile);
        holder.numberText.setText("兑换个数：" + record.freNumber + "个");

        // freTime is scaled by 1000 before StringTool.myTimeStr formats it; using 1000L makes the
        // product a long, so for example 1500000000 * 1000L = 1500000000000 with no int overflow.
        holder.timeText.setText("兑换时间：" + StringTool
                .myTimeStr(record.freTime * 1000L));
        return convertView;
    }

    class ViewHolder {
        ImageView image;
        ImageView flagImage;
        TextView titleText;
        TextView goldText;
        TextView phoneText;
        TextView numberText;
        TextView timeText;
    }
}
