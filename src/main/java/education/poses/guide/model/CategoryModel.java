/*
 * Pairs a category's display name with the drawable ids it shows; both are fixed at construction,
 * and getList hands out the same array.
 */
package education.poses.guide.model;

/**
 * A spinner entry of the Category tab: its shown name and its Constants array of drawable ids.
 */
public class CategoryModel {

    private String name;
    private Integer[] list;

    public CategoryModel(String name, Integer[] list) {
        this.name = name;
        this.list = list;
    }

    public String getName() {
        return name;
    }

    public Integer[] getList() {
        return list;
    }
}
