/*
 * Parses a line-based drawing document into atoms, bonds, shapes and attached labels, then pushes
 * its page settings into the global render defaults. read makes one pass through the input in four
 * sections: preferences, annotations and atoms come first, then bonds, then shapes, then
 * identifier labels, each section ending at a COMPLETE line. Later sections refer to earlier items
 * by their position in the inherited molecules and bonds lists, so atoms must be read before the
 * bonds and labels that point at them. Items go into the inherited page, molecules, bonds,
 * reactions and settings state, and applyTo copies the page into the defaults once read has
 * finished. load and finishLoad let another reader hand over input whose first line it has already
 * read.
 */
package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.image.BufferedImage;
import java.io.BufferedWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.StringTokenizer;

import javax.swing.JButton;
import javax.vecmath.Point2f;

import lombok.SneakyThrows;

import org.apache.commons.imaging.Imaging;
import org.jdom2.DataConversionException;
import org.jdom2.Element;

/**
 * Holds no parsed data of its own beyond the error log and the skip flag; everything read lands in
 * the state inherited from BaseDocument, which read resets through clearAll before parsing.
 */
public final class ChemDrawReader extends BaseDocument {
	/**
	 * The enquiry control character is one of the reader's two delimiters, and a line containing
	 * it also ends the multi-line content embedded in PDF and SVG shapes.
	 */
	private static String enquiryMarker = UnicodeCharacter.CONTROL_ENQUIRY.toString();
	/**
	 * The acknowledge control character is the second delimiter; written right before TEXTEND, it
	 * also closes the text blocks of reaction arrows.
	 */
	public static final String ackMarker = UnicodeCharacter.CONTROL_ACKNOWLEDGE.toString();
	
	// accumulates errors during load process
	private final ErrorLog errorLog = new ErrorLog();

	// shall only be instantiated internally
	protected ChemDrawReader() {
		super(FileFormat.ICL);
	}

	@Override
	public final void applyTo(Workspace workspace) {
		// When read has never run, page is null and the global defaults are left as they were.
		if (page!=null) DefaultRenderOptions.instance.copyValuesFrom(page);
		// The landscape flag is read only after the copy above, so the printer orientation follows
		// the loaded page rather than the previous defaults.
		DocumentPrinter.setPortrait(!DefaultRenderOptions.instance.printLandscape.value);
		workspace.getDocumentIO().clear();
	
		// show an error message (if necessary)
		if (errorLog.size()>0) {
			errorLog.clear();
			MessageDialog md = new MessageDialog(MessageType.ERROR, errorLog, 
				workspace.getViewerContext().getFrame(), 
				new JButton[] {ButtonBarFactory.createActionButton("File Preferences", "files")});
			md.configure();
		}
	}

	/**
	 * Convert file coordinates to drawing coordinates.
	 */
	private float toDrawCoord(float f, char c) {
		// Scales file units by 30 and, for x and y, shifts by half the page size, so file origin 0
		// lands at the page centre. For example, x = 2 on a 600-wide page gives 2*30 + 300 = 360.
		// Any other axis letter, as used for z, is only scaled.
		if (c == 'x') return f*30f + (this.page.pageWidth.value/2f);
		else if (c == 'y') return f*30f + (this.page.pageHeight.value/2f);
		else return f*30f;
	}

	@Override
	@SneakyThrows
	public final void read(InputSource i) {
		// check the inputs
		if (i == null) throw new InvalidInputException();
		// reset state
		clearAll();

		// continue with parsing
		page = new DefaultRenderOptions();
		// The reader is created over the input's character stream; read returns without closing
		// the input if any parse step throws.
		TokenReader reader = new TokenReader(i.getReader());
		// The first line holds no item; it is skipped only when this class opens the file itself,
		// not when load passes on a stream whose first line was already read.
		if (skipFirstLine) {
			reader.readLines(1);
		}
		// The enquiry and acknowledge markers are handed to the reader as delimiters, so the token
		// and sub-token calls below walk through the fields of the current line.
		reader.setDelimiters(enquiryMarker, ackMarker);
		String currLine = null;
		// First section: runs until a line that is exactly COMPLETE, handling preferences,
		// annotations and atoms; the preference and annotation branches read ahead to their own
		// closing line.
		while (!"COMPLETE".equals((currLine = reader.readLine()))) {
			String token = reader.nextToken();
			// preferences
			if ("PREFERENCES".equals(token)) {
				// The preference block spans several lines; each line's first token is collected
				// with a trailing newline until the collected text contains COMPLETE.
				StringBuilder sb3 = new StringBuilder(reader.nextToken()).append('\n');
				while (!sb3.toString().contains("COMPLETE")) {
					currLine = reader.readLine();
					sb3.append(reader.nextToken()).append('\n');
				}
				String s2 = sb3.toString();
				if (s2 != null) {
					StringTokenizer st = new StringTokenizer(s2, "\n");
					String key;
					// Each collected entry is split on the characters '<', '>' and '=', so an
					// entry such as "Margin Top=36" gives the key "Margin Top" and the value "36".
					// The loop stops at the COMPLETE entry.
					while (!"COMPLETE".equals((key = st.nextToken()))) {
						StringTokenizer fields = new StringTokenizer(key, "<>=");
						key = fields.nextToken();
						String value = fields.nextToken();
						// A value containing the negative-acknowledge character is skipped, and
						// the matching page setting keeps its default.
						if (value.contains(UnicodeCharacter.CONTROL_NEGATIVE_ACKNOWLEDGE.toString())) {
							continue;
						} else {
							// The value is wrapped in a throwaway element's "value" attribute
							// because Setting.readFrom takes an Element.
							Element e = new Element("tmp");
							e.setAttribute("value", value);
							Setting dms = null;
							if ("Page Width".equals(key)) {
								dms = this.page.pageWidth;
							} else if ("Page Height".equals(key)) {
								dms = this.page.pageHeight;
							} else if ("Margin Top".equals(key)) {
								dms = this.page.marginTop;
							} else if ("Margin Left".equals(key)) {
								dms = this.page.marginLeft;
							} else if ("Margin Bottom".equals(key)) {
								dms = this.page.marginBottom;
							} else if ("Margin Right".equals(key)) {
								dms = this.page.marginRight;
							}
							// Keys other than the six page dimensions match no setting and are
							// ignored; a value that fails conversion is printed and that setting
							// keeps its previous value.
							if (dms!=null) {
								try {
									dms.readFrom(e);
								} catch (DataConversionException e2) {
									e2.printStackTrace();
								}
							}
						}
					}
				}
			}
			// annotations
			else if ("ANNOTATIONS".equals(token)) {
				// Each annotation line carries a field name and its value as sub-tokens; lines are
				// consumed until one contains COMPLETE, so that line is not seen again by the
				// outer loop.
				String line = "";
				while (!line.contains("COMPLETE")) {
					token = reader.nextToken();
					String value = reader.nextSubToken();
					if ("TITLE".equals(value)) this.settings.setTitle(reader.nextSubToken());
					else if ("AUTHOR".equals(value)) this.settings.setAuthor(reader.nextSubToken());
					else if ("DESCRIPTION".equals(value)) this.settings.setDescription(reader.nextSubToken().replaceAll(TextPaneStyler.newlinePattern, "\n"));
					else if ("KEYWORDS".equals(value)) this.settings.setKeywords(reader.nextSubToken().replaceAll(TextPaneStyler.newlinePattern, "\n"));
					else if ("COPYRIGHTSTATUS".equals(value)) this.settings.setCopyrightStatus(reader.nextSubToken());
					else if ("COPYRIGHTINFOURL".equals(value)) this.settings.setCopyrightUrl(reader.nextSubToken());
					else if ("COPYRIGHTNOTICE".equals(value)) this.settings.setCopyrightNotice(reader.nextSubToken().replaceAll(TextPaneStyler.newlinePattern, "\n"));
					else if ("COMMENT".equals(value)) this.settings.getComments().add(new StringSetting(reader.nextSubToken().replaceAll(TextPaneStyler.newlinePattern, "\n"), "", true, ""));
					line = reader.readLine();
				}
			}
			// atom
			else if ("ATOM".equals(token)) {
				DrawableAtom a = null;
				token = reader.nextToken();
				String value = reader.nextSubToken();
				// An atom line is expected to open with its POSITION pair; the atom is created
				// there and every attribute after it is applied to that atom.
				if ("POSITION".equals(value)) {
					float w = Float.parseFloat(reader.nextSubToken());
					float h = Float.parseFloat(reader.nextSubToken());
					// The y value is negated before conversion, so a larger file y gives a smaller
					// drawing y.
					a = new DrawableAtom(toDrawCoord(w, 'x'), toDrawCoord(-1f*h, 'y'));
					// importMissing runs before the attribute setters below, so values read from
					// the file are written after it.
					this.page.importMissing(a, null);
				}
				// The remaining fields are read in file order; each branch consumes exactly the
				// sub-tokens its keyword owns, and unknown keywords consume nothing beyond the
				// name.
				while (reader.hasMoreTokens()) {
					token = reader.nextToken();
					value = reader.nextSubToken();
					if ("LABEL".equals(value)) {
						a.setLabel(reader.nextSubToken());
					} else if ("Z".equals(value)) {
						float z = Float.parseFloat(reader.nextSubToken());
						// Depth uses the 'z' axis of toDrawCoord, which only scales by 30 and adds
						// no page offset.
						a.getPosition().z = toDrawCoord(z, 'z');
					} else if ("CHARGE".equals(value)) {
						a.setCharge(Float.parseFloat(reader.nextSubToken()));
						// The two numbers after the charge place the charge ring in drawing
						// coordinates.
						float w2 = Float.parseFloat(reader.nextSubToken());
						float h2 = Float.parseFloat(reader.nextSubToken());
						a.getRing().setPosition(toDrawCoord(w2, 'x'), toDrawCoord(-1f*h2, 'y'));
					} else if ("RADICAL".equals(value)) {
						// A side chain of kind 0 is added only when the radical flag is 1; for any
						// other flag the position sub-tokens stay unread, and the next token call
						// moves past them.
						if (Integer.parseInt(reader.nextSubToken()) == 1) {
							SymbolShape s = a.addSideChain(0);
							float w2 = Float.parseFloat(reader.nextSubToken());
							float h2 = Float.parseFloat(reader.nextSubToken());
							// Size and length are optional and present only as a pair after the
							// position.
							if (reader.hasMoreSubTokens()) {
								s.setSize(Float.parseFloat(reader.nextSubToken()));
								s.setLength(Float.parseFloat(reader.nextSubToken()));
							}
							s.setPosition(toDrawCoord(w2, 'x'), toDrawCoord(-1f*h2, 'y'));
						}
					} else if ("SYMBOL".equals(value)) {
						// Unlike RADICAL, a SYMBOL entry names the side-chain kind itself as its
						// first sub-token.
						SymbolShape s = a.addSideChain(Integer.parseInt(reader.nextSubToken()));
						float w2 = Float.parseFloat(reader.nextSubToken());
						float h2 = Float.parseFloat(reader.nextSubToken());
						if (reader.hasMoreSubTokens()) {
							s.setSize(Float.parseFloat(reader.nextSubToken()));
							s.setLength(Float.parseFloat(reader.nextSubToken()));
						}
						s.setPosition(toDrawCoord(w2, 'x'), toDrawCoord(-1f*h2, 'y'));
					} else if ("COLOR".equals(value)) {
						value = reader.nextSubToken();
						// The literal NULL clears the colour; otherwise three integer sub-tokens
						// give red, green and blue.
						if ("NULL".equals(value)) {
							a.setColor((Color)null);
						} else {
							int red = Integer.parseInt(value);
							int green = Integer.parseInt(reader.nextSubToken());
							int blue = Integer.parseInt(reader.nextSubToken());
							a.setColor(new Color(red, green, blue));
						}
					} else if ("FONT".equals(value)) {
						String key = reader.nextSubToken();
						int style = Integer.parseInt(reader.nextSubToken());
						int size = Integer.parseInt(reader.nextSubToken());
						a.setFont(new Font(key, style, size));
					} else if ("MASSNUMBER".equals(value)) {
						a.setMassNumber(Integer.parseInt(reader.nextSubToken()));
					} else if ("IGNOREWARNINGS".equals(value)) {
						a.setIgnoreWarnings(true);
					} else if ("ROTATION".equals(value)) {
						a.setTextRotation(Double.parseDouble(reader.nextSubToken()));
					} else if ("USECIRCLE".equals(value)) {
						a.setHydrogenHidden(Boolean.parseBoolean(reader.nextSubToken()));
					} else if ("RADIUSCONVENTION".equals(value)) {
						a.setColorMode(Integer.parseInt(reader.nextSubToken()));
					} else if ("ELEMENTCOLOR".equals(value)) {
						a.setColorSource(Integer.parseInt(reader.nextSubToken()));
					} else if ("CARBONLABELS".equals(value)) {
						a.setValence(Integer.parseInt(reader.nextSubToken()));
					} else if ("CONSTANTRADIUS".equals(value)) {
						a.setRadius(Float.parseFloat(reader.nextSubToken()));
					} else if ("ATOMLABELBUFFER".equals(value)) {
						a.setAlternateRadius(Float.parseFloat(reader.nextSubToken()));
					}
				}
				// The atom's position in molecules is its index; bond lines and ATOM identifiers
				// refer to atoms by this zero-based number.
				molecules.add(a);
			}
		}

		// Second section: bond lines up to the next exact COMPLETE line.
		while (!"COMPLETE".equals((currLine = reader.readLine()))) {
			String token = reader.nextToken();
			if ("BOND".equals(token)) {
				DrawableBond b = null;
				token = reader.nextToken();
				String value = reader.nextSubToken();
				if ("ATOMS".equals(value)) {
					// The two atom numbers are zero-based indices into molecules; an index outside
					// the list throws from get and ends the read.
					int one = Integer.parseInt(reader.nextSubToken());
					int two = Integer.parseInt(reader.nextSubToken());
					float tempWidth = Float.parseFloat(reader.nextSubToken());
					// make sure we match up the proper bond type
					BondOrder bt = BondOrder.SINGLE;
					// The stored width is compared exactly with each bond order's display width;
					// the first match wins, and if none matches the bond stays SINGLE.
					for (BondOrder t : BondOrder.getAllTypes()) {
						if (t.getDisplayWidth()==tempWidth) {
							bt = t;
							break;
						}
					}
					b = new DrawableBond((DrawableAtom) molecules.get(one), (DrawableAtom) molecules.get(two), bt);
					this.page.importMissing(b, null);
				}
				// Styling fields follow in any order; BONDBREAKER and BRACKET are recognised and
				// skipped, and unlisted keywords are ignored.
				while (reader.hasMoreTokens()) {
					token = reader.nextToken();
					value = reader.nextSubToken();
					if ("COLOR".equals(value)) {
						value = reader.nextSubToken();
						if ("NULL".equals(value)) {
							b.setColor((Color)null);
						} else {
							int red = Integer.parseInt(value);
							int green = Integer.parseInt(reader.nextSubToken());
							int blue = Integer.parseInt(reader.nextSubToken());
							b.setColor(new Color(red, green, blue));
						}
					}
					else if ("THICKNESS".equals(value)) b.setBondWidth(Float.parseFloat(reader.nextSubToken()));
					else if ("TEXTURE".equals(value)) b.setBrushSize(Float.parseFloat(reader.nextSubToken()));
					else if ("STROKESTYLE".equals(value)) b.setStrokeStyle(reader.nextSubToken());
					else if ("BOLDTHICKNESS".equals(value)) b.setSingleWidth(Float.parseFloat(reader.nextSubToken()));
					else if ("HASHOFFSET".equals(value)) b.setDashOffset(Float.parseFloat(reader.nextSubToken()));
					else if ("HASHSPACING".equals(value)) b.setDashLength(Float.parseFloat(reader.nextSubToken()));
					else if ("HASHWIDTH".equals(value)) b.setGapLength(Float.parseFloat(reader.nextSubToken()));
					else if ("WEDGETHICKNESS".equals(value)) b.setDoubleWidth(Float.parseFloat(reader.nextSubToken()));
					else if ("SATSPACING".equals(value)) b.setResonanceOffset(Float.parseFloat(reader.nextSubToken()));
					else if ("SATSPACINGREL".equals(value)) b.setDoubleOffsetRatio(Float.parseFloat(reader.nextSubToken()));
					else if ("CLIPANGLE".equals(value)) b.setMinAngle(Float.parseFloat(reader.nextSubToken()));
					else if ("ELECTRONDIAMETER".equals(value)) b.setElectronDotSize(Float.parseFloat(reader.nextSubToken()));
					else if ("BONDEND".equals(value)) b.setLineCap(Integer.parseInt(reader.nextSubToken()));
					else if ("DOUBLESYMMETRY".equals(value)) b.setDoubleBondSymmetry(Integer.parseInt(reader.nextSubToken()));
					else if ("EVENTHINHASH".equals(value)) b.setHashed(Boolean.parseBoolean(reader.nextSubToken()));
					else if ("ABSOLUTESATURATIONWIDTH".equals(value)) b.setRelativeLength(Boolean.parseBoolean(reader.nextSubToken()));
					else if ("BONDBREAKER".equals(value)) {
						// ignored
					}
					else if ("TURNEDAROUND".equals(value)) b.setFlipped(true);
					else if ("BRACKET".equals(value)) {
						// ignored
					}
				}
				// The bond's position in bonds is the index that BOND identifiers use.
				this.bonds.add(b);
			}
		}

		// Reads the first line of the shape section so that getLine in the loop condition has a
		// current line to test.
		currLine = reader.readLine();
		// Third section: runs until the input ends or the current line is exactly COMPLETE; the
		// line is advanced at the bottom of each pass.
		while (reader.getLine() != null && !"COMPLETE".equals(reader.getLine())) {
			String token = reader.nextToken();
			if ("SHAPE".equals(token)) {
				Item dopo = null;
				token = reader.nextToken();
				String value = reader.nextSubToken();
				TextPaneStyler textPane = null;
				String markerType = null;
				if ("POSITION".equals(value)) {
					float w1 = Float.parseFloat(reader.nextSubToken());
					float h1 = Float.parseFloat(reader.nextSubToken());
					float w2 = Float.parseFloat(reader.nextSubToken());
					float h2 = Float.parseFloat(reader.nextSubToken());
					// The raw type string is kept in markerType because FLIP later checks it for
					// "3".
					markerType = reader.nextSubToken();
					// types 6 and 8 are created as type 1
					int mt = Integer.parseInt(markerType);
					// Only the number passed to GraphicType changes here; markerType still holds
					// the raw string, for example "6".
					if (mt == 6 || mt == 8) {
						mt = 1;
					}
					// create the shape from its two corner points
					GraphicType ggg = GraphicType.fromId(mt);
					// The two corner points are converted the same way as atom positions, with
					// their y values negated.
					dopo = ggg.create(new Point2f(toDrawCoord(w1, 'x'), toDrawCoord(-1f*h1, 'y')), new Point2f(toDrawCoord(w2, 'x'), toDrawCoord(-1f*h2, 'y')));
				}
				while (reader.hasMoreTokens()) {
					token = reader.nextToken();
					value = reader.nextSubToken();
					if ("ROTATION".equals(value)) {
						// The angle is always consumed, so the sub-token position stays right even
						// for shapes that are not labels.
						float amount = Float.parseFloat(reader.nextSubToken());	// not all shapes can be rotated!
						if (dopo instanceof Label) ((Label)dopo).setRotation(amount);
					}
					else if ("BORDERCOLOR".equals(value)) {
						value = reader.nextSubToken();
						if ("NULL".equals(value)) {
							dopo.setBorderColor((Color)null);
						} else {
							int red = Integer.parseInt(value);
							int green = Integer.parseInt(reader.nextSubToken());
							int blue = Integer.parseInt(reader.nextSubToken());
							dopo.setBorderColor(new Color(red, green, blue));
						}
					}
					else if ("FILLCOLOR".equals(value)) {
						value = reader.nextSubToken();
						if ("NULL".equals(value)) {
							dopo.setFillColor((Color)null);
						} else {
							int red = Integer.parseInt(value);
							int green = Integer.parseInt(reader.nextSubToken());
							int blue = Integer.parseInt(reader.nextSubToken());
							dopo.setFillColor(new Color(red, green, blue));
						}
					}
					else if ("STROKE".equals(value)) {
						dopo.setStrokeWidth(Float.parseFloat(reader.nextSubToken()));
					}
					else if ("DASH".equals(value)) {
						// Three sub-tokens follow in the order width, spacing and offset.
						dopo.setHashed(true);
						float w = Float.parseFloat(reader.nextSubToken());
						float s = Float.parseFloat(reader.nextSubToken());
						float o = Float.parseFloat(reader.nextSubToken());
						dopo.setHashWidth(w);
						dopo.setHashSpacing(s);
						dopo.setHashOffset(o);
					}
					else if ("SHADOWED".equals(value)) {
						float thickness = Float.parseFloat(reader.nextSubToken());
						float angle = Float.parseFloat(reader.nextSubToken());
						dopo.setShadow(true);
						dopo.setShadowTranslation(thickness);
						dopo.setShadowAngle(angle);
					}
					else if ("ROUNDED".equals(value)) {
						float arw = Float.parseFloat(reader.nextSubToken());
						float arh = Float.parseFloat(reader.nextSubToken());
						((RectangleShape)dopo).setRounded(true);
						((RectangleShape)dopo).setArcWidth(arw);
						((RectangleShape)dopo).setArcHeight(arh);
					}
					else if ("ARROWS".equals(value)) {
						// Six sub-tokens give, in order: left head, right head, indented style,
						// head size, head angle and whether the full head is shown.
						boolean leftArrow = Boolean.parseBoolean(reader.nextSubToken());
						boolean rightArrow = Boolean.parseBoolean(reader.nextSubToken());
						boolean solid = Boolean.parseBoolean(reader.nextSubToken());
						float headSize = Float.parseFloat(reader.nextSubToken());
						float headAngle = Float.parseFloat(reader.nextSubToken());
						boolean showTopHalf = Boolean.parseBoolean(reader.nextSubToken());
						// Each enabled end gets its own Arrow with the same size, angle and style;
						// a false top-half flag selects HALF_TOP.
						if (leftArrow) {
							ReactionArrow reactionArrow = (ReactionArrow) dopo;
							Arrow arrow2 = new Arrow();
							this.page.importMissing(arrow2, null);
							arrow2.setSize(headSize);
							arrow2.setAngle(headAngle);
							if (!(showTopHalf)) arrow2.setHeadStyle(HeadStyle.HALF_TOP);
							arrow2.setIndented(solid);
							reactionArrow.setStartArrow(arrow2);
						}
						if (rightArrow) {
							ReactionArrow reactionArrow = (ReactionArrow) dopo;
							Arrow arrow2 = new Arrow();
							this.page.importMissing(arrow2, null);
							arrow2.setSize(headSize);
							arrow2.setAngle(headAngle);
							if (!(showTopHalf)) arrow2.setHeadStyle(HeadStyle.HALF_TOP);
							arrow2.setIndented(solid);
							reactionArrow.setEndArrow(arrow2);
						}
					}
					else if ("GRADIENT".equals(value)) {
						dopo.setGradient(true);
					}
					else if ("IMAGEEMBED".equals(value)) {
						// The first sub-token starts the embedded data; for images it is the whole
						// Base64 payload.
						StringBuilder sb3 = new StringBuilder(reader.nextSubToken());
						String line;
						if (dopo instanceof PdfShape) {
							// the embedded content is read but not used
							while (!((line = reader.readLine()).contains(ChemDrawReader.enquiryMarker))) {
								sb3.append("\n" + line);
							}
							sb3.append(reader.nextToken());
						} else if (dopo instanceof SvgShape) {
							// the embedded content is read but not used
							while (!((line = reader.readLine()).contains(ChemDrawReader.enquiryMarker))) {
								sb3.append("\n" + line);
							}
							sb3.append(reader.nextToken());
						} else if (dopo instanceof ImageShape) {
							// The payload is Base64-decoded and handed to Imaging; a decoding
							// failure, an unreadable image or running out of memory is printed,
							// and the shape is kept without an image.
							try {
								byte[] imageBytes = Base64.getDecoder().decode(sb3.toString());
								BufferedImage image = Imaging.getBufferedImage(imageBytes);
								((ImageShape)dopo).setImage(image, null);
							}
							catch (OutOfMemoryError | IOException | IllegalArgumentException e) {
								e.printStackTrace();
							}
						}
					}
					else if ("IMAGEURL".equals(value)) {
						value = reader.nextSubToken();
						((ImageShape)dopo).setUrl(value);
					}
					else if ("PENVECTOR".equals(value)) {
						ArrayList<MarkedPoint2f> nodes = new ArrayList<MarkedPoint2f>();
						// Coordinates come in x, y pairs until the line's sub-tokens run out; each
						// y is negated like every other position.
						while (reader.hasMoreSubTokens()) {
							float w2 = Float.parseFloat(reader.nextSubToken());
							float h2 = Float.parseFloat(reader.nextSubToken());
							nodes.add(new MarkedPoint2f(toDrawCoord(w2, 'x'), toDrawCoord(-1f*h2, 'y')));
						}
						((FreehandPath)dopo).setPoints(nodes);
					}
					else if ("SAVEPOINTS".equals(value)) {
						// ignored
						continue;
					}
					else if ("HTML".equals(value)) {
						// ignored
						continue;
					}
					else if ("CSS".equals(value)) {
						// ignored
						continue;
					}
					else if ("TEXT".equals(value)) {
						// ignored
						continue;
					}
					else if ("REACTION_TEXT_1".equals(value)) {
						// The arrow's text panes are initialised before the above-text pane is
						// wrapped in a styler.
						ReactionArrow reactionArrow = (ReactionArrow) dopo;
						Label label = reactionArrow;
						reactionArrow.initTextPanes();
						String text = reader.nextSubToken();
						// The text continues over later lines; each one's first token and a
						// newline are appended until the text contains the acknowledge marker
						// followed by TEXTEND.
						while (!(text.contains(ChemDrawReader.ackMarker+"TEXTEND"))) {
							reader.readLine();
							String refCon = reader.nextToken();
							text += refCon;
							text += "\n";
						}
						// When a later line ended with the marker, the final nine characters are
						// the appended newline, TEXTEND's seven letters and the character just
						// before them, and all nine are cut.
						text = text.substring(0, text.length()-9);
						textPane = new TextPaneStyler(reactionArrow.getAboveTextPane());
						// textPane now points at this pane, so later ALIGNMENT and BOOLEANS fields
						// on the same line style it.
						textPane.setPlainText(text);
					}
					else if ("REACTION_TEXT_2".equals(value)) {
						ReactionArrow reactionArrow = (ReactionArrow) dopo;
						Label label = reactionArrow;
						reactionArrow.initTextPanes();
						String text = reader.nextSubToken();
						// Same text handling as REACTION_TEXT_1, but the text goes to the pane
						// below the arrow.
						while (!(text.contains(ChemDrawReader.ackMarker+"TEXTEND"))) {
							reader.readLine();
							String refCon = reader.nextToken();
							text += refCon;
							text += "\n";
						}
						text = text.substring(0, text.length()-9);
						textPane = new TextPaneStyler(reactionArrow.getBelowTextPane());
						textPane.setPlainText(text);
					}
					else if ("ALIGNMENT".equals(value)) {
						// Alignment and styles apply only to the text pane read most recently on
						// this line; with no pane yet, the sub-tokens are left unread.
						if (textPane!=null) textPane.setAlignment(Integer.parseInt(reader.nextSubToken()));
					}
					else if ("BOOLEANS".equals(value)) {
						// Eight style sub-tokens are read in file order and passed straight to
						// applyStyles.
						if (textPane!=null) textPane.applyStyles(reader.nextSubToken(), reader.nextSubToken(), reader.nextSubToken(), reader.nextSubToken(), 
								reader.nextSubToken(), reader.nextSubToken(), reader.nextSubToken(), reader.nextSubToken());
					}
					else if ("FONT".equals(value)) {
						String key = reader.nextSubToken();
						int style = Integer.parseInt(reader.nextSubToken());
						int size = Integer.parseInt(reader.nextSubToken());
						dopo.setDisplayFont(new Font(key, style, size));
					}
					else if ("ARCANGLE".equals(value)) {
						float w = Float.parseFloat(reader.nextSubToken());
						((ReactionArrow)dopo).setArcAngle(w);
					}
					else if ("BRACKETTYPE".equals(value)) {
						int x = Integer.parseInt(reader.nextSubToken());
						((BracketShape)dopo).setStyle(x);
					}
					else if ("FLIP".equals(value)) {
						ReactionArrow reactionArrow = (ReactionArrow) dopo;
						// For a shape whose raw type string is "3", FLIP turns on the double line;
						// for any other type it flips the arrow.
						if ("3".equals(markerType)) reactionArrow.setDoubleLine(true);
						else reactionArrow.setFlip(true);
					}
					else if ("WAVY".equals(value)) {
						((ReactionArrow)dopo).setWavy(true);
					}
					else if ("DATA".equals(value)) {
						// DATA carries one serialized sub-token; a multiplet diagram is also added
						// to the current workspace's status bar list, while a TLC plate
						// deserializes it itself.
						if (dopo instanceof MultipletDiagram) {
							((MultipletDiagram)dopo).setSpec(reader.nextSubToken());
							Workspace.getCurrent().getStatusBar().getMultipletList().add((MultipletDiagram) dopo);
						} else if (dopo instanceof TlcPlate) {
							((TlcPlate)dopo).deserialize(reader.nextSubToken());
						}
					}
					else if ("CLOSED".equals(value)) {
						if (dopo instanceof FreehandPath) {
							((FreehandPath)dopo).setClosed(true);
						}
					}
					else if ("SMOOTHED".equals(value)) {
						if (dopo instanceof FreehandPath) {
							((FreehandPath)dopo).setSmooth(true);
						}
					}
					else if ("MAJORTICKS".equals(value)) {
						if (dopo instanceof RulerShape) {
							((RulerShape)dopo).setShowMajorTicks(Boolean.parseBoolean(reader.nextSubToken()));
						}
					}
					else if ("MINORTICKS".equals(value)) {
						if (dopo instanceof RulerShape) {
							((RulerShape)dopo).setShowMinorTicks(Boolean.parseBoolean(reader.nextSubToken()));
						}
					}
					else if ("UNIT".equals(value)) {
						if (dopo instanceof RulerShape) {
							((RulerShape)dopo).setUnit(reader.nextSubToken());
						}
					}
				}
				// Shapes go into the inherited reactions list in file order.
				this.reactions.add(dopo);
			}
			// Moves to the next line; the loop condition then tests it for end of input or
			// COMPLETE.
			currLine = reader.readLine();
		}

		// Fourth section: identifier labels, until the input ends or a line is exactly CLOSING or
		// COMPLETE.
		while ((currLine = reader.readLine()) != null && !"CLOSING".equals(currLine) && !"COMPLETE".equals(currLine)) {
			String token = reader.nextToken();
			if ("IDENTIFIER".equals(token)) {
				LabelAttribute label = null;
				token = reader.nextToken();
				String value = reader.nextSubToken();
				if ("POSITION".equals(value)) {
					// Sub-tokens are, in order: label text, x, y, target kind (ATOM or BOND) and
					// the target's zero-based index into molecules or bonds.
					String input = reader.nextSubToken();
					float w = Float.parseFloat(reader.nextSubToken());
					float h = Float.parseFloat(reader.nextSubToken());
					String targetType = reader.nextSubToken();
					int index = Integer.parseInt(reader.nextSubToken());
					DocumentModel parent = null;
					if ("ATOM".equals(targetType)) parent = (DocumentModel) molecules.get(index);
					else if ("BOND".equals(targetType)) parent = (DocumentModel) bonds.get(index);
					// With an unknown target kind no parent is found, no label is made, and the
					// rest of the line is skipped by the check below.
					if (parent != null) {
						// add the label to the page and to its parent
						label = new LabelAttribute(input, toDrawCoord(w, 'x'), toDrawCoord(-1f*h, 'y'), "", parent);
						// The label is registered on the page and in its parent's extras, so it
						// belongs to that atom or bond.
						this.page.importMissing(label, null);
						parent.getExtras().add(label);
					}
				}
				if (label != null) {
					// Colour, font and text fields override the values given at creation.
					while (reader.hasMoreTokens()) {
						token = reader.nextToken();
						value = reader.nextSubToken();
						if ("COLOR".equals(value)) {
							value = reader.nextSubToken();
							if ("NULL".equals(value)) {
								label.setColor((Color)null);
							} else {
								int red = Integer.parseInt(value);
								int green = Integer.parseInt(reader.nextSubToken());
								int blue = Integer.parseInt(reader.nextSubToken());
								label.setColor(new Color(red, green, blue));
							}
						}
						else if ("FONT".equals(value)) {
							String key = reader.nextSubToken();
							int style = Integer.parseInt(reader.nextSubToken());
							int size = Integer.parseInt(reader.nextSubToken());
							label.setFont(new Font(key, style, size));
						}
						else if ("LABEL".equals(value)) {
							label.setText(reader.nextSubToken());
						}
					}
				}
			}
		}
		// we're complete
		i.close();
	}

	@Override
	public final void write(BufferedWriter writer, String eol, ArrayList frozenMolecules, ArrayList frozenArrows, ExportOptions options, DefaultRenderOptions page) {
		// not needed
	}

	@Override
	public final void handleEvent(AppFrame mainFrame, FormPanel form) {
	}

	/**
	 * True when read starts at the file's first line, which holds no item. The XML document
	 * reader hands over its input after it has read that line itself.
	 */
	private boolean skipFirstLine = true;

	/** Reads a legacy document whose first line the caller has already read. */
	final void load(InputSource input) {
		// The flag is restored in the finally block, so a read that throws still leaves the next
		// direct read skipping the first line.
		skipFirstLine = false;
		try {
			read(input);
		} finally {
			skipFirstLine = true;
		}
	}

	/** Applies the legacy document to the workspace, as applyTo does. */
	final void finishLoad(Workspace workspace) {
		applyTo(workspace);
	}
}
