/*
 * Immutable record of one selectable language: its three values are set once in the constructor
 * and exposed only through getters.
 */
package education.poses.guide.model;

/**
 * A language of the Settings tab: its shown name, its code stored under LANG, and its flag.
 */
public class LangModel {

    private String lang_name;
    /**
     * This code, not the name, is what gets stored, and BaseActivity later turns it into a Locale,
     * for example de.
     */
    private String lang_code;
    private int resource;

    public LangModel(String lang_name, String lang_code, int resource) {
        this.lang_name = lang_name;
        this.lang_code = lang_code;
        this.resource = resource;
    }

    public String getLang_name() {
        return lang_name;
    }

    public String getLang_code() {
        return lang_code;
    }

    public int getResource() {
        return resource;
    }
}
