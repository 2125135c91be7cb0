/*
 * Test helpers that start the main screen from a clean state and reach into it. They choose a tab
 * and find its fragment's view, read the tab titles, tap a card and return the intent it started,
 * and lay out a list so a row has a view. Each helper drains the main looper wherever posted work
 * must finish first.
 */
package education.poses.guide;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import education.poses.guide.activity.MainActivity;
import education.poses.guide.db.SQLHelper;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;

/**
 * Starts the app as Android does and reaches its screens. The app's singletons outlive a test under
 * Robolectric, so each start forgets them.
 */
class Screens {

    static MainActivity startMain() throws Exception {
        // Nulls SQLHelper's private static instance by reflection, so its next getInstance call
        // creates a new helper.
        Field instance = SQLHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // A test that sets isSub therefore cannot leak it into the next one.
        MainActivity.isSub = false;
        return Robolectric.setupActivity(MainActivity.class);
    }

    /** Selects tab index of the main screen and returns the view of its fragment. */
    static View tab(MainActivity main, int index) {
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        // Selecting the tab and idling lets the pager create that fragment, which is then matched
        // by simple class name among the fragment manager's fragments.
        tabs.getTabAt(index).select();
        idle();
        String[] names = {"CategoryFragment", "FavoriteFragment", "SettingFragment", "NewsFragment"};
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getClass().getSimpleName().equals(names[index])) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no tab " + index);
    }

    /** The titles of the main screen's tabs, one space between. */
    static String titles(MainActivity main) {
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.append(i == 0 ? "" : " ").append(tabs.getTabAt(i).getText());
        }
        return titles.toString();
    }

    /** Taps the card at position of a grid and returns the activity intent that it started. */
    static Intent tapCard(MainActivity main, RecyclerView grid, int position) {
        item(grid, position).findViewById(R.id.cv_main_container).performClick();
        // Robolectric records started activities instead of launching them, so the intent is read
        // back from the shadow.
        return shadowOf(main).getNextStartedActivity();
    }

    /** Lays out a list tall enough for all its items and returns the view of one. */
    static View item(RecyclerView list, int position) {
        idle();
        // An exact 1000 by 4000 pixel measure and layout binds view holders for the rows that fit;
        // a row beyond that height has no holder and fails here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
