/*
 * Holds the favorites table name and its column names, shared by DBTableHelper's schema and
 * SQLHelper's queries.
 */
package education.poses.guide.db;

public class DBInterface {

    public interface Tables {
        public String TABLE_FAVORITE = "TABLE_FAVORITE";
    }

    public interface FAVORITE_IMAGES {
        public String ID = "_id";
        public String FAVORITE_NAME = "favorite_name";
        public String IS_FAVORITE = "is_favorite";
    }
}
