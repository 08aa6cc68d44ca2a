package unnamed;

import java.io.BufferedWriter;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

import javax.vecmath.Point2f;

import lombok.SneakyThrows;

/**
 * Daylight SMILES reader and writer built on the SMILES writer: parseLine turns a SMILES string
 * (organic subset, bracket atoms with isotope, chirality, hydrogen count, charge and atom class,
 * aromatic lower-case atoms, bonds - = # $ : / \ and '.', ring closures with digits and %nn, and
 * branches) into atoms and bonds and reports each issue as a Problem; the symbol hooks emit
 * SMILES text, with '@'/'@@' and '/'/'\' when isomeric.
 */
public class IsomericSmilesWriter extends SmilesWriter
{
  public IsomericSmilesWriter()
  {
    super(FileFormat.SMILES);
    writeAtomMap = true;
    // reactionMode makes '>' build a ReactionArrow instead of only reporting a problem.
    reactionMode = true;
    // options.value is the explicit-hydrogen setting (see setExplicitHydrogens); off by default,
    // so hydrogens are written as counts.
    options.value = false;
  }

  /**
   * Elements that may stand outside brackets; their hydrogens are implied by the lowest normal
   * valence.
   */
  private static final List ORGANIC_SUBSET = Arrays.asList("B", "C", "N", "O", "P", "S", "F", "Cl", "Br", "I");

  /**
   * Elements that may be written in lower case as aromatic atoms; only the first six may stand
   * outside brackets.
   */
  private static final List AROMATIC_SYMBOLS = Arrays.asList("b", "c", "n", "o", "p", "s", "se", "as", "te");

  /**
   * Indexed in step with ORGANIC_SUBSET. Each list is ascending, so the first valence that fits is
   * the lowest.
   */
  private static final int[][] NORMAL_VALENCES = {{3}, {4}, {3, 5}, {2}, {3, 5}, {2, 4, 6}, {1}, {1}, {1}, {1}};

  /**
   * When false, an element symbol outside the organic subset is read without brackets, the way
   * SLN reads it; when true it is an error.
   */
  private boolean strict = true;

  /**
   * When false, neither chirality, bond directions nor isotopes are written.
   */
  private boolean isomeric = true;

  /**
   * When true, a non-empty title follows a blank on output, which parseLine reads back as the
   * name.
   */
  private boolean includeTitle = true;

  /**
   * When true, atom classes (the reaction atom map numbers) are written in the bracket atoms.
   */
  private boolean includeMetadata;

  private String title;

  /**
   * Neighbours of each chiral atom in the order they appear in the string; the atom itself stands
   * for its bracket hydrogen and a ring opening holds its place until the ring closes.
   */
  private final HashMap chiralOrder = new HashMap();

  /**
   * Direction of each '/' or '\' bond: the atom written first and the character.
   */
  private final HashMap bondDirections = new HashMap();

  /**
   * Place holders of open ring bonds in the chiral neighbour lists, by ring number.
   */
  private final HashMap ringPlaces = new HashMap();

  @Override
  @SneakyThrows
  protected final void parseLine(StringReader reader)
  {
    // The whole reader is one record; its characters are joined before parsing.
    StringBuilder sb = new StringBuilder();

    int c;
    while ((c = reader.read()) != -1)
      sb.append((char) c);

    // The first line after clearAll starts without the stereo of an earlier read
    if (getSheetBuffer().isEmpty())
    {
      chiralOrder.clear();
      bondDirections.clear();
      ringPlaces.clear();
    }

    String line = sb.toString().trim();
    if (line.length() == 0)
    {
      addProblem(new Problem("This string is empty", 1, 0));
      return;
    }

    // Text after the first blank is the title of the structure.
    int blank = line.replace('\t', ' ').indexOf(' ');
    if (blank != -1)
    {
      // Only the first blank splits, so the title itself may contain blanks.
      name = line.substring(blank + 1).trim();
      line = line.substring(0, blank);
    }

    char ch;
    int i = 0;
    Stack branchAtoms = new Stack();
    Stack branchBonds = new Stack();

    String symbol;
    int increment;

    // null means no bond symbol was given since the last atom
    BondOrder bond = null;
    Character direction = null;
    Atom atom0 = null, atom1;
    // In reaction mode the first atom of each fragment stands for it on its side of the arrow
    ArrayList fragments = new ArrayList();
    ReactionArrow arrow = null;
    int arrows = 0;

    // line is non-empty here, so charAt(0) on the first pass is valid.
    do
    {
      // Characters this step consumes; branches that read more than one character set it.
      increment = 1;
      ch = line.charAt(i);
      // Non-null only when this step made an atom; the block after the branches bonds and records
      // it.
      atom1 = null;

      if (Character.isLetter(ch) || ch == '*')
      {
        String element = null;
        boolean aromatic = false;
        if (ch == '*')
          element = "*";
        // Outside strict mode any two-letter symbol not ending in an aromatic letter is read too
        else if (!strict && i + 1 < line.length() && Character.isUpperCase(ch)
                 && ElementRegistry.bySymbol.containsKey(line.substring(i, i + 2))
                 && AROMATIC_SYMBOLS.subList(0, 6).indexOf(line.substring(i + 1, i + 2)) == -1)
          element = line.substring(i, i + 2);
        // Two-letter organic symbols first, so "Cl" is not read as carbon
        else if (i + 1 < line.length() && ORGANIC_SUBSET.contains(line.substring(i, i + 2)))
          element = line.substring(i, i + 2);
        else if (ORGANIC_SUBSET.contains(Character.toString(ch)))
          element = Character.toString(ch);
        else if (AROMATIC_SYMBOLS.indexOf(Character.toString(ch)) >= 0 && AROMATIC_SYMBOLS.indexOf(Character.toString(ch)) < 6)
        {
          element = Character.toString(Character.toUpperCase(ch));
          aromatic = true;
        }
        else if (!strict && Character.isUpperCase(ch) && ElementRegistry.bySymbol.containsKey(Character.toString(ch)))
          element = Character.toString(ch);

        // A skipped letter leaves atom0 unchanged, so the next atom still bonds to the previous
        // one.
        if (element == null)
          addProblem(new Problem("'" + ch + "' is not a recognized element outside square brackets and is being skipped", 0, i));
        else
        {
          atom1 = state.createAtomOf(element);
          if (aromatic)
            atom1.getProperties().put("smiles_aromatic", "t");
          // "Cl" consumes two characters; "*" and aromatic letters consume one.
          increment = element.length();
        }
      }
      else if (ch == '[')
      {
        int endBracket;
        // The first ']' after i closes the bracket; brackets do not nest.
        if ((endBracket = line.indexOf(']', i)) == -1)
        {
          addProblem(new Problem("There is a missing ']'", 0, i));
          // Parsing stops here, but the checks after the loop still run.
          break;
        }
        // Covers both brackets: "[13CH4]" at i = 0 has endBracket 6, so increment is 7.
        increment = endBracket - i + 1;
        // A null result leaves atom0 unchanged, and no atom is added.
        atom1 = parseBracketAtom(line.substring(i + 1, endBracket), i + 1);
      }
      else if (ch == singleBondChar)
      {
        bond = BondOrder.SINGLE;
        // The bond symbol waits until the next atom or ring digit uses it.
        checkBondSymbol(line, i, atom0);
      }
      else if (ch == '/' || ch == '\\')
      {
        bond = BondOrder.SINGLE;
        // Read as a single bond; the direction is kept beside it until it is used.
        direction = ch;
        checkBondSymbol(line, i, atom0);
      }
      else if (ch == aromaticBondChar)
      {
        bond = BondOrder.RESONANCE;
        checkBondSymbol(line, i, atom0);
      }
      else if (ch == doubleBondChar)
      {
        bond = BondOrder.DOUBLE;
        checkBondSymbol(line, i, atom0);
      }
      else if (ch == tripleBondChar)
      {
        bond = BondOrder.TRIPLE;
        checkBondSymbol(line, i, atom0);
      }
      else if (ch == '$')
      {
        bond = BondOrder.QUADRUPLE;
        checkBondSymbol(line, i, atom0);
      }
      else if (ch == dotChar)
      {
        // A dot starts a new fragment, so the next atom is not bonded to the previous one.
        if (atom0 == null || bond != null)
          addProblem(new Problem("Disconnect character is erroneous", 0, i));
        // Any pending bond and direction are dropped with the fragment.
        atom0 = null;
        bond = null;
        direction = null;
      }
      else if (ch == '(')
      {
        // Both stacks are pushed even when atom0 is null, so each ')' pops a matching pair.
        branchAtoms.push(atom0);
        branchBonds.push(bond);
        if (atom0 == null)
          addProblem(new Problem(
            "There is no previous atom to attach the contents of these parenthesis", 0, i));
      }
      else if (ch == ')')
      {
        if (branchAtoms.size() > 0)
        {
          // Restores the branch point and the pending bond, so the atom after ')' bonds to the
          // atom before '('.
          atom0 = (Atom) branchAtoms.pop();
          bond = (BondOrder) branchBonds.pop();
        }
        else
          addProblem(new Problem("There is a missing '('", 0, i));
        if (i > 0 && line.charAt(i - 1) == '(')
          addProblem(new Problem("This branch is empty", 0, i));
      }
      else if (Character.isDigit(ch) || ch == '%')
      {
        int ringId = -1;
        if (ch != '%')
          ringId = ch - '0';
        else if (i + 2 < line.length() && Character.isDigit(line.charAt(i + 1)) && Character.isDigit(line.charAt(i + 2)))
        {
          // "%12" is ring 12 and consumes three characters.
          ringId = Integer.parseInt(line.substring(i + 1, i + 3));
          increment = 3;
        }
        else if (i + 1 < line.length() && line.charAt(i + 1) == '(' && line.indexOf(')', i) != -1)
        {
          // "%(nnn)" for ring numbers above 99
          symbol = line.substring(i + 2, line.indexOf(')', i));
          // "%(123)" gives symbol "123" and increment 6, covering '%', '(' and ')'.
          increment = symbol.length() + 3;
          try
          {
            ringId = Integer.parseInt(symbol);
          }
          catch (NumberFormatException e)
          {
            ringId = -1;
          }
        }

        // Also reached by a '%' in neither form, which then consumes only itself.
        if (ringId == -1)
          addProblem(new Problem("'%' must be followed by a two-digit ring number", 0, i));
        else if (atom0 == null)
          addProblem(new Problem("There is no atom to open or close this ring", 0, i));
        else
          ringClosure(ringId, atom0, bond, direction, i);
        // A bond symbol before a ring digit belongs to that ring bond, so it does not carry on to
        // the next atom.
        bond = null;
        direction = null;
      }
      else if (ch == ']')
        addProblem(new Problem("There is a missing '['", 0, i));
      else if (ch == '>')
      {
        // Reactants before the first '>', agents between the two (not kept), products after the second
        if (!reactionMode)
          addProblem(new Problem("Reactions are read as their molecules only", 1, i));
        else if (arrows++ == 0)
        {
          arrow = new ReactionArrow(new Point2f(), new Point2f());
          arrow.setEndArrow(new Arrow());
          arrow.getReactants().addAll(fragments);
        }
        // Fragments go to the arrow only at the first '>'; those between the two arrows are
        // dropped here.
        fragments.clear();
        atom0 = null;
        bond = null;
        direction = null;
      }
      else
        addProblem(new Problem("'" + ch + "' is an unrecognized character and is being ignored", 0, i));

      if (atom1 != null)
      {
        // The list starts with the atom before and the atom itself; later neighbours are added as
        // they are read.
        if (atom1.getProperties().containsKey("smiles_stereo"))
        {
          ArrayList order = new ArrayList(4);
          if (atom0 != null)
            order.add(atom0);
          // The atom itself stands for its hydrogen or lone pair, which follows the preceding atom
          order.add(atom1);
          chiralOrder.put(atom1, order);
        }

        if (atom0 != null)
        {
          // Two aromatic atoms without a bond symbol are joined by an aromatic bond
          if (bond == null)
            bond = isAromatic(atom0) && isAromatic(atom1) ? BondOrder.RESONANCE : BondOrder.SINGLE;
          Bond newBond = state.createBondOfType(atom0, atom1, bond);
          // The atom written first is kept with the character, since the character depends on
          // reading direction.
          if (direction != null)
            bondDirections.put(newBond, new Object[] {atom0, direction});
          // A chiral atom0 gains each later neighbour in string order, branch atoms included.
          if (chiralOrder.containsKey(atom0))
            ((ArrayList) chiralOrder.get(atom0)).add(atom1);
          addBond(newBond);
        }

        if (atom0 == null)
          fragments.add(atom1);
        addAtom(atom1);
        atom0 = atom1;
        bond = null;
        direction = null;
      }
    }
    while ((i += increment) < line.length());

    // Products are added and the reaction kept only with exactly two '>'; with one, or three or
    // more, none is kept.
    if (arrows == 2)
    {
      arrow.getProducts().addAll(fragments);
      reactions.add(arrow);
    }

    // A bond symbol with no atom after it, as in "CC=".
    if (bond != null)
      addProblem(new Problem("Bond order specification is erroneous", 0, line.length() - 1));

    if (!branchAtoms.isEmpty())
      addProblem(new Problem("There is a missing ')'", 0, i));

    if (getSheetBuffer().isEmpty())
      addProblem(new Problem("There is no data in this string", 0, i));
  }

  /**
   * Reads the inside of a bracket atom: isotope, symbol, chirality, hydrogen count, charge and
   * atom class, in that order.
   */
  private Atom parseBracketAtom(String text, int offset)
  {
    int j = 0;
    // -1 means no isotope was written, and the mass number is then left alone.
    int isotope = -1;
    if (j < text.length() && Character.isDigit(text.charAt(j)))
    {
      String digits = readDigits(text, j);
      // A digit run too long for an int makes parseInt throw NumberFormatException, which is not
      // caught here.
      isotope = Integer.parseInt(digits);
      j += digits.length();
    }

    String element = null;
    boolean aromatic = false;
    // Two-letter symbols are tried before one-letter ones, so "se" is not read as "s" and "Cl" not
    // as "C".
    if (j < text.length() && text.charAt(j) == '*')
      element = "*";
    else if (j + 1 < text.length() && AROMATIC_SYMBOLS.contains(text.substring(j, j + 2)))
    {
      element = text.substring(j, j + 1).toUpperCase() + text.charAt(j + 1);
      aromatic = true;
    }
    else if (j < text.length() && AROMATIC_SYMBOLS.contains(text.substring(j, j + 1)))
    {
      element = text.substring(j, j + 1).toUpperCase();
      aromatic = true;
    }
    else if (j + 1 < text.length() && Character.isUpperCase(text.charAt(j))
             && ElementRegistry.bySymbol.containsKey(text.substring(j, j + 2)))
      element = text.substring(j, j + 2);
    else if (j < text.length() && ElementRegistry.bySymbol.containsKey(text.substring(j, j + 1)))
      element = text.substring(j, j + 1);

    if (element == null)
    {
      addProblem(new Problem("'" + text + "' does not begin with a recognized element", 0, offset));
      return null;
    }
    j += element.length();

    Atom atom = state.createAtomOf(element);
    if (aromatic)
      atom.getProperties().put("smiles_aromatic", "t");
    if (isotope != -1)
      atom.setMassNumber(isotope);

    if (j < text.length() && text.charAt(j) == '@')
    {
      String stereo = "@";
      ++j;
      if (j < text.length() && text.charAt(j) == '@')
      {
        stereo = "@@";
        ++j;
      }
      else if (text.startsWith("TH1", j) || text.startsWith("TH2", j))
      {
        // @TH1 is @ and @TH2 is @@
        stereo = text.charAt(j + 2) == '1' ? "@" : "@@";
        j += 3;
      }
      else if (j + 1 < text.length() && Character.isUpperCase(text.charAt(j)) && Character.isUpperCase(text.charAt(j + 1)))
      {
        // Classes such as @SP1 or @TB5: the two letters and the digits after them are skipped.
        addProblem(new Problem("Only tetrahedral chirality is read; this chirality class is being ignored", 1, offset + j));
        stereo = null;
        j += 2;
        while (j < text.length() && Character.isDigit(text.charAt(j)))
          ++j;
      }
      if (stereo != null)
        atom.getProperties().put("smiles_stereo", stereo);
    }

    // A bracket atom has exactly the hydrogens it states
    int hydrogens = 0;
    if (j < text.length() && text.charAt(j) == 'H')
    {
      ++j;
      hydrogens = 1;
      if (j < text.length() && Character.isDigit(text.charAt(j)))
      {
        String digits = readDigits(text, j);
        hydrogens = Integer.parseInt(digits);
        j += digits.length();
      }
    }
    // Always fixed, 0 when no H is written; postProcess later drops counts equal to the computed
    // one.
    atom.setFixedHydrogenCount(hydrogens);

    if (j < text.length() && (text.charAt(j) == '+' || text.charAt(j) == '-'))
    {
      char sign = text.charAt(j);
      // "+" gives 1, "+2" gives 2, and "+++" gives 3.
      int charge = 1;
      ++j;
      if (j < text.length() && Character.isDigit(text.charAt(j)))
      {
        String digits = readDigits(text, j);
        charge = Integer.parseInt(digits);
        j += digits.length();
      }
      else
        // "++" and "--" count each sign
        while (j < text.length() && text.charAt(j) == sign)
        {
          ++charge;
          ++j;
        }
      atom.setCharge(sign == '-' ? -charge : charge);
    }

    if (j < text.length() && text.charAt(j) == ':')
    {
      ++j;
      if (j < text.length() && Character.isDigit(text.charAt(j)))
      {
        String digits = readDigits(text, j);
        // Parsing and formatting strip leading zeros: ":007" is stored as "7".
        atom.getProperties().put("reaction_atom_map", Integer.toString(Integer.parseInt(digits)));
        j += digits.length();
      }
      else
        addProblem(new Problem("The atom class must be a number", 0, offset + j));
    }

    // The leftover text is reported, but the atom is still kept.
    if (j < text.length())
      addProblem(new Problem("Ignoring unknown text in square brackets: " + text.substring(j), 1, offset + j));

    return atom;
  }

  /**
   * Opens or closes the ring with the given number at the atom, keeping the place of the ring bond
   * in the neighbour order of chiral atoms.
   */
  private void ringClosure(int ringId, Atom atom, BondOrder bond, Character direction, int index)
  {
    // data holds the opening atom and then its bond order, or is null when this number is not
    // open.
    ArrayList data = (ArrayList) ringOpenings.get(ringId);
    Atom openingAtom = data == null ? null : (Atom) data.get(0);
    // Counted first to tell afterwards whether addRingBond made a ring bond.
    int ringBondCount = ringBonds.size();

    // With no bond symbol a single bond is passed, but bond itself stays null for the aromatic
    // test below.
    addRingBond(true, ringId, atom, bond == null ? BondOrder.SINGLE : bond, index);

    if (openingAtom == null)
    {
      // A fresh Object holds the ring bond's place in the neighbour list until the partner atom is
      // known.
      Object place = new Object();
      ringPlaces.put(ringId, place);
      if (chiralOrder.containsKey(atom))
        ((ArrayList) chiralOrder.get(atom)).add(place);
    }
    else if (ringBonds.size() > ringBondCount)
    {
      // Reached only when this digit closed the ring; the new bond is the last in ringBonds.
      Bond ringBond = (Bond) ringBonds.get(ringBonds.size() - 1);
      // No bond symbol on either side: two aromatic atoms are joined by an aromatic bond
      if (bond == null && data.get(1) == BondOrder.SINGLE && isAromatic(atom) && isAromatic(openingAtom))
        ringBond.setOrder(BondOrder.RESONANCE);
      if (direction != null)
        bondDirections.put(ringBond, new Object[] {atom, direction});

      Object place = ringPlaces.remove(ringId);
      if (chiralOrder.containsKey(openingAtom))
      {
        ArrayList order = (ArrayList) chiralOrder.get(openingAtom);
        // The closing atom takes the place where the ring digit stood in the opening atom's order.
        order.set(order.indexOf(place), atom);
      }
      // For a chiral closing atom, the opening atom comes at the place of this digit.
      if (chiralOrder.containsKey(atom))
        ((ArrayList) chiralOrder.get(atom)).add(openingAtom);
    }
  }

  /**
   * Reports a bond symbol that has no atom before it or follows another bond symbol.
   */
  private void checkBondSymbol(String line, int i, Atom atom0)
  {
    // A bond symbol at the start or right after '.' or '>' has no atom before it.
    if (i == 0 || atom0 == null)
      addProblem(new Problem("Bond order specification is erroneous", 0, i));
    else if (isSymbolChar(line.charAt(i - 1)) || line.charAt(i - 1) == '/' || line.charAt(i - 1) == '\\'
             || line.charAt(i - 1) == '$')
      addProblem(new Problem("Bond order specification is erroneous", 0, i - 1));
    else if (i == line.length() - 1)
      addProblem(new Problem("Bond order specification is erroneous", 0, i));
  }

  /**
   * Aromatic if read in lower case, or if any of its bonds is RESONANCE.
   */
  private static boolean isAromatic(Atom atom)
  {
    if (atom.getProperties().containsKey("smiles_aromatic"))
      return true;
    for (Iterator it = atom.getBonds().iterator(); it.hasNext(); )
      if (((Bond) it.next()).getOrder() == BondOrder.RESONANCE)
        return true;
    return false;
  }

  /**
   * Turns the '@'/'@@' and '/'/'\' read by the parser into stereo projections, then removes the
   * labels.
   */
  @Override
  protected final void preProcess()
  {
    for (Iterator it = chiralOrder.keySet().iterator(); it.hasNext(); )
    {
      Atom atom = (Atom) it.next();
      ArrayList order = (ArrayList) chiralOrder.get(atom);
      // The label is removed while it is read, so it never reaches the written atom.
      boolean clockwise = "@@".equals(atom.getProperties().remove("smiles_stereo"));

      // With four atoms around it the centre has no hydrogen or lone pair to stand for
      if (order.size() == 5)
        order.remove(atom);
      // Only four neighbours, all known, make a tetrahedral centre
      if (order.size() != 4)
        continue;
      // An unclosed ring leaves a non-Atom place holder, and such a centre gets no projection.
      boolean complete = true;
      for (Iterator i1 = order.iterator(); i1.hasNext(); )
        if (!(i1.next() instanceof Atom))
          complete = false;
      if (!complete)
        continue;

      // Moving the hydrogen from place k to the front is k swaps; an odd count turns the winding
      int k = order.indexOf(atom);
      if (k > 0)
      {
        // Example: for [A, self, B, C] with k = 1 the result is [self, A, B, C], and one swap
        // turns '@' into '@@'.
        order.add(0, order.remove(k));
        if (k % 2 == 1)
          clockwise = !clockwise;
      }

      Quad quad = new Quad(atom);
      Atom first = (Atom) order.get(0);
      Atom[] ring = new Atom[] {(Atom) order.get(1), (Atom) order.get(2), (Atom) order.get(3)};
      // The quad's first item stands in for the hydrogen or lone pair, as InChI's centre does
      // '@@' winds clockwise seen from the first neighbour, so seen with it away (as a quad
      // winds) it is counterclockwise
      quad.setRing(first == atom ? quad.getItems().get(0) : first, ring,
                   clockwise ? RotationDirection.COUNTERCLOCKWISE : RotationDirection.CLOCKWISE);
      stereoProjections.add(quad);
    }

    // A double bond gets a geometry only when each end has a '/' or '\' bond besides it.
    for (Iterator it = getSheetItems().iterator(); it.hasNext(); )
    {
      Bond bond = (Bond) it.next();
      if (bond.getOrder() != BondOrder.DOUBLE)
        continue;

      // The first directed bond found at each end decides its side.
      Object[] first = directedNeighbour(bond, bond.getAtom1());
      Object[] second = directedNeighbour(bond, bond.getAtom2());
      if (first == null || second == null)
        continue;

      // Read towards the double bond on the first side and away from it on the second: equal
      // characters are trans (F/C=C/F), different ones cis (F/C=C\F).
      char before = directionFrom((Atom) first[0], (Bond) first[1]);
      char after = directionFrom(bond.getAtom2(), (Bond) second[1]);

      StereoGeometry geom = new StereoGeometry(bond);
      // The relation is set between the two outer neighbours, first[0] at atom1's end and
      // second[0] at atom2's.
      geom.enforceRelation((Atom) first[0], (Atom) second[0], before == after ? DoubleBondRelation.TRANS : DoubleBondRelation.CIS);
      stereoProjections.add(geom);
    }
    // Cleared after use so that the next read starts without them.
    chiralOrder.clear();
    bondDirections.clear();
  }

  /**
   * The neighbour of the atom joined by a '/' or '\' bond other than the given bond, with that
   * bond, or null.
   */
  private Object[] directedNeighbour(Bond bond, Atom atom)
  {
    // Any bond but the given one counts if it has a recorded direction; the first one found is
    // returned.
    for (Iterator it = atom.getBonds().iterator(); it.hasNext(); )
    {
      Bond other = (Bond) it.next();
      if (other != bond && bondDirections.containsKey(other))
        return new Object[] {other.getOtherAtom(atom), other};
    }
    return null;
  }

  /**
   * The direction character of the bond as read starting from the given atom.
   */
  private char directionFrom(Atom atom, Bond bond)
  {
    // The bond must have a recorded direction; otherwise direction is null and the array access
    // throws.
    Object[] direction = (Object[]) bondDirections.get(bond);
    char c = (Character) direction[1];
    // Read from the other end, the character flips: '/' from X is '\' from Y.
    return direction[0] == atom ? c : c == '/' ? '\\' : '/';
  }

  /**
   * A fixed hydrogen count equal to the count computed without it is dropped, so only counts that
   * change the result stay fixed.
   */
  @Override
  protected final void postProcess()
  {
    int hydrogens;
    for (Iterator iterator = getSheetBuffer().iterator(); iterator.hasNext(); )
    {
      Atom atom;
      // An aromatic atom keeps the count it was written with ([nH]): its computed count rests on
      // a kekulization that a copy makes again without it.
      if ((atom = (Atom) iterator.next()).getFixedHydrogenCount() != -1 && !atom.getProperties().containsKey("smiles_aromatic"))
      {
        hydrogens = atom.getFixedHydrogenCount();
        // Cleared first so getImplicitHydrogens reports the computed value, not the fixed one.
        atom.setFixedHydrogenCount(-1);
        // The count stays fixed only when it differs from the computed one, so [CH4] drops it if 4
        // is computed.
        if (hydrogens != atom.getImplicitHydrogens())
          atom.setFixedHydrogenCount(hydrogens);
      }
      // Removed from every atom, so the read mark never survives past this point.
      atom.getProperties().remove("smiles_aromatic");
    }
  }

  /**
   * The hydrogens an organic-subset atom outside brackets implies: the lowest normal valence at
   * least the bond sum, less the bond sum. The sum is of the written bonds, an aromatic one 1.5 as
   * a reader counts it (not the kekulized sum the atom keeps).
   */
  private static int impliedHydrogens(Atom atom)
  {
    // Only organic-subset atoms are passed; index -1 would throw on NORMAL_VALENCES.
    int index = ORGANIC_SUBSET.indexOf(atom.getSymbol());
    // The 0.01 absorbs float error before ceil: aromatic c with two aromatic bonds gives 3.0, so 4
    // - 3 = 1 hydrogen.
    int bondSum = (int) Math.ceil(atom.getWrittenBondOrderSum() - 0.01f);
    // When the sum exceeds every valence, no hydrogens are implied and 0 is returned.
    for (int valence : NORMAL_VALENCES[index])
      if (valence >= bondSum)
        return valence - bondSum;
    return 0;
  }

  /**
   * Writes an atom as SMILES: the bare symbol when the organic subset implies everything about it,
   * otherwise a bracket with isotope, symbol, chirality, hydrogens, charge and atom class.
   */
  @Override
  protected final String atomSymbol(Atom atom)
  {
    // An atom whose symbol is not in the registry is written as the wildcard.
    if (!ElementRegistry.bySymbol.containsKey(atom.getSymbol()))
      return "*";

    String element = atom.getSymbol();
    if (isAromatic(atom) && AROMATIC_SYMBOLS.contains(element.toLowerCase()))
      element = element.toLowerCase();

    // With isomeric off, chirality and isotope count as absent, so they can neither force brackets
    // nor be written.
    String chirality = isomeric ? (String) atom.getProperties().get("smiles_chirality") : null;
    int isotope = isomeric ? atom.getMassNumber() : -1;
    String atomClass = includeMetadata ? (String) atom.getProperties().get("reaction_atom_map") : null;
    int hydrogens = atom.getImplicitHydrogens();
    // The charge is rounded to the nearest integer.
    int charge = Math.round(atom.getCharge());

    // Aromatic "se", "as" and "te" are not in the organic subset, so they are always bracketed.
    if (ORGANIC_SUBSET.contains(atom.getSymbol()) && charge == 0 && isotope == -1 && chirality == null
        && atomClass == null && hydrogens == impliedHydrogens(atom))
      return element;

    StringBuilder symbol = new StringBuilder("[");
    if (isotope != -1)
      symbol.append(isotope);
    symbol.append(element);
    if (chirality != null)
      symbol.append(chirality);
    // No H for zero hydrogens, "H" for one and "H2" for two, as in "[NH4+]".
    if (hydrogens > 0)
      symbol.append(Element2.HYDROGEN.getSymbol()).append(hydrogens == 1 ? "" : String.valueOf(hydrogens));
    // +1 is written "+", -2 is written "-2".
    if (charge != 0)
      symbol.append(charge > 0 ? "+" : "-").append(Math.abs(charge) == 1 ? "" : String.valueOf(Math.abs(charge)));
    if (atomClass != null)
      symbol.append(':').append(atomClass);
    return symbol.append(']').toString();
  }

  @Override
  protected final String ringNumberLabel(int ringNumber, boolean firstOccurrence)
  {
    // SMILES writes the number at both ends of the ring bond
    if (ringNumber < 10)
      return Integer.toString(ringNumber);
    // 5 gives "5", 12 gives "%12" and 123 gives "%(123)".
    return ringNumber < 100 ? "%" + ringNumber : "%(" + ringNumber + ")";
  }

  @Override
  protected final String bondSymbol(Bond bond)
  {
    // The atom with the lower number was written first
    Atom first = bond.getAtom1().getIndex() <= bond.getAtom2().getIndex() ? bond.getAtom1() : bond.getAtom2();
    BondOrder type = bond.getOrder();

    // Compared by order value, so any type with a double's value writes '='.
    if (type.getOrderValue() == BondOrder.DOUBLE.getOrderValue())
      return Character.toString(doubleBondChar);
    if (type.getOrderValue() == BondOrder.TRIPLE.getOrderValue())
      return Character.toString(tripleBondChar);
    if (type.getOrderValue() == BondOrder.QUADRUPLE.getOrderValue())
      return "$";
    if (type == BondOrder.RESONANCE)
      // Both ends are written in lower case, which implies the aromatic bond
      return isAromatic(bond.getAtom1()) && isAromatic(bond.getAtom2()) ? "" : Character.toString(aromaticBondChar);
    // Only types that reach this point get '/' or '\', read from the atom with the lower index.
    if (isomeric && bondDirections.containsKey(bond))
      return Character.toString(directionFrom(first, bond));
    // A single bond between two aromatic atoms must be written
    if (type.getOrderValue() == BondOrder.SINGLE.getOrderValue() && isAromatic(bond.getAtom1()) && isAromatic(bond.getAtom2()))
      return Character.toString(singleBondChar);
    return "";
  }

  @Override
  protected final String terminator()
  {
    // With no title, or an empty one, nothing follows the SMILES.
    return includeTitle && title != null && title.length() > 0 ? " " + title : "";
  }

  @Override
  public final void write(BufferedWriter writer, String title, ArrayList molecules, ArrayList others, ExportOptions options, DefaultRenderOptions defaultOptions)
  {
    // Stored before the superclass write, since terminator reads it.
    this.title = title;
    // Clears directions left by an earlier read or write, so only those assigned for this write
    // are used.
    bondDirections.clear();
    super.write(writer, title, molecules, others, options, defaultOptions);
  }

  @Override
  public final void handleEvent(AppFrame frame, FormPanel panel)
  {
  }

  /**
   * Works out '@'/'@@' of each stereo centre and '/'/'\' around each stereo double bond for the
   * order in which the atoms are written, and resets the atoms' numbers of SLN.
   * @param atoms ArrayList
   * @param bonds ArrayList
   */
  @Override
  protected final void assignStereo(ArrayList atoms, ArrayList bonds)
  {
    // With isomeric off, no '@' or direction is worked out, and the writer hooks check the flag
    // too.
    if (!isomeric)
      return;

    ArrayList<Molecule> moleculeList = ChemUtils.uniqueMolecules(atoms);
    for (Iterator it = moleculeList.iterator(); it.hasNext(); )
    {
      for (Iterator i1 = StereochemistryResolver.collectCenters((Molecule) it.next()).iterator(); i1.hasNext(); )
      {
        StereoProjectionBase center = (StereoProjectionBase) i1.next();
        // Only quads and geometries owned by a bond are handled; other projections are ignored.
        if (center instanceof Quad)
          assignChirality((Quad) center);
        else if (center instanceof StereoGeometry && ((StereoGeometry) center).getOwner() instanceof Bond)
          assignDirections((StereoGeometry) center);
      }
    }
  }

  /**
   * Compares the written order of the centre's neighbours (the atom before it, its hydrogen, ring
   * bonds, then branches) with the winding of the quad.
   */
  private void assignChirality(Quad quad)
  {
    Atom center = (Atom) quad.getOwner();
    // Rotated so that the quad's first item, the hydrogen or lone pair, is in slot 0.
    if (!quad.getItems().isEmpty())
      quad.rotateTo(quad.getItems().get(0));
    Atom[] slots = quad.getAtoms();
    // The hydrogen or lone pair stands as the centre itself in both orders
    Atom head = quad.getItems().isEmpty() ? slots[0] : center;
    // A null winding leaves the centre without a chirality mark.
    RotationDirection winding = quad.windingOf(slots[1], slots[2], slots[3]);
    if (winding == null)
      return;

    // Ring partners are taken first, since a ring partner may have either a lower or a higher
    // index.
    ArrayList parents = new ArrayList(), closures = new ArrayList(), children = new ArrayList();
    for (Iterator it = center.getBonds().iterator(); it.hasNext(); )
    {
      Bond bond = (Bond) it.next();
      Atom other = bond.getOtherAtom(center);
      if (ringBonds.contains(bond))
        closures.add(other);
      else if (other.getIndex() < center.getIndex())
        parents.add(other);
      else
        children.add(other);
    }
    Comparator byIndex = (x, y) -> ((Atom) x).getIndex() - ((Atom) y).getIndex();
    Collections.sort(closures, byIndex);
    Collections.sort(children, byIndex);
    ArrayList written = new ArrayList(parents);
    // The hydrogen or lone pair follows the atom before the centre
    if (head == center)
      written.add(center);
    written.addAll(closures);
    written.addAll(children);

    ArrayList stored = new ArrayList(Arrays.asList(head, slots[1], slots[2], slots[3]));
    // The written neighbours must be exactly the four stored ones; otherwise no mark is written.
    if (written.size() != 4 || !written.containsAll(stored))
      return;

    // Count the swaps that turn the stored order into the written one
    int swaps = 0;
    // Each swap puts one written item in place, so the parity of swaps is the parity of the
    // permutation: [B, A, C, D] against [A, B, C, D] is one swap.
    for (int i = 0; i < 4; i++)
    {
      int j = stored.indexOf(written.get(i));
      if (j != i)
      {
        Collections.swap(stored, i, j);
        ++swaps;
      }
    }
    // A clockwise quad winds clockwise seen with its head away, so seen from the head (as '@@'
    // reads) it winds the other way.
    boolean clockwise = (winding == RotationDirection.COUNTERCLOCKWISE) == (swaps % 2 == 0);
    center.getProperties().put("smiles_chirality", clockwise ? "@@" : "@");
  }

  /**
   * Gives the single bonds next to a stereo double bond the '/' or '\' that state its relation.
   */
  private void assignDirections(StereoGeometry geom)
  {
    Bond bond = (Bond) geom.getOwner();
    if (bond.getOrder() != BondOrder.DOUBLE)
      return;
    // A dummy substituent is passed over for the real one on the same end.
    Atom a = geom.getAtoms()[0].getProperties().containsKey("STEREO_GEOMETRY_DUMMY") ? geom.getAtoms()[1] : geom.getAtoms()[0];
    Atom b = geom.getAtoms()[2].getProperties().containsKey("STEREO_GEOMETRY_DUMMY") ? geom.getAtoms()[3] : geom.getAtoms()[2];
    DoubleBondRelation relation = geom.relationOf(a, b);
    // endA is the end of the double bond joined to a.
    Atom endA = bond.getAtom1().findBondTo(a) != null ? bond.getAtom1() : bond.getAtom2();
    Atom endB = bond.getOtherAtom(endA);
    Bond bondA = endA.findBondTo(a), bondB = endB.findBondTo(b);
    // No mark is written when there is no relation, or when either neighbour is joined by a ring
    // bond.
    if (relation == null || bondA == null || bondB == null || ringBonds.contains(bondA) || ringBonds.contains(bondB))
      return;

    // A bond already directed by a neighbouring double bond decides the first character
    char before = bondDirections.containsKey(bondA) ? directionFrom(a, bondA) : '/';
    char after = relation == DoubleBondRelation.TRANS ? before : before == '/' ? '\\' : '/';
    // When bondB already carries the other character, neither side is changed.
    if (bondDirections.containsKey(bondB) && directionFrom(endB, bondB) != after)
      return;
    // Stored with a for bondA and endB for bondB, so directionFrom reads towards the double bond,
    // then away from it, as preProcess expects.
    bondDirections.put(bondA, new Object[] {a, before});
    bondDirections.put(bondB, new Object[] {endB, after});
  }

  //<editor-fold defaultstate="collapsed" desc="Settings">
  public final void setStrict(boolean strict)
  {
    // When false, element symbols outside the organic subset are read without brackets.
    this.strict = strict;
  }

  public final void setIsomeric(boolean isomeric)
  {
    this.isomeric = isomeric;
  }

  /**
   * Explicit hydrogens are written as atoms of their own rather than as counts.
   */
  public final void setExplicitHydrogens(boolean explicitHydrogens)
  {
    options.value = explicitHydrogens;
  }

  public final void setIncludeTitle(boolean includeTitle)
  {
    this.includeTitle = includeTitle;
  }

  public final void setIncludeMetadata(boolean includeMetadata)
  {
    this.includeMetadata = includeMetadata;
  }
  //</editor-fold>
}
