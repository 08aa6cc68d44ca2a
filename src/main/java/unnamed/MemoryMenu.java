/*
 * Shows a text dialog with the JVM heap figures from Runtime, converted from bytes to megabytes
 * and formatted with the shared decimal format.
 */
package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * Represents the Memory item.
 */
public final class MemoryMenu extends MenuAction {

    public MemoryMenu(AppFrame context) {
        super(context, "Memory");
    }

    @Override
    public final void execute() {
        Runtime runtime = Runtime.getRuntime();

        // maxMemory is the heap ceiling, totalMemory is the heap currently reserved, and
        // freeMemory is the unused part of that reserved heap.
        long maxMemory = runtime.maxMemory();
        long allocatedMemory = runtime.totalMemory();
        long freeMemory = runtime.freeMemory();

        // display information to the user, in megabytes
        StringBuilder sb = new StringBuilder();
        // Dividing by 1,048,576 (1024 × 1024) turns bytes into megabytes, so 268435456 bytes
        // becomes 256.
        sb.append("<b>Free Memory:</b> " + Helpers.numberFormatter.decimalFormat
                .format(freeMemory / 1.048576E06F) + "");
        sb.append("<b>Allocated Memory</b>: " + Helpers.numberFormatter.decimalFormat
                .format(allocatedMemory / 1.048576E06F) + "");
        sb.append("<b>Max Memory</b>: " + Helpers.numberFormatter.decimalFormat
                .format(maxMemory / 1.048576E06F) + "");
        // This is free space plus the heap not yet reserved: with max 2048, allocated 512 and free
        // 100 (in MB) it gives 100 + 2048 − 512 = 1636.
        sb.append("<b>Total Free Memory</b>: " + Helpers.numberFormatter.decimalFormat.format(
                (freeMemory + maxMemory - allocatedMemory) / 1.048576E06F)
                + "");

        ButtonBarFactory.showText("System Memory", sb.toString(), getFrame().getWindow().getCanvas(), true);
    }

    @Override
    public final void configure(JMenuItem item) {
        // nothing to initialize
    }

    @Override
    public final void configure(JMenuItem item, int index) {
        // nothing to update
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
