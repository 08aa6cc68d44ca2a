package unnamed;

final class ElementSwitchMap {

/**
 * Element ordinal mapped to a small case number 1 to 10; unlisted elements stay 0.
 */
static final int[] map = new int[AtomElement.all().length];
static {
// Each entry is guarded on its own so that a missing element constant leaves only that entry at 0.
try {
    map[AtomElement.BORON.ordinal()] = 1;
} catch (NoSuchFieldError ex) {}
try {
    map[AtomElement.CARBON.ordinal()] = 2;
} catch (NoSuchFieldError ex) {}
try {
    map[AtomElement.NITROGEN.ordinal()] = 3;
} catch (NoSuchFieldError ex) {}
try {
    map[AtomElement.OXYGEN.ordinal()] = 4;
} catch (NoSuchFieldError ex) {}
try {
    map[AtomElement.PHOSPHORUS.ordinal()] = 5;
} catch (NoSuchFieldError ex) {}
try {
    map[AtomElement.SULFUR.ordinal()] = 6;
} catch (NoSuchFieldError ex) {}
try {
    map[AtomElement.FLUORINE.ordinal()] = 7;
} catch (NoSuchFieldError ex) {}
try {
    map[AtomElement.CHLORINE.ordinal()] = 8;
} catch (NoSuchFieldError ex) {}
try {
    map[AtomElement.BROMINE.ordinal()] = 9;
} catch (NoSuchFieldError ex) {}
try {
    map[AtomElement.IODINE.ordinal()] = 10;
} catch (NoSuchFieldError ex) {}
}
}
