package unnamed;

/**
 * A filter kernel for resampling: a weight that depends on the distance from the sample and is
 * zero beyond the support radius.
 */
interface Kernel {

	/** The distance from the centre beyond which the weight is zero. */
	float support();

	/** The weight at distance x (either side) from the centre. */
	float weight(float x);
}
