/*
 * Draws and edits a thin-layer chromatography plate: a rectangle with an origin line, a
 * solvent-front line and numbered lanes holding Spot objects. Origin and solvent front are stored
 * as fractions of the plate height counted from the bottom, so each one's pixel row is
 * height*(1-fraction). Lane i of numLanes sits at width/(numLanes+1)*i. Hover uses a finer grid of
 * 2*numLanes+1 slots, so positions between lanes can be previewed and turned into new lanes by
 * addLaneAtHover. Mouse methods subtract the bounds origin from workspace points, and serialize
 * and deserialize exchange the state as a colon-separated string.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.vecmath.Point2f;

public final class TlcPlate extends Label
{
	public final TlcPlate copy()
	{
		// Start and end points are copied so the two plates do not share them; the spot list made
		// by the constructor is then replaced with copies tied to the new plate.
		TlcPlate plate = new TlcPlate(new Point2f(start), new Point2f(end),
				origin, solventFront, numLanes);
		super.copyStateTo(plate);

		plate.lanes = new ArrayList<Spot>(lanes.size());
		for (Spot spot : lanes) //create a defensive copy
			plate.lanes.add(new Spot(spot, plate));

		return plate;
	}

	private float origin;
	private float solventFront;

	private ArrayList<Spot> lanes;
	private int numLanes;

	/**
	 * -1 means no hover; otherwise hoverLane is a slot on the half-lane grid and hoverY is a
	 * fraction between 0 and 1.
	 */
	private float hoverY = -1;
	private int hoverLane = -1;

	/**
	 * -1 means nothing is selected; paint draws the selection marker only for values above 0.
	 */
	private int selectedLane = -1;

	private boolean dragTop, dragBottom;

	private boolean highlighted;

	private BooleanSetting labelLanes;

	public TlcPlate(Point2f from, Point2f to)
	{
		super(from, to, GraphicType.TLC);

		items.add(labelLanes = new BooleanSetting(true, "label_lanes", "tl1"));

		this.lanes = new ArrayList<Spot>();

		paintFill.value = true;
	}

	public TlcPlate(Point2f from, Point2f to, float origin, float solventFront,
			int numLanes)
	{
		this(from, to);

		this.origin = origin;
		this.solventFront = solventFront;
		this.numLanes = numLanes;
	}

	@Override
	public final void paint(Graphics2D g2)
	{
		// Everything below is drawn in plate-local coordinates; the matching translate at the end
		// undoes this.
		g2.translate(bounds.x, bounds.y);

		if(fillColor.value != null &&
				paintFill.value) {
			g2.setColor(fillColor.value);
			g2.fill(new Rectangle2D.Float(0, 0, bounds.width, bounds.height));
		}

		// Example: height 200, origin 0.1 and solvent front 0.9 give y0=180 and y1=20, so the
		// front is drawn above the origin.
		float y0 = bounds.height * (1 - origin);
		float y1 = bounds.height * (1 - solventFront);



		g2.setFont(displayFont.value);
		for (Spot spot : lanes)
			spot.draw(g2, numLanes, bounds.width, y0, y1);


		//draw border
		if (borderColor.value != null) {
			// The solvent front gets the default stroke in a lighter border colour; the origin
			// line uses the plate's stroke width.
			g2.setStroke(createDefaultStroke());
			g2.setColor(GraphicsUtils.brighten(borderColor.value, 150));
			g2.draw(new Line2D.Float(0, y1, bounds.width, y1));

			g2.setStroke(new BasicStroke(strokeWidth.value));
			g2.draw(new Line2D.Float(0, y0, bounds.width, y0));

			// Lanes are numbered from 1, so with 3 lanes on a plate 200 wide the ticks fall at 50,
			// 100 and 150.
			for (int i = 1; i <= numLanes; ++i) {
				float laneX = bounds.width / (numLanes+1) * i;

				g2.setColor(GraphicsUtils.brighten(borderColor.value, 150));
				g2.draw(new Line2D.Float(laneX, y0, laneX, y0 + 2));

				if (labelLanes.value) {
					//label the lanes with letters
					g2.setColor(textColor.value);
					// Lane 1 is labelled 'A', lane 2 'B' and so on, since 65 is the character code
					// of 'A'.
					String idString = Character.toString((char) (i+65-1));

					Dimension stringBounds = Helpers.dimensionHelper.measure(g2, idString, null);

					// The label is centred on the lane and placed 8 pixels plus one text height
					// below the origin line.
					g2.drawString(idString, laneX - (float)stringBounds.getWidth()/2, y0 + 8 + (float)stringBounds.getHeight());
				}
			}

			//draw the border rectangle
			g2.setColor(borderColor.value);
			g2.draw(new Rectangle2D.Float(0, 0, bounds.width, bounds.height));
		}

		if (dragTop || dragBottom) {
			g2.setColor(Preferences.colorHover.value);
			g2.setStroke(new BasicStroke(1));
			// dragTop marks the solvent-front band and dragBottom the origin band; each band is 10
			// pixels tall and centred on its line.
			if (dragTop)
				g2.draw(new Rectangle2D.Float(0, y1 - 5, bounds.width, 10));
			else
				g2.draw(new Rectangle2D.Float(0, y0-5, bounds.width, 10));
		}

		//render hover lane
		if (hoverLane != -1) {
			Spot previewSpot = new Spot(0, hoverY, hoverLane, this);
			previewSpot.setBorderColor(Preferences.colorPreview.value);
			previewSpot.setFillColor(null);
			previewSpot.enableRfDisplay(true);

			// The preview works on the half-lane grid: slot k sits at width/(2*numLanes+2)*k. Even
			// slots coincide with real lanes and odd slots fall between them.
			float laneX = bounds.width / ((numLanes << 1) + 2) * hoverLane;
			g2.setColor(Preferences.colorPreview.value);
			g2.setStroke(new BasicStroke(1));
			g2.draw(new Rectangle2D.Float(laneX - 5, y0 - 5, 10, 10));
			previewSpot.draw(g2, (numLanes << 1) + 1, bounds.width, y0, y1);
		}

		//render lane selection
		if (selectedLane > 0) {
			g2.setStroke(new BasicStroke(1));
			g2.setColor(Preferences.colorHover.value);
			float laneX = bounds.width / (numLanes + 1) * selectedLane;
			g2.draw(new Rectangle2D.Float(laneX - 5, y0 - 5, 10, 10));
		}

		g2.translate(-bounds.x, -bounds.y);
	}

	public final void addLane(Spot laneSpot) {
		// numLanes only grows here: a spot in lane 5 raises it to at least 5, while a spot in a
		// lower lane leaves it unchanged.
		numLanes = Math.max(laneSpot.getLane(), numLanes);
		lanes.add(laneSpot);
	}

	public final float getOrigin() {
		return origin;
	}

	public final void setOrigin(float origin) {
		this.origin = origin;
	}

	public final float getSolventFront() {
		return solventFront;
	}

	public final void setSolventFront(float solventFront) {
		this.solventFront = solventFront;
	}

	public final int getNumLanes() {
		return numLanes;
	}

	public final void setNumLanes(int numLanes) {
		this.numLanes = numLanes;
	}

	public final float distanceToSolvent(Point mouse)
	{
		// Only the vertical distance counts, so the mouse may be anywhere across the plate's
		// width.
		float y = bounds.height * (1 - solventFront);
		return Math.abs(mouse.y - bounds.y - y) ;
	}

	public final float distanceToOrigin(Point mouse)
	{
		float y = bounds.height * (1 - origin);
		return Math.abs(mouse.y - bounds.y - y) ;
	}

	public final void setDragTop(boolean dragTop) {
		this.dragTop = dragTop;
	}

	public final void setDragBottom(boolean dragBottom) {
		this.dragBottom = dragBottom;
	}

	public final boolean isDragTop() {
		return dragTop;
	}

	public final boolean isDragBottom() {
		return dragBottom;
	}

	public final void moveSolventFront(int dy)
	{
		// Moving the mouse down (positive dy) lowers the front, which stays at least 0.1 above the
		// origin and at most 0.99. Example: at height 200, dy 20 lowers it by 0.1.
		solventFront = Math.min(0.99f, Math.max(solventFront - (float)dy / bounds.height, origin+0.1f));
	}

	public final void moveOrigin(int dy)
	{
		// Mirrors moveSolventFront: the origin stays at least 0.01 and at least 0.1 below the
		// front.
		origin = Math.max(0.01f, Math.min(origin - (float)dy / bounds.height, solventFront-0.1f));
	}

	public final Pair findNearestLane(Point screenPosition)
	{
		float nearestDistance = Float.POSITIVE_INFINITY;
		Spot nearestSpot = null;

		float y0 = bounds.height * (1 - origin);
		float y1 = bounds.height * (1 - solventFront);

		// Each spot is measured at a point 10 pixels right of its lane offset, at its Rf row, and
		// the closest spot wins. With no lanes the result is null instead of a Pair.
		for (Spot spot : lanes) {
			float d = GeomUtils.toPoint2f(screenPosition).distance(
					new Point2f(bounds.x + spot.laneOffset(numLanes, bounds.width) + 10, bounds.y + spot.rfPosition(y0, y1)));

			if (d < nearestDistance) {
				nearestDistance = d;
				nearestSpot = spot;
			}
		}

		return nearestSpot != null ? new Pair(nearestDistance, nearestSpot) :
			null;
	}

	public final ArrayList<Spot> getLanes() {
		return lanes;
	}

	public final void setHoverPosition(Point mousePos)
	{
		if (mousePos == null) {
			hoverLane = -1;
			hoverY = -1;
			return;
		}

		float mouseX = mousePos.x - bounds.x;
		hoverLane = (int) (mouseX / bounds.width * ((numLanes << 1) + 1));

		float rem = mouseX % (bounds.width * ((numLanes << 1) + 1));
		if (rem > (bounds.width * ((numLanes << 1) + 1)) / 2) {
			hoverLane++;
		}
		hoverLane = hoverLane == (numLanes << 1) + 1 ? hoverLane : ++hoverLane;


		float mouseY = mousePos.y - bounds.y;
		float y0 = bounds.height * (1 - origin);
		hoverY = Math.min(1, Math.max((mouseY - y0) /
				(bounds.height*(1-solventFront) - y0 - origin), 0));
	}

	/** Select the lane under this mouse position; null clears the selection. */
	public final void setSelectedPosition(Point mousePos)
	{
		if (mousePos == null) {
			selectedLane = -1;
			return;
		}

		float mouseX = mousePos.x - bounds.x;
		selectedLane = (int) (mouseX / bounds.width * numLanes);

		float rem = mouseX % (bounds.width * numLanes);
		if (rem > (bounds.width * numLanes) / 2) {
			selectedLane++;
		}
		selectedLane = selectedLane == numLanes ? selectedLane : ++selectedLane;
	}

	public final float getHoverY() {
		return hoverY;
	}

	public final int getHoverLane() {
		return hoverLane;
	}

	/** Add a new lane between two existing lanes because of a hover lane position. */
	public final void addLaneAtHover()
	{
		// Slot k on the half-lane grid maps to lane k/2+1. Example: with 2 lanes, slot 3 lies
		// between lanes 1 and 2, so insertLane is 2; the spot in lane 2 moves to 3 and numLanes
		// becomes 3, leaving lane 2 empty.
		int insertLane = hoverLane / 2 + 1;
		for (Spot spot : lanes) {
			int spotLane;
			if ((spotLane = spot.getLane()) >= insertLane)
				spot.setLane(spotLane + 1);
		}
		numLanes++;
	}

	public final int getSelectedLane() {
		return selectedLane;
	}

	public final void removeSelectedLane()
	{
		if (selectedLane == -1)
			return;

		// i is stepped back after a removal so the spot that slides into that index is still
		// checked.
		for (int i = 0; i < lanes.size(); ++i) {
			Spot spot = lanes.get(i);
			int spotLane;
			if ((spotLane = spot.getLane()) == selectedLane) {
				lanes.remove(i);
				--i;
			}
			else if (spotLane > selectedLane) {
				// Spots to the right of the removed lane move one lane left, so the numbering has
				// no gap.
				spot.setLane(spotLane - 1);
			}
		}

		// numLanes drops by one even when no spot was in the selected lane.
		numLanes--;
	}

	public final void setHighlighted(boolean highlighted) {
		this.highlighted = highlighted;
	}

	public final Pair hitTest(Point point)
	{
		// The point is cloned so that converting it to plate coordinates does not alter the
		// caller's Point.
		point = (Point) point.clone();
		point.x -= bounds.x;
		point.y -= bounds.y;

		// These locals hold pixel rows and hide the fraction fields of the same name.
		float origin = bounds.height * (1 - this.origin);
		float front = bounds.height * (1 - solventFront);
		float d = Float.POSITIVE_INFINITY;
		Pair result = null;
		for (Spot spot : lanes) {
			Pair sub;
			// The first element of each Pair is the anchor distance as a Float; the smallest one
			// is kept, and null means no spot offered an anchor.
			if ((sub = spot.findNearestAnchor(point, origin, front)) != null &&
					(Float)sub.getFirst() < d) {
				d = (Float) sub.getFirst();
				result = sub;
			}
		}

		return result;
	}

	public final String serialize()
	{
		// The format is the spot count, then each spot's own tokens, then key and value pairs that
		// each end in a colon, such as ORIGIN:0.1:SOLVENT_FRONT:0.9:NUMLANES:2:LABEL_LANES:true:.
		StringBuilder sb = new StringBuilder(lanes.size() + ":");
		for (Spot spot : lanes)
			sb.append(spot.serialize());

		sb.append("ORIGIN:"+origin+":");
		sb.append("SOLVENT_FRONT:"+solventFront+":");
		sb.append("NUMLANES:"+numLanes+":");
		sb.append("LABEL_LANES:"+labelLanes.value+":");

		return sb.toString();
	}

	public final void deserialize(String str)
	{
		StringTokenizer st = new StringTokenizer(str, ":");
		int numSpots = Integer.parseInt(st.nextToken());

		// Each Spot reads its own tokens from the shared tokenizer, so the key loop starts right
		// after the last spot. Spots are appended to the current lanes list.
		for (int i = 0; i < numSpots; ++i)
			lanes.add(new Spot(st, this));

		// Keys may come in any order; an unknown token is skipped on its own, without consuming a
		// value.
		while(st.hasMoreTokens()) {
			String token = st.nextToken();
			if ("ORIGIN".equals(token))
				origin = Float.parseFloat(st.nextToken());
			else if ("SOLVENT_FRONT".equals(token))
				solventFront = Float.parseFloat(st.nextToken());
			else if ("NUMLANES".equals(token))
				numLanes = Integer.parseInt(st.nextToken());
			else if ("LABEL_LANES".equals(token))
				labelLanes.value = Boolean.parseBoolean(st.nextToken());
		}
	}

	@Override
	public final ArrayList getItems() {
		return null;
	}

	@Override
	public final void addProperties(PropertySheet sheet, Workspace host,
			UnitComboBox unitComboBox)
	{
		sheet.addRow("Label Lanes", new BooleanOption(host, labelLanes, ""));
	}

	@Override
	public final String getName() {
		return "TLC Plate";
	}


	@Override
	public final ItemKind getShapeModel() {
		return ItemKind.TLC;
	}

	public final boolean isHighlighted() {
		return this.highlighted;
	}

	@Override
	public final Item copyItem() {
		return this.copy();
	}

	@Override
	public final DrawableObject copyDrawable() {
		return this.copy();
	}

	/** How large the spots are drawn: 200 draws them at their stored size. */
	private float spotScale = 200f;

	/** The plate as its spots are laid out on it: its width and the spot scale. */
	public final GelView getGelView()
	{
		return new GelView(bounds.width, spotScale);
	}

	/** The width of a plate and the scale its spots are drawn at. */
	public static final class GelView
	{
		public final float width;
		public final float spotScale;

		GelView(float width, float spotScale)
		{
			this.width = width;
			this.spotScale = spotScale;
		}
	}
}
