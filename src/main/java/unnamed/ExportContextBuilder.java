package unnamed;

import java.util.ArrayList;

/**
 * Gathers what an export writes: collect copies the molecules (or the loose atoms and bonds) of
 * the drawing together with the other items that join them, as PushResolverImpl does; the export
 * code reads the copies under its own names.
 */
public final class ExportContextBuilder extends PushResolverImpl {
}
