/*
 * A round button that paints a red gradient dot while its DockHandlePanel is hovered or pressed,
 * or while ButtonBarFactory.getPointerPositionIn reports a pointer position for it.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JButton;

final class DockHandleButton extends JButton
{
	private DockHandlePanel p;

	DockHandleButton(DockHandlePanel panel)
	{
		super();
		p = panel;
	}
	@Override
	protected final void paintComponent(Graphics g)
	{
		super.paintComponent(g);

		if (p.hovered || p.pressPoint != null || ButtonBarFactory.getPointerPositionIn(this) != null)
		{
			Graphics2D g2 = (Graphics2D) g;
			GraphicsUtils.applyQualityHints(g2);
			g2.setPaint(DockHandlePanel.DOT_PAINT);
			// The dot spans 3 to 12, the same span over which DOT_PAINT's gradient runs.
			g2.fillOval(3, 3, 9, 9);
		}
	}

}
