/*
 * Gathers the clipboard and drag-and-drop data flavors the program offers or accepts, and turns a
 * pasted or dropped Transferable into content for one of three kinds of window. Each paste
 * overload tests the chosen flavor against the constants in a fixed order and runs only the first
 * branch that matches. That branch reads the data as a stream, string, image or file list, and
 * hands the resulting pages, arrows or items to that window's loader. The FlavorInfo index picks
 * between readings of the same flavor, such as parsing a stream as a document or pasting it as
 * text. File lists, URI lists and file URLs go through uriListPath and the private openPath
 * overloads, which pick an opener by extension and then by content.
 */
package unnamed;

import java.awt.Component;
import java.awt.Image;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.image.BufferedImage;
import java.awt.image.MultiResolutionImage;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.vecmath.Point2f;

/**
 * Holds only static members. The flavor constants are built once when the class loads, and several
 * of them are later compared with DataFlavor.match, which looks at MIME primary type, subtype and
 * representation class but not at the human-readable name.
 */
@SuppressWarnings("unused")
public class ClipboardFlavors {

	/**
	 * The standard Java image flavor: its transfer data is an Image object, not a stream, which is
	 * why the image branch casts the data instead of reading bytes.
	 */
	public static final DataFlavor IMAGE_FLAVOR = DataFlavor.imageFlavor;
	public static final DataFlavor PNG_FLAVOR = ImageFormat.PNG.descriptor().flavor();
	/**
	 * A DataFlavor built from a MIME string with no class parameter gets java.io.InputStream as
	 * its representation class, so this one and the other hand-built flavors without a class
	 * parameter deliver their data as a stream.
	 */
	public static final DataFlavor PNG_720_FLAVOR = new DataFlavor("image/png", "PNG Image, 720 DPI");
	public static final DataFlavor JPG_FLAVOR = ImageFormat.JPG.descriptor().flavor();
	public static final DataFlavor GIF_FLAVOR = ImageFormat.GIF.descriptor().flavor();
	public static final DataFlavor BMP_FLAVOR = ImageFormat.BMP.descriptor().flavor();
	/**
	 * Same MIME type as a bitmap, told apart here only by its human-readable name, which match
	 * ignores.
	 */
	public static final DataFlavor BMP_OPENOFFICE_FLAVOR = new DataFlavor("image/bmp", "OpenOffice Compatible Bitmap Image");
	public static final DataFlavor PPM_FLAVOR = ImageFormat.PPM.descriptor().flavor();
	public static final DataFlavor TIFF_FLAVOR = ImageFormat.TIFF.descriptor().flavor();
	public static final DataFlavor FILE_LIST_FLAVOR = DataFlavor.javaFileListFlavor;
	/**
	 * The class parameter makes the transfer data a single String. The paste code splits that
	 * String into lines itself.
	 */
	public static final DataFlavor URI_LIST_FLAVOR = new DataFlavor("text/uri-list; class=java.lang.String", "uri-list");
	public static final DataFlavor PICT_FLAVOR = ImageFormat.PICT.descriptor().flavor();
	public static final DataFlavor EMF_FLAVOR = ImageFormat.EMF.descriptor().flavor();
	public static final DataFlavor PDF_FLAVOR = ImageFormat.PDF.descriptor().flavor();
	/**
	 * A second PDF MIME type, named after the PDF descriptor with a suffix. The image branch
	 * treats it exactly like the main PDF flavor.
	 */
	public static final DataFlavor PDF_X_FLAVOR = new DataFlavor("application/x-pdf", ImageFormat.PDF.descriptor().getName() + " (x-pdf)");
	public static final DataFlavor SVG_FLAVOR = ImageFormat.SVG.descriptor().flavor();
	public static final DataFlavor PS_FLAVOR = ImageFormat.PS.descriptor().flavor();
	public static final DataFlavor ODG_FLAVOR = ImageFormat.ODG.descriptor().flavor();

	/**
	 * Taken from StringSelection's own flavor list. Index 0 there is the Java String flavor, whose
	 * data is a String object, and index 1 is the plain-text flavor, whose data is a stream or
	 * reader. The paste code reads the two differently for that reason.
	 */
	public static final DataFlavor STRING_FLAVOR = new StringSelection("").getTransferDataFlavors()[0];
	public static final DataFlavor TEXT_FLAVOR = new StringSelection("").getTransferDataFlavors()[1];
	public static final DataFlavor STRING = STRING_FLAVOR;
	public static final DataFlavor TEXT = TEXT_FLAVOR;
	/**
	 * The representation class is java.net.URL, set through the class parameter in the MIME
	 * string.
	 */
	public static final DataFlavor URL_FLAVOR = new DataFlavor("application/x-java-url;class=java.net.URL", "Java URL");

	public static final DataFlavor MOL_FLAVOR = FileFormat.MOL.descriptor().flavor();
	public static final DataFlavor ICL_FLAVOR = FileFormat.ICL.descriptor().flavor();
	/**
	 * Hand-built chemical MIME types with no class parameter, so they also deliver their data as a
	 * stream.
	 */
	public static final DataFlavor INTERNAL_FLAVOR = new DataFlavor("chemical/x-ichemlabs-icl-internal", "Internal ChemDoodle Document");
	public static final DataFlavor SCRIBBLE_FLAVOR = new DataFlavor("chemical/x-ichemlabs-scrb", "Acme ChemScribble");
	public static final DataFlavor IC3_FLAVOR = FileFormat.IC3.descriptor().flavor();
	public static final DataFlavor SMILES_FLAVOR = FileFormat.SMILES.descriptor().flavor();
	public static final DataFlavor SLN_FLAVOR = FileFormat.SLN.descriptor().flavor();
	public static final DataFlavor INCHI_FLAVOR = FileFormat.INCHI.descriptor().flavor();
	public static final DataFlavor ROSDAL_FLAVOR = FileFormat.ROSDAL.descriptor().flavor();
	public static final DataFlavor CDX_FLAVOR = FileFormat.CDX.descriptor().flavor();
	public static final DataFlavor CML_FLAVOR = FileFormat.CML.descriptor().flavor();
	public static final DataFlavor CWC_JS_FLAVOR = FileFormat.CWC_JS.descriptor().flavor();
	public static final DataFlavor RTF_FLAVOR = new DataFlavor("text/rtf", "Rich Text Format");
	public static final DataFlavor HTML_FLAVOR = new DataFlavor("text/html", "HTML");

	// windows native formats
	public static final DataFlavor OLE_FLAVOR = new DataFlavor("application/x-oleobject", "Embedded Object");
	/**
	 * Like the other hand-built flavors without a class parameter, these Windows native types
	 * deliver an InputStream. That stream is what the MDLCT and MDLSK branches cast to.
	 */
	public static final DataFlavor OLE_DESCRIPTOR_FLAVOR = new DataFlavor("application/x-oleobject-descriptor", "Object Descriptor");
	public static final DataFlavor MDLCT_FLAVOR = new DataFlavor("chemical/x-mdl-mdlct", "Windows Native MDLCT");
	public static final DataFlavor MDLSK_FLAVOR = new DataFlavor("chemical/x-mdl-mdlsk", "Windows Native MDLSK");

	/*
	 * The names that other classes read these flavors by.
	 */
	public static final DataFlavor pngBitmap = PNG_FLAVOR;
	/**
	 * Each alias below is the very same DataFlavor instance as its source constant, so matching
	 * against either name gives the same result.
	 */
	public static final DataFlavor png720Bitmap = PNG_720_FLAVOR;
	public static final DataFlavor jpegBitmap = JPG_FLAVOR;
	public static final DataFlavor gifBitmap = GIF_FLAVOR;
	public static final DataFlavor bmpBitmap = BMP_FLAVOR;
	public static final DataFlavor tiffBitmap = TIFF_FLAVOR;
	public static final DataFlavor ppmBitmap = PPM_FLAVOR;
	public static final DataFlavor emfBitmap = EMF_FLAVOR;
	public static final DataFlavor pictBitmap = PICT_FLAVOR;
	public static final DataFlavor javaBitmap = IMAGE_FLAVOR;
	public static final DataFlavor svgVector = SVG_FLAVOR;
	public static final DataFlavor pdfVector = PDF_FLAVOR;
	public static final DataFlavor pdfVectorAlt = PDF_X_FLAVOR;
	public static final DataFlavor odgVector = ODG_FLAVOR;
	public static final DataFlavor plainText = STRING_FLAVOR;
	public static final DataFlavor plainTextAlt = TEXT_FLAVOR;
	public static final DataFlavor rtfText = RTF_FLAVOR;
	public static final DataFlavor iclText = ICL_FLAVOR;
	/**
	 * These upper-case aliases are further references to the same instances, so code matching
	 * against them behaves exactly as it does with the originals.
	 */
	public static final DataFlavor SMILES = SMILES_FLAVOR;
	public static final DataFlavor INCHI = INCHI_FLAVOR;
	public static final DataFlavor ROSDAL = ROSDAL_FLAVOR;
	public static final DataFlavor MDL_MOLFILE = MOL_FLAVOR;
	public static final DataFlavor MDLCT = MDLCT_FLAVOR;
	public static final DataFlavor BMP = BMP_FLAVOR;
	public static final DataFlavor TIFF = TIFF_FLAVOR;
	public static final DataFlavor SVG = SVG_FLAVOR;
	public static final DataFlavor PPM = PPM_FLAVOR;
	public static final DataFlavor PNG = PNG_FLAVOR;
	public static final DataFlavor PICT = PICT_FLAVOR;
	public static final DataFlavor PDF = PDF_FLAVOR;
	public static final DataFlavor JPG = JPG_FLAVOR;
	public static final DataFlavor GIF = GIF_FLAVOR;
	public static final DataFlavor URL = URL_FLAVOR;
	public static final DataFlavor OLE_OBJECT = OLE_FLAVOR;
	/** The program's own objects, as a copy or drag carries them: their ICL document. */
	public static final DataFlavor CHEMDOODLE_OBJECTS = ICL_FLAVOR;
	public static final DataFlavor SYBYL = SLN_FLAVOR;
	public static final DataFlavor CDXML = FileFormat.CDXML.descriptor().flavor();
	public static final DataFlavor PICTURE = IMAGE_FLAVOR;
	/** The plain bitmap (device independent) that office suites read when the others fail. */
	public static final DataFlavor BMP_FALLBACK = BMP_OPENOFFICE_FLAVOR;
	public static final DataFlavor dibBitmap = BMP_OPENOFFICE_FLAVOR;
	/** The vector pictures: Windows metafile and PostScript. */
	public static final DataFlavor VECTOR_GRAPHIC = EMF_FLAVOR;
	public static final DataFlavor epsVector = PS_FLAVOR;
	/**
	 * Dispatches on the runtime type of the frame and wraps the flavor with index 0 and an empty
	 * string. Index 0 selects the first reading in each overload, for example parsing a chemistry
	 * stream as a document rather than as text. The checks run in order, so an object that is both
	 * a Workspace and an AppContext goes only to the Workspace overload. A null argument makes the
	 * call do nothing.
	 */
	public static void paste(final AppFrame app, final Transferable transferable, final DataFlavor flavor) {
		if (app == null || transferable == null || flavor == null) {
			return;
		}
		if (app instanceof Workspace) {
			paste((Workspace) app, transferable, new FlavorInfo(flavor, 0, ""));
		} else if (app instanceof AppContext) {
			paste((AppContext) app, transferable, new FlavorInfo(flavor, 0, ""));
		} else if (app instanceof ProgramImpl) {
			paste((ProgramImpl) app, transferable, new FlavorInfo(flavor, 0, ""));
		} else if (app instanceof AppController) {
			new FlavorInfo(flavor, 0, "");
		}
	}

	/**
	 * Handles the widest range of flavors. Stream and text failures from getTransferData are
	 * caught once at the bottom and only printed, while parse failures inside the branches mostly
	 * raise an error dialog parented to the viewer's window.
	 */
	public static void paste(final Workspace workspace, final Transferable transferable, final FlavorInfo fi) {
		if (workspace == null || transferable == null || fi == null) {
			return;
		}
		try {
			// The chemistry flavors come before the image and text checks, so a flavor that would
			// match both is read as chemistry.
			if (fi.getFlavor().match(ICL_FLAVOR) || fi.getFlavor().match(CWC_JS_FLAVOR) || fi.getFlavor().match(CML_FLAVOR)
					|| fi.getFlavor().match(CDX_FLAVOR) || fi.getFlavor().match(MOL_FLAVOR)
					|| fi.getFlavor().match(SMILES_FLAVOR) || fi.getFlavor().match(SLN_FLAVOR)
					|| fi.getFlavor().match(INCHI_FLAVOR) || fi.getFlavor().match(ROSDAL_FLAVOR)) {
				switch (fi.getIndex()) {
				case 0:
					try (final InputSource source = new InputSource((InputStream) transferable.getTransferData(fi.getFlavor()), true)) {
						FileFormat format = FileFormat.ICL;
						// Picks the format whose descriptor MIME type is a prefix of the flavor's
						// full MIME string, which may carry parameters such as a class. When
						// several formats match, the last one in the list wins. When none matches,
						// the ICL default stays, so an unrecognized chemistry stream is parsed as
						// ICL.
						for (final FileFormat f : FileFormat.all()) {
							if (fi.getFlavor().getMimeType().startsWith(f.descriptor().mimeType())) {
								format = f;
							}
						}
						final BaseDocument doc = format.createDocument();
						// The inner try catches parse and load failures and shows a dialog. The
						// outer catch only prints, and it covers failures to open the transfer
						// data or to close the source.
						try {
							doc.read(source);
							workspace.getPasteHandler().load(doc.getPages(), doc.getArrows());
						} catch (final Exception e) {
							e.printStackTrace();
							new MessageDialog(MessageType.ERROR, new LoadFailure(), workspace.getViewerContext().getParentWindow(), null).configure();
						}
					} catch (final Exception e) {
						e.printStackTrace();
					}
					break;
				case 1:
					// Index 1 reads the same flavor as raw text and pastes it as one multi-line
					// text item with no pages, so no chemistry is parsed.
					final String text = FileUtils.readAll(transferable.getTransferData(fi.getFlavor()));
					final ArrayList<Item> textObjects = new ArrayList<Item>(1);
					textObjects.add(Helpers.textLayouts.createMultiLine(text, false, false));
					workspace.getPasteHandler().load(NullLists.nullListC, textObjects);
					break;
				default:
					break;
				}
			} else if (fi.getFlavor().match(MDLCT_FLAVOR)) {
				try (final InputStream is = (InputStream) transferable.getTransferData(fi.getFlavor())) {
					// The whole MDL stream is read into a string first, so it can be searched for
					// the reaction marker before choosing a parser.
					final String mdl = MolFileFormat.readStream(is);
					try (final InputSource s = new InputSource(mdl)) {
					final boolean rxn = mdl.contains("$RXN");
					final BaseDocument doc = rxn ? new RxnFileFormat() : new MolFileFormat();
					doc.read(s);
					if (rxn) {
						// also do a cleaning step of the reaction
						doc.getPages();
						// Assumes the reaction document has at least one arrow. An empty arrow
						// list throws here, and the catch below turns that into the load-failure
						// dialog.
						ReactionLayout rl = new ReactionLayout((ReactionArrow) doc.getArrows().get(0));
						// The layout is given the document currently shown in the workspace before
						// cleanReactions runs, so the cleaning works against that document.
						rl.setViewport((gui.twod.OleDocument) workspace.getViewerContext().getDocumentHolder().getDocument());
						rl.cleanReactions();
					}
					workspace.getPasteHandler().load(doc.getPages(), doc.getArrows());
					} catch (Exception e) {
						e.printStackTrace();
						new MessageDialog(MessageType.ERROR, new LoadFailure(), workspace.getViewerContext().getParentWindow(), null).configure();
					}
				}
			} else if (fi.getFlavor().match(MDLSK_FLAVOR)) {
				try (final InputSource s = new InputSource((InputStream) transferable.getTransferData(fi.getFlavor()), true)) {
					// MDLSK data is parsed by SketchWriter as a document, and its pages and arrows
					// are loaded just as in the other chemistry branches.
					final BaseDocument doc = new SketchWriter();
					doc.read(s);
					workspace.getPasteHandler().load(doc.getPages(), doc.getArrows());
				} catch (final Exception e) {
					e.printStackTrace();
					new MessageDialog(MessageType.ERROR, new LoadFailure(), workspace.getViewerContext().getParentWindow(), null).configure();
				}
			} else if (fi.getFlavor().match(IMAGE_FLAVOR)) {
				// Reads with IMAGE_FLAVOR itself rather than the wrapped flavor, so the data is an
				// Image object.
				Object data = transferable.getTransferData(IMAGE_FLAVOR);
				// take the widest buffered variant of a multi-resolution image
				BufferedImage bestVersion = null;
				if (data instanceof MultiResolutionImage) {
					for (Image next : ((MultiResolutionImage) data).getResolutionVariants()) {
						if (next instanceof BufferedImage) {
							// Strict greater-than keeps the first of equal widths. For example,
							// variants 100, 200 and 200 pixels wide choose the first 200-pixel
							// one. Variants that are not BufferedImage are skipped.
							if (bestVersion == null || next.getWidth(null) > bestVersion.getWidth()) {
								bestVersion = (BufferedImage) next;
							}
						}
					}
				} else if (data instanceof BufferedImage) {
					bestVersion = (BufferedImage) data;
				}
				// Neither a buffered image nor a multi-resolution image with a buffered variant,
				// so nothing is pasted and no message is shown.
				if (bestVersion == null) {
					return;
				}
				// The shape spans from the origin to the image's pixel size, so a 640 by 480 image
				// gives the points (0,0) and (640,480).
				final ImageShape go = new ImageShape(new Point2f(0, 0), new Point2f(bestVersion.getWidth(), bestVersion.getHeight()));
				go.setImage(bestVersion, "null");
				final ArrayList<Item> al = new ArrayList<Item>(1);
				al.add(go);
				workspace.getPasteHandler().load(NullLists.nullListC, al);
			} else if (fi.getFlavor().match(PNG_FLAVOR) || fi.getFlavor().match(JPG_FLAVOR) || fi.getFlavor().match(GIF_FLAVOR) || fi.getFlavor().match(TIFF_FLAVOR) || fi.getFlavor().match(PPM_FLAVOR)
					|| fi.getFlavor().match(BMP_FLAVOR) || fi.getFlavor().match(PICT_FLAVOR) || fi.getFlavor().match(PDF_FLAVOR) || fi.getFlavor().match(PDF_X_FLAVOR) || fi.getFlavor().match(SVG_FLAVOR) || fi.getFlavor().match(EMF_FLAVOR)) {
				try (final BufferedInputStream s = new BufferedInputStream((InputStream)transferable.getTransferData(fi.getFlavor()))) {
					ImageFormat format = null;
					// Repeats the branch's flavor tests one by one to pick the matching
					// ImageFormat. PDF and its x-pdf alternative both map to the PDF format.
					if (fi.getFlavor().match(PNG_FLAVOR)) {
						format = ImageFormat.PNG;
					} else if (fi.getFlavor().match(JPG_FLAVOR)) {
						format = ImageFormat.JPG;
					} else if (fi.getFlavor().match(GIF_FLAVOR)) {
						format = ImageFormat.GIF;
					} else if (fi.getFlavor().match(TIFF_FLAVOR)) {
						format = ImageFormat.TIFF;
					} else if (fi.getFlavor().match(PPM_FLAVOR)) {
						format = ImageFormat.PPM;
					} else if (fi.getFlavor().match(BMP_FLAVOR)) {
						format = ImageFormat.BMP;
					} else if (fi.getFlavor().match(PICT_FLAVOR)) {
						format = ImageFormat.PICT;
					} else if (fi.getFlavor().match(PDF_FLAVOR) || fi.getFlavor().match(PDF_X_FLAVOR)) {
						format = ImageFormat.PDF;
					} else if (fi.getFlavor().match(SVG_FLAVOR)) {
						format = ImageFormat.SVG;
					} else if (fi.getFlavor().match(EMF_FLAVOR)) {
						// skip the 8 bytes in front of the pasted EMF data
						s.read(new byte[8]);
						format = ImageFormat.EMF;
					}
					if (format != null) {
						// After loading, the exporter holds either a chemistry document, a single
						// style item, or neither. The checks below take them in that order.
						final AbstractExporter exporter = format.createExporter();
						try {
							// Format exceptions are only printed. The code then goes on to the
							// result checks, so a failed load falls through to the empty case
							// below.
							exporter.loadFromStream(s, null, "from paste");
						} catch (final UnsupportedFormatException e) {
							e.printStackTrace();
						} catch (final ImageFormatException e) {
							e.printStackTrace();
						}
						// A chemistry document found in the image wins over a style item. Pages
						// and arrows are loaded as with a pasted chemistry file.
						if(exporter.getFormat() != null) {
							workspace.getPasteHandler().load(exporter.getFormat().getPages(), exporter.getFormat().getArrows());
						} else if(exporter.getStyleOptions() != null) {
							final ArrayList<Item> al = new ArrayList<Item>(1);
							al.add(exporter.getStyleOptions());
							workspace.getPasteHandler().load(NullLists.nullListC, al);
						} else {
							// Only PDF, SVG and EMF give a message when nothing was found. The
							// other image formats end here silently.
							if(fi.getFlavor().match(PDF_FLAVOR) || fi.getFlavor().match(PDF_X_FLAVOR)) {
								new MessageDialog(MessageType.ERROR, new DialogMessage("Round Trip Editing Blocked", "ChemDoodle failed to load a PDF. If you attempted to use the round trip editing "
										+ "feature of ChemDoodle, the application you copied from blocked this action. Please contact the producer of the software you are copying from."), workspace.getViewerContext().getParentWindow(), null).configure();
							} else if(fi.getFlavor().match(SVG_FLAVOR)) {
								new MessageDialog(MessageType.ERROR, new DialogMessage("No Data Found", "ChemDoodle was unable to find any chemical data in this pasted SVG."), 
										workspace.getViewerContext().getParentWindow(), null).configure();
							} else if(fi.getFlavor().match(EMF_FLAVOR)) {
								new MessageDialog(MessageType.ERROR, new DialogMessage("No Data Found", "ChemDoodle was unable to find any chemical data in this pasted EMF."), 
										workspace.getViewerContext().getParentWindow(), null).configure();
							}
						}
					}
				}
			} else if (fi.getFlavor().match(OLE_FLAVOR)) {
				// Index 0 reads the object through the native OLE clipboard helper and ignores the
				// transferable. Indexes 1 and 2 both parse the transferable stream as one embedded
				// object, through the office reader.
				if (fi.getIndex() == 0) {
					// DialogMessage is thrown by the OLE helper and shown as a warning. Parse
					// failures after the bytes arrive get the load-failure error instead.
					try {
						final byte[] data = OleClipboard.pasteFromOle();
						try (final InputSource s = new InputSource(data)) {
							final BaseDocument doc = new ImageEmbedOptions();
							doc.read(s);
							workspace.getPasteHandler().load(doc.getPages(), doc.getArrows());
						} catch (final Exception e) {
							e.printStackTrace();
							new MessageDialog(MessageType.ERROR, new LoadFailure(), workspace.getViewerContext().getParentWindow(), null).configure();
						}
					} catch (final DialogMessage e) {
						new MessageDialog(MessageType.WARNING, e, workspace.getViewerContext().getParentWindow(), null).configure();
					}
				} else if (fi.getIndex() == 1) {
					final OfficeZipReader r = new OfficeZipReader();
					// The reader returns pages, items and a string. Only the first two are passed
					// on to the paste handler.
					Triple<ArrayList<ArrayList<Item>>, ArrayList<Item>, String> parseStream = r.readStream((InputStream) transferable.getTransferData(fi.getFlavor()));
					workspace.getPasteHandler().load(parseStream.getFirst(), parseStream.getSecond());
				} else if (fi.getIndex() == 2) {
					final OfficeZipReader r = new OfficeZipReader();
					Triple<ArrayList<ArrayList<Item>>, ArrayList<Item>, String> parseStream = r.readStream((InputStream) transferable.getTransferData(fi.getFlavor()));
					workspace.getPasteHandler().load(parseStream.getFirst(), parseStream.getSecond());
				}
			} else if (fi.getFlavor().match(FILE_LIST_FLAVOR)) {
				// Each entry is cast to File. Files that no longer exist are skipped without a
				// message, and the others open one after another in list order.
				List<?> filesList = (List<?>) transferable.getTransferData(FILE_LIST_FLAVOR);
				for (Object obj : filesList) {
					File f = (File) obj;
					if (f.exists()) {
						openPath(workspace, f.toPath());
					}
				}
			} else if (fi.getFlavor().match(URI_LIST_FLAVOR)) {
				// uris are delineated by \r\n
				String urlLinks = (String) transferable.getTransferData(URI_LIST_FLAVOR);
				// The pattern splits on LF, CRLF or a lone CR, so mixed line endings all separate
				// entries. Lines starting with "file:" are parsed as URIs, others are used as
				// filesystem paths, and lines naming nothing that exists are skipped without a message.
				for (String line : urlLinks.split("\n|\r\n?")) {
					Path p = uriListPath(line);
					if (p != null && Files.exists(p)) {
						openPath(workspace, p);
					}
				}
			} else if (fi.getFlavor().match(STRING_FLAVOR) || fi.getFlavor().match(TEXT_FLAVOR) || fi.getFlavor().match(URL_FLAVOR)) {
				// The String flavor is read directly. The other matching flavors are read through
				// TEXT_FLAVOR and FileUtils.readAll.
				String str = fi.getFlavor().match(STRING_FLAVOR) ? (String) transferable.getTransferData(STRING_FLAVOR)
						: FileUtils.readAll(transferable.getTransferData(TEXT_FLAVOR));
				if (PlatformFlags.fileUrlsEnabled && str.startsWith("file://")) {
					openPath(workspace, Paths.get(str.substring("file://".length()).replaceAll("\n|\r\n?", "")));
				} else {
					switch (fi.getIndex()) {
					case 0:
						// Index 0 pastes the text unchanged as one multi-line text item.
						final ArrayList<Item> textObjects = new ArrayList<Item>(1);
						textObjects.add(Helpers.textLayouts.createMultiLine(str, false, false));
						workspace.getPasteHandler().load(NullLists.nullListC, textObjects);
						break;
					case 1:
						// Index 1 tries to recognize the text as a chemistry format. If nothing is
						// recognized, a warning is shown with a button that pastes the same string
						// as text instead.
						final FileFormat format = FileFormat.detect(str);
						if (format == null) {
							final JButton click = new JButton("Paste as Text");
							click.addActionListener(new CopyActionListener(str, workspace));
							new MessageDialog(MessageType.WARNING, new UnrecognizedPasteMessage(str), workspace.getViewerContext().getParentWindow(), new Component[] { click }).configure();
						} else {
							final BaseDocument doc = format.createDocument();
							// A parse failure is only printed. Whatever the document holds
							// afterwards is still loaded.
							try (final InputSource source = new InputSource(str)) {
								doc.read(source);
								if (format.getMode() == ModeConstants.FOUR)
									doc.applyTo((Workspace) null);
							} catch (final Exception e) {
								e.printStackTrace();
							}
							workspace.getPasteHandler().load(doc.getPages(), doc.getArrows());
						}
						break;
					default:
						break;
					}
				}
			}
		} catch (final UnsupportedFlavorException | IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Loads into the app's panel mode controller and accepts a smaller set of flavors than the
	 * workspace overload. It handles no image or OLE data, and any other flavor does nothing.
	 */
	public static void paste(final AppContext appContext, final Transferable transferable, final FlavorInfo fi) {
		if (appContext == null || transferable == null || fi == null) {
			return;
		}
		try {
			// IC3 is tested here as well, and IC3 is the default format when no descriptor MIME
			// type is a prefix of the flavor. Only index 0 is handled, so other indexes do
			// nothing.
			if (fi.getFlavor().match(IC3_FLAVOR) || fi.getFlavor().match(ICL_FLAVOR) || fi.getFlavor().match(CWC_JS_FLAVOR) || fi.getFlavor().match(CML_FLAVOR)
					|| fi.getFlavor().match(MOL_FLAVOR) || fi.getFlavor().match(SMILES_FLAVOR) || fi.getFlavor().match(SLN_FLAVOR)
					|| fi.getFlavor().match(INCHI_FLAVOR) || fi.getFlavor().match(ROSDAL_FLAVOR)) {
				switch (fi.getIndex()) {
				case 0:
					try (final InputSource source = new InputSource((InputStream) transferable.getTransferData(fi.getFlavor()), true)) {
						FileFormat format = FileFormat.IC3;
						for (final FileFormat f : FileFormat.all()) {
							if (fi.getFlavor().getMimeType().startsWith(f.descriptor().mimeType())) {
								format = f;
							}
						}
						final BaseDocument doc = format.createDocument();
						// The document is marked modified before reading, and an IC3 document gets
						// a MoleculeRenderable state first. IC3 results are then loaded as groups
						// and settings, while every other format is loaded as pages and arrows.
						doc.setModified(true);
						if (format == FileFormat.IC3) {
							doc.setState(new MoleculeRenderable());
						}
						doc.read(source);
						if(format == FileFormat.IC3) {
							appContext.getPanelModeController().load(doc.getGroups(), doc.getSettingsList());
						} else {
							appContext.getPanelModeController().load(doc.getPages(), doc.getArrows());
						}
					} catch (final Exception e) {
						e.printStackTrace();
						new MessageDialog(MessageType.ERROR, new LoadFailure(), appContext.getViewManager().getDialogParent(), null).configure();
					}
					break;
				default:
					break;
				}
			} else if (fi.getFlavor().match(MDLCT_FLAVOR)) {
				try (final InputStream is = (InputStream) transferable.getTransferData(fi.getFlavor())) {
					final String mdl = MolFileFormat.readStream(is);
					try (final InputSource source = new InputSource(mdl)) {
						final boolean rxn = mdl.contains("$RXN");
						final BaseDocument doc = rxn ? new RxnFileFormat() : new MolFileFormat();
						doc.setModified(true);
						doc.read(source);
						if (rxn) {
							// also do a cleaning step of the reaction
							doc.getPages();
							// Unlike the workspace overload, the reaction is cleaned without a
							// viewport. An empty arrow list throws here and leads to the
							// load-failure dialog.
							new ReactionLayout((ReactionArrow) doc.getArrows().get(0)).cleanReactions();
						}
						appContext.getPanelModeController().load(doc.getPages(), doc.getArrows());
					} catch (Exception e) {
						e.printStackTrace();
						new MessageDialog(MessageType.ERROR, new LoadFailure(), appContext.getViewManager().getDialogParent(), null).configure();
					}
				}
			} else if (fi.getFlavor().match(FILE_LIST_FLAVOR)) {
				List<?> filesList = (List<?>) transferable.getTransferData(FILE_LIST_FLAVOR);
				for (Object obj : filesList) {
					File f = (File) obj;
					if (f.exists()) {
						openPath(appContext, f.toPath());
					}
				}
			} else if (fi.getFlavor().match(URI_LIST_FLAVOR)) {
				// uris are delineated by \r\n
				String urlLinks = (String) transferable.getTransferData(URI_LIST_FLAVOR);
				// Uses the same line splitting and file: handling as the workspace overload.
				for (String line : urlLinks.split("\n|\r\n?")) {
					Path p = uriListPath(line);
					if (p != null && Files.exists(p)) {
						openPath(appContext, p);
					}
				}
			} else if (fi.getFlavor().match(STRING_FLAVOR) || fi.getFlavor().match(TEXT_FLAVOR)) {
				// URL data is not accepted here. Only the two text flavors reach this branch.
				String str = fi.getFlavor().match(STRING_FLAVOR) ? (String) transferable.getTransferData(STRING_FLAVOR)
						: FileUtils.readAll(transferable.getTransferData(TEXT_FLAVOR));
				if (PlatformFlags.fileUrlsEnabled && str.startsWith("file://")) {
					openPath(appContext, Paths.get(str.substring("file://".length()).replaceAll("\n|\r\n?", "")));
				} else {
					// Text that is not a file URL is always run through format detection, since
					// there is no index choice here. Unrecognized text gets a warning with no
					// extra buttons.
					final FileFormat format = FileFormat.detect(str);
					if (format == null) {
						new MessageDialog(MessageType.WARNING, new UnrecognizedPasteMessage(str), appContext.getViewManager().getDialogParent(), new Component[] {}).configure();
					} else {
						final BaseDocument doc = format.createDocument();
						doc.setModified(true);
						try (final InputSource source = new InputSource(str)) {
							doc.read(source);
						} catch (final Exception e) {
							e.printStackTrace();
						}
						appContext.getPanelModeController().load(doc.getPages(), doc.getArrows());
					}
				}
			}
		} catch (final UnsupportedFlavorException | IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Handles scribble data and file references only. Text that is not a file URL is read and then
	 * left unused.
	 */
	public static void paste(final ProgramImpl program, final Transferable transferable, final FlavorInfo fi) {
		if (program == null || transferable == null || fi == null) {
			return;
		}
		try {
			if (fi.getFlavor().match(SCRIBBLE_FLAVOR)) {
				try (final InputSource source = new InputSource((InputStream) transferable.getTransferData(fi.getFlavor()), true)) {
					// Scribble data is parsed as an ICL document. Only the FreehandPath objects
					// among its arrows are handed to the select tool, and pages and other items
					// are dropped.
					FileFormat format = FileFormat.ICL;
					final BaseDocument doc = format.createDocument();
					try {
						doc.read(source);
						final ArrayList<FreehandPath> fas = new ArrayList<FreehandPath>();
						// An unchecked cast of the arrow list. A non-Item element would throw,
						// which the inner catch turns into the load-failure dialog.
						for (final Item o : (ArrayList<Item>) doc.getArrows()) {
							if (o instanceof FreehandPath) {
								fas.add((FreehandPath) o);
							}
						}
						program.getSelectTool().load(fas);
					} catch (final Exception e) {
						e.printStackTrace();
						new MessageDialog(MessageType.ERROR, new LoadFailure(), program.getViews().getDialogParent(), null).configure();
					}
				} catch (final Exception e) {
					e.printStackTrace();
				}
			} else if (fi.getFlavor().match(FILE_LIST_FLAVOR)) {
				List<?> filesList = (List<?>) transferable.getTransferData(FILE_LIST_FLAVOR);
				for (Object obj : filesList) {
					File f = (File) obj;
					if (f.exists()) {
						openPath(program, f.toPath());
					}
				}
			} else if (fi.getFlavor().match(URI_LIST_FLAVOR)) {
				// uris are delineated by \r\n
				String urlLinks = (String) transferable.getTransferData(URI_LIST_FLAVOR);
				for (String line : urlLinks.split("\n|\r\n?")) {
					Path p = uriListPath(line);
					if (p != null && Files.exists(p)) {
						openPath(program, p);
					}
				}
			} else if (fi.getFlavor().match(STRING_FLAVOR) || fi.getFlavor().match(TEXT_FLAVOR) || fi.getFlavor().match(URL_FLAVOR)) {
				String str = fi.getFlavor().match(STRING_FLAVOR) ? (String) transferable.getTransferData(STRING_FLAVOR)
						: FileUtils.readAll(transferable.getTransferData(TEXT_FLAVOR));
				if (PlatformFlags.fileUrlsEnabled && str.startsWith("file://")) {
					openPath(program, Paths.get(str.substring("file://".length()).replaceAll("\n|\r\n?", "")));
				}
			}
		} catch (final UnsupportedFlavorException | IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Checks the extension against both chemistry and image formats. Only when neither matches is
	 * the file content examined through FileFormat.fromPath. A chemistry match is preferred over
	 * an image match, and a path neither can handle shows an error with its absolute path.
	 */
	private static void openPath(final Workspace current, final Path p) {
		// getFileName returns null for a root path such as "/", so this line expects a path that
		// names a file.
		final String extension = FileUtils.getExtension(p.getFileName().toString());
		FileFormat format = FileFormat.fromExtension(extension);
		final ImageFormat iFormat = ImageFormat.fromExtension(extension);
		if (format == null && iFormat == null) {
			format = FileFormat.fromPath(p);
		}
		if (format != null) {
			current.getViewerContext().getActions().getFileMenu().getOpenFileAction().openFile(p, false, true);
		} else if (iFormat != null) {
			current.getViewerContext().getActions().getFileMenu().getInsertImageAction().insertImageFile(p);
		} else {
			new MessageDialog(MessageType.ERROR, new UnsupportedFileMessage(p.toAbsolutePath().toString()), current.getViewerContext().getParentWindow(), null).configure();
		}
	}

	/**
	 * Accepts chemistry files only, first by extension and then by content. The file menu receives
	 * the absolute path as a string.
	 */
	private static void openPath(final AppContext appContext, final Path p) {
		FileFormat format = FileFormat.fromExtension(FileUtils.getExtension(p.getFileName().toString()));
		if(format == null) {
			format = FileFormat.fromPath(p);
		}
		if(format != null) {
			appContext.getViewManager().getStatusBar().getFileMenu().openFile(p.toAbsolutePath().toString(), false);
		} else {
			new MessageDialog(MessageType.ERROR, new UnsupportedFileMessage(p.toAbsolutePath().toString()), appContext.getViewManager().getDialogParent(), null).configure();
		}
	}

	/**
	 * Same chemistry-only choice as the AppContext overload. The file is opened through the views
	 * after refreshAll.
	 */
	private static void openPath(final ProgramImpl program, final Path p) {
		FileFormat format = FileFormat.fromExtension(FileUtils.getExtension(p.getFileName().toString()));
		if(format == null) {
			format = FileFormat.fromPath(p);
		}
		if(format != null) {
			program.getViews().refreshAll().open(p);
		} else {
			new MessageDialog(MessageType.ERROR, new UnsupportedFileMessage(p.toAbsolutePath().toString()), program.getViews().getDialogParent(), null).configure();
		}
	}

	/**
	 * Returns null instead of throwing when a line cannot be turned into a path. URI.create and
	 * Paths.get(URI) signal bad input with IllegalArgumentException, and InvalidPathException from
	 * Paths.get(String) is a subclass of it.
	 */
	private static Path uriListPath(final String line) {
		try {
			if (line.startsWith("file:")) {
				// Only the file: lines are trimmed before parsing, so a trailing space or tab
				// after a URI does not break it.
				return Paths.get(URI.create(line.trim()));
			}
			return Paths.get(line);
		} catch (final IllegalArgumentException e) {
			return null;
		}
	}

	/**
	 * No instances are made by this class itself, and the protected access leaves construction to
	 * subclasses.
	 */
	protected ClipboardFlavors() {
	}
}
