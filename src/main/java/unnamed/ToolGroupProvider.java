/*
 * Contract for a window's tool groups. Ten getters each return a toggle icon button, for elements
 * through templates, and one returns a ColorButton for settings.
 */
package unnamed;

/**
 * The window's tool group should provide subgroups.
 */
public interface ToolGroupProvider
{
  AbstractToggleIconButton getElementsGroup();
  
  AbstractToggleIconButton getShapesGroup();
  
  AbstractToggleIconButton getBondsGroup();
  
  AbstractToggleIconButton getRingsGroup();
  
  AbstractToggleIconButton getChainsGroup();
  
  AbstractToggleIconButton getArrowsGroup();
  
  AbstractToggleIconButton getTextGroup();
  
  AbstractToggleIconButton getAbbreviationsGroup();
  
  AbstractToggleIconButton getChargesGroup();
  
  AbstractToggleIconButton getTemplatesGroup();
  
  ColorButton getSettingsGroup();
}
