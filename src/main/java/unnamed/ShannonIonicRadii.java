/*
 * Attaches effective ionic radii, in ångströms, to oxidation-state groups already held by the
 * Element2 constants. A static initializer first fills one shared Reference describing the source
 * paper. populate then calls addRadius once per row, and addRadius scans the element's
 * ValenceGroup objects for the group whose key equals the requested oxidation number, then appends
 * a CoordinationEntry holding coordination number, spin state and an ElementProperty that pairs
 * the radius with that Reference. The element objects are the shared state being changed, so
 * populate must run after their oxidation-state groups exist. Rows without a matching group are
 * reported on standard error and dropped.
 */
package unnamed;

import java.util.ArrayList;

import javax.measure.Measure;
import javax.measure.unit.NonSI;

/**
 * Shannon effective ionic radii, given per element, oxidation state, coordination number and spin state, and
 * attached to the oxidation states of the elements.
 *
 * Shannon RD (1976) Revised Effective Ionic Radii and Systematic Studies of Interatomic Distances in Halides and
 * Chalcogenides. Acta Crystallogr A 32:751-767
 */
public final class ShannonIonicRadii {
    /**
     * reference to the paper from which this data set is taken.
     */
    public static Reference reference;

    static {
        // create reference for the paper
        reference = new Reference(ReferenceType.JOURNAL_ARTICLE);
        // Runs once during class initialization, which completes before the body of populate can
        // execute, so every ElementProperty built by addRadius is handed a Reference whose fields
        // are already set. The field is public, static and not final, so other code can replace
        // it; each new entry receives whichever object the field holds at the moment its addRadius
        // call runs.
        reference.addAuthor(new Author("R", "D", "Shannon"));
        reference.setTitle("Revised Effective Ionic Radii and Systematic Studies of Interatomic Distances in Halides and Chalcogenides");
        reference.setVenue("Acta Crystallogr., Sect. A: Found. Crystallogr.");
        reference.setYear(1976);
        // Volume and page bounds are plain ints; from a start page of 751 to an end page of 767
        // the article spans 767 - 751 + 1 = 17 pages, counting both ends.
        reference.setVolume(32);
        reference.setStartPage(751);
        reference.setEndPage(767);
    }

    /**
     * Method to add a radius to a given {@link OxidationState} for an {@link Element2} object.
     *
     * @param element         to which the given radius should be applied.
     * @param oxidationNumber to which the given radius should be applied.
     * @param coordinationNumber of the given radius.
     * @param spinState of the given radius.
     * @param geometricShape of the given radius, can be null; not used.
     * @param radius in Angstroms.
     */
    private static void addRadius(Element2 element, int oxidationNumber, int coordinationNumber, int spinState,
                                  String geometricShape, double radius) {
        // Stays false when the element has no oxidation-state groups at all, or none with the
        // requested value; only in that case is the error line below printed, so one failed row
        // produces exactly one message.
        boolean oxidationStateFound = false;
        // scan over the oxidation states available
        for (ValenceGroup oxidationState : element.getOxidationStates()) {
            // extract the oxidation state's integer value
            int oxidationValue = oxidationState.getKey().getMeasure().intValue();
            // check if the given oxidation state matches the oxidation number
            if (oxidationValue == oxidationNumber) {
                // Reaching here means the group's key, reduced with intValue(), equalled
                // oxidationNumber exactly, so the sign counts: a request for -2 matches only a
                // group keyed -2, never +2. The radius is then wrapped as Measure.valueOf(radius,
                // NonSI.ANGSTROM) with no range check; 0.535 becomes 0.535 Å, that is 53.5 pm, and
                // the negative radii passed later for carbon, hydrogen and nitrogen are stored
                // unchanged.
                oxidationStateFound = true;
                // oxidation state has matched, add this new radius to this instance of the given oxidation state
                oxidationState.getFirstList().add(new CoordinationEntry(coordinationNumber, spinState,
                        null, new ElementProperty(Measure.valueOf(radius, NonSI.ANGSTROM), reference)));
                // Leaves the loop at the first matching group, so if an element ever held two
                // groups with the same value only the earlier one in iteration order would receive
                // the entry. The add above does not look for an existing entry with the same
                // coordination number and spin, so a repeated row simply appends a second entry.
                break;
            }
        }
        // A missing oxidation state does not throw: the row is dropped, addRadius returns normally
        // and populate carries on with its next call. The only trace is one standard-error line
        // made of "Oxidation state does not exist: Element=", the value of getSymbol(), then ",
        // Formal Charge=" and the number, for instance ", Formal Charge=8" for a missing +8 group.
        if (!oxidationStateFound) {
            // oxidation state has not been found, report it on standard error
            System.err.println("Oxidation state does not exist: Element=" + element.getSymbol() +
                    ", Formal Charge=" + oxidationNumber);
        }
    }

    /**
     * Method to add all the {@link RadiusEntry} instances to their respective {@link OxidationState} objects,
     * which should already have been assigned to their {@link Element2} objects.
     */
    public static void populate() {
        // Rows are grouped by element in order of chemical symbol (Ac, Ag, Al, Am, As and so on)
        // and within an element by oxidation number, then coordination number. addRadius does not
        // rely on the order across elements, but within one group the order of calls fixes the
        // order in which entries are appended. Every call passes null as geometricShape. Nothing
        // records that the data was loaded, so a second populate call appends every row again.
        addRadius(Element2.ACTINIUM, 3, 6, SpinState.NONE,
                null, 1.12);
        // Silver +1 covers coordination numbers 2, 4, 5, 6, 7 and 8 in seven rows, one more than
        // its six distinct values, because CN 4 is given twice just below.
        addRadius(Element2.SILVER, 1, 2, SpinState.NONE,
                null, 0.67);
        // This row and the next share silver, +1, CN 4 and SpinState.NONE and differ only in
        // radius, 1.00 versus 1.02. addRadius appends both, 1.00 first, so the +1 group holds two
        // CN 4 entries, and any reader that selects by coordination number and spin alone meets
        // two candidates.
        addRadius(Element2.SILVER, 1, 4, SpinState.NONE,
                null, 1.00);
        addRadius(Element2.SILVER, 1, 4, SpinState.NONE,
                null, 1.02);
        addRadius(Element2.SILVER, 1, 5, SpinState.NONE,
                null, 1.09);
        addRadius(Element2.SILVER, 1, 6, SpinState.NONE,
                null, 1.15);
        addRadius(Element2.SILVER, 1, 7, SpinState.NONE,
                null, 1.22);
        addRadius(Element2.SILVER, 1, 8, SpinState.NONE,
                null, 1.28);
        // Silver also receives rows for +2 and +3. Each value needs its own group on SILVER, and
        // each row lacking one prints its own message, so a missing +3 group would yield two
        // lines, one for CN 4 and one for CN 6.
        addRadius(Element2.SILVER, 2, 4, SpinState.NONE,
                null, 0.79);
        addRadius(Element2.SILVER, 2, 6, SpinState.NONE,
                null, 0.94);
        addRadius(Element2.SILVER, 3, 4, SpinState.NONE,
                null, 0.67);
        addRadius(Element2.SILVER, 3, 6, SpinState.NONE,
                null, 0.75);
        addRadius(Element2.ALUMINUM, 3, 4, SpinState.NONE,
                null, 0.39);
        addRadius(Element2.ALUMINUM, 3, 5, SpinState.NONE,
                null, 0.48);
        // Traced: addRadius walks the groups of ALUMINUM, stops at the one whose key is 3, and
        // appends an entry with CN 6, SpinState.NONE and a property of 0.535 Å. The CN 4 and CN 5
        // rows ran first, so if that group's list started empty this is its third entry.
        addRadius(Element2.ALUMINUM, 3, 6, SpinState.NONE,
                null, 0.535);
        // Americium +2 rows use coordination numbers 7, 8 and 9 only, so its +2 group gets no CN 6
        // entry, while the +3 and +4 groups each get CN 6 and CN 8.
        addRadius(Element2.AMERICIUM, 2, 7, SpinState.NONE,
                null, 1.21);
        addRadius(Element2.AMERICIUM, 2, 8, SpinState.NONE,
                null, 1.26);
        addRadius(Element2.AMERICIUM, 2, 9, SpinState.NONE,
                null, 1.31);
        addRadius(Element2.AMERICIUM, 3, 6, SpinState.NONE,
                null, 0.975);
        addRadius(Element2.AMERICIUM, 3, 8, SpinState.NONE,
                null, 1.09);
        addRadius(Element2.AMERICIUM, 4, 6, SpinState.NONE,
                null, 0.85);
        addRadius(Element2.AMERICIUM, 4, 8, SpinState.NONE,
                null, 0.95);
        addRadius(Element2.ARSENIC, 3, 6, SpinState.NONE,
                null, 0.58);
        addRadius(Element2.ARSENIC, 5, 4, SpinState.NONE,
                null, 0.335);
        addRadius(Element2.ARSENIC, 5, 6, SpinState.NONE,
                null, 0.46);
        addRadius(Element2.ASTATINE, 7, 6, SpinState.NONE,
                null, 0.62);
        // Gold uses oxidation numbers 1, 3 and 5 with no +2 row, so a +2 group on GOLD, if
        // present, is left without radii; populate only adds and never reports groups that stay
        // empty.
        addRadius(Element2.GOLD, 1, 6, SpinState.NONE,
                null, 1.37);
        addRadius(Element2.GOLD, 3, 4, SpinState.NONE,
                null, 0.68);
        addRadius(Element2.GOLD, 3, 6, SpinState.NONE,
                null, 0.85);
        addRadius(Element2.GOLD, 5, 6, SpinState.NONE,
                null, 0.57);
        // 0.01 Å is the smallest positive radius passed anywhere in populate; the double is
        // wrapped as written, which is 1 pm once converted.
        addRadius(Element2.BORON, 3, 3, SpinState.NONE,
                null, 0.01);
        addRadius(Element2.BORON, 3, 4, SpinState.NONE,
                null, 0.11);
        addRadius(Element2.BORON, 3, 6, SpinState.NONE,
                null, 0.27);
        // Barium +2 runs through every coordination number from 6 to 12, seven rows appended in
        // ascending CN order, so here position in the group's list follows CN order.
        addRadius(Element2.BARIUM, 2, 6, SpinState.NONE,
                null, 1.35);
        addRadius(Element2.BARIUM, 2, 7, SpinState.NONE,
                null, 1.38);
        addRadius(Element2.BARIUM, 2, 8, SpinState.NONE,
                null, 1.42);
        addRadius(Element2.BARIUM, 2, 9, SpinState.NONE,
                null, 1.47);
        addRadius(Element2.BARIUM, 2, 10, SpinState.NONE,
                null, 1.52);
        addRadius(Element2.BARIUM, 2, 11, SpinState.NONE,
                null, 1.57);
        addRadius(Element2.BARIUM, 2, 12, SpinState.NONE,
                null, 1.61);
        // Beryllium +2 skips CN 5: rows exist for 3, 4 and 6 only, so no CN 5 entry is created for
        // it.
        addRadius(Element2.BERYLLIUM, 2, 3, SpinState.NONE,
                null, 0.16);
        addRadius(Element2.BERYLLIUM, 2, 4, SpinState.NONE,
                null, 0.27);
        addRadius(Element2.BERYLLIUM, 2, 6, SpinState.NONE,
                null, 0.45);
        addRadius(Element2.BISMUTH, 3, 5, SpinState.NONE,
                null, 0.96);
        addRadius(Element2.BISMUTH, 3, 6, SpinState.NONE,
                null, 1.03);
        addRadius(Element2.BISMUTH, 3, 8, SpinState.NONE,
                null, 1.17);
        addRadius(Element2.BISMUTH, 5, 6, SpinState.NONE,
                null, 0.76);
        addRadius(Element2.BERKELIUM, 3, 6, SpinState.NONE,
                null, 0.96);
        addRadius(Element2.BERKELIUM, 4, 6, SpinState.NONE,
                null, 0.83);
        addRadius(Element2.BERKELIUM, 4, 8, SpinState.NONE,
                null, 0.93);
        // Bromine starts with -1; addRadius compares the signed int, so BROMINE needs a group
        // keyed -1 as well as groups for +3, +5 and +7.
        addRadius(Element2.BROMINE, -1, 6, SpinState.NONE,
                null, 1.96);
        addRadius(Element2.BROMINE, 3, 4, SpinState.NONE,
                null, 0.59);
        addRadius(Element2.BROMINE, 5, 3, SpinState.NONE,
                null, 0.31);
        addRadius(Element2.BROMINE, 7, 4, SpinState.NONE,
                null, 0.25);
        addRadius(Element2.BROMINE, 7, 6, SpinState.NONE,
                null, 0.39);
        // The first negative radius: -0.08 is wrapped as -0.08 Å because addRadius has no sign
        // check, so code reading these entries sees values below zero for this carbon row, both
        // hydrogen rows and nitrogen +5 at CN 3.
        addRadius(Element2.CARBON, 4, 3, SpinState.NONE,
                null, -0.08);
        addRadius(Element2.CARBON, 4, 4, SpinState.NONE,
                null, 0.15);
        addRadius(Element2.CARBON, 4, 6, SpinState.NONE,
                null, 0.16);
        addRadius(Element2.CALCIUM, 2, 6, SpinState.NONE,
                null, 1.00);
        addRadius(Element2.CALCIUM, 2, 7, SpinState.NONE,
                null, 1.06);
        addRadius(Element2.CALCIUM, 2, 8, SpinState.NONE,
                null, 1.12);
        addRadius(Element2.CALCIUM, 2, 9, SpinState.NONE,
                null, 1.18);
        addRadius(Element2.CALCIUM, 2, 10, SpinState.NONE,
                null, 1.23);
        addRadius(Element2.CALCIUM, 2, 12, SpinState.NONE,
                null, 1.34);
        addRadius(Element2.CADMIUM, 2, 4, SpinState.NONE,
                null, 0.78);
        addRadius(Element2.CADMIUM, 2, 5, SpinState.NONE,
                null, 0.87);
        addRadius(Element2.CADMIUM, 2, 6, SpinState.NONE,
                null, 0.95);
        addRadius(Element2.CADMIUM, 2, 7, SpinState.NONE,
                null, 1.03);
        addRadius(Element2.CADMIUM, 2, 8, SpinState.NONE,
                null, 1.10);
        addRadius(Element2.CADMIUM, 2, 12, SpinState.NONE,
                null, 1.31);
        // Radii are written with varying decimals, such as 1.010 here and 1.25 below; as double
        // literals 1.010 and 1.01 are the same value, so trailing zeros carry no extra precision
        // into the stored measure.
        addRadius(Element2.CERIUM, 3, 6, SpinState.NONE,
                null, 1.010);
        addRadius(Element2.CERIUM, 3, 7, SpinState.NONE,
                null, 1.070);
        addRadius(Element2.CERIUM, 3, 8, SpinState.NONE,
                null, 1.143);
        addRadius(Element2.CERIUM, 3, 9, SpinState.NONE,
                null, 1.196);
        addRadius(Element2.CERIUM, 3, 10, SpinState.NONE,
                null, 1.25);
        addRadius(Element2.CERIUM, 3, 12, SpinState.NONE,
                null, 1.34);
        addRadius(Element2.CERIUM, 4, 6, SpinState.NONE,
                null, 0.87);
        addRadius(Element2.CERIUM, 4, 8, SpinState.NONE,
                null, 0.97);
        addRadius(Element2.CERIUM, 4, 10, SpinState.NONE,
                null, 1.07);
        addRadius(Element2.CERIUM, 4, 12, SpinState.NONE,
                null, 1.14);
        addRadius(Element2.CALIFORNIUM, 3, 6, SpinState.NONE,
                null, 0.95);
        addRadius(Element2.CALIFORNIUM, 4, 6, SpinState.NONE,
                null, 0.821);
        addRadius(Element2.CALIFORNIUM, 4, 8, SpinState.NONE,
                null, 0.92);
        // The -1 row is the only anion row for chlorine; the remaining rows need +5 and +7 groups,
        // and +7 appears twice, at CN 4 and CN 6.
        addRadius(Element2.CHLORINE, -1, 6, SpinState.NONE,
                null, 1.81);
        addRadius(Element2.CHLORINE, 5, 3, SpinState.NONE,
                null, 0.12);
        addRadius(Element2.CHLORINE, 7, 4, SpinState.NONE,
                null, 0.08);
        addRadius(Element2.CHLORINE, 7, 6, SpinState.NONE,
                null, 0.27);
        addRadius(Element2.CURIUM, 3, 6, SpinState.NONE,
                null, 0.97);
        addRadius(Element2.CURIUM, 4, 6, SpinState.NONE,
                null, 0.85);
        addRadius(Element2.CURIUM, 4, 8, SpinState.NONE,
                null, 0.95);
        // Spin state starts to vary here. Cobalt +2 at CN 4 is marked HIGH_SPIN with no LOW_SPIN
        // counterpart, while CN 5 and CN 8 below carry NONE, so one oxidation state can mix all
        // three spin labels across its entries.
        addRadius(Element2.COBALT, 2, 4, SpinState.HIGH_SPIN,
                null, 0.58);
        addRadius(Element2.COBALT, 2, 5, SpinState.NONE,
                null, 0.67);
        // This row and the next share cobalt, +2 and CN 6 and differ by spin: LOW_SPIN 0.65 and
        // HIGH_SPIN 0.745. Both become separate entries, so within a group the coordination number
        // alone is not a unique key; for these two rows the pair of CN and spin is.
        addRadius(Element2.COBALT, 2, 6, SpinState.LOW_SPIN,
                null, 0.65);
        addRadius(Element2.COBALT, 2, 6, SpinState.HIGH_SPIN,
                null, 0.745);
        addRadius(Element2.COBALT, 2, 8, SpinState.NONE,
                null, 0.90);
        // Cobalt +3 at CN 6 splits the same way, 0.545 for low spin and 0.610 for high spin, a
        // difference of 0.065 Å held as two entries.
        addRadius(Element2.COBALT, 3, 6, SpinState.LOW_SPIN,
                null, 0.545);
        addRadius(Element2.COBALT, 3, 6, SpinState.HIGH_SPIN,
                null, 0.610);
        addRadius(Element2.COBALT, 4, 4, SpinState.NONE,
                null, 0.40);
        // Cobalt +4 at CN 6 has only a HIGH_SPIN row, so no LOW_SPIN entry is created for that
        // combination.
        addRadius(Element2.COBALT, 4, 6, SpinState.HIGH_SPIN,
                null, 0.53);
        // Chromium +2 is the only chromium state with spin-specific rows; +3 through +6 all pass
        // SpinState.NONE.
        addRadius(Element2.CHROMIUM, 2, 6, SpinState.LOW_SPIN,
                null, 0.73);
        addRadius(Element2.CHROMIUM, 2, 6, SpinState.HIGH_SPIN,
                null, 0.80);
        addRadius(Element2.CHROMIUM, 3, 6, SpinState.NONE,
                null, 0.615);
        addRadius(Element2.CHROMIUM, 4, 4, SpinState.NONE,
                null, 0.41);
        addRadius(Element2.CHROMIUM, 4, 6, SpinState.NONE,
                null, 0.55);
        addRadius(Element2.CHROMIUM, 5, 4, SpinState.NONE,
                null, 0.345);
        addRadius(Element2.CHROMIUM, 5, 6, SpinState.NONE,
                null, 0.49);
        addRadius(Element2.CHROMIUM, 5, 8, SpinState.NONE,
                null, 0.57);
        addRadius(Element2.CHROMIUM, 6, 4, SpinState.NONE,
                null, 0.26);
        addRadius(Element2.CHROMIUM, 6, 6, SpinState.NONE,
                null, 0.44);
        // Cesium +1 lists CN 6 and then 8 to 12, with no CN 7 row, so no CN 7 entry is created for
        // it.
        addRadius(Element2.CESIUM, 1, 6, SpinState.NONE,
                null, 1.67);
        addRadius(Element2.CESIUM, 1, 8, SpinState.NONE,
                null, 1.74);
        addRadius(Element2.CESIUM, 1, 9, SpinState.NONE,
                null, 1.78);
        addRadius(Element2.CESIUM, 1, 10, SpinState.NONE,
                null, 1.81);
        addRadius(Element2.CESIUM, 1, 11, SpinState.NONE,
                null, 1.85);
        addRadius(Element2.CESIUM, 1, 12, SpinState.NONE,
                null, 1.88);
        addRadius(Element2.COPPER, 1, 2, SpinState.NONE,
                null, 0.46);
        addRadius(Element2.COPPER, 1, 4, SpinState.NONE,
                null, 0.60);
        addRadius(Element2.COPPER, 1, 6, SpinState.NONE,
                null, 0.77);
        addRadius(Element2.COPPER, 2, 4, SpinState.NONE,
                null, 0.57);
        // This row repeats the previous one exactly (copper, +2, CN 4, SpinState.NONE, 0.57);
        // since addRadius appends without comparing, the +2 group ends up with two identical CN 4
        // entries.
        addRadius(Element2.COPPER, 2, 4, SpinState.NONE,
                null, 0.57);
        addRadius(Element2.COPPER, 2, 5, SpinState.NONE,
                null, 0.65);
        addRadius(Element2.COPPER, 2, 6, SpinState.NONE,
                null, 0.73);
        // Copper +3 has one row, marked LOW_SPIN, with no NONE or HIGH_SPIN entry beside it.
        addRadius(Element2.COPPER, 3, 6, SpinState.LOW_SPIN,
                null, 0.54);
        addRadius(Element2.DYSPROSIUM, 2, 6, SpinState.NONE,
                null, 1.07);
        addRadius(Element2.DYSPROSIUM, 2, 7, SpinState.NONE,
                null, 1.13);
        addRadius(Element2.DYSPROSIUM, 2, 8, SpinState.NONE,
                null, 1.19);
        addRadius(Element2.DYSPROSIUM, 3, 6, SpinState.NONE,
                null, 0.912);
        addRadius(Element2.DYSPROSIUM, 3, 7, SpinState.NONE,
                null, 0.970);
        addRadius(Element2.DYSPROSIUM, 3, 8, SpinState.NONE,
                null, 1.027);
        addRadius(Element2.DYSPROSIUM, 3, 9, SpinState.NONE,
                null, 1.083);
        addRadius(Element2.ERBIUM, 3, 6, SpinState.NONE,
                null, 0.89);
        addRadius(Element2.ERBIUM, 3, 7, SpinState.NONE,
                null, 0.945);
        addRadius(Element2.ERBIUM, 3, 8, SpinState.NONE,
                null, 1.004);
        addRadius(Element2.ERBIUM, 3, 9, SpinState.NONE,
                null, 1.062);
        // Europium gets rows for both +2 and +3; at CN 6 the +2 radius 1.17 is larger than the +3
        // radius 0.947, and each lands in its own group, never combined.
        addRadius(Element2.EUROPIUM, 2, 6, SpinState.NONE,
                null, 1.17);
        addRadius(Element2.EUROPIUM, 2, 7, SpinState.NONE,
                null, 1.20);
        addRadius(Element2.EUROPIUM, 2, 8, SpinState.NONE,
                null, 1.25);
        addRadius(Element2.EUROPIUM, 2, 9, SpinState.NONE,
                null, 1.30);
        addRadius(Element2.EUROPIUM, 2, 10, SpinState.NONE,
                null, 1.35);
        addRadius(Element2.EUROPIUM, 3, 6, SpinState.NONE,
                null, 0.947);
        addRadius(Element2.EUROPIUM, 3, 7, SpinState.NONE,
                null, 1.01);
        addRadius(Element2.EUROPIUM, 3, 8, SpinState.NONE,
                null, 1.066);
        addRadius(Element2.EUROPIUM, 3, 9, SpinState.NONE,
                null, 1.12);
        // Fluorine -1 covers CN 2, 3, 4 and 6; 1.285 is written with three decimals while its
        // neighbours use two, which changes nothing in how it is stored.
        addRadius(Element2.FLUORINE, -1, 2, SpinState.NONE,
                null, 1.285);
        addRadius(Element2.FLUORINE, -1, 3, SpinState.NONE,
                null, 1.30);
        addRadius(Element2.FLUORINE, -1, 4, SpinState.NONE,
                null, 1.31);
        addRadius(Element2.FLUORINE, -1, 6, SpinState.NONE,
                null, 1.33);
        // Fluorine also gets a +7 row, so FLUORINE needs a +7 group besides its -1 group; without
        // it only this row is reported and dropped, and the four -1 rows are unaffected.
        addRadius(Element2.FLUORINE, 7, 6, SpinState.NONE,
                null, 0.08);
        addRadius(Element2.IRON, 2, 4, SpinState.HIGH_SPIN,
                null, 0.63);
        // Same element, oxidation number, CN and spin as the previous row (iron, +2, CN 4,
        // HIGH_SPIN), with radius 0.64 instead of 0.63; both are appended, 0.63 first.
        addRadius(Element2.IRON, 2, 4, SpinState.HIGH_SPIN,
                null, 0.64);
        addRadius(Element2.IRON, 2, 6, SpinState.LOW_SPIN,
                null, 0.61);
        addRadius(Element2.IRON, 2, 6, SpinState.HIGH_SPIN,
                null, 0.78);
        addRadius(Element2.IRON, 2, 8, SpinState.HIGH_SPIN,
                null, 0.92);
        // Iron +3 mixes HIGH_SPIN at CN 4 and 8, NONE at CN 5, and both spins at CN 6 (0.550 low,
        // 0.645 high).
        addRadius(Element2.IRON, 3, 4, SpinState.HIGH_SPIN,
                null, 0.49);
        addRadius(Element2.IRON, 3, 5, SpinState.NONE,
                null, 0.58);
        addRadius(Element2.IRON, 3, 6, SpinState.LOW_SPIN,
                null, 0.550);
        addRadius(Element2.IRON, 3, 6, SpinState.HIGH_SPIN,
                null, 0.645);
        addRadius(Element2.IRON, 3, 8, SpinState.HIGH_SPIN,
                null, 0.78);
        addRadius(Element2.IRON, 4, 6, SpinState.NONE,
                null, 0.585);
        // Iron rows reach +6 but include no +5, so a +5 group on IRON, if any, stays without
        // radii.
        addRadius(Element2.IRON, 6, 4, SpinState.NONE,
                null, 0.25);
        addRadius(Element2.FRANCIUM, 1, 6, SpinState.NONE,
                null, 1.80);
        addRadius(Element2.GALLIUM, 3, 4, SpinState.NONE,
                null, 0.47);
        addRadius(Element2.GALLIUM, 3, 5, SpinState.NONE,
                null, 0.55);
        addRadius(Element2.GALLIUM, 3, 6, SpinState.NONE,
                null, 0.62);
        addRadius(Element2.GADOLINIUM, 3, 6, SpinState.NONE,
                null, 0.938);
        addRadius(Element2.GADOLINIUM, 3, 7, SpinState.NONE,
                null, 1.00);
        addRadius(Element2.GADOLINIUM, 3, 8, SpinState.NONE,
                null, 1.053);
        addRadius(Element2.GADOLINIUM, 3, 9, SpinState.NONE,
                null, 1.107);
        addRadius(Element2.GERMANIUM, 2, 6, SpinState.NONE,
                null, 0.73);
        addRadius(Element2.GERMANIUM, 4, 4, SpinState.NONE,
                null, 0.39);
        addRadius(Element2.GERMANIUM, 4, 6, SpinState.NONE,
                null, 0.53);
        // Hydrogen uses coordination number 1, the smallest in populate, and both of its radii are
        // negative, -0.38 and -0.18; they are stored as given.
        addRadius(Element2.HYDROGEN, 1, 1, SpinState.NONE,
                null, -0.38);
        addRadius(Element2.HYDROGEN, 1, 2, SpinState.NONE,
                null, -0.18);
        addRadius(Element2.HAFNIUM, 4, 4, SpinState.NONE,
                null, 0.58);
        addRadius(Element2.HAFNIUM, 4, 6, SpinState.NONE,
                null, 0.71);
        addRadius(Element2.HAFNIUM, 4, 7, SpinState.NONE,
                null, 0.76);
        addRadius(Element2.HAFNIUM, 4, 8, SpinState.NONE,
                null, 0.83);
        // Mercury +1 and +2 both appear; at CN 6 the +1 radius 1.19 exceeds the +2 radius 1.02,
        // each stored in its own group.
        addRadius(Element2.MERCURY, 1, 3, SpinState.NONE,
                null, 0.97);
        addRadius(Element2.MERCURY, 1, 6, SpinState.NONE,
                null, 1.19);
        addRadius(Element2.MERCURY, 2, 2, SpinState.NONE,
                null, 0.69);
        addRadius(Element2.MERCURY, 2, 4, SpinState.NONE,
                null, 0.96);
        addRadius(Element2.MERCURY, 2, 6, SpinState.NONE,
                null, 1.02);
        addRadius(Element2.MERCURY, 2, 8, SpinState.NONE,
                null, 1.14);
        addRadius(Element2.HOLMIUM, 3, 6, SpinState.NONE,
                null, 0.901);
        addRadius(Element2.HOLMIUM, 3, 8, SpinState.NONE,
                null, 1.015);
        addRadius(Element2.HOLMIUM, 3, 9, SpinState.NONE,
                null, 1.072);
        addRadius(Element2.HOLMIUM, 3, 10, SpinState.NONE,
                null, 1.12);
        // Iodine -1 at 2.20 Å, together with tellurium -2 at 2.21, holds the largest radii passed
        // here; no upper bound is checked either.
        addRadius(Element2.IODINE, -1, 6, SpinState.NONE,
                null, 2.20);
        addRadius(Element2.IODINE, 5, 3, SpinState.NONE,
                null, 0.44);
        addRadius(Element2.IODINE, 5, 6, SpinState.NONE,
                null, 0.95);
        addRadius(Element2.IODINE, 7, 4, SpinState.NONE,
                null, 0.42);
        addRadius(Element2.IODINE, 7, 6, SpinState.NONE,
                null, 0.53);
        addRadius(Element2.INDIUM, 3, 4, SpinState.NONE,
                null, 0.62);
        addRadius(Element2.INDIUM, 3, 6, SpinState.NONE,
                null, 0.80);
        addRadius(Element2.INDIUM, 3, 8, SpinState.NONE,
                null, 0.92);
        addRadius(Element2.IRIDIUM, 3, 6, SpinState.NONE,
                null, 0.68);
        addRadius(Element2.IRIDIUM, 4, 6, SpinState.NONE,
                null, 0.625);
        addRadius(Element2.IRIDIUM, 5, 6, SpinState.NONE,
                null, 0.57);
        // Potassium +1 skips CN 5 and CN 11; its rows run 4, 6, 7, 8, 9, 10 and 12.
        addRadius(Element2.POTASSIUM, 1, 4, SpinState.NONE,
                null, 1.37);
        addRadius(Element2.POTASSIUM, 1, 6, SpinState.NONE,
                null, 1.38);
        addRadius(Element2.POTASSIUM, 1, 7, SpinState.NONE,
                null, 1.46);
        addRadius(Element2.POTASSIUM, 1, 8, SpinState.NONE,
                null, 1.51);
        addRadius(Element2.POTASSIUM, 1, 9, SpinState.NONE,
                null, 1.55);
        addRadius(Element2.POTASSIUM, 1, 10, SpinState.NONE,
                null, 1.59);
        addRadius(Element2.POTASSIUM, 1, 12, SpinState.NONE,
                null, 1.64);
        addRadius(Element2.LANTHANUM, 3, 6, SpinState.NONE,
                null, 1.032);
        addRadius(Element2.LANTHANUM, 3, 7, SpinState.NONE,
                null, 1.10);
        addRadius(Element2.LANTHANUM, 3, 8, SpinState.NONE,
                null, 1.16);
        addRadius(Element2.LANTHANUM, 3, 9, SpinState.NONE,
                null, 1.216);
        addRadius(Element2.LANTHANUM, 3, 10, SpinState.NONE,
                null, 1.27);
        addRadius(Element2.LANTHANUM, 3, 12, SpinState.NONE,
                null, 1.36);
        addRadius(Element2.LITHIUM, 1, 4, SpinState.NONE,
                null, 0.59);
        addRadius(Element2.LITHIUM, 1, 6, SpinState.NONE,
                null, 0.76);
        addRadius(Element2.LITHIUM, 1, 8, SpinState.NONE,
                null, 0.92);
        addRadius(Element2.LUTETIUM, 3, 6, SpinState.NONE,
                null, 0.861);
        addRadius(Element2.LUTETIUM, 3, 8, SpinState.NONE,
                null, 0.977);
        addRadius(Element2.LUTETIUM, 3, 9, SpinState.NONE,
                null, 1.032);
        addRadius(Element2.MAGNESIUM, 2, 4, SpinState.NONE,
                null, 0.57);
        addRadius(Element2.MAGNESIUM, 2, 5, SpinState.NONE,
                null, 0.66);
        addRadius(Element2.MAGNESIUM, 2, 6, SpinState.NONE,
                null, 0.72);
        addRadius(Element2.MAGNESIUM, 2, 8, SpinState.NONE,
                null, 0.89);
        // Manganese +2 mixes labels: CN 4, 5 and 7 carry HIGH_SPIN, CN 6 carries both LOW_SPIN and
        // HIGH_SPIN, and CN 8 carries NONE, so code filtering by spin cannot assume one label per
        // oxidation state.
        addRadius(Element2.MANGANESE, 2, 4, SpinState.HIGH_SPIN,
                null, 0.66);
        addRadius(Element2.MANGANESE, 2, 5, SpinState.HIGH_SPIN,
                null, 0.75);
        addRadius(Element2.MANGANESE, 2, 6, SpinState.LOW_SPIN,
                null, 0.67);
        addRadius(Element2.MANGANESE, 2, 6, SpinState.HIGH_SPIN,
                null, 0.83);
        addRadius(Element2.MANGANESE, 2, 7, SpinState.HIGH_SPIN,
                null, 0.90);
        addRadius(Element2.MANGANESE, 2, 8, SpinState.NONE,
                null, 0.96);
        addRadius(Element2.MANGANESE, 3, 5, SpinState.NONE,
                null, 0.580);
        addRadius(Element2.MANGANESE, 3, 6, SpinState.LOW_SPIN,
                null, 0.58);
        addRadius(Element2.MANGANESE, 3, 6, SpinState.HIGH_SPIN,
                null, 0.645);
        addRadius(Element2.MANGANESE, 4, 4, SpinState.NONE,
                null, 0.39);
        addRadius(Element2.MANGANESE, 4, 6, SpinState.NONE,
                null, 0.53);
        addRadius(Element2.MANGANESE, 5, 4, SpinState.NONE,
                null, 0.33);
        // With the rows around it, manganese needs six oxidation-state groups, +2 through +7, for
        // all fifteen of its rows to land.
        addRadius(Element2.MANGANESE, 6, 4, SpinState.NONE,
                null, 0.255);
        addRadius(Element2.MANGANESE, 7, 4, SpinState.NONE,
                null, 0.25);
        addRadius(Element2.MANGANESE, 7, 6, SpinState.NONE,
                null, 0.46);
        addRadius(Element2.MOLYBDENUM, 3, 6, SpinState.NONE,
                null, 0.69);
        addRadius(Element2.MOLYBDENUM, 4, 6, SpinState.NONE,
                null, 0.65);
        addRadius(Element2.MOLYBDENUM, 5, 4, SpinState.NONE,
                null, 0.46);
        addRadius(Element2.MOLYBDENUM, 5, 6, SpinState.NONE,
                null, 0.61);
        addRadius(Element2.MOLYBDENUM, 6, 4, SpinState.NONE,
                null, 0.41);
        addRadius(Element2.MOLYBDENUM, 6, 5, SpinState.NONE,
                null, 0.50);
        addRadius(Element2.MOLYBDENUM, 6, 6, SpinState.NONE,
                null, 0.59);
        addRadius(Element2.MOLYBDENUM, 6, 7, SpinState.NONE,
                null, 0.73);
        // Nitrogen uses -3, +3 and +5; each needs an exact-match group on NITROGEN, and a missing
        // one drops only its own rows.
        addRadius(Element2.NITROGEN, -3, 4, SpinState.NONE,
                null, 1.46);
        addRadius(Element2.NITROGEN, 3, 6, SpinState.NONE,
                null, 0.16);
        // -0.104 Å is stored unchanged, making nitrogen the third element with a negative radius
        // after carbon and hydrogen.
        addRadius(Element2.NITROGEN, 5, 3, SpinState.NONE,
                null, -0.104);
        addRadius(Element2.NITROGEN, 5, 4, SpinState.NONE,
                null, 0.13);
        addRadius(Element2.SODIUM, 1, 4, SpinState.NONE,
                null, 0.99);
        addRadius(Element2.SODIUM, 1, 5, SpinState.NONE,
                null, 1.00);
        addRadius(Element2.SODIUM, 1, 6, SpinState.NONE,
                null, 1.02);
        addRadius(Element2.SODIUM, 1, 7, SpinState.NONE,
                null, 1.12);
        addRadius(Element2.SODIUM, 1, 8, SpinState.NONE,
                null, 1.18);
        addRadius(Element2.SODIUM, 1, 9, SpinState.NONE,
                null, 1.24);
        addRadius(Element2.SODIUM, 1, 12, SpinState.NONE,
                null, 1.39);
        addRadius(Element2.NIOBIUM, 3, 6, SpinState.NONE,
                null, 0.72);
        addRadius(Element2.NIOBIUM, 4, 6, SpinState.NONE,
                null, 0.68);
        addRadius(Element2.NIOBIUM, 4, 8, SpinState.NONE,
                null, 0.79);
        addRadius(Element2.NIOBIUM, 5, 4, SpinState.NONE,
                null, 0.48);
        addRadius(Element2.NIOBIUM, 5, 6, SpinState.NONE,
                null, 0.64);
        addRadius(Element2.NIOBIUM, 5, 7, SpinState.NONE,
                null, 0.69);
        addRadius(Element2.NIOBIUM, 5, 8, SpinState.NONE,
                null, 0.74);
        // Neodymium +2 has only CN 8 and CN 9 rows; 1.290 and 1.35 go to the +2 group, separate
        // from the four +3 rows that follow.
        addRadius(Element2.NEODYMIUM, 2, 8, SpinState.NONE,
                null, 1.290);
        addRadius(Element2.NEODYMIUM, 2, 9, SpinState.NONE,
                null, 1.35);
        addRadius(Element2.NEODYMIUM, 3, 6, SpinState.NONE,
                null, 0.983);
        addRadius(Element2.NEODYMIUM, 3, 8, SpinState.NONE,
                null, 1.109);
        addRadius(Element2.NEODYMIUM, 3, 9, SpinState.NONE,
                null, 1.163);
        addRadius(Element2.NEODYMIUM, 3, 12, SpinState.NONE,
                null, 1.27);
        // This row and the next share nickel, +2, CN 4 and SpinState.NONE; 0.55 is appended before
        // 0.49, so here the larger radius comes first in the list.
        addRadius(Element2.NICKEL, 2, 4, SpinState.NONE,
                null, 0.55);
        addRadius(Element2.NICKEL, 2, 4, SpinState.NONE,
                null, 0.49);
        addRadius(Element2.NICKEL, 2, 5, SpinState.NONE,
                null, 0.63);
        addRadius(Element2.NICKEL, 2, 6, SpinState.NONE,
                null, 0.69);
        // Nickel +3 at CN 6 splits by spin, 0.56 low and 0.60 high, while nickel +4 below has only
        // a LOW_SPIN row.
        addRadius(Element2.NICKEL, 3, 6, SpinState.LOW_SPIN,
                null, 0.56);
        addRadius(Element2.NICKEL, 3, 6, SpinState.HIGH_SPIN,
                null, 0.60);
        addRadius(Element2.NICKEL, 4, 6, SpinState.LOW_SPIN,
                null, 0.48);
        // Nobelium has a single row, so a missing +2 group on NOBELIUM would leave that element
        // with no radii at all.
        addRadius(Element2.NOBELIUM, 2, 6, SpinState.NONE,
                null, 1.10);
        addRadius(Element2.NEPTUNIUM, 2, 6, SpinState.NONE,
                null, 1.10);
        addRadius(Element2.NEPTUNIUM, 3, 6, SpinState.NONE,
                null, 1.01);
        addRadius(Element2.NEPTUNIUM, 4, 6, SpinState.NONE,
                null, 0.87);
        addRadius(Element2.NEPTUNIUM, 4, 8, SpinState.NONE,
                null, 0.98);
        addRadius(Element2.NEPTUNIUM, 5, 6, SpinState.NONE,
                null, 0.75);
        addRadius(Element2.NEPTUNIUM, 6, 6, SpinState.NONE,
                null, 0.72);
        addRadius(Element2.NEPTUNIUM, 7, 6, SpinState.NONE,
                null, 0.71);
        // Oxygen rows target two negative groups, -2 and -1, each with its own run of coordination
        // numbers; -2 covers CN 2, 3, 4, 6 and 8.
        addRadius(Element2.OXYGEN, -2, 2, SpinState.NONE,
                null, 1.35);
        addRadius(Element2.OXYGEN, -2, 3, SpinState.NONE,
                null, 1.36);
        addRadius(Element2.OXYGEN, -2, 4, SpinState.NONE,
                null, 1.38);
        addRadius(Element2.OXYGEN, -2, 6, SpinState.NONE,
                null, 1.40);
        addRadius(Element2.OXYGEN, -2, 8, SpinState.NONE,
                null, 1.42);
        // The -1 rows mirror the -2 ones at CN 2, 3, 4 and 6, with no CN 8, each radius 0.02 to
        // 0.03 Å smaller.
        addRadius(Element2.OXYGEN, -1, 2, SpinState.NONE,
                null, 1.32);
        addRadius(Element2.OXYGEN, -1, 3, SpinState.NONE,
                null, 1.34);
        addRadius(Element2.OXYGEN, -1, 4, SpinState.NONE,
                null, 1.35);
        addRadius(Element2.OXYGEN, -1, 6, SpinState.NONE,
                null, 1.37);
        addRadius(Element2.OSMIUM, 4, 6, SpinState.NONE,
                null, 0.63);
        addRadius(Element2.OSMIUM, 5, 6, SpinState.NONE,
                null, 0.575);
        addRadius(Element2.OSMIUM, 6, 5, SpinState.NONE,
                null, 0.49);
        addRadius(Element2.OSMIUM, 6, 6, SpinState.NONE,
                null, 0.545);
        addRadius(Element2.OSMIUM, 7, 6, SpinState.NONE,
                null, 0.525);
        // +8, as for ruthenium and xenon below, is the highest oxidation number passed to
        // addRadius; it is matched like any other int.
        addRadius(Element2.OSMIUM, 8, 4, SpinState.NONE,
                null, 0.39);
        addRadius(Element2.PHOSPHORUS, 3, 6, SpinState.NONE,
                null, 0.44);
        addRadius(Element2.PHOSPHORUS, 5, 4, SpinState.NONE,
                null, 0.17);
        addRadius(Element2.PHOSPHORUS, 5, 5, SpinState.NONE,
                null, 0.29);
        addRadius(Element2.PHOSPHORUS, 5, 6, SpinState.NONE,
                null, 0.38);
        addRadius(Element2.PROTACTINIUM, 3, 6, SpinState.NONE,
                null, 1.040);
        addRadius(Element2.PROTACTINIUM, 4, 6, SpinState.NONE,
                null, 0.90);
        addRadius(Element2.PROTACTINIUM, 4, 8, SpinState.NONE,
                null, 1.01);
        addRadius(Element2.PROTACTINIUM, 5, 6, SpinState.NONE,
                null, 0.78);
        addRadius(Element2.PROTACTINIUM, 5, 8, SpinState.NONE,
                null, 0.91);
        addRadius(Element2.PROTACTINIUM, 5, 9, SpinState.NONE,
                null, 0.95);
        // Lead +2 has eight rows, CN 4 and 6 to 12, with no CN 5, while lead +4 below does include
        // CN 5.
        addRadius(Element2.LEAD, 2, 4, SpinState.NONE,
                null, 0.98);
        addRadius(Element2.LEAD, 2, 6, SpinState.NONE,
                null, 1.19);
        addRadius(Element2.LEAD, 2, 7, SpinState.NONE,
                null, 1.23);
        addRadius(Element2.LEAD, 2, 8, SpinState.NONE,
                null, 1.29);
        addRadius(Element2.LEAD, 2, 9, SpinState.NONE,
                null, 1.35);
        addRadius(Element2.LEAD, 2, 10, SpinState.NONE,
                null, 1.40);
        addRadius(Element2.LEAD, 2, 11, SpinState.NONE,
                null, 1.45);
        addRadius(Element2.LEAD, 2, 12, SpinState.NONE,
                null, 1.49);
        addRadius(Element2.LEAD, 4, 4, SpinState.NONE,
                null, 0.65);
        addRadius(Element2.LEAD, 4, 5, SpinState.NONE,
                null, 0.73);
        addRadius(Element2.LEAD, 4, 6, SpinState.NONE,
                null, 0.775);
        addRadius(Element2.LEAD, 4, 8, SpinState.NONE,
                null, 0.94);
        // Palladium spreads one or two rows over each of four groups, +1 to +4; each group is
        // matched independently, so one missing group costs only its own rows.
        addRadius(Element2.PALLADIUM, 1, 2, SpinState.NONE,
                null, 0.59);
        addRadius(Element2.PALLADIUM, 2, 4, SpinState.NONE,
                null, 0.64);
        addRadius(Element2.PALLADIUM, 2, 6, SpinState.NONE,
                null, 0.86);
        addRadius(Element2.PALLADIUM, 3, 6, SpinState.NONE,
                null, 0.76);
        addRadius(Element2.PALLADIUM, 4, 6, SpinState.NONE,
                null, 0.615);
        addRadius(Element2.PROMETHIUM, 3, 6, SpinState.NONE,
                null, 0.97);
        addRadius(Element2.PROMETHIUM, 3, 8, SpinState.NONE,
                null, 1.093);
        addRadius(Element2.PROMETHIUM, 3, 9, SpinState.NONE,
                null, 1.144);
        addRadius(Element2.POLONIUM, 4, 6, SpinState.NONE,
                null, 0.94);
        addRadius(Element2.POLONIUM, 4, 8, SpinState.NONE,
                null, 1.08);
        addRadius(Element2.POLONIUM, 6, 6, SpinState.NONE,
                null, 0.67);
        addRadius(Element2.PRASEODYMIUM, 3, 6, SpinState.NONE,
                null, 0.99);
        addRadius(Element2.PRASEODYMIUM, 3, 8, SpinState.NONE,
                null, 1.126);
        addRadius(Element2.PRASEODYMIUM, 3, 9, SpinState.NONE,
                null, 1.179);
        addRadius(Element2.PRASEODYMIUM, 4, 6, SpinState.NONE,
                null, 0.85);
        addRadius(Element2.PRASEODYMIUM, 4, 8, SpinState.NONE,
                null, 0.96);
        addRadius(Element2.PLATINUM, 2, 4, SpinState.NONE,
                null, 0.60);
        addRadius(Element2.PLATINUM, 2, 6, SpinState.NONE,
                null, 0.80);
        addRadius(Element2.PLATINUM, 4, 6, SpinState.NONE,
                null, 0.625);
        addRadius(Element2.PLATINUM, 5, 6, SpinState.NONE,
                null, 0.57);
        // Plutonium uses five groups, +3 to +6, with two rows for +4 and one for each of the
        // others.
        addRadius(Element2.PLUTONIUM, 3, 6, SpinState.NONE,
                null, 1.00);
        addRadius(Element2.PLUTONIUM, 4, 6, SpinState.NONE,
                null, 0.86);
        addRadius(Element2.PLUTONIUM, 4, 8, SpinState.NONE,
                null, 0.96);
        addRadius(Element2.PLUTONIUM, 5, 6, SpinState.NONE,
                null, 0.740);
        addRadius(Element2.PLUTONIUM, 6, 6, SpinState.NONE,
                null, 0.71);
        addRadius(Element2.RADIUM, 2, 8, SpinState.NONE,
                null, 1.480);
        addRadius(Element2.RADIUM, 2, 12, SpinState.NONE,
                null, 1.70);
        addRadius(Element2.RUBIDIUM, 1, 6, SpinState.NONE,
                null, 1.52);
        addRadius(Element2.RUBIDIUM, 1, 7, SpinState.NONE,
                null, 1.56);
        addRadius(Element2.RUBIDIUM, 1, 8, SpinState.NONE,
                null, 1.61);
        addRadius(Element2.RUBIDIUM, 1, 9, SpinState.NONE,
                null, 1.63);
        addRadius(Element2.RUBIDIUM, 1, 10, SpinState.NONE,
                null, 1.66);
        addRadius(Element2.RUBIDIUM, 1, 11, SpinState.NONE,
                null, 1.69);
        addRadius(Element2.RUBIDIUM, 1, 12, SpinState.NONE,
                null, 1.72);
        // Coordination number is an int with no bounds check; 14 here is the largest value in
        // populate, against 1 for hydrogen at the other end.
        addRadius(Element2.RUBIDIUM, 1, 14, SpinState.NONE,
                null, 1.83);
        addRadius(Element2.RHENIUM, 4, 6, SpinState.NONE,
                null, 0.63);
        addRadius(Element2.RHENIUM, 5, 6, SpinState.NONE,
                null, 0.58);
        addRadius(Element2.RHENIUM, 6, 6, SpinState.NONE,
                null, 0.55);
        addRadius(Element2.RHENIUM, 7, 4, SpinState.NONE,
                null, 0.38);
        addRadius(Element2.RHENIUM, 7, 6, SpinState.NONE,
                null, 0.53);
        addRadius(Element2.RHODIUM, 3, 6, SpinState.NONE,
                null, 0.665);
        addRadius(Element2.RHODIUM, 4, 6, SpinState.NONE,
                null, 0.60);
        addRadius(Element2.RHODIUM, 5, 6, SpinState.NONE,
                null, 0.55);
        addRadius(Element2.RUTHENIUM, 3, 6, SpinState.NONE,
                null, 0.68);
        addRadius(Element2.RUTHENIUM, 4, 6, SpinState.NONE,
                null, 0.62);
        addRadius(Element2.RUTHENIUM, 5, 6, SpinState.NONE,
                null, 0.565);
        addRadius(Element2.RUTHENIUM, 7, 4, SpinState.NONE,
                null, 0.380);
        // Ruthenium +8 at CN 4 is its only row for that state, so RUTHENIUM needs an +8 group for
        // it to land.
        addRadius(Element2.RUTHENIUM, 8, 4, SpinState.NONE,
                null, 0.360);
        // Sulfur -2 has a single CN 6 row; the +4 and +6 rows after it go to separate groups.
        addRadius(Element2.SULFUR, -2, 6, SpinState.NONE,
                null, 1.84);
        addRadius(Element2.SULFUR, 4, 6, SpinState.NONE,
                null, 0.37);
        addRadius(Element2.SULFUR, 6, 4, SpinState.NONE,
                null, 0.12);
        addRadius(Element2.SULFUR, 6, 6, SpinState.NONE,
                null, 0.29);
        addRadius(Element2.ANTIMONY, 3, 4, SpinState.NONE,
                null, 0.74);
        addRadius(Element2.ANTIMONY, 3, 5, SpinState.NONE,
                null, 0.80);
        addRadius(Element2.ANTIMONY, 3, 6, SpinState.NONE,
                null, 0.76);
        addRadius(Element2.ANTIMONY, 5, 6, SpinState.NONE,
                null, 0.60);
        addRadius(Element2.SCANDIUM, 3, 6, SpinState.NONE,
                null, 0.745);
        addRadius(Element2.SCANDIUM, 3, 8, SpinState.NONE,
                null, 0.87);
        addRadius(Element2.SELENIUM, -2, 6, SpinState.NONE,
                null, 1.98);
        addRadius(Element2.SELENIUM, 4, 6, SpinState.NONE,
                null, 0.50);
        addRadius(Element2.SELENIUM, 6, 4, SpinState.NONE,
                null, 0.28);
        addRadius(Element2.SELENIUM, 6, 6, SpinState.NONE,
                null, 0.42);
        addRadius(Element2.SILICON, 4, 4, SpinState.NONE,
                null, 0.26);
        addRadius(Element2.SILICON, 4, 6, SpinState.NONE,
                null, 0.40);
        addRadius(Element2.SAMARIUM, 2, 7, SpinState.NONE,
                null, 1.22);
        addRadius(Element2.SAMARIUM, 2, 8, SpinState.NONE,
                null, 1.27);
        addRadius(Element2.SAMARIUM, 2, 9, SpinState.NONE,
                null, 1.32);
        addRadius(Element2.SAMARIUM, 3, 6, SpinState.NONE,
                null, 0.958);
        addRadius(Element2.SAMARIUM, 3, 7, SpinState.NONE,
                null, 1.02);
        addRadius(Element2.SAMARIUM, 3, 8, SpinState.NONE,
                null, 1.079);
        addRadius(Element2.SAMARIUM, 3, 9, SpinState.NONE,
                null, 1.132);
        addRadius(Element2.SAMARIUM, 3, 12, SpinState.NONE,
                null, 1.24);
        // Tin appears only as +4, five rows at CN 4 to 8; a +2 group on TIN, if present, gets no
        // entries.
        addRadius(Element2.TIN, 4, 4, SpinState.NONE,
                null, 0.55);
        addRadius(Element2.TIN, 4, 5, SpinState.NONE,
                null, 0.62);
        addRadius(Element2.TIN, 4, 6, SpinState.NONE,
                null, 0.69);
        addRadius(Element2.TIN, 4, 7, SpinState.NONE,
                null, 0.75);
        addRadius(Element2.TIN, 4, 8, SpinState.NONE,
                null, 0.81);
        addRadius(Element2.STRONTIUM, 2, 6, SpinState.NONE,
                null, 1.18);
        addRadius(Element2.STRONTIUM, 2, 7, SpinState.NONE,
                null, 1.21);
        addRadius(Element2.STRONTIUM, 2, 8, SpinState.NONE,
                null, 1.26);
        addRadius(Element2.STRONTIUM, 2, 9, SpinState.NONE,
                null, 1.31);
        addRadius(Element2.STRONTIUM, 2, 10, SpinState.NONE,
                null, 1.36);
        addRadius(Element2.STRONTIUM, 2, 12, SpinState.NONE,
                null, 1.44);
        addRadius(Element2.TANTALUM, 3, 6, SpinState.NONE,
                null, 0.72);
        addRadius(Element2.TANTALUM, 4, 6, SpinState.NONE,
                null, 0.68);
        addRadius(Element2.TANTALUM, 5, 6, SpinState.NONE,
                null, 0.64);
        addRadius(Element2.TANTALUM, 5, 7, SpinState.NONE,
                null, 0.69);
        addRadius(Element2.TANTALUM, 5, 8, SpinState.NONE,
                null, 0.74);
        addRadius(Element2.TERBIUM, 3, 6, SpinState.NONE,
                null, 0.923);
        addRadius(Element2.TERBIUM, 3, 7, SpinState.NONE,
                null, 0.980);
        addRadius(Element2.TERBIUM, 3, 8, SpinState.NONE,
                null, 1.04);
        addRadius(Element2.TERBIUM, 3, 9, SpinState.NONE,
                null, 1.095);
        addRadius(Element2.TERBIUM, 4, 6, SpinState.NONE,
                null, 0.76);
        addRadius(Element2.TERBIUM, 4, 8, SpinState.NONE,
                null, 0.88);
        addRadius(Element2.TECHNETIUM, 4, 6, SpinState.NONE,
                null, 0.645);
        addRadius(Element2.TECHNETIUM, 5, 6, SpinState.NONE,
                null, 0.60);
        addRadius(Element2.TECHNETIUM, 7, 4, SpinState.NONE,
                null, 0.370);
        addRadius(Element2.TECHNETIUM, 7, 6, SpinState.NONE,
                null, 0.56);
        // Tellurium -2 at 2.21 Å is the largest radius passed; it needs a -2 group, while the
        // other rows go to +4 and +6.
        addRadius(Element2.TELLURIUM, -2, 6, SpinState.NONE,
                null, 2.21);
        addRadius(Element2.TELLURIUM, 4, 3, SpinState.NONE,
                null, 0.52);
        addRadius(Element2.TELLURIUM, 4, 4, SpinState.NONE,
                null, 0.66);
        addRadius(Element2.TELLURIUM, 4, 6, SpinState.NONE,
                null, 0.97);
        addRadius(Element2.TELLURIUM, 6, 4, SpinState.NONE,
                null, 0.43);
        addRadius(Element2.TELLURIUM, 6, 6, SpinState.NONE,
                null, 0.56);
        addRadius(Element2.THORIUM, 4, 6, SpinState.NONE,
                null, 0.940);
        addRadius(Element2.THORIUM, 4, 8, SpinState.NONE,
                null, 1.05);
        addRadius(Element2.THORIUM, 4, 9, SpinState.NONE,
                null, 1.09);
        addRadius(Element2.THORIUM, 4, 10, SpinState.NONE,
                null, 1.13);
        addRadius(Element2.THORIUM, 4, 11, SpinState.NONE,
                null, 1.18);
        addRadius(Element2.THORIUM, 4, 12, SpinState.NONE,
                null, 1.21);
        addRadius(Element2.TITANIUM, 2, 6, SpinState.NONE,
                null, 0.86);
        addRadius(Element2.TITANIUM, 3, 6, SpinState.NONE,
                null, 0.670);
        addRadius(Element2.TITANIUM, 4, 4, SpinState.NONE,
                null, 0.42);
        addRadius(Element2.TITANIUM, 4, 5, SpinState.NONE,
                null, 0.51);
        addRadius(Element2.TITANIUM, 4, 6, SpinState.NONE,
                null, 0.605);
        addRadius(Element2.TITANIUM, 4, 8, SpinState.NONE,
                null, 0.74);
        addRadius(Element2.THALLIUM, 1, 6, SpinState.NONE,
                null, 1.50);
        addRadius(Element2.THALLIUM, 1, 8, SpinState.NONE,
                null, 1.59);
        addRadius(Element2.THALLIUM, 1, 12, SpinState.NONE,
                null, 1.70);
        addRadius(Element2.THALLIUM, 3, 4, SpinState.NONE,
                null, 0.75);
        addRadius(Element2.THALLIUM, 3, 6, SpinState.NONE,
                null, 0.885);
        addRadius(Element2.THALLIUM, 3, 8, SpinState.NONE,
                null, 0.98);
        addRadius(Element2.THULIUM, 2, 6, SpinState.NONE,
                null, 1.03);
        addRadius(Element2.THULIUM, 2, 7, SpinState.NONE,
                null, 1.09);
        addRadius(Element2.THULIUM, 3, 6, SpinState.NONE,
                null, 0.880);
        addRadius(Element2.THULIUM, 3, 8, SpinState.NONE,
                null, 0.994);
        addRadius(Element2.THULIUM, 3, 9, SpinState.NONE,
                null, 1.052);
        // Uranium has thirteen rows across +3 to +6, appended group by group in that order.
        addRadius(Element2.URANIUM, 3, 6, SpinState.NONE,
                null, 1.025);
        addRadius(Element2.URANIUM, 4, 6, SpinState.NONE,
                null, 0.89);
        addRadius(Element2.URANIUM, 4, 7, SpinState.NONE,
                null, 0.95);
        addRadius(Element2.URANIUM, 4, 8, SpinState.NONE,
                null, 1.00);
        addRadius(Element2.URANIUM, 4, 9, SpinState.NONE,
                null, 1.05);
        addRadius(Element2.URANIUM, 4, 12, SpinState.NONE,
                null, 1.17);
        addRadius(Element2.URANIUM, 5, 6, SpinState.NONE,
                null, 0.76);
        addRadius(Element2.URANIUM, 5, 7, SpinState.NONE,
                null, 0.84);
        // CN 2 under +6 follows CN 7 under +5; the ascending CN order restarts for each oxidation
        // number, because each goes to a different group.
        addRadius(Element2.URANIUM, 6, 2, SpinState.NONE,
                null, 0.45);
        addRadius(Element2.URANIUM, 6, 4, SpinState.NONE,
                null, 0.52);
        addRadius(Element2.URANIUM, 6, 6, SpinState.NONE,
                null, 0.73);
        addRadius(Element2.URANIUM, 6, 7, SpinState.NONE,
                null, 0.81);
        addRadius(Element2.URANIUM, 6, 8, SpinState.NONE,
                null, 0.86);
        addRadius(Element2.VANADIUM, 2, 6, SpinState.NONE,
                null, 0.79);
        addRadius(Element2.VANADIUM, 3, 6, SpinState.NONE,
                null, 0.640);
        addRadius(Element2.VANADIUM, 4, 5, SpinState.NONE,
                null, 0.530);
        addRadius(Element2.VANADIUM, 4, 6, SpinState.NONE,
                null, 0.580);
        addRadius(Element2.VANADIUM, 4, 8, SpinState.NONE,
                null, 0.72);
        addRadius(Element2.VANADIUM, 5, 4, SpinState.NONE,
                null, 0.355);
        addRadius(Element2.VANADIUM, 5, 5, SpinState.NONE,
                null, 0.460);
        addRadius(Element2.VANADIUM, 5, 6, SpinState.NONE,
                null, 0.540);
        addRadius(Element2.TUNGSTEN, 4, 6, SpinState.NONE,
                null, 0.660);
        addRadius(Element2.TUNGSTEN, 5, 6, SpinState.NONE,
                null, 0.620);
        addRadius(Element2.TUNGSTEN, 6, 4, SpinState.NONE,
                null, 0.420);
        addRadius(Element2.TUNGSTEN, 6, 5, SpinState.NONE,
                null, 0.51);
        addRadius(Element2.TUNGSTEN, 6, 6, SpinState.NONE,
                null, 0.60);
        // Xenon appears only as +8, at CN 4 and 6, so both rows depend on a single +8 group on
        // XENON.
        addRadius(Element2.XENON, 8, 4, SpinState.NONE,
                null, 0.400);
        addRadius(Element2.XENON, 8, 6, SpinState.NONE,
                null, 0.480);
        addRadius(Element2.YTTRIUM, 3, 6, SpinState.NONE,
                null, 0.900);
        addRadius(Element2.YTTRIUM, 3, 7, SpinState.NONE,
                null, 0.96);
        addRadius(Element2.YTTRIUM, 3, 8, SpinState.NONE,
                null, 1.019);
        addRadius(Element2.YTTRIUM, 3, 9, SpinState.NONE,
                null, 1.075);
        // Ytterbium gets +2 rows at CN 6 to 8 and +3 rows at CN 6 to 9; at CN 6 the two radii,
        // 1.02 and 0.868, sit in different groups.
        addRadius(Element2.YTTERBIUM, 2, 6, SpinState.NONE,
                null, 1.02);
        addRadius(Element2.YTTERBIUM, 2, 7, SpinState.NONE,
                null, 1.08);
        addRadius(Element2.YTTERBIUM, 2, 8, SpinState.NONE,
                null, 1.14);
        addRadius(Element2.YTTERBIUM, 3, 6, SpinState.NONE,
                null, 0.868);
        addRadius(Element2.YTTERBIUM, 3, 7, SpinState.NONE,
                null, 0.925);
        addRadius(Element2.YTTERBIUM, 3, 8, SpinState.NONE,
                null, 0.985);
        addRadius(Element2.YTTERBIUM, 3, 9, SpinState.NONE,
                null, 1.042);
        // Written as 0.6 rather than 0.60; the double is the same either way, so the stored
        // measure is 0.6 Å.
        addRadius(Element2.ZINC, 2, 4, SpinState.NONE,
                null, 0.6);
        addRadius(Element2.ZINC, 2, 5, SpinState.NONE,
                null, 0.68);
        addRadius(Element2.ZINC, 2, 6, SpinState.NONE,
                null, 0.74);
        addRadius(Element2.ZINC, 2, 8, SpinState.NONE,
                null, 0.90);
        addRadius(Element2.ZIRCONIUM, 4, 4, SpinState.NONE,
                null, 0.59);
        addRadius(Element2.ZIRCONIUM, 4, 5, SpinState.NONE,
                null, 0.66);
        addRadius(Element2.ZIRCONIUM, 4, 6, SpinState.NONE,
                null, 0.72);
        addRadius(Element2.ZIRCONIUM, 4, 7, SpinState.NONE,
                null, 0.78);
        addRadius(Element2.ZIRCONIUM, 4, 8, SpinState.NONE,
                null, 0.84);
        // The last row; populate returns nothing and keeps no count, so after it finishes the only
        // sign of rows that found no group is what was printed on standard error.
        addRadius(Element2.ZIRCONIUM, 4, 9, SpinState.NONE,
                null, 0.89);
    }
}
