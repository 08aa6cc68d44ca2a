/*
 * Builds the Appearance preference page, where each row's control is bound to a setting in
 * Preferences. The constructor lays the rows out in sections and attaches refresh listeners, so
 * changing a color, cursor or ruler option updates the running interface. The mode, cursor, ruler
 * and alignment controls register their listeners with addListenerFirst or prependActionListener,
 * while the font and scale combo boxes hand popup events to their own listener objects. refresh()
 * reads the font and scale settings back into the combo boxes, writes the chosen font into
 * UIManager and reapplies the look and feel. revert() does nothing.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JComboBox;
import javax.swing.UIManager;

public final class AppearancePage extends PreferencePane {
    final Workspace workspace;
    final FontComboBox fontFamilyBox = new FontComboBox();
    /**
     * Items are Integers, so refresh() can select the current size by equality with the boxed int
     * setting; a size not in this list leaves the selection unchanged.
     */
    final JComboBox fontSizeBox = new JComboBox(new Integer[]{10, 11, 12, 13, 14, 16, 18, 20, 24, 28});
    /**
     * Entries must match the text refresh() builds from scaleDefault, for example 1.25 becomes
     * "125%"; a scale with no entry here, such as 0.9 giving "90%", is not selected.
     */
    final JComboBox scaleBox = new JComboBox(new String[]{"400%", "200%", "150%", "125%", "100%", "75%", "50%"});
    /**
     * One ColorRefreshListener instance is shared by every color row except "Application".
     */
    private final ColorRefreshListener colorListener = new ColorRefreshListener();
    private final CursorRefreshListener cursorListener;
    private final RulerRefreshListener rulerListener;
    /**
     * Only the most recently built button is kept here; each row's button is stored just long
     * enough to attach its listener.
     */
    private ColorButton colorButton;

    public AppearancePage(Workspace workspace) {
        super("Appearance", "appearance");
        this.cursorListener = new CursorRefreshListener(this);
        this.rulerListener = new RulerRefreshListener(this);
        this.workspace = workspace;
        ToggleButtonGroup modeGroup;
        // Light is stored as 0 and Dark as 1 in interfaceLightdarkMode.
        this.addLabeledRow("Light/Dark Mode", modeGroup = new ToggleButtonGroup(Preferences.interfaceLightdarkMode, new int[]{0, 1}, new String[]{"Light", "Dark"}));
        modeGroup.addListenerFirst(new ApplyLookAndFeelAction());
        this.addSection("Fonts");
        this.fontFamilyBox.setSelectedFamily(Preferences.systemFont.value);
        this.fontFamilyBox.addPopupMenuListener(new FontFamilyListener(this));
        this.fontFamilyBox.setPreferredSize(new Dimension(150, 25));
        this.addLabeledRow("Application Font Family", this.fontFamilyBox);
        this.fontSizeBox.addPopupMenuListener(new FontSizeListener(this));
        this.addLabeledRow("Application Font Size", this.fontSizeBox);
        this.addSection("Colors");
        this.addLabeledRow("Application", this.colorButton = new ColorButton(Preferences.colorMain));
        // The Application color gets its own pick listener rather than the shared refresh listener
        // used by the rows below.
        this.colorButton.setPickListener(new ApplicationColorListener());
        this.addLabeledRow("Hovered", this.colorButton = new ColorButton(Preferences.colorHover));
        this.colorButton.insertListener(this.colorListener);
        this.addLabeledRow("Selected", this.colorButton = new ColorButton(Preferences.colorSelected));
        this.colorButton.insertListener(this.colorListener);
        this.addLabeledRow("Preview", this.colorButton = new ColorButton(Preferences.colorPreview));
        this.colorButton.insertListener(this.colorListener);
        this.addLabeledRow("Lasso", this.colorButton = new ColorButton(Preferences.colorLasso));
        this.colorButton.insertListener(this.colorListener);
        this.addLabeledRow("Lassoed Object Background", this.colorButton = new ColorButton(Preferences.colorLassoedObjectBackground));
        this.colorButton.insertListener(this.colorListener);
        this.addLabeledRow("Guideline", this.colorButton = new ColorButton(Preferences.colorGuides));
        this.colorButton.insertListener(this.colorListener);
        this.addLabeledRow("Error", this.colorButton = new ColorButton(Preferences.colorError));
        this.colorButton.insertListener(this.colorListener);
        this.addLabeledRow("Icons Light", this.colorButton = new ColorButton(Preferences.colorIconsLight));
        this.colorButton.insertListener(this.colorListener);
        this.addLabeledRow("Icons Light Disabled", this.colorButton = new ColorButton(Preferences.colorIconsLightDisabled));
        this.colorButton.insertListener(this.colorListener);
        this.addLabeledRow("Icons Dark", this.colorButton = new ColorButton(Preferences.colorIconsDark));
        this.colorButton.insertListener(this.colorListener);
        this.addLabeledRow("Icons Dark Disabled", this.colorButton = new ColorButton(Preferences.colorIconsDarkDisabled));
        this.colorButton.insertListener(this.colorListener);
        this.addSection("Cursors");
        BooleanOption option;
        this.addLabeledRow("Invert Colors", option = new BooleanOption(Preferences.applicationCursorsInvertColors, ""));
        option.prependActionListener(this.cursorListener);
        this.addLabeledRow("Left Handed Mode (Flip Horizontally)", option = new BooleanOption(Preferences.applicationCursorsLeftHanded, ""));
        option.prependActionListener(this.cursorListener);
        // The shadow row is added only on platforms whose flag reports shadow support; elsewhere
        // the setting has no control on this page.
        if (PlatformFlags.cursorShadowSupported) {
            this.addLabeledRow("Render Shadow", option = new BooleanOption(Preferences.applicationCursorsShadow, ""));
            option.prependActionListener(this.cursorListener);
        }

        // cursor image variant: size and black or white
        String cursorVariant = "32_b";
        // White variants win over scale: a display scale above 1.0 picks "48_w", otherwise "32_w".
        // Black cursors use "64_b" above scale 1.0 and stay "32_b" otherwise; for example scale
        // 2.0 without white cursors loads ".../pencil/64_b.png".
        if (PlatformFlags.useWhiteCursors || PlatformFlags.forceWhiteCursors) {
            cursorVariant = PlatformFlags.displayScale > 1.0 ? "48_w" : "32_w";
        } else if (PlatformFlags.displayScale > 1.0) {
            cursorVariant = "64_b";
        }

        // The leading slash in the paths below makes getResource resolve them from the classpath
        // root, not from this class's package.
        Class resourceClass = this.getClass();
        // The five cursor names and the five icons are matched by position, so both arrays must
        // keep the same order (pointer, crosshair, pencil, large circle, medium circle).
        this.addLabeledRow("Drawing Cursor", new ToggleButtonGroup(Preferences.applicationCursorsDrawingType, new String[]{CursorManager2.defaultCursor.getName(), CursorManager2.crosshair.getName(), CursorManager2.pencil.getName(), CursorManager2.largeCircle.getName(), CursorManager2.mediumCircle.getName()}, new CursorIcon[]{new CursorIcon(resourceClass.getResource("/materials/cursors/pointer/" + cursorVariant + ".png")), new CursorIcon(resourceClass.getResource("/materials/cursors/crosshair/" + cursorVariant + ".png")), new CursorIcon(resourceClass.getResource("/materials/cursors/pencil/" + cursorVariant + ".png")), new CursorIcon(resourceClass.getResource("/materials/cursors/circleLarge/" + cursorVariant + ".png")), new CursorIcon(resourceClass.getResource("/materials/cursors/circleMedium/" + cursorVariant + ".png"))}));
        this.addSection("Interface");
        this.scaleBox.addPopupMenuListener(new ScaleListener(this));
        this.addLabeledRow("Default Document Scale", this.scaleBox);
        SliderField slider;
        (slider = new SliderField(Preferences.interfaceScrollUnitIncrement, 0, 200, "Slow", "Fast", 1, null, false, false)).setAllowZero(false);
        slider.setLabelText("");
        this.addLabeledRow("Scrollbar Unit Increment", slider);
        this.addSection("Decorations");
        this.addSmallNote("Selecting these options may slow performace");
        // Three states stored as 0, 1 and 2 in documentShowDrawingStatistics.
        this.addLabeledRow("Show Drawing Measurements", new ToggleButtonGroup(Preferences.documentShowDrawingStatistics, new int[]{0, 1, 2}, new String[]{"Never", "Unfixed", "Always"}));
        this.addLabeledRow("Show Transform Measurements", new BooleanOption(Preferences.documentShowTransformStatistics, ""));
        this.addLabeledRow("View Crawling Ants Effect When Lassoing", new BooleanOption(Preferences.crawlingAnts, ""));
        // The three ruler options and the ruler mode below share one RulerRefreshListener, so each
        // of them triggers the same ruler refresh.
        this.addLabeledRow("View Mouse Position on Rulers", option = new BooleanOption(Preferences.rulersShowMousePosition2, ""));
        option.prependActionListener(this.rulerListener);
        this.addLabeledRow("View Selection Bounds on Rulers", option = new BooleanOption(Preferences.rulersShowLassoBounds, ""));
        option.prependActionListener(this.rulerListener);
        this.addLabeledRow("View Margins on Rulers", option = new BooleanOption(Preferences.rulersShowMargins, ""));
        option.prependActionListener(this.rulerListener);
        this.addLabeledRow("Render Page Shadows", new BooleanOption(Preferences.renderPageShadows, ""));
        this.addSection("Other Settings");
        ChoiceBox rulerMode;
        this.addLabeledRow("Ruler Mode", rulerMode = new ChoiceBox(Preferences.rulerMetric, "Metric (cm)", "US (inch)"));
        rulerMode.prependActionListener(this.rulerListener);
        ToggleButtonGroup alignmentGroup;
        // Left is stored as -1 and Center as 0; the RevalidateListener is given the workspace so
        // the document can be laid out again.
        this.addLabeledRow("Document Alignment", alignmentGroup = new ToggleButtonGroup(Preferences.documentAlignment, new int[]{-1, 0}, new String[]{"Left", "Center"}));
        alignmentGroup.addListenerFirst(new RevalidateListener(workspace));
        this.addLabeledRow("Hide Dialogs on Switching Applications", new BooleanOption(Preferences.hideDialogsOnDeactivate, ""));
        this.addLabeledRow("Widgets Update with Latest Drawing", new BooleanOption(Preferences.widgetsUpdateWithLatestMolecule, ""));
        this.addMiniNote("The <b>Properties</b> and <b>Elemental Analysis</b> widgets will update with the last modified molecule if no content is selected.");
    }

    @Override
    public final void refresh() {
        this.fontFamilyBox.setSelectedFamily(Preferences.systemFont.value);
        this.fontSizeBox.setSelectedItem(Preferences.systemFontSize.value);
        this.scaleBox.setSelectedItem(Integer.toString((int)Math.round(Preferences.scaleDefault.value * 100.0)) + "%");
        // The existing default font supplies the style, so bold or italic is kept while family and
        // size come from Preferences.
        Font defaultFont = UIManager.getFont("defaultFont");
        UIManager.put("defaultFont", new Font(Preferences.systemFont.value, defaultFont.getStyle(), Preferences.systemFontSize.value));
        // Sets up FlatLaf with false, then applies the look and feel with true; the new
        // defaultFont only reaches the components through these two calls.
        LookAndFeelManager.setupFlatLaf(false);
        LookAndFeelManager.applyLookAndFeel(true);
    }

    /**
     * Empty, so reverting leaves this page's controls and settings as they are.
     */
    @Override
    public final void revert() {
    }
}
