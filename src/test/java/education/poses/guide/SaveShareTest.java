/*
 * Checks saving and sharing from the pose screen. Both ask for the two storage permissions, save
 * with request 4321 and share with 1234, and act only once the permissions are granted. A save
 * shows as a Saved To Storage... toast plus a MediaStore insert. A share shows as a chooser
 * wrapping an ACTION_SEND of a JPEG served through a content URI.
 */
package education.poses.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;

import education.poses.guide.activity.MainActivity;
import education.poses.guide.activity.ViewPoseActivity;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SaveShareTest {

    /**
     * Both storage permissions, in the order the result callbacks receive them.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final int[] GRANTED = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};

    /**
     * Opens the first pose of All, Constants.all[0], through a tapped card.
     */
    private static ViewPoseActivity openFirstPose() throws Exception {
        MainActivity main = Screens.startMain();
        Intent intent = Screens.tapCard(main, Screens.tab(main, 0).findViewById(R.id.rv_poses_list), 0);
        return Robolectric.buildActivity(ViewPoseActivity.class, intent).setup().get();
    }

    /**
     * Success means a toast and a first recorded MediaStore insert whose display name is the
     * drawable id as text.
     */
    private static void assertSaved(ViewPoseActivity pose) {
        assertEquals("Saved To Storage...", ShadowToast.getTextOfLatestToast());
        ContentValues values = shadowOf(pose.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals(Constants.all[0].toString(), values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        assertEquals("image/jpeg", values.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        assertEquals("Pictures/Poses", values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
    }

    @Test
    public void saveAsksForStorageAndSavesOnlyWhenGranted() throws Exception {
        ViewPoseActivity pose = openFirstPose();
        pose.findViewById(R.id.tv_save_to_gallery).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(pose).getLastRequestedPermission();
        assertEquals(4321, request.requestCode);
        assertEquals(2, request.requestedPermissions.length);
        // Nothing is saved while the request is only pending.
        assertNull(ShadowToast.getLatestToast());

        // A denial of both permissions must leave no toast and no insert.
        pose.onRequestPermissionsResult(4321, STORAGE, new int[]{PackageManager.PERMISSION_DENIED,
                PackageManager.PERMISSION_DENIED});
        assertNull(ShadowToast.getLatestToast());
        assertTrue(shadowOf(pose.getContentResolver()).getInsertStatements().isEmpty());

        pose.onRequestPermissionsResult(4321, STORAGE, GRANTED);
        assertSaved(pose);
    }

    @Test
    public void saveThatTheMediaStoreRefusesShowsNoSuccess() throws Exception {
        // A FileProvider throws on insert, as a failing MediaStore may.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new GenericFileProvider());
        // Because the insert throws, the grant must end without the success toast.
        ViewPoseActivity pose = openFirstPose();
        pose.onRequestPermissionsResult(4321, STORAGE, GRANTED);
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void saveWithStorageGrantedSavesAtOnce() throws Exception {
        // Granting before the screen opens must make the save skip the permission request
        // entirely.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        ViewPoseActivity pose = openFirstPose();
        pose.findViewById(R.id.tv_save_to_gallery).performClick();
        assertNull(shadowOf(pose).getLastRequestedPermission());
        assertSaved(pose);
    }

    @Test
    public void shareAsksForStorageThenSharesThePoseThroughTheFileProvider() throws Exception {
        ViewPoseActivity pose = openFirstPose();
        pose.findViewById(R.id.iv_share).performClick();
        // Share uses request 1234; activities started earlier are cleared, so the next one read
        // back is the chooser.
        assertEquals(1234, shadowOf(pose).getLastRequestedPermission().requestCode);
        shadowOf(pose).clearNextStartedActivities();

        pose.onRequestPermissionsResult(1234, STORAGE, GRANTED);
        Intent chooser = shadowOf(pose).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Pose via...", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is served under the package name as authority, from a file named
        // shareimage.jpg.
        assertEquals("education.poses.guide", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("shareimage.jpg"));
        // Reading through the content resolver must yield a JPEG, whose data starts with the bytes
        // FF D8.
        try (InputStream in = pose.getContentResolver().openInputStream(uri)) {
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
        pose.onRequestPermissionsResult(4321, STORAGE, GRANTED);
        assertEquals(2, shadowOf(pose.getContentResolver()).getInsertStatements().size());
    }
}
