/*
 * Edit tool in which the user draws a freehand line across molecules, then clicks to cut each bond
 * the line crosses. Mouse moves and drags grow the path held in freehand, a release adds a fixed
 * point, and a click turns the path into segments, splits each touched molecule into fragment
 * groups and records the whole change as one undoable compound edit. The mode picks the result:
 * mass fragmentation marks radicals and labels each fragment with its mass, while synthesis and
 * retrosynthesis join the cut molecules and fragments with a reaction arrow.
 */
package unnamed;

import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

import gui.twod.OleDocument;
import javax.vecmath.Point2f;

public final class FragmentationTool extends AbstractEditTool {
	/**
	 * Shared by all instances; used to reduce each fragment to the input of the two mass
	 * calculators.
	 */
	private static final SmilesParser smilesParser = new SmilesParser();
	private static final MolecularMass molecularMass = new MolecularMass();
	private static final MonoisotopicMass monoisotopicMass = new MonoisotopicMass();
	/**
	 * Path being drawn; null means there is no path, and the next mouse move starts a new one.
	 */
	private FreehandPath freehand;
	private FragmentationMode mode = FragmentationMode.MASS_FRAGMENTATION;
	/**
	 * Point added by the first drag of a path and moved by later drags instead of adding new
	 * points; null until that first drag.
	 */
	private MarkedPoint2f anchor;
	
	public FragmentationTool(Workspace workspace) {
		super(workspace);
	}
	
	@Override
	protected final void doUpdate() {
		context.getSelection().clear();
	}
	
	@Override
	public final void doRefresh() {
		context.getDocument().clearSelection();
	}
	
	@Override
	protected final void doMouseClicked(MouseEvent event) {
		// A path needs at least two points to make one segment.
		if (freehand != null && freehand.getPoints().size() > 1) {
			ArrayList<Line2D.Float> pathLines = new ArrayList<>();
			for (int i = 1; i < freehand.getPoints().size(); i++) {
				Point2f p1 = freehand.getPoints().get(i - 1);
				Point2f p2 = freehand.getPoints().get(i);
				pathLines.add(new Line2D.Float(p1.x, p1.y, p2.x, p2.y));
			}
			ArrayList<DrawableBond> bonds = new ArrayList<>();
			// A bond counts as cut once any segment crosses it; the break stops it from being
			// added twice.
			for (DrawableBond $bond : context.getDocument().getBonds()) {
				Line2D.Float bondLine = $bond.getLine();
				for (Line2D.Float line : pathLines) {
					if (bondLine.intersectsLine(line)) {
						bonds.add($bond);
						break;
					}
				}
			}
			// Counts from an earlier cut are removed first so they don't add up across clicks.
			for (Atom $atom : context.getDocument().getAtoms())
				$atom.getProperties().remove("fragmentation_radical_count");
			// Each cut bond adds its order to a radical count stored as a string property on its
			// end atoms; for example, one cut double bond adds 2 to each end, and an atom on two
			// cut single bonds ends at 2.
			for (Bond bond : bonds) {
				int order = (int)bond.getOrder().getValue();
				bond.getAtom1().getProperties().put("fragmentation_radical_count", Integer.toString((bond.getAtom1().getProperties().containsKey("fragmentation_radical_count") ? Integer.parseInt((String)bond.getAtom1().getProperties().get("fragmentation_radical_count")) : 0) + order));
				bond.getAtom2().getProperties().put("fragmentation_radical_count", Integer.toString((bond.getAtom2().getProperties().containsKey("fragmentation_radical_count") ? Integer.parseInt((String)bond.getAtom2().getProperties().get("fragmentation_radical_count")) : 0) + order + (bond.getOrder().getValue() % 1 == 0.5f ? 1 : 0)));
			}
			if (!bonds.isEmpty()) {
				CompoundAction compoundEdit =
						new CompoundAction(context);
				// The switch relies on the enum order mass fragmentation, synthesis,
				// retrosynthesis, as the case labels note.
				switch (mode.ordinal()) {
					case 0: // mass fragmentation
						if (context.getRenderer().hasSelection())
							context.getRenderer().refreshSelection(true);
						compoundEdit.setDescription("Used mass fragmentation tool");
						break;
					case 1: // synthesis
						compoundEdit.setDescription("Used synthesis tool");
						break;
					case 2: // retrosynthesis
						compoundEdit.setDescription("Used retrosynthesis tool");
						break;
				}
				ArrayList<DrawableMolecule> processed = new ArrayList<DrawableMolecule>();
				// Each molecule touched by a cut is listed once; all its bonds are first marked -1
				// and then the cut ones 1, so the bonds to drop can be found on the copy below.
				for (DrawableBond bond : bonds) {
					if (!processed.contains(bond.getStart().getGroup())) {
						for (DrawableBond $bond : bond.getStart().getGroup().getBonds())
							$bond.setIndex(-1);
						processed.add(bond.getStart().getGroup());
					}
					bond.setIndex(1);
				}
				ArrayList<DrawableMolecule> addedGroups =
						new ArrayList<>();
				ArrayList<DrawableLabel> addedMarkers = new ArrayList<>();
				for (DrawableMolecule group : processed) {
					DrawableMolecule fragment = group.copy();
					// Walks backwards so removing a bond doesn't shift the bonds not yet checked;
					// each removed bond is also taken off both of its end atoms.
					for (int i = fragment.getBonds().size() - 1; i >= 0; i--) {
						if (fragment.getBonds().get(i).getIndex() == 1) {
							DrawableBond $bond = fragment.getBonds().remove(i);
							$bond.getStart().getBonds().remove($bond);
							$bond.getEnd().getBonds().remove($bond);
						}
					}
					// The parent centre is taken from the uncut molecule and later gives the
					// direction for the mass marker.
					Point2f parentCenter = group.getCenter(true);
					RegionBuilder regionBuilder = new RegionBuilder(fragment.getAtoms(), true);
					for (DrawableMolecule region : (ArrayList<DrawableMolecule>) regionBuilder.getRegions()) {
						DrawableMolecule newGroup = region;
						addedGroups.add(newGroup);
						if (mode == FragmentationMode.MASS_FRAGMENTATION) {
							for (DrawableAtom $atom : newGroup.getAtoms()) {
								if ($atom.getProperties().containsKey("fragmentation_radical_count")) {
									// One side chain is added per radical, and the newest extra of
									// the atom is taken as that radical's label.
									int size = Integer.parseInt((String)$atom.getProperties().get("fragmentation_radical_count"));
									ArrayList<LabelAttribute> labels = new ArrayList<LabelAttribute>(size);
									for (int i = 0; i < size; i++) {
										$atom.addSideChain(0);
										labels.add((LabelAttribute)$atom.getExtras().get($atom.getExtras().size() - 1));
									}
									new AngleUtils();
									// preferredAngle gives a direction and a free span; a span of
									// 0 is treated as the full circle.
									double[] neighbourAngles = AngleUtils.preferredAngle(AngleUtils.neighbourAngles($atom));
									if (neighbourAngles[1] == 0)
										neighbourAngles[1] = 2*Math.PI;
									// Labels step through the span from its start: with bonds each
									// step is span/(size+1), so for size 2 they sit at the
									// direction minus and plus span/6; with no bonds the step is
									// span/size.
									double lastAngle = neighbourAngles[0] - neighbourAngles[1]/2;
									for (int i = 0; i < size; i++) {
										double angle = lastAngle + neighbourAngles[1]/($atom.getBonds().size() == 0 ? size : (size + 1));
										lastAngle = angle;
										// Labels sit 8 units out when the atom's label is shown
										// and 3 otherwise; y is subtracted because screen y grows
										// downward.
										int dist = $atom.isLabelVisible() ? 8 : 3;
										labels.get(i).setPosition($atom.getLocation().x + (float)Math.cos(angle) * dist, $atom.getLocation().y - (float)Math.sin(angle) * dist);
									}
								}
							}
							Rectangle2D parentBounds = newGroup.getBounds();
							Point2f center = newGroup.getCenter(true);
							// The angle from the parent centre to the fragment centre decides
							// which side of the fragment the mass marker goes on.
							double angle = GeomUtils.bearing(parentCenter, center, 0, false);
							DrawableLabel markerLabel = new DrawableLabel(new Point2f(center));
							StringBuilder markerText = new StringBuilder();
							// Preference value 0 shows molecular weight; any other value shows
							// monoisotopic mass.
							if (Preferences.massFragmentationMode.value == 0) {
								markerText.append("MW: ");
								markerText.append(Helpers.numberFormatter.formatter.format(molecularMass.evaluate(smilesParser.simplify(newGroup, false))));
							} else {
								markerText.append("Monoisotopic Mass: ");
								markerText.append(Helpers.numberFormatter.formatter.format(monoisotopicMass.evaluate(smilesParser.simplify(newGroup, false))));
							}
							markerLabel.setText(markerText.toString(), false);
							Rectangle2D markerBounds = markerLabel.getBounds();
							// Quadrants are centred on 0, π/2, π and 3π/2: an angle of π/2 moves
							// the marker up by half the fragment height plus its own height, and
							// an angle near π moves it left by half of both widths.
							if (angle < Math.PI/4 || angle > (3*Math.PI)/2 + Math.PI/4)
								markerLabel.translate((float)parentBounds.getWidth()/2 + (float)markerBounds.getWidth()/2, 0, false);
							else if (angle < (Math.PI/2 + Math.PI/4))
								markerLabel.translate(0, -(float)parentBounds.getHeight()/2 - (float)markerBounds.getHeight(), false);
							else if (angle < (((3*Math.PI)/2) - Math.PI/4))
								markerLabel.translate(-(float)parentBounds.getWidth()/2 - (float)markerBounds.getWidth()/2, 0, false);
							else if (angle < (((3*Math.PI)/2) + Math.PI/4))
								markerLabel.translate(0, (float)parentBounds.getHeight()/2, false);
							addedMarkers.add(markerLabel);
						}
					}
				}
				// Actions run in this order: add the fragments, add the markers when there are
				// any, then the step for the mode.
				compoundEdit.getActions().add(new AddMoleculesEdit(context, addedGroups));
				if (!addedMarkers.isEmpty())
					compoundEdit.getActions().add(new BreakerEdit(context, addedMarkers));
				ReactionArrow arrow = null;
				switch (mode.ordinal()) {
					case 0: // mass fragmentation
						compoundEdit.getActions().add(new MarkFragmentsAction(context, processed));
						break;
					case 1: // synthesis
					case 2: { // retrosynthesis
						arrow = new ReactionArrow(new Point2f(), new Point2f());
						Arrow head = new Arrow();
						arrow.setStartArrow(head);
						ArrayList<DrawableAtom> reactants = arrow.getReactants();
						ArrayList<DrawableAtom> products = arrow.getProducts();
						// Retrosynthesis uses a chevron head and a rearrangement arrow, and swaps
						// the lists so the cut molecules become products and the fragments become
						// reactants.
						if (mode == FragmentationMode.RETROSYNTHESIS) {
							head.setChevroned(true);
							head.setAngle((float)Math.PI/2);
							head.setSize((float)Math.sqrt(2)*DefaultRenderOptions.instance.reactionsDoubleLineSpacing.value);
							arrow.setRearrangement(true);
							ArrayList<DrawableAtom> temp = reactants;
							reactants = products;
							products = temp;
						}
						Point2f center = new Point2f();
						for (DrawableMolecule group : processed) {
							// Only the first atom of each group is added to stand for that group.
							reactants.add(group.getAtoms().get(0));
							center.add(group.getCenter(true));
						}
						// Both arrow ends start at the mean centre of the cut molecules;
						// processed is not empty here because at least one bond was cut.
						center.scale(1/(float)processed.size());
						arrow.getStart().set(center);
						arrow.getEnd().set(center);
						for (DrawableMolecule addedGroup : addedGroups)
							products.add(addedGroup.getAtoms().get(0));
						compoundEdit.getActions().add(new AddComponentAction(context, arrow));
						break;
					}
				}
				// Layout runs after apply, once the fragments and the arrow are in place; its
				// cleanup edit is then appended to the compound edit before the edit is pushed.
				compoundEdit.apply();
				if (arrow != null) {
					ReactionLayout layout =
							new ReactionLayout(arrow);
					ReactionCleaner cleaner = layout;
					layout.setViewport((OleDocument)context.getViewerContext().getDocumentView().getPagePanel().getDocument());
					cleaner.cleanReactions();
					compoundEdit.getActions().add(cleaner.getCleanup());
				}
				context.resetTool();
				context.getUndoStackManager().push(compoundEdit, true);
			}
			// The path is dropped after every click with at least two points, whether or not a
			// bond was cut.
			clearPath();
			context.reset();
		}
	}
	
	@Override
	protected final void doMouseDragged(MouseEvent event) {
		if (freehand != null) {
			if (anchor == null) {
				// The first drag of a path adds the anchor as a new point; later drags only move
				// it.
				anchor = new MarkedPoint2f(snapToGrid(event.getX()), snapToGrid(event.getY()));
				freehand.addPoint(anchor, false);
			} else {
				Point2f cursor = new Point2f(snapToGrid(event.getX()), snapToGrid(event.getY()));
				Point2f snap = null;
				// Snaps to a path point other than the last one when it lies within the hover
				// distance; if several qualify, the last in path order wins.
				for (Point2f point : freehand.getPoints()) {
					double distance = point.distance(cursor);
					if (point != freehand.getPoints().get(freehand.getPoints().size() - 1) && distance < Preferences.drawingHoverDistance.value && distance < Double.POSITIVE_INFINITY) {
						snap = point;
					}
				}
				anchor.set(snap != null ? snap : cursor);
			}
		}
		context.reset();
	}
	
	@Override
	protected final void doMouseMoved(MouseEvent event) {
		// A move with no path starts one at the cursor and clears the selection; later moves act
		// like drags, so the anchor follows the pointer.
		if (freehand == null) {
			freehand = new FreehandPath();
			freehand.addPoint(new MarkedPoint2f(snapToGrid(event.getX()), snapToGrid(event.getY())), true);
			anchor = null;
			context.getDocument().clearSelection();
			context.reset();
		} else
			doMouseDragged(event);
	}
	
	@Override
	protected final void doMouseReleased(MouseEvent mouse) {
		if (freehand != null) {
			// A release fixes a new point at the pointer; with no path it falls back to the drag
			// handler, which then only resets the context.
			freehand.addPoint(new MarkedPoint2f(snapToGrid(mouse.getX()), snapToGrid(mouse.getY())), true);
			context.reset();
		} else {
			doMouseDragged(mouse);
		}
	}
	
	@Override
	public final void clearPath() {
		freehand = null;
		context.getDocument().clearSelection();
	}
	
	@Override
	protected final void paintContent(Graphics2D graphics) {
		// Draws the path as one polyline through the points in order; nothing is drawn when there
		// are no points.
		if (freehand != null && freehand.getPoints() != null && freehand.getPoints().size() > 0) {
			GeneralPath path = new GeneralPath();
			path.moveTo(freehand.getPoints().get(0).x, freehand.getPoints().get(0).y);
			for (int i = 1; i < freehand.getPoints().size(); i++) {
				Point2f p = freehand.getPoints().get(i);
				path.lineTo(p.x, p.y);
			}
			graphics.draw(path);
		}
	}
	
	public final void setMode(FragmentationMode mode) {
		this.mode = mode;
	}
	
	@Override
	protected final void doKeyReleased(KeyEvent keyEvent) {
		
	}
	
	@Override
	protected final void doKeyPressed(KeyEvent keyEvent) {
		
	}
}
