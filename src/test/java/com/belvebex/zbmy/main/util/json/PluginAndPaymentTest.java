/*
 * Checks how AppNavigator deals with plug-in apps. When a plug-in is missing it shows an install
 * offer. Accepting that offer starts and binds DownloadService with apkUrl and titleStr extras,
 * and the finished download opens the package installer on the saved apk. When the plug-in's
 * package already has a launcher activity, its launcher starts at once, or after the open question
 * for a menu item of type app. setUp hands the binding to a DownloadService the test builds
 * itself, so the test can drive that same instance. acceptAndDownload is the shared
 * accept-and-download path.
 */
package com.belvebex.zbmy.main.util.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.Await;
import com.belvebex.zbmy.main.activity.AboutActivity;
import com.belvebex.zbmy.main.api.ApiConfig;
import com.belvebex.zbmy.main.upgrade.service.DownloadService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PluginAndPaymentTest {
	private Application app;
	private AboutActivity screen;
	/**
	 * The one DownloadService instance that both the app's bind and the test's onStartCommand
	 * reach.
	 */
	private DownloadService service;

	@Before
	public void setUp() throws Exception {
		StubServer.fresh();
		app = RuntimeEnvironment.getApplication();
		screen = Robolectric.buildActivity(AboutActivity.class).setup().get();
		// the system's part: the service that a bind reaches
		service = Robolectric.buildService(DownloadService.class).create().get();
		// Robolectric doesn't bind services on its own: this maps a bind to DownloadService onto
		// this instance's binder, which acceptAndDownload counts as one bound connection.
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadService.class), service.onBind(new Intent()));
	}

	/** Installs a plug-in app with a launcher activity. */
	private void install(String pkg, String activity) {
		PackageInfo info = new PackageInfo();
		info.packageName = pkg;
		shadowOf(app.getPackageManager()).installPackage(info);
		ComponentName launcher = new ComponentName(pkg, activity);
		// A PackageInfo alone has no activity; the MAIN/LAUNCHER filter added below lets a
		// launcher lookup for the package resolve to this component.
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, filter);
	}

	/** Says yes to the install offer, then lets the started service download; returns the apk's Uri that the installer gets. */
	private Uri acceptAndDownload(String apkUrl, String title) {
		// Must come before the click: without a mounted state the click only shows a toast and
		// starts no service, as pluginDownloadNeedsAnSdCard shows.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the work the click posted to the main looper, so the start and bind are recorded
		// before they are read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(apkUrl, started.getStringExtra("apkUrl"));
		assertEquals(title, started.getStringExtra("titleStr"));
		// The app binds to the service as well as starting it, and exactly once.
		assertEquals(1, shadowOf(app).getBoundServiceConnections().size());
		// Robolectric only records startService, so the test delivers the recorded intent itself,
		// with start id 1.
		service.onStartCommand(started, 0, 1);
		// The installer starts only after the download ends, not within this call, so the test
		// polls until the start appears.
		Await.until("the installer", () -> shadowOf(app).peekNextStartedActivity() != null);
		Intent install = shadowOf(app).getNextStartedActivity();
		// The standard MIME type of an Android package, which is what sends the intent to the
		// installer.
		assertEquals("application/vnd.android.package-archive", install.getType());
		return install.getData();
	}

	@Test
	public void missingPluginIsOfferedDownloadedAndInstalled() throws Exception {
		String url = "http://ads.station-tv.example/apk/zhengwu.apk";
		AppNavigator.openPluginOrInstall(screen, url, "com.example.zhengwu", "com.example.zhengwu.Main", "政务");
		AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("您需安装插件,是否安装?", shadowOf(offer).getTitle().toString());
		Uri apk = acceptAndDownload(url, "政务");
		// The saved file is bank_pay.apk here too, although the URL names another apk.
		assertEquals("bank_pay.apk", apk.getLastPathSegment());
		// One byte read means the installer got a non-empty file.
		assertTrue(app.getContentResolver().openInputStream(apk).read() != -1);
	}

	@Test
	public void installedPluginOpensAtOnceOrAfterTheOpenQuestion() {
		install("com.example.zhengwu", "com.example.zhengwu.Main");
		AppNavigator.openPluginOrInstall(screen, "http://x/zhengwu.apk", "com.example.zhengwu", "com.example.zhengwu.Main", "政务");
		// An installed plug-in gets no dialog at all.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("com.example.zhengwu.Main", shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

		// a menu item of type app: asks whether to open it, OK starts its launcher
		AppNavigator.dispatchSwitchType(screen, "app", new String[] { "政务", "com.example.zhengwu", "http://www.station.example/app" }, "", "", false);
		Dialog ask = ShadowDialog.getLatestDialog();
		assertEquals("是否打开程序?", ((TextView) ask.findViewById(R.id.title)).getText().toString());
		ask.findViewById(R.id.button_ok).performClick();
		// OK dismisses the question before the launcher starts.
		assertFalse(ask.isShowing());
		assertEquals("com.example.zhengwu.Main", shadowOf(app).getNextStartedActivity().getComponent().getClassName());

		// not installed: its page opens in the browser
		AppNavigator.dispatchSwitchType(screen, "app", new String[] { "其他", "com.example.other", "http://www.station.example/other" }, "", "", false);
		assertEquals("http://www.station.example/other", shadowOf(screen).getNextStartedActivity().getDataString());
	}

	@Test
	public void payPluginIsOfferedAndDownloadedUnlessInstalled() {
		AppNavigator.showPayPluginDialog(screen);
		assertEquals("您需安装支付插件,是否安装?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		assertEquals("bank_pay.apk", acceptAndDownload(ApiConfig.bankPayApkUrl, "支付控件").getLastPathSegment());

		install("com.polyvi.MPP_C_CDITV", "com.polyvi.cupmp.ui.ImppActivity");
		// Drops the dialog from the first half, so the null check below proves no new offer was
		// shown.
		ShadowAlertDialog.reset();
		AppNavigator.showPayPluginDialog(screen);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("com.polyvi.cupmp.ui.ImppActivity", shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void pluginDownloadNeedsAnSdCard() {
		AppNavigator.showPayPluginDialog(screen);
		// Storage is left at the test environment's default rather than mounted, so the click ends
		// at the toast.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("sdcard不存在,请sdcard后再尝试", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(app).getNextStartedService());
	}
}
