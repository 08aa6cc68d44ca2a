/*
 * Fills the valence groups of the Element2 constants with crystal ionic radii in angstrom.
 * populateIonicRadii makes one addRadius call per tabulated value, and addRadius finds the
 * element's valence group whose key matches the formal charge and appends a CoordinationEntry
 * holding the coordination number, the spin state and an angstrom Measure tagged with
 * ShannonIonicRadii.reference. The Element2 constants are the shared state: every call mutates a
 * list reached through getValenceGroups, so the valence groups must exist before
 * populateIonicRadii runs. Nothing checks for entries already present, so a second run appends
 * every matched radius again. A charge with no matching group is reported on standard error and
 * skipped, and the run goes on.
 */
package unnamed;

import java.util.ArrayList;

import javax.measure.Measure;
import javax.measure.unit.NonSI;

/**
 * Registers crystal ionic radii (in angstrom) per element, formal charge,
 * coordination number and spin state.
 */
public final class IonicRadii {
    /**
     * Attaches one radius to the valence group of p_element whose key equals p_formalCharge. It
     * scans the element's groups in the order getValenceGroups returns them and appends to the
     * first match. For example, SILVER with charge 1, coordination 4 and 1.14 finds silver's
     * charge-1 group and appends CoordinationEntry(4, UNSPECIFIED, null, 1.14 Å with the
     * reference). Only the charge selects the group. Coordination number and spin state are stored
     * as given, with no range check and no test for an equal entry already in the list, so
     * repeated arguments give repeated entries.
     */
    private static void addRadius(final Element2 p_element, final int p_formalCharge,
            final int p_coordinationNumber, final int p_spinState, final String p_note,
            final double p_radius_A) {
        // Stays false unless the loop finds a group for the charge. The check after the loop uses
        // it to tell a stored radius from a dropped one.
        boolean found = false;
        // A linear scan over the element's groups. An element with no groups leaves found false
        // and goes straight to the error report.
        for (final ValenceGroup valenceGroup : p_element.getValenceGroups()) {
            final ValenceGroup group = valenceGroup;
            // The group key's measure is compared with == against the int charge, so negative
            // charges such as -1 for the halides or -2 for oxygen need a group whose key holds
            // exactly that negative value. A group keyed +1 never matches -1.
            if (group.getKey().getMeasure() == p_formalCharge) {
                found = true;
                // Appends to the group's second list rather than replacing anything, so entries
                // for one charge pile up in call order. Six barium calls at charge 2, for
                // instance, leave six entries in coordination order 6, 7, 8, 9, 10, 11, 12, after
                // whatever the list already held. The radius is wrapped with Measure.valueOf in
                // NonSI.ANGSTROM, so the number keeps its unit, and ShannonIonicRadii.reference
                // goes with it as the source tag.
                group.getSecondList().add(
                        new CoordinationEntry(p_coordinationNumber, p_spinState, null,
                                new MeasureSetting(Measure.valueOf(p_radius_A, NonSI.ANGSTROM),
                                        ShannonIonicRadii.reference)));
                // Leaves at the first group with the charge, so if an element had two groups with
                // the same key only the earlier one would receive the radius.
                break;
            }
        }
        // Reached with found false only when no group matched. The radius is then dropped: nothing
        // is thrown, and the caller goes on to the next addRadius call.
        if (found == false) {
            // Writes element name and charge to standard error, which is the only trace left of a
            // skipped radius. For example, a missing charge-7 group on astatine would give one
            // line naming astatine and Formal Charge=7.
            System.err.println("Oxidation state does not exist: Element=" + p_element.getName() + ", Formal Charge="
                    + p_formalCharge);
        }
    }

    /**
     * Loads the whole table in one pass. It has to run after every listed element has its valence
     * groups, because addRadius can only attach to existing groups. It has no guard against
     * running twice, and each run adds all matched entries again. Calls come grouped by element,
     * and within an element they come by charge and then by coordination number. Since addRadius
     * appends, that call order becomes the order of entries inside each group's list.
     */
    public static void populateIonicRadii() {
        // Actinium receives a single entry, charge 3 at coordination 6. Elements listed with one
        // call end up with one radius in that group, unless other code adds more.
        addRadius(Element2.ACTINIUM, 3, 6, SpinState.UNSPECIFIED, null, 1.26);
        // Silver spans charges 1, 2 and 3, so three of its valence groups are touched. Each charge
        // needs its own group on SILVER, or that charge's calls each print a separate error line.
        addRadius(Element2.SILVER, 1, 2, SpinState.UNSPECIFIED, null, 0.81);
        addRadius(Element2.SILVER, 1, 4, SpinState.UNSPECIFIED, null, 1.14);
        // Silver at charge 1, coordination 4, spin UNSPECIFIED is registered a second time, with
        // 1.16 after the 1.14 of the call before. addRadius compares only the charge, so both
        // become separate entries, 1.14 first and 1.16 second.
        addRadius(Element2.SILVER, 1, 4, SpinState.UNSPECIFIED, null, 1.16);
        addRadius(Element2.SILVER, 1, 5, SpinState.UNSPECIFIED, null, 1.23);
        addRadius(Element2.SILVER, 1, 6, SpinState.UNSPECIFIED, null, 1.29);
        addRadius(Element2.SILVER, 1, 7, SpinState.UNSPECIFIED, null, 1.36);
        addRadius(Element2.SILVER, 1, 8, SpinState.UNSPECIFIED, null, 1.42);
        // Silver charge 2 starts here. These calls land in a different group from the charge-1
        // calls above, so the coordination-4 radius of 0.93 does not sit beside the charge-1
        // values of 1.14 and 1.16.
        addRadius(Element2.SILVER, 2, 4, SpinState.UNSPECIFIED, null, 0.93);
        addRadius(Element2.SILVER, 2, 6, SpinState.UNSPECIFIED, null, 1.08);
        addRadius(Element2.SILVER, 3, 4, SpinState.UNSPECIFIED, null, 0.81);
        addRadius(Element2.SILVER, 3, 6, SpinState.UNSPECIFIED, null, 0.89);
        // Aluminum's three radii all go to the charge-3 group: coordination 4, 5 and 6 at 0.53,
        // 0.62 and 0.675. The three-decimal value is passed exactly as written into the angstrom
        // Measure.
        addRadius(Element2.ALUMINUM, 3, 4, SpinState.UNSPECIFIED, null, 0.53);
        addRadius(Element2.ALUMINUM, 3, 5, SpinState.UNSPECIFIED, null, 0.62);
        addRadius(Element2.ALUMINUM, 3, 6, SpinState.UNSPECIFIED, null, 0.675);
        // Americium entries go to charges 2, 3 and 4. The charge-2 calls start at coordination 7,
        // so that group gets no coordination-6 entry from this method.
        addRadius(Element2.AMERICIUM, 2, 7, SpinState.UNSPECIFIED, null, 1.35);
        addRadius(Element2.AMERICIUM, 2, 8, SpinState.UNSPECIFIED, null, 1.4);
        addRadius(Element2.AMERICIUM, 2, 9, SpinState.UNSPECIFIED, null, 1.45);
        addRadius(Element2.AMERICIUM, 3, 6, SpinState.UNSPECIFIED, null, 1.115);
        addRadius(Element2.AMERICIUM, 3, 8, SpinState.UNSPECIFIED, null, 1.23);
        addRadius(Element2.AMERICIUM, 4, 6, SpinState.UNSPECIFIED, null, 0.99);
        addRadius(Element2.AMERICIUM, 4, 8, SpinState.UNSPECIFIED, null, 1.09);
        // Arsenic uses charges 3 and 5. Charge 4 is not requested, so an arsenic charge-4 group,
        // if present, gets nothing here.
        addRadius(Element2.ARSENIC, 3, 6, SpinState.UNSPECIFIED, null, 0.72);
        addRadius(Element2.ARSENIC, 5, 4, SpinState.UNSPECIFIED, null, 0.475);
        addRadius(Element2.ARSENIC, 5, 6, SpinState.UNSPECIFIED, null, 0.6);
        addRadius(Element2.ASTATINE, 7, 6, SpinState.UNSPECIFIED, null, 0.76);
        // Gold reaches charge 5 at coordination 6 with 0.71. A charge-5 group must exist on GOLD
        // for the radius to be stored.
        addRadius(Element2.GOLD, 1, 6, SpinState.UNSPECIFIED, null, 1.51);
        addRadius(Element2.GOLD, 3, 4, SpinState.UNSPECIFIED, null, 0.82);
        addRadius(Element2.GOLD, 3, 6, SpinState.UNSPECIFIED, null, 0.99);
        addRadius(Element2.GOLD, 5, 6, SpinState.UNSPECIFIED, null, 0.71);
        // Boron's smallest entry is 0.15 Å at coordination 3. Small values pass through unchanged,
        // because addRadius applies no lower bound.
        addRadius(Element2.BORON, 3, 3, SpinState.UNSPECIFIED, null, 0.15);
        addRadius(Element2.BORON, 3, 4, SpinState.UNSPECIFIED, null, 0.25);
        addRadius(Element2.BORON, 3, 6, SpinState.UNSPECIFIED, null, 0.41);
        addRadius(Element2.BARIUM, 2, 6, SpinState.UNSPECIFIED, null, 1.49);
        addRadius(Element2.BARIUM, 2, 7, SpinState.UNSPECIFIED, null, 1.52);
        addRadius(Element2.BARIUM, 2, 8, SpinState.UNSPECIFIED, null, 1.56);
        addRadius(Element2.BARIUM, 2, 9, SpinState.UNSPECIFIED, null, 1.61);
        addRadius(Element2.BARIUM, 2, 10, SpinState.UNSPECIFIED, null, 1.66);
        addRadius(Element2.BARIUM, 2, 11, SpinState.UNSPECIFIED, null, 1.71);
        addRadius(Element2.BARIUM, 2, 12, SpinState.UNSPECIFIED, null, 1.75);
        // Beryllium gets charge 2 at coordination 3, 4 and 6. Coordination 5 is skipped, so the
        // list holds three entries in that order.
        addRadius(Element2.BERYLLIUM, 2, 3, SpinState.UNSPECIFIED, null, 0.3);
        addRadius(Element2.BERYLLIUM, 2, 4, SpinState.UNSPECIFIED, null, 0.41);
        addRadius(Element2.BERYLLIUM, 2, 6, SpinState.UNSPECIFIED, null, 0.59);
        addRadius(Element2.BISMUTH, 3, 5, SpinState.UNSPECIFIED, null, 1.1);
        addRadius(Element2.BISMUTH, 3, 6, SpinState.UNSPECIFIED, null, 1.17);
        addRadius(Element2.BISMUTH, 3, 8, SpinState.UNSPECIFIED, null, 1.31);
        addRadius(Element2.BISMUTH, 5, 6, SpinState.UNSPECIFIED, null, 0.9);
        // Berkelium's 1.10 is written with a trailing zero, but as a double it equals 1.1. Stored
        // radii therefore carry no record of how many digits were given.
        addRadius(Element2.BERKELIUM, 3, 6, SpinState.UNSPECIFIED, null, 1.10);
        addRadius(Element2.BERKELIUM, 4, 6, SpinState.UNSPECIFIED, null, 0.97);
        addRadius(Element2.BERKELIUM, 4, 8, SpinState.UNSPECIFIED, null, 1.07);
        // First negative charge in the table: bromine -1 at coordination 6. It matches only a
        // bromine group keyed -1, and the positive charges 3, 5 and 7 that follow go to their own
        // groups.
        addRadius(Element2.BROMINE, -1, 6, SpinState.UNSPECIFIED, null, 1.82);
        addRadius(Element2.BROMINE, 3, 4, SpinState.UNSPECIFIED, null, 0.73);
        addRadius(Element2.BROMINE, 5, 3, SpinState.UNSPECIFIED, null, 0.45);
        addRadius(Element2.BROMINE, 7, 4, SpinState.UNSPECIFIED, null, 0.39);
        addRadius(Element2.BROMINE, 7, 6, SpinState.UNSPECIFIED, null, 0.53);
        // Carbon charge 4 at coordination 3 stores 0.06 Å, the second smallest positive radius
        // here. At coordination 6 it stores 0.30, which as a double is the same as 0.3.
        addRadius(Element2.CARBON, 4, 3, SpinState.UNSPECIFIED, null, 0.06);
        addRadius(Element2.CARBON, 4, 4, SpinState.UNSPECIFIED, null, 0.29);
        addRadius(Element2.CARBON, 4, 6, SpinState.UNSPECIFIED, null, 0.30);
        // Calcium charge 2 runs from coordination 6 through 12 and leaves out 11. A later lookup
        // for coordination 11 on calcium finds no entry from this table.
        addRadius(Element2.CALCIUM, 2, 6, SpinState.UNSPECIFIED, null, 1.14);
        addRadius(Element2.CALCIUM, 2, 7, SpinState.UNSPECIFIED, null, 1.20);
        addRadius(Element2.CALCIUM, 2, 8, SpinState.UNSPECIFIED, null, 1.26);
        addRadius(Element2.CALCIUM, 2, 9, SpinState.UNSPECIFIED, null, 1.32);
        addRadius(Element2.CALCIUM, 2, 10, SpinState.UNSPECIFIED, null, 1.37);
        addRadius(Element2.CALCIUM, 2, 12, SpinState.UNSPECIFIED, null, 1.4);
        // Cadmium adds six entries to its charge-2 group. As for calcium, coordination 12 follows
        // 8 directly.
        addRadius(Element2.CADMIUM, 2, 4, SpinState.UNSPECIFIED, null, 0.92);
        addRadius(Element2.CADMIUM, 2, 5, SpinState.UNSPECIFIED, null, 1.01);
        addRadius(Element2.CADMIUM, 2, 6, SpinState.UNSPECIFIED, null, 1.09);
        addRadius(Element2.CADMIUM, 2, 7, SpinState.UNSPECIFIED, null, 1.17);
        addRadius(Element2.CADMIUM, 2, 8, SpinState.UNSPECIFIED, null, 1.24);
        addRadius(Element2.CADMIUM, 2, 12, SpinState.UNSPECIFIED, null, 1.45);
        // Cerium gets ten entries across charges 3 and 4. Each charge's calls go to a different
        // group, so coordination 6 appears once in each, 1.15 for charge 3 and 1.01 for charge 4.
        addRadius(Element2.CERIUM, 3, 6, SpinState.UNSPECIFIED, null, 1.15);
        addRadius(Element2.CERIUM, 3, 7, SpinState.UNSPECIFIED, null, 1.21);
        addRadius(Element2.CERIUM, 3, 8, SpinState.UNSPECIFIED, null, 1.283);
        addRadius(Element2.CERIUM, 3, 9, SpinState.UNSPECIFIED, null, 1.336);
        addRadius(Element2.CERIUM, 3, 10, SpinState.UNSPECIFIED, null, 1.39);
        addRadius(Element2.CERIUM, 3, 12, SpinState.UNSPECIFIED, null, 1.48);
        addRadius(Element2.CERIUM, 4, 6, SpinState.UNSPECIFIED, null, 1.01);
        addRadius(Element2.CERIUM, 4, 8, SpinState.UNSPECIFIED, null, 1.11);
        addRadius(Element2.CERIUM, 4, 10, SpinState.UNSPECIFIED, null, 1.21);
        addRadius(Element2.CERIUM, 4, 12, SpinState.UNSPECIFIED, null, 1.28);
        // Californium's 0.961 is one of the few three-decimal radii. Like every value, it becomes
        // the angstrom quantity as written.
        addRadius(Element2.CALIFORNIUM, 3, 6, SpinState.UNSPECIFIED, null, 1.09);
        addRadius(Element2.CALIFORNIUM, 4, 6, SpinState.UNSPECIFIED, null, 0.961);
        addRadius(Element2.CALIFORNIUM, 4, 8, SpinState.UNSPECIFIED, null, 1.06);
        // Chlorine mirrors bromine: charge -1 at coordination 6, then positive charges 5 and 7.
        // The -1 call relies on chlorine having a group keyed -1.
        addRadius(Element2.CHLORINE, -1, 6, SpinState.UNSPECIFIED, null, 1.67);
        addRadius(Element2.CHLORINE, 5, 3, SpinState.UNSPECIFIED, null, 0.26);
        addRadius(Element2.CHLORINE, 7, 4, SpinState.UNSPECIFIED, null, 0.22);
        addRadius(Element2.CHLORINE, 7, 6, SpinState.UNSPECIFIED, null, 0.41);
        // Curium charge 3 gets only a coordination-4 entry, and charge 4 gets coordination 4 and
        // 8.
        addRadius(Element2.CURIUM, 3, 4, SpinState.UNSPECIFIED, null, 1.11);
        addRadius(Element2.CURIUM, 4, 4, SpinState.UNSPECIFIED, null, 0.99);
        addRadius(Element2.CURIUM, 4, 8, SpinState.UNSPECIFIED, null, 1.09);
        // Cobalt is the first element whose spin state varies. HIGH_SPIN and LOW_SPIN pass through
        // as int values next to the coordination number. Nothing in addRadius uses spin to choose
        // a group, so spin only tells apart entries within the same charge's list.
        addRadius(Element2.COBALT, 2, 4, SpinState.HIGH_SPIN, null, 0.72);
        addRadius(Element2.COBALT, 2, 5, SpinState.UNSPECIFIED, null, 0.81);
        // Cobalt charge 2 at coordination 6 gets two entries that differ only in spin, LOW_SPIN
        // 0.79 and then HIGH_SPIN 0.885. Both go into the charge-2 group in that order.
        addRadius(Element2.COBALT, 2, 6, SpinState.LOW_SPIN, null, 0.79);
        addRadius(Element2.COBALT, 2, 6, SpinState.HIGH_SPIN, null, 0.885);
        addRadius(Element2.COBALT, 2, 8, SpinState.UNSPECIFIED, null, 1.04);
        // Cobalt charge 3 repeats the pairing at coordination 6, LOW_SPIN 0.685 and HIGH_SPIN
        // 0.75. Anything reading the group has to look at the spin field to pick one.
        addRadius(Element2.COBALT, 3, 6, SpinState.LOW_SPIN, null, 0.685);
        addRadius(Element2.COBALT, 3, 6, SpinState.HIGH_SPIN, null, 0.75);
        addRadius(Element2.COBALT, 4, 4, SpinState.UNSPECIFIED, null, 0.54);
        addRadius(Element2.COBALT, 4, 6, SpinState.HIGH_SPIN, null, 0.67);
        // Chromium charge 2 opens with a low- and high-spin pair at coordination 6. From charge 3
        // up to charge 6, all chromium entries are UNSPECIFIED.
        addRadius(Element2.CHROMIUM, 2, 6, SpinState.LOW_SPIN, null, 0.87);
        addRadius(Element2.CHROMIUM, 2, 6, SpinState.HIGH_SPIN, null, 0.94);
        addRadius(Element2.CHROMIUM, 3, 6, SpinState.UNSPECIFIED, null, 0.755);
        addRadius(Element2.CHROMIUM, 4, 4, SpinState.UNSPECIFIED, null, 0.55);
        addRadius(Element2.CHROMIUM, 4, 6, SpinState.UNSPECIFIED, null, 0.69);
        addRadius(Element2.CHROMIUM, 5, 4, SpinState.UNSPECIFIED, null, 0.485);
        addRadius(Element2.CHROMIUM, 5, 6, SpinState.UNSPECIFIED, null, 0.63);
        addRadius(Element2.CHROMIUM, 5, 8, SpinState.UNSPECIFIED, null, 0.71);
        addRadius(Element2.CHROMIUM, 6, 4, SpinState.UNSPECIFIED, null, 0.40);
        addRadius(Element2.CHROMIUM, 6, 6, SpinState.UNSPECIFIED, null, 0.58);
        // Cesium charge 1 has six entries from coordination 6 to 12 with 7 left out. The largest,
        // 2.02 Å at coordination 12, is the largest radius in the table.
        addRadius(Element2.CESIUM, 1, 6, SpinState.UNSPECIFIED, null, 1.81);
        addRadius(Element2.CESIUM, 1, 8, SpinState.UNSPECIFIED, null, 1.88);
        addRadius(Element2.CESIUM, 1, 9, SpinState.UNSPECIFIED, null, 1.92);
        addRadius(Element2.CESIUM, 1, 10, SpinState.UNSPECIFIED, null, 1.95);
        addRadius(Element2.CESIUM, 1, 11, SpinState.UNSPECIFIED, null, 1.99);
        addRadius(Element2.CESIUM, 1, 12, SpinState.UNSPECIFIED, null, 2.02);
        // Copper covers charges 1, 2 and 3. Only the charge-3 entry names a spin state.
        addRadius(Element2.COPPER, 1, 2, SpinState.UNSPECIFIED, null, 0.60);
        addRadius(Element2.COPPER, 1, 4, SpinState.UNSPECIFIED, null, 0.74);
        addRadius(Element2.COPPER, 1, 6, SpinState.UNSPECIFIED, null, 0.91);
        addRadius(Element2.COPPER, 2, 4, SpinState.UNSPECIFIED, null, 0.71);
        // This repeats the previous call exactly: copper charge 2, coordination 4, UNSPECIFIED,
        // 0.71. addRadius has no equality check, so the charge-2 list gets two identical entries
        // side by side.
        addRadius(Element2.COPPER, 2, 4, SpinState.UNSPECIFIED, null, 0.71);
        addRadius(Element2.COPPER, 2, 5, SpinState.UNSPECIFIED, null, 0.79);
        addRadius(Element2.COPPER, 2, 6, SpinState.UNSPECIFIED, null, 0.87);
        // Copper charge 3 is stored as LOW_SPIN, not UNSPECIFIED, at coordination 6 with 0.68. It
        // is the only copper entry with a named spin.
        addRadius(Element2.COPPER, 3, 6, SpinState.LOW_SPIN, null, 0.68);
        // Dysprosium receives charge-2 entries for coordination 6 to 8, then charge-3 entries for
        // coordination 6 to 9. That is two groups with three and four entries.
        addRadius(Element2.DYSPROSIUM, 2, 6, SpinState.UNSPECIFIED, null, 1.21);
        addRadius(Element2.DYSPROSIUM, 2, 7, SpinState.UNSPECIFIED, null, 1.27);
        addRadius(Element2.DYSPROSIUM, 2, 8, SpinState.UNSPECIFIED, null, 1.33);
        addRadius(Element2.DYSPROSIUM, 3, 6, SpinState.UNSPECIFIED, null, 1.052);
        addRadius(Element2.DYSPROSIUM, 3, 7, SpinState.UNSPECIFIED, null, 1.11);
        addRadius(Element2.DYSPROSIUM, 3, 8, SpinState.UNSPECIFIED, null, 1.167);
        addRadius(Element2.DYSPROSIUM, 3, 9, SpinState.UNSPECIFIED, null, 1.223);
        // Erbium only gets charge 3, at coordination 6 to 9. 1.030 is the same double as 1.03.
        addRadius(Element2.ERBIUM, 3, 6, SpinState.UNSPECIFIED, null, 1.030);
        addRadius(Element2.ERBIUM, 3, 7, SpinState.UNSPECIFIED, null, 1.085);
        addRadius(Element2.ERBIUM, 3, 8, SpinState.UNSPECIFIED, null, 1.144);
        addRadius(Element2.ERBIUM, 3, 9, SpinState.UNSPECIFIED, null, 1.202);
        // Europium fills charge 2 at coordination 6 to 10 and charge 3 at coordination 6 to 9. At
        // each shared coordination number the charge-2 radius is the larger one, for example 1.31
        // against 1.087 at coordination 6.
        addRadius(Element2.EUROPIUM, 2, 6, SpinState.UNSPECIFIED, null, 1.31);
        addRadius(Element2.EUROPIUM, 2, 7, SpinState.UNSPECIFIED, null, 1.34);
        addRadius(Element2.EUROPIUM, 2, 8, SpinState.UNSPECIFIED, null, 1.39);
        addRadius(Element2.EUROPIUM, 2, 9, SpinState.UNSPECIFIED, null, 1.44);
        addRadius(Element2.EUROPIUM, 2, 10, SpinState.UNSPECIFIED, null, 1.49);
        addRadius(Element2.EUROPIUM, 3, 6, SpinState.UNSPECIFIED, null, 1.087);
        addRadius(Element2.EUROPIUM, 3, 7, SpinState.UNSPECIFIED, null, 1.15);
        addRadius(Element2.EUROPIUM, 3, 8, SpinState.UNSPECIFIED, null, 1.206);
        addRadius(Element2.EUROPIUM, 3, 9, SpinState.UNSPECIFIED, null, 1.26);
        // Fluorine charge -1 gets four entries at coordination 2, 3, 4 and 6. The next call puts
        // fluorine at charge 7, which needs its own positive-keyed group.
        addRadius(Element2.FLUORINE, -1, 2, SpinState.UNSPECIFIED, null, 1.145);
        addRadius(Element2.FLUORINE, -1, 3, SpinState.UNSPECIFIED, null, 1.16);
        addRadius(Element2.FLUORINE, -1, 4, SpinState.UNSPECIFIED, null, 1.17);
        addRadius(Element2.FLUORINE, -1, 6, SpinState.UNSPECIFIED, null, 1.19);
        addRadius(Element2.FLUORINE, 7, 6, SpinState.UNSPECIFIED, null, 0.22);
        // Iron charge 2 starts with two HIGH_SPIN entries at coordination 4, 0.77 and 0.78. Both
        // are appended, because addRadius never compares with what is already in the list.
        addRadius(Element2.IRON, 2, 4, SpinState.HIGH_SPIN, null, 0.77);
        addRadius(Element2.IRON, 2, 4, SpinState.HIGH_SPIN, null, 0.78);
        // Iron charge 2 at coordination 6 has a LOW_SPIN 0.75 and HIGH_SPIN 0.92 pair. Iron charge
        // 3 below has the same pattern with 0.69 and 0.785.
        addRadius(Element2.IRON, 2, 6, SpinState.LOW_SPIN, null, 0.75);
        addRadius(Element2.IRON, 2, 6, SpinState.HIGH_SPIN, null, 0.92);
        addRadius(Element2.IRON, 2, 8, SpinState.HIGH_SPIN, null, 1.06);
        addRadius(Element2.IRON, 3, 4, SpinState.HIGH_SPIN, null, 0.63);
        addRadius(Element2.IRON, 3, 5, SpinState.UNSPECIFIED, null, 0.72);
        addRadius(Element2.IRON, 3, 6, SpinState.LOW_SPIN, null, 0.69);
        addRadius(Element2.IRON, 3, 6, SpinState.HIGH_SPIN, null, 0.785);
        addRadius(Element2.IRON, 3, 8, SpinState.HIGH_SPIN, null, 0.92);
        addRadius(Element2.IRON, 4, 6, SpinState.UNSPECIFIED, null, 0.725);
        // Iron's highest charge here is 6, with one entry at coordination 4. An iron group keyed 6
        // must exist for it to be stored.
        addRadius(Element2.IRON, 6, 4, SpinState.UNSPECIFIED, null, 0.39);
        // Francium gets a single charge-1 entry at coordination 6, 1.94 Å.
        addRadius(Element2.FRANCIUM, 1, 6, SpinState.UNSPECIFIED, null, 1.94);
        addRadius(Element2.GALLIUM, 3, 4, SpinState.UNSPECIFIED, null, 0.61);
        addRadius(Element2.GALLIUM, 3, 5, SpinState.UNSPECIFIED, null, 0.69);
        addRadius(Element2.GALLIUM, 3, 6, SpinState.UNSPECIFIED, null, 0.76);
        addRadius(Element2.GADOLINIUM, 3, 6, SpinState.UNSPECIFIED, null, 1.078);
        addRadius(Element2.GADOLINIUM, 3, 7, SpinState.UNSPECIFIED, null, 1.14);
        addRadius(Element2.GADOLINIUM, 3, 8, SpinState.UNSPECIFIED, null, 1.193);
        addRadius(Element2.GADOLINIUM, 3, 9, SpinState.UNSPECIFIED, null, 1.247);
        // Germanium uses charges 2 and 4. Germanium charge 2 gets one radius, and charge 4 gets
        // two.
        addRadius(Element2.GERMANIUM, 2, 6, SpinState.UNSPECIFIED, null, 0.87);
        addRadius(Element2.GERMANIUM, 4, 4, SpinState.UNSPECIFIED, null, 0.53);
        addRadius(Element2.GERMANIUM, 4, 6, SpinState.UNSPECIFIED, null, 0.67);
        // Hydrogen charge 1 is given negative radii, -0.24 at coordination 1 and -0.04 at
        // coordination 2. addRadius has no sign check, so these become negative angstrom Measures
        // unchanged.
        addRadius(Element2.HYDROGEN, 1, 1, SpinState.UNSPECIFIED, null, -0.24);
        addRadius(Element2.HYDROGEN, 1, 2, SpinState.UNSPECIFIED, null, -0.04);
        // Hafnium charge 4 covers coordination 4, 6, 7 and 8, so there are four entries in one
        // group.
        addRadius(Element2.HAFNIUM, 4, 4, SpinState.UNSPECIFIED, null, 0.72);
        addRadius(Element2.HAFNIUM, 4, 6, SpinState.UNSPECIFIED, null, 0.85);
        addRadius(Element2.HAFNIUM, 4, 7, SpinState.UNSPECIFIED, null, 0.90);
        addRadius(Element2.HAFNIUM, 4, 8, SpinState.UNSPECIFIED, null, 0.97);
        // Mercury charge 1 uses coordination 3 and 6, and charge 2 starts at coordination 2. The
        // two charges fill separate groups.
        addRadius(Element2.MERCURY, 1, 3, SpinState.UNSPECIFIED, null, 1.11);
        addRadius(Element2.MERCURY, 1, 6, SpinState.UNSPECIFIED, null, 1.33);
        addRadius(Element2.MERCURY, 2, 2, SpinState.UNSPECIFIED, null, 0.83);
        addRadius(Element2.MERCURY, 2, 4, SpinState.UNSPECIFIED, null, 1.10);
        addRadius(Element2.MERCURY, 2, 6, SpinState.UNSPECIFIED, null, 1.16);
        addRadius(Element2.MERCURY, 2, 8, SpinState.UNSPECIFIED, null, 1.28);
        // Holmium charge 3 skips coordination 7, so its entries are for 6, 8, 9 and 10.
        addRadius(Element2.HOLMIUM, 3, 6, SpinState.UNSPECIFIED, null, 1.041);
        addRadius(Element2.HOLMIUM, 3, 8, SpinState.UNSPECIFIED, null, 1.155);
        addRadius(Element2.HOLMIUM, 3, 9, SpinState.UNSPECIFIED, null, 1.212);
        addRadius(Element2.HOLMIUM, 3, 10, SpinState.UNSPECIFIED, null, 1.26);
        // Iodine follows the halide pattern: one -1 entry, then charge 5 and charge 7 entries in
        // their own groups.
        addRadius(Element2.IODINE, -1, 6, SpinState.UNSPECIFIED, null, 2.06);
        addRadius(Element2.IODINE, 5, 3, SpinState.UNSPECIFIED, null, 0.58);
        addRadius(Element2.IODINE, 5, 6, SpinState.UNSPECIFIED, null, 1.09);
        addRadius(Element2.IODINE, 7, 4, SpinState.UNSPECIFIED, null, 0.56);
        addRadius(Element2.IODINE, 7, 6, SpinState.UNSPECIFIED, null, 0.67);
        // Indium charge 3 gets coordination 4, 6 and 8, skipping 5 and 7.
        addRadius(Element2.INDIUM, 3, 4, SpinState.UNSPECIFIED, null, 0.76);
        addRadius(Element2.INDIUM, 3, 6, SpinState.UNSPECIFIED, null, 0.94);
        addRadius(Element2.INDIUM, 3, 8, SpinState.UNSPECIFIED, null, 1.06);
        // Iridium gets one coordination-6 entry for each of charges 3, 4 and 5. The radius falls
        // as the charge rises: 0.82, 0.765, 0.71.
        addRadius(Element2.IRIDIUM, 3, 6, SpinState.UNSPECIFIED, null, 0.82);
        addRadius(Element2.IRIDIUM, 4, 6, SpinState.UNSPECIFIED, null, 0.765);
        addRadius(Element2.IRIDIUM, 5, 6, SpinState.UNSPECIFIED, null, 0.71);
        // Potassium charge 1 spans coordination 4 to 12 without 5 and 11, which is seven entries
        // in total.
        addRadius(Element2.POTASSIUM, 1, 4, SpinState.UNSPECIFIED, null, 1.51);
        addRadius(Element2.POTASSIUM, 1, 6, SpinState.UNSPECIFIED, null, 1.52);
        addRadius(Element2.POTASSIUM, 1, 7, SpinState.UNSPECIFIED, null, 1.60);
        addRadius(Element2.POTASSIUM, 1, 8, SpinState.UNSPECIFIED, null, 1.65);
        addRadius(Element2.POTASSIUM, 1, 9, SpinState.UNSPECIFIED, null, 1.69);
        addRadius(Element2.POTASSIUM, 1, 10, SpinState.UNSPECIFIED, null, 1.73);
        addRadius(Element2.POTASSIUM, 1, 12, SpinState.UNSPECIFIED, null, 1.78);
        // Lanthanum charge 3 goes from 1.172 at coordination 6 to 1.50 at coordination 12.
        addRadius(Element2.LANTHANUM, 3, 6, SpinState.UNSPECIFIED, null, 1.172);
        addRadius(Element2.LANTHANUM, 3, 7, SpinState.UNSPECIFIED, null, 1.24);
        addRadius(Element2.LANTHANUM, 3, 8, SpinState.UNSPECIFIED, null, 1.30);
        addRadius(Element2.LANTHANUM, 3, 9, SpinState.UNSPECIFIED, null, 1.356);
        addRadius(Element2.LANTHANUM, 3, 10, SpinState.UNSPECIFIED, null, 1.41);
        addRadius(Element2.LANTHANUM, 3, 12, SpinState.UNSPECIFIED, null, 1.50);
        // Lithium charge 1 gets three entries at coordination 4, 6 and 8.
        addRadius(Element2.LITHIUM, 1, 4, SpinState.UNSPECIFIED, null, 0.73);
        addRadius(Element2.LITHIUM, 1, 6, SpinState.UNSPECIFIED, null, 0.90);
        addRadius(Element2.LITHIUM, 1, 8, SpinState.UNSPECIFIED, null, 1.06);
        // Lutetium charge 3 uses coordination 6, 8 and 9, stored as given to three decimals.
        addRadius(Element2.LUTETIUM, 3, 6, SpinState.UNSPECIFIED, null, 1.001);
        addRadius(Element2.LUTETIUM, 3, 8, SpinState.UNSPECIFIED, null, 1.117);
        addRadius(Element2.LUTETIUM, 3, 9, SpinState.UNSPECIFIED, null, 1.172);
        // Magnesium charge 2 gets coordination 4, 5, 6 and 8.
        addRadius(Element2.MAGNESIUM, 2, 4, SpinState.UNSPECIFIED, null, 0.71);
        addRadius(Element2.MAGNESIUM, 2, 5, SpinState.UNSPECIFIED, null, 0.80);
        addRadius(Element2.MAGNESIUM, 2, 6, SpinState.UNSPECIFIED, null, 0.86);
        addRadius(Element2.MAGNESIUM, 2, 8, SpinState.UNSPECIFIED, null, 1.03);
        // Manganese charge 2 mixes spin states. HIGH_SPIN appears at coordination 4, 5, 6 and 7,
        // there is a LOW_SPIN entry at 6, and coordination 8 is UNSPECIFIED. All six go to the
        // single charge-2 group.
        addRadius(Element2.MANGANESE, 2, 4, SpinState.HIGH_SPIN, null, 0.80);
        addRadius(Element2.MANGANESE, 2, 5, SpinState.HIGH_SPIN, null, 0.89);
        addRadius(Element2.MANGANESE, 2, 6, SpinState.LOW_SPIN, null, 0.81);
        addRadius(Element2.MANGANESE, 2, 6, SpinState.HIGH_SPIN, null, 0.97);
        addRadius(Element2.MANGANESE, 2, 7, SpinState.HIGH_SPIN, null, 1.04);
        addRadius(Element2.MANGANESE, 2, 8, SpinState.UNSPECIFIED, null, 1.10);
        // Manganese charge 3 at coordination 5, UNSPECIFIED, and at coordination 6, LOW_SPIN, both
        // carry 0.72. They stay separate entries because their coordination and spin fields
        // differ.
        addRadius(Element2.MANGANESE, 3, 5, SpinState.UNSPECIFIED, null, 0.72);
        addRadius(Element2.MANGANESE, 3, 6, SpinState.LOW_SPIN, null, 0.72);
        addRadius(Element2.MANGANESE, 3, 6, SpinState.HIGH_SPIN, null, 0.785);
        // Manganese charges 4 to 7 follow. Charge 7 gets entries at coordination 4 and 6, so
        // manganese needs groups keyed 2 through 7 for nothing to be reported.
        addRadius(Element2.MANGANESE, 4, 4, SpinState.UNSPECIFIED, null, 0.53);
        addRadius(Element2.MANGANESE, 4, 6, SpinState.UNSPECIFIED, null, 0.67);
        addRadius(Element2.MANGANESE, 5, 4, SpinState.UNSPECIFIED, null, 0.47);
        addRadius(Element2.MANGANESE, 6, 4, SpinState.UNSPECIFIED, null, 0.395);
        addRadius(Element2.MANGANESE, 7, 4, SpinState.UNSPECIFIED, null, 0.39);
        addRadius(Element2.MANGANESE, 7, 6, SpinState.UNSPECIFIED, null, 0.60);
        // Molybdenum reaches charge 6 with four entries at coordination 4 to 7.
        addRadius(Element2.MOLYBDENUM, 3, 6, SpinState.UNSPECIFIED, null, 0.83);
        addRadius(Element2.MOLYBDENUM, 4, 6, SpinState.UNSPECIFIED, null, 0.79);
        addRadius(Element2.MOLYBDENUM, 5, 4, SpinState.UNSPECIFIED, null, 0.60);
        addRadius(Element2.MOLYBDENUM, 5, 6, SpinState.UNSPECIFIED, null, 0.75);
        addRadius(Element2.MOLYBDENUM, 6, 4, SpinState.UNSPECIFIED, null, 0.55);
        addRadius(Element2.MOLYBDENUM, 6, 5, SpinState.UNSPECIFIED, null, 0.64);
        addRadius(Element2.MOLYBDENUM, 6, 6, SpinState.UNSPECIFIED, null, 0.73);
        addRadius(Element2.MOLYBDENUM, 6, 7, SpinState.UNSPECIFIED, null, 0.87);
        // Nitrogen charge -3 is the most negative charge in the table. It needs a nitrogen group
        // keyed -3, and the value 1.32 goes to coordination 4.
        addRadius(Element2.NITROGEN, -3, 4, SpinState.UNSPECIFIED, null, 1.32);
        addRadius(Element2.NITROGEN, 3, 6, SpinState.UNSPECIFIED, null, 0.30);
        // Nitrogen charge 5 at coordination 3 stores 0.044 Å, the smallest positive radius in the
        // table.
        addRadius(Element2.NITROGEN, 5, 3, SpinState.UNSPECIFIED, null, 0.044);
        addRadius(Element2.NITROGEN, 5, 4, SpinState.UNSPECIFIED, null, 0.27);
        // Sodium charge 1 gets seven entries, coordination 4 to 9 and then 12.
        addRadius(Element2.SODIUM, 1, 4, SpinState.UNSPECIFIED, null, 1.13);
        addRadius(Element2.SODIUM, 1, 5, SpinState.UNSPECIFIED, null, 1.14);
        addRadius(Element2.SODIUM, 1, 6, SpinState.UNSPECIFIED, null, 1.16);
        addRadius(Element2.SODIUM, 1, 7, SpinState.UNSPECIFIED, null, 1.26);
        addRadius(Element2.SODIUM, 1, 8, SpinState.UNSPECIFIED, null, 1.32);
        addRadius(Element2.SODIUM, 1, 9, SpinState.UNSPECIFIED, null, 1.38);
        addRadius(Element2.SODIUM, 1, 12, SpinState.UNSPECIFIED, null, 1.53);
        // Niobium spans charges 3, 4 and 5. Charge 5 covers coordination 4 and 6 to 8.
        addRadius(Element2.NIOBIUM, 3, 6, SpinState.UNSPECIFIED, null, 0.86);
        addRadius(Element2.NIOBIUM, 4, 6, SpinState.UNSPECIFIED, null, 0.82);
        addRadius(Element2.NIOBIUM, 4, 8, SpinState.UNSPECIFIED, null, 0.93);
        addRadius(Element2.NIOBIUM, 5, 4, SpinState.UNSPECIFIED, null, 0.62);
        addRadius(Element2.NIOBIUM, 5, 6, SpinState.UNSPECIFIED, null, 0.78);
        addRadius(Element2.NIOBIUM, 5, 7, SpinState.UNSPECIFIED, null, 0.83);
        addRadius(Element2.NIOBIUM, 5, 8, SpinState.UNSPECIFIED, null, 0.88);
        // Neodymium charge 2 starts at coordination 8, and charge 3 runs from 6 to 12 with gaps.
        addRadius(Element2.NEODYMIUM, 2, 8, SpinState.UNSPECIFIED, null, 1.43);
        addRadius(Element2.NEODYMIUM, 2, 9, SpinState.UNSPECIFIED, null, 1.49);
        addRadius(Element2.NEODYMIUM, 3, 6, SpinState.UNSPECIFIED, null, 1.123);
        addRadius(Element2.NEODYMIUM, 3, 8, SpinState.UNSPECIFIED, null, 1.249);
        addRadius(Element2.NEODYMIUM, 3, 9, SpinState.UNSPECIFIED, null, 1.303);
        addRadius(Element2.NEODYMIUM, 3, 12, SpinState.UNSPECIFIED, null, 1.41);
        // Nickel charge 2 at coordination 4, UNSPECIFIED, is given twice, 0.69 and then 0.63. Both
        // are appended in that order under the same charge.
        addRadius(Element2.NICKEL, 2, 4, SpinState.UNSPECIFIED, null, 0.69);
        addRadius(Element2.NICKEL, 2, 4, SpinState.UNSPECIFIED, null, 0.63);
        addRadius(Element2.NICKEL, 2, 5, SpinState.UNSPECIFIED, null, 0.77);
        addRadius(Element2.NICKEL, 2, 6, SpinState.UNSPECIFIED, null, 0.83);
        // Nickel charge 3 at coordination 6 has a LOW_SPIN 0.70 and HIGH_SPIN 0.74 pair. Charge 4
        // has only a LOW_SPIN entry.
        addRadius(Element2.NICKEL, 3, 6, SpinState.LOW_SPIN, null, 0.70);
        addRadius(Element2.NICKEL, 3, 6, SpinState.HIGH_SPIN, null, 0.74);
        addRadius(Element2.NICKEL, 4, 6, SpinState.LOW_SPIN, null, 0.62);
        // Nobelium gets a single charge-2 entry at coordination 6.
        addRadius(Element2.NOBELIUM, 2, 6, SpinState.UNSPECIFIED, null, 1.24);
        // Neptunium runs from charge 2 to 7, and every charge has coordination 6, so six groups
        // each get a coordination-6 radius.
        addRadius(Element2.NEPTUNIUM, 2, 6, SpinState.UNSPECIFIED, null, 1.24);
        addRadius(Element2.NEPTUNIUM, 3, 6, SpinState.UNSPECIFIED, null, 1.15);
        addRadius(Element2.NEPTUNIUM, 4, 6, SpinState.UNSPECIFIED, null, 1.01);
        addRadius(Element2.NEPTUNIUM, 4, 8, SpinState.UNSPECIFIED, null, 1.12);
        addRadius(Element2.NEPTUNIUM, 5, 6, SpinState.UNSPECIFIED, null, 0.89);
        addRadius(Element2.NEPTUNIUM, 6, 6, SpinState.UNSPECIFIED, null, 0.86);
        addRadius(Element2.NEPTUNIUM, 7, 6, SpinState.UNSPECIFIED, null, 0.85);
        // Oxygen uses two negative charges. The -2 calls go to coordination 2, 3, 4, 6 and 8, and
        // the -1 calls to 2, 3, 4 and 6. Each set goes to its own group, selected by the exact
        // key.
        addRadius(Element2.OXYGEN, -2, 2, SpinState.UNSPECIFIED, null, 1.21);
        addRadius(Element2.OXYGEN, -2, 3, SpinState.UNSPECIFIED, null, 1.22);
        addRadius(Element2.OXYGEN, -2, 4, SpinState.UNSPECIFIED, null, 1.24);
        addRadius(Element2.OXYGEN, -2, 6, SpinState.UNSPECIFIED, null, 1.26);
        addRadius(Element2.OXYGEN, -2, 8, SpinState.UNSPECIFIED, null, 1.28);
        addRadius(Element2.OXYGEN, -1, 2, SpinState.UNSPECIFIED, null, 1.18);
        addRadius(Element2.OXYGEN, -1, 3, SpinState.UNSPECIFIED, null, 1.20);
        addRadius(Element2.OXYGEN, -1, 4, SpinState.UNSPECIFIED, null, 1.21);
        addRadius(Element2.OXYGEN, -1, 6, SpinState.UNSPECIFIED, null, 1.23);
        // Osmium goes up to charge 8, with one entry at coordination 4. The preceding charges 4 to
        // 7 each have their own group.
        addRadius(Element2.OSMIUM, 4, 6, SpinState.UNSPECIFIED, null, 0.77);
        addRadius(Element2.OSMIUM, 5, 6, SpinState.UNSPECIFIED, null, 0.715);
        addRadius(Element2.OSMIUM, 6, 5, SpinState.UNSPECIFIED, null, 0.63);
        addRadius(Element2.OSMIUM, 6, 6, SpinState.UNSPECIFIED, null, 0.685);
        addRadius(Element2.OSMIUM, 7, 6, SpinState.UNSPECIFIED, null, 0.665);
        addRadius(Element2.OSMIUM, 8, 4, SpinState.UNSPECIFIED, null, 0.53);
        // Phosphorus charge 3 has one entry, and charge 5 has three, at coordination 4, 5 and 6.
        addRadius(Element2.PHOSPHORUS, 3, 6, SpinState.UNSPECIFIED, null, 0.58);
        addRadius(Element2.PHOSPHORUS, 5, 4, SpinState.UNSPECIFIED, null, 0.31);
        addRadius(Element2.PHOSPHORUS, 5, 5, SpinState.UNSPECIFIED, null, 0.43);
        addRadius(Element2.PHOSPHORUS, 5, 6, SpinState.UNSPECIFIED, null, 0.52);
        // Protactinium charge 5 gets coordination 6, 8 and 9. Charges 3 and 4 fill separate groups
        // first.
        addRadius(Element2.PROTACTINIUM, 3, 6, SpinState.UNSPECIFIED, null, 1.18);
        addRadius(Element2.PROTACTINIUM, 4, 6, SpinState.UNSPECIFIED, null, 1.04);
        addRadius(Element2.PROTACTINIUM, 4, 8, SpinState.UNSPECIFIED, null, 1.15);
        addRadius(Element2.PROTACTINIUM, 5, 6, SpinState.UNSPECIFIED, null, 0.92);
        addRadius(Element2.PROTACTINIUM, 5, 8, SpinState.UNSPECIFIED, null, 1.05);
        addRadius(Element2.PROTACTINIUM, 5, 9, SpinState.UNSPECIFIED, null, 1.09);
        // Lead charge 2 is the longest run in the table, eight entries from coordination 4 to 12
        // without 5. Charge 4 then adds four more to another group.
        addRadius(Element2.LEAD, 2, 4, SpinState.UNSPECIFIED, null, 1.12);
        addRadius(Element2.LEAD, 2, 6, SpinState.UNSPECIFIED, null, 1.33);
        addRadius(Element2.LEAD, 2, 7, SpinState.UNSPECIFIED, null, 1.37);
        addRadius(Element2.LEAD, 2, 8, SpinState.UNSPECIFIED, null, 1.43);
        addRadius(Element2.LEAD, 2, 9, SpinState.UNSPECIFIED, null, 1.49);
        addRadius(Element2.LEAD, 2, 10, SpinState.UNSPECIFIED, null, 1.54);
        addRadius(Element2.LEAD, 2, 11, SpinState.UNSPECIFIED, null, 1.59);
        addRadius(Element2.LEAD, 2, 12, SpinState.UNSPECIFIED, null, 1.63);
        addRadius(Element2.LEAD, 4, 4, SpinState.UNSPECIFIED, null, 0.79);
        addRadius(Element2.LEAD, 4, 5, SpinState.UNSPECIFIED, null, 0.87);
        addRadius(Element2.LEAD, 4, 6, SpinState.UNSPECIFIED, null, 0.915);
        addRadius(Element2.LEAD, 4, 8, SpinState.UNSPECIFIED, null, 1.08);
        // Palladium charge 1 at coordination 2 opens entries for charges 1 to 4.
        addRadius(Element2.PALLADIUM, 1, 2, SpinState.UNSPECIFIED, null, 0.73);
        addRadius(Element2.PALLADIUM, 2, 4, SpinState.UNSPECIFIED, null, 0.78);
        addRadius(Element2.PALLADIUM, 2, 6, SpinState.UNSPECIFIED, null, 1.00);
        addRadius(Element2.PALLADIUM, 3, 6, SpinState.UNSPECIFIED, null, 0.90);
        addRadius(Element2.PALLADIUM, 4, 6, SpinState.UNSPECIFIED, null, 0.755);
        // Promethium charge 3 gets coordination 6, 8 and 9.
        addRadius(Element2.PROMETHIUM, 3, 6, SpinState.UNSPECIFIED, null, 1.11);
        addRadius(Element2.PROMETHIUM, 3, 8, SpinState.UNSPECIFIED, null, 1.233);
        addRadius(Element2.PROMETHIUM, 3, 9, SpinState.UNSPECIFIED, null, 1.284);
        // Polonium uses charges 4 and 6. Charge 5 gets no entry from this table.
        addRadius(Element2.POLONIUM, 4, 6, SpinState.UNSPECIFIED, null, 1.08);
        addRadius(Element2.POLONIUM, 4, 8, SpinState.UNSPECIFIED, null, 1.22);
        addRadius(Element2.POLONIUM, 6, 6, SpinState.UNSPECIFIED, null, 0.81);
        // Praseodymium charge 3 uses coordination 6, 8 and 9, and charge 4 uses 6 and 8.
        addRadius(Element2.PRASEODYMIUM, 3, 6, SpinState.UNSPECIFIED, null, 1.13);
        addRadius(Element2.PRASEODYMIUM, 3, 8, SpinState.UNSPECIFIED, null, 1.266);
        addRadius(Element2.PRASEODYMIUM, 3, 9, SpinState.UNSPECIFIED, null, 1.319);
        addRadius(Element2.PRASEODYMIUM, 4, 6, SpinState.UNSPECIFIED, null, 0.99);
        addRadius(Element2.PRASEODYMIUM, 4, 8, SpinState.UNSPECIFIED, null, 1.10);
        // Platinum covers charges 2, 4 and 5. Charge 3 is not requested.
        addRadius(Element2.PLATINUM, 2, 4, SpinState.UNSPECIFIED, null, 0.74);
        addRadius(Element2.PLATINUM, 2, 6, SpinState.UNSPECIFIED, null, 0.94);
        addRadius(Element2.PLATINUM, 4, 6, SpinState.UNSPECIFIED, null, 0.765);
        addRadius(Element2.PLATINUM, 5, 6, SpinState.UNSPECIFIED, null, 0.71);
        // Plutonium charges 3 to 6 each get a coordination-6 value. Charge 4 also gets
        // coordination 8.
        addRadius(Element2.PLUTONIUM, 3, 6, SpinState.UNSPECIFIED, null, 1.14);
        addRadius(Element2.PLUTONIUM, 4, 6, SpinState.UNSPECIFIED, null, 1.00);
        addRadius(Element2.PLUTONIUM, 4, 8, SpinState.UNSPECIFIED, null, 1.10);
        addRadius(Element2.PLUTONIUM, 5, 6, SpinState.UNSPECIFIED, null, 0.88);
        addRadius(Element2.PLUTONIUM, 6, 6, SpinState.UNSPECIFIED, null, 0.85);
        // Radium charge 2 gets coordination 8 and 12 only.
        addRadius(Element2.RADIUM, 2, 8, SpinState.UNSPECIFIED, null, 1.62);
        addRadius(Element2.RADIUM, 2, 12, SpinState.UNSPECIFIED, null, 1.84);
        // Rubidium charge 1 ends at coordination 14, the highest coordination number passed
        // anywhere in this table. addRadius stores it like any other int.
        addRadius(Element2.RUBIDIUM, 1, 6, SpinState.UNSPECIFIED, null, 1.66);
        addRadius(Element2.RUBIDIUM, 1, 7, SpinState.UNSPECIFIED, null, 1.70);
        addRadius(Element2.RUBIDIUM, 1, 8, SpinState.UNSPECIFIED, null, 1.75);
        addRadius(Element2.RUBIDIUM, 1, 9, SpinState.UNSPECIFIED, null, 1.77);
        addRadius(Element2.RUBIDIUM, 1, 10, SpinState.UNSPECIFIED, null, 1.80);
        addRadius(Element2.RUBIDIUM, 1, 11, SpinState.UNSPECIFIED, null, 1.83);
        addRadius(Element2.RUBIDIUM, 1, 12, SpinState.UNSPECIFIED, null, 1.86);
        addRadius(Element2.RUBIDIUM, 1, 14, SpinState.UNSPECIFIED, null, 1.97);
        // Rhenium charges 4 to 7 follow. Charge 7 has both coordination 4 and 6.
        addRadius(Element2.RHENIUM, 4, 6, SpinState.UNSPECIFIED, null, 0.77);
        addRadius(Element2.RHENIUM, 5, 6, SpinState.UNSPECIFIED, null, 0.72);
        addRadius(Element2.RHENIUM, 6, 6, SpinState.UNSPECIFIED, null, 0.69);
        addRadius(Element2.RHENIUM, 7, 4, SpinState.UNSPECIFIED, null, 0.52);
        addRadius(Element2.RHENIUM, 7, 6, SpinState.UNSPECIFIED, null, 0.67);
        // Rhodium gets one coordination-6 entry for each of charges 3, 4 and 5.
        addRadius(Element2.RHODIUM, 3, 6, SpinState.UNSPECIFIED, null, 0.805);
        addRadius(Element2.RHODIUM, 4, 6, SpinState.UNSPECIFIED, null, 0.74);
        addRadius(Element2.RHODIUM, 5, 6, SpinState.UNSPECIFIED, null, 0.69);
        // Ruthenium skips charge 6: after charges 3 to 5 come charge 7 and charge 8, both at
        // coordination 4.
        addRadius(Element2.RUTHENIUM, 3, 6, SpinState.UNSPECIFIED, null, 0.82);
        addRadius(Element2.RUTHENIUM, 4, 6, SpinState.UNSPECIFIED, null, 0.76);
        addRadius(Element2.RUTHENIUM, 5, 6, SpinState.UNSPECIFIED, null, 0.705);
        addRadius(Element2.RUTHENIUM, 7, 4, SpinState.UNSPECIFIED, null, 0.52);
        addRadius(Element2.RUTHENIUM, 8, 4, SpinState.UNSPECIFIED, null, 0.50);
        // Sulfur charge -2 at coordination 6 needs a negative-keyed group, and charges 4 and 6
        // then go to positive ones.
        addRadius(Element2.SULFUR, -2, 6, SpinState.UNSPECIFIED, null, 1.70);
        addRadius(Element2.SULFUR, 4, 6, SpinState.UNSPECIFIED, null, 0.51);
        addRadius(Element2.SULFUR, 6, 4, SpinState.UNSPECIFIED, null, 0.26);
        addRadius(Element2.SULFUR, 6, 6, SpinState.UNSPECIFIED, null, 0.43);
        // Antimony charge 3 stores 0.90 at both coordination 4 and coordination 6, with 0.94 at 5
        // in between. Equal radii do not merge, because each call appends its own entry.
        addRadius(Element2.ANTIMONY, 3, 4, SpinState.UNSPECIFIED, null, 0.90);
        addRadius(Element2.ANTIMONY, 3, 5, SpinState.UNSPECIFIED, null, 0.94);
        addRadius(Element2.ANTIMONY, 3, 6, SpinState.UNSPECIFIED, null, 0.90);
        addRadius(Element2.ANTIMONY, 5, 6, SpinState.UNSPECIFIED, null, 0.74);
        // Scandium charge 3 gets coordination 6 and 8.
        addRadius(Element2.SCANDIUM, 3, 6, SpinState.UNSPECIFIED, null, 0.885);
        addRadius(Element2.SCANDIUM, 3, 8, SpinState.UNSPECIFIED, null, 1.01);
        // Selenium follows sulfur's pattern: -2, then 4, then 6.
        addRadius(Element2.SELENIUM, -2, 6, SpinState.UNSPECIFIED, null, 1.84);
        addRadius(Element2.SELENIUM, 4, 6, SpinState.UNSPECIFIED, null, 0.64);
        addRadius(Element2.SELENIUM, 6, 4, SpinState.UNSPECIFIED, null, 0.42);
        addRadius(Element2.SELENIUM, 6, 6, SpinState.UNSPECIFIED, null, 0.56);
        // Silicon charge 4 has two entries, at coordination 4 and 6.
        addRadius(Element2.SILICON, 4, 4, SpinState.UNSPECIFIED, null, 0.40);
        addRadius(Element2.SILICON, 4, 6, SpinState.UNSPECIFIED, null, 0.54);
        // Samarium charge 2 starts at coordination 7, and charge 3 spans 6 to 9 plus 12.
        addRadius(Element2.SAMARIUM, 2, 7, SpinState.UNSPECIFIED, null, 1.36);
        addRadius(Element2.SAMARIUM, 2, 8, SpinState.UNSPECIFIED, null, 1.41);
        addRadius(Element2.SAMARIUM, 2, 9, SpinState.UNSPECIFIED, null, 1.46);
        addRadius(Element2.SAMARIUM, 3, 6, SpinState.UNSPECIFIED, null, 1.098);
        addRadius(Element2.SAMARIUM, 3, 7, SpinState.UNSPECIFIED, null, 1.160);
        addRadius(Element2.SAMARIUM, 3, 8, SpinState.UNSPECIFIED, null, 1.219);
        addRadius(Element2.SAMARIUM, 3, 9, SpinState.UNSPECIFIED, null, 1.272);
        addRadius(Element2.SAMARIUM, 3, 12, SpinState.UNSPECIFIED, null, 1.38);
        // Tin charge 4 gets five consecutive coordination numbers, 4 to 8.
        addRadius(Element2.TIN, 4, 4, SpinState.UNSPECIFIED, null, 0.69);
        addRadius(Element2.TIN, 4, 5, SpinState.UNSPECIFIED, null, 0.76);
        addRadius(Element2.TIN, 4, 6, SpinState.UNSPECIFIED, null, 0.83);
        addRadius(Element2.TIN, 4, 7, SpinState.UNSPECIFIED, null, 0.89);
        addRadius(Element2.TIN, 4, 8, SpinState.UNSPECIFIED, null, 0.95);
        // Strontium charge 2 skips coordination 11 and ends at 12 with 1.58.
        addRadius(Element2.STRONTIUM, 2, 6, SpinState.UNSPECIFIED, null, 1.32);
        addRadius(Element2.STRONTIUM, 2, 7, SpinState.UNSPECIFIED, null, 1.35);
        addRadius(Element2.STRONTIUM, 2, 8, SpinState.UNSPECIFIED, null, 1.40);
        addRadius(Element2.STRONTIUM, 2, 9, SpinState.UNSPECIFIED, null, 1.45);
        addRadius(Element2.STRONTIUM, 2, 10, SpinState.UNSPECIFIED, null, 1.50);
        addRadius(Element2.STRONTIUM, 2, 12, SpinState.UNSPECIFIED, null, 1.58);
        // Tantalum charges 3 and 4 get one entry each, and charge 5 gets three.
        addRadius(Element2.TANTALUM, 3, 6, SpinState.UNSPECIFIED, null, 0.86);
        addRadius(Element2.TANTALUM, 4, 6, SpinState.UNSPECIFIED, null, 0.82);
        addRadius(Element2.TANTALUM, 5, 6, SpinState.UNSPECIFIED, null, 0.78);
        addRadius(Element2.TANTALUM, 5, 7, SpinState.UNSPECIFIED, null, 0.83);
        addRadius(Element2.TANTALUM, 5, 8, SpinState.UNSPECIFIED, null, 0.88);
        // Terbium charges 3 and 4 fill two groups. 1.120 and 1.18 are stored as the doubles 1.12
        // and 1.18.
        addRadius(Element2.TERBIUM, 3, 6, SpinState.UNSPECIFIED, null, 1.063);
        addRadius(Element2.TERBIUM, 3, 7, SpinState.UNSPECIFIED, null, 1.120);
        addRadius(Element2.TERBIUM, 3, 8, SpinState.UNSPECIFIED, null, 1.18);
        addRadius(Element2.TERBIUM, 3, 9, SpinState.UNSPECIFIED, null, 1.235);
        addRadius(Element2.TERBIUM, 4, 6, SpinState.UNSPECIFIED, null, 0.90);
        addRadius(Element2.TERBIUM, 4, 8, SpinState.UNSPECIFIED, null, 1.02);
        // Technetium skips charge 6: after charges 4 and 5, two charge-7 entries are added.
        addRadius(Element2.TECHNETIUM, 4, 6, SpinState.UNSPECIFIED, null, 0.785);
        addRadius(Element2.TECHNETIUM, 5, 6, SpinState.UNSPECIFIED, null, 0.74);
        addRadius(Element2.TECHNETIUM, 7, 4, SpinState.UNSPECIFIED, null, 0.51);
        addRadius(Element2.TECHNETIUM, 7, 6, SpinState.UNSPECIFIED, null, 0.70);
        // Tellurium charge -2 has 2.07 at coordination 6. Charge 4 then gets coordination 3, 4 and
        // 6, and charge 6 gets 4 and 6.
        addRadius(Element2.TELLURIUM, -2, 6, SpinState.UNSPECIFIED, null, 2.07);
        addRadius(Element2.TELLURIUM, 4, 3, SpinState.UNSPECIFIED, null, 0.66);
        addRadius(Element2.TELLURIUM, 4, 4, SpinState.UNSPECIFIED, null, 0.80);
        addRadius(Element2.TELLURIUM, 4, 6, SpinState.UNSPECIFIED, null, 1.11);
        addRadius(Element2.TELLURIUM, 6, 4, SpinState.UNSPECIFIED, null, 0.57);
        addRadius(Element2.TELLURIUM, 6, 6, SpinState.UNSPECIFIED, null, 0.70);
        // Thorium charge 4 gets six entries, coordination 6 and 8 to 12.
        addRadius(Element2.THORIUM, 4, 6, SpinState.UNSPECIFIED, null, 1.08);
        addRadius(Element2.THORIUM, 4, 8, SpinState.UNSPECIFIED, null, 1.19);
        addRadius(Element2.THORIUM, 4, 9, SpinState.UNSPECIFIED, null, 1.23);
        addRadius(Element2.THORIUM, 4, 10, SpinState.UNSPECIFIED, null, 1.27);
        addRadius(Element2.THORIUM, 4, 11, SpinState.UNSPECIFIED, null, 1.32);
        addRadius(Element2.THORIUM, 4, 12, SpinState.UNSPECIFIED, null, 1.35);
        // Titanium charges 2 and 3 get one coordination-6 entry each, and charge 4 gets four
        // entries.
        addRadius(Element2.TITANIUM, 2, 6, SpinState.UNSPECIFIED, null, 1.00);
        addRadius(Element2.TITANIUM, 3, 6, SpinState.UNSPECIFIED, null, 0.81);
        addRadius(Element2.TITANIUM, 4, 4, SpinState.UNSPECIFIED, null, 0.56);
        addRadius(Element2.TITANIUM, 4, 5, SpinState.UNSPECIFIED, null, 0.65);
        addRadius(Element2.TITANIUM, 4, 6, SpinState.UNSPECIFIED, null, 0.745);
        addRadius(Element2.TITANIUM, 4, 8, SpinState.UNSPECIFIED, null, 0.88);
        // Thallium charges 1 and 3 each get three entries.
        addRadius(Element2.THALLIUM, 1, 6, SpinState.UNSPECIFIED, null, 1.64);
        addRadius(Element2.THALLIUM, 1, 8, SpinState.UNSPECIFIED, null, 1.73);
        addRadius(Element2.THALLIUM, 1, 12, SpinState.UNSPECIFIED, null, 1.84);
        addRadius(Element2.THALLIUM, 3, 4, SpinState.UNSPECIFIED, null, 0.89);
        addRadius(Element2.THALLIUM, 3, 6, SpinState.UNSPECIFIED, null, 1.025);
        addRadius(Element2.THALLIUM, 3, 8, SpinState.UNSPECIFIED, null, 1.12);
        // Thulium charge 2 gets coordination 6 and 7, and charge 3 gets 6, 8 and 9.
        addRadius(Element2.THULIUM, 2, 6, SpinState.UNSPECIFIED, null, 1.17);
        addRadius(Element2.THULIUM, 2, 7, SpinState.UNSPECIFIED, null, 1.23);
        addRadius(Element2.THULIUM, 3, 6, SpinState.UNSPECIFIED, null, 1.02);
        addRadius(Element2.THULIUM, 3, 8, SpinState.UNSPECIFIED, null, 1.134);
        addRadius(Element2.THULIUM, 3, 9, SpinState.UNSPECIFIED, null, 1.192);
        // Uranium spans charges 3 to 6 with thirteen calls, the most for any element here.
        addRadius(Element2.URANIUM, 3, 6, SpinState.UNSPECIFIED, null, 1.165);
        addRadius(Element2.URANIUM, 4, 6, SpinState.UNSPECIFIED, null, 1.03);
        addRadius(Element2.URANIUM, 4, 7, SpinState.UNSPECIFIED, null, 1.09);
        addRadius(Element2.URANIUM, 4, 8, SpinState.UNSPECIFIED, null, 1.14);
        addRadius(Element2.URANIUM, 4, 9, SpinState.UNSPECIFIED, null, 1.19);
        addRadius(Element2.URANIUM, 4, 12, SpinState.UNSPECIFIED, null, 1.31);
        addRadius(Element2.URANIUM, 5, 6, SpinState.UNSPECIFIED, null, 0.90);
        addRadius(Element2.URANIUM, 5, 7, SpinState.UNSPECIFIED, null, 0.98);
        // Uranium charge 6 at coordination 2 is the lowest coordination in its charge-6 list,
        // which continues with 4, 6, 7 and 8.
        addRadius(Element2.URANIUM, 6, 2, SpinState.UNSPECIFIED, null, 0.59);
        addRadius(Element2.URANIUM, 6, 4, SpinState.UNSPECIFIED, null, 0.66);
        addRadius(Element2.URANIUM, 6, 6, SpinState.UNSPECIFIED, null, 0.87);
        addRadius(Element2.URANIUM, 6, 7, SpinState.UNSPECIFIED, null, 0.95);
        addRadius(Element2.URANIUM, 6, 8, SpinState.UNSPECIFIED, null, 1.00);
        // Vanadium charges 2 to 5 follow. Charge 5 ends with coordination 4, 5 and 6.
        addRadius(Element2.VANADIUM, 2, 6, SpinState.UNSPECIFIED, null, 0.93);
        addRadius(Element2.VANADIUM, 3, 6, SpinState.UNSPECIFIED, null, 0.78);
        addRadius(Element2.VANADIUM, 4, 5, SpinState.UNSPECIFIED, null, 0.67);
        addRadius(Element2.VANADIUM, 4, 6, SpinState.UNSPECIFIED, null, 0.72);
        addRadius(Element2.VANADIUM, 4, 8, SpinState.UNSPECIFIED, null, 0.86);
        addRadius(Element2.VANADIUM, 5, 4, SpinState.UNSPECIFIED, null, 0.495);
        addRadius(Element2.VANADIUM, 5, 5, SpinState.UNSPECIFIED, null, 0.60);
        addRadius(Element2.VANADIUM, 5, 6, SpinState.UNSPECIFIED, null, 0.68);
        // Tungsten charges 4 and 5 get one entry each, and charge 6 gets three.
        addRadius(Element2.TUNGSTEN, 4, 6, SpinState.UNSPECIFIED, null, 0.80);
        addRadius(Element2.TUNGSTEN, 5, 6, SpinState.UNSPECIFIED, null, 0.76);
        addRadius(Element2.TUNGSTEN, 6, 4, SpinState.UNSPECIFIED, null, 0.56);
        addRadius(Element2.TUNGSTEN, 6, 5, SpinState.UNSPECIFIED, null, 0.65);
        addRadius(Element2.TUNGSTEN, 6, 6, SpinState.UNSPECIFIED, null, 0.74);
        // Xenon is registered only at charge 8, at coordination 4 and 6. A xenon group keyed 8 has
        // to exist, or both calls print errors.
        addRadius(Element2.XENON, 8, 4, SpinState.UNSPECIFIED, null, 0.54);
        addRadius(Element2.XENON, 8, 6, SpinState.UNSPECIFIED, null, 0.62);
        // Yttrium charge 3 gets coordination 6 to 9.
        addRadius(Element2.YTTRIUM, 3, 6, SpinState.UNSPECIFIED, null, 1.04);
        addRadius(Element2.YTTRIUM, 3, 7, SpinState.UNSPECIFIED, null, 1.10);
        addRadius(Element2.YTTRIUM, 3, 8, SpinState.UNSPECIFIED, null, 1.159);
        addRadius(Element2.YTTRIUM, 3, 9, SpinState.UNSPECIFIED, null, 1.215);
        // Ytterbium charge 2 gets coordination 6 to 8, and charge 3 gets 6 to 9.
        addRadius(Element2.YTTERBIUM, 2, 6, SpinState.UNSPECIFIED, null, 1.16);
        addRadius(Element2.YTTERBIUM, 2, 7, SpinState.UNSPECIFIED, null, 1.22);
        addRadius(Element2.YTTERBIUM, 2, 8, SpinState.UNSPECIFIED, null, 1.28);
        addRadius(Element2.YTTERBIUM, 3, 6, SpinState.UNSPECIFIED, null, 1.008);
        addRadius(Element2.YTTERBIUM, 3, 7, SpinState.UNSPECIFIED, null, 1.065);
        addRadius(Element2.YTTERBIUM, 3, 8, SpinState.UNSPECIFIED, null, 1.125);
        addRadius(Element2.YTTERBIUM, 3, 9, SpinState.UNSPECIFIED, null, 1.182);
        // Zinc charge 2 gets coordination 4, 5, 6 and 8.
        addRadius(Element2.ZINC, 2, 4, SpinState.UNSPECIFIED, null, 0.74);
        addRadius(Element2.ZINC, 2, 5, SpinState.UNSPECIFIED, null, 0.82);
        addRadius(Element2.ZINC, 2, 6, SpinState.UNSPECIFIED, null, 0.88);
        addRadius(Element2.ZINC, 2, 8, SpinState.UNSPECIFIED, null, 1.04);
        // Zirconium charge 4 closes the table with six entries, coordination 4 to 9.
        addRadius(Element2.ZIRCONIUM, 4, 4, SpinState.UNSPECIFIED, null, 0.73);
        addRadius(Element2.ZIRCONIUM, 4, 5, SpinState.UNSPECIFIED, null, 0.80);
        addRadius(Element2.ZIRCONIUM, 4, 6, SpinState.UNSPECIFIED, null, 0.86);
        addRadius(Element2.ZIRCONIUM, 4, 7, SpinState.UNSPECIFIED, null, 0.92);
        addRadius(Element2.ZIRCONIUM, 4, 8, SpinState.UNSPECIFIED, null, 0.98);
        // Last call of the pass. By now every listed element with matching groups holds its
        // entries, and each charge that had no group has produced one standard-error line per
        // call.
        addRadius(Element2.ZIRCONIUM, 4, 9, SpinState.UNSPECIFIED, null, 1.03);
    }
}
