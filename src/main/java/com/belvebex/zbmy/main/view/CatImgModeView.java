/*
 * Shows one column as a picture and a name. The constructor inflates the layout and attaches two
 * click listeners, each given this view: one for the whole view and one for the weibo text.
 * setCatData keeps the column in cStruct, then fills in the name, the weibo button and the
 * picture.
 */
package com.belvebex.zbmy.main.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.model.CategoryStruct;
import com.ocean.util.ObjTool;

/**
 * A column shown with its picture and name; tapping it opens the column's list, and a column with a
 * weibo address has a button that opens it.
 */
public class CatImgModeView extends LinearLayout {
	Context context;
	CategoryStruct cStruct;
	String mLabel = "";
	private final ImageView imageView;
	private final TextView nameView;
	private final TextView weiboView;

	public CatImgModeView(Context context) {
		super(context);
		this.context = context;
		setOrientation(VERTICAL);
		LayoutInflater.from(context).inflate(R.layout.cat_img_mode_view, this);
		imageView = (ImageView) findViewById(R.id.cat_iv);
		nameView = (TextView) findViewById(R.id.cat_name_tv);
		weiboView = (TextView) findViewById(R.id.weibo_tv);
		setOnClickListener(new CatImgModeListClickListener(this));
		weiboView.setOnClickListener(new CatImgModeWeiboClickListener(this));
	}

	public void setCatData(CategoryStruct category) {
		cStruct = category;
		nameView.setText(category.catname);
		// When ObjTool.isNotNull rejects the column's weibo address, the button is set to GONE, so
		// it takes no space in the layout.
		weiboView.setVisibility(ObjTool.isNotNull(category.weiboUrl) ? VISIBLE : GONE);
		// The picture goes through the application-wide image loader, which reuses the shared
		// banner display options and loading listener.
		CustomApplication.instance.getImageLoader().displayImage(category.getImage(), imageView,
				CustomApplication.bannerImageOptions, CustomApplication.imageLoadingListener);
	}
}
