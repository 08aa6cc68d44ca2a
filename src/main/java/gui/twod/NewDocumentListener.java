/*
 * Applies the new-document dialog's choices when it is confirmed. It marks the setting dirty,
 * loads the chosen style template into the global render options, optionally overrides page size
 * and margins, and sets the page grid. It then copies the global options into the current tab and
 * closes the dialog. Every choice is first written into DefaultRenderOptions.instance, so the copy
 * at the end has to stay last.
 */
package gui.twod;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.nio.file.Files;

import javax.swing.JCheckBox;

import unnamed.AppPaths;
import unnamed.BooleanSetting;
import unnamed.DefaultRenderOptions;
import unnamed.DeviceCatalog;
import unnamed.InvalidInputDialog;
import unnamed.MarginsPanel;
import unnamed.GridSizePanel;
import unnamed.ModalDialog;
import unnamed.PixelSizePanel;
import unnamed.SeparatedComboBox;
import unnamed.MasterStyleSheet;

final class NewDocumentListener implements ActionListener {
  private BooleanSetting dirty;
  private SeparatedComboBox templateChooser;
  private JCheckBox useSizeCheck;
  private PixelSizePanel sizeSource;
  private MarginsPanel marginSource;
  private GridSizePanel tileSource;
  private ModalDialog dialog;
  private DocumentTab owner;

  NewDocumentListener(DocumentTab owner, BooleanSetting dirty, SeparatedComboBox templateChooser, JCheckBox useSizeCheck,
    PixelSizePanel sizeSource, MarginsPanel marginSource, GridSizePanel tileSource, ModalDialog dialog) {
    this.owner = owner;
    this.dirty = dirty;
    this.templateChooser = templateChooser;
    this.useSizeCheck = useSizeCheck;
    this.sizeSource = sizeSource;
    this.marginSource = marginSource;
    this.tileSource = tileSource;
    this.dialog = dialog;
  }

  @Override public final void actionPerformed(ActionEvent event) {
    dirty.value = true;
    // "Default" loads the master style sheet when its file exists and otherwise resets the
    // options; any other entry is applied as a stroke style.
    if ("Default".equals(templateChooser.getSelectedItem())) {                                       // ----------------- default
      if (Files.exists(AppPaths.masterStyleSheetFile))
        new MasterStyleSheet(owner.app).load();
      else
        DefaultRenderOptions.instance.reset();
    }
    else
      DeviceCatalog.getStore().applyStrokeStyle(templateChooser.getSelectedItem(), owner.app, false, false);
    if (useSizeCheck.isSelected()) {
      Dimension dimension;
      try {
        dimension = sizeSource.getPixelDimension();
      }
      catch (InvalidInputDialog ex) {
        ex.printStackTrace();
        return;
      }
      DefaultRenderOptions.instance.pageWidth.value = dimension.width;
      DefaultRenderOptions.instance.pageHeight.value = dimension.height;
      int[] margins = marginSource.getMargins();
      // Margins come back in top, right, bottom, left order.
      DefaultRenderOptions.instance.marginTop.value = margins[0];
      DefaultRenderOptions.instance.marginRight.value = margins[1];
      DefaultRenderOptions.instance.marginBottom.value = margins[2];
      DefaultRenderOptions.instance.marginLeft.value = margins[3];
    }
    // The grid is set only when either count exceeds 1, and each count is raised to at least 1;
    // rows 3 with columns 0 becomes 3 by 1.
    if (tileSource.getRows() > 1 || tileSource.getColumns() > 1)
      ((OleDocument) owner.getDocument()).setGridSize(Math.max(1, tileSource.getRows()), Math.max(1, tileSource.getColumns()));
    ((OleDocument) owner.getDocument()).getRenderer().copyFrom(DefaultRenderOptions.instance);            // ----------------- copy over
    dialog.dispose();
  }
}
