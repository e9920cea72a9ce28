package com.belvebex.zbmy.main.activity;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.model.BaiDuPointInfo;
import com.belvebex.zbmy.main.task.GeoNearbyTask;
import com.belvebex.zbmy.main.task.GeoSearchTask;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 周边地图: the places of the map's cloud table with the tags handed in under "tags", near the
 * phone's last known location (or, without one, in the county); a marker shows the place's name
 * and address, a tap on that window plans a driving route to it from the location.
 */
public class NXLocationOverlayActivity extends BaseActivity {
	static final int radius = 5000;
	static final int pageSize = 20;
	String region = "北川县";
	String tags = "";
	BaiduMap baiduMap;
	List<BaiDuPointInfo> pointList = new ArrayList<BaiDuPointInfo>();
	Location currentLocation;
	RoutePlanSearch routeSearch;
	GeoCoder geoCoder;
	View infoView;
	TextView titleTv;
	TextView addressTv;
	InfoWindow infoWindow;
	TextView routeTv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_nx_location_overlay);
		pageName = "周边地图";
		mLabel = getIntent().getStringExtra("title");
		if (getIntent().hasExtra("tags")) {
			tags = getIntent().getStringExtra("tags");
		}
		initViews();
		initListeners();
		locate();
	}

	@Override
	public void initViews() {
		super.initViews();
		baiduMap = ((MapView) findViewById(R.id.map_view)).getMap();
		routeTv = (TextView) findViewById(R.id.route_tv);
		routeSearch = RoutePlanSearch.newInstance();
		geoCoder = GeoCoder.newInstance();
	}

	@Override
	public void initListeners() {
		super.initListeners();
		header.headTitleTv.setText(mLabel);
		baiduMap.setOnMarkerClickListener(new MarkerClickListener(this));
		routeSearch.setOnGetRoutePlanResultListener(new NXLocationRouteListener(this));
		geoCoder.setOnGetGeoCodeResultListener(new GeoCoderResultListener(this));
	}

	/** Searches near the last known location, or in the region without one. */
	void locate() {
		currentLocation = lastKnownLocation();
		String ak = getString(R.string.baidu_map_ak);
		String geotable = getString(R.string.baidu_geotable_id);
		showLoading();
		if (currentLocation != null) {
			LatLng position = new CoordinateConverter().from(CoordinateConverter.CoordType.GPS)
					.coord(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude())).convert();
			// The route from here starts at the same point on the map.
			currentLocation.setLatitude(position.latitude);
			currentLocation.setLongitude(position.longitude);
			geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(position));
			new GeoNearbyTask(new NXLocationPointsCallBack(this)).execute(ak, geotable, encode(tags),
					position.longitude + "," + position.latitude, radius, pageSize);
		} else {
			new GeoSearchTask(new NXLocationPointsCallBack(this)).execute(ak, geotable, encode(region), pageSize, encode(tags));
		}
	}

	/** The tasks put the values in the URL as they are given. */
	private static String encode(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return value;
		}
	}

	private Location lastKnownLocation() {
		LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		try {
			Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			return location != null ? location : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		} catch (SecurityException | IllegalArgumentException e) {
			return null;
		}
	}

	/** Puts a marker at each place; a marker's z-index is its place's position in pointList. */
	void showPoints(List<BaiDuPointInfo> points) {
		baiduMap.clear();
		pointList = points;
		for (int i = 0; i < points.size(); i++) {
			BaiDuPointInfo point = points.get(i);
			if (point != null) {
				baiduMap.addOverlay(new MarkerOptions().position(new LatLng(point.location.latitude, point.location.longitude))
						.icon(BitmapDescriptorFactory.fromResource(R.drawable.info_ico)).zIndex(i));
			}
		}
	}

	@Override
	protected void onDestroy() {
		routeSearch.destroy();
		geoCoder.destroy();
		((MapView) findViewById(R.id.map_view)).onDestroy();
		super.onDestroy();
	}
}
