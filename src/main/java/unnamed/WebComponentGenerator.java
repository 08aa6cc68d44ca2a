/*
 * Builds a dialog that turns a chosen molecule, spectrum or whole document into an HTML script
 * snippet for a JavaScript web component, and can open that snippet in a browser for preview. The
 * constructor fills the type list and takes data from the current selection. show lays out the
 * dialog and hands this instance to the listener objects behind its controls. buildScript reads
 * the shared state (selected type, name field, size panel, option flags, style defaults, data and
 * the options tree) and emits the script, which previewInBrowser wraps in a temporary page.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagLayout;
import java.awt.geom.Rectangle2D;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.JTree;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.border.MatteBorder;
import javax.swing.border.TitledBorder;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

public final class WebComponentGenerator {

	/**
	 * Static, so one serializer is shared by every dialog instance; it turns molecules and
	 * document content into the JSON text embedded in the script.
	 */
	private static final MoleculeSerializer serializer = new MoleculeSerializer();
	/**
	 * Shared static writer used to render a single spectrum as JCAMP text, which the script then
	 * parses in the browser.
	 */
	private static final JcampDxFormat jcamp = new JcampDxFormat();
	final Workspace workspace;
	private final AppContext scene;
	final AppFrame parent;
	final StyleSettings defaults;
	/**
	 * Holds ComponentType entries mixed with "SEPARATOR" strings; buildScript and previewInBrowser
	 * cast the selection to ComponentType, so a separator must never be the selected item when
	 * they run.
	 */
	final SeparatedComboBox typeBox;
	final JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
	private final ClearableTextField nameField = new ClearableTextField(12);
	/**
	 * Shows NONE in red until the constructor or a data selection replaces it with the kind of
	 * data chosen.
	 */
	final JLabel dataLabel = new JLabel(
			"<html><body><span style=\"color:#c10000;\">NONE</span></body></html>");
	final SmoothScrollPane scrollPane = new SmoothScrollPane();
	/**
	 * Width and height of the generated component; the constructor may overwrite them from the
	 * size of the selected molecule or spectrum.
	 */
	final DimensionsPanel canvasSize = new DimensionsPanel(200, 125, 100, 100);
	/**
	 * Random value in 0 to 99999 that gives the default component name and the script's molecule,
	 * content and spectrum variables a shared numeric suffix.
	 */
	private final int index = new Random().nextInt(100000);
	MoleculeTree sceneHolder;
	/**
	 * Must be non-null before buildScript runs, because its selection model is read there without
	 * a null check.
	 */
	CheckTree options;
	/**
	 * Holds the data to export: a Molecule, a Spectrum, a Pair (handled as the whole document), or
	 * null when nothing is chosen.
	 */
	Object data;
	/**
	 * Startup options for the sketcher, rotator and transformer; buildScript writes each one only
	 * when it differs from its default.
	 */
	final BooleanSetting floatDrawTools = new BooleanSetting(false,
			"floatDrawTools", "");
	final BooleanSetting includeQuery = new BooleanSetting(false,
			"includeQuery", "");
	final BooleanSetting includeToolbar = new BooleanSetting(true,
			"includeToolbar", "");
	final BooleanSetting isMobile = new BooleanSetting(false, "isMobile", "");
	final BooleanSetting oneMolecule = new BooleanSetting(false,
			"oneMolecule", "");
	final BooleanSetting requireStartingAtom = new BooleanSetting(true,
			"requireStartingAtom", "");
	final BooleanSetting resizable = new BooleanSetting(false, "resizable", "");
	final BooleanSetting useServices = new BooleanSetting(false, "useServices",
			"");
	final BooleanSetting rotate3D = new BooleanSetting(false, "rotate3D", "");
	final BooleanSetting transform3D = new BooleanSetting(false,
			"transform3D", "");
	/**
	 * Arguments for the hyperlink component, written in order as URL, colour as hex and line
	 * width.
	 */
	final StringSetting hyperUrl = new StringSetting("", "hyperURL", true, "");
	final ColorProperty hyperColor = new ColorProperty(Color.BLUE, "hyperColor",
			"");
	private final FloatProperty hyperWidth = new FloatProperty(2, "hyperWidth", "");
	/**
	 * The listeners of this dialog reach its parts under these names: the same objects as the
	 * fields above.
	 */
	final SeparatedComboBox typeComboBox;
	final Workspace canvas;
	final AppFrame owner;
	final StyleSettings styleOptions;
	final DimensionsPanel sizeSelector = canvasSize;
	public WebComponentGenerator(final Workspace workspace) {
		this.workspace = workspace;
		this.scene = null;
		parent = workspace;
		defaults = new StyleSettings(false);
		typeBox = new SeparatedComboBox();
		typeComboBox = typeBox;
		canvas = workspace;
		owner = parent;
		styleOptions = defaults;
		// Walks the types in declaration order, so the separators land directly before the
		// observer and periodic-table entries whenever those types come up in the loop.
		for (final ComponentType t : ComponentType.values()) {
			if (t == ComponentType.OBSERVER
					|| t == ComponentType.PERIODIC_TABLE) {
				typeBox.addItem("SEPARATOR");
			}
			if (t.isAvailable()) {
				// component types that need a 3D canvas are not offered here
				boolean isAllowed = true;
				for (int i = 0; i < t.getParents().length; i++) {
					if (t.getParents()[i] == ComponentType._CANVAS_3D) {
						isAllowed = false;
						break;
					}
				}
				if (isAllowed) {
					typeBox.addItem(t);
				}
			}
		}
		// The default name uses the same suffix as the script variables, so an emptied name field
		// later falls back to this exact text.
		nameField.setText("component" + index);
		// Preselection: a selected molecule wins over any selected shapes, and only the first
		// molecule is taken; each branch returns as soon as data is set, so later steps never
		// overwrite it.
		if (workspace != null && workspace.getRenderer().hasSelection()) {
			if (!workspace.getRenderer().getSelectedMolecules().isEmpty()) {
				data = workspace.getRenderer().getSelectedMolecules().get(0);
				dataLabel.setText("<html><body>Molecule</body></html>");
				final Rectangle2D r = ((DrawableMolecule) data).getBounds4();
				// Pads the molecule bounds by 30 on each axis; bounds of 170.4 by 95.6 give a
				// canvas of 170 + 30 = 200 by 96 + 30 = 126.
				canvasSize.setPoint((int) Math.round(r.getWidth()) + 30,
						(int) Math.round(r.getHeight()) + 30);
				return;
			} else if (!workspace.getRenderer().getSelectedShapes().isEmpty()) {
				// Only the first shape of kind SPECTRUM is used; other selected shapes are
				// skipped, and if none is a spectrum data stays null and the label keeps NONE.
				for (final Item obj : workspace.getRenderer().getSelectedShapes()) {
					final Item o = obj;
					if (o.getKind() == GraphicType.SPECTRUM) {
						data = o;
						dataLabel.setText("<html><body>Spectrum</body></html>");
						final Spectrum plot = (Spectrum) data;
						// The canvas takes the plot's own extent, max corner minus min corner on
						// each axis, rounded.
						canvasSize.setPoint(
								Math.round(plot.getMaxCorner().x - plot.getMinCorner().x),
								Math.round(plot.getMaxCorner().y - plot.getMinCorner().y));
						// Copies the plot's axis flags into the style defaults so the exported
						// styles draw the axes the same way the plot does.
						defaults.getPlotsFlipXAxis().value = plot.isFlipXAxis();
						defaults.getPlotsShowYAxis().value = plot
								.isShowYAxis();
						return;
					}
				}
			}
		}

	}

	final void previewInBrowser() {
		// Restricted licences only get a warning dialog, and nothing is written or opened.
		if (!LicenseType.current().isUnrestricted()) {
			final TrialRestrictionDialog trd = new TrialRestrictionDialog();
			new MessageDialog(MessageType.WARNING, trd, parent.getWindow()
					.getFrame(), null).configure();
			return;
		}
		try {
			final Path tempFile = Files.createTempFile("temphtml", ".html");
			final String appData = PlatformFlags.appInstallDir + "resources/ChemDoodleWeb/";
			final Path css = Paths.get(appData + "ChemDoodleWeb.css");
			final Path js = Paths.get(appData + "ChemDoodleWeb.js");
			final Path js2 = Paths.get(appData + "ChemDoodleWeb-uis.js");
			try (BufferedWriter writer = Files.newBufferedWriter(tempFile)) {
				writer.append("<html><head>\n");
				ComponentType type;
				// The sketcher needs HTML5 localStorage, so its preview page first gets an inline
				// check that alerts the user when the browser blocks it for local files.
				if ((type = (ComponentType) typeBox.getSelectedItem()) == ComponentType.SKETCHER) {
					writer.append("<script>try{localStorage;}catch(e){alert('HTML5 localStorage has been restricted and the ChemDoodle Web Components sketcher will not be able to be previewed in local mode. Most likely this is Safari, and you need to enable localStorage testing by setting \"Disable Local File Restrictions\" in the Develop menu.');}</script>\n");
				}
				writer.append("<meta http-equiv=\"X-UA-Compatible\" content=\"chrome=1\">\n");
				writer.append("<link rel=\"stylesheet\" href=\"file:///"
						+ css.toAbsolutePath().toString() + "\" type=\"text/css\">\n");
				writer.append("<script type=\"text/javascript\" src=\"file:///"
						+ js.toAbsolutePath().toString() + "\"></script>\n");
				writer.append("<script type=\"text/javascript\" src=\"file:///"
						+ js2.toAbsolutePath().toString() + "\"></script>\n");
				writer.append("<title>ChemDoodle Web Component Preview</title>\n");
				writer.append("</head><body>\n");
				// The body holds only the generated script, the same text the dialog produces for
				// the user.
				writer.append(buildScript());
				writer.append("</body></html>\n");
			}
			// Runs after the try-with-resources block has closed the writer, so the browser reads
			// a flushed file; an IOException anywhere is printed and the preview is silently
			// skipped.
			BrowserLauncher.openFile(tempFile);
		} catch (final IOException ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Builds the script in a fixed order: data variables, the component constructor, non-default
	 * styles, selected option items, the data load call, scale, then startAnimation. Each step
	 * appends to one StringBuilder, and a JSON or JCAMP failure is printed and that part is left
	 * out while the rest is still built.
	 */
	final String buildScript() {
		final ComponentType type = (ComponentType) typeBox.getSelectedItem();
		String name;
		// An empty name field falls back to the default name; the name is used both as the
		// JavaScript variable and, quoted, as the element id in the constructor.
		if (nameField.getText().length() == 0) {
			name = "component" + index;
		} else {
			name = nameField.getText();
		}
		final boolean isSlideshow = type == ComponentType.SLIDESHOW;
		final StringBuilder script = new StringBuilder("<script>\n");
		script.append("  // generated in ");
		script.append(AppInfo.current.getName());
		script.append(", www.");
		script.append(AppInfo.current.getWebsite());
		script.append('\n');
		// Variable names for the data carry the same random suffix, so molecule, content and
		// spectrum variables match between where they are declared and where they are loaded
		// further down.
		final String molecule = "molecule" + index;
		final String content = "content" + index;
		final String spectrum = "spectrum" + index;
		// set when only the first molecule of the document is exported
		boolean singleMolecule = false;
		if (scene != null) {
			try {
				script.append("  let ").append(content).append(" = new ChemDoodle.io.JSONInterpreter().contentFrom(").append(serializer.toJson(scene.getDocument().getMolecules(), scene.getDocument().getHighlightList()).toString()).append(");\n");
			} catch (final JsonException ex) {
				ex.printStackTrace();
			}
		} else if (data != null) {
			if (data instanceof Molecule) {
				try {
					// A Molecule that is not a DrawableMolecule is copied into a DrawableMolecule before it
					// is serialized.
					final DrawableMolecule mol = data instanceof DrawableMolecule ? (DrawableMolecule) data : ((Molecule) data).copyToConnectionGraph();
					script.append("  let ").append(molecule).append(" = new ChemDoodle.io.JSONInterpreter().molFrom(").append(serializer.moleculeToJson(mol).toString()).append(");\n");
				} catch (final JsonException ex) {
					ex.printStackTrace();
				}
			} else if (data instanceof Spectrum) {
				final Spectrum plot = (Spectrum) data;
				// The writer takes a list of spectra, so the one plot is wrapped in a one-element
				// list.
				final ArrayList<Spectrum> list = new ArrayList<>(1);
				list.add(plot);
				final StringWriter writer = new StringWriter();
				try (BufferedWriter bw = new BufferedWriter(writer)) {
					jcamp.write(bw, "", NullLists.EMPTY,
							list, new ExportOptions(), null);
				} catch (final Exception ex) {
					ex.printStackTrace();
				}
				// Escapes the JCAMP text for a single-quoted JavaScript literal; backslashes are
				// doubled first so the backslashes added for quotes and line breaks are not
				// doubled again, e.g. a line break becomes the two characters \n.
				script.append("  let ").append(spectrum).append(" = ChemDoodle.readJCAMP('").append(writer.toString().replace("\\", "\\\\").replace("'", "\\'").replace("\r", "\\r").replace("\n", "\\n")).append("');\n");
				script.append(spectrum).append(".title = '").append(plot.getTitle().replace("\\", "\\\\").replace("'", "\\'")).append("';\n");
				String unit = plot.getXUnit();
				if (unit.equals(Character.toString(GreekLetter.DELTA.getLowerChar()))) {
					unit = "\\u03B4";
				}
				script.append(spectrum).append(".xUnit = '").append(unit).append("';\n");
				script.append(spectrum).append(".yUnit = '").append(plot.getYUnit()).append("';\n");
				script.append(spectrum).append(".minX = ").append(plot.getXMin()).append(";\n");
				script.append(spectrum).append(".maxX = ").append(plot.getXMax()).append(";\n");
			} else if (data instanceof Pair) {
				try {
					// A Pair exports the whole document (molecules and shapes) unless only one
					// molecule is wanted or the type is a slideshow; then only the first molecule
					// is taken, and an empty document yields no molecule variable at all.
					if (!oneMolecule.value
							&& type != ComponentType.SLIDESHOW) {
						script.append("  let ").append(content).append(" = new ChemDoodle.io.JSONInterpreter().contentFrom(").append(serializer.toJson(workspace.getDocument().getMolecules(), workspace.getDocument().getShapes()).toString()).append(");\n");
					} else {
						singleMolecule = true;
						if (!workspace.getDocument().getMolecules().isEmpty()) {
							script.append("  let ").append(molecule).append(" = new ChemDoodle.io.JSONInterpreter().molFrom(").append(serializer.moleculeToJson(workspace.getDocument().getMolecules().get(0)).toString()).append(");\n");
						}
					}
				} catch (final JsonException ex) {
					ex.printStackTrace();
				}
			}
		}
		// Emits the constructor head; the arguments after the name depend on the type and the
		// closing parenthesis is added after the switch.
		script.append("  let ").append(name).append(" = new ChemDoodle.").append(type.getJsName()).append("('").append(name).append("', ");
		if (type == ComponentType.PERIODIC_TABLE) {
			// The periodic table takes one cell size rather than width and height: the canvas
			// width divided by 18 columns and rounded, so a width of 360 gives 20.
			script.append(Math.round(((float) canvasSize.getPointX()) / 18.0f));
		} else {
			script.append(canvasSize.getPointX()).append(", ").append(canvasSize.getPointY());
		}
		switch (type) {
		case ROTATOR:
			if (!rotate3D.isDefault()) {
				script.append(", true");
			}
			break;
		case TRANSFORMER:
			if (!transform3D.isDefault()) {
				script.append(", true");
			}
			break;
		case HYPERLINK:
			script.append(", '").append(hyperUrl.value).append("'");
			script.append(", '").append(new CssColor(hyperColor.value).toHex()).append("'");
			script.append(", ").append(hyperWidth.value);
			break;
		case SKETCHER:
			// Only options that differ from their defaults go into the object literal, and a comma
			// is written only before the second and later entries; floatDrawTools and resizable
			// set give {floatDrawTools:true, resizable:true}, and none set gives {}.
			script.append(", {");
			boolean commaList = false;
			if (floatDrawTools.value) {
				commaList = true;
				script.append("floatDrawTools:true");
			}
			if (includeQuery.value) {
				if (commaList) {
					script.append(", ");
				}
				commaList = true;
				script.append("includeQuery:true");
			}
			if (!includeToolbar.value) {
				if (commaList) {
					script.append(", ");
				}
				commaList = true;
				script.append("includeToolbar:false");
			}
			if (isMobile.value) {
				if (commaList) {
					script.append(", ");
				}
				commaList = true;
				script.append("isMobile:true");
			}
			if (oneMolecule.value) {
				if (commaList) {
					script.append(", ");
				}
				commaList = true;
				script.append("oneMolecule:true");
			}
			if (!requireStartingAtom.value) {
				if (commaList) {
					script.append(", ");
				}
				commaList = true;
				script.append("requireStartingAtom:false");
			}
			if (resizable.value) {
				if (commaList) {
					script.append(", ");
				}
				commaList = true;
				script.append("resizable:true");
			}
			if (useServices.value) {
				if (commaList) {
					script.append(", ");
				}
				commaList = true;
				script.append("useServices:true");
			}
			script.append('}');
			break;
		case PERIODIC_TABLE:
			script.append(", {}");
			break;
		default:
			break;
		}
		script.append(");\n");
		// Writes every non-default style as an assignment on the component's styles object,
		// skipping families that do not apply to the chosen type's data.
		for (final Setting setting : defaults.getProperties()) {
			boolean support = true;
			// A setting is dropped when the type's data class is DrawableMolecule and its name
			// starts with plots, when the data class is Spectrum and it starts with atoms or
			// bonds, or when the type takes no data and it starts with any of the three; e.g. an
			// atoms setting is never written for a Spectrum component.
			if ((type.getDataClass() != DrawableMolecule.class || !setting
					.getName().startsWith("plots"))
					&& (type.getDataClass() != Spectrum.class || (!setting
							.getName().startsWith("atoms") && !setting
							.getName().startsWith("bonds")))
							&& (type.getDataClass() != null || (!setting
									.getName().startsWith("atoms")
									&& !setting.getName().startsWith("bonds") && !setting
									.getName()
									.startsWith("plots")))) {
				support = true;
			} else {
				support = false;
			}
			if (support && !setting.isDefault()) {
				// Bond length and scale are left out here: bond length is applied later by
				// rescaling the molecule, and scale is set only after the data has been loaded.
				if (setting != defaults.getBondLength2D()) {
					if (setting != defaults.getScale()) {
						script.append("  ").append(name).append(".styles.").append(setting.getName());
						if (setting instanceof BooleanSetting) {
							script.append(" = ").append(((BooleanSetting) setting).value);
						} else if (setting instanceof ColorProperty) {
							script.append(" = ").append("'" + new CssColor(((ColorProperty) setting).value).toHex() + "'");
						} else if (setting == defaults.getAtomsFontFamilies2D()
								|| setting == defaults.getTextFontFamilies()) {
							// The two font-family settings replace just the first entry of the
							// JavaScript font array instead of assigning a string to the whole
							// property.
							script.append("[0] = ").append("'" + ((StringSetting) setting).value + "'");
						} else if (setting instanceof StringSetting) {
							script.append(" = ").append("'" + ((StringSetting) setting).value + "'");
						} else if (setting instanceof FloatProperty) {
							script.append(" = ").append(((FloatProperty) setting).value);
						} else if (setting instanceof IntSetting) {
							script.append(" = ").append(((IntSetting) setting).value);
						} else if (setting instanceof Float3Option) {
							final Float3Option vector = (Float3Option) setting;
							// A three-float setting is written as a JavaScript array literal, e.g.
							// [1.0,0.5,0.0].
							script.append(" = [").append(vector.value[0]).append(',').append(vector.value[1]).append(',').append(vector.value[2]).append(']');
						}
						script.append(";\n");
					}
				}
			}
		}
		// Bond length is applied by rescaling the molecule before it is loaded, and only when data
		// is a DrawableMolecule, since only then was the molecule variable emitted from that
		// object.
		if (!defaults.getBondLength2D().isDefault()
				&& data instanceof DrawableMolecule) {
			script.append("  ").append(molecule).append(".scaleToAverageBondLength(").append(defaults.getBondLength2D().value).append(");\n");
		}
		boolean startAnimation = false;
		// Each selected tree path contributes the items of its last node: a leaf wrapper gives its
		// one item or the items of its Vector, while any other node is read as a parent whose
		// children must all be wrappers around a Vector, or the casts fail.
		if (options.getSelectionModel().getSelectionPaths() != null) {
			for (final TreePath path : options.getSelectionModel()
					.getSelectionPaths()) {
				final List<JsItem> itemsToAdd = new ArrayList<>();
				if (path.getPath()[path.getPathCount() - 1] instanceof JTree.DynamicUtilTreeNode) {
					final JTree.DynamicUtilTreeNode wrapper = (JTree.DynamicUtilTreeNode) path
							.getPath()[path.getPathCount() - 1];
					if (wrapper.getUserObject() instanceof Vector<?>) {
						for (final Object item : (Vector<?>) wrapper
								.getUserObject()) {
							if (item instanceof JsItem) {
								final JsItem jsItem = (JsItem) item;
								itemsToAdd.add(jsItem);
							}
						}
					}
					if (wrapper.getUserObject() instanceof JsItem) {
						itemsToAdd.add((JsItem) wrapper.getUserObject());
					}
				} else {
					final DefaultMutableTreeNode parent = (DefaultMutableTreeNode) path
							.getPath()[path.getPathCount() - 1];
					for (int i = 0; i < parent.getChildCount(); i++) {
						final JTree.DynamicUtilTreeNode wrapper = (JTree.DynamicUtilTreeNode) parent
								.getChildAt(i);
						for (final Object item : (Vector<?>) wrapper
								.getUserObject()) {
							if (item instanceof JsItem) {
								final JsItem jsItem = (JsItem) item;
								itemsToAdd.add(jsItem);
							}
						}
					}
				}
				for (final JsItem jsItem : itemsToAdd) {
					// A startAnimation item is not written in place but remembered, so the
					// animation call is appended only after the data is loaded and the scale set.
					if ("startAnimation".equals(jsItem.getName())) {
						startAnimation = true;
						continue;
					}
					script.append("  ").append(name).append('.');
					script.append(jsItem.toScript()).append('\n');
				}
			}
		}
		if (scene != null) {
			script.append("  ").append(name).append(".loadContent(").append(content).append(".molecules, ").append(content).append(".shapes);\n");
		} else if (type.getDataClass() == DrawableMolecule.class) {
			// The load call must mirror the variable chosen earlier: single-molecule mode loads
			// the molecule variable and is skipped for an empty document, which emitted no
			// variable; otherwise the whole content is loaded.
			if (data instanceof Pair) {
				if (singleMolecule) {
					if (!workspace.getDocument().getMolecules().isEmpty()) {
						// A slideshow receives the molecule through addMolecule, every other
						// molecule component through loadMolecule.
						if (!isSlideshow) {
							script.append("  ").append(name).append(".loadMolecule(").append(molecule).append(");\n");
						} else {
							script.append("  ").append(name).append(".addMolecule(").append(molecule).append(");\n");
						}
					}
				} else {
					script.append("  ").append(name).append(".loadContent(").append(content).append(".molecules, ").append(content).append(".shapes);\n");
				}
			} else if (data instanceof Molecule) {
				if (!isSlideshow) {
					script.append("  ").append(name).append(".loadMolecule(").append(molecule).append(");\n");
				} else {
					script.append("  ").append(name).append(".addMolecule(").append(molecule).append(");\n");
				}
			}
		} else if (type.getDataClass() == Spectrum.class && data instanceof Spectrum) {
			script.append("  ").append(name).append(".loadSpectrum(").append(spectrum).append(");\n");
		} else if (type.getDataClass() == null) {
			script.append("  ").append(name).append(".repaint();\n");
		}
		// Scale is written after the data is loaded and followed by a repaint, so it is applied to
		// the content already in place.
		if (!defaults.getScale().isDefault()) {
			script.append("  ").append(name).append(".styles.").append(defaults.getScale().getName()).append(" = ").append(defaults.getScale().value).append(";\n");
			script.append("  ").append(name).append(".repaint();\n");
		}
		if (scene != null) {
			scene.getViewManager().getStyles();
		}
		if (startAnimation) {
			script.append("  ").append(name).append(".startAnimation();\n");
		}
		script.append("</script>\n");
		return script.toString();
	}

	/**
	 * Adds one page switch to the style sidebar: the ButtonGroup keeps one button selected, the
	 * listener swaps the scroll pane to its page, and the first button added to an empty holder
	 * starts selected with its page already shown.
	 */
	private void addToggleButton(final JPanel holder, final String iconName,
			final String label, final FormPanel panel, final ButtonGroup bg) {
		final JToggleButton toggleButton = new JToggleButton(new SvgIcon(
				"/materials/images/preferences/" + iconName
						+ ".svg", 20, 20, IconStyle.DEFAULT));
		bg.add(toggleButton);
		toggleButton.setText(label);
		toggleButton.setHorizontalTextPosition(SwingConstants.RIGHT);
		toggleButton.setVerticalTextPosition(SwingConstants.CENTER);
		toggleButton.setHorizontalAlignment(SwingConstants.LEFT);
		toggleButton.putClientProperty("JButton.buttonType", "borderless");
		toggleButton
		.addActionListener(new ViewportSwitchListener(this, panel));
		if (holder.getComponentCount() == 0) {
			toggleButton.setSelected(true);
			scrollPane.setViewportView(panel);
		}
		holder.add(toggleButton);
	}

	/**
	 * Takes the last whitespace-separated token of the second line of the installed script file; a
	 * second line of "a b c" yields "c". A missing file, a read error, fewer than two lines or a
	 * blank second line leave "error".
	 */
	private static String readInstalledVersion() {
		final Path js = Paths.get(PlatformFlags.appInstallDir + "resources/ChemDoodleWeb/ChemDoodleWeb.js");
		String version = "error";
		try (BufferedReader reader = Files.newBufferedReader(js)) {
			reader.readLine();
			String line;
			if ((line = reader.readLine()) != null) {
				final StringTokenizer tokens = new StringTokenizer(line);
				while (tokens.hasMoreTokens()) {
					version = tokens.nextToken();
				}
			}
		} catch (final IOException ex) {
			ex.printStackTrace();
		}
		return version;
	}

	/**
	 * Builds and shows the dialog: the left column holds component settings and the style pages,
	 * the right column holds the startup parameters filled in by the type listener, and the bottom
	 * bar holds version info and the action buttons.
	 */
	public final void show() {
		final ModalDialog dialog = new ModalDialog(
				scene == null ? workspace.getViewerContext().getOwnerWindow() : scene
						.getViewManager().getFrame(), "Generate"
						+ (scene == null ? "" : " 3D")
						+ " ChemDoodle Web Component");
		final JComponent contentPane = dialog.getContentPanel();
		JPanel main = new JPanel(new GridBagLayout());
		GridConstraints gridBagConstraints = new GridConstraints();
		JPanel left = new JPanel(new GridBagLayout());
		left.setBorder(new EmptyBorder(0, 5, 0, 0));
		left.setPreferredSize(new Dimension(600, 600));
		JPanel right = new JPanel(new BorderLayout());
		right.setBorder(new TitledBorder("Relevant Startup Parameters"));
		right.setPreferredSize(new Dimension((int) Math.round(600
				/ GeomUtils.goldenRatio), 600));
		// The listener is added before the initial selection is set, so setting that selection can
		// reach it and fill the right panel for the first type.
		typeBox.addActionListener(new ToolSelectionListener(this, right, dialog));
		// Spectrum data starts on the observer type and anything else on the viewer, matching the
		// data kinds those types load.
		typeBox.setSelectedItem(scene != null ? ComponentType.TRANSFORMER_3D
				: data instanceof Spectrum ? ComponentType.OBSERVER
						: ComponentType.VIEWER);
		gridBagConstraints.gridheight = GridConstraints.REMAINDER;
		main.add(left, gridBagConstraints);
		gridBagConstraints = gridBagConstraints.nextColumn();
		gridBagConstraints.fill = GridConstraints.BOTH;
		main.add(right, gridBagConstraints);
		contentPane.add(main, BorderLayout.CENTER);
		gridBagConstraints.reset();
		JPanel panel = new JPanel(new GridBagLayout());
		HeaderPanel headerPanel = new HeaderPanel("Component Initialization");
		gridBagConstraints.gridwidth = GridConstraints.REMAINDER;
		gridBagConstraints.fill = GridConstraints.HORIZONTAL;
		panel.add(headerPanel, gridBagConstraints);
		JLabel label = new JLabel("Type:");
		gridBagConstraints = gridBagConstraints.nextRow();
		gridBagConstraints.anchor = GridConstraints.LINE_END;
		gridBagConstraints.weightx = 0;
		panel.add(label, gridBagConstraints);
		SeparatedComboBox comboBox = typeBox;
		gridBagConstraints = gridBagConstraints.nextColumn();
		gridBagConstraints.anchor = GridConstraints.LINE_START;
		panel.add(comboBox, gridBagConstraints);
		label = new JLabel("Name:");
		gridBagConstraints = gridBagConstraints.nextColumn();
		gridBagConstraints.anchor = GridConstraints.LINE_END;
		gridBagConstraints.weightx = 0;
		panel.add(label, gridBagConstraints);
		ClearableTextField textField = nameField;
		gridBagConstraints = gridBagConstraints.nextColumn();
		gridBagConstraints.anchor = GridConstraints.LINE_START;
		gridBagConstraints.weightx = 1;
		panel.add(textField, gridBagConstraints);
		canvasSize.setBorder(new EmptyBorder(10, 10, 5, 10));
		JComponent panelComponent = canvasSize;
		gridBagConstraints = gridBagConstraints.nextRow();
		gridBagConstraints.gridwidth = GridConstraints.REMAINDER;
		gridBagConstraints.anchor = GridConstraints.CENTER;
		panel.add(panelComponent, gridBagConstraints);
		// The data row exists only when a workspace is present, since its Select button chooses
		// objects from that workspace.
		if (workspace != null) {
			final JPanel panel2 = new JPanel(new FlowLayout(
					FlowLayout.LEFT));
			panel2.add(new JLabel("Data:"));
			final JButton button = new JButton("Select");
			button.addActionListener(new CanvasObjectSelectionListener(this, dialog));
			panel2.add(button);
			panel2.add(dataLabel);
			gridBagConstraints = gridBagConstraints.nextRow();
			gridBagConstraints.gridwidth = GridConstraints.REMAINDER;
			gridBagConstraints.fill = GridConstraints.HORIZONTAL;
			gridBagConstraints.weighty = 0;
			panel.add(panel2, gridBagConstraints);
		}
		panelComponent = buttonPanel;
		gridBagConstraints = gridBagConstraints.nextRow();
		gridBagConstraints.gridwidth = GridConstraints.REMAINDER;
		gridBagConstraints.fill = GridConstraints.HORIZONTAL;
		gridBagConstraints.weighty = 0;
		gridBagConstraints.weighty = 0;
		panel.add(panelComponent, gridBagConstraints);
		gridBagConstraints.reset();
		gridBagConstraints.gridwidth = GridConstraints.REMAINDER;
		gridBagConstraints.fill = GridConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 0;
		left.add(panel, gridBagConstraints);
		headerPanel = new HeaderPanel("Styles");
		gridBagConstraints = gridBagConstraints.nextRow();
		gridBagConstraints.gridwidth = GridConstraints.REMAINDER;
		gridBagConstraints.fill = GridConstraints.HORIZONTAL;
		gridBagConstraints.weighty = 0;
		left.add(headerPanel, gridBagConstraints);
		// Vertical bar of page buttons, closed on its right edge by a one-pixel grey line that
		// separates it from the pages.
		final JPanel buttonBar = new JPanel(new ButtonRowLayout(0, 3));
		buttonBar.setBorder(new MatteBorder(0, 0, 0, 1, Color.LIGHT_GRAY));
		gridBagConstraints = gridBagConstraints.nextRow();
		gridBagConstraints.fill = GridConstraints.VERTICAL;
		gridBagConstraints.anchor = GridConstraints.LINE_START;
		gridBagConstraints.weightx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.ipadx = 0;
		left.add(buttonBar, gridBagConstraints);
		// Each FormPanel becomes one style page; its rows edit the shared style defaults directly,
		// which buildScript later reads to find non-default values.
		if (workspace != null) {
			final ButtonGroup bg = new ButtonGroup();
			final FormPanel page = new FormPanel();
			final FormPanel atom = new FormPanel();
			final FormPanel bond = new FormPanel();
			final FormPanel plot = new FormPanel();
			final FormPanel shape = new FormPanel();
			addToggleButton(buttonBar, "page", "Canvas", page, bg);
			addToggleButton(buttonBar, "atom", "Atoms", atom, bg);
			addToggleButton(buttonBar, "bond", "Bonds", bond, bg);
			addToggleButton(buttonBar, "spectra", "Spectra", plot, bg);
			addToggleButton(buttonBar, "shape", "Shapes", shape, bg);
			page.addSection("Colors");
			page.addLabeledRow("Background", new ColorButton(defaults.getBackgroundColor()));
			page.addLabeledRow("Highlight Color", new ColorButton(defaults.getColorHover()));
			page.addLabeledRow("Selected Color", new ColorButton(defaults.getColorSelect()));
			page.addLabeledRow("Preview Color", new ColorButton(defaults.getColorPreview()));
			page.addLabeledRow("Error Color", new ColorButton(defaults.getColorError()));

			page.addSection("Transforms");
			page.addLabeledRow("Scale", new SliderField(defaults.getScale(), 0, 1000, "Small", "Large", 1, null, false, true));
			final SliderField rotateAngle = new SliderField(defaults.getRotateAngle(), 0, 360, "0", "360" + UnicodeCharacter.DEGREE_SIGN, 1, null, true, false);
			rotateAngle.setAllowZero(true);
			page.addLabeledRow("Rotate Angle", rotateAngle);

			page.addSection("Dimensions");
			page.addLabeledRow("Bond Length", new SliderField(defaults.getBondLength2D(), 0, 1500, "Short", "Long", 10, null, false, false));
			page.addLabeledRow(UnicodeCharacter.ANGSTROM_SIGN.toString() + "/Bond Length", new SliderField(defaults.getAngstromsPerBondLength(), 0, 500, "Long", "Short", 100, null, false, false));
			// Each page calls refreshAll after its rows are added so the controls show the current
			// setting values.
			page.refreshAll();

			atom.addSection("Colors");
			atom.addLabeledRow("Atoms", new ColorButton(defaults.getAtomsColor()));
			atom.addLabeledRow("Jmol Colors", new BooleanOption(defaults.getAtomsUseJMOLColors(), ""));
			atom.addLabeledRow("PyMOL Colors", new BooleanOption(defaults.getAtomsUsePYMOLColors(), ""));
			atom.addSection("Depiction");
			atom.addLabeledRow("Display", new BooleanOption(defaults.getAtomsDisplay(), ""));
			atom.addLabeledRow("Implicit Hydrogens", new BooleanOption(defaults.getAtomsImplicitHydrogens2D(), ""));
			atom.addLabeledRow("Terminal Carbon Labels", new BooleanOption(defaults.getAtomsDisplayTerminalCarbonLabels2D(), ""));
			atom.addLabeledRow("Show Hidden Carbons", new BooleanOption(defaults.getAtomsShowHiddenCarbons2D(), ""));
			atom.addLabeledRow("Show Attributed Carbons", new BooleanOption(defaults.getAtomsShowAttributedCarbons2D(), ""));
			atom.addLabeledRow("Show All Carbons", new BooleanOption(defaults.getAtomsDisplayAllCarbonLabels2D(), ""));
			atom.addLabeledRow("Use Circles", new BooleanOption(defaults.getAtomsCircles2D(), ""));
			atom.addLabeledRow("Circle Diameter", new SliderField(defaults.getAtomsCircleDiameter2D(), 0, 1500, "Small", "Large", 10, null, false, false));
			atom.addLabeledRow("Circle Width", new SliderField(defaults.getAtomsCircleBorderWidth2D(), 0, 100, "Thin", "Thick", 10, null, false, false));
			atom.addSection("Font");
			final FontComboBox box = new FontComboBox();
			// The font family is a plain combo box rather than a setting-bound row, so a listener
			// copies the chosen family into the style defaults.
			box.addActionListener(new ApplyOptionListener(this, box));
			atom.addLabeledRow("Family", box);
			atom.addLabeledRow("Size", new SliderField(defaults.getAtomsFontSize2D(), 1, 100, "Small", "Large", 1, null, false, false));
			atom.addLabeledRow("Bold", new BooleanOption(defaults.getAtomsFontBold2D(), ""));
			atom.addLabeledRow("Italic", new BooleanOption(defaults.getAtomsFontItalic2D(), ""));
			atom.refreshAll();

			bond.addSection("Colors");
			bond.addLabeledRow("Bonds", new ColorButton(defaults.getBondsColor()));
			bond.addLabeledRow("Use Gradient", new BooleanOption(defaults.getBondsColorGradient(), ""));
			bond.addLabeledRow("Split Color", new BooleanOption(defaults.getBondsSplitColor(), ""));
			bond.addSection("Depiction");
			bond.addLabeledRow("Display", new BooleanOption(defaults.getBondsDisplay(), ""));
			bond.addLabeledRow("Bond Width", new SliderField(defaults.getBondsWidth2D(), 0, 100, "Thin", "Thick", 10, null, false, false));
			bond.addLabeledRow("Saturation Width", new SliderField(defaults.getBondsSaturationWidth2D(), 0, 100, "Narrow", "Wide", 1, null, false, true));
			bond.addLabeledRow("Saturation Angle", new SliderField(defaults.getBondsSaturationAngle2D(), 0, 90, "Thin", "Thick", 1, null, true, false));
			bond.addLabeledRow("Wedge Thickness", new SliderField(defaults.getBondsWedgeThickness2D(), 0, 1000, "Thin", "Thick", 10, null, false, false));
			bond.addLabeledRow("Unsaturated Spacing", new ChoiceBox(defaults.getBondsUseAbsoluteSaturationWidths2D(), "Absolute", "Relative"));
			bond.addLabeledRow("Relative Value", new SliderField(defaults.getBondsSaturationWidth2D(), 0, 500, "Narrow", "Wide", 10, null, false, true));
			bond.addLabeledRow("Absolute Value", new SliderField(defaults.getBondsSaturationWidthAbs2D(), 0, 1000, "Narrow", "Wide", 10, null, false, false));
			bond.addLabeledRow("Hash Width", new SliderField(defaults.getBondsHashWidth2D(), 0, 100, "Thin", "Thick", 10, null, false, false));
			bond.addLabeledRow("Hash Spacing", new SliderField(defaults.getBondsHashSpacing2D(), 0, 100, "Thin", "Thick", 10, null, false, false));
			bond.addLabeledRow("Dot Size", new SliderField(defaults.getBondsDotSize2D(), 0, 100, "Small", "Large", 10, null, false, false));
			bond.addSection("Modifications");
			bond.addLabeledRow("Lewis Dot Style", new BooleanOption(defaults.getBondsLewisStyle2D(), ""));
			bond.addLabeledRow("Label Buffer", new SliderField(defaults.getBondsAtomLabelBuffer2D(), 0, 10, "Small", "Large", 1, null, false, true));
			bond.addLabeledRow("Symmetrical", new BooleanOption(defaults.getBondsSymmetrical2D(), ""));
			bond.addLabeledRow("Clear Overlaps", new BooleanOption(defaults.getBondsClearOverlaps2D(), ""));
			bond.addLabeledRow("Clear Width", new SliderField(defaults.getBondsOverlapClearWidth2D(), 0, 100, "Narrow", "Wide", 10, null, false, false));

			// Bond-end choices are stored as the strings butt, round and square, paired in order
			// with the three shape icons.
			bond.addLabeledRow("Bond Ends", new ToggleButtonGroup(defaults.getBondsEnds2D(), new String[] { "butt", "round", "square" }, new AbstractIcon[] { ImageUtils.createShapeIcon(0), ImageUtils.createShapeIcon(1), ImageUtils.createShapeIcon(2) }));
			bond.refreshAll();

			plot.addSection("Plot");
			plot.addLabeledRow("Color", new ColorButton(defaults.getPlotsColor()));
			plot.addLabeledRow("Line Width", new SliderField(defaults.getPlotsWidth(), 0, 100, "Thin", "Thick", 10, null, false, false));
			plot.addLabeledRow("Show Y-Axis", new BooleanOption(defaults.getPlotsShowYAxis(), ""));
			plot.addLabeledRow("Flip X-Axis", new BooleanOption(defaults.getPlotsFlipXAxis(), ""));
			plot.addSection("Integration");
			plot.addLabeledRow("Color", new ColorButton(defaults.getPlotsIntegrationColor()));
			plot.addLabeledRow("Show", new BooleanOption(defaults.getPlotsShowIntegration(), ""));
			plot.addLabeledRow("Line Width", new SliderField(defaults.getPlotsIntegrationLineWidth(), 0, 100, "Thin", "Thick", 10, null, false, false));
			plot.addSection("Grid");
			plot.addLabeledRow("Color", new ColorButton(defaults.getPlotsGridColor()));
			plot.addLabeledRow("Show", new BooleanOption(defaults.getPlotsShowGrid(), ""));
			plot.addLabeledRow("Line Width", new SliderField(defaults.getPlotsGridLineWidth(), 0, 100, "Thin", "Thick", 10, null, false, false));
			plot.refreshAll();

			shape.addSection("Colors");
			shape.addLabeledRow("Strokes", new ColorButton(defaults.getShapesColor()));
			shape.addSection("Strokes");
			final SliderField thickness = new SliderField(defaults.getShapesLineWidth(), 0, 100, "Thin", "Thick", 10, null, false, false);
			shape.addLabeledRow("Thickness", thickness);
			thickness.setUnitText("pixel");
			shape.addSection("Text");
			shape.addLabeledRow("Color", new ColorButton(defaults.getTextColor()));
			final FontComboBox fontBox = new FontComboBox();
			fontBox.addActionListener(new ApplyPaletteListener(this, fontBox));
			shape.addLabeledRow("Family", fontBox);
			shape.addLabeledRow("Size", new SliderField(defaults.getTextFontSize(), 1, 100, "Small", "Large", 1, null, false, false));
			shape.addLabeledRow("Bold", new BooleanOption(defaults.getAtomsFontBold2D(), ""));
			shape.addLabeledRow("Italic", new BooleanOption(defaults.getAtomsFontItalic2D(), ""));
			shape.addSection("Arrowheads");
			shape.addLabeledRow("Length", new SliderField(defaults.getShapesArrowLength2D(), 0, 100, "Short", "Long", 1, null, false, false));
			shape.addSection("Pushers");
			// The nucleophile hint is stored as 0, 1 or 2, paired in order with the three labels.
			shape.addLabeledRow("Nucleophile Hint", new ToggleButtonGroup(workspace, defaults.getShapesPusherNucleophileHint(), new int[] { 0, 1, 2 }, new String[] { "Hump", "Metaline", "Cambridge Swoop" }));
			shape.refreshAll();
		} else if (scene != null) {
			final ButtonGroup bg = new ButtonGroup();
			final FormPanel scene = new FormPanel();
			final FormPanel atom = new FormPanel();
			final FormPanel bond = new FormPanel();
			final FormPanel shape = new FormPanel();
			addToggleButton(buttonBar, "scene", "Scene", scene, bg);
			addToggleButton(buttonBar, "atom", "Atoms", atom, bg);
			addToggleButton(buttonBar, "bond", "Bonds", bond, bg);
			addToggleButton(buttonBar, "shape", "Shapes", shape, bg);
			scene.addSection("Colors");
			scene.addLabeledRow("Background", new ColorButton(defaults.getBackgroundColor()));

			scene.addSection("Lighting");
			this.scene.getViewManager().getStyles();
		}
		// Pages scroll only vertically, so wide rows are never given a horizontal scroll bar.
		scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		panelComponent = scrollPane;
		gridBagConstraints = gridBagConstraints.nextColumn();
		gridBagConstraints.fill = GridConstraints.BOTH;
		gridBagConstraints.weighty = 1;
		left.add(panelComponent, gridBagConstraints);
		// The version is read from the installed script file each time the dialog opens, and shows
		// "error" when it cannot be read.
		final JLabel versionInfo = new JLabel("Installed Version: " + readInstalledVersion());
		final JButton aboutButton = new JButton("About");
		aboutButton.addActionListener(new HelpLinkListener());
		final JButton previewButton = new JButton("Preview");
		previewButton.addActionListener(new RunButtonListener(this, dialog));
		final JButton generateButton = new JButton("Generate");
		// Generate is the default button, so pressing Enter in the dialog runs it.
		dialog.getRootPane().setDefaultButton(generateButton);
		generateButton.addActionListener(new GenerateCodeListener(this, dialog));
		// Close sits in its own group apart from the version label and the About, Preview and
		// Generate buttons.
		contentPane.add(ButtonBarFactory.createButtonBar(new Component[] { versionInfo, aboutButton, previewButton, generateButton }, new Component[] { ButtonBarFactory.createCloseButton(dialog, "Close", false) }), BorderLayout.SOUTH);
		dialog.setVisible(true);
	}
}
