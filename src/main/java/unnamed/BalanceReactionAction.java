/*
 * Balances a chemical reaction, taken either from an arrow drawn in the document or from text
 * typed into a dialog. The result is added as a table of species and coefficients plus a one-line
 * equation label. execute picks the arrow that is the tool's secondary item, or else the first
 * ReactionArrow among the renderer's items. With no arrow it builds the input dialog, whose button
 * hands the text to BalanceEquationListener. With an arrow it balances that arrow directly and
 * records the placed objects as one undoable edit. Both paths share buildEquationObjects.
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
import javax.vecmath.Point2f;

public final class BalanceReactionAction extends MenuAction {

	/**
	 * The workspace the action balances reactions in; the equation listener reads it too.
	 */
	final Workspace creator;

	public BalanceReactionAction(Workspace creator) {
		super(creator, "Balance Reaction...");
		this.creator = creator;
	}

	@Override
	public final void execute() {
		// The arrow held as the tool's secondary item wins; otherwise the first ReactionArrow in
		// the renderer's items is used, so when several arrows exist and none is held only the
		// first is balanced.
		ReactionArrow arrow = null;
		DrawingToolState tool;
		if((tool = creator.getDocument().getToolHandler()).secondary!=null && (tool = creator.getDocument().getToolHandler()).secondary instanceof ReactionArrow){
			arrow = (ReactionArrow) (tool = creator.getDocument().getToolHandler()).secondary;
		} else {
			for(Item d: creator.getRenderer().getItems()){
				if(d instanceof ReactionArrow){
					arrow = (ReactionArrow) d;
					break;
				}
			}
		}
		// With no arrow, the equation is typed instead: a GridBag panel stacks the bold prompt, a
		// three-row wrapping editor inside a scroll pane and the HTML help, each spanning the full
		// row.
		if(arrow==null) {
			final ModalDialog dialog = new ModalDialog(creator.getViewerContext().getCanvasHolder(), "Enter Equation to Balance");
			JComponent content = dialog.getContentPanel();
			GridConstraints gbc = new GridConstraints();
			
			JPanel editorPanel = new JPanel(new GridBagLayout());
			editorPanel.setBorder(ButtonBarFactory.panelBorder);
			
			JLabel info1 = new JLabel("<html><strong>Enter the reaction equation to balance:</strong></html>");
			gbc.anchor = GridBagConstraints.LINE_START;
			gbc.gridwidth = GridBagConstraints.REMAINDER;
			editorPanel.add(info1, gbc);
			final WrappingTextArea editor = new WrappingTextArea(3, 1);
			editor.setLineWrap(true);
			JScrollPane scroll = new JScrollPane(editor);
			GridConstraints scrollGbc = gbc.copy();
			// Fill BOTH stretches the scroll pane to the whole area of its cell rather than its
			// preferred size.
			scrollGbc.fill = GridBagConstraints.BOTH;
			scrollGbc.gridwidth = GridBagConstraints.REMAINDER;
			editorPanel.add(scroll, scrollGbc);
			
			StringBuilder text = new StringBuilder();
			text.append("<html>");
			
			// The fixed 500px div width makes the JLabel wrap the long HTML help instead of laying
			// it out as one very wide line.
			text.append("<div style=\"width:500px;\"><strong>Instructions</strong>");
			text.append("<br><p>This tool will balance written chemical equations for you. Both reactants and products are required (for obvious reasons). Simply write out the equation following the formatting rules outlined below and press the <strong>Balance Equation</strong> button below.</p>");
			text.append("<br><p>ChemDoodle will be able to balance any equation that can be balanced. Keep in mind not all equations can be balanced, and some equations have an infinite number of irreducible solutions. In some cases, there may be a solution if a reactant is moved to the product side or a product moved to the reactant side. In these cases a negative number will be provided for the coefficient. If there is more information to convey, a message will be presented upon balancing.</p>");
			text.append("<br><p>ChemDoodle can also balance equations drawn in a document. Simply select the reaction and choose this menu item again.</p>");
			
			text.append("<br><strong>Formatting Requirements</strong>");
			text.append("<ol style=\"margin-top:0px;\">");
			text.append("<li>Molecular entities must be defined as formulae. Atomic order does not matter.</li>");
			text.append("<li>A maximum atomic multiplicity of 100 is enforced.</li>");
			text.append("<li>Separate reactants and products with an equals (<strong>=</strong>) sign.</li>");
			text.append("<li>Charge symbols must be written before magnitude. So Mg<sup>2+</sup> should be written as \"Mg+2\", not \"Mg2+\".</li>");
			text.append("<li>A lone electron can be included by using a lowercase \"e\" or a minus sign (-).</li>");
			text.append("<li>Hydrates with multiplicities can be included after an asterisk (*) character.</li>");
			text.append("<li>For redox reactions where element oxidation states cannot be deduced, specify them in curly braces ({}) after the element using Arabic or Roman numerals.</li>");
			text.append("<li>Spaces are not required.</li>");
			text.append("<li>States of matter (s, aq, l, g) will be stripped out.</li>");
			text.append("<li>Return lines are ignored.</li>");
			text.append("</ol>");
			
			text.append("<strong>Example Equations</strong>");
			text.append("<ol style=\"margin-top:0px;\">");
			text.append("<li>Al + HCl = AlCl3 + H2</li>");
			text.append("<li>Cr7N66H96C42O24 + MnO4- + H+ = Cr2O7-2 + Mn+2 + CO2 + NO3- + H2O</li>");
			text.append("<li>I- = I2 + e</li>");
			text.append("<li>MgSO4*7H2O = MgSO4 + H2O</li>");
			text.append("</ol></div>");
			
			text.append("</html>");
			
			JLabel help = new JLabel(text.toString());
			GridConstraints helpGbc = gbc.copy();
			helpGbc.gridwidth = GridBagConstraints.REMAINDER;
			editorPanel.add(help, helpGbc);
			
			content.add(editorPanel, BorderLayout.CENTER);
			
			JButton balance = new JButton("Balance Equation");
			// The listener receives this action so it can reach the workspace through the creator
			// field, plus the editor to read and the dialog to dispose of on success.
			dialog.getRootPane().setDefaultButton(balance);
			balance.addActionListener(new BalanceEquationListener(this, editor, dialog));
	
			content.add(ButtonBarFactory.createButtonBar(new Component[]{
					ButtonBarFactory.createCloseButton(dialog, null, false), balance
			}, null), BorderLayout.SOUTH);
			
			dialog.setVisible(true);
		} else {
			ChangeAction partition = null;
			// Only when something is selected and the arrow has neither reactants nor products are
			// the selected molecules assigned to the arrow through ChemUtils.partitionAtomsByX;
			// that change runs but is never put on the undo stack.
			if(creator.getRenderer().hasSelection() && arrow.getReactants().isEmpty() && arrow.getProducts().isEmpty()) {
				partition = ChemUtils.partitionAtomsByX(creator, arrow, creator.getRenderer().getSelectedMolecules());
				// execute but don't show
				partition.execute();
			}
			EquationBalancer balancer = new EquationBalancer();
			int[][] balance = balancer.balanceReaction(arrow);
			// On failure the temporary partition is reverted before the error dialog, so the
			// document is left as it was.
			if(balance==null){
				if(partition!=null){
					// undo the partition
					partition.undo();
				}
				new MessageDialog(MessageType.ERROR, new DialogMessage("Equation cannot be Balanced", "Unable to balance this reaction. Please double check that it is drawn and selected correctly. Reason:<br><br><center>"+balancer.getErrorMessage()+"</center>"), creator.getViewerContext().getCanvasHolder(), null).display();
				return;
			}
			ArrayList<Item> objects = buildEquationObjects(balance, balancer);
			// The first returned item is the table. Every item is shifted by the same offset,
			// which puts the table's left edge at the arrow's horizontal centre and its top 20
			// units below the arrow's bottom, while keeping the label's place relative to the
			// table. For example, an arrow spanning x 100 to 300 with maxY 50 and a table at (0,
			// 0) gives dx 200 and dy 70.
			TableElement table = (TableElement) objects.get(0);
			Rectangle2D arrowBounds = BoundsUtil.boundsOf(arrow);
			float dx = (float) arrowBounds.getCenterX() - table.getBounds().x;
			float dy = (float) arrowBounds.getMaxY() - table.getBounds().y + 20;
			for(Item d: objects){
				((Label)d).moveBy(dx, dy, false);
			}
			// The added objects are executed while the partition is still applied and the
			// partition is undone afterwards, so only this edit, described as Balanced equation,
			// goes onto the undo stack.
			ChangeAction addObjects = new BreakerEdit(creator, objects);

			addObjects.execute();
			if(partition!=null){
				// undo the partition
				partition.undo();
			}
			addObjects.setDescription("Balanced equation");
			creator.getUndoManager().add(addObjects, true);
			creator.reset();
			// A balance can succeed and still leave a message; it is shown as a warning only after
			// the objects are placed and the view reset.
			if(balancer.getErrorMessage()!=null){
				new MessageDialog(MessageType.WARNING, new DialogMessage("Balanced Equation Warning", "While this equation has been balanced, a warning was produced:<br><br><center>"+balancer.getErrorMessage()+"</center>"), creator.getViewerContext().getCanvasHolder(), null).display();
			}
		}
	}

	/**
	 * The menu item needs no extra configuration, and this action has no icon and no key stroke.
	 */
	@Override
	public final void configure(JMenuItem mi) {
	}

	@Override
	public final void configure(JMenuItem mi, int size) {
	}

	@Override
	public final String getIconName() {
		return null;
	}

	@Override
	public final KeyStroke getKeyStroke() {
		return null;
	}
	
	/**
	 * Builds a table addressed as cellAt(row, column), with 3 rows and one column per reactant,
	 * one separator column and one per product. Row 0 holds the Reactants and Products headings
	 * spanning their groups, row 1 the formulas and row 2 the coefficients. The separator's top
	 * cell spans all 3 rows. balance[0] and balance[1] are index-aligned with getReactants() and
	 * getProducts(). For example, 2 reactants and 1 product give 4 columns, with the product in
	 * column 3. Returns the table first, then the equation label.
	 */
	public static ArrayList<Item> buildEquationObjects(int[][] balance, EquationBalancer balancer){
		MolecularFormula descriptor = new MolecularFormula();
		StringBuilder sb = new StringBuilder();
		TableElement table = new TableElement(new Point2f(), new Point2f(), 3, balancer.getReactants().size()+balancer.getProducts().size()+1);
		TableCell cell = table.cellAt(0, 0);
		cell.setColspan(balancer.getReactants().size());
		cell.getDecorations().add(TextLayouts.createSingleLine("Reactants", true, false));
		table.cellAt(0, balancer.getReactants().size()).setRowspan(3);
		cell = table.cellAt(0, balancer.getReactants().size()+1);
		cell.setColspan(balancer.getProducts().size());
		cell.getDecorations().add(TextLayouts.createSingleLine("Products", true, false));
		for(int i = 0; i<balancer.getReactants().size(); i++){
			Molecule m = balancer.getReactants().get(i);
			// A molecule's string_representation property is used as given; otherwise its
			// evaluated formula is converted with MolecularFormula.toHtml before markup parsing.
			String f = m.getProperties().containsKey("string_representation") ? (String) m.getProperties().get("string_representation") : MolecularFormula.toHtml((String)descriptor.evaluate(m));
			
			RichText rt = new RichText();
			rt.setIndex(1);
			// Every label here is parsed in the caption font family and size and the text colour
			// of the default render options.
			String text = rt.parseMarkup(f, DefaultRenderOptions.instance.captionFont.value.getFamily(), DefaultRenderOptions.instance.captionFont.value.getSize(), DefaultRenderOptions.instance.colorText.value);
			DrawableLabel explicitDrawable = new DrawableLabel(new Point2f());
			explicitDrawable.setTextAndStyle(text, rt, false);
			table.cellAt(1, i).getDecorations().add(explicitDrawable);
			DrawableLabel coefficient = new DrawableLabel(new Point2f());
			coefficient.setText(Integer.toString(balance[0][i]), false);
			table.cellAt(2, i).getDecorations().add(coefficient);
			if(i!=0){
				sb.append(" + ");
			}
			// The same loop builds the one-line equation text: each term is its coefficient
			// written directly before the formula, terms are joined by " + " and the two sides by
			// " = ", and a coefficient of 1 is still written out.
			sb.append(Integer.toString(balance[0][i]));
			sb.append(f);
		}
		sb.append(" = ");
		for(int i = 0; i<balancer.getProducts().size(); i++){
			Molecule m = balancer.getProducts().get(i);
			String f = m.getProperties().containsKey("string_representation") ? (String) m.getProperties().get("string_representation") : MolecularFormula.toHtml((String)descriptor.evaluate(m));
			
			RichText rt = new RichText();
			rt.setIndex(1);
			String text = rt.parseMarkup(f, DefaultRenderOptions.instance.captionFont.value.getFamily(), DefaultRenderOptions.instance.captionFont.value.getSize(), DefaultRenderOptions.instance.colorText.value);
			DrawableLabel explicitDrawable = new DrawableLabel(new Point2f());
			explicitDrawable.setTextAndStyle(text, rt, false);
			// Product columns start after the separator column, hence the offset of
			// getReactants().size() + 1.
			table.cellAt(1, i + balancer.getReactants().size() + 1).getDecorations().add(explicitDrawable);
			DrawableLabel coefficient = new DrawableLabel(new Point2f());
			coefficient.setText(Integer.toString(balance[1][i]), false);
			table.cellAt(2, i + balancer.getReactants().size() + 1).getDecorations().add(coefficient);

			if(i!=0){
				sb.append(" + ");
			}
			sb.append(Integer.toString(balance[1][i]));
			sb.append(f);
		}
		table.fitToContent();
		RichText rt = new RichText();
		rt.setIndex(1);
		String eq = rt.parseMarkup(sb.toString(), DefaultRenderOptions.instance.captionFont.value.getFamily(), DefaultRenderOptions.instance.captionFont.value.getSize(), DefaultRenderOptions.instance.colorText.value);
		DrawableLabel equationDrawable = new DrawableLabel(new Point2f());
		equationDrawable.setTextAndStyle(eq, rt, false);
		// The table is fitted to its content and its bounds refreshed before they are read, so the
		// label lands at the table's left x, 20 units plus one caption font size below the table's
		// bottom.
		table.getBounds().update();
		equationDrawable.moveBy(table.getBounds().x, table.getBounds().maxY + 20 + DefaultRenderOptions.instance.captionFont.value.getSize(), false);
		ArrayList<Item> list = new ArrayList<Item>(2);
		list.add(table);
		list.add(equationDrawable);
		return list;
	}
	
}
