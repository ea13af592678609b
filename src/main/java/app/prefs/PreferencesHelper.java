package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/** The app's login state and cookies, kept in the default shared preferences. */
public class PreferencesHelper {

    public final SharedPreferences preferences;

    private PreferencesHelper(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** Android keeps one SharedPreferences per file, so every helper reads and writes the same values. */
    public static PreferencesHelper getInstance(Context context) {
        return new PreferencesHelper(context);
    }

    public void setBoolean(String key, Boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
