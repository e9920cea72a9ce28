package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.model.ContentStruct;

import java.util.ArrayList;
import java.util.List;

/**
 * 地震地图: a marker at the epicentre of each warning handed in under "list"; a marker shows the
 * warning's title, a tap on it opens the detail.
 */
public class DizhenMapAct extends BaseActivity {
	List contentList;
	LayoutInflater inflater;
	View popupView;
	BaiduMap baiduMap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_dizhen_map);
		pageName = "地震地图";
		mLabel = "地震地图";
		inflater = LayoutInflater.from(this);
		contentList = (List) getIntent().getSerializableExtra("list");
		if (contentList == null) {
			contentList = new ArrayList();
		}
		initViews();
		initListeners();
	}

	@Override
	public void initViews() {
		baiduMap = ((MapView) findViewById(R.id.map_view)).getMap();
		// each marker's z-index is its warning's position in contentList
		for (int i = 0; i < contentList.size(); i++) {
			ContentStruct content = (ContentStruct) contentList.get(i);
			baiduMap.addOverlay(new MarkerOptions().position(new LatLng(content.latitude, content.longitude))
					.icon(BitmapDescriptorFactory.fromResource(R.drawable.info_ico)).zIndex(i));
		}
	}

	@Override
	public void initListeners() {
		baiduMap.setOnMarkerClickListener(new DizhenMarkerClickListener(this));
		findViewById(R.id.close_btn).setOnClickListener(new DizhenMapCloseListener(this));
	}
}
