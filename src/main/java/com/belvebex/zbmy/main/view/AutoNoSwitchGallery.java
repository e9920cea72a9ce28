package com.belvebex.zbmy.main.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.model.ContentStruct;

import java.util.ArrayList;
import java.util.List;

/**
 * A gallery of contents' pictures that the user flips, with the shown item's title and a dot per
 * item below it; tapping a picture opens its content. The listeners read the item at position %
 * size.
 */
public class AutoNoSwitchGallery extends LinearLayout {
    Context context;
    Gallery gallery;
    TextView topItemTitle;
    LinearLayout lytopNews;
    Drawable dSelected = new ColorDrawable(Color.WHITE);
    Drawable dUnselected = new ColorDrawable(Color.GRAY);
    List<ContentStruct> topGalleryList = new ArrayList<ContentStruct>();
    int currentSelectedIndex;
    String mLabel = "";
    String wCat = "";

    public AutoNoSwitchGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.auto_gallery, this);
        gallery = (Gallery) findViewById(R.id.gallery_view);
        topItemTitle = (TextView) findViewById(R.id.gallery_title);
        lytopNews = (LinearLayout) findViewById(R.id.gallery_dots);
        initListeners();
    }

    void initListeners() {
        gallery.setOnItemClickListener(new AutoNoSwitchGalleryItemClickListener(this));
        gallery.setOnItemSelectedListener(new AutoNoSwitchGalleryItemSelectedListener(this));
    }

    /** Shows the list (not empty) from its first item; mLabel and wCat go with a tap's log. */
    public void setData(List<ContentStruct> list, String mLabel, String wCat) {
        topGalleryList = list;
        this.mLabel = mLabel;
        this.wCat = wCat;
        lytopNews.removeAllViews();
        int dot = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < list.size(); i++) {
            LayoutParams lp = new LayoutParams(dot, dot);
            lp.leftMargin = dot / 2;
            lytopNews.addView(new ImageView(context), lp);
        }
        gallery.setAdapter(new AutoGalleryAdapter(context, list));
        gallery.setSelection(0);
    }
}
