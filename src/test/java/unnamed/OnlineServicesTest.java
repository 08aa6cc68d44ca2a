package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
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

	/** Title and text of each dialog shown, closed as soon as it shows (before the main window opens too). */
	static final List<String> dialogs = new CopyOnWriteArrayList<>();

	@BeforeAll
	static void start() {
		if (AppInfo.current == null) {
			// the config as main sets it (MainWindowFixture)
			AppInfo.config = AppInfo.current = AppInfo.instance = AppInfo.product = AppInfo.app = AppInfo.info = AppInfo.program = AppInfo.applicationInfo = AppInfo.edition = AppInfo.INFO = AppInfo.currentProduct = new AppConfig();
		}
		// the clients read their settings when they are made, so the stand-ins come first
		Stubs.start();
		Thread closer = new Thread(() -> {
			while (!Thread.interrupted()) {
				for (Window w : Window.getWindows()) {
					if (w instanceof Dialog && w.isShowing()) {
						dialogs.add(((Dialog) w).getTitle() + ": " + MainWindowFixture.textOf(w));
						w.dispose();
					}
				}
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					return;
				}
			}
		}, "dialog closer");
		closer.setDaemon(true);
		closer.start();
	}

	/** Clicks the item at the path of menu texts in the main window's menu bar. */
	private static void click(String... path) throws Exception {
		MainWindowFixture.onEdt(() -> {
			JMenuBar bar = Workspace.getInstance5().getWindow().getFrame().getJMenuBar();
			MenuElement at = bar;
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
			((JMenuItem) at).doClick(0);
		});
	}

	/** Heavy atoms joined by single bonds, as the model's own factories build them. */
	private static Molecule4 molecule(String[] symbols, int[][] bonds) {
		Molecule4 m = new Molecule4(true);
		Atom2[] atoms = new Atom2[symbols.length];
		for (int i = 0; i < symbols.length; i++) {
			atoms[i] = m.createElementAt(symbols[i], new Point3f(30f * (float) Math.cos(i), 30f * (float) Math.sin(i), 0f));
			m.addAtom(atoms[i]);
			atoms[i].setMolecule(m);
		}
		for (int[] b : bonds) {
			m.addBond(m.createBondOfType(atoms[b[0]], atoms[b[1]], BondType2.SINGLE));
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

	@Test
	void build3dModelGivesEthanolItsGeometry() throws Exception {
		Molecule4 model = Structure3DFetcher.fetch3dStructure(molecule(new String[] { "C", "C", "O" }, new int[][] { { 0, 1 }, { 1, 2 } }), false);
		// the molfile reader gives one angstrom the default bond length
		float perAngstrom = DefaultRenderOptions.instance.bondsLength.value;
		boolean offPlane = false;
		for (Object o : model.getAtoms()) {
			offPlane |= Math.abs(((Atom2) o).getPosition().z) > 1f;
		}
		assertTrue(offPlane);
		for (Object o : model.getBonds()) {
			Bond bond = (Bond) o;
			String pair = bond.getAtom1().getSymbol() + bond.getAtom2().getSymbol();
			float length = bond.getAtom1().getPosition().distance(bond.getAtom2().getPosition()) / perAngstrom;
			if (pair.equals("CC")) {
				assertEquals(1.5, length, 0.1);
			} else if (pair.equals("CO") || pair.equals("OC")) {
				assertEquals(1.4, length, 0.1);
			}
		}
		// a carbon with five bonds: the resolver refuses it and the fetch fails (Build3DModelAction: "Unable to get 3D Model")
		Molecule4 wrong = molecule(new String[] { "C", "C", "C", "C", "C", "C" }, new int[][] { { 0, 1 }, { 0, 2 }, { 0, 3 }, { 0, 4 }, { 0, 5 } });
		assertThrows(IOException.class, () -> Structure3DFetcher.fetch3dStructure(wrong, false));
	}

	@Test
	void pubChemFindsAspirinAndOpensItsRecord() throws Exception {
		PubChemService pubChem = new PubChemService();
		CompoundList found = pubChem.search("aspirin", "name", 0, 20);
		assertEquals(1, found.size());
		assertEquals("C9H8O4", found.get(0).getFormula());
		assertEquals("180.16", found.get(0).getMass());
		CompoundDetails record = pubChem.fetch(found.get(0));
		assertEquals(13, record.getMolecules().get(0).getAtoms().size());
		assertEquals("C9H8O4", record.getAssociatedData().get("Molecular Formula"));
		// no match: the service's fault, which MolGrabberFrame shows as its "nothing found"
		CompoundList none = pubChem.search("unobtainium", "name", 0, 20);
		assertTrue(none.isEmpty());
		assertEquals("No CID found", none.getErrorTitle());
	}

	@Test
	void molGrabberListsPubChemsAnswer() throws Exception {
		MainWindowFixture.open();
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
		ArrayList<Molecule4> benzene = new ArrayList<>();
		benzene.add(molecule(new String[] { "C", "C", "C", "C", "C", "C" }, new int[][] { { 0, 1 }, { 1, 2 }, { 2, 3 }, { 3, 4 }, { 4, 5 }, { 5, 0 } }));
		int seen = opened().size();
		BrowserLauncher.openUrl(PubChemUrlBuilder.buildUrl(benzene, PubChemSearchType.IDENTITY));
		String url = awaitBrowser(seen, "pubchem.ncbi.nlm.nih.gov/#query=");
		assertTrue(url.contains("C1CCCCC1") && url.endsWith("&input_type=smiles"), url);
	}

	@Test
	void sciFinderSignsInAndAnswersAResultPath() throws Exception {
		OAuthPkceState session = new OAuthPkceState();
		SciFinderAuth auth = new SciFinderAuth();
		int seen = opened().size();
		auth.beginLogin(session);
		String login = awaitBrowser(seen, "/scifinder/oauth2/authorize?");
		// the browser's sign-in ends in the redirect to the program's bridge
		HttpURLConnection signIn = (HttpURLConnection) URI.create(login).toURL().openConnection();
		signIn.setInstanceFollowRedirects(false);
		assertEquals(302, signIn.getResponseCode());
		String redirect = signIn.getHeaderField("Location");
		assertTrue(redirect.startsWith("http://localhost:" + AppInfo.current.getPort() + "/?code="), redirect);
		Map<String, String> reply = new java.util.HashMap<>();
		for (String pair : redirect.substring(redirect.indexOf('?') + 1).split("&")) {
			reply.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
		}
		assertEquals(session.getSessionId(), reply.get("state"));
		session.setAccessToken(reply.get("code"));
		auth.requestToken(session);
		assertNotNull(session.getAuthCode());
		JsonObject query = new JsonObject();
		query.put("str_data", new JsonObject().put("ctype", "chemical/x-cdxml").put("str", "<CDXML/>"));
		JsonObject result = SciFinderAuth.runQuery(session, ResourceType.SUBSTANCES.getApiPath(), query);
		assertTrue(result.getString("path").startsWith("/search/substances/"));
		// a token the server did not give is refused with its errors
		session.setAuthCode("forged");
		assertTrue(SciFinderAuth.runQuery(session, ResourceType.SUBSTANCES.getApiPath(), query).has("errors"));
	}

	@Test
	void labArchivesSignsInAndTakesTheArchive() throws Exception {
		LabArchivesExporter exporter = new LabArchivesExporter(null);
		JComboBox server = new JComboBox(new String[] { "https://api.labarchives.com/", "Custom" });
		server.setSelectedItem("Custom");
		ClearableTextField custom = new ClearableTextField(20);
		custom.setText(Stubs.start() + "/labarchives");
		ModalDialog dialog = new ModalDialog((java.awt.Frame) null, "LabArchives Authentication");
		// an empty password is refused with the program's message
		new AuthenticateListener(exporter, new JTextField("chemist@example.org"), new JPasswordField(""), server, custom,
				new javax.swing.JCheckBox(), dialog).actionPerformed(null);
		assertTrue(LabArchivesExporter.uid == null || LabArchivesExporter.uid.isEmpty());
		new AuthenticateListener(exporter, new JTextField("chemist@example.org"), new JPasswordField("secret"), server, custom,
				new javax.swing.JCheckBox(), dialog).actionPerformed(null);
		assertNotNull(LabArchivesExporter.uid);
		ClearableTextField filename = new ClearableTextField(20);
		filename.setText("ethanol");
		new PostListener(exporter, filename, new ClearableTextField(20), new BufferedImage(40, 30, BufferedImage.TYPE_INT_ARGB),
				new WrappingTextArea(3, 20), dialog).actionPerformed(null);
		assertTrue(LabArchivesStub.lastAttachment().keySet().containsAll(List.of("lamanifest.xml", "ethanol.icl", "preview.png")),
				String.valueOf(LabArchivesStub.lastAttachment().keySet()));
		assertTrue(dialogs.stream().anyMatch(d -> d.contains("Authentication Failed")), dialogs.toString());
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

	private static long failures() {
		return MainWindowFixture.dialogs.stream().filter(d -> d.startsWith("Connection Failure")).count();
	}

	@Test
	void licenceAndAccountRequestsEndInTheConnectionFailure() throws Exception {
		MainWindowFixture.open();
		String licence = LicenseVerifier.hash;
		long before = failures();
		new ActivationHandler(null, "ABCDEFGHIJKLMNOP", null).execute();
		click("Help", "Check For Updates");
		// the account: an empty field is refused, then the login request cannot be sent either
		AppConfigReader.onlineAccount = true;
		Consumer<Dialog> closing = MainWindowFixture.dialogHandler;
		boolean[] synced = { false };
		MainWindowFixture.dialogHandler = d -> {
			if ("Sync with Online Account".equals(d.getTitle())) {
				JButton login = all(d, JButton.class).stream().filter(b -> "Login".equals(b.getText())).findFirst().get();
				login.doClick(0);
				all(d, ClearableTextField.class).get(0).setText("chemist");
				all(d, JPasswordField.class).get(0).setText("secret");
				login.doClick(0);
				synced[0] = true;
			}
			d.dispose();
		};
		try {
			click("File", "Sync with Online Account...");
			for (int i = 0; i < 100 && (failures() < before + 2 || !synced[0]); i++) {
				Thread.sleep(100);
			}
		} finally {
			MainWindowFixture.dialogHandler = closing;
		}
		assertEquals(before + 2, failures(), MainWindowFixture.dialogs.toString());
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
		MainWindowFixture.open();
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
	}
}
