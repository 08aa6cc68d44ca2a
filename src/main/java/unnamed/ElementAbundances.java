package unnamed;

import javax.measure.Measure;
import javax.measure.unit.NonSI;
import javax.measure.unit.Unit;

/**
 * The isotopes of the elements that the mass, formula and isotope pattern calculations meet most:
 * the relative atomic mass of each nuclide and, for the stable ones, its natural abundance as an
 * amount fraction. Masses are from the 2003 atomic mass evaluation, abundances from the IUPAC
 * Review 2000 of isotopic compositions. Nuclides with no natural abundance keep an empty upper
 * setting; their half-lives are set by FinalElementData.
 */
public final class ElementAbundances {

    public static Reference massEvaluation2003;

    static {
        massEvaluation2003 = new Reference(ReferenceType.JOURNAL_ARTICLE);
        massEvaluation2003.addAuthor(new Author("G", "Audi"));
        massEvaluation2003.addAuthor(new Author("A", "H", "Wapstra"));
        massEvaluation2003.addAuthor(new Author("C", "Thibault"));
        massEvaluation2003.setTitle("The AME2003 atomic mass evaluation (II). Tables, graphs and references");
        massEvaluation2003.setVenue("Nucl. Phys. A");
        massEvaluation2003.setYear(2003);
        massEvaluation2003.setVolume(729);
        massEvaluation2003.setStartPage(337);
        massEvaluation2003.setEndPage(676);
    }

    /**
     * Adds one isotope to the element; an abundance below zero marks a nuclide not found in
     * nature.
     */
    private static void add(Element2 element, int massNumber, double mass, double abundance) {
        MeasureSetting massSetting = new MeasureSetting(Measure.valueOf(mass, NonSI.ATOMIC_MASS), massEvaluation2003);
        MeasureSetting abundanceSetting = abundance < 0 ? MeasureSetting.createEmpty() : new MeasureSetting(Measure.valueOf(abundance, Unit.ONE), AtomicWeights.review2000);
        element.getIsotopes().add(new WeightedRange(massNumber, massSetting, abundanceSetting));
    }

    public static void populate() {
        add(Element2.HYDROGEN, 1, 1.00782503207, 0.999885);
        add(Element2.HYDROGEN, 2, 2.0141017778, 0.000115);
        add(Element2.HYDROGEN, 3, 3.0160492777, -1);
        add(Element2.HELIUM, 3, 3.0160293191, 0.00000134);
        add(Element2.HELIUM, 4, 4.00260325415, 0.99999866);
        add(Element2.LITHIUM, 6, 6.015122795, 0.0759);
        add(Element2.LITHIUM, 7, 7.01600455, 0.9241);
        add(Element2.BERYLLIUM, 9, 9.0121822, 1.0);
        add(Element2.BORON, 10, 10.0129370, 0.199);
        add(Element2.BORON, 11, 11.0093054, 0.801);
        add(Element2.CARBON, 11, 11.0114336, -1);
        add(Element2.CARBON, 12, 12.0, 0.9893);
        add(Element2.CARBON, 13, 13.0033548378, 0.0107);
        add(Element2.CARBON, 14, 14.003241989, -1);
        add(Element2.NITROGEN, 13, 13.00573861, -1);
        add(Element2.NITROGEN, 14, 14.0030740048, 0.99636);
        add(Element2.NITROGEN, 15, 15.0001088982, 0.00364);
        add(Element2.OXYGEN, 15, 15.0030656, -1);
        add(Element2.OXYGEN, 16, 15.99491461956, 0.99757);
        add(Element2.OXYGEN, 17, 16.99913170, 0.00038);
        add(Element2.OXYGEN, 18, 17.9991610, 0.00205);
        add(Element2.FLUORINE, 18, 18.0009380, -1);
        add(Element2.FLUORINE, 19, 18.99840322, 1.0);
        add(Element2.NEON, 20, 19.9924401754, 0.9048);
        add(Element2.NEON, 21, 20.99384668, 0.0027);
        add(Element2.NEON, 22, 21.991385114, 0.0925);
        add(Element2.SODIUM, 23, 22.9897692809, 1.0);
        add(Element2.MAGNESIUM, 24, 23.985041700, 0.7899);
        add(Element2.MAGNESIUM, 25, 24.98583692, 0.1000);
        add(Element2.MAGNESIUM, 26, 25.982592929, 0.1101);
        add(Element2.ALUMINUM, 27, 26.98153863, 1.0);
        add(Element2.SILICON, 28, 27.9769265325, 0.92223);
        add(Element2.SILICON, 29, 28.976494700, 0.04685);
        add(Element2.SILICON, 30, 29.97377017, 0.03092);
        add(Element2.PHOSPHORUS, 31, 30.97376163, 1.0);
        add(Element2.PHOSPHORUS, 32, 31.97390727, -1);
        add(Element2.SULFUR, 32, 31.97207100, 0.9499);
        add(Element2.SULFUR, 33, 32.97145876, 0.0075);
        add(Element2.SULFUR, 34, 33.96786690, 0.0425);
        add(Element2.SULFUR, 35, 34.96903216, -1);
        add(Element2.SULFUR, 36, 35.96708076, 0.0001);
        add(Element2.CHLORINE, 35, 34.96885268, 0.7576);
        add(Element2.CHLORINE, 37, 36.96590259, 0.2424);
        add(Element2.ARGON, 36, 35.967545106, 0.003365);
        add(Element2.ARGON, 38, 37.9627324, 0.000632);
        add(Element2.ARGON, 40, 39.9623831225, 0.996003);
        add(Element2.POTASSIUM, 39, 38.96370668, 0.932581);
        add(Element2.POTASSIUM, 40, 39.96399848, 0.000117);
        add(Element2.POTASSIUM, 41, 40.96182576, 0.067302);
        add(Element2.CALCIUM, 40, 39.96259098, 0.96941);
        add(Element2.CALCIUM, 42, 41.95861801, 0.00647);
        add(Element2.CALCIUM, 43, 42.9587666, 0.00135);
        add(Element2.CALCIUM, 44, 43.9554818, 0.02086);
        add(Element2.CALCIUM, 46, 45.9536926, 0.00004);
        add(Element2.CALCIUM, 48, 47.952534, 0.00187);
        add(Element2.IRON, 54, 53.9396105, 0.05845);
        add(Element2.IRON, 56, 55.9349375, 0.91754);
        add(Element2.IRON, 57, 56.9353940, 0.02119);
        add(Element2.IRON, 58, 57.9332756, 0.00282);
        add(Element2.COPPER, 63, 62.9295975, 0.6915);
        add(Element2.COPPER, 65, 64.9277895, 0.3085);
        add(Element2.ZINC, 64, 63.9291422, 0.48268);
        add(Element2.ZINC, 66, 65.9260334, 0.27975);
        add(Element2.ZINC, 67, 66.9271273, 0.04102);
        add(Element2.ZINC, 68, 67.9248442, 0.19024);
        add(Element2.ZINC, 70, 69.9253193, 0.00631);
        add(Element2.SELENIUM, 74, 73.9224764, 0.0089);
        add(Element2.SELENIUM, 76, 75.9192136, 0.0937);
        add(Element2.SELENIUM, 77, 76.9199140, 0.0763);
        add(Element2.SELENIUM, 78, 77.9173091, 0.2377);
        add(Element2.SELENIUM, 80, 79.9165213, 0.4961);
        add(Element2.SELENIUM, 82, 81.9166994, 0.0873);
        add(Element2.BROMINE, 79, 78.9183371, 0.5069);
        add(Element2.BROMINE, 81, 80.9162906, 0.4931);
        add(Element2.IODINE, 125, 124.9046302, -1);
        add(Element2.IODINE, 127, 126.904473, 1.0);
        add(Element2.IODINE, 131, 130.9061246, -1);
    }
}
