/*
 * Base for the MDL connection-table formats: holds the output options that the mol, rxn and RD
 * file subclasses consult, shows them in a form, and exposes lists that the subclasses fill. Each
 * instance keeps its own setting objects, taken from the matching Preferences entries.
 * copyOptionsFrom transfers owner, state and the five setting values from another instance, so a
 * nested reader or writer works on the same state with the same options as the format that created
 * it. Two static citation records describe the format's published sources.
 */
package unnamed;

import java.util.ArrayList;

public abstract class CtFileFormat extends BaseDocument {
    /**
     * Citation for the journal paper that describes the formats, filled once in the static block
     * with authors, title, venue, year, volume and page range.
     */
    public static final Reference journalArticleRef;
    /**
     * Citation for the format manual as a book record, filled with title, venue, place and year.
     */
    public static final Reference bookRef;
    /**
     * Each option field holds a setting object made by copy() from its Preferences entry.
     * handleEvent passes these objects to its form widgets, and copyOptionsFrom changes only their
     * value fields, never the objects themselves.
     */
    private IntSetting atomPrecision = Preferences.filesMdlNonChiralInterpretation.copy();
    private BooleanSetting bondLengthOption = Preferences.mdlNormalizeBondLengths.copy();
    /**
     * Protected so subclass writers can read it directly: MolFileFormat and RxnFileFormat test its
     * value to choose the V3000 path.
     */
    protected final BooleanSetting v3000Option = Preferences.mdlForceV3000.copy();
    private BooleanSetting hydrogenCountOption = Preferences.mdlIncludeHcounts.copy();
    private BooleanSetting stereoParityOption = Preferences.mdlIncludeStereoParity.copy();

    static {
        journalArticleRef = new Reference(ReferenceType.JOURNAL_ARTICLE);
        journalArticleRef.addAuthor(new Author("Arthur", "Dalby"));
        journalArticleRef.addAuthor(new Author("James", "G", "Nourse"));
        journalArticleRef.addAuthor(new Author("W", "Douglas", "Hounshell"));
        journalArticleRef.addAuthor(new Author("Ann", "K. I.", "Gushurst"));
        journalArticleRef.addAuthor(new Author("David", "L", "Grier"));
        journalArticleRef.addAuthor(new Author("Burton", "A", "Leland"));
        journalArticleRef.addAuthor(new Author("John", "Laufer"));
        journalArticleRef.setTitle("Description of Several Chemical Structure File Formats Used by Computer Programs Developed at Molecular Design Limited");
        journalArticleRef.setVenue("J. Chem. Inf. Comput. Sci.");
        journalArticleRef.setYear(1992);
        journalArticleRef.setVolume(32);
        journalArticleRef.setStartPage(244);
        journalArticleRef.setEndPage(255);
        bookRef = new Reference(ReferenceType.BOOK);
        bookRef.setTitle("CTFile Formats");
        bookRef.setVenue("Symyx  Technologies, Inc.");
        bookRef.setPlace("San Ramon, CA");
        bookRef.setYear(2007);
    }

    public CtFileFormat(FileFormat formatType) {
        super(formatType);
    }

    /**
     * Owner and state are copied as references, so both instances then work on the same state
     * object. Each option is copied by value, including atomPrecision, which has no form row.
     */
    public final void copyOptionsFrom(CtFileFormat other) {
        this.owner = other.owner;
        this.state = other.state;
        this.atomPrecision.value = other.atomPrecision.value;
        this.bondLengthOption.value = other.bondLengthOption.value;
        this.v3000Option.value = other.v3000Option.value;
        this.hydrogenCountOption.value = other.hydrogenCountOption.value;
        this.stereoParityOption.value = other.stereoParityOption.value;
    }

    @Override
    public void handleEvent(AppFrame frame, FormPanel panel) {
        if (frame instanceof AppContext) {
            panel.addLabeledRow("Output V3000 Extended Connection Table", new BooleanOption(this.v3000Option, ""));
            panel.addLabeledRow("Output Hydrogen Counts", new BooleanOption(this.hydrogenCountOption, ""));
            panel.addLabeledRow("Output Atom Stereo Parity", new BooleanOption(this.stereoParityOption, ""));
        } else {
            panel.addLabeledRow("Bond Length Conversion", new ChoiceBox(this.bondLengthOption, "Standard Bond Length", "Current Bond Length"));
            panel.addLabeledRow("Output V3000 Extended Connection Table", new BooleanOption(this.v3000Option, ""));
            panel.addLabeledRow("Output Hydrogen Counts", new BooleanOption(this.hydrogenCountOption, ""));
            panel.addLabeledRow("Output Atom Stereo Parity", new BooleanOption(this.stereoParityOption, ""));
        }
    }

    public final boolean sortItems() {
        return this.bondLengthOption.value;
    }

    public final int getAtomPrecision() {
        return this.atomPrecision.value;
    }

    public final boolean getHydrogenCountOption() {
        return this.hydrogenCountOption.value;
    }

    public final boolean getStereoParityOption() {
        return this.stereoParityOption.value;
    }

    /**
     * The format this one is nested in, handed on by copyOptionsFrom.
     */
    protected CtFileFormat owner;

    /**
     * The molecule of the state type, which makes the atoms and bonds of the connection table.
     */
    public final Molecule getMolecule() {
        return this.state;
    }

    /**
     * The atoms read so far, in file order (the list of the state type).
     */
    @Override
    public final ArrayList getAtoms() {
        return getSheetBuffer();
    }

    /**
     * The tetrahedral stereo centres built from the atom parities.
     */
    public final ArrayList getStereoCenters() {
        return this.cache;
    }

    public final ArrayList getBasicAtoms() {
        return this.texts;
    }

    public final ArrayList getBondRenderables() {
        return this.graphics;
    }

    /**
     * Coordinates are kept as they stand in the file, unless the state is the drawing molecule,
     * whose coordinates are scaled by the bond length and have y pointing down.
     */
    public final boolean isScaled() {
        return !(this.state instanceof DrawableMolecule);
    }
}
