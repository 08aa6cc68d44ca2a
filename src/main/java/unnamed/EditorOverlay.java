/*
 * Base panel for in-place text editors placed over a drawing item. The constructor hides the host
 * item and keeps the font and an optional dialog. A subclass then calls showAt, which adds the
 * panel to the root component or its hover target, installs the pane, undo tracker and style
 * manager, and sizes the panel through reposition. reposition measures the laid-out text character
 * by character, places the panel around the anchor according to the subclass's alignment, and
 * moves the dialog above it. close can call the subclass's apply first, then unhides the host,
 * removes the panel and resets the workspace.
 */
package unnamed;

import java.awt.Color;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.border.LineBorder;
import javax.swing.text.BadLocationException;
import javax.swing.text.Position;
import javax.swing.text.View;
import javax.vecmath.Point2f;

import gui.twod.DrawingCanvas;
import org.apache.batik.bridge.CursorManager;

public abstract class EditorOverlay extends JPanel
{
	final EditorOverlay self = this;
	protected final Workspace context;
	protected final boolean creating;

	private JDialog dialog;
	private DocumentModel host;
	/**
	 * This field is initialised before the subclass constructor body runs, and the pane calls
	 * allowsNewlines while it is being built, so allowsNewlines must not depend on subclass
	 * fields.
	 */
	protected final OverlayTextPane textPane = new OverlayTextPane(this);

	/**
	 * The anchor is kept in unscaled coordinates and is shifted by the canvas origin in showAt;
	 * reposition multiplies it by the render scale.
	 */
	private float anchorX, anchorY;

	/**
	 * One blur filter is shared by all editors and configured once; paintBackdrop runs it over a
	 * filled rectangle the size of the panel.
	 */
	private static final BlurFilter shadow;
	static {
		shadow = new BlurFilter();
		shadow.setColor(new Color(0, 97, 224));
		shadow.setRadius(1);
		shadow.setIterations(3);
	}

	protected TextStyleManager textStyles;

	/**
	 * This is null until showAt runs, and reposition depends on it.
	 */
	private UndoTracker guard;

	private final Font baseFont;

	public EditorOverlay(Workspace context, boolean creating, Font baseFont, JDialog dialog, DocumentModel host)
	{
		super(new FlowLayout(FlowLayout.LEFT, 1, 1));
		this.context = context;
		this.creating = creating;
		this.dialog = dialog;
		if (this.dialog != null)
			ButtonBarFactory.applyAlwaysOnTop(this.dialog);
		this.host = host;
		this.baseFont = baseFont;
		// The host stays hidden for as long as the editor is open; close unhides it.
		host.setHidden(true);

		setBackground(Color.WHITE);
		context.getCanvas().setCursor(CursorManager.DEFAULT_CURSOR);
	}

	public final void showAt(Point2f screenPosition, String initialText)
	{
		this.anchorX = screenPosition.x;
		this.anchorY = screenPosition.y;
		// The pane font is the item font scaled by the render scale, so a 12 pt font at scale 2.0
		// becomes 24 pt.
		textPane.setFont(baseFont.deriveFont((float)baseFont.getSize() * (float)Preferences.scaleRender.value));
		textPane.setText(initialText);

		// Undo and redo are switched off while editing, before the tracker for the pane is
		// created.
		context.getUndoStackManager().setRedoAvailable(false);
		context.getUndoStackManager().setUndoAvailable(false);
		guard = new UndoTracker(context, textPane);
		context.getDocument().getSelectionModel().clear();
		JComponent container = context.getViewerContext().getRootComponent();
			JComponent overlay = context.getViewerContext().getRootComponent().hoverTarget();
			if (overlay != null) {
				container = overlay;
			}
		container.add(this);
			// Inside a DrawingCanvas the anchor is moved by the canvas origin so that it is
			// relative to that component.
			if (container instanceof DrawingCanvas) {
					Point origin = ((DrawingCanvas)container).getOrigin();
					anchorX -= origin.x;
					anchorY -= origin.y;
			}
		// The style manager must exist before syncToolbar, because the label editors' overrides
		// bind it to the toolbar.
		this.textStyles = new TextStyleManager(textPane, context);

		syncToolbar();
		add(textPane);
		textPane.requestFocusInWindow();

		textPane.setEnabled(true);
		// The query editors keep their text unselected; all other editors select it all so that
		// typing replaces it.
		if (!(this instanceof TableLabelEditor) && !(this instanceof DiagramLabelEditor)) {
			textPane.selectAll();
		}

		reposition();
		setBorder(new LineBorder(Color.GRAY));
		// A second reposition is queued on the event thread, so it runs after the events already
		// pending there.
		EventQueue.invokeLater(new EditorRefreshTask(this));
	}

	public final void reposition()
	{
		try {
			setBounds(getX(), getY(), DefaultRenderOptions.instance.pageWidth.value, 1000);

			// widen the panel first so the text is laid out at full width

			int anchorX = (int)Math.round(this.anchorX * Preferences.scaleRender.value);
			int anchorY = (int)Math.round(this.anchorY * Preferences.scaleRender.value);

			// An empty document has no character to measure, so a single C is put in for measuring
			// and removed again below, with the tracker suppressed each time.
			boolean empty = textPane.getStyledDocument().getLength() == 0;
			if (empty) {
				guard.setSuppressed(true);
				textPane.setText("C");
				guard.setSuppressed(false);
			}
			View rootView = textPane.getUI().getRootView(textPane);

			Rectangle modelToView;
			Rectangle viewUnion = null;
			Rectangle firstChar = null;
			Rectangle lastChar = null;
			int smallestY = Integer.MAX_VALUE;

			// This is the index of the first line break, with \r\n counted as one character; it is
			// -1 when the text is one line.
			int newline = textPane.getText().replaceAll("\n|\r\n?", "\002").indexOf(2);

			// The end offset is left out because Swing documents end in an implied newline.
			for (int i = rootView.getStartOffset();
				 i < rootView.getEndOffset() - 1;
				 i++)
			{
				modelToView = (Rectangle)rootView.modelToView(i, Position.Bias.Forward, i + 1, Position.Bias.Backward, getBounds());
				// Any rectangle wider than 100 pixels is cut to 5, so that one span cannot stretch
				// the union.
				if (modelToView.width > 100) {
					modelToView.width = 5;
				}
				if (viewUnion == null) {
					viewUnion = new Rectangle(modelToView);
					firstChar = modelToView;
				} else {
					viewUnion.add(modelToView);
				}
				smallestY = Math.min(smallestY, modelToView.y);

				// extend the union by the line height of the font used at this position
				int posInLine = i - rootView.getStartOffset();
				String fontFamily = textStyles.getFontFamilyAttribute().fontFamilyAt(posInLine);
				Integer fontSize = textStyles.getSizeAttribute().fontSizeAt(posInLine);
				Integer fontStyle = Font.PLAIN;
				if (textStyles.getBoldAttribute().isBoldAt(posInLine)) {
					fontStyle += Font.BOLD;
				}
				if (textStyles.getItalicAttribute().isItalicAt(posInLine)) {
					fontStyle += Font.ITALIC;
				}
				FontMetrics metric = getFontMetrics(new Font(fontFamily, fontStyle, fontSize));
				int minX = (int)Math.floor(modelToView.getMaxX());
				// The union reaches down by that font's height plus descent; a glyph at y 10 with
				// height 16 and descent 4 extends it to y 30.
				int maxY = (int)Math.ceil(modelToView.getMinY() + metric.getHeight() + metric.getDescent());
				viewUnion.add(new Point(minX, maxY));

				if (newline == -1 || i < newline) { // last character of the first line
					lastChar = modelToView;
				}
			}
			String str;
			char lastChar2 = (str = textPane.getText()).charAt(str.length() - 1);
			// A trailing line break adds one more first-character height below the union, so the
			// empty last line stays inside the panel.
			if (lastChar2 == '\n' || lastChar2 == '\r') {
				viewUnion.add(new Point((int)Math.floor(firstChar.getMaxX()), (int)Math.ceil(viewUnion.getMaxY() + firstChar.getHeight())));
			}

			if (empty) {
				guard.setSuppressed(true);
				textPane.setText("");
				guard.setSuppressed(false);
			}
			// Alignment 0 centres the first character on the anchor, 1 centres the whole text and
			// 2 centres the last character of the first line. With alignment 1, anchor x 200 and
			// text width 60, the panel starts at x 168 and is 66 wide. firstChar.y - smallestY
			// raises the panel when an earlier character sits higher.
			switch (alignment())
			{
			case 0:
				setBounds(anchorX - firstChar.width / 2 - 2, anchorY - firstChar.height / 2 - 2 - (firstChar.y - smallestY),
						viewUnion.width + 6, viewUnion.height + 2);
				break;
			case 1:
				setBounds(anchorX - viewUnion.width / 2 - 2, anchorY - firstChar.height / 2 - 2 - (firstChar.y - smallestY),
						viewUnion.width + 6, viewUnion.height + 2);
				break;
			case 2:
				setBounds(anchorX - viewUnion.width + lastChar.width / 2 - 2, anchorY - lastChar.height / 2 - 2 - (lastChar.y - smallestY),
						viewUnion.width + 6, viewUnion.height + 2);
				break;
			}

			revalidate();
			positionDialog();

			Container parent;
			if ((parent = getParent()) != null)
			{
			    setIgnoreRepaint(true);

			    Rectangle bounds = getBounds();
			    // The repaint covers 10 pixels around the panel, which includes the backdrop that
			    // paintBackdrop draws 3 pixels outside it.
			    parent.repaint((int)bounds.getMinX() - 10, (int)bounds.getMinY() - 10, (int)bounds.getWidth() + 20, (int)bounds.getHeight() + 20);
			    setIgnoreRepaint(false);
			}

		} catch (BadLocationException error) { error.printStackTrace(); }
	}

	public final void positionDialog() {
		if (dialog == null) {
			return;
		}
		if (!isShowing()) {
			return;
		}
		Point renderLocation = getLocationOnScreen();
		// The dialog is centred over the panel and placed just above it, but never above the top
		// of the window.
		renderLocation.x += (getWidth()/2) - (dialog.getWidth()/2);
		renderLocation.y = Math.max(renderLocation.y - dialog.getHeight() - 1, context.getViewerContext().getWindow().getLocation().y);
		dialog.setLocation(renderLocation);
		if (!dialog.isVisible()) {
			dialog.setVisible(true);
		}
	}

	protected abstract boolean allowsNewlines();
	protected abstract void syncToolbar();
	protected abstract int alignment();

	public final void paintBackdrop(Graphics g)
	{
		// A panel with no size would give an empty image, so nothing is drawn.
		if (getWidth() <= 0 || getHeight() <= 0) {
			return;
		}
		BufferedImage source = CompatibleImages.createImage(getWidth() - 1, getHeight() - 1);
		Graphics shadowGraphics = source.getGraphics();
		shadowGraphics.setColor(Color.BLACK);
		shadowGraphics.fillRect(0, 0, source.getWidth(), source.getHeight());
		shadowGraphics.dispose();
		BufferedImage blurred = shadow.apply(source);
		Point position = getLocation();
		g.drawImage(blurred, position.x - 3, position.y - 3, this);
	}

	public void refresh() {
		reposition();
	}

	protected abstract void apply();

	public final void close(boolean keepContent) {
		if (keepContent) {
			// apply runs first, while the pane still holds the final text and the panel still has
			// a parent to be removed from.
			apply();
		}

		host.setHidden(false);
		Container parent = getParent();
		parent.remove(this);
		if (dialog != null) {
			dialog.setVisible(false);
		}
		parent.validate();

		context.resetTool();
		context.getSceneManager().getAtomQueryContent().refresh();
		context.getViewerContext().getRootComponent().requestFocus();
		context.reset();
	}

	public final TextStyleManager getTextStyles() {
		return textStyles;
	}

	public final OverlayTextPane getTextPane() {
		return textPane;
	}

	public final UndoTracker getGuard() {
		return guard;
	}

	public final DocumentModel getHost() {
		return host;
	}
}
