/*
 * Feeds a pager with fragments from a caller-built list and with four tab titles read from string
 * resources. Position i maps to list entry i and to title i, so the caller's list order must match
 * the title order.
 */
package education.poses.guide;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class MyPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> list;
    private String[] PAGE_TITLE;

    public MyPagerAdapter (FragmentManager fm, Context context, ArrayList<Fragment> list) {
        super(fm);

        // Titles are resolved once, here, so a later locale change needs a new adapter.
        // getPageTitle throws for position 4 or above, even if the list holds more fragments.
        PAGE_TITLE = new String[]{context.getResources().getString(R.string.category), context.getResources().getString(R.string.favorite), context.getResources().getString(R.string.settings),
                context.getResources().getString(R.string.news)};
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Fragment getItem(int position) {

        // Every branch, default included, returns list.get(position); a position outside the list
        // throws IndexOutOfBoundsException.
        switch (position) {
            case 0:
                default:
                return list.get(position);
            case 1:
                return list.get(position);
            case 2:
                return list.get(position);
            case 3:
                return list.get(position);
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return PAGE_TITLE[position];
    }
}
