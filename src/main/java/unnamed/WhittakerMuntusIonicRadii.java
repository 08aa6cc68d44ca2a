/*
 * Attaches a fixed table of ionic radii to element records, grouped by formal charge, coordination
 * number and spin state. Each call to loadRadii walks the rows in source order and hands each one
 * to addRadius. addRadius finds the element's oxidation-state group whose charge equals the row's
 * charge and appends a coordination entry holding the radius in angstroms. One citation object,
 * built once when the class initializes, is attached to every radius, so all values share the same
 * source. Rows only attach to groups that already exist, so the element records and their
 * oxidation states must be set up before loading; a row whose charge has no group is reported on
 * standard error and dropped.
 */
package unnamed;

import javax.measure.Measure;
import javax.measure.unit.NonSI;
import java.util.ArrayList;

/**
 * All members are static. The data this class produces is stored in the Element2 records it
 * changes, not in the class itself, so the only state it keeps is the shared citation.
 */
public final class WhittakerMuntusIonicRadii
{
    /**
     * Holds the one citation for the whole table. Every MeasureSetting created in addRadius
     * receives this same object. It is assigned only in the static initializer below, and nothing
     * else in this class reassigns it.
     */
    private static Reference reference;

    /**
     * Runs once, when the class is first initialized. Calling loadRadii triggers that
     * initialization before the method body runs, so reference is already built and non-null
     * whenever addRadius reads it.
     */
    static
    {
        // The citation is typed as a journal article, and the setters below fill in its
        // bibliographic fields before any radius can point at it.
        reference = new Reference(ReferenceType.JOURNAL_ARTICLE);
        reference.addAuthor(new Author("E", "J. W", "Whittaker"));
        reference.addAuthor(new Author("R", "Muntus"));
        reference.setTitle("Ionic radii for use in geochemistry");
        reference.setVenue("Geochim. Cosmochim. Acta");
        reference.setYear(1970);
        reference.setVolume(34);
        reference.setStartPage(945);
        reference.setEndPage(956);
    }

    /**
     * Appends one radius to the element's data. It searches element.getOxidationStates() for the
     * group whose charge matches formalCharge and adds a CoordinationEntry built from the other
     * arguments to that group's third list. It returns nothing and throws nothing of its own when
     * there is no match. A missing group produces only a line on standard error, so a typo in a
     * charge makes that row disappear silently, apart from the console message.
     */
    private static void addRadius(Element2 element, int formalCharge, int coordinationNumber, int spinState, String notes, double radius)
    {
        // Stays false unless a matching group is found. After the loop, this flag is the only way
        // to tell an attached row from a dropped one.
        boolean found = false;
        // The groups are scanned in whatever order the element returns them. Because the loop
        // breaks on the first match, the order matters only if an element holds two groups with
        // the same integer charge; in that case only the earlier group receives entries.
        for (ValenceGroup oxidationState : element.getOxidationStates())
        {
            // Compares the group's charge as an int against the requested charge, including
            // negative values for anions. For example, BROMINE with -1 matches only a group whose
            // key measure is -1, never the +7 group.
            if (oxidationState.getKey().getMeasure().intValue() == formalCharge)
            {
                found = true;
                // Builds the entry from the coordination number, the spin state, a null third
                // field, and a MeasureSetting. The MeasureSetting wraps the radius as a Measure in
                // NonSI.ANGSTROM together with the shared citation. For example, SILVER, 1, 2,
                // NONE, 0.75 appends an entry with coordination 2, spin NONE and a measure of 0.75
                // Å to silver's +1 group. The new entry goes at the end of the list, so entries
                // keep call order. Nothing checks for an existing entry with the same coordination
                // and spin.
                oxidationState.getThirdList().add(new CoordinationEntry(coordinationNumber, spinState, null, new MeasureSetting(Measure.valueOf(radius, NonSI.ANGSTROM), reference)));
                // Stops after the first match, so a single call adds exactly one entry or none.
                break;
            }
        }
        // Reached with found still false when the element has no oxidation states at all, or none
        // with this charge. Either way the radius is discarded.
        if (!found)
        {
            // Reports the element name and the charge but not the coordination number or radius.
            // When several rows share a charge, the same message repeats once per dropped row.
            System.err.println("Oxidation state does not exist: Element=" + element.getName() + ", Formal Charge=" + formalCharge);
        }
    }

    /**
     * Runs every row of the table through addRadius in sequence. The method has no guard against a
     * second call: calling it again appends a full duplicate set of entries to every group it
     * touches. Call it once, and only after each element's oxidation-state groups exist; otherwise
     * every row falls through to the error message.
     */
    public static void loadRadii()
    {
        // Add all the radii
        addRadius(Element2.SILVER, 1, 2, SpinState.NONE, null, 0.75);
        // Rows for one charge on the same element all land in the same group. After the six +1
        // silver rows, that group holds entries for coordination 2, 4, 5, 6, 7 and 8 in that
        // order.
        addRadius(Element2.SILVER, 1, 4, SpinState.NONE, null, 1.1);
        addRadius(Element2.SILVER, 1, 5, SpinState.NONE, null, 1.2);
        addRadius(Element2.SILVER, 1, 6, SpinState.NONE, null, 1.23);
        addRadius(Element2.SILVER, 1, 7, SpinState.NONE, null, 1.32);
        addRadius(Element2.SILVER, 1, 8, SpinState.NONE, null, 1.38);
        // This row has charge 3, so it goes to silver's +3 group, separate from the +1 entries
        // above. If that group does not exist, only this row is dropped.
        addRadius(Element2.SILVER, 3, 4, SpinState.NONE, null, 0.73);

        // List order follows call order, not coordination number. Aluminum's +3 group therefore
        // ends up with coordination 6 first, then 4, then 5. Code that reads these lists must not
        // assume they are sorted.
        addRadius(Element2.ALUMINUM, 3, 6, SpinState.NONE, null, 0.61);
        addRadius(Element2.ALUMINUM, 3, 4, SpinState.NONE, null, 0.47);
        addRadius(Element2.ALUMINUM, 3, 5, SpinState.NONE, null, 0.56);

        addRadius(Element2.AMERICIUM, 3, 6, SpinState.NONE, null, 1.08);
        addRadius(Element2.AMERICIUM, 4, 8, SpinState.NONE, null, 1.03);

        // Each element's rows are independent calls. A missing oxidation state on one element does
        // not stop the rows for the elements after it.
        addRadius(Element2.ARSENIC, 5, 4, SpinState.NONE, null, 0.42);
        addRadius(Element2.ARSENIC, 5, 6, SpinState.NONE, null, 0.58);

        addRadius(Element2.GOLD, 3, 4, SpinState.NONE, null, 0.78);

        addRadius(Element2.BORON, 3, 3, SpinState.NONE, null, 0.1);
        addRadius(Element2.BORON, 3, 4, SpinState.NONE, null, 0.2);

        addRadius(Element2.BARIUM, 2, 6, SpinState.NONE, null, 1.44);
        addRadius(Element2.BARIUM, 2, 7, SpinState.NONE, null, 1.47);
        addRadius(Element2.BARIUM, 2, 8, SpinState.NONE, null, 1.50);
        addRadius(Element2.BARIUM, 2, 9, SpinState.NONE, null, 1.55);
        addRadius(Element2.BARIUM, 2, 10, SpinState.NONE, null, 1.60);
        addRadius(Element2.BARIUM, 2, 12, SpinState.NONE, null, 1.68);

        addRadius(Element2.BERYLLIUM, 2, 3, SpinState.NONE, null, 0.25);
        addRadius(Element2.BERYLLIUM, 2, 4, SpinState.NONE, null, 0.35);

        addRadius(Element2.BISMUTH, 3, 5, SpinState.NONE, null, 1.07);
        addRadius(Element2.BISMUTH, 3, 6, SpinState.NONE, null, 1.10);
        addRadius(Element2.BISMUTH, 3, 8, SpinState.NONE, null, 1.19);

        addRadius(Element2.BERKELIUM, 3, 6, SpinState.NONE, null, 1.04);
        addRadius(Element2.BERKELIUM, 4, 8, SpinState.NONE, null, 1.01);

        // Anions are keyed by negative charges. The -1 rows here and the +7 row below go to two
        // different bromine groups, because the match in addRadius is exact.
        addRadius(Element2.BROMINE, -1, 6, SpinState.NONE, null, 1.88);
        addRadius(Element2.BROMINE, -1, 8, SpinState.NONE, null, 1.84);
        addRadius(Element2.BROMINE, 7, 4, SpinState.NONE, null, 0.34);

        addRadius(Element2.CALCIUM, 2, 6, SpinState.NONE, null, 1.08);
        addRadius(Element2.CALCIUM, 2, 7, SpinState.NONE, null, 1.15);
        addRadius(Element2.CALCIUM, 2, 8, SpinState.NONE, null, 1.20);
        addRadius(Element2.CALCIUM, 2, 9, SpinState.NONE, null, 1.26);
        addRadius(Element2.CALCIUM, 2, 10, SpinState.NONE, null, 1.36);
        addRadius(Element2.CALCIUM, 2, 12, SpinState.NONE, null, 1.43);

        addRadius(Element2.CADMIUM, 2, 4, SpinState.NONE, null, 0.88);
        addRadius(Element2.CADMIUM, 2, 5, SpinState.NONE, null, 0.95);
        addRadius(Element2.CADMIUM, 2, 6, SpinState.NONE, null, 1.03);
        addRadius(Element2.CADMIUM, 2, 7, SpinState.NONE, null, 1.08);
        addRadius(Element2.CADMIUM, 2, 8, SpinState.NONE, null, 1.15);
        addRadius(Element2.CADMIUM, 2, 12, SpinState.NONE, null, 1.39);

        addRadius(Element2.CERIUM, 3, 6, SpinState.NONE, null, 1.09);
        addRadius(Element2.CERIUM, 3, 8, SpinState.NONE, null, 1.22);
        addRadius(Element2.CERIUM, 3, 9, SpinState.NONE, null, 1.23);
        addRadius(Element2.CERIUM, 3, 12, SpinState.NONE, null, 1.37);
        addRadius(Element2.CERIUM, 4, 6, SpinState.NONE, null, 0.88);
        addRadius(Element2.CERIUM, 4, 8, SpinState.NONE, null, 1.05);

        addRadius(Element2.CALIFORNIUM, 3, 6, SpinState.NONE, null, 1.03);

        // Chlorine's rows span three charges (-1, +5 and +7). Each charge needs its own existing
        // group, and each row is matched on its own.
        addRadius(Element2.CHLORINE, -1, 4, SpinState.NONE, null, 1.67);
        addRadius(Element2.CHLORINE, -1, 6, SpinState.NONE, null, 1.72);
        addRadius(Element2.CHLORINE, -1, 8, SpinState.NONE, null, 1.65);
        addRadius(Element2.CHLORINE, 5, 3, SpinState.NONE, null, 0.20);
        addRadius(Element2.CHLORINE, 7, 4, SpinState.NONE, null, 0.28);

        addRadius(Element2.CURIUM, 3, 6, SpinState.NONE, null, 1.06);
        addRadius(Element2.CURIUM, 4, 8, SpinState.NONE, null, 1.03);

        // Spin state is stored in the entry; it is not part of the matching key. The two +2,
        // coordination-6 rows below (LOW 0.73 and HIGH 0.83) therefore sit side by side as two
        // separate entries in cobalt's +2 group. A reader has to use the spin field to tell them
        // apart.
        addRadius(Element2.COBALT, 2, 4, SpinState.HIGH, null, 0.65);
        addRadius(Element2.COBALT, 2, 6, SpinState.LOW, null, 0.73);
        addRadius(Element2.COBALT, 2, 6, SpinState.HIGH, null, 0.83);
        addRadius(Element2.COBALT, 3, 6, SpinState.LOW, null, 0.61);
        addRadius(Element2.COBALT, 3, 6, SpinState.HIGH, null, 0.69);

        // Within one charge, split-spin rows and single NONE rows can appear for different charges
        // of the same element. For chromium, +2 has a LOW and a HIGH entry, while +3 through +6
        // each use NONE.
        addRadius(Element2.CHROMIUM, 2, 6, SpinState.LOW, null, 0.81);
        addRadius(Element2.CHROMIUM, 2, 6, SpinState.HIGH, null, 0.90);
        addRadius(Element2.CHROMIUM, 3, 6, SpinState.NONE, null, 0.70);
        addRadius(Element2.CHROMIUM, 4, 4, SpinState.NONE, null, 0.52);
        addRadius(Element2.CHROMIUM, 4, 6, SpinState.NONE, null, 0.63);
        addRadius(Element2.CHROMIUM, 5, 6, SpinState.NONE, null, 0.43);
        addRadius(Element2.CHROMIUM, 6, 6, SpinState.NONE, null, 0.38);

        addRadius(Element2.CESIUM, 1, 6, SpinState.NONE, null, 1.78);
        addRadius(Element2.CESIUM, 1, 8, SpinState.NONE, null, 1.82);
        addRadius(Element2.CESIUM, 1, 9, SpinState.NONE, null, 1.86);
        addRadius(Element2.CESIUM, 1, 10, SpinState.NONE, null, 1.89);
        addRadius(Element2.CESIUM, 1, 12, SpinState.NONE, null, 1.96);

        // Copper's +1 row and its +2 rows go to different groups. The +1 group receives only the
        // coordination-2 entry.
        addRadius(Element2.COPPER, 1, 2, SpinState.NONE, null, 0.54);
        addRadius(Element2.COPPER, 2, 4, SpinState.NONE, null, 0.70);
        addRadius(Element2.COPPER, 2, 5, SpinState.NONE, null, 0.73);
        addRadius(Element2.COPPER, 2, 6, SpinState.NONE, null, 0.81);

        addRadius(Element2.DYSPROSIUM, 3, 6, SpinState.NONE, null, 0.99);
        addRadius(Element2.DYSPROSIUM, 3, 8, SpinState.NONE, null, 1.11);

        addRadius(Element2.ERBIUM, 3, 6, SpinState.NONE, null, 0.97);
        addRadius(Element2.ERBIUM, 3, 8, SpinState.NONE, null, 1.08);

        addRadius(Element2.EUROPIUM, 2, 6, SpinState.NONE, null, 1.25);
        addRadius(Element2.EUROPIUM, 2, 8, SpinState.NONE, null, 1.33);
        addRadius(Element2.EUROPIUM, 3, 6, SpinState.NONE, null, 1.03);
        addRadius(Element2.EUROPIUM, 3, 7, SpinState.NONE, null, 1.11);
        addRadius(Element2.EUROPIUM, 3, 8, SpinState.NONE, null, 1.15);

        // Fluorine has only -1 rows, so all four entries share one group, in coordination order 2,
        // 3, 4, 6.
        addRadius(Element2.FLUORINE, -1, 2, SpinState.NONE, null, 1.21);
        addRadius(Element2.FLUORINE, -1, 3, SpinState.NONE, null, 1.22);
        addRadius(Element2.FLUORINE, -1, 4, SpinState.NONE, null, 1.23);
        addRadius(Element2.FLUORINE, -1, 6, SpinState.NONE, null, 1.25);

        // Iron mixes spin-tagged rows at coordination 4 and 6. At +2 and +3 the coordination-6
        // case has both LOW and HIGH entries, while coordination 4 has only a HIGH entry.
        addRadius(Element2.IRON, 2, 4, SpinState.HIGH, null, 0.71);
        addRadius(Element2.IRON, 2, 6, SpinState.LOW, null, 0.69);
        addRadius(Element2.IRON, 2, 6, SpinState.HIGH, null, 0.86);
        addRadius(Element2.IRON, 3, 4, SpinState.HIGH, null, 0.57);
        addRadius(Element2.IRON, 3, 6, SpinState.LOW, null, 0.63);
        addRadius(Element2.IRON, 3, 6, SpinState.HIGH, null, 0.73);

        addRadius(Element2.GALLIUM, 3, 4, SpinState.NONE, null, 0.55);
        addRadius(Element2.GALLIUM, 3, 5, SpinState.NONE, null, 0.63);
        addRadius(Element2.GALLIUM, 3, 6, SpinState.NONE, null, 0.70);

        addRadius(Element2.GADOLINIUM, 3, 6, SpinState.NONE, null, 1.02);
        addRadius(Element2.GADOLINIUM, 3, 8, SpinState.NONE, null, 1.12);
        addRadius(Element2.GADOLINIUM, 3, 12, SpinState.NONE, null, 1.14);

        addRadius(Element2.GERMANIUM, 4, 4, SpinState.NONE, null, 0.48);
        addRadius(Element2.GERMANIUM, 4, 6, SpinState.NONE, null, 0.62);

        addRadius(Element2.HAFNIUM, 4, 6, SpinState.NONE, null, 0.79);
        addRadius(Element2.HAFNIUM, 4, 8, SpinState.NONE, null, 0.91);

        // Mercury's +1 row and +2 rows need two distinct groups. The +2 group collects four
        // entries, coordination 2, 4, 6 and 8.
        addRadius(Element2.MERCURY, 1, 3, SpinState.NONE, null, 1.05);
        addRadius(Element2.MERCURY, 2, 2, SpinState.NONE, null, 0.77);
        addRadius(Element2.MERCURY, 2, 4, SpinState.NONE, null, 1.04);
        addRadius(Element2.MERCURY, 2, 6, SpinState.NONE, null, 1.10);
        addRadius(Element2.MERCURY, 2, 8, SpinState.NONE, null, 1.22);

        addRadius(Element2.HOLMIUM, 3, 6, SpinState.NONE, null, 0.98);
        addRadius(Element2.HOLMIUM, 3, 8, SpinState.NONE, null, 1.10);

        addRadius(Element2.IODINE, -1, 6, SpinState.NONE, null, 2.13);
        addRadius(Element2.IODINE, -1, 8, SpinState.NONE, null, 1.97);
        addRadius(Element2.IODINE, 5, 6, SpinState.NONE, null, 1.03);

        addRadius(Element2.INDIUM, 3, 6, SpinState.NONE, null, 0.88);
        addRadius(Element2.INDIUM, 3, 8, SpinState.NONE, null, 1.00);

        addRadius(Element2.IRIDIUM, 3, 6, SpinState.NONE, null, 0.81);
        addRadius(Element2.IRIDIUM, 4, 6, SpinState.NONE, null, 0.71);

        addRadius(Element2.POTASSIUM, 1, 6, SpinState.NONE, null, 1.46);
        addRadius(Element2.POTASSIUM, 1, 7, SpinState.NONE, null, 1.54);
        addRadius(Element2.POTASSIUM, 1, 8, SpinState.NONE, null, 1.59);
        addRadius(Element2.POTASSIUM, 1, 9, SpinState.NONE, null, 1.63);
        addRadius(Element2.POTASSIUM, 1, 10, SpinState.NONE, null, 1.67);
        addRadius(Element2.POTASSIUM, 1, 12, SpinState.NONE, null, 1.68);

        addRadius(Element2.LANTHANUM, 3, 6, SpinState.NONE, null, 1.13);
        addRadius(Element2.LANTHANUM, 3, 7, SpinState.NONE, null, 1.18);
        addRadius(Element2.LANTHANUM, 3, 8, SpinState.NONE, null, 1.26);
        addRadius(Element2.LANTHANUM, 3, 9, SpinState.NONE, null, 1.28);
        addRadius(Element2.LANTHANUM, 3, 10, SpinState.NONE, null, 1.36);
        addRadius(Element2.LANTHANUM, 3, 12, SpinState.NONE, null, 1.40);

        addRadius(Element2.LITHIUM, 1, 4, SpinState.NONE, null, 0.68);
        addRadius(Element2.LITHIUM, 1, 6, SpinState.NONE, null, 0.82);

        addRadius(Element2.LUTETIUM, 3, 6, SpinState.NONE, null, 0.94);
        addRadius(Element2.LUTETIUM, 3, 8, SpinState.NONE, null, 1.05);

        addRadius(Element2.MAGNESIUM, 2, 4, SpinState.NONE, null, 0.66);
        addRadius(Element2.MAGNESIUM, 2, 5, SpinState.NONE, null, 0.75);
        addRadius(Element2.MAGNESIUM, 2, 6, SpinState.NONE, null, 0.80);
        addRadius(Element2.MAGNESIUM, 2, 8, SpinState.NONE, null, 0.97);

        // Manganese's +2 group gets three entries: LOW and HIGH at coordination 6, then NONE at
        // coordination 8. So the spin field is not uniform within a single group.
        addRadius(Element2.MANGANESE, 2, 6, SpinState.LOW, null, 0.75);
        addRadius(Element2.MANGANESE, 2, 6, SpinState.HIGH, null, 0.91);
        addRadius(Element2.MANGANESE, 2, 8, SpinState.NONE, null, 1.01);
        // At +3, the coordination-5 row is NONE while coordination 6 is split into LOW and HIGH.
        // All three end up in the +3 group in this order.
        addRadius(Element2.MANGANESE, 3, 5, SpinState.NONE, null, 0.66);
        addRadius(Element2.MANGANESE, 3, 6, SpinState.LOW, null, 0.66);
        addRadius(Element2.MANGANESE, 3, 6, SpinState.HIGH, null, 0.73);
        addRadius(Element2.MANGANESE, 4, 6, SpinState.NONE, null, 0.62);
        addRadius(Element2.MANGANESE, 6, 4, SpinState.NONE, null, 0.35);
        addRadius(Element2.MANGANESE, 7, 4, SpinState.NONE, null, 0.34);

        addRadius(Element2.MOLYBDENUM, 3, 6, SpinState.NONE, null, 0.75);
        addRadius(Element2.MOLYBDENUM, 4, 6, SpinState.NONE, null, 0.73);
        addRadius(Element2.MOLYBDENUM, 5, 6, SpinState.NONE, null, 0.71);
        addRadius(Element2.MOLYBDENUM, 6, 4, SpinState.NONE, null, 0.50);
        addRadius(Element2.MOLYBDENUM, 6, 5, SpinState.NONE, null, 0.58);
        addRadius(Element2.MOLYBDENUM, 6, 6, SpinState.NONE, null, 0.68);
        addRadius(Element2.MOLYBDENUM, 6, 7, SpinState.NONE, null, 0.79);

        addRadius(Element2.SODIUM, 1, 4, SpinState.NONE, null, 1.07);
        addRadius(Element2.SODIUM, 1, 5, SpinState.NONE, null, 1.08);
        addRadius(Element2.SODIUM, 1, 6, SpinState.NONE, null, 1.10);
        addRadius(Element2.SODIUM, 1, 7, SpinState.NONE, null, 1.21);
        addRadius(Element2.SODIUM, 1, 8, SpinState.NONE, null, 1.24);
        addRadius(Element2.SODIUM, 1, 9, SpinState.NONE, null, 1.40);

        // Niobium supplies four charges (+2 through +5). A missing group for any of them drops
        // only that charge's rows.
        addRadius(Element2.NIOBIUM, 2, 6, SpinState.NONE, null, 0.79);
        addRadius(Element2.NIOBIUM, 3, 6, SpinState.NONE, null, 0.78);
        addRadius(Element2.NIOBIUM, 4, 6, SpinState.NONE, null, 0.77);
        addRadius(Element2.NIOBIUM, 5, 4, SpinState.NONE, null, 0.40);
        addRadius(Element2.NIOBIUM, 5, 6, SpinState.NONE, null, 0.72);
        addRadius(Element2.NIOBIUM, 5, 7, SpinState.NONE, null, 0.74);

        addRadius(Element2.NEODYMIUM, 3, 6, SpinState.NONE, null, 1.06);
        addRadius(Element2.NEODYMIUM, 3, 8, SpinState.NONE, null, 1.20);
        addRadius(Element2.NEODYMIUM, 3, 9, SpinState.NONE, null, 1.17);

        // Nickel's +2 row uses NONE, while its +3 coordination-6 case is split into LOW and HIGH
        // entries.
        addRadius(Element2.NICKEL, 2, 6, SpinState.NONE, null, 0.77);
        addRadius(Element2.NICKEL, 3, 6, SpinState.LOW, null, 0.64);
        addRadius(Element2.NICKEL, 3, 6, SpinState.HIGH, null, 0.68);

        addRadius(Element2.NEPTUNIUM, 2, 6, SpinState.NONE, null, 1.18);
        addRadius(Element2.NEPTUNIUM, 3, 6, SpinState.NONE, null, 1.10);
        addRadius(Element2.NEPTUNIUM, 4, 8, SpinState.NONE, null, 1.06);

        // Oxygen is keyed at -2. All five rows go to one group and depend on a -2 oxidation state
        // existing for OXYGEN.
        addRadius(Element2.OXYGEN, -2, 2, SpinState.NONE, null, 1.27);
        addRadius(Element2.OXYGEN, -2, 3, SpinState.NONE, null, 1.28);
        addRadius(Element2.OXYGEN, -2, 4, SpinState.NONE, null, 1.30);
        addRadius(Element2.OXYGEN, -2, 6, SpinState.NONE, null, 1.32);
        addRadius(Element2.OXYGEN, -2, 8, SpinState.NONE, null, 1.34);

        addRadius(Element2.OSMIUM, 4, 6, SpinState.NONE, null, 0.71);

        addRadius(Element2.PHOSPHORUS, 5, 4, SpinState.NONE, null, 0.25);

        addRadius(Element2.PROTACTINIUM, 4, 8, SpinState.NONE, null, 1.09);
        addRadius(Element2.PROTACTINIUM, 5, 8, SpinState.NONE, null, 0.99);
        addRadius(Element2.PROTACTINIUM, 5, 9, SpinState.NONE, null, 1.03);

        // Lead's +2 group receives six entries, including coordination 11. The +4 rows that follow
        // go to a separate group.
        addRadius(Element2.LEAD, 2, 4, SpinState.NONE, null, 1.02);
        addRadius(Element2.LEAD, 2, 6, SpinState.NONE, null, 1.26);
        addRadius(Element2.LEAD, 2, 8, SpinState.NONE, null, 1.37);
        addRadius(Element2.LEAD, 2, 9, SpinState.NONE, null, 1.41);
        addRadius(Element2.LEAD, 2, 11, SpinState.NONE, null, 1.47);
        addRadius(Element2.LEAD, 2, 12, SpinState.NONE, null, 1.57);
        addRadius(Element2.LEAD, 4, 6, SpinState.NONE, null, 0.86);
        addRadius(Element2.LEAD, 4, 8, SpinState.NONE, null, 1.02);

        addRadius(Element2.PALLADIUM, 1, 2, SpinState.NONE, null, 0.67);
        addRadius(Element2.PALLADIUM, 2, 4, SpinState.NONE, null, 0.72);
        addRadius(Element2.PALLADIUM, 2, 6, SpinState.NONE, null, 0.94);
        addRadius(Element2.PALLADIUM, 3, 6, SpinState.NONE, null, 0.84);
        addRadius(Element2.PALLADIUM, 4, 6, SpinState.NONE, null, 0.70);

        addRadius(Element2.PROMETHIUM, 3, 6, SpinState.NONE, null, 1.04);

        addRadius(Element2.POLONIUM, 4, 8, SpinState.NONE, null, 1.16);

        addRadius(Element2.PRASEODYMIUM, 3, 6, SpinState.NONE, null, 1.08);
        addRadius(Element2.PRASEODYMIUM, 3, 8, SpinState.NONE, null, 1.22);
        addRadius(Element2.PRASEODYMIUM, 4, 6, SpinState.NONE, null, 0.86);
        addRadius(Element2.PRASEODYMIUM, 4, 8, SpinState.NONE, null, 1.07);

        addRadius(Element2.PLATINUM, 2, 4, SpinState.NONE, null, 0.68);
        addRadius(Element2.PLATINUM, 4, 6, SpinState.NONE, null, 0.71);

        addRadius(Element2.PLUTONIUM, 3, 6, SpinState.NONE, null, 1.09);
        addRadius(Element2.PLUTONIUM, 4, 6, SpinState.NONE, null, 0.88);
        addRadius(Element2.PLUTONIUM, 4, 8, SpinState.NONE, null, 1.04);

        addRadius(Element2.RADIUM, 2, 8, SpinState.NONE, null, 1.56);
        addRadius(Element2.RADIUM, 2, 12, SpinState.NONE, null, 1.72);

        addRadius(Element2.RUBIDIUM, 1, 6, SpinState.NONE, null, 1.57);
        addRadius(Element2.RUBIDIUM, 1, 7, SpinState.NONE, null, 1.64);
        addRadius(Element2.RUBIDIUM, 1, 8, SpinState.NONE, null, 1.68);
        addRadius(Element2.RUBIDIUM, 1, 10, SpinState.NONE, null, 1.74);
        addRadius(Element2.RUBIDIUM, 1, 12, SpinState.NONE, null, 1.81);

        addRadius(Element2.RHENIUM, 4, 6, SpinState.NONE, null, 0.71);
        addRadius(Element2.RHENIUM, 5, 6, SpinState.NONE, null, 0.60);
        addRadius(Element2.RHENIUM, 6, 6, SpinState.NONE, null, 0.60);
        addRadius(Element2.RHENIUM, 7, 4, SpinState.NONE, null, 0.48);
        addRadius(Element2.RHENIUM, 7, 6, SpinState.NONE, null, 0.65);

        addRadius(Element2.RHODIUM, 3, 6, SpinState.NONE, null, 0.75);
        addRadius(Element2.RHODIUM, 4, 6, SpinState.NONE, null, 0.71);

        addRadius(Element2.RUTHENIUM, 3, 6, SpinState.NONE, null, 0.76);
        addRadius(Element2.RUTHENIUM, 4, 6, SpinState.NONE, null, 0.70);

        // Sulfur is handled like oxygen for its -2 rows, and it also has a single +6 row that goes
        // to its own group.
        addRadius(Element2.SULFUR, -2, 4, SpinState.NONE, null, 1.56);
        addRadius(Element2.SULFUR, -2, 6, SpinState.NONE, null, 1.72);
        addRadius(Element2.SULFUR, -2, 8, SpinState.NONE, null, 1.78);
        addRadius(Element2.SULFUR, 6, 4, SpinState.NONE, null, 0.20);

        addRadius(Element2.ANTIMONY, 3, 4, SpinState.NONE, null, 0.85);
        addRadius(Element2.ANTIMONY, 3, 5, SpinState.NONE, null, 0.88);
        addRadius(Element2.ANTIMONY, 5, 6, SpinState.NONE, null, 0.69);

        addRadius(Element2.SCANDIUM, 3, 6, SpinState.NONE, null, 0.83);
        addRadius(Element2.SCANDIUM, 3, 8, SpinState.NONE, null, 0.95);

        addRadius(Element2.SELENIUM, -2, 6, SpinState.NONE, null, 1.88);
        addRadius(Element2.SELENIUM, -2, 8, SpinState.NONE, null, 1.90);
        addRadius(Element2.SELENIUM, 6, 4, SpinState.NONE, null, 0.37);

        addRadius(Element2.SILICON, 4, 4, SpinState.NONE, null, 0.34);
        addRadius(Element2.SILICON, 4, 6, SpinState.NONE, null, 0.48);

        addRadius(Element2.SAMARIUM, 3, 6, SpinState.NONE, null, 1.04);
        addRadius(Element2.SAMARIUM, 3, 8, SpinState.NONE, null, 1.17);

        // Each call's radius is a plain double literal that becomes an angstrom Measure. Here 1.30
        // and 0.77 are stored as 1.30 Å and 0.77 Å under tin's +2 and +4 groups.
        addRadius(Element2.TIN, 2, 8, SpinState.NONE, null, 1.30 );
        addRadius(Element2.TIN, 4, 6, SpinState.NONE, null, 0.77 );

        addRadius(Element2.STRONTIUM, 2, 6, SpinState.NONE, null, 1.21);
        addRadius(Element2.STRONTIUM, 2, 7, SpinState.NONE, null, 1.29);
        addRadius(Element2.STRONTIUM, 2, 8, SpinState.NONE, null, 1.33);
        addRadius(Element2.STRONTIUM, 2, 10, SpinState.NONE, null, 1.40);
        addRadius(Element2.STRONTIUM, 2, 12, SpinState.NONE, null, 1.48);

        addRadius(Element2.TANTALUM, 3, 6, SpinState.NONE, null, 0.75);
        addRadius(Element2.TANTALUM, 4, 6, SpinState.NONE, null, 0.74);
        addRadius(Element2.TANTALUM, 5, 6, SpinState.NONE, null, 0.72);
        addRadius(Element2.TANTALUM, 5, 8, SpinState.NONE, null, 0.77);

        // Terbium's rows are appended in the order written: coordination 6, 7, 8 for +3, then 6, 8
        // for +4.
        addRadius(Element2.TERBIUM, 3, 6, SpinState.NONE, null, 1.00);
        addRadius(Element2.TERBIUM, 3, 7, SpinState.NONE, null, 1.10);
        addRadius(Element2.TERBIUM, 3, 8, SpinState.NONE, null, 0.96);
        addRadius(Element2.TERBIUM, 4, 6, SpinState.NONE, null, 0.84);
        addRadius(Element2.TERBIUM, 4, 8, SpinState.NONE, null, 1.12);

        addRadius(Element2.TECHNETIUM, 4, 6, SpinState.NONE, null, 0.72);

        addRadius(Element2.TELLURIUM, 4, 3, SpinState.NONE, null, 0.60);

        addRadius(Element2.THORIUM, 4, 6, SpinState.NONE, null, 1.08);
        addRadius(Element2.THORIUM, 4, 8, SpinState.NONE, null, 1.12);
        addRadius(Element2.THORIUM, 4, 9, SpinState.NONE, null, 1.17);

        addRadius(Element2.TITANIUM, 2, 6, SpinState.NONE, null, 0.94);
        addRadius(Element2.TITANIUM, 3, 6, SpinState.NONE, null, 0.75);
        addRadius(Element2.TITANIUM, 4, 5, SpinState.NONE, null, 0.61);
        addRadius(Element2.TITANIUM, 4, 6, SpinState.NONE, null, 0.69);

        addRadius(Element2.THALLIUM, 1, 6, SpinState.NONE, null, 1.58);
        addRadius(Element2.THALLIUM, 1, 8, SpinState.NONE, null, 1.68);
        addRadius(Element2.THALLIUM, 1, 12, SpinState.NONE, null, 1.84);
        addRadius(Element2.THALLIUM, 3, 6, SpinState.NONE, null, 0.97);
        addRadius(Element2.THALLIUM, 3, 8, SpinState.NONE, null, 1.08);

        addRadius(Element2.THULIUM, 3, 6, SpinState.NONE, null, 0.96);
        addRadius(Element2.THULIUM, 3, 8, SpinState.NONE, null, 1.07);

        // Uranium is the largest block, spanning +3 to +6. The +6 group alone receives four
        // entries, with coordination 2, 4, 6 and 7.
        addRadius(Element2.URANIUM, 3, 6, SpinState.NONE, null, 1.12);
        addRadius(Element2.URANIUM, 4, 7, SpinState.NONE, null, 1.06);
        addRadius(Element2.URANIUM, 4, 8, SpinState.NONE, null, 1.08);
        addRadius(Element2.URANIUM, 4, 9, SpinState.NONE, null, 1.13);
        addRadius(Element2.URANIUM, 5, 6, SpinState.NONE, null, 0.94);
        addRadius(Element2.URANIUM, 5, 7, SpinState.NONE, null, 1.04);
        addRadius(Element2.URANIUM, 6, 2, SpinState.NONE, null, 0.53);
        addRadius(Element2.URANIUM, 6, 4, SpinState.NONE, null, 0.56);
        addRadius(Element2.URANIUM, 6, 6, SpinState.NONE, null, 0.81);
        addRadius(Element2.URANIUM, 6, 7, SpinState.NONE, null, 0.96);

        // Vanadium spans +2 to +5. The +5 group gets coordination 4, 5 and 6 in that order.
        addRadius(Element2.VANADIUM, 2, 6, SpinState.NONE, null, 0.87);
        addRadius(Element2.VANADIUM, 3, 6, SpinState.NONE, null, 0.72);
        addRadius(Element2.VANADIUM, 4, 6, SpinState.NONE, null, 0.67);
        addRadius(Element2.VANADIUM, 5, 4, SpinState.NONE, null, 0.44);
        addRadius(Element2.VANADIUM, 5, 5, SpinState.NONE, null, 0.54);
        addRadius(Element2.VANADIUM, 5, 6, SpinState.NONE, null, 0.62);

        addRadius(Element2.TUNGSTEN, 4, 6, SpinState.NONE, null, 0.73);
        addRadius(Element2.TUNGSTEN, 6, 4, SpinState.NONE, null, 0.50);
        addRadius(Element2.TUNGSTEN, 6, 6, SpinState.NONE, null, 0.68);

        addRadius(Element2.YTTRIUM, 3, 6, SpinState.NONE, null, 0.98);
        addRadius(Element2.YTTRIUM, 3, 8, SpinState.NONE, null, 1.10);
        addRadius(Element2.YTTRIUM, 3, 9, SpinState.NONE, null, 1.18);

        addRadius(Element2.YTTERBIUM, 3, 6, SpinState.NONE, null, 0.95);
        addRadius(Element2.YTTERBIUM, 3, 8, SpinState.NONE, null, 1.06);

        addRadius(Element2.ZINC, 2, 4, SpinState.NONE, null, 0.68);
        addRadius(Element2.ZINC, 2, 5, SpinState.NONE, null, 0.76);
        addRadius(Element2.ZINC, 2, 6, SpinState.NONE, null, 0.83);
        addRadius(Element2.ZINC, 2, 8, SpinState.NONE, null, 0.98);

        // These are the last rows. When loadRadii returns, every row has either been appended to
        // its element's matching group or reported once on standard error.
        addRadius(Element2.ZIRCONIUM, 4, 6, SpinState.NONE, null, 0.80);
        addRadius(Element2.ZIRCONIUM, 4, 7, SpinState.NONE, null, 0.86);
        addRadius(Element2.ZIRCONIUM, 4, 8, SpinState.NONE, null, 0.92);
    }
}
