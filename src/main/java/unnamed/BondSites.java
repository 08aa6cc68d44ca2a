/*
 * Holds six atom sites named by direction (front, back, top, bottom, left and right) together with
 * a label and hidden and locked flags. The class exposes them only through read-only accessors.
 */
package unnamed;

public final class BondSites {

    private AtomSite2 front;
    private AtomSite2 back;
    private AtomSite2 top;
    private AtomSite2 bottom;

    private AtomSite2 left;
    private AtomSite2 right;

    private String label;

    private boolean hidden;

    private boolean locked;

    public final AtomSite2 back() {
        return back;
    }

    public final AtomSite2 front() {
        return front;
    }

    public final String label() {
        return label;
    }

    public final boolean hidden() {
        return hidden;
    }

    public final boolean locked() {
        return locked;
    }

    public final AtomSite2 bottom() {
        return bottom;
    }

    public final AtomSite2 left() {
        return left;
    }

    public final AtomSite2 right() {
        return right;
    }

    public final AtomSite2 top() {
        return top;
    }

}
