/*
 * Works out and enforces CIP stereo descriptors on a drawn molecule. collectCenters runs a
 * StereoResolver and turns each atom or bond left with a cip_resolver_configuration property into
 * a Quad or StereoGeometry. assignCipDescriptor is the main path. It redraws wedges through
 * assignWedges, re-resolves the group, writes the label through applyCipRule, and falls back to
 * adjustGeometry when the label still differs. Every change is applied at once and also appended,
 * as an undoable action, to the shared edits list; failure paths revert that list from the end.
 * wedgeSign and isAlreadyResolved are helpers for choosing wedge direction and for refusing to
 * disturb features that already have a label.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import javax.vecmath.Vector2f;

public final class StereochemistryResolver {
	/**
	 * Static and independent of the instance state. Each atom or bond that carries
	 * cip_resolver_configuration after resolveStereo yields one stereo projection, so the list
	 * holds atom centers first and bond features after them.
	 */
	public static ArrayList collectCenters(Molecule molecule) {
		ArrayList centers = new ArrayList();
		StereoResolver resolver = new StereoResolver(molecule);
		resolver.resolveStereo();
		Chirality geometry;
		Bond rd;
		ConjugatedChain conjugation;
		StereoProjectionBase geo;
		Atom atom;
		Bond bond;
		Iterator iter = molecule.getAtoms().iterator();
		while(iter.hasNext()) {
			atom = (Atom)iter.next();
			// Only features the resolver marked take part. Any other atom is skipped without
			// building a geometry.
			if(!atom.getProperties().containsKey("cip_resolver_configuration")) continue;
			geometry = Chirality.byConfiguration.get(atom.getProperties().get("cip_resolver_configuration"));
			// The four axial configurations are anchored on an atom, but their geometry is built
			// from the conjugated chain that starts at the atom's first double bond, not from the
			// atom itself.
			if(geometry == Chirality.AXIAL_CIP_PLUS || geometry == Chirality.AXIAL_CIP_MINUS || geometry == Chirality.AXIAL_CIP_PLUS_MESO || geometry == Chirality.AXIAL_CIP_MINUS_MESO) {
				rd = null;
				for(Object item : atom.getBonds()) {
					bond = (Bond)item;
					if(bond.getOrder() == BondOrder.DOUBLE) {
						rd = bond;
						break;
					}
				}

				conjugation = new ConjugatedChain(rd);
				geo = new StereoGeometry(conjugation);

			} else {
				geo = new Quad(atom);
			}

			centers.add(geo);
		}

		// A marked bond whose chain is valid and has an odd number of bonds, for example 1 or 3,
		// gets a geometry over the whole chain. Otherwise the geometry is built on the single
		// bond.
		iter = molecule.getBonds().iterator();
		while(iter.hasNext()) {
			bond = (Bond)iter.next();
			if(!bond.getProperties().containsKey("cip_resolver_configuration")) continue;
			conjugation = new ConjugatedChain(bond);
			if(conjugation.isValid() && conjugation.getBonds().size() % 2 == 1) {
				geo = new StereoGeometry(conjugation);
			} else {
				geo = new StereoGeometry(bond);
			}
			centers.add(geo);
		}

		// The marker property is removed only after every center has been built. Renderable
		// molecules get update(); any other molecule gets build().
		iter = centers.iterator();
		while(iter.hasNext()) {
			geo = (StereoProjectionBase)iter.next();
			geo.getOwner().getProperties().remove("cip_resolver_configuration");
			if(molecule instanceof MoleculeRenderable) {
				geo.update();
			} else {
				geo.build();
			}
		}

		return centers;
	}

	/**
	 * Undoable ChangeAction records from applyCipRule, adjustGeometry and assignWedges. It is
	 * never cleared here, so it keeps growing across calls on the same instance.
	 */
	private final ArrayList edits = new ArrayList();

	/**
	 * When false, assignCipDescriptor removes a CIP label that was not present before the call.
	 */
	private boolean cleanupEnabled = true;

	/**
	 * Returns the live list, not a copy, so callers see later additions and can undo every
	 * recorded change.
	 */
	public final ArrayList getEdits() {
		return edits;
	}

	/**
	 * Builds a stereo descriptor of the requested class for the atom or bond and writes its
	 * chirality label into the *ICL_CIP_STEREOCHEMISTRY attribute. A class that does not match the
	 * holder's kind leaves stereo null and returns without any change.
	 */
	public final void applyCipRule(DocumentModel atom, Class stereoClass) {
		if(atom == null || stereoClass == null) return;
		StereoDescriptor stereo = null;
		if(atom instanceof DrawableAtom) {
			DrawableAtom atm = (DrawableAtom)atom;
			// Atoms not in ABSOLUTE stereo mode get no descriptor and so no label.
			if(atm.getStereoMode() == StereoGroupType.ABSOLUTE) {
				if(stereoClass == TetrahedralStereo.class) {
					stereo = new TetrahedralStereo(atm);
				} else if(stereoClass == AtomStereoCheck.class) {
					stereo = new AtomStereoCheck(atm);
				}
			}
		} else if(atom instanceof DrawableBond) {
			DrawableBond bnd = (DrawableBond)atom;
			if(stereoClass == RingDoubleBondStereo.class) {
				stereo = new RingDoubleBondStereo(bnd);
			} else if(stereoClass == DoubleBondStereo.class) {
				stereo = new DoubleBondStereo(bnd);
			} else if(stereoClass == RingSingleBondStereo.class) {
				stereo = new RingSingleBondStereo(bnd);
			}
		}

		if(stereo == null) return;
		Chirality result = stereo.getChirality();
		// A null chirality leaves any existing label untouched.
		if(result != null) {
			String desc = result.getLabel();
			DocumentModel holder = atom;
			String value = desc;
			StereochemistryResolver cip = this;
			LabelAttribute l = holder.getAttribute("*ICL_CIP_STEREOCHEMISTRY");
			if(l != null) {
				// An equal label needs no edit. A different one is changed in place. The
				// AttributeLabelAction is made before setText, while the old text is still
				// present, and is then recorded.
				if(!l.getText().equals(value)) {
					AttributeLabelAction edit = new AttributeLabelAction(null, l);
					l.setText(value);
					edit.reloadLabel();
					cip.edits.add(edit);
					return;
				}
			} else {
				// With no label yet, a new anchor is added and an AddAttributeEdit for the created
				// attribute is recorded.
				holder.addAnchor("*ICL_CIP_STEREOCHEMISTRY", value);
				cip.edits.add(new AddAttributeEdit(null, holder.getAttribute("*ICL_CIP_STEREOCHEMISTRY")));
			}
		}
	}

	/**
	 * Tries to redraw wedges and geometry so the feature gets the requested descriptor. Returns
	 * null on success, or a message for the user when it fails. A holder that is not a DrawableAtom is
	 * cast to DrawableBond.
	 */
	public final String assignCipDescriptor(DocumentModel atom, Chirality desc) {
		if(atom == null || desc == null) {
			return "Invalid input.";
		}

		// The group is the molecule that owns the atom, or the owner of the bond's start atom, and
		// it is what gets re-resolved afterwards.
		Molecule group = (atom instanceof DrawableAtom) ? ((DrawableAtom)atom).getGroup() : ((DrawableBond)atom).getStart().getGroup();
		// Records whether a label existed before the call. This lets the cleanup step at the end
		// remove only a label created here.
		boolean set = atom.getAttribute("*ICL_CIP_STEREOCHEMISTRY") != null;
		boolean canFlip = true;

		// Wedges are redrawn only for atoms and for the two plain axial descriptors. Any other
		// bond descriptor goes straight to re-resolution and the adjustGeometry fallback.
		if(atom instanceof DrawableAtom || desc == Chirality.AXIAL_CIP_MINUS || desc == Chirality.AXIAL_CIP_PLUS) {
			ArrayList geometries = new ArrayList(1);
			if(atom instanceof DrawableAtom) {
				ConjugatedChain sys = null;
				ArrayList atoms;
				DrawableAtom at = (DrawableAtom)atom;
				if(!at.getBonds().isEmpty()) {
					sys = new ConjugatedChain(at.getBonds().iterator().next());
					// An atom in the middle of an even chain is treated as an axial center. For
					// example, a chain of 2 bonds has 3 atoms, and index 3/2 = 1 must be this
					// atom. In any other case sys is cleared and a Quad is used.
					if(sys.isValid() && sys.getBonds().size() % 2 == 0) {
						atoms = sys.getAtoms();
						if(atoms.get(atoms.size() / 2) == at) {
							geometries.add(new StereoGeometry(sys));
						} else {
							sys = null;
						}
					} else {
						sys = null;
					}
				}

				if(sys == null) {
					geometries.add(new Quad(at));
				}
			} else {
				DrawableBond bond = (DrawableBond)atom;
				geometries.add(new StereoGeometry(bond));
			}

			// Collect the other stereo features of the group.
			ArrayList systems = new ArrayList();
			Atom a;
			TetrahedralStereo clerk;
			AtomStereoCheck check;
			Iterator it = group.getAtoms().iterator();
			// Gathers every other center in the group that is a stereo center still needing
			// assignment. These become the neighbours whose wedges assignWedges must respect. The
			// tetrahedral check takes precedence, and the AtomStereoCheck helper is tried only
			// when it fails.
			while(it.hasNext()) {
				a = (Atom)it.next();
				if(a == atom) {
					continue;
				}

				clerk = new TetrahedralStereo(a);
				if(clerk.isStereoCenter() && clerk.needsStereoAssignment()) {
					systems.add(clerk.getTetrahedron());
					continue;
				}

				check = new AtomStereoCheck(a);
				if(check.isStereoCandidate() && check.needsStereoAssignment()) {
					systems.add(check.getHelper());
				}
			}

			Bond rd;
			RingSingleBondStereo ringStereo;
			// Compares each bond with the holder by identity, so when the holder is a bond it is
			// left out of its own neighbour list.
			it = group.getBonds().iterator();
			while(it.hasNext()) {
				rd = (Bond)it.next();
				if(rd == atom) {
					continue;
				}

				ringStereo = new RingSingleBondStereo(rd);
				if(ringStereo.isStereoCandidate() && ringStereo.needsStereoAssignment()) {
					systems.add(ringStereo.getTetrahedralHelper());
				}
			}

			ProjectionBase current;
			DrawableAtom atm;
			Quad quad;
			boolean projectionHandled = false;
			boolean projectionBlocked = false;
			String projectionName = "";
			// Only a Quad can reach this point, because sys is null for an atom when R or S is
			// requested, and only atoms reach the cast to DrawableAtom.
			if(Preferences.stereochemistryProjections.value && (desc == Chirality.CHIRAL_CIP_RECTUS || desc == Chirality.CHIRAL_CIP_SINESTRA)) {
				quad = (Quad)geometries.get(0);
				atm = (DrawableAtom)atom;
				it = Quad.rules.iterator();
				while(it.hasNext()) {
					current = (ProjectionBase)it.next();
					if(current.matches(atm)) {
						projectionHandled = true;
						projectionName = current.getName();
						if(!current.assignStereo(atm, quad)) {
							projectionBlocked = true;
						}
						break;
					}
				}
			}

			if(projectionHandled) {
				if(projectionBlocked) {
					return AppInfo.product.getName() + " has detected this center is part of a " + projectionName + " projection. The desired" +
						" stereogeometry cannot be forced as drawn. Please redraw this projection center or disable the \"Allow Projections\"" +
						" option in Stereochemistry Settings.";
				}
			} else {
				// The first pass assigns wedges for the requested feature and its neighbours. If
				// it reports an inconsistency, the primary geometry is flipped (Quad) or has its
				// dummies swapped (StereoGeometry) and the whole assignment is tried once more.
				canFlip = assignWedges(geometries, systems);
				if(!canFlip) {
					StereoProjectionBase primary = (StereoProjectionBase)geometries.get(0);
					if(primary instanceof Quad) {
						((Quad)primary).flip();
					} else if(primary instanceof StereoGeometry) {
						((StereoGeometry)primary).swapDummies();
					}

					boolean retried = assignWedges(geometries, systems);
					if(!retried) {
						return AppInfo.product.getName() + " was unable to assign appropriate wedges to this center to satisfy IUPAC" +
							" specifications. Please redraw your structure to obtain the desired stereochemical configuration.";
					}
				}
			}
		}

		// Resolution runs after the wedges change, so the label read back by applyCipRule reflects
		// the new drawing.
		StereoResolver cip = new StereoResolver(group);
		cip.resolveStereo();

		// Uses RingSingleBondStereo unless the descriptor's target class is exactly the holder's
		// direct superclass, in which case the descriptor's own stereo class is used.
		Class target = desc.getTargetClass() != atom.getClass().getSuperclass() ? RingSingleBondStereo.class : desc.getStereoClass();
		applyCipRule(atom, target);
		// The label is compared with desc ignoring case. A mismatch triggers adjustGeometry,
		// unless the wedge pass had already failed, in which case adjustGeometry is not tried.
		if(atom.getAttribute("*ICL_CIP_STEREOCHEMISTRY") != null && !atom.getAttribute("*ICL_CIP_STEREOCHEMISTRY").getText().equalsIgnoreCase(desc.getLabel())) {
			if(!canFlip || !adjustGeometry(atom)) {
				// Undoes everything recorded so far from the newest edit back to the oldest, so
				// each change is reverted before the ones it was applied on top of. The structure
				// is then re-resolved in its original state.
				for(int i = edits.size() - 1; i >= 0; i--) {
					((ChangeAction)edits.get(i)).revert();
				}

				cip.resolveStereo();

				boolean projectionHandled = false;
				String projectionName = "";
				// Only decides which failure message to return. The projection rules are matched
				// again but not applied.
				if(atom instanceof DrawableAtom && Preferences.stereochemistryProjections.value && (desc == Chirality.CHIRAL_CIP_RECTUS || desc == Chirality.CHIRAL_CIP_SINESTRA)) {
					DrawableAtom atm = (DrawableAtom)atom;
					Iterator it = Quad.rules.iterator();
					ProjectionBase current;
					while(it.hasNext()) {
						current = (ProjectionBase)it.next();
						if(current.matches(atm)) {
							projectionHandled = true;
							projectionName = current.getName();
							break;
						}
					}
				}

				if(projectionHandled) {
					return AppInfo.product.getName() + " has detected this center is part of a " + projectionName + " projection. The desired" +
						" stereogeometry cannot be forced as drawn. Please redraw this projection center or disable the \"Allow Projections\"" +
						" option in Stereochemistry Settings.";

				}

				return AppInfo.product.getName() + " was unable to force this stereochemical feature into the desired configuration. Please redraw your structure to obtain" +
						" the desired stereochemical configuration.";
			} else {
				// After adjustGeometry succeeds, the group is resolved again and the label
				// rewritten so it matches the moved geometry.
				cip.resolveStereo();
				applyCipRule(atom, target);
			}
		}

		// Returning null signals success to the caller.
		if(!cleanupEnabled && !set) {
			atom.removeAttribute("*ICL_CIP_STEREOCHEMISTRY");
		}
		
		return null;
	}

	/**
	 * Inverts the configuration of one feature in place and returns false when it refuses. An atom
	 * either takes the angles of a matching projection or has every wedge at it swapped between
	 * PROTRUDING and RECESSED. A single bond has the wedges at both of its ends swapped. Any other
	 * bond that is in no ring has the branch behind its end atom mirrored across the bond.
	 */
	public final boolean adjustGeometry(DocumentModel atom) {
		if(atom == null) return false;

		if(atom instanceof DrawableAtom) {
			DrawableAtom atm = (DrawableAtom)atom;
			Collection bonds = atm.getBonds();
			// Maps each bond at the atom to the atom whose resolved state decides whether that
			// wedge may be flipped.
			HashMap addresses = new HashMap();
			Iterator it = bonds.iterator();
			while(it.hasNext()) {
				Bond rd = (Bond)it.next();
				addresses.put(rd, rd.getOtherAtom(atm));
			}

			ConjugatedChain ch;
			boolean localSymmetry = false;
			if(!bonds.isEmpty()) {
				ArrayList atoms;
				ch = new ConjugatedChain((Bond)bonds.iterator().next());
				// For the middle atom of an even chain, the wedges that matter are on the chain's
				// external bonds. Each of these is mapped to whichever chain end it touches: the
				// start atom if getOtherAtom(start) is not null, otherwise the end atom.
				// localSymmetry is set for any valid even chain through the first bond, even when
				// the atom is not its middle.
				if(ch.isValid() && ch.getBonds().size() % 2 == 0) {
					atoms = ch.getAtoms();
					if(atoms.get(atoms.size() / 2) == atm) {
						bonds = ch.getExternalBonds();
						it = bonds.iterator();
						while(it.hasNext()) {
							Bond rd = (Bond)it.next();
							addresses.put(rd, rd.getOtherAtom(ch.getStartAtom()) == null ? rd.getOtherAtom(ch.getEndAtom()) : rd.getOtherAtom(ch.getStartAtom()));
						}
					}

					localSymmetry = true;
				}
			}

			// The first projection rule that matches decides everything and the method returns
			// true right after it. An empty angle list from computeAngles makes it return false
			// before any change.
			if(Preferences.stereochemistryProjections.value && !localSymmetry) {
				Iterator iter = Quad.rules.iterator();
				while(iter.hasNext()) {
					ProjectionBase projection = (ProjectionBase)iter.next();
					if(projection.matches(atm)) {
						Pair neighbour;
						ArrayList configuration = projection.computeAngles(atm);
						if(configuration.isEmpty()) {
							return false;
						}
						iter = configuration.iterator();
						while(iter.hasNext()) {
							neighbour = (Pair)iter.next();
							// The bond to each listed neighbour is made SINGLE before its branch
							// moves, and that change is recorded.
							Bond rd = ((Atom)neighbour.getFirst()).findBondTo(atm);
							BondTypeChange btc = new BondTypeChange(null, rd, BondOrder.SINGLE);
							btc.apply();
							edits.add(btc);
							ArrayList atoms = ((Atom)neighbour.getFirst()).findBondTo(atm).collectConnectedAtoms((Atom)neighbour.getFirst());
							ArrayList toMove = new ArrayList(atoms.size());
							it = atoms.iterator();
							while(it.hasNext()) {
								DrawableAtom a = (DrawableAtom)it.next();
								toMove.add(a);
							}

							AtomListEdit ale = new AtomListEdit(null, toMove);
							double current = GeomUtils.angleOf(
								atm.getLocation().x, atm.getLocation().y,
								((Atom)neighbour.getFirst()).getLocation().x, ((Atom)neighbour.getFirst()).getLocation().y,
								0.0, false
							);
							double target = (Double)neighbour.getSecond();
							// The branch turns by target − current. For example, a neighbour at
							// bearing 0.5 with a target of 2.0 makes every atom of its branch turn
							// by 1.5 about the center.
							double shift = target - current;
							float rotX = atm.getLocation().x;
							float rotY = atm.getLocation().y;

							// Rotate the branch around the center by the missing angle.
							it = atoms.iterator();
							while(it.hasNext()) {
								Atom a = (Atom)it.next();
								double angle = GeomUtils.angleOf(
									atm.getLocation().x, atm.getLocation().y,
									a.getLocation().x, a.getLocation().y,
									shift, false
								);

								// Each atom keeps its distance from the center. The y offset is
								// subtracted, the same convention the mirror step below uses.
								float radius = (float)GeomUtils.distance2(rotX, rotY, a.getLocation().x, a.getLocation().y);
								a.getLocation().x = rotX + (float)Math.cos(angle) * radius;
								a.getLocation().y = rotY - (float)Math.sin(angle) * radius;
							}


							// recordPositions is called after the atoms moved, and the edit goes
							// onto the shared list.
							ale.recordPositions();
							edits.add(ale);
						}

						return true;
					}
				}
			}

			// Refuses, before anything changes, when any wedge at the atom leads to an atom that
			// isAlreadyResolved reports, so labelled neighbours keep their configuration.
			it = bonds.iterator();
			while(it.hasNext()) {
				Bond rd = (Bond)it.next();
				Atom end = (Atom)addresses.get(rd);
				if(end == null || !(rd.getOrder() == BondOrder.PROTRUDING || rd.getOrder() == BondOrder.RECESSED)) {
					continue;
				}

				if(isAlreadyResolved((DrawableAtom)end)) {
					return false;
				}
			}

			// Swaps every wedge at the atom between PROTRUDING and RECESSED. Bonds of any other
			// order are left as they are.
			it = bonds.iterator();
			while(it.hasNext()) {
				Bond rd = (Bond)it.next();
				if(rd.getOrder() == BondOrder.PROTRUDING) {
					BondTypeChange btc = new BondTypeChange(null, rd, BondOrder.RECESSED);
					btc.apply();
					edits.add(btc);
				} else if(rd.getOrder() == BondOrder.RECESSED) {
					BondTypeChange btc = new BondTypeChange(null, rd, BondOrder.PROTRUDING);
					btc.apply();
					edits.add(btc);
				}
			}
		} else if(atom instanceof DrawableBond) {
			DrawableBond bond = (DrawableBond)atom;
			if(bond.getOrder().getOrderValue() == BondOrder.SINGLE.getOrderValue()) {
				Atom end;
				// The guard tests the order of each neighbour bond rd at both ends before anything
				// is flipped. It only refuses when that bond is a wedge, and a refusal leaves the
				// wedges unchanged.
				for(Atom at : new Atom[] {bond.getStart(), bond.getEnd()}) {
					Iterator it = at.getBonds().iterator();
					while(it.hasNext()) {
						Bond rd = (Bond)it.next();
						end = rd.getOtherAtom(at);
						if(rd != bond && end != null && (rd.getOrder() == BondOrder.PROTRUDING || rd.getOrder() == BondOrder.RECESSED) && isAlreadyResolved((DrawableAtom)end)) {
							return false;
						}
					}
				}

				// Wedges at the start atom other than the bond itself are swapped, then the same
				// is done at the end atom. Each swap is recorded separately.
				Iterator it = bond.getStart().getBonds().iterator();
				while(it.hasNext()) {
					Bond rd = (Bond)it.next();
					if(rd == bond) {
						continue;
					}

					if(rd.getOrder() == BondOrder.PROTRUDING) {
						BondTypeChange btc = new BondTypeChange(null, rd, BondOrder.RECESSED);
						btc.apply();
						edits.add(btc);
					} else if(rd.getOrder() == BondOrder.RECESSED) {
						BondTypeChange btc = new BondTypeChange(null, rd, BondOrder.PROTRUDING);
						btc.apply();
						edits.add(btc);
					}
				}

				it = bond.getEnd().getBonds().iterator();
				while(it.hasNext()) {
					Bond rd = (Bond)it.next();
					if(rd == bond) {
						continue;
					}
					if(rd.getOrder() == BondOrder.PROTRUDING) {
						BondTypeChange btc = new BondTypeChange(null, rd, BondOrder.RECESSED);
						btc.apply();
						edits.add(btc);
					} else if(rd.getOrder() == BondOrder.RECESSED) {
						BondTypeChange btc = new BondTypeChange(null, rd, BondOrder.PROTRUDING);
						btc.apply();
						edits.add(btc);
					}
				}
			} else {
				// A non-single bond in any ring is refused, because mirroring one side would move
				// ring atoms shared with the other side.
				if(!bond.getRingList().isEmpty()) {
					return false;
				}

				// Everything reached from the end atom through this bond moves. The start side
				// stays in place.
				ArrayList atoms = bond.collectConnectedAtoms(bond.getEnd());
				ArrayList toMove = new ArrayList(atoms.size());
				Iterator iter = atoms.iterator();
				while(iter.hasNext()) {
					Atom a = (Atom)iter.next();
					toMove.add((DrawableAtom)a);
				}

				// Mirror the branch behind the end atom across the bond axis.
				double phi = GeomUtils.bearing(bond.getStart().getPosition2f(), bond.getEnd().getPosition2f(), 0.0, false);
				DrawableAtom atm;
				iter = toMove.iterator();
				while(iter.hasNext()) {
					atm = (DrawableAtom)iter.next();

					ArrayList prepare = new ArrayList(1);
					// Reflects each bearing θ measured from the end atom across the bond's bearing
					// φ as 2φ − θ. With φ = 0 and θ = π/2, the atom moves to −π/2 at the same
					// distance.
					double reflectedAngle = (phi * 2) - GeomUtils.bearing(bond.getEnd().getPosition2f(), atm.getPosition2f(), 0.0, false);
					double radius = bond.getEnd().getPosition2f().distance(atm.getPosition2f());
					float dx = (float)(bond.getEnd().getLocation().x + (Math.cos(reflectedAngle) * radius) - atm.getLocation().x);
					float dy = (float)(bond.getEnd().getLocation().y - (Math.sin(reflectedAngle) * radius) - atm.getLocation().y);
					// The atom is placed at its reflected position, and a TranslateAction for the
					// same dx and dy is recorded for each atom.
					atm.setPosition(atm.getLocation().x + dx, atm.getLocation().y + dy);
					prepare.add(atm);
					TranslateAction translate = new TranslateAction(null, prepare, NullLists.nullListD);
					translate.translate(dx, dy);
					edits.add(translate);
				}
			}
		}

		return true;
	}

	/**
	 * Chooses and applies wedges for each stereo feature in systems, while keeping the wedges that
	 * point at the feature centers in nearests consistent. It returns false if any feature's
	 * existing wedges disagree with it, or if any feature cannot get enough wedges. The changes
	 * for the features that did succeed stay applied and recorded.
	 */
	public final boolean assignWedges(ArrayList systems, ArrayList nearests) {
		boolean status = true;
		ArrayList nearestAtoms = new ArrayList();
		// Center atoms of the neighbouring features: one per Quad and both center atoms per
		// StereoGeometry.
		if(nearests != null) {
			Iterator iter = nearests.iterator();
			StereoProjectionBase geo;
			StereoGeometry gmt;
			while(iter.hasNext()) {
				geo = (StereoProjectionBase)iter.next();
				if(geo instanceof Quad) {
					nearestAtoms.add((Atom)((Quad)geo).getOwner());
				} else if(geo instanceof StereoGeometry) {
					gmt = (StereoGeometry)geo;
					nearestAtoms.add(gmt.getCenter().getAtom1());
					nearestAtoms.add(gmt.getCenter().getAtom2());
				}
			}
		}

		// Works on a copy, so the caller's list keeps its order and contents.
		systems = new ArrayList(systems);
		StereoProjectionBase poly;
		// Drops geometries that need no wedges: a plain geometry whose central bond is DOUBLE, or
		// one over a chain with an odd bond count. Only even chains and non-double centers stay.
		for(int i = systems.size() - 1; i >= 0; i--) {
			poly = (StereoProjectionBase)systems.get(i);
			if(poly instanceof StereoGeometry) {
				StereoGeometry sg = (StereoGeometry)poly;
				if((sg.getRing() == null && sg.getCenter().getOrder() == BondOrder.DOUBLE) ||
					(sg.getRing() != null && sg.getRing().getBonds().size() % 2 == 1)
				) {
					systems.remove(i);
				}
			}
		}

		// Each feature scores one point per bond from its center atoms to any center atom of this
		// or a neighbouring feature. CountComparator then orders the features by these scores.
		HashMap priorities = new HashMap();
		ArrayList addresses = new ArrayList();
		Iterator iter = systems.iterator();
		StereoProjectionBase geo;
		while(iter.hasNext()) {
			geo = (StereoProjectionBase)iter.next();
			priorities.put(geo, 0);
			if(geo instanceof Quad) {
				addresses.add((Atom)geo.getOwner());
			} else {
				StereoGeometry gmt = (StereoGeometry)geo;
				addresses.add(gmt.getCenter().getAtom1());
				addresses.add(gmt.getCenter().getAtom2());
			}
		}

		Iterator it = systems.iterator();
		while(it.hasNext()) {
			poly = (StereoProjectionBase)it.next();
			if(poly instanceof Quad) {
				Atom atm = (Atom)poly.getOwner();
				Iterator see = atm.getBonds().iterator();
				while(see.hasNext()) {
					Bond rd = (Bond)see.next();
					Atom a = rd.getOtherAtom(atm);
					if(nearestAtoms.contains(a) || addresses.contains(a)) {
						priorities.put(poly, (Integer)priorities.get(poly) + 1);
					}
				}
			} else {
				StereoGeometry gmt = (StereoGeometry)poly;
				Atom atm1 = gmt.getCenter().getAtom1();
				Atom atm2 = gmt.getCenter().getAtom2();
				Iterator see = atm1.getBonds().iterator();
				while(see.hasNext()) {
					Bond rd = (Bond)see.next();
					Atom a = rd.getOtherAtom(atm1);
					if(nearestAtoms.contains(a) || addresses.contains(a)) {
						priorities.put(poly, (Integer)priorities.get(poly) + 1);
					}
				}

				see = atm2.getBonds().iterator();
				while(see.hasNext()) {
					Bond rd = (Bond)see.next();
					Atom a = rd.getOtherAtom(atm2);
					if(nearestAtoms.contains(a) || addresses.contains(a)) {
						priorities.put(poly, (Integer)priorities.get(poly) + 1);
					}
				}
			}
		}

		systems.sort(new CountComparator(priorities));

		// Counts, for each feature, the wedges already present or placed for it. The second pass
		// subtracts this from what a center needs.
		int[] requested = new int[systems.size()];

		/*
		 * Bonds claimed by a stereo feature, and the index of the feature
		 * that owns each center atom.
		 */
		HashMap bonds = new HashMap();
		HashMap atmPCIP = new HashMap();

		Atom atm;
		Bond rd;
		DrawableBond kill;
		boolean consistent;
		Atom[] atoms;
		for(int i = 0; i < systems.size(); i++) {
			ArrayList toFlip = new ArrayList(4);
			consistent = true;

			StereoProjectionBase smc = (StereoProjectionBase)systems.get(i);
			atoms = smc.getAtoms();

			if(smc instanceof Quad) {
				atm = (Atom)smc.getOwner();
			} else {
				atm = null;
			}

			if(smc instanceof Quad) {
				atmPCIP.put((Atom)smc.getOwner(), i);
			}

			if(smc instanceof StereoGeometry) {
				StereoGeometry sg = (StereoGeometry)smc;
				atm = sg.getCenter().getAtom1();
				atmPCIP.put(sg.getCenter().getAtom1(), i);
				atmPCIP.put(sg.getCenter().getAtom2(), i);
			}

			if(atm != null) {
				// The four positions are visited in order. For a StereoGeometry, positions 0 and 1
				// hang on the first center atom and positions 2 and 3 on the second. Dummy
				// positions have no real bond and are skipped.
				for(int j = 0; j < 4; j++) {
					Atom a = atoms[j];
					if(j >= 2 && smc instanceof StereoGeometry) {
						atm = ((StereoGeometry)smc).getCenter().getAtom2();
					}

					if(a.getProperties().containsKey("STEREO_GEOMETRY_DUMMY")) {
						continue;
					}

					rd = atm.findBondTo(a);
					BondOrder type = rd.getOrder();

					// A bond toward another center that is already a wedge must agree with
					// wedgeSign. When the wedge starts at this center, RECESSED needs −1 and
					// PROTRUDING needs +1; when it starts at the other end, the expected sign is
					// reversed. Agreement counts toward requested; disagreement marks the feature
					// inconsistent.
					if(nearestAtoms.contains(a)) {
						if(type == BondOrder.PROTRUDING || type == BondOrder.RECESSED || type == BondOrder.DOUBLE_PROTRUDING || type == BondOrder.DOUBLE_RECESSED) {
							int side = wedgeSign(smc, j);

							if(rd instanceof DrawableBond) {
								kill = (DrawableBond)rd;
								if((kill.getStart() == atm && !kill.isFlipped()) ||
									(kill.getEnd() == atm && kill.isFlipped())
								) {
									if(!((type == BondOrder.RECESSED || type == BondOrder.DOUBLE_RECESSED) && side == -1) &&
										!((type == BondOrder.PROTRUDING || type == BondOrder.DOUBLE_PROTRUDING) && side == 1)) {
										consistent = false;
									} else {
										requested[i]++;
									}
								} else {
									if(!((type == BondOrder.RECESSED || type == BondOrder.DOUBLE_RECESSED) && side == 1) &&
										!((type == BondOrder.PROTRUDING || type == BondOrder.DOUBLE_PROTRUDING) && side == -1)) {
										consistent = false;
									} else {
										requested[i]++;
									}
								}
							}
						}
					} else {
						// Queues a change to the order that fromOrderValue gives for this bond's
						// order value whenever that differs from the current type. The queued
						// changes are applied only if the feature stays consistent.
						BondOrder desired = BondOrder.fromOrderValue((int)rd.getOrder().getOrderValue());
						if(desired != type) {
							toFlip.add(new BondTypeChange(null, rd, desired));
						}

						if(type.getOrderValue() == BondOrder.SINGLE.getOrderValue()) {
							// A single bond claimed by two features stays with the first only when
							// their wedge signs cancel. For example, +1 and −1 sum to 0, so the
							// bond is kept, while +1 and +1 sum to 2, so the bond is dropped and
							// neither feature may wedge it.
							if(bonds.get(rd) != null) {
								StereoProjectionBase others = (StereoProjectionBase)bonds.get(rd);
								int mySide = wedgeSign(smc, j);
								Atom[] all = ((StereoProjectionBase)bonds.get(rd)).getAtoms();
								for(int k = 0; k < all.length; k++) {
									if(all[k] == atm) {
										int theirSide = wedgeSign(others, k);
										if(mySide + theirSide != 0) {
											bonds.remove(rd);
										}
										break;
									}
								}
							} else {
								bonds.put(rd, smc);
							}
						}
					}
				}
			}

			// An inconsistent feature skips its queued changes but does not stop the loop, so
			// later features are still processed.
			if(consistent) {
				edits.addAll(toFlip);
				it = toFlip.iterator();
				while(it.hasNext()) {
					ChangeAction ca = (ChangeAction)it.next();
					ca.apply();
				}
			} else {
				status = false;
			}
		}


		// The second pass decides the actual wedges. For each feature it picks myDown and myUp,
		// and a direction that decides their types: −1 makes both RECESSED, +1 makes both
		// PROTRUDING, and 0 makes myDown RECESSED and myUp PROTRUDING.
		for(int i = 0; i < systems.size(); i++) {
			boolean valid = true;
			ArrayList flip;
			flip = new ArrayList(4);
			StereoProjectionBase smc = (StereoProjectionBase)systems.get(i);

			Atom first = null;
			ArrayList nearestAll = new ArrayList();
			DrawableBond myDown = null;
			DrawableBond myUp = null;

			int direction = 0;
			int dual = 0;
			// A center wants two wedges unless one of the rules below reduces that to one.
			int dependants = 2;

			if(smc instanceof Quad) {
				Quad qd = (Quad)smc;
				DrawableAtom center = (DrawableAtom)qd.getOwner();
				first = center;

				boolean macroSymmetric = false;

				// Six priority buckets: 0 holds bonds into inner ring atoms; 1 holds acyclic
				// single bonds; 2 holds ring single bonds; 3, 4 and 5 are the same three kinds
				// when the far atom is a neighbouring center. The selection loop takes buckets in
				// this order.
				ArrayList orderedBonds = new ArrayList(6);
				for(int j = 0; j < 6; j++) {
					ArrayList choice = new ArrayList(center.getBonds().size());
					orderedBonds.add(choice);
				}

				ArrayList otherAtoms = new ArrayList(center.getBonds().size());
				int heavy = 0;
				Bond definitelyDown = null;

				// Keeps only the face components whose face list contains the center vertex.
				ArrayList colors = new FaceComponents(center.getMolecule()).getComponents();
				for(int j = colors.size() - 1; j >= 0; j--) {
					if(!new FaceList((ArrayList)colors.get(j)).containsVertex(center)) {
						colors.remove(j);
					}
				}

				Iterator inner;
				iter = colors.iterator();
				while(iter.hasNext()) {
					ArrayList el = (ArrayList)iter.next();
					ArrayList hailMary = new FaceList(el).findVerticesInside(false);

					inner = center.getBonds().iterator();
					while(inner.hasNext()) {
						Bond cd = (Bond)inner.next();
						atm = cd.getOtherAtom(center);
						// A neighbour qualifies for bucket 0 or 3 when it is inside the face, lies
						// in one or two rings, and its bond is still claimed by this feature.
						if(hailMary.contains(atm) && atm.getRings().size() <= 2 && !atm.getRings().isEmpty() && bonds.containsKey(cd)
								&& bonds.get(cd) == smc) {
							boolean accept = true;
							if(center.getBonds().size() == 4) {
								AngleUtils f = new AngleUtils();
								double[] angles = AngleUtils.neighbourAngles(center);
								double[] standard = AngleUtils.preferredAngle(angles);
								ArrayList residual = new ArrayList();
								residual.add(atm);
								double[] remaining = f.neighbourAnglesExcluding(center, residual);
								double[] res = AngleUtils.preferredAngle(remaining);
								// A four-bond center rejects the neighbour when leaving it out
								// pushes the preferred angle above the 3.1915… threshold while the
								// full set stays below it.
								accept = !(res[1] > 3.191592653589793 && standard[1] < 3.191592653589793);
								if(accept && res[1] > 3.0915926535897933) {
									// Look for two other neighbours lying opposite each other.
									opposite:
									for(Object outerItem : center.getBonds()) {
										Bond one = (Bond)outerItem;
										if(one == cd) continue;
										for(Object innerItem : center.getBonds()) {
											Bond two = (Bond)innerItem;
											if(two == cd || two == one) continue;
											Vector2f oneDir = new Vector2f(one.getOtherAtom(center).getPosition2f());
											oneDir.sub(center.getPosition2f());
											Vector2f twoDir = new Vector2f(two.getOtherAtom(center).getPosition2f());
											twoDir.sub(center.getPosition2f());
											// Vector2f.angle gives the unsigned angle between two
											// directions. Two other neighbours past the 3.0915…
											// bound count as opposite. If both of those bonds are
											// in rings the center is marked macroSymmetric and the
											// neighbour is kept; otherwise the neighbour is
											// rejected.
											if(oneDir.angle(twoDir) > 3.0915926535897933) {
												if(!one.getRingList().isEmpty() && !two.getRingList().isEmpty()) {
													macroSymmetric = true;
													break opposite;
												}
												accept = false;
												break opposite;
											}
										}
									}
								}
							}

							// Removing the bond from the claim map keeps the loop below from
							// placing it in a second bucket.
							if(accept) {
								((ArrayList)orderedBonds.get(nearestAtoms.contains(atm) ? 3 : 0)).add(cd);
								bonds.remove(cd);
								heavy++;
							}
						}
					}
				}

				// noSP3 stays true only if every bond at the center is in a ring. dual counts
				// bonds whose order value is not single.
				boolean noSP3 = true;
				inner = center.getBonds().iterator();
				while(inner.hasNext()) {
					Bond cd = (Bond)inner.next();

					if(noSP3 && cd.getRingList().isEmpty()) {
						noSP3 = false;
					}

					atm = cd.getOtherAtom(center);

					otherAtoms.add(atm);
					if(cd.getOrder().getOrderValue() == BondOrder.SINGLE.getOrderValue()) {
						if(bonds.containsKey(cd) && bonds.get(cd) == smc) {
							if(nearestAtoms.contains(atm)) {
								((ArrayList)orderedBonds.get(cd.getRingList().isEmpty() ? 4 : 5)).add(cd);
							} else if(!cd.getRingList().isEmpty()) {
								heavy++;
								((ArrayList)orderedBonds.get(2)).add(cd);
							} else {
								((ArrayList)orderedBonds.get(1)).add(cd);
								// A bond to a terminal hydrogen is remembered. In bucket 1, the
								// pair search below then only accepts pairs that include it.
								if(atm.getBonds().size() == 1 && atm.getSymbol().equals(Element2.HYDROGEN.getSymbol())) {
									definitelyDown = cd;
								}
							}

							bonds.remove(cd);
						}
					} else {
						dual++;
					}
				}

				// Drops the need to one wedge when every bond is in a ring, unless the center has
				// exactly two ring heavy-atom bonds and two non-single bonds, or when the quad
				// carries items.
				if(noSP3 && (heavy != 2 || dual != 2)) {
					dependants = 1;
				}

				if(dependants == 2 && !qd.getItems().isEmpty()) {
					dependants = 1;
				}

				// Handles a four-neighbour center with exactly one acyclic single bond. The first
				// test sets dependants to 2, which it already is. Otherwise the center drops to
				// one wedge when bucket 2 is empty, and may drop to one depending on the angle and
				// ring tests below.
				if(!macroSymmetric && dependants == 2 && otherAtoms.size() == 4 && ((ArrayList)orderedBonds.get(1)).size() == 1) {
					AngleUtils f = new AngleUtils();
					double[] angles = AngleUtils.neighbourAngles(center);
					double[] standard = AngleUtils.preferredAngle(angles);
					if(standard[1] < 1.6207963267948966 && center.getRings().isEmpty()) {
						dependants = 2;
					} else {
						ArrayList exclude = new ArrayList();
						exclude.add(((Bond)((ArrayList)orderedBonds.get(1)).get(0)).getOtherAtom(center));
						double[] non = f.neighbourAnglesExcluding(center, exclude);
						double[] result = AngleUtils.preferredAngle(non);

						if(((ArrayList)orderedBonds.get(2)).size() == 0) {
							dependants = 1;
						} else if(standard[1] > 1.6207963267948966 && standard[1] < 3.0915926535897933) {
							boolean enableReposition = true;
							boolean reduce;
							if(center.getRings().size() >= 2 && ((ArrayList)orderedBonds.get(0)).size() <= 0) {
								if(result[1] > 3.191592653589793) {
									double singular = GeomUtils.angleOf(
										center.getPosition2f().x, center.getPosition2f().y,
										((Bond)((ArrayList)orderedBonds.get(1)).get(0)).getOtherAtom(center).getPosition2f().x, ((Bond)((ArrayList)orderedBonds.get(1)).get(0)).getOtherAtom(center).getPosition2f().y,
										0.0, false
									);

									// Finds the slot of the acyclic neighbour's bearing among the
									// four neighbour angles, defaulting to 0.
									int temp = 0;
									for(int j = 0; j < 4; j++) {
										if(angles[j] == singular) {
											temp = j;
											break;
										}
									}

									int maxRing = 0;
									reduce = true;
									Iterator ite = center.getRings().iterator();
									while(ite.hasNext()) {
										Ring ring = (Ring)ite.next();
										maxRing += ring.getMembers().size();
										if(ring.getMembers().size() <= 5) {
											continue;
										}

										reduce = false;
										Iterator ringBonds = ((ArrayList)orderedBonds.get(2)).iterator();
										while(ringBonds.hasNext()) {
											Bond ringBond = (Bond)ringBonds.next();
											double toCheck = GeomUtils.angleOf(
												center.getPosition2f().x, center.getPosition2f().y,
												ringBond.getOtherAtom(center).getPosition2f().x, ringBond.getOtherAtom(center).getPosition2f().y,
												0.0, false
											);

											int slot = 0;
											for(int j = 0; j < 4; j++) {
												if(angles[j] == toCheck) {
													slot = j;
													break;
												}
											}
											// Checked only in the first ring larger than five. A
											// ring bond in the slot opposite the acyclic
											// neighbour, (temp + 2) mod 4, forces one wedge and
											// forbids repositioning.
											if(slot == (temp + 2) % 4) {
												reduce = true;
												enableReposition = false;
											}
										}
										break;
									}

									// The ring sizes are summed only up to and including the first
									// ring larger than five. A total above 8 with reduce set also
									// forbids repositioning.
									if(reduce && maxRing > 8) {
										enableReposition = false;
									}
								} else {
									reduce = true;
									enableReposition = true;
								}
							} else {
								reduce = true;
								enableReposition = false;
							}

							// With repositioning off and the remaining angle above the threshold,
							// the acyclic bond is taken out of the candidates entirely.
							if(!enableReposition && result[1] > 3.191592653589793) {
								((ArrayList)orderedBonds.get(1)).clear();
							}
							if(reduce) {
								dependants = 1;
							}
						}
					}
				}

				// Wedges still missing for this center. For example, two needed with one already
				// requested leaves 1 to choose; zero or less means no new wedge is picked.
				int fix = dependants - requested[i];
				if(fix > 0) {
					ArrayList acquired = new ArrayList(fix);
					int hint = 0;
					Bond hintBond = null;

					// An existing wedge at the center serves as a hint, but only when one already
					// counted for this feature.
					if(requested[i] > 0) {
						iter = center.getBonds().iterator();
						while(iter.hasNext()) {
							Bond cd = (Bond)iter.next();
							if(cd.getOrder() != BondOrder.PROTRUDING &&
								cd.getOrder() != BondOrder.RECESSED
							) {
								continue;
							}
							hintBond = cd;
							break;
						}
					}

					new AngleUtils();
					double[] angles = AngleUtils.neighbourAngles(center);
					double[] standard = AngleUtils.preferredAngle(angles);

					// When the preferred angle is past the 3.0915… bound, bonds are matched by
					// exact bearing to the widest neighbour angle at index standard[2] (biggest),
					// the next entry (second), the previous entry (third) and the entry two steps
					// away (fourth). Only bonds that sit in a bucket can be matched.
					if(standard[1] > 3.0915926535897933) {
						Bond biggest = null;
						Bond second = null;
						Bond third = null;
						Bond fourth = null;
						int bigIn = -1;
						int secIn = -1;
						int thiIn = -1;
						int forIn = -1;

						int maxI = (int)standard[2];
						for(int j = 0; j < 6; j++) {
							iter = ((ArrayList)orderedBonds.get(j)).iterator();
							while(iter.hasNext()) {
								Bond cd = (Bond)iter.next();
								double bearing = GeomUtils.angleOf(
									center.getPosition2f().x, center.getPosition2f().y,
									cd.getOtherAtom(center).getPosition2f().x, cd.getOtherAtom(center).getPosition2f().y,
									0.0, false
								);

								if(bearing == angles[maxI]) {
									biggest = cd;
									bigIn = j;
								} else if(bearing == angles[(maxI + 1 == angles.length) ? 0 : maxI + 1]) {
									second = cd;
									secIn = j;
								} else if(bearing == angles[(maxI == 0) ? angles.length - 1 : maxI - 1]) {
									third = cd;
									thiIn = j;
								} else if(bearing == angles[(maxI + 2) % angles.length]) {
									fourth = cd;
									forIn = j;
								}
							}
						}

						if(qd.getItems().isEmpty()) {
							// Two wedges go on one of the pairs biggest/third or second/fourth.
							// When both pairs exist, the pair with the lower bucket-index sum
							// wins. For example, biggest in bucket 1 and third in bucket 2 sum to
							// 3, second and fourth in bucket 0 sum to 0, so second and fourth are
							// chosen.
							if(fix == 2) {
								if(biggest != null && third != null) {
									if(second != null && fourth != null) {
										if(bigIn + thiIn > secIn + forIn) {
											acquired.add(second);
											acquired.add(fourth);
										} else {
											acquired.add(biggest);
											acquired.add(third);
										}
									} else {
										acquired.add(biggest);
										acquired.add(third);
									}
								} else if(second != null && fourth != null) {
									acquired.add(second);
									acquired.add(fourth);
								}
							} else {
								// With a hint wedge, the single new wedge goes to the bond
								// assigned to the slot that this branch pairs with the hint's
								// slot. If that slot is empty, nothing is added and the feature
								// fails below.
								if(hintBond != null) {
									double closest = GeomUtils.angleOf(
										center.getPosition2f().x, center.getPosition2f().y,
										hintBond.getOtherAtom(center).getPosition2f().x, hintBond.getOtherAtom(center).getPosition2f().y,
										0.0, false
									);

									if(closest == angles[maxI]) {
										if(third != null) {
											acquired.add(third);
										}
									} else if(closest == angles[(maxI + 1 == angles.length) ? 0 : maxI + 1]) {
										if(fourth != null) {
											acquired.add(fourth);
										}
									} else if(closest == angles[(maxI == 0) ? angles.length - 1 : maxI - 1]) {
										if(biggest != null) {
											acquired.add(biggest);
										}
									} else if(second != null) {
										acquired.add(second);
									}
								} else {
									if(biggest != null) {
										if(second != null) {
											// Without a hint, biggest is preferred over second
											// unless second sits in a lower bucket.
											if(bigIn <= secIn) {
												acquired.add(biggest);
											} else {
												acquired.add(second);
											}
										} else {
											acquired.add(biggest);
										}
									} else if(second != null) {
										acquired.add(second);
									}
								}
							}
						} else {
							if(hintBond != null) {
								double closest = GeomUtils.angleOf(
									center.getPosition2f().x, center.getPosition2f().y,
									hintBond.getOtherAtom(center).getPosition2f().x, hintBond.getOtherAtom(center).getPosition2f().y,
									0.0, false
								);
								if(closest == angles[maxI]) {
									if(third != null) {
										acquired.add(third);
									} else {
										if(second != null) {
											acquired.add(second);
										}
									}
								} else if(closest == angles[(maxI + 1 == angles.length) ? 0 : maxI + 1]) {
									if(third != null) {
										acquired.add(third);
									} else {
										if(biggest != null) {
											acquired.add(biggest);
										}
									}
								} else {
									if(biggest != null) {
										if(second != null) {
											// When biggest and second share a bucket, the one
											// making the smaller angle with the hint bond is
											// chosen.
											if(bigIn < secIn) {
												acquired.add(biggest);
											} else if(secIn < bigIn) {
												acquired.add(second);
											} else {
												Vector2f one = new Vector2f(hintBond.getOtherAtom(center).getPosition2f());
												Vector2f two = new Vector2f(biggest.getOtherAtom(center).getPosition2f());
												Vector2f three = new Vector2f(second.getOtherAtom(center).getPosition2f());
												one.sub(center.getPosition2f());
												two.sub(center.getPosition2f());
												three.sub(center.getPosition2f());

												if(one.angle(two) <= one.angle(three)) {
													acquired.add(biggest);
												} else {
													acquired.add(second);
												}
											}
										} else {
											acquired.add(biggest);
										}
									} else if(second != null) {
										acquired.add(second);
									}
								}
							} else if(third != null && thiIn == 0) {
								acquired.add(third);
							} else {
								if(biggest != null) {
									if(second != null) {
										if(bigIn < secIn) {
											acquired.add(biggest);
										} else if(secIn < bigIn) {
											acquired.add(second);
										} else {
											// Without a third bond, the reference becomes the
											// first center bond that is neither biggest nor
											// second. Whichever of the two is angularly closer to
											// that reference gets the wedge.
											if(third == null) {
												Iterator ite = center.getBonds().iterator();
												while(ite.hasNext()) {
													Bond candidate = (Bond)ite.next();
													if(candidate == biggest) continue;
													if(candidate == second) continue;
													third = candidate;
													break;
												}
											}

											Vector2f one = new Vector2f(third.getOtherAtom(center).getPosition2f());
											Vector2f two = new Vector2f(biggest.getOtherAtom(center).getPosition2f());
											Vector2f three = new Vector2f(second.getOtherAtom(center).getPosition2f());
											one.sub(center.getPosition2f());
											two.sub(center.getPosition2f());
											three.sub(center.getPosition2f());

											if(one.angle(two) <= one.angle(three)) {
												acquired.add(biggest);
											} else {
												acquired.add(second);
											}

										}
									} else {
										acquired.add(biggest);
									}
								} else if(second != null) {
									acquired.add(second);
								}
							}
						}
					} else {
						// Otherwise the buckets are scanned in priority order until fix wedges are
						// chosen or the buckets run out.
						for(; hint < 6 && acquired.size() < fix; hint++) {
							ArrayList candidates = (ArrayList)orderedBonds.get(hint);
							if(candidates.isEmpty()) {
								continue;
							}

							// With a hint wedge, only the single candidate closest in angle to the
							// hint is taken from each non-empty bucket.
							if(hintBond != null) {
								atm = hintBond.getOtherAtom(center);
								Vector2f hide = new Vector2f(atm.getLocation().x - center.getLocation().x, atm.getLocation().y - center.getLocation().y);
								Bond bestBond = null;
								float bestAngle = Float.POSITIVE_INFINITY;

								for(int k = 0; k < candidates.size(); k++) {
									Bond cd = (Bond)candidates.get(k);
									atm = cd.getOtherAtom(center);
									Vector2f seek = new Vector2f(atm.getLocation().x - center.getLocation().x, atm.getLocation().y - center.getLocation().y);
									float angle = seek.angle(hide);
									if(angle < bestAngle) {
										bestAngle = angle;
										bestBond = cd;
									}
								}

								acquired.add(bestBond);
							} else {

								// More than two candidates are cut to the pair with the narrowest
								// angle between them. In bucket 1 a remembered terminal hydrogen
								// bond must be part of that pair.
								if(candidates.size() > 2 && (qd.getItems().isEmpty() || standard[1] > 2.144395102393195)) {
									int first2 = -1;
									int second2 = -1;

									float bestAngle = Float.POSITIVE_INFINITY;

									// Keep the two candidates with the narrowest angle between them.
									for(int k = 0; k < candidates.size(); k++) {
										Bond outerBond = (Bond)candidates.get(k);
										atm = outerBond.getOtherAtom(center);
										Vector2f current = new Vector2f(atm.getLocation().x - center.getLocation().x, atm.getLocation().y - center.getLocation().y);
										for(int l = k + 1; l < candidates.size(); l++) {
											rd = (Bond)candidates.get(l);
											atm = rd.getOtherAtom(center);
											float angle = current.angle(new Vector2f(atm.getLocation().x - center.getLocation().x, atm.getLocation().y - center.getLocation().y));
											if(angle < bestAngle && (hint != 1 || definitelyDown == null || outerBond == definitelyDown || rd == definitelyDown)) {
												bestAngle = angle;
												first2 = k;
												second2 = l;
											}
										}
									}

									for(int k = candidates.size() - 1; k >= 0; k--) {
										if(k == first2) continue;
										if(k == second2) continue;
										candidates.remove(k);
									}

									// For a quad with items that needs one wedge past the 2.1443…
									// angle, the first remaining candidate is discarded unless its
									// bearing sits at the widest angle's index or the next one.
									if(fix == 1 && !qd.getItems().isEmpty() && standard[1] > 2.144395102393195) {
										Atom myAtom = ((Bond)candidates.get(0)).getOtherAtom(center);
										double myAngle = GeomUtils.angleOf(
											center.getLocation().x, center.getLocation().y,
											myAtom.getLocation().x, myAtom.getLocation().y,
											0.0, false
										);

										if(myAngle != angles[(int)standard[2]] && myAngle != angles[((int)standard[2] + 1) % angles.length]) {
											candidates.remove(0);
										}
									}
								}

								// Several acyclic candidates are ranked by the size of the
								// fragment behind each bond, using FragmentCountComparator, and
								// taken from the front of that order.
								if(hint == 1 && candidates.size() > 1) {
									ArrayList magic = new ArrayList(candidates.size());
									iter = candidates.iterator();
									while(iter.hasNext()) {
										rd = (Bond)iter.next();
										magic.add(new Pair(rd, Integer.valueOf(rd.collectConnectedAtoms(rd.getOtherAtom(center)).size())));
									}

									magic.sort(new FragmentCountComparator());
									for(int size = acquired.size(); size < fix && !magic.isEmpty(); size++) {
										acquired.add((Bond)((Pair)magic.remove(0)).getFirst());
									}
								} else {
									if(fix - acquired.size() == 1 && candidates.size() > 1 && qd.getItems().isEmpty()) {
										// Prefer the candidate that sits in the narrowest angular gap.
										rd = (Bond)candidates.get(0);
										Bond bestBond = rd;
										atm = rd.getOtherAtom(center);
										double forAngle = GeomUtils.angleOf(
											center.getLocation().x, center.getLocation().y,
											atm.getLocation().x, atm.getLocation().y,
											0.0, false
										);

										double bestSpan = 0.0;
										for(int k = 0; k < angles.length; k++) {
											if(Math.abs(forAngle - angles[k]) < 1e-05) {
												// The gap around a candidate at index k runs from
												// entry k − 1 to entry k + 1, wrapping the ends by a
												// full turn. With entries 0.0, 1.5, 3.0 and 4.5 and
												// k = 0, the gap is 1.5 − (4.5 − 2π) ≈ 3.28.
												// Bearings match an entry within 1e-05, and the
												// smallest gap wins.
												bestSpan = (k == angles.length - 1 ? angles[0] + 6.283185307179586 : angles[k + 1]) - (k == 0 ? angles[angles.length - 1] - 6.283185307179586 : angles[k - 1]);
												break;
											}
										}

										for(int k = 1; k < candidates.size(); k++) {
											rd = (Bond)candidates.get(k);
											atm = rd.getOtherAtom(center);
											double angle = GeomUtils.angleOf(
												center.getLocation().x, center.getLocation().y,
												atm.getLocation().x, atm.getLocation().y,
												0.0, false
											);

											for(int l = 0; l < angles.length; l++) {
												if(Math.abs(angle - angles[l]) < 1e-05) {
													double gapMeasure = (l == angles.length - 1 ? angles[0] + 6.283185307179586 : angles[l + 1]) - (l == 0 ? angles[angles.length - 1] - 6.283185307179586 : angles[l - 1]);

													if(gapMeasure < bestSpan) {
														bestSpan = gapMeasure;
														bestBond = rd;
													}
													break;
												}
											}
										}

										// Clearing the bucket ends this bucket's turn, and the
										// loop goes on to the next bucket only if a wedge is still
										// missing.
										acquired.add(bestBond);
										candidates.clear();
										continue;
									}

									for(int size = acquired.size(); size < fix && !candidates.isEmpty(); size++) {
										acquired.add((Bond)candidates.remove(0));
									}
								}
							}
						}
					}

					// Fewer wedges than needed marks the feature invalid, so none of its queued
					// flips are applied.
					if(acquired.size() < fix) {
						valid = false;
					} else {
						Atom prefer1 = ((Bond)acquired.get(0)).getOtherAtom(center);
						Atom prefer2 = fix > 1 && acquired.size() > 1 ? ((Bond)acquired.get(1)).getOtherAtom(center) : null;

						// With quad items, prefer1 becomes the first item. prefer2 becomes
						// whichever acquired atom has its nearest other neighbour farther away; a
						// tie keeps the second acquired atom.
						if(!qd.getItems().isEmpty()) {
							if(prefer2 == null) {
								prefer2 = prefer1;
							} else {
								Vector2f meNow = new Vector2f(prefer2.getPosition2f().x - center.getPosition2f().x, prefer2.getPosition2f().y - center.getPosition2f().y);
								Vector2f myOld = new Vector2f(prefer1.getPosition2f().x - center.getPosition2f().x, prefer1.getPosition2f().y - center.getPosition2f().y);
								float anotherOne = Float.MAX_VALUE;
								float justNow = Float.MAX_VALUE;
								for(Atom at : (ArrayList<Atom>)otherAtoms) {
									if(at == prefer2) continue;
									if(at == prefer1) continue;
									Vector2f idk = new Vector2f(at.getPosition2f().x - center.getPosition2f().x, at.getPosition2f().y - center.getPosition2f().y);
									anotherOne = Math.min(anotherOne, idk.angle(meNow));
									justNow = Math.min(justNow, idk.angle(myOld));
								}

								if(justNow > anotherOne) {
									prefer2 = prefer1;
								}
							}

							prefer1 = qd.getItems().get(0);
						}

						if(fix > 1 && otherAtoms.size() == 4) {
							double angle1 = GeomUtils.angleOf(
								center.getPosition2f().x, center.getPosition2f().y,
								prefer2.getPosition2f().x, prefer2.getPosition2f().y,
								0.0, false
							);

							double angle2 = GeomUtils.angleOf(
								center.getPosition2f().x, center.getPosition2f().y,
								prefer1.getPosition2f().x, prefer1.getPosition2f().y,
								0.0, false
							);

							// When the two wedge atoms sit two slots apart in the four neighbour
							// angles, direction is set to −1 so both wedges get the same type.
							for(int j = 0; j < 2; j++) {
								if((angles[j] == angle1 && angles[j + 2] == angle2) ||
										(angles[j] == angle2 && angles[j + 2] == angle1)) {
									direction = -1;
									break;
								}
							}
						}

						// A three-neighbour center with one wedge past π also gets direction −1
						// when the wedge atom is not at the widest angle's index or the next one.
						if(fix == 1 && otherAtoms.size() == 3 && standard[1] > Math.PI) {
							double check = GeomUtils.angleOf(
								center.getPosition2f().x, center.getPosition2f().y,
								prefer2.getPosition2f().x, prefer2.getPosition2f().y,
								0.0, false
							);

							if(check != angles[(int)standard[2]] && check != angles[((int)standard[2] + 1) % angles.length]) {
								direction = -1;
							}
						}

						nearestAll.addAll(center.getBonds());

						myDown = (DrawableBond)center.findBondTo(prefer1);
						myUp = (DrawableBond)center.findBondTo(prefer2);

						// knowledge is built before qd.rotateTo. When its orientation of the other
						// three atoms differs from the quad's winding, myDown and myUp swap and
						// direction is remapped: −1 becomes 1, and 0 or 1 becomes 0.
						TetrahedralChirality knowledge = new TetrahedralChirality(center);

						qd.rotateTo(prefer1);

						otherAtoms.remove(prefer1);

						RotationDirection cw = knowledge.determineOrientation(otherAtoms);
						RotationDirection alsoCw = qd.windingOf((Atom)otherAtoms.get(0), (Atom)otherAtoms.get(1), (Atom)otherAtoms.get(2));

						if(cw != alsoCw) {
							DrawableBond forLater = myDown;
							myDown = myUp;
							myUp = forLater;
							direction = direction < 0 ? 1 : 0;

						}
					}
				}
			} else if(smc instanceof StereoGeometry) {
				StereoGeometry sg = (StereoGeometry)smc;
				ConjugatedChain other;
				int favorable = 0;

				atm = sg.getCenter().getAtom2();

				// Claimed bonds at each center atom whose far atom is not itself a feature center.
				// Wedges on these cannot disturb another feature.
				ArrayList neighbourhood1 = new ArrayList(2);
				ArrayList neighbourhood2 = new ArrayList(2);
				ArrayList hasBond = new ArrayList(2);

				Iterator mine = sg.getCenter().getAtom1().getBonds().iterator();
				Bond cd;
				while(mine.hasNext()) {
					cd = (Bond)mine.next();
					if(bonds.containsKey(cd) && !atmPCIP.containsKey(cd.getOtherAtom(sg.getCenter().getAtom1()))) {
						neighbourhood1.add(cd);
					}
				}

				mine = sg.getCenter().getAtom2().getBonds().iterator();
				while(mine.hasNext()) {
					cd = (Bond)mine.next();
					if(bonds.containsKey(cd) && !atmPCIP.containsKey(cd.getOtherAtom(sg.getCenter().getAtom2()))) {
						neighbourhood2.add(cd);
					}
				}

				// With no free bond on either side, the center atom with fewer bonds is tried, but
				// only its first claimed bond is taken. Otherwise every claimed bond of the second
				// center atom is taken.
				if(neighbourhood2.isEmpty() && neighbourhood1.isEmpty()) {
					if(sg.getCenter().getAtom2().getBonds().size() > sg.getCenter().getAtom1().getBonds().size()) {
						Iterator search = sg.getCenter().getAtom1().getBonds().iterator();
						while(search.hasNext()) {
							Bond cd2 = (Bond)search.next();
							if(bonds.containsKey(cd2)) {
								hasBond.add(cd2);
								favorable = 2;
								atm = sg.getCenter().getAtom1();
								break;
							}
						}
					} else {
						Iterator search = sg.getCenter().getAtom2().getBonds().iterator();
						while(search.hasNext()) {
							Bond cd2 = (Bond)search.next();
							if(bonds.containsKey(cd2)) {
								hasBond.add(cd2);
							}
						}
					}
				} else if(!neighbourhood2.isEmpty() && (neighbourhood1.isEmpty() || neighbourhood1.size() >= neighbourhood2.size())) {
					hasBond.addAll(neighbourhood2);
				} else {
					hasBond.addAll(neighbourhood1);
					favorable = 2;
					atm = sg.getCenter().getAtom1();
				}

				first = atm;

				if((other = sg.getRing()) == null) {
					iter = sg.getCenter().getAtom1().getBonds().iterator();
					while(iter.hasNext()) {
						Bond current = (Bond)iter.next();
						if(current == sg.getCenter()) {
							continue;
						}
						nearestAll.add(current);

					}

					iter = sg.getCenter().getAtom2().getBonds().iterator();
					while(iter.hasNext()) {
						Bond current = (Bond)iter.next();
						if(current == sg.getCenter()) {
							continue;
						}
						nearestAll.add(current);
					}
				} else {
					nearestAll.addAll(other.getExternalBonds());
				}

				Bond smack;
				iter = hasBond.iterator();
				while(iter.hasNext()) {
					smack = (Bond)iter.next();
					if(myDown == null) {
						myDown = (DrawableBond)smack;
					} else if(myUp == null) {
						myUp = (DrawableBond)smack;
					}

					bonds.remove(smack);
				}

				// Every bond at the opposite center atom is released, so later features cannot
				// wedge there.
				iter = sg.getCenter().getOtherAtom(atm).getBonds().iterator();
				while(iter.hasNext()) {
					cd = (Bond)iter.next();
					bonds.remove(cd);
				}

				ArrayList neighbours;
				HashMap layout;
				if(myDown == null) {
					valid = false;
				} else {
					layout = new HashMap();
					neighbours = new ArrayList(3);
					// The reference across the central bond, the other center atom and the wedge
					// atom are laid out by their bearings from atm. These give the rotation that
					// decides which of the chosen bonds goes down.
					neighbours.add(sg.getAtoms()[favorable]);
					neighbours.add(atm == sg.getCenter().getAtom2() ? sg.getCenter().getAtom1() : sg.getCenter().getAtom2());
					neighbours.add(myDown.getOtherAtom(atm));
					iter = neighbours.iterator();

					while(iter.hasNext()) {
						Atom ato = (Atom)iter.next();
						layout.put(ato, GeomUtils.angleOf(
							atm.getLocation().x, atm.getLocation().y,
							ato.getLocation().x, ato.getLocation().y,
							0.0, false
						));
					}

					TetrahedralChirality tc = new TetrahedralChirality(atm, layout);
					RotationDirection cw = tc.determineOrientation(neighbours);

					DoubleBondRelation alsoCis = sg.relationOf(new Atom[] {sg.getAtoms()[favorable], (Atom)neighbours.get(2)});

					// Counterclockwise with cis, or clockwise with trans, swaps myDown and myUp.
					if((cw == RotationDirection.COUNTERCLOCKWISE && alsoCis == DoubleBondRelation.CIS) ||
							(cw == RotationDirection.CLOCKWISE && alsoCis == DoubleBondRelation.TRANS)) {
						DrawableBond forLater = myDown;
						myDown = myUp;
						myUp = forLater;
					}
				}
			}

			if(myDown != null) {
				if(direction <= 0) {
					if(myDown.getOrder() != BondOrder.RECESSED) {
						flip.add(new BondTypeChange(null, myDown, BondOrder.RECESSED));
					}
				} else if(myDown.getOrder() != BondOrder.PROTRUDING) {
					flip.add(new BondTypeChange(null, myDown, BondOrder.PROTRUDING));
				}

				// A wedge whose drawn start is not the center atom gets a FlipBond, so the wedge
				// begins at the center. This follows the same start/isFlipped test used in the
				// first pass.
				if((myDown.getEnd() == first && !myDown.isFlipped()) ||
						(myDown.getStart() == first && myDown.isFlipped())
				) {
					flip.add(new FlipBond(null, myDown));
				}

				// A wedge that reaches another feature's center counts toward that feature's
				// requested total.
				if(atmPCIP.containsKey(myDown.getOtherAtom(first))) {
					requested[(Integer)atmPCIP.get(myDown.getOtherAtom(first))]++;
				}
			}

			if(myUp != null) {
				if(direction >= 0) {
					if(myUp.getOrder() != BondOrder.PROTRUDING) {
						flip.add(new BondTypeChange(null, myUp, BondOrder.PROTRUDING));
					}
				} else if(myUp.getOrder() != BondOrder.RECESSED) {
					flip.add(new BondTypeChange(null, myUp, BondOrder.RECESSED));
				}

				if((myUp.getEnd() == first && !myUp.isFlipped()) ||
						(myUp.getStart() == first && myUp.isFlipped())
				) {
					flip.add(new FlipBond(null, myUp));
				}

				if(atmPCIP.containsKey(myUp.getOtherAtom(first))) {
					requested[(Integer)atmPCIP.get(myUp.getOtherAtom(first))]++;
				}
			}

			// A valid feature has its flips applied and recorded. An invalid one only makes the
			// overall result false.
			if(valid) {
				it = flip.iterator();
				while(it.hasNext()) {
					ChangeAction ca = (ChangeAction)it.next();
					ca.apply();
				}
				edits.addAll(flip);
			} else {
				status = false;
			}
		}

		return status;
	}

	/**
	 * Sets cleanupEnabled to false whatever the argument holds.
	 */
	public final void disableCleanup(boolean a) {
		this.cleanupEnabled = false;
	}

	/**
	 * Returns +1 or −1 for the wedge side that the neighbour at position index needs. It is used
	 * both to check existing wedges and to settle bonds shared by two features.
	 */
	private static int wedgeSign(StereoProjectionBase smc, int index) {
		if(smc instanceof Quad) {
			StereoProjectionBase qd = (Quad)smc;
			Atom[] qdAtoms = qd.getAtoms();
			if(qd.getItems().isEmpty()) {
				ArrayList corner = new ArrayList(3);
				// Without items, the winding of the three following positions is read. For
				// example, with index 0 the corners are positions 1, 2 and 3. An even index with
				// clockwise winding, or an odd index with counterclockwise winding, gives −1.
				for(int i = 1; i <= 3; i++) {
					corner.add((DrawableAtom)qdAtoms[(index + i) % 4]);
				}

				TetrahedralChirality center = new TetrahedralChirality((Atom)qd.getOwner());
				RotationDirection cw = center.determineOrientation(corner);

				if((index % 2) == 0 && cw == RotationDirection.CLOCKWISE ||
					(index % 2) == 1 && cw == RotationDirection.COUNTERCLOCKWISE
				) {
					return -1;
				} else {
					return 1;
				}
			} else {
				// With items, the winding is taken from the first dummy position, or from position
				// 0 if none is marked.
				int dummyIndex = 0;
				for(int i = 0; i < 4; i++) {
					if(qdAtoms[i].getProperties().containsKey("STEREO_GEOMETRY_DUMMY")) {
						dummyIndex = i;
						break;
					}
				}

				ArrayList corner = new ArrayList(3);
				for(int i = 1; i <= 3; i++) {
					corner.add((DrawableAtom)qdAtoms[(dummyIndex + i) % 4]);
				}

				TetrahedralChirality center = new TetrahedralChirality((Atom)qd.getOwner());
				RotationDirection cw = center.determineOrientation(corner);
				int wedge;
				if((dummyIndex % 2 == 0 && cw == RotationDirection.CLOCKWISE) ||
					(dummyIndex % 2 == 1 && cw == RotationDirection.COUNTERCLOCKWISE)
				) {
					wedge = -1;
				} else {
					wedge = 1;
				}

				new AngleUtils();
				double[] angles = AngleUtils.neighbourAngles((DrawableAtom)smc.getOwner());
				double[] standard = AngleUtils.preferredAngle(angles);

				// Below the 3.0915… bound every position gets the opposite of the dummy's sign.
				// Above it, positions of the same parity as the dummy share its sign and the
				// others get the opposite.
				if(standard[1] < 3.0915926535897933) {
					return -wedge;
				} else {
					return ((index + dummyIndex) % 2 == 0) ? wedge : -wedge;
				}
			}
		} else {
			StereoGeometry smg = (StereoGeometry)smc;
			Atom[] smgAtoms = smg.getAtoms();

			Atom atm = smgAtoms[index];

			int target = 0;
			Atom neon = smg.getCenter().getAtom2();

			// Positions 0 and 1 belong to the first center atom and are compared with a reference
			// on the second side: position 2, or 3 when 2 is a dummy. Positions 2 and 3 use
			// position 0 as reference.
			if(index < 2) {
				target = smgAtoms[2].getProperties().containsKey("STEREO_GEOMETRY_DUMMY") ? 3 : 2;
				neon = smg.getCenter().getAtom1();
			}

			boolean stereobase = false;
			// A dummy position borrows its same-side partner, 1 − index or 5 − index, so position
			// 2 uses 3, and the cis/trans relation is then inverted.
			if(smgAtoms[index].getProperties().containsKey("STEREO_GEOMETRY_DUMMY")) {
				stereobase = true;
				if(index < 2) {
					atm = smgAtoms[1 - index];
				} else {
					atm = smgAtoms[5 - index];
				}
			}

			DoubleBondRelation relation = smg.relationOf(new Atom[] {smgAtoms[target], atm});
			if(stereobase) {
				relation = (relation == DoubleBondRelation.CIS) ? DoubleBondRelation.TRANS : DoubleBondRelation.CIS;
			}

			ArrayList corner = new ArrayList(3);
			corner.add(smgAtoms[target]);
			corner.add((neon == smg.getCenter().getAtom2() ? smg.getCenter().getAtom1() : smg.getCenter().getAtom2()));
			corner.add(atm);
			TetrahedralChirality center = new TetrahedralChirality(neon);
			RotationDirection cw = center.determineOrientation(corner);

			// Counterclockwise with cis, or clockwise with trans, gives +1. Every other
			// combination, including a null relation, gives −1.
			if((cw == RotationDirection.COUNTERCLOCKWISE && relation == DoubleBondRelation.CIS) ||
					(cw == RotationDirection.CLOCKWISE && relation == DoubleBondRelation.TRANS)
			) {
				return 1;
			} else {
				return -1;
			}
		}
	}

	/**
	 * Reports whether the atom already has a resolver configuration together with a CIP label, or
	 * has a double bond that opens a valid even chain whose geometry owner has both.
	 */
	private static boolean isAlreadyResolved(DrawableAtom atom) {
		if(atom.getProperties().containsKey("cip_resolver_configuration")) {
			if(atom.getAttribute("*ICL_CIP_STEREOCHEMISTRY") != null) {
				return true;
			}
		}

		ConjugatedChain lock;
		StereoGeometry smg;
		DrawableAtom other;
		Bond bond;
		Iterator it = atom.getBonds().iterator();
		while(it.hasNext()) {
			bond = (Bond)it.next();
			if(bond.getOrder() == BondOrder.DOUBLE) {
				lock = new ConjugatedChain(bond);
				// Invalid chains and chains with an odd number of bonds cannot carry an axial
				// label and are skipped.
				if(!lock.isValid() || lock.getBonds().size() % 2 != 0) {
					continue;
				}

				smg = new StereoGeometry(lock);
				other = (DrawableAtom)smg.getOwner();
				if(other.getProperties().containsKey("cip_resolver_configuration") && other.getAttribute("*ICL_CIP_STEREOCHEMISTRY") != null) {
					return true;
				}
			}
		}

		return false;
	}
}
