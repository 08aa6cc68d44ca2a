/*
 * Reads and writes molecules in a single-line text format. In it, fragments are separated by '|'
 * (read also accepts '>>'), and each fragment holds an atom count, a bond count, then a symbol
 * with x and y per atom, then two 1-based atom indices and an order code per bond. read fills the
 * inherited bonds and molecules collections with DrawableAtom and DrawableBond objects, while
 * write emits one fragment per non-empty DrawableMolecule in the given list. Coordinates are
 * scaled by the same factor in both directions with y negated, so a round trip keeps positions.
 * Checked exceptions from either path are rethrown unchecked through sneakyThrow.
 */
package unnamed;

import java.time.Month;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.util.ArrayList;
import java.util.StringTokenizer;

public final class JmeFormat extends BaseDocument {
    
    /**
     * Citation metadata for the format, set once in the static initializer at the end of the
     * class.
     */
    public static final Reference formatInfo;
    
    public JmeFormat() {
        super(FileFormat.JME);
    }
    
    @Override
    public final void applyTo(final Workspace workspace) {
        
    }
    
    @Override
    public final void read(final InputSource connection) {
        try {
            if (connection == null) throw new InvalidInputException();
            clearAll();
            
            final BufferedReader reader = connection.getReader();
            String line;
            // Only the first line is parsed; an empty input skips parsing and just closes the
            // connection.
            if ((line = reader.readLine()) != null) {
                // Rewriting '>>' to '|' lets both separators split fragments alike, so 'A>>B|C'
                // yields the three fragments A, B and C.
                final StringTokenizer tokenizer = new StringTokenizer(line.replace(">>", "|"), "|");

                while (tokenizer.hasMoreTokens()) {
                    // Tokens are consumed strictly in order on whitespace, so a count larger than
                    // the tokens that follow makes nextToken throw NoSuchElementException.
                    final StringTokenizer fragment = new StringTokenizer(tokenizer.nextToken());

                    final int atoms = Integer.parseInt(fragment.nextToken());
                    final int bonds = Integer.parseInt(fragment.nextToken());
                    // Holds only this fragment's atoms, so the bond indices below resolve within
                    // the fragment.
                    final ArrayList<DrawableAtom> data = new ArrayList<DrawableAtom>(atoms);
                    for (int a = 0; a < atoms; a++) {
                        boolean formed = false;
                        
                        String symbol = fragment.nextToken();
                        // Square brackets mark a bracketed atom, whose hydrogen suffix is cut off
                        // below once the charge signs are gone.
                        if (symbol.contains("[") || symbol.contains("]")) {
                            formed = true;
                            symbol = symbol.replaceAll("\\[|\\]", "");
                        }
                        // count charge signs
                        int cs = 0;
                        for (int e = 0; e < symbol.length(); e++) {
                            if (symbol.charAt(e) == '-' || symbol.charAt(e) == '+') {
                                cs++;
                            }
                        }
                        // The sign comes from the last character: 'N+' gives 1, 'O--' gives -2,
                        // and a mix such as '+-' counts both signs and ends negative, giving -2.
                        if (symbol.charAt(symbol.length() - 1) == '-') cs = -cs;
                        if (cs != 0) {
                            symbol = symbol.replaceAll("\\+|\\-", "");
                        }
                        if (formed) {
                            // For a bracketed atom, everything from the last hydrogen symbol
                            // onward is dropped; the symbol must contain it, or lastIndexOf
                            // returns -1 and substring throws.
                            symbol = symbol.substring(0, symbol.lastIndexOf(Element2.HYDROGEN.getSymbol()));
                        }
                        // strip the atom mapping suffix
                        if (symbol.contains(":")) {
                            // Only the text before the first colon is kept, so 'C:5' becomes 'C'
                            // and the map number is discarded.
                            symbol = symbol.substring(0, symbol.indexOf(':'));
                        }
                        // scale file coordinates to drawing units
                        final DrawableAtom atom = new DrawableAtom(symbol,
                                Float.parseFloat(fragment.nextToken()) * 17.857143f,
                                -Float.parseFloat(fragment.nextToken()) * 17.857143f);
                        // Charge is set only when nonzero, leaving the atom's default otherwise.
                        if (cs != 0) {
                            atom.setCharge((float) cs);
                        }
                        data.add(atom);
                    }

                    for (int b = 0; b < bonds; b++) {
                        final int i = Integer.parseInt(fragment.nextToken());
                        final int j = Integer.parseInt(fragment.nextToken());
                        int order = Integer.parseInt(fragment.nextToken());

                        // fromOrderValue is looked up first, then the negative codes -1 and -2
                        // override it with the two wedge types.
                        BondOrder type = BondOrder.fromOrderValue(order);
                        if (order == -1) {
                            type = BondOrder.PROTRUDING;
                        } else if (order == -2) {
                            type = BondOrder.RECESSED;
                        }
                        // Indices are 1-based within this fragment, so a value of 0 or above the
                        // atom count makes data.get throw.
                        final DrawableBond bond = new DrawableBond(data.get(i - 1), data.get(j - 1), type);
                        this.bonds.add(bond);
                    }
                    
                    // The fragment's atoms are appended only after all its bonds have been built
                    // from them.
                    this.molecules.addAll(data);
                }
            }
            connection.close();
        } catch (final Throwable thrown) {
            // sneakyThrow is declared to return RuntimeException only so this 'throw' compiles; it
            // throws the original itself.
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void write(final BufferedWriter writer, final String query, final ArrayList items, final ArrayList requests, final ExportOptions context, final DefaultRenderOptions options) {
        try {
            // Any null argument other than options fails fast with InvalidInputException.
            if (writer == null || query == null || items == null || requests == null || context == null) throw new InvalidInputException(writer, query, items, requests, context);
            clearAll();
            
            // Unchecked cast, so items must hold only DrawableMolecule or a ClassCastException
            // surfaces in the loop.
            for (final DrawableMolecule item: (ArrayList<DrawableMolecule>) items) {
                DrawableMolecule contents;
                // Empty molecules write nothing at all, not even a separator.
                if (!(contents = item).isEmpty()) {
                    // TODO: something about "molecules" and "atoms" (same word?)
                    writer.append(Integer.toString(contents.getAtoms().size())).append(' ').append(Integer.toString(contents.getBonds().size())).append(' ');
                    for (Atom atom: contents.getAtoms()) {
                        // Spaces are stripped because read splits each fragment on whitespace.
                        writer.append(atom.getSymbol().replace(" ", ""));
                        if (atom.getCharge() != 0) {
                            // The charge becomes repeated signs of its rounded magnitude, so -2.0
                            // writes '--' after the symbol, which read turns back into -2.
                            for (int l = 0; l < Math.round(Math.abs(atom.getCharge())); l++) {
                                if (atom.getCharge() > 0) {
                                    writer.append('+');
                                } else {
                                    writer.append('-');
                                }
                            }
                        }
                        writer.append(' ');

                        
                        // Dividing by the read factor and negating y undoes read's scaling: x of
                        // 35.714286 writes as about 2, as formatted by coordinateFormat.
                        writer.append(Helpers.numberFormatter.coordinateFormat.format(atom.getLocation().x / 17.857143f)).append(' ');
                        writer.append(Helpers.numberFormatter.coordinateFormat.format(- atom.getLocation().y / 17.857143f)).append(' ');

                    }
                    for (DrawableBond bond: contents.getBonds()) {
                        // A flipped bond swaps start and end, and indexOf plus one gives the
                        // 1-based index read expects.
                        writer.append(Integer.toString(contents.getAtoms().indexOf(bond.isFlipped() ? bond.getEnd() : bond.getStart()) + 1)).append(' ');
                        writer.append(Integer.toString(contents.getAtoms().indexOf(bond.isFlipped() ? bond.getStart() : bond.getEnd()) + 1)).append(' ');
                        
                        // Order values above 3 are capped at 3 and truncated to int, then the
                        // wedge types replace the result with -1 and -2, mirroring read.
                        int code = (int) Math.min(bond.getOrder().getOrderValue(), 3.0f);
                        // TODO: check JME menu specification
                        if (bond.getOrder() == BondOrder.PROTRUDING) {
                            code = -1;
                        } else if (bond.getOrder() == BondOrder.RECESSED) {
                            code = -2;
                        }
                        writer.append(Integer.toString(code));
                        // A space separates bonds, with none after the last one; the test compares
                        // by identity.
                        if (bond != contents.getBonds().get(contents.getBonds().size() - 1)) {
                            writer.append(' ');
                    } }
                    // '|' follows every non-empty molecule but the last item, by identity. A
                    // trailing '|' left by an empty last item yields no extra fragment on read,
                    // because StringTokenizer skips empty tokens.
                    if (contents != items.get(items.size() - 1)) {
                        writer.append("|");
                   }
                }
            }
            writer.close();
        } catch (final Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    @Override
    public final void handleEvent(final AppFrame owner, final FormPanel parent) {
        
    }
    
    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged, with its own
        // type and stack trace.
        throw (T) thrown;
    }
    
    static {
        formatInfo = new Reference(ReferenceType.WEBSITE);
        formatInfo.setTitle("JME Molecular Editor");
        formatInfo.setSubtitle("Description of Public Functions");
        formatInfo.setDoi("http://www.molinspiration.com/jme/doc/jme_functions.html");
        formatInfo.setAccessNumber(11);
        formatInfo.setIdentifier(Month.NOVEMBER);
        formatInfo.setYear(2009);
    }
}
