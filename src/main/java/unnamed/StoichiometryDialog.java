/*
 * Provides a floating toolbar for one stoichiometry table cell. loadEntry rebuilds the toolbar for
 * a CellInfo: a name label, a value field, then a unit label or unit chooser depending on how many
 * units the column has, and undo and erase buttons where they apply. It then packs the dialog and
 * places it over the selected cell on screen. apply turns the field or chooser into a
 * StoichiometryEdit, applies and records it, and refreshes the workspace. Escape and Enter are
 * sent back to the workspace's scroll handler. loadEntry must run before apply or
 * setVisible(true), because both read entry.
 */
package unnamed;

import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.geom.Rectangle2D;

import javax.measure.unit.Unit;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.vecmath.Point2f;

import gui.twod.DrawingCanvas;

/**
 * 
 * Popup toolbar for editing a cell of a stoichiometry table
 * 
 */
public final class StoichiometryDialog extends BorderedDialog implements KeyListener
{
	// The workspace to forward actions to
	private final Workspace editor;
	
	// The content panel
	private final FixedToolBar contentPanel;
	
	// The table to modify
	private final TableElement canvas;
	
	// Dialog contents
	private final JLabel nameLabel, unitLabel;
	/**
	 * Package-visible so EraseListener can clear it directly.
	 */
	final NumericTextField valueField;
	private final JComboBox unitChooser;
	private final SimpleIconButton undoButton, eraseButton;
	
	/**
	 * Set only by loadEntry. apply and setVisible dereference it without a null check.
	 */
	private CellInfo entry;
	
	public StoichiometryDialog(final Workspace editor, final TableElement grid)
	{
		super(editor, "Edit Stoichiometry");
		this.editor = editor;
		canvas = grid;
		
		// The same key listener is also added to the value field and the unit chooser, so Escape
		// and Enter work whichever of them has focus.
		addKeyListener(this);
		contentPanel = new FixedToolBar(SwingConstants.HORIZONTAL);
		setContentPane(contentPanel);
		
		nameLabel = new JLabel();
		unitLabel = new JLabel();
		valueField = new NumericTextField(8);
		valueField.setRejectSign(true);
		valueField.disableEnter(false);
		valueField.addKeyListener(this);
		unitChooser = new JComboBox();
		unitChooser.addKeyListener(this);
		undoButton = new SimpleIconButton(editor, "toolbars/undo");
		undoButton.setToolTipText("Cancel this change");
		undoButton.addActionListener(new UndoListener(editor));
		eraseButton = new SimpleIconButton(editor, "toolbars/erase");
		eraseButton.setToolTipText("Clear value in table");
		eraseButton.addActionListener(new EraseListener(this, editor));
	}

	public final void apply()
	{
		// The only rejection is a Coefficients cell whose text is non-blank and parses to zero.
		// For example, "0.0" shows the error and returns, while "" and "2" fall through.
		if (!(entry.getColumn() != StoichiometryColumn.COEFFICIENTS || valueField.getText().trim().length() <= 0 || Float.parseFloat(valueField.getText()) != 0))
		{
			// The coefficient must be non-zero
			new MessageDialog(MessageType.ERROR, new DialogMessage("Stoichiometry error", "Please enter a non-zero value for the Coefficients field."), editor.getViewerContext().getFrame(), null).configure();
			return;
		}
		ChangeAction edit = null;
		if (entry.usesUnitChooser())
		{
			// For a chooser cell, an edit is made only when the column has two or more units and
			// the chosen unit's string differs from the stored one. The cell text itself is kept
			// unchanged.
			if (entry.getColumn().getUnit() != null && entry.getColumn().getUnit().size() > 1 && !(unitChooser.getSelectedItem().toString().equals(entry.getSelectedUnit())))
			{
				// The unit has changed
				edit = new StoichiometryEdit(editor, canvas.getGrid(), entry, entry.getText(), entry.getColumn().getUnit() == null || entry.getColumn().getUnit().size() < 2 ? null : unitChooser.getSelectedItem().toString());
			}
		} else
		{
			final String value = valueField.getText();
			// A text cell always produces an edit, even if the text is unchanged. The unit is
			// passed only when the column offers two or more units; otherwise it is null.
			edit = new StoichiometryEdit(editor, canvas.getGrid(), entry, value, entry.getColumn().getUnit() == null || entry.getColumn().getUnit().size() < 2 ? null : unitChooser.getSelectedItem().toString());
		}
		if (edit != null)
		{
			edit.apply();
			// The edit is applied first and then recorded in the undo stack, before the model is
			// refreshed and the workspace reset.
			editor.getUndoStackManager().recordAction(edit, true);
			editor.refreshModel();
			editor.reset();
		}
	}
	
	public final void loadEntry(final CellInfo entry)
	{
		// Load in the text for a stoichiometric table cell
		this.entry = entry;
		// The toolbar is cleared and rebuilt on every load, so components from a previous cell do
		// not remain.
		contentPanel.removeAll();
		nameLabel.setText("<html>&nbsp;" + entry.getColumn().getLabel() + "&nbsp;</html>");
		contentPanel.add(nameLabel);
		valueField.setText(entry.getText());
		// Chooser cells take no typed value: their field is read-only and cannot receive focus.
		valueField.setEditable(!entry.usesUnitChooser());
		valueField.setFocusable(!entry.usesUnitChooser());
		contentPanel.add(valueField);
		unitChooser.removeAllItems();
		boolean usesUnitChooser = false;
		if (entry.getColumn().getUnit() != null && !entry.getColumn().getUnit().isEmpty())
		{
			// A single unit is shown as a fixed label. Two or more units fill the chooser, which
			// preselects the unit whose string matches the stored one, or the list's base unit if
			// none matches.
			if (entry.getColumn().getUnit().size() == 1)
			{
				// Just show the label
				unitLabel.setText(entry.getColumn().getUnit().get(0).toString());
				contentPanel.add(unitLabel);
			} else
			{
				// Use a unit chooser
				usesUnitChooser = true;
				Unit selected = null;
				for (final Unit unit : (Iterable<Unit>) entry.getColumn().getUnit())
				{
					unitChooser.addItem(unit);
					if (entry.getSelectedUnit() != null && unit.toString().equals(entry.getSelectedUnit()))
						selected = unit;
				}
				unitChooser.setSelectedItem(selected == null ? entry.getColumn().getUnit().getBaseUnit() : selected);
				contentPanel.add(unitChooser);
			}
		}
		// Buttons appear when a chooser is shown or the cell is a text cell, and erase only for
		// text cells. A chooser cell whose column has fewer than two units therefore shows no
		// buttons.
		if (usesUnitChooser || !entry.usesUnitChooser())
		{
			contentPanel.addSeparator();
			contentPanel.add(undoButton);
			if (!entry.usesUnitChooser()) contentPanel.add(eraseButton);
		}
		// Packing comes before positioning, so getWidth and getHeight below return the final size.
		pack();
		
		// Move to the appropriate position
		final Point selection = canvas.getSelection();
		final Rectangle2D.Float ceil = canvas.cellBounds(selection.x, selection.y);
		final Workspace editor = this.editor;
		final Point2f center = new Point2f((float) ceil.getCenterX(), (float) ceil.getCenterY());
		final Workspace offset = editor;
		final BorderedDialog parent = this;
		final int drawX = (int) center.x;
		final int drawY = (int) center.y;
		final JComponent owner;
		// Positions are taken relative to the hover target when there is one, and otherwise
		// relative to the sketch panel.
		final JComponent host = (owner = offset.getViewerContext().getSketchPanel().hoverTarget()) == null ? offset.getViewerContext().getSketchPanel() : owner;
		int paintX = drawX;
		int paintY = drawY;
		if (host instanceof DrawingCanvas)
		{
			// A DrawingCanvas's origin is subtracted to turn the cell centre into the host's
			// coordinates.
			final Point origin = ((DrawingCanvas) host).getOrigin();
			paintX -= origin.x;
			paintY -= origin.y;
		}
		final Point loc = host.getLocationOnScreen();
		// Scales by the render scale and adds the host's screen position. For example, centre x
		// 100, origin x 20, scale 1.5 and host x 300 give (100−20)×1.5+300 = 420, and the dialog's
		// left edge is then 420 minus half its width.
		final int livePaintX = (int) Math.round(paintX * Preferences.scaleRender.value) + loc.x;
		final int livePaintY = (int) Math.round(paintY * Preferences.scaleRender.value) + loc.y;
		parent.setLocation(new Point(livePaintX - parent.getWidth() / 2, livePaintY - parent.getHeight() / 2));
		// Then center the value field horizontally over the cell
		final Point pt = getLocation();
		// Shifts the dialog so the value field's centre, not the dialog's centre, sits over the
		// cell. For example, width 200 with the field at x 40 and width 60 gives a shift of 100−70
		// = +30.
		pt.x += getWidth() / 2 - (valueField.getLocation().x + valueField.getWidth() / 2);
		setLocation(pt);
	}
	
	/**
	 * @see java.awt.Component#setVisible(boolean)
	 */
	@Override
	public final void setVisible(boolean aFlag)
	{
		// Focus is requested after the dialog is shown, and only for text cells, since chooser
		// cells make the field unfocusable.
		super.setVisible(aFlag);
		if (aFlag && !entry.usesUnitChooser())
			valueField.requestFocus();
	}

	/**
	 * Empty implementation
	 */
	@Override
	public final void keyTyped(KeyEvent event)
	{}

	/**
	 * Cancel on escape and apply on enter
	 */
	@Override
	public final void keyPressed(KeyEvent event)
	{
		// Both keys are routed through the scroll handler rather than calling apply directly, so
		// closing follows the workspace's own edit-ending path.
		if (event.getKeyCode() == KeyEvent.VK_ESCAPE)
			editor.getScrollHandler().endEdit(false);
		else if (event.getKeyCode() == KeyEvent.VK_ENTER)
			editor.getScrollHandler().endEdit(true);
	}

	/**
	 * Empty implementation
	 */
	@Override
	public final void keyReleased(KeyEvent event)
	{}
}
