/*
 * Style sheet dialog bound to DefaultRenderOptions. populateStyles takes the "before" snapshot
 * when editing starts: a StyleEdit, one ChangePropertiesAction per selected atom, bond, object and
 * attribute, font edits for the selected atoms and objects, and the current bond length.
 * saveOptions records the "after" state, applies changed fonts, offers to scale the contents when
 * the bond length changed, and pushes everything as one CompoundAction onto the undo stack. It
 * then offers to save the style sheet as the default. releaseResources reverts the font edits and
 * resets the tool.
 */
package unnamed;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;

public final class StyleSheetPage extends StylesDialog {
    private BondStylePanel atomStyles;
    private AtomPanel lineStyles;
    private RingPanel fillStyles;
    private PagePanel bondStyles;
    private ReactionPanel textStyles;
    private AttributeStylePanel plotStyles;
    private StyleChooser backgroundStyles;
    private SpectraPanel labelStyles;
    private FontChangeEdit bondsRenderer;
    private FontChangeEdit linesRenderer;
    /**
     * Bond length when editing started; saveOptions compares against it to decide whether to offer
     * scaling.
     */
    private float bondLength;

    public StyleSheetPage(Workspace workspace) {
        super(workspace, DefaultRenderOptions.instance);
    }

    @Override
    protected final void populatePanels(JPanel panel, ButtonGroup group) {
        this.addPanelButton(this.bondStyles = new PagePanel(this.workspace), panel, group);
        this.addPanelButton(this.atomStyles = new BondStylePanel(this.workspace), panel, group);
        this.addPanelButton(this.lineStyles = new AtomPanel(this.workspace), panel, group);
        this.addPanelButton(this.fillStyles = new RingPanel(this.workspace), panel, group);
        this.addPanelButton(this.plotStyles = new AttributeStylePanel(this.workspace), panel, group);
        this.addPanelButton(this.textStyles = new ReactionPanel(this.workspace), panel, group);
        this.addPanelButton(this.backgroundStyles = new StyleChooser(this.workspace), panel, group);
        this.addPanelButton(this.labelStyles = new SpectraPanel(this.workspace), panel, group);
    }

    @Override
    protected final void populateStyles() {
        // Cleared first so edits from an earlier opening never carry into this one.
        this.pending = null;
        this.bondsRenderer = null;
        this.linesRenderer = null;
        this.currentStyle = new StyleEdit(this.workspace);
        if (this.workspace.getRenderer().hasSelection()) {
            // Capacity is the total count of selected atoms, bonds and objects; attributes added
            // below make the list grow past it.
            this.pending = new ArrayList(this.workspace.getRenderer().getAtoms().size() + this.workspace.getRenderer().getBonds().size() + this.workspace.getRenderer().getObjects().size());
            Iterator iterator = this.workspace.getRenderer().getAtoms().iterator();

            // Walks the selected atoms, adding each atom's action followed by one action per
            // attribute on it; the labeled break only ends the walk.
            label68:
            while(true) {
                while(true) {
                    if (!iterator.hasNext()) {
                        break label68;
                    }

                    DrawableAtom atom = (DrawableAtom)iterator.next();
                    this.pending.add(new ChangePropertiesAction(this.workspace, atom));
                    Iterator atomAttributes = atom.getAttributes().iterator();

                    while(atomAttributes.hasNext()) {
                        LabelAttribute attribute = (LabelAttribute)atomAttributes.next();
                        this.pending.add(new ChangePropertiesAction(this.workspace, attribute));
                    }
                }
            }

            iterator = this.workspace.getRenderer().getBonds().iterator();

            while(iterator.hasNext()) {
                DrawableBond bond = (DrawableBond)iterator.next();
                this.pending.add(new ChangePropertiesAction(this.workspace, bond));
                Iterator bondAttributes = bond.getAttributes().iterator();

                while(bondAttributes.hasNext()) {
                    LabelAttribute attribute = (LabelAttribute)bondAttributes.next();
                    this.pending.add(new ChangePropertiesAction(this.workspace, attribute));
                }
            }

            iterator = this.workspace.getRenderer().getObjects().iterator();

            while(iterator.hasNext()) {
                Item object = (Item)iterator.next();
                this.pending.add(new ChangePropertiesAction(this.workspace, object));
            }

            // A font edit is prepared only when atoms or objects are selected, with atoms paired
            // with displayFont and objects with captionFont.
            if (!this.workspace.getRenderer().getAtoms().isEmpty()) {
                this.bondsRenderer = new FontChangeEdit(this.workspace, this.workspace.getRenderer().getAtoms(), null, DefaultRenderOptions.instance.displayFont.value);
            }

            if (!this.workspace.getRenderer().getObjects().isEmpty()) {
                this.linesRenderer = new FontChangeEdit(this.workspace, null, this.workspace.getRenderer().getObjects(), DefaultRenderOptions.instance.captionFont.value);
            }
        }

        this.bondLength = DefaultRenderOptions.instance.bondsLength.value;
    }

    @Override
    protected final void saveOptions() {
        // Everything is recorded only when suppressUpdates is set; otherwise only the canvas
        // refresh at the end runs.
        if (this.suppressUpdates) {
            Dimension pageSize;
            float newBondLength;
            MessageDialog dialog;
            try {
                // If the page size input is invalid the exception is printed and the page height
                // and width keep their old values.
                pageSize = this.bondStyles.getPageSize().getPixelDimension();
                DefaultRenderOptions.instance.pageHeight.value = pageSize.height;
                DefaultRenderOptions.instance.pageWidth.value = pageSize.width;
            } catch (InvalidInputDialog e) {
                InvalidInputDialog error = e;
                e.printStackTrace();
            }

            // The document IO is committed and the style edit captured before the actions are
            // gathered, so the undo entry holds the new state.
            this.workspace.getDocumentIO().commit();
            this.currentStyle.capture();
            ScaleEdit scaleAction = null;
            ArrayList actions;
            (actions = new ArrayList(2)).add(this.currentStyle);
            StringBuilder description = new StringBuilder("Changed style sheet");
            if (this.pending != null) {
                Iterator iterator = this.pending.iterator();

                while(iterator.hasNext()) {
                    ChangePropertiesAction action = (ChangePropertiesAction)iterator.next();
                    // Records each object's state after editing, pairing it with the state
                    // captured in populateStyles.
                    action.captureChanges();
                }

                actions.addAll(this.pending);
                description.append(", altered objects");
                // A font change is applied only if the font differs from the value it had when the
                // dialog opened (its backup).
                if (this.bondsRenderer != null && !DefaultRenderOptions.instance.displayFont.matchesBackup()) {
                    this.bondsRenderer.setFont(DefaultRenderOptions.instance.displayFont.value);
                    this.bondsRenderer.apply();
                    actions.add(this.bondsRenderer);
                }

                if (this.linesRenderer != null && !DefaultRenderOptions.instance.captionFont.matchesBackup()) {
                    this.linesRenderer.setFont(DefaultRenderOptions.instance.captionFont.value);
                    this.linesRenderer.apply();
                    actions.add(this.linesRenderer);
                }

                // The renderer is updated after property and font changes so the selection shows
                // the new styles.
                this.workspace.getRenderer().update();
            }

            // Scaling is offered only when the length changed, is not 0 and the document has
            // atoms; for example 20 changed to 30 gives a factor of 1.5 on both axes.
            if ((newBondLength = DefaultRenderOptions.instance.bondsLength.value) != this.bondLength && newBondLength != 0.0F && !this.workspace.getDocument().getAtoms().isEmpty()) {
                (dialog = new MessageDialog(MessageType.QUESTION_YES_NO, new DialogMessage("Changed Bond Length", "The bond length has been changed, would you like to scale all contents accordingly?"), this.workspace.getViewerContext().getFrame(), null)).configure();
                if (dialog.getResultCode() == DialogOption.YES) {
                    float factor = newBondLength / this.bondLength;
                    // With a selection only the selected atoms and objects are passed; without one
                    // both are null.
                    scaleAction = this.workspace.getDialogs().scaleSelection(factor, factor, this.workspace.getRenderer().hasSelection() ? this.workspace.getRenderer().getAtoms() : null, this.workspace.getRenderer().hasSelection() ? this.workspace.getRenderer().getObjects() : null, false);
                }
            }

            if (scaleAction != null) {
                actions.add(scaleAction);
                description.append(", scaled all");
            }

            // A single CompoundAction means one undo reverts the style, object, font and scale
            // changes together.
            this.workspace.getUndoStackManager().addAction(new CompoundAction(this.workspace, description.toString(), actions), true);
            (dialog = new MessageDialog(MessageType.QUESTION_YES_NO, new DialogMessage("Changed Styles", "Would you like these new graphical styles to be the default style sheet?"), this.workspace.getViewerContext().getFrame(), null)).configure();
            if (dialog.getResultCode() == DialogOption.YES) {
                (new MasterStyleSheet(this.workspace)).save();
            }
        }

        // Runs whether or not anything was recorded.
        this.workspace.getViewerContext().getCanvas2().refresh();
    }

    @Override
    protected final void releaseResources() {
        // Reverts each font edit that was prepared in populateStyles, then resets the workspace
        // tool.
        if (this.bondsRenderer != null) {
            this.bondsRenderer.revert();
        }

        if (this.linesRenderer != null) {
            this.linesRenderer.revert();
        }

        this.workspace.resetTool();
    }

    @Override
    protected final void restoreDefaults() {
        super.restoreDefaults();
        Iterator iterator = DefaultRenderOptions.instance.iterator();

        while(iterator.hasNext()) {
            Setting setting = (Setting)iterator.next();
            this.workspace.applyModel(setting);
        }

    }
}
