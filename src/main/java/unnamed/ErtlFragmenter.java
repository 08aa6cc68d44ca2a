/*
 * Finds functional groups in molecules and builds a legend and highlights for them. Each
 * molecule's atoms are first marked: heteroatoms, and carbons or hydrogens passing one of three
 * bond or ring tests. Connected marked atoms are joined into fragments by a breadth-first search
 * that does not expand through aromatic atoms. Each fragment becomes a sub-molecule, and fragments
 * whose sub-molecules match under BlockMatcher with ErtlAtomComparator share a group. Each group
 * gets a colour, a legend row counting its fragments and a highlight overlay on the input
 * molecules.
 */
package unnamed;

import java.awt.Color;
import java.awt.geom.Rectangle2D;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import javax.vecmath.Point2f;

public final class ErtlFragmenter {
   /**
    * Used by every BlockMatcher built in fragment; the comparator has no fields, so one instance
    * serves all calls.
    */
   private static final ErtlAtomComparator atomComparator = new ErtlAtomComparator();
   /**
    * Citation record, filled once in the static block below.
    */
   public static final Reference reference;

   static {
      reference = new Reference(ReferenceType.JOURNAL_ARTICLE);
      reference.addAuthor(new Author("Peter", "Ertl"));
      reference.setTitle("An algorithm to identify functional groups in organic molecules");
      reference.setVenue("J. Cheminform.");
      reference.setYear(2017);
      reference.setVolume(9);
      reference.setStartPage(1);
      reference.setEndPage(7);
   }

   /**
    * Returns the legend table paired with a list of highlight overlays, one per group, or null
    * when the input is null or no atom is marked.
    */
   public final Pair fragment(final ArrayList molecules) {
      ArrayList allFragments = new ArrayList();
      ArrayList groups;
      if (molecules == null) {
         groups = null;
      } else {
         Iterator moleculeIterator = molecules.iterator();

         while (moleculeIterator.hasNext()) {
            Molecule molecule = (Molecule) moleculeIterator.next();
            // One flag per atom, indexed like molecule.getAtoms(); true means the atom is part of
            // some functional group.
            boolean[] isGood = new boolean[molecule.getAtoms().size()];

            for (int index = 0; index < isGood.length; ++index) {
               Atom atom = (Atom) molecule.getAtoms().get(index);
               String label = atom.getSymbol();
               boolean marked;
               check: {
                  // Atoms whose symbol is not in the element table are never marked.
                  if (ElementTable.bySymbol.containsKey(label)) {
                     // Any element other than carbon and hydrogen is marked at once.
                     if (!Element2.CARBON.getSymbol().equals(label) && !Element2.HYDROGEN.getSymbol().equals(label)) {
                        marked = true;
                     } else {
                        // non-aromatic double or triple bond to an atom other than hydrogen
                        for (Bond bond : atom.getBonds()) {
                           if (!bond.isAromatic() && (bond.getOrder().getOrderValue() == BondOrder.DOUBLE.getOrderValue() || bond.getOrder().getOrderValue() == BondOrder.TRIPLE.getOrderValue())) {
                              String otherLabel = bond.getOtherAtom(atom).getSymbol();
                              if (!Element2.HYDROGEN.getSymbol().equals(otherLabel)) {
                                 marked = true;
                                 break check;
                              }
                           }
                        }

                        // carbon with at least two O, N or S neighbours that carry only single bonds
                        if (Element2.CARBON.getSymbol().equals(label) && atom.getBonds().size() > 0 && atom.getBonds().size() + atom.getImplicitHydrogens() == 4) {
                           // Reached only for a carbon with at least one explicit bond and four
                           // neighbours counting implicit hydrogens; e.g. a carbon with two
                           // single-bonded O neighbours, one C and one implicit H scores 2 and is
                           // marked.
                           int heteroNeighbors = 0;
                           for (Bond bond : atom.getBonds()) {
                              Atom neighbor = bond.getOtherAtom(atom);
                              boolean onlySingle = true;
                              // A neighbour qualifies only if every bond it has is single; one
                              // double bond anywhere on it rules it out.
                              for (Bond neighborBond : neighbor.getBonds()) {
                                 if (neighborBond.getOrder().getOrderValue() != BondOrder.SINGLE.getOrderValue()) {
                                    onlySingle = false;
                                    break;
                                 }
                              }

                              if (onlySingle) {
                                 String neighborLabel = neighbor.getSymbol();
                                 if (!Element2.OXYGEN.getSymbol().equals(neighborLabel) && !Element2.NITROGEN.getSymbol().equals(neighborLabel)
                                       && !Element2.SULFUR.getSymbol().equals(neighborLabel)) {
                                    continue;
                                 }
                                 ++heteroNeighbors;
                              }
                           }

                           if (heteroNeighbors >= 2) {
                              marked = true;
                              break check;
                           }
                        }

                        // three-membered single-bonded ring of one O, N or S and two carbons
                        for (Ring ring : atom.getRings()) {
                           // Only three-atom rings are tested; other ring sizes leave the atom
                           // unmarked here.
                           if (ring.getAtoms().size() == 3) {
                              boolean onlySingle = true;
                              for (Bond ringBond : ring.getBonds()) {
                                 if (ringBond.getOrder().getOrderValue() != BondOrder.SINGLE.getOrderValue()) {
                                    onlySingle = false;
                                    break;
                                 }
                              }

                              if (onlySingle) {
                                 int heteroCount = 0;
                                 int carbonCount = 0;
                                 for (Atom ringAtom : ring.getAtoms()) {
                                    String e = ringAtom.getSymbol();
                                    if (!Element2.OXYGEN.getSymbol().equals(e) && !Element2.NITROGEN.getSymbol().equals(e)
                                          && !Element2.SULFUR.getSymbol().equals(e)) {
                                       if (Element2.CARBON.getSymbol().equals(e)) {
                                          ++carbonCount;
                                       }
                                       continue;
                                    }
                                    ++heteroCount;
                                 }

                                 // Ring atoms that are neither C nor O, N or S raise neither
                                 // counter, so such rings fail this test.
                                 if (heteroCount == 1 && carbonCount == 2) {
                                    marked = true;
                                    break check;
                                 }
                              }
                           }
                        }

                        // Reached only when none of the three tests broke out of the labelled
                        // block.
                        marked = false;
                     }
                  } else {
                     marked = false;
                  }
               }

               isGood[index] = marked;
            }

            ArrayList items = new ArrayList();
            // Working copy of the marks: an entry is cleared once its atom is placed, so each
            // marked atom lands in exactly one fragment.
            boolean[] yuse = Arrays.copyOf(isGood, isGood.length);
            int found = 1;

            // connect marked atoms into fragments, starting from non-aromatic atoms
            while (found != 0) {
               // Each pass builds at most one fragment; the loop ends after the first pass that
               // finds no unused non-aromatic seed.
               found = 0;
               ArrayList bones = new ArrayList();
               ArrayDeque queue = new ArrayDeque();

               // Takes only the first unused marked non-aromatic atom, so fragments are seeded in
               // atom-list order.
               for (int index = 0; index < yuse.length; ++index) {
                  Atom seed;
                  if (yuse[index] && !(seed = (Atom) molecule.getAtoms().get(index)).isAromatic()) {
                     bones.add(seed);
                     queue.offer(seed);
                     yuse[index] = false;
                     break;
                  }
               }

               while (!queue.isEmpty()) {
                  Atom current = (Atom) queue.poll();
                  // Aromatic atoms join when reached but their bonds are not followed, so
                  // fragments don't spread across aromatic rings.
                  if (!current.isAromatic()) {
                     for (Bond bond : current.getBonds()) {
                        Atom neighbor = bond.getOtherAtom(current);
                        // Linear search; the neighbour must appear in this molecule's atom list
                        // for its mark to be read.
                        int neighborIndex = molecule.getAtoms().indexOf(neighbor);
                        if (yuse[neighborIndex]) {
                           bones.add(neighbor);
                           queue.offer(neighbor);
                           yuse[neighborIndex] = false;
                        }
                     }
                  }
               }

               if (!bones.isEmpty()) {
                  items.add(bones);
                  found = 1;
               }
            }

            // marked atoms not reached above become single-atom fragments
            for (int index = 0; index < yuse.length; ++index) {
               if (yuse[index]) {
                  Atom single = (Atom) molecule.getAtoms().get(index);
                  ArrayList candidate = new ArrayList();
                  candidate.add(single);
                  yuse[index] = false;
                  items.add(candidate);
               }
            }

            // Fragments of all molecules go into one list, so a group can span molecules.
            allFragments.addAll(items);
         }

         // Each entry pairs a representative sub-molecule with the list of fragments (atom lists)
         // that match it.
         groups = new ArrayList();
         Iterator fragmentIterator = allFragments.iterator();

         while (fragmentIterator.hasNext()) {
            ArrayList nx = (ArrayList) fragmentIterator.next();

            for (Atom atomBa : (ArrayList<Atom>) nx) {
               int aliC = 0;
               int aroC = 0;

               for (Bond bi : atomBa.getBonds()) {
                  Atom atomBi = bi.getOtherAtom(atomBa);
                  // Only carbon neighbours outside the fragment are counted, split by aromaticity;
                  // e.g. an O bonded to one aromatic ring carbon gets aliphatic 0 and aromatic 1.
                  if (!nx.contains(atomBi) && Element2.CARBON.getSymbol().equals(atomBi.getSymbol())) {
                     if (atomBi.isAromatic()) {
                        ++aroC;
                        continue;
                     }
                     ++aliC;
                  }
               }

               // Bond order sum plus implicit hydrogens, truncated to int; e.g. a carbon with one
               // double bond, two single bonds and no implicit H gives 4.
               atomBa.getProperties().put("ertl_valence", Integer.toString((int) atomBa.getBondOrderSum() + atomBa.getImplicitHydrogens()));
               atomBa.getProperties().put("ertl_numAliphatic", Integer.toString(aliC));
               atomBa.getProperties().put("ertl_numAromatic", Integer.toString(aroC));
               // Set only for aromatic atoms; the comparator tests the key's presence, not its
               // value.
               if (atomBa.isAromatic()) {
                  atomBa.getProperties().put("ertl_aromatic", "t");
               }
            }

            // Built while the annotations are on the source atoms; nx.get(0) needs a non-empty
            // fragment, which every fragment built above is.
            Molecule mx = ((Atom) nx.get(0)).getMolecule().subMolecule(nx);
            for (Atom atomMx : (ArrayList<Atom>) mx.getAtoms()) {
               atomMx.setMapIndex(-1);
            }

            // Clears the four ertl_ keys from the input atoms again before matching.
            for (Atom atomMx : (ArrayList<Atom>) nx) {
               atomMx.getProperties().remove("ertl_valence");
               atomMx.getProperties().remove("ertl_numAliphatic");
               atomMx.getProperties().remove("ertl_numAromatic");
               atomMx.getProperties().remove("ertl_aromatic");
            }

            BlockMatcher node = new BlockMatcher(mx);
            node.setAtomComparator(atomComparator);
            Pair entries = null;

            // A fragment joins the first group whose representative matches; groups stay in
            // creation order, so earlier fragments supply representatives.
            for (Pair olp : (ArrayList<Pair>) groups) {
               if (node.matches((Molecule) olp.getFirst())) {
                  entries = olp;
                  break;
               }
            }

            if (entries == null) {
               entries = new Pair(mx, new ArrayList());
               groups.add(entries);
            }

            ((ArrayList) entries.getSecond()).add(nx);
         }
      }

      // groups is null only for null input and empty when no atom was marked; both give null.
      if (groups == null || groups.isEmpty()) {
         return null;
      }

      // One flat atom list per group, gathering the atoms of all its fragments, in group order.
      ArrayList nodePosAndSize = new ArrayList();
      for (Pair pair : (ArrayList<Pair>) groups) {
         ArrayList atomGroup = new ArrayList();
         Iterator fragmentIterator = ((ArrayList) pair.getSecond()).iterator();

         while (fragmentIterator.hasNext()) {
            ArrayList indices = (ArrayList) fragmentIterator.next();
            for (Iterator atomIterator = indices.iterator(); atomIterator.hasNext();) {
               Atom nt = (Atom) atomIterator.next();
               atomGroup.add(nt);
            }
         }

         nodePosAndSize.add(atomGroup);
      }

      // Header row plus one row per group, two columns: colour swatch and fragment count.
      TableElement yx = new TableElement(new Point2f(), new Point2f(), nodePosAndSize.size() + 1, 2);
      yx.cellAt(0, 0).getDecorations().add(TextLayouts.createSingleLine("Color", false, true));
      yx.cellAt(0, 1).getDecorations().add(TextLayouts.createSingleLine("n", false, true));
      ArrayList items = new ArrayList();

      for (int dx = 0; dx < nodePosAndSize.size(); ++dx) {
         ArrayList atomGroup = (ArrayList) nodePosAndSize.get(dx);
         // Colours are spread along the rainbow scale by group index, then given alpha 128 so
         // overlays stay translucent.
         Color color = ColorScale.interpolate(dx, nodePosAndSize.size(), ColorScale.RAINBOW_COLORS);
         Color transColor = new Color(color.getRed(), color.getGreen(), color.getBlue(), 128);
         Item octo = new Oval(new Point2f(), new Point2f(20.0F, 20.0F));
         octo.setPaintFill(true);
         octo.clearDrawBorder(false);
         octo.setFillColor(transColor);
         yx.cellAt(dx + 1, 0).getDecorations().add(octo);
         // Shows the number of fragments in the group, not the number of atoms.
         yx.cellAt(dx + 1, 1).getDecorations().add(TextLayouts.createMultiLine(Integer.toString(((ArrayList) ((Pair) groups.get(dx)).getSecond()).size()), false, false));
         ArrayList bonds = new ArrayList();

         // Collects every input bond whose two ends are both among the group's atoms.
         for (DrawableMolecule mol : (ArrayList<DrawableMolecule>) molecules) {
            Molecule m;
            if ((m = mol) != null) {
               for (DrawableBond b2 : (ArrayList<DrawableBond>) m.getBonds()) {
                  if (atomGroup.contains(b2.getStart()) && atomGroup.contains(b2.getEnd())) {
                     bonds.add(b2);
                  }
               }
            }
         }

         // One overlay per group, filled with the same translucent colour as its legend swatch.
         Item HL = new HighlightOverlay(atomGroup, bonds);
         HL.setPaintFill(true);
         HL.clearDrawBorder(false);
         HL.setFillColor(transColor);
         items.add(HL);
      }

      yx.fitToContent();
      Rectangle2D off = BoundsUtil.unionBounds(molecules, null, true);
      yx.getBounds().update();
      // Centres the table horizontally on the molecules and puts its top 20 units below their
      // maximum y.
      yx.translate((float) off.getCenterX() - yx.getBounds().centerX, (float) off.getMaxY() - yx.getBounds().minY + 20.0F, false);
      // The overlays are in the same order as the legend rows.
      return new Pair(yx, items);
   }
}
