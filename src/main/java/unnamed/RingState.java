package unnamed;

/**
 * Kinds of ring atoms told apart by RingPerception when it spreads the charge or electron pair
 * of a sprout over its conjugated ring system. NONE is an atom outside that treatment.
 */
final class RingState {
	/**
	 * These are plain int codes; NONE is 0, so a newly allocated int array of states reads as all
	 * NONE.
	 */
	static final int NONE = 0;
	static final int CARBON_NEUTRAL = 1;
	static final int CARBON_NEGATIVE = 2;
	static final int NITROGEN_NEUTRAL = 3;
	static final int NITROGEN_NEGATIVE = 4;
	static final int NITROGEN_POSITIVE = 5;
	static final int OXYGEN_POSITIVE = 6;

	private RingState() {
	}
}
