/*
 * Menu action, bound to Shift plus the shortcut modifier plus M, that opens a modal dialog in
 * which the user types a chemical name to be turned into a structure by the OPSIN library. While
 * the converter's static loaded flag is false, only a warning dialog is shown. Otherwise the
 * dialog holds a prompt, a wrapping text area, help on writing Greek letters and superscripts, and
 * the OPSIN version; its Build Structure button hands the text area and dialog to
 * ParseIupacNameListener, which does the parsing and closes the dialog on success.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;

import uk.ac.cam.ch.wwmm.opsin.NameToStructure;

public final class ParseIupacNameAction extends MenuAction {


    public ParseIupacNameAction(Workspace workspace) {
        super(workspace, "Parse IUPAC Name...");
    }

    @Override
    public final void configure(JMenuItem menu_item) { }

    @Override
    public final void configure(JMenuItem sub_menu, int position) { }

    @Override
    public final KeyStroke getKeyStroke() {
        // shortcutModifier comes from MenuAction; Shift is added on top of it.
        return KeyStroke.getKeyStroke(KeyEvent.VK_M, shortcutModifier + KeyEvent.SHIFT_DOWN_MASK);
    }

    @Override
    public final String getIconName() { return null; }

    @Override
    public final void execute() {
        // The converter is ready once warmed up: while it is not, the dialog is not built and only
        // a "please wait" warning is shown.
        if (OpsinNameConverter.loaded) {
            ModalDialog dialog = new ModalDialog(workspace.getViewerContext().getOwnerWindow(), "Enter IUPAC Name");
            JComponent panel = dialog.getContentPanel();

            // One constraints object sets the shared anchor and row width; each later component
            // gets a copy, so changes such as fill or anchor for one component do not leak into
            // the rows after it.
            GridConstraints constraints = new GridConstraints();
            JPanel center = new JPanel(new GridBagLayout());
            center.setBorder(ButtonBarFactory.border);

            JLabel label = new JLabel("<html><strong>Enter the IUPAC name to generate the structure for:</strong></html>");
            constraints.anchor = GridBagConstraints.LINE_START;
            // Each row component ends its row and the next one starts below it.
            constraints.gridwidth = GridBagConstraints.REMAINDER;
            center.add(label,constraints);

            // Line wrapping plus the scroll pane let long names wrap instead of widening the
            // dialog, and the BOTH fill lets the pane take extra space in both directions.
            WrappingTextArea textArea = new WrappingTextArea(10,1);
            textArea.setLineWrap(true);
            JScrollPane scrollPane = new JScrollPane(textArea);
            GridConstraints c2 = constraints.copy();
            c2.fill = GridBagConstraints.BOTH;
            c2.gridwidth = GridBagConstraints.REMAINDER;
            center.add(scrollPane, c2);

            // The help text is HTML so the JLabel renders bold headings and numbered lists; the
            // less-than sign in the angle-bracket example is written as &lt; so it shows
            // literally.
            StringBuilder sb = new StringBuilder();
            sb.append("<html>");
            sb.append("<strong>Greek Characters</strong>");
            sb.append("<br>Greek characters may be specified by:<ol>");
            sb.append("<li>The appropriate Unicode character e.g. &lambda</li>");
            sb.append("<li>The romanised name for the letter e.g. lambda</li>");
            sb.append("<li>The romanised name for the letter surrounded by dots e.g. .lambda.</li>");
            sb.append("<li>The corresponding modern letter prefixed with a dollar e.g. $l</li>");
            sb.append("</ol>");
            sb.append("<strong>Super scripts</strong>");
            sb.append("<br>Super scripts may be specified by:<ol>");
            sb.append("<li>A carat with bracketing e.g. N^(2)</li>");
            sb.append("<li>A carat e.g. N^2</li>");
            sb.append("<li>Bracketing e.g. N(2)</li>");
            sb.append("<li>Using tildes e.g. N~2~</li>");
            sb.append("<li>Using stars e.g. N*2*</li>");
            sb.append("<li>Using angle brackets e.g. N&lt;2></li>");
            sb.append("</ol>");
            sb.append("Note that for locants OPSIN will be able to disambiguate that N2 means N^2 and for<br>von Baeyer systems OPSIN will intelligently guess what should have been superscripted.<br>For spiro systems indication of superscripts is required.");
            sb.append("</html>");
            JLabel label2 = new JLabel(sb.toString());
            GridConstraints c3 = constraints.copy();
            c3.gridwidth = GridBagConstraints.REMAINDER;
            center.add(label2,c3);

            // The label variable is reused for the version line, which sits on its own row
            // anchored to the trailing edge.
            label = new JLabel("OPSIN v" + NameToStructure.getVersion());
            c3 = constraints.copy();
            c3.anchor = GridBagConstraints.LINE_END;
            center.add(label,c3);
            panel.add(center, BorderLayout.CENTER);

            JButton buttonGenerate = new JButton("Build Structure");
            // Build Structure becomes the root pane's default button for this dialog.
            dialog.getRootPane().setDefaultButton(buttonGenerate);
            // The listener receives the text area to read from and the dialog to dispose once a
            // structure has been added.
            buttonGenerate.addActionListener(new ParseIupacNameListener(this, textArea, dialog));

            // The button bar lists Cancel before Build Structure.
            Component south = ButtonBarFactory.createButtonBar(
                    new Component[]{
                            ButtonBarFactory.createCancelButton(
                                    dialog,
                                    null,
                                    false
                            ),
                            // Generate button
                            buttonGenerate
                    },
                    null
            );
            panel.add(south, BorderLayout.SOUTH);

            dialog.setVisible(true);
        }
        else{
            // Shown while the loaded flag is false; no entry dialog is built, so the user has to
            // choose the action again later.
            MessageDialog message = new MessageDialog(
                    MessageType.WARNING,
                    new DialogMessage("IUPAC Initializing", "Building IUPAC parsing libraries, please wait a few minutes."),
                    workspace.getViewerContext().getOwnerWindow(),
                    null
            );
            message.configure();
        }
    }

}
