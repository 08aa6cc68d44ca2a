/*
 * Represents one file-association row with a three-way choice held in state: 0 assigns, 1 makes no
 * change and 2 unassigns. layout shows the label and a toggle group bound to state, and apply
 * reads that value and calls FileTypeRegistry. For a FileFormat, apply acts on every extension of
 * the format's descriptor. With the plain constructor, unassignedValue serves as the single
 * extension and assignedValue as the MIME type. Assigning also registers an icon from the install
 * resources folder and the application executable.
 */
package unnamed;

import java.awt.GridBagConstraints;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.swing.JComponent;
import javax.swing.JLabel;

final class StyleOption {

    /**
     * The executable path is built from the install directory and the application name, plus a
     * -beta suffix for beta builds.
     */
    private static final Path exePath = Paths.get(PlatformFlags.installDir + AppInfo.instance.getName() + (AppInfo.instance.isBeta() ? "-beta" : "") + ".exe");

    private MimeTypeDescriptor source;

    private final String resourceName;

    private final String label;

    private String assignedValue;

    private String unassignedValue;

    private boolean readOnly = false;

    public final void lock(boolean lock) {
        readOnly = true;
    }

    /**
     * The toggle writes 0, 1 or 2 into this setting, and apply reads that value to choose assign,
     * no change or unassign.
     */
    private final IntSetting state = new IntSetting(1, "", "");

    public final IntSetting getState() {
        return state;
    }

    public StyleOption(String label, String assignedValue, String resourceName, String unassignedValue) {
        this.label = label;
        this.assignedValue = assignedValue;
        this.resourceName = resourceName;
        this.unassignedValue = unassignedValue;
    }

    /**
     * The label comes from the descriptor's HTML description. assignedValue and unassignedValue
     * stay null, so apply takes the extensions and MIME type from the descriptor instead.
     */
    public StyleOption(FileFormat format, String resourceName) {
        source = format.getDescriptor();
        this.label = format.getDescriptor().getHtmlDescription();
        this.resourceName = resourceName;
    }

    public final void layout(JComponent body, GridConstraints constraints) {
        JLabel titleLabel = new JLabel(label);
        GridConstraints labelConstraints = constraints.forLabel();
        labelConstraints.anchor = GridBagConstraints.LINE_START;
        body.add(titleLabel, labelConstraints);

        BasePanel toggle = new ToggleButtonGroup(state,
                new int[]{
                    0, 1, 2
                },
                new String[]{
                    "Assign", "No Change", "Unassign"});

        // A locked option still shows its toggle, but the toggle is disabled.
        if (readOnly) {
            toggle.setEnabled(false);
        }
        body.add(toggle, constraints.nextCell());
    }

    public final void apply() throws RegistryException {
        // Any other value matches no case and does nothing.
        switch (state.value) {
            case 0:
                if (source != null) {
                    String[] extensions = source.getExtensions();
                    for (String ext : extensions) {
                        FileTypeRegistry.getInstance().registerFileType(ext, source.getDescription(), Paths.get(PlatformFlags.installDir + "resources\\" + resourceName), exePath, source.mimeType());
                    }
                } else {
                    FileTypeRegistry.getInstance().registerFileType(unassignedValue, label, Paths.get(PlatformFlags.installDir + "resources\\" + resourceName), exePath, assignedValue);
                }
                break;
            case 1:
                break;
            // Unassigning passes only the extension and description, with no icon or executable.
            case 2:
                if (source != null) {
                    String[] extensions = source.getExtensions();
                    for (String ext : extensions) {
                        FileTypeRegistry.getInstance().registerExtension(ext, source.getDescription());
                    }
                } else {
                    FileTypeRegistry.getInstance().registerExtension(unassignedValue, label);
                }
                break;
        }
    }
}
