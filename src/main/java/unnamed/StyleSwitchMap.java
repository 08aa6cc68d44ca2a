/*
 * Tables that translate BondOrder and StyleKey ordinals into small case numbers for switch code
 * elsewhere. Sixteen BondOrder constants map to 1 through 16, and ATOM_STYLE and BOND_STYLE map to
 * 1 and 2. Any other ordinal stays 0.
 */
package unnamed;

final class StyleSwitchMap
{
    static final int[] $SwitchMap$unnamed$StyleKey;
    /**
     * Sized from values() so every ordinal has a slot; constants not listed keep 0, which matches
     * no case.
     */
    static final int[] $SwitchMap$unnamed$BondOrder = new int[BondOrder.values().length];

    static {
        // Each entry sits in its own try, so a constant missing at run time raises
        // NoSuchFieldError, is skipped and leaves the other entries filled, instead of failing
        // class initialization.
        try {
            $SwitchMap$unnamed$BondOrder[BondOrder.SINGLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BondOrder[BondOrder.DOUBLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BondOrder[BondOrder.TRIPLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BondOrder[BondOrder.PROTRUDING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BondOrder[BondOrder.BOLD_SINGLE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BondOrder[BondOrder.RECESSED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BondOrder[BondOrder.BOLD_DASHED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BondOrder[BondOrder.HALF_SINGLE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BondOrder[BondOrder.DATIVE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BondOrder[BondOrder.ZIGZAG.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BondOrder[BondOrder.RESONANCE.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BondOrder[BondOrder.DOUBLE_RESONANCE.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BondOrder[BondOrder.BOLD_AND_THIN_DOUBLE.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BondOrder[BondOrder.QUADRUPLE.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BondOrder[BondOrder.AMBIGUOUS_STEREO.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BondOrder[BondOrder.AMBIGUOUS_DOUBLE.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        // The StyleKey table is created only after every BondOrder entry has been tried, within
        // the same static initializer.
        $SwitchMap$unnamed$StyleKey = new int[StyleKey.values().length];
        try {
            $SwitchMap$unnamed$StyleKey[StyleKey.ATOM_STYLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$StyleKey[StyleKey.BOND_STYLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
