package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.JComboBox;

import gui.twod.OleDocument;

/**
 * A combo box for document scale, with zoom in / out controls.
 */
public final class ScaleComboBox extends JComboBox
{
    /* Zoom values
     */

    /**
     * Double array of zoom values.  The negative values include a -1 to
     * indicate scaling to a zoom value such that the document width matches 
     * the window width, -2 to scale based on width and height and -3 to
     * ask the user for the scale.
     */
    public static final double[] SCALE_VALUES = new 
        double[] { 8, 6, 4, 2, 1.5, 1.25, 1, 0.75, 0.5, 0.25, 0.1, -1, -2, -3 };

    /**
     * String labels for zoom menu.
     */
    private static String[] SCALE_LABELS = 
        new String[] {
            "800%", "600%", "400%", "200%", "150%", "125%", "100%", "75%", "50%",
            "25%", "10%", "Fit to Width", 
            "Fit to Window",
            "Other..." };

    /**
     * Workspace whose views, menus, preferences and scroll handler this box reads and updates.
     */
    private final Workspace host;

    /**
     * When false, actionPerformed returns at once, so selections can be changed without rescaling.
     */
    private boolean listening = true;
    /**
     * When false, "Other..." reuses the stored scale instead of opening the input dialog.
     */
    private boolean promptEnabled = true;

    /**
     * Creates and initializes the combo-box interface component.
     */
    public ScaleComboBox(Workspace host)
    {
        super();

        this.host = host;

        // Labels are added in the same order as SCALE_VALUES, so a selected index maps straight to
        // its value.
        for (String label: SCALE_LABELS)
            addItem(label);
        setToolTipText("Document Scale");
        // 100%
        setSelectedIndex(6);
        // All fourteen entries show without a scroll bar.
        setMaximumRowCount(SCALE_VALUES.length);
        // Added after setSelectedIndex(6) so the initial selection does not fire a rescale.
        addActionListener(this);
    }

    /**
     * Action automatically allows resizing by user, or may be 
     * called by external methods to trigger repaint.
     */
    @Override
    public final void actionPerformed(ActionEvent event)
    {
        if (!listening)
            return;

        // A pending scroll adjustment is cleared before the scale changes.
        if (host.getScrollHandler().isEditing())
            host.getScrollHandler().endEdit(false);

        int index = getSelectedIndex();

        if (index >= 0)
        {
            double scaleFactor = SCALE_VALUES[index];
            boolean isFixedScale = true;

            OleDocument abstractDocument =
                (OleDocument)host.getDocumentView().getPagePanel().getDocument();

            int documentWidth = abstractDocument.getGridWidth();
            int documentHeight = abstractDocument.getGridHeight();

            // Width fit: visible width less a 30 pixel margin, divided by the laid-out width,
            // pageWidth times documentHeight plus a 5 unit gap between each page. For example 1030
            // px over 2 pages of 500 gives (1030 - 30) / (1000 + 5) ≈ 0.995.
            if (scaleFactor == -1)
            {
                // Fit to Width
                scaleFactor =
                    (host.getDocumentView().getViewport().
                     getVisibleRect().getWidth() -
                     30) /
                     (DefaultRenderOptions.instance.pageWidth.value *
                      documentHeight + 5 *
                      (documentHeight - 1));
                // Fitted scales turn off the zoom in and out controls below.
                isFixedScale = false;

                host.getSceneManager().getZoomControls().getTextMenu()
                    .setSelected(true);
                host.getSceneManager().getZoomControls().getArrowMenu()
                    .setSelected(false);
            }
            else if (scaleFactor == -2)
            {
                // Fit to Window
                scaleFactor = Math.min(
                    (host.getDocumentView().getViewport().
                     getVisibleRect().getWidth() -
                     30) /
                     (DefaultRenderOptions.instance.pageWidth.value *
                      documentHeight + 5 *
                      (documentHeight - 1)),
                    (host.getDocumentView().getPagePanel().
                     getVisibleRect().getHeight() -
                     50) /
                     (DefaultRenderOptions.instance.pageHeight.value *
                      documentWidth + 5 *
                      (documentWidth - 1)));
                isFixedScale = false;

                host.getSceneManager().getZoomControls().getTextMenu()
                    .setSelected(false);
                host.getSceneManager().getZoomControls().getArrowMenu()
                    .setSelected(true);
            }
            else if (scaleFactor == -3) //-3 for scale
            {
                // With prompting off, the current stored scale is kept.
                if (!promptEnabled)
                    scaleFactor = Preferences.scaleRender.value;
                else
                {
                    MessageDialog dialog = new MessageDialog(
                        MessageType.QUESTION_INTEGER_INPUT,
                        new DialogMessage("Scale", "Input the new scale (%):"),
                        host.getViewerContext().getFrame(), null);
                    dialog.configure();

                    // An empty answer keeps the current scale; otherwise the percentage is turned
                    // into a factor, so 150 becomes 1.5.
                    if (dialog.getAnswer().length() == 0)
                        scaleFactor = Preferences.scaleRender.value;
                    else
                        scaleFactor = Double.parseDouble(dialog.getAnswer()) / 100;
                }
            }

            host.getViewerContext().getActions().getViewMenu().getZoomInItem()
                .setEnabled(isFixedScale);

            host.getViewerContext().getActions().getViewMenu().getZoomOutItem()
                .setEnabled(isFixedScale);

            host.getSceneManager().getZoomControls().getBondMenu().setActionEnabled(isFixedScale);
            host.getSceneManager().getZoomControls().getChainMenu().setActionEnabled(isFixedScale);

            if (isFixedScale)
            {
                host.getSceneManager().getZoomControls().getTextMenu()
                    .setSelected(false);
                host.getSceneManager().getZoomControls().getArrowMenu()
                    .setSelected(false);
            }

            // The chosen factor is stored in preferences before the scroll pane and workspace are
            // refreshed from it.
            Preferences.scaleRender.value = scaleFactor;
            host.getDocumentView().getScrollPane().updateScale();
            host.reset();
        }

        /** Update the ScrollPane */
        host.getDocumentView().getScrollPane().scrollTo(0);
    }

    private void stepScale(boolean increase)
    {
        // increase or decrease the zoom level
        int index = getSelectedIndex();
        // Fixed-scale entries run from largest to smallest, so zooming in moves the index down and
        // zooming out moves it up. Fit to Width and Fit to Window (the two before "Other...") are
        // left unchanged.
        if (index < SCALE_VALUES.length - 2)
            if (increase)
                index--;
            else
                index++;
        else if (index == SCALE_VALUES.length - 1) // -3
        {
            // From "Other...", counts the entries larger than the current scale to find where it
            // would fall; the negative entries never count. A scale of 0.9 gives index 7 (75%)
            // out, or 6 (100%) in.
            index = 0;
            for (Double scale: SCALE_VALUES)
            {
                if (Preferences.scaleRender.value < scale) //The scale is a double.
                    index++;
            }

            if (increase)
                index--;
        }
        // Index -1 (zooming in past 800%) and the non-positive entries are ignored, so the
        // selection stays.
        if (index >= 0 && SCALE_VALUES[index] > 0)
            setSelectedIndex(index);
    }

    /**
     * Zooms out by setting the zoom level to the next smaller zoom value.
     */
    public final void zoomOut()
    {
        stepScale(false);
    }

    /**
     * Zooms in by increasing the zoom level to the next highest zoom value.
     */
    public final void zoomIn()
    {
        stepScale(true);
    }
    

    public final void setListening(boolean flag)
    {
        listening = flag;
    }
    
    public final void setPromptEnabled(boolean flag)
    {
        promptEnabled = flag;
    }
}
