/*
 * Computes the McGowan characteristic volume of the descriptor's molecule in cubic centimetres per
 * mole by adding a fixed volume for each atom whose element is in the static table and subtracting
 * 6.56 for every bond. Atoms of elements outside the table add nothing, and each bond counts once
 * whatever its order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

import javax.measure.unit.SI;

// Abraham & McGowan. 1987. Chromatographia. 23: 243-246
public final class McGowanVolumeDescriptor extends UnitDescriptor {
    private static Reference mcGowanReference;
    /**
     * Volumes are stored as Float, so each looked-up value is widened to double with float
     * rounding; hydrogen's 8.71 is added only for hydrogen atoms present in the atom list.
     */
    private static final HashMap volumeTable;

    static {
        McGowanVolumeDescriptor.mcGowanReference = new Reference(ReferenceType.JOURNAL_ARTICLE);
        McGowanVolumeDescriptor.mcGowanReference.addAuthor(new Author("M", "H", "Abraham"));
        McGowanVolumeDescriptor.mcGowanReference.addAuthor(new Author("J", "C", "McGowan"));
        McGowanVolumeDescriptor.mcGowanReference.setTitle("The Use of Characteristic Volumes to Measure Cavity Terms in Reversed Phase Liquid Chromatography");
        McGowanVolumeDescriptor.mcGowanReference.setVenue("Chromatographia");
        McGowanVolumeDescriptor.mcGowanReference.setYear(1987);
        McGowanVolumeDescriptor.mcGowanReference.setVolume(23);
        McGowanVolumeDescriptor.mcGowanReference.setStartPage(243);
        McGowanVolumeDescriptor.mcGowanReference.setEndPage(246);
        (volumeTable = new HashMap()).put(Element2.CARBON, 16.35f);
        McGowanVolumeDescriptor.volumeTable.put(Element2.NITROGEN, 14.39f);
        McGowanVolumeDescriptor.volumeTable.put(Element2.OXYGEN, 12.43f);
        McGowanVolumeDescriptor.volumeTable.put(Element2.FLUORINE, 10.48f);
        McGowanVolumeDescriptor.volumeTable.put(Element2.HYDROGEN, 8.71f);
        McGowanVolumeDescriptor.volumeTable.put(Element2.SILICON, 26.83f);
        McGowanVolumeDescriptor.volumeTable.put(Element2.PHOSPHORUS, 24.87f);
        McGowanVolumeDescriptor.volumeTable.put(Element2.SULFUR, 22.91f);
        McGowanVolumeDescriptor.volumeTable.put(Element2.CHLORINE, 20.95f);
        McGowanVolumeDescriptor.volumeTable.put(Element2.BORON, 18.32f);
        McGowanVolumeDescriptor.volumeTable.put(Element2.GERMANIUM, 31.02f);
        McGowanVolumeDescriptor.volumeTable.put(Element2.ARSENIC, 29.42f);
        McGowanVolumeDescriptor.volumeTable.put(Element2.SELENIUM, 27.81f);
        McGowanVolumeDescriptor.volumeTable.put(Element2.BROMINE, 26.21f);
        McGowanVolumeDescriptor.volumeTable.put(Element2.TIN, 39.35f);
        McGowanVolumeDescriptor.volumeTable.put(Element2.ANTIMONY, 37.74f);
        McGowanVolumeDescriptor.volumeTable.put(Element2.TELLURIUM, 36.14f);
        McGowanVolumeDescriptor.volumeTable.put(Element2.IODINE, 34.53f);
    }

    public McGowanVolumeDescriptor() {
        super("McGowan Characteristic Volume", SI.CENTIMETER.pow(3).divide(SI.MOLE));
        // Flag kept by the descriptor; compute itself reads only atom symbols and the number of
        // bonds, never their orders.
        this.needsKekulize = true;
    }

    @Override
    protected final Object compute() {
        double n = 0.0;
        for (final Atom atom : (ArrayList<Atom>) this.molecule.getAtoms()) {
            final Element2 element2 = ElementRegistry.bySymbol.get(atom.getSymbol());
            if (McGowanVolumeDescriptor.volumeTable.containsKey(element2)) {
                n += (Float) McGowanVolumeDescriptor.volumeTable.get(element2);
            }
        }
        // For methanol with its four hydrogens as atoms and five bonds: 16.35 + 12.43 + 4 × 8.71 =
        // 63.62, minus 5 × 6.56 = 32.80, gives 30.82.
        n -= 6.56 * this.molecule.getBonds().size();
        return n;
    }
}
