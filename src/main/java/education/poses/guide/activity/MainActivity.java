/*
 * Builds the four-tab main screen: it starts the interstitial ad SDK, creates one fragment per tab
 * and hands them in order to a pager that the tab strip follows. The Favorite fragment is also
 * kept in a field, so results from the pose screen can ask it to reload. update_locale_and_restart
 * clears the task and creates a fresh instance, whose BaseActivity.onCreate then picks up a newly
 * stored language.
 */
package education.poses.guide.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.appodeal.ads.Appodeal;
import com.google.android.material.tabs.TabLayout;

import education.poses.guide.MyPagerAdapter;
import education.poses.guide.R;
import education.poses.guide.fragments.CategoryFragment;
import education.poses.guide.fragments.FavoriteFragment;
import education.poses.guide.fragments.NewsFragment;
import education.poses.guide.fragments.SettingFragment;

import java.util.ArrayList;

/**
 * The launcher: a pager of the Category, Favorite, Settings and News tabs.
 */
public class MainActivity extends BaseActivity {

    /**
     * Subscribed users see no ads. Nothing here sells a subscription, so it stays false.
     */
    public static boolean isSub = false;
    /**
     * The same object that goes into the pager list, kept so that request 1234 results can be
     * forwarded to it.
     */
    private FavoriteFragment favoriteFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Appodeal.initialize(this, getString(R.string.appodeal_app_key), Appodeal.INTERSTITIAL);

        favoriteFragment = FavoriteFragment.newInstance(this);
        // List order is tab order: 0 Category, 1 Favorite, 2 Settings, 3 News, which is how the
        // tests reach tabs by index.
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(CategoryFragment.newInstance(this));
        list.add(favoriteFragment);
        list.add(SettingFragment.newInstance(this));
        list.add(NewsFragment.newInstance(this));

        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), this, list));
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Starts the main screen anew, so that BaseActivity applies the language just stored.
     */
    public void update_locale_and_restart() {
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK with CLEAR_TASK drops every activity of the task, so no screen in the old
        // language stays on the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both grids open the pose screen with 1234; a favorite may have changed there.
        if (requestCode == 1234) {
            favoriteFragment.update_on_activity_result();
        }
    }
}
