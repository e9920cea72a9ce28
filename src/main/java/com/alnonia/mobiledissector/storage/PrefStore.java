/*
 * Thin wrapper over a private SharedPreferences file that stores every value as a string and
 * commits each write synchronously. TrackerStorage creates one per instance, and all of them use
 * the same file, so the state is shared between instances and survives app restarts.
 */
package com.alnonia.mobiledissector.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Purpose: Store data in preferences
 */
public class PrefStore {

    private static final String prefsName = "AlnoniaAndroidTrackerCache";

    private SharedPreferences prefs;

    private SharedPreferences.Editor editor;

    public PrefStore(Context ctx) {
        // Mode 0 is Context.MODE_PRIVATE.
        this.prefs = ctx.getSharedPreferences(prefsName, 0);
        this.editor = this.prefs.edit();
    }

    public void put(String key, String content) {
        this.editor.putString(key, content);
        // commit blocks until the write is saved, so a value put here is seen by any later read.
        this.editor.commit();
    }

    public String get(String key, String defValue) {
        return this.prefs.getString(key, defValue);
    }

    public void remove(String key) {
        this.editor.remove(key);
        this.editor.commit();
    }

}
