package unnamed;

import javax.measure.Measure;
import javax.measure.unit.NonSI;
import javax.measure.unit.SI;
import javax.measure.unit.Unit;

/**
 * The half-lives of the radioactive isotopes that ElementAbundances lists, set as each isotope's
 * current value once every other table has run. Values are from the CRC handbook's table of the
 * isotopes; stable isotopes keep an empty half-life.
 */
public final class FinalElementData {

    /**
     * Sets every isotope whose index equals massNumber. An element with no such isotope is left
     * unchanged without notice.
     */
    private static void halfLife(Element2 element, int massNumber, double value, Unit unit) {
        for (WeightedRange isotope : element.getIsotopes()) {
            if (isotope.getIndex() == massNumber) {
                // The value keeps the unit it is given; it is not converted to a common unit.
                isotope.setCurrent(new MeasureSetting(Measure.valueOf(value, unit), ElementRegistry.crcHandbook));
            }
        }
    }

    /**
     * Must run after the other element tables, or a later table's setCurrent would replace these
     * half-lives.
     */
    public static void populate() {
        halfLife(Element2.HYDROGEN, 3, 12.32, NonSI.YEAR);
        halfLife(Element2.CARBON, 11, 20.364, NonSI.MINUTE);
        halfLife(Element2.CARBON, 14, 5700, NonSI.YEAR);
        halfLife(Element2.NITROGEN, 13, 9.965, NonSI.MINUTE);
        halfLife(Element2.OXYGEN, 15, 122.24, SI.SECOND);
        halfLife(Element2.FLUORINE, 18, 109.77, NonSI.MINUTE);
        halfLife(Element2.PHOSPHORUS, 32, 14.268, NonSI.DAY);
        halfLife(Element2.SULFUR, 35, 87.37, NonSI.DAY);
        halfLife(Element2.POTASSIUM, 40, 1.248e9, NonSI.YEAR);
        halfLife(Element2.IODINE, 125, 59.407, NonSI.DAY);
        halfLife(Element2.IODINE, 131, 8.0252, NonSI.DAY);
    }
}
