/*
 * Builds a plain-text summary of the elemental analysis panel's current molecule and puts it on
 * the system clipboard when the copy action fires. Formula, molecular mass and monoisotopic mass
 * are recomputed with the panel's shared static calculators and decimal format. The elemental
 * analysis and isotopic distribution lines come from the panel's text areas as its last update
 * filled them. Each failed check shows an error dialog and leaves the clipboard unchanged.
 */
package unnamed;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;

final class CopyElementalAnalysisListener implements ActionListener {

	private Workspace window;
	private ElementalAnalysisPanel target;

	CopyElementalAnalysisListener(final ElementalAnalysisPanel target, final Workspace window) {
		super();
		this.target = target;
		this.window = window;
	}

	@Override
	public final void actionPerformed(final ActionEvent e) {
		// getContent builds a new simplified copy on each call, or returns null when there is
		// nothing to analyze.
		DrawableMolecule content = this.target.getContent();
		if (content == null) {
			new MessageDialog(MessageType.ERROR, 
					new DialogMessage("No Content to Copy", "There is no data to copy, please draw a molecule first."), this.window.getViewerContext().getFrame(), null).configure();
			return;
		}
		if (!content.isExpandable()) {
			new MessageDialog(MessageType.ERROR, 
					new DialogMessage("Unable to Copy", "The drawn or selected molecule cannot be expanded. Please double check it for warnings and correct the issues so the calculations can be run."), this.window.getViewerContext().getFrame(), null).configure();
			return;
		}
		DecimalFormat formatter = this.target.getDecimalFormat();
		StringBuilder sb = new StringBuilder();
		sb.append("Molecular Formula = ");
		sb.append((String)ElementalAnalysisPanel.formulaCalculator.compute(content));
		sb.append('\n');
		sb.append("Molecular Mass = ");
		// The formula line is already in the builder here, but returning on NaN discards the
		// builder, so nothing partial is copied.
		double mass = (double)ElementalAnalysisPanel.massCalculator.compute(content);
		if (Double.isNaN(mass)) {
			new MessageDialog(MessageType.ERROR, 
					new DialogMessage("No Content to Copy", "The drawn or selected molecule includes an isotope without published mass values. Please remove this isotope so the calculations can be run."), this.window.getViewerContext().getFrame(), null).configure();
			return;
		}
		sb.append(formatter.format(mass) + " amu");
		sb.append('\n');
		sb.append("Monoisotopic Mass = ");
		sb.append(formatter.format(ElementalAnalysisPanel.monoisotopicMassCalculator.compute(content)) + " amu");
		sb.append('\n');
		sb.append("Elemental Analysis = ");
		sb.append(this.target.elementalText.getText());
		sb.append('\n');
		sb.append("Isotopic Distribution (m/z) = ");
		sb.append(this.target.distributionText.getText());
		StringSelection contents = new StringSelection(sb.toString());
		// A null owner means no notice is sent when another program replaces the clipboard
		// contents.
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(contents, null);
	}

}
