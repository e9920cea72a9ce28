/*
 * Shortcuts to the application context, main-thread handler and main thread id held by
 * CustomApplication. They are used for resource lookups, dp-to-pixel conversion, view inflation,
 * short toasts and running work on the UI thread. Every lookup, inflation and toast goes through
 * the application context, not an activity.
 */
package com.belvebex.zbmy.main.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Process;
import android.view.View;
import android.widget.Toast;

import com.belvebex.zbmy.main.app.CustomApplication;

public class UiUtil {
    public static Context getContext() {
        return CustomApplication.getAppContext();
    }

    public static Handler getHandler() {
        return CustomApplication.getMainHandler();
    }

    public static int getMainThreadId() {
        return CustomApplication.getMainThreadId();
    }

    public static String getString2(int id) {
        return getContext().getResources().getString(id);
    }

    public static String[] getStringArray2(int id) {
        return getContext().getResources().getStringArray(id);
    }

    public static Drawable getDrawable2(int id) {
        return getContext().getResources().getDrawable(id);
    }

    public static int getColor2(int id) {
        return getContext().getResources().getColor(id);
    }

    public static ColorStateList getColorStateList2(int id) {
        return getContext().getResources().getColorStateList(id);
    }

    public static int getDimensionPixelSize2(int id) {
        return getContext().getResources().getDimensionPixelSize(id);
    }

    public static int dpToPx(int dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 3 dp at density 1.5 gives
        // 4.5 + 0.5 = 5.0, so 5.
        return (int) (dp * density + 0.5);
    }

    public static boolean isMainThread() {
        // Compares Process.myTid() with the stored id, so getMainThreadId must return the kernel
        // thread id of the main thread.
        return Process.myTid() == getMainThreadId();
    }

    public static void runOnUiThread(Runnable runnable) {
        // On the main thread the runnable runs at once, before this method returns; from any other
        // thread it is queued on the main handler and runs later.
        if (isMainThread()) {
            runnable.run();
        } else {
            getHandler().post(runnable);
        }
    }


    public static View inflateView(int id) {
        // Passing a null root means layout parameters declared on the layout's root element are
        // not applied to any parent.
        return View.inflate(getContext(), id, null);
    }
    public static void showToast(String msg){
    	Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
