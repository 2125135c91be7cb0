/*
 * Checks the Settings tab's language list and what choosing a language does. The choice is stored
 * under LANG, and the main screen finishes and starts itself again. The new instance shows the tab
 * titles, the spinner's first category and the language names in German. The checks helper renders
 * the list as text, so one string compares both the names and the check mark.
 */
package education.poses.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import education.poses.guide.activity.MainActivity;
import education.poses.guide.preference.PreferenceHandler;

import org.angmarch.views.NiceSpinner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    /** The name of each language, with a * where its check shows. */
    private static String checks(RecyclerView list) {
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View item = Screens.item(list, i);
            shown.append(((TextView) item.findViewById(R.id.tv_lan_name)).getText());
            shown.append(item.findViewById(R.id.iv_check).getVisibility() == View.VISIBLE ? "* " : " ");
        }
        // trim drops the space after the last name, so a checked last row ends in a star.
        return shown.toString().trim();
    }

    @Test
    public void pickingALanguageRestartsTheAppInIt() throws Exception {
        MainActivity main = Screens.startMain();
        RecyclerView list = Screens.tab(main, 2).findViewById(R.id.rv_lang_list);
        // With no language stored, English carries the check.
        assertEquals("English* German Spanish Japanese French Portuguese Russian", checks(list));

        // Row 1 is German, which is stored as the code de.
        Screens.item(list, 1).findViewById(R.id.cv_main_container).performClick();
        assertEquals("de", PreferenceHandler.getString(main, PreferenceHandler.LANG));
        assertTrue(main.isFinishing());
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());

        // Building an activity from the restart intent runs BaseActivity with de stored, so every
        // string now resolves in German.
        MainActivity german = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        assertEquals("Kategorie Favoriten Einstellungen Nachrichten", Screens.titles(german));
        NiceSpinner spinner = Screens.tab(german, 0).findViewById(R.id.sp_category);
        assertEquals("Alle", spinner.getText().toString());
        list = Screens.tab(german, 2).findViewById(R.id.rv_lang_list);
        assertEquals("Englisch Deutsch* Spanisch Japanisch Französisch Portugiesisch Russisch", checks(list));
    }
}
