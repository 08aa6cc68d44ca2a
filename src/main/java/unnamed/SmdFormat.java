/*
 * Reads and writes SMD files as a series of keyword sections. read sends each line whose first
 * five characters match a keyword code to that keyword's parser, along with a page number taken
 * from columns 18 to 22, then adjusts each atom's recorded hydrogen count. write replaces unknown
 * element symbols with carbon, then writes the sections in a fixed order: start (title or input
 * name), creation date, last modification, connection table, coordinates, labels, empirical
 * formula and, if present, the first text setting. applyTo only normalizes bond lengths.
 */
package unnamed;

import java.io.BufferedWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.vecmath.Point3f;

import lombok.SneakyThrows;

public final class SmdFormat extends BaseDocument {

    public static final Reference reference;
    static {
        reference = new Reference(ReferenceType.JOURNAL_ARTICLE);
        reference.addAuthor(new Author("H", "Bebak"));
        reference.addAuthor(new Author("C", "Buse"));
        reference.addAuthor(new Author("W", "T", "Donner"));
        reference.addAuthor(new Author("P", "Hoever"));
        reference.addAuthor(new Author("H", "Jacob"));
        reference.addAuthor(new Author("H", "Klaus"));
        reference.addAuthor(new Author("J", "Pesch"));
        reference.addAuthor(new Author("J", "Roemelt"));
        reference.addAuthor(new Author("P", "Schilling"));
        reference.addAuthor(new Author("B", "Woost"));
        reference.addAuthor(new Author("C", "Zirz"));
        reference.setTitle("The Standard Molecular Data Format (SMD Format) as an Integration Tool in Computer Chemistry");
        reference.setVenue("J. Chem. Inf. Model.");
        reference.setYear(1989);
        reference.setVolume(29);
        reference.setStartPage(1);
        reference.setEndPage(5);
    }

    public SmdFormat() {
        super(FileFormat.SMD);
    }

    /**
     * Maps each keyword's code to the keyword; if two codes were equal, the later constant would
     * replace the earlier one.
     */
    private static HashMap keywordsByCode = new HashMap(SmdKeyword.values().length);

    static {
        SmdKeyword[] keywords = SmdKeyword.values();
        for(int i = 0, len = keywords.length; i < len; i++) {
            SmdKeyword key = keywords[i];
            keywordsByCode.put(key.getCode(), key);
        }

    }

    @Override
    public void handleEvent(AppFrame application, FormPanel panel) {}

    @Override
    public void applyTo(Workspace document) {
        normalizeBondLengths(document);
    }

    @Override
    @SneakyThrows
    public void read(InputSource reader) {
        if(reader == null)
            throw new InvalidInputException();
        clearAll();
        int pageno;
        for(TokenReader tokens = new TokenReader(reader.getReader()); tokens.readLine() != null;) {
            // A length above 4 guarantees the five-character code prefix exists.
            if(tokens.getLine().length() > 4) {
                String code = tokens.getLine().substring(0, 5);
                if(keywordsByCode.containsKey(code)) {
                    pageno = 0;
                    // Length 22 or more guarantees that characters 17 to 21 (columns 18 to 22)
                    // exist.
                    if(tokens.getLine().length() >= 22) {
                        DefaultRenderOptions globalValue = DefaultRenderOptions.instance;
                        String num = tokens.getLine().substring(17, 22);
                        // Only all-digit fields count, so "00012" gives 12, while "   12" has
                        // spaces, fails the pattern and leaves the page at 0.
                        if(num.matches("[0-9]+"))
                            pageno = Integer.parseInt(tokens.getLine().substring(17, 22));
                    }
                    ((SmdKeyword)keywordsByCode.get(code)).parse(tokens, pageno, molecules, bonds, settings);
                }
            }
        }
        reader.close();
        getPages();
        Iterator iterator = molecules.iterator();
        do {
            if(!iterator.hasNext())
                break;
            Atom a = (DrawableAtom)iterator.next();
            // The count is treated as unset at -1. Otherwise the hydrogen neighbours are
            // subtracted (3 declared with 1 neighbour gives 2), the count is cleared, and 2 is
            // stored only if it differs from the implicit count computed after clearing.
            if(a.getExplicitHydrogens() != -1) {
                pageno = a.getExplicitHydrogens() - a.countHydrogenNeighbors();
                a.setExplicitHydrogens(-1);
                if(a.getImplicitHydrogens() != pageno)
                    a.setExplicitHydrogens(pageno);
            }
        } while(true);
    }

    @Override
    @SneakyThrows
    public void write(
        BufferedWriter writer,
        String inputname,
        ArrayList molecules,
        ArrayList bonds,
        ExportOptions state,
        DefaultRenderOptions options) {
        if(writer == null || inputname == null || molecules == null || bonds == null || state == null)
            throw new InvalidInputException(writer, inputname, molecules, bonds, state);
        clearAll();
        collectItems(molecules, bonds);
        Atom a;
        // unknown element symbols are written as carbon
        for(Iterator iterator = this.molecules.iterator(); iterator.hasNext();) {
            a = (DrawableAtom)iterator.next();
            if(!ElementTable.bySymbol.containsKey(a.getSymbol()))
                a.setSymbol(Element2.CARBON.getSymbol());
        }

        Molecule mol = new DrawableMolecule(this.molecules, this.bonds);
        if(Preferences.filesCenterContent.value)
            mol.shiftBy(new Point3f());
        // The document title is preferred, and the input name is used when no title is set.
        SmdKeyword.START.write(writer, state.getTitle() == null ? inputname : state.getTitle());
        SmdKeyword.CREATION_DATE.write(writer, null);
        SmdKeyword.LAST_MODIFICATION.write(writer, null);
        SmdKeyword.CONNECTION_TABLE.write(writer, mol);
        SmdKeyword.CARTESIAN_COORDINATES.write(writer, mol);
        SmdKeyword.LABELS.write(writer, mol);
        SmdKeyword.EMPIRICAL_FORMULA.write(writer, mol);
        // Only the first text setting is written, even when there are several.
        if(!state.getTexts().isEmpty())
            SmdKeyword.TEXT.write(writer, ((StringSetting)state.getTexts().get(0)).value);
        // The writer is closed here, after the last section.
        writer.close();
    }

}
