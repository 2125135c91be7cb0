/*
 * Shows one pose drawable in a zoomable image view and lets the user mark it as a favorite, save a
 * snapshot of the screen's main container as a JPEG in Pictures/Poses, or share the pose. The
 * pose's drawable id and name arrive as intent extras in onCreate. bindview then wires each button
 * to onClick, which either goes to SQLHelper for favorites or, after a storage-permission check,
 * to save_to_gallery. save_to_gallery renders the container into a bitmap through
 * createBitmapFromView and hands it to storeImage, which writes through MediaStore from Android Q
 * on and to a plain file before that, then optionally calls share_file. The favorite key shared by
 * bindview and onClick is the drawable id written as decimal text.
 */
package education.poses.guide.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.bogdwellers.pinchtozoom.ImageMatrixTouchHandler;
import com.bumptech.glide.Glide;

import education.poses.guide.R;
import education.poses.guide.db.SQLHelper;
import education.poses.guide.model.FavoriteModel;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ViewPoseActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = ViewPoseActivity.class.getName();
    private Activity activity;
    private ImageView iv_back, iv_main, iv_share, iv_favorite;
    private Button tv_save_to_gallery;
    private LinearLayout ll_main_container;
    /**
     * The name from the "image_name" extra names the saved JPEG, and share_file parses it as a
     * drawable resource id, so non-numeric text makes sharing end in the failure toast.
     */
    private String image_name;
    private int width, height;
    /**
     * Drawable resource id of the pose, and its decimal text is the key used in the favorites
     * table.
     */
    private Integer image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pose);
        activity = this;
        // A missing extra leaves this null, which string concatenation later turns into the text
        // "null" in the file name.
        image_name = getIntent().getStringExtra("image_name");
        // Falls back to the app logo when the intent carries no "image" extra.
        image = getIntent().getIntExtra("image", R.drawable.main_app_logo);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        height = displayMetrics.heightPixels;
        width = displayMetrics.widthPixels;

        // Views are looked up only after setContentView, because findViewById needs the inflated
        // layout.
        bindview();
    }

    private void bindview() {
        ll_main_container = findViewById(R.id.ll_main_container);
        tv_save_to_gallery = findViewById(R.id.tv_save_to_gallery);
        tv_save_to_gallery.setOnClickListener(this);
        iv_main = findViewById(R.id.iv_main);
        // Touch gestures on the pose image go to the library's matrix handler, which gives
        // pinch-to-zoom on the image.
        iv_main.setOnTouchListener(new ImageMatrixTouchHandler(iv_main.getContext()));
        Drawable drawable = getResources().getDrawable(image);
        // The drawable is resolved from resources here and handed to Glide, which places it into
        // iv_main.
        Glide.with(activity).load(drawable).into(iv_main);

        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        iv_favorite = findViewById(R.id.iv_favorite);
        iv_favorite.setOnClickListener(this);
        iv_share = findViewById(R.id.iv_share);
        iv_share.setOnClickListener(this);
        // The first heart icon shows whether a row exists for this drawable id, and onClick keeps
        // the icon in step after each toggle.
        if (SQLHelper.getInstance().getFavoritePose(image + "") == null) {
            iv_favorite.setImageResource(R.drawable.ic_not_favorite_black);
        } else {
            iv_favorite.setImageResource(R.drawable.ic_fav_black);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_favorite:
                // Toggle: with no row, one is inserted with is_favorite 1; otherwise every row for
                // this key is deleted. So the presence of a row alone marks a favorite.
                if (SQLHelper.getInstance().getFavoritePose(image + "") == null) {
                    SQLHelper.getInstance().insertFavoritePose(new FavoriteModel(image + "", 1));
                    iv_favorite.setImageResource(R.drawable.ic_fav_black);
                } else {
                    SQLHelper.getInstance().deleteFavorite(image + "");
                    iv_favorite.setImageResource(R.drawable.ic_not_favorite_black);
                }
                break;
            case R.id.iv_share:
                // Below Marshmallow, storage permissions are granted at install, so the share goes
                // ahead at once. From M on, both read and write must be granted at run time first.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED ||
                            ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                                    != PackageManager.PERMISSION_GRANTED) {


                        // Request code 1234 tells onRequestPermissionsResult to resume with
                        // sharing once the user answers.
                        ActivityCompat.requestPermissions(activity,
                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE}
                                , 1234);
                    } else {
                        iv_share_click();
                    }
                } else {
                    iv_share_click();
                }
                break;
            case R.id.tv_save_to_gallery:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED ||
                            ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                                    != PackageManager.PERMISSION_GRANTED) {


                        // Request code 4321 tells onRequestPermissionsResult to resume with saving
                        // instead of sharing.
                        ActivityCompat.requestPermissions(activity,
                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE}
                                , 4321);
                    } else {
                        tv_save_to_gallery_click();
                    }
                } else {

                    tv_save_to_gallery_click();
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only grantResults[0], the answer for the first permission in the request, decides
        // whether the action runs. A denial or an empty result, as from a cancelled dialog, leaves
        // the action undone.
        if (requestCode == 1234) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                iv_share_click();
            }
        } else if (requestCode == 4321) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                tv_save_to_gallery_click();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Both entry points snapshot ll_main_container, and only the share flag differs.
     */
    private void tv_save_to_gallery_click() {
        save_to_gallery(ll_main_container, false);
    }

    private void iv_share_click() {
        save_to_gallery(ll_main_container, true);
    }

    /**
     * Writes the bitmap as image_name plus ".jpeg" under Pictures/Poses, at JPEG quality 100. If a
     * file already exists at that path, it skips the write and either shares or only reports the
     * image as saved.
     */
    private void storeImage(Bitmap bitmap, boolean isShare) {
        String root = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES).toString() + File.separator + "Poses";
        String fname = image_name + ".jpeg";

        File folderPath = new File(root);
        if (!folderPath.exists()) {
            folderPath.mkdirs();
        }


        File destination = new File(root + "/" + fname);
        // The existence check looks only at the filesystem path, and share_file uses destination
        // just to test whether it exists, not to read its pixels.
        if (destination.exists() && isShare) {
            share_file(destination);
        } else if (destination.exists()) {
            Toast.makeText(this, "Saved To Storage...", Toast.LENGTH_SHORT).show();
        } else {
            //now save it
            try {
                OutputStream fos = null;
                // From Android Q, the image becomes a MediaStore row with display name, JPEG type
                // and relative path Pictures/Poses, and the bytes go through the content URI that
                // the insert returns.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ContentResolver resolver = getContentResolver();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, image_name);
                    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                    contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/Poses");
                    Uri imageUri = null;
                    try {
                        // A failed insert is logged and left as a null URI, which is turned into
                        // the FileNotFoundException below, so both kinds of failure reach the same
                        // catch.
                        imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    } catch (Exception e) {
                        Log.e(TAG, "File not found: " + e.getMessage());
                    }
                    if (imageUri == null) {
                        throw new FileNotFoundException("MediaStore refused " + image_name);
                    }
                    fos = resolver.openOutputStream(imageUri);
                } else {
                    File folder = new File(root);
                    if (!folder.exists()) {
                        folder.mkdir();
                    }
                    // Rebuilds the same Pictures/Poses path that destination already held before
                    // the stream is opened.
                    destination = new File(Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_PICTURES).toString()
                            + "/Poses" + "/" + image_name + ".jpeg");

                    fos = new FileOutputStream(destination);
                }
                // Compression writes straight into whichever stream the branch above opened, the
                // MediaStore URI or the plain file.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
                Toast.makeText(this, "Saved To Storage...", Toast.LENGTH_SHORT).show();

                if (isShare) {
                    share_file(destination);
                }
            } catch (FileNotFoundException e) {
                // Both kinds of failure are only logged, so the user sees no toast and no share.
                Log.e("FileNotFoundException", "File not found: " + e.getMessage());
            } catch (IOException e) {
                Log.e("IOException", "Error accessing file: " + e.getMessage());
            }
        }

    }

    /**
     * Builds the shared image from resources, not from the saved file. The drawable whose id is
     * image_name's numeric value is drawn over the list_back_gradient2 drawable, which is
     * stretched to the pose's size, and the result is offered through a chooser. Any exception
     * ends in the "Sharing Failed..." toast.
     */
    private void share_file(File destination) {
        try {
            // From Q on the JPEG is in MediaStore, not at destination.
            if (destination.exists() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // For example, image_name "abc" throws NumberFormatException here, which the outer
                // catch turns into the failure toast.
                int imageResource = Integer.parseInt(image_name);

                // Decode the drawable to a bitmap
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), imageResource);
                // Get the Drawable from resources
                Drawable drawable = getResources().getDrawable(R.drawable.list_back_gradient2);


                // Create a new bitmap with the same dimensions
                Bitmap tempBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(tempBitmap);

                // Draw the drawable onto the bitmap
                drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                // Painting the gradient first gives a background to transparent parts of the pose,
                // because drawBitmap then paints the pose over it.
                drawable.draw(canvas);

                // Draw the original image over the drawable
                canvas.drawBitmap(bitmap, 0, 0, null);

                // The cache file has a fixed name, so each share overwrites the previous one.
                String path = getCacheDir() + "/shareimage.jpg";
                File imageFile = new File(path);
                OutputStream fout = null;

                // A failed write is only printed, and the code goes on to build and offer the
                // share for this file anyway.
                try {
                    fout = new FileOutputStream(imageFile);
                    tempBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout);
                    fout.flush();
                    fout.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Uri fileToShare;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // The authority passed is the package name, so a FileProvider with exactly
                    // that authority must be declared. Otherwise getUriForFile throws and the
                    // outer catch shows the failure toast.
                    fileToShare = FileProvider.getUriForFile(this, getPackageName(), imageFile);
                } else {
                    fileToShare = Uri.fromFile(imageFile);
                }

                if (fileToShare != null) {
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    // The read grant lets the app chosen in the chooser open the content URI.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.setDataAndType(fileToShare, getContentResolver().getType(fileToShare));
                    shareIntent.putExtra(Intent.EXTRA_STREAM, fileToShare);
                    // setType clears the data URI that setDataAndType set and fixes the type to
                    // image/jpeg, while the file still travels in EXTRA_STREAM.
                    shareIntent.setType("image/jpeg");
                    startActivity(Intent.createChooser(shareIntent, "Share Pose via..."));
                }
            }
        } catch (Exception e) {
            Toast.makeText(this, "Sharing Failed...", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Uses the view's measured size from its last layout pass, so the container must have been
     * laid out before a save or share.
     */
    private void save_to_gallery(View alt, boolean isShare) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int width = alt.getMeasuredWidth();
        int height = alt.getMeasuredHeight();
        Bitmap bitmap = createBitmapFromView(alt, width, height);
        storeImage(bitmap, isShare);
    }

    /**
     * Draws the view's background and then the view onto a new ARGB bitmap of the measured size. A
     * view with no background gives back a blank bitmap.
     */
    private Bitmap createBitmapFromView(View v, int width, int height) {
        Bitmap b = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        Drawable bgDrawable = v.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(c);
            v.draw(c);
        }
        return b;
    }

    @Override
    public void onBackPressed() {
        // Both the back arrow and the system back key land here, and finish ends the activity
        // after the default back handling.
        super.onBackPressed();
        finish();
    }
}
