/*
 * Defines six consecutive int constants from 1 to 6; only firstType is a compile-time constant,
 * because secondType and thirdType are not final and the later ones build on them.
 */
package unnamed;

public final class AtomTypes
{
    public final static int firstType=1;
    private static int secondType=firstType+1;
    private static int thirdType=secondType+1;
    public final static int fourthType=thirdType+1;
    public final static int fifthType=fourthType+1;
    public final static int sixthType=fifthType+1;

    static
    {
        int allTypes[]={firstType, secondType, thirdType,
        fourthType, fifthType, sixthType};
    }
}
