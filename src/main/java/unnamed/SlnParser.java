/*
 * Parses a line of SYBYL Line Notation into atoms and bonds, recording each syntax issue as a
 * Problem with a character offset, and also supplies the SLN text pieces used when writing a
 * structure back out. parseLine reads the whole input into a string and splits off brace-delimited
 * macro definitions. It then scans the main string one token at a time, and each branch sets how
 * many characters it consumed. Stereo letters are parked under the "sln_stereo" property of atoms
 * and bonds, and preProcess turns them into stereo elements and removes the property. postProcess
 * drops fixed hydrogen counts that add nothing, and atomSymbol, bondSymbol and ringNumberLabel
 * build the output text.
 */
package unnamed;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Stack;
import java.util.StringTokenizer;

import lombok.SneakyThrows;

/**
 * Reading and writing share the atom, bond, ringOpenings and problems state that this class uses
 * but does not declare, so it comes from SmilesWriter.
 */
public final class SlnParser extends SmilesWriter
{
  public SlnParser()
  {
    // The two flags are assigned after the super call, so they replace whatever the base
    // constructor set.
    super(FileFormat.SLN);
    writeAtomMap = true;
    options.value = false;
  }

  public final ArrayList getProblems()
  {
    // Returns the field itself rather than a snapshot, so the caller's list keeps growing if more
    // problems are added later.
    return problems;
  }

  /**
   * Bibliographic reference for the article that defines the notation, built once when the class
   * loads.
   */
  public static final Reference SLN_CITATION;

  static
  {
    SLN_CITATION = new Reference(ReferenceType.JOURNAL_ARTICLE);
    SLN_CITATION.addAuthor(new Author("Sheila", "Ash"));
    SLN_CITATION.addAuthor(new Author("Malcolm", "A", "Cline"));
    SLN_CITATION.addAuthor(new Author("R", "Webster", "Homer"));
    SLN_CITATION.addAuthor(new Author("Tad", "Hurst"));
    SLN_CITATION.addAuthor(new Author("Gregory", "B", "Smith"));
    SLN_CITATION.setTitle("SYBYL Line Notation (SLN): A Versatile Language for Chemical Structure Representation");
    SLN_CITATION.setVenue("J. Chem. Inf. Model.");
    SLN_CITATION.setYear(1997);
    SLN_CITATION.setVolume(37);
    SLN_CITATION.setStartPage(71);
    SLN_CITATION.setEndPage(79);
  }

  /**
   * Set only by a "v=" entry inside a '<...>' block: the 1-based atom indices in the order given,
   * leaving out any index above the atom count at that point.
   */
  ArrayList valenceOrder;

  /**
   * Null unless the input has brace sections; otherwise holds one MacroAtom per section, in input
   * order.
   */
  private ArrayList macroAtoms;

  @Override
  @SneakyThrows
  protected final void parseLine(StringReader reader)
  {
    // Per-parse state is reset first, so IDs and macros from an earlier string cannot be matched
    // by this one.
    ringOpenings.clear();
    macroAtoms = null;

    StringBuilder sb = new StringBuilder();

    int c;
    // The whole reader is drained into one string because the scan below looks both backward and
    // forward by index.
    while ((c = reader.read()) != -1)
      sb.append((char) c);

    String line;
    // An empty input is reported and parsing stops before the do-while, which would otherwise read
    // index 0 of an empty string.
    if ((line = sb.toString()).length() == 0)
    {
      addProblem(new Problem("This string is empty", 0, 0));
      return;
    }

    if (line == null || line.length() == 0)
    {
      addProblem(new Problem("This string is empty", 1, 0));
      return;
    }

    // The first token is the structure itself and each later token is a macro definition, so
    // "CR{def}" gives a line of "CR" and one macro, "def".
    StringTokenizer tokenizer = new StringTokenizer(line, "{}");

    if (tokenizer.countTokens() > 1)
    {
      macroAtoms = new ArrayList(tokenizer.countTokens() - 1);

      line = tokenizer.nextToken();

      // Offset of the first macro's text: for "CR{def}" it is 2 + 1 = 3, which skips the '{'. Each
      // later offset adds the previous macro's length plus 2 for the "}{" between them.
      int offset = line.length() + 1;
      while (tokenizer.hasMoreTokens())
      {
        String macroAtom = tokenizer.nextToken();
        macroAtoms.add(new MacroAtom(this, macroAtom, offset));
        offset += macroAtom.length() + 2;
      }
    }

    char ch;
    int i = 0;
    // Parallel stacks: '(' pushes the current atom and the pending bond order, and ')' pops both.
    Stack branchAtoms = new Stack();
    Stack branchBonds = new Stack();
    // Becomes true at the first '<', so a second connection-table block can be reported.
    boolean protection = false;

    String symbol = null;
    // stereo of the next bond, set by a bond's 's' attribute
    String bondStereo = null;
    // Number of characters the current step consumed. It is reset to 1 on each pass, and branches
    // that read multi-character tokens raise it.
    int increment;

    // Order of the bond that joins the next atom to atom0. It is null until the first atom, which
    // gets no bond, and goes back to SINGLE after each atom.
    BondOrder bond = null;
    // atom0 is the atom that new bonds and attributes attach to, or a RingAtomCycler after a
    // macro. It is null at the start and after a disconnect.
    Atom atom0 = null, atom1;

    do
    {
      increment = 1;

      ch = line.charAt(i);

      // An 'H' followed by digits after an atom is a hydrogen count. For "CH3" at i = 1,
      // readDigits gives "3", the count is set to 3 and the scan moves to i = 3.
      if (ch == 'H' && atom0 != null && i + 1 < line.length() && Character.isDigit(line.charAt(i + 1)))
      {
        symbol = readDigits(line, i + 1);
        atom0.setFixedHydrogenCount(Integer.parseInt(symbol));
        increment += symbol.length();
      }
      else if (ch >= 'A' && ch <= 'Z')
      {
        // The first macro whose name matches the text at i is used. A macro therefore takes
        // priority over an element symbol with the same spelling.
        MacroAtom macroAtom = null;
        if (macroAtoms != null)
          for (Iterator i1 = macroAtoms.iterator(); i1.hasNext(); )
          {
            MacroAtom next = (MacroAtom) i1.next();
            // The length check keeps substring inside the line when a macro name is longer than
            // the text that remains.
            if (i + next.name.length() > line.length() ||
                !(line.substring(i, i + next.name.length()).equals(next.name)))
              macroAtom = null;
            else
            {
              macroAtom = next;
              break;
            }
          }

        if (macroAtom == null)
        {
          String element = null;
          if (line.charAt(i) == '*')
            element = "*";
          else
          {
            ch = Character.toUpperCase(line.charAt(i));
            // The longest symbol is tried first (three letters, then two, then one), so "Cl" is
            // read as one element rather than as C followed by l.
            if (i < line.length() - 2 && ElementRegistry.bySymbol.containsKey(line.substring(i, i + 3)))
              element = line.substring(i, i + 3);
            else if (i < line.length() - 1 && ElementRegistry.bySymbol.containsKey(line.substring(i, i + 2)))
              element = line.substring(i, i + 2);
            else if (ElementRegistry.bySymbol.containsKey(Character.toString(ch)))
              element = Character.toString(ch);
            else
              addProblem(new Problem("'" + ch + "' is not a recognized element and is being skipped", 0, i));
          }

          // A hydrogen becomes its own atom only when it starts the string, has no previous atom,
          // or directly follows a symbol character; otherwise an 'H' is read as the hydrogen count
          // (with digits, handled in the first branch).
          if (element != null && (!element.equals(Element2.HYDROGEN.getSymbol()) || atom0 == null ||
                                  i - 1 >= 0 && isSymbolChar(line.charAt(i - 1))))
          {
            // The new atom is bonded to the previous one with the pending order. When the previous
            // item is a macro, the bond goes to the atom the cycler hands out next.
            atom1 = state.createAtomOf(element);

            if (atom0 != null)
            {
              Bond newBond = state.createBondOfType(atom0 instanceof RingAtomCycler
                             ? ((RingAtomCycler) atom0).nextAtom() : atom0, atom1, bond);
              // A bond stereo letter from an earlier "[s=...]" is attached to this bond only and
              // then cleared.
              if (bondStereo != null)
              {
                newBond.getProperties().put("sln_stereo", bondStereo);
                bondStereo = null;
              }
              addBond(newBond);
            }

            addAtom(atom1);

            // default is single bond
            bond = BondOrder.SINGLE;
            atom0 = atom1;

            // Consumes the whole symbol, so a two- or three-letter element advances i past all of
            // its letters.
            increment = element.length();
          }
          // an 'H' with no digits after it is a count of one
          else if (element != null)
            atom0.setFixedHydrogenCount(1);
        }
        else
        {
          // failed is set whenever the macro is used. The check after the loop reports any macro
          // whose failed is still false as never used.
          macroAtom.failed = true;

          FragmentCopier matcher = null;
          // The macro's atoms go through a copier chosen by the runtime type of state. Its results
          // are appended to atoms and bonds, or to plusItems and graphics.
          if (state instanceof DrawableMolecule)
          {
            matcher = new PushResolverImpl();
            ArrayList newAtoms = new ArrayList(macroAtom.atoms.size());
            for (Iterator i1 = macroAtom.atoms.iterator(); i1.hasNext(); )
              newAtoms.add((DrawableAtom) (atom1 = (Atom) i1.next()));
            
            matcher.collect(newAtoms, NullLists.nullListB, NullLists.nullListD);
            atoms.addAll(matcher.getAtoms());
            bonds.addAll(matcher.getBonds());
          }
          else if (state instanceof MoleculeRenderable)
          {
            matcher = new SceneCopier();
            ArrayList newAtoms = new ArrayList(macroAtom.atoms.size());
            for (Iterator i1 = macroAtom.atoms.iterator(); i1.hasNext(); )
              newAtoms.add((AtomNode) (atom1 = (Atom) i1.next()));

            matcher.collect(newAtoms, NullLists.nullListG, NullLists.nullListI);
            plusItems.addAll(matcher.getAtoms());
            graphics.addAll(matcher.getBonds());
          }

          // The cycler hands out the macro's attachment atoms in atomIndices order, one per
          // nextAtom call.
          RingAtomCycler cycler = new RingAtomCycler(matcher.getAtoms(), macroAtom.atomIndices);

          // The bond into the macro uses its first attachment atom. Later atoms bond to the next
          // attachment atom through atom0.
          if (atom0 != null)
            addBond(state.createBondOfType(atom0 instanceof RingAtomCycler
                               ? ((RingAtomCycler) atom0).nextAtom() : atom0, cycler.nextAtom(), bond));

          // default is single bond
          bond = BondOrder.SINGLE;
          // Storing the cycler in atom0 makes a following "[v=...]" apply to this macro and routes
          // the next bond through nextAtom.
          atom0 = cycler;

          increment = macroAtom.name.length();
        }
      }
      else if (ch >= 'a' && ch <= 'z')
        addProblem(new Problem("Element symbols must begin with a capital letter followed by lowercase letters", 0, i));
      else if (ch == singleBondChar)
      {
        // An explicit single bond draws a warning but is still accepted, so the next bond stays
        // single.
        addProblem(new Problem("Single bonds are implicit and '-' can be excluded",
                               1, i));

        bond = BondOrder.SINGLE;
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
      else if (ch == dotChar)
      {
        // A disconnect clears atom0, so the next atom starts a new fragment with no bond to the
        // previous one.
        atom0 = null;
        checkBondSymbol(line, i, null);
        bond = BondOrder.SINGLE;
      }
      else if (ch == '(')
      {
        // For "CC(O)C", '(' saves the second C and the pending order, O bonds to that C, and ')'
        // restores both so the last C also bonds to the second C.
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
          atom0 = (Atom) branchAtoms.pop();
          bond = (BondOrder) branchBonds.pop();
        }
        else
          addProblem(new Problem("There is a missing '('", 0, i));

        // A branch that closes at the end of the line or just before a disconnect has nothing
        // after it, so its parentheses could be dropped.
        if (i + 1 == line.length() || line.charAt(i + 1) == dotChar)
          addProblem(new Problem("There is no need to nest the contents of this parenthesis", 0, i));
      }
      else if (ch >= '0' && ch <= '9')
        addProblem(new Problem("Numbers should only be included in square brackets as IDs or following hydrogens as a count", 0, i));
      else if (ch == '[')
      {
        // Reads the character before '['; a letter means atom attributes, a bond or dot means bond
        // attributes. A '[' at index 0 has no previous character and is reported.
        ch = i > 0 ? line.charAt(i - 1) : ' ';
        // When true, bracket attributes apply to atom0; when false, they apply to the bond that is
        // about to be made.
        boolean atomAttribute = false;

        // False when '[' follows neither a letter nor a bond or dot. The bracket is still
        // consumed, but its contents are not read.
        boolean gammaLeft = true;

        if (Character.isLetter(ch))
          atomAttribute = true;
        else if (ch == singleBondChar || ch == doubleBondChar || ch == tripleBondChar ||
                 ch == aromaticBondChar || ch == dotChar)
          atomAttribute = false;
        else
        {
          gammaLeft = false;
          addProblem(new Problem("Attributes should directly follow an atom or a bond", 0, i));
        }

        int endBracket = 0;
        // With no ']' the increment stays at 1, so scanning continues inside the unclosed bracket.
        if ((endBracket = line.indexOf(']', i)) == -1)
          addProblem(new Problem("There is a missing ']'", 0, i));
        else
        {
          int attributeOffset = i + 1;
          // Skips the contents and both brackets. For "C[1]" at i = 1, endBracket is 3, symbol is
          // "1" and the next index is 4.
          increment = (symbol = line.substring(i + 1, endBracket)).length() + 2;

          if (gammaLeft)
          {
            // Spaces do not count against allDigits, so " 1 " on an atom is still read as an ID.
            boolean allDigits = true;

            for (int j = 0; j < symbol.length(); j++)
              if (symbol.charAt(j) != ' ' && !Character.isDigit(symbol.charAt(j)))
                allDigits = false;

            StringTokenizer tokenizer1 = new StringTokenizer(symbol, ":");
            String token = tokenizer1.nextToken();
            String atomID = token.trim();
            // Text before a ':' is an atom ID, and so is a bare number on an atom.
            // "C[1:charge=-1]" gives ID 1 and then the attribute "charge=-1".
            if (symbol.contains(":") || allDigits && atomAttribute)
            {
              // A repeated ID is reported and its earlier entry removed before the ID is handed to
              // addRingBond with the current atom and pending order.
              int handleNumber = Integer.parseInt(atomID);
              if (ringOpenings.containsKey(handleNumber))
              {
                addProblem(new Problem("Atom IDs must be unique", 0, attributeOffset));
                ringOpenings.remove(Integer.valueOf(handleNumber));
              }
              // An ID that no "@" in the line refers to only draws a warning.
              if (line.indexOf("@" + handleNumber) == -1)
                addProblem(new Problem("This atom ID is unnecessary", 1, attributeOffset));
              addRingBond(false, handleNumber, atom0, bond, i);
              // Moves the offset past the ID and its ':', so the next problem points at the first
              // attribute.
              attributeOffset += token.length() + 1;
            }

            // Attributes follow when the text after '[' is neither an ID nor a bare number, or
            // when more text follows the ':'.
            if (!symbol.contains(":") && !allDigits || tokenizer1.hasMoreTokens())
            {
              tokenizer1 = new StringTokenizer(tokenizer1.hasMoreTokens() ? tokenizer1.nextToken() : token, ";");

              while (tokenizer1.hasMoreTokens())
              {
                token = tokenizer1.nextToken();

                String knownAttribute = token.trim();

                StringTokenizer tokenizer2 = new StringTokenizer(knownAttribute, "=");
                // Attribute names are lowercased, so "I", "S" and "FCHARGE" match as well as their
                // lowercase forms.
                String attribute = tokenizer2.nextToken().toLowerCase();

                if ("fcharge".equals(attribute) && atomAttribute)
                  atom0.setCharge(Float.parseFloat(tokenizer2.nextToken()));
                else if ("i".equals(attribute) && atomAttribute)
                {
                  // The mass number is read as a float and rounded, so "I=13.0" gives 13.
                  atom0.setMassNumber(Math.round(Float.parseFloat(tokenizer2.nextToken())));
                }
                else if ("s".equals(attribute))
                {
                  String value = tokenizer2.nextToken().toUpperCase();

                  if (atomAttribute)
                  {
                    if ("R".equals(value) || "S".equals(value) || "M".equals(value) || "P".equals(value))
                      atom0.getProperties().put("sln_stereo", value);
                    else if (!("D".equals(value) || "L".equals(value) || "N".equals(value) || "I".equals(value)))
                      addProblem(new Problem(
                        "Atom stereochemistry must be defined as 'R'/'S', 'M'/'P', 'D'/'L' or 'N'/'I'",
                                         1, attributeOffset));
                  }
                  else
                  {
                    // The letter is held in bondStereo until the next atom is bonded, and only
                    // then stored on that bond.
                    if ("E".equals(value) || "Z".equals(value) || "C".equals(value) || "T".equals(value)
                        || "M".equals(value) || "P".equals(value))
                      bondStereo = value;
                    else if (!("N".equals(value) || "I".equals(value)))
                      addProblem(new Problem(
                        "Bond stereochemistry must be defined as 'E'/'Z', 'M'/'P' or 'N'/'I'",
                                         1, attributeOffset));
                  }
                }
                else if ("charge".equals(attribute) || knownAttribute.charAt(0) == '-' || knownAttribute.charAt(0) == '+' && atomAttribute)
                {
                  // The sign comes from the first character and the size from the rest.
                  // "charge=+3" gives 3, "-2" gives -2, and "-" alone gives -1.
                  if ("charge".equals(attribute))
                    knownAttribute = tokenizer2.nextToken();

                  int charge = knownAttribute.charAt(0) == '-' ? -1 : 1;
                  if (knownAttribute.length() > 1)
                    charge *= Integer.parseInt(knownAttribute.substring(1));
                  atom0.setCharge(charge);
                }
                else if ("type".equals(attribute) && !atomAttribute)
                {
                  // A one-character type maps onto the same orders as the inline bond characters.
                  // Each mapping still warns that the inline character is preferred.
                  if ((symbol = tokenizer2.nextToken()).length() == 1)
                  {
                    if ((ch = symbol.charAt(0)) == singleBondChar)
                    {
                      addProblem(new Problem(
                        "Single bonds are implicit and '-' can be excluded",
                                             1, attributeOffset));
                      bond = BondOrder.SINGLE;
                    }
                    else if (ch == aromaticBondChar)
                    {
                      bond = BondOrder.RESONANCE;
                      addProblem(new Problem(
                        "It is more appropriate to specify resonance bonds with the ':' character",
                        1, attributeOffset));
                    }
                    else if (ch == doubleBondChar)
                    {
                      bond = BondOrder.DOUBLE;
                      addProblem(new Problem(
                        "It is more appropriate to specify double bonds with the '=' character",
                        1, attributeOffset));
                    }
                    else if (ch == tripleBondChar)
                    {
                      bond = BondOrder.TRIPLE;
                      addProblem(new Problem(
                        "It is more appropriate to specify triple bonds with the '#' character",
                        1, attributeOffset));
                    }
                    else if (ch == dotChar)
                    {
                      atom0 = null;
                      bond = BondOrder.SINGLE;
                      addProblem(new Problem(
                        "It is more appropriate to specify disjoints with the '.' character",
                        1, attributeOffset));
                    }
                  }
                  else
                    addProblem(new Problem("Ignoring unknown bond order: " + symbol,
                                           1, attributeOffset));
                }
                else if ("v".equals(attribute) && atomAttribute &&
                         atom0 instanceof RingAtomCycler)
                {
                  // "v=3,1,2" on a macro whose sequence is [a,b,c] reorders it to [c,a,b]. The
                  // values are 1-based positions in the current sequence.
                  RingAtomCycler cycler = (RingAtomCycler) atom0;
                  ArrayList newValences = new ArrayList(cycler.sequence.size());

                  tokenizer2 = new StringTokenizer(tokenizer2.nextToken(), ",");
                  if (tokenizer2.countTokens() != cycler.sequence.size())
                    addProblem(new Problem(
                      "New valence order does not correspond to the number of valences available", 0, attributeOffset));
                  else
                  {
                    // The new order must list exactly as many positions as the sequence has;
                    // otherwise the order is left unchanged.
                    while (tokenizer2.hasMoreTokens())
                      newValences.add(cycler.sequence.get(Integer.parseInt(tokenizer2.nextToken()) - 1));

                    cycler.sequence = newValences;
                    if (cycler.cursor == 1) // replace the last bond so it ends at the new first valence atom
                    {
                      ArrayList bondList;
                      // This assumes the bond into the macro is the last item in getSheetItems. It
                      // is rebuilt with the same start atom and type, ending at atomList at the
                      // new first entry minus one.
                      Bond defaultBond = (Bond) (bondList = getSheetItems()).remove(bondList.size() - 1);
                      addBond(state.createBondOfType(defaultBond.getAtom1(), (Atom)
                                        cycler.atomList.get(((Integer) cycler.sequence.get(0)).intValue() - 1),
                                   defaultBond.getType()));
                    }
                  }
                }
                else
                  addProblem(new Problem("Ignoring unknown " + (atomAttribute ? "atom" : "bond") + " attribute: " + knownAttribute,
                                         1, attributeOffset));

                // Moves the offset past the attribute and its ';'.
                attributeOffset += token.length() + 1;
              }
            }
          }
        }
      }
      else if (ch == '<')
      {
        if (protection)
          addProblem(new Problem("There can only be one set of connection table attributes", 0, i));

        protection = true;

        int endBracket;
        // The block must be the last thing in the line, because the coordinate lists below are
        // matched against the atoms already parsed.
        if ((endBracket = line.indexOf('>', i)) != line.length() - 1)
          addProblem(new Problem("Nothing should follow the connection table attributes", 0, endBracket + 1));

        if (endBracket == -1)
          addProblem(new Problem("There is a missing '>'", 0, i));
        else
        {
          int attributeOffset = i + 1;
          increment = (symbol = line.substring(i + 1, endBracket)).length() + 2;

          StringTokenizer tokenizer1 = new StringTokenizer(symbol, ";");
          while (tokenizer1.hasMoreTokens())
          {
            String token = tokenizer1.nextToken();

            String attribute = token.trim();

            StringTokenizer tokenizer2 = new StringTokenizer(attribute, "=");
            String connectionTableAttribute = tokenizer2.nextToken();
            // Some names are compared exactly and others ignore case. All of these are accepted
            // and not stored.
            if ("regid".equals(connectionTableAttribute) || "name".equalsIgnoreCase(connectionTableAttribute) ||
                "type".equalsIgnoreCase(connectionTableAttribute))
            {
              // known attributes that are not used
            }
            else if ("coord2d".equals(connectionTableAttribute))
            {
              StringTokenizer coordinateTokenizer = new StringTokenizer(tokenizer2.nextToken(), "(),");

              // Each atom needs two numbers, so three atoms need six tokens, as in
              // "(0,0),(1,0),(2,1)". They are assigned in the order of atoms, with z set to 0.
              if (coordinateTokenizer.countTokens() != atoms.size() << 1)
                addProblem(new Problem(
                  "The number of 'coord2d' sets does not match the number of atoms to be assigned", 0, attributeOffset));
              else
              {
                for (Iterator i1 = atoms.iterator(); i1.hasNext(); )
                {
                  Atom next = (Atom) i1.next();
                  next.getPosition().set(Float.parseFloat(coordinateTokenizer.nextToken()),
                                      Float.parseFloat(coordinateTokenizer.nextToken()), 0);
                }
              }
            }
            else if ("coord3d".equals(connectionTableAttribute))
            {
              StringTokenizer coordinateTokenizer = new StringTokenizer(tokenizer2.nextToken(), "(),");

              // Same as coord2d, but each atom takes three numbers, including z.
              if (coordinateTokenizer.countTokens() != atoms.size() * 3)
                addProblem(new Problem(
                  "The number of 'coord3d' sets does not match the number of atoms to be assigned", 0, attributeOffset));
              else
              {
                for (Iterator i1 = atoms.iterator(); i1.hasNext(); )
                {
                  Atom next = (Atom) i1.next();
                  next.getPosition().set(Float.parseFloat(coordinateTokenizer.nextToken()),
                                      Float.parseFloat(coordinateTokenizer.nextToken()),
                                      Float.parseFloat(coordinateTokenizer.nextToken()));
                }
              }
            }
            else if ("v".equalsIgnoreCase(connectionTableAttribute))
            {
              StringTokenizer valenceTokenizer = new StringTokenizer(tokenizer2.nextToken(), ",");
              valenceOrder = new ArrayList(valenceTokenizer.countTokens());

              while (valenceTokenizer.hasMoreTokens())
              {
                int valenceIndex;
                // An index above the current atom count is reported and left out, so valenceOrder
                // can be shorter than the list given.
                if ((valenceIndex = Integer.parseInt(valenceTokenizer.nextToken())) > atoms.size())
                  addProblem(new Problem("Valence index does not exist", 0, attributeOffset));
                else
                  valenceOrder.add(Integer.valueOf(valenceIndex));
              }
            }
            else
              addProblem(new Problem("Ignoring unknown connection table attribute: " + attribute,
                                     1, attributeOffset));

            attributeOffset += token.length() + 1;
          }
        }
      }
      else if (ch == '>')
        addProblem(new Problem("There is a missing '<'", 0, i));
      else if (ch == '@')
      {
        // A ring closure: "@" plus digits bonds atom0 to the atom declared earlier with that ID.
        // For "C[1]CCC@1", the last C bonds back to the first one.
        if (i + 1 < line.length() && Character.isDigit(line.charAt(i + 1)))
        {
          symbol = readDigits(line, i + 1);
          int atomId = Integer.parseInt(symbol);
          increment += symbol.length();
          if (ringOpenings.containsKey(atomId))
          {
            addRingBond(false, atomId, atom0, bond, i);
            // The order given before the closure applies only to that closure bond.
            bond = BondOrder.SINGLE; // default is single
          }
          else
            addProblem(new Problem("No atom with id " + atomId + " exists", 0, i));
        }
        else
          addProblem(new Problem(
            "The connecting atom's ID must directly follow the '@' symbol", 0, i));
      }
      else if (ch == ']')
        addProblem(new Problem("There is a missing '['", 0, i));
      else
        addProblem(new Problem("'" + line.charAt(i) +
                               "' is an unrecognized character and is being ignored", 0, i));
    }
    while ((i += increment) < line.length());

    // Atoms still on the stack mean a '(' was never closed.
    if (!branchAtoms.isEmpty())
      addProblem(new Problem("There is a missing ')'", 0, i));

    // A macro with failed still false was defined but never used, and is reported at the offset of
    // its definition.
    if (macroAtoms != null)
      for (Iterator i2 = macroAtoms.iterator(); i2.hasNext(); )
      {
        MacroAtom macroAtom = (MacroAtom) i2.next();
        if (!macroAtom.failed)
          addProblem(new Problem("MacroAtom '" + macroAtom.name + "' is never used",
                                 1, macroAtom.offset));
      }

    // Input made only of bonds, attributes or unknown characters produces no atoms, which is
    // reported.
    if (atoms.isEmpty())
      addProblem(new Problem("There is no data in this string", 0, i));
  }

  @Override
  protected final void preProcess()
  {
    // Double bonds that carry an SLN stereo letter are turned into stereo elements. The geometry's
    // own label is compared with the requested letter, and the geometry is inverted when they
    // differ.
    for (Iterator i1 = getSheetItems().iterator(); i1.hasNext(); )
    {
      String stereo;
      Bond bond = (Bond) i1.next();
      if (bond.getType() == BondOrder.DOUBLE && bond.getProperties().containsKey("sln_stereo"))
      {
        // E, Z, M and P are checked against a chirality label. C and T are handled in the else
        // branch by comparing cis against trans.
        if (!"C".equals(stereo = (String) bond.getProperties().get("sln_stereo")) && !"T".equals(stereo))
        {
          StereoDescriptor bondStereo;
          Chirality chirality;

          if ("M".equals(stereo.toUpperCase()) || "P".equals(stereo.toUpperCase()))
            bondStereo = new RingSingleBondStereo(bond);
          else
            bondStereo = new RingDoubleBondStereo(bond);

          StereoGeometry stereoGeometry = (StereoGeometry) bondStereo.getHelper();
          stereoGeometry.setSpecified(true);

          if (!(chirality = bondStereo.getChirality()).getLabel().toUpperCase().equals(bond.getProperties().get("sln_stereo")))
            stereoGeometry.invert();

          stereoElements.add(stereoGeometry);
        }
        else
        {
          DoubleBondStereo bondStereo;
          Chirality chirality;

          StereoGeometry doubleBondStereo = (bondStereo = new DoubleBondStereo(bond)).getTetrahedralHelper();
          doubleBondStereo.setSpecified(true);

          chirality = bondStereo.getChirality();

          // A requested cis that the geometry reports as trans, or a requested trans reported as
          // cis, is inverted.
          if ("C".equals(bond.getProperties().get("sln_stereo")) && chirality == Chirality.DOUBLE_BOND_TRANS ||
              "T".equals(bond.getProperties().get("sln_stereo")) && chirality == Chirality.DOUBLE_BOND_CIS)
            doubleBondStereo.invert();

          stereoElements.add(doubleBondStereo);
        }

        // Removing the property means the letter is not processed a second time.
        bond.getProperties().remove("sln_stereo");
      }
    }

    for (Iterator i = getSheetBuffer().iterator(); i.hasNext(); )
    {
      String stereo;
      Atom atom = (Atom) i.next();
      if (atom.getProperties().containsKey("sln_stereo"))
      {
        // For atoms, M and P go through AtomStereoCheck. The only other letters parseLine stores
        // are R and S, which use the tetrahedral form.
        if ("M".equals(stereo = ((String) atom.getProperties().get("sln_stereo")).toUpperCase()) || "P".equals(stereo))
        {
          AtomStereoCheck molStandardOneStereo;

          StereoGeometry sgStereo = (molStandardOneStereo = new AtomStereoCheck(atom)).getCipSolver();
          sgStereo.setSpecified(true);

          if (!molStandardOneStereo.getChirality().getLabel().toUpperCase().equals(atom.getProperties().get("sln_stereo")))
            sgStereo.invert();

          stereoElements.add(sgStereo);
        }
        else
        {
          TetrahedralStereo tetrahedralStereo;
          Chirality chirality;

          Quad ts = (tetrahedralStereo = new TetrahedralStereo(atom)).getTetrahedron();

          ts.setSpecified(true);
  
          // flip is applied when the tetrahedron's computed label differs from the requested
          // letter.
          if (!(chirality = tetrahedralStereo.getChirality()).getLabel().toUpperCase().equals(atom.getProperties().get("sln_stereo")))
            ts.flip();
  
          stereoElements.add(ts);
        }

        atom.getProperties().remove("sln_stereo");
      }
    }
  }

  /**
   * A fixed hydrogen count equal to the count computed without it is dropped, so only counts that
   * change the result stay fixed; an aromatic atom's stays (its computed count rests on a
   * kekulization made again without it).
   */
  @Override
  protected final void postProcess()
  {
    int hydrogens;
    for (Iterator iterator = getSheetBuffer().iterator(); iterator.hasNext(); )
    {
      Atom atom;
      // -1 marks an atom with no fixed hydrogen count.
      if ((atom = (Atom) iterator.next()).getFixedHydrogenCount() != -1)
      {
        hydrogens = atom.getFixedHydrogenCount();
        // Cleared first so getImplicitHydrogens reports the computed value, not the fixed one.
        atom.setFixedHydrogenCount(-1);
        // For example, a fixed 4 on a carbon that would compute 4 anyway is cleared, while a fixed
        // count that differs from the computed one is put back.
        if (hydrogens != atom.getImplicitHydrogens() || atom.isAromatic())
          atom.setFixedHydrogenCount(hydrogens);
      }
    }
  }

  private void checkBondSymbol(String line, int i, Atom atom0)
  {
    // A bond character at the start or with no atom before it is reported. The dot and '>' are
    // exempt here, as they may stand where there is no atom.
    if ((i == 0 || atom0 == null) &&
        line.charAt(i) != dotChar &&
        line.charAt(i) != '>')
      addProblem(new Problem("Bond order specification is erroneous", 0, i));
    else
    {
      if (i == 0 && line.charAt(i) == dotChar)
        addProblem(new Problem("Disconnect character is erroneous", 0, i));
      else
      {
        // A bond character right after a symbol character, or right after a dot, is reported.
        char character = line.charAt(i - 1);
        
        if (isSymbolChar(character))
          addProblem(new Problem("Bond order specification is erroneous", 0, i - 1));

        if (character == dotChar)
          addProblem(new Problem("Disconnect character is erroneous", 0, i));

        // A bond or dot as the last character has nothing to connect to.
        if (i == line.length() - 1)
        {
          if (line.charAt(i) != dotChar)
            addProblem(new Problem("Bond order specification is erroneous", 0, i));
          else if (line.charAt(i) == dotChar)
            addProblem(new Problem("Disconnect character is erroneous", 0, i));
          else if (line.charAt(i) == '>')
            addProblem(new Problem("Reaction character is erroneous", 0, i));
        }
      }
    }
  }

  @Override
  protected final String atomSymbol(Atom atom)
  {
    StringBuilder symbol = new StringBuilder();

    // Symbols not in the registry are written as a plain carbon symbol.
    if (ElementRegistry.bySymbol.containsKey(atom.getSymbol()))
    {
      // A hydrogen written after another atom gets an explicit '-' so it is read back as an atom
      // rather than as a hydrogen count.
      if (atom.getSymbol().equals(Element2.HYDROGEN.getSymbol()) && atom.getMolecule().getAtoms().stream().anyMatch(a -> a != atom && ((Atom) a).getProperties().containsKey("sln_written")))
        symbol.append(singleBondChar);

      symbol.append(atom.getSymbol());

      // Brackets are opened for a charge, a mass number, a stored configuration, or an atom index.
      boolean cf = atom.getProperties().containsKey("cip_resolver_configuration"), mapped = atom.getMassNumber() != -1;
      boolean charged = atom.getCharge() != 0;
      boolean brackets = charged || mapped || cf;

      // An atom with index 1 and mass 13 gives "C[1:I=13]". An atom with index 1 only gives
      // "C[1]", which the parser reads back as ID 1.
      if (atom.getIndex() != -1 || brackets)
      {
        symbol.append("[");

        // The ':' after the index is written only when other attributes follow it, matching how
        // the parser splits an ID from attributes.
        if (atom.getIndex() != -1)
          symbol.append(atom.getIndex() + (brackets ? ":" : ""));

        boolean semicolon = false;
        // The semicolon flag puts exactly one ';' between attributes, never one before the first.
        if (charged)
        {
          semicolon = true;
          symbol.append("charge=" + ChargeLabel.formatCharge(atom.getCharge(), true, false, false));
        }

        if (mapped)
        {
          if (semicolon)
            symbol.append(";");

          semicolon = true;
          symbol.append("I=" + atom.getMassNumber());
        }

        if (cf)
        {
          if (semicolon)
            symbol.append(";");
          symbol.append("S=" + atom.getProperties().get("cip_resolver_configuration"));
        }

        symbol.append("]");
      }
      
      int explicitHydrogens;
      // A count of 1 writes "H", a count of 2 writes "H2", and a fixed count with nothing computed
      // writes "H0".
      if ((explicitHydrogens = atom.getImplicitHydrogens()) > 0 || atom.getFixedHydrogenCount() != -1)
        symbol.append(Element2.HYDROGEN.getSymbol() + (explicitHydrogens == 1 ? "" : String.valueOf(explicitHydrogens)));
    }
    else
      symbol.append(Element2.CARBON.getSymbol());

    return symbol.toString();
  }

  @Override
  protected final String ringNumberLabel(int ringNumber, boolean close)
  {
    // The flag is true at the ring opening (the caller passes its first occurrence), which is
    // written as nothing; the closing side references the opening atom's ID as "@n".
    return close ? "" : "@" + ringNumber;
  }

  @Override
  protected final String bondSymbol(Bond bond)
  {
    StringBuilder symbol = new StringBuilder();

    // Double and triple bonds are matched by numeric order and resonance by identity. Any other
    // bond, such as a single bond, writes nothing because single bonds are implicit.
    if (bond.getType().getOrder() == BondOrder.DOUBLE.getOrder())
    {
      symbol.append(Character.toString(doubleBondChar));
      if (bond.getProperties().containsKey("cip_resolver_configuration"))
      {
        symbol.append("[S=");
        symbol.append((String) bond.getProperties().get("cip_resolver_configuration"));
        symbol.append("]");
      }
    }
    else if (bond.getType().getOrder() == BondOrder.TRIPLE.getOrder())
      symbol.append(Character.toString(tripleBondChar));
    else if(bond.getType() == BondOrder.RESONANCE)
      symbol.append(Character.toString(aromaticBondChar));

    return symbol.toString();
  }

  @Override
  protected final String terminator()
  {
    // SLN output here ends with no terminator text.
    return "";
  }

  @Override
  public final void handleEvent(AppFrame frame, FormPanel panel)
  {
  }

  /**
   * Resolves the stereo of each molecule and resets the atoms' numbers
   * @param atoms ArrayList
   * @param bonds ArrayList
   */
  @Override
  protected final void assignStereo(ArrayList atoms, ArrayList bonds)
  {
    // Stereo is resolved once for each molecule in the list built from the given atoms.
    ArrayList<Molecule> moleculeList = ChemUtils.uniqueMolecules(atoms);
    Molecule mol;

    for (Iterator it = moleculeList.iterator(); it.hasNext(); )
    {
      (new StereoResolver(mol = (Molecule) it.next())).resolveStereo();
    }

    // Setting every index to -1 stops atomSymbol from writing "[n" IDs for these atoms.
    for (Iterator it = atoms.iterator(); it.hasNext(); )
      ((Atom) it.next()).setIndex(-1);
  }
}
