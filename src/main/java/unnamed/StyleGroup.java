/*
 * Groups StyleOption rows under a title. layout adds the title label and then lets each option add
 * its own label and toggle to the same panel using the shared constraints. applyAll applies the
 * options in the order they were added.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JLabel;
import javax.swing.JPanel;

final class StyleGroup {

    private final String title;

    private final ArrayList entries = new ArrayList();

    public final ArrayList getEntries() {
        return entries;
    }

    public StyleGroup(String title) {
        this.title = title;
    }

    public final void addEntry(StyleOption opt) {
        entries.add(opt);
    }

    /**
     * Stops at the first RegistryException, which leaves the later options unapplied.
     */
    public final void applyAll() throws RegistryException {
        for (Iterator iterator = entries.iterator(); iterator.hasNext();) {
            ((StyleOption) iterator.next()).apply();
        }
    }

    public final void layout(JPanel body, GridConstraints constraints) {
        JLabel titleLabel = new JLabel(title);
        titleLabel.setFont(Preferences.createFont(1, 12.0F));
        body.add(titleLabel, constraints.forLabel());
        for (Iterator iterator = entries.iterator(); iterator.hasNext();) {
            ((StyleOption) iterator.next()).layout(body, constraints);
        }
    }
}
