/*
 * Robolectric tests that drive the weather screen, the earthquake-warning list, detail and map
 * screens, and the nearby-places map against a StubServer. Each test builds an activity from a
 * real or hand-made intent and waits with Await.until for its background load to arrive. It then
 * checks views, toasts and the intents the screen started. Tests that stop the server to force a
 * failure depend on tearDown starting it again.
 */
package com.belvebex.zbmy.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import com.baidu.mapapi.map.Marker;
import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.Await;
import com.belvebex.zbmy.main.model.ContentStruct;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.TextStyle;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WeatherQuakeMapTest {
	/**
	 * Fresh server for each test; its now() fixes the date that the weather rows are checked
	 * against.
	 */
	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = StubServer.fresh();
	}

	@After
	public void tearDown() throws Exception {
		// Starts the server again so that a test which called StubServer.stop() doesn't leave
		// later tests without one.
		StubServer.start();
	}

	static String text(TextView view) {
		return view.getText().toString();
	}

	// weather

	@Test
	public void weatherShowsTheCurrentTemperatureAndFourDaysFromToday() {
		WeatherActivity weather = Robolectric.buildActivity(WeatherActivity.class).setup().get();
		// The forecast loads in the background, so the asserts wait until the four day rows exist.
		Await.until("the weather", () -> weather.daysLayout.getChildCount() == 4);
		assertEquals("北川", text(weather.cityTv));
		assertEquals("当前温度：12℃", text(weather.tempTv));
		// The expected weekday comes from the server's clock in the Asia/Shanghai zone and is
		// named in Chinese, so the first row's label follows the server rather than the test
		// machine.
		String today = Instant.ofEpochSecond(server.now()).atZone(ZoneId.of("Asia/Shanghai")).getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.CHINA);
		assertEquals(today + "  多云  6℃~14℃  东北风微风", text((TextView) weather.daysLayout.getChildAt(0)));
	}

	@Test
	public void failedWeatherIsLoadedAgainByTheRefreshButton() throws Exception {
		StubServer.stop();
		WeatherActivity weather = Robolectric.buildActivity(WeatherActivity.class).setup().get();
		// With the server down the load ends in this toast, and no day rows are added.
		Await.until("the failure", () -> "服务器繁忙,请稍候再试".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(0, weather.daysLayout.getChildCount());

		StubServer.start();
		// The header's right button loads the weather again; with the server back up the four rows
		// appear.
		weather.header.headRightTv.performClick();
		Await.until("the weather", () -> weather.daysLayout.getChildCount() == 4);
	}

	// earthquake warnings

	private DizhenYujingListAct warningList() {
		DizhenYujingListAct list = Robolectric.buildActivity(DizhenYujingListAct.class).setup().get();
		// The server holds three warnings, and the helper returns only once the adapter holds all
		// of them.
		Await.until("the warnings", () -> list.listAdapter.getCount() == 3);
		return list;
	}

	@Test
	public void warningListShowsTheLatestWarningsFirstWithTheirCount() {
		DizhenYujingListAct list = warningList();
		assertEquals("已有记录3条，共可保存20条", text(list.countTv));
		assertEquals("四川绵阳市北川县发生3.2级地震", ((ContentStruct) list.listAdapter.getItem(0)).getTitle());

		// Position 2 of the inner ListView opens the warning with id 9002, which is passed whole
		// as the serializable "bean" extra.
		list.refreshListView.getRefreshableView().performItemClick(null, 2, 0);
		Intent detail = StartTest.awaitStarted(list, DizhenDetailAct.class);
		assertEquals("9002", ((ContentStruct) detail.getSerializableExtra("bean")).getId());
	}

	private DizhenDetailAct detail(String id) {
		// Only the id and title are set, so the screen must fetch the rest by id; dizhenBean stays
		// null until the server answers.
		ContentStruct bean = new ContentStruct();
		bean.setId(id);
		bean.title = "地震";
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DizhenDetailAct.class).putExtra("bean", bean);
		return Robolectric.buildActivity(DizhenDetailAct.class, intent).setup().get();
	}

	@Test
	public void warningDetailShowsTheQuakeAndSharesIt() {
		DizhenDetailAct detail = detail("9002");
		Await.until("the detail", () -> detail.dizhenBean != null);
		assertEquals("四川绵阳市平武县发生4.1级地震", text(detail.titleTv));
		assertEquals("震级：4.1级", text(detail.magnitudeTv));
		assertEquals("震源深度：15千米", text(detail.depthTv));
		assertEquals("震中：北纬32.3度，东经104.5度", text(detail.placeTv));
		detail.header.headRightTv.performClick();
		// The share chooser wraps the real share intent in EXTRA_INTENT, and its text carries a
		// page URL built from the id 9002.
		Intent share = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("http://mob.portal.example/html/90/9002.html"));

		detail.header.headLeftTv.performClick();
		assertTrue(detail.isFinishing());
	}

	@Test
	public void unknownWarningShowsTheServersMessage() {
		DizhenDetailAct detail = detail("1");
		// The server has no warning with id 1, so its message is toasted and no bean is set.
		Await.until("the failure", () -> "内容不存在".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(detail.dizhenBean);
	}

	@Test
	public void warningMapShowsAMarkerPerQuakeWhoseWindowOpensTheDetail() {
		DizhenYujingListAct list = warningList();
		list.header.headRightTv.performClick();
		Intent mapIntent = StartTest.awaitStarted(list, DizhenMapAct.class);
		// The map is built from the intent the list started, so it shows what the list passed: one
		// marker per warning, with the third at latitude 31.70.
		DizhenMapAct map = Robolectric.buildActivity(DizhenMapAct.class, mapIntent).setup().get();
		List<Marker> markers = map.baiduMap.getMarkers();
		assertEquals(3, markers.size());
		assertEquals(31.70, markers.get(2).getPosition().latitude, 1e-9);

		map.baiduMap.tap(markers.get(2));
		// Tapping a marker shows an info window whose inflated view names that quake.
		TextView name = (TextView) map.baiduMap.getShownInfoWindow().getBitmapDescriptor().getView().findViewById(R.id.tv_name);
		assertEquals("四川阿坝州茂县发生3.6级地震", text(name));
		map.baiduMap.tapInfoWindow();
		Intent detail = StartTest.awaitStarted(map, DizhenDetailAct.class);
		assertEquals("9003", ((ContentStruct) detail.getSerializableExtra("bean")).getId());
		// Opening the detail from the window also hides the window.
		assertNull(map.baiduMap.getShownInfoWindow());

		map.findViewById(R.id.close_btn).performClick();
		assertTrue(map.isFinishing());
	}

	// the location map

	private NXLocationOverlayActivity locationMap(String tags, double latitude, double longitude) {
		// A latitude of 0 means no location. Only other values grant the permission and set a last
		// known GPS fix, so with 0 the activity finds no fix.
		if (latitude != 0) {
			shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
			Location location = new Location(LocationManager.GPS_PROVIDER);
			location.setLatitude(latitude);
			location.setLongitude(longitude);
			LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
			shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
		}
		// The header title and the search tags come from these two extras; for example, "医院" gives
		// the title "周边医院".
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), NXLocationOverlayActivity.class)
				.putExtra("title", "周边" + tags).putExtra("tags", tags);
		return Robolectric.buildActivity(NXLocationOverlayActivity.class, intent).setup().get();
	}

	@Test
	public void locationMapShowsNearbyPlacesAndPlansADrivingRouteToATappedOne() {
		NXLocationOverlayActivity map = locationMap("医院", 31.8330, 104.4500);
		// the hospitals within 5 km of the GPS point turned into the map's coordinates, nearest first
		Await.until("the places", () -> map.baiduMap.getMarkers().size() == 2);
		assertEquals("北川县人民医院", map.pointList.get(0).title);
		assertEquals("北川县中医医院", map.pointList.get(1).title);
		assertEquals("周边医院", text(map.header.headTitleTv));

		// Tapping the nearest place's marker fills the title and address views, and tapping its
		// window asks for a driving route.
		map.baiduMap.tap(map.baiduMap.getMarkers().get(0));
		assertEquals("北川县人民医院", text(map.titleTv));
		assertEquals("北川县永昌镇新川路", text(map.addressTv));
		map.baiduMap.tapInfoWindow();
		Await.until("the route", () -> text(map.routeTv).length() > 0);
		// 0.41 km from the converted location, at 40 km/h
		assertEquals("驾车约0.4公里，约1分钟", text(map.routeTv));
		// Once the route has been asked for, the info window is closed.
		assertNull(map.baiduMap.getShownInfoWindow());
	}

	@Test
	public void withoutALocationTheCountysPlacesAreShown() {
		NXLocationOverlayActivity map = locationMap("医院", 0, 0);
		// Without a fix, the county's three hospitals are shown instead of the two within range,
		// and currentLocation stays null.
		Await.until("the places", () -> map.baiduMap.getMarkers().size() == 3);
		assertNull(map.currentLocation);
	}

	@Test
	public void noPlaceWithTheTagsShowsTheServicesMessage() {
		NXLocationOverlayActivity map = locationMap("银行", 31.8330, 104.4500);
		// No place carries this tag, so the service's message is toasted and no marker is drawn.
		Await.until("the answer", () -> "没有找到相关地点".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(0, map.baiduMap.getMarkers().size());
	}
}
