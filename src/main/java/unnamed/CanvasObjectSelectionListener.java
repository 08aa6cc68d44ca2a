/*
 * Lets the user choose the content that the web-component generator will render, based on the data
 * class of the selected component type. A null data class only earns a warning. For molecules the
 * chooser runs over the document's drawings, and for spectra a dialog runs over the sheet's
 * spectrum annotations. Each successful choice writes the generator's shared data field, resizes
 * its canvas selector and updates its data label. Other callers, such as the generate and run
 * listeners, read that data field later. A data class other than DrawableMolecule or Spectrum
 * falls through both branches and changes nothing.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

final class CanvasObjectSelectionListener implements ActionListener {
    private ModalDialog parent;
    private WebComponentGenerator canvasPanel;

    CanvasObjectSelectionListener(WebComponentGenerator generator, ModalDialog dialog) {
        this.canvasPanel = generator;
        this.parent = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        ComponentType selectedItem;
        Class type;
        // A null data class means the component type renders without input, so the user is told
        // and no state changes.
        if ((type = (selectedItem = (ComponentType) this.canvasPanel.typeComboBox.getSelectedItem()).getDataClass()) == null) {
            new MessageDialog(MessageType.WARNING, new DialogMessage("Object Selection", "No object is necessary to build this type of canvas."), this.parent, null).configure();
            return;
        }
        if (type == DrawableMolecule.class) {
            // The chooser needs at least one drawing, so an empty graphics list stops here with a
            // warning and the data field is left as it was.
            if (this.canvasPanel.canvas.getDocument().getGraphics().isEmpty()) {
                new MessageDialog(MessageType.WARNING, new DialogMessage("Molecule Selection", "No molecules are present in the current document. You need to first draw the molecule to select it."), this.parent, null).configure();
                return;
            }
            MoleculeChooser chooser;
            DrawableMolecule molecule;
            // The current content is passed only when it is already a DrawableMolecule, so a spectrum
            // selection never reaches the chooser.
            if ((molecule = (chooser = new MoleculeChooser(this.parent, this.canvasPanel.canvas.getDocument().getGraphics(), this.canvasPanel.data instanceof DrawableMolecule ? (DrawableMolecule) this.canvasPanel.data : null, true)).showDialog()) != null) {
                this.canvasPanel.data = molecule;
                Rectangle2D bounds = molecule.getBounds4();
                // The canvas is the molecule's bounds plus 30 pixels of margin on each axis. For
                // example, bounds of 120.4 x 80.6 give 120+30 = 150 by 81+30 = 111.
                this.canvasPanel.sizeSelector.setCanvasSize((int) Math.round(bounds.getWidth()) + 30, (int) Math.round(bounds.getHeight()) + 30);
                this.canvasPanel.dataLabel.setText("Molecule");
                return;
            }
            // No single molecule chosen: use every drawing on the document
            this.canvasPanel.data = new Pair(this.canvasPanel.canvas.getDocument().getGraphics(), this.canvasPanel.canvas.getDocument().getAnnotations());
            // The size comes from the union of all graphics and annotations, with the same
            // 30-pixel margin as a single molecule, so the whole document fits.
            Rectangle2D bounds = BoundsUtil.unionBounds(this.canvasPanel.canvas.getDocument().getGraphics(), this.canvasPanel.canvas.getDocument().getAnnotations(), true);
            this.canvasPanel.sizeSelector.setCanvasSize((int) Math.round(bounds.getWidth()) + 30, (int) Math.round(bounds.getHeight()) + 30);
            this.canvasPanel.dataLabel.setText("All compatible drawings");
        } else if (type == Spectrum.class) {
            ArrayList list = new ArrayList<>();
            for (Item item : this.canvasPanel.canvas.getDocument().getAnnotations()) {
                Item current;
                // Only annotations of kind SPECTRUM are kept. Other annotation kinds are skipped,
                // so a sheet with no spectra yields an empty list.
                if ((current = item).getKind() == GraphicType.SPECTRUM) {
                    list.add((Spectrum) current);
                }
            }
            if (list.isEmpty()) {
                new MessageDialog(MessageType.WARNING, new DialogMessage("Spectrum Selection", "No spectra are present on the current sheet. You need to first load or create a spectrum to select it."), this.parent, null).configure();
                return;
            }
            SpectrumSelectDialog dialog;
            Spectrum spectrum;
            // The current content is passed only when it is already a Spectrum, so a molecule or
            // a Pair never reaches the dialog.
            if ((spectrum = (dialog = new SpectrumSelectDialog(this.parent, list, this.canvasPanel.data instanceof Spectrum ? (Spectrum) this.canvasPanel.data : null)).getSelected()) != null) {
                this.canvasPanel.data = spectrum;
                // A spectrum's canvas size is its corner-to-corner extent with no extra margin.
                // For example, corners (10,20) and (410,320) give 400 by 300.
                this.canvasPanel.sizeSelector.setCanvasSize(Math.round(spectrum.getBottomRight().x - spectrum.getTopLeft().x), Math.round(spectrum.getBottomRight().y - spectrum.getTopLeft().y));
                // The generator's plot style options are synced to the chosen spectrum's axis
                // flags, so the generated component matches it. If the dialog returns null,
                // nothing here runs and the previous data is kept.
                this.canvasPanel.styleOptions.getPlotsFlipXAxis().value = spectrum.isFlipXAxis();
                this.canvasPanel.styleOptions.getPlotsShowYAxis().value = spectrum.isShowYAxis();
                this.canvasPanel.dataLabel.setText("Spectrum");
            }
        }
    }
}
