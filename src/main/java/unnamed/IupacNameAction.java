/*
 * Shows a modal dialog with two IUPAC names for the selected molecules: a traditional name from a
 * default IupacNameGenerator, and a preferred name (PIN) from a generator with all options
 * applied. Each name is rendered as HTML in a read-only scroll pane, with a copy button wired to
 * CopyTraditionalNameListener or CopyPinListener, and the dialog offers Open User Guide and Close.
 * Naming needs selected molecules, an unrestricted license or fewer than 10 atoms, and
 * IupacNameGenerator.initialized being true; the license and initialization cases otherwise show a
 * warning. buildIupacName turns naming failures into message text, so the dialog still opens.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

public final class IupacNameAction extends MenuAction {

    public IupacNameAction(final Workspace workspace) {
        super(workspace, "Structure to IUPAC Name");
    }

    @Override
    public final void execute() {
        // hasSelection alone is not enough. With no molecules selected, the action does nothing
        // and shows no message.
        if (this.workspace.getRenderer().hasSelection() && !this.workspace.getRenderer().getSelectedMolecules().isEmpty()) {
            // The sum counts atoms across all selected molecules. Two molecules of 6 and 5 atoms
            // give 11, which is over the restricted limit.
            int sum = 0;
            for (DrawableMolecule m : (ArrayList<DrawableMolecule>) this.workspace.getRenderer().getSelectedMolecules()) {
                sum += m.getAtoms().size();
            }
            // A restricted license allows at most 9 atoms in total.
            if (LicenseType.current().isUnrestricted() || sum < 10) {
                if (IupacNameGenerator.initialized) {
                    final IupacNameGenerator tradngen = new IupacNameGenerator();
                    final IupacNameGenerator pinngen = new IupacNameGenerator();
                    // Only pinngen gets applyAll, so the two generators can produce different
                    // names for the same molecules.
                    pinngen.getOptions().applyAll();
                    final String traditional = buildIupacName(tradngen, this.workspace.getRenderer().getSelectedMolecules());
                    final String pin = buildIupacName(pinngen, this.workspace.getRenderer().getSelectedMolecules());
                    // start dialog
                    final ModalDialog dialog = new ModalDialog(this.workspace.getViewerContext().getFrame(), "IUPAC Name");
                    final JComponent top = dialog.getContentPanel();
                    // Each component after the first gets its own constraints from gc.next(),
                    // which keeps per-component settings from leaking into the shared gc.
                    final GridConstraints gc = new GridConstraints();
                    final JPanel p = new JPanel(new GridBagLayout());
                    p.setBorder(ButtonBarFactory.border);
                    // Traditional Name
                    final JLabel traditionalLabel = new JLabel("<html><strong>The traditional IUPAC name for the selected molecule(s) is:</strong></html>");
                    gc.anchor = GridBagConstraints.LINE_START;
                    // REMAINDER makes this component the last in its row, so the next one starts
                    // on a new row.
                    gc.gridwidth = GridBagConstraints.REMAINDER;
                    p.add(traditionalLabel, gc);

                    final SmoothScrollPane traditionalPane = createNamePane(traditional);
                    final GridConstraints traditionalPaneConstraints = gc.next();
                    // With BOTH fill, the name pane stretches to fill its cell when the dialog is
                    // resized.
                    traditionalPaneConstraints.fill = GridBagConstraints.BOTH;
                    traditionalPaneConstraints.gridwidth = GridBagConstraints.REMAINDER;
                    p.add(traditionalPane, traditionalPaneConstraints);
                    final JButton copy1 = new JButton("Copy to Clipboard");
                    // setDefaultButton is called again for copy2. The later call replaces this
                    // one, so Enter triggers the PIN copy.
                    dialog.getRootPane().setDefaultButton(copy1);
                    copy1.addActionListener(new CopyTraditionalNameListener(this, traditional));
                    final GridConstraints copy1Constraints = gc.next();
                    // LINE_END pushes the copy button to the trailing edge of its cell.
                    copy1Constraints.anchor = GridBagConstraints.LINE_END;
                    p.add(copy1, copy1Constraints);
                    // PIN Name
                    final JLabel pinLabel = new JLabel("<html><strong>The attempted preferred IUPAC name (PIN) for the selected molecule(s) is:</strong></html>");
                    final GridConstraints pinLabelConstraints = gc.next();
                    pinLabelConstraints.anchor = GridBagConstraints.LINE_START;
                    pinLabelConstraints.gridwidth = GridBagConstraints.REMAINDER;
                    p.add(pinLabel, pinLabelConstraints);

                    final SmoothScrollPane pinPane = createNamePane(pin);
                    final GridConstraints pinPaneConstraints = gc.next();
                    pinPaneConstraints.fill = GridBagConstraints.BOTH;
                    pinPaneConstraints.gridwidth = GridBagConstraints.REMAINDER;
                    p.add(pinPane, pinPaneConstraints);
                    final JButton copy2 = new JButton("Copy to Clipboard");
                    dialog.getRootPane().setDefaultButton(copy2);
                    copy2.addActionListener(new CopyPinListener(this, pin));
                    final GridConstraints copy2Constraints = gc.next();
                    copy2Constraints.anchor = GridBagConstraints.LINE_END;
                    p.add(copy2, copy2Constraints);
                    // naming help
                    final JLabel helpLabel = new JLabel("<html><div style=\"width:380px;\">For IUPAC naming explanations and options, please see chapter 14 of the user guide.</p>" + "<p style=\"margin-top:10px;\"><strong><em><span style=\"color:#c10000;\">If you are a student</span></em></strong>, you may be looking for " + "the simple systematic IUPAC name. In the <strong>IUPAC Naming</strong> tab of the <strong>Settings</strong> window, deselect the <strong>Use Non-systematic Names</strong> option.</div></html>");
                    final GridConstraints helpConstraints = gc.next();
                    helpConstraints.anchor = GridBagConstraints.LINE_START;
                    helpConstraints.gridwidth = GridBagConstraints.REMAINDER;
                    p.add(helpLabel, helpConstraints);
                    // complete dialog
                    top.add(p, BorderLayout.CENTER);
                    final JButton button = new JButton("Open User Guide");
                    button.addActionListener(new OpenUserGuideListener(this));
                    // The Close button goes in the first component group of the button bar and
                    // Open User Guide in the second.
                    top.add(ButtonBarFactory.createButtonBar(new Component[]{ButtonBarFactory.createCloseButton(dialog, "Close", true)}, new Component[]{button}), BorderLayout.SOUTH);
                    dialog.setVisible(true);
                } else {
                    // The warning appears while the naming libraries are still being built.
                    // Nothing is named, so the user has to run the action again later.
                    new MessageDialog(MessageType.WARNING, new DialogMessage("IUPAC Initializing", "Building IUPAC naming libraries, please wait a few minutes."), this.workspace.getViewerContext().getFrame(), null).configure();
                }
            }
            else {
                // This branch is reached only with a restricted license and a selection of 10 or
                // more atoms.
                final MessageDialog md = new MessageDialog(MessageType.WARNING, new TrialRestrictionDialog(), this.workspace.getViewerContext().getFrame(), null);
                md.configure();
            }
        }
    }

    /**
     * More than one molecule gets a grouped name, and exactly one is named directly. An empty list
     * makes get(0) throw, and the general catch turns that into error text. Error results contain
     * HTML markup and are shown in the same pane as a real name.
     */
    private static String buildIupacName(final IupacNameGenerator ing, final ArrayList<? extends Molecule> molecules) {
        String iupac;
        try {
            if (molecules.size() > 1) {
                iupac = ing.generateGroupedName(molecules);
            } else {
                iupac = ing.nameMolecule(molecules.get(0));
            }
        } catch (NomenclatureException e) {
            // This catch must come before catch Exception, because Java rejects a subclass catch
            // that follows its superclass. The exception's message text is placed in the HTML.
            iupac = "ChemDoodle was unable to name the selected molecule. If you believe this to be an error, please send this structure to us. The specific reason is:<br><br><center><strong>" + e.getMessageText() + "</strong></center><br>";
        } catch (Exception e) {
            iupac = "<strong>ERROR</strong>: Unknown error. Please send this structure to iChemLabs.";
        }
        return iupac;
    }

    /**
     * Converts the name with IupacNames.toHtml, wraps it in a body element, and shows it in a
     * non-editable pane inside a scroll pane with a preferred size of 500 by 100.
     */
    private static SmoothScrollPane createNamePane(final String iupac) {
        final JEditorPane pane = new JEditorPane();
        // The editor kit is set before setText, so the text is parsed by ImageViewEditorKit rather
        // than the default kit.
        pane.setEditorKit(new ImageViewEditorKit());
        pane.setEditable(false);
        pane.setText(HtmlUtils.wrapBody(IupacNames.toHtml(iupac, true)));
        final SmoothScrollPane jsp = new SmoothScrollPane(pane, true);
        jsp.setPreferredSize(new Dimension(500, 100));
        return jsp;
    }

    @Override
    public final void configure(final JMenuItem item) {
    }

    @Override
    public final void configure(final JMenuItem item, final int modifiers) {
    }

    @Override
    public final String getIconName() {
        return null;
    }

    @Override
    public final KeyStroke getKeyStroke() {
        // The shortcut is M with the MenuAction modifier plus Alt.
        return KeyStroke.getKeyStroke(KeyEvent.VK_M, modifier + InputEvent.ALT_DOWN_MASK);
    }

}
