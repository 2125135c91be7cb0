/*
 * Checks favorites end to end: the heart toggle on the pose screen writes and removes rows through
 * SQLHelper, and the Favorite tab lists them newest first. The tab reloads on pull-to-refresh or
 * on a result from the pose screen, and SQLHelper's own queries behave as the screens expect. Each
 * test starts with Screens.startMain, so the helper singleton is created afresh.
 */
package education.poses.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import education.poses.guide.activity.MainActivity;
import education.poses.guide.activity.ViewPoseActivity;
import education.poses.guide.db.SQLHelper;
import education.poses.guide.model.FavoriteModel;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FavoriteTest {

    /**
     * Each call creates and starts a new pose screen for the given intent.
     */
    private static ViewPoseActivity openPose(Intent intent) {
        return Robolectric.buildActivity(ViewPoseActivity.class, intent).setup().get();
    }

    /**
     * Reads which drawable resource the heart icon was created from, so filled and outlined hearts
     * can be told apart without comparing bitmaps.
     */
    private static int heart(ViewPoseActivity pose) {
        return shadowOf(((ImageView) pose.findViewById(R.id.iv_favorite)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void heartAddsAndRemovesTheFavorite() throws Exception {
        MainActivity main = Screens.startMain();
        Intent intent = Screens.tapCard(main, Screens.tab(main, 0).findViewById(R.id.rv_poses_list), 0);
        // Rows are keyed by the drawable id as decimal text, the same text as the image_name
        // extra.
        String name = Constants.all[0].toString();
        ViewPoseActivity pose = openPose(intent);
        assertEquals(R.drawable.ic_not_favorite_black, heart(pose));

        pose.findViewById(R.id.iv_favorite).performClick();
        assertEquals(R.drawable.ic_fav_black, heart(pose));
        assertNotNull(SQLHelper.getInstance().getFavoritePose(name));
        // A second pose screen for the same pose must start with the filled heart.
        assertEquals(R.drawable.ic_fav_black, heart(openPose(intent)));

        pose.findViewById(R.id.iv_favorite).performClick();
        assertEquals(R.drawable.ic_not_favorite_black, heart(pose));
        assertNull(SQLHelper.getInstance().getFavoritePose(name));
    }

    @Test
    public void favoriteTabShowsFavoritesNewestFirstAndReloads() throws Exception {
        MainActivity main = Screens.startMain();
        RecyclerView poses = Screens.tab(main, 0).findViewById(R.id.rv_poses_list);
        SwipeRefreshLayout swipe = Screens.tab(main, 1).findViewById(R.id.sr_favorite);
        RecyclerView favorites = swipe.findViewById(R.id.rv_poses_list);
        assertEquals(0, favorites.getAdapter().getItemCount());

        // Marks two poses as favorites. After each one, a result for that same intent is
        // delivered, so the main screen forwards it and the Favorite tab reloads; a cancel result
        // is enough.
        for (int position = 0; position < 2; position++) {
            Intent intent = Screens.tapCard(main, poses, position);
            openPose(intent).findViewById(R.id.iv_favorite).performClick();
            shadowOf(main).receiveResult(intent, Activity.RESULT_CANCELED, null);
        }
        assertEquals(2, favorites.getAdapter().getItemCount());
        // Position 0 holds the later favorite, Constants.all[1], so the list runs newest first.
        Intent newest = Screens.tapCard(main, favorites, 0);
        assertEquals(ViewPoseActivity.class.getName(), newest.getComponent().getClassName());
        assertEquals(Constants.all[1].intValue(), newest.getIntExtra("image", 0));
        assertEquals(Constants.all[0].intValue(), Screens.tapCard(main, favorites, 1).getIntExtra("image", 0));

        // The row is inserted directly. The private mListener field of SwipeRefreshLayout is then
        // read by reflection and called, as a pull-down would, and the new row must lead the list.
        SQLHelper.getInstance().insertFavoritePose(new FavoriteModel(Constants.all[2] + "", 1));
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        assertEquals(3, favorites.getAdapter().getItemCount());
        assertEquals(Constants.all[2].intValue(), Screens.tapCard(main, favorites, 0).getIntExtra("image", 0));
    }

    @Test
    public void poseResultReachesAMainScreenRecreatedMeanwhile() throws Exception {
        Screens.startMain();
        // The main screen is recreated before the result arrives; request 1234 must then be
        // handled by the new instance, and its empty Favorite tab stays at zero.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        shadowOf(main).callOnActivityResult(1234, Activity.RESULT_CANCELED, null);
        assertEquals(0, ((RecyclerView) Screens.tab(main, 1).findViewById(R.id.rv_poses_list)).getAdapter().getItemCount());
    }

    @Test
    public void sqlHelperFindsByNameListsNewestFirstAndDeletesEveryRowOfAName() throws Exception {
        Screens.startMain();
        SQLHelper db = SQLHelper.getInstance();
        assertNull(db.getFavoritePose("7"));
        db.insertFavoritePose(new FavoriteModel("7", 1));
        db.insertFavoritePose(new FavoriteModel("8", 1));
        // The same name inserted twice keeps two rows, while lookup by name still returns a single
        // model.
        db.insertFavoritePose(new FavoriteModel("7", 1));
        assertEquals("7", db.getFavoritePose("7").getFavorite_name());

        ArrayList<FavoriteModel> list = db.getFavoritePosesList();
        assertEquals(3, list.size());
        // Newest first, so the middle insert, 8, sits at index 1.
        assertEquals("8", list.get(1).getFavorite_name());
        // deleteFavorite returns the number of rows removed, here both rows named 7.
        assertEquals(2, db.deleteFavorite("7"));
        assertNull(db.getFavoritePose("7"));
        assertEquals("8", db.getFavoritePosesList().get(0).getFavorite_name());
    }
}
