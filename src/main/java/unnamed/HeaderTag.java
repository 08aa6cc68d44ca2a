package unnamed;

import java.io.BufferedWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.StringTokenizer;

import javax.vecmath.Point2f;
import javax.vecmath.Point3f;

/**
 * The JCAMP-DX labelled data records ("##LABEL=value") that the JCAMP-DX format reads and
 * writes: the spectrum header and data records of JCAMP-DX 4.24/5.01 and the structure records of
 * JCAMP-CS. Each tag is found by its label normalized as the reader normalizes it (backslash,
 * slash, space, underscore and hyphen removed, upper case).
 */
public enum HeaderTag {
    /**
     * The keys must stay distinct after normalisation, or the later constant replaces the earlier
     * one in tagsByKey.
     */
    TITLE("TITLE"),
    JCAMP_DX("JCAMP-DX"),
    ORIGIN("ORIGIN"),
    OWNER("OWNER"),
    DATE("DATE"),
    EXT_LONG_DATE("LONG DATE"),
    TIME("TIME"),
    DATA_TYPE("DATA TYPE"),
    DATA_CLASS("DATA CLASS"),
    BLOCKS("BLOCKS"),
    N_POINTS("NPOINTS"),
    FIRST_X("FIRSTX"),
    LAST_X("LASTX"),
    FIRST_Y("FIRSTY"),
    X_UNITS("XUNITS"),
    Y_UNITS("YUNITS"),
    X_FACTOR("XFACTOR"),
    Y_FACTOR("YFACTOR"),
    DELTA_X("DELTAX"),
    OBSERVE_FREQUENCY(".OBSERVE FREQUENCY"),
    SHIFT_REFERENCE(".SHIFT REFERENCE"),
    XY_DATA("XYDATA"),
    XY_POINTS("XYPOINTS"),
    PEAK_TABLE("PEAK TABLE"),
    END("END"),
    CS_JCAMP_CS("JCAMP-CS"),
    MOLECULAR_FORMULA("MOLFORM"),
    CS_ATOM_LIST("ATOMLIST"),
    CS_BOND_LIST("BONDLIST"),
    CS_CHARGE("CHARGE"),
    CS_RADICAL("RADICAL"),
    /**
     * The key is MAXRASTER; the label keeps its underscore because write uses the label.
     */
    CS_MAX_RASTER("MAX_RASTER"),
    CS_XY_RASTER_FACTOR("XY_RASTER_FACTOR"),
    CS_XY_RASTER("XY_RASTER");

    /**
     * The tags by their normalized label.
     */
    public static final java.util.HashMap tagsByKey = new java.util.HashMap();
    static {
        for (HeaderTag tag : values()) {
            // Example: ".OBSERVE FREQUENCY" is stored as ".OBSERVEFREQUENCY"; the leading dot is
            // not removed.
            tagsByKey.put(tag.key, tag);
        }
    }

    /**
     * Structure coordinates are written as whole raster units of this size.
     */
    private static final float RASTER_FACTOR = 0.1f;

    /**
     * The X and Y factors written last; the data record that follows encodes its values with them.
     */
    private static float writtenXFactor = 1, writtenYFactor = 1;

    /**
     * label is written out exactly as given; key is used only for lookup.
     */
    private final String label;
    private final String key;

    HeaderTag(String label) {
        this.label = label;
        // The pattern is a regex in which the four source backslashes match one literal backslash.
        // Example: "XY_RASTER_FACTOR" becomes "XYRASTERFACTOR".
        this.key = label.replaceAll("\\\\|/| |_|-", "").toUpperCase();
    }

    public final String getLabel() {
        return label;
    }

    /* <------------------------------> */
    /*              READ               */
    /* <------------------------------> */

    /**
     * Takes the value of one record. Every value is kept under its key for the records after it;
     * TITLE opens a new spectrum, the data records fill it, and the structure records build atoms
     * and bonds.
     */
    public final void parse(String value, JcampDxFormat format) {
        final String text = value.trim();
        // TITLE clears earlier values before its own is stored, so a new spectrum never sees the
        // previous block's factors or units.
        if (this == TITLE) {
            format.getHeaderValues().clear();
            final Spectrum spectrum = new Spectrum(new Point2f(), new Point2f());
            spectrum.setTitle(text);
            format.reactions.add(spectrum);
        }
        // Stored before the switch, so readData and number see this record's value along with the
        // earlier ones.
        format.getHeaderValues().put(key, text);
        // The last Spectrum in reactions. It is null until a TITLE has been read, and the
        // per-spectrum cases then do nothing.
        final Spectrum spectrum = currentSpectrum(format);
        switch (this) {
        case BLOCKS:
            // a linked file: its structures belong with its spectra
            format.setCombined(true);
            break;
        case DATA_TYPE:
            // NMR and IR spectra are drawn with x falling to the right.
            if (spectrum != null && (text.toUpperCase().contains("NMR") || text.toUpperCase().contains("INFRARED"))) {
                spectrum.setFlipXAxis(true);
            }
            break;
        case X_UNITS:
            if (spectrum != null) {
                spectrum.setXUnit(text);
            }
            break;
        case Y_UNITS:
            if (spectrum != null) {
                spectrum.setYUnit(text);
            }
            break;
        case XY_DATA:
        case XY_POINTS:
        case PEAK_TABLE:
            // The untrimmed value is passed on; readData trims it itself.
            readData(value, format, spectrum);
            break;
        case CS_ATOM_LIST:
            // Atom numbers are looked up only among this list's atoms, so each ATOMLIST starts a
            // new structure for the bond, charge, radical and raster rows that follow.
            format.getParsedItems().clear();
            for (String[] row : rows(value)) {
                // row[0] is the atom number and row[1] the symbol; further fields are ignored. The
                // atom stays at the origin until XY_RASTER places it.
                final Atom atom = format.getState().createElementAt(row[1], new Point3f());
                atom.setIndex(Integer.parseInt(row[0]));
                format.getParsedItems().add(atom);
                format.addAtom(atom);
            }
            break;
        case CS_BOND_LIST:
            for (String[] row : rows(value)) {
                // Rows that name a number not in the current atom list are skipped.
                final Atom from = atom(format, row[0]), to = atom(format, row[1]);
                if (from != null && to != null) {
                    // A missing bond type field counts as single.
                    format.addBond(format.getState().createBondOfType(from, to, orderOf(row.length > 2 ? row[2] : "S")));
                }
            }
            break;
        case CS_CHARGE:
            for (String[] row : rows(value)) {
                final Atom atom = atom(format, row[0]);
                if (atom != null && row.length > 1) {
                    atom.setCharge(Float.parseFloat(row[1]));
                }
            }
            break;
        case CS_RADICAL:
            for (String[] row : rows(value)) {
                final Atom atom = atom(format, row[0]);
                if (atom != null && row.length > 1) {
                    atom.setRadicalCount(Integer.parseInt(row[1]));
                }
            }
            break;
        case CS_XY_RASTER: {
            // Falls back to 1 unless XY_RASTER_FACTOR was read before this record.
            final float factor = number(format, CS_XY_RASTER_FACTOR, 1);
            for (String[] row : rows(value)) {
                final Atom atom = atom(format, row[0]);
                if (atom != null && row.length > 2) {
                    // raster y grows upwards, drawing y downwards
                    atom.getLocation().set(factor * Float.parseFloat(row[1]), -factor * Float.parseFloat(row[2]), 0);
                }
            }
            break;
        }
        default:
            break;
        }
    }

    /**
     * Decodes an (X++(Y..Y)) or (XY..XY) table into the spectrum. For NMR data in Hz, when the
     * conversion to ppm is on, x is divided by the observe frequency and shifted to the reference.
     */
    private static void readData(String value, JcampDxFormat format, Spectrum spectrum) {
        if (spectrum == null) {
            return;
        }
        // The buffer comes from the format and is reused from record to record, so it is reset
        // before this block's settings go in.
        final LineBuffer buffer = format.sortItems();
        buffer.reset();
        buffer.setXScale(number(format, X_FACTOR, 1));
        buffer.setYScale(number(format, Y_FACTOR, 1));
        buffer.setStartX(number(format, FIRST_X, 0));
        buffer.setEndX(number(format, LAST_X, 0));
        // NPOINTS is parsed as a float and truncated to an int.
        buffer.setPointCount((int) number(format, N_POINTS, 0));
        final String xUnits = (String) format.getHeaderValues().get(X_UNITS.key);
        // Units are compared after trimming, ignoring case. isEnabled() switches the conversion to
        // ppm on or off.
        final boolean toPpm = format.isEnabled() && xUnits != null && xUnits.trim().equalsIgnoreCase("HZ")
                && format.getHeaderValues().containsKey(OBSERVE_FREQUENCY.key);
        if (toPpm) {
            // Example: 2500 Hz with an observe frequency of 500 gives 5 ppm.
            buffer.setScaleDivisor(number(format, OBSERVE_FREQUENCY, 1));
            buffer.setApplyAnchor(true);
            // .SHIFT REFERENCE=(INTERNAL, CDCl3, 1, 7.24): the point number and its shift in ppm
            final String reference = (String) format.getHeaderValues().get(SHIFT_REFERENCE.key);
            if (reference != null) {
                final String[] parts = reference.replace("(", "").replace(")", "").split(",");
                if (parts.length >= 4) {
                    // Example: "(INTERNAL, CDCl3, 1, 7.24)" anchors point 1 at 7.24 ppm. With
                    // fewer than four fields no anchor is set.
                    buffer.setAnchor(Integer.parseInt(parts[2].trim()), Float.parseFloat(parts[3].trim()));
                }
            }
        }
        buffer.setLines(value.trim());
        buffer.decodePoints();
        // Only the (X++(Y..Y)) form stays continuous; (XY..XY) data and peak tables are read as
        // separate points.
        if (!value.contains("(X++(Y..Y))")) {
            spectrum.setContinuous(false);
        }
        if (toPpm) {
            spectrum.setXUnit("PPM");
        }
        for (Point2f point : buffer.getPoints()) {
            // A new Point2f per point, so the spectrum shares no objects with the buffer.
            spectrum.getPoints().add(new Point2f(point));
        }
    }

    private static Spectrum currentSpectrum(JcampDxFormat format) {
        // The search runs from the end, so the most recently opened spectrum is found.
        for (int i = format.reactions.size() - 1; i >= 0; i--) {
            if (format.reactions.get(i) instanceof Spectrum) {
                return (Spectrum) format.reactions.get(i);
            }
        }
        return null;
    }

    private static float number(JcampDxFormat format, HeaderTag tag, float otherwise) {
        final String text = (String) format.getHeaderValues().get(tag.key);
        if (text == null) {
            return otherwise;
        }
        final StringTokenizer st = new StringTokenizer(text, " ,\t\n");
        // Only the first token counts: "500.13, MHz" reads as 500.13. A value made only of
        // separators gives the default; a non-numeric first token throws NumberFormatException.
        return st.hasMoreTokens() ? Float.parseFloat(st.nextToken()) : otherwise;
    }

    /**
     * The value's non-empty lines split on spaces and commas.
     */
    private static ArrayList<String[]> rows(String value) {
        final ArrayList<String[]> rows = new ArrayList<>();
        for (String line : value.split("\n")) {
            final String trimmed = line.trim();
            if (!trimmed.isEmpty()) {
                // Example: "1, 2 D" splits into {"1", "2", "D"}.
                rows.add(trimmed.split("[\\s,]+"));
            }
        }
        return rows;
    }

    /**
     * The atom of the current structure block with the given atom number.
     */
    private static Atom atom(JcampDxFormat format, String number) {
        final int index = Integer.parseInt(number);
        for (Object item : format.getParsedItems()) {
            // The first atom with the number is returned, so a duplicate number resolves to the
            // earlier atom. A non-numeric number throws before the search.
            if (((Atom) item).getIndex() == index) {
                return (Atom) item;
            }
        }
        return null;
    }

    private static BondOrder orderOf(String code) {
        // Any other code, unknown ones included, reads as single.
        switch (code.toUpperCase()) {
        case "D":
            return BondOrder.DOUBLE;
        case "T":
            return BondOrder.TRIPLE;
        case "A":
            return BondOrder.RESONANCE;
        default:
            return BondOrder.SINGLE;
        }
    }

    private static String codeOf(BondOrder order) {
        // Both resonance orders are checked before rounding, so their order value cannot turn them
        // into S or D.
        if (order == BondOrder.RESONANCE || order == BondOrder.DOUBLE_RESONANCE) {
            return "A";
        }
        // Example: an order value of 1.5 rounds to 2 and is written D.
        switch (Math.round(order.getOrderValue())) {
        case 2:
            return "D";
        case 3:
            return "T";
        default:
            return "S";
        }
    }

    /* <------------------------------> */
    /*              WRITE              */
    /* <------------------------------> */

    /**
     * Writes the record for a value: text, a number, the export options (ORIGIN, OWNER), a
     * spectrum (its header and data records) or a molecule (its structure records). DATE, LONG
     * DATE and TIME write the current time.
     */
    public final void write(BufferedWriter out, Object value) throws IOException {
        final StringBuilder sb = new StringBuilder();
        switch (this) {
        case ORIGIN:
            // ORIGIN and OWNER expect an ExportOptions value; any other type throws
            // ClassCastException.
            sb.append(text(((ExportOptions) value).getAuthor()));
            break;
        case OWNER:
            sb.append(text(((ExportOptions) value).getCopyrightNotice()));
            break;
        case DATE:
            // Uses the default time zone.
            sb.append(new SimpleDateFormat("yy/MM/dd").format(new Date()));
            break;
        case EXT_LONG_DATE:
            sb.append(new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            break;
        case TIME:
            sb.append(new SimpleDateFormat("HH:mm:ss").format(new Date()));
            break;
        case CS_JCAMP_CS:
            // A fixed version, whatever value is passed.
            sb.append("3.7");
            break;
        case X_FACTOR:
            // Kept in a static field for the data records written later, so X_FACTOR and Y_FACTOR
            // must be written before XY_DATA or PEAK_TABLE. The value must be a Float.
            writtenXFactor = (Float) value;
            sb.append(value);
            break;
        case Y_FACTOR:
            writtenYFactor = (Float) value;
            sb.append(value);
            break;
        case END:
            break;
        default:
            // A tag without a case in writeSpectrum or writeStructure writes an empty value for
            // these types.
            if (value instanceof Spectrum) {
                writeSpectrum(sb, (Spectrum) value);
            } else if (value instanceof Molecule) {
                writeStructure(sb, (Molecule) value);
            } else if (value != null) {
                sb.append(value);
            }
            break;
        }
        // END and null values write the label with an empty value, e.g. "##END=".
        out.write("##" + label + "=" + sb + "\n");
    }

    private void writeSpectrum(StringBuilder sb, Spectrum spectrum) {
        final ArrayList points = spectrum.getPoints();
        // An empty spectrum writes 0 for FIRSTX, LASTX and FIRSTY.
        final Point2f first = points.isEmpty() ? new Point2f() : (Point2f) points.get(0);
        final Point2f last = points.isEmpty() ? new Point2f() : (Point2f) points.get(points.size() - 1);
        // The data lines of a continuous spectrum step by the spacing of its points 1 and 2, a wider
        // gap written as repeats of that step (LineBuffer.encodePath): the count and step say so.
        final float step = spectrum.isContinuous() && points.size() > 2 ? ((Point2f) points.get(2)).x - ((Point2f) points.get(1)).x : 0;
        switch (this) {
        case DATA_TYPE:
            sb.append(dataType(spectrum.getXUnit()));
            break;
        case DATA_CLASS:
            sb.append(spectrum.isContinuous() ? "XYDATA" : "PEAK TABLE");
            break;
        case N_POINTS:
            // Example: first x 0, last x 10 and step 0.5 give 21. With no step, the stored point
            // count is written.
            sb.append(step != 0 ? Math.round((last.x - first.x) / step) + 1 : points.size());
            break;
        case FIRST_X:
            sb.append(first.x);
            break;
        case LAST_X:
            sb.append(last.x);
            break;
        case FIRST_Y:
            sb.append(first.y);
            break;
        case X_UNITS:
            sb.append(text(spectrum.getXUnit()));
            break;
        case Y_UNITS:
            sb.append(text(spectrum.getYUnit()));
            break;
        case DELTA_X:
            // Without a step, the mean spacing is written; it is 0 with fewer than two points.
            sb.append(step != 0 ? step : points.size() > 1 ? (last.x - first.x) / (points.size() - 1) : 0);
            break;
        case XY_DATA:
        case PEAK_TABLE: {
            final LineBuffer buffer = new LineBuffer();
            // The factors from the last X_FACTOR and Y_FACTOR writes, or 1 if none has been
            // written yet.
            buffer.setXScale(writtenXFactor);
            buffer.setYScale(writtenYFactor);
            sb.append(buffer.encodePath(spectrum));
            break;
        }
        default:
            break;
        }
    }

    /**
     * The JCAMP-DX data type for a spectrum's x units.
     */
    private static String dataType(String xUnits) {
        // Null units give UNKNOWN. Matching ignores case and surrounding spaces.
        final String units = xUnits == null ? "" : xUnits.trim().toUpperCase();
        // the predicted spectra's chemical shift axis is labelled delta
        if (units.equals("PPM") || units.equals("HZ") || units.equals("\u0394")) {
            return "NMR SPECTRUM";
        }
        if (units.equals("1/CM")) {
            return "INFRARED SPECTRUM";
        }
        // the predicted mass spectra's axis is labelled amu (IsotopePatternCalculator)
        if (units.equals("M/Z") || units.equals("AMU")) {
            return "MASS SPECTRUM";
        }
        if (units.equals("NANOMETERS")) {
            return "UV/VIS SPECTRUM";
        }
        return "UNKNOWN";
    }

    private void writeStructure(StringBuilder sb, Molecule molecule) {
        final ArrayList atoms = molecule.getAtoms();
        switch (this) {
        case MOLECULAR_FORMULA: {
            final MolecularFormula formula = new MolecularFormula();
            formula.setSpaced(true);
            final String mf = formula.evaluate(molecule);
            // JCAMP-CS separates each symbol from its count: "C 6 H 6"
            sb.append(mf == null ? "" : mf.trim().replaceAll("([A-Za-z])(\\d)", "$1 $2"));
            break;
        }
        case CS_ATOM_LIST:
            sb.append("$$ AN AS NH");
            for (Iterator i = atoms.iterator(); i.hasNext();) {
                final Atom atom = (Atom) i.next();
                // Columns as the "$$" header names them: atom number, symbol, implicit hydrogens.
                sb.append('\n').append(atom.getIndex()).append(' ').append(atom.getSymbol()).append(' ').append(atom.getImplicitHydrogens());
            }
            break;
        case CS_BOND_LIST:
            sb.append("$$ AN1 AN2 BT");
            for (Iterator i = molecule.getBonds().iterator(); i.hasNext();) {
                final Bond bond = (Bond) i.next();
                sb.append('\n').append(bond.getStart().getIndex()).append(' ').append(bond.getEnd().getIndex()).append(' ').append(codeOf(bond.getOrder()));
            }
            break;
        case CS_CHARGE:
            sb.append("$$ AN CH");
            for (Iterator i = atoms.iterator(); i.hasNext();) {
                final Atom atom = (Atom) i.next();
                // Only charged atoms are listed, with the charge rounded to whole units.
                if (atom.getCharge() != 0) {
                    sb.append('\n').append(atom.getIndex()).append(' ').append(Math.round(atom.getCharge()));
                }
            }
            break;
        case CS_RADICAL:
            sb.append("$$ AN RA");
            for (Iterator i = atoms.iterator(); i.hasNext();) {
                final Atom atom = (Atom) i.next();
                if (atom.getRadicalCount() != 0) {
                    sb.append('\n').append(atom.getIndex()).append(' ').append(atom.getRadicalCount());
                }
            }
            break;
        case CS_MAX_RASTER: {
            int max = 0;
            for (Iterator i = atoms.iterator(); i.hasNext();) {
                final Point3f p = ((Atom) i.next()).getLocation();
                // The largest absolute raster coordinate over x and y, or 0 with no atoms.
                // Example: x 1.26 makes 13 units of 0.1.
                max = Math.max(max, Math.max(Math.abs(Math.round(p.x / RASTER_FACTOR)), Math.abs(Math.round(p.y / RASTER_FACTOR))));
            }
            sb.append(max);
            break;
        }
        case CS_XY_RASTER_FACTOR:
            sb.append(RASTER_FACTOR);
            break;
        case CS_XY_RASTER:
            sb.append("$$ AN X Y");
            for (Iterator i = atoms.iterator(); i.hasNext();) {
                final Atom atom = (Atom) i.next();
                final Point3f p = atom.getLocation();
                // y is negated as in the XY_RASTER case of parse, so raster y and drawing y have
                // opposite signs.
                sb.append('\n').append(atom.getIndex()).append(' ').append(Math.round(p.x / RASTER_FACTOR)).append(' ').append(-Math.round(p.y / RASTER_FACTOR));
            }
            break;
        default:
            break;
        }
    }

    private static String text(String value) {
        // Null becomes empty, so the record is still written with an empty value.
        return value == null ? "" : value;
    }
}
