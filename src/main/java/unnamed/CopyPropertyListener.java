package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Copies the selected property to the clipboard with HTML flavor support.
 * If the text contains HTML markup it is stripped for the plain-text representation
 * and converted to RTF for rich-text paste targets.
 *
 * @see ActionListener
 * @see PropertiesView
 * @see SystemClipboard
 *
 */
final class CopyPropertyListener implements ActionListener {

    /** The workspace whose clipboard receives the copied content. */
    private Workspace workspace;
    private PropertiesView panel;

    CopyPropertyListener(PropertiesView panel, Workspace workspace) {
        this.panel = panel;
        this.workspace = workspace;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        // This assumes a node was right-clicked before Copy runs. selectedText is null until then.
        String selectedText = panel.selectedText;
        // The prefix test below is case-sensitive, so a label that opens with "<HTML>" or a space
        // is copied as plain text, tags included.
        String html = null;
        String rtf = null;
        // HTML labels get an explicit system font, then a plain-text version and an RTF version.
        // Plain labels are copied as text only, with null HTML and RTF.
        if (selectedText.startsWith("<html>")) {
            // wrap HTML with proper font styling
            String fontFamily = Preferences.systemFont.value;
            // quote font family name if it contains spaces
            if (fontFamily.contains(" ")) {
                // Font family names that contain spaces must be quoted inside the CSS value.
                fontFamily = "'" + fontFamily + "'";
            }
            // For a family named My Font this gives font-family:'My Font';. The text is forced
            // black at the inherited size.
            final String fontStyleTag = "<span style=\"font-family:" + fontFamily + ";" +
                    "font-size:1em;" + "color:black;\">";
            // The first 6 characters, "<html>", are removed and re-added ahead of the style span.
            // The span itself is never closed.
            html = "<html>" + fontStyleTag + selectedText.substring(6);

            // generate clean text (strip all HTML tags)
            selectedText = Helpers.numberFormatter.stripHtml(html);

            // convert HTML to RTF
            rtf = Helpers.numberFormatter.htmlToRtf(html);
        }
        // For HTML labels selectedText now holds the stripped text, not the original markup.
        SystemClipboard.getInstance().copyDocumentText(workspace, selectedText, html, rtf);
    }
}
