package unnamed;

import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.vecmath.Point2f;
import javax.vecmath.Point3f;
import javax.vecmath.Vector2d;

/**
 * The nanotube drawing tool, used to draw nanotubes.
 * 
 * @see RingBuilder
 * @see BuildMode
 */
public final class NanotubeTool extends AbstractEditTool {

	// - Fields

	/**
	 * The RingBuilder used to generate the preview structure.
	 */
	private static final RingBuilder tubeBuilder = new RingBuilder(true);

	/**
	 * The RingBuilder used to generate the structure added on click.
	 */
	private static final RingBuilder sheetBuilder = new RingBuilder(false);

	/**
	 * The chirality digit pressed during preview, or -1 if no digit is pressed.
	 */
	private int pendingDigit = -1;

	/**
	 * The last N chirality used.
	 */
	private int chiralityN;

	/**
	 * The last M chirality used.
	 */
	private int chiralityM;

	/**
	 * The last number of segments used.
	 */
	private int segmentCount;

	/**
	 * Whether the last structure drawn was mirrored.
	 */
	private boolean mirrored;

	/**
	 * The built structure's label.
	 */
	private String buildLabel;

	/**
	 * The last built structure.
	 */
	private DrawableMolecule builtStructure;

	/**
	 * The type of structure to build.
	 */
	private int buildMode = BuildMode.chiral;

	// - Constructor

	/**
	 * Instantiates a new NanotubeTool.
	 * 
	 * @param context
	 *            the drawing workspace
	 */
	public NanotubeTool(final Workspace context) {
		super(context);
	}

	// - Presentation

	@Override
	protected final void doUpdate() {

		// Restore the previous cursor
		context.getCursorManager().restore();
	}

	@Override
	protected final void doRefresh() {

		// Reset tool state
		chiralityN = -1;
		// The -1 values are never a valid chirality or segment count, so the next preview always
		// fails the "only rebuild if changed" checks and builds anew.
		chiralityM = -1;
		segmentCount = -1;
		builtStructure = null;
		buildLabel = null;
		// Clearing origin and snapped stops paintContent from drawing a preview until the mouse
		// moves again.
		context.getDocument().getToolState().origin = null;
		context.getDocument().getToolState().setSnapped(null, false);
	}

	// - MOUSE EVENTS

	@Override
	protected final void doMouseReleased(final MouseEvent e) {

		// Update the snapped point
		context.getDocument().getToolState().setSnapped(
				new Point2f(snapToGrid((float) e.getX()), snapToGrid((float) e.getY())), false);
		context.reset();
	}

	@Override
	protected final void doMouseDragged(final MouseEvent e) {
	}

	@Override
	protected final void doMouseMoved(final MouseEvent e) {

		// Set the origin at the mouse position
		context.getDocument().getToolState().origin =
				new Point2f(snapToGrid((float) e.getX()), snapToGrid((float) e.getY()));
		context.reset();
	}

	@Override
	protected final void doMouseClicked(final MouseEvent e) {

		// Handle left-click
		if (builtStructure != null) {

			// Create the structure
			DrawableMolecule structure = null;
			// The placed structure is rebuilt from the stored parameters with sheetBuilder rather
			// than reusing the preview, so the preview object never goes into the document.
			switch (buildMode) {
			case BuildMode.chiral:

				// Build the structure
				structure = (DrawableMolecule) sheetBuilder.buildTube(chiralityN, chiralityM,
						segmentCount);
				if (mirrored) {

					// Mirror the copy's y-coordinates
					for (final DrawableAtom atom : structure.getAtoms()) {
						Point3f p = atom.getLocation();
						p.y = -p.y;
					}
				}

				// Place at mouse
				structure.placeAt(context.getDocument().getToolState().origin.x,
						context.getDocument().getToolState().origin.y);
				break;
			case BuildMode.prismane:

				// The first argument to buildPrismane is the segment count and the second the ring
				// size, the reverse of the nanotube order.
				structure = ParseSession.buildTube(segmentCount,
						chiralityN);
				if (mirrored) {

					// Mirror the copy's y-coordinates
					for (final DrawableAtom atom : structure.getAtoms()) {
						Point3f p = atom.getLocation();
						p.y = -p.y;
					}
				}

				// Place at mouse
				structure.placeAt(
						context.getDocument().getToolState().origin.x
								- (float) (DefaultRenderOptions.instance.bondsLength.value / 2 / Math
										.sin(Math.PI / chiralityN)), context
								.getDocument().getToolState().origin.y);
				break;
			}

			// Add the structure to the document via a ChangeAction
			if (structure != null) {
				final ArrayList<DrawableMolecule> structureList = new ArrayList<DrawableMolecule>(
						1);
				structureList.add(structure);
				final ChangeAction a = new AddMoleculesEdit(context,
						structureList);
				a.setDescription("Built " + buildLabel);
				a.apply();
				// The action is applied before it is pushed, so the stack receives one that has
				// already been carried out.
				context.getUndoStackManager().push(a, true);
				context.resetTool();
			}
		}

		// Finish the update
		finishUpdate();
		context.reset();
	}

	// - KEYS

	@Override
	protected final void doKeyPressed(final KeyEvent e) {

		// Handle number key press
		if (e.getKeyCode() >= '0' && e.getKeyCode() <= '9') {

			// Mark the event as consumed
			consumed = true;

			// Get the digit pressed
			int digit = e.getKeyCode() - '0';
			// The 0 key stands for 10, so the digit keys cover chirality values 1 to 10.
			if (digit == 0) {
				digit = 10;
			}

			// Handle digit press
			if (pendingDigit != digit) {
				pendingDigit = digit;
				context.reset();
			}
		}

		// Let modifiers update the graphics
		if (e.getKeyCode() == KeyEvent.VK_SHIFT) {
			context.reset();
		}
	}

	@Override
	public final void finishUpdate() {

		// Reset tool state
		chiralityN = -1;
		chiralityM = -1;
		segmentCount = -1;
		builtStructure = null;
		buildLabel = null;
		context.getDocument().getToolState().origin = null;
		context.getDocument().getToolState().setSnapped(null, false);
	}

	@Override
	protected final void doKeyReleased(final KeyEvent e) {

		// Unhandle number key
		if (pendingDigit != -1 && e.getKeyCode() >= '0'
				&& e.getKeyCode() <= '9') {
			pendingDigit = -1;
			context.reset();
		}

		// Let modifiers update the graphics
		if (e.getKeyCode() == KeyEvent.VK_SHIFT) {
			context.reset();
		}
	}

	// - Rendering and creation

	// Graphics
	@Override
	protected final void paintContent(final Graphics2D g) {

		// Render a preview nanotube
		if (context.getDocument().getToolState().origin != null
				&& context.getDocument().getToolState().snapped != null) {

			// Get parameters for the tube
			final float width = Math.abs(context.getDocument().getToolState().snapped.x
					- context.getDocument().getToolState().origin.x);
			final float height = Math.abs(context.getDocument().getToolState().snapped.y
					- context.getDocument().getToolState().origin.y);

			// Build the structure, depending on the mode
			switch (buildMode) {
			case BuildMode.chiral:

				// Update mirror state
				final boolean mirror = context.getDocument().getToolState().snapped.y < context
						.getDocument().getToolState().origin.y;

				// Handle a pending chirality digit press
				boolean useDefaultChirality = true;
				if (pendingDigit != -1) {

					// Only handle valid chirality
					int defaultCn;
					// Digits 1 and 2 start the search at 2; all others start at 3.
					if (pendingDigit < 3 && pendingDigit != 0) {
						defaultCn = 2;
					} else {
						defaultCn = 3;
					}
					// Grows N until the next N's path length reaches the drag width, so N is the
					// largest value whose successor is still narrower than the drag.
					while (RingBuilder.chiralRadius(defaultCn + 1, pendingDigit,
							DefaultRenderOptions.instance.bondsLength.value) < width) {
						defaultCn++;
					}

					// Create a diameter that fits
					if (defaultCn != pendingDigit) {

						// Create the diameter
						useDefaultChirality = false;
						final int chiralityM = pendingDigit;
						Vector2d[] vectors = RingBuilder
								.latticeVectors(DefaultRenderOptions.instance.bondsLength.value);
						final double repeatLength = RingBuilder
								.chiralTranslation(defaultCn, chiralityM,
										vectors, null).length();
						// At least one repeat unit is built even when the drag is shorter than one
						// translation vector.
						final int segments = Math.max(1,
								(int) Math.floor(height / repeatLength));
						buildStructure(defaultCn, chiralityM, segments, mirror,
								"Chiral", 0);
					}
				}

				// Handle default structures
				if (useDefaultChirality) {
					// Armchair is used while the tool is locked or a digit is held; otherwise a
					// zigzag tube is previewed.
					if (isLocked() || pendingDigit != -1) {

						// Round to nearest segment count
						final int segments = Math.max(3, (int) Math
								.ceil(height
										/ (DefaultRenderOptions.instance.bondsLength.value / 2 * Math
												.sqrt(3))));

						// Round to nearest grid interval
						int defaultCn;
						if (pendingDigit == -1) {
							defaultCn = Math.max(
									2,
									(int) Math.round(Math.sqrt(Math.pow(width
											/ DefaultRenderOptions.instance.bondsLength.value
											/ 0.279, 2) / 3)));
						} else {
							defaultCn = pendingDigit;
						}

						// Create a armchair tube that fits
						buildStructure(defaultCn, defaultCn, segments, mirror,
								"Armchair", 2);
					} else {

						// Round up to nearest segment count
						final int segments = Math.max(2, (int) Math
								.ceil(height
										/ (DefaultRenderOptions.instance.bondsLength.value * 1.5)));

						// Round to nearest grid interval
						final int defaultCn = Math.max(2,
								(int) Math.round(width
										/ DefaultRenderOptions.instance.bondsLength.value / 0.279));

						// Create a zig-zag tube that fits
						buildStructure(defaultCn, 0, segments, mirror,
								"Zigzag", 1);
					}
				}
				break;
			case BuildMode.prismane:

				// Decide whether to mirror
				final boolean mirrorPrismane = height > DefaultRenderOptions.instance.bondsLength.value / 2
						&& context.getDocument().getToolState().snapped.y > context
								.getDocument().getToolState().origin.y;
				// Inverts the ring radius r = b/(2 sin(pi/N)) with r = width; width equal to one
				// bond gives pi/asin(0.5) = 6, and never fewer than 3. A width below b/2 makes
				// asin return NaN, which casts to 0 and is raised to 3.
				final int chiralityN = Math.max(3, (int) Math.round(Math.PI
						/ Math.asin(DefaultRenderOptions.instance.bondsLength.value
								/ (width * 2))));
				final int segmentCount = Math.max(2, (int) Math.ceil(height
						/ DefaultRenderOptions.instance.bondsLength.value));

				// Only rebuild if the size changes
				if (this.chiralityN != chiralityN
						|| this.segmentCount != segmentCount
						|| this.mirrored != mirrorPrismane) {
					this.chiralityN = chiralityN;
					this.segmentCount = segmentCount;
					this.mirrored = mirrorPrismane;

					// Build prismane
					builtStructure = ParseSession.buildTube(segmentCount,
							chiralityN);

					// Mirror prismane
					if (mirrorPrismane) {

						// Mirror the copy's y-coordinates
						for (final DrawableAtom atom : builtStructure.getAtoms()) {
							Point3f p = atom.getLocation();
							p.y = -p.y;
						}
					}

					// Set label
					buildLabel = "[" + Integer.toString(segmentCount) + ","
							+ Integer.toString(chiralityN) + "]prismane";

					// Toggle visibilities of structure
					for (final DrawableAtom atom : builtStructure.getAtoms()) {
						atom.setVisible(true);
					}
					for (final DrawableBond bond : builtStructure.getBonds()) {
						bond.setVisible(true);
					}
					// Shifts left by the ring radius so that the ring's left edge sits at the
					// cursor.
					builtStructure.placeAt(
							context.getDocument().getToolState().origin.x
									- (float) (DefaultRenderOptions.instance.bondsLength.value / 2 / Math
											.sin(Math.PI / chiralityN)),
									context.getDocument().getToolState().origin.y);

				}
				break;
			}

			// Render the structure
			if (builtStructure != null) {
				builtStructure.paint(g);
			}
		}
	}

	/**
	 * Builds a preview structure. The structure is only rebuilt if the
	 * parameters change.
	 * 
	 * @param cn
	 *            the cn chirality
	 * @param cm
	 *            the cm chirality
	 * @param rows
	 *            the number of rows in the structure
	 * @param mirror
	 *            whether the structure is mirrored
	 * @param type
	 *            the type of the tube, like "Chiral", "Zigzag" or "Armchair".
	 *            It is only used in the label of the structure.
	 * @param pathOffset
	 *            the offset subtracted from the row count shown in the label
	 */
	private void buildStructure(final int cn, final int cm, final int rows,
			final boolean mirror, final String type, final int pathOffset) {

		// Only rebuild if the size changes
		if (chiralityN != cn || chiralityM != cm || segmentCount != rows
				|| mirrored != mirror) {
			chiralityN = cn;
			chiralityM = cm;
			segmentCount = rows;
			mirrored = mirror;

			// Build tube
			builtStructure = (DrawableMolecule) tubeBuilder.buildTube(cn, cm, rows);

			// Set label
			final StringBuilder label = new StringBuilder();
			label.append('(');
			label.append(chiralityN);
			label.append(',');
			label.append(chiralityM);
			label.append(") ");
			label.append(type);
			label.append(" h=");
			label.append(rows - pathOffset);
			buildLabel = label.toString();

			// Mirror structure
			for (final DrawableAtom atom : builtStructure.getAtoms()) {
				if (mirror) {

					// Mirror the copy's y-coordinates
					Point3f p = atom.getLocation();
					p.y = -p.y;
				}
				atom.setVisible(true);
			}
			for (final DrawableBond bond : builtStructure.getBonds()) {
				bond.setVisible(true);
			}
			builtStructure.placeAt(context.getDocument().getToolState().origin.x,
					context.getDocument().getToolState().origin.y);
		}
	}

	// - Properties

	/**
	 * Sets the type of structure to build.
	 * 
	 * @param mode
	 *            the type of structure to build
	 */
	public final void setBuildMode(final int mode) {
		this.buildMode = mode;
	}

	/**
	 * Returns the build label: a description of the built item.
	 * 
	 * @return the build label
	 */
	public final String getBuildLabel() {
		return buildLabel;
	}
}
