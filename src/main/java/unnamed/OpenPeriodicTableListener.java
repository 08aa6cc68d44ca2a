/*
 * Prints the shared table panel titled "Periodic Table", forcing portrait for this job only and
 * restoring the previous orientation afterwards.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenPeriodicTableListener implements ActionListener {
    @Override
    public final void actionPerformed(ActionEvent e) {
        boolean oldP = DocumentPrinter.isPortrait();
        DocumentPrinter.setPortrait(true);
        DocumentPrinter.printComponent(unnamed.ChemPainter.tablePanel, "Periodic Table");
        DocumentPrinter.setPortrait(oldP);
    }
}
