package com.belvebex.zbmy.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * The gallery that the user flips, with its dots in the middle under the title.
 */
public class AutoNoSwitchCenterDotGallery extends AutoNoSwitchGallery {

    public AutoNoSwitchCenterDotGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
        lytopNews.setGravity(Gravity.CENTER_HORIZONTAL);
    }

    @Override
    void initListeners() {
        gallery.setOnItemClickListener(new AutoNoSwitchCenterDotGalleryItemClickListener(this));
        gallery.setOnItemSelectedListener(new AutoNoSwitchCenterDotGalleryItemSelectedListener(this));
    }
}
