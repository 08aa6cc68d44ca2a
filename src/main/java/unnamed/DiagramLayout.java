/*
 * Computes the drawn geometry of a structure diagram held in a StructureSet and writes it back
 * into the diagram's atoms, bonds, labels and arrows: atom pivot angles, which crossing bonds draw
 * above which, hover points of double and resonance bonds, carbons with two nearly collinear
 * same-order bonds, highlight and style origins, attribute label positions, and electron-pushing
 * arrow curvature. layoutDiagram runs these passes in a fixed order, calling updateAtomPositions
 * before layoutLabels because label placement reads the highlight bounds and outlines that the
 * highlight layout has just produced. normalize and refresh only call layoutDiagram. Arrows are
 * grouped with the nested Pair class by the molecules they touch, and each group's arcs are chosen
 * together so they avoid that group's atoms, bonds and each other. The class keeps no state but
 * the StructureSet reference.
 */
package unnamed;

import java.awt.Shape;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Iterator;

import javax.vecmath.Point2f;
import javax.vecmath.Point3f;

public final class DiagramLayout {
	
	/**
	 * The diagram every pass reads and mutates; held by reference, so layout results land directly
	 * in its objects.
	 */
	private StructureSet diagram;
	
	DiagramLayout(StructureSet diagram) {
		this.diagram = diagram;
	}
	
	/** Lays out the diagram after a change (the same as layoutDiagram). */
	public final void normalize() {
		layoutDiagram();
	}

	public final void layoutDiagram() {
		
		// An empty diagram returns here before any pass runs, including the arrow pass that
		// iterates annotations without a null check.
		if (diagram.isEmpty())
			return;
		
		// Compute the angle of each atom.
		if (diagram.getAtoms() != null) {
			for (DrawableAtom atom3 : diagram.getAtoms()) {
				new AngleUtils();
				// Element 0 of the preferred-angle array is the direction of the largest free gap
				// and element 1 its width; only element 0 is normalized before it becomes the
				// pivot.
				double[] angles = AngleUtils.neighbourAngles(atom3);
				double[] preferredAngle = AngleUtils.preferredAngle(angles);
				preferredAngle[0] = GeomUtils.normalizeAngle(preferredAngle[0], false, false);
				atom3.setPivot(preferredAngle[0], preferredAngle[1]);
			}
		}
		
		// compute z buffers
		if (diagram.getBonds() != null) {
			// Above-lists are cleared first because the pair loop below only adds, so a second
			// layout would otherwise duplicate entries.
			for (DrawableBond bond : diagram.getBonds())
				bond.getBondsAbove().clear();
			for (int i = 0; i < diagram.getBonds().size(); i++) {
				DrawableBond bond0 = diagram.getBonds().get(i);
				if (bond0.isHidden()) continue;
				Line2D line0 = bond0.getOffsetLine(1.0f);
				// Each unordered pair is tested once (j starts at i + 1), and bonds sharing an
				// atom are skipped because their lines always meet at that atom.
				for (int j = i + 1; j < diagram.getBonds().size(); j++) {
					DrawableBond bond1 = diagram.getBonds().get(j);
					if (bond1.isHidden()) continue;
					if (bond1.isConnectedTo(bond0.getStart()) || bond1.isConnectedTo(bond0.getEnd()))
						continue;
					if (line0.intersectsLine(bond1.getOffsetLine(1.0f))) {
						// The bond's depth is the mean z of its two atoms; the bond with the
						// higher mean is added to the lower one's above-list, and equal means put
						// bond1 above bond0.
						float z0 = (bond0.getStart().getLocation().z + bond0.getEnd().getLocation().z) / 2.0f;
						float z1 = (bond1.getStart().getLocation().z + bond1.getEnd().getLocation().z) / 2.0f;
						// When both means are 0, integer z_order properties decide instead; the
						// value must be a String holding an integer, or the cast or parseInt
						// throws. Without both properties the later bond in the list (bond1) is
						// placed above.
						if (z0 == 0 && z1 == 0) {
							if (bond0.getProperties().containsKey("z_order") &&
									bond1.getProperties().containsKey("z_order")) {
								int z0i = Integer.parseInt((String) bond0.getProperties().get("z_order"));
								int z1i = Integer.parseInt((String) bond1.getProperties().get("z_order"));
								if (z0i <= z1i) bond0.getBondsAbove().add(bond1);
								else bond1.getBondsAbove().add(bond0);
							} else {
								bond0.getBondsAbove().add(bond1);
							}
						} else {
							if (z0 <= z1) bond0.getBondsAbove().add(bond1);
							else bond1.getBondsAbove().add(bond0);
						}
					}
				}
			}
		}
		
		// Update the geometry of aromatic bonds
		if (diagram.getBonds() != null) {
			for (DrawableBond bond : diagram.getBonds()) {
				// Ring-free doubles and every ambiguous, resonance or bold-and-thin double bond
				// get a hover point on the side where more neighbouring atoms lie.
				if (((bond.getRingList().isEmpty() &&
						bond.getOrder() == BondOrder.DOUBLE) ||
						bond.getOrder() == BondOrder.AMBIGUOUS_DOUBLE ||
						bond.getOrder() == BondOrder.DOUBLE_RESONANCE ||
						bond.getOrder() == BondOrder.RESONANCE ||
						(bond.getOrder() == BondOrder.BOLD_AND_THIN_DOUBLE)))
				{
					bond.getGeometry().update();

					// Calculate this coordinate so that we can tell
					// which side of the newly created geometric line the atoms lie on.
					float dy = (float) Math.sin(bond.getGeometry().angle) * 10.0f;
					float dx = (float) Math.cos(bond.getGeometry().angle) * 10.0f;
					
					Point2f point0 = new Point2f(
							bond.getGeometry().midX + dx,
							bond.getGeometry().midY - dy);
					Point2f point1 = new Point2f(
							bond.getGeometry().midX - dx,
							bond.getGeometry().midY + dy);
					
					int coordinatesGreater = 0;
					int coordinatesLess = 0;
					// Every other bond at either end atom votes for the probe its far atom is
					// closer to; a distance tie counts toward point1.
					for (Atom atom3 : bond.getAtoms()) {
						for (Bond bd : atom3.getBonds()) {
							if (bd != bond) {
								Atom otherAtom = bd.getOtherAtom(atom3);
								Point2f coordinates = otherAtom.getPosition2f();
								if (point0.distance(coordinates) < point1.distance(coordinates))
									coordinatesGreater++;
								else
									coordinatesLess++;
							}
						}
					}

					// With equal votes, for example one neighbour on each side, the hover point
					// from an earlier layout is left unchanged.
					if (coordinatesGreater != coordinatesLess)
					{
						if (coordinatesGreater > coordinatesLess)
							bond.setHoverPoint(point0);
						else
							bond.setHoverPoint(point1);
					}
				}
			}
		}
		
		// update atom flag
		if (diagram.getAtoms() != null) {
			for (DrawableAtom atom3 : diagram.getAtoms()) {
				// The flag is reset for every atom first, so only carbons that still pass all
				// tests below end up flagged.
				atom3.setFlagged(false);
				// Only carbons with more than one bond and a valence state other than -1 are
				// tested; the two-bond check on the angle array then narrows this to atoms with
				// exactly two neighbour angles.
				if (atom3.getBonds().size() >1 && atom3.getValenceState() != -1 &&
						atom3.getSymbol().equals(Element2.CARBON.getSymbol())) {
					new AngleUtils();
					double[] angles;
					if ((angles = AngleUtils.neighbourAngles(atom3)) != null && angles.length == 2) {
						// The expression is |pi - (a1 - a0)|, the deviation of the two bonds from
						// a straight line; with a0 = 0.1 and a1 = 3.2 it is about 0.04, compared
						// against carbonsHiddenAngle.
						if (Math.abs(Math.PI - angles[1] + angles[0]) <= DefaultRenderOptions.instance.carbonsHiddenAngle.value) {
							// Also need to check that the bonds are of the same order.
							Iterator<Bond> it = atom3.getBonds().iterator();
							// Two next calls are sound because the bond-count test above
							// guarantees at least two bonds.
							Bond bond1 = it.next();
							Bond bond2 = it.next();
							if (bond1.getOrder() == bond2.getOrder())
								atom3.setFlagged(true);
						}
					}
				}	
			}
		}
		
		// Update the atom positions.
		if (true) {
			// Must precede layoutLabels: it lays out each highlight at the atom's current
			// position, and label placement reads that highlight's bounds, outlines and tokens.
			updateAtomPositions();
		}
		
		// layout labels
		if (true) {
			layoutLabels();
		}
		
		// Update all labels
		if (diagram.getAnnotations() != null) {
			// Each annotation label refreshes its layout with the full annotation list, after atom
			// labels have been placed.
			for (Item obj : diagram.getAnnotations()) {
				if (obj instanceof DrawableLabel)
					((DrawableLabel) obj).updateLayout(diagram.getAnnotations());
			}
		}
		
		// Build a list of all of the ElectronPusherArrow objects.
		// For each object, the first list is all of the ElectronPusherArrow objects
		// that connect those molecules (also contained in the second list).
		ArrayList<Pair> arrowsBetweenMolecules = new ArrayList<Pair>();
		// Groups arrows so that all arrows touching a common molecule end up in one Pair; the
		// first list holds arrows, the second the molecules they touch.
		for (Item arrow4 : diagram.getAnnotations()) {
			if (!(arrow4 instanceof ElectronPusherArrow)) continue;
			ElectronPusherArrow current = (ElectronPusherArrow)arrow4;
			DrawableObject source = current.getSource();
			DrawableObject target = current.getTarget();
			DrawableMolecule sourceMol, targetMol;
			// A source or target that is not a DrawableAtom is cast to DrawableBond and its start atom's
			// molecule is used; any other type throws ClassCastException.
			if (source instanceof DrawableAtom) sourceMol = ((DrawableAtom)source).getGroup();
			else sourceMol = ((DrawableBond)source).getStart().getGroup();
			if (target instanceof DrawableAtom) targetMol = ((DrawableAtom)target).getGroup();
			else targetMol = ((DrawableBond)target).getStart().getGroup();
			
			boolean found = false;
			// An arrow joins the first group already holding its source or target molecule.
			// Because one of the two is already present, at most one new molecule is added, which
			// the else-if reflects.
			for (Pair p : arrowsBetweenMolecules) {
				if (p.getSecond().contains(sourceMol) || p.getSecond().contains(targetMol)) {
					found = true;
					p.getFirst().add(current);
					if (!p.getSecond().contains(sourceMol))
						p.getSecond().add(sourceMol);
					else if (!p.getSecond().contains(targetMol))
						p.getSecond().add(targetMol);
					break;
				}
			}
			if (!found) {
				ArrayList<DrawableObject> list = new ArrayList<DrawableObject>(1);
				list.add(current);
				ArrayList<DrawableMolecule> molecules = new ArrayList<DrawableMolecule>(2);
				molecules.add(sourceMol);
				// A new group lists its molecule once when the arrow starts and ends in the same
				// molecule.
				if (sourceMol != targetMol) molecules.add(targetMol);
				arrowsBetweenMolecules.add(new Pair(list, molecules));
			}
		}
		// Merges groups that came to share a molecule through later arrows: walking from the end,
		// group i is folded into the nearest earlier group holding any of its molecules and then
		// removed, so the grown group can merge further when i reaches it.
		for (int i = arrowsBetweenMolecules.size() - 1; i >= 0; i--) {
			Pair p1 = arrowsBetweenMolecules.get(i);
			loop:
			for (int j = i - 1; j >= 0; j--) {
				Pair p2 = arrowsBetweenMolecules.get(j);
				for (int k = 0; k < p1.getSecond().size(); k++) {
					if (p2.getSecond().contains(p1.getSecond().get(k))) {
						arrowsBetweenMolecules.get(j).getFirst().addAll(p1.getFirst());
						// Molecules before index k are known to be absent from p2, since k is the
						// first one found there, so they are added without a contains check; later
						// ones are checked.
						for (int l = 0; l < k; l++) {
							p2.getSecond().add(p1.getSecond().get(l));
						}
						for (int l = k + 1; l < p1.getSecond().size(); l++) {
							if (!p2.getSecond().contains(p1.getSecond().get(l)))
								p2.getSecond().add(p1.getSecond().get(l));
						}
						arrowsBetweenMolecules.remove(i);
						break loop;
					}
				}
			}
		}
		
		if (true) {
			final int arcRingSize = 3;
			// Obstacle points for the current group only: its molecules' atom locations and bond
			// positions, cleared at the end of each group.
			ArrayList<Point3f> avoidedLocations = new ArrayList<Point3f>();
			for (Pair p : arrowsBetweenMolecules) {
				for (DrawableMolecule mol : p.getSecond()) {
					for (DrawableAtom atom3 : mol.getAtoms())
						avoidedLocations.add(atom3.getLocation());
					for (DrawableBond bond : mol.getBonds())
						avoidedLocations.add(bond.getPosition());
				}

				double[][][] angles = new double[p.getFirst().size()][2][];
				float[] rads = new float[p.getFirst().size()];
				
				Point2f[][][] arcPoints = new Point2f[p.getFirst().size()][][];

				Point2f sourceVec = new Point2f();
				Point2f targetVec = new Point2f();
				
				ArrayList<ArrayList<float[]>> candidates = new ArrayList<ArrayList<float[]>>(p.getFirst().size());
				
				// Find usable angles
				for (int i = 0; i < p.getFirst().size(); i++) {
					ElectronPusherArrow arrow = (ElectronPusherArrow)p.getFirst().get(i);
					// computeAngles yields candidate start angles in element 0 and end angles in
					// element 1; every start/end combination becomes one candidate arc.
					angles[i] = arrow.computeAngles();
					rads[i] = arrow.computeLength();
					
					Point3f pt1 = arrow.getSource().getPosition();
					Point3f pt2 = arrow.getTarget().getPosition();
					
					Point2f[] points = new Point2f[] { new Point2f(pt1.x, pt1.y), new Point2f(pt2.x, pt2.y) };
					
					float dist = points[0].distance(points[1]);
					float distSquared = dist * dist;
					
					// Each candidate's three sample points are stored at index k = j * (end-angle
					// count) + l, the same index the search later rebuilds from the candidate's j
					// and l.
					arcPoints[i] = new Point2f[angles[i][0].length * angles[i][1].length][arcRingSize];
					
					ArrayList<float[]> tempCandidates = new ArrayList<float[]>(angles[i][0].length * angles[i][1].length);
					candidates.add(tempCandidates);
					
					int k = 0;
					for (int j = 0; j < angles[i][0].length; j++) {
						for (int l = 0; l < angles[i][1].length; l++) {
							// Control points sit rads[i] from each end along the candidate angle,
							// with y subtracted so positive angles point toward smaller y.
							sourceVec.set(
									points[0].x + rads[i] * (float)Math.cos(angles[i][0][j]),
									points[0].y - rads[i] * (float)Math.sin(angles[i][0][j]));
							
							targetVec.set(
									points[1].x + rads[i] * (float)Math.cos(angles[i][1][l]),
									points[1].y - rads[i] * (float)Math.sin(angles[i][1][l]));

							// If the source vec would penetrate the target,
							// then reverse the vectors to avoid this.
							if ((sourceVec.distance(points[1]) < rads[i] &&
									targetVec.distance(points[0]) < rads[i]) ||
									(dist < rads[i] && sourceVec.distance(points[1]) +
									targetVec.distance(points[0]) < 2 * rads[i])) {
								Point2f temp = sourceVec;
								sourceVec = targetVec;
								targetVec = temp;
							}
							
							// The three samples are points of the cubic Bezier from source to
							// target at t = 1/5, 1/2 and 4/5: the weights 64, 48, 12, 1 over 125
							// are (4/5)^3, 3(4/5)^2(1/5), 3(4/5)(1/5)^2 and (1/5)^3.
							arcPoints[i][k][0] = new Point2f(
									(points[0].x * 64.0f + sourceVec.x * 48.0f + targetVec.x * 12.0f + points[1].x) / 125.0f,
									(points[0].y * 64.0f + sourceVec.y * 48.0f + targetVec.y * 12.0f + points[1].y) / 125.0f);
							
							arcPoints[i][k][1] = new Point2f(
									(points[0].x + sourceVec.x * 3.0f + targetVec.x * 3.0f + points[1].x) / 8.0f,
									(points[0].y + sourceVec.y * 3.0f + targetVec.y * 3.0f + points[1].y) / 8.0f);
							
							arcPoints[i][k][2] = new Point2f(
									(points[0].x + sourceVec.x * 12.0f + targetVec.x * 48.0f + points[1].x * 64.0f) / 125.0f,
									(points[0].y + sourceVec.y * 12.0f + targetVec.y * 48.0f + points[1].y * 64.0f) / 125.0f);
							
							// Base cost is half the squared spread between the t = 1/5 and t = 4/5
							// samples relative to the squared end distance, so flatter, shorter
							// arcs cost less; each sample then adds 1/distance to every obstacle.
							float cost = 0.5f * (arcPoints[i][k][2].distanceSquared(arcPoints[i][k][0]) / distSquared);
							
							for (Point3f pt : avoidedLocations) {
								for (int m = 0; m < arcRingSize; m++) {
									float dx = (arcPoints[i][k][m].x - pt.x);
									float dy = (arcPoints[i][k][m].y - pt.y);
									cost += 1.0 / (Math.sqrt((dx * dx) + (dy * dy)));
								}
							}
							
							// Each candidate is stored as {start index, end index, cost} in
							// floats; indices are cast back to int when used.
							tempCandidates.add(new float[] { j, l, cost });
							k++;
						}
					}
					
					// Each arrow's candidates are sorted with CandidateCostComparator, so index 0
					// is the candidate the single-arrow case keeps.
					tempCandidates.sort(new CandidateCostComparator());
				}
				
				// Go through each set of angles and optimize for minimum cost
				int[] indices = new int[p.getFirst().size()];
				int[] canonical = new int[p.getFirst().size()];
				// With a single arrow the search is skipped and canonical stays 0, selecting that
				// arrow's first sorted candidate.
				if (p.getFirst().size() > 1) {
					float best = Float.POSITIVE_INFINITY;
					int idx = p.getFirst().size() - 1;
					// An odometer over candidate indices with the last arrow turning fastest; for
					// two arrows whose second has three or more candidates the order is [0,0],
					// [0,1], [0,2], [1,0], and the walk ends when the first index runs past its
					// candidate list.
					while (indices[0] < candidates.get(0).size()) {
						float cost = 0;
						for (int j = 0; j < indices.length; j++) {
							cost += candidates.get(j).get(indices[j])[2];
							
							// Rebuilds the arc index from the candidate's start and end indices;
							// with 4 end angles, j = 2 and l = 1 give 9.
							int arc0 = angles[j][1].length * (int) candidates.get(j).get(indices[j])[0] + (int) candidates.get(j).get(indices[j])[1];
							
							for (int l = 0; l < j; l++) {
								int arc1 = angles[l][1].length * (int) candidates.get(l).get(indices[l])[0] + (int) candidates.get(l).get(indices[l])[1];
								for (int n = 0; n < arcRingSize; n++) {
									for (int m = 0; m < arcRingSize; m++) {
										// Every earlier arrow's arc adds 1/distance for all nine
										// sample pairs, pushing the chosen arcs of one group
										// apart.
										cost += 1.0f / arcPoints[l][arc1][m].distance(arcPoints[j][arc0][n]);
									}
								}
							}
						}
						
						if (cost < best) {
							best = cost;
							for (int j = 0; j < indices.length; j++) canonical[j] = indices[j];
						}
						
						// only the three cheapest candidates of each arrow after the first are tried
						indices[idx]++;
						while (idx > 0 && (indices[idx] > 2 || indices[idx] == candidates.get(idx).size())) {
							indices[idx] = 0;
							indices[--idx]++;
						}
						// The odometer digit is reset to the last arrow for every step, so each
						// combination begins incrementing there.
						idx = p.getFirst().size() - 1;
					}
				}
				
				for (int i = 0; i < canonical.length; i++) {
					ElectronPusherArrow arrow = (ElectronPusherArrow)p.getFirst().get(i);
					// The chosen candidate's stored start and end indices select the actual
					// angles, and the arrow size is the length computed for that arrow.
					arrow.setStartAngle(angles[i][0][(int)(+ candidates.get(i).get(canonical[i])[0])]);
					arrow.setEndAngle(angles[i][1][(int) candidates.get(i).get(canonical[i])[1]]);
					arrow.setArrowSize(rads[i]);
				}
				avoidedLocations.clear();
			}
		}
		
	}


	
	/**
	 * Updates the positions of the atom highlights and glows, and of the bond glows.
	 */
	public final void updateAtomPositions() {
		// The location passed to the highlight and the query label is the atom's current 2D position, so this
		// must run after atoms have moved.
		if (diagram.getAtoms() != null) {
			// The atom's highlight and any drawing-style renderer are given the same current 2D
			// position before laying out.
			for (DrawableAtom atom : diagram.getAtoms()) {
				Point2f location = atom.getPosition2f();
				atom.getHighlight().setOrigin(location);
				atom.getHighlight().layout();
				if (atom.getDrawingStyle() != null) {
					atom.getDrawingStyle().getRenderer().setOrigin(location);
					atom.getDrawingStyle().getRenderer().layout();
				}
			}
		}
		// Bond style renderers are anchored at the bond midpoint; bonds without a style are
		// skipped.
		if (diagram.getBonds() != null) {
			for (DrawableBond bond : diagram.getBonds()) {
				if (bond.getBondStyle() != null) {
					Point2f location = bond.getMidpoint();
					bond.getBondStyle().getRenderer().setOrigin(location);
					bond.getBondStyle().getRenderer().layout();
				}
			}
		}
	}
	
	/**
	 * Distance from the atom centre to a label's centre. Without label bounds the configured
	 * attributesDistance is used. Otherwise half the label's larger side, plus 5 for a hidden atom
	 * label or plus half the atom bounds' larger side and 2; a 10 by 6 label beside 12 by 14 atom
	 * bounds gives 5 + 7 + 2 = 14.
	 */
	private static float computeLabelRadius(LabelAttribute label, DrawableAtom atom, Rectangle2D bounds) {
		Rectangle2D labelBounds;
		if ((labelBounds = label.getBounds()) == null) {
			return DefaultRenderOptions.instance.attributesDistance.value;
		}

		float labelMipsum = (float)Math.max(labelBounds.getWidth(), labelBounds.getHeight()) / 2.0f;

		if (!atom.isLabelVisible())
			return labelMipsum + 5;
		
		return labelMipsum +
				(float)Math.max(bounds.getWidth(), bounds.getHeight()) / 2.0f + 2.0f;
	}

	/**
	 * Updates the position of labels associated with every Atom in the diagram.
	 */
	public final void layoutLabels() {
		if (diagram.getAtoms() != null) {
			for (DrawableAtom atom : diagram.getAtoms()) {
				
				ArrayList<? extends Shape> h;
				// Style 1 uses the highlight's bounds shapes; any other value uses its outlines.
				// The first shape's bounds stand for the whole atom label, and an empty list gives
				// an empty rectangle.
				h = DefaultRenderOptions.instance.renderLabelBoundsStyle.value == 1 ? atom.getHighlight().getBounds()
						: atom.getHighlight().getOutlines();
				
				// determine the label boundaries and baseline points
				final Rectangle2D atomBounds = h.isEmpty() ? new Rectangle2D.Float() : h.get(0).getBounds2D();
				
				ArrayList<LabelAttribute> attributes = new ArrayList<LabelAttribute>(atom.getLabels());
				
				// Iterates backwards so removals don't shift unvisited entries; only
				// auto-positioned labels are laid out here.
				for (int i = attributes.size() - 1; i >= 0; i--)
					if (!attributes.get(i).isAutoPositioned()) attributes.remove(i);
				
				int reduceAngleSet = atom.getHighlight().getDirectionCode();
				
				Rectangle2D ringBounds = null;
				// An auto-positioned ring beside a visible atom label is placed to its right,
				// raised by superscriptShift times the label height; with the atom label hidden
				// the ring is laid out like any other attribute.
				if (atom.getRing() != null && atom.getRing().isAutoPositioned()) {
					if (atom.isLabelVisible()) {
						Rectangle2D ringBounds0 = atom.getRing().getBounds();
						int anchorId = -1;
						// When the last token is a superscript, it becomes the anchor checked
						// below, so the ring can be nudged clear of it.
						if (((TextLabel) atom.getHighlight().getTokens().get(atom.getHighlight().getTokens().size() - 1)).getStyle().isSuperscript())
							anchorId = atom.getHighlight().getTokens().size() - 1;
						
						// determine offset
						float yOff = -(float) atomBounds.getHeight() * DefaultRenderOptions.instance.superscriptShift.value;
						float xOff = (float) ((float) ringBounds0.getWidth() / 2.0f +
								(atomBounds.getWidth() / 2.0 + DefaultRenderOptions.instance.labelsTextHorizontalBuffer.value));
						
						// For centred or explicitly aligned labels, the horizontal offset is
						// corrected by how far the last normal (non-script) character's right edge
						// lies from the first bounds shape's right edge. Per-token shapes are
						// trusted only when there are at least as many shapes as tokens; otherwise
						// the last shape is used.
						if (reduceAngleSet == LabelDirection.CENTER || atom.getHighlight().getAlignment() != null) {
							Rectangle2D lastCharBounds = null;
							if (h.size() >= atom.getHighlight().getTokens().size()) {
								for (int i = atom.getHighlight().getTokens().size() - 1; i >= 0; i--) {
									TextLabel token = (TextLabel) atom.getHighlight().getTokens().get(i);
									if (token.getStyle().isSuperscript() ||
											token.getStyle().isSubscript()) continue;

									lastCharBounds = h.get(i).getBounds2D();
									break;
								}
							} else if (!h.isEmpty()) {
								lastCharBounds = h.get(h.size()-1).getBounds2D();
							}
							if (lastCharBounds != null)
								xOff += (lastCharBounds.getMaxX() - atomBounds.getMaxX());
						} else if (reduceAngleSet == LabelDirection.LEFT && atom.getHighlight().getTokens().size() > 1) {
							if (((TextLabel) atom.getHighlight().getTokens().get(1)).getStyle().isSuperscript()) anchorId = 1;
							else yOff = (float)(-atomBounds.getHeight() / 2.0 + ringBounds0.getHeight());
						}
						// note - the default case would be handled by the last clause
						
						if (anchorId > 0 && !h.isEmpty() && anchorId < h.size() &&
								h.get(anchorId).getBounds2D().getMinY()-1 <
								(atom.getLocation().y + (yOff) + ringBounds0.getHeight() / 2.0))
							yOff += -1.5;
						
						atom.getRing().getPos().set(atom.getLocation().x + xOff,
								atom.getLocation().y + yOff, 0);
						// These ring bounds are later passed to placeLabel so other attributes
						// avoid the ring.
						ringBounds = atom.getRing().getBounds();
					} else {
						// just add an extra dot to the label
						attributes.add(atom.getRing());
					}
				}
				
				if (!attributes.isEmpty()) {
					new AngleUtils();
					double[] angles;
					angles = AngleUtils.neighbourAngles(atom);
					double[] preferredAngle = AngleUtils.preferredAngle(angles);
					
					// For standalone atoms change the direction based on reduce angle.
					if (angles.length == 0) {
						
						boolean lab = true;
						if (atom.isLabelVisible() && atom.getHighlight().getTokens().size() > 1)
						{
							if (reduceAngleSet != LabelDirection.RIGHT && attributes.size() > 1)
								lab = false;
							else if (reduceAngleSet == LabelDirection.CENTER && attributes.size() == 1)
								lab = false;
						}
						
						if (lab)
							preferredAngle[0] = Math.PI;
						
					} else if (angles.length == 2 && attributes.size() == 1 &&
							preferredAngle[1] < 3 * Math.PI / 2 && !atom.isLabelVisible()) {
						// check whether all bonds of the atom are single bonds
						boolean terminal = true;
						for (Bond b : atom.getBonds()) {
							if (b.getOrder() != BondOrder.SINGLE) {
								terminal = false;
								break;
							}
						}
						if (terminal)
							preferredAngle[0] += Math.PI;
						// check the angles for a ring
						if (atom.getGroup() != null && !atom.getRings().isEmpty()) {
							
							// place the attribute along the preferred angle
							float pos_x = (atom.getLocation().x + DefaultRenderOptions.instance.attributesDistance.value * (float)Math.cos(preferredAngle[0]));
							float pos_y = (atom.getLocation().y + DefaultRenderOptions.instance.attributesDistance.value * -(float)Math.sin(preferredAngle[0]));
							
							// check atoms that are adjacent along the preferred
							// angle - if they are too close, reverse direction
							// of the preferred angle
							for (Atom atom2 : atom.getGroup().getAtoms()) {
								if (atom2 == atom) continue;
								DrawableAtom adjacent = (DrawableAtom)atom2;
								if (GeomUtils.distance2(adjacent.getLocation().x, adjacent.getLocation().y, pos_x, pos_y) < DefaultRenderOptions.instance.attributesDistance.value) {
									preferredAngle[0] += Math.PI;
									break;
								}
							}
						}
					} else if (atom.getGroup() != null && angles.length > 2 && attributes.size() == 1) {
						double[] tmpAngles = new double[angles.length];
						double[] tmpRanges = new double[angles.length];
						DrawableMolecule mol = atom.getGroup();
						int best = 0;
						double minOverlap = Double.MAX_VALUE;
						for (int i = 0; i < angles.length; i++) {
							double a0 = angles[i];
							double a1 = i == angles.length - 1 ? (angles[0] + 2 * Math.PI) : angles[i+1];
							tmpAngles[i] = (a0 + a1) / 2;
							tmpRanges[i] = a1 - a0;
							Point2f pt = new Point2f(
									atom.getLocation().x + (float)Math.cos(tmpAngles[i]) * DefaultRenderOptions.instance.attributesDistance.value,
									atom.getLocation().y - (float)Math.sin(tmpAngles[i]) * DefaultRenderOptions.instance.attributesDistance.value);
							double overlap = 0.0;
							for (Atom atom2 : mol.getAtoms()) {
								DrawableAtom atom3 = (DrawableAtom)atom2;
								double dist = GeomUtils.distance2(pt.x, pt.y, atom3.getLocation().x,
										atom3.getLocation().y);
								// Crowding sums 10/d^2 over the molecule's atoms and 1/d^2 over
								// bonds whose arcIntersectionDistance is not -1; the gap with the
								// smallest sum wins, and the first one wins ties.
								overlap += 10.0 / (dist * dist);
							}
							for (DrawableBond bond2 : mol.getBonds()) {
								double dist = GeomUtils.arcIntersectionDistance(pt.x, pt.y,
										bond2.getStart().getLocation().x, bond2.getStart().getLocation().y,
										bond2.getEnd().getLocation().x, bond2.getEnd().getLocation().y, 0);
								if (dist == -1) continue;
								overlap += 1.0 / (dist * dist);
							}
							
							if (overlap < minOverlap) {
								minOverlap = overlap;
								best = i;
							}
						}
						
						preferredAngle[0] = GeomUtils.normalizeAngle(tmpAngles[best], false, false);
						preferredAngle[1] = tmpRanges[best];
						preferredAngle[2] = best;
						// Replacing angles with one element skips the even-spread branch and makes
						// delta half the gap width, so the single label lands exactly at the gap's
						// middle.
						angles = new double[]{ preferredAngle[0] };
					}
					
					// evenly spread bonds: the free angle is within one degree of the regular spacing
					if (angles.length > 1 && Math.abs(preferredAngle[1] - 2 * Math.PI / angles.length) < 0.017453292519943295) {
						// Labels are shared across gaps, earlier gaps taking one extra each: 5
						// labels over 3 gaps gives 2, 2 and 1. A gap with 2 labels and width 2pi/3
						// places them at 2pi/9 and 4pi/9 past its start angle.
						int minPN = attributes.size() / angles.length;
						int nDN = attributes.size() - minPN * angles.length;
						
						int idx = 0;
						for (int i = 0; i < angles.length; i++) {
							int num =  minPN + (i < nDN ? 1 : 0);
							double delta = preferredAngle[1] / (double)(num + 1);
							double ca = angles[i] + delta;
							for (int k = 0; k < num; k++) {
								LabelAttribute label = attributes.get(idx);
								float radius = computeLabelRadius(label, atom, atomBounds);
								placeLabel(label, atom, radius, ca, ringBounds);
								idx++;
								ca += delta;
							}
						}
					} else {
						
						// [todo] = refine this so that labels are spaces evenly
						// across the terminal bond angle
						
						// layout references from left to right
						double delta = preferredAngle[1] / (double)(attributes.size() + (angles.length == 0 ? 0 : 1));
						double ca = preferredAngle[0] - preferredAngle[1] / 2.0 + delta;

						for (LabelAttribute label : attributes) {
							float radius = computeLabelRadius(label, atom, atomBounds);

							placeLabel(label, atom, radius, ca, ringBounds);
							
							ca += delta;
						}
					}
				}
			}
		}
		
		if (diagram.getBonds() != null) {
			for (DrawableBond bond : diagram.getBonds()) {
				// The filtered list only decides whether placement happens; the loop below
				// positions bond.getChildren() by index, each cast to LabelAttribute.
				ArrayList<LabelAttribute> attributes = new ArrayList<LabelAttribute>(bond.getChildren());
				for (int i = attributes.size() - 1; i >= 0; i--)
					if (!attributes.get(i).isAutoPositioned()) attributes.remove(i);
				if (!attributes.isEmpty()) {
					Point3f pt = bond.getCenter();
					// do we really need an update?
					if (bond.getStart() != null && bond.getEnd() != null)
						bond.getGeometry().update();
					
					for (int i = 0; i < bond.getChildren().size(); i++) {
						LabelAttribute attribute = (LabelAttribute) bond.getChildren().get(i);
						// Each child sits attributesDistance from the bond centre, alternating
						// sides: even indices along -(cos, -sin) of the bond angle, odd indices
						// turned by pi to the opposite side.
						double dir = bond.getGeometry().angle + i * Math.PI;
						attribute.setPosition(pt.x - DefaultRenderOptions.instance.attributesDistance.value
								* (float)Math.cos(dir), pt.y + DefaultRenderOptions.instance.attributesDistance.value
								* (float)Math.sin(dir));
					}
				}
			}
		}
		
	}

	/**
	 * Places a label at radius along angle ca, with y subtracted, shifted by the first token's x
	 * position when the atom label is visible. It then pushes the label outward 5 units at a time
	 * while it overlaps the label outlines, the ring bounds or the atom's extra bounds.
	 */
	private static void placeLabel(LabelAttribute label, DrawableAtom atom, float radius, double ca, Rectangle2D ringBounds) {
		float x = 0;
		if (atom.isLabelVisible())
			x = ((TextLabel) atom.getHighlight().getTokens().get(0)).getPosition().x;
		label.setPosition(atom.getLocation().x + x + (radius * (float)Math.cos(ca)),
				atom.getLocation().y - (radius * (float)Math.sin(ca)));
		// as a last step, we check for overlap of the label with the atom 'outline'
		// or any other label
		if (atom.isLabelVisible()) {
			// At most 10 checks: starting at radius 14 with overlap every time, the label ends at
			// radius 64 without that last position being checked. A label with null bounds is left
			// at its first position.
			for (int n = 0; n < 10; n++) {
				Rectangle2D attributeBounds;
				if ((attributeBounds = label.getBounds()) != null) {
					boolean overlap = false;
					for (GeneralPath outline : (ArrayList<GeneralPath>) atom.getHighlight().getOutlines()) {
						if (outline.intersects(attributeBounds)) {
							overlap = true;
							break;
						}
					}
					if (!overlap && ringBounds != null && ringBounds.intersects(attributeBounds))
						overlap = true;
					if (!overlap) {
						// should check the bounding boxes
						for (Shape shape : (ArrayList<Shape>) atom.getExtraBounds()) {
							if (shape.intersects(attributeBounds)) {
								overlap = true;
								break;
							}
						}
					}
					if (!overlap) return;

					radius += 5;

					label.setPosition(atom.getLocation().x + x + (radius * (float)Math.cos(ca)),
							atom.getLocation().y - (radius * (float)Math.sin(ca)));
				}
			}
		}
		// we just give up and recompute next time
	}

	/**
	 * A group of electron pushing arrows (first) and the molecules they join (second).
	 */
	private static final class Pair {
		/**
		 * Arrows of the group, stored as DrawableObject and cast to ElectronPusherArrow where
		 * used; layoutDiagram appends to this list through getFirst.
		 */
		private final ArrayList<DrawableObject> first;
		/**
		 * Molecules touched by the group's arrows, each listed once; appended to during grouping
		 * and merging.
		 */
		private final ArrayList<DrawableMolecule> second;

		Pair(ArrayList<DrawableObject> first, ArrayList<DrawableMolecule> second) {
			// Stores the given lists themselves, so later additions through the getters change
			// this group.
			this.first = first;
			this.second = second;
		}

		ArrayList<DrawableObject> getFirst() {
			return first;
		}

		ArrayList<DrawableMolecule> getSecond() {
			return second;
		}
	}

	/** Lays the diagram out again after a change (as layoutDiagram). */
	public final void refresh() {
		layoutDiagram();
	}
}
