/*
 * Reads and writes MDL reaction files, either in the V3000 layout or in the older layout built
 * from $MOL blocks. readRxnBlock reads the header into settings, creates one reaction arrow and
 * fills its reactant and product lists from the molecule blocks that follow; RdfFileFormat calls
 * it directly for nested records. write collects reactants and products from the arrows among the
 * items and stores atom-map numbers as atom properties. It then writes either one V3000 reaction,
 * or a counts line followed by one molfile per molecule through a MolFileFormat. applyTo cleans
 * and arranges the layout of the first reaction read.
 */
package unnamed;

import gui.twod.OleDocument;

import java.io.BufferedWriter;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.StringTokenizer;

import javax.vecmath.Point2f;
import javax.vecmath.Point3f;

import lombok.SneakyThrows;

public final class RxnFileFormat extends CtFileFormat {
    /**
     * Program-line layout: initials, program name, date and a trailing integer. parse returns the
     * fields in that order, so the first entry holds the initials.
     */
    private static FixedFormat headerFormat;
    /**
     * Two three-digit integer fields: the reactant count, then the product count.
     */
    private static FixedFormat countsFormat;
    private boolean autoClose = true;

    static {
        try {
            headerFormat = new FixedFormat("(A6,A9,A12,I7)");
            countsFormat = new FixedFormat("(2I3)");
            headerFormat.getOptions().setLenient(true);
            headerFormat.getOptions().setLeftJustifyStrings(true);
            countsFormat.getOptions().setLenient(true);
            headerFormat.getOptions().setAppendNewline(true);
            countsFormat.getOptions().setAppendNewline(true);
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
    }

    public RxnFileFormat() {
        super(FileFormat.RXN);
    }

    @Override
    public final void applyTo(Workspace workspace) {
        // Only the first reaction is cleaned, while arrange runs even when no reaction was read.
        getPages();
        if (!this.reactions.isEmpty()) {
            ReactionLayout layout = new ReactionLayout((ReactionArrow) this.reactions.get(0));
            ReactionCleaner cleaner = layout;
            layout.setViewport((OleDocument) workspace.getViewerContext().getDocument().getDocument());
            cleaner.cleanReactions();
            StructureSet rearrangement = new StructureSet(this.pages);
            rearrangement.applyChanges();
        }
        workspace.getControls().arrange(true, this.pages, this.reactions, Orientation.BOTH);
    }

    @Override
    @SneakyThrows
    public final void read(InputSource source) {
        if (source == null) {
            throw new InvalidInputException();
        }
        RxnFileFormat.this.readRxnBlock(new TokenReader(source.getReader()));
        source.close();
    }

    @SneakyThrows
    protected final void readRxnBlock(TokenReader reader) {
        clearAll();
        // The first line is kept to detect the V3000 marker. The title and comment lines set
        // settings only when they are non-empty.
        String header = reader.readLine();
        String line = reader.readLine();
        if (line != null && line.length() > 0) {
            this.settings.setTitle(line);
        }

        // A non-null first field of the program line becomes the author.
        ArrayList programLine = headerFormat.parse(reader.readLine());
        if (programLine.get(0) != null) {
            this.settings.setAuthor((String) programLine.get(0));
        }
        line = reader.readLine();
        if (line != null && line.length() > 0) {
            this.settings.setComment(line);
        }
        // One arrow with zero-length endpoints holds the reaction. clearAll has emptied reactions,
        // so the arrow sits at index 0, which the end of this method relies on.
        ReactionArrow plus = new ReactionArrow(new Point2f(), new Point2f());
        plus.setEndArrow(new Arrow());
        this.reactions.add(plus);

        if (header.contains("V3000")) {
            // The counts line is read as tokens: the first three are skipped, the fourth is the
            // reactant count and the fifth the product count.
            StringTokenizer tokenizer = new StringTokenizer(reader.readLine());
            tokenizer.nextToken();
            tokenizer.nextToken();
            tokenizer.nextToken();
            int reactants = Integer.parseInt(tokenizer.nextToken());
            int products = Integer.parseInt(tokenizer.nextToken());
            reader.readLine();
            for (int i = 0; i < reactants; i++) {
                MolV3000Writer v3000Writer = new MolV3000Writer(reader);
                // Each table is appended to this.molecules, so the last entry is the one just read
                // and is attached as a reactant. If the list is still empty, nothing is attached.
                v3000Writer.readCtab(this);
                if (!this.molecules.isEmpty()) {
                    plus.getReactants().add((DrawableAtom) this.molecules.get(this.molecules.size() - 1));
                }
            }
            // Two lines between the reactant and product sections are skipped unread.
            reader.readLine();
            reader.readLine();
            for (int i = 0; i < products; i++) {
                MolV3000Writer v3000 = new MolV3000Writer(reader);
                v3000.readCtab(this);
                if (!this.molecules.isEmpty()) {
                    plus.getProducts().add((DrawableAtom) this.molecules.get(this.molecules.size() - 1));
                }
            }
        } else {
            // Only the first count, the number of reactants, is used; every later $MOL block
            // becomes a product. For example, counts "  2  1" make blocks one and two reactants
            // and block three a product.
            ArrayList countLine = countsFormat.parse(reader.readLine());
            int molCount = ((Integer) countLine.get(0)).intValue();
            int index = 0;
            // Each pass reads a line and continues only if that line is exactly "$MOL". The first
            // other line ends the loop and stays current, which RdfFileFormat relies on to find
            // the next record.
            while (reader.readLine() != null && "$MOL".equals(reader.getLine())) {
                MolFileFormat molReader = new MolFileFormat();
                // Copying the options also passes this format's state, so the block reader builds
                // the same kind of objects.
                molReader.copyOptionsFrom(this);
                molReader.readMolBlock(reader);

                // The state type decides what is kept from each block; reactants and products are
                // assigned only for the DrawableMolecule state.
                if (this.state instanceof MoleculeRenderable) {
                    this.plusItems.addAll(molReader.getPlusItems());
                    this.graphics.addAll(molReader.getCache());
                } else if (this.state instanceof BasicMolecule) {
                    this.texts.addAll(molReader.getAnnotations());
                    this.arrows.addAll(molReader.getGraphics());
                } else if (this.state instanceof DrawableMolecule) {
                    molReader.collect(this.molecules, this.bonds);
                    if (!molReader.getMolecules().isEmpty()) {
                        if (index < molCount) {
                            plus.getReactants().add((DrawableAtom) molReader.getMolecules().get(0));
                        } else {
                            plus.getProducts().add((DrawableAtom) molReader.getMolecules().get(0));
                        }
                    }
                }
                // The index counts every block, including those read under other states, so the
                // reactant/product split follows file order.
                ++index;
            }
        }
        // A reaction without products is dropped, leaving only molecules; otherwise
        // deduceReactions is called.
        if (((ReactionArrow) this.reactions.get(0)).getProducts().isEmpty()) {
            this.reactions.clear();
        } else {
            deduceReactions();
        }
    }

    @Override
    @SneakyThrows
    public final void write(BufferedWriter writer, String fileName, ArrayList moleculeList, ArrayList itemList, ExportOptions options, DefaultRenderOptions renderOptions) {
        if (writer == null || fileName == null || moleculeList == null || itemList == null || options == null) {
            throw new InvalidInputException(writer, fileName, moleculeList, itemList, options);
        }
        clearAll();
        // The V3000 marker goes on the first line, which readRxnBlock checks when reading.
        writer.append("$RXN").append(this.v3000Option.value ? " V3000" : "").append("\n");
        String name = options.getTitle() != null ? options.getTitle() : "Reaction Name";
        writer.append(name.length() > 80 ? name.substring(0, 80) : name).append("\n");
        ExportOptions export = options;
        ArrayList initials = new ArrayList(8);
        if (export != null && export.getUserName() != null) {
            StringBuilder infoStr = new StringBuilder();
            StringTokenizer tokenizer = new StringTokenizer(export.getUserName());
            // The initials follow the same rule as the molfile writer: the upper-cased first
            // letters of at most two words.
            while (tokenizer.hasMoreTokens() && infoStr.length() < 2) {
                infoStr.append(Character.toUpperCase(tokenizer.nextToken().charAt(0)));
            }
            initials.add(infoStr.toString());
        } else {
            initials.add(null);
        }
        // The program name fills the nine-character field and the twelve-character date fills A12
        // exactly.
        initials.add("MolSketch");
        initials.add(TextFormatter.formatDate("MMddyyyyHHmm"));
        initials.add(0);

        writer.append(RxnFileFormat.headerFormat.format(initials));
        name = !options.getComments().isEmpty() && ((StringSetting) options.getComments().get(0)).value.length() != 0 ? ((StringSetting) options.getComments().get(0)).value.replace("\n", "") : "[Insert Comment Here]";
        writer.append(name.length() > 80 ? name.substring(0, 80) : name).append("\n");
        ArrayList reactants = new ArrayList();
        ArrayList products = new ArrayList();
        boolean hasAtomMaps = false;
        // Items of kind LINE are read as reaction arrows. Among other kinds, only an atom mapping
        // matters, and it marks that atom maps must be written.
        for (Item item : (ArrayList<Item>) itemList) {
            if (item.getKind() != GraphicType.LINE) {
                if (item.getKind() == GraphicType.ATOM_MAPPING) {
                    hasAtomMaps = true;
                }
            } else {
                ReactionArrow pl = (ReactionArrow) item;
                for (DrawableAtom molecule : pl.getReactants()) {
                    reactants.add(molecule.getGroup());
                }
                for (DrawableAtom molecule : pl.getProducts()) {
                    products.add(molecule.getGroup());
                }
            }
        }
        // Old map properties are removed from every atom first, so atoms that are no longer mapped
        // lose stale numbers. Each mapping then puts its number as text on both of its atoms; for
        // example, mapping 3 gives "3" to each.
        if (hasAtomMaps) {
            for (Iterator iterator = moleculeList.iterator(); iterator.hasNext();) {
                DrawableMolecule mol = (DrawableMolecule) iterator.next();
                for (DrawableAtom atom : mol.getAtoms()) {
                    atom.getProperties().remove("reaction_atom_map");
                }
            }
            for (Item item : (ArrayList<Item>) itemList) {
                if (item instanceof AtomMapping) {
                    AtomMapping map = (AtomMapping) item;
                    String str = Integer.toString(map.getNumber());
                    map.getFirstAtom().getProperties().put("reaction_atom_map", str);
                    map.getSecondAtom().getProperties().put("reaction_atom_map", str);
                }
            }
        }

        // With no arrow among the items, every molecule is written as a reactant and there are no
        // products.
        if (reactants.isEmpty() && products.isEmpty()) {
            reactants.addAll(moleculeList);
        }
        // Centring happens here only on the V3000 path; on the older path, MolFileFormat.write
        // centres each molecule itself under the same preference.
        if (this.v3000Option.value) {
            for (Iterator iterator = reactants.iterator(); iterator.hasNext();) {
                DrawableMolecule mol = (DrawableMolecule) iterator.next();
                if (Preferences.filesCenterContent.value) {
                    mol.centerOn(new Point3f());
                }
            }
            for (Iterator iterator = products.iterator(); iterator.hasNext();) {
                DrawableMolecule mol = (DrawableMolecule) iterator.next();
                if (Preferences.filesCenterContent.value) {
                    mol.centerOn(new Point3f());
                }
            }
            MolV3000Writer v3000 = new MolV3000Writer(writer);
            v3000.writeReaction(this, reactants, products);

            writer.append(CtabMarker.END_OF_BLOCK.getText());
        } else {
            ArrayList counts = new ArrayList();
            // Counts are capped at 999 to fit the three-digit fields, so 1200 reactants are
            // written as 999.
            counts.add(reactants.size() > 999 ? 999 : reactants.size());
            counts.add(products.size() > 999 ? 999 : products.size());
            writer.append(RxnFileFormat.countsFormat.format(counts));
            // One molfile writer is reused for every block; it takes this format's options and
            // leaves the writer open.
            MolFileFormat molWriter = new MolFileFormat();
            molWriter.copyOptionsFrom(this);
            molWriter.setAutoClose(false);
            // Products are appended after reactants, so the blocks follow the order that the
            // counts line describes.
            reactants.addAll(products);
            for (Iterator iterator = reactants.iterator(); iterator.hasNext();) {
                DrawableMolecule molecule = (DrawableMolecule) iterator.next();
                writer.append("$MOL").append('\n');
                ArrayList list = new ArrayList(1);
                list.add(molecule);
                molWriter.write(writer, fileName, list, NullLists.emptyItems, new ExportOptions(), renderOptions);
                writer.append('\n');
            }
        }
        // RdfFileFormat turns this off for nested records and closes the writer itself.
        if (this.autoClose) {
            writer.close();
        }
    }

    public final void setAutoClose(boolean value) {
        this.autoClose = value;
    }
}
