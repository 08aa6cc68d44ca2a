/*
 * Builds the clipboard preference page, which has a formatted text section, an image section and a
 * chemical data section. Each row binds a BooleanOption or ToggleButtonGroup to a Preferences
 * entry, and platform flags add or rename some rows. Under a restricted license the constructor
 * adds a red trial notice and keeps a reference to it. refresh then unchecks and disables the
 * include option and every tracked chemical option. enableAll re-enables those rows and removes
 * the notice. IncludeToggleListener reads the two package-private fields so that the text-type
 * selector stays enabled only while the include option is checked.
 */
package unnamed;

import java.awt.Component;
import java.util.ArrayList;

public final class ClipboardPage extends PreferencePane{
	
	/**
	 * Package-private because IncludeToggleListener reads both fields when the include option is
	 * clicked.
	 */
	ToggleButtonGroup chemicalTypeCombo;
	BooleanOption includeCheck;
	/**
	 * Holds only the options passed through track. These are ROSDAL, SMILES, InChI, MOL, SLN and,
	 * on Windows, MDLCT and MDLSK. ICL, CWC JSON and CML are not in the list, so refresh and
	 * enableAll leave them alone.
	 */
	private final ArrayList<BooleanOption> checkBoxes = new ArrayList<BooleanOption>();
	/**
	 * Stays null when the license was unrestricted at construction, and enableAll checks for that.
	 */
	private Component trialNotice;
	
	public ClipboardPage(){
		super("Clipboard", "clipboard");
		
		if(!LicenseType.current().isUnrestricted()){
			this.addSmallNote("<html><font color=\"#C10000\"><b>During the trial, only image data types can be pasted to the system clipboard. These images will contain watermarks, which will be removed upon activation.</b></font></html>");
			// Relies on addSmallNote appending the note as the pane's last child, so index count -
			// 1 picks out that note.
			this.trialNotice = this.getComponent(this.getComponentCount() - 1);
		}
		this.addSection("Formatted Text");
		this.addSmallNote("These settings define the formatted text (non-chemical) that is placed on the system clipboard. For instance, if you are copying a molecular formula, the formatting will be preserved. Many applications will automatically select a preferred type when pasting, so use the <b>Paste Special...</b> function to manually select the correct type to paste if the pasting application has that function. At least one should be selected, or no text will be placed on the clipboard.");
		this.addLabeledRow("Plain Text (Unformatted)", new BooleanOption(Preferences.clipboardTextPlain, ""));
		this.addLabeledRow("Hyper Text Markup Language (HTML)", new BooleanOption(Preferences.clipboardTextHtml, ""));
		this.addLabeledRow("Rich Text Format (RTF)", new BooleanOption(Preferences.clipboardTextRtf, ""));
		
		this.addSection("Images");
		this.addSmallNote("These settings define the image types that are placed on the system clipboard for copying and dragging to other applications. Many applications will automatically select a preferred type when pasting, so use the <b>Paste Special...</b> function to manually select the correct type to paste if the pasting application has that function.");
		this.addTitle("Raster Image Types");
		this.addLabeledRow("Java Image", new BooleanOption(Preferences.clipboardBitmapJava, ""));
		this.addMiniNote("Most Compatible");
		this.addLabeledRow("PNG", new BooleanOption(Preferences.clipboardBitmapPng, ""));
		// The 720 dpi PNG row exists only when PlatformFlags.highResPng is set, so its mini note
		// appears only then.
		if(PlatformFlags.highResPng){
			this.addLabeledRow("PNG (720dpi)", new BooleanOption(Preferences.clipboardBitmapPng720, ""));
			this.addMiniNote("For Round-trip Editing in OpenOffice");
		}
		this.addLabeledRow("JPG", new BooleanOption(Preferences.clipboardBitmapJpeg, ""));
		this.addLabeledRow("GIF", new BooleanOption(Preferences.clipboardBitmapGif, ""));
		this.addLabeledRow("BMP", new BooleanOption(Preferences.clipboardBitmapBmp, ""));
		this.addMiniNote("OpenOffice Compatible");
		this.addLabeledRow("TIFF", new BooleanOption(Preferences.clipboardBitmapTiff, ""));
		this.addLabeledRow("PPM", new BooleanOption(Preferences.clipboardBitmapPpm, ""));
		this.addTitle("Vector Image Types");
		// A single preference backs this row, and only its label changes between Mac and other
		// platforms.
		this.addLabeledRow(PlatformFlags.isMac ? "Macintosh Vector Pict" : "Windows Enhanced Metafile", new BooleanOption(Preferences.clipboardVectorMetafile, ""));
		if(PlatformFlags.isWindows){
			this.addMiniNote("MS Office Compatible");
			this.addLabeledRow("OLE Object", new BooleanOption(Preferences.clipboardOle, ""));
			this.addMiniNote("Round-trip editing");
		}
		this.addLabeledRow("Adobe PDF", new BooleanOption(Preferences.clipboardVectorPdf, ""));
		this.addMiniNote("iWork, MS Office (on Mac) and Adobe Compatible");
		this.addLabeledRow("OpenDocument Graphics", new BooleanOption(Preferences.clipboardVectorOdg, ""));
		this.addMiniNote("Specifically for OpenOffice");
		this.addLabeledRow("Postscript", new BooleanOption(Preferences.clipboardVectorPs, ""));
		this.addLabeledRow("SVG", new BooleanOption(Preferences.clipboardVectorSvg, ""));
		
		this.addSection("Chemical Data");
		this.addSmallNote("These settings define the chemical data placed on the system clipboard for copying and dragging to other applications. Many applications will automatically select a preferred type when pasting, so use the <b>Paste Special...</b> function to manually select the correct type to paste if the pasting application has that function.");
		this.addTitle("Plain Text Type");
		final BooleanOption cb = new BooleanOption(Preferences.clipboardText, "Include");
		this.includeCheck = cb;
		// The value and label arrays line up by index. For example, index 3 stores
		// FileFormat.INCHI's type name and shows "InChI", and index 7 stores the SMILES type name
		// and shows "SMILES".
		this.addPairRow(cb, (this.chemicalTypeCombo = new ToggleButtonGroup(Preferences.textCopyType, 
				new String[]{FileFormat.CML.getFormatType().getName(), FileFormat.CWC_JS.getFormatType().getName(), FileFormat.ICL.getFormatType().getName(), FileFormat.INCHI.getFormatType().getName(), FileFormat.MOL.getFormatType().getName(), 
				FileFormat.ROSDAL.getFormatType().getName(), FileFormat.SLN.getFormatType().getName(), FileFormat.SMILES.getFormatType().getName()}, 
				new String[]{"CML", "CWC JSON", "ICL", "InChI", "MOL", "ROSDAL", "SLN", "SMILES"})));
		// Sets the starting enabled state to match the saved include value, because the listener
		// added next only reacts to later clicks.
		ButtonBarFactory.setRowEnabled(this.chemicalTypeCombo, this.includeCheck.isChecked());
		cb.prependActionListener(new IncludeToggleListener(this));
		this.addTitle("Chemical Types");
		// Each row wrapped in track can be locked by refresh during the trial. track returns its
		// argument, so it can be used inline.
		this.addLabeledRow("Beilstein ROSDAL", this.track(new BooleanOption(Preferences.clipboardRosdal, "")));
		this.addLabeledRow("ChemDoodle Document", new BooleanOption(Preferences.clipboardIcl, ""));
		this.addLabeledRow("ChemDoodle JSON", new BooleanOption(Preferences.clipboardCwcJson, ""));
		this.addLabeledRow("Chemical Markup Language", new BooleanOption(Preferences.clipboardCml, ""));
		this.addLabeledRow("Daylight SMILES", this.track(new BooleanOption(Preferences.clipboardSmiles, "")));
		this.addLabeledRow("IUPAC InChI", this.track(new BooleanOption(Preferences.clipboardInchi, "")));
		this.addLabeledRow("MDL MOLFile", this.track(new BooleanOption(Preferences.clipboardMol, "")));
		if(PlatformFlags.isWindows){
			this.addLabeledRow("MDLCT Clipboard Format", this.track(new BooleanOption(Preferences.clipboardMdlct, "")));
			this.addLabeledRow("MDLSK Clipboard Format", this.track(new BooleanOption(Preferences.clipboardMdlsk, "")));
		}
		this.addLabeledRow("SYBYL Line Notation", this.track(new BooleanOption(Preferences.clipboardSln, "")));
	}
	
	private BooleanOption track(final BooleanOption b){
		this.checkBoxes.add(b);
		return b;
	}
	
	/**
	 * Does nothing under an unrestricted license. Unlocking the rows again is done only through
	 * enableAll.
	 */
	@Override
	public final void refresh(){
		if(!LicenseType.current().isUnrestricted()){
			// Unchecking the include option here does not disable chemicalTypeCombo, because
			// IncludeToggleListener only runs on an action.
			this.includeCheck.uncheck(false);
			ButtonBarFactory.setRowEnabled(this.includeCheck, false);
			for(final BooleanOption b:this.checkBoxes){
				b.uncheck(false);
				ButtonBarFactory.setRowEnabled(b, false);
			}
		}
	}
	
	@Override
	public final void revert(){
		
	}
	
	/**
	 * Re-enables the rows but does not re-check any option that refresh unchecked.
	 */
	public final void enableAll(){
		ButtonBarFactory.setRowEnabled(this.includeCheck, true);
		for(final BooleanOption b:this.checkBoxes){
			ButtonBarFactory.setRowEnabled(b, true);
		}
		// trialNotice is null when the page was built unrestricted, so this check skips the
		// removal in that case.
		if(this.trialNotice!=null){
			this.remove(this.trialNotice);
		}
	}

}
