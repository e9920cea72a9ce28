package stubhost;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.activity.WelcomeActivity;
import com.belvebex.zbmy.main.activity.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import stubserver.StubServer;

/**
 * The host's part of the app's start (README): starts the stub server, launches the launcher
 * activity in Robolectric, lets the app go to its main screen and prints what that screen shows.
 * Run it with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart
{
	@Test
	public void run() throws Exception
	{
		StubServer.start();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		Intent next = null;
		for (int i = 0; i < 1000 && next == null; i++)
		{
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
			next = shadowOf(welcome).getNextStartedActivity();
		}
		System.out.println("welcome screen opened: " + (next == null ? "nothing" : next.getComponent().getClassName()));
		if (next == null)
			return;
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		ListView menu = (ListView) main.findViewById(R.id.listview);
		for (int i = 0; i < 1000 && (menu.getAdapter() == null || feed(main) == null || feed(main).getAdapter() == null); i++)
		{
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		System.out.println("main screen (its home feed):");
		shadowOf(Looper.getMainLooper()).idle();
		print(main.getWindow().getDecorView(), "  ");
		main.findViewById(R.id.headLeftTv).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("main screen with its menu open:");
		for (int i = 0; menu.getAdapter() != null && i < menu.getAdapter().getCount(); i++)
			print(menu.getAdapter().getView(i, null, menu), "  - ");
		StubServer.stop();
	}

	/** The news list of the home feed's first page, once the feed has its columns. */
	static ListView feed(MainActivity main)
	{
		return (ListView) main.findViewById(R.id.home_list);
	}

	/** The texts of the screen's views, indented by depth. */
	static void print(View view, String indent)
	{
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			System.out.println(indent + ((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i), indent);
	}
}
