/*
 * Reads and writes the favorites table through one DBTableHelper, which getInstance builds lazily
 * from the App context. Every operation gets its database from getdb. The two read methods close
 * their cursor and the database before returning. A pose counts as a favorite while any row
 * carries its name.
 */
package education.poses.guide.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import education.poses.guide.App;
import education.poses.guide.model.FavoriteModel;

import java.util.ArrayList;

public class SQLHelper {

    private DBTableHelper dbHelper;
    private final static String TAG = SQLHelper.class.getName();
    /**
     * Created on the first getInstance call, so App must already be set up, since the constructor
     * reads its context.
     */
    private static SQLHelper instance = null;

    public SQLHelper() {
        dbHelper = new DBTableHelper(App.getInstance().getApplicationContext());
    }

    public static SQLHelper getInstance() {
        if (instance == null) {
            instance = new SQLHelper();
        }
        return instance;
    }

    /**
     * Every operation fetches the database here, and SQLiteOpenHelper creates or upgrades the file
     * on first use.
     */
    public SQLiteDatabase getdb() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.setLockingEnabled(true);
        return db;
    }

    /**
     * Returns the first row that matches favorite_name, or null when none exists, and callers
     * treat null as "not a favorite".
     */
    public FavoriteModel getFavoritePose(String favorite_name) {
        FavoriteModel Model = null;
        SQLiteDatabase db = getdb();
        String where = DBInterface.FAVORITE_IMAGES.FAVORITE_NAME + "=?";
        Cursor cursor = db.query(DBInterface.Tables.TABLE_FAVORITE,
                null, where, new String[]{favorite_name}, null, null, null);
        if (cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(DBInterface.FAVORITE_IMAGES.ID));
            String favorite_name_value = cursor.getString(cursor.getColumnIndex(DBInterface.FAVORITE_IMAGES.FAVORITE_NAME));
            int is_favorite_value = cursor.getInt(cursor.getColumnIndex(DBInterface.FAVORITE_IMAGES.IS_FAVORITE));

            Model = new FavoriteModel();
            Model.setId(id);
            Model.setFavorite_name(favorite_name_value);
            Model.setIs_favorite(is_favorite_value);
        }
        // The cursor is closed before the database so that no open cursor outlives it.
        if (cursor != null && cursor.isClosed() == false) {
            cursor.close();
        }
        db.close();
        return Model;
    }

    public ArrayList<FavoriteModel> getFavoritePosesList() {
        ArrayList<FavoriteModel> list = new ArrayList<FavoriteModel>();
        SQLiteDatabase db = getdb();
        // Rows come back newest first because they are ordered by descending _id. An empty table
        // gives an empty list, never null.
        Cursor cursor = db.query(DBInterface.Tables.TABLE_FAVORITE, null, null, null, null, null, DBInterface.FAVORITE_IMAGES.ID + " desc");
        if (cursor.moveToFirst()) {
            do {

                int id = cursor.getInt(cursor.getColumnIndex(DBInterface.FAVORITE_IMAGES.ID));
                String favorite_name_value = cursor.getString(cursor.getColumnIndex(DBInterface.FAVORITE_IMAGES.FAVORITE_NAME));
                int is_favorite_value = cursor.getInt(cursor.getColumnIndex(DBInterface.FAVORITE_IMAGES.IS_FAVORITE));

                FavoriteModel Model = new FavoriteModel();
                Model.setId(id);
                Model.setFavorite_name(favorite_name_value);
                Model.setIs_favorite(is_favorite_value);
                list.add(Model);

            } while (cursor.moveToNext());
        }
        if (cursor != null && cursor.isClosed() == false) {
            cursor.close();
        }
        db.close();
        return list;
    }

    /**
     * Adds a row without checking for an existing one, so callers check getFavoritePose first to
     * avoid duplicates. It returns the new row id, or -1 if the insert fails.
     */
    public long insertFavoritePose(FavoriteModel Model) {
        long index;
        ContentValues values = new ContentValues();

        values.put(DBInterface.FAVORITE_IMAGES.FAVORITE_NAME, Model.getFavorite_name());
        values.put(DBInterface.FAVORITE_IMAGES.IS_FAVORITE, Model.getIs_favorite());

        SQLiteDatabase db = getdb();
        index = db.insert(DBInterface.Tables.TABLE_FAVORITE, null, values);

        return index;
    }

    /**
     * Removes every row with this favorite_name; it returns the number of rows removed.
     */
    public int deleteFavorite(String favorite_name) {
        SQLiteDatabase db = getdb();
        return db.delete(DBInterface.Tables.TABLE_FAVORITE, DBInterface.FAVORITE_IMAGES.FAVORITE_NAME + " = ?", new String[]{favorite_name});
    }
}
