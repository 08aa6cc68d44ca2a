/*
 * Builds a plain-text summary of an image from its molecules and other items. When there are
 * several molecules, they are sorted by the shared static comparator, then each is described
 * through StructureDescriber. When other items are also present, each molecule is labelled with a
 * letter. Each other item then gets its own paragraph. A directed arrow reports its angle and
 * which lettered structures lie left or right of its head end, so those letters depend on the sort
 * order chosen first.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import javax.vecmath.Point2f;

/**
 * Class that contains methods to generate descriptions of chemical images.
 *
 */
public final class ContentDescriber extends ArticleHelper {
	private static final MolecularMass weightCalculator = new MolecularMass(); //for sorting molecules in increasing size
	private static final IupacNameGenerator formulaGenerator = new IupacNameGenerator(); //for tie-breaker when sorting
	/**
	 * Orders molecules by ascending computed mass. Masses closer than 10E-7 (that is, 1.0e-6)
	 * count as a tie and are ordered by the generated name strings. If naming throws, the pair is
	 * treated as equal.
	 */
	private static final Comparator<Molecule> moleculeOrder = (s, s1) -> { //for sorting molecules
		double weight = (Double) weightCalculator.evaluate(s);
		double s1Weight = (Double) weightCalculator.evaluate(s1);
		
		if(Math.abs(weight - s1Weight) > 10E-7)
			return Double.valueOf(weight).compareTo(s1Weight);
		else { //in case of tie
			try {
				return formulaGenerator.nameMolecule(s).compareTo(formulaGenerator.nameMolecule(s1));
			}
			catch (Exception ex) {
				return 0;
			}
		}
	};
	
	static {
		// Runs once when the class loads, so the name generator's options are all applied before
		// the comparator ever names a molecule.
		formulaGenerator.getOptions().applyAll();
	}
	
	/**
	 * Generates a description of an image with the provided content.
	 * @param structures a collection of molecules in the image
	 * @param textObjects a collection of other objects in the image
	 * @param level the desired {@link DetailLevel} of the description
	 * @return a summary of the content
	 */
	public final String describeContent(final ArrayList<? extends Molecule> structures, final ArrayList<? extends OtherItem> textObjects, final DetailLevel level) {
		// Two null lists give "Content is null.", while any mix of null and empty lists gives
		// "There is no content."
		if(structures == null && textObjects == null)
			return "Content is null.";
		else if((structures == null || structures.isEmpty()) && (textObjects == null || textObjects.isEmpty()))
			return "There is no content.";
		
		final StringBuilder builder = new StringBuilder();
		
		if(structures != null && !structures.isEmpty()) {
			StructureDescriber sd = new StructureDescriber();
			
			// A lone molecule is described as is, with no sort, ordinal or letter label, so later
			// arrow text cannot refer to it by letter.
			if(structures.size() == 1)
				builder.append(sd.describe(structures.get(0), level));
			else {
				// This sorts the caller's list in place, and the letter labels below and the
				// indexOf lookups for arrows both rely on this order.
				Collections.sort(structures, moleculeOrder);
				
				builder.append("There are ");
				builder.append(structures.size());
				builder.append(" molecules.");
				
				for(int i = 0; i < structures.size(); i++) {
					String description = sd.describe(structures.get(i), level);
					String ordinal = Helpers.numberFormatter.ordinalSuffix(i + 1);
					
					if(level == DetailLevel.HIGH) {
						builder.append("\n\nThe ");
						builder.append(ordinal);
						builder.append(" molecule");
						
						if(textObjects != null && !textObjects.isEmpty()) {
							builder.append(" (");
							// Letter labels count from 'A' at index 0, so the third molecule (i =
							// 2) becomes 'C'. They appear only when other items exist, since only
							// arrow text refers to them.
							builder.append((char) (i + 65));
							builder.append(')');
						}
						
						builder.append(" is ");
						// Lowercases the description's first character so it reads on after "is",
						// which requires a non-empty description.
						builder.append(Character.toLowerCase(description.charAt(0)));
						builder.append(description.substring(1));
					}
					else {
						builder.append("\n\n");
						
						StringBuilder molInfo = new StringBuilder("The ");
						molInfo.append(ordinal);
						molInfo.append(" structure");
						
						if(textObjects != null && !textObjects.isEmpty()) {
							molInfo.append(" (");
							molInfo.append((char) (i + 65));
							molInfo.append(')');
						}
						
						// Only the first "The structure" is replaced, for example with "The 2nd
						// structure (B)". A description without that phrase is appended unchanged.
						builder.append(description.replaceFirst("The structure", molInfo.toString()));
					}
				}
			}
		}
		
		if(textObjects != null && !textObjects.isEmpty()) {
			for(OtherItem text : textObjects) {
				// The blank-line separator is added only when earlier text exists, so output never
				// begins with blank lines.
				if(builder.length() > 0)
					builder.append("\n\n");
				
				if(text instanceof ReactionArrow) {
					ReactionArrow ra = (ReactionArrow) text;
					boolean isDirected = ra.getStartArrow() != null || ra.getEndArrow() != null; //arrow is not merely a line
					
					if(isDirected) {
						Point2f startPoint = ra.getStartPoint();
						Point2f endPoint = ra.getEndPoint();
						
						// With a head only at the start, the points are swapped, so endPoint
						// always marks the arrowhead and the angle is measured toward it.
						if(ra.getStartArrow() != null && ra.getEndArrow() == null) { //ensure that start point is opposite of arrowhead
							Point2f temp = startPoint;
							startPoint = endPoint;
							endPoint = temp;
						}
						
						String arrowName;
						
						// Two heads give "equilibrium" for a double line or "resonance" otherwise,
						// and one head gives "retrosynthetic" or "reaction".
						if(ra.getStartArrow() != null && ra.getEndArrow() != null) //arrowheads at both ends
							arrowName = ra.isDoubleLine() ? "equilibrium" : "resonance";
						else
							arrowName = ra.isDoubleLine() ? "retrosynthetic" : "reaction";
						
						builder.append(withArticle(arrowName, true, true));
						builder.append(" arrow is pointing at a ");
						builder.append(Helpers.numberFormatter.formatter.format(GeomUtils.angleOf(startPoint.x, startPoint.y, endPoint.x, endPoint.y, 0.0, true)));
						builder.append(UnicodeCharacter.DEGREE_SIGN.getCharacter());
						builder.append(" angle.");
						
						if(structures != null && !structures.isEmpty()) {
							ArrayList<Molecule> leftList = new ArrayList<>();
							ArrayList<Molecule> rightList = new ArrayList<>();
							
							for(Molecule structure : structures) {
								// Molecules are split on the x of the arrow's head end, not its
								// midpoint, and a molecule at exactly that x counts as right.
								if(structure.getPosition().x < endPoint.x)
									leftList.add(structure);
								else
									rightList.add(structure);
							}
							
							if(structures.size() == 1) { //don't bother naming the molecule
								builder.append(" The structure is to the ");
								builder.append(leftList.isEmpty() ? "right" : "left");
								builder.append(" of the arrow.");
								
								continue;
							}
							
							if(leftList.isEmpty())
								builder.append(" There are no structures to the left of this arrow.");
							else {
								builder.append(" Structure");
								
								if(leftList.size() > 1)
									builder.append('s');
								
								builder.append(' ');
								
								for(int i = 0; i < leftList.size(); i++) {
									// Joins letters as "A", "A and B" or "A, B and C": with three
									// entries, i = 1 adds ", " and i = 2 adds " and ".
									if(i == leftList.size() - 1 && i != 0)
										builder.append(" and ");
									else if(i > 0)
										builder.append(", ");
									
									// Recovers each letter from the molecule's index in the sorted
									// list, matching the labels assigned in the descriptions
									// above.
									builder.append((char) (65 + structures.indexOf(leftList.get(i))));
								}
								
								builder.append(' ');
								builder.append(leftList.size() > 1 ? "are" : "is");
								builder.append(" to the left of the arrow.");
							}
							
							if(rightList.isEmpty())
								builder.append(" There are no structures to the right of this arrow.");
							else {
								builder.append(" Structure");
								
								if(rightList.size() > 1)
									builder.append('s');
								
								builder.append(' ');
								
								for(int i = 0; i < rightList.size(); i++) {
									if(i == rightList.size() - 1 && i != 0)
										builder.append(" and ");
									else if(i > 0)
										builder.append(", ");
									
									builder.append((char) (65 + structures.indexOf(rightList.get(i))));
								}
								
								builder.append(' ');
								builder.append(rightList.size() > 1 ? "are" : "is");
								builder.append(" to the right of the arrow.");
							}
						}
					}
					else
						builder.append("There is a line present in the figure.");
				}
				else {
					// Any non-arrow item is named in lowercase with an article and reported as
					// present.
					builder.append("There is ");
					builder.append(withArticle(text.getName2().toLowerCase(), false, true));
					builder.append(" present in the figure.");
				}
			}
		}
		
		return builder.toString();
	}
}
