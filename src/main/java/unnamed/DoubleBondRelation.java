package unnamed;

/**
 * How two substituents of a double bond stand to each other: on the same atom (GEMINAL), on the
 * same side (CIS) or on opposite sides (TRANS).
 */
public enum DoubleBondRelation {
    /**
     * CIS is first here, while DoubleBondConfig starts with GEMINAL; convert between the two by
     * name, not by ordinal.
     */
    CIS,
    TRANS,
    GEMINAL
}
