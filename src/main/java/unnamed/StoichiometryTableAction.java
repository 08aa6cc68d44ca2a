/*
 * Builds a stoichiometry table from a reaction arrow in the document or from a typed equation.
 * When an arrow is found, EquationBalancer balances it and createStoichiometryTable turns the
 * coefficients into a table. The table is placed under the reaction and added as one undoable
 * step. Without an arrow, a modal dialog collects an equation; its create button's listener is
 * given this action, the text area and the dialog.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;

public final class StoichiometryTableAction extends MenuAction {

	public StoichiometryTableAction(Workspace workspace) {
		super(workspace, "Stoichiometry...");
	}

	@Override
	public void execute() {
		ReactionArrow arrow = null;
		// The state's secondary item takes priority; otherwise the first selected ReactionArrow is
		// used.
		if (workspace.getDocument().getState().secondary != null
				&& workspace.getDocument().getState().secondary instanceof ReactionArrow) {
			arrow = (ReactionArrow) workspace.getDocument().getState().secondary;
		} else {
			for (Item o : workspace.getRenderer().getSelectedGraphics()) {
				if (o instanceof ReactionArrow) {
					arrow = (ReactionArrow) o;
					break;
				}
			}
		}
		if (arrow != null) {
			ChangeAction prev = null;
			// An arrow with no reactants and no products gets them for the moment from the
			// selected molecules through partitionAtomsByX. The change is applied so the balancer
			// sees them, then undone on both exit paths below.
			if (workspace.getRenderer().hasSelection()
					&& arrow.getReactants().isEmpty()
					&& arrow.getProducts().isEmpty()) {
				prev = ChemUtils.partitionAtomsByX(workspace, arrow, workspace.getRenderer()
						.getSelectedMolecules());
				prev.apply();
			}
			// build the equation balancer and balance the reaction
			final EquationBalancer balancer = new EquationBalancer();
			final TableElement table = createStoichiometryTable(balancer,
					balancer.balanceReaction(arrow));
			// A null table means the balancer could not read the reaction, and an error dialog has
			// already been shown.
			if (table == null) {
				if (prev != null) {
					prev.undo();
				}
				return;
			}
			final Rectangle2D union = BoundsUtil
					.boundsOf(arrow);
			// place the table below the reaction
			table.getBounds().update();
			// Centers the table under the arrow's bounds, with its top 20 below them. With arrow
			// centerX 300 and maxY 150, and table centerX 50 and minY 0, the shift is (250, 170).
			table.moveBy((float) union.getCenterX() - table.getBounds().centerX,
					(float) union.getMaxY() - table.getBounds().minY + 20, false);
			// Undone before the table command is applied, so the temporary reactant and product
			// assignment does not enter the undo history.
			if (prev != null) {
				prev.undo();
			}
			ChangeAction newAction = new SetTextAndStyleCommand(
					workspace, table);
			newAction.apply();
			newAction.setDescription("Created stoichiometry table from reaction");
			workspace.getUndoStackManager().push(newAction, true);
			workspace.reset();
		} else {
			final ModalDialog dialog = new ModalDialog(workspace.getWindow()
					.getFrame(), "Create Stoichiometry Table");
			final JComponent C = dialog.getContentPanel();
			final GridConstraints gc = new GridConstraints();
			final JPanel panel = new JPanel(new GridBagLayout());
			panel.setBorder(ButtonBarFactory.BORDER);
			final JLabel prompt = new JLabel(
					"<html><strong>Enter a reaction equation to create the stoichiometry table:</strong></html>");
			// The prompt, the text area and the instructions each take the rest of their row, so
			// they stack in one column.
			gc.anchor = GridBagConstraints.LINE_START;
			gc.gridwidth = GridBagConstraints.REMAINDER;
			panel.add(prompt, gc);
			final WrappingTextArea area = new WrappingTextArea(3, 1);
			area.setLineWrap(true);
			final JScrollPane scrollPane = new JScrollPane(area);
			// The text area uses a copy of gc, so its BOTH fill does not carry over to the
			// instructions label added later.
			final GridConstraints scrollConstraints = gc.copy();
			scrollConstraints.fill = GridBagConstraints.BOTH;
			scrollConstraints.gridwidth = GridBagConstraints.REMAINDER;
			panel.add(scrollPane, scrollConstraints);
			final StringBuilder message = new StringBuilder("<html>");
			message.append("<div style=\"width:500px;\"><strong>Instructions</strong>");
			message.append("<br><p>This tool will create a stoichiometry table from unbalanced written chemical equations. Both reactants and products are required (for obvious reasons), but the equation does not need to be balanceable. Simply write out the equation following the formatting rules outlined below and press the <strong>Create Stoichiometry Table</strong> button below.</p>");
			message.append("<br><p>ChemDoodle can also create stoichiometry tables for reactions drawn in a document. Simply select the reaction and choose this menu item again.</p>");
			message.append("<br><strong>Formatting Requirements</strong>");
			message.append("<ol style=\"margin-top:0px;\">");
			message.append("<li>Molecular entities must be defined as formulae. Atomic order does not matter.</li>");
			message.append("<li>A maximum atomic multiplicity of 100 is enforced.</li>");
			message.append("<li>Separate reactants and products with an equals (<strong>=</strong>) sign.</li>");
			message.append("<li>Charge symbols must be written before magnitude. So Mg<sup>2+</sup> should be written as \"Mg+2\", not \"Mg2+\".</li>");
			message.append("<li>Hydrates with multiplicities can be included after an asterisk (*) character.</li>");
			message.append("<li>For redox reactions where element oxidation states cannot be deduced, specify them in curly braces ({}) after the element using Arabic or Roman numerals.</li>");
			message.append("<li>Spaces are not required.</li>");
			message.append("<li>States of matter (s, aq, g) will be stripped out.</li>");
			message.append("<li>Return lines are ignored.</li>");
			message.append("</ol>");
			message.append("<strong>Example Equations</strong>");
			message.append("<ol style=\"margin-top:0px;\">");
			message.append("<li>Al + HCl = AlCl3 + H2</li>");
			message.append("<li>Cr7N66H96C42O24 + MnO4- + H+ = Cr2O7-2 + Mn+2 + CO2 + NO3- + H2O</li>");
			message.append("<li>CH4 = C2H6</li>");
			message.append("<li>MgSO4*7H2O = MgSO4 + H2O</li>");
			message.append("</ol>");
			message.append("</div></html>");
			final JLabel more = new JLabel(message.toString());
			final GridConstraints moreConstraints = gc.copy();
			moreConstraints.gridwidth = GridBagConstraints.REMAINDER;
			panel.add(more, moreConstraints);
			C.add(panel, BorderLayout.CENTER);
			final JButton ok = new JButton("Create Stoichiometry Table");
			// As the default button, Enter in the dialog triggers table creation.
			dialog.getRootPane().setDefaultButton(ok);
			ok.addActionListener(new StoichiometryInputListener(
					this, area, dialog));
			final Component buttonPanel = ButtonBarFactory.createBar(
					new Component[] {
							ButtonBarFactory.createCloseButton(dialog, null, false),
							ok }, null);
			C.add(buttonPanel, BorderLayout.SOUTH);
			dialog.setVisible(true);
		}
	}

	/**
	 * Returns null only when result is null and a side is missing; in every other case a table is
	 * built. A null result with both sides present, or any coefficient of 0 or less, switches to
	 * autoCoeff. A warning is then shown and every coefficient is set to 1.
	 */
	final TableElement createStoichiometryTable(EquationBalancer balancer,
			int[][] result) {
		boolean autoCoeff = false;
		MessageDialog dialog;
		if (result == null) {
			if (balancer.getReactants() == null
					|| balancer.getProducts() == null) {
				dialog = new MessageDialog(
						MessageType.ERROR,
						new DialogMessage(
								"Invalid stoichiometry input",
								"Unable to consider this reaction. Please double check that it is drawn and selected correctly. Reason:<br><br><center>"
										+ balancer.getErrorMessage()
										+ "</center>"), workspace
							.getWindow().getFrame(), null);
				dialog.configure();
				return null;
			}
			autoCoeff = true;
			dialog = new MessageDialog(
					MessageType.WARNING,
					new DialogMessage(
							"Equation cannot be Balanced",
							"This reaction cannot be balanced. To allow evaluation, the stoichiometry table will assume all component ratios are 1:1. Edit the Coefficients row to specify the correct ratios."),
					workspace.getWindow().getFrame(), null);
			dialog.configure();
		} else {
			// Row 0 of result holds the reactant coefficients and row 1 the product coefficients,
			// indexed like the balancer's lists. So {{2,6},{2,3}} passes, while {{2,0},{1,1}}
			// triggers the warning.
			for (int i = 0; i < balancer.getReactants().size(); i++) {
				if (result[0][i] <= 0) { // check reactants
					autoCoeff = true;
					break;
				}
			}
			if (!autoCoeff) {
				for (int i = 0; i < balancer.getProducts().size(); i++) {
					if (result[1][i] <= 0) {
						autoCoeff = true;
						break;
					}
				}
			}
			if (autoCoeff) {
				dialog = new MessageDialog(
						MessageType.WARNING,
						new DialogMessage("Equation is not satisfactory",
								"While balancable, this reaction includes components that are not participants in the equation or are on the wrong side. To allow evaluation, the stoichiometry table will assume all component ratios are 1:1. Edit the Coefficients row to specify the correct ratios."),
						workspace.getWindow().getFrame(), null);
				dialog.configure();
			}
		}
		// Each component is copied into its own DrawableMolecule with copyToConnectionGraph, and
		// these copies fill the table.
		final ArrayList<DrawableMolecule> reactants = new ArrayList<DrawableMolecule>();
		for (Molecule rc : balancer.getReactants()) {
			reactants.add(rc.copyToConnectionGraph());
		}
		final ArrayList<DrawableMolecule> products = new ArrayList<DrawableMolecule>();
		for (Molecule pc : balancer.getProducts()) {
			products.add(pc.copyToConnectionGraph());
		}
		final ReactionTable table = new ReactionTable(reactants, products);
		// In autoCoeff mode the grid is built from an all-ones matrix. The coefficient cell of
		// each reactant and product row is then written as "1".
		final TableElement build = table
				.buildGrid(autoCoeff ? createCoefficientMatrix(balancer)
						: result);
		if (autoCoeff) {
			for (int i = 0; i < balancer.getReactants().size(); i++) {
				table.setCellText(i, true, StoichiometryColumn.COEFFICIENTS,
						"1", true);
			}
			for (int i = 0; i < balancer.getProducts().size(); i++) {
				table.setCellText(i, false, StoichiometryColumn.COEFFICIENTS,
						"1", true);
			}
		}
		return build;
	}

	/**
	 * Builds a 2 by n matrix of ones, where n is the longer side. 3 reactants and 2 products give
	 * {{1,1,1},{1,1,1}}, and the product row's extra slot is also 1.
	 */
	private static int[][] createCoefficientMatrix(
			final EquationBalancer balancer) {
		final int[][] result = new int[2][Math.max(balancer.getReactants()
				.size(), balancer.getProducts().size())];
		for (int i = 0; i < 2; i++) {
			for (int j = 0; j < result[0].length; j++) {
				result[i][j] = 1;
			}
		}
		return result;
	}

	@Override
	public void configure(JMenuItem item) {

	}

	@Override
	public KeyStroke getKeyStroke() {
		return null;
	}

	@Override
	public void configure(JMenuItem mi, int mask) {

	}

	@Override
	public String getIconName() {
		return null;
	}

}
