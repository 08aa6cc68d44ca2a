/*
 * Reads and writes SD files. Each record is a mol block followed by data items (a "> <KEY>" line,
 * value lines, a blank line) and ends with "$$$$". read parses each mol block through one shared
 * MolFileFormat and tags every resulting object with its 1-based record number. It keeps each
 * record's items as a key-ordered map, copies the first record's document keys into the settings,
 * and can build one key/value table per record. applyTo must follow read, because it pairs those
 * tables with molecules through the record tags and lays both out. write produces one record per
 * molecule, adding document, FAIR and eCTD items.
 */
package unnamed;

import java.awt.geom.Rectangle2D;
import java.io.BufferedWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import javax.vecmath.Point2f;

public final class SdfFairFormat extends CtFileFormat {
	public static final Reference CITATION;
	/**
	 * The settings below are bound to the export form by handleEvent; write reads fairHeaders and
	 * ectdHeaders.
	 */
	private final BooleanSetting fairHeaders;
	private final BooleanSetting ectdHeaders;
	/**
	 * In read, 0 means no tables are built; in applyTo, 1 lays the tables out left to right and
	 * any other nonzero value stacks them top to bottom.
	 */
	private final IntSetting dataInTables;
	/**
	 * One LinkedHashMap per record read, mapping each data key to its value in file order.
	 */
	private final ArrayList records;

	static {
		// Filled in once, when the class loads; every field of the reference is set in this block.
		CITATION = new Reference(ReferenceType.JOURNAL_ARTICLE);
		SdfFairFormat.CITATION.addAuthor(new Author("Emma", "L", "Schymanski"));
		SdfFairFormat.CITATION.addAuthor(new Author("Evan", "E", "Bolton"));
		SdfFairFormat.CITATION
				.setTitle("FAIR chemical structures in the Journal of Cheminformatics");
		SdfFairFormat.CITATION.setVenue("J. Cheminform.");
		SdfFairFormat.CITATION.setYear(2021);
		SdfFairFormat.CITATION.setVolume(13);
		SdfFairFormat.CITATION.setStartPage(1);
		SdfFairFormat.CITATION.setEndPage(3);
	}

	/**
	 * Each instance starts from the current preference values, and its record list stays empty
	 * until read fills it.
	 */
	public SdfFairFormat() {
		super(FileFormat.SDF);
		this.fairHeaders = Preferences.filesSdfIncludeFairHeaders.copy();
		this.ectdHeaders = Preferences.filesSdfIncludeEctdHeaders.copy();
		this.dataInTables = Preferences.sdfInputDataInTables.copy();
		this.records = new ArrayList();
	}

	@Override
	public void applyTo(Workspace ws) {
		// Falls back to the plain layout when tables are off or none were built, for instance when
		// read found no records.
		if (this.dataInTables.value == 0 || reactions.isEmpty()) {
			normalizeBondLengths(ws);
			// The records, each drawn at its own coordinates, flow over the page side by side (as the
			// command line lays them out) instead of lying on one another.
			if (records.size() > 1) {
				new PageFlowLayout(pages, null).relayout();
			}
		} else if (this.dataInTables.value != 1) {
			// Stack the tables top to bottom, each record's molecules left of its table
			float ty1 = 20.0f;
			// ty1 is the top edge for the next table. di1 keeps the largest table right edge, and
			// edx keeps the widest row, counting the table, its molecules and the 20 gap between
			// them.
			float di1 = 0.0f;
			float edx = 0.0f;
			for (int i = 0; i < reactions.size(); ++i) {
				Item l = (Item) reactions.get(i);
				// Moves the table's left edge to x = 0 and down by ty1; a table from (35,5) to
				// (135,65) with ty1 = 20 lands at (0,25)-(100,85), so the next ty1 is 105.
				float dx = -l.getStart().x;
				l.getStart().x = l.getStart().x + dx;
				l.getStart().y = l.getStart().y + ty1;
				l.getEnd().x = l.getEnd().x + dx;
				l.getEnd().y = l.getEnd().y + ty1;
				ty1 = l.getEnd().y + 20.0f;
				// read adds one table per record in record order, so table i pairs with the
				// molecules tagged i + 1; the first table takes tag "1".
				final String record = Integer.toString(i + 1);
				ArrayList<DrawableMolecule> recordMolecules = new ArrayList<DrawableMolecule>();
				for (DrawableMolecule mol : (ArrayList<DrawableMolecule>) pages) {
					// Only the first atom's tag is checked, so each molecule here needs at least
					// one atom.
					if (mol.getAtoms().get(0).getProperties()
							.containsKey("meta_SDF_record_pos")
							&& mol.getAtoms().get(0).getProperties()
									.get("meta_SDF_record_pos").equals(record)) {
						recordMolecules.add(mol);
					}
				}
				Rectangle2D b = BoundsUtil.unionBounds((ArrayList) recordMolecules,
						NullLists.empty, true);
				Rectangle2D bounds = b;
				// Puts the molecules' right edge 20 left of x = 0, where the table starts; a maxX
				// of 80 gives dx2 = -100. dy lines up their vertical centre with the table's.
				final float dx2 = -(float) b.getMaxX() - 20.0f;
				float dy = (l.getEnd().y + l.getStart().y) / 2.0f
						- (float) bounds.getCenterY();
				final Iterator<DrawableMolecule> iterator = recordMolecules.iterator();
				while (iterator.hasNext()) {
					iterator.next().moveBy(dx2, dy);
				}
				// The table spans 0 to its end x and the molecules lie to its left, so width + 20
				// + end x is the whole row's width.
				di1 = Math.max(di1, l.getEnd().x);
				edx = (float) Math.max(edx, bounds.getWidth() + 20.0
						+ l.getEnd().x);
				// When the molecules are taller than the table, both move down by half the
				// difference and ty1 grows by the full difference. With heights 100 and 60, dy =
				// 20, ty1 grows by 40, and the next row starts 20 below the molecules.
				if (bounds.getHeight() > l.getEnd().y - l.getStart().y) {
					dy = ((float) bounds.getHeight() - (l.getEnd().y - l
							.getStart().y)) / 2.0f;
					l.getStart().y = l.getStart().y + dy;
					l.getEnd().y = l.getEnd().y + dy;
					ty1 += 2.0f * dy;
					final Iterator<DrawableMolecule> iterator2 = recordMolecules.iterator();
					while (iterator2.hasNext()) {
						iterator2.next().moveBy(0.0f, dy);
					}
				}
			}
			// Canvas width is the widest row plus 40; its height is the last table's bottom plus
			// 20.
			final int rs = (int) edx + 40;
			ws.getViewerContext()
					.getCanvas()
					.resize(rs,
							(int) ((Item) reactions.get(reactions.size() - 1)).getEnd().y
									+ 20, true, true);
			final TranslateAction chg = new TranslateAction(null, molecules,
					reactions);
			// The molecules sit at negative x, so everything shifts right; edx 300, rs 340 and di1
			// 150 give a shift of 180.
			chg.translate((rs + edx + 20.0f) / 2.0f - di1, 0.0f);
			chg.apply();
		} else {
			// Place the tables left to right, each record's molecules above its table
			float tx2 = 20.0f;
			float di2 = 0.0f;
			float edx2 = 0.0f;
			for (int j = 0; j < reactions.size(); ++j) {
				Item k = (Item) reactions.get(j);
				float dy2 = -k.getStart().y;
				// tx2 is added to the table's own x, while y is reset so every top sits at 0; a
				// table at 0..100 with tx2 = 20 spans 20..120, and the next tx2 is 140.
				k.getStart().x = k.getStart().x + tx2;
				k.getStart().y = k.getStart().y + dy2;
				k.getEnd().x = k.getEnd().x + tx2;
				k.getEnd().y = k.getEnd().y + dy2;
				tx2 = k.getEnd().x + 20.0f;
				final String record2 = Integer.toString(j + 1);
				ArrayList<DrawableMolecule> recordMolecules2 = new ArrayList<DrawableMolecule>();
				for (DrawableMolecule mol2 : (ArrayList<DrawableMolecule>) pages) {
					if (mol2.getAtoms().get(0).getProperties()
							.containsKey("meta_SDF_record_pos")
							&& mol2.getAtoms().get(0).getProperties()
									.get("meta_SDF_record_pos").equals(record2)) {
						recordMolecules2.add(mol2);
					}
				}
				Rectangle2D b2 = BoundsUtil.unionBounds((ArrayList) recordMolecules2,
						NullLists.empty, true);
				Rectangle2D bounds2 = b2;
				// Centres the molecules over the table and puts their bottom 20 above the table
				// top at y = 0.
				final float dx3 = (k.getEnd().x + k.getStart().x) / 2.0f
						- (float) bounds2.getCenterX();
				float dy3 = -(float) b2.getMaxY() - 20.0f;
				final Iterator<DrawableMolecule> iterator3 = recordMolecules2.iterator();
				while (iterator3.hasNext()) {
					iterator3.next().moveBy(dx3, dy3);
				}
				di2 = Math.max(di2, k.getEnd().y);
				edx2 = (float) Math.max(edx2, bounds2.getHeight() + 20.0
						+ k.getEnd().y);
			}
			// Canvas height is the tallest column plus 40; its width is the last table's right
			// edge plus 20.
			final int rs2 = (int) edx2 + 40;
			ws.getViewerContext()
					.getCanvas()
					.resize((int) ((Item) reactions.get(reactions.size() - 1)).getEnd().x
							+ 20, rs2, true, true);
			final TranslateAction chg2 = new TranslateAction(null, molecules,
					reactions);
			chg2.translate(0.0f, (rs2 + edx2 + 20.0f) / 2.0f - di2);
			chg2.apply();
		}
	}

	public ArrayList getRecords() {
		return this.records;
	}

	/**
	 * Reads records until the reader runs out of lines, then sets settings and builds tables from
	 * what was read.
	 */
	@Override
	public void read(final InputSource docinput) {
		try {
			// A null input, like any failure below, leaves through sneakyThrow unchanged.
			if (docinput == null) {
				throw new InvalidInputException();
			}
			this.clearAll();
			// Cleared so that a second read does not add to the records of the first.
			this.records.clear();
			final MolFileFormat messageFormat = new MolFileFormat();
			messageFormat.setParentFormat(this);
			final TokenReader t = new TokenReader(docinput.getReader());
			// rn numbers records from 1, matching the tags applyTo looks up.
			int rn = 1;
			try {
				// The loop tests the current line, so the first one is read and handed back to the
				// mol block reader.
				t.readLine();
				t.pushBack();
				while (t.getLine() != null) {
					final LinkedHashMap data = new LinkedHashMap();
					messageFormat.readMolBlock(t);
					// Where the parsed items go depends on the runtime type of state; the record
					// tagging below happens in every case.
					if (this.state instanceof DrawableMolecule) {
						messageFormat.collect(this.molecules, this.bonds);
					} else if (this.state instanceof MoleculeRenderable) {
						this.plusItems.addAll(messageFormat.getPlusItems());
						this.graphics.addAll(messageFormat.getGraphics());
					} else if (this.state instanceof BasicMolecule) {
						this.texts.addAll(messageFormat.getTexts());
						this.arrows.addAll(messageFormat.getArrows());
					}
					final String posStr = Integer.toString(rn++);
					for (final DrawableObject object : (ArrayList<DrawableObject>) messageFormat
							.getObjects()) {
						object.getProperties().put("meta_SDF_record_pos",
								posStr);
					}
					// Lines after the mol block, up to "$$$$" or the end of input, are data items
					// or lines that are skipped.
					t.readLine();
					while (t.getLine() != null
							&& !t.getLine().startsWith("$$$$")) {
						final String l = t.getLine();
						final int id = l.length();
						String key = null;
						// A key comes from a token in angle brackets. "> <MELTING POINT>" splits
						// into two tokens that keyBuf joins with one space, giving "MELTING
						// POINT". A DTnn token gives the key "nn"; when several keys appear on one
						// line, the last one wins.
						if (l.startsWith(">")) {
							final StringTokenizer tokens = new StringTokenizer(
									l);
							StringBuilder keyBuf = null;
							while (tokens.hasMoreTokens()) {
								final String token = tokens.nextToken();
								if (token.startsWith("<")) {
									if (token.endsWith(">")) {
										key = token.substring(1,
												token.length() - 1);
									} else {
										keyBuf = new StringBuilder(
												token);
									}
								} else if (keyBuf != null) {
									keyBuf.append(' ');
									keyBuf.append(token);
									if (token.endsWith(">")) {
										key = keyBuf.substring(1,
												keyBuf.length() - 1);
										keyBuf = null;
									}
								} else if (token.startsWith("DT")) {
									final CharClass keyHelper = Helpers.keyHelper;
									final String substring = token
											.substring(2);
									// Only an all-digit rest counts, so "DT12" gives "12" and
									// "DTx" gives no key.
									if (substring.matches("[0-9]+")) {
										key = token.substring(2);
									}
								}
							}
						}
						// The value runs to the next blank line or the end of input, with lines
						// joined by '\n'; "12.5" then "degC" give "12.5\ndegC".
						if (key != null) {
							t.readLine();
							final StringBuilder dataVal = new StringBuilder();
							while (t.getLine() != null
									&& t.getLine().length() > 0) {
								final String dataline = t.getLine();
								final int length = dataline.length();
								if (dataVal.length() != 0) {
									dataVal.append('\n');
								}
								dataVal.append(dataline);
								t.readLine();
							}
							t.readLine();
							// Two blank lines in a row after a value are rejected as a format
							// error, unless the reading is not strict.
							if (this.strict && t.getLine() != null
									&& t.getLine().length() == 0) {
								throw new SDFileReadException(2);
							}
							// A repeated key replaces the earlier value but keeps its first
							// position in the map.
							data.put(key, dataVal.toString());
						} else {
							// A line without a key, including a header whose key could not be
							// found, is skipped alone, so any value lines after it are also
							// skipped one by one.
							t.readLine();
						}
					}
					// Added even when empty, so records keeps one entry per mol block.
					this.records.add(data);
				}
			} catch (EmptyFileMessage e) {
				// An EmptyFileMessage ends the reading quietly and keeps the records already read.
				;
			}
			if (!this.records.isEmpty()) {
				for (final Map.Entry e2 : (Set<Map.Entry>) ((LinkedHashMap) this.records
						.get(0)).entrySet()) {
					if ("TITLE".equals(e2.getKey())) {
						this.settings.setTitle((String) e2.getValue());
					} else if ("AUTHOR".equals(e2.getKey())) {
						this.settings.setAuthor((String) e2.getValue());
					} else if ("DESCRIPTION".equals(e2.getKey())) {
						this.settings.setDescription((String) e2.getValue());
					} else if ("KEYWORDS".equals(e2.getKey())) {
						this.settings.setKeywords((String) e2.getValue());
					} else if ("COPYRIGHT.STATUS".equals(e2.getKey())) {
						this.settings.setCopyrightStatus((String) e2.getValue());
					} else if ("COPYRIGHT.INFO.URL".equals(e2.getKey())) {
						this.settings.setCopyrightUrl((String) e2.getValue());
					} else if ("COPYRIGHT.NOTICE".equals(e2.getKey())) {
						this.settings.setCopyrightNotice((String) e2.getValue());
					} else {
						if (!((String) e2.getKey()).startsWith("COMMENT.")) {
							continue;
						}
						this.settings.addComment((String) e2.getValue());
					}
				}
				// Each table has one row per item, with the key in column 0 and the value, kept
				// multi-line, in column 1; applyTo positions the tables afterward.
				if (this.dataInTables.value != 0
						&& this.state instanceof DrawableMolecule) {
					for (final LinkedHashMap data2 : (ArrayList<LinkedHashMap>) this.records) {
						final TableElement t2 = new TableElement(new Point2f(),
								new Point2f(), data2.size(), 2);
						int r = 0;
						for (final Map.Entry e3 : (Set<Map.Entry>) data2.entrySet()) {
							final ArrayList list = t2.cellAt(r, 0)
									.getDecorations();
							final TextLayouts textLayouts = Helpers.textLayouts;
							list.add(TextLayouts.createSingleLine(
									(String) e3.getKey(), true, false));
							final ArrayList list2 = t2.cellAt(r, 1)
									.getDecorations();
							final TextLayouts textLayouts2 = Helpers.textLayouts;
							final String s = (String) e3.getValue();
							list2.add(TextLayouts.createMultiLine(s, false,
									false));
							++r;
						}
						t2.fitToContent();
						this.reactions.add(t2);
					}
				}
			}
			// The input is closed only when reading succeeds.
			docinput.close();
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Writes one record per molecule, each a mol block followed by its data items and "$$$$".
	 */
	@Override
	public void write(final BufferedWriter docOutput,
			final String filetitle, final ArrayList molecules,
			final ArrayList objects, final ExportOptions opt,
			final DefaultRenderOptions previewConfig) {
		try {
			// previewConfig is the one argument allowed to be null here.
			if (docOutput == null || filetitle == null || molecules == null
					|| objects == null || opt == null) {
				throw new InvalidInputException(docOutput, filetitle, molecules,
						objects, opt);
			}
			this.clearAll();
			final MolFileFormat messageFormat = new MolFileFormat();
			messageFormat.setParentFormat(this);
			// docOutput has to stay open for the data items and the following molecules; it is
			// closed once, after the last record.
			messageFormat.setAutoClose(false);
			for (int i = 0; i < molecules.size(); ++i) {
				final DrawableMolecule m = (DrawableMolecule) molecules.get(i);
				// The newline before every record but the first ends the previous "$$$$" line, so
				// the file does not end in a newline.
				if (i > 0) {
					docOutput.append('\n');
				}
				final ArrayList<DrawableMolecule> l = new ArrayList<DrawableMolecule>(1);
				l.add(m);
				messageFormat.write(docOutput, filetitle, l,
						NullLists.empty, opt,
						previewConfig);
				docOutput.append('\n');
				final LinkedHashMap data = new LinkedHashMap();
				final TextFormatter numberFormatter = Helpers.numberFormatter;
				// DATE is put first, and the items are written in insertion order, so it leads
				// each record.
				data.put("DATE", TextFormatter.formatDate("dd-MM-yyyy"));
				if (opt.getTitle() != null) {
					data.put("TITLE", opt.getTitle());
				}
				if (opt.getAuthor() != null) {
					data.put("AUTHOR", opt.getAuthor());
				}
				if (opt.getDescription() != null) {
					data.put("DESCRIPTION", opt.getDescription());
				}
				if (opt.getKeywords() != null) {
					data.put("KEYWORDS", opt.getKeywords());
				}
				if (opt.getCopyrightStatus() != null) {
					data.put("COPYRIGHT.STATUS", opt.getCopyrightStatus());
				}
				if (opt.getCopyrightNotice() != null) {
					data.put("COPYRIGHT.NOTICE", opt.getCopyrightNotice());
				}
				if (opt.getCopyrightUrl() != null) {
					data.put("COPYRIGHT.INFO.URL", opt.getCopyrightUrl());
				}
				// Comments are numbered by their position and blank ones are skipped, so "a", "",
				// "b" give COMMENT.1 and COMMENT.3.
				for (int j = 0; j < opt.getComments().size(); ++j) {
					final StringSetting sg = (StringSetting) opt.getComments().get(j);
					if (sg.value.length() > 0) {
						data.put("COMMENT." + (j + 1), sg.value);
					}
				}
				// Each FAIR item that fails gets a fixed message instead, so the record is still
				// written.
				if (this.fairHeaders.value) {
					try {
						final IupacNameGenerator nomenclature = new IupacNameGenerator();
						final String name = nomenclature.nameMolecule(m);
						data.put("IUPAC.NAME", IupacNames.toUnicodeScript(name));
					} catch (NomenclatureException e2) {
						data.put("IUPAC.NAME", "Unable to name");
					}
					try {
						data.put("SMILES",
								BaseDocument.writeFile(m, FileFormat.SMILES));
					} catch (Exception e3) {
						data.put("SMILES", "Unable to generate SMILES");
					}
					final ArrayList<DrawableMolecule> l2 = new ArrayList<DrawableMolecule>(1);
					l2.add(m);
					final StringWriter out = new StringWriter();
					try (final BufferedWriter bufOut = new BufferedWriter(out)) {
						final InchiFormat inchiFormat = new InchiFormat();
						inchiFormat.enableInchiKey(true);
						inchiFormat.write(bufOut, "", l2,
								NullLists.empty,
								new ExportOptions(), previewConfig);
						// first line is the InChI, second the InChI key
						final String rawInc = out.toString();
						// If the output has fewer than two lines, incs[1] throws and the catch
						// writes both placeholders.
						final String[] incs = rawInc.split("\n");
						data.put("INCHI", incs[0]);
						data.put("INCHIKEY", incs[1]);
					} catch (Exception e3) {
						data.put("INCHI", "Unable to generate InChI");
						data.put("INCHIKEY", "Unable to generate InChI Key");
					}
					// Written as "?" to be filled in later.
					data.put("PUBCHEM.CID", "?");
					data.put("CAS.RN", "?");
				}
				// eCTD items carry only prompt texts for the user to replace.
				if (this.ectdHeaders.value) {
					data.put("Molecule Name", "Enter molecule name here");
					data.put("CAS", "Enter CAS here if available");
					data.put("ROLE", "Enter Role here");
					data.put("ID", "Enter ID here");
					data.put("UNII", "Enter UNII here if available");
					data.put("APPLICATION NUMBER",
							"Enter Application type and number. No spaces or dashes. Include leading zero.");
					data.put("NOTES", "Include any additional notes");
				}
				// Each item takes the form "> <KEY>", its value, then a blank line, which read
				// splits back apart.
				for (final Map.Entry e4 : (Set<Map.Entry>) data.entrySet()) {
					docOutput.append("> <");
					docOutput.append((CharSequence) e4.getKey());
					docOutput.append(">\n");
					docOutput.append((CharSequence) e4.getValue());
					docOutput.append("\n\n");
				}
				docOutput.append("$$$$");
			}
			docOutput.close();
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Either kind of frame gets the same two rows, bound to the settings write reads.
	 */
	@Override
	public void handleEvent(final AppFrame hostFrame, final FormPanel form) {
		super.handleEvent(hostFrame, form);
		if (hostFrame instanceof AppContext) {
			form.addLabeledRow("Output FAIR Data Headers",
					new BooleanOption(this.fairHeaders, ""));
			form.addLabeledRow("Output eCTD Data Headers",
					new BooleanOption(this.ectdHeaders, ""));
			return;
		}
		form.addLabeledRow("Output FAIR Data Headers", new BooleanOption(
				this.fairHeaders, ""));
		form.addLabeledRow("Output eCTD Data Headers", new BooleanOption(
				this.ectdHeaders, ""));
	}

	// Rethrows any throwable, checked ones included, without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(
			final Throwable thrown) throws T {
		// The cast is not checked at run time, so the throwable passes through unchanged;
		// returning RuntimeException lets callers write "throw sneakyThrow(...)" so the compiler
		// sees the path end.
		throw (T) thrown;
	}

	/** Whether a malformed data item (two blank lines after its value) fails the reading. */
	private boolean strict = true;

	/** Non-strict reading takes the data items of an SD file from a web service as they come. */
	public final void setStrict(boolean strict) {
		this.strict = strict;
	}
}
