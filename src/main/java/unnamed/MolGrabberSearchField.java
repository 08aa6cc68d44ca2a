/*
 * A search field whose listener setup is replaced by running a search on the owner's frame. Its
 * complete argument is not used; the base class always gets true.
 */
package unnamed;

final class MolGrabberSearchField extends SearchField {

    private MolGrabberFrame owner = null;

    MolGrabberSearchField(final MolGrabberFrame f, final boolean complete,
            final String explanationText) {
        super(true, explanationText);
        owner = f;
    }

    @Override
    public final void installListeners() {
        owner.self.runSearch();
    }
}
