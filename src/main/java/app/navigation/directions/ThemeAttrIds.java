package app.navigation.directions;

/**
 * Each entry's trailing hex comment is its array index; keep the two in step whenever entries are
 * added, removed or moved.
 */
public final class ThemeAttrIds {
    public static final int[] ids;

    static {
        ids = new int[]{
                2130968906, // 0x0
                2130968907, // 0x1
                2130969126, // 0x2
                2130969248, // 0x3
                2130969249, // 0x4
                2130969252, // 0x5
                2130969513, // 0x6
                2130969536, // 0x7
        };
    }
}
