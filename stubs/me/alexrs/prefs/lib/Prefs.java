// Stand-in for the Prefs library (me.alexrs.prefs): string values kept in the app's default
// SharedPreferences.
package me.alexrs.prefs.lib;

import android.content.Context;
import android.content.SharedPreferences;

public class Prefs {
    private final SharedPreferences preferences;

    private Prefs(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /** A new instance for context. */
    public static Prefs a(Context context) {
        return new Prefs(context);
    }

    /** The stored string of key and defaultValue. */
    public String b(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    /** Stores key and value. */
    public void a(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }
}
