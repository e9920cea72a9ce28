/*
 * Binds a list of AwardStruct entries to list rows and lets the user refresh an award's return
 * code. Each row shows title, source, status and thumbnail, and the code and its refresh button
 * appear only when the award's data allows them. Tapping the button goes through
 * RefreshCodeClickListener to refreshCode, which shows a progress dialog and starts FreshCodeTask.
 * AwardCallback then closes the dialog and, on success, swaps the returned award into the list at
 * the same index and redraws. The adapter keeps the caller's list itself, not a copy, so those
 * replacements are seen by the caller too.
 */
package com.belvebex.zbmy.main.adapter;

import android.app.ProgressDialog;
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
import com.belvebex.zbmy.main.task.FreshCodeTask;
import com.belvebex.zbmy.main.util.share.UserSession;
import com.ocean.net.NetCallBack;
import com.ocean.util.ObjTool;

import java.util.List;

public class AwardAdapter extends BaseAdapter {
    private List<AwardStruct> awards;
    Context context;
    ProgressDialog progressDialog;
    /**
     * A single callback instance handles the result of every refresh request this adapter starts.
     */
    NetCallBack callback = new AwardCallback(this);

    public AwardAdapter(List<AwardStruct> awards, Context context) {
        super();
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
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled: views are looked up once at inflation and kept in a ViewHolder tag,
        // so every field below, visibility included, must be set again on each bind.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(
                    R.layout.list_item_award_done_conlist, parent, false);
            holder = new ViewHolder();
            holder.titleText = (TextView) convertView
                    .findViewById(R.id.title_tv);
            holder.sourceText = (TextView) convertView
                    .findViewById(R.id.source_tv);
            holder.statusText = (TextView) convertView.findViewById(R.id.zt_tv);
            holder.returnCodeText = (TextView) convertView
                    .findViewById(R.id.return_code_tv);
            holder.codeTitleText = (TextView) convertView
                    .findViewById(R.id.yzm_til_tv);
            holder.getText = (TextView) convertView.findViewById(R.id.get_tv);
            holder.thumb = (ImageView) convertView.findViewById(R.id.thumb_iv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        AwardStruct award = awards.get(position);
        holder.titleText.setText(award.fa_title);
        holder.sourceText.setText(award.frig_way_info);
        // Concatenating with "" turns frig_ifget_info into text whatever its type; a null value
        // shows as "null".
        holder.statusText.setText(award.frig_ifget_info
                + "");
        // The code label and the code value are shown together or hidden together, so a recycled
        // row never keeps a previous award's code.
        if (ObjTool.isNotNull(award.fre_return_code)) {
            holder.codeTitleText.setVisibility(View.VISIBLE);
            holder.returnCodeText.setVisibility(View.VISIBLE);
            holder.returnCodeText
                    .setText(award.fre_return_code);

        } else {
            holder.codeTitleText.setVisibility(View.GONE);
            holder.returnCodeText.setVisibility(View.GONE);
        }

        // The refresh button needs both a code and fre_ifget equal to "0", ignoring case; for
        // example fre_ifget "1", or a missing code, hides it.
        if (ObjTool.isNotNull(award.fre_return_code)
                && ObjTool.isNotNull(award.fre_ifget) && "0".equalsIgnoreCase(award.fre_ifget)) {
            holder.getText.setVisibility(View.VISIBLE);
            // The award travels on the view's tag and the listener reads it at click time, so a
            // recycled row always refreshes the award it currently shows.
            holder.getText.setTag(award);
            holder.getText
                    .setOnClickListener(new RefreshCodeClickListener(this));
        } else {
            holder.getText.setVisibility(View.GONE);
        }
        CustomApplication.instance.getImageLoader().displayImage(
                award.fa_pic_small, holder.thumb,
                CustomApplication.defaultImageOptions, CustomApplication.imageLoadingListener);
        return convertView;
    }

    /**
     * The result arrives later on the callback, which is the step that closes this progress
     * dialog.
     */
    void refreshCode(AwardStruct award) {
        this.showProgress("验证码刷新中...");
        new FreshCodeTask(this.callback).execute(award.fre_id, UserSession.getOpAuth());
    }

    /**
     * Scans for the first entry whose fre_id matches the new award's id, ignoring case, and puts
     * the new object at that same index so the list order is unchanged. A null award is ignored,
     * and award.fre_id must be non-null because equalsIgnoreCase is called on it.
     */
    final void replaceAward(AwardStruct award) {
        if (award != null) {
            int pop = -1;
            for (int i = 0; i < awards.size(); i++) {
                if (award.fre_id
                        .equalsIgnoreCase(awards.get(i).fre_id)) {
                    pop = i;
                    break;
                }
            }
            awards.remove(pop);
            awards.add(pop, award);
        }
    }

    /**
     * The dialog is built once and reused; each call only updates its message, lets the user
     * cancel it, and shows it again.
     */
    protected void showProgress(String msg) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this.context);

        }
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    /**
     * Does nothing if no dialog has been created yet or it is already closed.
     */
    protected void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    class ViewHolder {
        TextView titleText, sourceText, statusText, returnCodeText, codeTitleText,
                getText;
        ImageView thumb;
    }
}
