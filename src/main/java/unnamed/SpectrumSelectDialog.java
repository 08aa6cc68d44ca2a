package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * The spectra select dialog shows the user a list of spectra and prompts
 * them for a selection.
 * 
 * @see Spectrum
 * 
 *
 */
public final class SpectrumSelectDialog extends ModalDialog {
	/**
	 * A collection of all available spectrum panels within the dialog. This is
	 * used to de-select the other thumbnails when a thumbnail becomes selected.
	 */
	final ArrayList panels = new ArrayList();
	/** The currently selected spectrum. */
	Spectrum selected;

	/**
	 * Creates a spectra selection dialog using the specified owner dialog and
	 * available spectra list.
	 * 
	 * @param owner The parent dialog.
	 * @param arrayList The set of spectra on which the user is to select.
	 * @param defaultSpectrum The spectrum which is initially selected.
	 */
	public SpectrumSelectDialog(ModalDialog owner, ArrayList arrayList, Spectrum defaultSpectrum) {
		// Setting the dialog visible at the end of the constructor blocks until it closes, since
		// it is modal, so getSelected() is read afterwards.
		super(owner, "Select Spectrum");
		this.selected = defaultSpectrum;
		this.setResizable(true);
		JComponent contentBox = this.getContentPanel();
		
		JPanel buttonContainer = new JPanel(new WrapFlowLayout());
		for(Iterator it = arrayList.iterator(); it.hasNext();) {
			// Each SpectrumPanel adds itself to panels as it is built, and that list is used for
			// deselection.
			buttonContainer.add(new SpectrumPanel(this, (Spectrum) it.next()));
		}
		
		SmoothScrollPane scroller = new SmoothScrollPane(buttonContainer);
		// Horizontal scrolling is turned off so the flow layout wraps the panels into rows
		// instead.
		scroller.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		
		contentBox.add(scroller, BorderLayout.CENTER);
		contentBox.add(ButtonBarFactory.createBar(new Component[] {ButtonBarFactory.createButton(this, "Accept", true)}, null), BorderLayout.SOUTH);
		
		this.setPreferredSize(new Dimension(560, 600));
		
		this.setVisible(true);
	}

	/**
	 * @return the selected
	 */
	@SuppressWarnings("javadoc")
	public final Spectrum getSelected() {
		// Returns the default spectrum if the user never clicked a panel.
		return selected;
	}
}
