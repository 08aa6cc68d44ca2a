package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.util.ArrayList;
import java.util.Collections;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JPanel;
import javax.swing.colorchooser.AbstractColorChooserPanel;

/**
 * A dialog for choosing colors and applying them to the selection.
 */
public final class AdvancedColorsDialog extends ModalDialog {
	
        /**
	 * The editor this dialog modifies elements in.
	 */
        final Workspace editor;
        
        /**
	 * The panel in charge of the color preview. This is package-private so
	 * the action listeners can access it.
	 */
        ColorStylesPanel colorPreview;
	
        /**
	 * Creates a new advanced colors dialog.
	 *
         * @param editor the editor to modify fields in.
	 */
        public AdvancedColorsDialog(final Workspace editor) {
                
                // Non-modal so the canvas stays usable while the dialog is open.
                super(editor.getViewerContext().getFrame(), "Advanced Colors");
                this.editor = editor;
		
		setModal(false);
		
		final JPanel contentPanel = getContentPanel();
                
                // default to the configured color
                final Color initialColor = (DefaultRenderOptions.instance.colorOther.value == null ?
			Color.BLACK : DefaultRenderOptions.instance.colorOther.value);
		final JColorChooser chooser = new JColorChooser(initialColor);
		final RgbColorPanel rgbColorPanel = new RgbColorPanel(true, true);
		rgbColorPanel.setAlpha(initialColor == null ? 255 : initialColor.getAlpha());
		final ColorSwatchPanel swatchPanel = new ColorSwatchPanel();
                swatchPanel.setMode(0);
                // The structure's colours are reversed so the most recent appears first in the
                // recent panel.
                final ArrayList<Color> colorHistory = new ArrayList<Color>();
                colorHistory.addAll(editor.getSceneManager().getFormattingOptions().getPalette().getCustomColors());
                Collections.reverse(colorHistory);
		final RecentColorPanel recentPanel = new RecentColorPanel(colorHistory);
		chooser.setChooserPanels(new AbstractColorChooserPanel[]{rgbColorPanel,
			swatchPanel, recentPanel});
		// keep the preview section empty
		
		chooser.setPreviewPanel(new JPanel());
		contentPanel.add(chooser, BorderLayout.NORTH);
                colorPreview = new ColorStylesPanel(chooser, rgbColorPanel);
                contentPanel.add(colorPreview, BorderLayout.CENTER);
		final JButton resetButton = new JButton("Reset");
		resetButton.addActionListener(new ColorResetListener(this, rgbColorPanel,
			swatchPanel));
		final JButton updateButton = new JButton("Update and Conform Selection");
		updateButton.addActionListener(new StyleApplyListener(this));
		final Component[] buttons = new Component[]{updateButton,
			ButtonBarFactory.createDialogButton(this, "Close", true)};
		contentPanel.add(ButtonBarFactory.createButtonBar(buttons, new Component[]{
			resetButton}), BorderLayout.SOUTH);
	}
}
