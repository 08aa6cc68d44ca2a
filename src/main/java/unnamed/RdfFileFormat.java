/*
 * Reads and writes RD files, a sequence of reaction and molecule records. read walks the file and
 * hands each $RFMT or $MFMT record to a fresh RxnFileFormat or MolFileFormat that shares this
 * format's state, then gathers their results here. write emits the file header, writes each
 * reaction arrow as a reaction record and every molecule outside a reaction as a molecule record,
 * all on one writer that is closed at the end. applyTo lays out the reactions that were read on a
 * landscape page.
 */
package unnamed;

import gui.twod.OleDocument;

import java.io.BufferedWriter;
import java.util.ArrayList;

import lombok.SneakyThrows;

public final class RdfFileFormat extends CtFileFormat {

    public RdfFileFormat() {
        super(FileFormat.RDF);
    }

    @Override
    public final void applyTo(Workspace workspace) {
        // Page and print orientation are set to landscape before any reaction is laid out.
        workspace.getViewerContext().getPageSetup().setPageSize(792, 612, true, true);
        DefaultRenderOptions.instance.printLandscape.value = true;
        DocumentPrinter.setPortrait(false);
        // The group edits collected in this action are applied together before arranging and
        // reverted together at the end. As a result the grouping lasts only through arrangement
        // and rescaling.
        CompoundAction context = new CompoundAction(workspace, "");
        getPages();
        for (Item item : (ArrayList<Item>) this.reactions) {
            ReactionArrow reaction = (ReactionArrow) item;
            ReactionLayout layout = new ReactionLayout(reaction);
            ReactionCleaner cleaner = layout;
            layout.setViewport((OleDocument) workspace.getViewerContext().getDocument().getDocument());
            cleaner.cleanReactions();

            // Sized for one group per reactant and product. The arrow itself goes in the separate
            // list passed with the groups.
            ArrayList selection = new ArrayList(reaction.getReactants().size() + reaction.getProducts().size());
            for (DrawableAtom atom : reaction.getReactants()) {
                selection.add(atom.getGroup());
            }
            for (DrawableAtom atom : reaction.getProducts()) {
                selection.add(atom.getGroup());
            }

            ArrayList _selection = new ArrayList();
            _selection.add(reaction);
            context.getActions().add(new GroupEdit(workspace, new GroupShape(selection, _selection)));
        }
        context.apply();
        StructureSet rearrangement = new StructureSet(this.pages);
        rearrangement.applyChanges();
        workspace.getControls().arrange(false, this.pages, this.reactions);

        // Group items among the reactions are rescaled after arrangement and before the grouping
        // is reverted.
        for (Item item : (ArrayList<Item>) this.reactions) {
            if (item.getKind() == GraphicType.GROUP) {
                GroupShape group = (GroupShape) item;
                group.rescale();
            }
        }
        context.revert();
    }

    @Override
    @SneakyThrows
    public final void read(InputSource source) {
        if (source == null) {
            throw new InvalidInputException();
        }
        clearAll();
        TokenReader reader = new TokenReader(source.getReader());
        // The two lines of the file header are skipped.
        reader.readLine();
        reader.readLine();

        // A nested reaction reader stops with the line after its last block already read, which
        // may be the next $RFMT header, so that line is tested before reading another; otherwise
        // the record would be skipped. Lines matching neither marker, such as $DTYPE, are passed
        // over. The "$DATUM $MFMT" line itself contains "$MFMT", so the molecule reader starts
        // right after it.
        while ((reader.getLine() != null && reader.getLine().contains("$RFMT"))
                || reader.readLine() != null) {
            if (reader.getLine().contains("$RFMT")) {
                RxnFileFormat rxnReader = new RxnFileFormat();
                // Sharing the state makes the nested reader build the same kind of objects as this
                // format; collect then moves its results into this format's lists.
                rxnReader.setState(this.getState());
                rxnReader.readRxnBlock(reader);
                rxnReader.collect(this.molecules, this.bonds, null, this.reactions, null);
            } else if (reader.getLine().contains("$MFMT")) {
                MolFileFormat molReader = new MolFileFormat();
                molReader.setState(this.getState());
                molReader.readMolBlock(reader);
                molReader.collect(this.molecules, this.bonds);
            }
        }
        source.close();
    }

    @Override
    @SneakyThrows
    public final void write(BufferedWriter writer, String fileName, ArrayList moleculeList, ArrayList itemList, ExportOptions options, DefaultRenderOptions renderOptions) {
        if (writer == null || fileName == null || moleculeList == null || itemList == null || options == null) {
            throw new InvalidInputException(writer, fileName, moleculeList, itemList, options);
        }
        clearAll();
        // Both nested writers take this format's options and leave the writer open, because every
        // record goes to the same writer.
        MolFileFormat molWriter = new MolFileFormat();
        molWriter.copyOptionsFrom(this);
        molWriter.setAutoClose(false);
        RxnFileFormat rxnWriter = new RxnFileFormat();
        rxnWriter.copyOptionsFrom(this);
        rxnWriter.setAutoClose(false);
        writer.append("$RDFILE 1").append('\n');
        writer.append("$DATM").append(' ').append(TextFormatter.formatDate("MM/dd/yy HH:mm")).append("\n");

        // Molecules that belong to a reaction are removed from this copy, so each is written once.
        // For example, three molecules with two in one reaction give one reaction record and one
        // molecule record.
        ArrayList allMols = new ArrayList(moleculeList);
        for (Item item : (ArrayList<Item>) itemList) {
            if (item.getKind() == GraphicType.LINE) {
                ReactionArrow pl = (ReactionArrow) item;

                ArrayList reaction = new ArrayList();
                for (DrawableAtom atom : pl.getReactants()) {
                    allMols.remove(atom.getGroup());
                    reaction.add(atom.getGroup());
                }
                for (DrawableAtom atom : pl.getProducts()) {
                    allMols.remove(atom.getGroup());
                    reaction.add(atom.getGroup());
                }
                writer.append("$RFMT").append('\n');
                ArrayList rp = new ArrayList(1);
                rp.add(pl);
                // A fresh ExportOptions is passed, so the record's title and comment come from its
                // defaults rather than from options.
                rxnWriter.write(writer, fileName, reaction, rp, new ExportOptions(), renderOptions);
            }
        }

        for (DrawableMolecule molecule : (ArrayList<DrawableMolecule>) allMols) {
            writer.append("$DTYPE").append(' ').append("MOL:MOLSTRUCTURE").append('\n');
            writer.append("$DATUM").append(' ').append("$MFMT").append('\n');

            ArrayList mol = new ArrayList(1);
            mol.add(molecule);
            molWriter.write(writer, fileName, mol, NullLists.emptyItems, new ExportOptions(), renderOptions);
            writer.append('\n');
        }
        // The writer is always closed here, after the nested writers have left it open.
        writer.close();
    }
}
