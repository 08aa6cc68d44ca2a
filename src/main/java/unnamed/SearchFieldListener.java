/*
 * A clearable text field that reruns the owning panel's instance refresh on every text change.
 */
package unnamed;

final class SearchFieldListener extends ClearableTextField {
    private AbbreviationRefresher panel;

    SearchFieldListener(AbbreviationRefresher panel, int columns) {
        super(15);
        this.panel = panel;
    }

    @Override
    public final void onTextChanged() {
        panel.refresh();
    }
}
