/*
 * Tool bar for text and stroke styling: font family and size combos, bold and italic toggles,
 * colour controls, and three stroke combos built with the arguments 0, 1 and 2. Popup listeners on
 * the two font combos push the user's choice into the shared DefaultRenderOptions.
 * syncWithSettings and updateFromFont go the other way and copy those options into the widgets.
 * ignoreEvents is cleared while this class sets a font combo itself, and the listeners act only
 * when it is true.
 */
package unnamed;

public final class FontMenu
  extends FixedToolBar
{
  /**
   * Static, so one flag is shared by every FontMenu; it is set for the span of syncWithSettings.
   */
  protected static boolean suppressUpdates = false;
  final Workspace editor;
  private final StrokeComboBox familyBox;
  private final StrokeComboBox widthBox;
  private final StrokeComboBox heightBox;
  private final BoldAction boldItem;
  private final ItalicAction italicItem;
  private final AdvancedColorsTool advancedColorsTool;
  private final QuickColorPanel quickColorPanel;
  FontComboBox familyCombo;
  FontSizeComboBox sizeCombo;
  /**
   * True by default. setFontFamily, setFontSize and updateFromFont clear it for the duration of
   * their own combo change and then restore it.
   */
  boolean ignoreEvents = true;
  
  public FontMenu(Workspace editor)
  {
    super(0);
    this.editor = editor;
    
    familyBox = new StrokeComboBox(0, editor);
    widthBox = new StrokeComboBox(1, editor);
    heightBox = new StrokeComboBox(2, editor);
    
    familyCombo = new FontComboBox();
    familyCombo.addPopupMenuListener(new FontMenuFamilyListener(this));
    add(familyCombo);
    
    sizeCombo = new FontSizeComboBox();
    sizeCombo.addPopupMenuListener(new FontMenuSizeListener(this));
    add(sizeCombo);
    
    add(boldItem = new BoldAction(editor, 0));
    add(italicItem = new ItalicAction(editor, 0));
    
    addSeparator();
    
    add(quickColorPanel = new QuickColorPanel(editor));
    add(advancedColorsTool = new AdvancedColorsTool(editor));

    addSeparator();
    
    add(familyBox);
    add(widthBox);
    add(heightBox);
    
    // Runs last, once all three stroke combos exist, so they start out matching the current stroke
    // style and thicknesses.
    syncWithSettings();
  }
  

  public final void syncWithSettings()
  {
    suppressUpdates = true;
    // Selects the entry whose label equals the current stroke style. With no break, a later
    // duplicate label wins, and no match leaves the selection as it was.
    for (int i = 0; i < familyBox.labels.length; i++) {
      if (familyBox.labels[i].equals(DefaultRenderOptions.instance.strokeStyle.value)) {
        familyBox.setSelectedIndex(i);
      }
    }
    // select the entries closest to the current thicknesses
    double d = Double.POSITIVE_INFINITY;
    int k = -1;
    // Nearest-value search. For labels 0.5, 1 and 2 and a thickness of 1.2, the distances are 0.7,
    // 0.2 and 0.8, so index 1 is chosen. Ties keep the earlier entry because the test is strict.
    // Every label must parse as a float.
    for (int m = 0; m < widthBox.labels.length; m++)
    {
      double d1 = Math.abs(Float.parseFloat(widthBox.labels[m]) - DefaultRenderOptions.instance.bondsLineThickness.value);
      if (d1 < d)
      {

        d = d1;
        k = m;
      }
    }
    // With an empty label array, k is still -1 when it is passed here.
    widthBox.setSelectedIndex(k);
    d = Double.POSITIVE_INFINITY;
    k = -1;
    
    for (int m = 0; m < heightBox.labels.length; m++)
    {
      double d2 = Math.abs(Float.parseFloat(heightBox.labels[m]) - DefaultRenderOptions.instance.bondsTextureThickness.value);
      if (d2 < d)
      {

        d = d2;
        k = m;
      }
    }
    heightBox.setSelectedIndex(k);
    suppressUpdates = false;
  }
  
  /**
   * Updates the font widgets and the bold and italic settings from the display font.
   */
  public final void updateFromFont()
  {
    ignoreEvents = false;
    familyCombo.setSelectedFamily(DefaultRenderOptions.instance.displayFont.value.getFamily());
    sizeCombo.setSelectedItem(DefaultRenderOptions.instance.displayFont.value.getSize());
    int i;
    // Style values follow java.awt.Font: 0 is plain, 1 bold, 2 italic and 3 bold and italic. Each
    // case sets both toggles and both shared flags to match.
    switch (i = DefaultRenderOptions.instance.displayFont.value.getStyle())
    {
    case 0: 
      boldItem.setSelected(false);
      italicItem.setSelected(false);
      DefaultRenderOptions.instance.textBold.value = false;
      DefaultRenderOptions.instance.textItalics.value = false;
      break;
    case 1: 
      boldItem.setSelected(true);
      italicItem.setSelected(false);
      DefaultRenderOptions.instance.textBold.value = true;
      DefaultRenderOptions.instance.textItalics.value = false;
      break;
    case 2: 
      boldItem.setSelected(false);
      italicItem.setSelected(true);
      DefaultRenderOptions.instance.textBold.value = false;
      DefaultRenderOptions.instance.textItalics.value = true;
      break;
    case 3: 
      boldItem.setSelected(true);
      italicItem.setSelected(true);
      DefaultRenderOptions.instance.textBold.value = true;
      DefaultRenderOptions.instance.textItalics.value = true;
    }
    ignoreEvents = true;
  }
  

  public final AbstractIconButton getStyleMenu()
  {
    return advancedColorsTool;
  }
  
  public final void setFontFamily(String family, boolean b)
  {
    ignoreEvents = false;
    familyCombo.setSelectedFamily(family);
    ignoreEvents = true;
  }
  
  public final void setFontSize(int n, boolean b)
  {
    ignoreEvents = false;
    sizeCombo.setSelectedItem(Integer.valueOf(n));
    ignoreEvents = true;
  }
  
  public final QuickColorPanel getAlignMenu()
  {
    return quickColorPanel;
  }

  /**
   * The quick colour button with the recent custom colours, under the name the colour choosers
   * ask for it by.
   */
  public final QuickColorPanel getPalette()
  {
    return quickColorPanel;
  }
}
