/*
 * Extends the base workspace layout with view-guideline and search-widget options, registering
 * them in the inherited settings list so the base class loads, saves and resets them by name. It
 * also stores, under an "additional" element, the palette's custom quick colors and the selected
 * updating-label choices, and reads them back. Its reset and refreshWidgets overrides add toolbar,
 * palette, menu, zoom and document-view steps to the base ones. reset clears its own state before
 * calling the base reset, whose closing refreshWidgets call dispatches back to the override here.
 */
package unnamed;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.stream.Collectors;

import javax.swing.filechooser.FileSystemView;

import org.jdom2.DataConversionException;
import org.w3c.dom.Element;

public final class ViewWorkspaceLayout extends WorkspaceLayout {

    /**
     * Each setting carries a default, a persisted name matched against the workspace file, and a
     * short key; being static, every instance shares the same values.
     */
    public static final BooleanSetting perpendicularAtomGuidelines = new BooleanSetting(false, "view_perpendicular_atom_guidelines", "b3");
    public static final BooleanSetting circularAtomGuidelines = new BooleanSetting(false, "view_circular_atom_guidelines", "b4");
    public static final BooleanSetting quarterPageGuidelines = new BooleanSetting(false, "view_background_guidelines_quarter", "b5");
    public static final BooleanSetting halfPageGuidelines = new BooleanSetting(false, "view_background_guidelines_half", "b6");
    public static final BooleanSetting inchGuidelines = new BooleanSetting(false, "view_background_guidelines_inch", "b7");
    public static final BooleanSetting marginGuidelines = new BooleanSetting(false, "view_margin_guidelines", "b8");
    public static final BooleanSetting crosshairs = new BooleanSetting(false, "view_crosshairs", "b9");
    public static final BooleanSetting bondGuidelines = new BooleanSetting(false, "view_bond_guidelines", "b12");
    public static final BooleanSetting filledRings = new BooleanSetting(false, "view_filled_rings", "b13");
    public static final BooleanSetting moleculeBounds = new BooleanSetting(false, "view_molecule_bounds", "b14");
    public static final BooleanSetting moleculePerpendicularGuides = new BooleanSetting(false, "view_molecule_perpendicular_guides", "b113");
    public static final BooleanSetting cmGuidelines = new BooleanSetting(false, "view_background_guidelines_cm", "b223");
    public static final BooleanSetting excludePdbSearch = new BooleanSetting(true, "search_widget_exclude_pdb", "b119");
    public static final IntSetting maxFileSize = new IntSetting(80, "search_widget_file_size_max", "i27");
    public static final StringSetting moleculeGrabberDatabase;
    public static final IntSetting maxSearchResults = new IntSetting(100, "search_widget_max_results", "i28");
    public static final StringSetting defaultSearchPath;
    /**
     * Same object the base class holds as host, but typed as Workspace so the workspace accessors
     * used below are reachable.
     */
    private final Workspace host2;

    static {
        new PubChemService();
        // The database choice defaults to "PubChem"; the default search path is the home directory
        // reported by FileSystemView when the class initializes, so it is fixed for the run.
        moleculeGrabberDatabase = new StringSetting("PubChem", "widget_molgrabber_database_choice", true, "s23");
        defaultSearchPath = new StringSetting(FileSystemView.getFileSystemView().getHomeDirectory().getAbsolutePath(), "search_widget_default_path", true, "s28");
    }

    public ViewWorkspaceLayout(final Workspace workspace) {
        super(workspace);
        this.host2 = workspace;
        // Appended after colorChooserType, which the base constructor adds first, giving 18
        // settings; this order is the order save writes them and reset resets them.
        this.settings.add(ViewWorkspaceLayout.perpendicularAtomGuidelines);
        this.settings.add(ViewWorkspaceLayout.circularAtomGuidelines);
        this.settings.add(ViewWorkspaceLayout.inchGuidelines);
        this.settings.add(ViewWorkspaceLayout.halfPageGuidelines);
        this.settings.add(ViewWorkspaceLayout.quarterPageGuidelines);
        this.settings.add(ViewWorkspaceLayout.cmGuidelines);
        this.settings.add(ViewWorkspaceLayout.bondGuidelines);
        this.settings.add(ViewWorkspaceLayout.filledRings);
        this.settings.add(ViewWorkspaceLayout.moleculeBounds);
        this.settings.add(ViewWorkspaceLayout.moleculePerpendicularGuides);
        this.settings.add(ViewWorkspaceLayout.marginGuidelines);
        this.settings.add(ViewWorkspaceLayout.crosshairs);
        this.settings.add(ViewWorkspaceLayout.moleculeGrabberDatabase);
        this.settings.add(ViewWorkspaceLayout.excludePdbSearch);
        this.settings.add(ViewWorkspaceLayout.maxFileSize);
        this.settings.add(ViewWorkspaceLayout.maxSearchResults);
        this.settings.add(ViewWorkspaceLayout.defaultSearchPath);
    }

    /**
     * Restores view-specific state first: the top toolbar's wrap width goes to 700 and is
     * revalidated so the row reflows, and custom palette colors and the updating-label selection
     * are cleared. super.reset runs last, and because it ends by calling refreshWidgets, the
     * override below sees the already-cleared state.
     */
    @Override
    public final void reset() {
        ((WrapFlowLayout) this.host2.getSceneManager().getTopToolbar().getWidgetsPanel().getLayout()).setPendingWidth(700);
        this.host2.getSceneManager().getTopToolbar().getWidgetsPanel().revalidate();
        this.host2.getSceneManager().getFormattingOptions().getPalette().resetCustomColors();
        this.host2.getViewerContext().getActions().getStructureMenu().getAttachUpdatingLabelAction().resetSelection();
        super.reset();
    }

    @Override
    protected final void refreshWidgets() {
        // The base step refreshes each sidebar widget when a sidebar exists; menu, zoom box and
        // pages are updated after it.
        super.refreshWidgets();
        this.host2.getViewerContext().getActions().getViewMenu().refresh();
        // The scale box goes back to 100% (its seventh entry) and the pages are laid out again.
        this.host2.getSceneManager().getZoomControls().getZoomCombo().setSelectedIndex(6);
        // Without a document view only the menu and zoom box are updated.
        if (this.host2.getDocumentView() != null) {
            this.host2.getDocumentView().refresh();
        }
    }

    /**
     * Builds the section the base save appends. With custom colors red and a null slot,
     * quick_colors holds one color element with r, g, b and a and one with no attributes; labels
     * [3, 7] become value "3,7" and an empty list becomes "". Either child is left out when its
     * palette or label action is null.
     */
    @Override
    protected final org.w3c.dom.Element saveAdditional(final XmlWriter xmlWriter) {
        final org.w3c.dom.Element additional = xmlWriter.createElement("additional");
        if (this.host2.getSceneManager().getFormattingOptions().getPalette() != null) {
            final ArrayList<Color> colors = this.host2.getSceneManager().getFormattingOptions().getPalette().getCustomColors();
            final org.w3c.dom.Element quickColors = xmlWriter.createElement("quick_colors");
            for (final Color color : colors) {
                final org.w3c.dom.Element colorElement = xmlWriter.createElement("color");
                if (color != null) {
                    colorElement.setAttribute("r", Integer.toString(color.getRed()));
                    colorElement.setAttribute("g", Integer.toString(color.getGreen()));
                    colorElement.setAttribute("b", Integer.toString(color.getBlue()));
                    colorElement.setAttribute("a", Integer.toString(color.getAlpha()));
                }
                quickColors.appendChild(colorElement);
            }
            additional.appendChild(quickColors);
        }
        if (this.host2.getViewerContext().getActions().getStructureMenu().getAttachUpdatingLabelAction() != null) {
            final ArrayList<Integer> choices = this.host2.getViewerContext().getActions().getStructureMenu().getAttachUpdatingLabelAction().selectedLabels;
            final org.w3c.dom.Element choicesElement = xmlWriter.createElement("updatinglabels_choices");
            choicesElement.setAttribute("value", choices.stream().map(String::valueOf).collect(Collectors.joining(",")));
            additional.appendChild(choicesElement);
        }
        return additional;
    }

    /**
     * Mirrors saveAdditional; each child is optional and applied only when present. A non-integer
     * channel makes getIntValue throw DataConversionException, which stops this method and the
     * rest of the base load.
     */
    @Override
    protected final void loadAdditional(final org.jdom2.Element element) throws DataConversionException {
        if (element.getChild("quick_colors") != null) {
            // Existing custom colors are cleared first so the file's list replaces them instead of
            // adding to them.
            this.host2.getSceneManager().getFormattingOptions().getPalette().resetCustomColors();
            final List<org.jdom2.Element> colorElements;
            final Iterator<org.jdom2.Element> iterator = (colorElements = element.getChild("quick_colors").getChildren("color")).iterator();
            while (iterator.hasNext()) {
                final org.jdom2.Element colorElement;
                // Missing channels default to 0, alpha included, so an attribute-less element
                // becomes fully transparent black; values outside 0-255 make the Color constructor
                // throw.
                final int red = ((colorElement = iterator.next()).getAttribute("r") == null) ? 0 : colorElement.getAttribute("r").getIntValue();
                final int green = (colorElement.getAttribute("g") == null) ? 0 : colorElement.getAttribute("g").getIntValue();
                final int blue = (colorElement.getAttribute("b") == null) ? 0 : colorElement.getAttribute("b").getIntValue();
                final int alpha = (colorElement.getAttribute("a") == null) ? 0 : colorElement.getAttribute("a").getIntValue();
                final Color color = new Color(red, green, blue, alpha);
                this.host2.getSceneManager().getFormattingOptions().getPalette().addColor(color, false, false);
            }
        }
        if (element.getChild("updatinglabels_choices") != null) {
            // Cleared, then refilled from the comma-separated list; StringTokenizer skips empty
            // tokens, so "" restores an empty list and "3,,7" gives [3, 7], while a non-numeric
            // token throws NumberFormatException.
            this.host2.getViewerContext().getActions().getStructureMenu().getAttachUpdatingLabelAction().selectedLabels.clear();
            final StringTokenizer tokenizer = new StringTokenizer(element.getChild("updatinglabels_choices").getAttributeValue("value"), ",");
            while (tokenizer.hasMoreTokens()) {
                this.host2.getViewerContext().getActions().getStructureMenu().getAttachUpdatingLabelAction().selectedLabels.add(Integer.valueOf(tokenizer.nextToken()));
            }
        }
    }

}
