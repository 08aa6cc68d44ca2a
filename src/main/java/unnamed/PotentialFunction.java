package unnamed;

/**
 * How an atom's value falls off with distance when the potential at a point is summed: Coulomb's
 * value / d, Audry's value / (1 + d) and Fauchère's value * exp(-d), d in angstroms.
 */
public enum PotentialFunction {
    COULOMB {
        @Override
        public float evaluate(float distance, float value) {
            // A distance of zero gives an infinite result, or NaN when the value is also zero.
            return value / distance;
        }
    },
    AUDRY {
        @Override
        public float evaluate(float distance, float value) {
            // Stays finite at distance zero. Example: value 2 at distance 1 gives 1.
            return value / (1.0f + distance);
        }
    },
    FAUCHERE {
        @Override
        public float evaluate(float distance, float value) {
            return value * (float) Math.exp(-distance);
        }
    };

    public abstract float evaluate(float distance, float value);
}
