package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.pdfview.PDFFile;
import com.sun.pdfview.PDFPage;

/** The command line as the launcher's main runs it: a first argument with "-", then "~key value" pairs. */
class CommandLineTest {

	static final String LICENCE_REFUSED = "ERROR: Unable to validate license (the salt parameter must not be empty)";

	@TempDir
	static Path dir;

	@BeforeAll
	static void product() {
		MainWindowFixture.configureAsMain();
	}

	/** Runs new CommandLine(args) as Application.launch does and returns what it printed. */
	static String run(String... args) {
		return capture(() -> new CommandLine(args));
	}

	static String capture(Runnable task) {
		PrintStream saved = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// System.out is replaced for the whole JVM, so the finally block restores it even when the
		// task throws.
		System.setOut(new PrintStream(bytes, true));
		try {
			task.run();
		} finally {
			System.setOut(saved);
		}
		// Carriage returns are dropped, so the expected text holds with either line ending.
		return bytes.toString().replace("\r", "");
	}

	/** Runs the launcher in a child JVM, as the README starts it, with stdin given and user.home in target/. */
	static String launch(String stdin, String... args) throws Exception {
		Path home = Paths.get("target", "cli-home").toAbsolutePath();
		Files.createDirectories(home);
		// Five fixed parts: java, -Duser.home, -cp, the class path and the main class. The
		// arguments follow.
		String[] command = new String[5 + args.length];
		command[0] = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
		command[1] = "-Duser.home=" + home;
		command[2] = "-cp";
		command[3] = System.getProperty("java.class.path");
		command[4] = "gui.twod.ChemDoodleLauncher";
		System.arraycopy(args, 0, command, 5, args.length);
		// stderr is discarded, so only stdout is compared.
		Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start();
		process.getOutputStream().write(stdin.getBytes(StandardCharsets.UTF_8));
		// stdin is closed before reading, so prompts past the given lines see end of input instead
		// of waiting.
		process.getOutputStream().close();
		String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		assertEquals(0, process.waitFor());
		return out.replace("\r", "");
	}

	static Path write(String name, String text) throws Exception {
		return Files.writeString(dir.resolve(name), text);
	}

	static String mol(String name, String symbol1, String symbol2, String symbol3) {
		return name + "\n  manual\n\n  3  2  0  0  0  0  0  0  0  0999 V2000\n"
				+ "    0.0000    0.0000    0.0000 " + symbol1 + "   0  0  0  0  0  0  0  0  0  0  0  0\n"
				+ "    1.2990    0.7500    0.0000 " + symbol2 + "   0  0  0  0  0  0  0  0  0  0  0  0\n"
				+ "    2.5981    0.0000    0.0000 " + symbol3 + "   0  0  0  0  0  0  0  0  0  0  0  0\n"
				+ "  1  2  1  0  0  0  0\n  2  3  1  0  0  0  0\nM  END\n";
	}

	/** Dark pixels drawn; -1 if any is coloured, as the warning marks (red, blue) are. */
	static int darkPixels(BufferedImage image) {
		int dark = 0;
		for (int y = 0; y < image.getHeight(); y++)
			for (int x = 0; x < image.getWidth(); x++) {
				int rgb = image.getRGB(x, y), r = (rgb >> 16) & 255, g = (rgb >> 8) & 255, b = rgb & 255;
				// Pixels less than half opaque are skipped.
				if ((rgb >>> 24) < 128)
					continue;
				// A channel spread above 100 counts as coloured, e.g. red (255,0,0) spreads 255,
				// while any grey spreads 0.
				if (Math.max(r, Math.max(g, b)) - Math.min(r, Math.min(g, b)) > 100)
					return -1;
				// A channel sum below 384 (3 × 128) is darker than mid-grey.
				if (r + g + b < 384)
					dark++;
			}
		return dark;
	}

	/** The path after "SUCCESS: ", the command's one line before "EXITING". */
	static Path success(String out) {
		String[] lines = out.split("\n");
		// Exactly two lines, so any extra output fails the test.
		assertEquals(2, lines.length, out);
		assertTrue(lines[0].startsWith("SUCCESS: "), out);
		assertEquals("EXITING", lines[1]);
		return Paths.get(lines[0].substring("SUCCESS: ".length()));
	}

	@Test
	void versionLicenseAndUnknownCommandsStopAtTheLicenceCheck() {
		// The check fails before the command is looked up, so no "EXITING" follows.
		assertEquals(LICENCE_REFUSED + "\n", run("-version"));
		assertEquals(LICENCE_REFUSED + "\n", run("-license"));
		assertEquals(LICENCE_REFUSED + "\n", run("-foo"));
	}

	@Test
	void versionBehindTheCheckNamesTheVersion() {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		Command version = new VersionCommand();
		version.setOutput(new PrintStream(bytes, true));
		version.execute(new HashMap());
		assertEquals(AppInfo.instance.getName() + " v12.12.1\n", bytes.toString());
	}

	@Test
	void licenseBehindTheCheckFindsNoLicenceFile() {
		assertFalse(Files.exists(AppPaths.licenseFile));
		assertEquals("No license file found.\n", capture(() -> new LicenseCommand().execute(new HashMap())));
	}

	@Test
	void quicklookWritesAPdfPreviewOfEachFormat() throws Exception {
		Map<String, String> files = new HashMap<>();
		files.put("ethanol.mol", mol("ethanol", "C", "C", "O"));
		// Three records, each ended by "$$$$".
		files.put("three.sdf", mol("ethanol", "C", "C", "O") + "$$$$\n" + mol("propane", "C", "C", "C") + "$$$$\n" + mol("ether", "C", "O", "C") + "$$$$\n");
		files.put("two.smi", "CCO ethanol\nc1ccccc1 benzene\n");
		files.put("oxidation.rxn", "$RXN\n\n  manual\n\n  1  1\n$MOL\n" + mol("ethanol", "C", "C", "O") + "$MOL\n" + mol("acid", "C", "C", "O"));
		files.put("ethanol.cdxml", "<?xml version=\"1.0\"?>\n<CDXML><page id=\"1\"><fragment id=\"2\">"
				+ "<n id=\"3\" p=\"100 100\"/><n id=\"4\" p=\"112.99 107.5\"/><n id=\"5\" p=\"125.98 100\" Element=\"8\"/>"
				+ "<b id=\"6\" B=\"3\" E=\"4\"/><b id=\"7\" B=\"4\" E=\"5\"/></fragment></page></CDXML>\n");
		files.put("ir.jdx", "##TITLE=test\n##JCAMP-DX=4.24\n##DATA TYPE=INFRARED SPECTRUM\n##XUNITS=1/CM\n##YUNITS=TRANSMITTANCE\n"
				+ "##XFACTOR=1\n##YFACTOR=1\n##FIRSTX=400\n##LASTX=3600\n##NPOINTS=5\n##FIRSTY=0.9\n##XYDATA=(X++(Y..Y))\n"
				+ "400 0.9 0.5 0.2 0.6\n3600 0.8\n##END=\n");
		for (Map.Entry<String, String> file : files.entrySet()) {
			// ~o and ~f are dropped: the preview is always a PDF in the temp folder.
			Path pdf = success(run("-quicklook", "~i", write(file.getKey(), file.getValue()).toString(), "~f", "png"));
			assertTrue(pdf.getFileName().toString().endsWith(".pdf"), file.getKey());
			PDFPage page = new PDFFile(ByteBuffer.wrap(Files.readAllBytes(pdf))).getPage(1);
			// Rendered at the page's own size in points.
			BufferedImage image = (BufferedImage) page.getImage((int) page.getWidth(), (int) page.getHeight(), null, null, true, true);
			// More than 20 dark pixels and no coloured one means the structure was drawn without
			// warning marks.
			assertTrue(darkPixels(image) > 20, file.getKey());
			Files.delete(pdf);
		}
	}

	@Test
	void quicklookReportsMissingAndEmptyFiles() throws Exception {
		String missing = dir.resolve("missing.mol").toString();
		assertEquals("ERROR: File does not exist (" + missing + ")\nEXITING\n", run("-quicklook", "~i", missing));
		String empty = run("-quicklook", "~i", write("empty.mol", "").toString());
		assertTrue(empty.startsWith("ERROR: Unable to read file ("), empty);
	}

	@Test
	void fileToImageBehindTheCheckWritesPngAndSvg() throws Exception {
		// Through CommandLine the licence check refuses it. Below, the command runs directly,
		// behind the check.
		assertEquals(LICENCE_REFUSED + "\n", run("-file2image", "~i", "x.mol"));
		String input = write("ethanol.mol", mol("ethanol", "C", "C", "O")).toString();
		for (String ext : new String[] { "png", "svg" }) {
			File image = dir.resolve("ethanol." + ext).toFile();
			Map options = new HashMap();
			options.put("i", input);
			options.put("o", image.toString());
			options.put("f", ext);
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			Command command = new FileToImageCommand();
			command.setOutput(new PrintStream(bytes, true));
			command.execute((HashMap) options);
			assertEquals("SUCCESS: " + image.getAbsolutePath() + "\n", bytes.toString().replace("\r", ""));
			if (ext.equals("png"))
				assertTrue(darkPixels(ImageIO.read(image)) > 20);
			else
				assertTrue(Files.readString(image.toPath()).contains("<path"));
		}
		// A flat run after a peak is drawn flat: no line crosses the plot's middle height beside the peak.
		Map flat = new HashMap(Map.of("o", dir.resolve("flat.png").toString(), "f", "png", "i", write("flat.jdx", "##TITLE=flat\n##JCAMP-DX=4.24\n"
				+ "##DATA TYPE=INFRARED SPECTRUM\n##XUNITS=1/CM\n##YUNITS=ABSORBANCE\n##XFACTOR=1\n##YFACTOR=1\n##FIRSTX=0\n##LASTX=10\n"
				+ "##NPOINTS=11\n##FIRSTY=0\n##XYDATA=(X++(Y..Y))\n0 0 100 0 0 0 0\n6 0 0 0 0 0\n##END=\n").toString()));
		capture(() -> new FileToImageCommand().execute((HashMap) flat));
		BufferedImage plot = ImageIO.read(dir.resolve("flat.png").toFile());
		// A one-pixel column at three fifths of the width, covering 15% to 75% of the height. Zero
		// dark pixels means no line crosses it, and a coloured pixel (-1) fails as well.
		assertEquals(0, darkPixels(plot.getSubimage(plot.getWidth() * 3 / 5, plot.getHeight() * 15 / 100, 1, plot.getHeight() * 6 / 10)));
		// A SMILES line's title follows a tab as well as a space: ammonia's image is that of a lone N.
		int[] dark = new int[2];
		String[] smiles = { "N\tammonia gas\n", "N\n" };
		for (int i = 0; i < 2; i++) {
			// The same input without a title serves as the reference image.
			Map one = new HashMap(Map.of("o", dir.resolve("n" + i + ".png").toString(), "f", "png", "i", write("n" + i + ".smi", smiles[i]).toString()));
			capture(() -> new FileToImageCommand().execute((HashMap) one));
			dark[i] = darkPixels(ImageIO.read(dir.resolve("n" + i + ".png").toFile()));
		}
		assertEquals(dark[1], dark[0]);
		// A reaction SMILES or RD file is laid out as a reaction: its arrow, longer than a bond (80 pixels at
		// the image scale), is drawn across the image.
		String rxn = "$RXN\n\n  manual\n\n  1  1\n$MOL\n" + mol("ethanol", "C", "C", "O") + "$MOL\n" + mol("ether", "C", "O", "C");
		for (Path file : new Path[] { write("ester.smi", "CC(=O)O.OCC>>CC(=O)OCC.O\n"), write("isomers.rdf", "$RDFILE 1\n$DATM    12/13/26 07:30\n$RFMT\n" + rxn) }) {
			Map reaction = new HashMap(Map.of("o", dir.resolve("scheme.png").toString(), "f", "png", "i", file.toString()));
			capture(() -> new FileToImageCommand().execute((HashMap) reaction));
			BufferedImage scheme = ImageIO.read(dir.resolve("scheme.png").toFile());
			int longest = 0;
			// run restarts at each row, so longest is the widest horizontal stretch of dark
			// pixels.
			for (int y = 0, run = 0; y < scheme.getHeight(); y++, run = 0)
				for (int x = 0; x < scheme.getWidth(); x++)
					longest = Math.max(longest, run = darkPixels(scheme.getSubimage(x, y, 1, 1)) == 1 ? run + 1 : 0);
			// More than 100 pixels is longer than any 80-pixel bond.
			assertTrue(longest > 100, file.getFileName() + ": " + longest);
		}
		// The README once gave ~in; the command reads ~i.
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		Command command = new FileToImageCommand();
		command.setOutput(new PrintStream(bytes, true));
		HashMap options = new HashMap();
		options.put("in", input);
		command.execute(options);
		assertEquals("ERROR: No input file specified (~i)\n", bytes.toString().replace("\r", ""));
	}

	@Test
	void activateEndsInItsFailureLineAndWritesNoLicence() throws Exception {
		// The request is encrypted with keys this copy does not hold, so none leaves.
		String out = launch("y\ny\nABCD-EFGH-IJKL-MNOP\n", "-activate");
		// The code has 16 characters without its dashes. Each answer takes one line of stdin.
		assertTrue(out.endsWith("Please input the 16 character license code:\nActivation failed due to unknown reason\nEXITING\n"), out);
		// Neither the licence file nor the write probe stays in the data folder.
		try (java.util.stream.Stream<Path> left = Files.list(Paths.get("target", "cli-home", "." + AppInfo.instance.isDefault()))) {
			// The data folder is left empty.
			assertEquals(0, left.count());
		}

		// Only 15 characters without the dashes, so the length check refuses it.
		out = launch("yes\ny\nABCD-EFGH-IJKL-MNO\n", "-activate");
		assertTrue(out.endsWith("Activation failed: license code is not 16 characters\nEXITING\n"), out);
	}
}
