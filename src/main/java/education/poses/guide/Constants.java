/*
 * Holds fixed tables of Android drawable resource ids, plus a one-entry URL list, which other
 * classes read directly as static fields. The ids fall into three families by name prefix: prost,
 * sred and sloz. Each family is split into lez, sid and stoi subsets, and there are also eight
 * oral and kyni ids. Each family has per-subset arrays and a combined array, and the lying,
 * sitting and standing arrays join the families again, so one id appears in several arrays. No
 * code keeps the arrays in step, so adding an image means editing every array that should show it.
 */
package education.poses.guide;

public class Constants {

    /**
     * One-element array holding a shareable document URL; index 0 is its only valid position.
     */
    public final static String[] news_list = new String[] {
            "https://docs.example/document/d/news/edit?usp=sharing" };

    /**
     * Every image id in this class, 100 entries in all: the 42 of simpleAll, then the 26 of
     * difficultyAll, then the 32 of hardAll. They are written out again rather than built from
     * those arrays, so all four literals must be edited together. Elements are boxed Integer, so
     * Arrays.asList on this yields a List<Integer> of ids rather than a one-element list holding
     * an int array. Each value is an int R.drawable id generated at build time, not the bitmap
     * itself.
     */
    public static final Integer[] all = {
            R.drawable.prostlez0, R.drawable.prostsid0,  R.drawable.proststoi0, R.drawable.oral69,
            R.drawable.prostlez1, R.drawable.prostsid1,  R.drawable.proststoi1, R.drawable.oral,
            R.drawable.prostlez2, R.drawable.prostsid2,  R.drawable.proststoi2, R.drawable.oral1,
            R.drawable.prostlez3, R.drawable.prostsid3,  R.drawable.proststoi3, R.drawable.oral2,
            R.drawable.prostlez4, R.drawable.prostsid4,  R.drawable.proststoi4, R.drawable.oral3,
            R.drawable.prostlez5, R.drawable.prostsid5,  R.drawable.proststoi5, R.drawable.oral4,
            R.drawable.prostlez6, R.drawable.prostsid6,  R.drawable.proststoi6, R.drawable.kyniclassic,
            R.drawable.prostlez7, R.drawable.proststoi7, R.drawable.kyninabl,
            R.drawable.prostlez8, R.drawable.proststoi8,
            R.drawable.prostlez9, R.drawable.prostlez10,R.drawable.prostlez11,
            R.drawable.prostlez12, R.drawable.prostlez13,R.drawable.prostlez14,
            R.drawable.prostlez15,R.drawable.prostlez16, R.drawable.prostlez17,
            R.drawable.sredlez0,  R.drawable.sredsid0,  R.drawable.sredstoi0,
            R.drawable.sredlez1,  R.drawable.sredsid1,  R.drawable.sredstoi1,
            R.drawable.sredlez2,  R.drawable.sredsid2,  R.drawable.sredstoi2,
            R.drawable.sredlez3,  R.drawable.sredsid3,  R.drawable.sredstoi3,
            R.drawable.sredlez4,  R.drawable.sredsid4,  R.drawable.sredstoi4,
            R.drawable.sredlez5,  R.drawable.sredsid5,
            R.drawable.sredlez6,  R.drawable.sredsid6,
            R.drawable.sredlez7,  R.drawable.sredlez8,  R.drawable.sredlez9, R.drawable.sredlez10,
            R.drawable.sredlez11, R.drawable.sredlez12, R.drawable.sredlez13,
            R.drawable.slozlez0,  R.drawable.slozsid0,  R.drawable.slozstoi0,
            R.drawable.slozlez1,  R.drawable.slozsid1,  R.drawable.slozstoi1,
            R.drawable.slozlez2,  R.drawable.slozsid2,  R.drawable.slozstoi2,
            R.drawable.slozlez3,  R.drawable.slozsid3,  R.drawable.slozstoi3,
            R.drawable.slozlez4,  R.drawable.slozsid4,  R.drawable.slozstoi4,
            R.drawable.slozlez5,  R.drawable.slozsid5,  R.drawable.slozstoi5,
            R.drawable.slozlez6,  R.drawable.slozsid6,  R.drawable.slozstoi6,
            R.drawable.slozlez7,  R.drawable.slozsid7,  R.drawable.slozstoi7,
            R.drawable.slozlez8,  R.drawable.slozsid8,  R.drawable.slozstoi8,
            R.drawable.slozlez9,                        R.drawable.slozstoi9,
            R.drawable.slozstoi10, R.drawable.slozstoi11, R.drawable.slozstoi12};

    /**
     * The eight ids that also fill the fourth column of simpleAll and all; none of them appears in
     * any lying, sitting or standing array.
     */
    public static final Integer[] oral = {
            R.drawable.oral69, R.drawable.oral, R.drawable.oral1,
            R.drawable.oral2, R.drawable.oral3, R.drawable.oral4, R.drawable.kyniclassic,
            R.drawable.kyninabl};

    /**
     * 42 ids: lyingSimple (18), then lyingMedium (14), then lyingHard (10), in that order.
     * slozlez0 shares a row with the last sred entries but starts the sloz block. The trailing
     * comma is legal Java and adds no element.
     */
    public static final Integer[] lyingAll = {
            R.drawable.prostlez0, R.drawable.prostlez1, R.drawable.prostlez2,
            R.drawable.prostlez3, R.drawable.prostlez4, R.drawable.prostlez5,
            R.drawable.prostlez6, R.drawable.prostlez7, R.drawable.prostlez8,
            R.drawable.prostlez9, R.drawable.prostlez10,R.drawable.prostlez11,
            R.drawable.prostlez12, R.drawable.prostlez13,R.drawable.prostlez14,
            R.drawable.prostlez15,R.drawable.prostlez16, R.drawable.prostlez17,
            R.drawable.sredlez0,  R.drawable.sredlez1,  R.drawable.sredlez2,
            R.drawable.sredlez3,  R.drawable.sredlez4,  R.drawable.sredlez5,
            R.drawable.sredlez6,  R.drawable.sredlez7,  R.drawable.sredlez8,
            R.drawable.sredlez9, R.drawable.sredlez10, R.drawable.sredlez11,
            R.drawable.sredlez12, R.drawable.sredlez13, R.drawable.slozlez0,
            R.drawable.slozlez1, R.drawable.slozlez2, R.drawable.slozlez3,
            R.drawable.slozlez4, R.drawable.slozlez5, R.drawable.slozlez6,
            R.drawable.slozlez7, R.drawable.slozlez8, R.drawable.slozlez9,
    };

    /**
     * 23 ids, the concatenation of sittingSimple (7), sittingMedium (7) and sittingHard (9). It is
     * a separate literal, so changes to those arrays do not reach it.
     */
    public static final Integer[] sittingAll = {
            R.drawable.prostsid0,  R.drawable.prostsid1,  R.drawable.prostsid2,
            R.drawable.prostsid3,  R.drawable.prostsid4,  R.drawable.prostsid5,
            R.drawable.prostsid6,  R.drawable.sredsid0,  R.drawable.sredsid1,
            R.drawable.sredsid2, R.drawable.sredsid3, R.drawable.sredsid4,
            R.drawable.sredsid5, R.drawable.sredsid6, R.drawable.slozsid0,
            R.drawable.slozsid1, R.drawable.slozsid2, R.drawable.slozsid3,
            R.drawable.slozsid4, R.drawable.slozsid5, R.drawable.slozsid6,
            R.drawable.slozsid7, R.drawable.slozsid8
    };

    /**
     * 27 ids: standingSimple (9), then standingMedium (5), then standingHard (13). Like the other
     * combined arrays, it is a literal copy and not a reference to them.
     */
    public static final Integer[] standingAll = {
            R.drawable.proststoi0, R.drawable.proststoi1, R.drawable.proststoi2,
            R.drawable.proststoi3, R.drawable.proststoi4, R.drawable.proststoi5,
            R.drawable.proststoi6, R.drawable.proststoi7, R.drawable.proststoi8,
            R.drawable.sredstoi0, R.drawable.sredstoi1,R.drawable.sredstoi2,
            R.drawable.sredstoi3,R.drawable.sredstoi4, R.drawable.slozstoi0,
            R.drawable.slozstoi1, R.drawable.slozstoi2,R.drawable.slozstoi3,
            R.drawable.slozstoi4, R.drawable.slozstoi5, R.drawable.slozstoi6,
            R.drawable.slozstoi7,R.drawable.slozstoi8, R.drawable.slozstoi9,
            R.drawable.slozstoi10, R.drawable.slozstoi11,R.drawable.slozstoi12
    };

    /**
     * The 18 prostlez ids, 0 to 17 in numeric order; the same ids open lyingAll and fill the first
     * column of simpleAll.
     */
    public static final Integer[] lyingSimple = {
            R.drawable.prostlez0, R.drawable.prostlez1, R.drawable.prostlez2,
            R.drawable.prostlez3, R.drawable.prostlez4, R.drawable.prostlez5,
            R.drawable.prostlez6, R.drawable.prostlez7, R.drawable.prostlez8,
            R.drawable.prostlez9, R.drawable.prostlez10,R.drawable.prostlez11,
            R.drawable.prostlez12, R.drawable.prostlez13,R.drawable.prostlez14,
            R.drawable.prostlez15,R.drawable.prostlez16, R.drawable.prostlez17
    };

    /**
     * The seven prostsid ids, 0 to 6, matching the first seven entries of sittingAll.
     */
    public static final Integer[] sittingSimple = {
            R.drawable.prostsid0, R.drawable.prostsid1, R.drawable.prostsid2,
            R.drawable.prostsid3, R.drawable.prostsid4, R.drawable.prostsid5,
            R.drawable.prostsid6
    };

    /**
     * The nine proststoi ids, 0 to 8, matching the first nine entries of standingAll.
     */
    public static final Integer[] standingSimple = {
            R.drawable.proststoi0, R.drawable.proststoi1, R.drawable.proststoi2,
            R.drawable.proststoi3, R.drawable.proststoi4, R.drawable.proststoi5,
            R.drawable.proststoi6, R.drawable.proststoi7, R.drawable.proststoi8
    };

    /**
     * 42 ids interleaved by index: row i holds prostlez i, prostsid i, proststoi i and the i-th
     * oral entry, and each column drops out when its array runs out. For example, the row after
     * prostlez6 has only prostlez7, proststoi7 and kyninabl, because sittingSimple ends at 6; from
     * index 9 only prostlez ids remain. It therefore holds exactly lyingSimple, sittingSimple,
     * standingSimple and oral (18 + 7 + 9 + 8), and it matches the first 42 entries of all.
     */
    public static final Integer[] simpleAll = {
            R.drawable.prostlez0, R.drawable.prostsid0,  R.drawable.proststoi0, R.drawable.oral69,
            R.drawable.prostlez1, R.drawable.prostsid1,  R.drawable.proststoi1, R.drawable.oral,
            R.drawable.prostlez2, R.drawable.prostsid2,  R.drawable.proststoi2, R.drawable.oral1,
            R.drawable.prostlez3, R.drawable.prostsid3,  R.drawable.proststoi3, R.drawable.oral2,
            R.drawable.prostlez4, R.drawable.prostsid4,  R.drawable.proststoi4, R.drawable.oral3,
            R.drawable.prostlez5, R.drawable.prostsid5,  R.drawable.proststoi5, R.drawable.oral4,
            R.drawable.prostlez6, R.drawable.prostsid6,  R.drawable.proststoi6, R.drawable.kyniclassic,
            R.drawable.prostlez7, R.drawable.proststoi7, R.drawable.kyninabl,
            R.drawable.prostlez8, R.drawable.proststoi8,
            R.drawable.prostlez9, R.drawable.prostlez10,R.drawable.prostlez11,
            R.drawable.prostlez12, R.drawable.prostlez13,R.drawable.prostlez14,
            R.drawable.prostlez15,R.drawable.prostlez16, R.drawable.prostlez17
            };

    /**
     * The 14 sredlez ids, 0 to 13, the longest of the three sred subsets.
     */
    public static final Integer[] lyingMedium = {
            R.drawable.sredlez0,  R.drawable.sredlez1,  R.drawable.sredlez2,
            R.drawable.sredlez3,  R.drawable.sredlez4,  R.drawable.sredlez5,
            R.drawable.sredlez6,  R.drawable.sredlez7,  R.drawable.sredlez8,
            R.drawable.sredlez9, R.drawable.sredlez10, R.drawable.sredlez11,
            R.drawable.sredlez12, R.drawable.sredlez13
    };

    /**
     * The seven sredsid ids, 0 to 6.
     */
    public static final Integer[] sittingMedium = {
            R.drawable.sredsid0,  R.drawable.sredsid1,  R.drawable.sredsid2,
            R.drawable.sredsid3, R.drawable.sredsid4, R.drawable.sredsid5,
            R.drawable.sredsid6
    };

    /**
     * The five sredstoi ids, 0 to 4, the shortest array in the class.
     */
    public static final Integer[] standingMedium = {
            R.drawable.sredstoi0, R.drawable.sredstoi1,R.drawable.sredstoi2,
            R.drawable.sredstoi3,R.drawable.sredstoi4
    };

    /**
     * 26 sred ids, interleaved the same way as simpleAll. Rows hold lez, sid and stoi for indexes
     * 0 to 4, then lez and sid for 5 and 6, then lez alone for 7 to 13. It matches entries 42 to
     * 67 of all.
     */
    public static final Integer[] difficultyAll = {
            R.drawable.sredlez0,  R.drawable.sredsid0,  R.drawable.sredstoi0,
            R.drawable.sredlez1,  R.drawable.sredsid1,  R.drawable.sredstoi1,
            R.drawable.sredlez2,  R.drawable.sredsid2,  R.drawable.sredstoi2,
            R.drawable.sredlez3,  R.drawable.sredsid3,  R.drawable.sredstoi3,
            R.drawable.sredlez4,  R.drawable.sredsid4,  R.drawable.sredstoi4,
            R.drawable.sredlez5,  R.drawable.sredsid5,
            R.drawable.sredlez6,  R.drawable.sredsid6,
            R.drawable.sredlez7,  R.drawable.sredlez8,  R.drawable.sredlez9, R.drawable.sredlez10,
            R.drawable.sredlez11, R.drawable.sredlez12, R.drawable.sredlez13
            };

    /**
     * The ten slozlez ids, 0 to 9; the trailing comma adds no element.
     */
    public static final Integer[] lyingHard = {
            R.drawable.slozlez0, R.drawable.slozlez1, R.drawable.slozlez2,
            R.drawable.slozlez3, R.drawable.slozlez4, R.drawable.slozlez5,
            R.drawable.slozlez6, R.drawable.slozlez7, R.drawable.slozlez8,
            R.drawable.slozlez9,
    };

    /**
     * The nine slozsid ids, 0 to 8.
     */
    public static final Integer[] sittingHard = {
            R.drawable.slozsid0, R.drawable.slozsid1, R.drawable.slozsid2,
            R.drawable.slozsid3, R.drawable.slozsid4, R.drawable.slozsid5,
            R.drawable.slozsid6, R.drawable.slozsid7, R.drawable.slozsid8
    };

    /**
     * The 13 slozstoi ids, 0 to 12.
     */
    public static final Integer[] standingHard = {
            R.drawable.slozstoi0, R.drawable.slozstoi1, R.drawable.slozstoi2,
            R.drawable.slozstoi3, R.drawable.slozstoi4, R.drawable.slozstoi5,
            R.drawable.slozstoi6, R.drawable.slozstoi7, R.drawable.slozstoi8,
            R.drawable.slozstoi9, R.drawable.slozstoi10, R.drawable.slozstoi11,
            R.drawable.slozstoi12
    };

    /**
     * 32 sloz ids interleaved by index: full lez, sid and stoi rows for 0 to 8, then slozlez9 and
     * slozstoi9 with no sid because sittingHard ends at 8, then stoi alone for 10 to 12. It
     * matches the last 32 entries of all, indexes 68 to 99.
     */
    public static final Integer[] hardAll = {
            R.drawable.slozlez0,  R.drawable.slozsid0,  R.drawable.slozstoi0,
            R.drawable.slozlez1,  R.drawable.slozsid1,  R.drawable.slozstoi1,
            R.drawable.slozlez2,  R.drawable.slozsid2,  R.drawable.slozstoi2,
            R.drawable.slozlez3,  R.drawable.slozsid3,  R.drawable.slozstoi3,
            R.drawable.slozlez4,  R.drawable.slozsid4,  R.drawable.slozstoi4,
            R.drawable.slozlez5,  R.drawable.slozsid5,  R.drawable.slozstoi5,
            R.drawable.slozlez6,  R.drawable.slozsid6,  R.drawable.slozstoi6,
            R.drawable.slozlez7,  R.drawable.slozsid7,  R.drawable.slozstoi7,
            R.drawable.slozlez8,  R.drawable.slozsid8,  R.drawable.slozstoi8,
            R.drawable.slozlez9,                        R.drawable.slozstoi9,
            R.drawable.slozstoi10, R.drawable.slozstoi11, R.drawable.slozstoi12
            };
}
