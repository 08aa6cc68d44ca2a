/*
 * Defines the sketcher's options as one shared instance. Static fields create its own settings:
 * interface, scribble and guide values, colours and the clipboard export format. The private
 * constructor lists them after the Preferences settings it shares with the application set, plus
 * one DefaultRenderOptions entry, then indexes the list. Callers read the static fields directly
 * and use instance for whole-set copying and export.
 */
package unnamed;

import java.awt.Color;

public final class SketcherOptions extends OptionSet
{
  /**
   * Its short key "b1" is also used by ApplicationOptions.transformInvertZoom; the two do not
   * clash because each OptionSet builds its own index map.
   */
  private static BooleanSetting interfaceControlsAdvanced = new BooleanSetting(false, "interface_controls_advanced", "b1");

  public static final IntSetting scribbleDeadZone = new IntSetting(4, "scribble_dead_zone", "i1");

  public static final IntSetting scribbleDoubleTapFunction = new IntSetting(0, "scribble_double_tap_function", "i2");

  public static final IntSetting guideStyle = new IntSetting(3, "guide_style", "i3");

  public static final IntSetting labelMatchScope = new IntSetting(TextLineBuilder.MODE_FULL, "label_match_scope", "i4");

  /**
   * The defaults 500 here and 1000 for scribbleTapHoldDelay are plain ints; their unit is set by
   * the code that reads them.
   */
  public static final IntSetting scribbleDoubleTapMaxWait = new IntSetting(500, "scribble_double_tap_max_wait", "i5");

  public static final IntSetting scribbleTapHoldDelay = new IntSetting(1000, "scribble_tap_hold_delay", "i6");

  /**
   * Colours come in light and dark pairs: a white background with black strokes, and a dark grey
   * background with white strokes. Only the dark guide colour is defined here; the list places it
   * alongside Preferences.colorGuides.
   */
  public static final ColorProperty colorBackground = new ColorProperty(Color.WHITE, "color_background", "c1");

  public static final ColorProperty colorBackgroundDark = new ColorProperty(Color.DARK_GRAY, "color_background_dark", "c2");

  public static final ColorProperty colorStrokes = new ColorProperty(Color.BLACK, "color_strokes", "c3");

  public static final ColorProperty colorStrokesDark = new ColorProperty(Color.WHITE, "color_strokes_dark", "c4");

  public static final ColorProperty colorGuidesDark = new ColorProperty(Color.LIGHT_GRAY, "color_guides_dark", "c5");

  /**
   * The default is the name taken from the SMILES format's descriptor, so this setting stores a
   * format by name as a String.
   */
  public static final StringSetting exportClipboardFormat = new StringSetting(FileFormat.SMILES.getDescriptor().getName(), "export_clipboard_format", true, "s1");

  /**
   * List order matters for copyValuesFrom, and buildIndex must stay the last call so every setting
   * is indexed.
   */
  private SketcherOptions()
  {
    this.add(Preferences.crawlingAnts);
    this.add(Preferences.lassoPadding);
    this.add(Preferences.scaleDefault);
    this.add(Preferences.systemFont);
    this.add(Preferences.systemFontSize);
    this.add(Preferences.interfaceLightdarkMode);
    this.add(Preferences.colorMain);
    this.add(Preferences.colorGuides);
    this.add(Preferences.colorLasso);
    this.add(Preferences.colorLassoedObjectBackground);
    this.add(Preferences.colorHover);
    this.add(Preferences.colorError);
    this.add(Preferences.colorIconsLight);
    this.add(Preferences.colorIconsLightDisabled);
    this.add(Preferences.colorIconsDark);
    this.add(Preferences.colorIconsDarkDisabled);
    this.add(Preferences.checkUpdatesDuringSplash);
    this.add(Preferences.username);
    this.add(Preferences.password);
    this.add(Preferences.automaticLogin);
    this.add(Preferences.autosaving);
    this.add(Preferences.autosavingPeriod);
    this.add(Preferences.hideDialogsOnDeactivate);
    this.add(Preferences.fileViewerType);
    this.add(Preferences.interfaceScrollUnitIncrement);
    this.add(Preferences.applicationCursorsDrawingType);
    this.add(Preferences.applicationCursorsInvertColors);
    this.add(Preferences.applicationCursorsLeftHanded);
    this.add(Preferences.applicationCursorsShadow);
    this.add(DefaultRenderOptions.instance.atomsShowImplicitHydrogens);
    this.add(SketcherOptions.colorBackground);
    this.add(SketcherOptions.colorBackgroundDark);
    this.add(SketcherOptions.colorStrokes);
    this.add(SketcherOptions.colorStrokesDark);
    this.add(SketcherOptions.colorGuidesDark);
    this.add(SketcherOptions.interfaceControlsAdvanced);
    this.add(SketcherOptions.scribbleDeadZone);
    this.add(SketcherOptions.scribbleDoubleTapFunction);
    this.add(SketcherOptions.guideStyle);
    this.add(SketcherOptions.labelMatchScope);
    this.add(SketcherOptions.scribbleDoubleTapMaxWait);
    this.add(SketcherOptions.scribbleTapHoldDelay);
    this.add(SketcherOptions.exportClipboardFormat);
    this.buildIndex();
  }

  @Override
  public final OptionSet getDefault()
  {
    // Returns the shared instance. As in ApplicationOptions, it is declared after every static
    // setting so that those are built before the constructor adds them.
    return SketcherOptions.instance;
  }

  // shared instance for classes to use
  public static final SketcherOptions instance = new SketcherOptions();
}
