package unnamed;

import java.io.BufferedWriter;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import lombok.SneakyThrows;

/**
 * ROSDAL reader and writer on the line-notation base (the notation pad reads its problems). Every
 * atom is a number, given its element (carbon when none) and charge where it first appears, such
 * as "3O" or "6O-" or "2Fe2+"; bonds '-', '=', '#' and ':' join the numbers of a chain, an earlier
 * number closes a ring, and ',' starts a new chain from any number. A bond to a number beyond the
 * next free one runs through carbons numbered in between, repeating its bond characters, so
 * "1=-6-1" is benzene. Text after a blank is the title.
 */
public final class RosdalFormat extends SmilesWriter
{
  /** The atoms of the line read, by their numbers. */
  private final HashMap numbered = new HashMap();

  public RosdalFormat()
  {
    super(FileFormat.ROSDAL);
  }

  @Override
  protected final void parseLine(StringReader reader) throws java.io.IOException
  {
    StringBuilder sb = new StringBuilder();
    int c;
    while ((c = reader.read()) != -1)
      sb.append((char) c);
    String line = sb.toString().trim();
    // Text after the first blank is the title of the structure
    if (line.indexOf(' ') != -1)
      line = line.substring(0, line.indexOf(' '));
    numbered.clear();

    Atom previous = null;
    String bondText = "";
    int i = 0;
    while (i < line.length())
    {
      char ch = line.charAt(i);
      // A comma starts a new chain, so the next number is bonded to nothing unless a bond
      // character precedes it.
      if (ch == ',')
      {
        previous = null;
        bondText = "";
        i++;
      }
      else if (isSymbolChar(ch))
      {
        // Bond characters gather until the next number. A run such as "=-" is repeated over any
        // skipped carbons.
        bondText += ch;
        i++;
      }
      else if (Character.isDigit(ch))
      {
        int start = i;
        while (i < line.length() && Character.isDigit(line.charAt(i)))
          i++;
        int number = Integer.parseInt(line.substring(start, i));
        String symbol = Element2.CARBON.getSymbol();
        // An element is one upper-case letter, optionally followed by one lower-case letter, as
        // "Fe" in "2Fe2+". An unknown symbol is reported.
        if (i < line.length() && Character.isUpperCase(line.charAt(i)))
        {
          int end = i + 1;
          if (end < line.length() && Character.isLowerCase(line.charAt(end)))
            end++;
          symbol = line.substring(i, end);
          if (!ElementRegistry.bySymbol.containsKey(symbol))
            addProblem(new Problem("'" + symbol + "' is not a recognized element and is being read as carbon", 0, i));
          i = end;
        }
        // A charge follows the element: an optional count, then the sign; a '-' that a number
        // follows is a bond instead
        int charge = 0;
        int count = i;
        while (count < line.length() && Character.isDigit(line.charAt(count)))
          count++;
        // "6O-" gives -1 and "2Fe2+" gives +2. In "1-6" the '-' before a digit stays a bond. When
        // a count precedes the sign, as in "2Fe2-3", the sign is always read as a charge.
        if (count < line.length() && (line.charAt(count) == '+' || line.charAt(count) == '-')
            && (count > i || line.charAt(count) == '+' || count + 1 == line.length() || !Character.isDigit(line.charAt(count + 1))))
        {
          charge = (count > i ? Integer.parseInt(line.substring(i, count)) : 1) * (line.charAt(count) == '-' ? -1 : 1);
          i = count + 1;
        }

        // Numbers that follow one another without a bond stand alone
        if (previous != null && bondText.length() == 0)
        {
          addProblem(new Problem("There is no bond between these atoms", 0, start));
          previous = null;
        }
        Atom atom = (Atom) numbered.get(number);
        int step = 0;
        if (atom == null)
        {
          // The numbers skipped by a bond are carbons of the chain
          if (previous != null)
            for (int skipped = numbered.size() + 1; skipped < number && !numbered.containsKey(skipped); skipped++)
              previous = join(previous, atomNumbered(skipped, Element2.CARBON.getSymbol()), bondText, step++, start);
          atom = atomNumbered(number, symbol);
        }
        // A charge written on a repeated number is applied as well, replacing the earlier charge.
        if (charge != 0)
          atom.setCharge(charge);
        if (previous != null)
          join(previous, atom, bondText, step, start);
        else if (bondText.length() > 0)
          addProblem(new Problem("There is no atom for this bond to start from", 0, start));
        // The atom just read, whether new or earlier, is where the next bond starts.
        previous = atom;
        bondText = "";
      }
      else
      {
        addProblem(new Problem("'" + ch + "' is an unrecognized character and is being ignored", 0, i));
        i++;
      }
    }
  }

  private Atom atomNumbered(int number, String symbol)
  {
    Atom atom = state.createAtomOf(symbol);
    // Numbers stay mapped to their atoms so that ring closures and repeated numbers find them.
    numbered.put(number, atom);
    addAtom(atom);
    return atom;
  }

  /**
   * Bonds the two atoms with the bond character at the step's place in the repeated bond text; a
   * bond already there is reported, not doubled. Returns the second atom.
   */
  private Atom join(Atom from, Atom to, String bondText, int step, int index)
  {
    // Every bond read so far is scanned. A closure onto an atom that is already bonded, as in
    // "1-2-1", is reported and skipped.
    for (Bond bond : (ArrayList<Bond>) getSheetItems())
      if (bond.isConnectedTo(from) && bond.isConnectedTo(to))
      {
        addProblem(new Problem("Multiple bonds are specified between the same atoms, later ones are being ignored.", 1, index));
        return to;
      }
    // The step picks the bond character cyclically: text "=-" gives = for steps 0, 2 and 4 and -
    // for steps 1 and 3. With no text, the bond is single.
    char ch = bondText.length() == 0 ? singleBondChar : bondText.charAt(step % bondText.length());
    BondOrder type = ch == doubleBondChar ? BondOrder.DOUBLE : ch == tripleBondChar ? BondOrder.TRIPLE : ch == aromaticBondChar ? BondOrder.RESONANCE : BondOrder.SINGLE;
    addBond(state.createBondOfType(from, to, type));
    return to;
  }

  /**
   * Writes each molecule as chains from its first atom, and from the first atom of each further
   * part of a molecule in parts (joined by Content > Join): an atom's first bond continues the chain,
   * its other bonds start chains of their own from its number, and a bond to an atom already
   * written closes a ring with that atom's number. Molecules follow one another after a ','.
   */
  @Override
  @SneakyThrows
  public final void write(BufferedWriter writer, String title, ArrayList molecules, ArrayList others, ExportOptions options, DefaultRenderOptions defaultOptions)
  {
    // Every argument except defaultOptions is required.
    if (writer == null || title == null || molecules == null || others == null || options == null)
      throw new InvalidInputException(writer, title, molecules, others, options);
    clearAll();
    StringBuilder text = new StringBuilder();
    HashMap numbers = new HashMap();
    HashSet written = new HashSet();
    for (Molecule molecule : (ArrayList<Molecule>) molecules)
      for (Atom root : molecule.getAtoms())
      {
        // Atoms reached from an earlier root already have numbers; only an atom not yet written
        // starts a new comma-separated chain.
        if (numbers.containsKey(root))
          continue;
        if (text.length() > 0)
          text.append(',');
        text.append(label(root, numbers));
        writeFrom(root, numbers, written, text);
      }
    writer.append(text);
    // The writer is closed here, so the caller cannot write anything more to it.
    writer.close();
  }

  private void writeFrom(Atom atom, HashMap numbers, HashSet written, StringBuilder text)
  {
    boolean first = true;
    for (Bond bond : atom.getBonds())
    {
      // Each bond is written once; when it is met again from its other atom, it is skipped.
      if (!written.add(bond))
        continue;
      // The first unwritten bond continues the chain. Each later one restarts from this atom's
      // number after a comma, as in "1-2,1-3".
      if (!first)
        text.append(',').append(numbers.get(atom));
      first = false;
      text.append(bondSymbol(bond));
      Atom other = bond.getOtherAtom(atom);
      // An atom that already has a number closes a ring by that number and is not walked again.
      if (numbers.containsKey(other))
        text.append(numbers.get(other));
      else
      {
        text.append(label(other, numbers));
        // The recursion follows the chain, so its depth can reach the number of atoms in the
        // molecule.
        writeFrom(other, numbers, written, text);
      }
    }
  }

  /** The atom's new number, with its element unless carbon and with its charge. */
  private String label(Atom atom, HashMap numbers)
  {
    // Numbers are handed out 1, 2, 3 in the order atoms are first written, so each new number is
    // the next free one when the text is read back.
    numbers.put(atom, numbers.size() + 1);
    int charge = Math.round(atom.getCharge());
    // A charge of +1 is written "+" and -2 as "2-"; a fractional charge is rounded first.
    return numbers.get(atom) + atomSymbol(atom) + (charge == 0 ? "" : (Math.abs(charge) > 1 ? Integer.toString(Math.abs(charge)) : "") + (charge > 0 ? "+" : "-"));
  }

  @Override
  protected final String atomSymbol(Atom atom)
  {
    // Carbon is the reader's default, so it is left out. A charged carbon keeps "C" so that a
    // charge count cannot run into its number: "3C2+", not "32+".
    return atom.getSymbol().equals(Element2.CARBON.getSymbol()) && atom.getCharge() == 0 ? "" : atom.getSymbol();
  }

  @Override
  protected final String bondSymbol(Bond bond)
  {
    if (bond.getType() == BondOrder.RESONANCE)
      return Character.toString(aromaticBondChar);
    if (bond.getType().getOrder() == BondOrder.DOUBLE.getOrder())
      return Character.toString(doubleBondChar);
    if (bond.getType().getOrder() == BondOrder.TRIPLE.getOrder())
      return Character.toString(tripleBondChar);
    return Character.toString(singleBondChar);
  }

  @Override
  protected final String ringNumberLabel(int ringNumber, boolean firstOccurrence)
  {
    return Integer.toString(ringNumber);
  }

  @Override
  protected final String terminator()
  {
    return "";
  }

  @Override
  protected final void preProcess()
  {
  }

  @Override
  protected final void postProcess()
  {
  }

  @Override
  protected final void assignStereo(ArrayList atoms, ArrayList bonds)
  {
  }

  @Override
  public final void handleEvent(AppFrame frame, FormPanel panel)
  {
  }
}
