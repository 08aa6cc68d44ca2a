/*
 * Builds, each time it is shown, the stereochemistry submenu for the atom or bond held as the tool
 * state's secondary item, offering to force a CIP or cis/trans configuration and to remove
 * existing assignments. configure decides which entries appear: when the item already carries a
 * CIP stereochemistry attribute it offers only the opposite value, otherwise it tests the atom or
 * bond with stereo descriptors and adds force entries for each applicable kind. Each force entry
 * gets a small listener that calls back into forceStereochemistry, which records the resolver's
 * edits as one undoable step or shows an error dialog.
 */
package unnamed;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class ForceStereochemistryMenu extends MenuAction {

    /**
     * Removal entries, one per descriptor class, are built once in the constructor and reused on
     * every rebuild through getItem(1), so no new removal actions are created per rebuild.
     */
    private final StereochemistryAssignAction chiralCipMenu;

    private final StereochemistryAssignAction axialCipMenu;

    private final StereochemistryAssignAction doubleBondCipMenu;

    private final StereochemistryAssignAction doubleBondCisTransMenu;

    /**
     * Its item is relabeled once in the constructor and is appended below a separator whenever the
     * item already carries a CIP attribute.
     */
    private final RemoveAssignmentsAction removeAssignmentMenu;

    public ForceStereochemistryMenu(Workspace workspace) {
        super(workspace, "Stereochemistry");
        addSubItem((MenuAction) null);
        chiralCipMenu = new StereochemistryAssignAction(workspace, TetrahedralStereo.class);
        axialCipMenu = new StereochemistryAssignAction(workspace, AtomStereoCheck.class);
        doubleBondCipMenu = new StereochemistryAssignAction(workspace, RingDoubleBondStereo.class);
        doubleBondCisTransMenu = new StereochemistryAssignAction(workspace, DoubleBondStereo.class);
        removeAssignmentMenu = new RemoveAssignmentsAction(workspace);
        removeAssignmentMenu.getItem(1).setText("Remove Assignment");
    }

    /**
     * Does nothing; the menu's work happens in configure when the submenu is built.
     */
    @Override
    public final void execute() { }

    @Override
    public final void configure(JMenuItem menu_item) { }

    @Override
    public final void configure(JMenuItem sub_menu, int position) {
        // With no secondary item the method returns before removeAll, so the submenu keeps
        // whatever entries it held from the previous build.
        DrawingToolState tool_state = workspace.getDocument().getToolState();
        if (tool_state.secondary == null) {
            return;
        }
        // Clearing first means each rebuild starts empty and listeners bound to an earlier atom or
        // bond are dropped with their items.
        sub_menu.removeAll();

        DocumentModel tool_item = workspace.getDocument().getToolState().secondary;
        // One resolver per rebuild is shared by every listener created below, so whichever entry
        // is chosen reads its edits from that same instance.
        StereochemistryResolver stereoForcer = new StereochemistryResolver();

        // An existing CIP attribute takes priority: the descriptor tests further down run only
        // when this attribute is absent.
        LabelAttribute enumeration_value = tool_item.getAttribute("*ICL_CIP_STEREOCHEMISTRY");
        if (enumeration_value != null) {
            // The stored text is looked up in Chirality.bySymbol; a match gives one entry labeled
            // with the name of its opposite value, whose listener converts the existing assignment
            // rather than assigning a new one.
            Chirality enumerationValue = Chirality.bySymbol.get(enumeration_value.getText());
            if (enumerationValue != null) {
                JMenuItem forceStereochemistry = new JMenuItem("Force " + enumerationValue.getOpposite().getName());
                forceStereochemistry.addActionListener(new ConvertStereocenterListener(this, stereoForcer, tool_item, enumerationValue));
                sub_menu.add(forceStereochemistry);
            }
            else{
                // An unmatched symbol on an atom whose stereo mode is not ABSOLUTE gets its own
                // message; any other unmatched symbol is shown verbatim. Both entries are
                // disabled, so they inform without acting.
                if ((tool_item instanceof DrawableAtom) && (((DrawableAtom)tool_item).getStereoMode() != StereoGroupType.ABSOLUTE)) {
                    JMenuItem menuItem = new JMenuItem("Enhanced Stereo is not Absolute");
                    menuItem.setEnabled(false);
                    sub_menu.add(menuItem);
                }
                else{
                    JMenuItem menuItem = new JMenuItem("Unknown Stereochemistry: " + enumeration_value.getText());
                    menuItem.setEnabled(false);
                    sub_menu.add(menuItem);
                }
            }
            ((JMenu)sub_menu).addSeparator();
            sub_menu.add(removeAssignmentMenu.getItem(1));
        }
        else{
            if (tool_item instanceof DrawableAtom) {
                DrawableAtom molecule = (DrawableAtom)tool_item;
                // Both descriptors are built for every atom and each independently decides whether
                // its pair of force entries is added, so an atom can show R/S, M/P, both or none.
                StereoDescriptor tetrahedralStereoCalculator = new TetrahedralStereo(molecule);
                StereoDescriptor anomeric_stereo = new AtomStereoCheck(molecule);
                if (tetrahedralStereoCalculator.isApplicable()) {
                    JMenuItem r_menu_item = new JMenuItem("Force R (rectus)");
                    r_menu_item.addActionListener(new ForceRectusListener(this, stereoForcer, molecule));
                    sub_menu.add(r_menu_item);
                    JMenuItem s_menu = new JMenuItem("Force S (sinestra)");
                    s_menu.addActionListener(new ForceSinestraListener(this, stereoForcer, molecule));
                    sub_menu.add(s_menu);
                }
                if (anomeric_stereo.isApplicable()) {
                    JMenuItem m_menu = new JMenuItem("Force M (minus)");
                    m_menu.addActionListener(new ForceChiralMinusListener(this, stereoForcer, molecule));
                    sub_menu.add(m_menu);
                    JMenuItem p_menu = new JMenuItem("Force P (plus)");
                    p_menu.addActionListener(new ForceChiralPlusListener(this, stereoForcer, molecule));
                    sub_menu.add(p_menu);
                }
                // The flag keeps a single separator when both descriptors are assigned: the first
                // assigned one adds it, the second only appends its removal entry.
                boolean add_separator = false;
                if (tetrahedralStereoCalculator.isAssigned()) {
                    ((JMenu)sub_menu).addSeparator();
                    add_separator = true;
                    sub_menu.add(chiralCipMenu.getItem(1));
                }
                if (anomeric_stereo.isAssigned()) {
                    if (!add_separator) {
                        ((JMenu)sub_menu).addSeparator();
                    }
                    sub_menu.add(axialCipMenu.getItem(1));
                }
            }
            else{
                if (tool_item instanceof DrawableBond) {
                    DrawableBond molecule1 = (DrawableBond)tool_item;
                    // Bond orders are compared through getOrderValue: double bonds get the E/Z and
                    // cis/trans checks, single bonds the M/P check, and any other order leaves the
                    // submenu empty after removeAll.
                    if (molecule1.getOrder().getOrderValue() == BondOrder.DOUBLE.getOrderValue()) {
                        StereoDescriptor doubleBondCipStereo = new RingDoubleBondStereo(molecule1);
                        StereoDescriptor doubleBondCisTransStereo = new DoubleBondStereo(molecule1);
                        if (doubleBondCipStereo.isApplicable()) {
                            JMenuItem entgegen_menu_item = new JMenuItem("Force E (entgegen)");
                            entgegen_menu_item.addActionListener(new ForceEntgegenListener(this, stereoForcer, molecule1));
                            sub_menu.add(entgegen_menu_item);
                            JMenuItem zusammen_menu_item = new JMenuItem("Force Z (zusammen)");
                            zusammen_menu_item.addActionListener(new ForceZusammenListener(this, stereoForcer, molecule1));
                            sub_menu.add(zusammen_menu_item);
                        }
                        if (doubleBondCisTransStereo.isApplicable()) {
                            JMenuItem cis_menu_item = new JMenuItem("Force cis (if applicable)");
                            cis_menu_item.addActionListener(new ForceCisListener(this, stereoForcer, molecule1));
                            sub_menu.add(cis_menu_item);
                            JMenuItem trans_menu_item = new JMenuItem("Force trans (if applicable)");
                            trans_menu_item.addActionListener(new ForceTransListener(this, stereoForcer, molecule1));
                            sub_menu.add(trans_menu_item);
                        }
                        // Same single-separator rule as for atoms, applied to the E/Z and
                        // cis/trans removal entries.
                        boolean add_separator = false;
                        if (doubleBondCipStereo.isAssigned()) {
                            ((JMenu)sub_menu).addSeparator();
                            add_separator = true;
                            sub_menu.add(doubleBondCipMenu.getItem(1));
                        }
                        if (doubleBondCisTransStereo.isAssigned()) {
                            if (!add_separator) {
                                ((JMenu)sub_menu).addSeparator();
                            }
                            sub_menu.add(doubleBondCisTransMenu.getItem(1));
                        }
                    }
                    else{
                        if (molecule1.getOrder().getOrderValue() == BondOrder.SINGLE.getOrderValue()) {
                            // Single-bond M/P uses RingSingleBondStereo for the test, but removal
                            // reuses axialCipMenu, the same entry offered for atoms.
                            StereoDescriptor ringSingleBondStereo = new RingSingleBondStereo(molecule1);
                            if (ringSingleBondStereo.isApplicable()) {
                                JMenuItem m_menu_item = new JMenuItem("Force M (minus)");
                                m_menu_item.addActionListener(new ForceAxialMinusListener(this, stereoForcer, molecule1));
                                sub_menu.add(m_menu_item);
                                JMenuItem p_menu_item = new JMenuItem("Force P (plus)");
                                p_menu_item.addActionListener(new ForceAxialPlusListener(this, stereoForcer, molecule1));
                                sub_menu.add(p_menu_item);
                            }
                            // Only one descriptor exists here, so the separator is added whenever
                            // it is assigned.
                            if (ringSingleBondStereo.isAssigned()) {
                                ((JMenu)sub_menu).addSeparator();
                                sub_menu.add(axialCipMenu.getItem(1));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Shared handler for the direct force listeners: assignCipDescriptor returns null on success,
     * and then the resolver's collected edits are pushed as one CompoundAction named after the
     * target value before the tool and workspace are reset; a non-null return is the error text
     * shown in the dialog.
     */
    final void forceStereochemistry(StereochemistryResolver stereoForcer, DocumentModel molecule, Chirality enumerationValue) {
        String message = stereoForcer.assignCipDescriptor(molecule, enumerationValue);
        if (message == null) {
            workspace.getUndoStackManager().addEdit(new CompoundAction(workspace, "Forced " + enumerationValue.getName() + " stereochemistry", stereoForcer.getEdits()), true);
            workspace.resetTool();
            workspace.reset();
        }
        else{
            // On failure nothing reaches the undo stack and the workspace is not reset.
            MessageDialog messageDialog = new MessageDialog(
                    MessageType.ERROR,
                    new DialogMessage("Unable to complete function", message),
                    workspace.getViewerContext().getOwnerWindow(),
                    null
            );
            messageDialog.configure();
        }
    }

    @Override
    public final KeyStroke getKeyStroke() { return null; }

    @Override
    public final String getIconName() { return null; }
}
