/*
 * Builds an HTML shortcut reference, writes it to a new temporary file and opens that file with
 * BrowserLauncher. Two tables are written, one for menu actions and one for tools; each has a row
 * per key in ShortcutField.ALLOWED_KEYS apart from Delete, Backspace, Enter and Tab, and four
 * columns of modifier combinations. Each cell is filled by a linear search of the ShortcutsEditor
 * lists for an alternate keystroke whose key code and modifier mask both match, so the first match
 * in list order wins. An IOException is only printed, and if writing fails the file is never
 * opened.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.KeyStroke;

final class ShortcutSummaryAction implements ActionListener {
    ShortcutSummaryAction() {
        super();
    }

    @Override
    public final void actionPerformed(final ActionEvent evt) {
        try {
            // create temporary file to dump shortcuts to
            final Path path;
            // The path is assigned inside the resource expression so it is still in scope after
            // the block; leaving the block closes the writer, flushing every buffered line before
            // the file is opened below.
            try (final BufferedWriter writer =
                 Files.newBufferedWriter(path = Files.createTempFile("shortcut_summary", ".html"))) {
                writer.append("<html><head>\n");
                // Files.newBufferedWriter without a charset writes UTF-8, which this declaration
                // matches.
                writer.append("<meta charset=\"utf-8\" />");
                writer.append("<title>");
                writer.append(AppInfo.info.getName());
                writer.append(" Shortcut Summary");
                writer.append("</title>\n");
                // Header background comes from the main colour preference via CssColor.toHex, with
                // white header text.
                writer.append("<style>" +
                              "table {border-collapse: collapse;" +
                              "width: 100%;" +
                              "} th, td {text-align: left;" +
                              "padding: 8px;" +
                              "} tr:nth-child(even){background-color: #f2f2f2} th {" +
                              "background-color: " +
                              new CssColor(Preferences.colorMain.value).toHex() +
                              ";" +
                              "color: white;}</style>");
                writer.append("</head><body>\n");
                writer.append("<h1>Application Menus</h1>\n");
                writer.append("<table><tr>" +
                              "<th><strong>Key</strong></th>" +
                              "<th><strong>");
                // Header labels differ by platform only in wording; their left-to-right order must
                // match the order of the modifiers array below, since cells are written in that
                // array's order.
                writer.append(PlatformFlags.macOs ? "command" : "Ctrl");
                writer.append("</strong></th>" +
                              "<th><strong>");
                writer.append(PlatformFlags.macOs ? "command+shift" : "Ctrl+Shift");
                writer.append("</strong></th>" +
                              "<th><strong>");
                writer.append(PlatformFlags.macOs ? "command+option" : "Ctrl+Alt");
                writer.append("</strong></th>" +
                              "<th><strong>");
                writer.append(PlatformFlags.macOs ? "command+option+shift" : "Ctrl+Alt+Shift");
                writer.append("</strong></th></tr>\n");
                // modifier masks as reported by KeyStroke, for comparison with bound keystrokes
                final int[] modifiers = new int[] {
                        KeyStroke.getKeyStroke(KeyEvent.VK_A,
                                               MenuAction.shortcutModifier)
                                .getModifiers(),
                        KeyStroke
                                .getKeyStroke(KeyEvent.VK_A,
                                              MenuAction.shortcutModifier +
                                              InputEvent.SHIFT_DOWN_MASK)
                                .getModifiers(),
                        KeyStroke.getKeyStroke(KeyEvent.VK_A,
                                               MenuAction.shortcutModifier +
                                               InputEvent.ALT_DOWN_MASK)
                                .getModifiers(),
                        KeyStroke.getKeyStroke(KeyEvent.VK_A,
                                               MenuAction.shortcutModifier +
                                               InputEvent.SHIFT_DOWN_MASK +
                                               InputEvent.ALT_DOWN_MASK)
                                .getModifiers() };

                // Declared once and reused across every row and cell of both tables.
                int key;
                KeyStroke stroke;
                boolean reserved;
                MenuAction menuAction;
                // Rows come out in ALLOWED_KEYS order.
                for (final Integer keyInt : (ArrayList<Integer>) ShortcutField.ALLOWED_KEYS) {
                    // Delete, Backspace, Enter and Tab are left out of the summary; the Integer is
                    // unboxed into key in the same test.
                    if (((key = keyInt) == KeyEvent.VK_DELETE) ||
                        (key == KeyEvent.VK_BACK_SPACE) ||
                        (key == KeyEvent.VK_ENTER) ||
                        (key == KeyEvent.VK_TAB)) {
                        continue;
                    }
                    writer.append("<tr><td><strong>");
                    // KeyEvent.getKeyText gives the display name of the key code, for example A
                    // for VK_A.
                    writer.append(KeyEvent.getKeyText(key));
                    writer.append("</strong></td>");
                    // A cell is opened and closed for every modifier, even when nothing is bound,
                    // so the columns stay aligned with the header.
                    for (final int modifier : modifiers) {
                        writer.append("<td>");

                        // try to determine if this is one of the reserved macOS system shortcuts
                        reserved = false;
                        // Reserved keystrokes are only checked on macOS; elsewhere reserved stays
                        // false and every cell goes straight to the menu search.
                        if (PlatformFlags.macOs) {
                            for (final KeyStroke reservedStroke : (ArrayList<KeyStroke>) ShortcutsEditor.reservedKeyStrokes) {
                                // A reserved stroke matches only when both its key code and its
                                // full modifier mask equal this cell's; break stops at the first
                                // match, so the label is written once and the menu search below is
                                // skipped.
                                if ((stroke = reservedStroke).getKeyCode() == key &&
                                    stroke.getModifiers() == modifier) {
                                    reserved = true;
                                    writer.append(
                                            "<em><span style=\"color:" +
                                            new CssColor(
                                                    Preferences.colorError.value)
                                                    .toHex() +
                                            "\">" +
                                            "macOS Reserved</span></em>");
                                    break;
                                }
                            }
                        }
                        if (!reserved) {
                            // find the menu item bound to this keystroke and build a breadcrumb for it
                            menuAction = null;
                            // The search compares each action's alternate keystroke, not its
                            // primary one; actions without one are passed over.
                            for (final MenuAction prospect : (ArrayList<MenuAction>) ShortcutsEditor.menuItems) {
                                // menuAction is assigned before the test so it still holds the
                                // matched action after break.
                                if ((((stroke = (menuAction = prospect).getAltKeyStroke()) != null))
                                    && (stroke.getKeyCode() == key)
                                    && (stroke.getModifiers() == modifier)) {
                                    break;
                                }
                                // Cleared after each miss, so menuAction is non-null after the
                                // loop only when break fired on a match.
                                menuAction = null;
                            }
                            // The breadcrumb starts from the text of the action's first menu item,
                            // so getMenuItems must not be empty here.
                            if (menuAction != null) {
                                // build a menu breadcrumb
                                final StringBuilder breadcrumb = new StringBuilder(
                                        menuAction.getMenuItems()[0].getText());
                                MenuAction parent = menuAction.getParent();
                                // Each parent is prepended, so the text reads from the outermost
                                // menu down to the item; for example item Save under parent File
                                // becomes File><br>&nbsp;Save.
                                while (parent != null) {
                                    breadcrumb.insert(
                                            0,
                                            parent.getMenuItems()[0].getText() +
                                            "><br>" +
                                            "&nbsp;");
                                    parent = parent.getParent();
                                }
                                // The group name goes in front last, underlined, giving for the
                                // example above <u>Group</u><br>&nbsp;File><br>&nbsp;Save.
                                breadcrumb.insert(
                                        0,
                                        "<u>" +
                                        menuAction.getGroup().getText() +
                                        "</u><br>&nbsp;");
                                writer.append(breadcrumb.toString());
                            }
                        }
                        writer.append("</td>");
                    }
                    writer.append("</tr>");
                }
                writer.append("</table>");


                // Tool columns use no shortcut modifier: none, Shift, Alt and Alt+Shift, in the
                // same order as the toolModifiers array below.
                writer.append("<h1>Tools</h1>\n");
                writer.append("<table><tr>" +
                              "<th><strong>Key</strong></th>" +
                              "<th><strong>none</strong></th>" +
                              "<th><strong>");
                writer.append(PlatformFlags.macOs ? "shift" : "Shift");
                writer.append("</strong></th>" +
                              "<th><strong>");
                writer.append(PlatformFlags.macOs ? "option" : "Alt");
                writer.append("</strong></th>" +
                              "<th><strong>");
                writer.append(PlatformFlags.macOs ? "option+shift" : "Alt+Shift");
                writer.append("</strong></th></tr>\n");
                // modifier masks as reported by KeyStroke, for comparison with bound keystrokes
                final int[] toolModifiers = new int[] {
                        KeyStroke.getKeyStroke(KeyEvent.VK_A, 0)
                                .getModifiers(),
                        KeyStroke.getKeyStroke(KeyEvent.VK_A,
                                               InputEvent.SHIFT_DOWN_MASK)
                                .getModifiers(),
                        KeyStroke.getKeyStroke(KeyEvent.VK_A,
                                               InputEvent.ALT_DOWN_MASK)
                                .getModifiers(),
                        KeyStroke.getKeyStroke(KeyEvent.VK_A,
                                               InputEvent.SHIFT_DOWN_MASK +
                                               InputEvent.ALT_DOWN_MASK)
                                .getModifiers() };
                AbstractToggleIconButton button;
                // Same keys and same four skipped keys as the menu table, so both tables list
                // identical rows.
                for (final Integer keyInt : (ArrayList<Integer>) ShortcutField.ALLOWED_KEYS) {
                    if (((key = keyInt) == KeyEvent.VK_DELETE) ||
                        (key == KeyEvent.VK_BACK_SPACE) ||
                        (key == KeyEvent.VK_ENTER) ||
                        (key == KeyEvent.VK_TAB)) {
                        continue;
                    }
                    writer.append("<tr><td><strong>");
                    writer.append(KeyEvent.getKeyText(key));
                    writer.append("</strong></td>");
                    for (final int modifier : toolModifiers) {
                        writer.append("<td>");

                        // find the tool button bound to this keystroke
                        button = null;
                        // Same first-match search as for menus, over the tool buttons' alternate
                        // keystrokes; button is cleared after each miss, so it is non-null only on
                        // a match.
                        for (final AbstractToggleIconButton prospect : (ArrayList<AbstractToggleIconButton>) ShortcutsEditor.tools) {
                            if ((((stroke = (button = prospect).getAltKeyStroke()) != null))
                                && (stroke.getKeyCode() == key)
                                && (stroke.getModifiers() == modifier)) {
                                break;
                            }
                            button = null;
                        }
                        if (button != null) {
                            String encoding;
                            final ImageIcon icon;
                            // The icon is cast to ImageIcon before the check, so every tool icon
                            // must be an ImageIcon; an SvgIcon's SVG text is base64-encoded as is,
                            // giving a data:image/svg+xml;base64 URL, and getBytes uses the
                            // platform default charset.
                            if ((icon = (ImageIcon)button.getIcon()) instanceof SvgIcon) {
                                encoding =
                                        Base64.getEncoder().encodeToString(
                                                ((SvgIcon)icon)
                                                        .getSvg().getBytes());
                                encoding = "svg+xml;base64," + encoding;
                            } else {
                                final ByteArrayOutputStream pngBaos =
                                        new ByteArrayOutputStream();
                                // Icons painted in code (the bond tools') hold no image, so each
                                // icon paints itself into the picture.
                                final BufferedImage image = new BufferedImage(
                                        icon.getIconWidth(), icon.getIconHeight(),
                                        BufferedImage.TYPE_INT_ARGB);
                                // Painting at 0,0 into an ARGB image keeps the icon's transparent
                                // areas transparent in the PNG.
                                icon.paintIcon(button, image.getGraphics(), 0, 0);
                                // Closing the buffered stream here flushes it into pngBaos before
                                // toByteArray reads the bytes; reading earlier could miss buffered
                                // output.
                                try (final BufferedOutputStream os =
                                     new BufferedOutputStream(pngBaos)) {
                                    ImageIO.write(
                                            image,
                                            "png",
                                            os);
                                }
                                encoding =
                                        Base64.getEncoder().encodeToString(
                                                pngBaos.toByteArray());
                                // Other icons become a data:image/png;base64 URL.
                                encoding = "png;base64," + encoding;
                            }
                            // Each tool cell shows the icon scaled to 20 by 20 pixels, followed by
                            // the button's tooltip text as its label.
                            final StringBuilder breadcrumb =
                                    new StringBuilder(
                                    "<img style=\"" +
                                    "width:20px;" +
                                    "height:20px;" +
                                    "\" " +
                                    "src=\"data:image/");
                            breadcrumb.append(encoding);
                            breadcrumb.append("\" />&nbsp;");
                            breadcrumb.append(button.getToolTipText());
                            writer.append(breadcrumb.toString());
                        }
                        writer.append("</td>");
                    }
                    writer.append("</tr>");
                }
                writer.append("</table>");


                writer.append("</body></html>\n");
            }

            // Runs only after the writer is closed, so the browser sees the complete file; the
            // temporary file is not deleted here.
            BrowserLauncher.openFile(path);
        } catch (final IOException ex) {
            ex.printStackTrace();
        }
    }
}
