/*
 * Turns edits of the panel's hex field into colors: all three document events run the same parse,
 * which is skipped while the owner's updateDepth is positive. A full six-digit value stops the
 * timer and queues a ColorApplier on the event thread. Shorter input is zero-padded, kept in
 * pendingHex, and the one-shot 1500 ms timer is restarted, so PendingTextUpdater writes the padded
 * text back only after typing pauses.
 */
package unnamed;

import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

final class HexInputListener implements DocumentListener {
    private final Timer timer;
    private final int delay;
    String pendingHex;
    final RgbColorPanel owner;

    HexInputListener(RgbColorPanel owner) {
        this.owner = owner;
        this.delay = 1500;
        this.pendingHex = null;
        this.timer = new Timer(this.delay, new PendingTextUpdater(this));
    }

    @Override
    public final void changedUpdate(DocumentEvent e) {
        if (this.owner.updateDepth > 0) {
            return;
        }
        String hex = this.owner.hexField.getText();
        int clampLen = 6;
        hex = hex.toUpperCase();
        StringBuilder sb = new StringBuilder(clampLen);
        int idx = 0;
        // Only the first six hex digits are kept and other characters are dropped, e.g.
        // "#1a2b3cff" yields "1A2B3C".
        while (idx < hex.length()) {
            if (sb.length() >= clampLen) break;
            char ch = hex.charAt(idx);
            if (Character.isDigit(ch) || ch >= 'A' && ch <= 'F') {
                sb.append(ch);
            }
            ++idx;
        }
        hex = sb.toString();
        boolean partial = false;
        // E.g. "F8" is padded to "F80000"; that color is not applied now, only the padded text is
        // queued.
        if (hex.length() < clampLen) {
            partial = true;
            while (hex.length() < clampLen) {
                hex = hex + "0";
            }
        }
        try {
            int rgb = Integer.parseInt(hex, 16);
            // E.g. "FF8000" gives r = 255, g = 128, b = 0.
            int r = rgb >> 16 & 0xFF;
            int g = rgb >> 8 & 0xFF;
            int b = rgb & 0xFF;
            if (partial) {
                // incomplete input: the zero-padded text is written back once the timer fires
                this.timer.setRepeats(false);
                this.timer.restart();
                this.pendingHex = hex;
                return;
            }
            this.timer.stop();
            SwingUtilities.invokeLater(new ColorApplier(this.owner, r, g, b));
            this.pendingHex = null;
        }
        catch (NumberFormatException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void insertUpdate(DocumentEvent e) {
        this.changedUpdate(e);
    }

    @Override
    public final void removeUpdate(DocumentEvent e) {
        this.changedUpdate(e);
    }
}
