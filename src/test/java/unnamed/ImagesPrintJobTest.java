package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Graphics2D;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.io.BufferedOutputStream;
import java.lang.reflect.Constructor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JSpinner;
import javax.swing.filechooser.FileFilter;

import org.apache.batik.anim.dom.SAXSVGDocumentFactory;
import org.apache.batik.util.XMLResourceDescriptor;
import org.apache.commons.imaging.Imaging;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.lowagie.text.pdf.PdfReader;

/** Jobs 13 and 15 to 19: images out and in, recovery from images and Office files, the web component, pages and printing. */
class ImagesPrintJobTest {

	static Workspace app;

	@TempDir
	static Path dir;

	@BeforeAll
	static void open() throws Exception {
		app = MainWindowFixture.open();
		AppearanceJobTest.app = app;
	}

	static void click(String... path) throws Exception {
		AppearanceJobTest.click(path);
	}

	/** A new document holding benzene and ethanol, pasted as SMILES text. */
	static void benzeneAndEthanol() throws Exception {
		click("File", "New");
		// one paste lays the two molecules side by side
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection("c1ccccc1.CCO"), null);
		click("Edit", "Paste Text As Chemical", "SMILES");
		assertEquals(2, app.getDocument().getMolecules().size());
		// the selection tool, whichever tool an earlier step left active
		MainWindowFixture.onEdt(() -> app.getSceneManager().getToolPanel().getSelectButton().doClick(0));
	}

	/** The menu's action with the label, as the menus register it for their shortcuts. */
	static <T extends MenuAction> T action(Class<T> type, String label) {
		for (Object a : ShortcutsEditor.menuItems) {
			if (type.isInstance(a) && ((MenuAction) a).getLabel().equals(label) && ((MenuAction) a).getMediator() == app) {
				return type.cast(a);
			}
		}
		throw new AssertionError(label);
	}

	/** Picks the file in the file chooser of the dialog, as a user does; other dialogs are left alone. */
	static void choose(Dialog d, Path file) {
		for (JFileChooser chooser : AppearanceJobTest.find(d, JFileChooser.class)) {
			chooser.setSelectedFile(file.toFile());
			chooser.approveSelection();
		}
	}

	/** Writes the document in the format behind the trial gate, as ImageFileSaver does once the gate passes. */
	static void export(SaveAsImageAction save, ImageFormat format, Path file) throws Exception {
		AppearanceJobTest.withDialogs(d -> {
			if (d instanceof OutputSettingsDialog) {
				AppearanceJobTest.button(d, "Save Image").doClick(0);
			}
		}, () -> MainWindowFixture.onEdt(() -> {
			try {
				save.export(format, file);
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}));
	}

	static int darkPixels(BufferedImage image) {
		int dark = 0;
		for (int x = 0; x < image.getWidth(); x++)
			for (int y = 0; y < image.getHeight(); y++)
				if (new Color(image.getRGB(x, y), true).getAlpha() > 128 && new Color(image.getRGB(x, y)).getRed() < 100)
					dark++;
		return dark;
	}

	/** Reads the file back as its format and counts what it draws: dark pixels or drawing operations. */
	static int drawn(ImageFormat format, Path file) throws Exception {
		byte[] bytes = Files.readAllBytes(file);
		String text = new String(bytes, "ISO-8859-1");
		switch (format) {
		case PPM:
			return darkPixels(Imaging.getBufferedImage(file.toFile()));
		case PDF:
			try (PdfReader pdf = new PdfReader(bytes)) {
				assertEquals(1, pdf.getNumberOfPages());
				return new String(pdf.getPageContent(1), "ISO-8859-1").split(" (l|c|re)\n").length - 1;
			}
		case SVG:
			org.w3c.dom.Document svg = new SAXSVGDocumentFactory(XMLResourceDescriptor.getXMLParserClassName()).createSVGDocument(file.toUri().toString());
			return svg.getElementsByTagName("path").getLength() + svg.getElementsByTagName("line").getLength();
		case EPS:
			assertTrue(text.startsWith("%!PS-Adobe-3.0 EPSF-3.0"));
			return text.split(" l\n").length - 1;
		case EMF:
			// the header record, type 1, with the " EMF" signature at byte 40
			assertEquals(1, bytes[0]);
			assertEquals(" EMF", text.substring(40, 44));
			return bytes.length / 100;
		case PICT:
			// after the size and frame: the version 2 opcode and the header opcode
			assertEquals("0011 02ff 0c00", String.format("%02x%02x %02x%02x %02x%02x", bytes[10], bytes[11], bytes[12], bytes[13], bytes[14], bytes[15]));
			return bytes.length / 100;
		case ODG:
			try (ZipFile odg = new ZipFile(file.toFile())) {
				assertEquals("application/vnd.oasis.opendocument.graphics", new String(odg.getInputStream(odg.getEntry("mimetype")).readAllBytes()));
				return new String(odg.getInputStream(odg.getEntry("content.xml")).readAllBytes()).split("<draw:path").length - 1;
			}
		default:
			return darkPixels(ImageIO.read(file.toFile()));
		}
	}

	/** Job 13: File > Save As Image stops at the trial gate; behind it every format the chooser offers is written and reads back. */
	@Test
	void eachImageFormatIsWrittenAndReadsBack() throws Exception {
		benzeneAndEthanol();
		Path gated = dir.resolve("gated.png");
		MainWindowFixture.dialogs.clear();
		AppearanceJobTest.withDialogs(d -> choose(d, gated), () -> click("File", "Save As Image..."));
		assertFalse(Files.exists(gated));
		assertTrue(MainWindowFixture.dialogs.stream().anyMatch(s -> s.startsWith("Trial Restriction")), MainWindowFixture.dialogs.toString());
		// the JPEG filter picked for menu.jpg: the saver asks about menu.jpg, not a menu.png
		Path jpeg = Files.createFile(dir.resolve("menu.jpg"));
		MainWindowFixture.dialogs.clear();
		AppearanceJobTest.withDialogs(d -> {
			for (JFileChooser chooser : AppearanceJobTest.find(d, JFileChooser.class))
				chooser.setFileFilter(Arrays.stream(chooser.getChoosableFileFilters()).filter(f -> f.getDescription().contains("JPEG")).findFirst().get());
			choose(d, jpeg);
		}, () -> click("File", "Save As Image..."));
		assertTrue(MainWindowFixture.dialogs.stream().anyMatch(s -> s.startsWith("Already Exists") && s.contains("menu.jpg already exists")), MainWindowFixture.dialogs.toString());

		List<String> offered = new ArrayList<>();
		for (FileFilter filter : ((JFileChooser) ActionType.SAVE_IMAGE.getChooser()).getChoosableFileFilters())
			offered.add(filter.getDescription());
		SaveAsImageAction save = action(SaveAsImageAction.class, "Save As Image...");
		List<String> results = new ArrayList<>();
		for (ImageFormat format : ImageFormat.values()) {
			Path file = dir.resolve("drawing." + format.getInfo().getExtension());
			if (offered.contains(new ExtensionFileFilter(format.getInfo()).getDescription())) {
				export(save, format, file);
				int drawn = drawn(format, file);
				results.add(format + " " + drawn);
				assertTrue(drawn > 10, format + " " + drawn);
			} else {
				// not offered in the chooser: the exporter refuses
				assertThrows(Exception.class, () -> export(save, format, file), format.toString());
				results.add(format + " refused");
			}
		}
		System.out.println(results);

		click("Edit", "All");
		Path selection = dir.resolve("selection.png");
		export(action(SaveAsImageAction.class, "Save Selection As Image..."), ImageFormat.PNG, selection);
		BufferedImage selected = ImageIO.read(selection.toFile());
		assertTrue(darkPixels(selected) > 100, app.getRenderer().getSelectedAtoms().size() + " atoms selected, " + selected.getWidth() + "x" + selected.getHeight() + " " + darkPixels(selected) + " " + MainWindowFixture.dialogs);
		// the selection rings stay on screen: no pixel in the selection colour
		int ring = Preferences.colorSelected.value.getRGB();
		assertEquals(0, Arrays.stream(selected.getRGB(0, 0, selected.getWidth(), selected.getHeight(), null, 0, selected.getWidth())).filter(p -> p == ring).count());

		// a full disk (/dev/full) under an EMF larger than the stream's buffer: the write error reaches the saver, no file is reported saved
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection("OCC(O)C(O)C(O)C(O)CO"), null);
		click("Edit", "Paste Text As Chemical", "SMILES");
		assertThrows(Exception.class, () -> export(save, ImageFormat.EMF, Path.of("/dev/full")));
	}

	/** GIF has no partial transparency: a half-transparent red pixel is merged with white, not turned grey. */
	@Test
	void gifMergesSemiTransparentPixelsWithWhite() {
		GifFormat gif = new GifFormat();
		gif.colorSpace.value = true;
		BufferedImage image = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
		image.setRGB(0, 0, new Color(255, 0, 0, 128).getRGB());
		gif.postProcessImage(image);
		assertEquals(new Color(255, 127, 127).getRGB(), image.getRGB(0, 0));
	}

	/** A picture without a drawing in it: a colour gradient. */
	static Path photo() throws Exception {
		BufferedImage photo = new BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < 120; x++)
			for (int y = 0; y < 80; y++)
				photo.setRGB(x, y, new Color(2 * x, 3 * y, 128).getRGB());
		Path file = dir.resolve("photo.png");
		ImageIO.write(photo, "png", file.toFile());
		return file;
	}

	/** Job 15: File > Insert Image puts a PNG on the page as an image; a file that is no image gives the program's error. */
	@Test
	void insertImagePutsAPictureOnThePage() throws Exception {
		click("File", "New");
		Path photo = photo();
		AppearanceJobTest.withDialogs(d -> choose(d, photo), () -> click("File", "Insert Image..."));
		ImageShape image = (ImageShape) app.getDocument().getAnnotations().get(0);
		assertEquals(120, image.getImage().getWidth());

		Path text = Files.writeString(dir.resolve("notes.txt"), "not a picture");
		MainWindowFixture.dialogs.clear();
		AppearanceJobTest.withDialogs(d -> choose(d, text), () -> click("File", "Insert Image..."));
		assertTrue(MainWindowFixture.dialogs.stream().anyMatch(t -> t.startsWith("File Read Error")), MainWindowFixture.dialogs.toString());
		assertEquals(1, app.getDocument().getAnnotations().size());
	}

	/** Job 16: File > Recover from Image brings back the drawing the program put in its own exports; a PNG export and another program's PDF are recognised; a blank image gives its own answer. */
	@Test
	void recoverFromImageReadsTheEmbeddedDrawing() throws Exception {
		benzeneAndEthanol();
		SaveAsImageAction save = action(SaveAsImageAction.class, "Save As Image...");
		// the formats whose writers embed the drawing, and PNG, which is recognised
		ImageFormat[] formats = { ImageFormat.SVG, ImageFormat.PDF, ImageFormat.EPS, ImageFormat.ODG, ImageFormat.PNG };
		for (ImageFormat format : formats)
			export(save, format, dir.resolve("embedded." + format.getInfo().getExtension()));
		for (ImageFormat format : formats) {
			click("File", "New");
			AppearanceJobTest.withDialogs(d -> choose(d, dir.resolve("embedded." + format.getInfo().getExtension())), () -> click("File", "Recover from Image..."));
			assertEquals(2, app.getDocument().getMolecules().size(), format.toString());
			assertEquals(9, app.getDocument().getAtoms().size(), format.toString());
		}
		Path white = dir.resolve("white.png");
		BufferedImage blank = new BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB);
		Graphics2D paper = blank.createGraphics();
		paper.setColor(Color.WHITE);
		paper.fillRect(0, 0, 120, 80);
		ImageIO.write(blank, "png", white.toFile());
		MainWindowFixture.dialogs.clear();
		AppearanceJobTest.withDialogs(d -> choose(d, white), () -> click("File", "Recover from Image..."));
		assertEquals(2, app.getDocument().getMolecules().size());
		assertTrue(MainWindowFixture.dialogs.stream().anyMatch(t -> t.contains("No chemical drawings were recovered from this image.")), MainWindowFixture.dialogs.toString());
		// a PDF from another program, without a drawing in it: a hexagon of lines, rendered and recognised
		Path foreign = dir.resolve("hexagon.pdf");
		com.lowagie.text.Document pdf = new com.lowagie.text.Document(new com.lowagie.text.Rectangle(300, 300));
		com.lowagie.text.pdf.PdfWriter writer = com.lowagie.text.pdf.PdfWriter.getInstance(pdf, Files.newOutputStream(foreign));
		pdf.open();
		com.lowagie.text.pdf.PdfContentByte lines = writer.getDirectContent();
		lines.setLineWidth(3);
		for (int i = 0; i <= 6; i++) {
			float x = 150 + 80 * (float) Math.cos(Math.PI / 3 * i + Math.PI / 6), y = 150 + 80 * (float) Math.sin(Math.PI / 3 * i + Math.PI / 6);
			if (i == 0)
				lines.moveTo(x, y);
			else
				lines.lineTo(x, y);
		}
		lines.stroke();
		pdf.close();
		click("File", "New");
		AppearanceJobTest.withDialogs(d -> choose(d, foreign), () -> click("File", "Recover from Image..."));
		assertEquals(6, app.getDocument().getAtoms().size());
	}

	/** A Word file (a ZIP) holding the entry, or only its document text when the entry is null. */
	static Path docx(String name, String entry, byte[] data) throws Exception {
		Path file = dir.resolve(name);
		try (ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(file))) {
			zip.putNextEntry(new ZipEntry("word/document.xml"));
			zip.write("<w:document/>".getBytes());
			if (entry != null) {
				zip.putNextEntry(new ZipEntry(entry));
				zip.write(data);
			}
		}
		return file;
	}

	/** Job 17: File > Recover from MS Office File lists the figure of a CDX in a Word file and inserts it, again on a second click; a file without one says so. */
	@Test
	void recoverFromOfficeListsTheFigure() throws Exception {
		benzeneAndEthanol();
		java.io.ByteArrayOutputStream cdx = new java.io.ByteArrayOutputStream();
		try (BufferedOutputStream out = new BufferedOutputStream(cdx)) {
			((CdxFormat) FileFormat.CDX.createDocument()).export(out, "drawing", app.getDocument().getMolecules(), new ArrayList(), new ExportOptions());
		}
		// the picture of an embedded drawing, where Word keeps it
		Path word = docx("report.docx", "word/media/image1.wmf", cdx.toByteArray());
		Path empty = docx("empty.docx", null, null);
		// a cut-off copy: its read fails and lists no figure, not those of the file read before
		Path broken = Files.write(dir.resolve("broken.docx"), java.util.Arrays.copyOf(Files.readAllBytes(word), 30));
		click("File", "New");
		RecoverOfficeFileDialog[] recover = new RecoverOfficeFileDialog[1];
		// the dialog is not modal: it stays open while files are read
		MainWindowFixture.dialogHandler = d -> recover[0] = d instanceof RecoverOfficeFileDialog ? (RecoverOfficeFileDialog) d : recover[0];
		List<String> seen = new ArrayList<>();
		try {
			click("File", "Recover from MS Office File...");
			MainWindowFixture.onEdt(() -> { });
			for (Path file : new Path[] { empty, word, broken, word }) {
				MainWindowFixture.dialogHandler = d -> choose(d, file);
				MainWindowFixture.onEdt(() -> AppearanceJobTest.button(recover[0], "Select File").doClick(0));
				// the worker reads the file away from the event thread and reports on it
				for (int i = 0; i < 100 && recover[0].progressBar.isIndeterminate(); i++)
					Thread.sleep(50);
				java.lang.reflect.Field message = FigurePreviewPanel.class.getDeclaredField("emptyMessage");
				message.setAccessible(true);
				MainWindowFixture.onEdt(() -> seen.add(recover[0].fileTypeLabel.getText() + " | " + (recover[0].figureList.getModel().getSize() > 0 ? recover[0].figureList.getModel().getElementAt(0) : getQuietly(message, recover[0].preview))));
			}
			MainWindowFixture.onEdt(() -> AppearanceJobTest.button(recover[0], "Insert into Document").doClick(0));
			assertEquals(2, app.getDocument().getMolecules().size());
			assertEquals(9, app.getDocument().getAtoms().size());
			// the figure stays listed: inserting it again adds copies, not the same atoms once more
			MainWindowFixture.onEdt(() -> AppearanceJobTest.button(recover[0], "Insert into Document").doClick(0));
			assertEquals(18, new java.util.HashSet<>(app.getDocument().getAtoms()).size());
		} finally {
			MainWindowFixture.dialogHandler = Dialog::dispose;
			MainWindowFixture.onEdt(() -> recover[0].dispose());
		}
		assertEquals(List.of("Microsoft Word Document (xml) | No chemical data found.", "Microsoft Word Document (xml) | 1: 2 molecules (ChemDraw CDX)",
				"unknown | Error reading file.", "Microsoft Word Document (xml) | 1: 2 molecules (ChemDraw CDX)"), seen);
	}

	static Object getQuietly(java.lang.reflect.Field field, Object owner) {
		try {
			return field.get(owner);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Job 18: File > Generate Web Component: Generate stops at the trial gate; behind it the script holds the selected molecule; no data gives "Missing Data". */
	@Test
	void webComponentHoldsTheMolecule() throws Exception {
		benzeneAndEthanol();
		click("Edit", "All");
		String[] script = new String[1];
		MainWindowFixture.dialogs.clear();
		AppearanceJobTest.withDialogs(d -> {
			if (d.getTitle().equals("Generate ChemDoodle Web Component")) {
				javax.swing.AbstractButton generate = AppearanceJobTest.button(d, "Generate");
				generate.doClick(0);
				// behind the gate: the script the Generate button shows once the gate passes
				script[0] = ((GenerateCodeListener) generate.getActionListeners()[0]).controller.buildScript();
			}
		}, () -> click("File", "Generate Web Component..."));
		assertTrue(MainWindowFixture.dialogs.stream().anyMatch(t -> t.startsWith("Trial Restriction")), MainWindowFixture.dialogs.toString());
		assertFalse(MainWindowFixture.dialogs.stream().anyMatch(t -> t.startsWith("Generated Component")));
		assertTrue(script[0].contains(".loadMolecule(molecule"), script[0]);
		assertFalse(script[0].contains("www.http"), script[0]);
		// the first selected molecule, with its atoms
		int atoms = script[0].split("\\{\"x\":").length - 1;
		assertEquals(((DrawableMolecule) app.getRenderer().getSelectedMolecules().get(0)).getAtoms().size(), atoms);

		click("Edit", "Clear");
		MainWindowFixture.dialogs.clear();
		AppearanceJobTest.withDialogs(d -> {
			if (d.getTitle().equals("Generate ChemDoodle Web Component"))
				AppearanceJobTest.button(d, "Generate").doClick(0);
		}, () -> click("File", "Generate Web Component..."));
		assertTrue(MainWindowFixture.dialogs.stream().anyMatch(t -> t.startsWith("Missing Data")), MainWindowFixture.dialogs.toString());
	}

	/** Job 18: a spectrum titled with an apostrophe gives a script that quotes it whole; a molecule type picked for it loads no molecule that was never declared. */
	@Test
	void webComponentOfASpectrum() throws Exception {
		Path file = Files.createTempDirectory(dir, "web").resolve("ethanol.jdx");
		Files.writeString(file, new String(ImagesPrintJobTest.class.getResourceAsStream("/spectra/ethanol.jdx").readAllBytes()).replace("ethanol 1H", "ethanol's 1H"));
		MainWindowFixture.onEdt(() -> app.getViewerContext().getActions().getFileMenu().getOpenFileAction().openFile(file, false, false));
		click("Edit", "All");
		String[] script = new String[2];
		AppearanceJobTest.withDialogs(d -> {
			if (d.getTitle().equals("Generate ChemDoodle Web Component")) {
				WebComponentGenerator generator = ((GenerateCodeListener) AppearanceJobTest.button(d, "Generate").getActionListeners()[0]).controller;
				script[0] = generator.buildScript();
				generator.typeBox.setSelectedItem(ComponentType.VIEWER);
				script[1] = generator.buildScript();
			}
		}, () -> click("File", "Generate Web Component..."));
		assertTrue(script[0].contains(".title = 'ethanol\\'s 1H';"), script[0]);
		assertFalse(script[0].contains("ethanol's"), script[0]);
		assertFalse(script[1].contains(".loadMolecule("), script[1]);
	}

	/** Job 19: Edit > Number of Pages 2 x 1 gives two pages; Print Preview shows both; the document's printout has the drawing on page 1. */
	@Test
	void pagesPreviewAndPrint() throws Exception {
		benzeneAndEthanol();
		AppearanceJobTest.withDialogs(d -> {
			if (d.getTitle().equals("Number of Pages")) {
				List<JSpinner> spinners = AppearanceJobTest.find(d, JSpinner.class);
				spinners.get(0).setValue(2);
				spinners.get(1).setValue(1);
				AppearanceJobTest.button(d, "Accept").doClick(0);
			}
		}, () -> click("Edit", "Number of Pages..."));
		// the first page and one more
		assertEquals(1, app.getViewerContext().getPageSet().getPages().size());
		int[] thumbnails = new int[1];
		AppearanceJobTest.withDialogs(d -> {
			if (d instanceof PrintPreviewDialog)
				thumbnails[0] = AppearanceJobTest.find(d, PageThumbnail.class).size();
		}, () -> click("File", "Print Preview"));
		assertEquals(2, thumbnails[0]);

		// no printer here: Print and Page Setup end in the system's own notice, and a cancelled setup changes nothing
		MainWindowFixture.dialogs.clear();
		click("File", "Print...");
		click("File", "Page Setup...");
		assertEquals(List.of("Message: No print service found. null OK ", "Message: No print service found. null OK "), MainWindowFixture.dialogs);

		int width = DefaultRenderOptions.instance.pageWidth.value;
		try {
			AppearanceJobTest.withDialogs(d -> {
				if (d.getTitle().equals("Resize Document")) {
					AppearanceJobTest.find(d, javax.swing.text.JTextComponent.class).get(0).setText("700");
					AppearanceJobTest.button(d, "Resize").doClick(0);
				}
			}, () -> click("Edit", "Resize Document..."));
			assertEquals(700, DefaultRenderOptions.instance.pageWidth.value);
		} finally {
			DefaultRenderOptions.instance.pageWidth.value = width;
		}

		Constructor<DocumentPrinter> printer = DocumentPrinter.class.getDeclaredConstructor(Workspace.class);
		printer.setAccessible(true);
		Printable printable = printer.newInstance(app);
		PageFormat format = new PageFormat();
		int page = 0;
		List<Integer> dark = new ArrayList<>();
		while (true) {
			BufferedImage image = new BufferedImage(DefaultRenderOptions.instance.pageWidth.value, DefaultRenderOptions.instance.pageHeight.value, BufferedImage.TYPE_INT_RGB);
			Graphics2D g = image.createGraphics();
			int result = printable.print(g, format, page++);
			g.dispose();
			if (result != Printable.PAGE_EXISTS)
				break;
			dark.add(darkPixels(image));
		}
		// the drawing is on page 1, page 2 is empty
		assertEquals(2, dark.size());
		assertTrue(dark.get(0) > 0, dark.toString());
		assertEquals(0, dark.get(1));
	}
}
