/*
 * Plain holder for a favorite row; the two-argument constructor leaves id at 0, and id can be set
 * but not read back here.
 */
package education.poses.guide.model;

/**
 * One row of TABLE_FAVORITE: favorite_name is the drawable id as text.
 */
public class FavoriteModel {

    private int id;
    private String favorite_name;
    /**
     * Kept as an int flag rather than a boolean; the tests pass 1 for a favorite.
     */
    private int is_favorite;

    public FavoriteModel() {
    }

    public FavoriteModel(String favorite_name, int is_favorite) {
        this.favorite_name = favorite_name;
        this.is_favorite = is_favorite;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFavorite_name() {
        return favorite_name;
    }

    public void setFavorite_name(String favorite_name) {
        this.favorite_name = favorite_name;
    }

    public int getIs_favorite() {
        return is_favorite;
    }

    public void setIs_favorite(int is_favorite) {
        this.is_favorite = is_favorite;
    }
}
