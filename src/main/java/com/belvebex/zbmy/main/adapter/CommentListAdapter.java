/*
 * Binds CommentStruct entries to rows that show username, content, creation time and avatar. A row
 * is inflated only when no recycled view is passed in, and the ViewHolder kept as its tag saves
 * repeated findViewById lookups. Avatars load asynchronously through the application's shared
 * image loader with avatar-specific display options.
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
import com.belvebex.zbmy.main.model.CommentStruct;

import java.util.List;

public class CommentListAdapter extends BaseAdapter {

    private List<CommentStruct> comments;
    private Context context;

    public CommentListAdapter(List<CommentStruct> comments, Context context) {
        this.comments = comments;
        this.context = context;
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot identify comments.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {
            // Inflated with a null root, so no parent is used to build layout params for the row's
            // root view.
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_commentlist,
                    null);
            holder = new ViewHolder();
            holder.usernameText = (TextView) convertView.findViewById(R.id.username_tv);
            holder.contentText = (TextView) convertView.findViewById(R.id.content_tv);
            holder.createTimeText = (TextView)convertView.findViewById(R.id.create_time_tv);
            // The avatar view is the row layout's thumb_iv.
            holder.avatarImage = (ImageView) convertView.findViewById(R.id.thumb_iv);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        CommentStruct comment = comments.get(position);
        // Each field is rewritten on every bind, so a recycled row shows only the current
        // comment's data.
        holder.usernameText.setText(comment.getUsername());
        holder.contentText.setText(comment.content);
        holder.createTimeText.setText(comment.getCreat_at());
        // avatarImageOptions is used here, unlike the award and content options used by the other
        // adapters.
        CustomApplication.instance.getImageLoader().displayImage(comment.getAvatar(), holder.avatarImage, CustomApplication.avatarImageOptions, CustomApplication.imageLoadingListener);

        return convertView;
    }
    class ViewHolder {
        TextView usernameText;
        TextView contentText;
        TextView createTimeText;
        ImageView avatarImage;
    }
}
