/*
 * Sends one molecule to an external 3D program, either to view it or to bind it. The target port
 * starts at the default and is replaced once, at class load, by a port stored in a beacon file.
 * execute picks a molecule, then messages the program on that port if something is listening
 * there. If nothing listens, it shows a warning whose text depends on whether a particular file
 * exists beside the data path.
 */
package unnamed;

import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class Molecule3DAction extends MenuAction {
    /** The frame this action acts on. */
    private AppFrame getOverseer() {
        return getMediator();
    }

    /**
     * Static initialisers run in textual order, so preferences is assigned before the static block
     * below reads it.
     */
    private static NativeClipboard preferences = new NativeClipboard();

    public static int launchPort = new NativeClipboard().getDefaultPort();

    static {
        // a port recorded in the beacon file takes precedence over the default
        BeaconFile beacon = new BeaconFile( preferences );
        beacon.load();
        if (beacon.getPort() != -1) {
            launchPort = beacon.getPort();
        }
    }

    private final boolean bindMode;

    /** The owner under the names this action reads it by: a workspace or the sketch program. */
    private final Workspace documentOverseer = workspace;
    private final ProgramImpl structureOverseer = program;

    public Molecule3DAction(AppFrame workspace, boolean bindMode) {
        super( workspace, ( bindMode ? "Bind" : "View" ) + " Molecule in 3D" ); //$NON-NLS-1$ //$NON-NLS-2$
        this.bindMode = bindMode;
    }

    @Override
    public final void execute() {
        Molecule structure = null;
        // The selection is used only when it is active and non-empty; otherwise the first
        // structure of the program's interpretation is tried. If both are empty or absent, nothing
        // happens.
        if (this.documentOverseer != null && this.documentOverseer.getSelection().isActive() && !this.documentOverseer.getSelection().getMolecules().isEmpty()) {
            structure = (Molecule) this.documentOverseer.getSelection().getMolecules().get( 0 );
        } else if (this.structureOverseer != null && !this.structureOverseer.getInterpretation().getStructures().isEmpty()) {
            structure = (Molecule) this.structureOverseer.getInterpretation().getStructures().get( 0 );
        }
        if (structure != null) {
            new BridgeServer();
            // If the port is in use, the message goes there carrying the structure's first atom
            // and the bind flag, so the structure must have at least one atom.
            if (BridgeServer.isPortInUse( launchPort )) {
                BridgeServer.sendMessage( new Bind3dSceneMessage( (DrawableAtom) structure.getAtoms().get( 0 ), this.bindMode ), launchPort );
            } else {
                Path dataPath = AppPaths.dataPath;
                // Whether this file exists beside the data path decides between the not-running
                // warning and the not-installed warning, which carries a download link.
                if (Files.exists( dataPath.resolveSibling( "." + "c3uf2" ) )) { //$NON-NLS-1$ //$NON-NLS-2$
                    MessageDialog md2 = new MessageDialog( MessageType.WARNING, new DialogMessage( "ChemDoodle 3D not Running", "ChemDoodle 3D is not running. Please start ChemDoodle 3D and attempt this function again after it has loaded." ), this.getOverseer().getWindow().getFrame(), null ); //$NON-NLS-1$ //$NON-NLS-2$
                    md2.configure();
                } else {
                    MessageDialog md = new MessageDialog( MessageType.WARNING,
                            new DialogMessage( "ChemDoodle 3D not Installed", "It does not appear that ChemDoodle 3D is installed on this account. Please " + HtmlUtils.makeLink( WebUrls.getDownloadUrl(), "download and install ChemDoodle 3D" ) + "." ), //$NON-NLS-1$ //$NON-NLS-2$
                            this.getOverseer().getWindow().getFrame(), null );
                    md.configure();
                }
            }
        }
    }

    @Override
    public final void configure(JMenuItem item) {

    }

    @Override
    public final void configure(JMenuItem item, int index) {
        switch (index) {
            case 0:
                // The first item is disabled for Workspace owners.
                if (this.getOverseer() instanceof Workspace) {
                    item.setEnabled( false );
                }
                break;
        }
    }

    @Override
    public final String getIconName() {
        return null;
    }

    @Override
    public final KeyStroke getKeyStroke() {
        return null;
    }

}
