/*
 * Drives the about screen through Robolectric against a stub server. It checks the header, app
 * name, icon and the rows that open content and feedback pages, then the update check in each
 * outcome: no newer version, server down, and an offered update. The offer path edits the stub
 * server's update info so the check finds something to offer, then follows the positive button
 * into a download service bound by hand and on to the install intent. Each test starts from a
 * fresh stub server and a zero stored time difference, and tearDown starts the server again so a
 * test that stopped it does not leave it down.
 */
package com.belvebex.zbmy.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.Await;
import com.belvebex.zbmy.main.upgrade.service.DownloadService;
import com.belvebex.zbmy.main.util.prefs.ServerTimeStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {
	/**
	 * Stub server state; the update tests edit its data in place to change what the app's next
	 * check receives.
	 */
	private StubServer server;
	/**
	 * Built anew for each test and already through its setup lifecycle.
	 */
	private AboutActivity about;

	@Before
	public void setUp() throws Exception {
		server = StubServer.fresh();
		// Resets the stored time difference so no offset from an earlier test carries over.
		ServerTimeStore.saveTimeDiff2(0);
		about = Robolectric.buildActivity(AboutActivity.class).setup().get();
	}

	@After
	public void tearDown() throws Exception {
		// Restarts the server, since checkFailureIsShown stops it and the next test must not find
		// it stopped.
		StubServer.start();
	}

	@Test
	public void showsNameVersionSiteIconAndOpensItsRows() {
		assertEquals("关于", about.header.headTitleTv.getText().toString());
		assertEquals("北川 v1.0", ((TextView) about.findViewById(R.id.appName)).getText().toString());
		ImageView icon = (ImageView) about.findViewById(R.id.iv_launcher);
		assertEquals(R.drawable.ic_launcher_beichuan, shadowOf(icon.getDrawable()).getCreatedFromResId());
		assertTrue(icon.getDrawable().getIntrinsicWidth() > 0);

		// rows[i] pairs with ids[i]: clicking the second id must start a page titled by the second
		// entry with catID "376".
		String[][] rows = { { "关于我们", "377" }, { "法律声明", "376" }, { "版本说明", "373" } };
		int[] ids = { R.id.gywm_ll, R.id.flsm_ll, R.id.bbsm_ll };
		for (int i = 0; i < ids.length; i++) {
			about.findViewById(ids[i]).performClick();
			Intent page = StartTest.awaitStarted(about, TxtImgNewActivity.class);
			assertEquals(rows[i][0], page.getStringExtra("title"));
			assertEquals(rows[i][1], page.getStringExtra("catID"));
		}
		about.findViewById(R.id.fk_ll).performClick();
		Intent feedback = StartTest.awaitStarted(about, WebInnerOpenActivity.class);
		assertEquals("反馈", feedback.getStringExtra("title"));
		// Only the form parameter is checked, not the whole address.
		assertTrue(feedback.getStringExtra("webUrl").contains("formid=22"));
	}

	@Test
	public void checkSaysNewestWhenTheServerHasNoNewerVersion() {
		about.findViewById(R.id.jcgx_ll).performClick();
		// The check answers asynchronously, so this waits for any toast before comparing its text.
		Await.until("the answer", () -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("恭喜已经是最新版本！", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void checkFailureIsShown() {
		// With the server stopped the check fails; only a toast and no dialog are required, and
		// the failure text is left unchecked.
		StubServer.stop();
		about.findViewById(R.id.jcgx_ll).performClick();
		Await.until("the failure", () -> ShadowToast.getTextOfLatestToast() != null);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	/**
	 * Runs the main looper after the click so work the button posted there has run before the
	 * caller asserts.
	 */
	private void choose(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Sets version code 2, a description and the given url in the server's update info so the
	 * check has an update to offer, then waits for the offer dialog and returns it.
	 */
	private AlertDialog offerUpdate(String url) {
		server.data.getJSONObject("system").getJSONObject("updateInfo").fluentPut("versioncode", 2).fluentPut("desc", "修复问题").put("url", url);
		about.findViewById(R.id.jcgx_ll).performClick();
		Await.until("the update offer", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void newerVersionIsDownloadedThroughTheServiceAndInstalled() throws Exception {
		// The download path needs mounted external storage; without this the SD card refusal seen
		// in updateNeedsAnSdCardAndAnApkUrl appears instead.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Application app = RuntimeEnvironment.getApplication();
		// The real service is built and its binder registered for its component, so the app's
		// bindService to DownloadService receives this binder.
		DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
		ComponentName name = new ComponentName(app, DownloadService.class);
		shadowOf(app).setComponentNameAndServiceForBindService(name, service.onBind(new Intent()));

		AlertDialog dialog = offerUpdate("http://ads.station-tv.example/apk/beichuan.apk");
		// The message is a version string and the server's description joined by a newline.
		assertEquals("1.0\n修复问题", shadowOf(dialog).getMessage().toString());
		ImageView info = (ImageView) dialog.findViewById(android.R.id.icon);
		assertEquals(R.drawable.info_ico, shadowOf(info.getDrawable()).getCreatedFromResId());
		choose(dialog, DialogInterface.BUTTON_POSITIVE);
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals("http://ads.station-tv.example/apk/beichuan.apk", started.getStringExtra("apkUrl"));
		assertEquals(app.getPackageName(), started.getStringExtra("saveFileName"));
		assertEquals("北川", started.getStringExtra("titleStr"));
		// the system's part: the service gets the intent and the bind reaches it
		shadowOf(app).getBoundServiceConnections().get(0).onServiceConnected(name, service.onBind(started));
		// The download completes off the main thread; peeking leaves the intent for the next line
		// to take.
		Await.until("the installer", () -> shadowOf(app).peekNextStartedActivity() != null);
		Intent install = shadowOf(app).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The installed file is named after the package plus ".apk", matching the saveFileName
		// extra passed to the service.
		assertEquals(app.getPackageName() + ".apk", install.getData().getLastPathSegment());
		// Reading one byte shows the downloaded file exists and is not empty.
		assertTrue(app.getContentResolver().openInputStream(install.getData()).read() != -1);
	}

	@Test
	public void updateNeedsAnSdCardAndAnApkUrl() {
		// Storage is not mounted yet in this test, so the positive button yields the SD card
		// toast.
		choose(offerUpdate("http://ads.station-tv.example/apk/beichuan.apk"), DialogInterface.BUTTON_POSITIVE);
		assertEquals("请插上SD卡后再下载更新程序!", ShadowToast.getTextOfLatestToast());

		// Clears the last dialog so offerUpdate waits for the new offer instead of returning the
		// old one.
		ShadowAlertDialog.reset();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// A url ending in ".zip" is refused and no download service is started.
		choose(offerUpdate("http://ads.station-tv.example/apk/beichuan.zip"), DialogInterface.BUTTON_POSITIVE);
		assertEquals("APK下载地址无效,更新失败!", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

		ShadowAlertDialog.reset();
		// The negative button closes the offer without starting a download.
		choose(offerUpdate("http://ads.station-tv.example/apk/beichuan.apk"), DialogInterface.BUTTON_NEGATIVE);
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
	}
}
