/*
 * Builds and shows a resizable, non-modal dialog listing per-element data in a table when the menu
 * action runs. execute turns each Element2 from getAll into one row of 36 cells, replacing each
 * missing measure with an empty string. It then puts the table in an 800 by 600 scroll pane and
 * adds a Close button and a References button whose listener receives this item. Both configure
 * methods do nothing, and the item supplies no icon name or keystroke, so only its label shows in
 * a menu.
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
 * A {@link MenuAction} for spawning a {@link ModalDialog} showing the elemental data retrieved from the literature on
 * {@link Element}.
 *
 */
public final class ElementalDataItem extends MenuAction {

  /**
   * Initializes a new instance of {@link ElementalDataItem} with the specified parameters.
   *
   * @param owner
   *          the object that spawned this item.
   */
  public ElementalDataItem(final Workspace owner) {
    // The text passed here becomes the action's label.
    super(owner, "Elemental Data");
  }

  @Override
  public final void execute() {
    // This runs before any Element2 getter is read below, so the rows are built only after it has
    // finished.
    ElementRegistry.populate();
    ModalDialog dialog = new ModalDialog(getOwner().getWindow().getFrame(),
      "Elemental Data,  An Orbitec Library");
    // The dialog is made resizable so that the user can enlarge the table beyond the scroll pane's
    // preferred size.
    dialog.setResizable(true);
    // Turning modality off after construction means that showing the dialog does not block input
    // to the other windows.
    dialog.setModal(false);
    // The order of these headers must match the cell indices 0 to 35 set in the loop below. Adding
    // or moving a header means moving the matching data assignment too.
    String[] columns = { "Atomic Number",
                         "Symbol",
                         "Name",
                         "Group",
                         "Period",
                         "Year of Discovery",
                         "Classification",
                         "Electron Configuration",
                         "Ground State",
                         "Atomic Mass",
                         "Electron Affinity",
                         "Thermal Conductivity",
                         "Thermal Expansion Coefficient",
                         "Abundance (Earth's Crust)",
                         "Abundance (Sea Water)",
                         "Density (Gas at SC)",
                         "Density (Liquid at MP)",
                         "Density (Solid at SC)",
                         "Electronegativity (Pauling)",
                         "Electronegativity (Allred-Rochow)",
                         "Electronegativity (Mulliken)",
                         "Electronegativity (Sanserson)",
                         "Hardness (Brinell)",
                         "Hardness (Mohs)",
                         "Hardness (Vickers)",
                         "Radius (Atomic)",
                         "Radius (Covalent)",
                         "Radius (Covalent Single)",
                         "Radius (Covalent Double)",
                         "Radius (Covalent Triple)",
                         "Radius (van der Waals)",
                         "Boiling Point",
                         "Melting Point",
                         "Heat of Fusion",
                         "Heat of Vaporization",
                         "Molar Heat Capacity" };
    // There is one row per element and one cell per header. getAll is called again for the size,
    // for each loop test and for each element, so the row count and the loop bound come from the
    // same call.
    Object[][] data = new Object[Element2.getAll().length][columns.length];
    for (int i = 0; i < Element2.getAll().length; i++) {
      // Row i of the table is the element at index i of getAll, in the order getAll returns them.
      Element2 element = Element2.getAll()[i];
      data[i][0] = element.getAtomicNumber();
      data[i][1] = element.getSymbol();
      data[i][2] = element.getName();
      // A group of -1 is shown as a blank cell rather than the number. Any other group is stored
      // as its boxed integer.
      data[i][3] = element.getGroup() == -1 ? "" : element.getGroup();
      data[i][4] = element.getPeriod();
      // The year cell has three cases. A null measure shows "Undiscovered". A measure whose int
      // value is -4000 shows "Ancient". Anything else shows the measure itself, so a year such as
      // 1898 stays a number.
      data[i][5] = element.getYearOfDiscovery().getMeasure() == null ? "Undiscovered" :
        element.getYearOfDiscovery().getMeasure().intValue() == -4000 ? "Ancient" :
        element.getYearOfDiscovery().getMeasure();
      data[i][6] = element.getCategory();
      // Non-null text is wrapped in html tags so that Swing renders any markup it contains instead
      // of printing the tags. A null first value gives an empty cell, and the same holds for the
      // ground state below.
      data[i][7] = element.getElectronConfiguration().getFirst() == null ? "" :
          "<html>" + element.getElectronConfiguration().getFirst() + "</html>";
      data[i][8] = element.getGroundState().getFirst() == null ? "" :
          "<html>" + element.getGroundState().getFirst() + "</html>";
      // Every measure column from here on follows one rule: if getMeasure is null the cell gets
      // "", otherwise it gets the measure object unchanged.
      data[i][9] = element.getAtomicMass().getMeasure() == null ? "" : element.getAtomicMass().getMeasure();
      data[i][10] = element.getElectronAffinity().getMeasure() == null ? "" : element.getElectronAffinity().getMeasure();
      data[i][11] = element.getThermalConductivity().getMeasure() == null ? "" :
          element.getThermalConductivity().getMeasure();
      data[i][12] = element.getThermalExpansion().getMeasure() == null ? "" :
          element.getThermalExpansion().getMeasure();
      data[i][13] = element.getAbundance().getCrust().getMeasure() == null ? "" :
          element.getAbundance().getCrust().getMeasure();
      data[i][14] = element.getAbundance().getSeaWater().getMeasure() == null ? "" :
          element.getAbundance().getSeaWater().getMeasure();
      data[i][15] = element.getDensity().getGas().getMeasure() == null ? "" :
          element.getDensity().getGas().getMeasure();
      data[i][16] = element.getDensity().getLiquid().getMeasure() == null ? "" :
          element.getDensity().getLiquid().getMeasure();
      data[i][17] = element.getDensity().getSolid().getMeasure() == null ? "" :
          element.getDensity().getSolid().getMeasure();
      data[i][18] = element.getElectronegativity().getPauling().getMeasure() == null ? "" :
          element.getElectronegativity().getPauling().getMeasure();
      data[i][19] = element.getElectronegativity().getAllredRochow().getMeasure() == null ? "" :
          element.getElectronegativity().getAllredRochow().getMeasure();
      data[i][20] = element.getElectronegativity().getMulliken().getMeasure() == null ? "" :
          element.getElectronegativity().getMulliken().getMeasure();
      data[i][21] = element.getElectronegativity().getSanderson().getMeasure() == null ? "" :
          element.getElectronegativity().getSanderson().getMeasure();
      data[i][22] = element.getHardness().getBrinell().getMeasure() == null ? "" :
          element.getHardness().getBrinell().getMeasure();
      data[i][23] = element.getHardness().getMohs().getMeasure() == null ? "" :
          element.getHardness().getMohs().getMeasure();
      data[i][24] = element.getHardness().getVickers().getMeasure() == null ? "" :
          element.getHardness().getVickers().getMeasure();
      data[i][25] = element.getRadius().getAtomic().getMeasure() == null ? "" :
          element.getRadius().getAtomic().getMeasure();
      data[i][26] = element.getRadius().getCovalentRadius().getMeasure() == null ? "" :
          element.getRadius().getCovalentRadius().getMeasure();
      // Entries 1, 2 and 3 of getCovalentBonds fill the single, double and triple covalent radius
      // columns in that order. Entry 0 is not read here, so the array must hold at least four
      // entries.
      data[i][27] = element.getRadius().getCovalentBonds()[1].getMeasure() == null ? "" :
          element.getRadius().getCovalentBonds()[1].getMeasure();
      data[i][28] = element.getRadius().getCovalentBonds()[2].getMeasure() == null ? "" :
          element.getRadius().getCovalentBonds()[2].getMeasure();
      data[i][29] = element.getRadius().getCovalentBonds()[3].getMeasure() == null ? "" :
          element.getRadius().getCovalentBonds()[3].getMeasure();
      data[i][30] = element.getRadius().getVanDerWaals().getMeasure() == null ? "" :
          element.getRadius().getVanDerWaals().getMeasure();
      data[i][31] = element.getTemperatures().getBoilingPoint().getMeasure() == null ? "" :
          element.getTemperatures().getBoilingPoint().getMeasure();
      data[i][32] = element.getTemperatures().getMeltingPoint().getMeasure() == null ? "" :
          element.getTemperatures().getMeltingPoint().getMeasure();
      data[i][33] = element.getHeat().getFusion().getMeasure() == null ? "" :
          element.getHeat().getFusion().getMeasure();
      data[i][34] = element.getHeat().getVaporization().getMeasure() == null ? "" :
          element.getHeat().getVaporization().getMeasure();
      data[i][35] = element.getHeat().getMolarCapacity().getMeasure() == null ? "" :
          element.getHeat().getMolarCapacity().getMeasure();
    }

    // The table takes the finished data array together with the header array built above.
    AutoWidthTable table = new AutoWidthTable(data, columns);
    // Each row is given a height of 30 pixels one at a time, which leaves room for the
    // html-rendered cells.
    for (int row = 0; row < table.getRowCount(); row++) {
      table.setRowHeight(row, 30);
    }

    // The scroll pane holds the table, and its preferred size sets the dialog's starting size once
    // it is packed or shown.
    SmoothScrollPane scroll = new SmoothScrollPane(table);
    scroll.setPreferredSize(new Dimension(800, 600));
    JComponent contentPanel = dialog.getContentPanel();
    contentPanel.add(scroll, BorderLayout.CENTER);
    JButton viewReferences = new JButton("References");
    // The listener is given this item so that it can reach the workspace when the References
    // button is pressed.
    viewReferences.addActionListener(new ReferencesListener(this));
    // The Close button is created for this dialog and passed in the first array, and the
    // References button is passed in the second.
    contentPanel.add(ButtonBarFactory.buildBar(new Component[] { ButtonBarFactory.createDialogButton(dialog, "Close",
        true) }, new Component[] { viewReferences }), BorderLayout.SOUTH);
    ButtonBarFactory.registerDialog(dialog);
    dialog.setVisible(true);
  }

  /**
   * Both configure overloads are left empty, so the menu item keeps whatever setup MenuAction
   * gives it.
   */
  @Override
  public final void configure(final JMenuItem button) {}

  @Override
  public final void configure(final JMenuItem button, final int index) {}

  /**
   * A null icon name and a null keystroke mean the item shows no icon and has no shortcut.
   */
  @Override
  public final String getIconName() {
    return null;
  }

  @Override
  public final KeyStroke getKeyStroke() {
    return null;
  }

}
