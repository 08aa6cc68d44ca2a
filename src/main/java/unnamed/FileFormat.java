package unnamed;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Supplier;

/**
 * The chemical file formats: each has its descriptor (name, MIME type, extensions), whether it
 * holds 3D coordinates, the document class that reads and writes it (none
 * where the program has no reader) and the setting that warns about objects the format cannot
 * hold.
 */
public enum FileFormat {
	/**
	 * The order of the constants counts: fromExtension and forId return the first match.
	 */
	SMILES(new MimeTypeDescriptor("SMILES", "chemical/x-daylight-smiles", new String[] {"smi", "smiles"}), false, IsomericSmilesWriter::new, Preferences.warnSmiles),
	/**
	 * ICL has no warning setting, so getWarningSetting returns null for it.
	 */
	ICL(new MimeTypeDescriptor("ICL Document", "application/x-icl", new String[] {"icl"}), false, ImageEmbedOptions::new, null),
	CWC_JS(new MimeTypeDescriptor("CWC JSON", "application/json", new String[] {"json", "js"}), true, MoleculeSerializer::new, Preferences.warnCwcJs),
	IC3(new MimeTypeDescriptor("IC3 Scene", "application/x-ic3", new String[] {"ic3"}), true, Scene3DFormat::new, Preferences.warnIc3),
	INCHI(new MimeTypeDescriptor("InChI", "chemical/x-inchi", new String[] {"inchi"}), false, InchiFormat::new, Preferences.warnInchi),
	SLN(new MimeTypeDescriptor("SLN", "chemical/x-sln", new String[] {"sln"}), false, SlnParser::new, Preferences.warnSln),
	ROSDAL(new MimeTypeDescriptor("ROSDAL", "chemical/x-rosdal", new String[] {"ros"}), false, RosdalFormat::new, Preferences.warnRosdal),
	MOL(new MimeTypeDescriptor("MDL MOL", "chemical/x-mdl-molfile", new String[] {"mol", "mdl"}), true, MolFileFormat::new, Preferences.warnMdl),
	SDF(new MimeTypeDescriptor("MDL SDF", "chemical/x-mdl-sdfile", new String[] {"sdf", "sd"}), true, SdfFairFormat::new, Preferences.warnMdl),
	RXN(new MimeTypeDescriptor("MDL RXN", "chemical/x-mdl-rxnfile", new String[] {"rxn"}), false, RxnFileFormat::new, Preferences.warnMdl),
	RDF(new MimeTypeDescriptor("MDL RDF", "chemical/x-mdl-rdfile", new String[] {"rdf", "rd"}), false, RdfFileFormat::new, Preferences.warnMdl),
	CML(new MimeTypeDescriptor("CML", "chemical/x-cml", new String[] {"cml"}), true, CmlFormat::new, Preferences.warnCml),
	MRV(new MimeTypeDescriptor("Marvin MRV", "chemical/x-mrv", new String[] {"mrv"}), false, MarvinFormat::new, Preferences.warnMrv),
	CDX(new MimeTypeDescriptor("ChemDraw CDX", "chemical/x-cdx", new String[] {"cdx"}), false, CdxFormat::new, Preferences.warnChemdraw),
	CDXML(new MimeTypeDescriptor("ChemDraw CDXML", "chemical/x-cdxml", new String[] {"cdxml"}), false, CdxmlFormat::new, Preferences.warnChemdraw),
	SKC(new MimeTypeDescriptor("ISIS Sketch", "chemical/x-mdl-isis", new String[] {"skc"}), false, SketchWriter::new, Preferences.warnIsis),
	TGF(new MimeTypeDescriptor("ISIS TGF", "chemical/x-mdl-tgf", new String[] {"tgf"}), false, SketchFileCodec::new, Preferences.warnIsis),
	SK2(new MimeTypeDescriptor("ACD Sketch", "chemical/x-sk2", new String[] {"sk2"}), false, Sk2Format::new, Preferences.warnSk2),
	SMD(new MimeTypeDescriptor("SMD", "chemical/x-smd", new String[] {"smd"}), false, SmdFormat::new, Preferences.warnSmd),
	JME(new MimeTypeDescriptor("JME", "chemical/x-jme", new String[] {"jme"}), false, JmeFormat::new, Preferences.warnJme),
	EL(new MimeTypeDescriptor("SketchEl", "chemical/x-sketchel", new String[] {"el"}), false, SketchElFormat::new, Preferences.warnEl),
	JCAMP(new MimeTypeDescriptor("JCAMP-DX", "chemical/x-jcamp-dx", new String[] {"jdx", "dx", "jcamp"}), false, JcampDxFormat::new, Preferences.warnJcamp),
	XYZ(new MimeTypeDescriptor("XYZ", "chemical/x-xyz", new String[] {"xyz"}), true, XyzFormat::new, Preferences.warnXyz),
	PDB(new MimeTypeDescriptor("PDB", "chemical/x-pdb", new String[] {"pdb", "ent"}), true, PdbFormat::new, Preferences.warnPdb),
	PDBML(new MimeTypeDescriptor("PDBML", "chemical/x-pdbml", new String[] {"pdbml"}), true, PdbmlFormat::new, Preferences.warnPdb),
	CIF(new MimeTypeDescriptor("CIF", "chemical/x-cif", new String[] {"cif"}), true, CifFormat::new, Preferences.warnCif),
	MMCIF(new MimeTypeDescriptor("mmCIF", "chemical/x-mmcif", new String[] {"mcif", "mmcif"}), true, MmCifTextFormat::new, Preferences.warnPdb),
	BCIF(new MimeTypeDescriptor("BinaryCIF", "application/x-bcif", new String[] {"bcif"}), true, BinaryCifFormat::new, Preferences.warnPdb),
	MOL2(new MimeTypeDescriptor("Sybyl MOL2", "chemical/x-mol2", new String[] {"mol2"}), true, Mol2Format::new, Preferences.warnMol2),
	MMD(new MimeTypeDescriptor("MacroModel", "chemical/x-macromodel-input", new String[] {"mmd", "mmod"}), true, MacroModelFormat::new, Preferences.warnMmd),
	HIN(new MimeTypeDescriptor("HyperChem HIN", "chemical/x-hin", new String[] {"hin"}), true, HyperChemFormat::new, Preferences.warnHin),
	GJF(new MimeTypeDescriptor("Gaussian Input", "chemical/x-gaussian-input", new String[] {"gjf", "gjc", "com"}), true, GaussianInputFormat::new, Preferences.warnGjf),
	CUBE(new MimeTypeDescriptor("Gaussian Cube", "chemical/x-gaussian-cube", new String[] {"cub", "cube"}), true, CubeFileFormat::new, Preferences.warnCube),
	ORCA_INPUT(new MimeTypeDescriptor("ORCA Input", "chemical/x-orca-input", new String[] {"inp"}), true, OrcaFormat::new, Preferences.warnOrca),
	CRD(new MimeTypeDescriptor("CHARMM CRD", "chemical/x-charmm-crd", new String[] {"crd"}), true, ChemDrawFileFormat::new, Preferences.warnCharmm);

	/**
	 * The file type of the scribble program's own documents, which it saves whatever format is
	 * chosen.
	 */
	public static final MimeTypeDescriptor PROGRAM_FORMAT_INFO = new MimeTypeDescriptor("Scribble Document", "application/x-scribble", new String[] {"scribble"});
	/**
	 * DEFAULT is the same descriptor object as PROGRAM_FORMAT_INFO.
	 */
	public static final MimeTypeDescriptor DEFAULT = PROGRAM_FORMAT_INFO;

	private final MimeTypeDescriptor descriptor;
	private final boolean threeDimensional;
	private final Supplier<BaseDocument> factory;
	private final BooleanSetting warningSetting;

	FileFormat(MimeTypeDescriptor descriptor, boolean threeDimensional, Supplier<BaseDocument> factory, BooleanSetting warningSetting) {
		this.descriptor = descriptor;
		this.threeDimensional = threeDimensional;
		this.factory = factory;
		this.warningSetting = warningSetting;
	}

	/**
	 * values() returns a new array on every call, so callers may change it freely.
	 */
	public static FileFormat[] all() {
		return values();
	}

	public static FileFormat[] getAll() {
		return values();
	}

	/**
	 * The first format, in declaration order, that has the extension; null for none.
	 */
	public static FileFormat fromExtension(String extension) {
		for (FileFormat format : values())
			if (format.descriptor.hasExtension(extension))
				return format;
		return null;
	}

	/**
	 * Looks a format up by its key (its first extension), its name or its constant name, in any
	 * case; null for none.
	 */
	public static FileFormat forId(String id) {
		if (id == null)
			return null;
		// For each format its key, name and constant name are all tried before the next format, so
		// the earlier format wins any clash. Example: "mol" finds MOL by its key.
		for (FileFormat format : values())
			if (format.descriptor.getKey().equalsIgnoreCase(id) || format.descriptor.getName().equalsIgnoreCase(id) || format.name().equalsIgnoreCase(id))
				return format;
		return null;
	}

	/**
	 * Recognises a format from the text of a file or of the clipboard by its markers; null when
	 * nothing matches.
	 */
	public static FileFormat detect(String text) {
		if (text == null)
			return null;
		String trimmed = text.trim();
		if (trimmed.isEmpty())
			return null;
		// The CDX signature is searched in the whole text and is tested ahead of every other
		// marker.
		if (text.contains("VjCD0100"))
			return CDX;
		if (trimmed.startsWith("InChI="))
			return INCHI;
		// The JSON the program writes begins with comment lines
		if (trimmed.startsWith("{") || trimmed.startsWith("//"))
			return CWC_JS;
		if (trimmed.startsWith("$RDFILE"))
			return RDF;
		if (trimmed.startsWith("$RXN"))
			return RXN;
		// Text starting with < is handled as XML only. When none of the four markers below is
		// found the result is null, and the later tests are not tried.
		if (trimmed.startsWith("<")) {
			if (text.contains("<CDXML"))
				return CDXML;
			// This comes before the CML test, because a Marvin document inside a cml element also
			// contains "<cml".
			if (text.contains("<MDocument") || text.contains("<cml><MDocument"))
				return MRV;
			if (text.contains("<PDBx:") || text.contains("pdbml"))
				return PDBML;
			if (text.contains("<cml") || text.contains("<molecule"))
				return CML;
			return null;
		}
		if (text.contains("##JCAMP") || text.contains("##TITLE="))
			return JCAMP;
		if (text.contains("@<TRIPOS>"))
			return MOL2;
		// M  END ends a molfile; the $$$$ record separator means there are several, hence SDF.
		if (text.contains("M  END") || text.contains("V2000") || text.contains("V3000"))
			return text.contains("$$$$") ? SDF : MOL;
		// mmCIF names its categories with a dot, as in _atom_site.; plain CIF uses _atom_site_ and
		// so falls to CIF.
		if (trimmed.startsWith("data_")) {
			if (text.contains("_atom_site."))
				return MMCIF;
			return CIF;
		}
		// The startsWith tests use the untrimmed text. After leading blank lines, a PDB record is
		// found only by the tests that look for it after a newline.
		if (text.startsWith("HEADER") || text.contains("\nATOM  ") || text.contains("\nHETATM") || text.startsWith("ATOM  ") || text.startsWith("HETATM"))
			return PDB;
		String[] lines = trimmed.split("\r\n|\r|\n");
		// XYZ layout: the atom count, a comment line, then one line per atom with an element and
		// three coordinates. Only the first atom line is checked. Example: "3", a title, "O 0.0
		// 0.0 0.1" and two more lines.
		if (lines.length > 2 && lines[0].trim().matches("\\d+")) {
			int count = Integer.parseInt(lines[0].trim());
			if (lines.length >= count + 2 && lines[2].trim().matches("[A-Za-z]{1,3}(\\s+[-+]?\\d*\\.?\\d+([eE][-+]?\\d+)?){3}.*"))
				return XYZ;
		}
		// SMILES is tried last, and only for a single line, because its characters also fit many
		// other texts; a name may follow after white space.
		if (lines.length == 1 && trimmed.matches("[A-Za-z0-9@+\\-\\[\\]\\(\\)\\\\/%=#$:.*~!>]+(\\s+.*)?"))
			return SMILES;
		return null;
	}

	/**
	 * Reads the file and recognises its format from the content; null when it cannot be read or
	 * nothing matches.
	 */
	public static FileFormat fromPath(Path path) {
		try {
			// The bytes are always read as UTF-8. Malformed bytes become replacement characters
			// instead of failing the read.
			return detect(new String(Files.readAllBytes(path), "UTF-8"));
		} catch (IOException e) {
			return null;
		}
	}

	/**
	 * These four getters return the same descriptor.
	 */
	public MimeTypeDescriptor getDescriptor() {
		return descriptor;
	}

	public MimeTypeDescriptor descriptor() {
		return descriptor;
	}

	public MimeTypeDescriptor getInfo() {
		return descriptor;
	}

	public MimeTypeDescriptor getFormatType() {
		return descriptor;
	}

	public String getLabel() {
		return descriptor.getName();
	}

	/**
	 * Only 3D formats can be excluded from the 3D program's file choosers.
	 */
	public boolean supportsExclusion() {
		return threeDimensional;
	}

	/**
	 * The 3D program saves only 3D formats; the others save every format but the 3D scene.
	 */
	public boolean isAvailableFor(AppFrame owner) {
		// An AppContext owner is the 3D program's frame.
		if (owner instanceof AppContext)
			return threeDimensional;
		return this != IC3;
	}

	/**
	 * ONE for the binary formats, FOUR for the line notations of one structure, THREE for the
	 * formats that hold only 3D molecules, TWO for the rest, which hold 2D drawings.
	 */
	public ModeConstants getMode() {
		// Example: MOL holds 3D coordinates, yet it gives TWO because it is listed before the
		// default. XYZ gives THREE and SKC gives ONE.
		switch (this) {
		case CDX: case SKC: case SK2: case BCIF:
			return ModeConstants.ONE;
		case SMILES: case INCHI: case SLN: case ROSDAL:
			return ModeConstants.FOUR;
		case MOL: case SDF: case CML: case CWC_JS:
			return ModeConstants.TWO;
		default:
			return threeDimensional ? ModeConstants.THREE : ModeConstants.TWO;
		}
	}

	/**
	 * NONE where the program has no document class that reads and writes the format.
	 */
	public FormatKind kind() {
		// Every constant as declared has a factory, so each one is READ_WRITE.
		return factory == null ? FormatKind.NONE : FormatKind.READ_WRITE;
	}

	public BooleanSetting getWarningSetting() {
		return warningSetting;
	}

	/**
	 * A new document of this format, ready to read or write; null where the program has none.
	 */
	public BaseDocument createDocument() {
		// Each call builds a fresh document, so successive reads and writes share no document
		// state.
		return factory == null ? null : factory.get();
	}

	public BaseDocument createFormat() {
		return createDocument();
	}

	public BaseDocument newDocument() {
		return createDocument();
	}

	/**
	 * The marks that begin this format's data inside other files (an EMF comment, an Office
	 * embedding): "VjCD0100" for CDX, "MDLSK" for ISIS Sketch; none for the others.
	 */
	public String[] getSignatures() {
		// The CDX mark is the same one that detect looks for.
		switch (this) {
		case CDX:
			return new String[] {"VjCD0100"};
		case SKC:
			return new String[] {"MDLSK"};
		default:
			return new String[0];
		}
	}
}
