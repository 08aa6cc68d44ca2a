/*
 * Text pane that is the editing surface of an EditorOverlay and sends keys back to it. Escape and
 * Enter end editing through the workspace's scroll handler. Tab ends an element label edit and
 * opens a new one to its right, and Ctrl (Meta on macOS) shortcuts click the toolbar's formatting
 * buttons. Every key release or typed key repositions the owner, so the overlay grows with the
 * text.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;

import javax.swing.JTextPane;
import javax.swing.KeyStroke;
import javax.vecmath.Point2f;

/**
 * Text pane used by the in-place editors. Enter finishes editing; Shift+Enter or Ctrl+Enter
 * inserts a newline when the editor allows newlines.
 */
public final class OverlayTextPane extends JTextPane implements KeyListener
{
	private EditorOverlay owner;

	public OverlayTextPane(EditorOverlay owner)
	{
		super();
		this.owner = owner;
		addKeyListener(this);

		setBackground(Color.WHITE);
		setCaretColor(Color.BLACK);
		setForeground(Color.BLACK);
		setMargin(new Insets(1, 1, 1, 1));

		// iff the flag is not set, absorb enter
		if (!owner.allowsNewlines())
			getInputMap().put(KeyStroke.getKeyStroke("ENTER"), "doNothing");
	}

	@Override
	public final void keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
			owner.context.getScrollHandler().finishEdit(false);
		} else if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			if (e.isShiftDown() || e.isControlDown()) {
				if (owner.allowsNewlines()) {
					replaceSelection("\n");
				}
			} else {
				owner.context.getScrollHandler().finishEdit(true);
			}
		} else if (e.getKeyCode() == KeyEvent.VK_TAB) {
			// Tab after an element label commits it and opens a new label at its start plus its
			// width plus 18, so a label at x 100 that is 40 wide gives x 158.
			if ((Object)owner instanceof ElementLabelEditor) {
				DrawableLabel item = ((ElementLabelEditor)(Object)owner).getElement();
				owner.context.getScrollHandler().finishEdit(true);
				Point2f newPoint = new Point2f(item.getStart());
				newPoint.x += item.getBounds4().getWidth() + 18.0;
				// When an existing label is edited, the nearest label further right whose start is
				// within 1 unit vertically becomes the secondary selection.
				if (!owner.creating) {
					DrawableLabel nearest = null;
					for (Item thing : owner.context.getDocument().getItems()) {
						if (thing == item) {
							continue;
						}
						if (!(thing instanceof DrawableLabel)) {
							continue;
						}
						DrawableLabel label = (DrawableLabel)thing;
						if (!(Math.abs(label.getStart().y - newPoint.y) < 1)) {
							continue;
						}
						if (label.getStart().x <= item.getStart().x) {
							continue;
						}
						if (nearest != null && label.getStart().x >= nearest.getStart().x) {
							continue;
						}
						nearest = label;
					}

					if (nearest != null) {
						owner.context.getDocument().getSelection().setSecondary(nearest);
					}
				}
				owner.context.getScrollHandler().beginLabelEdit(newPoint.x, newPoint.y);
			}
			// Tab never reaches the formatting shortcuts below, even for other editors.
			return;
		}
		if ((PlatformFlags.macOs && e.isMetaDown()) || (!PlatformFlags.macOs && e.isControlDown())) {
			if (((Object)owner instanceof LabelEditor && !owner.context.getSceneManager().getToolbar().getNoneToggle().isSelected()) || (Object)owner instanceof ElementLabelEditor)
			{
				if (e.getKeyCode() == KeyEvent.VK_B) {
					owner.context.getSceneManager().getToolbar().getBoldButton().doClick();
					e.consume();
				} else if (e.getKeyCode() == KeyEvent.VK_I) {
					owner.context.getSceneManager().getToolbar().getItalicButton().doClick();
					e.consume();
				} else if (e.getKeyCode() == KeyEvent.VK_U) {
					owner.context.getSceneManager().getToolbar().getUnderlineButton().doClick();
					e.consume();
				} else if (e.getKeyCode() == KeyEvent.VK_X) {
					if (e.isShiftDown()) {
						owner.context.getSceneManager().getToolbar().getStrikeThroughButton().doClick();
						e.consume();
					}
				} else if (e.getKeyCode() == KeyEvent.VK_EQUALS) {
					if (e.isShiftDown()) {
						owner.context.getSceneManager().getToolbar().getSuperscriptButton().doClick();
						e.consume();
					} else {
						owner.context.getSceneManager().getToolbar().getSubscriptButton().doClick();
						e.consume();
					}
				}
			}
		}
	}

	@Override
	public final void keyReleased(KeyEvent e) {
		owner.reposition();
	}

	@Override
	public final void keyTyped(KeyEvent e) {
		owner.reposition();
	}

	@Override
	public final void setBounds(int x, int y, int width, int height)
	{
		// The width never drops below the preferred width, so the pane is always at least as wide
		// as its content prefers.
		super.setBounds(x, y, Math.max(getPreferredSize().width, width), height);
	}

	@Override
	public final boolean getScrollableTracksViewportWidth() {
		return false;
	}

	@Override
	public final void paint(Graphics g)
	{
		Graphics2D graphics = (Graphics2D)g;
		graphics.setStroke(new BasicStroke(1));
		super.paint(g);
	}
}
