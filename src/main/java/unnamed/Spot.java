package unnamed;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.Stroke;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.StringTokenizer;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;
import javax.vecmath.Point2f;

/**
 * Represents a spot on a lane on a specific gel.
 */
public final class Spot {
	/** The fill color for the spot, or null if the object is not filled. */
	private final ColorProperty fillColor = new ColorProperty(Color.BLACK, "fill", "tl1");
	
	/** The color for the border of the spot, or null if it should have no border. */
	private final ColorProperty borderColor = new ColorProperty(null, "border", "tl2");
	
	/** What is the intensity of the gradient glow? */
	private final IntSetting gradientIntensity = new IntSetting(10, "gradient_intensity", "tl6");
	
	/** 
	 * The shape type of the spot. Type 5 uses eight anchor points, all others four.
	 */
	private int type;
	
	/** Which lane is this spot in? */
	int lane;
	
	/** The R_f of the spot */
	private final FloatProperty rf = new FloatProperty(-1, "rf", "tl3");
	
	/** The first anchor point of the spot. */
	private Point2f anchorTop;
	
	/** The second anchor point of the spot. */
	private Point2f anchorLeft;
	
	/** The third anchor point of the spot. */
	private Point2f anchorBottom;
	
	/** The fourth anchor point of the spot. */
	private Point2f anchorRight;
	
	/** The fifth anchor point, only used by type 5 spots. */
	private Point2f anchor4;
	
	/** The sixth anchor point, only used by type 5 spots. */
	private Point2f anchor5;
	
	/** The seventh anchor point, only used by type 5 spots. */
	private Point2f anchor6; 
	
	/** The eighth anchor point, only used by type 5 spots. */
	private Point2f anchor7;
	
	/** True if the spot is selected, false otherwise. */
	private boolean selected;
	
	private final BooleanSetting gradient = new BooleanSetting(false, "gradient", "tl4");
	
	private final BooleanSetting showRf = new BooleanSetting(false, "show_rf", "tl5");
	
	/** All of the anchor points of the spot, in drawing order. */
	private final ArrayList anchors = new ArrayList(4);
	
	/** Fast way to check if an anchor is selected. */
	private final boolean[] anchorSelected;
	
	private final TlcPlate host;
	
	/**
	 * Copy constructor, which creates a new spot with the same properties
	 * as another spot.
	 * 
	 * @param spot The spot to copy.
	 */
	public Spot(Spot spot, TlcPlate _host) {
		// The delegated constructor builds fresh anchors of the same type, so the loop below
		// overwrites their coordinates in place and relies on both spots having the same anchor
		// count.
		this(spot.type, spot.rf.value, spot.lane, _host);
		
		for (int i = 0; i < anchors.size(); i++) {
			((Point2f) anchors.get(i)).x = ((Point2f) spot.anchors.get(i)).x;
			((Point2f) anchors.get(i)).y = ((Point2f) spot.anchors.get(i)).y;
		}
		
		this.fillColor.value = spot.fillColor.value;
		this.borderColor.value = spot.borderColor.value;
		this.gradient.value = spot.gradient.value;
		this.showRf.value = spot.showRf.value;
		this.gradientIntensity.value = spot.gradientIntensity.value;
	}
	
	/**
	 * Reads a spot from tokens as written by {@link #serialize()}, up to and including END_SPOT.
	 * @param tokenizer The tokens to read from.
	 */
	public Spot(StringTokenizer tokenizer, TlcPlate _host) {
		this.host = _host;
		
		String next;
		
		// Tokens are consumed until END_SPOT; a stream without it ends in NoSuchElementException,
		// and unknown keys are skipped without reading a value.
		while (!"END_SPOT".equals(next = tokenizer.nextToken())) {
			if ("TYPE".equals(next)) {
				this.type = Integer.parseInt(tokenizer.nextToken());
			} else if ("LANE".equals(next)) {
				this.lane = Integer.parseInt(tokenizer.nextToken());
			} else if ("RF".equals(next)) {
				this.rf.value = Float.parseFloat(tokenizer.nextToken());
			} else if ("GRADIENT".equals(next)) {
				this.gradient.value = Boolean.parseBoolean(tokenizer.nextToken());
			} else if ("SHOWRF".equals(next)) {
				this.showRf.value = Boolean.parseBoolean(tokenizer.nextToken());
			} else if ("GRADIENT_INTENSITY".equals(next)) {
				this.gradientIntensity.value = Integer.parseInt(tokenizer.nextToken());
			} else if ("FILL_COLOR".equals(next)) {
				next = tokenizer.nextToken();
				
				if ("null".equals(next)) {
					this.fillColor.value = null;
				} else {
					// A colour takes three tokens (red, green, blue) unless the first is "null",
					// which takes only one.
					this.fillColor.value = new Color(Integer.parseInt(next), Integer.parseInt(tokenizer.nextToken()), Integer.parseInt(tokenizer.nextToken()));
				}
			} else if ("BORDER_COLOR".equals(next)) {
				next = tokenizer.nextToken();
				
				if ("null".equals(next)) {
					this.borderColor.value = null;
				} else {
					this.borderColor.value = new Color(Integer.parseInt(next), Integer.parseInt(tokenizer.nextToken()), Integer.parseInt(tokenizer.nextToken()));
				}
			} else if ("ANCHOR_COUNT".equals(next)) {
				int anchorCount = Integer.parseInt(tokenizer.nextToken());
				
				for (int i = 0; i < anchorCount; i++) {
					// Each anchor takes two tokens, x then y; points past index 7 are still added
					// to the list but get no named field.
					Point2f pt = new Point2f(Float.parseFloat(tokenizer.nextToken()), Float.parseFloat(tokenizer.nextToken()));
					
					switch (i) {
						case 0: this.anchorTop = pt; break;
						case 1: this.anchorLeft = pt; break;
						case 2: this.anchorBottom = pt; break;
						case 3: this.anchorRight = pt; break;
						case 4: this.anchor4 = pt; break;
						case 5: this.anchor5 = pt; break;
						case 6: this.anchor6 = pt; break;
						case 7: this.anchor7 = pt; break;
					}
					
					anchors.add(pt);
				}
			}
		}
		
		// Sized from the parsed type, not from ANCHOR_COUNT, so a stream whose count differs from
		// the type's anchor number leaves this array and the anchor list out of step.
		this.anchorSelected = new boolean[type == 5 ? 8 : 4];
	}
	
	/**
	 * Creates a new spot of the given type at the given lane and R_f.
	 * @param _type The shape type of the spot.
	 * @param _rf The R_f of the spot.
	 * @param _lane The lane of the spot.
	 */
	public Spot(int _type, float _rf, int _lane, TlcPlate _host) {
		this.type = _type;
		this.rf.value = _rf;
		this.lane = _lane;
		this.host = _host;
		
		// Coordinates are in spot units before scaling; any type outside 0 to 5 leaves the anchors
		// null and the list below holds nulls.
		switch (_type) {
			case 0:
				this.anchorTop = new Point2f(0, 3);
				this.anchorLeft = new Point2f(-3, 0);
				this.anchorBottom = new Point2f(0, -3);
				this.anchorRight = new Point2f(3, 0);
				
				break;
			case 1:
				this.anchorTop = new Point2f(0, 7);
				this.anchorLeft = new Point2f(-7, 0);
				this.anchorBottom = new Point2f(0, -7);
				this.anchorRight = new Point2f(7, 0);
				
				break;	
			case 2:
				this.anchorTop = new Point2f(0, 15);
				this.anchorLeft = new Point2f(-3, 0);
				this.anchorBottom = new Point2f(0, -3);
				this.anchorRight = new Point2f(3, 0);
				
				break;
			case 3:
				this.anchorTop = new Point2f(0, 5);
				this.anchorLeft = new Point2f(-18, 0);
				this.anchorBottom = new Point2f(0, -5);
				this.anchorRight = new Point2f(18, 0);
				
				break;
			case 4:
				this.anchorTop = new Point2f(0, -3);
				this.anchorLeft = new Point2f(-9, 2);
				this.anchorBottom = new Point2f(0, -7);
				this.anchorRight = new Point2f(9, 2);
				
				break;
			case 5:
				this.anchorTop = new Point2f(0, 8);
				this.anchorLeft = new Point2f(-4, 5);
				this.anchorBottom = new Point2f(-8, 0);
				this.anchorRight = new Point2f(-3, -7);
				this.anchor4 = new Point2f(0, -8);
				this.anchor5 = new Point2f(7, -3);
				this.anchor6 = new Point2f(8, 0);
				this.anchor7 = new Point2f(7, 3);
				
				break;				
		}
		
		// The order added here is the drawing and serializing order; findNearestAnchor and
		// anchorSelected index the same list.
		anchors.add(anchorTop);
		anchors.add(anchorLeft);
		anchors.add(anchorBottom);
		anchors.add(anchorRight);
		
		if (_type == 5) {
			anchors.add(anchor4);
			anchors.add(anchor5);
			anchors.add(anchor6);	
			anchors.add(anchor7);	
		}
		
		anchorSelected = new boolean[_type == 5 ? 8 : 4];
	}
	
	public final void draw(Graphics2D g, int numLanes, float width, float top, float bottom) {
		// Translate to anchor coordinates
		float anchorX = laneOffset(numLanes, width);
		float anchorY = rfPosition(top, bottom);
		g.translate(anchorX, anchorY);
		
		GeneralPath path = new GeneralPath();
		
		// spotScale of 200 draws anchors at their stored size; for example 100 halves them.
		float multiplier = host.getGelView().spotScale / 200f;
		
		path.moveTo(((Point2f) anchors.get(0)).x * multiplier, ((Point2f) anchors.get(0)).y * multiplier);
		
		for (int i = 1; i < anchors.size(); i++) {
			// The control point is the sum of the two anchors, twice their midpoint, so each curve
			// bulges outward past the straight edge between them.
			path.quadTo((((Point2f) anchors.get(i - 1)).x + ((Point2f) anchors.get(i)).x) * multiplier, 
					(((Point2f) anchors.get(i - 1)).y + ((Point2f) anchors.get(i)).y) * multiplier, 
					((Point2f) anchors.get(i)).x * multiplier, 
					((Point2f) anchors.get(i)).y * multiplier);
		}
		
		// Closes the outline with a curve from the last anchor back to the first, built the same
		// way.
		path.quadTo((((Point2f) anchors.get(anchors.size() - 1)).x + ((Point2f) anchors.get(0)).x) * multiplier, 
				(((Point2f) anchors.get(anchors.size() - 1)).y + ((Point2f) anchors.get(0)).y) * multiplier, 
				((Point2f) anchors.get(0)).x * multiplier, 
				((Point2f) anchors.get(0)).y * multiplier);
		
		path.closePath();
		
		// The thick highlight stroke is drawn before the fill so the fill covers its inner half,
		// leaving a halo outside.
		if (selected) {
			g.setColor(Preferences.colorHover.value);
			
			Stroke old = g.getStroke();
			
			g.setStroke(new BasicStroke(4));
			g.draw(path);
			g.setStroke(old);
		}
		
		if (fillColor.value != null) {
			g.setColor(fillColor.value);
			
			if (gradient.value) {
				GraphicsUtils.drawConcentricGlow(g, path, fillColor.value, gradientIntensity.value);
			} else {
				g.fill(path);
			}
		}
		
		if (borderColor.value != null) {
			g.setStroke(new BasicStroke(1));
			g.setColor(borderColor.value);
			g.draw(path);
		}
		
		// Draw the R_f value of the spot 
		if ((selected || showRf.value) && host.getTextColor() != null) {
			g.setColor(host.getTextColor());
			
			// Only the first four anchors are checked, so on type 5 the other four do not move the
			// label; the value is unscaled.
			float yMin = Math.min(anchorRight.y, Math.min(anchorBottom.y, Math.min(anchorTop.y, anchorLeft.y)));
			String r_F = Helpers.numberFormatter.decimalFormat.format(rf.value);
			Rectangle2D bounds = Helpers.dimensionHelper.getStringBounds(g, r_F, g.getFont());
			g.drawString(r_F, -(float) bounds.getWidth() / 2, yMin - 10);
		}
		
		// Only render the anchor editing boxes when the host is highlighting them
		if (host.isHighlighted()) {
			for (int i = 0; i < anchors.size(); i++) {
				// Create the editing box
				Rectangle2D.Float editBox = new Rectangle2D.Float(
						((Point2f) anchors.get(i)).x - Preferences.anchorBoxWidth.value / 2.0F,
						((Point2f) anchors.get(i)).y - Preferences.anchorBoxWidth.value / 2.0F,
						Preferences.anchorBoxWidth.value,
						Preferences.anchorBoxWidth.value
				);
				
				if (anchorSelected[i]) {
					g.setColor(Preferences.colorHover.value);
					g.fill(editBox);
				}
				
				g.setColor(Color.BLACK);
				g.draw(editBox);
			}
		}
		
		// Translate back to original coordinates
		g.translate(-anchorX, -anchorY);
	}
	
	final float laneOffset(int numLanes, float width) {
		// Lanes divide the width into numLanes + 1 gaps; for example width 600 with 5 lanes puts
		// lane 2 at 200.
		return (width / (numLanes + 1)) * lane;
	}
	
	final float rfPosition(float top, float bottom) {
		// rf 0 maps to top and rf 1 to bottom; for example top 100, bottom 500, rf 0.25 gives 200.
		return top - (top - bottom) * rf.value;
	}
	
	public final boolean isSelected() {
		return selected;
	}
	
	public final void setSelected(boolean _selected) {
		this.selected = _selected;
	}
	
	public final void moveRf(float delta) {
		// Subtracting delta moves rf toward 0 as the position grows; the result is clamped to
		// 0..1.
		rf.value = Math.max(0, Math.min(rf.value - delta, 1));
	}
	
	public final void enableRfDisplay(boolean en) {
		showRf.value = en;
	}
	
	public final void setFillColor(Color c) {
		this.fillColor.value = c;
	}
	
	public final void setBorderColor(Color c) {
		this.borderColor.value = c;
	}
	
	public final void setGradient(boolean g) {
		this.gradient.value = g;
	}
	
	/**
	 * Gets the anchor point closest to the given point, along with the distance,
	 * or null if the spot has no anchors.
	 */
	public final Pair findNearestAnchor(Point pt, float top, float bottom) {
		// Cloned so the caller's point is not shifted into anchor coordinates.
		Point test = (Point) pt.clone();
		
		test.x -= laneOffset(host.getNumLanes(), host.getGelView().width);
		test.y -= rfPosition(top, bottom);
		
		float minDist = Float.POSITIVE_INFINITY;
		Point2f closest = null;
		
		for (Iterator it = anchors.iterator(); it.hasNext();) {
			Point2f anchor = (Point2f) it.next();
			
			// Distance is in unscaled anchor units; on ties the earlier anchor in the list wins.
			if (anchor.distance(GeomUtils.toPoint2f(test)) < minDist) {
				closest = anchor;
				minDist = anchor.distance(GeomUtils.toPoint2f(test));
			}
		}
		
		return (closest != null) ? new Pair(minDist, closest) : null;
	}
	
	public final ArrayList getAnchors() {
		// The live list is returned; callers moving these points change the spot directly.
		return anchors;
	}
	
	public final boolean[] getAnchorSelection() {
		return anchorSelected;
	}
	
	public final void openFormatDialog(final Workspace workspace, final WidgetDialog canvasPanel) {
		final ModalDialog dialogEdit = new ModalDialog(workspace.getWindow().getFrame(), "Format Spot");
		
		FormPanel fp = new FormPanel();
		
		// Fill and border colors
		fp.addSection("Colors");
		
		fp.addLabeledRow("Fill Color", new ColorButton(canvasPanel, this.fillColor));
		fp.addLabeledRow("Border Color", new ColorButton(canvasPanel, this.borderColor));
		fp.addLabeledRow("Use Gradient", new BooleanOption(canvasPanel, this.gradient, ""));
		
		SliderField se = new SliderField(canvasPanel, this.gradientIntensity, 0, 100, "Low", "High", 1, null, false, false);
		se.setUnitText("");
		fp.addLabeledRow("Gradient Intensity", se);
		
		// Text
		fp.addSection("Text");
		
		fp.addLabeledRow("<html>Display R<sub>f</sub> value</html>", new BooleanOption(canvasPanel, this.showRf, ""));
		
		// Position
		fp.addSection("Position");
		
		JPanel positionPanel = new JPanel(new GridBagLayout());
		positionPanel.setBorder(new TitledBorder("Position"));
		
		ArrayList lanes = new ArrayList();
		
		// Lane numbers offered start at 1 and run up to getNumLanes().
		for (int i = 1; i <= host.getNumLanes(); i++) {
			lanes.add(i);
		}
		
		JComboBox spaceList = new JComboBox((Integer[]) lanes.toArray(new Integer[lanes.size()]));
		spaceList.addActionListener(new SpotLaneListener(this, spaceList, canvasPanel));
		// Set after the listener is attached, so selecting the current lane already fires it and
		// repaints.
		spaceList.setSelectedItem(this.lane);
		fp.addLabeledRow("Lane", spaceList);
		
		// Same range as the intensity slider but with factor 100, so 0..100 on screen maps to rf
		// 0..1.
		se = new SliderField(canvasPanel, this.rf, 0, 100, "Low", "High", 100, null, false, false);
		se.setUnitText("");
		fp.addLabeledRow("<html>R<sub>f</sub></html>", se);
		
		dialogEdit.add(fp, BorderLayout.NORTH);
		dialogEdit.add(ButtonBarFactory.createBar(new Component[]{ButtonBarFactory.createCloseButton(dialogEdit, "Accept", true)}, null), BorderLayout.SOUTH);
		dialogEdit.setVisible(true);
	}
	
	public final String serialize() {
		StringBuilder sb = new StringBuilder();
	
		sb.append("TYPE:" + this.type + ":");
		sb.append("LANE:" + this.lane + ":");
		sb.append("RF:" + this.rf.value + ":");
		sb.append("GRADIENT:" + this.gradient.value + ":");
		sb.append("SHOWRF:" + this.showRf.value + ":");
		sb.append("GRADIENT_INTENSITY:" + this.gradientIntensity.value + ":");
		// Fields are colon-separated; a null colour writes one token and any other three, matching
		// the parsing constructor.
		sb.append("FILL_COLOR:" + ((this.fillColor.value == null) ? "null" : (this.fillColor.value.getRed() + ":" + this.fillColor.value.getGreen() + ":" + this.fillColor.value.getBlue())) + ":");
		sb.append("BORDER_COLOR:" + ((this.borderColor.value == null) ? "null" : this.borderColor.value.getRed() + ":" + this.borderColor.value.getGreen() + ":" + this.borderColor.value.getBlue()) + ":");
		sb.append("ANCHOR_COUNT:" + anchors.size() + ":");
		
		for (Iterator i = anchors.iterator(); i.hasNext();) {
			Point2f pt = (Point2f) i.next();
			
			sb.append(pt.x + ":" + pt.y + ":");
		}
		
		sb.append("END_SPOT:");
		
		return sb.toString();
	}

	public final int getLane() {
		return lane;
	}
	
	public final void setLane(int lane) {
		this.lane = lane;
	}
}
