/*
 * Backs a Gallery with one ImageView per content. It reuses convertView when the gallery passes
 * one and loads each item's thumb through the application's image loader with the banner options.
 * An item's id is just its position.
 */
package com.belvebex.zbmy.main.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.model.ContentStruct;

import java.util.List;

/**
 * The pictures (thumbs) of the galleries' contents, one a page.
 */
class AutoGalleryAdapter extends BaseAdapter {
    final Context context;
    final List<ContentStruct> contents;

    AutoGalleryAdapter(Context context, List<ContentStruct> contents) {
        this.context = context;
        this.contents = contents;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view still holds its old picture. displayImage therefore runs for every
        // position, new view or not, to replace that picture.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            // CENTER_CROP fills the whole page, cutting off the parts of a picture whose shape
            // differs from the gallery's.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Gallery.LayoutParams are needed because the parent is a Gallery, and MATCH_PARENT
            // makes each picture a full page.
            imageView.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.MATCH_PARENT, Gallery.LayoutParams.MATCH_PARENT));
        }
        CustomApplication.instance.getImageLoader().displayImage(contents.get(position).thumb, imageView,
                CustomApplication.bannerImageOptions, CustomApplication.imageLoadingListener);
        return imageView;
    }
}
