package unnamed;

import java.util.ArrayList;
import java.util.StringTokenizer;

import lombok.SneakyThrows;

/**
 * The property lines of an MDL V2000 connection table that follow the bond block. Charge, radical
 * and isotope lines list up to eight atom and value pairs each; an alias takes two lines, the
 * atom line and the alias text.
 */
public enum PropertyBlock {
    CHARGE("M  CHG"),
    RADICAL("M  RAD"),
    ISOTOPE("M  ISO"),
    ATOM_ALIAS("A  "),
    END_OF_BLOCK("M  END");

    private final String tag;

    PropertyBlock(String tag) {
        this.tag = tag;
    }

    /**
     * The text the property line begins with.
     */
    public String getTag() {
        return tag;
    }

    /**
     * Applies the property line the reader is on to the atoms (1-based indexes in the file); an
     * alias reads its text from the next line.
     */
    @SneakyThrows
    public void parse(TokenReader reader, ArrayList<Atom> atoms) {
        String line = reader.getLine();
        if (this == ATOM_ALIAS) {
            // The atom number is the first number after the tag.
            int index = Integer.parseInt(line.substring(tag.length()).trim().split("\\s+")[0]);
            String alias = reader.readLine();
            // An atom number out of range, or missing or blank alias text, leaves the atoms
            // unchanged.
            if (alias != null && index >= 1 && index <= atoms.size() && alias.trim().length() > 0) {
                atoms.get(index - 1).setSymbol(alias.trim());
            }
            return;
        }
        if (this == END_OF_BLOCK) {
            return;
        }
        StringTokenizer tokens = new StringTokenizer(line.substring(tag.length()));
        int count = Integer.parseInt(tokens.nextToken());
        // Stops at the stated count, or earlier when the line runs out of tokens.
        for (int i = 0; i < count && tokens.hasMoreTokens(); i++) {
            int index = Integer.parseInt(tokens.nextToken());
            int value = Integer.parseInt(tokens.nextToken());
            // Out-of-range atom numbers are skipped after their value has been read, so later
            // pairs stay aligned.
            if (index < 1 || index > atoms.size()) {
                continue;
            }
            Atom atom = atoms.get(index - 1);
            switch (this) {
                case CHARGE:
                    atom.setCharge(value);
                    break;
                case RADICAL:
                    // 2 is a doublet (one unpaired electron); 1 (singlet) and 3 (triplet) are two.
                    atom.setRadicalCount(value == 2 ? 1 : value == 0 ? 0 : 2);
                    break;
                case ISOTOPE:
                    atom.setMapIndex(value);
                    break;
                default:
            }
        }
    }

    /**
     * Writes the property lines for the atoms, which are numbered by their place in the molecule;
     * an empty list writes nothing.
     */
    public String format(ArrayList<DrawableAtom> atoms, Molecule molecule) {
        StringBuilder out = new StringBuilder();
        if (this == ATOM_ALIAS) {
            for (DrawableAtom atom : atoms) {
                // Atoms are numbered by their place in the molecule, plus one for the file's
                // 1-based numbering, padded to three columns.
                out.append(String.format("A  %3d", molecule.getAtoms().indexOf(atom) + 1)).append('\n');
                out.append(atom.getSymbol()).append('\n');
            }
            return out.toString();
        }
        if (this == END_OF_BLOCK) {
            return tag + "\n";
        }
        // At most eight pairs per line. Example: ten atoms give one line of eight and one of two.
        for (int start = 0; start < atoms.size(); start += 8) {
            int end = Math.min(atoms.size(), start + 8);
            out.append(tag).append(String.format("%3d", end - start));
            for (int i = start; i < end; i++) {
                DrawableAtom atom = atoms.get(i);
                int value;
                switch (this) {
                    case CHARGE:
                        // Charges are rounded to the nearest whole number.
                        value = Math.round(atom.getCharge());
                        break;
                    case RADICAL:
                        // One unpaired electron is written as 2 (doublet); any other count is
                        // written as 3 (triplet).
                        value = atom.getRadicalCount() == 1 ? 2 : 3;
                        break;
                    default:
                        value = atom.getIsotope();
                }
                out.append(String.format(" %3d %3d", molecule.getAtoms().indexOf(atom) + 1, value));
            }
            out.append('\n');
        }
        return out.toString();
    }
}
