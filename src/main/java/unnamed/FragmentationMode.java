package unnamed;

/**
 * What the fragmentation tool draws for a cut: the fragments of a mass spectrum or the synthons
 * of a retrosynthetic step.
 */
public enum FragmentationMode {
	MASS_FRAGMENTATION,
	RETROSYNTHESIS
}
