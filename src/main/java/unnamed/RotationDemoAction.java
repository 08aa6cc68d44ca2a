/*
 * Aligns a molecule onto a template when exactly two molecules are selected: the first is the
 * template, and a duplicate of the second is the target. A block matcher finds mappings from
 * template atoms to the duplicate's atoms. Every matched atom and inner bond is colored red, and
 * one mapping is chosen as best. Its atoms are moved onto the template positions, the rest is laid
 * out again, and the whole duplicate is rotated, and possibly mirrored, about a center. The
 * duplicate is pasted with a highlight overlay, lined up with the other two and pushed for undo.
 */
package unnamed;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;
import javax.vecmath.Point2f;

public final class RotationDemoAction extends MenuAction {

	/**
	 * One matcher is shared by every instance as the block matcher's edge matcher; template
	 * checking is switched on once, in the static block.
	 */
	private static final TemplateComparator rotationOptions = new TemplateComparator();

	static {
		rotationOptions.setCheckTemplate(true);
	}

	public RotationDemoAction(Workspace workspace) {
		super(workspace, "Rotation Demo");
	}

	@Override
	public void execute() {
		if (workspace.getRenderer().getSelectedMolecules().size() == 2) {
			final DrawableMolecule template = workspace.getRenderer()
					.getSelectedMolecules().get(0);
			final DrawableMolecule target = workspace.getRenderer()
					.getSelectedMolecules().get(1);
			// Only this duplicate is changed and pasted, so the selected target molecule keeps its
			// own atoms and positions.
			final DrawableMolecule actionMolecule = target.duplicate();
			actionMolecule.prepare();
			final BlockMatcher base = new BlockMatcher(actionMolecule);
			base.setEdgeMatcher(rotationOptions);
			final ArrayList<HashMap<Atom, Atom>> maps = base
					.findMappings(template);
			if (!maps.isEmpty()) {
				HashMap<Atom, Atom> best = null;
				int minAtoms = Integer.MAX_VALUE;
				boolean containsExtra = false;
				for (final HashMap<Atom, Atom> map : maps) {
					// count the bonds of the matched atoms
					int count = 0;
					// extra becomes true when some matched atom has a bond with nonempty
					// attributes to an atom outside the mapping. Once it is found, the bond scans
					// for this mapping stop.
					boolean extra = false;
					final Collection<Atom> values = map.values();
					for (final Atom a : values) {
						// display to user
						((DrawableAtom) a).setColor(Color.RED);
						count += a.getBonds().size();
						if (!extra) {
							for (final Bond b : a.getBonds()) {
								if (!values.contains(b.getOther(a))
										&& !b.getAttributes().isEmpty()) {
									extra = true;
									break;
								}
							}
						}
					}
					// A mapping wins if it is the first, if it has the same extra flag as the best
					// and a lower bond count, or if it drops the extra that the best had. E.g. a
					// best with count 8 and extra loses to a map with count 12 and no extra. After
					// that, only maps without extra and with a count under 12 can win.
					if (minAtoms == Integer.MAX_VALUE
							|| containsExtra == extra && count < minAtoms) {
						minAtoms = count;
						best = map;
						containsExtra = extra;
					} else if (containsExtra && !extra) {
						best = map;
						containsExtra = extra;
						minAtoms = count;
					}

					// display bonds to user
					final ArrayList<DrawableBond> bonds = collectBondsWithin(values,
							actionMolecule);
					for (final DrawableBond b : bonds) {
						b.setColor(Color.RED);
						b.setBondWidth(2);
					}
				}
				ArrayList<DrawableAtom> toSelect = null;
				// best is always set here, because the first mapping passes the minAtoms ==
				// Integer.MAX_VALUE test.
				if (best != null) {
					// compile the atoms to select
					toSelect = new ArrayList<DrawableAtom>(best.size());
					for (final Atom result : best.values()) {
						toSelect.add((DrawableAtom) result);
					}
				}
				final ArrayList<DrawableBond> bonds = collectBondsWithin(toSelect,
						actionMolecule);
				// With a single matched atom there is no direction to align, so positions and
				// orientation are left unchanged.
				if (best.size() > 1) {
					boolean flipped = false;
					// move the matched atoms onto the template positions
					for (Map.Entry<Atom, Atom> entry : best
							.entrySet()) {
						entry.getValue()
								.getLocation()
								.set(entry.getKey().getLocation());
					}
					// if equal sizes, do nothing
					if (best.size() != actionMolecule.getAtoms().size()) {
						// align molecule to the template
						// mark the atoms outside the matched substructure
						for (DrawableAtom a : actionMolecule.getAtoms()) {
							a.setMarked(!toSelect.contains(a));
						}
						// run optimized layout, keeping templates
						final TemplateLayout layout = new OptimizedLayout();
						layout.setKeepTemplates(true);
						layout.layout(actionMolecule);
						// clear the marks
						for (DrawableAtom a : actionMolecule.getAtoms()) {
							a.setMarked(false);
						}
						Triple alignment;
						Map.Entry<Atom, Atom> keyA = null, keyB = null;
						// When an attributed bond leaves the match, the angle, flip and center
						// come from the calculator over all matched pairs. Otherwise only the
						// first two or three entries, in the map's iteration order, decide them.
						if (containsExtra) {
							// determine the transform based on all matched atoms
							AlignmentAngleCalculator aac = new AlignmentAngleCalculator();
							alignment = new Triple(aac.computeAlignmentAngle(best),
									aac.isFlipped(), new Point2f(aac.getValueCentroid().x, aac
											.getValueCentroid().y));
						} else {
							Map.Entry<Atom, Atom> keyC = null;
							// determine the transform based on the first 2 atoms
							for (Map.Entry<Atom, Atom> entry : best
									.entrySet()) {
								if (keyA == null) {
									keyA = entry;
								} else if (keyB == null) {
									keyB = entry;
								} else if (keyC == null) {
									// use keyC for testing for reflection
									keyC = entry;
									break;
								}
							}
							final double valueAngle = GeomUtils.angleOf(
									keyA.getValue().getLocation().x,
									keyA.getValue().getLocation().y,
									keyB.getValue().getLocation().x,
									keyB.getValue().getLocation().y, 0, false);
							final double templateAngle = GeomUtils
									.angleOf(keyA.getKey().getLocation().x,
											keyA.getKey().getLocation().y,
											keyB.getKey().getLocation().x,
											keyB.getKey().getLocation().y, 0, false);
							// This is the rotation that turns the value A-to-B direction onto the
							// template A-to-B direction. A template angle of pi/2 and a value
							// angle of pi/6 give pi/3.
							double requiredAngle = templateAngle - valueAngle;
							if (keyC == null) {
								alignment = new Triple(requiredAngle, false, keyA
										.getValue().getPoint());
							} else {
								final double valueAngle2 = GeomUtils.angleOf(
										keyA.getValue().getLocation().x,
										keyA.getValue().getLocation().y,
										keyC.getValue().getLocation().x,
										keyC.getValue().getLocation().y, 0, false);
								final double templateAngle2 = GeomUtils.angleOf(
										keyA.getKey().getLocation().x,
										keyA.getKey().getLocation().y,
										keyC.getKey().getLocation().x,
										keyC.getKey().getLocation().y, 0, false);
								// The third pair tests whether the same rotation also maps A to C.
								// IEEEremainder folds the difference into [-pi, pi], so a full
								// turn counts as zero. Anything above 0.01 radians marks a
								// mirrored match.
								if (Math.abs(Math.IEEEremainder(requiredAngle
										- templateAngle2 + valueAngle2, 2 * Math.PI)) > 0.01) {
									// if mismatch, then flip using reflection
									requiredAngle = templateAngle - Math.PI + valueAngle;
									flipped = true;
								}
								alignment = new Triple(requiredAngle, flipped, keyA
										.getValue().getPoint());
							}
						}
						// rotate and translate
						final Point2f center = (Point2f) alignment.getThird();
						for (final DrawableAtom a : actionMolecule.getAtoms()) {
							Point2f p = a.getPoint();
							if ((Boolean) alignment.getSecond()) {
								p.set(center.x * 2 - p.x, p.y);
							}
							// Each atom is set at its old distance r from the center, at its
							// bearing from the center plus the required angle.
							double radians = GeomUtils.bearing(center, p, 0, false)
									+ (Double) alignment.getFirst();
							float r = center.distance(p);
							a.setPosition(center.x
									+ (float) Math.cos(radians) * r, center.y
									- (float) Math.sin(radians) * r, false);
						}
					}
				}
				// toSelect and bonds hold only the best mapping's atoms and the bonds between
				// them, so the overlay highlights just the chosen match.
				final HighlightOverlay overlay = new HighlightOverlay(
						toSelect, bonds);
				overlay.setFillColor(new Color(146, 190, 255));
				overlay.setSelectable(false);
				// paste in the modified molecule
				final ArrayList<DrawableMolecule> molecules = new ArrayList<DrawableMolecule>(1);
				molecules.add(actionMolecule);
				final ArrayList<Item> overlays = new ArrayList<Item>(1);
				overlays.add(overlay);
				final PasteEdit action2 = new PasteEdit(workspace, molecules,
						overlays);
				action2.apply();
				final ArrayList<DrawableMolecule> allMols = new ArrayList<DrawableMolecule>(3);
				allMols.add(template);
				allMols.add(target);
				allMols.add(actionMolecule);
				ArrayList<DrawableAtom> all = new ArrayList<DrawableAtom>();
				for (final DrawableMolecule mol : allMols) {
					all.addAll(mol.getAtoms());
				}
				final StructureSet set = new StructureSet(all, NullLists.nullListB);
				// The duplicate is shifted 500 to the right, away from the others. The set of all
				// atoms from the three molecules is normalized between the align, distribute and
				// align passes. The distribute pass spaces the molecules 50 apart horizontally.
				actionMolecule.moveBy(500f, 0);
				set.getNormalizer().normalize();
				workspace.getControls().align(false, allMols, NullLists.nullListD, Orientation.HORIZONTAL, AlignType.DEFAULT);
				set.getNormalizer().normalize();
				workspace.getControls().distribute(false, allMols, NullLists.nullListD, Orientation.HORIZONTAL, Double.valueOf(50.0));
				set.getNormalizer().normalize();
				workspace.getControls().align(false, allMols, NullLists.nullListD, Orientation.HORIZONTAL);
				workspace.getRenderer().setSelection(all, overlays);
				workspace.getUndoStackManager().push(action2, true);
				workspace.resetTool();
				workspace.reset();
			}
		}
	}

	/**
	 * Returns the molecule's bonds whose two ends are both in the collection. contains on a list
	 * is a linear search, so the cost grows with the number of atoms times the number of bonds.
	 */
	private static ArrayList<DrawableBond> collectBondsWithin(Collection<?> atoms,
			DrawableMolecule action) {
		ArrayList<DrawableBond> result = new ArrayList<DrawableBond>();
		for (final DrawableBond b : action.getBonds()) {
			if (atoms.contains(b.getStart()) && atoms.contains(b.getEnd())) {
				result.add(b);
			}
		}
		return result;
	}

	@Override
	public void configure(JMenuItem item) {

	}

	@Override
	public KeyStroke getKeyStroke() {
		return null;
	}

	@Override
	public void configure(JMenuItem mi, int mask) {

	}

	@Override
	public String getIconName() {
		return null;
	}

}
