/*
 * Builds the list of paste choices for a transferable, based on the kind of frame that will
 * receive it, and carries out the choice the user picks. The constructor probes the transferable
 * once and records each choice as a flavor, a small variant number and an HTML label.
 * createOptionList turns those labels into a selectable list, and pasteOption maps a list index
 * back to the same entry and delegates to ClipboardFlavors.paste. Indexes are shared between the
 * list and options, so rows must follow options in order. createOptionList must run before
 * pasteOption is called with a negative id.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.swing.DefaultListModel;
import javax.swing.JComponent;

public final class PasteOptions
{	
	/**
	 * Byte patterns searched for in the header of the OLE descriptor. A match on A or B selects
	 * OLE variant 0, a match on C selects variant 1, and a match on D or E selects variant 2.
	 */
	private static byte[] signatureA = {(byte)0x76,0x4D,(byte)0xBE,0x2D,(byte)0x97,0x69,0x26,0x46,(byte)0x9B,(byte)0xD3,(byte)0x87,(byte)0xFA,0x1F,0x2A,(byte)0xE1,0x16};
	private static byte[] signatureB = {0x43,0x00,0x68,0x00,0x65,0x00,0x6D,0x00,0x44,0x00,0x6F,0x00,0x6F,0x00,0x64,0x00,0x6C,0x00,0x65,0x00,0x20,0x00,0x4F,0x00,0x4C,0x00,0x45};
	private static byte[] signatureC = {0x43,0x00,0x53,0x00,0x20,0x00,0x43,0x00,0x68,0x00,0x65,0x00,0x6D,0x00,0x44,0x00,0x72,0x00,0x61,0x00,0x77,0x00};
	private static byte[] signatureD = {0x4D,0x00,0x44,0x00,0x4C,0x00,0x20,0x00,0x44,0x00,0x72,0x00,0x61,0x00,0x77,0x00,0x20,0x00,0x4F,0x00,0x4C,0x00,0x45,0x00,0x00,0x00};
	private static byte[] signatureE = {0x4D,0x00,0x44,0x00,0x4C,0x00,0x44,0x00,0x72,0x00,0x61,0x00,0x77,0x00,0x4F,0x00,0x62,0x00,0x6A,0x00,0x65,0x00,0x63,0x00,0x74,0x00,0x20,0x00,0x43,0x00,0x6C,0x00,0x61,0x00,0x73,0x00,0x73,0x00};
	
	private final AppFrame source;
	private final Transferable transferable;
	/**
	 * Created by createOptionList, and null until then; pasteOption reads its selection when given
	 * a negative id.
	 */
	private FigureList optionList;
	/**
	 * One entry per offered choice, in display order. The same flavor can appear twice with
	 * variants 0 and 1, for example SMILES as a structure and SMILES in a label.
	 */
	private final ArrayList<FlavorInfo> options;
	
	public PasteOptions(AppFrame source, Transferable transferable)
	{
		options = new ArrayList<FlavorInfo>(20);
		
		this.source = source;
		this.transferable = transferable;
		
		// The flavors probed depend on the frame type. A null transferable, or any other frame
		// type, leaves the list empty, and hasOptions then reports false.
		if(source instanceof Workspace)
		{
			if(transferable!=null)
			{
				if(this.transferable.isDataFlavorSupported(ClipboardFlavors.CHEMDOODLE_OBJECTS))
					options.add(new FlavorInfo(ClipboardFlavors.CHEMDOODLE_OBJECTS, 0, "<html><b>ChemDoodle Objects</b> <font size=\"1\">as Collage</font></html>"));
				if(this.transferable.isDataFlavorSupported(ClipboardFlavors.CDX_FLAVOR))
					options.add(new FlavorInfo(ClipboardFlavors.CDX_FLAVOR, 0, "<html><b>ChemDraw Interchange Format</b> <font size=\"1\">as Collage</font></html>"));
				if(this.transferable.isDataFlavorSupported(ClipboardFlavors.MDL_MOLFILE))
					options.add(new FlavorInfo(ClipboardFlavors.MDL_MOLFILE, 0, "<html><b>MDL MOLFile</b> <font size=\"1\">as Structure</font></html>"));
				
				if(this.transferable.isDataFlavorSupported(ClipboardFlavors.MDLSK_FLAVOR))
					options.add(new FlavorInfo(ClipboardFlavors.MDLSK_FLAVOR, 0, "<html><b>MDLSK</b> clipboard data <font size=\"1\">as Collage</font></html>"));
				if(this.transferable.isDataFlavorSupported(ClipboardFlavors.MDLCT))
					options.add(new FlavorInfo(ClipboardFlavors.MDLCT, 0, "<html><b>MDLCT</b> clipboard data <font size=\"1\">as Structure</font></html>"));
				
				// Line notations get two entries: variant 0 parses the text into a structure, and
				// variant 1 places the raw text in a label.
				if(this.transferable.isDataFlavorSupported(ClipboardFlavors.SMILES))
				{
					options.add(new FlavorInfo(ClipboardFlavors.SMILES, 0, "<html><b>Daylight SMILES</b> <font size=\"1\">as Structure</font></html>"));
					options.add(new FlavorInfo(ClipboardFlavors.SMILES, 1, "<html><b>Daylight SMILES</b> <font size=\"1\">in a Label</font></html>"));
				}
				if(this.transferable.isDataFlavorSupported(ClipboardFlavors.SYBYL))
				{
					options.add(new FlavorInfo(ClipboardFlavors.SYBYL, 0, "<html><b>SYBYL Line Notation</b> <font size=\"1\">as Structure</font></html>"));
					options.add(new FlavorInfo(ClipboardFlavors.SYBYL, 1, "<html><b>SYBYL Line Notation</b> <font size=\"1\">in a Label</font></html>"));
				}
				if(this.transferable.isDataFlavorSupported(ClipboardFlavors.INCHI))
				{
					options.add(new FlavorInfo(ClipboardFlavors.INCHI, 0, "<html><b>IUPAC InChI</b> <font size=\"1\">as Structure</font></html>"));
					options.add(new FlavorInfo(ClipboardFlavors.INCHI, 1, "<html><b>IUPAC InChI</b> <font size=\"1\">in a Label</font></html>"));
				}
				if(this.transferable.isDataFlavorSupported(ClipboardFlavors.ROSDAL))
				{
					options.add(new FlavorInfo(ClipboardFlavors.ROSDAL, 0, "<html><b>Beilstein ROSDAL</b> <font size=\"1\">as Structure</font></html>"));
					options.add(new FlavorInfo(ClipboardFlavors.ROSDAL, 1, "<html><b>Beilstein ROSDAL</b> <font size=\"1\">in a Label</font></html>"));
				}
				
				// PDF and SVG are offered as resizable vector graphics
				if(this.transferable.isDataFlavorSupported(ClipboardFlavors.PDF) || this.transferable.isDataFlavorSupported(ClipboardFlavors.VECTOR_GRAPHIC))
					options.add(new FlavorInfo(ClipboardFlavors.PDF, 0, "<html><b>PDF</b> <font size=\"1\">resizable vector graphic (or round trip)</font></html>"));
				// Both this test and the PDF test accept the generic vector flavor. A transferable
				// offering only that flavor therefore yields two entries, recorded under PDF and
				// SVG rather than under the flavor actually offered.
				if(this.transferable.isDataFlavorSupported(ClipboardFlavors.SVG) || this.transferable.isDataFlavorSupported(ClipboardFlavors.VECTOR_GRAPHIC))
					options.add(new FlavorInfo(ClipboardFlavors.SVG, 0, "<html><b>SVG</b> <font size=\"1\">resizable vector graphic (or round trip)</font></html>"));
				if(this.transferable.isDataFlavorSupported(ClipboardFlavors.OLE_OBJECT)&&this.transferable.isDataFlavorSupported(ClipboardFlavors.OLE_DESCRIPTOR_FLAVOR))
				{
					// A single read of up to 100 bytes fills the header buffer; any bytes not
					// filled stay zero.
					try(BufferedInputStream in = new BufferedInputStream((InputStream)this.transferable.getTransferData(ClipboardFlavors.OLE_DESCRIPTOR_FLAVOR));)
					{
						byte[] header = new byte[100];
						in.read(header);
						
						// identify the OLE source application by signatures in the stream header
						if(containsSignature(header, signatureA)||containsSignature(header, signatureB))
						{
							// The checks run in order, so at most one OLE entry is added. If no
							// pattern matches, OLE is not offered at all, even though both OLE
							// flavors are present.
							options.add(new FlavorInfo(ClipboardFlavors.OLE_OBJECT, 0, "<html><b>OLE Object</b> <font size=\"1\">round tripped chemical content from "+AppInfo.currentProduct.getName()+"</font></html>"));
						}else if(containsSignature(header, signatureC))
						{
							options.add(new FlavorInfo(ClipboardFlavors.OLE_OBJECT, 1, "<html><b>OLE Object</b> <font size=\"1\">round tripped chemical content from ChemDraw</font></html>"));
						}else if(containsSignature(header, signatureD)||containsSignature(header, signatureE))
						{
							options.add(new FlavorInfo(ClipboardFlavors.OLE_OBJECT, 2, "<html><b>OLE Object</b> <font size=\"1\">round tripped chemical content from BIOVIA/Draw</font></html>"));
						}
					} catch (UnsupportedFlavorException | IOException e1)
					{
						// If the descriptor cannot be read, the error is printed and only the OLE
						// entry is skipped; probing of the remaining flavors continues.
						e1.printStackTrace();
					}
				}
				
				if(this.transferable.isDataFlavorSupported(ClipboardFlavors.EMF_FLAVOR))
					options.add(new FlavorInfo(ClipboardFlavors.EMF_FLAVOR, 0, "<html>Extract chemical data from <strong>EMF</strong> image</html>"));
				
				// Image flavors each add one entry with variant 0, listed after the chemical and
				// vector choices.
				if(this.transferable.isDataFlavorSupported(ClipboardFlavors.PICTURE))
					options.add(new FlavorInfo(ClipboardFlavors.PICTURE, 0, "<html><b>Picture</b> <font size=\"1\">as Image</font></html>"));
				// only enable PICT on Mac OS X 10.5
				if(this.transferable.isDataFlavorSupported(ClipboardFlavors.PICT)&&PlatformFlags.isMac&&System.getProperty("os.version").startsWith("10.5."))
					options.add(new FlavorInfo(ClipboardFlavors.PICT, 0, "<html><b>Macintosh Pict</b> <font size=\"1\">as Image</font></html>"));
				if(this.transferable.isDataFlavorSupported(ClipboardFlavors.PNG))
					options.add(new FlavorInfo(ClipboardFlavors.PNG, 0, "<html><b>PNG Image</b> <font size=\"1\">as Image</font></html>"));
				if(this.transferable.isDataFlavorSupported(ClipboardFlavors.GIF))
					options.add(new FlavorInfo(ClipboardFlavors.GIF, 0, "<html><b>GIF Image</b> <font size=\"1\">as Image</font></html>"));
				if(this.transferable.isDataFlavorSupported(ClipboardFlavors.JPG))
					options.add(new FlavorInfo(ClipboardFlavors.JPG, 0, "<html><b>JPG Image</b> <font size=\"1\">as Image</font></html>"));
				if(this.transferable.isDataFlavorSupported(ClipboardFlavors.TIFF))
					options.add(new FlavorInfo(ClipboardFlavors.TIFF, 0, "<html><b>TIFF Image</b> <font size=\"1\">as Image</font></html>"));
				if(this.transferable.isDataFlavorSupported(ClipboardFlavors.PPM))
					options.add(new FlavorInfo(ClipboardFlavors.PPM, 0, "<html><b>PPM Image</b> <font size=\"1\">as Image</font></html>"));
				// prefer the BMP flavor, fall back to the alternate one
				if(this.transferable.isDataFlavorSupported(ClipboardFlavors.BMP)||this.transferable.isDataFlavorSupported(ClipboardFlavors.BMP_FALLBACK))
					options.add(new FlavorInfo(this.transferable.isDataFlavorSupported(ClipboardFlavors.BMP)?ClipboardFlavors.BMP:ClipboardFlavors.BMP_FALLBACK, 0, "<html><b>BMP Image</b> <font size=\"1\">as Image</font></html>"));
				
				if(this.transferable.isDataFlavorSupported(ClipboardFlavors.URL))
					options.add(new FlavorInfo(ClipboardFlavors.URL, 0, "<html><b>URL</b> <font size=\"1\">in an HTMLArea</font></html>"));
				
				// For plain text the chemical interpretation (variant 1) is listed first, ahead of
				// the label (variant 0). This reverses the order used for the line notations
				// above.
				if(this.transferable.isDataFlavorSupported(ClipboardFlavors.STRING))
				{
					options.add(new FlavorInfo(ClipboardFlavors.STRING, 1, "Interpret content chemically"));
					options.add(new FlavorInfo(ClipboardFlavors.STRING, 0, "<html><b>String</b> <font size=\"1\">in a Label</font></html>"));
				}
				// TEXT is offered only when STRING is absent, so the same text is never listed
				// twice.
				if(this.transferable.isDataFlavorSupported(ClipboardFlavors.TEXT)&&!this.transferable.isDataFlavorSupported(ClipboardFlavors.STRING))
				{
					options.add(new FlavorInfo(ClipboardFlavors.TEXT, 1, "Interpret content chemically"));
					options.add(new FlavorInfo(ClipboardFlavors.TEXT, 0, "<html><b>Text</b> <font size=\"1\">in a Label</font></html>"));
				}
			}
		}else if(source instanceof AppContext)
		{
			if(transferable!=null)
			{
				// For this frame type each notation gets only a structure entry, and text gets
				// only its chemical interpretation; no labels, images or vector graphics are
				// offered.
				if(this.transferable.isDataFlavorSupported(ClipboardFlavors.IC3_FLAVOR))
					options.add(new FlavorInfo(ClipboardFlavors.IC3_FLAVOR, 0, "<html><b>ChemDoodle Scene</b></html>"));
				if(this.transferable.isDataFlavorSupported(ClipboardFlavors.MDL_MOLFILE))
					options.add(new FlavorInfo(ClipboardFlavors.MDL_MOLFILE, 0, "<html><b>MDL MOLFile</b> <font size=\"1\">as Structure</font></html>"));
				if(this.transferable.isDataFlavorSupported(ClipboardFlavors.MDLCT))
					options.add(new FlavorInfo(ClipboardFlavors.MDLCT, 0, "<html><b>MDLCT</b> clipboard data <font size=\"1\">as Structure</font></html>"));
				if(this.transferable.isDataFlavorSupported(ClipboardFlavors.SMILES))
					options.add(new FlavorInfo(ClipboardFlavors.SMILES, 0, "<html><b>Daylight SMILES</b> <font size=\"1\">as Structure</font></html>"));
				if(this.transferable.isDataFlavorSupported(ClipboardFlavors.SYBYL))
					options.add(new FlavorInfo(ClipboardFlavors.SYBYL, 0, "<html><b>SYBYL Line Notation</b> <font size=\"1\">as Structure</font></html>"));
				if(this.transferable.isDataFlavorSupported(ClipboardFlavors.INCHI))
					options.add(new FlavorInfo(ClipboardFlavors.INCHI, 0, "<html><b>IUPAC InChI</b> <font size=\"1\">as Structure</font></html>"));
				if(this.transferable.isDataFlavorSupported(ClipboardFlavors.ROSDAL))
					options.add(new FlavorInfo(ClipboardFlavors.ROSDAL, 0, "<html><b>Beilstein ROSDAL</b> <font size=\"1\">as Structure</font></html>"));		
				if(this.transferable.isDataFlavorSupported(ClipboardFlavors.STRING))
					options.add(new FlavorInfo(ClipboardFlavors.STRING, 1, "Interpret content chemically"));
				if(this.transferable.isDataFlavorSupported(ClipboardFlavors.TEXT)&&!this.transferable.isDataFlavorSupported(ClipboardFlavors.STRING))
					options.add(new FlavorInfo(ClipboardFlavors.TEXT, 1, "Interpret content chemically"));
			}
		}else if(source instanceof ProgramImpl)
		{
			if(transferable!=null)
			{
				// Only the scribble flavor is probed for this frame type.
				if(this.transferable.isDataFlavorSupported(ClipboardFlavors.SCRIBBLE_FLAVOR))
					options.add(new FlavorInfo(ClipboardFlavors.SCRIBBLE_FLAVOR, 0, "<html><b>ChemScribble</b></html>"));
			}
		}
	}
	
	/**
	 * Returns the scroll pane at index 0, for placing in a layout, and the list at index 1, for
	 * reading the selection.
	 */
	public final ArrayList<JComponent> createOptionList()
	{
		optionList = new FigureList();
		optionList.setFixedCellHeight(20);
		DefaultListModel<String> model = new DefaultListModel<String>();
		for(FlavorInfo s:options)
		{
			// Model rows follow options one for one, so a selected row index is also an index into
			// options.
			model.addElement(s.getName());
		}
		optionList.setModel(model);
		// The first option is preselected, so confirming without a click pastes the first entry.
		// With no options, a red message row is added instead, and it has no matching entry in
		// options.
		if(model.getSize()>0)
			optionList.setSelectedIndex(0);
		else
			model.addElement("<html><font color=\"#C10000\">There are no compatible objects on the system clipboard.</font></html>");
		SmoothScrollPane jsp = new SmoothScrollPane(optionList);
		jsp.setPreferredSize(new Dimension(320,250));
		ArrayList<JComponent> comps = new ArrayList<JComponent>(2);
		comps.add(jsp);
		comps.add(optionList);
		return comps;
	}
	
	/**
	 * Numbers every flavor the transferable advertises, starting at 1, with its MIME type and
	 * readable name, and puts an HTML line break after each. Returns an empty string when there is
	 * no transferable.
	 */
	public final String describeFlavors()
	{
		StringBuilder list = new StringBuilder();
		if(transferable!=null)
		{
			DataFlavor[] flavors = transferable.getTransferDataFlavors();
			for(int i = 0;i<flavors.length;i++)
			{
				DataFlavor flavor = flavors[i];
				list.append("<b>"+(i+1)+".</b> "+flavor.getMimeType()+" ("+flavor.getHumanPresentableName()+")<br>");
			}
		}
		return list.toString();
	}
	
	/**
	 * Tries each start offset i and compares sign byte by byte, leaving the inner loop at the
	 * first mismatch. For chk 1,2,3,4,5 and sign 3,4, offsets 0 and 1 fail and offset 2 matches,
	 * so the result is true.
	 */
	private static boolean containsSignature(byte[] chk, byte[] sign)
	{
		for(int i = 0;i<chk.length-sign.length;i++)
		{
			boolean match = true;
			for(int j = 0;j<sign.length;j++)
			{
				if(chk[i+j]!=sign[j])
				{
					match = false;
					break;
				}
			}
			if(match)
				return true;
		}
		return false;
	}
	
	public final boolean hasOptions()
	{
		return !options.isEmpty();
	}
	
	/**
	 * Pastes the option at index id, or the list's current selection when id is negative. Does
	 * nothing when there are no options or when nothing is selected.
	 */
	public final void pasteOption(int id)
    {
        if(options.size()==0)
        	return;
        
    	int index = id<0?optionList.getSelectedIndex():id;
        if(index>=0)
        {
        	// A non-negative id is used directly as an index into options, so it must be below
        	// options.size().
        	FlavorInfo fi = options.get(index);
			try
			{
				boolean load = true;
				// Dispatches on the same frame types the constructor probed, so the chosen entry
				// always matches what was offered for this frame.
				if(source instanceof Workspace)
				{
					Workspace sourceDoc = (Workspace)source;
					// While a text is being edited, text flavors are inserted at its caret instead of
					// being pasted. Any other flavor first closes the editor, applying its changes,
					// and is then pasted normally.
					if(sourceDoc.getScrollHandler().isEditing())
					{
						if(fi.getFlavor().match(ClipboardFlavors.STRING)||fi.getFlavor().match(ClipboardFlavors.TEXT))
						{
							String content;
							if(fi.getFlavor().match(ClipboardFlavors.STRING))
								content = (String) transferable.getTransferData(ClipboardFlavors.STRING);
							else
								content = FileUtils.readAll(transferable.getTransferData(ClipboardFlavors.TEXT));
							sourceDoc.getScrollHandler().insertText(content);
							load = false;
						}else
							sourceDoc.getScrollHandler().endEdit(true);
					}
					if(load)
						ClipboardFlavors.paste(sourceDoc, transferable, fi);
				}else if(source instanceof AppContext)
				{
					ClipboardFlavors.paste((AppContext)source, transferable, fi);
				}else if(source instanceof ProgramImpl)
				{
					ClipboardFlavors.paste((ProgramImpl)source, transferable, fi);
				}
			}catch(Exception ex)
			{
        		ex.printStackTrace();
        		MessageDialog fd = new MessageDialog(MessageType.ERROR, new UnexpectedErrorMessage(ex), source.getWindow().getFrame(), null);
				fd.configure();
        	}
        }

    }

	public final Transferable getTransferable()
	{
		return transferable;
	}
}
