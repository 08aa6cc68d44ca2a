/*
 * Orders fonts so that those whose four style variants yield more distinct PostScript names sort
 * first, with ties broken by font name.
 */
package unnamed;

import java.awt.Font;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;

final class FontComparator implements Comparator {
    @Override
    public final int compare(Object obj1, Object obj2) {
        Font font1 = (Font) obj1;
        Font font2 = (Font) obj2;
        // The same instance compares equal without deriving any fonts.
        if (font1 == font2) {
            return 0;
        } else {

            Set set1 = new HashSet();
            Set set2 = new HashSet();
            int[] styles = FontComparator.styles;
            int i = 0;
            for (int len = styles.length; i < len; i++) {
                int style = styles[i];
                set1.add(font1.deriveFont(style).getPSName());
                set2.add(font2.deriveFont(style).getPSName());
            }

            // Fewer distinct names sorts later: a font giving 4 names comes before one giving 2.
            if (set1.size() < set2.size()) {
                return 1;
            } else if (set1.size() > set2.size()) {
                return -1;
            } else {
                return font1.getName().compareTo(font2.getName());
            }
        }
    }

    private static final int[] styles = {Font.PLAIN, Font.ITALIC, Font.BOLD, Font.BOLD | Font.ITALIC};
}
