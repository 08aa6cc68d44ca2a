package unnamed;

/**
 * What a surface is coloured by, with the model that gives each atom its value. NONE gives no
 * potential; COLOR blends the atoms' own colours (packed RGB values); VOLUMETRIC samples the
 * volume data of an isosurface instead of the atoms; the others sum per-atom values (Ghose-Crippen
 * logP or molar refractivity contributions, or partial charges) through a PotentialFunction.
 */
public enum PotentialMode {
    /**
     * NONE and VOLUMETRIC share a provider of zeros, since neither takes values from the atoms.
     */
    NONE(new ZeroProvider()),
    COLOR(new ColorProvider()),
    VOLUMETRIC(new ZeroProvider()),
    LIPOPHILICITY(new FirstValueProvider()),
    MOLAR_REFRACTIVITY(new SecondValueProvider()),
    /**
     * QEQ and QTPIE use the same model class and differ only by its flag.
     */
    QEQ(new ChargeEquilibrationModel(false)),
    QTPIE(new ChargeEquilibrationModel(true)),
    GASTEIGER(new GasteigerChargeProvider());

    /**
     * Each mode holds one provider instance, shared by every use of that mode.
     */
    private final FloatArrayProvider model;

    private PotentialMode(FloatArrayProvider model) {
        this.model = model;
    }

    /** Computes the per-atom values of this mode for a molecule. */
    public final FloatArrayProvider getModel() {
        return this.model;
    }
}
