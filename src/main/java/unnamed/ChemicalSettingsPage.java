/*
 * Builds the Chemical preferences page in three parts: general file options, then an ICL section,
 * then one section for each remaining file format in FileFormat declaration order. Each section
 * gets a heading, any format-specific option rows chosen by an if-chain, a compatibility-warning
 * toggle and a blank spacer row. The controls are bound to the preference settings passed to their
 * constructors, so the page keeps no values of its own.
 */
package unnamed;

import java.util.ArrayList;

import javax.swing.JLabel;

public final class ChemicalSettingsPage extends PreferencePane
{
	/**
	 * These formats get no section of their own in the loop. ICL has its own section built first,
	 * and the others appear under a grouped heading, for example SDF, RXN and RDF under the MOL
	 * heading and CDXML under CDX.
	 */
	private static final ArrayList excludedFormats = new ArrayList();
	static
	{
		ChemicalSettingsPage.excludedFormats.add(FileFormat.ICL);
		ChemicalSettingsPage.excludedFormats.add(FileFormat.SDF);
		ChemicalSettingsPage.excludedFormats.add(FileFormat.RXN);
		ChemicalSettingsPage.excludedFormats.add(FileFormat.RDF);
		ChemicalSettingsPage.excludedFormats.add(FileFormat.CDXML);
		ChemicalSettingsPage.excludedFormats.add(FileFormat.TGF);
		ChemicalSettingsPage.excludedFormats.add(FileFormat.BCIF);
		ChemicalSettingsPage.excludedFormats.add(FileFormat.MMCIF);
		ChemicalSettingsPage.excludedFormats.add(FileFormat.PDBML);
	}
	
	public ChemicalSettingsPage()
	{
		super("Chemical", "chemical");
		
		addLegend();
		addOptionRow(0, "Input Partial Charges", new BooleanOption(Preferences.filesAllowPartialChargeInput, ""));
		addOptionRow(1, "Center Output in Molecular Formats", new BooleanOption(Preferences.filesCenterContent, ""));
		
		// ICL is in excludedFormats, so its section must be built here, before the loop, or it
		// would not appear at all.
		addHeading(FileFormat.ICL.getLabel());
		addOptionRow(1, "Embed Images", new BooleanOption(Preferences.iclEmbedImages, ""));
		addNote("Embedding images will result in larger save files, but the documents will open on other computers without needing to first find the images. If there are pasted images in a document (rather than loaded from a file), allow the embedding of images to save them properly.");
		
		// values() returns the constants in declaration order, which fixes the order of sections
		// on the page.
		FileFormat[] formats = FileFormat.values();
		for (FileFormat format : formats)
		{
			if (ChemicalSettingsPage.excludedFormats.contains(format)) continue;
			
			// CDX, SKC, PDB and MOL each head a family of formats, so their HTML headings name the
			// whole family; any other format uses its own label.
			switch (format)
			{
			case CDX:
				addHeading("<html>ChemDraw Files <small>(CDX, CDXML)</small></html>");
				break;
			case SKC:
				addHeading("<html>ISIS Sketch Files <small>(SKC, TGF)</small></html>");
				break;
			case PDB:
				addHeading("<html>RCSB Macromolecular Files <small>(PDB, ENT, PDBML, BCIF, MCIF, MMCIF)</small></html>");
				break;
			case MOL:
				addHeading("<html>MDL Connection Table Files <small>(MOL, SDF, RXN, RDF)</small></html>");
				break;
			default:
				addHeading(format.getLabel());
				break;
			}
			
			// A format with no branch in this chain still gets the warning toggle and spacer row
			// added after it.
			if (format == FileFormat.CDX)
			{
				addOptionRow(0, "Combine Multiple Pages on Input", new BooleanOption(Preferences.filesChemdrawIgnoreMultipage, ""));
				addOptionRow(0, "Breakup Groups on Input", new BooleanOption(Preferences.filesChemdrawBreakupGroups, ""));
				addOptionRow(0, "Discard Lone Invisible Atoms", new BooleanOption(Preferences.filesChemdrawDiscardLoneInvisible, ""));
			}
			else if (format == FileFormat.SKC)
			{
				// The "SKC only" and "All" subheadings separate options for SKC alone from those
				// shared with TGF, which is listed under this heading.
				addSubheading("SKC only");
				// ToggleButtonGroup pairs values and labels by position, so choosing "Current
				// System" stores 1, "Big Endian" stores 2 and "Little Endian" stores 0.
				addOptionRow(1, "Binary Output Format", new ToggleButtonGroup(Preferences.skcBinaryFormat, new int[]{1, 2, 0}, new String[]{"Current System", "Big Endian", "Little Endian"}));
				addSubheading("All");
			}
			else if (format == FileFormat.PDB)
			{
				// Rows under "PDB only" apply to PDB alone, while the row after "All" applies to
				// every format named in the RCSB heading.
				addSubheading("PDB only");
				addOptionRow(0, "Read CONECT Records", new BooleanOption(Preferences.filePdbUsePresetConnectivity, ""));
				addOptionRow(1, "Output Higher Bond Orders (unofficial)", new BooleanOption(Preferences.filePdbOutputMultipleBondOrders, ""));
				addSubheading("All");
				addOptionRow(0, "Deduce Covalent Bonds If None Found", new BooleanOption(Preferences.filePdbCalculateBondsIfNoneRead, ""));
			}
			else if (format == FileFormat.MOL)
			{
				addSubheading("SDF only");
				// The values 0, 1 and 2 map by position to Never, Horizontally and Vertically.
				addOptionRow(0, "Input Data Records as Tables", new ToggleButtonGroup(Preferences.sdfInputDataInTables, new int[]{0, 1, 2}, new String[]{"Never", "Horizontally", "Vertically"}));
				addOptionRow(1, "Output FAIR Data Headers", new BooleanOption(Preferences.filesSdfIncludeFairHeaders, ""));
				addOptionRow(1, "Output eCTD Data Headers", new BooleanOption(Preferences.filesSdfIncludeEctdHeaders, ""));
				addSubheading("All");
				// The stored values are the MolfileCodec mode constants, matched to Absolute, And
				// and Or by position.
				addOptionRow(0, "No Chiral Flag, Input Centers as", new ToggleButtonGroup(Preferences.filesMdlNonChiralInterpretation, new int[]{MolfileCodec.ABSOLUTE_MODE, MolfileCodec.AND_MODE, MolfileCodec.OR_MODE}, new String[]{"Absolute", "And", "Or"}));
				addOptionRow(1, "Bond Length Conversion", new ChoiceBox(Preferences.mdlNormalizeBondLengths, "Standard Bond Length", "Current Bond Length"));
				addOptionRow(1, "Output V3000 Extended Connection Table", new BooleanOption(Preferences.mdlForceV3000, ""));
				addOptionRow(1, "Output Hydrogen Counts", new BooleanOption(Preferences.mdlIncludeHcounts, ""));
				addOptionRow(1, "Output Atom Stereo Parity", new BooleanOption(Preferences.mdlIncludeStereoParity, ""));
			}
			else if (format == FileFormat.CML)
			{
				addOptionRow(1, "Output Dimension", new ToggleButtonGroup(Preferences.cmlOutputDimension, new int[]{2, 3}, new String[]{"2D", "3D"}));
				addOptionRow(1, "Store Data in Arrays", new BooleanOption(Preferences.cmlUseArrays, ""));
				addOptionRow(1, "Store Reaction Molecules", new ChoiceBox(Preferences.cmlReactionMoleculesInReaction, "in Reaction", "as Separate Molecules"));
			}
			else if (format == FileFormat.CUBE)
			{
				// The second choice joins the Angstrom sign character with the rest of the word to
				// spell the unit name.
				addOptionRow(1, "Output Unit", new ChoiceBox(Preferences.cubeOutputBohr, "Bohr", UnicodeCharacter.ANGSTROM_SIGN.toString() + "ngström"));
			}
			else if (format == FileFormat.GJF)
			{
				addOptionRow(1, "Output Atom ID Type", new ToggleButtonGroup(Preferences.filesGjfOutputAtomIdType, new int[]{0, 1, 2}, new String[]{"Atomic Number", "Element Symbol", "Unique ID"}));
				addOptionRow(1, "Output Z-matrix", new BooleanOption(Preferences.gjfOutputZmatrix, ""));
				addOptionRow(1, "Use Variables in Output (Z-matrix only)", new BooleanOption(Preferences.gjfOutputVariables, ""));
			}
			else if (format == FileFormat.INCHI)
			{
				addOptionRow(1, "Include Auxiliary Information", new BooleanOption(Preferences.inchiAuxinfo, ""));
				addOptionRow(1, "Include InChI Key", new BooleanOption(Preferences.inchiKey, ""));
			}
			else if (format == FileFormat.JCAMP)
			{
				addOptionRow(0, "Convert Hz to PPM", new BooleanOption(Preferences.fileJcampConvertHzToPpm, ""));
			}
			else if (format == FileFormat.MRV)
			{
				// The stored values are the MarvinFormat mode constants, matched by position to
				// Ignore, Mechanism Atoms Only and All.
				addOptionRow(0, "Lone Pair Input", new ToggleButtonGroup(Preferences.filesMrvLonepairInput, new int[]{MarvinFormat.MODE_OFF, MarvinFormat.MODE_ON, MarvinFormat.MODE_AUTO}, new String[]{"Ignore", "Mechanism Atoms Only", "All"}));
			}
			else if (format == FileFormat.SMILES)
			{
				addOptionRow(2, "Allow Extensions", new BooleanOption(Preferences.smilesVendorExtensions, ""));
				addOptionRow(0, "Kekulize Input", new BooleanOption(Preferences.filesSmilesKekulizeInput, ""));
				addOptionRow(0, "Infer Ambiguous Double Bonds on Input", new BooleanOption(Preferences.fileSmilesReadAmbiguousDoubleBonds, ""));
				addOptionRow(0, "Asterisk (*) as Query on Input", new BooleanOption(Preferences.smilesReadAsteriskAsAnyQuery, ""));
				addOptionRow(1, "Output Aromaticity", new BooleanOption(Preferences.filesSmilesUseAromaticOutput, ""));
				addOptionRow(1, "Output All Explicit Hydrogens", new BooleanOption(Preferences.filesSmilesOutputExplicitHydrogens, ""));
				addOptionRow(1, "Output Stereochemistry", new BooleanOption(Preferences.fileSmilesIncludeStereochemistry, ""));
				addOptionRow(1, "Output Implied Double Bond Stereo", new BooleanOption(Preferences.fileSmilesWriteImpliedDoubleBondStereo, ""));
			}
			else if (format == FileFormat.XYZ)
			{
				addOptionRow(1, "Atom Identifier", new ChoiceBox(Preferences.xyzUseSymbol, "Symbol", "Atomic Number"));
			}
			
			// Show warning
			addOptionRow(1, "Warn about object compatibility", new BooleanOption(format.getWarningSetting(), ""));
			// An empty label row leaves a gap before the next format's heading.
			addRow("", new JLabel(""));
		}
	}
	
	/**
	 * revert and refresh are empty because the page holds no fields besides the static exclusion
	 * list.
	 */
	@Override
	public final void revert() {}
	@Override
	public final void refresh() {}
}
