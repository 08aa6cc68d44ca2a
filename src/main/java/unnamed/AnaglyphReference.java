/*
 * Holds a static bibliographic record for a conference paper on projection-based anaglyph
 * generation, built once in the static initializer, along with three static vectors.
 */
package unnamed;

import javax.vecmath.Vector3f;
import java.time.Month;

public final class AnaglyphReference {
    public static final Reference citation;

    static {
        // The record is filled in completely before it is assigned to citation, so the public
        // field never holds a partly built reference.
        final Reference reference = new Reference(ReferenceType.CONFERENCE_PROCEEDING);
        reference.addAuthor(new Author("Eric", "Dubois"));
        reference.setTitle("A projection method to generate anaglyph stereo images");
        reference.setAbstractText("Proc. IEEE Int. Conf. Acoustics Speech Signal Processing");
        reference.setPlace("Salt Lake City, UT");
        reference.setVolume(3);
        // The month is passed through setIdentifier.
        reference.setIdentifier(Month.MAY);
        reference.setYear(2001);
        reference.setStartPage(1661);
        reference.setEndPage(1664);
        citation = reference;
    }
    
    private final static Vector3f scratchA = new Vector3f();
    private final static Vector3f scratchB = new Vector3f();
    /**
     * Unit vector along +y.
     */
    private final static Vector3f upAxis = new Vector3f(0f, 1f, 0f);
}
