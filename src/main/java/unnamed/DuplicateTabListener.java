package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * An ActionListener that creates a duplicate of the selected tab and all of its contents
 */
final class DuplicateTabListener implements ActionListener {

    /** The tabbed pane in which the tab was clicked */
    private StatusBar tabs;

    /**
     * Constructs a new DuplicateTabListener
     */
    DuplicateTabListener(final StatusBar tabs) {
        super();

        this.tabs = tabs;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {

        final EditorTab source = tabs.tabModel.tabList.get(tabs.clickedTab);

        if (source != tabs.tabModel.getCurrentTab())
            tabs.tabModel.selectTab(source);

        // Save changes to the tab
        source.saveState(false);

        // The state is saved before copying so that the copy holds any edits not yet saved.
        final EditorTab duplicate = source.copyTab();

        // Loop to find an unused copy name
        String number, name;
        int i = 1;

        // For "a.txt" this tries "a-copy.txt", then "a-copy-2.txt", and so on until the title is
        // not in use.
        do {

            name = source.getTitle();
            final int index = name.lastIndexOf('.');

            final StringBuilder sb = new StringBuilder();

            if (i > 1) {
                sb.append('-').append(Integer.toString(i));
            }

            sb.insert(0, "-copy");

            number = sb.toString();

            if (index == -1) // There is no period in the name
                name += number;

            else
                name = name.substring(0, index) + number + name.substring(index);

            i++;
        }
        while (tabs.tabModel.hasTabWithTitle(name));

        duplicate.setTitle(name);

        // Puts the copy right after the clicked tab and then selects it.
        tabs.tabModel.getTabs().add(tabs.clickedTab + 1, duplicate);
        tabs.setSelectedIndex(tabs.clickedTab + 1);

        duplicate.setSaved(false);
    }
}
