/*
 * Menu action that counts the elements of the first selected molecule, including implicit
 * hydrogens, and shows the result in an HTML message dialog. The atom symbols are collected into a
 * list, sorted, and then collapsed into matching lists of elements and counts. Afterwards the
 * action records itself as the Descriptors menu's last-chosen entry.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class ElementCountsAction extends MenuAction {

    public ElementCountsAction(Workspace document) {
        super(document, "Element Counts");
    }

    @Override
    public final KeyStroke getKeyStroke() {
        return null;
    }

    @Override
    public final String getIconName() {
        return null;
    }

    @Override
    public final void configure(JMenuItem menuItem) {
    }

    @Override
    public final void configure(JMenuItem menuItem, int index) {
    }

    @Override
    public final void execute() {
        SmilesParser simplifier = new SmilesParser();
        // Only the first selected molecule is counted; it is simplified first, with the flag set
        // to false, and that simplified form is what gets counted.
        Molecule molecule = simplifier.simplify(this.workspace.getRenderer().getSelectedMolecules().get(0), false);
        ArrayList<String> symbols = new ArrayList<String>();
        for (Atom atom : (ArrayList<Atom>) molecule.getAtoms()) {
            // Unknown symbols are counted as carbon
            String symbol = Element2.CARBON.getSymbol();
            if (ElementTable.bySymbol.containsKey(atom.getSymbol())) {
                symbol = atom.getSymbol();
            }
            symbols.add(symbol);
            // Each implicit hydrogen adds one more H symbol, so a CH3 carbon contributes one C and
            // three H.
            for (int i = 0; i < atom.getImplicitHydrogens(); i++) {
                symbols.add(Element2.HYDROGEN.getSymbol());
            }
        }
        // Sorting puts equal symbols next to each other, so the loop below only needs to raise the
        // last counter; e.g. [O, C, H, C] sorts to [C, C, H, O], which gives C: 2, H: 1, O: 1.
        Collections.sort(symbols);
        ArrayList<Element2> elements = new ArrayList<Element2>();
        ArrayList<IntSetting> counts = new ArrayList<IntSetting>();
        for (String symbol : symbols) {
            Element2 element = ElementTable.bySymbol.get(symbol);
            if (!elements.contains(element)) {
                elements.add(element);
                counts.add(new IntSetting(1, null, null));
            } else {
                // Because the list is sorted, an element already in the list is always the most
                // recent one, whose counter is last.
                IntSetting counter = counts.get(counts.size() - 1);
                int count = counter.value;
                counter.value = count + 1;
            }
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < elements.size(); i++) {
            // The elements and counts lists stay aligned by index, so index i gives a bold symbol
            // followed by its count.
            builder.append("<b>").append(elements.get(i).getSymbol()).append("</b>: ").append(counts.get(i).value).append("<br>");
        }
        MessageDialog dialog = new MessageDialog(MessageType.CONFIRM, new DialogMessage("Element Counts", "View details for counts.", builder.toString()), this.workspace.getViewerContext().getOwnerFrame(), null);
        dialog.configure();
        // After the dialog this action becomes the Descriptors menu's Last Chosen entry.
        this.workspace.getViewerContext().getMainWindow().getMenuBar().getDescriptorsMenu().getLastChosenMenu().setLastChosen(this);
    }

}
