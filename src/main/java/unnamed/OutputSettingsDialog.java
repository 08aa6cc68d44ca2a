package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import javax.swing.JButton;
import javax.swing.JScrollPane;

/**
 * Modal dialog allowing adjustment of image output settings; used to provide
 * settings before beginning the save/export process.
 */
public final class OutputSettingsDialog extends ModalDialog
{
    private FormPanel settingsPanel = new FormPanel();
    private SliderField scaleSlider;
    PreviewPanel          previewPanel;
    boolean               saved     = false;
    
    /** Initialize a new dialog. */
    public OutputSettingsDialog(AppFrame program, AbstractExporter settings, boolean noBounds, Rectangle2D graphicsBounds)
    {
        // The title is built from the file type name of the exporter's context.
        super(program.getWindow().getFrame(), settings.context.getFileType().getName() + " Output Settings");
        
        /* Set alignment for settings panel. */
        settingsPanel.requestAlignment();
        
        /* Add settings panel to the dialog. */
        SmoothScrollPane settingsScroll = new SmoothScrollPane(settingsPanel);
        // Horizontal scrolling is turned off so the form's rows are laid out to the dialog's
        // width.
        settingsScroll.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        add(settingsScroll, BorderLayout.CENTER);
        
        /* Add a save button; make sure that it is the default button of the dialog. */
        JButton saveButton = new JButton("Save Image");
        // With Save as the default button, pressing Enter confirms the dialog and sets saved.
        getRootPane().setDefaultButton(saveButton);
        saveButton.addActionListener(new ConfirmButtonListener(this));
        
        /* Add a cancel button. */
        Component cancelButton = ButtonBarFactory.createCancelButton(this, null, false);
        
        /* Collect the two buttons in the south region of the dialog. */
        add(ButtonBarFactory.createButtonBar(new Component[] { cancelButton, saveButton }, null), BorderLayout.SOUTH);
        
        /*
         * Unless sizing options are suppressed, add them along with a preview
         * panel to the settings panel.
         */
        if (!noBounds)
        {
            // previewPanel stays null when noBounds is true, and the listeners below reach it
            // without a null check, so they are attached only in this branch.
            previewPanel = new PreviewPanel(graphicsBounds, settings.context.isVector());
            settingsPanel.addSection("Sizing");
            
            /*
             * Initialize the preview panel with default values from the active
             * settings.
             */
            previewPanel.setSizeFromBounds(settings.fitToContent.value);
            previewPanel.setWidth(settings.widthField.value);
            previewPanel.setHeight(settings.heightField.value);
            previewPanel.setBorderBuffer(settings.paddingField.value);
            previewPanel.setScaleToFit(settings.scaleToFit.value);
            
            /*
             * Forced output size field; disabled while automatic sizing is on.
             */
            DimensionPanel dimensionPanel = new DimensionPanel(settings.widthField, settings.heightField);
            // The size and scale controls start disabled while fit-to-content is on;
            // AutoSizeToggleListener keeps them in step afterwards.
            dimensionPanel.addDimensionListener(new SizeFieldListener(this, settings));
            dimensionPanel.setEnabled(!settings.fitToContent.value);
            
            /*
             * Scale-to-fit toggle; disabled while automatic sizing is on.
             */
            BooleanOption scaleBox = new BooleanOption(settings.scaleToFit, "");
            // Prepending puts this listener ahead of any already on the option, which the
            // auto-size toggle below relies on as well.
            scaleBox.prependActionListener(new ScaleFieldListener(this, settings));
            scaleBox.setEnabled(!settings.fitToContent.value);
            
            /* Automatic sizing toggle, which enables/disables the size and scale fields. */
            BooleanOption autoSizeBox = new BooleanOption(settings.fitToContent, "");
            // The auto-size listener is given the dimension panel and scale box so it can enable
            // or disable both when fit-to-content changes.
            autoSizeBox.prependActionListener(new AutoSizeToggleListener(this, dimensionPanel, settings, scaleBox));
            
            /*
             * Border buffer slider; the preview panel is updated when the slider is
             * adjusted.
             */
            SliderField borderBufferField = new SliderField(settings.paddingField, 0, 20, "Small", "Large", 1, null, false, false);
            borderBufferField.addValueListener(new BorderBufferListener(this, settings));
            
            settingsPanel.addLabeledRow("Automatically Size", autoSizeBox);
            settingsPanel.addLabeledRow("Force Output Size", dimensionPanel);
            settingsPanel.addLabeledRow("Scale Contents to Fit", scaleBox);
            settingsPanel.addLabeledRow("Border Buffer", borderBufferField);
            // The preview is added on a copy of the form constraints so the REMAINDER, LINE_START
            // and HORIZONTAL changes do not alter later rows.
            GridConstraints previewConstraints = settingsPanel.getConstraints().copy();
            previewConstraints.gridwidth = GridBagConstraints.REMAINDER;
            previewConstraints.anchor = GridBagConstraints.LINE_START;
            previewConstraints.fill = GridBagConstraints.HORIZONTAL;
            settingsPanel.add(previewPanel, previewConstraints);
        }
        
        /* Text options for vector formats. */
        if (settings.context.isVector())
        {
            // The cast requires every vector exporter passed here to extend BitmapSettings, or it
            // throws ClassCastException.
            BitmapSettings bitmapExporter = (BitmapSettings) settings;
            
            /* Add render text as shapes option. */
            if (bitmapExporter.showTextOptions)
            {
                settingsPanel.addSection("Text Options");
                settingsPanel.addLabeledRow("Render Text As Shapes", new BooleanOption(bitmapExporter.optionsPanel, ""));
            }
        }
        
        /* Bitmap-specific dialog elements. */
        else
        {
            // The cast requires every non-vector exporter passed here to extend ImageExporter, or
            // it throws ClassCastException.
            ImageExporter imageExporter = (ImageExporter) settings;
            settingsPanel.addSection("Bitmap Options");
            
            /* Add a slider allowing adjustment of image scale during export. */
            scaleSlider = new SliderField(imageExporter.scaleSetting, 0, 160, "Small", "Large", 10, null, false, false);
            settingsPanel.addLabeledRow("Image Scale", scaleSlider);
            scaleSlider.setUnitText("x");
            
            /*
             * If there is a preview panel, keep its scale in sync with the scale
             * slider.
             */
            if (previewPanel != null)
            {
                previewPanel.setScale(imageExporter.scaleSetting.value);
                scaleSlider.addValueListener(new ImageScaleListener(this, imageExporter));
            }
            
            if (imageExporter.resolutionEnabled)
            {
                /* Resolution controls. */
                scaleSlider = new SliderField(imageExporter.resolutionSetting, 0, 2000, "Low", "High", 1, null, false, false);
                settingsPanel.addLabeledRow("Resolution", scaleSlider);
                scaleSlider.setUnitText("dpi");
            }
            
            if (imageExporter.allowAlpha)
            {
                /* Add a checkbox option to toggle the use of alpha color channels. */
                settingsPanel.addLabeledRow("Transparency", new BooleanOption(imageExporter.colorSpace, ""));
                // The note restricts alpha to the Color space because writeTo redraws non-RGB
                // types onto a white opaque image.
                settingsPanel.addMiniNote("Note that only the <strong>Color</strong> option allows alpha " + "(transparency). Grayscale and monochrome have no alpha "
                        + "channel and will have white backgrounds.");
            }
            
            /* Color space options; let the user select between color, grayscale and monochrome. */
            ToggleButtonGroup colorSpaceGroup = new ToggleButtonGroup(imageExporter.imageTypeSetting, new int[] { BufferedImage.TYPE_INT_RGB, BufferedImage.TYPE_BYTE_GRAY, BufferedImage.TYPE_BYTE_BINARY }, new String[] { "Color", "Grayscale", "Monochrome" });
            settingsPanel.addLabeledRow("Color Space", colorSpaceGroup);
            
            /* For compressible file types, enable quality adjustment controls. */
            if (imageExporter.compressible)
            {
                /* Compression quality options. */
                settingsPanel.addLabeledRow("Compression Quality", new SliderField(imageExporter.qualitySetting, 0, 100, "Low", "High", 1, null, false, true));
            }
        }
        
        // The exporter is given the panel last, so any rows it adds come after the built-in
        // sections.
        settings.prepare(settingsPanel);
    }
    
    /**
     * Returns whether the user confirmed the dialog with the save button.
     * 
     * @return a <code>boolean</code> indicating whether the user wishes to proceed
     *         with export
     */
    public final boolean configure()
    {
        // This stays false unless ConfirmButtonListener ran, so closing or cancelling the dialog
        // counts as declining.
        return saved;
    }
}
