/*
 * Before each activity builds itself, reads the stored language code and, when one is set, makes
 * it both the JVM default locale and the resources' locale, so strings load in that language.
 */
package education.poses.guide.activity;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import education.poses.guide.preference.PreferenceHandler;

import java.util.Locale;

/**
 * Applies the language stored under LANG to every activity it starts; with none stored the
 * system language stays.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String lang = PreferenceHandler.getString(this, PreferenceHandler.LANG);
        if (!lang.isEmpty()) {
            Locale locale = new Locale(lang);
            Locale.setDefault(locale);
            Configuration configuration = getResources().getConfiguration();
            configuration.setLocale(locale);
            getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        }
        // The locale is changed before super.onCreate, so fragments and views created from here on
        // already resolve resources in the chosen language.
        super.onCreate(savedInstanceState);
    }
}
