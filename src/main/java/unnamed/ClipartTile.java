/*
 * A fixed 80 by 80 picker tile. The constructor renders an SVG resource once into a scaled icon
 * image, wraps the label into measured lines and registers the tile in both a caller-given list
 * and a static list of every tile. paintComponent draws the icon and, while the mouse is over the
 * tile, a dark veil with the centered label lines. Releasing the mouse makes this tile the only
 * selected one and loads the same SVG into the workspace as the pending clipart. setEditor must be
 * called before that, because mouseReleased uses the editor without a check.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.StringTokenizer;

import javax.swing.JPanel;

/** Tile panel showing a clipart icon, with its label on hover */
public final class ClipartTile extends JPanel implements MouseListener, MouseMotionListener {

	/** Tiles list */	
	private static ArrayList allTiles = new ArrayList();

	/** Icon parent category */
	private final String category;

	/** Resource SVG path */
	private final String svgPath;

	/** Tile text */
	private final String label;

	/** Tile icon */
	private final BufferedImage image;

	/** List of label lines */
	private final ArrayList labelLines = new ArrayList();

	/** Sizes of the label lines */
	private final ArrayList labelSizes = new ArrayList();

	/** Hover flag */
	private boolean hovered;

	/** Selection flag */
	private boolean selected;

	/** Label height metric */
	private float labelHeight;

	/** Editor reference */
	private Workspace editor;

	/** Constructor */
	public ClipartTile(String group, String name, String label, ArrayList parent) {
		// A tile named vacuum_adapter marks itself as the dialog's selected item as soon as it is
		// built, before its other fields are set.
		if ("vacuum_adapter".equals(name)) {
			ArtDialog.selectedItem = this;
		}
		this.category = group;
		this.svgPath = "materials/" + group + "/" + name + ".svg";

		/* Create icon */
		final BufferedImage image;
		// The icon is drawn at device resolution. At a scale of 1 it is 80 pixels, and at 1.5 it
		// is Math.round(120.0) = 120; paintComponent later shrinks it back to 80 logical pixels.
		final int iconSize = PlatformFlags.uiScale == 1 ? 80 : (int) Math.round(80 * PlatformFlags.uiScale);
		{
			SvgParser vd = ArtDialog.iconLoader;
			image = CompatibleImages.createTranslucentImage(iconSize, iconSize);
			Graphics2D g = (Graphics2D) image.getGraphics();
			GraphicsUtils.applyBasicHints(g);

			VectorDrawing editSvg = vd.loadResource(svgPath, true);
			if (group.equals("glasswares")) {
				editSvg.lightenRedShapes();
			}
			// Uniform fit. With bounds of 200 by 100 and an 80 pixel icon, s = min(0.4, 0.8) =
			// 0.4. The canvas is then 200 by 200 user units, so a translate of (0, 50) centers the
			// shorter side.
			float s = (float) Math.min(iconSize / editSvg
					.getBounds().getWidth(), iconSize / editSvg.getBounds().getHeight());
			g.scale(s, s);

			float wm = iconSize / s;
			float hm = iconSize / s;
			double wi = editSvg.getBounds().getWidth();
			double hi = editSvg.getBounds().getHeight();
			g.translate(wm / 2 - wi / 2, hm / 2 - hi / 2);

			editSvg.paint(g);
			g.dispose();
		}

		/* Configure panel */
		this.image = image;
		this.setPreferredSize(new Dimension(80, 80));
		this.addMouseListener(this);
		this.addMouseMotionListener(this);

		/* Register tile */
		this.allTiles.add(this);
		parent.add(this);

		/* Break label */
		StringTokenizer tor = new StringTokenizer(label);
		// The first token is taken without a check, so a blank label throws NoSuchElementException
		// here.
		StringBuilder dor = new StringBuilder(tor.nextToken());

		final Font font = Preferences.createFont(12);
		while (tor.hasMoreTokens()) {
			final String token = tor.nextToken();
			final Dimension size = Helpers.dimensionHelper
					.measureText(null, dor.toString() + " " + token, font);
			// Greedy wrap: the next word joins the current line only if the joined text measures
			// under 80. Otherwise the line is closed and the word starts a new one, so a single
			// word wider than 80 still gets a line of its own.
			if (size.width < 80) {
				dor.append(' ');
			} else {
				labelLines.add(dor.toString());
				dor.delete(0, dor.length());
			}
			dor.append(token);
		}
		if (dor.length() > 0) {
			labelLines.add(dor.toString());
		}
		for (Iterator i = labelLines.iterator(); i.hasNext();) {
			final String line = (String) i.next();
			final Dimension size = Helpers.dimensionHelper
					.measureText(null, line, font);
			labelSizes.add(size);
			labelHeight += size.height;
		}
		this.label = label;
		labelHeight += 5 * (labelLines.size() - 1);
	}

	/** {@inheritDoc} */
	protected final void paintComponent(Graphics g) {
		super.paintComponent(g);

		Graphics2D gt = (Graphics2D) g;
		gt.setColor(selected ? Preferences.colorHover.value.brighter() : Color.WHITE);
		gt.fillRect(0, 0, this.getWidth(), this.getHeight());

		/* Paint icon */
		if (PlatformFlags.uiScale != 1) {
			// Undoes the device scale for the icon only, then restores it so the label below is
			// drawn in logical coordinates.
			gt.scale(1.0 / PlatformFlags.uiScale, 1.0 / PlatformFlags.uiScale);
			gt.drawImage(image, 0, 0, this);
			gt.scale(PlatformFlags.uiScale, PlatformFlags.uiScale);
		} else {
			gt.drawImage(image, 0, 0, this);
		}

		/* Paint info */
		if (hovered) {
			/* Hover */
			GraphicsUtils.applyQualityHints(gt);

			gt.setColor(new Color(40, 40, 40, 100));
			gt.fillRect(0, 0, this.getWidth(), this.getHeight());

			/* Title */
			gt.setFont(Preferences.createFont(12));
			gt.setColor(Color.WHITE);
			// Centers the block vertically on 40. With labelHeight 35, y starts at round(22.5) =
			// 23, the first baseline is 38 and the second is 38 + 5 + 15 = 58. Each line is
			// centered horizontally at 40 - width / 2.
			int y = Math.round(40 - labelHeight / 2);
			for (int i = 0; i < labelLines.size(); i++) {
				final Dimension type = (Dimension) labelSizes.get(i);
				y += type.height;

				gt.drawString((String) labelLines.get(i), 40 - type.width / 2, y);
				y += 5;
			}
		}
	}

	/** {@inheritDoc} */
	public final void mouseClicked(MouseEvent e) {
	}

	/** {@inheritDoc} */
	public final void mouseEntered(MouseEvent e) {
		hovered = true;
		this.repaint();
	}

	/** {@inheritDoc} */
	public final void mouseExited(MouseEvent e) {
		hovered = false;
		this.repaint();
	}

	/** {@inheritDoc} */
	public final void mousePressed(MouseEvent e) {
	}

	/** {@inheritDoc} */
	public final void mouseReleased(MouseEvent e) {
		// Clears the flag on every tile ever built, not only the tiles in this tile's list, so one
		// selection holds across all groups.
		for (Iterator i = allTiles.iterator(); i.hasNext();) {
			final ClipartTile tile = (ClipartTile) i.next();
			tile.selected = false;
			tile.repaint();
		}
		selected = true;
		repaint();

		editor.getToolPanel().getShapeTool().reset();
		editor.getToolPanel().getShapeTool().setGraphicType(GraphicType.CLIPART);
		editor.getToolPanel().getClipartTool().setSvgPath(this.svgPath);
		editor.getToolPanel().getClipartTool().setBioart(category.equals("bioart"));

		/* Load the clipart into the tool state */
		DrawingToolState t = editor.getDocument().getToolState();
		// The pending edit is loaded through a new parser rather than the icon loader, and its
		// shapes are then recolored to the preview color.
		t.pendingEdit = new SvgParser().loadResource(svgPath, true);

		for (Iterator i = t.pendingEdit.getShapes().iterator(); i.hasNext();) {
			final StyledShape shape = (StyledShape) i.next();
			shape.setFillColor(Preferences.colorPreview.value);
			shape.setStrokeColor(Preferences.colorPreview.value);
		}

		editor.getSceneManager().getRotateTool().setSelected(true);
		editor.getToolPanel().setActiveTool(editor.getToolPanel().getClipartTool());
		ArtDialog.selectedItem = this;
	}

	/** {@inheritDoc} */
	public final void mouseDragged(MouseEvent e) {
	}

	/** {@inheritDoc} */
	public final void mouseMoved(MouseEvent e) {
	}

	// Getter / setters

	public final void setEditor(Workspace editor) {
		this.editor = editor;
	}

	public final String getSvgPath() {
		return svgPath;
	}

	public final void setSelected(boolean b) {
		this.selected = b;
	}
}
