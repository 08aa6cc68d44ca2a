/*
 * Holds a table from BondOrder ordinals to case numbers 1 to 7 for seven named bond orders, while
 * every other ordinal keeps 0. Each assignment has its own try block, so a constant missing at run
 * time leaves only its own entry at 0.
 */
package unnamed;

/**
 * Maps each BondOrder ordinal to a case number. Entries whose constant does not exist at run time
 * stay 0.
 */
final class BondOrderSwitchMap2 {

    /**
     * Sized to the number of constants, so every ordinal is a valid index.
     */
    static final int[] $SwitchMap$unnamed$BondOrder = new int[BondOrder.values().length];

    static {
        try {
            $SwitchMap$unnamed$BondOrder[BondOrder.DATIVE.ordinal()] = 1;
        } catch(NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BondOrder[BondOrder.SINGLE.ordinal()] = 2;
        } catch(NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BondOrder[BondOrder.DOUBLE.ordinal()] = 3;
        } catch(NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BondOrder[BondOrder.AMBIGUOUS_DOUBLE.ordinal()] = 4;
        } catch(NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BondOrder[BondOrder.AMBIGUOUS_STEREO.ordinal()] = 5;
        } catch(NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BondOrder[BondOrder.PROTRUDING.ordinal()] = 6;
        } catch(NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BondOrder[BondOrder.RECESSED.ordinal()] = 7;
        } catch(NoSuchFieldError e) {}
    }

}
