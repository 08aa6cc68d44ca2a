package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.MenuElement;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Structure menu II from the main window: names, line notations, descriptions, descriptors, functional groups. */
class NamingJobsTest {
	private static Workspace app;

	@BeforeAll
	static void window() throws Exception {
		app = MainWindowFixture.open();
		// The pointer rests on the menu bar: a pointer entering the canvas (as when a dialog
		// closes) acts as a click there and clears the selection.
		new java.awt.Robot().mouseMove(0, 0);
	}

	private static JMenuItem find(MenuElement parent, String[] path, int i) {
		for (MenuElement e : parent.getSubElements()) {
			if (!(e instanceof JMenuItem)) {
				JMenuItem found = find(e, path, i);
				if (found != null)
					return found;
			} else if (path[i].equals(((JMenuItem) e).getText())) {
				return i == path.length - 1 ? (JMenuItem) e : find(e, path, i + 1);
			}
		}
		return null;
	}

	static java.awt.Component find(java.awt.Container c, String tip) {
		for (java.awt.Component child : c.getComponents()) {
			if (child instanceof javax.swing.JComponent && tip.equals(((javax.swing.JComponent) child).getToolTipText()))
				return child;
			if (child instanceof java.awt.Container) {
				java.awt.Component found = find((java.awt.Container) child, tip);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	/** Chooses the menu item, as a user does, and returns the dialogs it opened. */
	static List<String> menu(String... path) throws Exception {
		MainWindowFixture.dialogs.clear();
		MainWindowFixture.onEdt(() -> {
			JMenuItem item = find(app.getWindow().getFrame().getJMenuBar(), path, 0);
			assertNotNull(item, String.join(" > ", path));
			item.doClick(0);
		});
		MainWindowFixture.onEdt(() -> {
		});
		return new ArrayList<>(MainWindowFixture.dialogs);
	}

	/** A new document holding the text pasted as the chemical format, all of it selected. */
	static void paste(String text, String format) throws Exception {
		menu("Edit", "Clear");
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(text), null);
		menu("Edit", "Paste Text As Chemical", format);
	}

	/** Selects the whole document and runs the menu item on it. */
	static List<String> onAll(String... path) throws Exception {
		menu("Edit", "All");
		return menu(path);
	}

	/** The dialogs' texts, whitespace collapsed, in one string. */
	static String text(List<String> dialogs) {
		return String.join(" | ", dialogs).replaceAll("\\s+", " ");
	}

	static void waitFor(java.util.function.BooleanSupplier ready) throws InterruptedException {
		long start = System.currentTimeMillis();
		while (!ready.getAsBoolean() && System.currentTimeMillis() - start < 120000)
			Thread.sleep(100);
	}

	static String formula() {
		return (String) new MolecularFormula().compute((DrawableMolecule) app.getDocument().getMolecules().get(app.getDocument().getMolecules().size() - 1));
	}

	@Test
	void iupacNameToStructure() throws Exception {
		waitFor(() -> OpsinNameConverter.loaded);
		paste("2-methylpropan-1-ol", "IUPAC Name");
		assertEquals(1, app.getDocument().getMolecules().size());
		assertEquals("C4H10O", formula());

		// Structure > Parse IUPAC Name...: the name typed into its dialog, then Build Structure.
		String[] typed = { "benzoic acid" };
		MainWindowFixture.dialogHandler = d -> {
			if ("Enter IUPAC Name".equals(d.getTitle())) {
				for (java.awt.Component c : all(d))
					if (c instanceof WrappingTextArea)
						((WrappingTextArea) c).setText(typed[0]);
				for (java.awt.Component c : all(d))
					if (c instanceof javax.swing.JButton && "Build Structure".equals(((javax.swing.JButton) c).getText()))
						((javax.swing.JButton) c).doClick(0);
			}
			d.dispose();
		};
		try {
			menu("Edit", "Clear");
			menu("Structure", "Parse IUPAC Name...");
			assertEquals("C7H6O2", formula());
			typed[0] = "2-methylpropan-1-olx";
			String shown = text(menu("Structure", "Parse IUPAC Name..."));
			assertTrue(shown.contains("Unparseable IUPAC Name: ") && shown.contains("The IUPAC name &quot;2-methylpropan-1-olx&quot; could not be parsed."), shown);
			assertEquals(1, app.getDocument().getMolecules().size());
			typed[0] = "";
			shown = text(menu("Structure", "Parse IUPAC Name..."));
			assertTrue(shown.contains("IUPAC Name Parser Warning: ") && shown.contains("Please enter an IUPAC name to be parsed into a structure."), shown);
		} finally {
			MainWindowFixture.dialogHandler = java.awt.Dialog::dispose;
		}
	}

	static List<java.awt.Component> all(java.awt.Container c) {
		List<java.awt.Component> found = new ArrayList<>();
		for (java.awt.Component child : c.getComponents()) {
			found.add(child);
			if (child instanceof java.awt.Container)
				found.addAll(all((java.awt.Container) child));
		}
		return found;
	}

	@Test
	void structureToIupacName() throws Exception {
		waitFor(() -> IupacNameGenerator.initialized);
		// SMILES, traditional name, attempted PIN (the trial copy names molecules under 10 atoms)
		String[][] tries = { { "CCO", "Ethanol", "ethanol" }, { "CC(C)O", "2-Propanol", "propan-2-ol" }, { "CC(=O)O", "Acetic acid", "acetic acid" },
				{ "c1ccccc1", "Benzene", "benzene" }, { "CC(C)C", "Isobutane", "2-methylpropane" }, { "CCC(C)O", "2-Butanol", "butan-2-ol" },
				{ "CC(C)(C)C", "Neopentane", "2,2-dimethylpropane" }, { "ClCCCl", "1,2-Dichloroethane", "1,2-dichloroethane" },
				{ "OC1CCCCC1", "Cyclohexanol", "cyclohexanol" }, { "COC", "Methoxymethane", "methoxymethane" },
				// a six-membered heteroring takes the ending of its heteroatom, not of carbon
				{ "C1CCOCC1", "Oxane", "oxane" },
				// an aromatic heteroring counts its double bonds (its saturated name was given)
				{ "c1ncncn1", "1,3,5-Triazine", "1,3,5-triazine" },
				// a ring of the retained names takes its name (its Hantzsch-Widman name was given)
				{ "c1ccncc1", "Pyridine", "pyridine" },
				// a mancude ring's saturated atom is cited as indicated hydrogen in the PIN (the name was bare)
				{ "c1cc[nH]c1", "Pyrrole", "1<em>H</em>-pyrrole" },
				// a retained name matched bond for bond states its hydrogenation (it was hexahydropiperidine)
				{ "C1CCNCC1", "Piperidine", "piperidine" },
				// a ring's double bonds numbered through the ring, not across its closing bond
				{ "C1=CC=CCC1", "1,3-Cyclohexadiene", "cyclohexa-1,3-diene" },
				// the vinyl taken into the trivial ring name is not a parent of its own
				{ "C=Cc1ccccc1", "Styrene", "ethenylbenzene" },
				// a retained name keeps its place in a PIN whose suffix carries the locant 1 (it was 4-chlorobenzen-1-ol)
				{ "Oc1ccc(Cl)cc1", "4-Chlorophenol", "4-chlorophenol" },
				// drawn hydrogens count as the atom's own (they were named "anyl" substituents); a deuterium is cited
				{ "[H]C([H])([H])Cl", "Chloromethane", "chloromethane" }, { "[2H]CCl", "Chloro(<sup>2</sup>H<sub>1</sub>)methane", "chloro(<sup>2</sup>H<sub>1</sub>)methane" },
				// stereo descriptors from the program's own CIP perception
				{ "N[C@@H](C)C(=O)O", "(<em>S</em>)-2-Aminopropionic acid", "(2<em>S</em>)-2-aminopropanoic acid" },
				{ "N[C@H](C)C(=O)O", "(<em>R</em>)-2-Aminopropionic acid", "(2<em>R</em>)-2-aminopropanoic acid" },
				{ "C/C=C/C", "(<em>E</em>)-2-Butene", "(2<em>E</em>)-but-2-ene" }, { "C/C=C\\C", "(<em>Z</em>)-2-Butene", "(2<em>Z</em>)-but-2-ene" },
				// an ester by its functional class name, a terminal suffix without its locant 1, acetone's PIN
				// a nitro group is one prefix, not its oxo and olate (it was methyl(oxo)aziumolate)
				{ "C[N+](=O)[O-]", "Nitromethane", "nitromethane" },
				// the hydroperoxy prefix is no separate word (it was "(hydroperoxy )ethane")
				{ "CCOO", "(Hydroperoxy)ethane", "(hydroperoxy)ethane" },
				{ "CCOC(C)=O", "Ethyl acetate", "ethyl acetate" }, { "CCC(=O)O", "Propionic acid", "propanoic acid" }, { "CC(C)=O", "Acetone", "propan-2-one" },
				// a sole prefix on a cycloalkane and the phenyl of an ester take no locant 1 (they were 1-Chlorocyclohexane, 1-Phenyl formate)
				{ "ClC1CCCCC1", "Chlorocyclohexane", "chlorocyclohexane" }, { "O=COc1ccccc1", "Phenyl formate", "phenyl formate" },
				// a sole prefix on a von Baeyer (or spiro) ring keeps its locant 1 in the PIN (it was chlorobicyclo[2.2.1]heptane)
				{ "ClC12CCC(CC1)C2", "1-Chlorobicyclo[2.2.1]heptane", "1-chlorobicyclo[2.2.1]heptane" } };
		for (String[] t : tries) {
			paste(t[0], "SMILES");
			String shown = text(onAll("Structure", "Structure to IUPAC Name"));
			assertTrue(shown.startsWith("IUPAC Name: "), shown);
			assertTrue(shown.contains("traditional IUPAC name for the selected molecule(s) is:</strong></html> <html> <head> </head> <body> " + t[1] + " </body>"), t[0] + ": " + shown);
			assertTrue(shown.contains("preferred IUPAC name (PIN) for the selected molecule(s) is:</strong></html> <html> <head> </head> <body> " + t[2] + " </body>"), t[0] + ": " + shown);
		}
		// behind the trial gate (10 atoms): an aromatic fused ring has no indicated hydrogen (it was dihydronaphthalene)
		paste("c1ccc2ccccc2c1", "SMILES");
		menu("Edit", "All");
		IupacNameGenerator pin = new IupacNameGenerator();
		pin.getOptions().applyAll();
		assertEquals("naphthalene", pin.nameMolecule(app.getRenderer().getSelectedMolecules().get(0)));
		// a side carbon with two methyls and a further group is no isopropyl (cumene hydroperoxide was Cumene)
		paste("CC(C)(OO)c1ccccc1", "SMILES");
		menu("Edit", "All");
		assertEquals("[1-(Hydroperoxy)-1-methylethyl]benzene", new IupacNameGenerator().nameMolecule(app.getRenderer().getSelectedMolecules().get(0)));
		// the methyls taken into mesitylene are not numbered again: its phenol's OH is at 2 (it was 1-Mesitylenol)
		paste("Cc1cc(C)c(O)c(C)c1", "SMILES");
		menu("Edit", "All");
		assertEquals("2-Mesitylenol", new IupacNameGenerator().nameMolecule(app.getRenderer().getSelectedMolecules().get(0)));
	}

	@Test
	void lineNotations() throws Exception {
		paste("CCO", "SMILES");
		assertTrue(text(onAll("Structure", "Generate Line Notation", "SMILES")).contains(" OCC Copy to Clipboard"));
		assertTrue(text(onAll("Structure", "Generate Line Notation", "SLN")).contains(" OHCH2CH3 Copy to Clipboard"));
		assertTrue(text(onAll("Structure", "Generate Line Notation", "ROSDAL")).contains(" 1-2-3O Copy to Clipboard"));
		String inchi = text(onAll("Structure", "Generate Line Notation", "InChI"));
		assertTrue(inchi.contains("Generated InChI String: ") && inchi.contains(" InChI=1S/C2H6O/c1-2-3/h3H,2H2,1H3 Copy to Clipboard"), inchi);
		// Settings: Include InChI Key
		Preferences.inchiKey.value = true;
		try {
			inchi = text(onAll("Structure", "Generate Line Notation", "InChI"));
		} finally {
			Preferences.inchiKey.value = false;
		}
		assertTrue(inchi.contains(" InChI=1S/C2H6O/c1-2-3/h3H,2H2,1H3 LFQSCWFLJHTTHZ-UHFFFAOYSA-N Copy to Clipboard"), inchi);
		// an aromatic ring is handed to the InChI library in a Kekule form
		paste("Nc1ccccc1", "SMILES");
		inchi = text(onAll("Structure", "Generate Line Notation", "InChI"));
		assertTrue(inchi.contains(" InChI=1S/C6H7N/c7-6-4-2-1-3-5-6/h1-5H,7H2 Copy to Clipboard"), inchi);
		// SLN read back: the NH of an aromatic ring keeps its hydrogen (it went to a carbon: 2H-pyrrole)
		paste("C[1]H:CH:NH:CH:CH:@1", "SLN");
		inchi = text(onAll("Structure", "Generate Line Notation", "InChI"));
		assertTrue(inchi.contains(" InChI=1S/C4H5N/c1-2-4-5-3-1/h1-5H Copy to Clipboard"), inchi);

		// Window > Widgets > Line Notation Pad: a SMILES typed in and Enter, then Add to Document.
		MainWindowFixture.dialogHandler = d -> {
			if (!(d instanceof WidgetDialog))
				d.dispose();
		};
		try {
			menu("Window", "Widgets", "Line Notation Pad");
			MainWindowFixture.onEdt(() -> {
				LineNotationPanel pad = null;
				for (WidgetDialog w : app.getSidebar().getWidgets())
					if (w instanceof LineNotationPanel)
						pad = (LineNotationPanel) w;
				assertTrue(pad.isShowing());
				pad.textArea.setText("CC(=O)O");
				pad.textArea.keyReleased(new java.awt.event.KeyEvent(pad.textArea, java.awt.event.KeyEvent.KEY_RELEASED, 0, 0, java.awt.event.KeyEvent.VK_ENTER, '\n'));
				((javax.swing.AbstractButton) find(pad, "Add to Document")).doClick(0);
				pad.hideWidget();
			});
		} finally {
			MainWindowFixture.dialogHandler = java.awt.Dialog::dispose;
		}
		assertEquals(2, app.getDocument().getMolecules().size());
		assertEquals("C2H4O2", formula());
	}

	@Test
	void textDescription() throws Exception {
		waitFor(() -> IupacNameGenerator.initialized);
		paste("CCO", "SMILES");
		// The dialog opens at the Low level; High is then chosen in its Sophistication box.
		List<String> high = new ArrayList<>();
		MainWindowFixture.dialogHandler = d -> {
			for (java.awt.Component c : all(d))
				if (c instanceof javax.swing.JComboBox)
					((javax.swing.JComboBox) c).setSelectedIndex(2);
			for (java.awt.Component c : all(d))
				if (c instanceof javax.swing.JEditorPane)
					high.add(((javax.swing.JEditorPane) c).getText().replaceAll("\\s+", " "));
			d.dispose();
		};
		String low;
		try {
			low = text(onAll("Structure", "Generate Text Description"));
		} finally {
			MainWindowFixture.dialogHandler = java.awt.Dialog::dispose;
		}
		assertTrue(low.startsWith("Text Description: Sophistication ") && low.contains("<body> The structure is a carbon chain of length 2. </body>"), low);
		assertEquals(List.of("<html> <head> </head> <body> An ethanol structure. </body> </html> "), high);

		// A reaction from an RXN file (ethanol to acetaldehyde), opened as File > Open does.
		String ethanol = "\n  hand\n\n  3  2  0  0  0  0  0  0  0  0999 V2000\n"
				+ "    0.0000    0.0000    0.0000 C   0  0  0  0  0  0  0  0  0  0  0  0\n"
				+ "    1.2990    0.7500    0.0000 C   0  0  0  0  0  0  0  0  0  0  0  0\n"
				+ "    2.5981    0.0000    0.0000 O   0  0  0  0  0  0  0  0  0  0  0  0\n"
				+ "  1  2  1  0  0  0  0\n  2  3  %d  0  0  0  0\nM  END\n";
		java.nio.file.Path rxn = java.nio.file.Files.writeString(java.nio.file.Files.createTempDirectory("naming").resolve("oxidation.rxn"),
				"$RXN\n\n  hand\n\n  1  1\n$MOL\n" + String.format(ethanol, 1) + "$MOL\n" + String.format(ethanol, 2));
		MainWindowFixture.onEdt(() -> app.getViewerContext().getActions().getFileMenu().getOpenFileAction().openFile(rxn, false, false));
		onAll("Reaction", "Clean");
		String reaction = text(onAll("Structure", "Generate Text Description"));
		// A is the lighter acetaldehyde (the product), B the ethanol
		assertTrue(reaction.contains("<body> There are 2 molecules. The 1st structure (A) is a carbon chain of length 2. The 2nd structure (B) is a carbon chain of length 2. "
				+ "A reaction arrow is pointing at a 0&#176; angle. Structure B is to the left of the arrow. Structure A is to the right of the arrow. </body>"), reaction);

		paste("CCCl.CC(C)C", "SMILES");
		String two = text(onAll("Structure", "Generate Text Description"));
		// Lighter molecule first (isobutane 58.1, chloroethane 64.5)
		assertTrue(two.contains("<body> There are 2 molecules. The 1st structure is based on a carbon chain of length 3. The C atom at position 2 is attached to a C atom. "
				+ "The 2nd structure is based on a carbon chain of length 2. The C atom at position 1 is attached to a Cl atom. </body>"), two);
	}

	/** Value shown by the descriptor item of Structure > Descriptors, tags and entities dropped. */
	static String value(String... path) throws Exception {
		String[] full = new String[path.length + 2];
		full[0] = "Structure";
		full[1] = "Descriptors";
		System.arraycopy(path, 0, full, 2, path.length);
		String shown = text(onAll(full)).replaceAll("<[^>]*>", "").replaceAll("&#\\d+;", "").replaceAll("\\s+", " ");
		return shown.substring(shown.indexOf(" = ") + 3, shown.indexOf(" Copy to Clipboard"));
	}

	@Test
	void descriptorsPropertiesAndElementalAnalysis() throws Exception {
		// condensed labels from Auto-Collapse (Et on a chain, CF3 on a ring) count as their atoms
		for (String[] t : new String[][] { { "CCC(F)(F)F", "Et", "C3H5F3", "98.067 u", "6.000" }, { "Cc1ccccc1C(F)(F)F", "CF3", "C8H7F3", "160.136 u", "9.091" } }) {
			paste(t[0], "SMILES");
			onAll("Structure", "Auto-Collapse to Labels");
			assertTrue(app.getDocument().getAtoms().stream().anyMatch(a -> t[1].equals(((Atom) a).getSymbol())));
			assertEquals(t[2], value("Constitutional", "Molecular Formula"));
			assertEquals(t[3], value("Constitutional", "Molecular Mass"));
			// the atoms a label stands for are bonded in one molecule (path counts of the kappa index)
			assertEquals(t[4], value("Topological", "Kappa Shape Indexes", "\u00b9\u039a"));
		}
		// a thiol's sulfur: its valence delta divides by the electrons outside its valence shell (the hydrogen was taken off them)
		paste("CS", "SMILES");
		assertEquals("2.342", value("Topological", "Chi Molecular Connectivity Indexes", "\u2070\u03a7v"));
		// Joback's groups: an aldehyde's heat capacity per mole and kelvin (it was thousands, in J*K/mol), a nitrile's
		// critical pressure
		paste("CC=O", "SMILES");
		assertEquals("55.981 J/(molK)", value("Physicochemical", "Heat Capacity (ideal gas, at 298K)"));
		paste("CC#N", "SMILES");
		assertEquals("48.562 bar", value("Physicochemical", "Critical Pressure"));
		// a sulfenyl bromide's S-Br bond takes the small sulfur-halogen increment of S-Cl (it added 10 cm3/mol)
		paste("CSBr", "SMILES");
		assertEquals("22.889 cm/mol", value("Physicochemical", "Molar Refractivity", "CMR"));
		// boron's lightest natural isotope is 10B, not the dominant 11B nor the average
		paste("FB(F)F", "SMILES");
		assertEquals("67.008 u", value("Constitutional", "Lightest Isotopic Mass"));
		paste("CCO", "SMILES");
		assertEquals("C2H6O", value("Constitutional", "Molecular Formula"));
		assertEquals("46.068 u", value("Constitutional", "Molecular Mass"));
		assertEquals("46.042 u", value("Constitutional", "Monoisotopic Mass"));
		assertEquals("20.230", value("Physicochemical", "Topological Polar Surface Area"));
		assertEquals("-1.4000E-3", value("Physicochemical", "Lipophilicity (logP)", "AlogP98"));
		assertEquals("-1.2400E-1", value("Physicochemical", "Lipophilicity (logP)", "XlogP v2.0"));
		assertEquals("12.760 cm/mol", value("Physicochemical", "Molar Refractivity", "AMR"));
		assertEquals("5.108", value("Physicochemical", "Average Molecular Polarizability", "Average Hybrid Components"));
		assertEquals("44.910 cm/mol", value("Constitutional", "McGowan Characteristic Volume"));
		assertEquals("6", value("Topological", "Zagreb Indexes", "Z\u2081"));
		assertEquals("4", value("Topological", "Zagreb Indexes", "Z\u2082"));
		assertEquals("1.414", value("Topological", "Chi Molecular Connectivity Indexes", "\u00b9\u03a7"));
		assertEquals("2.154", value("Topological", "Chi Molecular Connectivity Indexes", "\u2070\u03a7v"));
		assertEquals("1.023", value("Topological", "Chi Molecular Connectivity Indexes", "\u00b9\u03a7v"));
		assertEquals("2.500", value("Topological", "Harary Index"));
		assertEquals("3.000", value("Topological", "Kappa Shape Indexes", "\u00b9\u039a"));
		assertEquals("2.960", value("Topological", "Kappa Shape Indexes", "\u00b9\u039a\u03b1"));
		assertEquals("0", value("ADME Filters", "Lipinski's Rule of 5 Violations Count"));
		// the Descriptors menu's Last Chosen entry repeats it, under its name
		assertEquals("0", value("Lipinski's Rule of 5 Violations Count"));
		// drawn hydrogens count once, as implicit ones do
		onAll("Structure", "Add/Remove Hydrogens", "All");
		assertEquals("2.154", value("Topological", "Chi Molecular Connectivity Indexes", "\u2070\u03a7v"));
		assertEquals("20.230", value("Physicochemical", "Topological Polar Surface Area"));
		assertEquals("-1.2400E-1", value("Physicochemical", "Lipophilicity (logP)", "XlogP v2.0"));
		menu("Edit", "Undo");

		// Window > Widgets: Properties and Elemental Analysis follow the selection.
		MainWindowFixture.dialogHandler = d -> {
			if (!(d instanceof WidgetDialog))
				d.dispose();
		};
		try {
			menu("Window", "Widgets", "Properties");
			menu("Window", "Widgets", "Elemental Analysis");
			// the widgets' windows open and take the focus before the selection is made
			Thread.sleep(500);
			menu("Edit", "All");
			MainWindowFixture.onEdt(() -> {
				for (WidgetDialog w : app.getSidebar().getWidgets()) {
					if (w instanceof PropertiesView) {
						String html = ((PropertiesView) w).editorPane.getText().replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ");
						assertTrue(html.contains("Formula C 2 H 6 O H-Bond Acceptors 1 H-Bond Donors 1 ") && html.contains("Molecular Mass 46.0685 u Monoisotopic Mass 46.0419 u")
								&& html.contains("TPSA 20.230"), html);
						w.hideWidget();
					} else if (w instanceof ElementalAnalysisPanel) {
						String shown = MainWindowFixture.textOf(w).replaceAll("\\s+", " ");
						assertTrue(shown.contains("Molecular Mass 46.07 amu Monoisotopic Mass 46.04 amu Elemental Analysis C-52.14; H-13.13; O-34.73"), shown);
						w.hideWidget();
					}
				}
			});
			// several selected molecules count together (the panel joins them by zero-order bonds)
			paste("OC(=O)c1ccccc1.Nc1ccccc1", "SMILES");
			menu("Window", "Widgets", "Elemental Analysis");
			menu("Window", "Widgets", "Properties");
			Thread.sleep(500);
			menu("Edit", "All");
			MainWindowFixture.onEdt(() -> {
				for (WidgetDialog w : app.getSidebar().getWidgets())
					if (w instanceof ElementalAnalysisPanel) {
						String shown = MainWindowFixture.textOf(w).replaceAll("<[^>]*>", "").replaceAll("\\s+", " ");
						assertTrue(shown.contains("C13H13NO2") && shown.contains("Molecular Mass 215.25 amu"), shown);
					} else if (w instanceof PropertiesView) {
						// Properties lists each of them in its tree
						assertEquals(2, ((PropertiesView) w).tree.getModel().getChildCount(((PropertiesView) w).tree.getModel().getRoot()));
						w.hideWidget();
					}
			});
			// their charges too: sodium acetate is neutral
			paste("CC(=O)[O-].[Na+]", "SMILES");
			menu("Window", "Widgets", "Elemental Analysis");
			Thread.sleep(500);
			menu("Edit", "All");
			MainWindowFixture.onEdt(() -> {
				for (WidgetDialog w : app.getSidebar().getWidgets())
					if (w instanceof ElementalAnalysisPanel)
						assertTrue(MainWindowFixture.textOf(w).replaceAll("<[^>]*>", "").replaceAll("\\s+", " ").contains("Molecular Formula C2H3NaO2 Molecular Mass 82.03 amu"), MainWindowFixture.textOf(w));
			});
		} finally {
			MainWindowFixture.dialogHandler = java.awt.Dialog::dispose;
		}
	}

	/** Runs the menu item whose dialog is answered by the given step, the dialog closed after it. */
	static List<String> answering(String title, java.util.function.Consumer<List<java.awt.Component>> step, String... path) throws Exception {
		MainWindowFixture.dialogHandler = d -> {
			try {
				if (title.equals(d.getTitle()))
					step.accept(all(d));
			} finally {
				d.dispose();
			}
		};
		try {
			return onAll(path);
		} finally {
			MainWindowFixture.dialogHandler = java.awt.Dialog::dispose;
		}
	}

	static void click(List<java.awt.Component> components, String text) {
		for (java.awt.Component c : components)
			if (c instanceof javax.swing.AbstractButton && text.equals(((javax.swing.AbstractButton) c).getText()))
				((javax.swing.AbstractButton) c).doClick(0);
	}

	@Test
	void propertiesSummaryFollowsAnIsomer() throws Exception {
		MainWindowFixture.dialogHandler = d -> {
			if (!(d instanceof WidgetDialog))
				d.dispose();
		};
		try {
			// ethanol, then dimethyl ether: the same formula, another TPSA
			for (String[] isomer : new String[][] { { "CCO", "TPSA 20.230" }, { "COC", "TPSA 9.230" } }) {
				paste(isomer[0], "SMILES");
				menu("Window", "Widgets", "Properties");
				Thread.sleep(500);
				menu("Edit", "All");
				MainWindowFixture.onEdt(() -> {
					for (WidgetDialog w : app.getSidebar().getWidgets())
						if (w instanceof PropertiesView) {
							String html = ((PropertiesView) w).editorPane.getText().replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ");
							assertTrue(html.contains(isomer[1]), html);
							w.hideWidget();
						}
				});
			}
		} finally {
			MainWindowFixture.dialogHandler = java.awt.Dialog::dispose;
		}
	}

	@Test
	void attachUpdatingLabel() throws Exception {
		waitFor(() -> IupacNameGenerator.initialized);
		paste("CC", "SMILES");
		// IUPAC Name is checked already; Molecular Formula is checked too.
		answering("Add Updating Label", c -> {
			click(c, "Molecular Formula");
			click(c, "Add");
		}, "Structure", "Attach Updating Label");
		// filled right after Add
		List<String> labels = new ArrayList<>();
		for (Object o : app.getDocument().getItems())
			labels.add(((DrawableLabel) o).getText());
		assertEquals(List.of("ethane", "C2H6"), labels);

		// An edit: the element palette's O clicked on the first carbon; the labels follow it.
		Atom atom = (Atom) app.getDocument().getAtoms().get(0);
		MainWindowFixture.onEdt(() -> {
			for (java.awt.Window w : java.awt.Window.getWindows())
				for (java.awt.Component c : all(w))
					if (c instanceof AtomLabelTool && "O".equals(((AtomLabelTool) c).getLabel()) && !((AtomLabelTool) c).isSmall())
						((AtomLabelTool) c).doClick(0);
			javax.swing.JComponent panel = app.getViewerContext().getSketchPanel();
			for (int id : new int[] { java.awt.event.MouseEvent.MOUSE_MOVED, java.awt.event.MouseEvent.MOUSE_PRESSED, java.awt.event.MouseEvent.MOUSE_RELEASED, java.awt.event.MouseEvent.MOUSE_CLICKED })
				panel.dispatchEvent(new java.awt.event.MouseEvent(panel, id, System.currentTimeMillis(), 0, Math.round(atom.getLocation().x), Math.round(atom.getLocation().y),
						id == java.awt.event.MouseEvent.MOUSE_CLICKED ? 1 : 0, false, java.awt.event.MouseEvent.BUTTON1));
		});
		MainWindowFixture.onEdt(() -> app.getSceneManager().getSelectionBar().doClick(0));
		labels.clear();
		for (Object o : app.getDocument().getItems())
			labels.add(((DrawableLabel) o).getText());
		assertEquals("O", atom.getSymbol());
		assertEquals(List.of("methanol", "CH4O"), labels);
	}

	/** The group names in the legend the highlight adds to the document. */
	static List<String> legend() {
		List<String> names = new ArrayList<>();
		for (Object item : app.getDocument().getItems())
			if (item instanceof TableElement)
				for (int r = 1; r < ((TableElement) item).getRows(); r++)
					for (Object o : ((TableElement) item).cellAt(r, 1).getDecorations())
						names.add(((DrawableLabel) o).getText());
		return names;
	}

	@Test
	void highlightFunctionalGroups() throws Exception {
		paste("CCO", "SMILES");
		answering("Highlight Functional Groups", c -> click(c, "Accept"), "Structure", "Highlight Functional Groups...");
		assertEquals(List.of("Alcohol", "Alkane"), legend());
		paste("CC(=O)O", "SMILES");
		answering("Highlight Functional Groups", c -> click(c, "Accept"), "Structure", "Highlight Functional Groups...");
		assertEquals(List.of("Alkane", "Carboxylic Acid"), legend());

		paste("CC", "SMILES");
		java.util.function.Consumer<List<java.awt.Component>> ertl = c -> {
			for (java.awt.Component combo : c)
				if (combo instanceof javax.swing.JComboBox)
					((javax.swing.JComboBox) combo).setSelectedItem("Ertl");
			click(c, "Accept");
		};
		String none = text(answering("Highlight Functional Groups", ertl, "Structure", "Highlight Functional Groups..."));
		assertTrue(none.contains("No Functional Groups Found: ") && none.contains("No functional groups were found in the selected molecules."), none);
		// Ertl groups alike fragments only: the alcohol and the acid are two groups of one
		paste("OCCC(=O)O", "SMILES");
		answering("Highlight Functional Groups", ertl, "Structure", "Highlight Functional Groups...");
		assertEquals(List.of("1", "1"), legend());
		// an acetal carbon is one group with its two oxygens
		paste("CC(OC)OC", "SMILES");
		answering("Highlight Functional Groups", ertl, "Structure", "Highlight Functional Groups...");
		assertEquals(List.of("1"), legend());

		// Content > Highlight and the chemistry bar's Structure Highlighter mark the selection.
		paste("CCO", "SMILES");
		onAll("Content", "Highlight");
		menu("Edit", "All");
		MainWindowFixture.onEdt(() -> ((javax.swing.AbstractButton) find(app.getWindow().getFrame(), "Structure Highlighter")).doClick(0));
		List<Object> marks = new ArrayList<>();
		for (Object item : app.getDocument().getItems())
			if (item instanceof HighlightOverlay)
				marks.add(item);
		assertEquals(2, marks.size(), app.getDocument().getItems().toString());

		// A condensed label (here CF3, from Structure > Auto-Collapse to Labels) is warned about.
		paste("c1ccccc1C(F)(F)F", "SMILES");
		onAll("Structure", "Auto-Collapse to Labels");
		String condensed = text(answering("Highlight Functional Groups", c -> click(c, "Accept"), "Structure", "Highlight Functional Groups..."));
		assertTrue(condensed.contains("Condensed Labels: ") && condensed.contains("Condensed labels will be mapped as unknown."), condensed);
	}
}
