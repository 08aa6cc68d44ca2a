/*
 * Menu action that saves the selected molecules as a .cwc.js JSON file. Three shared calculators
 * each compute a per-atom type, and three charge models each compute per-atom partial charges. The
 * results are first written into every atom's property map under the calculators' keys and the
 * names qeq, qtpie and qgasteiger. The file is then written with MoleculeSerializer, and finally
 * the three type keys are removed from the atoms again. Nothing happens without a selection or
 * when the save dialog is cancelled.
 */
package unnamed;

import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;

import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class SaveCwcAction extends MenuAction {
	/**
	 * The calculators are static and shared by every instance. execute re-targets each one with
	 * setMolecule before reading its arrays.
	 */
	public final static AngleAccumulator angleAccumulator = new AngleAccumulator();
	public final static TorsionAccumulator torsionAccumulator = new TorsionAccumulator(false);
	public final static GaffForceField gaffForceField = new GaffForceField();
	/**
	 * The three atom-type calculators in the order the serializer writes their keys.
	 */
	public final static AngleAccumulator PRIMARY = angleAccumulator;
	/**
	 * Same object as torsionAccumulator, under its serializer-order name.
	 */
	public final static TorsionAccumulator SECONDARY = torsionAccumulator;
	/**
	 * Same object as gaffForceField, under its serializer-order name.
	 */
	public final static GaffForceField TERTIARY = gaffForceField;
	/**
	 * The false-flagged model supplies the qeq values and the true-flagged one the qtpie values.
	 */
	private final static ChargeEquilibrationModel chargeProvider = new ChargeEquilibrationModel(false);
	private final static ChargeEquilibrationModel chargeProviderAlt = new ChargeEquilibrationModel(true);
	private final static GasteigerChargeProvider gasteigerProvider = new GasteigerChargeProvider();


	@Override
	public final void execute() {
		// Without a selection the action does nothing.
		if (appContext.getSelectionHolder().hasSelection()) {
			// Applies pending selection edits so the molecule list read below reflects the current
			// selection.
			appContext.flushEdits();

			// Continues only when the user approves the save dialog, which is parented to the GL
			// profile initializer.
			if (ActionType.GENERIC.getChooser().showSaveDialog(appContext.getViewManager().getGlProfileInitializer()) == JFileChooser.APPROVE_OPTION) {
				// The selected ids are the distinct getBoundary() values of the selected atoms,
				// treated here as molecules.
				for (final MoleculeRenderable molecule : (ArrayList<MoleculeRenderable>) appContext.getSelectionHolder().getSelectedIds()) {
					// Each calculator is given the molecule and then runs initializeMatrices
					// before its result array is read.
					angleAccumulator.setMolecule(molecule);
					angleAccumulator.initializeMatrices();
					torsionAccumulator.setMolecule(molecule);
					torsionAccumulator.initializeMatrices();
					gaffForceField.setMolecule(molecule);
					gaffForceField.initializeMatrices();

					final AtomOrbital[] orbitals = angleAccumulator.getOrbitals();
					final Atom[] atoms = torsionAccumulator.getAtoms();
					final GaffAtomType[] atomTypes = gaffForceField.getAtomTypes();
					final float[] qeqValues = chargeProvider.computeValues(molecule);
					final float[] qtpieValues = chargeProviderAlt.computeValues(molecule);
					final float[] qgasteigerValues = gasteigerProvider.computeValues(molecule);

					// Stops at whichever is shorter: with 12 atom nodes and 10 orbitals, only
					// atoms 0 to 9 get properties.
					for (int i = 0, n = Math.min(molecule.getAtomNodes().size(), orbitals.length); i < n; ++i) {
						final AtomNode data = (AtomNode) molecule.getAtomNodes().get(i);
						data.getProperties().put(angleAccumulator.getKey(), orbitals[i].getValue());
						// A missing atom name or GAFF type is stored as "?".
						data.getProperties().put(torsionAccumulator.getKey(), (atoms[i] == null ? "?" : atoms[i].getName()));
						data.getProperties().put(gaffForceField.getKey(), (atomTypes[i] == null ? "?" : atomTypes[i].name()));

						// Charges are stored as text; for example 0.25f becomes "0.25".
						data.getProperties().put("qeq", Float.toString(qeqValues[i]));
						data.getProperties().put("qtpie", Float.toString(qtpieValues[i]));
						data.getProperties().put("qgasteiger", Float.toString(qgasteigerValues[i]));
					}
				}

				// Flushed again before serialising, after the properties were written.
				appContext.flushEdits();
				Path file = ActionType.GENERIC.getChooser().getSelectedPath();
				// The chosen name goes through FileUtils.stripExtension, .cwc.js is appended, and
				// the file is placed in the same folder as the chosen one.
				file = file.resolveSibling(FileUtils.stripExtension(file.getFileName().toString()) + ".cwc.js");

				if (file != null) {
					final MoleculeSerializer formatter = new MoleculeSerializer();

					// The writer is closed even when serialising fails. Errors are printed and shown,
					// and the save is dropped.
					try (final BufferedWriter writer = Files.newBufferedWriter(file)) {
						// Serialises the same selected molecules whose atoms were just annotated,
						// passing NullLists.nullListI as the second list.
						writer.write(formatter.toJson(appContext.getSelectionHolder().getSelectedIds(), NullLists.nullListI).toString());
					} catch (JsonException | IOException ex) {
						ex.printStackTrace();
						new MessageDialog(MessageType.ERROR, new IoErrorMessage(ex), appContext.getWindow().getFrame(), null).configure();
					}
				}

				// Removes the three atom-type keys added above from every atom of each selected
				// molecule.
				for (final MoleculeRenderable molecule : (ArrayList<MoleculeRenderable>) appContext.getSelectionHolder().getSelectedIds()) {
					for (final Atom atom : (ArrayList<Atom>) molecule.getAtomNodes()) {
						atom.getProperties().remove(angleAccumulator.getKey());
						atom.getProperties().remove(torsionAccumulator.getKey());
						atom.getProperties().remove(gaffForceField.getKey());
					}
				}
			}
		}
	}

	@Override
	public final void configure(final JMenuItem mi) {
	}

	@Override
	public final void configure(final JMenuItem mi, final int eventType) {
	}

	/**
	 * No keyboard shortcut and, below, no icon name are given for this menu action.
	 */
	@Override
	public final KeyStroke getKeyStroke() {
		return null;
	}

	@Override
	public final String getIconName() {
		return null;
	}
}
