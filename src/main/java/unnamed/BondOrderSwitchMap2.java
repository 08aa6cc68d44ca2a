package unnamed;

/**
 * Maps each BondType2 ordinal to a case number. Entries whose constant does not exist at run time
 * stay 0.
 */
final class BondOrderSwitchMap2 {

    /**
     * Sized by the number of enum values, so every ordinal is a valid index.
     */
    static final int[] $SwitchMap$unnamed$BondType2 = new int[BondType2.values().length];

    static {
        try {
            $SwitchMap$unnamed$BondType2[BondType2.DATIVE.ordinal()] = 1;
        } catch(NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BondType2[BondType2.SINGLE.ordinal()] = 2;
        } catch(NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BondType2[BondType2.DOUBLE.ordinal()] = 3;
        } catch(NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BondType2[BondType2.AMBIGUOUS_DOUBLE.ordinal()] = 4;
        } catch(NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BondType2[BondType2.AMBIGUOUS_STEREO.ordinal()] = 5;
        } catch(NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BondType2[BondType2.PROTRUDING.ordinal()] = 6;
        } catch(NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BondType2[BondType2.RECESSED.ordinal()] = 7;
        } catch(NoSuchFieldError e) {}
    }

}
