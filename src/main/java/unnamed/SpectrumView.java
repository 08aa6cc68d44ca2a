/*
 * Shows a structure beside two predicted NMR spectra, carbon-13 above and proton below. When the
 * workspace has a selection, buildContents keeps only the first selected molecule, simplified. It
 * adds hydrogens, centres the molecule on the origin, fits the zoom to the drawing panel and calls
 * refreshSpectrum, which runs the predictor with the current settings for both nuclei. The Add to
 * Document control stays disabled until a prediction has been made, and addToDocument and
 * createModel hand over the two spectra. PeakInfoDialog and its panels read selectedItems and
 * selectedPeak through the getters.
 */
package unnamed;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.vecmath.Point2f;

/** The SpectrumView class is a WidgetDialog that presents the user with a spectral display. */
public final class SpectrumView extends WidgetDialog implements ComponentListener {
    private static final SmilesParser builder = new SmilesParser();

    /**
     * Holds at most one molecule, the simplified first selection; it is cleared only when a new
     * selection arrives.
     */
    final ArrayList selectedItems = new ArrayList();
    final NmrSpectrumPanel protonView;
    final NmrSpectrumPanel carbonView;

    private final SimpleIconButton addButton;

    final BooleanSetting lorentzianOption = new BooleanSetting(false, "Lorentzian", "");
    final BooleanSetting tmsOption = new BooleanSetting(true, "Display TMS", "");
    final BooleanSetting roofOption = new BooleanSetting(true, "Roof Effects", "");
    final FloatProperty pulseFrequency = new FloatProperty(200.0f, "Pulse Frequency", "");
    final FloatProperty temperature = new FloatProperty(298.0f, "Temperature", "");
    final FloatProperty lineWidth = new FloatProperty(1.0f, "Line Width", "");
    final FloatProperty dilution = new FloatProperty(10.0f, "Dilution", "");

    /**
     * Scale that fits the structure into the drawing panel, recomputed by updateZoom.
     */
    double zoom = 1.0f;
    /**
     * The multiplet currently picked in a spectrum, or null; getSpectrum returns it to the peak
     * dialog.
     */
    NmrMultiplet selectedPeak;
    SolventType solvent = SolventType.CHLOROFORM;

    public SpectrumView(Workspace document) {
        super(document, 600, 220, "NMR Simulation", "nmr");
        addComponentListener(this);

        JPanel box = new JPanel(new GridBagLayout());
        JPanel drawPanel = new JPanel(new GridBagLayout());
        JPanel graphPanel = new JPanel(new GridBagLayout());
        GridConstraints grid = new GridConstraints();

        // Add a toolbar and controls.
        FixedToolBar bar = new FixedToolBar(BoxLayout.X_AXIS);

        addButton = ButtonBarFactory.createCheckBox(document, true, "Add to Document", "toolbars/insert", new SpectrumAddToDocumentListener(this), false);
        bar.add(addButton);
        // Disabled until refreshSpectrum succeeds, since there are no spectra to add before then.
        addButton.setEnabled(false);

        bar.add(ButtonBarFactory.createCheckBox(document, false, "Settings", "toolbars/settings", new SettingsDialogListener(this, document), false));
        grid.weighty = 0.0;
        grid.anchor = GridBagConstraints.LINE_START;
        drawPanel.add(bar, grid);

        this.dataPanel = new MoleculePanel(this, this, false, true);
        this.dataPanel.addMouseListener(new SpectrumMouseListener(this, document));
        this.dataPanel.addMouseMotionListener(new SpectrumMouseMotionListener(this));
        GridConstraints dataGrid = grid.nextRow();
        dataGrid.fill = GridBagConstraints.BOTH;
        drawPanel.add(this.dataPanel, dataGrid);

        carbonView = new NmrSpectrumPanel(document, this, "carbon-13", false);
        // The shared constraints were advanced by nextRow above, so they are reset before each new
        // grid is laid out.
        grid.reset();
        grid.fill = GridBagConstraints.BOTH;
        graphPanel.add(carbonView, grid);

        protonView = new NmrSpectrumPanel(document, this, "proton", true);
        GridConstraints protonGrid = grid.nextRow();
        protonGrid.fill = GridBagConstraints.BOTH;
        protonGrid.weighty = 0.2f;
        graphPanel.add(protonView, protonGrid);

        grid.reset();
        grid.fill = GridBagConstraints.BOTH;
        // The structure column gets about a third of the spare width and the spectra two thirds.
        grid.weightx = 0.33f;
        box.add(drawPanel, grid);
        GridConstraints graphGrid = grid.nextCell();
        graphGrid.weightx = 0.66f;
        graphGrid.fill = GridBagConstraints.BOTH;
        box.add(graphPanel, graphGrid);

        GridConstraints boxGrid = grid.nextRow();
        boxGrid.fill = GridBagConstraints.BOTH;
        this.contentPanel.add(box, boxGrid);
    }

    @Override
    public final void componentHidden(ComponentEvent e) {
    }

    @Override
    public final void componentMoved(ComponentEvent e) {
    }

    @Override
    public final void componentResized(ComponentEvent e) {
        // Resizing changes the drawing panel's size, so the zoom is refitted and both spectrum
        // views are reset.
        updateZoom();
        this.dataPanel.repaint();
        protonView.resetView();
        carbonView.resetView();
    }

    @Override
    public final void componentShown(ComponentEvent e) {
    }

    @Override
    public final void buildContents() {
        // Without a selection, the previous molecule and spectra are kept.
        if (this.widgetMediator.getSelection().hasSelection()) {
            this.selectedItems.clear();

            if (!this.widgetMediator.getSelection().getMolecules().isEmpty()) {
                // Only the first selected molecule is used, passed through the parser's simplify
                // step.
                this.selectedItems.add(builder.simplify(this.widgetMediator.getSelection().getMolecules().get(0), true));
            }

            for (DrawableMolecule m : (ArrayList<DrawableMolecule>) this.selectedItems) {
                HydrogenAssigner assigner = new HydrogenAssigner(m);
                // Hydrogens are placed at half the default bond length.
                assigner.setBondLength(DefaultRenderOptions.instance.bondsLength.value / 2.0f);
                assigner.assign();
                StructureSet structureSet = new StructureSet(m.getAtoms(), m.getBonds());
                // Centring the molecule on the origin is wrapped in the structure set's begin and
                // end calls; ScaledPreviewPanel relies on this origin when it translates to its
                // middle.
                structureSet.getUpdater().begin();
                m.setCenter(new Point2f(), true);
                structureSet.getUpdater().end();
            }

            updateZoom();
            this.dataPanel.repaint();
            refreshSpectrum();
        }
    }

    final void refreshSpectrum() {
        // Create a new prediction.
        if (!selectedItems.isEmpty()) {
            NmrSpectrumPredictor prediction;
            // One predictor serves both nuclei: the proton spectrum is made first, and the same
            // object, with its frequency changed, gives the carbon spectrum.
            prediction = new NmrSpectrumPredictor((Molecule) selectedItems.get(0));
            prediction.setBaseline(tmsOption.value);
            prediction.setCoupled(roofOption.value);
            prediction.setGaussian(lorentzianOption.value);
            prediction.setFrequency(pulseFrequency.value);
            prediction.setTemperature(temperature.value);
            prediction.setLinewidth(lineWidth.value);
            prediction.setSecondMolecule(solvent.buildMolecule());
            prediction.setOffset(dilution.value);

            Element2 hydrogen = Element2.HYDROGEN;
            // Mass numbers pick the isotope: 1 for the proton spectrum and 13 for carbon.
            hydrogen.setMassNumber(1);
            this.protonView.setSpectrum(prediction.predictSpectrum(hydrogen));
            // getPeaks is read right after each predictSpectrum call, so each view receives the
            // peaks of its own nucleus.
            this.protonView.setPeaks(prediction.getPeaks());
            this.protonView.resetView();

            // Carbon is predicted at a quarter of the pulse frequency, so the default 200 gives
            // 50.
            prediction.setFrequency(pulseFrequency.value / 4.0f);
            Element2 carbon = Element2.CARBON;
            carbon.setMassNumber(13);
            this.carbonView.setSpectrum(prediction.predictSpectrum(carbon));
            this.carbonView.setPeaks(prediction.getPeaks());
            this.carbonView.resetView();
            addButton.setEnabled(true);
        }
    }

    private void updateZoom() {
        if (selectedItems.isEmpty()) {
            return;
        }

        Rectangle2D union = BoundsUtil.unionBounds(this.selectedItems, null, true);
        zoom = 1.0f;
        // Zoom stays 1 when the structure fits and otherwise takes the tighter of the two ratios;
        // the 0.92 factor then leaves a margin. A structure 400 high and 300 wide in a panel 200
        // high and 300 wide gives min(0.5, 1.0) × 0.92 = 0.46.
        if (union.getHeight() > this.dataPanel.getHeight() || union.getWidth() > this.dataPanel.getWidth()) {
            zoom = Math.min(this.dataPanel.getHeight() / union.getHeight(), this.dataPanel.getWidth() / union.getWidth());
        }

        zoom *= 0.92;
    }

    public final void addToDocument() {
        // The enabled check stops anything being added before both spectra have been predicted.
        if (this.addButton.isEnabled()) {
            ArrayList clones = new ArrayList(2);
            clones.add(protonView.getSpectrum());
            clones.add(carbonView.getSpectrum());
            // Both spectra go to the document in one call, proton first.
            this.widgetMediator.getDocument().addObjects(NullLists.NULL_LIST, clones);
        }
    }

    @Override
    public final void refresh() {
    }

    protected final NmrMultiplet getSpectrum() {
        return selectedPeak;
    }

    protected final void setSpectrum(NmrMultiplet m) {
        selectedPeak = m;
    }

    protected final ArrayList getSelectedItems() {
        return selectedItems;
    }

    @Override
    public final ClipboardTransfer createModel() {
        // The clipboard model carries the same two spectra as addToDocument, proton then carbon.
        ArrayList clones = new ArrayList(2);
        clones.add(protonView.getSpectrum());
        clones.add(carbonView.getSpectrum());
        return new ClipboardTransfer(this.widgetMediator, null, null, clones);
    }

    /** The structures shown, the first selected molecule once simplified. */
    final ArrayList<DrawableMolecule> getMolecules() {
        return selectedItems;
    }

    /** Marks the peak under the pointer in a spectrum, or none. */
    final void setActivePeak(NmrMultiplet peak) {
        selectedPeak = peak;
    }

    /** The panel the structures are drawn on. */
    final DraggablePanel getCanvas() {
        return dataPanel;
    }

}
