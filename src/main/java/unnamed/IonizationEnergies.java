/*
 * Attaches fixed, numbered energy values to constants of Element2 by calling addIonizationEnergy
 * once per entry, each time with an int index and a new MeasureSetting. Each MeasureSetting pairs
 * a JScience Measure with the ElementRegistry.crcHandbook value as it stands at the moment of that
 * call. The Measure is built from a double literal in NonSI.ELECTRON_VOLT. All of the work sits in
 * one static method with no branches, loops or local state, so data flows straight from the
 * literals into the constants in source order. Within every block the indices start at 1 and climb
 * by one. Calling the method a second time hands each constant the same index and value pairs
 * again.
 */
package unnamed;

import javax.measure.Measure;
import javax.measure.unit.NonSI;

/**
 * Final with no declared constructor, so Java supplies a public no-argument one. Instances can be
 * made, but they hold no fields, and everything useful is reached through the static method below.
 * Because the class is final, it cannot be subclassed to substitute other data. Changing a value
 * therefore means editing its literal in place, and adding an entry means adding a call in the
 * matching block.
 */
public final class IonizationEnergies {
    /**
     * Runs top to bottom with no checks, so the first call that throws ends the run. Constants
     * above that call keep the entries already passed, and no constant below it is reached. By
     * Java's rules, the first read of a static field of Element2 or ElementRegistry starts that
     * class's initialization if it has not begun. The method returns nothing; its only effect is
     * whatever each addIonizationEnergy call does with its two arguments.
     */
    public static void registerIonizationEnergies() {
    	// A single entry at index 1. Measure.valueOf takes the number and the unit together, so
    	// 13.59844 carries NonSI.ELECTRON_VOLT with it. Converted, it is about 13.59844 ×
    	// 1.602176634e-19 ≈ 2.1787e-18 joules, or about 13.59844 × 96.485 ≈ 1312 kJ per mole. For
    	// the blocks from HYDROGEN through COPPER, the last entry divided by its index squared
    	// stays close to this 13.59844, which makes a quick check when editing those blocks.
    	Element2.HYDROGEN.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(13.59844, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	
    	// Two entries, at indices 1 and 2. The second is the first use of that check: 54.41778 /
    	// 2² ≈ 13.604, against 13.59844 for HYDROGEN. It is also about 54.41778 / 24.58741 ≈ 2.21
    	// times the first entry, so a pair of swapped literals here would show up as a falling
    	// sequence.
    	Element2.HELIUM.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(24.58741, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	// ElementRegistry.crcHandbook is read again for this call, as for every other call, so
    	// each entry gets whatever the field holds at that moment. If the field were reassigned
    	// while this method ran, entries passed before and after the change would carry different
    	// values. Every MeasureSetting is built inside the argument list, so no variable here
    	// keeps a handle on it after the call.
    	Element2.HELIUM.addIonizationEnergy(2, new MeasureSetting(Measure.valueOf(54.41778, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	
    	// Three entries. The jump from index 1 to 2 is large: 75.64018 − 5.39172 = 70.24846, about
    	// fourteen times the first value. Index 3 then adds only 122.45429 − 75.64018 ≈ 46.81. The
    	// last entry fits the check again: 122.45429 / 3² ≈ 13.606.
    	Element2.LITHIUM.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(5.39172, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.LITHIUM.addIonizationEnergy(2, new MeasureSetting(Measure.valueOf(75.64018, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.LITHIUM.addIonizationEnergy(3, new MeasureSetting(Measure.valueOf(122.45429, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	
    	// Four entries. Here the big step falls between indices 2 and 3, from 18.21116 to
    	// 153.89661, about 8.45 times. The last entry gives 217.71865 / 4² ≈ 13.607, a little
    	// above the HYDROGEN figure. This quotient creeps upward block by block, which is worth
    	// knowing before treating a small rise as a typo.
    	Element2.BERYLLIUM.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(9.3227, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.BERYLLIUM.addIonizationEnergy(2, new MeasureSetting(Measure.valueOf(18.21116, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.BERYLLIUM.addIonizationEnergy(3, new MeasureSetting(Measure.valueOf(153.89661, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.BERYLLIUM.addIonizationEnergy(4, new MeasureSetting(Measure.valueOf(217.71865, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	
    	// Five entries, with the large step after index 3: from 37.93064 to 259.37521, a factor
    	// near 6.84. From here down to COPPER, the final two indices of each block sit far above
    	// the rest. A value typed with a dropped or extra digit usually breaks this visible shape.
    	// Check: 340.2258 / 25 ≈ 13.609.
    	Element2.BORON.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(8.29803, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.BORON.addIonizationEnergy(2, new MeasureSetting(Measure.valueOf(25.15484, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.BORON.addIonizationEnergy(3, new MeasureSetting(Measure.valueOf(37.93064, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	// Each call builds its own MeasureSetting with new, so no two entries share an object even
    	// when their numbers match. Editing one literal cannot change another entry. Likewise,
    	// each call names its own constant, so the arguments a constant receives do not depend on
    	// any other block of lines.
    	Element2.BORON.addIonizationEnergy(4, new MeasureSetting(Measure.valueOf(259.37521, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.BORON.addIonizationEnergy(5, new MeasureSetting(Measure.valueOf(340.2258, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));

    	// Six entries. Index 4 to 5 jumps from 64.4939 to 392.087, about 6.08 times, and the sixth
    	// gives 489.99334 / 36 ≈ 13.611. Literals such as 47.8878 carry fewer decimals than their
    	// neighbours. In Java, 392.087 and 392.0870 compile to the same double, so trailing zeros
    	// written or left off add nothing.
    	Element2.CARBON.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(11.2603, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.CARBON.addIonizationEnergy(2, new MeasureSetting(Measure.valueOf(24.38332, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.CARBON.addIonizationEnergy(3, new MeasureSetting(Measure.valueOf(47.8878, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.CARBON.addIonizationEnergy(4, new MeasureSetting(Measure.valueOf(64.4939, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	// Index 5 comes before 6 here, as in every block, with indices in ascending order. When
    	// inserting an entry, put it in its ascending slot so each block still reads as a sorted
    	// table of index and value. That keeps the step checks in these comments easy to repeat.
    	Element2.CARBON.addIonizationEnergy(5, new MeasureSetting(Measure.valueOf(392.087, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.CARBON.addIonizationEnergy(6, new MeasureSetting(Measure.valueOf(489.99334, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));

    	// Seven entries. The step sits between indices 5 and 6, from 97.8902 to 552.0718, about
    	// 5.64 times. The last value checks as 667.046 / 49 ≈ 13.613. Across these early blocks,
    	// the factor of that late step shrinks as the blocks grow: 8.45 for BERYLLIUM, 6.84 for
    	// BORON, 6.08 for CARBON and 5.64 here. That trend is useful for comparison when an edited
    	// value looks off.
    	Element2.NITROGEN.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(14.53414, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.NITROGEN.addIonizationEnergy(2, new MeasureSetting(Measure.valueOf(29.6013, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.NITROGEN.addIonizationEnergy(3, new MeasureSetting(Measure.valueOf(47.44924, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.NITROGEN.addIonizationEnergy(4, new MeasureSetting(Measure.valueOf(77.4735, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.NITROGEN.addIonizationEnergy(5, new MeasureSetting(Measure.valueOf(97.8902, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.NITROGEN.addIonizationEnergy(6, new MeasureSetting(Measure.valueOf(552.0718, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.NITROGEN.addIonizationEnergy(7, new MeasureSetting(Measure.valueOf(667.046, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));

    	// Eight entries, with the step between 6 and 7: from 138.1197 to 739.29, a factor of about
    	// 5.35. The final entry gives 871.4101 / 64 ≈ 13.616. Two-decimal literals like 739.29 go
    	// through the same valueOf(double, Unit) call as the five-decimal ones. Every call reads
    	// the same NonSI.ELECTRON_VOLT static constant.
    	Element2.OXYGEN.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(13.61806, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.OXYGEN.addIonizationEnergy(2, new MeasureSetting(Measure.valueOf(35.1173, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.OXYGEN.addIonizationEnergy(3, new MeasureSetting(Measure.valueOf(54.9355, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.OXYGEN.addIonizationEnergy(4, new MeasureSetting(Measure.valueOf(77.41353, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.OXYGEN.addIonizationEnergy(5, new MeasureSetting(Measure.valueOf(113.899, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.OXYGEN.addIonizationEnergy(6, new MeasureSetting(Measure.valueOf(138.1197, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.OXYGEN.addIonizationEnergy(7, new MeasureSetting(Measure.valueOf(739.29, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.OXYGEN.addIonizationEnergy(8, new MeasureSetting(Measure.valueOf(871.4101, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));

    	// Nine entries. Index 7 to 8 climbs from 185.186 to 953.9112, about 5.15 times, and
    	// 1103.1176 / 81 ≈ 13.619. Index 9 is the first entry in the method above one thousand.
    	// The literals are plain doubles with no scaling, so 1103.1176 is taken as that many
    	// electron volts, not a value in kilo units.
    	Element2.FLUORINE.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(17.42282, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.FLUORINE.addIonizationEnergy(2, new MeasureSetting(Measure.valueOf(34.97082, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.FLUORINE.addIonizationEnergy(3, new MeasureSetting(Measure.valueOf(62.7084, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.FLUORINE.addIonizationEnergy(4, new MeasureSetting(Measure.valueOf(87.1398, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.FLUORINE.addIonizationEnergy(5, new MeasureSetting(Measure.valueOf(114.2428, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.FLUORINE.addIonizationEnergy(6, new MeasureSetting(Measure.valueOf(157.1651, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.FLUORINE.addIonizationEnergy(7, new MeasureSetting(Measure.valueOf(185.186, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.FLUORINE.addIonizationEnergy(8, new MeasureSetting(Measure.valueOf(953.9112, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.FLUORINE.addIonizationEnergy(9, new MeasureSetting(Measure.valueOf(1103.1176, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));

    	// Ten entries. Indices 3 through 6 use two-decimal literals (63.45, 97.12, 126.21 and
    	// 157.93) among five-decimal neighbours, and the double type stores them just the same.
    	// The step from index 8 to 9, 239.0989 to 1195.8286, is almost exactly a factor of 5.00.
    	// The last entry checks as 1362.1995 / 100 ≈ 13.622.
    	Element2.NEON.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(21.5646, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.NEON.addIonizationEnergy(2, new MeasureSetting(Measure.valueOf(40.96328, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.NEON.addIonizationEnergy(3, new MeasureSetting(Measure.valueOf(63.45, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.NEON.addIonizationEnergy(4, new MeasureSetting(Measure.valueOf(97.12, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.NEON.addIonizationEnergy(5, new MeasureSetting(Measure.valueOf(126.21, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.NEON.addIonizationEnergy(6, new MeasureSetting(Measure.valueOf(157.93, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.NEON.addIonizationEnergy(7, new MeasureSetting(Measure.valueOf(207.2759, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.NEON.addIonizationEnergy(8, new MeasureSetting(Measure.valueOf(239.0989, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.NEON.addIonizationEnergy(9, new MeasureSetting(Measure.valueOf(1195.8286, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.NEON.addIonizationEnergy(10, new MeasureSetting(Measure.valueOf(1362.1995, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));

    	// Eleven entries, and the first block with two clear steps. The first runs from 5.13908 to
    	// 47.2864 between indices 1 and 2, about 9.2 times. The second runs from 299.864 to
    	// 1465.121 between 9 and 10, about 4.89 times. The check gives 1648.702 / 121 ≈ 13.626. A
    	// value moved to the wrong index would cross one of these steps and stand out.
    	Element2.SODIUM.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(5.13908, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.SODIUM.addIonizationEnergy(2, new MeasureSetting(Measure.valueOf(47.2864, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.SODIUM.addIonizationEnergy(3, new MeasureSetting(Measure.valueOf(71.62, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.SODIUM.addIonizationEnergy(4, new MeasureSetting(Measure.valueOf(98.91, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.SODIUM.addIonizationEnergy(5, new MeasureSetting(Measure.valueOf(138.4, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.SODIUM.addIonizationEnergy(6, new MeasureSetting(Measure.valueOf(172.18, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.SODIUM.addIonizationEnergy(7, new MeasureSetting(Measure.valueOf(208.5, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.SODIUM.addIonizationEnergy(8, new MeasureSetting(Measure.valueOf(264.25, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.SODIUM.addIonizationEnergy(9, new MeasureSetting(Measure.valueOf(299.864, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.SODIUM.addIonizationEnergy(10, new MeasureSetting(Measure.valueOf(1465.121, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.SODIUM.addIonizationEnergy(11, new MeasureSetting(Measure.valueOf(1648.702, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));

    	// Twelve entries, with the early step one index later than in SODIUM: 15.03528 to 80.1437
    	// between 2 and 3, about 5.33 times. The late step runs from 367.5 at index 10 to 1761.805
    	// at index 11. The last entry checks as 1962.665 / 144 ≈ 13.630. Shorter literals like
    	// 141.27 and 367.5 change nothing in how the call is made.
    	Element2.MAGNESIUM.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(7.64624, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.MAGNESIUM.addIonizationEnergy(2, new MeasureSetting(Measure.valueOf(15.03528, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.MAGNESIUM.addIonizationEnergy(3, new MeasureSetting(Measure.valueOf(80.1437, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.MAGNESIUM.addIonizationEnergy(4, new MeasureSetting(Measure.valueOf(109.2655, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.MAGNESIUM.addIonizationEnergy(5, new MeasureSetting(Measure.valueOf(141.27, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.MAGNESIUM.addIonizationEnergy(6, new MeasureSetting(Measure.valueOf(186.76, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.MAGNESIUM.addIonizationEnergy(7, new MeasureSetting(Measure.valueOf(225.02, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.MAGNESIUM.addIonizationEnergy(8, new MeasureSetting(Measure.valueOf(265.96, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.MAGNESIUM.addIonizationEnergy(9, new MeasureSetting(Measure.valueOf(328.06, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.MAGNESIUM.addIonizationEnergy(10, new MeasureSetting(Measure.valueOf(367.5, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.MAGNESIUM.addIonizationEnergy(11, new MeasureSetting(Measure.valueOf(1761.805, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.MAGNESIUM.addIonizationEnergy(12, new MeasureSetting(Measure.valueOf(1962.665, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));

    	// Thirteen entries. The early step is 28.44765 to 119.992 between 3 and 4, about 4.22
    	// times; the late step is 442.0 to 2085.98 between 11 and 12. Index 11 is written 442.0
    	// rather than 442. The .0 keeps it a double literal like all the others; a bare 442 would
    	// be an int, leaving Java's overload resolution free to pick another valueOf form if one
    	// fits. Check: 2304.141 / 169 ≈ 13.634.
    	Element2.ALUMINUM.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(5.98577, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.ALUMINUM.addIonizationEnergy(2, new MeasureSetting(Measure.valueOf(18.82856, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.ALUMINUM.addIonizationEnergy(3, new MeasureSetting(Measure.valueOf(28.44765, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.ALUMINUM.addIonizationEnergy(4, new MeasureSetting(Measure.valueOf(119.992, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.ALUMINUM.addIonizationEnergy(5, new MeasureSetting(Measure.valueOf(153.825, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.ALUMINUM.addIonizationEnergy(6, new MeasureSetting(Measure.valueOf(190.49, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.ALUMINUM.addIonizationEnergy(7, new MeasureSetting(Measure.valueOf(241.76, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.ALUMINUM.addIonizationEnergy(8, new MeasureSetting(Measure.valueOf(284.66, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.ALUMINUM.addIonizationEnergy(9, new MeasureSetting(Measure.valueOf(330.13, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.ALUMINUM.addIonizationEnergy(10, new MeasureSetting(Measure.valueOf(398.75, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.ALUMINUM.addIonizationEnergy(11, new MeasureSetting(Measure.valueOf(442.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	// The late step lands just before the final two entries, as it does in every block from
    	// BORON through COPPER. 2085.98 is about 4.72 times the 442.0 before it.
    	Element2.ALUMINUM.addIonizationEnergy(12, new MeasureSetting(Measure.valueOf(2085.98, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.ALUMINUM.addIonizationEnergy(13, new MeasureSetting(Measure.valueOf(2304.141, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));

    	// Fourteen entries. The early step moves to between 4 and 5, from 45.14181 to 166.767,
    	// about 3.69 times. The late step moves to between 12 and 13, from 523.42 to 2437.63. From
    	// SODIUM through ARGON, the early step sits one index later in each block, while the late
    	// step stays just before the final two entries. Check: 2673.182 / 196 ≈ 13.639.
    	Element2.SILICON.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(8.15169, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.SILICON.addIonizationEnergy(2, new MeasureSetting(Measure.valueOf(16.34585, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.SILICON.addIonizationEnergy(3, new MeasureSetting(Measure.valueOf(33.49302, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.SILICON.addIonizationEnergy(4, new MeasureSetting(Measure.valueOf(45.14181, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.SILICON.addIonizationEnergy(5, new MeasureSetting(Measure.valueOf(166.767, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.SILICON.addIonizationEnergy(6, new MeasureSetting(Measure.valueOf(205.27, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.SILICON.addIonizationEnergy(7, new MeasureSetting(Measure.valueOf(246.5, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.SILICON.addIonizationEnergy(8, new MeasureSetting(Measure.valueOf(303.54, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.SILICON.addIonizationEnergy(9, new MeasureSetting(Measure.valueOf(351.12, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.SILICON.addIonizationEnergy(10, new MeasureSetting(Measure.valueOf(401.37, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.SILICON.addIonizationEnergy(11, new MeasureSetting(Measure.valueOf(476.36, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.SILICON.addIonizationEnergy(12, new MeasureSetting(Measure.valueOf(523.42, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.SILICON.addIonizationEnergy(13, new MeasureSetting(Measure.valueOf(2437.63, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.SILICON.addIonizationEnergy(14, new MeasureSetting(Measure.valueOf(2673.182, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));

    	// Fifteen entries. The early step is 65.0251 to 220.421 between 5 and 6, about 3.39 times,
    	// and the late step is 611.74 to 2816.91 between 13 and 14. The last value checks as
    	// 3069.842 / 225 ≈ 13.644. Here index 15 equals the number of entries. That holds in every
    	// block from HYDROGEN down to COPPER, where the largest index passed grows by one per
    	// block.
    	Element2.PHOSPHORUS.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(10.48669, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.PHOSPHORUS.addIonizationEnergy(2, new MeasureSetting(Measure.valueOf(19.7694, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.PHOSPHORUS.addIonizationEnergy(3, new MeasureSetting(Measure.valueOf(30.2027, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.PHOSPHORUS.addIonizationEnergy(4, new MeasureSetting(Measure.valueOf(51.4439, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.PHOSPHORUS.addIonizationEnergy(5, new MeasureSetting(Measure.valueOf(65.0251, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.PHOSPHORUS.addIonizationEnergy(6, new MeasureSetting(Measure.valueOf(220.421, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.PHOSPHORUS.addIonizationEnergy(7, new MeasureSetting(Measure.valueOf(263.57, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.PHOSPHORUS.addIonizationEnergy(8, new MeasureSetting(Measure.valueOf(309.6, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.PHOSPHORUS.addIonizationEnergy(9, new MeasureSetting(Measure.valueOf(372.13, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.PHOSPHORUS.addIonizationEnergy(10, new MeasureSetting(Measure.valueOf(424.4, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.PHOSPHORUS.addIonizationEnergy(11, new MeasureSetting(Measure.valueOf(479.46, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.PHOSPHORUS.addIonizationEnergy(12, new MeasureSetting(Measure.valueOf(560.8, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.PHOSPHORUS.addIonizationEnergy(13, new MeasureSetting(Measure.valueOf(611.74, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.PHOSPHORUS.addIonizationEnergy(14, new MeasureSetting(Measure.valueOf(2816.91, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.PHOSPHORUS.addIonizationEnergy(15, new MeasureSetting(Measure.valueOf(3069.842, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));

    	// Sixteen entries. The early step is 88.053 to 280.948 between 6 and 7, about 3.19 times;
    	// the late step is 707.01 to 3223.78 between 14 and 15. Check: 3494.1892 / 256 ≈ 13.649.
    	// The index literals in this method are small positive ints from 1 to 30, never zero or
    	// negative. Whatever convention addIonizationEnergy uses for its index, it only sees
    	// values from that range from here.
    	Element2.SULFUR.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(10.36001, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.SULFUR.addIonizationEnergy(2, new MeasureSetting(Measure.valueOf(23.3379, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.SULFUR.addIonizationEnergy(3, new MeasureSetting(Measure.valueOf(34.79, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.SULFUR.addIonizationEnergy(4, new MeasureSetting(Measure.valueOf(47.222, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.SULFUR.addIonizationEnergy(5, new MeasureSetting(Measure.valueOf(72.5945, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.SULFUR.addIonizationEnergy(6, new MeasureSetting(Measure.valueOf(88.053, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.SULFUR.addIonizationEnergy(7, new MeasureSetting(Measure.valueOf(280.948, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.SULFUR.addIonizationEnergy(8, new MeasureSetting(Measure.valueOf(328.75, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.SULFUR.addIonizationEnergy(9, new MeasureSetting(Measure.valueOf(379.55, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.SULFUR.addIonizationEnergy(10, new MeasureSetting(Measure.valueOf(447.5, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.SULFUR.addIonizationEnergy(11, new MeasureSetting(Measure.valueOf(504.8, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.SULFUR.addIonizationEnergy(12, new MeasureSetting(Measure.valueOf(564.44, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.SULFUR.addIonizationEnergy(13, new MeasureSetting(Measure.valueOf(652.2, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.SULFUR.addIonizationEnergy(14, new MeasureSetting(Measure.valueOf(707.01, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.SULFUR.addIonizationEnergy(15, new MeasureSetting(Measure.valueOf(3223.78, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.SULFUR.addIonizationEnergy(16, new MeasureSetting(Measure.valueOf(3494.1892, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));

    	// Seventeen entries. The early step is 114.1958 to 348.28 between 7 and 8, about 3.05
    	// times; the late step is 809.4 to 3658.521 between 15 and 16. Check: 3946.296 / 289 ≈
    	// 13.655. The middle entries, indices 8 through 15, use two or fewer decimals. Their
    	// spacing (348.28, 400.06, 455.63 and so on) is coarser than that of the first and last
    	// entries.
    	Element2.CHLORINE.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(12.96764, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.CHLORINE.addIonizationEnergy(2, new MeasureSetting(Measure.valueOf(23.814, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.CHLORINE.addIonizationEnergy(3, new MeasureSetting(Measure.valueOf(39.61, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.CHLORINE.addIonizationEnergy(4, new MeasureSetting(Measure.valueOf(53.4652, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.CHLORINE.addIonizationEnergy(5, new MeasureSetting(Measure.valueOf(67.8, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.CHLORINE.addIonizationEnergy(6, new MeasureSetting(Measure.valueOf(97.03, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.CHLORINE.addIonizationEnergy(7, new MeasureSetting(Measure.valueOf(114.1958, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.CHLORINE.addIonizationEnergy(8, new MeasureSetting(Measure.valueOf(348.28, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.CHLORINE.addIonizationEnergy(9, new MeasureSetting(Measure.valueOf(400.06, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.CHLORINE.addIonizationEnergy(10, new MeasureSetting(Measure.valueOf(455.63, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.CHLORINE.addIonizationEnergy(11, new MeasureSetting(Measure.valueOf(529.28, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.CHLORINE.addIonizationEnergy(12, new MeasureSetting(Measure.valueOf(591.99, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.CHLORINE.addIonizationEnergy(13, new MeasureSetting(Measure.valueOf(656.71, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.CHLORINE.addIonizationEnergy(14, new MeasureSetting(Measure.valueOf(749.76, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.CHLORINE.addIonizationEnergy(15, new MeasureSetting(Measure.valueOf(809.4, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.CHLORINE.addIonizationEnergy(16, new MeasureSetting(Measure.valueOf(3658.521, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.CHLORINE.addIonizationEnergy(17, new MeasureSetting(Measure.valueOf(3946.296, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));

    	// Eighteen entries. The early step is 143.46 to 422.45 between 8 and 9, about 2.94 times;
    	// the late step is 918.03 to 4120.8857 between 16 and 17. The check 4426.2296 / 324 ≈
    	// 13.661 continues the slow upward drift of the quotient, from 13.598 for HYDROGEN to
    	// roughly 13.66 at this point.
    	Element2.ARGON.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(15.75962, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.ARGON.addIonizationEnergy(2, new MeasureSetting(Measure.valueOf(27.62967, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.ARGON.addIonizationEnergy(3, new MeasureSetting(Measure.valueOf(40.74, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.ARGON.addIonizationEnergy(4, new MeasureSetting(Measure.valueOf(59.81, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.ARGON.addIonizationEnergy(5, new MeasureSetting(Measure.valueOf(75.02, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.ARGON.addIonizationEnergy(6, new MeasureSetting(Measure.valueOf(91.009, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.ARGON.addIonizationEnergy(7, new MeasureSetting(Measure.valueOf(124.323, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.ARGON.addIonizationEnergy(8, new MeasureSetting(Measure.valueOf(143.46, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.ARGON.addIonizationEnergy(9, new MeasureSetting(Measure.valueOf(422.45, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.ARGON.addIonizationEnergy(10, new MeasureSetting(Measure.valueOf(478.69, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.ARGON.addIonizationEnergy(11, new MeasureSetting(Measure.valueOf(538.96, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.ARGON.addIonizationEnergy(12, new MeasureSetting(Measure.valueOf(618.26, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.ARGON.addIonizationEnergy(13, new MeasureSetting(Measure.valueOf(686.1, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.ARGON.addIonizationEnergy(14, new MeasureSetting(Measure.valueOf(755.74, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.ARGON.addIonizationEnergy(15, new MeasureSetting(Measure.valueOf(854.77, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.ARGON.addIonizationEnergy(16, new MeasureSetting(Measure.valueOf(918.03, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.ARGON.addIonizationEnergy(17, new MeasureSetting(Measure.valueOf(4120.8857, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.ARGON.addIonizationEnergy(18, new MeasureSetting(Measure.valueOf(4426.2296, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));

    	// Nineteen entries with three steps. The first is 4.34066 to 31.63 between 1 and 2, about
    	// 7.3 times. The second is 175.8174 to 503.8 between 9 and 10, and the third is 1033.4 to
    	// 4610.8 between 17 and 18. The final entry checks as 4934.046 / 361 ≈ 13.668. The first
    	// entry, 4.34066, is the smallest value passed so far in the method.
    	Element2.POTASSIUM.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(4.34066, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.POTASSIUM.addIonizationEnergy(2, new MeasureSetting(Measure.valueOf(31.63, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.POTASSIUM.addIonizationEnergy(3, new MeasureSetting(Measure.valueOf(45.806, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.POTASSIUM.addIonizationEnergy(4, new MeasureSetting(Measure.valueOf(60.91, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.POTASSIUM.addIonizationEnergy(5, new MeasureSetting(Measure.valueOf(82.66, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.POTASSIUM.addIonizationEnergy(6, new MeasureSetting(Measure.valueOf(99.4, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.POTASSIUM.addIonizationEnergy(7, new MeasureSetting(Measure.valueOf(117.56, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.POTASSIUM.addIonizationEnergy(8, new MeasureSetting(Measure.valueOf(154.88, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.POTASSIUM.addIonizationEnergy(9, new MeasureSetting(Measure.valueOf(175.8174, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.POTASSIUM.addIonizationEnergy(10, new MeasureSetting(Measure.valueOf(503.8, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.POTASSIUM.addIonizationEnergy(11, new MeasureSetting(Measure.valueOf(564.7, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.POTASSIUM.addIonizationEnergy(12, new MeasureSetting(Measure.valueOf(629.4, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.POTASSIUM.addIonizationEnergy(13, new MeasureSetting(Measure.valueOf(714.6, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.POTASSIUM.addIonizationEnergy(14, new MeasureSetting(Measure.valueOf(786.6, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.POTASSIUM.addIonizationEnergy(15, new MeasureSetting(Measure.valueOf(861.1, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	// 968.0 is a whole number kept as a double by its .0. Between the middle and late steps,
    	// the values climb by roughly 65 to 107 electron volts per index.
    	Element2.POTASSIUM.addIonizationEnergy(16, new MeasureSetting(Measure.valueOf(968.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.POTASSIUM.addIonizationEnergy(17, new MeasureSetting(Measure.valueOf(1033.4, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.POTASSIUM.addIonizationEnergy(18, new MeasureSetting(Measure.valueOf(4610.8, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.POTASSIUM.addIonizationEnergy(19, new MeasureSetting(Measure.valueOf(4934.046, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));

    	// Twenty entries. The steps run 11.87172 to 50.9131 (indices 2 to 3), 211.275 to 591.9 (10
    	// to 11) and 1157.8 to 5128.8 (18 to 19). Check: 5469.864 / 400 ≈ 13.675. Mid-block values
    	// such as 974.0 and 1087.0 are whole numbers written with .0, which keeps every literal in
    	// these calls a double.
    	Element2.CALCIUM.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(6.11316, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.CALCIUM.addIonizationEnergy(2, new MeasureSetting(Measure.valueOf(11.87172, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.CALCIUM.addIonizationEnergy(3, new MeasureSetting(Measure.valueOf(50.9131, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.CALCIUM.addIonizationEnergy(4, new MeasureSetting(Measure.valueOf(67.27, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.CALCIUM.addIonizationEnergy(5, new MeasureSetting(Measure.valueOf(84.5, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.CALCIUM.addIonizationEnergy(6, new MeasureSetting(Measure.valueOf(108.78, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.CALCIUM.addIonizationEnergy(7, new MeasureSetting(Measure.valueOf(127.2, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.CALCIUM.addIonizationEnergy(8, new MeasureSetting(Measure.valueOf(147.24, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.CALCIUM.addIonizationEnergy(9, new MeasureSetting(Measure.valueOf(188.54, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.CALCIUM.addIonizationEnergy(10, new MeasureSetting(Measure.valueOf(211.275, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.CALCIUM.addIonizationEnergy(11, new MeasureSetting(Measure.valueOf(591.9, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.CALCIUM.addIonizationEnergy(12, new MeasureSetting(Measure.valueOf(657.2, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.CALCIUM.addIonizationEnergy(13, new MeasureSetting(Measure.valueOf(726.6, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.CALCIUM.addIonizationEnergy(14, new MeasureSetting(Measure.valueOf(817.6, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.CALCIUM.addIonizationEnergy(15, new MeasureSetting(Measure.valueOf(894.5, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.CALCIUM.addIonizationEnergy(16, new MeasureSetting(Measure.valueOf(974.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.CALCIUM.addIonizationEnergy(17, new MeasureSetting(Measure.valueOf(1087.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.CALCIUM.addIonizationEnergy(18, new MeasureSetting(Measure.valueOf(1157.8, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.CALCIUM.addIonizationEnergy(19, new MeasureSetting(Measure.valueOf(5128.8, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.CALCIUM.addIonizationEnergy(20, new MeasureSetting(Measure.valueOf(5469.864, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));

    	// Twenty-one entries. The early step is 24.75666 to 73.4894 between 3 and 4, about 2.97
    	// times, one index later than in CALCIUM. The later steps are 249.798 to 687.36 (11 to 12)
    	// and 1287.97 to 5674.8 (19 to 20). The final entry checks as 6033.712 / 441 ≈ 13.682.
    	Element2.SCANDIUM.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(6.5615, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.SCANDIUM.addIonizationEnergy(2, new MeasureSetting(Measure.valueOf(12.79967, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.SCANDIUM.addIonizationEnergy(3, new MeasureSetting(Measure.valueOf(24.75666, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.SCANDIUM.addIonizationEnergy(4, new MeasureSetting(Measure.valueOf(73.4894, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.SCANDIUM.addIonizationEnergy(5, new MeasureSetting(Measure.valueOf(91.65, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.SCANDIUM.addIonizationEnergy(6, new MeasureSetting(Measure.valueOf(110.68, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.SCANDIUM.addIonizationEnergy(7, new MeasureSetting(Measure.valueOf(138.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.SCANDIUM.addIonizationEnergy(8, new MeasureSetting(Measure.valueOf(158.1, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.SCANDIUM.addIonizationEnergy(9, new MeasureSetting(Measure.valueOf(180.03, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.SCANDIUM.addIonizationEnergy(10, new MeasureSetting(Measure.valueOf(225.18, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.SCANDIUM.addIonizationEnergy(11, new MeasureSetting(Measure.valueOf(249.798, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.SCANDIUM.addIonizationEnergy(12, new MeasureSetting(Measure.valueOf(687.36, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.SCANDIUM.addIonizationEnergy(13, new MeasureSetting(Measure.valueOf(756.7, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.SCANDIUM.addIonizationEnergy(14, new MeasureSetting(Measure.valueOf(830.8, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.SCANDIUM.addIonizationEnergy(15, new MeasureSetting(Measure.valueOf(927.5, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.SCANDIUM.addIonizationEnergy(16, new MeasureSetting(Measure.valueOf(1009.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.SCANDIUM.addIonizationEnergy(17, new MeasureSetting(Measure.valueOf(1094.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.SCANDIUM.addIonizationEnergy(18, new MeasureSetting(Measure.valueOf(1213.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.SCANDIUM.addIonizationEnergy(19, new MeasureSetting(Measure.valueOf(1287.97, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.SCANDIUM.addIonizationEnergy(20, new MeasureSetting(Measure.valueOf(5674.8, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.SCANDIUM.addIonizationEnergy(21, new MeasureSetting(Measure.valueOf(6033.712, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));

    	// Twenty-two entries. The steps run 43.2672 to 99.3 (4 to 5), 291.5 to 787.84 (12 to 13)
    	// and 1425.4 to 6249.0 (20 to 21). Check: 6625.82 / 484 ≈ 13.690. The early step has
    	// fallen to about 2.3 times. In these longer blocks, the late step before the final two
    	// entries is the clearer landmark when checking an edit.
    	Element2.TITANIUM.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(6.8281, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.TITANIUM.addIonizationEnergy(2, new MeasureSetting(Measure.valueOf(13.5755, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.TITANIUM.addIonizationEnergy(3, new MeasureSetting(Measure.valueOf(27.4917, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.TITANIUM.addIonizationEnergy(4, new MeasureSetting(Measure.valueOf(43.2672, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.TITANIUM.addIonizationEnergy(5, new MeasureSetting(Measure.valueOf(99.3, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.TITANIUM.addIonizationEnergy(6, new MeasureSetting(Measure.valueOf(119.53, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.TITANIUM.addIonizationEnergy(7, new MeasureSetting(Measure.valueOf(140.8, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.TITANIUM.addIonizationEnergy(8, new MeasureSetting(Measure.valueOf(170.4, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.TITANIUM.addIonizationEnergy(9, new MeasureSetting(Measure.valueOf(192.1, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.TITANIUM.addIonizationEnergy(10, new MeasureSetting(Measure.valueOf(215.92, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.TITANIUM.addIonizationEnergy(11, new MeasureSetting(Measure.valueOf(265.07, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.TITANIUM.addIonizationEnergy(12, new MeasureSetting(Measure.valueOf(291.5, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.TITANIUM.addIonizationEnergy(13, new MeasureSetting(Measure.valueOf(787.84, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.TITANIUM.addIonizationEnergy(14, new MeasureSetting(Measure.valueOf(863.1, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.TITANIUM.addIonizationEnergy(15, new MeasureSetting(Measure.valueOf(941.9, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.TITANIUM.addIonizationEnergy(16, new MeasureSetting(Measure.valueOf(1044.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.TITANIUM.addIonizationEnergy(17, new MeasureSetting(Measure.valueOf(1131.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.TITANIUM.addIonizationEnergy(18, new MeasureSetting(Measure.valueOf(1221.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.TITANIUM.addIonizationEnergy(19, new MeasureSetting(Measure.valueOf(1346.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.TITANIUM.addIonizationEnergy(20, new MeasureSetting(Measure.valueOf(1425.4, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.TITANIUM.addIonizationEnergy(21, new MeasureSetting(Measure.valueOf(6249.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.TITANIUM.addIonizationEnergy(22, new MeasureSetting(Measure.valueOf(6625.82, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));

    	// Twenty-three entries. The steps are 65.2817 to 128.13 (5 to 6), 336.277 to 896.0 (13 to
    	// 14) and 1569.6 to 6851.3 (21 to 22). Check: 7246.12 / 529 ≈ 13.698. From index 14 to 20
    	// the literals are whole numbers, 896.0 up to 1486.0. Each keeps the .0 and stays a
    	// double.
    	Element2.VANADIUM.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(6.7462, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.VANADIUM.addIonizationEnergy(2, new MeasureSetting(Measure.valueOf(14.66, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.VANADIUM.addIonizationEnergy(3, new MeasureSetting(Measure.valueOf(29.311, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.VANADIUM.addIonizationEnergy(4, new MeasureSetting(Measure.valueOf(46.709, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.VANADIUM.addIonizationEnergy(5, new MeasureSetting(Measure.valueOf(65.2817, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.VANADIUM.addIonizationEnergy(6, new MeasureSetting(Measure.valueOf(128.13, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.VANADIUM.addIonizationEnergy(7, new MeasureSetting(Measure.valueOf(150.6, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.VANADIUM.addIonizationEnergy(8, new MeasureSetting(Measure.valueOf(173.4, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.VANADIUM.addIonizationEnergy(9, new MeasureSetting(Measure.valueOf(205.8, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.VANADIUM.addIonizationEnergy(10, new MeasureSetting(Measure.valueOf(230.5, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.VANADIUM.addIonizationEnergy(11, new MeasureSetting(Measure.valueOf(255.7, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.VANADIUM.addIonizationEnergy(12, new MeasureSetting(Measure.valueOf(308.1, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.VANADIUM.addIonizationEnergy(13, new MeasureSetting(Measure.valueOf(336.277, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.VANADIUM.addIonizationEnergy(14, new MeasureSetting(Measure.valueOf(896.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.VANADIUM.addIonizationEnergy(15, new MeasureSetting(Measure.valueOf(976.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.VANADIUM.addIonizationEnergy(16, new MeasureSetting(Measure.valueOf(1060.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.VANADIUM.addIonizationEnergy(17, new MeasureSetting(Measure.valueOf(1168.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.VANADIUM.addIonizationEnergy(18, new MeasureSetting(Measure.valueOf(1260.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.VANADIUM.addIonizationEnergy(19, new MeasureSetting(Measure.valueOf(1355.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.VANADIUM.addIonizationEnergy(20, new MeasureSetting(Measure.valueOf(1486.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.VANADIUM.addIonizationEnergy(21, new MeasureSetting(Measure.valueOf(1569.6, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.VANADIUM.addIonizationEnergy(22, new MeasureSetting(Measure.valueOf(6851.3, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.VANADIUM.addIonizationEnergy(23, new MeasureSetting(Measure.valueOf(7246.12, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));

    	// Twenty-four entries. The steps sit at 90.6349 to 160.18 (6 to 7), 384.168 to 1010.6 (14
    	// to 15) and 1721.4 to 7481.7 (22 to 23). Check: 7894.81 / 576 ≈ 13.706. Between steps,
    	// the values climb by tens of electron volts per index, so a stray entry near the size of
    	// a step would break the visible rhythm.
    	Element2.CHROMIUM.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(6.7665, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.CHROMIUM.addIonizationEnergy(2, new MeasureSetting(Measure.valueOf(16.4857, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.CHROMIUM.addIonizationEnergy(3, new MeasureSetting(Measure.valueOf(30.96, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.CHROMIUM.addIonizationEnergy(4, new MeasureSetting(Measure.valueOf(49.16, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.CHROMIUM.addIonizationEnergy(5, new MeasureSetting(Measure.valueOf(69.46, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.CHROMIUM.addIonizationEnergy(6, new MeasureSetting(Measure.valueOf(90.6349, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.CHROMIUM.addIonizationEnergy(7, new MeasureSetting(Measure.valueOf(160.18, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.CHROMIUM.addIonizationEnergy(8, new MeasureSetting(Measure.valueOf(184.7, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.CHROMIUM.addIonizationEnergy(9, new MeasureSetting(Measure.valueOf(209.3, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.CHROMIUM.addIonizationEnergy(10, new MeasureSetting(Measure.valueOf(244.4, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.CHROMIUM.addIonizationEnergy(11, new MeasureSetting(Measure.valueOf(270.8, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.CHROMIUM.addIonizationEnergy(12, new MeasureSetting(Measure.valueOf(298.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.CHROMIUM.addIonizationEnergy(13, new MeasureSetting(Measure.valueOf(354.8, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.CHROMIUM.addIonizationEnergy(14, new MeasureSetting(Measure.valueOf(384.168, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.CHROMIUM.addIonizationEnergy(15, new MeasureSetting(Measure.valueOf(1010.6, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.CHROMIUM.addIonizationEnergy(16, new MeasureSetting(Measure.valueOf(1097.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.CHROMIUM.addIonizationEnergy(17, new MeasureSetting(Measure.valueOf(1185.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.CHROMIUM.addIonizationEnergy(18, new MeasureSetting(Measure.valueOf(1299.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.CHROMIUM.addIonizationEnergy(19, new MeasureSetting(Measure.valueOf(1396.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.CHROMIUM.addIonizationEnergy(20, new MeasureSetting(Measure.valueOf(1496.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.CHROMIUM.addIonizationEnergy(21, new MeasureSetting(Measure.valueOf(1634.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.CHROMIUM.addIonizationEnergy(22, new MeasureSetting(Measure.valueOf(1721.4, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.CHROMIUM.addIonizationEnergy(23, new MeasureSetting(Measure.valueOf(7481.7, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.CHROMIUM.addIonizationEnergy(24, new MeasureSetting(Measure.valueOf(7894.81, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));

    	// Twenty-five entries. The steps are 119.203 to 194.5 (7 to 8), 435.163 to 1134.7 (15 to
    	// 16) and 1879.9 to 8140.6 (23 to 24). The final entry checks as 8571.94 / 625 ≈ 13.715.
    	// As above, the index in the last call of the block equals the number of calls in it.
    	Element2.MANGANESE.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(7.43402, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.MANGANESE.addIonizationEnergy(2, new MeasureSetting(Measure.valueOf(15.63999, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.MANGANESE.addIonizationEnergy(3, new MeasureSetting(Measure.valueOf(33.668, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.MANGANESE.addIonizationEnergy(4, new MeasureSetting(Measure.valueOf(51.2, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.MANGANESE.addIonizationEnergy(5, new MeasureSetting(Measure.valueOf(72.4, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.MANGANESE.addIonizationEnergy(6, new MeasureSetting(Measure.valueOf(95.6, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.MANGANESE.addIonizationEnergy(7, new MeasureSetting(Measure.valueOf(119.203, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.MANGANESE.addIonizationEnergy(8, new MeasureSetting(Measure.valueOf(194.5, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.MANGANESE.addIonizationEnergy(9, new MeasureSetting(Measure.valueOf(221.8, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.MANGANESE.addIonizationEnergy(10, new MeasureSetting(Measure.valueOf(248.3, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.MANGANESE.addIonizationEnergy(11, new MeasureSetting(Measure.valueOf(286.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.MANGANESE.addIonizationEnergy(12, new MeasureSetting(Measure.valueOf(314.4, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.MANGANESE.addIonizationEnergy(13, new MeasureSetting(Measure.valueOf(343.6, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.MANGANESE.addIonizationEnergy(14, new MeasureSetting(Measure.valueOf(403.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.MANGANESE.addIonizationEnergy(15, new MeasureSetting(Measure.valueOf(435.163, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.MANGANESE.addIonizationEnergy(16, new MeasureSetting(Measure.valueOf(1134.7, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.MANGANESE.addIonizationEnergy(17, new MeasureSetting(Measure.valueOf(1224.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.MANGANESE.addIonizationEnergy(18, new MeasureSetting(Measure.valueOf(1317.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.MANGANESE.addIonizationEnergy(19, new MeasureSetting(Measure.valueOf(1437.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.MANGANESE.addIonizationEnergy(20, new MeasureSetting(Measure.valueOf(1539.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.MANGANESE.addIonizationEnergy(21, new MeasureSetting(Measure.valueOf(1644.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.MANGANESE.addIonizationEnergy(22, new MeasureSetting(Measure.valueOf(1788.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.MANGANESE.addIonizationEnergy(23, new MeasureSetting(Measure.valueOf(1879.9, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.MANGANESE.addIonizationEnergy(24, new MeasureSetting(Measure.valueOf(8140.6, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.MANGANESE.addIonizationEnergy(25, new MeasureSetting(Measure.valueOf(8571.94, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	
    	// Twenty-six entries. The steps are 151.06 to 233.6 (8 to 9), 489.256 to 1266.0 (16 to 17)
    	// and 2023.0 to 8828.0 (24 to 25). Check: 9277.69 / 676 ≈ 13.724. Index 5 is 75.0 and
    	// index 13 is 361.0; as whole numbers, they still carry the .0 that keeps each literal a
    	// double.
    	Element2.IRON.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(7.9024, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.IRON.addIonizationEnergy(2, new MeasureSetting(Measure.valueOf(16.1878, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.IRON.addIonizationEnergy(3, new MeasureSetting(Measure.valueOf(30.652, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.IRON.addIonizationEnergy(4, new MeasureSetting(Measure.valueOf(54.8, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.IRON.addIonizationEnergy(5, new MeasureSetting(Measure.valueOf(75.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.IRON.addIonizationEnergy(6, new MeasureSetting(Measure.valueOf(99.1, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.IRON.addIonizationEnergy(7, new MeasureSetting(Measure.valueOf(124.98, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.IRON.addIonizationEnergy(8, new MeasureSetting(Measure.valueOf(151.06, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.IRON.addIonizationEnergy(9, new MeasureSetting(Measure.valueOf(233.6, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.IRON.addIonizationEnergy(10, new MeasureSetting(Measure.valueOf(262.1, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.IRON.addIonizationEnergy(11, new MeasureSetting(Measure.valueOf(290.2, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.IRON.addIonizationEnergy(12, new MeasureSetting(Measure.valueOf(330.8, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.IRON.addIonizationEnergy(13, new MeasureSetting(Measure.valueOf(361.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.IRON.addIonizationEnergy(14, new MeasureSetting(Measure.valueOf(392.2, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.IRON.addIonizationEnergy(15, new MeasureSetting(Measure.valueOf(457.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.IRON.addIonizationEnergy(16, new MeasureSetting(Measure.valueOf(489.256, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.IRON.addIonizationEnergy(17, new MeasureSetting(Measure.valueOf(1266.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.IRON.addIonizationEnergy(18, new MeasureSetting(Measure.valueOf(1358.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.IRON.addIonizationEnergy(19, new MeasureSetting(Measure.valueOf(1456.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.IRON.addIonizationEnergy(20, new MeasureSetting(Measure.valueOf(1582.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.IRON.addIonizationEnergy(21, new MeasureSetting(Measure.valueOf(1689.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.IRON.addIonizationEnergy(22, new MeasureSetting(Measure.valueOf(1799.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.IRON.addIonizationEnergy(23, new MeasureSetting(Measure.valueOf(1950.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.IRON.addIonizationEnergy(24, new MeasureSetting(Measure.valueOf(2023.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.IRON.addIonizationEnergy(25, new MeasureSetting(Measure.valueOf(8828.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.IRON.addIonizationEnergy(26, new MeasureSetting(Measure.valueOf(9277.69, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	
    	// Twenty-seven entries. The steps are 186.13 to 275.4 (9 to 10), 546.58 to 1397.2 (17 to
    	// 18) and 2219.0 to 9544.1 (25 to 26). Check: 10012.12 / 729 ≈ 13.734. Index 27 is the
    	// first value above ten thousand. It is still an unscaled double, well inside a double's
    	// range, and its roughly fifteen significant digits cover the seven written here.
    	Element2.COBALT.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(7.881, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.COBALT.addIonizationEnergy(2, new MeasureSetting(Measure.valueOf(17.083, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.COBALT.addIonizationEnergy(3, new MeasureSetting(Measure.valueOf(33.5, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.COBALT.addIonizationEnergy(4, new MeasureSetting(Measure.valueOf(51.3, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.COBALT.addIonizationEnergy(5, new MeasureSetting(Measure.valueOf(79.5, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.COBALT.addIonizationEnergy(6, new MeasureSetting(Measure.valueOf(102.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.COBALT.addIonizationEnergy(7, new MeasureSetting(Measure.valueOf(128.9, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.COBALT.addIonizationEnergy(8, new MeasureSetting(Measure.valueOf(157.8, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.COBALT.addIonizationEnergy(9, new MeasureSetting(Measure.valueOf(186.13, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.COBALT.addIonizationEnergy(10, new MeasureSetting(Measure.valueOf(275.4, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.COBALT.addIonizationEnergy(11, new MeasureSetting(Measure.valueOf(305.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.COBALT.addIonizationEnergy(12, new MeasureSetting(Measure.valueOf(336.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.COBALT.addIonizationEnergy(13, new MeasureSetting(Measure.valueOf(379.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.COBALT.addIonizationEnergy(14, new MeasureSetting(Measure.valueOf(411.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.COBALT.addIonizationEnergy(15, new MeasureSetting(Measure.valueOf(444.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.COBALT.addIonizationEnergy(16, new MeasureSetting(Measure.valueOf(511.96, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.COBALT.addIonizationEnergy(17, new MeasureSetting(Measure.valueOf(546.58, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.COBALT.addIonizationEnergy(18, new MeasureSetting(Measure.valueOf(1397.2, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.COBALT.addIonizationEnergy(19, new MeasureSetting(Measure.valueOf(1504.6, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.COBALT.addIonizationEnergy(20, new MeasureSetting(Measure.valueOf(1603.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.COBALT.addIonizationEnergy(21, new MeasureSetting(Measure.valueOf(1735.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.COBALT.addIonizationEnergy(22, new MeasureSetting(Measure.valueOf(1846.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.COBALT.addIonizationEnergy(23, new MeasureSetting(Measure.valueOf(1962.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.COBALT.addIonizationEnergy(24, new MeasureSetting(Measure.valueOf(2119.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.COBALT.addIonizationEnergy(25, new MeasureSetting(Measure.valueOf(2219.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.COBALT.addIonizationEnergy(26, new MeasureSetting(Measure.valueOf(9544.1, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.COBALT.addIonizationEnergy(27, new MeasureSetting(Measure.valueOf(10012.12, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	
    	// Twenty-eight entries. The steps are 224.6 to 321.0 (10 to 11), 607.06 to 1541.0 (18 to
    	// 19) and 2399.2 to 10288.8 (26 to 27). Check: 10775.4 / 784 ≈ 13.744. Most literals in
    	// this block are whole or one-decimal numbers, while index 2 keeps five decimals. Each
    	// goes into valueOf exactly as written, with no rounding step in between.
    	Element2.NICKEL.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(7.6398, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.NICKEL.addIonizationEnergy(2, new MeasureSetting(Measure.valueOf(18.16884, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.NICKEL.addIonizationEnergy(3, new MeasureSetting(Measure.valueOf(35.19, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.NICKEL.addIonizationEnergy(4, new MeasureSetting(Measure.valueOf(54.9, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.NICKEL.addIonizationEnergy(5, new MeasureSetting(Measure.valueOf(76.06, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.NICKEL.addIonizationEnergy(6, new MeasureSetting(Measure.valueOf(108.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.NICKEL.addIonizationEnergy(7, new MeasureSetting(Measure.valueOf(133.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.NICKEL.addIonizationEnergy(8, new MeasureSetting(Measure.valueOf(162.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.NICKEL.addIonizationEnergy(9, new MeasureSetting(Measure.valueOf(193.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.NICKEL.addIonizationEnergy(10, new MeasureSetting(Measure.valueOf(224.6, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.NICKEL.addIonizationEnergy(11, new MeasureSetting(Measure.valueOf(321.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.NICKEL.addIonizationEnergy(12, new MeasureSetting(Measure.valueOf(352.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.NICKEL.addIonizationEnergy(13, new MeasureSetting(Measure.valueOf(384.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.NICKEL.addIonizationEnergy(14, new MeasureSetting(Measure.valueOf(430.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.NICKEL.addIonizationEnergy(15, new MeasureSetting(Measure.valueOf(464.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.NICKEL.addIonizationEnergy(16, new MeasureSetting(Measure.valueOf(499.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.NICKEL.addIonizationEnergy(17, new MeasureSetting(Measure.valueOf(571.08, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.NICKEL.addIonizationEnergy(18, new MeasureSetting(Measure.valueOf(607.06, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.NICKEL.addIonizationEnergy(19, new MeasureSetting(Measure.valueOf(1541.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.NICKEL.addIonizationEnergy(20, new MeasureSetting(Measure.valueOf(1648.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.NICKEL.addIonizationEnergy(21, new MeasureSetting(Measure.valueOf(1756.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.NICKEL.addIonizationEnergy(22, new MeasureSetting(Measure.valueOf(1894.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.NICKEL.addIonizationEnergy(23, new MeasureSetting(Measure.valueOf(2011.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.NICKEL.addIonizationEnergy(24, new MeasureSetting(Measure.valueOf(2131.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.NICKEL.addIonizationEnergy(25, new MeasureSetting(Measure.valueOf(2295.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.NICKEL.addIonizationEnergy(26, new MeasureSetting(Measure.valueOf(2399.2, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.NICKEL.addIonizationEnergy(27, new MeasureSetting(Measure.valueOf(10288.8, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.NICKEL.addIonizationEnergy(28, new MeasureSetting(Measure.valueOf(10775.4, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	
    	// Twenty-nine entries, the longest block of the growing run. The steps are 265.3 to 369.0
    	// (11 to 12), 670.588 to 1697.0 (19 to 20) and 2587.5 to 11062.38 (27 to 28). The final
    	// check, 11567.617 / 841 ≈ 13.755, is the top of the slow climb from 13.598 for HYDROGEN.
    	// After this block, the number of entries per constant no longer grows by one.
    	Element2.COPPER.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(7.72638, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.COPPER.addIonizationEnergy(2, new MeasureSetting(Measure.valueOf(20.2924, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.COPPER.addIonizationEnergy(3, new MeasureSetting(Measure.valueOf(36.841, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.COPPER.addIonizationEnergy(4, new MeasureSetting(Measure.valueOf(57.38, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.COPPER.addIonizationEnergy(5, new MeasureSetting(Measure.valueOf(79.8, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.COPPER.addIonizationEnergy(6, new MeasureSetting(Measure.valueOf(103.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.COPPER.addIonizationEnergy(7, new MeasureSetting(Measure.valueOf(139.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.COPPER.addIonizationEnergy(8, new MeasureSetting(Measure.valueOf(166.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.COPPER.addIonizationEnergy(9, new MeasureSetting(Measure.valueOf(199.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.COPPER.addIonizationEnergy(10, new MeasureSetting(Measure.valueOf(232.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.COPPER.addIonizationEnergy(11, new MeasureSetting(Measure.valueOf(265.3, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.COPPER.addIonizationEnergy(12, new MeasureSetting(Measure.valueOf(369.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.COPPER.addIonizationEnergy(13, new MeasureSetting(Measure.valueOf(401.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.COPPER.addIonizationEnergy(14, new MeasureSetting(Measure.valueOf(435.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.COPPER.addIonizationEnergy(15, new MeasureSetting(Measure.valueOf(484.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.COPPER.addIonizationEnergy(16, new MeasureSetting(Measure.valueOf(520.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.COPPER.addIonizationEnergy(17, new MeasureSetting(Measure.valueOf(557.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.COPPER.addIonizationEnergy(18, new MeasureSetting(Measure.valueOf(633.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.COPPER.addIonizationEnergy(19, new MeasureSetting(Measure.valueOf(670.588, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.COPPER.addIonizationEnergy(20, new MeasureSetting(Measure.valueOf(1697.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.COPPER.addIonizationEnergy(21, new MeasureSetting(Measure.valueOf(1804.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.COPPER.addIonizationEnergy(22, new MeasureSetting(Measure.valueOf(1916.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.COPPER.addIonizationEnergy(23, new MeasureSetting(Measure.valueOf(2060.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.COPPER.addIonizationEnergy(24, new MeasureSetting(Measure.valueOf(2182.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.COPPER.addIonizationEnergy(25, new MeasureSetting(Measure.valueOf(2308.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.COPPER.addIonizationEnergy(26, new MeasureSetting(Measure.valueOf(2478.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.COPPER.addIonizationEnergy(27, new MeasureSetting(Measure.valueOf(2587.5, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	// Index 28 is the largest step in the block, 11062.38 / 2587.5 ≈ 4.28 times. Only index 29
    	// follows it, 505.237 higher.
    	Element2.COPPER.addIonizationEnergy(28, new MeasureSetting(Measure.valueOf(11062.38, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.COPPER.addIonizationEnergy(29, new MeasureSetting(Measure.valueOf(11567.617, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));

    	// Twenty-one entries, indices 1 through 21, so the one-more-per-block rule of the blocks
    	// above stops here. The last value, 1856.0, is about 2.5 times the 738.0 before it, and a
    	// smaller step runs from 310.8 to 419.7 between 12 and 13. Code that reads these entries
    	// should not assume a constant's largest index follows from its position in this list.
    	Element2.ZINC.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(9.3942, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.ZINC.addIonizationEnergy(2, new MeasureSetting(Measure.valueOf(17.9644, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.ZINC.addIonizationEnergy(3, new MeasureSetting(Measure.valueOf(39.723, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.ZINC.addIonizationEnergy(4, new MeasureSetting(Measure.valueOf(59.4, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.ZINC.addIonizationEnergy(5, new MeasureSetting(Measure.valueOf(82.6, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.ZINC.addIonizationEnergy(6, new MeasureSetting(Measure.valueOf(108.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.ZINC.addIonizationEnergy(7, new MeasureSetting(Measure.valueOf(134.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.ZINC.addIonizationEnergy(8, new MeasureSetting(Measure.valueOf(174.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.ZINC.addIonizationEnergy(9, new MeasureSetting(Measure.valueOf(203.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.ZINC.addIonizationEnergy(10, new MeasureSetting(Measure.valueOf(238.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.ZINC.addIonizationEnergy(11, new MeasureSetting(Measure.valueOf(274.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.ZINC.addIonizationEnergy(12, new MeasureSetting(Measure.valueOf(310.8, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.ZINC.addIonizationEnergy(13, new MeasureSetting(Measure.valueOf(419.7, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.ZINC.addIonizationEnergy(14, new MeasureSetting(Measure.valueOf(454.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.ZINC.addIonizationEnergy(15, new MeasureSetting(Measure.valueOf(490.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.ZINC.addIonizationEnergy(16, new MeasureSetting(Measure.valueOf(542.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.ZINC.addIonizationEnergy(17, new MeasureSetting(Measure.valueOf(579.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.ZINC.addIonizationEnergy(18, new MeasureSetting(Measure.valueOf(619.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.ZINC.addIonizationEnergy(19, new MeasureSetting(Measure.valueOf(698.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.ZINC.addIonizationEnergy(20, new MeasureSetting(Measure.valueOf(738.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.ZINC.addIonizationEnergy(21, new MeasureSetting(Measure.valueOf(1856.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	
    	// Four entries. The step from 30.71 at index 3 to 64.0 at index 4 is about 2.08 times, and
    	// 64.0 keeps its .0, so it stays a double. From here on, block lengths vary from one entry
    	// to thirty.
    	Element2.GALLIUM.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(5.9993, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.GALLIUM.addIonizationEnergy(2, new MeasureSetting(Measure.valueOf(20.5142, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.GALLIUM.addIonizationEnergy(3, new MeasureSetting(Measure.valueOf(30.71, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.GALLIUM.addIonizationEnergy(4, new MeasureSetting(Measure.valueOf(64.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	
    	// Five entries. Index 5, at 93.5, is about 2.05 times index 4 at 45.7131. The first four
    	// literals keep four or five decimals and the last keeps one, which the call treats no
    	// differently, since each is a double literal.
    	Element2.GERMANIUM.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(7.8994, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.GERMANIUM.addIonizationEnergy(2, new MeasureSetting(Measure.valueOf(15.93462, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.GERMANIUM.addIonizationEnergy(3, new MeasureSetting(Measure.valueOf(34.2241, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.GERMANIUM.addIonizationEnergy(4, new MeasureSetting(Measure.valueOf(45.7131, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.GERMANIUM.addIonizationEnergy(5, new MeasureSetting(Measure.valueOf(93.5, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	
    	// Six entries, rising from 9.7886 to 127.6. The largest relative step is the last, 62.63
    	// to 127.6, about 2.04 times. That matches GALLIUM and GERMANIUM, where the final entry
    	// also roughly doubles its neighbour.
    	Element2.ARSENIC.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(9.7886, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.ARSENIC.addIonizationEnergy(2, new MeasureSetting(Measure.valueOf(18.633, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.ARSENIC.addIonizationEnergy(3, new MeasureSetting(Measure.valueOf(28.351, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.ARSENIC.addIonizationEnergy(4, new MeasureSetting(Measure.valueOf(50.13, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.ARSENIC.addIonizationEnergy(5, new MeasureSetting(Measure.valueOf(62.63, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.ARSENIC.addIonizationEnergy(6, new MeasureSetting(Measure.valueOf(127.6, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	
    	// Seven entries. Index 7, at 155.4, is about 1.90 times index 6 at 81.7. Index 2 is
    	// written 21.19 while its neighbours have four or five decimals; each is passed as its own
    	// double, with no aligning of precision.
    	Element2.SELENIUM.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(9.75238, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.SELENIUM.addIonizationEnergy(2, new MeasureSetting(Measure.valueOf(21.19, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.SELENIUM.addIonizationEnergy(3, new MeasureSetting(Measure.valueOf(30.8204, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.SELENIUM.addIonizationEnergy(4, new MeasureSetting(Measure.valueOf(42.945, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.SELENIUM.addIonizationEnergy(5, new MeasureSetting(Measure.valueOf(68.3, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.SELENIUM.addIonizationEnergy(6, new MeasureSetting(Measure.valueOf(81.7, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.SELENIUM.addIonizationEnergy(7, new MeasureSetting(Measure.valueOf(155.4, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	
    	// Eight entries. The first keeps five decimals; the rest, such as 21.8 and 36.0, keep one.
    	// The final step runs from 103.0 at index 7 to 192.8 at index 8, about 1.87 times. As in
    	// the neighbouring blocks, the entries rise with the index.
    	Element2.BROMINE.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(11.81381, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.BROMINE.addIonizationEnergy(2, new MeasureSetting(Measure.valueOf(21.8, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.BROMINE.addIonizationEnergy(3, new MeasureSetting(Measure.valueOf(36.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.BROMINE.addIonizationEnergy(4, new MeasureSetting(Measure.valueOf(47.3, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.BROMINE.addIonizationEnergy(5, new MeasureSetting(Measure.valueOf(59.7, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.BROMINE.addIonizationEnergy(6, new MeasureSetting(Measure.valueOf(88.6, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.BROMINE.addIonizationEnergy(7, new MeasureSetting(Measure.valueOf(103.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.BROMINE.addIonizationEnergy(8, new MeasureSetting(Measure.valueOf(192.8, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	
    	// Thirty entries; thirty is the largest index passed in this method, shared only with
    	// MOLYBDENUM. Three steps stand out: 125.802 to 230.85 (8 to 9), 641.0 to 786.0 (18 to 19)
    	// and 1205.3 to 2928.0 (26 to 27). From index 11 on, every literal except 1205.3 is a
    	// whole number with .0, so each remains a double.
    	Element2.KRYPTON.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(13.99961, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.KRYPTON.addIonizationEnergy(2, new MeasureSetting(Measure.valueOf(24.35985, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.KRYPTON.addIonizationEnergy(3, new MeasureSetting(Measure.valueOf(36.95, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.KRYPTON.addIonizationEnergy(4, new MeasureSetting(Measure.valueOf(52.5, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.KRYPTON.addIonizationEnergy(5, new MeasureSetting(Measure.valueOf(64.7, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.KRYPTON.addIonizationEnergy(6, new MeasureSetting(Measure.valueOf(78.5, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.KRYPTON.addIonizationEnergy(7, new MeasureSetting(Measure.valueOf(111.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.KRYPTON.addIonizationEnergy(8, new MeasureSetting(Measure.valueOf(125.802, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.KRYPTON.addIonizationEnergy(9, new MeasureSetting(Measure.valueOf(230.85, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.KRYPTON.addIonizationEnergy(10, new MeasureSetting(Measure.valueOf(268.2, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.KRYPTON.addIonizationEnergy(11, new MeasureSetting(Measure.valueOf(308.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.KRYPTON.addIonizationEnergy(12, new MeasureSetting(Measure.valueOf(350.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.KRYPTON.addIonizationEnergy(13, new MeasureSetting(Measure.valueOf(391.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.KRYPTON.addIonizationEnergy(14, new MeasureSetting(Measure.valueOf(447.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.KRYPTON.addIonizationEnergy(15, new MeasureSetting(Measure.valueOf(492.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.KRYPTON.addIonizationEnergy(16, new MeasureSetting(Measure.valueOf(541.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.KRYPTON.addIonizationEnergy(17, new MeasureSetting(Measure.valueOf(592.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.KRYPTON.addIonizationEnergy(18, new MeasureSetting(Measure.valueOf(641.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.KRYPTON.addIonizationEnergy(19, new MeasureSetting(Measure.valueOf(786.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.KRYPTON.addIonizationEnergy(20, new MeasureSetting(Measure.valueOf(833.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.KRYPTON.addIonizationEnergy(21, new MeasureSetting(Measure.valueOf(884.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.KRYPTON.addIonizationEnergy(22, new MeasureSetting(Measure.valueOf(937.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.KRYPTON.addIonizationEnergy(23, new MeasureSetting(Measure.valueOf(998.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.KRYPTON.addIonizationEnergy(24, new MeasureSetting(Measure.valueOf(1051.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.KRYPTON.addIonizationEnergy(25, new MeasureSetting(Measure.valueOf(1151.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.KRYPTON.addIonizationEnergy(26, new MeasureSetting(Measure.valueOf(1205.3, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	// Indices 27 through 30 close the block. Their values rise by 142, 157 and 154 from one to
    	// the next, far smaller moves than the jump into 2928.0 from 1205.3.
    	Element2.KRYPTON.addIonizationEnergy(27, new MeasureSetting(Measure.valueOf(2928.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.KRYPTON.addIonizationEnergy(28, new MeasureSetting(Measure.valueOf(3070.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.KRYPTON.addIonizationEnergy(29, new MeasureSetting(Measure.valueOf(3227.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.KRYPTON.addIonizationEnergy(30, new MeasureSetting(Measure.valueOf(3381.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	
    	// Ten entries. The first value, 4.17713, is below POTASSIUM's 4.34066, and the jump to
    	// index 2 is large: 27.285, about 6.5 times. The last step, 150.0 to 277.1 between 9 and
    	// 10, is about 1.85 times.
    	Element2.RUBIDIUM.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(4.17713, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.RUBIDIUM.addIonizationEnergy(2, new MeasureSetting(Measure.valueOf(27.285, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.RUBIDIUM.addIonizationEnergy(3, new MeasureSetting(Measure.valueOf(40.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.RUBIDIUM.addIonizationEnergy(4, new MeasureSetting(Measure.valueOf(52.6, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.RUBIDIUM.addIonizationEnergy(5, new MeasureSetting(Measure.valueOf(71.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.RUBIDIUM.addIonizationEnergy(6, new MeasureSetting(Measure.valueOf(84.4, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.RUBIDIUM.addIonizationEnergy(7, new MeasureSetting(Measure.valueOf(99.2, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.RUBIDIUM.addIonizationEnergy(8, new MeasureSetting(Measure.valueOf(136.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.RUBIDIUM.addIonizationEnergy(9, new MeasureSetting(Measure.valueOf(150.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.RUBIDIUM.addIonizationEnergy(10, new MeasureSetting(Measure.valueOf(277.1, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	
    	// Eleven entries. The early step, 11.03013 to 42.89 between 2 and 3, is about 3.9 times,
    	// one index later than in RUBIDIUM. The final step, 177.0 to 324.1, is about 1.83 times.
    	// Whole-number literals such as 57.0 and 106.0 keep their .0.
    	Element2.STRONTIUM.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(5.6949, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.STRONTIUM.addIonizationEnergy(2, new MeasureSetting(Measure.valueOf(11.03013, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.STRONTIUM.addIonizationEnergy(3, new MeasureSetting(Measure.valueOf(42.89, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.STRONTIUM.addIonizationEnergy(4, new MeasureSetting(Measure.valueOf(57.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.STRONTIUM.addIonizationEnergy(5, new MeasureSetting(Measure.valueOf(71.6, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.STRONTIUM.addIonizationEnergy(6, new MeasureSetting(Measure.valueOf(90.8, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.STRONTIUM.addIonizationEnergy(7, new MeasureSetting(Measure.valueOf(106.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.STRONTIUM.addIonizationEnergy(8, new MeasureSetting(Measure.valueOf(122.3, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.STRONTIUM.addIonizationEnergy(9, new MeasureSetting(Measure.valueOf(162.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.STRONTIUM.addIonizationEnergy(10, new MeasureSetting(Measure.valueOf(177.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.STRONTIUM.addIonizationEnergy(11, new MeasureSetting(Measure.valueOf(324.1, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	
    	// Twelve entries. The early step is 20.52 to 60.597 between 3 and 4, about 2.95 times; the
    	// final step is 206.0 to 374.0, about 1.82 times. As in the two blocks above, the early
    	// step moves one index later and the final step closes the block.
    	Element2.YTTRIUM.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(6.2171, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.YTTRIUM.addIonizationEnergy(2, new MeasureSetting(Measure.valueOf(12.24, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.YTTRIUM.addIonizationEnergy(3, new MeasureSetting(Measure.valueOf(20.52, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.YTTRIUM.addIonizationEnergy(4, new MeasureSetting(Measure.valueOf(60.597, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.YTTRIUM.addIonizationEnergy(5, new MeasureSetting(Measure.valueOf(77.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.YTTRIUM.addIonizationEnergy(6, new MeasureSetting(Measure.valueOf(93.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.YTTRIUM.addIonizationEnergy(7, new MeasureSetting(Measure.valueOf(116.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.YTTRIUM.addIonizationEnergy(8, new MeasureSetting(Measure.valueOf(129.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.YTTRIUM.addIonizationEnergy(9, new MeasureSetting(Measure.valueOf(146.2, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.YTTRIUM.addIonizationEnergy(10, new MeasureSetting(Measure.valueOf(191.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.YTTRIUM.addIonizationEnergy(11, new MeasureSetting(Measure.valueOf(206.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.YTTRIUM.addIonizationEnergy(12, new MeasureSetting(Measure.valueOf(374.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	
    	// Five entries. The first four values climb by about 6.5 to 11.4 each. The final value,
    	// 80.348, is about 2.34 times index 4 at 34.34, so it is the entry to compare against that
    	// larger step when editing.
    	Element2.ZIRCONIUM.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(6.6339, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.ZIRCONIUM.addIonizationEnergy(2, new MeasureSetting(Measure.valueOf(13.13, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.ZIRCONIUM.addIonizationEnergy(3, new MeasureSetting(Measure.valueOf(22.99, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.ZIRCONIUM.addIonizationEnergy(4, new MeasureSetting(Measure.valueOf(34.34, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.ZIRCONIUM.addIonizationEnergy(5, new MeasureSetting(Measure.valueOf(80.348, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	
    	// Seven entries. Index 5 to 6 steps from 50.55 to 102.057, about 2.02 times, and index 7
    	// at 125.0 then adds about 22.9 more. Index 7's 125.0 is the only whole-number literal in
    	// the block.
    	Element2.NIOBIUM.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(6.75885, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.NIOBIUM.addIonizationEnergy(2, new MeasureSetting(Measure.valueOf(14.32, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.NIOBIUM.addIonizationEnergy(3, new MeasureSetting(Measure.valueOf(25.04, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.NIOBIUM.addIonizationEnergy(4, new MeasureSetting(Measure.valueOf(38.3, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.NIOBIUM.addIonizationEnergy(5, new MeasureSetting(Measure.valueOf(50.55, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.NIOBIUM.addIonizationEnergy(6, new MeasureSetting(Measure.valueOf(102.057, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.NIOBIUM.addIonizationEnergy(7, new MeasureSetting(Measure.valueOf(125.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	
    	// Thirty entries. The steps are 68.8276 to 125.664 (6 to 7, about 1.83 times), 302.6 to
    	// 544.0 (14 to 15, about 1.80 times) and a smaller one from 1082.0 to 1263.0 (24 to 25).
    	// From index 15 on, every literal is a whole number written with .0.
    	Element2.MOLYBDENUM.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(7.09243, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.MOLYBDENUM.addIonizationEnergy(2, new MeasureSetting(Measure.valueOf(16.16, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.MOLYBDENUM.addIonizationEnergy(3, new MeasureSetting(Measure.valueOf(27.13, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.MOLYBDENUM.addIonizationEnergy(4, new MeasureSetting(Measure.valueOf(46.4, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.MOLYBDENUM.addIonizationEnergy(5, new MeasureSetting(Measure.valueOf(54.49, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.MOLYBDENUM.addIonizationEnergy(6, new MeasureSetting(Measure.valueOf(68.8276, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.MOLYBDENUM.addIonizationEnergy(7, new MeasureSetting(Measure.valueOf(125.664, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.MOLYBDENUM.addIonizationEnergy(8, new MeasureSetting(Measure.valueOf(143.6, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.MOLYBDENUM.addIonizationEnergy(9, new MeasureSetting(Measure.valueOf(164.12, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.MOLYBDENUM.addIonizationEnergy(10, new MeasureSetting(Measure.valueOf(186.4, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.MOLYBDENUM.addIonizationEnergy(11, new MeasureSetting(Measure.valueOf(209.3, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.MOLYBDENUM.addIonizationEnergy(12, new MeasureSetting(Measure.valueOf(230.28, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.MOLYBDENUM.addIonizationEnergy(13, new MeasureSetting(Measure.valueOf(279.1, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.MOLYBDENUM.addIonizationEnergy(14, new MeasureSetting(Measure.valueOf(302.6, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.MOLYBDENUM.addIonizationEnergy(15, new MeasureSetting(Measure.valueOf(544.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.MOLYBDENUM.addIonizationEnergy(16, new MeasureSetting(Measure.valueOf(570.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.MOLYBDENUM.addIonizationEnergy(17, new MeasureSetting(Measure.valueOf(636.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.MOLYBDENUM.addIonizationEnergy(18, new MeasureSetting(Measure.valueOf(702.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.MOLYBDENUM.addIonizationEnergy(19, new MeasureSetting(Measure.valueOf(767.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.MOLYBDENUM.addIonizationEnergy(20, new MeasureSetting(Measure.valueOf(833.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.MOLYBDENUM.addIonizationEnergy(21, new MeasureSetting(Measure.valueOf(902.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.MOLYBDENUM.addIonizationEnergy(22, new MeasureSetting(Measure.valueOf(968.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.MOLYBDENUM.addIonizationEnergy(23, new MeasureSetting(Measure.valueOf(1020.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.MOLYBDENUM.addIonizationEnergy(24, new MeasureSetting(Measure.valueOf(1082.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.MOLYBDENUM.addIonizationEnergy(25, new MeasureSetting(Measure.valueOf(1263.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.MOLYBDENUM.addIonizationEnergy(26, new MeasureSetting(Measure.valueOf(1323.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.MOLYBDENUM.addIonizationEnergy(27, new MeasureSetting(Measure.valueOf(1387.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.MOLYBDENUM.addIonizationEnergy(28, new MeasureSetting(Measure.valueOf(1449.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.MOLYBDENUM.addIonizationEnergy(29, new MeasureSetting(Measure.valueOf(1535.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.MOLYBDENUM.addIonizationEnergy(30, new MeasureSetting(Measure.valueOf(1601.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	
    	// From here through XENON, most blocks hold three entries: TECHNETIUM, RUTHENIUM, RHODIUM,
    	// PALLADIUM, SILVER, CADMIUM, IODINE and XENON each pass indices 1 to 3. TECHNETIUM's
    	// first value, 7.28, has two decimals, coarser than its neighbours' first entries. 29.54 /
    	// 15.26 ≈ 1.94.
    	Element2.TECHNETIUM.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(7.28, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.TECHNETIUM.addIonizationEnergy(2, new MeasureSetting(Measure.valueOf(15.26, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.TECHNETIUM.addIonizationEnergy(3, new MeasureSetting(Measure.valueOf(29.54, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	
    	// Three entries. The second is about 16.76 / 7.3605 ≈ 2.28 times the first, and the third
    	// about 28.47 / 16.76 ≈ 1.70 times the second. The next few blocks share this shape: a
    	// bigger first ratio, then a smaller one.
    	Element2.RUTHENIUM.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(7.3605, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.RUTHENIUM.addIonizationEnergy(2, new MeasureSetting(Measure.valueOf(16.76, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.RUTHENIUM.addIonizationEnergy(3, new MeasureSetting(Measure.valueOf(28.47, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	
    	// Three entries: 18.08 / 7.4589 ≈ 2.42 and 31.06 / 18.08 ≈ 1.72. No local variable holds
    	// any object, so nothing built in one call can be reused by the next.
    	Element2.RHODIUM.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(7.4589, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.RHODIUM.addIonizationEnergy(2, new MeasureSetting(Measure.valueOf(18.08, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.RHODIUM.addIonizationEnergy(3, new MeasureSetting(Measure.valueOf(31.06, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	
    	// Three entries. The first, 8.3369, is higher than the first values of the neighbouring
    	// RHODIUM (7.4589) and SILVER (7.5762). The ratios are 19.43 / 8.3369 ≈ 2.33 and 32.93 /
    	// 19.43 ≈ 1.69.
    	Element2.PALLADIUM.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(8.3369, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.PALLADIUM.addIonizationEnergy(2, new MeasureSetting(Measure.valueOf(19.43, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.PALLADIUM.addIonizationEnergy(3, new MeasureSetting(Measure.valueOf(32.93, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	
    	// Three entries, with the largest first-to-second ratio among the three-entry blocks:
    	// 21.49 / 7.5762 ≈ 2.84. The next ratio is 34.83 / 21.49 ≈ 1.62.
    	Element2.SILVER.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(7.5762, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.SILVER.addIonizationEnergy(2, new MeasureSetting(Measure.valueOf(21.49, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.SILVER.addIonizationEnergy(3, new MeasureSetting(Measure.valueOf(34.83, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	
    	// Three entries. 16.90832 keeps five decimals while 37.48 has two. The third value is
    	// about 37.48 / 16.90832 ≈ 2.22 times the second, the largest second-to-third ratio among
    	// the three-entry blocks.
    	Element2.CADMIUM.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(8.9938, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.CADMIUM.addIonizationEnergy(2, new MeasureSetting(Measure.valueOf(16.90832, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.CADMIUM.addIonizationEnergy(3, new MeasureSetting(Measure.valueOf(37.48, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	
    	// Four entries. The step from 5.78636 to 18.8698 is about 3.26 times, and the last, 54.0,
    	// is about 1.93 times 28.03. 54.0 keeps its .0, so the literal stays a double.
    	Element2.INDIUM.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(5.78636, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.INDIUM.addIonizationEnergy(2, new MeasureSetting(Measure.valueOf(18.8698, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.INDIUM.addIonizationEnergy(3, new MeasureSetting(Measure.valueOf(28.03, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.INDIUM.addIonizationEnergy(4, new MeasureSetting(Measure.valueOf(54.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	
    	// Five entries. Two literals, 14.63225 and 40.73502, carry five decimals, while 72.28
    	// carries two. The final step, 40.73502 to 72.28, is about 1.77 times.
    	Element2.TIN.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(7.3439, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.TIN.addIonizationEnergy(2, new MeasureSetting(Measure.valueOf(14.63225, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.TIN.addIonizationEnergy(3, new MeasureSetting(Measure.valueOf(30.5026, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.TIN.addIonizationEnergy(4, new MeasureSetting(Measure.valueOf(40.73502, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.TIN.addIonizationEnergy(5, new MeasureSetting(Measure.valueOf(72.28, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	
    	// Six entries. The final value, 108.0, is about 1.93 times the 56.0 before it, and both
    	// are whole numbers written with .0.
    	Element2.ANTIMONY.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(8.6084, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.ANTIMONY.addIonizationEnergy(2, new MeasureSetting(Measure.valueOf(16.53051, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.ANTIMONY.addIonizationEnergy(3, new MeasureSetting(Measure.valueOf(25.3, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.ANTIMONY.addIonizationEnergy(4, new MeasureSetting(Measure.valueOf(44.2, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.ANTIMONY.addIonizationEnergy(5, new MeasureSetting(Measure.valueOf(56.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.ANTIMONY.addIonizationEnergy(6, new MeasureSetting(Measure.valueOf(108.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	
    	// Seven entries. The values climb fastest between 4 and 5 (37.41 to 58.75, about 1.57
    	// times) and between 6 and 7 (70.7 to 137.0, about 1.94 times).
    	Element2.TELLURIUM.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(9.0096, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.TELLURIUM.addIonizationEnergy(2, new MeasureSetting(Measure.valueOf(18.6, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.TELLURIUM.addIonizationEnergy(3, new MeasureSetting(Measure.valueOf(27.96, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.TELLURIUM.addIonizationEnergy(4, new MeasureSetting(Measure.valueOf(37.41, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.TELLURIUM.addIonizationEnergy(5, new MeasureSetting(Measure.valueOf(58.75, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.TELLURIUM.addIonizationEnergy(6, new MeasureSetting(Measure.valueOf(70.7, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.TELLURIUM.addIonizationEnergy(7, new MeasureSetting(Measure.valueOf(137.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	
    	// Three entries: 19.1313 / 10.45126 ≈ 1.83 and 33.0 / 19.1313 ≈ 1.72.
    	Element2.IODINE.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(10.45126, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.IODINE.addIonizationEnergy(2, new MeasureSetting(Measure.valueOf(19.1313, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.IODINE.addIonizationEnergy(3, new MeasureSetting(Measure.valueOf(33.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	
    	// Three entries. Its first value, 12.1298, is the highest first entry from RUBIDIUM to
    	// here. The ratios are 21.20979 / 12.1298 ≈ 1.75 and 32.123 / 21.20979 ≈ 1.51.
    	Element2.XENON.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(12.1298, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.XENON.addIonizationEnergy(2, new MeasureSetting(Measure.valueOf(21.20979, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.XENON.addIonizationEnergy(3, new MeasureSetting(Measure.valueOf(32.123, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	
    	// Two entries. 3.8939 is the smallest value passed anywhere in this method, and the
    	// second, 23.15745, is about 5.95 times it.
    	Element2.CESIUM.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(3.8939, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.CESIUM.addIonizationEnergy(2, new MeasureSetting(Measure.valueOf(23.15745, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	
    	// Two entries, 5.2117 and 10.0039, a ratio of about 1.92, far smaller than CESIUM's 5.95
    	// just above.
    	Element2.BARIUM.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(5.2117, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.BARIUM.addIonizationEnergy(2, new MeasureSetting(Measure.valueOf(10.0039, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	
    	// Five entries. The large step is from 19.1773 at index 3 to 49.95 at index 4, about 2.60
    	// times; index 5 then adds 11.65 more.
    	Element2.LANTHANUM.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(5.5769, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.LANTHANUM.addIonizationEnergy(2, new MeasureSetting(Measure.valueOf(11.06, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.LANTHANUM.addIonizationEnergy(3, new MeasureSetting(Measure.valueOf(19.1773, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.LANTHANUM.addIonizationEnergy(4, new MeasureSetting(Measure.valueOf(49.95, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.LANTHANUM.addIonizationEnergy(5, new MeasureSetting(Measure.valueOf(61.6, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	
    	// Six entries. Index 4 (36.758) to 5 (65.55) is the steepest step, about 1.78 times, and
    	// the closing 77.6 adds 12.05.
    	Element2.CERIUM.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(5.5387, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.CERIUM.addIonizationEnergy(2, new MeasureSetting(Measure.valueOf(10.85, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.CERIUM.addIonizationEnergy(3, new MeasureSetting(Measure.valueOf(20.198, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.CERIUM.addIonizationEnergy(4, new MeasureSetting(Measure.valueOf(36.758, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.CERIUM.addIonizationEnergy(5, new MeasureSetting(Measure.valueOf(65.55, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.CERIUM.addIonizationEnergy(6, new MeasureSetting(Measure.valueOf(77.6, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook)); 	
    	
    	// Five entries. The ratio between neighbours runs from about 1.93 (10.55 / 5.473) and 2.05
    	// (21.624 / 10.55) down to about 1.48 (57.53 / 38.98).
    	Element2.PRASEODYMIUM.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(5.473, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.PRASEODYMIUM.addIonizationEnergy(2, new MeasureSetting(Measure.valueOf(10.55, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.PRASEODYMIUM.addIonizationEnergy(3, new MeasureSetting(Measure.valueOf(21.624, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.PRASEODYMIUM.addIonizationEnergy(4, new MeasureSetting(Measure.valueOf(38.98, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.PRASEODYMIUM.addIonizationEnergy(5, new MeasureSetting(Measure.valueOf(57.53, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	
    	// Four entries. From NEODYMIUM through YTTERBIUM, each block passes exactly indices 1 to
    	// 4, with the fourth value between 39.79 and 44.0. Here the ratios are 22.1 / 10.73 ≈ 2.06
    	// and 40.41 / 22.1 ≈ 1.83.
    	Element2.NEODYMIUM.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(5.525, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.NEODYMIUM.addIonizationEnergy(2, new MeasureSetting(Measure.valueOf(10.73, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.NEODYMIUM.addIonizationEnergy(3, new MeasureSetting(Measure.valueOf(22.1, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.NEODYMIUM.addIonizationEnergy(4, new MeasureSetting(Measure.valueOf(40.41, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	
    	// Four entries: 22.3 / 10.9 ≈ 2.05 and 41.1 / 22.3 ≈ 1.84, close to NEODYMIUM's 2.06 and
    	// 1.83.
    	Element2.PROMETHIUM.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(5.582, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.PROMETHIUM.addIonizationEnergy(2, new MeasureSetting(Measure.valueOf(10.9, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.PROMETHIUM.addIonizationEnergy(3, new MeasureSetting(Measure.valueOf(22.3, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.PROMETHIUM.addIonizationEnergy(4, new MeasureSetting(Measure.valueOf(41.1, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	
    	// Four entries. Its third value, 23.4, is the largest third value from NEODYMIUM to here,
    	// and 41.4 / 23.4 ≈ 1.77.
    	Element2.SAMARIUM.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(5.6436, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.SAMARIUM.addIonizationEnergy(2, new MeasureSetting(Measure.valueOf(11.07, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.SAMARIUM.addIonizationEnergy(3, new MeasureSetting(Measure.valueOf(23.4, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.SAMARIUM.addIonizationEnergy(4, new MeasureSetting(Measure.valueOf(41.4, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	
    	// Four entries, with 24.92 / 11.241 ≈ 2.22. The fourth value, 42.7, recurs for ERBIUM and
    	// THULIUM below. Each of those calls still builds its own MeasureSetting, so the three
    	// entries are separate objects even though the numbers match.
    	Element2.EUROPIUM.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(5.6704, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.EUROPIUM.addIonizationEnergy(2, new MeasureSetting(Measure.valueOf(11.241, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.EUROPIUM.addIonizationEnergy(3, new MeasureSetting(Measure.valueOf(24.92, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.EUROPIUM.addIonizationEnergy(4, new MeasureSetting(Measure.valueOf(42.7, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	
    	// Four entries. The second-to-third step is small (12.09 to 20.63, about 1.71 times) and
    	// the third-to-fourth large (20.63 to 44.0, about 2.13 times), the reverse of EUROPIUM's
    	// 2.22 then 1.71.
    	Element2.GADOLINIUM.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(6.1501, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.GADOLINIUM.addIonizationEnergy(2, new MeasureSetting(Measure.valueOf(12.09, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.GADOLINIUM.addIonizationEnergy(3, new MeasureSetting(Measure.valueOf(20.63, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.GADOLINIUM.addIonizationEnergy(4, new MeasureSetting(Measure.valueOf(44.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	
    	// Four entries. 39.79 is the smallest fourth value in the NEODYMIUM to YTTERBIUM run, and
    	// 39.79 / 21.91 ≈ 1.82.
    	Element2.TERBIUM.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(5.8638, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.TERBIUM.addIonizationEnergy(2, new MeasureSetting(Measure.valueOf(11.52, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.TERBIUM.addIonizationEnergy(3, new MeasureSetting(Measure.valueOf(21.91, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.TERBIUM.addIonizationEnergy(4, new MeasureSetting(Measure.valueOf(39.79, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	
    	// Four entries: 22.8 / 11.67 ≈ 1.95 and 41.47 / 22.8 ≈ 1.82.
    	Element2.DYSPROSIUM.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(5.9389, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.DYSPROSIUM.addIonizationEnergy(2, new MeasureSetting(Measure.valueOf(11.67, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.DYSPROSIUM.addIonizationEnergy(3, new MeasureSetting(Measure.valueOf(22.8, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.DYSPROSIUM.addIonizationEnergy(4, new MeasureSetting(Measure.valueOf(41.47, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	
    	// Four entries: 22.84 / 11.8 ≈ 1.94 and 42.5 / 22.84 ≈ 1.86.
    	Element2.HOLMIUM.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(6.0215, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.HOLMIUM.addIonizationEnergy(2, new MeasureSetting(Measure.valueOf(11.8, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.HOLMIUM.addIonizationEnergy(3, new MeasureSetting(Measure.valueOf(22.84, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.HOLMIUM.addIonizationEnergy(4, new MeasureSetting(Measure.valueOf(42.5, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	
    	// Four entries, with 22.74 / 11.93 ≈ 1.91. The fourth value, 42.7, matches EUROPIUM and
    	// THULIUM exactly as written.
    	Element2.ERBIUM.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(6.1077, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.ERBIUM.addIonizationEnergy(2, new MeasureSetting(Measure.valueOf(11.93, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.ERBIUM.addIonizationEnergy(3, new MeasureSetting(Measure.valueOf(22.74, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.ERBIUM.addIonizationEnergy(4, new MeasureSetting(Measure.valueOf(42.7, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	
    	// Four entries. The first, 6.18431, keeps five decimals, while the rest keep two or one.
    	// 23.68 / 12.05 ≈ 1.97.
    	Element2.THULIUM.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(6.18431, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.THULIUM.addIonizationEnergy(2, new MeasureSetting(Measure.valueOf(12.05, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.THULIUM.addIonizationEnergy(3, new MeasureSetting(Measure.valueOf(23.68, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.THULIUM.addIonizationEnergy(4, new MeasureSetting(Measure.valueOf(42.7, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	
    	// Four entries, with 25.05 / 12.1761 ≈ 2.06. The fourth value, 43.56, ends the run of
    	// four-entry blocks that began at NEODYMIUM.
    	Element2.YTTERBIUM.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(6.25416, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.YTTERBIUM.addIonizationEnergy(2, new MeasureSetting(Measure.valueOf(12.1761, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.YTTERBIUM.addIonizationEnergy(3, new MeasureSetting(Measure.valueOf(25.05, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.YTTERBIUM.addIonizationEnergy(4, new MeasureSetting(Measure.valueOf(43.56, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	
    	// Five entries. The second value, 13.9, is about 2.56 times the first, 5.4259. That is a
    	// larger first step than in any block from NEODYMIUM to YTTERBIUM, where the same ratio
    	// stays between about 1.94 and 1.98.
    	Element2.LUTETIUM.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(5.4259, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.LUTETIUM.addIonizationEnergy(2, new MeasureSetting(Measure.valueOf(13.9, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.LUTETIUM.addIonizationEnergy(3, new MeasureSetting(Measure.valueOf(20.9594, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.LUTETIUM.addIonizationEnergy(4, new MeasureSetting(Measure.valueOf(45.25, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.LUTETIUM.addIonizationEnergy(5, new MeasureSetting(Measure.valueOf(66.8, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	
    	// Four entries, rising by about 8.07, 8.4 and 10.03 at each step, up to 33.33.
    	Element2.HAFNIUM.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(6.82507, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.HAFNIUM.addIonizationEnergy(2, new MeasureSetting(Measure.valueOf(14.9, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.HAFNIUM.addIonizationEnergy(3, new MeasureSetting(Measure.valueOf(23.3, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.HAFNIUM.addIonizationEnergy(4, new MeasureSetting(Measure.valueOf(33.33, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	
    	// From TANTALUM through IRIDIUM, each constant gets only index 1. An entry added for one
    	// of these constants would continue at index 2, to follow the numbering used everywhere
    	// else.
    	Element2.TANTALUM.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(7.5496, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	
    	Element2.TUNGSTEN.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(7.864, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	
    	Element2.RHENIUM.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(7.8335, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	
    	Element2.OSMIUM.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(8.4382, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	
    	Element2.IRIDIUM.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(8.967, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	
    	// Two entries, with 18.563 / 8.9587 ≈ 2.07. PLATINUM's first value is a little below
    	// IRIDIUM's 8.967 just above.
    	Element2.PLATINUM.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(8.9587, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.PLATINUM.addIonizationEnergy(2, new MeasureSetting(Measure.valueOf(18.563, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	
    	// Two entries, with 20.5 / 9.2255 ≈ 2.22.
    	Element2.GOLD.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(9.2255, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.GOLD.addIonizationEnergy(2, new MeasureSetting(Measure.valueOf(20.5, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	
    	// Three entries. The third, 34.2, is about 1.82 times the second, 18.756.
    	Element2.MERCURY.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(10.4375, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.MERCURY.addIonizationEnergy(2, new MeasureSetting(Measure.valueOf(18.756, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.MERCURY.addIonizationEnergy(3, new MeasureSetting(Measure.valueOf(34.2, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	
    	// Three entries. The first step is large, 6.1082 to 20.428, about 3.34 times; then 29.83 /
    	// 20.428 ≈ 1.46.
    	Element2.THALLIUM.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(6.1082, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.THALLIUM.addIonizationEnergy(2, new MeasureSetting(Measure.valueOf(20.428, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.THALLIUM.addIonizationEnergy(3, new MeasureSetting(Measure.valueOf(29.83, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	
    	// Five entries, with ratios of about 2.03, 2.12, 1.33 and 1.63 from index to index. The
    	// largest is between 2 and 3 (15.0322 to 31.9373).
    	Element2.LEAD.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(7.41666, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.LEAD.addIonizationEnergy(2, new MeasureSetting(Measure.valueOf(15.0322, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.LEAD.addIonizationEnergy(3, new MeasureSetting(Measure.valueOf(31.9373, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.LEAD.addIonizationEnergy(4, new MeasureSetting(Measure.valueOf(42.32, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.LEAD.addIonizationEnergy(5, new MeasureSetting(Measure.valueOf(68.8, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	
    	// Six entries. The final step, 56.0 to 88.3, is about 1.58 times, smaller than ANTIMONY's
    	// 1.93 for the same pair of indices, 5 and 6.
    	Element2.BISMUTH.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(7.2856, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.BISMUTH.addIonizationEnergy(2, new MeasureSetting(Measure.valueOf(16.69, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.BISMUTH.addIonizationEnergy(3, new MeasureSetting(Measure.valueOf(25.56, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.BISMUTH.addIonizationEnergy(4, new MeasureSetting(Measure.valueOf(45.3, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.BISMUTH.addIonizationEnergy(5, new MeasureSetting(Measure.valueOf(56.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.BISMUTH.addIonizationEnergy(6, new MeasureSetting(Measure.valueOf(88.3, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	
    	// One entry, 8.417. From POLONIUM to RUTHERFORDIUM, only RADIUM, ACTINIUM and THORIUM get
    	// more than index 1.
    	Element2.POLONIUM.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(8.417, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	
    	// One entry. 10.7485 is the largest first value in the POLONIUM to RUTHERFORDIUM run.
    	Element2.RADON.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(10.7485, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	
    	// One entry. 4.0727 is the second-smallest value in the method, after CESIUM's 3.8939.
    	Element2.FRANCIUM.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(4.0727, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	
    	// Two entries. 10.14716 / 5.2784 ≈ 1.92, nearly the same ratio as BARIUM's 10.0039 /
    	// 5.2117 ≈ 1.92.
    	Element2.RADIUM.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(5.2784, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.RADIUM.addIonizationEnergy(2, new MeasureSetting(Measure.valueOf(10.14716, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	
    	// Two entries, with 12.1 / 5.17 ≈ 2.34. Both literals have at most two decimals.
    	Element2.ACTINIUM.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(5.17, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.ACTINIUM.addIonizationEnergy(2, new MeasureSetting(Measure.valueOf(12.1, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	
    	// Four entries, the longest block from POLONIUM on. The steps are about 5.19, 8.5 and 8.8
    	// electron volts.
    	Element2.THORIUM.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(6.3067, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.THORIUM.addIonizationEnergy(2, new MeasureSetting(Measure.valueOf(11.5, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.THORIUM.addIonizationEnergy(3, new MeasureSetting(Measure.valueOf(20.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	Element2.THORIUM.addIonizationEnergy(4, new MeasureSetting(Measure.valueOf(28.8, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	
    	// From PROTACTINIUM through RUTHERFORDIUM, each constant gets index 1 only, one call each,
    	// with values between 4.9 and 6.65.
    	Element2.PROTACTINIUM.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(5.89, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	
    	// One entry. 6.19405 keeps five decimals, while later entries such as 6.42 and 6.5 keep
    	// two or one. A double literal gives no extra meaning to digits that were left off.
    	Element2.URANIUM.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(6.19405, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	
    	Element2.NEPTUNIUM.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(6.2657, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	
    	Element2.PLUTONIUM.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(6.0262, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	
    	// From AMERICIUM to NOBELIUM, the single values rise block by block from 5.9738 to 6.65,
    	// each step under 0.21.
    	Element2.AMERICIUM.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(5.9738, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	
    	Element2.CURIUM.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(5.9915, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	
    	Element2.BERKELIUM.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(6.1979, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	
    	Element2.CALIFORNIUM.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(6.2817, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	
    	Element2.EINSTEINIUM.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(6.42, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	
    	// 6.5 is written with one decimal. Because 6.5 is 4 + 2 + 0.5, a sum of powers of two, the
    	// double Java builds for it is exact.
    	Element2.FERMIUM.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(6.5, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	
    	Element2.MENDELEVIUM.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(6.58, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	
    	Element2.NOBELIUM.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(6.65, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	
    	// One entry, 4.9, lower than both NOBELIUM's 6.65 above and RUTHERFORDIUM's 6.0 below.
    	// This ends the rise across the preceding single-entry blocks.
    	Element2.LAWRENCIUM.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(4.9, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    	
    	// The last call of the method. Once it returns, every constant named above has received
    	// all the index and value pairs passed here, and the method ends with no further step.
    	Element2.RUTHERFORDIUM.addIonizationEnergy(1, new MeasureSetting(Measure.valueOf(6.0, NonSI.ELECTRON_VOLT), ElementRegistry.crcHandbook));
    }
}
