/*
 * Lazily creates one shared wrapper over the default SharedPreferences; initialize must run before
 * instance is used. hasValue is false for an absent key, because the default it reads is also
 * empty.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PrefsHelper {

    public static PrefsHelper instance;

    public final SharedPreferences prefs;

    public PrefsHelper(Context context) {

        prefs = PreferenceManager.getDefaultSharedPreferences(context);

    }

    public static void initialize(Context context) {

        // Later calls keep the first instance and ignore their context.
        if (instance == null)
            instance = new PrefsHelper(context);
    }

    public boolean hasValue(String key) {
        String data = prefs.getString(key, "");
        return !data.isEmpty();
    }
}
