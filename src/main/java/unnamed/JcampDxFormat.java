/*
 * Reads JCAMP-DX text into spectra and chemical structures, places them on a workspace, and writes
 * spectra and structures back out as labelled blocks. read splits the input into "##" labelled
 * records and passes each known label's value to its HeaderTag parser, which fills the inherited
 * item lists and this object's shared state; applyTo then normalizes and lays out those items.
 * read resets the header map, the parsed items, the scale and the combined flag, so setCombined
 * has effect only if it is called after read and before applyTo. write rebuilds the item lists
 * from the given atoms and bonds and emits one block per spectrum and one per structure page.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;

import javax.vecmath.Point2f;

import lombok.SneakyThrows;

public final class JcampDxFormat extends BaseDocument {

    /**
     * Seven public journal references for the format and its extensions for structures, NMR, mass
     * spectrometry, ion mobility and pulse sequences; each holds authors, title, venue, year,
     * volume and page range.
     */
    public static final Reference citeDxFormat, citeChemStructure,
            citeDxNmr, citeDxMassSpec, citeDxExtension,
            citeIonMobility, citePulseSequences;
    static {
        citeDxFormat = new Reference(ReferenceType.JOURNAL_ARTICLE);
        citeDxFormat.addAuthor(new Author("Robert", "S", "McDonald"));
        citeDxFormat.addAuthor(new Author("Paul", "A", "Wilks, Jr."));
        citeDxFormat.setTitle("JCAMP-DX: A Standard Form for Exchange of Infrared Spectra in Computer Readable Form");
        citeDxFormat.setVenue("Appl. Spectrosc.");
        citeDxFormat.setYear(1988);
        citeDxFormat.setVolume(42);
        citeDxFormat.setStartPage(151);
        citeDxFormat.setEndPage(162);

        citeChemStructure = new Reference(ReferenceType.JOURNAL_ARTICLE);
        citeChemStructure.addAuthor(new Author("J", "Gasteiger"));
        citeChemStructure.addAuthor(new Author("B", "M. P.", "Hendriks"));
        citeChemStructure.addAuthor(new Author("P", "Hoever"));
        citeChemStructure.addAuthor(new Author("C", "Jochum"));
        citeChemStructure.addAuthor(new Author("H", "Somberg"));
        citeChemStructure.setTitle("JCAMP-CS: A Standard Exchange Format for Chemical Structure Information in Computer-Readable Form");
        citeChemStructure.setVenue("Appl. Spectrosc.");
        citeChemStructure.setYear(1991);
        citeChemStructure.setVolume(45);
        citeChemStructure.setStartPage(4);
        citeChemStructure.setEndPage(11);

        citeDxNmr = new Reference(ReferenceType.JOURNAL_ARTICLE);
        citeDxNmr.addAuthor(new Author("Anthony", "N", "Davies"));
        citeDxNmr.addAuthor(new Author("Peter", "Lampen"));
        citeDxNmr.setTitle("JCAMP-DX for NMR");
        citeDxNmr.setVenue("Appl. Spectrosc.");
        citeDxNmr.setYear(1993);
        citeDxNmr.setVolume(47);
        citeDxNmr.setStartPage(1093);
        citeDxNmr.setEndPage(1099);

        citeDxMassSpec = new Reference(ReferenceType.JOURNAL_ARTICLE);
        citeDxMassSpec.addAuthor(new Author("Peter", "Lampen"));
        citeDxMassSpec.addAuthor(new Author("Heinrich", "Hillig"));
        citeDxMassSpec.addAuthor(new Author("Anthony", "N", "Davies"));
        citeDxMassSpec.addAuthor(new Author("Michael", "Linscheid"));
        citeDxMassSpec.setTitle("JCAMP-DX for Mass Spectrometry");
        citeDxMassSpec.setVenue("Appl. Spectrosc.");
        citeDxMassSpec.setYear(1994);
        citeDxMassSpec.setVolume(48);
        citeDxMassSpec.setStartPage(1545);
        citeDxMassSpec.setEndPage(1552);

        citeDxExtension = new Reference(ReferenceType.JOURNAL_ARTICLE);
        citeDxExtension.addAuthor(new Author("Peter", "Lampen"));
        citeDxExtension.addAuthor(new Author("J\u00f6rg", "Lambert"));
        citeDxExtension.addAuthor(new Author("Robert", "J", "Lancashire"));
        citeDxExtension.addAuthor(new Author("Robert", "S", "McDonald"));
        citeDxExtension.addAuthor(new Author("Peter", "S", "McIntyre"));
        citeDxExtension.addAuthor(new Author("Douglas", "N", "Rutledge"));
        citeDxExtension.addAuthor(new Author("Thorsten", "Fr\u00f6hlich"));
        citeDxExtension.addAuthor(new Author("Anthony", "N", "Davies"));
        citeDxExtension.setTitle("An Extension to the JCAMP-DX Standard File Format, JCAMP-DX V.5.01");
        citeDxExtension.setVenue("Pure Appl. Chem.");
        citeDxExtension.setYear(1999);
        citeDxExtension.setVolume(71);
        citeDxExtension.setStartPage(1549);
        citeDxExtension.setEndPage(1556);

        citeIonMobility = new Reference(ReferenceType.JOURNAL_ARTICLE);
        citeIonMobility.addAuthor(new Author("J\u00f6rg", "Ingo", "Baumbach"));
        citeIonMobility.addAuthor(new Author("Anthony", "N", "Davies"));
        citeIonMobility.addAuthor(new Author("Peter", "Lampen"));
        citeIonMobility.addAuthor(new Author("Hartwig", "Schmidt"));
        citeIonMobility.setTitle("JCAMP-DX. A Standard File Format for the Exchange of Ion Mobility Spectrometry Data");
        citeIonMobility.setVenue("Pure Appl. Chem.");
        citeIonMobility.setYear(2001);
        citeIonMobility.setVolume(73);
        citeIonMobility.setStartPage(1765);
        citeIonMobility.setEndPage(1782);

        citePulseSequences = new Reference(ReferenceType.JOURNAL_ARTICLE);
        citePulseSequences.addAuthor(new Author("Anthony", "N", "Davies"));
        citePulseSequences.addAuthor(new Author("J\u00f6rg", "Lambert"));
        citePulseSequences.addAuthor(new Author("Robert", "J", "Lancashire"));
        citePulseSequences.addAuthor(new Author("Peter", "Lampen"));
        citePulseSequences.setTitle("Guidelines for the Representation of Pulse Sequences for Solution-State Nuclear Magnetic Resonance Spectrometry");
        citePulseSequences.setVenue("Pure Appl. Chem.");
        citePulseSequences.setYear(2001);
        citePulseSequences.setVolume(73);
        citePulseSequences.setStartPage(1749);
        citePulseSequences.setEndPage(1764);
    }

    /**
     * The class itself only clears this map at the start of each read and hands it out through
     * getHeaderValues.
     */
    protected final HashMap headerValues = new HashMap();
    /**
     * Result of copy() on the fileJcampConvertHzToPpm preference; isEnabled reports its value.
     */
    private final BooleanSetting settings2 = Preferences.fileJcampConvertHzToPpm.copy();
    
    /**
     * Reset each time a TITLE record is parsed, so each title starts a fresh buffer; sortItems
     * returns this same instance.
     */
    private final LineBuffer spectrumBuilder = new LineBuffer();
    /**
     * Cleared at the start of every read; getParsedItems returns this live list itself.
     */
    private final ArrayList parsedItems = new ArrayList();
    /**
     * Reset to 1 by each read and changed through setScale.
     */
    private float scale = 1;
    /**
     * Set false by each read; applyTo uses it to choose between re-laying out structures and
     * keeping their coordinates.
     */
    private boolean combined;

    public JcampDxFormat() {
        super(FileFormat.JCAMP);
    }

    public final boolean isEnabled() {
        return settings2.value;
    }

    /**
     * This format reacts to no frame or panel events.
     */
    @Override
    public final void handleEvent(final AppFrame frame, FormPanel panel) {
    }

    public final ArrayList getParsedItems() {
        return parsedItems;
    }

    @Override
    @SneakyThrows
    public final void applyTo(final Workspace workspace) {
        // Only Label items are touched; spectra among them are normalized and resized before every
        // label recomputes its geometry.
        for (Item arrow : (ArrayList<Item>) reactions) {
            if (arrow instanceof Label) {
                if (arrow instanceof Spectrum) {
                    Spectrum continuousSpectrum = (Spectrum) arrow;
                    continuousSpectrum.normalizeY();
                    continuousSpectrum.updateBounds();
                    // The spectrum spans 80% of the page width and half that in height: a page
                    // width of 500 gives an end point of (400, 200).
                    float spectrumWidth = 0.80f * DefaultRenderOptions.instance.pageWidth.value;
                    continuousSpectrum.setEnd(new Point2f(spectrumWidth, spectrumWidth / 2));
                }
                ((Label) arrow).updateGeometry();
            }
        }
        if (!molecules.isEmpty()) {
            boolean singularity = false;
            // A bond shorter than 5 or longer than 200 sets singularity, and the scan stops at the
            // first such bond.
            for (Bond bond : (ArrayList<Bond>) bonds) {
                float bondLength = bond.getLength2D();
                if (bondLength < 5 || bondLength > 200) {
                    singularity = true;
                    break;
                }
            }
            // When not combined, every page gets an optimized layout whatever its bond lengths;
            // when combined, coordinates are kept unless a bond was out of range, in which case
            // each page is rescaled to the default bond length (one bond of length 300 is enough
            // to trigger this).
            if (!combined) {
                TemplateLayout templateLayout = new OptimizedLayout();
                Iterator pages = getPages().iterator();
                while (pages.hasNext()) {
                    templateLayout.layout((DrawableMolecule) pages.next());
                }
            } else if (singularity) {
                Iterator pages = getPages().iterator();
                while (pages.hasNext()) {
                    DrawableMolecule page = (DrawableMolecule) pages.next();
                    page.scaleToBondLength(DefaultRenderOptions.instance.bondsLength.value, true);
                }
            }
            // Atoms and bonds are normalized together once layout has finished.
            final StructureSet set = new StructureSet(molecules, bonds);
            set.getNormalizer().normalize();
        }
        // More than one page or spectrum are stacked on the page first; the centring on both
        // orientations always follows.
        int size = getPages().size() + reactions.size();
        // One structure page plus one spectrum gives a size of 2, so the items are stacked; a
        // single item is only centred.
        if (size > 1) {
            workspace.getControls().stackOnPage(false, getPages(), getArrows());
        }
        workspace.getControls().alignOnPage(false, getPages(), getArrows(), Orientation.BOTH);
        // This check comes after the layout calls, so those calls still run on an empty result.
        // Because read already dropped spectra without points, a file whose spectra are all empty
        // also ends here.
        if (molecules.isEmpty() && reactions.isEmpty()) {
            throw new DialogMessage(
                    "Unrecognized JCAMP-DX Spectrum",
                    "ChemDoodle did not understand any data (spectra or structures) from this JCAMP-DX file."
                    + " Please contact customer service and attach this file and we will be able to determine the issue."
                    + " Contact Examplesoft support: " + HtmlUtils.makeSelfLink(WebUrls.getContactUrl()));
        }
    }

    protected final LineBuffer sortItems() {
        return spectrumBuilder;
    }

    @Override
    @SneakyThrows
    public final void read(final InputSource source) {
        // A null source is rejected before any state is cleared.
        if (source == null) {
            throw new InvalidInputException();   
        }
        // All per-read state is reset, so a reused instance does not mix two files.
        clearAll();
        headerValues.clear();
        parsedItems.clear();
        scale = 1;
        combined = false;

        // A label's value is parsed only when the next label or the end of input arrives, because
        // values may span several lines; until then currentHeader holds the pending key and
        // currentValue collects its text.
        String currentHeader = null;
        final StringBuilder currentValue = new StringBuilder();
        final BufferedReader reader = source.getReader();
        String line;
        while ((line = reader.readLine()) != null) {
            // Any line containing "##" starts a new record, even when the marker is not at the
            // start of the line.
            if (line.contains("##")) {
                // Labels with no HeaderTag are dropped silently; a TITLE resets the spectrum
                // buffer before its parser runs.
                if (currentHeader != null && HeaderTag.tagsByKey.containsKey(currentHeader)) {
                    if (HeaderTag.tagsByKey.get(currentHeader) == HeaderTag.TITLE) {
                        spectrumBuilder.reset();
                    }
                    ((HeaderTag) HeaderTag.tagsByKey.get(currentHeader)).parse(currentValue.toString(), this);
                }
                currentValue.delete(0, currentValue.length());
                // The label is the first token after splitting on '#' and '='; backslashes,
                // slashes, spaces, underscores and hyphens are removed and the result is
                // uppercased, so "##X_UNITS= HZ" gives key "XUNITS" and value " HZ".
                final StringTokenizer st = new StringTokenizer(line.trim(), "#=");
                currentHeader = st.nextToken().replaceAll("\\\\|/| |_|-", "").toUpperCase();
                if (st.hasMoreTokens()) {
                    final StringBuilder builder = new StringBuilder();
                    // The remaining tokens are joined with nothing between them, so any '=' or '#'
                    // inside a value is lost: "##TITLE= a=b" gives " ab".
                    while (st.hasMoreTokens()) {
                        builder.append(st.nextToken());
                    }
                    String string = builder.toString();
                    // "$$" starts an inline comment, and everything from it to the end of the line
                    // is dropped.
                    if (string.contains("$$")) {
                        string = string.substring(0, string.indexOf("$$"));
                    }
                    currentValue.append(string).append('\n');
                }
            } else {
                // Lines without "##" continue the pending value, each ending with a newline.
                String temp = line;
                if (line.contains("$$")) {
                    temp = temp.substring(0, temp.indexOf("$$"));
                }
                currentValue.append(temp).append('\n');
            }
        }
        // The last record has no following label to trigger it, so it is flushed here under the
        // same rules.
        if (currentHeader != null && HeaderTag.tagsByKey.containsKey(currentHeader)) {
            if (HeaderTag.tagsByKey.get(currentHeader) == HeaderTag.TITLE) {
                spectrumBuilder.reset();
            }
            ((HeaderTag) HeaderTag.tagsByKey.get(currentHeader)).parse(currentValue.toString(), this);
        }

        // Spectra that ended with no points are removed; walking backwards keeps the indices not
        // yet visited valid after each removal.
        for (int i = reactions.size() - 1; i >= 0; i--) {
            final Item arrow = (Item) reactions.get(i);
            if (arrow instanceof Spectrum) {
                final Spectrum spectrumDx = (Spectrum) arrow;
                if(spectrumDx.getPoints().isEmpty()) {
                    reactions.remove(i);
                }
            }
        }
        source.close();
    }

    @Override
    @SneakyThrows
    public final void write(final BufferedWriter out, final String deftitle,
            final ArrayList atoms, final ArrayList bonds, 
            final ExportOptions options, final DefaultRenderOptions renderOptions) {
        // A null writer, title, atom list, bond list or options is rejected before any state
        // changes.
        if (out == null || deftitle == null || atoms == null || bonds == null || options == null) {
            throw new InvalidInputException(out, deftitle, atoms, bonds, options);
        }
        // Rebuilds the inherited item lists from the given atoms and bonds, discarding anything an
        // earlier read left.
        clearAll();
        loadItems(atoms, bonds);

        //SPECTRUM SECTION
        for (Item arrow : (ArrayList<Item>) reactions) {
            if (arrow instanceof Spectrum) {
                final Spectrum spectrum = (Spectrum) arrow;
                // The title comes from the spectrum's own title, then the export options' title,
                // then deftitle.
                HeaderTag.TITLE.write(out, spectrum.getTitle() != null ? spectrum.getTitle() : options.getTitle() != null ? options.getTitle() : deftitle);
                HeaderTag.JCAMP_DX.write(out, "4.24");
                HeaderTag.ORIGIN.write(out, options);
                HeaderTag.OWNER.write(out, options);
                HeaderTag.DATE.write(out, null);
                HeaderTag.EXT_LONG_DATE.write(out, null);
                HeaderTag.TIME.write(out, null);
                HeaderTag.DATA_TYPE.write(out, spectrum);
                HeaderTag.DATA_CLASS.write(out, spectrum);
                HeaderTag.N_POINTS.write(out, spectrum);
                HeaderTag.FIRST_X.write(out, spectrum);
                HeaderTag.LAST_X.write(out, spectrum);
                HeaderTag.FIRST_Y.write(out, spectrum);
                HeaderTag.X_UNITS.write(out, spectrum);
                HeaderTag.Y_UNITS.write(out, spectrum);
                HeaderTag.X_FACTOR.write(out, 1f);
                // Continuous spectra get a DELTA_X record and XY data with a fixed Y factor; any
                // other spectrum is written as a peak table with Y factor 1.
                if (spectrum.isContinuous()) {
                    HeaderTag.DELTA_X.write(out, spectrum);
                    HeaderTag.Y_FACTOR.write(out, 4.656613e-10f);
                    HeaderTag.XY_DATA.write(out, spectrum);
                } else {
                    HeaderTag.Y_FACTOR.write(out, 1f);
                    HeaderTag.PEAK_TABLE.write(out, spectrum);
                }
                // END closes each spectrum block, so a file with several spectra holds several
                // blocks.
                HeaderTag.END.write(out, null);
            }
        }

        //STRUCTURE SECTION
        //indexes the atoms so that we can connect the bonds in the resulting file
        for(int i=0; i<molecules.size(); i++){
            ((DrawableAtom) molecules.get(i)).setIndex(i+1);
        }
        // The loop before this one numbers atoms from 1 in list order (the third atom gets 3) for
        // the bond list to refer to. Each structure page becomes its own block, and unlike a
        // spectrum block its title comes only from the options or deftitle.
        for (Molecule molecule : (ArrayList<DrawableMolecule>) pages) {
            HeaderTag.TITLE.write(out, options.getTitle() != null ? options.getTitle() : deftitle);
            HeaderTag.CS_JCAMP_CS.write(out, null);
            HeaderTag.ORIGIN.write(out, options);
            HeaderTag.OWNER.write(out, options);
            HeaderTag.MOLECULAR_FORMULA.write(out, molecule);
            HeaderTag.CS_ATOM_LIST.write(out, molecule);
            HeaderTag.CS_BOND_LIST.write(out, molecule);
            // Charge and radical records are written only when at least one atom on the page has a
            // nonzero charge or radical count.
            boolean hasCharge = false;
            boolean hasRadical = false;
            for (Atom atom : molecule.getAtoms()) {
                if (atom.getCharge() != 0) {
                    hasCharge = true;
                }
                if (atom.getRadicalCount() != 0) {
                    hasRadical = true;
                }
            }
            HeaderTag.DATE.write(out, null);
            HeaderTag.TIME.write(out, null);
            if (hasCharge) {
                HeaderTag.CS_CHARGE.write(out, molecule);
            }
            if (hasRadical) {
                HeaderTag.CS_RADICAL.write(out, molecule);
            }
            HeaderTag.CS_MAX_RASTER.write(out, molecule);
            HeaderTag.CS_XY_RASTER_FACTOR.write(out, molecule);
            HeaderTag.CS_XY_RASTER.write(out, molecule);
            HeaderTag.END.write(out, null);
        }
        // The writer is closed here, so callers cannot append to it after write returns.
        out.close();
    }

    protected final HashMap getHeaderValues() {
        return headerValues;
    }

    protected final float getScale() {
        return scale;
    }

    protected final void setScale(float scale) {
        this.scale = scale;
    }

    /**
     * Turns combined mode on or off: combined structures keep their coordinates.
     */
    public final void setCombined(boolean combined) {
        // read resets this flag, so it must be set after read and before applyTo.
        this.combined = combined;
    }
}
