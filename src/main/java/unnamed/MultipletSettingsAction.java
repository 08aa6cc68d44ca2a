/*
 * Opens the multiplet tool's settings dialog. Each time it fires, it builds five titled panels
 * around controls owned by the MultipletTool, so the dialog shows and edits the tool's own
 * components directly. Display spans the top row, Parameters and Scale share the next, and
 * Multiplet Tree and Simulation each take a full row below. Reset calls the tool's resetDefaults
 * and keeps the dialog open; Accept closes it and triggers updateMultiplet.
 */
package unnamed;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

final class MultipletSettingsAction implements ActionListener {
   private Workspace workspace;
   final MultipletTool tool;

   MultipletSettingsAction(MultipletTool tool, Workspace workspace) {
      this.tool = tool;
      this.workspace = workspace;
   }

   /**
    * A single GridConstraints object is reused for every panel; reset is called before each new
    * panel so its placement starts over.
    */
   public final void actionPerformed(ActionEvent event) {
      GridConstraints constraints = new GridConstraints();
      ModalDialog dialog;
      JComponent content = (dialog = new ModalDialog(this.workspace.getViewerContext().getOwnerWindow(), "Multiplet Tool Settings")).getContentPanel();
      JPanel displayPanel;
      (displayPanel = new JPanel(new GridBagLayout())).setBorder(new TitledBorder("Display"));
      JLabel noteLabel;
      (noteLabel = new JLabel("<html><center><p>The <b>Multiplet Tool</b> widget's small panel size may cause crowding. Press<br>the <b>Add to Document</b> button or drag and drop to paste and resize the output.</p></center></html>")).putClientProperty("FlatLaf.styleClass", "mini");
      JPanel notePanel;
      (notePanel = new JPanel(new FlowLayout(FlowLayout.CENTER))).add(noteLabel);
      // noteConstraints is the same object as constraints, so the gridwidth set next also applies
      // to the note added below.
      GridConstraints noteConstraints = constraints;
      // REMAINDER makes the note span the whole row.
      constraints.gridwidth = GridBagConstraints.REMAINDER;
      displayPanel.add(notePanel, noteConstraints);
      // The label is followed on the same row by three inclusion checkboxes: tree, simulation and
      // scale, matching three of the lower panels.
      displayPanel.add(new JLabel("Include:"), constraints.nextRow());
      displayPanel.add(this.tool.treeCheck, constraints.nextColumn());
      displayPanel.add(this.tool.simulationCheck, constraints.nextColumn());
      displayPanel.add(this.tool.scaleCheck, constraints.nextColumn());
      // The title, parameters and statistics checkboxes each get a full row of their own, anchored
      // at the line start.
      JCheckBox titleCheck = this.tool.titleCheck;
      GridConstraints titleConstraints;
      (titleConstraints = constraints.nextRow()).gridwidth = GridBagConstraints.REMAINDER;
      // Labels are right-aligned next to their left-aligned controls.
      titleConstraints.anchor = GridBagConstraints.LINE_START;
      displayPanel.add(titleCheck, titleConstraints);
      JCheckBox parametersCheck = this.tool.parametersCheck;
      GridConstraints parametersConstraints;
      (parametersConstraints = constraints.nextRow()).gridwidth = GridBagConstraints.REMAINDER;
      parametersConstraints.anchor = GridBagConstraints.LINE_START;
      displayPanel.add(parametersCheck, parametersConstraints);
      JCheckBox statisticsCheck = this.tool.statisticsCheck;
      GridConstraints statisticsConstraints;
      (statisticsConstraints = constraints.nextRow()).gridwidth = GridBagConstraints.REMAINDER;
      statisticsConstraints.anchor = GridBagConstraints.LINE_START;
      displayPanel.add(statisticsCheck, statisticsConstraints);
      constraints.reset();
      JPanel parametersPanel;
      (parametersPanel = new JPanel(new GridBagLayout())).setBorder(new TitledBorder("Parameters"));
      // CouplingUnitsListener reads this combo and rewrites the tool's labels 1 and 2, which are
      // placed below beside Peak Center and Line Width.
      parametersPanel.add(new JLabel("Units"), constraints);
      parametersPanel.add(this.tool.unitCombo, constraints.nextColumn());
      parametersPanel.add(new JLabel("Pulse Frequency"), constraints.nextRow());
      parametersPanel.add(this.tool.pulseField, constraints.nextColumn());
      parametersPanel.add(new JLabel("MHz"), constraints.nextColumn());
      parametersPanel.add(new JLabel("Peak Center"), constraints.nextRow());
      parametersPanel.add(this.tool.peakCenterField, constraints.nextColumn());
      parametersPanel.add((Component)this.tool.labels.get(1), constraints.nextColumn());
      parametersPanel.add(new JLabel("Line Width"), constraints.nextRow());
      parametersPanel.add(this.tool.lineWidthField, constraints.nextColumn());
      parametersPanel.add((Component)this.tool.labels.get(2), constraints.nextColumn());
      constraints.reset();
      JPanel treePanel;
      (treePanel = new JPanel(new GridBagLayout())).setBorder(new TitledBorder("Multiplet Tree"));
      // As with the note, ratioConstraints aliases constraints, so the LINE_END anchor set next
      // puts the checkbox against its label.
      GridConstraints ratioConstraints = constraints;
      constraints.anchor = GridBagConstraints.LINE_END;
      treePanel.add(this.tool.splitRatioCheck, ratioConstraints);
      JLabel ratioLabel = new JLabel("Display Splitting Ratios");
      GridConstraints ratioLabelConstraints;
      (ratioLabelConstraints = constraints.nextColumn()).anchor = GridBagConstraints.LINE_START;
      treePanel.add(ratioLabel, ratioLabelConstraints);
      JLabel branchesLabel = new JLabel("Display on Branches:");
      GridConstraints branchesLabelConstraints;
      (branchesLabelConstraints = constraints.nextRow()).anchor = GridBagConstraints.LINE_END;
      treePanel.add(branchesLabel, branchesLabelConstraints);
      JPanel branchesPanel = this.tool.nothingPanel;
      GridConstraints branchesConstraints;
      (branchesConstraints = constraints.nextColumn()).anchor = GridBagConstraints.LINE_START;
      treePanel.add(branchesPanel, branchesConstraints);
      constraints.reset();
      JPanel simulationPanel;
      (simulationPanel = new JPanel(new GridBagLayout())).setBorder(new TitledBorder("Simulation"));
      simulationPanel.add(new JLabel("Line Shape:"), constraints);
      simulationPanel.add(this.tool.lineshapePanel, constraints.nextColumn());
      simulationPanel.add(new JLabel("Harmonic:"), constraints.nextRow());
      simulationPanel.add(this.tool.orderPanel, constraints.nextColumn());
      constraints.reset();
      JPanel scalePanel;
      (scalePanel = new JPanel(new GridBagLayout())).setBorder(new TitledBorder("Scale"));
      // Same alias pattern: the LINE_END anchor belongs to the edge checkbox's cell.
      GridConstraints edgeConstraints = constraints;
      constraints.anchor = GridBagConstraints.LINE_END;
      scalePanel.add(this.tool.edgeCheck, edgeConstraints);
      JLabel edgeLabel = new JLabel("Display Edges");
      GridConstraints edgeLabelConstraints;
      (edgeLabelConstraints = constraints.nextColumn()).anchor = GridBagConstraints.LINE_START;
      scalePanel.add(edgeLabel, edgeLabelConstraints);
      JLabel directionLabel = new JLabel("Direction:");
      GridConstraints directionLabelConstraints;
      (directionLabelConstraints = constraints.nextRow()).anchor = GridBagConstraints.LINE_END;
      scalePanel.add(directionLabel, directionLabelConstraints);
      JPanel directionPanel = this.tool.directionPanel;
      GridConstraints directionConstraints;
      (directionConstraints = constraints.nextColumn()).anchor = GridBagConstraints.LINE_START;
      scalePanel.add(directionPanel, directionConstraints);
      constraints.reset();
      JPanel mainPanel;
      JPanel topPanel = mainPanel = new JPanel(new GridBagLayout());
      // displayConstraints aliases constraints, so the display panel both spans the whole first
      // row and fills its cell in both directions.
      GridConstraints displayConstraints = constraints;
      constraints.gridwidth = GridBagConstraints.REMAINDER;
      displayConstraints.fill = GridBagConstraints.BOTH;
      topPanel.add(displayPanel, displayConstraints);
      GridConstraints parametersPanelConstraints;
      (parametersPanelConstraints = constraints.nextRow()).fill = GridBagConstraints.BOTH;
      mainPanel.add(parametersPanel, parametersPanelConstraints);
      GridConstraints scalePanelConstraints;
      (scalePanelConstraints = constraints.nextColumn()).fill = GridBagConstraints.BOTH;
      mainPanel.add(scalePanel, scalePanelConstraints);
      GridConstraints treePanelConstraints;
      (treePanelConstraints = constraints.nextRow()).gridwidth = GridBagConstraints.REMAINDER;
      treePanelConstraints.fill = GridBagConstraints.BOTH;
      mainPanel.add(treePanel, treePanelConstraints);
      GridConstraints simulationPanelConstraints;
      (simulationPanelConstraints = constraints.nextRow()).gridwidth = GridBagConstraints.REMAINDER;
      simulationPanelConstraints.fill = GridBagConstraints.BOTH;
      mainPanel.add(simulationPanel, simulationPanelConstraints);
      content.add(mainPanel, "Center");
      JButton resetButton = new JButton("Reset");
      // Reset only calls the tool's resetDefaults and leaves the dialog open.
      resetButton.addActionListener(new ResetSettingsListener(this));
      JButton acceptButton = new JButton("Accept");
      // Accept is the root pane's default button, so Enter also triggers it; its listener closes
      // the dialog before updateMultiplet runs.
      dialog.getRootPane().setDefaultButton(acceptButton);
      acceptButton.addActionListener(new AcceptSettingsListener(this, dialog));
      // The other side holds a Cancel button (a null label gives "Cancel").
      content.add(ButtonBarFactory.createButtonBar(new Component[]{resetButton, acceptButton}, new Component[]{ButtonBarFactory.createCloseButton(dialog, null, false)}), "South");
      // Showing the dialog comes last, once content, buttons and listeners are all in place.
      dialog.setVisible(true);
   }
}
