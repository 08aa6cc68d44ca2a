/*
 * A Swing panel that lists abbreviation entries under a search box and keeps the list in step with
 * what is typed. The static refresh(JList) fills any given list with the alias entries only,
 * sorted, as HTML table rows of name, family and priority. It keeps that sorted list in a static
 * field so getEntry can turn a selected row back into its entry. The instance refresh rebuilds
 * figureList from both groups and aliases, narrowed by a case-insensitive prefix match on name or
 * family. The search field calls it on every text change.
 */
package unnamed;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;

public final class AbbreviationRefresher extends JPanel {
    /**
     * Filled by refresh(JList) and read by getEntry. getEntry depends on refresh(JList) having run
     * first, and the list indices must match this sorted order.
     */
    private static ArrayList sortedGroups;
    /**
     * The sorted entries behind the current rows of figureList, in row order; a new list replaces
     * it on every instance refresh.
     */
    ArrayList filtered;
    FigureList figureList;
    private SearchFieldListener searchField;

    public static void refresh(JList list) {
        DefaultListModel model = new DefaultListModel<>();
        // Only aliasesByName feeds this list, so groups never appear in lists filled this way.
        sortedGroups = new ArrayList(AbbreviationEntry.aliasesByName.values());
        // Sorting uses AbbreviationEntry's own ordering, and the model rows are added in this
        // order, so row i and sortedGroups.get(i) name the same entry.
        Collections.sort(sortedGroups);
        Iterator iterator = sortedGroups.iterator();
        while (iterator.hasNext()) {
            AbbreviationEntry group = (AbbreviationEntry) iterator.next();
            StringBuilder builder;
            (builder = new StringBuilder("<html><table width=\"220px\"><tr><td width=\"20%\"><b>")).append(group.getName());
            builder.append("</b></td>");
            builder.append("<td width=\"70%\"><i><center>");
            builder.append(group.getFamily());
            builder.append("</i></td>");
            builder.append("<td width=\"10%\" ALIGN=RIGHT>");
            builder.append(group.getPriority());
            builder.append("</td>");
            builder.append("</tr></table></html>");
            model.addElement(builder.toString());
        }
        list.setModel(model);
    }

    /**
     * An index outside the last filled list throws IndexOutOfBoundsException.
     */
    public static AbbreviationEntry getEntry(int index) {
        return (AbbreviationEntry) sortedGroups.get(index);
    }

    public AbbreviationRefresher(CharacterDisplay display) {
        super(new GridBagLayout());
        GridConstraints constraints;
        (constraints = new GridConstraints()).setPosition(0, 0);
        figureList = new FigureList();
        figureList.addMouseListener(new ListHoverListener(this, display));
        // The first refresh runs before searchField is assigned, so the null check inside refresh
        // lets every entry through.
        refresh();
        SmoothScrollPane scrollPane = new SmoothScrollPane(figureList);
        SearchFieldListener searchBox = this.searchField = new SearchFieldListener(this, 15);
        // The search box sits in row 0 with no vertical weight, so it keeps its own height and the
        // scroll pane in row 1, with weight 1.0, takes all extra height.
        constraints.weighty = 0.0;
        constraints.fill = GridBagConstraints.BOTH;
        add(searchBox, constraints);
        GridConstraints constraints2;
        (constraints2 = constraints.copy()).fill = GridBagConstraints.BOTH;
        constraints2.gridy = 1;
        constraints2.weighty = 1.0;
        add(scrollPane, constraints2);
    }

    public final void refresh() {
        DefaultListModel model = new DefaultListModel<>();
        // Capacity fits the unfiltered case, where every group and every alias is added.
        filtered = new ArrayList<>(AbbreviationEntry.groupsByName.size() + AbbreviationEntry.aliasesByName.size());
        if (searchField == null || searchField.getText().length() == 0) {
            filtered.addAll(AbbreviationEntry.groupsByName.values());
            filtered.addAll(AbbreviationEntry.aliasesByName.values());
        } else {
            // Both the query and each name and family are lowercased, so typing "ar" matches a
            // name "Arrow" or a family "ARC" alike.
            String text = searchField.getText().toLowerCase();
            Collection entries = AbbreviationEntry.groupsByName.values();
            Iterator iterator = entries.iterator();
            while (iterator.hasNext()) {
                AbbreviationEntry candidate;
                if ((candidate = (AbbreviationEntry) iterator.next()).getName().toLowerCase().startsWith(text) || candidate.getFamily().toLowerCase().startsWith(text)) {
                    filtered.add(candidate);
                }
            }
            Collection values = AbbreviationEntry.aliasesByName.values();
            Iterator aliasIterator = values.iterator();
            while (aliasIterator.hasNext()) {
                AbbreviationEntry candidate;
                if ((candidate = (AbbreviationEntry) aliasIterator.next()).getName().toLowerCase().startsWith(text) || candidate.getFamily().toLowerCase().startsWith(text)) {
                    filtered.add(candidate);
                }
            }
        }
        // Groups and aliases are sorted together after merging, so they interleave by the entries'
        // ordering rather than staying in two blocks.
        Collections.sort(filtered);
        Iterator iterator = filtered.iterator();
        while (iterator.hasNext()) {
            AbbreviationEntry group = (AbbreviationEntry) iterator.next();
            StringBuilder builder;
            (builder = new StringBuilder("<html><b>")).append(group.getName());
            builder.append("</b>&nbsp;&nbsp;&nbsp;&nbsp;<i>");
            builder.append(group.getFamily());
            builder.append("</i></html>");
            model.addElement(builder.toString());
        }
        figureList.setModel(model);
    }
}
