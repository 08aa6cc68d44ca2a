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
package unnamed;

/**
 * A resampling filter kernel: the weight of a sample at a distance from the centre, zero beyond
 * the support.
 */
interface Kernel {
    /** The distance from the centre beyond which every weight is 0. */
    float support();

    /** The weight at distance x from the centre (either side). */
    float weight(float x);
}
