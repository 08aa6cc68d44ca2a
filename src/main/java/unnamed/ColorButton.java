/*
 * Wraps a SimpleIconButton whose swatch icon draws a ColorProperty. Clicking the button opens a
 * color chooser through ColorButtonListener, and the chooser reports the picked color back through
 * colorChanged. setColor writes the color, repaints, applies it as a Setting and then notifies the
 * optional change listener, while setColor2 only writes and repaints. addRecentColor stores colors
 * either in the workspace palette or in a shared recent list.
 */
package unnamed;

import java.awt.Color;
import java.awt.TexturePaint;
import java.awt.event.ActionListener;

public class ColorButton extends BasePanel implements ColorListener {

	static TexturePaint swatchPaint = GraphicsUtils.createCheckerPaint(5);

	private ColorProperty colorModel;
	private SimpleIconButton button;
	private ActionListener changeListener;
	ActionListener pickListener;

	public ColorButton(ColorProperty model) {
		init(model);
	}

	public ColorButton(WidgetDialog pane, ColorProperty model) {
		super(pane);
		init(model);
	}

	public ColorButton(AppFrame frame, ColorProperty model) {
		super(frame);
		init(model);
	}

	private void init(ColorProperty model) {
		this.colorModel = model;

		this.add(this.button = new SimpleIconButton(null));
		this.button.addActionListener(new ColorButtonListener(this, model));
		this.button.setIcon(new ColorSwatchIcon(this, null, 20, 20, model));
		this.button.setToolTipText("Choose Color");
		this.button.putClientProperty("JButton.buttonType", "tab"); //$NON-NLS-1$
		this.button.repaint();
	}

	/**
	 * Inserts an action listener as the first to be called.
	 */
	public final void insertListener(ActionListener listener) {
		// This needs at least one listener already registered, and init always registers
		// ColorButtonListener. The current first listener is removed and then re-added after the
		// new one, so in registration order it now follows the new listener.
		ActionListener firstListener = this.button.getActionListeners()[0];
		this.button.removeActionListener(firstListener);
		this.button.addActionListener(listener);
		this.button.addActionListener(firstListener);
	}

	@Override
	public final void update() {
		this.button.repaint();
	}

	public final SimpleIconButton getButton() {
		return this.button;
	}

	public final void setColor2(Color color) {
		this.colorModel.value = color;
		this.button.repaint();
	}

	@Override
	public final void setColor(Color color) {
		// While a panel update is in progress, and for null colors, nothing is written, applied or
		// passed to the change listener.
		if (updating)
			return;

		if (color != null) {
			this.colorModel.value = color;
			this.button.repaint();
			this.applyChange((Setting) this.colorModel);

			if (changeListener != null)
				changeListener.actionPerformed(null);
		}
	}

	public final void addRecentColor(Color color) {
		// With a Workspace target the color goes to its formatting palette, and the shared recent
		// list is left unchanged.
		if (target != null && target instanceof Workspace) {
			((Workspace) target).getSceneManager().getFormattingOptions().getPalette().addColor(color, false, false);
			return;
		}
		// Remove the color if it is already in the recent list.
		if (WorkspaceLayout.recentColors.contains(color))
			WorkspaceLayout.recentColors.remove(color);
		WorkspaceLayout.recentColors.add(0, color);
		// The list keeps the 13 newest colors at most, with the newest at index 0. With 13 stored,
		// adding a new color makes 14, and the oldest entry at the end is dropped.
		while (WorkspaceLayout.recentColors.size() > 13) {
			WorkspaceLayout.recentColors.remove(WorkspaceLayout.recentColors.size() - 1);
		}
	}

	@Override
	public final void colorChanged(Color color) {
		this.setColor(color);
	}

	public final void setChangeListener(ActionListener listener) {
		this.changeListener = listener;
	}

	public final void setPickListener(ActionListener listener) {
		this.pickListener = listener;
	}
}
