package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Window;
import java.util.ArrayList;
import java.util.TreeSet;

import javax.swing.JEditorPane;

/**
 * Lists the literature the program's data and methods come from: every reference made so far,
 * sorted and without repeats. It opens as soon as it is made.
 */
final class ReferencesDialog extends ModalDialog {

    ReferencesDialog(Window owner) {
        super(owner, "References");
        setResizable(true);
        // With this ordering, texts that differ only in case count as one entry, and only the
        // first one added is kept.
        TreeSet<String> entries = new TreeSet<String>(String.CASE_INSENSITIVE_ORDER);
        // The loop runs over a snapshot of Reference.all, so additions made during it do not
        // disturb the iteration.
        for (Object reference : new ArrayList(Reference.all)) {
            String text = reference.toString();
            // Texts of one character or less, such as a lone period, are skipped.
            if (text.length() > 1) entries.add(text);
        }
        StringBuilder html = new StringBuilder("<ol>");
        for (String entry : entries) {
            // The ampersand is escaped first, so the ampersands in &lt; and &gt; are not escaped
            // again.
            html.append("<li>").append(entry.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")).append("</li>");
        }
        html.append("</ol>");
        JEditorPane list = new JEditorPane("text/html", HtmlUtils.wrapBody(html.toString()));
        list.setEditable(false);
        list.setBorder(ButtonBarFactory.PADDING);
        SmoothScrollPane scroll = new SmoothScrollPane(list);
        scroll.setPreferredSize(new Dimension(700, 500));
        getContentPanel().add(scroll, BorderLayout.CENTER);
        getContentPanel().add(ButtonBarFactory.layoutButtons(new Component[] { ButtonBarFactory.createCloseButton(this, "Close", true) }, null), BorderLayout.SOUTH);
        pack();
        ButtonBarFactory.centerOnScreen(this);
        setVisible(true);
    }
}
