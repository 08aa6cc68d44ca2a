/*
 * Shows the molecular formula, molecular mass, monoisotopic mass, element percentages and isotopic
 * distribution of the selected or latest molecule in a widget dialog, and can copy these values or
 * insert them. getContent picks the molecule, updateResults recomputes every value and fills the
 * labels, text areas and graph, and insertIntoDocument turns the shown values into a table item.
 * The last formula-and-error key is cached in lastText, so an update with an unchanged key does
 * nothing until invalidateCache clears it. The calculators and the two text areas are
 * package-visible so the copy listener can reuse them.
 */
package unnamed;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.vecmath.Point2f;

/**
* This class represents the elemental analysis panel.
*/
@SuppressWarnings("serial")
public final class ElementalAnalysisPanel extends WidgetDialog implements ComponentListener {

	/**
	 * These calculators are static and package-visible so CopyElementalAnalysisListener computes
	 * with the same instances; callers cast each compute result to String or double.
	 */
	static final MolecularMass massCalculator = new MolecularMass();
	static final MonoisotopicMass monoisotopicMassCalculator = new MonoisotopicMass();
	static final MolecularFormula formulaCalculator = new MolecularFormula();
	private static final SmilesParser expander = new SmilesParser();
	private static final IsotopePatternCalculator distributionCalculator = new IsotopePatternCalculator();
	private final SimpleIconButton insertButton, copyButton;
	private final GraphPanel distributionPanel;
	private final JLabel formulaLabel, massLabel, monoisotopicLabel;
	final WrappingTextArea elementalText, distributionText;
	private final DecimalsSpinner decimalsSpinner;
	/**
	 * Key of the last rendered state: the formula plus the error text, or empty when there is no
	 * content; null forces the next update to run.
	 */
	private String lastText;
	
	/**
	* Initializes this panel and adds configuration components.
	* @param window the active <code>Workspace</code>.
	*/
	public ElementalAnalysisPanel(Workspace window) {
		super(window, 250, 335, "Elemental Analysis", "elemental_analysis");
		FixedToolBar formulaButtons = new FixedToolBar(0);
		formulaButtons.add(insertButton = ButtonBarFactory.createButton(window, true, "Add to Document", "toolbars/insert", new InsertActionListener(this), true));
		formulaButtons.add(copyButton = ButtonBarFactory.createButton(window, false, "Copy to Clipboard", "toolbars/copy", new CopyElementalAnalysisListener(this, window), true));
		GridConstraints panelConstraints = constraints.label();
		panelConstraints.weighty = 0;
		panelConstraints.anchor = GridBagConstraints.LINE_START;
		contentPanel.add(formulaButtons, panelConstraints);
		JPanel decimalGroup = new JPanel();
		((FlowLayout)decimalGroup.getLayout()).setVgap(0);
		decimalGroup.add(new JLabel("Decimals:"));
		decimalGroup.add(decimalsSpinner = new DecimalsSpinner(this));
		panelConstraints = constraints.cell();
		panelConstraints.weighty = 0;
		panelConstraints.weightx = 0;
		panelConstraints.anchor = GridBagConstraints.LINE_END;
		contentPanel.add(decimalGroup, panelConstraints);
		JPanel groupPanel = new JPanel(new GridBagLayout());
		GridConstraints groupConstraints = new GridConstraints();
		groupConstraints.anchor = GridBagConstraints.LINE_START;
		groupConstraints.weighty = 0;
		groupPanel.add(ButtonBarFactory.createLabel(" Molecular Formula", "h4"), groupConstraints);
		GridConstraints cellConstraints = groupConstraints.cell();
		cellConstraints.anchor = GridBagConstraints.LINE_END;
		cellConstraints.weighty = 0;
		cellConstraints.fill = GridBagConstraints.HORIZONTAL;
		groupPanel.add(formulaLabel = ButtonBarFactory.createValueLabel(), cellConstraints);
		cellConstraints = groupConstraints.label();
		cellConstraints.anchor = GridBagConstraints.LINE_START;
		cellConstraints.weighty = 0;
		groupPanel.add(ButtonBarFactory.createLabel(" Molecular Mass", "h4"), cellConstraints);
		cellConstraints = groupConstraints.cell();
		cellConstraints.anchor = GridBagConstraints.LINE_END;
		cellConstraints.weighty = 0;
		cellConstraints.fill = GridBagConstraints.HORIZONTAL;
		groupPanel.add(massLabel = ButtonBarFactory.createValueLabel(), cellConstraints);
		cellConstraints = groupConstraints.label();
		cellConstraints.anchor = GridBagConstraints.LINE_START;
		cellConstraints.weighty = 0;
		groupPanel.add(ButtonBarFactory.createLabel(" Monoisotopic Mass", "h4"), cellConstraints);
		cellConstraints = groupConstraints.cell();
		cellConstraints.anchor = GridBagConstraints.LINE_END;
		cellConstraints.weighty = 0;
		cellConstraints.fill = GridBagConstraints.HORIZONTAL;
		groupPanel.add(monoisotopicLabel = ButtonBarFactory.createValueLabel(), cellConstraints);
		panelConstraints = constraints.label();
		panelConstraints.weighty = 0;
		panelConstraints.anchor = GridBagConstraints.CENTER;
		panelConstraints.gridwidth = GridBagConstraints.REMAINDER;
		panelConstraints.fill = GridBagConstraints.BOTH;
		contentPanel.add(groupPanel, panelConstraints);
		panelConstraints = constraints.label();
		panelConstraints.fill = GridBagConstraints.BOTH;
		panelConstraints.weighty = 0;
		panelConstraints.gridwidth = GridBagConstraints.REMAINDER;
		contentPanel.add(ButtonBarFactory.createLabel(" Elemental Analysis", "h4"), panelConstraints);
		panelConstraints = constraints.label();
		panelConstraints.fill = GridBagConstraints.BOTH;
		// The two text areas get weight 0.1 each and the graph 0.6, so most extra vertical space
		// goes to the graph row.
		panelConstraints.weighty = 0.1F;
		panelConstraints.gridwidth = GridBagConstraints.REMAINDER;
		contentPanel.add(wrapInScroll(elementalText = new WrappingTextArea()), panelConstraints);
		elementalText.setLineWrap(false);
		panelConstraints = constraints.label();
		panelConstraints.fill = GridBagConstraints.BOTH;
		panelConstraints.weighty = 0;
		panelConstraints.gridwidth = GridBagConstraints.REMAINDER;
		contentPanel.add(ButtonBarFactory.createLabel(" Isotopic Distribution (m/z)", "h4"), panelConstraints);
		panelConstraints = constraints.label();
		panelConstraints.fill = GridBagConstraints.BOTH;
		panelConstraints.weighty = 0.1F;
		panelConstraints.gridwidth = GridBagConstraints.REMAINDER;
		contentPanel.add(wrapInScroll(distributionText = new WrappingTextArea()), panelConstraints);
		distributionText.setLineWrap(false);
		panelConstraints = constraints.label();
		panelConstraints.fill = GridBagConstraints.BOTH;
		panelConstraints.weighty = 0.6F;
		panelConstraints.gridwidth = GridBagConstraints.REMAINDER;
		contentPanel.add(distributionPanel = new GraphPanel("Isotopic Distribution", true), panelConstraints);
		// Runs only after every component exists, because updateResults writes to the labels, text
		// areas, graph and buttons.
		updateResults();
		// Listening to its own resize and show events lets the graph recompute its bounds when the
		// dialog changes size or appears.
		addComponentListener(this);
	}
	
	/**
	 * The area is made read-only before wrapping, so the results can be selected but not edited.
	 */
	private static SmoothScrollPane wrapInScroll(WrappingTextArea area) {
		area.setEditable(false);
		SmoothScrollPane scrollPane = new SmoothScrollPane(area);
		return scrollPane;
	}
	
	/**
	* Returns a simplified copy of the selected molecules, joined into one molecule by zero-order bonds.
	* If nothing is selected and the widgets follow the latest molecule, the copy is made from the latest one.
	* @return a copy of the current contents, or <code>null</code> if there is nothing to analyze.
	*/
	final DrawableMolecule getContent() {
		// An empty document returns null before any selection is examined.
		if (widgetMediator.getDocument().getAtoms().isEmpty()) return null;
		DrawableMolecule content = null;
		// A selection takes precedence over the latest-molecule preference. Each selected molecule
		// is simplified into a new copy; the first copy becomes the result, and each later copy
		// only adds a zero-order bond from the result's first atom to that copy's first atom.
		if (widgetMediator.getRenderer().hasSelection() && !widgetMediator.getRenderer().getSelectedMolecules().isEmpty()) {
			for (DrawableMolecule selected : widgetMediator.getRenderer().getSelectedMolecules()) {
				DrawableMolecule duplicate = expander.simplify(selected, false);
				if (content == null)
					content = duplicate;
				else
					content.getBonds().add(new DrawableBond(content.getAtoms().get(0), duplicate.getAtoms().get(0), BondOrder.ZERO));
			}
			return content;
		}
		// With no selection and the preference off, content is still null here, so callers get the
		// same null as for an empty document.
		if (Preferences.widgetsUpdateWithLatestMolecule.value) {
			// Uses the group of the document's last atom, the latest molecule; this path assumes at
			// least one atom and fails on an empty document.
			DrawableMolecule selected = ((DrawableAtom) widgetMediator.getDocument().getSelectedAtoms().get(widgetMediator.getDocument().getSelectedAtoms().size() - 1)).getGroup();
			return expander.simplify(selected, false);
		}
		else return content;
	}
	
	/**
	 * Spinner values 1 to 5 map to the shared formatter with that many decimals; any other value,
	 * such as 0 or 6, falls back to two decimals.
	 */
	final DecimalFormat getDecimalFormat() {
		switch ((int)decimalsSpinner.getValue()) {
		case 1:
			return Helpers.numberFormatter.oneDecimal;
		case 2:
			return Helpers.numberFormatter.twoDecimals;
		case 3:
			return Helpers.numberFormatter.threeDecimals;
		case 4:
			return Helpers.numberFormatter.fourDecimals;
		case 5:
			return Helpers.numberFormatter.fiveDecimals;
		default:
			return Helpers.numberFormatter.twoDecimals;
		}
	}
	
	/**
	* Updates GUI elements with fresh data.
	* Nothing is updated when the formula and error text are the same as in the last update.
	* This method is called from the constructor and {@link #refreshIfVisible()}.
	*/
	private void updateResults() {
		// Error precedence: null content gives No content, and an unexpandable molecule gives
		// Cannot expand; a NaN mass is checked further down.
		DrawableMolecule content = getContent();
		String error = null;
		if (content == null) error = "No content";
		else if (!content.isExpandable()) error = "Cannot expand";
		String formula = content == null ? null : (String)formulaCalculator.compute(content);
		// Cache key example: formula C6H6 with no error gives C6H6, with Cannot expand it gives
		// C6H6Cannot expand, and no content gives an empty string. None of these equals the
		// initial null, so the first call always renders.
		String combinedFormula = content == null ? "" : formula + (error == null ? "" : error);
		if (combinedFormula.equals(lastText)) return;
		lastText = combinedFormula;
		DecimalFormat formatter = getDecimalFormat();
		// An error replaces the formula with red, non-wrapping text; otherwise
		// MolecularFormula.toHtml supplies the formatted formula.
		formulaLabel.setText("<html>" + (error == null ? MolecularFormula.toHtml(formula) : "<nobr><font color=\"#C10000\">" + error + "</font></nobr>") + "</html>");
		double mass = 0;
		// Short-circuit evaluation means the mass is computed only when there is no earlier error;
		// a NaN result replaces error with a list of atoms whose isotope has no data.
		if (error == null && Double.isNaN(mass = (double)massCalculator.compute(content))) {
			StringBuilder sb = new StringBuilder("No data for isotope(s): ");
			// This flag is true after the first item and triggers the separator.
			boolean needsSeparator = false;
			for (Atom a : content.getAtoms()) {
				// Map index -1 is skipped; any other index is looked up as an isotope of the
				// atom's element.
				if (a.getMapIndex() == -1)
					continue;
				Element2 element = ElementRegistry.bySymbol.get(a.getSymbol());
				if (element.getIsotope(a.getMapIndex()) == null) {
					if (needsSeparator)
						sb.append(", ");
					// The index comes first, then the symbol: map index 5 with symbol B appends
					// 5B, and each later entry is preceded by a comma.
					sb.append(a.getMapIndex());
					sb.append(a.getSymbol());
					needsSeparator = true;
				}
			}
			error = sb.toString();
		}
		// Both mass labels stay blank on any error, including the isotope list built above.
		massLabel.setText(error == null ? formatter.format(mass) + " amu" : "");
		monoisotopicLabel.setText(error == null ? formatter.format(monoisotopicMassCalculator.compute(content)) + " amu" : "");
		if (error == null) {
			ElementComposition composition = new ElementComposition(content);
			StringBuilder sb = new StringBuilder();
			// Each entry reads symbol, hyphen, percentage, and entries are joined with semicolons;
			// a fraction of 0.5 is multiplied to 50 before formatting.
			for (Pair<Element2, Float> p : composition.computePercentages()) {
				if (sb.length() > 0)
					sb.append("; ");
				sb.append(p.getFirst().getSymbol());
				sb.append('-');
				sb.append(formatter.format(p.getSecond() * 100.0F));
			}
			elementalText.setText(sb.toString());
			// The spinner value also sets the isotope calculator's precision, so the decimals
			// setting changes the computed spectrum, not only how it is displayed.
			distributionCalculator.setPrecision((int)decimalsSpinner.getValue());
			Spectrum spectrum = distributionCalculator.computeSpectrum(content);
			sb = new StringBuilder();
			// Each peak prints its m/z with the chosen format and its intensity with three
			// decimals, as x (y%), with peaks joined by commas.
			for (Point2f p : (ArrayList<Point2f>) spectrum.getPoints()) {
				if (sb.length() > 0)
					sb.append(", ");
				sb.append(formatter.format(p.x));
				sb.append(" (");
				sb.append(Helpers.numberFormatter.threeDecimals.format(p.y));
				sb.append("%)");
			}
			distributionText.setText(sb.toString());
			this.validate();
			distributionPanel.setDocument(spectrum);
			new TextAreaRefresher(distributionText).start();
			new TextAreaRefresher(elementalText).start();
			// Insert and copy are enabled only after a complete result; their listeners repeat the
			// same checks.
			insertButton.setEnabled(true);
			copyButton.setEnabled(true);
		}
		else {
			// Only the isotope list stays visible, in the elemental text area; No content and
			// Cannot expand clear it.
			elementalText.setText(error.contains("isotope") ? error : "");
			distributionPanel.setDocument(null);
			distributionText.setText("");
			insertButton.setEnabled(false);
			copyButton.setEnabled(false);
		}
	}
	
	@Override
	public final void buildContents() {
	}
	
	public final void insertIntoDocument() {
		// Eight rows by two columns: rows 0 to 2 hold name and value pairs, and rows 3 to 7 span
		// both columns for headings, wrapped text and the graph.
		TableElement table = new TableElement(new Point2f(), new Point2f(), 8, 2);
		DrawableMolecule content = getContent();
		if (content == null) {
			new MessageDialog(MessageType.ERROR, 
					new DialogMessage("No Content to Insert", "There is no content to insert into the document, please draw a molecule first."), widgetMediator.getViewerContext().getFrame(), null).configure();
			return;
		}
		if (!content.isExpandable()) {
			new MessageDialog(MessageType.ERROR, 
					new DialogMessage("Unable to Insert", "The drawn or selected molecule cannot be expanded. Please double check it for warnings and correct the issues so the calculations can be run."), widgetMediator.getViewerContext().getFrame(), null).configure();
			return;
		}
		DecimalFormat formatter = getDecimalFormat();
		TableCell cell = table.cellAt(0, 0);
		cell.getDecorations().add(TextLayouts.createSingleLine("Molecular Formula", true, false));
		DrawableLabel label = new DrawableLabel(new Point2f());
		RichText formatted = new RichText();
		label.setTextAndStyle(formatted.parseMarkup(MolecularFormula.toHtml((String)formulaCalculator.compute(content)), DefaultRenderOptions.instance.captionFont.value.getFamily(), DefaultRenderOptions.instance.captionFont.value.getSize(), DefaultRenderOptions.instance.colorText.value), formatted, false);
		table.cellAt(0, 1).getDecorations().add(label);
		cell = table.cellAt(1, 0);
		cell.getDecorations().add(TextLayouts.createSingleLine("Molecular Mass", true, false));
		DrawableLabel label2 = new DrawableLabel(new Point2f());
		double mass = 0;
		// This check runs after the first rows are filled, but returning here drops the table, so
		// nothing reaches the document.
		if (Double.isNaN(mass = (double)massCalculator.compute(content))) {
			new MessageDialog(MessageType.ERROR, 
					new DialogMessage("No Content to Paste", "The drawn or selected molecule includes an isotope without published mass values. Please remove this isotope so the calculations can be run."), widgetMediator.getViewerContext().getFrame(), null).configure();
			return;
		}
		label2.setText(formatter.format(mass) + " amu", false);
		table.cellAt(1, 1).getDecorations().add(label2);
		cell = table.cellAt(2, 0);
		cell.getDecorations().add(TextLayouts.createSingleLine("Monoisotopic Mass", true, false));
		label = new DrawableLabel(new Point2f());
		label.setText(formatter.format(monoisotopicMassCalculator.compute(content)) + " amu", false);
		table.cellAt(2, 1).getDecorations().add(label);
		cell = table.cellAt(3, 0);
		cell.setColspan(2);
		cell.getDecorations().add(TextLayouts.createSingleLine("Elemental Analysis", true, false));
		cell = table.cellAt(4, 0);
		cell.setColspan(2);
		// Uses the text area contents from the last update rather than recomputing them, so the
		// table matches what the dialog shows.
		cell.getDecorations().add(TextLayouts.createMultiLine(wrapText(elementalText.getText()), false, false));
		cell = table.cellAt(5, 0);
		cell.setColspan(2);
		cell.getDecorations().add(TextLayouts.createSingleLine("Isotopic Distribution (m/z)", true, false));
		cell = table.cellAt(6, 0);
		cell.setColspan(2);
		cell.getDecorations().add(TextLayouts.createMultiLine(wrapText(distributionText.getText()), false, false));
		cell = table.cellAt(7, 0);
		cell.setColspan(2);
		// Adds the spectrum currently held by the graph panel as the last row's content.
		cell.getDecorations().add(distributionPanel.getDocument());
		// Sizes the table to its cells before it goes to the paste handler as the single inserted
		// item.
		table.fitToContent();
		ArrayList<Item> items = new ArrayList<>(1);
		items.add(table);
		widgetMediator.getPasteHandler().insert(NullLists.nullListC, items);
	}
	
	/**
	 * Splits the text at commas and semicolons and joins the tokens with comma separators, so
	 * semicolons become commas; a new line starts roughly every 35 characters of total output.
	 */
	private static String wrapText(String text) {
		int width = 35;
		StringTokenizer st = new StringTokenizer(text, ",;");
		StringBuilder sb = new StringBuilder();
		int i = 0;
		while (st.hasMoreTokens()) {
			String sub = st.nextToken().trim();
			// start a new line once the current one would grow past the width
			if ((sb.length() + sub.length() + 2) / width > i) {
				i++;
				sb.append(",\n");
			}
			else if (sb.length() > 0)
				sb.append(", ");
			sb.append(sub);
		}
		return sb.toString();
	}
	
	/**
	 * Does no work while the dialog is hidden; the next refresh while visible still compares
	 * against lastText.
	 */
	public final void refreshIfVisible() {
		if (this.isVisible())
			updateResults();
	}
	
	@Override
	public final void refresh() {
	}
	
	/**
	 * Clearing the key makes the next updateResults render even when the formula and error are
	 * unchanged, which ElementalChangeListener relies on before it refreshes.
	 */
	public final void invalidateCache() {
		lastText = null;
	}
	
	@Override
	public final void componentHidden(ComponentEvent e) {
	}
	
	@Override
	public final void componentMoved(ComponentEvent e) {
	}
	
	@Override
	public final void componentResized(ComponentEvent e) {
		// Keeps the graph's bounds in step with the dialog's new size.
		distributionPanel.updateBounds();
	}
	
	@Override
	public final void componentShown(ComponentEvent e) {
		distributionPanel.updateBounds();
	}

	@Override
	public final ClipboardTransfer createModel() {
		return null;
	}

}
