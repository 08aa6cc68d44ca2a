/*
 * Builds a lookup from each Element2 constant's ordinal to a case number from 1 to 10 for ten
 * listed elements; every other element keeps the default 0.
 */
package unnamed;

final class ElementSwitchMap {

/**
 * Sized from Element2.all(), so each ordinal that array covers is a valid index.
 */
static final int[] map = new int[Element2.all().length];
static {
// Each entry has its own try, so a NoSuchFieldError for one constant leaves only that entry at 0.
try {
    map[Element2.BORON.ordinal()] = 1;
} catch (NoSuchFieldError ex) {}
try {
    map[Element2.CARBON.ordinal()] = 2;
} catch (NoSuchFieldError ex) {}
try {
    map[Element2.NITROGEN.ordinal()] = 3;
} catch (NoSuchFieldError ex) {}
try {
    map[Element2.OXYGEN.ordinal()] = 4;
} catch (NoSuchFieldError ex) {}
try {
    map[Element2.PHOSPHORUS.ordinal()] = 5;
} catch (NoSuchFieldError ex) {}
try {
    map[Element2.SULFUR.ordinal()] = 6;
} catch (NoSuchFieldError ex) {}
try {
    map[Element2.FLUORINE.ordinal()] = 7;
} catch (NoSuchFieldError ex) {}
try {
    map[Element2.CHLORINE.ordinal()] = 8;
} catch (NoSuchFieldError ex) {}
try {
    map[Element2.BROMINE.ordinal()] = 9;
} catch (NoSuchFieldError ex) {}
try {
    map[Element2.IODINE.ordinal()] = 10;
} catch (NoSuchFieldError ex) {}
}
}
