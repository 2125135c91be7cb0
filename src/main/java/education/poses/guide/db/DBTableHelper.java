/*
 * Creates and upgrades the Poses.db SQLite file, which holds one favorites table whose name and
 * columns come from DBInterface.
 */
package education.poses.guide.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DBTableHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "Poses.db";
    /**
     * Raising this number makes onUpgrade drop and rebuild the favorites table, so any saved
     * favorites are lost.
     */
    private static final int DATABASE_VERSION = 1;
    public static String TAG = DBTableHelper.class.getName();

    public DBTableHelper(Context context) {

        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        createFavorite(db, DBInterface.Tables.TABLE_FAVORITE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Any version rise rebuilds the table, with no migration of existing rows.
        if (newVersion > oldVersion) {
            reCreateDB(db);
        }
    }

    public void reCreateDB(SQLiteDatabase db) {

        // Dropping first means that onCreate's CREATE TABLE IF NOT EXISTS builds the current
        // schema from scratch.
        db.execSQL("DROP TABLE IF EXISTS " + DBInterface.Tables.TABLE_FAVORITE);
        onCreate(db);
    }

    private void createFavorite(SQLiteDatabase db, String tableName) {

        // _id autoincrements, favorite_name holds the pose key as text, and is_favorite holds an
        // integer flag.
        String create = "CREATE TABLE IF NOT EXISTS " + tableName + " ( " +
                DBInterface.FAVORITE_IMAGES.ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                DBInterface.FAVORITE_IMAGES.FAVORITE_NAME + " TEXT," +
                DBInterface.FAVORITE_IMAGES.IS_FAVORITE + " INTEGER" +
                ")";
        db.execSQL(create);
        Log.e(TAG, tableName + " Table created");
    }
}
