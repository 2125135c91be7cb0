/*
 * Drives the Category tab of a freshly started main screen under Robolectric: choosing spinner
 * entries, switching to one random pose, opening and pinching a pose, and counting interstitial
 * ads per open. Every test starts through Screens.startMain, which resets the shared state. Ad
 * shows are counted as the log lines that the Appodeal stub writes under its tag.
 */
package education.poses.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.Switch;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import education.poses.guide.activity.MainActivity;
import education.poses.guide.activity.ViewPoseActivity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.angmarch.views.NiceSpinner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

    /**
     * Opening the spinner creates its dropdown popup; clicking a row selects that entry, and
     * idling the looper lets the grid reload before assertions.
     */
    private static void pick(NiceSpinner spinner, int position) {
        spinner.performClick();
        assertTrue(latestList().performItemClick(position));
        Screens.idle();
    }

    /**
     * The spinner's dropdown is the most recent ListPopupWindow that Robolectric recorded, so the
     * spinner must be opened first.
     */
    private static ListPopupWindow latestList() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow();
    }

    /**
     * Marked pressed during the click, as a finger tap would leave it; each call toggles the
     * switch.
     */
    private static void pressRandom(Switch random) {
        random.setPressed(true);
        random.performClick();
        random.setPressed(false);
    }

    /**
     * Expects All with 100 cards in two columns at the start, then 17 dropdown entries, each
     * showing its name and one card per id in its Constants array.
     */
    @Test
    public void pickingEachOfTheSeventeenCategoriesShowsItsPosesInTwoColumns() throws Exception {
        View tab = Screens.tab(Screens.startMain(), 0);
        NiceSpinner spinner = tab.findViewById(R.id.sp_category);
        RecyclerView grid = tab.findViewById(R.id.rv_poses_list);
        assertEquals("All", spinner.getText().toString());
        assertEquals(100, grid.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());

        Integer[][] arrays = {Constants.all, Constants.oral, Constants.lyingAll, Constants.sittingAll,
                Constants.standingAll, Constants.lyingSimple, Constants.sittingSimple, Constants.standingSimple,
                Constants.simpleAll, Constants.lyingMedium, Constants.sittingMedium, Constants.standingMedium,
                Constants.difficultyAll, Constants.lyingHard, Constants.sittingHard, Constants.standingHard,
                Constants.hardAll};
        String[] names = {"All", "Oral", "Lying All", "Sitting All", "Standing All", "Lying Simple",
                "Sitting Simple", "Standing Simple", "Simple All", "Lying Medium", "Sitting Medium",
                "Standing Medium", "Medium All", "Lying Hard", "Sitting Hard", "Standing Hard", "Hard All"};
        spinner.performClick();
        assertEquals(17, latestList().getListView().getCount());
        // Walking down from 16 makes every pick a change of selection, since All at 0 is already
        // selected.
        for (int i = 16; i >= 0; i--) {
            pick(spinner, i);
            assertEquals(names[i], spinner.getText().toString());
            assertEquals(arrays[i].length, grid.getAdapter().getItemCount());
        }
    }

    @Test
    public void randomShowsOnePoseOfTheCategoryAndRefreshDrawsAgain() throws Exception {
        MainActivity main = Screens.startMain();
        View tab = Screens.tab(main, 0);
        RecyclerView grid = tab.findViewById(R.id.rv_poses_list);
        Switch random = tab.findViewById(R.id.switch_random);
        View refresh = tab.findViewById(R.id.iv_refresh);
        // Index 1 is Oral; until random is switched on, the refresh icon stays hidden.
        pick((NiceSpinner) tab.findViewById(R.id.sp_category), 1);
        assertEquals(View.GONE, refresh.getVisibility());

        pressRandom(random);
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, refresh.getVisibility());
        List<Integer> oral = Arrays.asList(Constants.oral);
        Set<Integer> drawn = new HashSet<>();
        // Each of forty draws must come from Constants.oral, and at least two different ids must
        // appear, so refresh really draws again rather than repeating one pose.
        for (int i = 0; i < 40; i++) {
            refresh.performClick();
            assertEquals(1, grid.getAdapter().getItemCount());
            // The card's intent carries the drawable id under image, which identifies the pose
            // that was drawn.
            int image = Screens.tapCard(main, grid, 0).getIntExtra("image", 0);
            assertTrue(oral.contains(image));
            drawn.add(image);
        }
        assertTrue(drawn.size() > 1);

        // Switching random off restores all 8 Oral poses and hides refresh again.
        pressRandom(random);
        assertEquals(View.GONE, refresh.getVisibility());
        assertEquals(8, grid.getAdapter().getItemCount());
    }

    @Test
    public void tappingACardOpensThePoseZoomableUntilBack() throws Exception {
        MainActivity main = Screens.startMain();
        RecyclerView grid = Screens.tab(main, 0).findViewById(R.id.rv_poses_list);
        Intent intent = Screens.tapCard(main, grid, 3);
        assertEquals(ViewPoseActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Constants.all[3].intValue(), intent.getIntExtra("image", 0));
        assertEquals(Constants.all[3].toString(), intent.getStringExtra("image_name"));

        ViewPoseActivity pose = Robolectric.buildActivity(ViewPoseActivity.class, intent).setup().get();
        ImageView image = pose.findViewById(R.id.iv_main);
        // The image loads asynchronously, so this waits up to 100 rounds of 20 ms, about two
        // seconds, draining the looper each round.
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            Thread.sleep(20);
            Screens.idle();
        }
        assertNotNull(image.getDrawable());

        // Only the x scale of the image matrix is compared: widening the finger gap must enlarge
        // it.
        float[] before = new float[9];
        float[] after = new float[9];
        image.getImageMatrix().getValues(before);
        pinch(image, 100, 300);
        image.getImageMatrix().getValues(after);
        assertTrue(after[Matrix.MSCALE_X] > before[Matrix.MSCALE_X]);

        pose.findViewById(R.id.iv_back).performClick();
        assertTrue(pose.isFinishing());
    }

    /** Two fingers moving apart on the view, from gap to wider. */
    private static void pinch(View view, int gap, int wider) {
        long t = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[2];
        for (int i = 0; i < 2; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
        }
        // The pointer down and pointer up actions carry index 1 in their index bits, so it is the
        // second finger that changes.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                MotionEvent.ACTION_UP};
        // With gap 100 and wider 300, the fingers start 100 apart, then move to 200 and then 300
        // apart.
        int[] gaps = {gap, gap, (gap + wider) / 2, wider, wider, wider};
        for (int step = 0; step < actions.length; step++) {
            int count = step == 0 || step == 5 ? 1 : 2;
            MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
            for (int i = 0; i < count; i++) {
                coords[i] = new MotionEvent.PointerCoords();
                // Finger 0 sits half the gap left of x 200 and finger 1 half the gap right; a gap
                // of 200 gives 100 and 300.
                coords[i].x = 200 + (i == 0 ? -1 : 1) * gaps[step] / 2f;
                coords[i].y = 200;
            }
            // Event times advance 20 ms per step from one down time; recycle returns each event to
            // MotionEvent's pool after dispatch.
            MotionEvent event = MotionEvent.obtain(t, t + step * 20, actions[step], count, ids, coords, 0, 0, 1, 1, 0, 0, 0, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    @Test
    public void everyTenthOpenShowsAnAdUnlessSubscribed() throws Exception {
        MainActivity main = Screens.startMain();
        RecyclerView grid = Screens.tab(main, 0).findViewById(R.id.rv_poses_list);
        // Drops log lines from startup, so only those from the opens are counted.
        ShadowLog.clear();
        // Integer division gives the expected total: opens 1 to 9 expect 0 ads, 10 to 19 expect 1
        // and 20 expects 2, so an ad shows on every tenth open.
        for (int open = 1; open <= 20; open++) {
            Screens.tapCard(main, grid, 0);
            int ads = ShadowLog.getLogsForTag("Appodeal").size();
            assertEquals("after open " + open, open / 10, ads);
        }

        // isSub is set only after startMain, which resets it to false, and is put back at the end
        // for later tests.
        main = Screens.startMain();
        MainActivity.isSub = true;
        grid = Screens.tab(main, 0).findViewById(R.id.rv_poses_list);
        ShadowLog.clear();
        for (int open = 1; open <= 10; open++) {
            Screens.tapCard(main, grid, 0);
        }
        assertEquals(0, ShadowLog.getLogsForTag("Appodeal").size());
        MainActivity.isSub = false;
    }
}
