/*
 * Creates the workspace's dockable panels and registers each with the inherited widget list,
 * refreshes the visible ones when asked, and hands them out through getters. createPanels builds
 * nothing when LicenseType.current() is UNKNOWN, leaving every panel field null, which is why
 * layoutWidgets and closePanels check for null before use. prepareWidgets adds three fields to
 * visibleWidgets as they stand, so it needs createPanels to have run first.
 */
package unnamed;

public final class DockedPanelSet extends WidgetLayoutManager
{
    private final Workspace context;

    private StatisticsPanel primaryPanel;
    private HistoryPanel secondaryPanel;
    private CharacterDisplay tertiaryPanel;
    private TemplateManager quaternaryPanel;
    private MolGrabberFrame sidePanel;
    private LineNotationPanel topPanel;
    private MultipletTool infoPanel;
    private PropertiesView propertyPanel;
    private SearchWidget optionPanel;
    private SpectrumView statusPanel;
    private TlcCanvasPanel previewPanel;
    private ElementalAnalysisPanel searchPanel;


    public DockedPanelSet(Workspace context)
    {
        super(context);
        this.context = context;
    }

    public final void createPanels()
    {
        LicenseType license;
        if ((license = LicenseType.current()) != LicenseType.UNKNOWN)
        {
            // Each panel is stored in its field in the same expression that registers it, so the
            // getters and the refresh methods see the registered instance.
            this.addWidget(this.primaryPanel = new StatisticsPanel(this.context));
            this.addWidget(this.searchPanel = new ElementalAnalysisPanel(this.context));
            this.addWidget(this.secondaryPanel = new HistoryPanel(this.context));
            this.addWidget(this.topPanel = new LineNotationPanel(this.context));
            this.addWidget(this.sidePanel = new MolGrabberFrame(this.context));
            this.addWidget(this.infoPanel = new MultipletTool(this.context));
            this.addWidget(this.statusPanel = new SpectrumView(this.context));
            this.addWidget(this.propertyPanel = new PropertiesView(this.context));
            this.addWidget(this.optionPanel = new SearchWidget(this.context));
            this.addWidget(this.tertiaryPanel = new CharacterDisplay(this.context));
            this.addWidget(this.quaternaryPanel = new TemplateManager(this.context));
            this.addWidget(this.previewPanel = new TlcCanvasPanel(this.context));
        }
    }


    @Override
    public final void prepareWidgets()
    {
        this.visibleWidgets.add(this.primaryPanel);
        this.visibleWidgets.add(this.secondaryPanel);
        this.visibleWidgets.add(this.sidePanel);
    }

    @Override
    public final void layoutWidgets()
    {
        // Only statistics and history are refreshed here, and only while shown, so hidden panels
        // do no work.
        if (this.primaryPanel != null && this.primaryPanel.isVisible()) { this.primaryPanel.refreshStatistics(); }
        if (this.secondaryPanel != null && this.secondaryPanel.isVisible()) { this.secondaryPanel.refreshHistory(); }
    }

    public final void closePanels()
    {
        // The properties view refreshes only while the renderer is inactive; the elemental
        // analysis panel needs only to be visible.
        if (this.propertyPanel != null && this.propertyPanel.isVisible() && !this.context.getRenderer().isActive())
        {
            this.propertyPanel.refreshIfAuto();
        }
        if (this.searchPanel != null && this.searchPanel.isVisible())
        {
            this.searchPanel.refreshIfVisible();
        }
    }

    /**
     * These getters return null until createPanels has built the panels, and stay null under an
     * UNKNOWN license.
     */
    public final MultipletTool getInfoPanel() { return this.infoPanel; }
    public final CharacterDisplay getOptionPanelValue() { return this.tertiaryPanel; }
    public final TemplateManager getStatusPanel() { return this.quaternaryPanel; }
    public final PropertiesView getPropertyPanel() { return this.propertyPanel; }
    public final HistoryPanel getPrimaryPanel() { return this.secondaryPanel; }
    public final SearchWidget getOptionPanel() { return this.optionPanel; }
    public final ElementalAnalysisPanel getSearchPanel() { return this.searchPanel; }
    /** The multiplets read from files, kept for the multiplet panel. */
    private final java.util.ArrayList multipletList = new java.util.ArrayList();

    /**
     * Hands out the list itself rather than a copy, so callers that change it change the list this
     * object holds.
     */
    public final java.util.ArrayList getMultipletList() { return this.multipletList; }
}
