package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.MenuElement;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.vecmath.Point3f;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.LabArchivesStub;
import stubs.Stubs;

/** The clients of the online services, each against its stand-in in stubs/ (started here). */
class OnlineServicesTest {

	@BeforeAll
	static void start() throws Exception {
		// the clients read their settings when they are made, so the stand-ins come first
		Stubs.start();
		MainWindowFixture.open();
	}

	/** The item at the path of menu texts in the main window's menu bar. */
	private static JMenuItem item(String... path) {
		MenuElement at = Workspace.getInstance5().getWindow().getFrame().getJMenuBar();
		for (String text : path) {
			MenuElement next = null;
			for (MenuElement e : at.getSubElements()) {
				for (MenuElement child : e instanceof JPopupMenu ? e.getSubElements() : new MenuElement[] { e }) {
					if (child instanceof JMenuItem && text.equals(((JMenuItem) child).getText())) {
						next = child;
					}
				}
			}
			assertNotNull(next, text + " in " + String.join(" > ", path));
			at = next;
		}
		return (JMenuItem) at;
	}

	/** Clicks the item at the path of menu texts. */
	private static void click(String... path) throws Exception {
		MainWindowFixture.onEdt(() -> item(path).doClick(0));
	}

	/** Heavy atoms joined by single bonds, as the model's own factories build them. */
	private static DrawableMolecule molecule(String[] symbols, int[][] bonds) {
		DrawableMolecule m = new DrawableMolecule(true);
		Atom[] atoms = new Atom[symbols.length];
		for (int i = 0; i < symbols.length; i++) {
			atoms[i] = m.createElementAt(symbols[i], new Point3f(30f * (float) Math.cos(i), 30f * (float) Math.sin(i), 0f));
			m.addAtom(atoms[i]);
			atoms[i].setMolecule(m);
		}
		for (int[] b : bonds) {
			m.addBond(m.createBondOfType(atoms[b[0]], atoms[b[1]], BondOrder.SINGLE));
		}
		m.finish();
		return m;
	}

	/** The lines the browser stand-in has recorded. */
	private static List<String> opened() throws Exception {
		Path log = Path.of(System.getenv().getOrDefault("BROWSER_LOG", "target/browser.log"));
		return Files.exists(log) ? Files.readAllLines(log) : new ArrayList<>();
	}

	/** Waits for the browser stand-in to record, after the first seen lines, an address holding the text. */
	private static String awaitBrowser(int seen, String text) throws Exception {
		for (int i = 0; i < 300; i++) {
			List<String> opened = opened();
			for (String url : opened.subList(Math.min(seen, opened.size()), opened.size())) {
				if (url.contains(text)) {
					return url;
				}
			}
			Thread.sleep(100);
		}
		throw new AssertionError("the browser was not asked to open " + text + ": " + opened());
	}

	/** Pastes the SMILES into the document, as the user does, and selects everything. */
	private static DrawableMolecule paste(String smiles) throws Exception {
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(smiles), null);
		click("Edit", "Select", "All");
		click("Edit", "Delete");
		for (int i = 0; i < 100 && !Workspace.getInstance5().getRenderer().getMolecules().isEmpty(); i++) {
			Thread.sleep(100);
		}
		// the paste item follows the clipboard, as when the window is activated
		MainWindowFixture.onEdt(() -> Workspace.getInstance5().getToggleTool().updateState());
		click("Edit", "Paste");
		for (int i = 0; i < 100 && Workspace.getInstance5().getRenderer().getMolecules().isEmpty(); i++) {
			Thread.sleep(100);
		}
		click("Edit", "Select", "All");
		assertTrue(!Workspace.getInstance5().getRenderer().getMolecules().isEmpty(), MainWindowFixture.dialogs.toString());
		return (DrawableMolecule) Workspace.getInstance5().getRenderer().getMolecules().get(0);
	}

	@Test
	void build3dModelGivesEthanolItsGeometry() throws Exception {
		paste("CCO");
		click("Structure", "Clean", "Build 3D Model (NIH Cactus)");
		List molecules = Workspace.getInstance5().getRenderer().getMolecules();
		for (int i = 0; i < 150 && (molecules.isEmpty() || ((DrawableMolecule) molecules.get(0)).getAtoms().size() < 9); i++) {
			Thread.sleep(100);
		}
		DrawableMolecule model = (DrawableMolecule) molecules.get(0);
		boolean offPlane = false;
		for (Object o : model.getAtoms()) {
			offPlane |= Math.abs(((Atom) o).getPosition().z) > 1f;
		}
		assertTrue(offPlane);
		// the document keeps its own scale: the resolver's 1.52 A (C-C) to 1.40 A (C-O)
		Map<String, Float> lengths = new java.util.HashMap<>();
		for (Object o : model.getBonds()) {
			Bond bond = (Bond) o;
			String pair = bond.getAtom1().getSymbol() + bond.getAtom2().getSymbol();
			lengths.put(pair.equals("OC") ? "CO" : pair, bond.getAtom1().getPosition().distance(bond.getAtom2().getPosition()));
		}
		assertEquals(1.52 / 1.40, lengths.get("CC") / lengths.get("CO"), 0.05);
		// a carbon with five bonds: the resolver refuses it and the fetch fails (Build3DModelAction: "Unable to get 3D Model")
		DrawableMolecule wrong = molecule(new String[] { "C", "C", "C", "C", "C", "C" }, new int[][] { { 0, 1 }, { 0, 2 }, { 0, 3 }, { 0, 4 }, { 0, 5 } });
		assertThrows(IOException.class, () -> Structure3DFetcher.fetch3dStructure(wrong, false));
	}

	@Test
	void browserSearchesCarryTheSelectedMolecule() throws Exception {
		paste("c1ccccc1");
		int seen = opened().size();
		click("File", "Interfaces", "ChemExper", "Exact Match");
		String chemExper = awaitBrowser(seen, "/chemexper/search/structure/chemexper/exactsmiles/");
		assertTrue(chemExper.toLowerCase().contains("c1ccccc1") || chemExper.contains("C1%3DCC%3DCC%3DC1") || chemExper.contains("C1C%3DCC%3DCC%3D1"), chemExper);
		Consumer<Dialog> closing = MainWindowFixture.dialogHandler;
		int[] edge = new int[2];
		MainWindowFixture.dialogHandler = d -> {
			if (d instanceof GooglePatentsDialog) {
				// no scope chosen: its message is shown in the error box
				((GooglePatentsDialog) d).patentsBox.doClick(0);
				RoundedHighlightPanel box = all(d, RoundedHighlightPanel.class).get(0);
				BufferedImage image = new BufferedImage(box.getWidth(), box.getHeight(), BufferedImage.TYPE_INT_RGB);
				box.paint(image.getGraphics());
				edge[0] = image.getRGB(box.getWidth() / 2, 1);
				edge[1] = box.getBackground().getRGB();
				((GooglePatentsDialog) d).patentsBox.doClick(0);
			}
			if ("Google Patents Search".equals(d.getTitle()) || "GSRS Search".equals(d.getTitle())) {
				all(d, JButton.class).stream().filter(b -> "Search".equals(b.getText())).findFirst().get().doClick(0);
			}
			d.dispose();
		};
		try {
			seen = opened().size();
			click("File", "Interfaces", "Google Patents", "Exact");
			String patents = awaitBrowser(seen, "https://patents.google.com?q=SMILES%3D");
			assertTrue(edge[0] != edge[1], Integer.toHexString(edge[0]));
			assertTrue(patents.length() > "https://patents.google.com?q=SMILES%3D".length() + 5, patents);
			// GSRS gets the structure alone, without the writer's title
			seen = opened().size();
			click("File", "Interfaces", "GSRS", "Exact");
			String gsrs = awaitBrowser(seen, "/browse-substance?type=exact&structure_search=");
			assertTrue(gsrs.matches(".*&smiles=[^+&]+"), gsrs);
		} finally {
			MainWindowFixture.dialogHandler = closing;
		}
	}

	@Test
	void pubChemRecordOpensAsAMolecule() throws Exception {
		CompoundDetails record = new PubChemService().fetch(new CompoundSummary(2244));
		assertEquals(13, record.getMolecules().get(0).getAtoms().size());
		assertEquals("C9H8O4", record.getAssociatedData().get("Molecular Formula"));
		assertTrue(record.getAssociatedData().get("Compound Cid").contains("2244"));
	}

	@Test
	void molGrabberListsPubChemsAnswer() throws Exception {
		MolGrabberFrame grabber = null;
		for (Window w : Window.getWindows()) {
			if (w instanceof MolGrabberFrame) {
				grabber = (MolGrabberFrame) w;
			}
		}
		MolGrabberFrame widget = grabber;
		MainWindowFixture.onEdt(() -> {
			for (int i = 0; i < widget.sourceCombo.getItemCount(); i++) {
				if ("PubChem".equals(widget.sourceCombo.getItemAt(i).toString())) {
					widget.sourceCombo.setSelectedIndex(i);
				}
			}
			widget.optionCombo.setSelectedItem("Name");
			all(widget, MolGrabberSearchField.class).get(0).setText("aspirin");
		});
		widget.search(false, false);
		Thread.sleep(500);
		MainWindowFixture.onEdt(() -> assertTrue(widget.resultList.getModel().getElementAt(0).toString().contains("Aspirin")));
		// Add to Document twice gives two molecules, not the grabbed one twice
		MainWindowFixture.onEdt(() -> { widget.importButton.doClick(0); widget.importButton.doClick(0); });
		List added = Workspace.getInstance5().getDocument().getMolecules();
		assertTrue(added.get(added.size() - 1) != added.get(added.size() - 2));
		MainWindowFixture.onEdt(() -> all(widget, MolGrabberSearchField.class).get(0).setText("unobtainium"));
		widget.search(false, false);
		Thread.sleep(500);
		MainWindowFixture.onEdt(() -> assertTrue(widget.resultList.getModel().getElementAt(0).toString().contains("Sorry but there were no results.")));
		assertTrue(MainWindowFixture.dialogs.stream().anyMatch(d -> d.startsWith("No CID found")), MainWindowFixture.dialogs.toString());
	}

	@Test
	void chemExperAndChemSpiderSearchByTheirForms() throws Exception {
		ChemExperSource chemExper = new ChemExperSource();
		CompoundList rings = chemExper.search("c1ccccc1", (String) chemExper.getExamples().get("Substructure SMILES"), 0, 20);
		List<String> names = new ArrayList<>();
		for (CompoundSummary s : rings) {
			names.add(s.getName());
		}
		assertTrue(names.contains("Aspirin") && names.contains("Toluene") && !names.contains("Ethanol"), names.toString());
		CompoundDetails aspirin = chemExper.fetch(rings.get(names.indexOf("Aspirin")));
		assertEquals(13, aspirin.getMolecules().get(0).getAtoms().size());
		ChemSpiderSource chemSpider = new ChemSpiderSource();
		CompoundList ethanol = chemSpider.search("ethyl alcohol", (String) chemSpider.getExamples().get("Name"), 0, 20);
		assertEquals(1, ethanol.size());
		assertEquals("Ethanol", ethanol.get(0).getName());
		assertTrue(chemSpider.search("unobtainium", (String) chemSpider.getExamples().get("Name"), 0, 20).isEmpty());
	}

	@Test
	void browserOpensThePubChemQuery() throws Exception {
		ArrayList<DrawableMolecule> benzene = new ArrayList<>();
		benzene.add(molecule(new String[] { "C", "C", "C", "C", "C", "C" }, new int[][] { { 0, 1 }, { 1, 2 }, { 2, 3 }, { 3, 4 }, { 4, 5 }, { 5, 0 } }));
		int seen = opened().size();
		BrowserLauncher.openUrl(PubChemUrlBuilder.buildUrl(benzene, PubChemSearchType.IDENTITY));
		String url = awaitBrowser(seen, "pubchem.ncbi.nlm.nih.gov/#query=");
		assertTrue(url.contains("C1CCCCC1") && url.endsWith("&input_type=smiles"), url);
		// the query is the SMILES alone: no title after a space
		assertEquals(-1, url.indexOf('+'), url);
	}

	@Test
	void sciFinderSignsInThroughTheBridgeAndOpensTheResult() throws Exception {
		paste("c1ccccc1");
		int seen = opened().size();
		Consumer<Dialog> closing = MainWindowFixture.dialogHandler;
		MainWindowFixture.dialogHandler = d -> {
			if (d instanceof SearchDialog) {
				press(d, "Search");
			}
			d.dispose();
		};
		String login;
		try {
			click("File", "Interfaces", "SciFinder-n", "Substances");
			login = awaitBrowser(seen, "/scifinder/oauth2/authorize?");
		} finally {
			MainWindowFixture.dialogHandler = closing;
		}
		// the browser's sign-in ends in the redirect to the program's bridge
		HttpURLConnection signIn = (HttpURLConnection) URI.create(login).toURL().openConnection();
		signIn.setInstanceFollowRedirects(false);
		assertEquals(302, signIn.getResponseCode());
		String redirect = signIn.getHeaderField("Location");
		assertTrue(redirect.startsWith("http://localhost:" + AppInfo.current.getPort() + "/?code="), redirect);
		// the bridge (BridgeServer, GET /?code=) hands the query to the search dialog
		seen = opened().size();
		MainWindowFixture.onEdt(() -> SearchDialog.instance.handleRedirect(redirect.substring(redirect.indexOf('?') + 1)));
		awaitBrowser(seen, Stubs.start() + "/scifinder/search/substances/");
		// a token the server did not give is refused with its errors
		SearchDialog.session.setAuthCode("forged");
		JsonObject query = new JsonObject().put("str_data", new JsonObject().put("ctype", "chemical/x-cdxml").put("str", "<CDXML/>"));
		assertTrue(SciFinderAuth.runQuery(SearchDialog.session, ResourceType.SUBSTANCES.getApiPath(), query).has("errors"));
	}

	@Test
	void labArchivesTakesTheLoginAndTheArchive() throws Exception {
		paste("CCO");
		String server = Stubs.start() + "/labarchives/";
		Consumer<Dialog> closing = MainWindowFixture.dialogHandler;
		// the user's part: a file name and Post, then login, password and the stand-in's address
		MainWindowFixture.dialogHandler = d -> {
			if ("LabArchives Entry Information".equals(d.getTitle())) {
				all(d, ClearableTextField.class).get(0).setText("ethanol");
				press(d, "Post");
			} else if ("LabArchives Authentication".equals(d.getTitle())) {
				all(d, JTextField.class).get(0).setText("chemist@example.org");
				all(d, JComboBox.class).get(0).setSelectedItem("Custom");
				all(d, ClearableTextField.class).get(0).setText(server);
				// an empty password first: refused with the program's message
				press(d, "Authenticate");
				all(d, JPasswordField.class).get(0).setText("secret");
				press(d, "Authenticate");
			}
			d.dispose();
		};
		try {
			click("File", "Interfaces", "LabArchives", "Post Selected Content");
			for (int i = 0; i < 150 && LabArchivesStub.lastAttachment() == null; i++) {
				Thread.sleep(100);
			}
		} finally {
			MainWindowFixture.dialogHandler = closing;
		}
		assertTrue(MainWindowFixture.dialogs.stream().anyMatch(d -> d.startsWith("Authentication Failed")), MainWindowFixture.dialogs.toString());
		Map<String, byte[]> zip = LabArchivesStub.lastAttachment();
		assertTrue(zip.keySet().containsAll(List.of("lamanifest.xml", "ethanol.icl", "preview.png")), String.valueOf(zip.keySet()));
		assertTrue(new String(zip.get("ethanol.icl"), java.nio.charset.StandardCharsets.UTF_8).contains("O"));
	}

	/** The components of the type in the container, in order. */
	private static <T> List<T> all(Container c, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Component child : c.getComponents()) {
			if (type.isInstance(child)) {
				found.add(type.cast(child));
			}
			if (child instanceof Container) {
				found.addAll(all((Container) child, type));
			}
		}
		return found;
	}

	private static void press(Container c, String text) {
		all(c, JButton.class).stream().filter(b -> text.equals(b.getText())).findFirst().get().doClick(0);
	}

	@Test
	void licenceAndAccountRequestsCannotLeaveThisCopy() throws Exception {
		MainWindowFixture.open();
		String licence = LicenseVerifier.hash;
		// the request cannot be encrypted without the hidden keys
		assertThrows(NullPointerException.class, () -> new ActivationHandler(null, "ABCDEFGHIJKLMNOP", null).execute());
		// the account: an empty field is refused, then the login request cannot be sent either
		AppConfigReader.onlineAccount = true;
		Consumer<Dialog> closing = MainWindowFixture.dialogHandler;
		boolean[] synced = { false };
		MainWindowFixture.dialogHandler = d -> {
			try {
				if ("Sync with Online Account".equals(d.getTitle())) {
					JButton login = all(d, JButton.class).stream().filter(b -> "Login".equals(b.getText())).findFirst().get();
					login.doClick(0);
					all(d, ClearableTextField.class).get(0).setText("chemist");
					all(d, JPasswordField.class).get(0).setText("secret");
					synced[0] = true;
					login.doClick(0);
				}
			} finally {
				d.dispose();
			}
		};
		try {
			click("File", "Sync with Online Account...");
			for (int i = 0; i < 100 && !synced[0]; i++) {
				Thread.sleep(100);
			}
		} finally {
			MainWindowFixture.dialogHandler = closing;
		}
		assertTrue(MainWindowFixture.dialogs.stream().anyMatch(d -> d.contains("Both fields must be completed.")));
		// the login request fails too; LoginHandler shows its failure only while the account dialog is open
		assertTrue(!Workspace.getInstance5().getStorage().isLoggedIn());
		assertEquals(licence, LicenseVerifier.hash);
		int seen = opened().size();
		click("Purchase", "Buy a License Code");
		awaitBrowser(seen, Stubs.start() + "/site/store");
	}

	@Test
	void helpOpensTheGuideAndListsTheNews() throws Exception {
		int seen = opened().size();
		click("Help", "User Guide");
		// docs/UserGuide.pdf is absent here, so the guide opens on the site
		awaitBrowser(seen, Stubs.start() + "/site/downloads/");
		click("Help", "Acme Newsfeed");
		for (int i = 0; i < 100 && MainWindowFixture.dialogs.stream().noneMatch(d -> d.startsWith("Acme Newsfeed")); i++) {
			Thread.sleep(100);
		}
		assertTrue(MainWindowFixture.dialogs.stream().anyMatch(d -> d.startsWith("Acme Newsfeed") && d.contains("Version 12.4 released")
				&& d.indexOf("Version 12.4") < d.indexOf("New templates for sugars")), MainWindowFixture.dialogs.toString());
		// View Current Update Info shows the site's update notes of the running version
		String[] notes = { "" };
		Consumer<Dialog> closing = MainWindowFixture.dialogHandler;
		MainWindowFixture.dialogHandler = d -> {
			javax.swing.JEditorPane pane = all(d, javax.swing.JEditorPane.class).get(0);
			int[] ticks = { 0 };
			javax.swing.Timer poll = new javax.swing.Timer(100, null);
			poll.addActionListener(e -> {
				notes[0] = pane.getText().replaceAll("\\s+", " ");
				if (notes[0].contains("Version 12.4 released") || ++ticks[0] == 50) {
					poll.stop();
					d.dispose();
				}
			});
			poll.start();
		};
		try {
			click("Help", "View Current Update Info");
		} finally {
			MainWindowFixture.dialogHandler = closing;
		}
		assertTrue(notes[0].contains(AppInfo.config.getVersion()) && notes[0].contains("Version 12.4 released"), notes[0]);
	}
}
