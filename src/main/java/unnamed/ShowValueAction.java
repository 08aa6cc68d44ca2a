/*
 * Evaluates the stored descriptor on the first drawn molecule and formats the result by the
 * descriptor's kind, applying the relevant preferences just before evaluation. The finished text
 * feeds the message dialog and its two buttons: the copy listener gets the builder itself and the
 * paste listener a string made from it. A molecule that cannot be expanded gets a warning instead,
 * yet the action still becomes the last chosen entry.
 */
package unnamed;

import gui.twod.DefaultCanvasHolder;

import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * Shows a descriptor's value for the first molecule in a dialog with buttons to copy it or paste
 * it onto the canvas, then becomes the Descriptors menu's Last Chosen entry.
 */
public final class ShowValueAction extends MenuAction
{
	private final Object value;
	private final String title;
	private final String label;

	public ShowValueAction(final Workspace workspace, final Descriptor descriptor, final String label, final String title)
	{
		super(workspace, label);

		this.value = descriptor;
		this.label = label;
		this.title = title;
	}

	@Override public final void execute()
	{
		if(!workspace.getRenderer().getMolecules().get(0).isExpandable())
		{
			final MessageDialog dialog = new MessageDialog(MessageType.WARNING, new DialogMessage(label, "The selected molecule cannot be expanded."), workspace.getViewerContext().getCanvasHolder(), null);
			dialog.configure();
		}
		else
		{
			final DrawableMolecule input = workspace.getRenderer().getMolecules().get(0);

			final StringBuilder s = new StringBuilder();
			// The title is used when one was given, otherwise the menu label.
			s.append(title == null ? label : title);
			s.append(" = ");

			// The branches are tested in this order and only the first matching type is used.
			if(value instanceof DescriptorBase)
			{
				s.append(((DescriptorBase)value).<Object>evaluate(input));
			}
			else if(value instanceof UnitDescriptor)
			{
				// The hydrogen setting is pushed into the descriptor on every run, so a changed
				// preference applies to the next evaluation.
				if(value instanceof TopologicalPolarSurfaceArea)
				{
					((TopologicalPolarSurfaceArea)value).setIncludeHydrogens(Preferences.calculationTpsaUsesnp.value);
				}

				final double result = (Double)((UnitDescriptor)value).evaluate(input);
				// Values below 0.0005, zero and negatives included, use the scientific format:
				// 0.0001 is shown in scientific form while 12.3456 uses the decimal resolution
				// from the preferences.
				if(result < 0.0005)
				{
					s.append(Helpers.numberFormatter.formatFourDecimalsScientific.format(result));
				}
				else
				{
					s.append(Helpers.numberFormatter.getFormat(Preferences.calculationMfResolution.value).format(result));
				}

				if(Preferences.calculationIncludeUnit.value)
				{
					s.append(' ').append(((UnitDescriptor)value).getUnit());
				}
			}
			else if(value instanceof AbstractDescriptor)
			{
				if(value instanceof MolecularFormula)
				{
					((MolecularFormula)value).setSpaced(Preferences.calculationMfUsespaces.value);
				}

				final String text = (String)((AbstractDescriptor)value).evaluate(input);
				// Only formulas are passed through toHtml; other string results are appended as
				// they are.
				s.append(value instanceof MolecularFormula ? MolecularFormula.toHtml(text) : text);
			}

			// Set up button to allow user to copy the message to the clipboard
			final JButton copy = new JButton("Copy to Clipboard");
			copy.addActionListener(new CopyToClipboardListener4(this, s));

			final MessageType mt = MessageType.CONFIRM;
			final DialogMessage dm = new DialogMessage(label, s.toString());

			final DefaultCanvasHolder cHolder = workspace.getViewerContext().getCanvasHolder();
			final JButton paste = new JButton("Paste");
			paste.addActionListener(new PasteTextListener(workspace, s.toString()));
			final MessageDialog dialog = new MessageDialog(mt, dm, cHolder, new JButton[]
			{
				copy,
				paste
			});
			dialog.configure();
		}

		// This action becomes the Descriptors menu's Last Chosen entry
		workspace.getViewerContext().getMainWindow().getMenuBar().getDescriptorsMenu().getLastChosenMenu().setLastChosen(this);
	}

	@Override public final void configure(final JMenuItem item)
	{
	}

	@Override public final String getIconName()
	{
		return null;
	}

	@Override public final KeyStroke getKeyStroke()
	{
		return null;
	}

	@Override public final void configure(final JMenuItem item, final int index)
	{
	}
}
