/*
 * Runs the event-thread part of startup in order: setupInstallation, the frame's site license
 * check, onExit, then show with license checks. An ActivationDialog thrown along the way either
 * ends the program or leads to the startup verification dialog. Any other exception shows an error
 * and leaves the loader showing Loading Failed.
 */
package unnamed;

import java.io.IOException;
import java.nio.file.Files;

final class LaunchTask implements Runnable {
    private Application app;

    LaunchTask(final Application app) {
        this.app = app;
    }

    @Override
    public final void run() {
        try {
            this.app.setupInstallation();
            this.app.loader.setStatus("Building Program Libraries", false);
            this.app.getMainFrame().checkSiteLicense(this.app.loader);
            this.app.onExit();
            this.app.show(true);
        } catch (ActivationDialog e) {
            // Reason 6 ends the program: the license file is deleted and the frame exits without
            // offering verification.
            if (e.getReason() == 6) {
                new MessageDialog(MessageType.ERROR, e, null, null).configure();
                try {
                    Files.delete(AppPaths.licenseFile);
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                this.app.getMainFrame().exit();
                return;
            }
            // Reasons 1 and 4 first send a CodeFourMessage and show a warning, then continue to
            // verification like every other reason.
            if (e.getReason() == 1 || e.getReason() == 4) {
                new CodeFourMessage(this.app.getMainFrame()).send();
                new MessageDialog(MessageType.WARNING, e, null, null).configure();
            }
            final VerificationDialog dialog = new VerificationDialog(this.app.getMainFrame(), VerificationMode.STARTUP);
            this.app.loader.setError(true);
            this.app.loader.setStatus("Please Input Verification Code", false);
            dialog.setVisible(true);
            this.app.loader.close();
        } catch (Exception e3) {
            new MessageDialog(MessageType.ERROR, new ExitMode(e3), null, null).configure();
            e3.printStackTrace();
            this.app.loader.setError(true);
            this.app.loader.setStatus("Loading Failed", false);
        }
    }
}
