/*
 * Prefixes text with an English indefinite article chosen from its first character.
 */
package unnamed;

public abstract class ArticleHelper {
    /**
     * text must be non-empty because charAt(0) is read; with includeText false only "A " or "An "
     * comes back.
     */
    protected static String withArticle(String text, boolean capitalize, boolean includeText) {
        StringBuilder b = new StringBuilder();
        b.append(capitalize ? 'A' : 'a');
        if (Helpers.keyHelper.isVowel(text.charAt(0))) {
            b.append('n');
        }
        b.append(' ');
        if (includeText) {
            b.append(text);
        }
        return b.toString();
    }

    public ArticleHelper() {
    }
}
