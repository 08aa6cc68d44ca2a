/*
 * Shows a resizable, non-modal dialog with a table of each element's successive ionization
 * energies. execute sizes the header array from hydrogen's energy array, giving an Element column
 * followed by one ordinal column per energy. It then fills one row per Element2 with the name
 * followed by its energies, with blanks for missing values. As in the other data items, a
 * References button and a Close button are added below the table. The configure methods, icon name
 * and keystroke are left empty.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * A {@link MenuAction} for spawning a {@link ModalDialog} showing the ionization energy data retrieved from the
 * literature on {@link Element}.
 *
 */
public final class IonizationEnergiesItem extends MenuAction {

  /**
   * Initializes a new instance of {@link IonizationEnergiesItem} with the specified parameters.
   *
   * @param owner
   *          the object that spawned this item.
   */
  public IonizationEnergiesItem(final Workspace owner) {
    // The text passed here is used as the action's label.
    super(owner, "Ionization Energies");
  }

  @Override
  public final void execute() {
    // This is called before hydrogen's ionization energies are read, so the column count is taken
    // after it has run.
    ElementRegistry.populate();
    ModalDialog dialog = new ModalDialog(getOwner().getWindow().getFrame(), "Ionization Energies");
    dialog.setResizable(true);
    dialog.setModal(false);
    // Hydrogen's array length sets the column count for every row, plus one column for the element
    // name. For example, 3 energies give 4 columns: Element, 1st, 2nd and 3rd.
    String[] columns = new String[Element2.HYDROGEN.getIonizationEnergies().length + 1];
    // Each case stores an html ordinal label with a superscript suffix and then continues the
    // outer loop. The cases cover indices 0 to 30, so up to 30 energy columns get a label. Index
    // 21 gets "st" and 22 gets "nd", following English ordinals.
    columns: for (int i = 0; i < columns.length; i++) {
      switch (i) {
      case 0:
        columns[i] = "Element";
        continue columns;
      case 1:
        columns[i] = "<html>1<sup>st</sup></html>";
        continue columns;
      case 2:
        columns[i] = "<html>2<sup>nd</sup></html>";
        continue columns;
      case 3:
        columns[i] = "<html>3<sup>rd</sup></html>";
        continue columns;
      case 4:
        columns[i] = "<html>4<sup>th</sup></html>";
        continue columns;
      case 5:
        columns[i] = "<html>5<sup>th</sup></html>";
        continue columns;
      case 6:
        columns[i] = "<html>6<sup>th</sup></html>";
        continue columns;
      case 7:
        columns[i] = "<html>7<sup>th</sup></html>";
        continue columns;
      case 8:
        columns[i] = "<html>8<sup>th</sup></html>";
        continue columns;
      case 9:
        columns[i] = "<html>9<sup>th</sup></html>";
        continue columns;
      case 10:
        columns[i] = "<html>10<sup>th</sup></html>";
        continue columns;
      case 11:
        columns[i] = "<html>11<sup>th</sup></html>";
        continue columns;
      case 12:
        columns[i] = "<html>12<sup>th</sup></html>";
        continue columns;
      case 13:
        columns[i] = "<html>13<sup>th</sup></html>";
        continue columns;
      case 14:
        columns[i] = "<html>14<sup>th</sup></html>";
        continue columns;
      case 15:
        columns[i] = "<html>15<sup>th</sup></html>";
        continue columns;
      case 16:
        columns[i] = "<html>16<sup>th</sup></html>";
        continue columns;
      case 17:
        columns[i] = "<html>17<sup>th</sup></html>";
        continue columns;
      case 18:
        columns[i] = "<html>18<sup>th</sup></html>";
        continue columns;
      case 19:
        columns[i] = "<html>19<sup>th</sup></html>";
        continue columns;
      case 20:
        columns[i] = "<html>20<sup>th</sup></html>";
        continue columns;
      case 21:
        columns[i] = "<html>21<sup>st</sup></html>";
        continue columns;
      case 22:
        columns[i] = "<html>22<sup>nd</sup></html>";
        continue columns;
      case 23:
        columns[i] = "<html>23<sup>rd</sup></html>";
        continue columns;
      case 24:
        columns[i] = "<html>24<sup>th</sup></html>";
        continue columns;
      case 25:
        columns[i] = "<html>25<sup>th</sup></html>";
        continue columns;
      case 26:
        columns[i] = "<html>26<sup>th</sup></html>";
        continue columns;
      case 27:
        columns[i] = "<html>27<sup>th</sup></html>";
        continue columns;
      case 28:
        columns[i] = "<html>28<sup>th</sup></html>";
        continue columns;
      case 29:
        columns[i] = "<html>29<sup>th</sup></html>";
        continue columns;
      case 30:
        columns[i] = "<html>30<sup>th</sup></html>";
        continue columns;
      }
    }

    // There is one row per element, and every row has the width taken from hydrogen.
    Object[][] data = new Object[Element2.getAll().length][columns.length];
    int elementIndex = 0;
    for (Element2 element : Element2.getAll()) {
      // Cell 0 holds the name, and each energy fills the next cell. Each element's energy array
      // must be no longer than hydrogen's to fit in its row.
      int ionizationRank = 0;
      data[elementIndex][ionizationRank++] = element.getName();
      // A null entry and an entry with a null measure both become "". If an element has fewer
      // energies than hydrogen, its trailing cells are never assigned and stay null.
      for (MeasureSetting energy : element.getIonizationEnergies()) {
        data[elementIndex][ionizationRank++] =
            energy == null || energy.getMeasure() == null ? "" : energy.getMeasure();
      }

      elementIndex++;
    }

    // Unlike the elemental table, the row heights keep the table's default here.
    SmoothScrollPane scroll = new SmoothScrollPane(new AutoWidthTable(data, columns));
    scroll.setPreferredSize(new Dimension(800, 600));
    JComponent contentPanel = dialog.getContentPanel();
    contentPanel.add(scroll, BorderLayout.CENTER);
    JButton viewReferences = new JButton("References");
    // The listener receives this item so that it can open the reference list for these energies.
    viewReferences.addActionListener(new IonizationEnergiesListener(this));
    contentPanel.add(ButtonBarFactory.buildBar(new Component[] { ButtonBarFactory.createDialogButton(dialog, "Close",
        true) }, new Component[] { viewReferences }), BorderLayout.SOUTH);
    ButtonBarFactory.registerDialog(dialog);
    dialog.setVisible(true);
  }

  /**
   * Neither configure overload changes the menu item.
   */
  @Override
  public final void configure(final JMenuItem button) {}

  @Override
  public final void configure(final JMenuItem button, final int index) {}

  @Override
  public final String getIconName() {
    return null;
  }

  @Override
  public final KeyStroke getKeyStroke() {
    return null;
  }

}
