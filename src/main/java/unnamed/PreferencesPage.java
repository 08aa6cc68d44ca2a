/*
 * Preferences dialog bound to Preferences.instance. populatePanels adds one navigation button per
 * settings page under four section labels, "General", "Files", "Functions" and "Advanced".
 * saveOptions writes the settings through SettingsStore, then saves and reloads the workspace
 * storage; releaseResources saves and reloads the storage only.
 */
package unnamed;

import java.io.IOException;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;

public final class PreferencesPage extends SettingsDialog {
    private ControlsPage generalOptions;
    private AppearancePage displayOptions;
    private WarningsPage keyOptions;
    private OnlineSettingsPanel autoSaveOptions;
    private SaveSettingsPage fileOptions;
    private ChemicalSettingsPage recentFilesOptions;
    private ImageSettingsPage openOptions;
    private DescriptorsSettingsPage functionOptions;
    private IupacNamingPanel calculationOptions;
    private StereochemistryPanel searchOptions;
    private ToolsPanel filterOptions;
    private ClipboardPage advancedOptions;
    private RenderingPage performanceOptions;

    public PreferencesPage(Workspace workspace) {
        super(workspace, Preferences.instance);
    }

    @Override
    protected final void populatePanels(JPanel panel, ButtonGroup group) {
        // Each section label is added before its buttons, so call order decides where each page
        // appears in the list.
        this.addSectionLabel(panel, "General");
        Workspace owner = this.workspace;
        this.addPanelButton(this.generalOptions = new ControlsPage(), panel, group);
        this.addPanelButton(this.displayOptions = new AppearancePage(this.workspace), panel, group);
        this.addPanelButton(this.keyOptions = new WarningsPage(this.workspace), panel, group);
        this.addPanelButton(this.autoSaveOptions = new OnlineSettingsPanel(this.workspace), panel, group);
        this.addSectionLabel(panel, "Files");
        this.addPanelButton(this.fileOptions = new SaveSettingsPage(this.workspace), panel, group);
        owner = this.workspace;
        this.addPanelButton(this.recentFilesOptions = new ChemicalSettingsPage(), panel, group);
        owner = this.workspace;
        this.addPanelButton(this.openOptions = new ImageSettingsPage(), panel, group);
        this.addSectionLabel(panel, "Functions");
        this.addPanelButton(this.functionOptions = new DescriptorsSettingsPage(this.workspace), panel, group);
        this.addPanelButton(this.calculationOptions = new IupacNamingPanel(this.workspace), panel, group);
        this.addPanelButton(this.searchOptions = new StereochemistryPanel(this.workspace), panel, group);
        this.addPanelButton(this.filterOptions = new ToolsPanel(this.workspace), panel, group);
        this.addSectionLabel(panel, "Advanced");
        owner = this.workspace;
        this.addPanelButton(this.advancedOptions = new ClipboardPage(), panel, group);
        this.addPanelButton(this.performanceOptions = new RenderingPage(this.workspace), panel, group);
    }

    @Override
    protected final void saveOptions() {
        (new SettingsStore(this.workspace)).save();

        // Save is followed by load so the in-memory storage matches what was written; an
        // IOException is only printed and the method returns normally.
        try {
            this.workspace.getStorage().save();
            this.workspace.getStorage().load();
        } catch (IOException e) {
            IOException error = e;
            e.printStackTrace();
        }
    }

    @Override
    protected final void releaseResources() {
        // Runs the same save and reload without writing settings through SettingsStore first.
        try {
            this.workspace.getStorage().save();
            this.workspace.getStorage().load();
        } catch (IOException e) {
            IOException error = e;
            e.printStackTrace();
        }
    }

    /**
     * Null until populatePanels has built the pages.
     */
    public final ClipboardPage getAdvancedOptions() {
        return this.advancedOptions;
    }
}
