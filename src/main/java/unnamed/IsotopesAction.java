/*
 * Menu action that shows a resizable, non-modal table with one row per isotope of each element. It
 * fills ElementRegistry, counts all isotopes to size the array, copies each isotope's fields into
 * a row, and puts the table in an 800 by 600 scroll pane. A button bar holds Close and References,
 * and References opens the references dialog through IsotopesReferencesListener.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class IsotopesAction extends MenuAction
{
	public IsotopesAction(Workspace workspace)
	{
		super(workspace, "Isotopes");
	}

	@Override
	public final void execute()
	{
		// Populated before Element2.all is walked twice below.
		ElementRegistry.populate();

		ModalDialog dialog = new ModalDialog(frame().getWindow().getFrame(), "Isotopes");
		dialog.setResizable(true);
		dialog.setModal(false);
		// The first pass sums the isotope counts so the array has exactly one row per isotope. For
		// example, elements with 2 and 3 isotopes give 5 rows.
		int isotopes = 0;
		for (Element2 element : Element2.all())
		{
			isotopes += element.getIsotopes().size();
		}
		Object[][] data = new Object[isotopes][5];
		String[] headers = new String[]{"Element", "Mass Number", "Mass", "Absolute Abundance", "Half-life"};
		// The second pass fills rows in the same element and isotope order, and i ends equal to
		// isotopes.
		int i = 0;
		for (Element2 element : Element2.all())
		{
			for (WeightedRange isotope : element.getIsotopes())
			{
				data[i][0] = element.getSymbol();
				data[i][1] = isotope.getIndex();
				// A missing measure becomes an empty string, so the cell shows blank instead of
				// null.
				data[i][2] = isotope.getLower().getMeasure() == null ? "" : isotope.getLower().getMeasure();
				// Unlike columns 2 and 4, which hold the measure objects, this column holds the
				// measure's getValue.
				data[i][3] = isotope.getUpper().getMeasure() == null ? "" : isotope.getUpper().getMeasure().getValue();
				data[i][4] = isotope.getCurrent().getMeasure() == null ? "" : isotope.getCurrent().getMeasure();
				i++;
			}
		}
		SmoothScrollPane scroll = new SmoothScrollPane(new AutoWidthTable(data, headers));
		scroll.setPreferredSize(new Dimension(800, 600));
		JComponent panel = dialog.getContentPanel();
		panel.add(scroll, BorderLayout.CENTER);
		JButton references = new JButton("References");
		references.addActionListener(new IsotopesReferencesListener(this));
		panel.add(ButtonBarFactory.createButtonBar(new Component[]{ButtonBarFactory.createCloseButton(dialog, "Close", true)}, new Component[]{references}), BorderLayout.SOUTH);
		ButtonBarFactory.registerDialog(dialog);
		dialog.setVisible(true);
	}

	@Override
	public final void configure(JMenuItem item)
	{
	}

	@Override
	public final void configure(JMenuItem item, int id)
	{
	}

	@Override
	public final String getIconName()
	{
		return null;
	}

	@Override
	public final KeyStroke getKeyStroke()
	{
		return null;
	}
}
