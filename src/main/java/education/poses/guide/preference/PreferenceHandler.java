/*
 * Saves and reads string settings in one private SharedPreferences file, which both static helpers
 * open by the same name.
 */
package education.poses.guide.preference;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHandler {
    private static final String MY_PREF = "education.poses.guide";
    public static final String LANG = "LANG";

    public static void putString(Context context, final String key, final String value) {
        final SharedPreferences preferences = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
        // commit() also writes the edit synchronously, blocking the caller until it is saved.
        editor.commit();
    }

    public static String getString(Context context, final String key) {
        final SharedPreferences preferences = context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
        // Absent keys return an empty string, never null.
        return preferences.getString(key, "");
    }
}
