package unnamed;

/**
 * Maps each BondType ordinal to a case number. Entries whose constant does not exist at run time
 * stay 0.
 */
final class BondOrderSwitchMap2 {

    /**
     * Sized by the number of enum values, so every ordinal is a valid index.
     */
    static final int[] $SwitchMap$unnamed$BondType = new int[BondType.values().length];

    static {
        try {
            $SwitchMap$unnamed$BondType[BondType.DATIVE.ordinal()] = 1;
        } catch(NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BondType[BondType.SINGLE.ordinal()] = 2;
        } catch(NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BondType[BondType.DOUBLE.ordinal()] = 3;
        } catch(NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BondType[BondType.AMBIGUOUS_DOUBLE.ordinal()] = 4;
        } catch(NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BondType[BondType.AMBIGUOUS_STEREO.ordinal()] = 5;
        } catch(NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BondType[BondType.PROTRUDING.ordinal()] = 6;
        } catch(NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BondType[BondType.RECESSED.ordinal()] = 7;
        } catch(NoSuchFieldError e) {}
    }

}
