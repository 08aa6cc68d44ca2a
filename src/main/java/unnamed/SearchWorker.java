/*
 * Walks a chosen folder tree on a background thread and reads each non-hidden file whose size is
 * within the limit and whose extension maps to a known format. Each structure in the file is
 * tested against the widget's queries, either as a whole-structure match or as a substructure
 * match. Files that pass the AND or OR rule are scaled, centred and restyled, their matched atoms
 * and bonds are coloured, and they are posted to the result list on the event thread. The counters
 * and currentPath are shared with StatusUpdater. The static SearchWidget flags block a second
 * search and let the walk stop early.
 */
package unnamed;

import java.awt.EventQueue;
import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.DefaultListModel;
import javax.swing.SwingWorker;
import javax.vecmath.Point2f;

final class SearchWorker extends SwingWorker
{
    final Workspace workspace;
    final unnamed.SearchWidget widget;
    /**
     * Path of the file being scanned, relative to the search folder, shown by the status display.
     */
    String currentPath;
    /**
     * Files that passed the query rule. The search stops when this count reaches maxSearchResults.
     */
    int matchCount;
    /**
     * Files with a supported extension that were handed to a parser.
     */
    int parsedCount;
    /**
     * Every non-hidden regular file seen, including those skipped for size or format.
     */
    int fileCount;

    /**
     * XML snapshot of the global render styles taken before the walk. It is reloaded after each
     * file is read and again at the end, so the styles in force after the search are the ones
     * saved here.
     */
    private String savedStyles;
    public SearchWorker(Workspace workspace, SearchWidget widget)
    {
        this.workspace = workspace;
        this.widget = widget;
    }

    @Override
    protected final Object doInBackground()
    {
        // showBounds is set while a search runs and cleared at the end, so a second start returns
        // at once.
        if (SearchWidget.showBounds)
            return null;

        // active is cleared when the result limit is reached or memory runs out, and the walk
        // checks it before each entry.
        SearchWidget.active = true;
        SearchWidget.showBounds = true;

        savedStyles = StyleIo.buildStylesXml(DefaultRenderOptions.instance, null, null);

        ((DefaultListModel) widget.getResultList().getModel()).clear();
        currentPath = null;
        matchCount = 0;
        parsedCount = 0;
        fileCount = 0;
        widget.getSelection().setLocation(0, 0);
        widget.getResultGroups().clear();
        // Results, counters and selection are reset first, and the repaint is queued so the
        // emptied panel shows before any file is scanned.
        EventQueue.invokeLater(new RepaintTask(this));
        refreshDisplay();

        searchDirectory(widget.getFolder());
        refreshDisplay();
        // Both tasks go through the event queue in order, so the final count is posted before the
        // Finished message.
        EventQueue.invokeLater(new FinishedTask(this));
        StyleIo.loadStyles(DefaultRenderOptions.instance, savedStyles);
        SearchWidget.showBounds = false;
        return null;
    }

    /**
     * The status text is changed through the event queue instead of directly from this worker
     * thread.
     */
    private void refreshDisplay()
    {
        EventQueue.invokeLater(new StatusUpdater(this));
    }

    /**
     * Recurses depth-first into subdirectories. An IOException while listing, or while checking a
     * size or the hidden flag, is printed and ends the scan of that directory only, and the
     * caller's directory goes on.
     */
    private void searchDirectory(Path directory)
    {
        try (DirectoryStream<Path> stream = Files.newDirectoryStream(directory))
        {
            for (Path child : stream)
            {
                if (!SearchWidget.active)
                {
                    // Queues the refresh and returns from this level. Each enclosing level sees
                    // the cleared flag on its next entry and returns as well.
                    done();
                    return;
                }
		if (Files.isHidden(child))
		    continue;
                if (Files.isDirectory(child))
                    searchDirectory(child);
                else
                {
                    // Strips the folder prefix, so folder /data with file /data/a/b.mol gives
                    // "/a/b.mol".
                    currentPath = child.toAbsolutePath().toString().substring(widget.getFolder().toAbsolutePath().toString().length());
                    fileCount++;

                    long fileSize;
                    // The size must be above zero and below maxFileSize.value * 1000. For example,
                    // a setting of 500 admits files under 500000 bytes.
                    if ((fileSize = Files.size(child)) > 0 && fileSize < ViewWorkspaceLayout.maxFileSize.value * 1000)
                    {
                        FileFormat formatType;
                        String extension;
                        String fileName;
                        // The extension is the text after the last dot, or the whole name if there
                        // is no dot. A null format means the file is skipped, and PDB files are
                        // also skipped when excludePdbSearch is set.
                        if ((formatType = FileFormat.fromExtension(extension = (fileName = child.getFileName().toString()).substring(fileName.lastIndexOf('.') + 1))) != null &&
                           (formatType != FileFormat.PDB || !ViewWorkspaceLayout.excludePdbSearch.value))
                        {
                            refreshDisplay();

                            parsedCount++;

                            try
                            {
                                BaseDocument document = formatType.createDocument();
                                try (InputSource reader = new InputSource(child))
                                {
                                    document.read(reader);
                                }

                                StyleIo.loadStyles(DefaultRenderOptions.instance, savedStyles);

                                ArrayList<DrawableMolecule> pages = document.getPages();
                                // One flag per query: set when any structure of the file matches it
                                boolean[] results = new boolean[widget.getQueries().size()];

                                // Copies are marked, and the highlighting step below pairs
                                // preprocessed atoms with page atoms through their shared
                                // COPY_ID_MOL property.
                                MoleculePreprocessor preprocessor = new MoleculePreprocessor();
                                preprocessor.setMarkCopies(true);

                                for (int i = 0; i < pages.size(); i++)
                                {
                                    DrawableMolecule page = pages.get(i);
                                    BlockMatcher fragment = new ExtendedMapper(preprocessor.preprocess(page));

                                    for (int j = 0; j < widget.getQueries().size(); j++)
                                    {
                                        Molecule query = preprocessor.preprocess(widget.getQueries().get(j));
                                        // The "entire" button requires the whole structure to
                                        // match. Otherwise the query only needs to occur inside
                                        // the structure.
                                        if (widget.getEntireButton().isSelected() ? fragment.isIsomorphic(query) : fragment.containsMatch(query))
                                            results[j] = true;
                                    }
                                }

                                // AND needs every query matched somewhere in the file, and OR
                                // needs at least one. With neither button selected, no file is
                                // added.
                                if (widget.getAndButton().isSelected() && ArrayUtils.allTrue(results) ||
                                    widget.getOrButton().isSelected() && ArrayUtils.any(results))
                                {
                                    matchCount++;

                                    // Captured now because currentPath moves on to later files
                                    // before ResultAdder runs on the event thread.
                                    String resultPath = currentPath;
                                    for (int i = 0; i < pages.size(); i++)
                                    {
                                        DrawableMolecule page = pages.get(i);

                                        // Example: if the bonds average 2.0 and the configured
                                        // bondsLength is 1.5, every atom coordinate is multiplied
                                        // by 0.75.
                                        float avgLength;
                                        {
                                            float total = 0;
                                            for (Bond bond : page.getBonds())
                                                total += bond.getLength2D();
                                            // With no bonds this divides by zero, so the scale
                                            // below is then skipped.
                                            avgLength = total / page.getBonds().size();
                                        }

                                        // Scale the structure to the configured bond length
                                        if (page.getBonds().size() > 0)
                                            for (Atom atom : page.getAtoms())
                                                atom.getLocation().scale(DefaultRenderOptions.instance.bondsLength.value / avgLength);

                                        StructureSet component = new StructureSet(page.getAtoms(), page.getBonds());
                                        component.getNormalizer().normalize();

                                        // Centres the page at the origin, and a lone atom is
                                        // placed exactly at (0,0,0).
                                        page.setCenter(new Point2f(0, 0), true);

                                        if (page.getAtoms().size() == 1)
                                        {
                                            DrawableAtom atom = page.getAtoms().get(0);
                                            atom.getLocation().set(0, 0, 0);
                                        }

                                        // the current styles are given to the page's atoms and bonds
                                        for (Object o : page.getAtoms())
                                            DefaultRenderOptions.instance.importMissing(o, null);
                                        for (Object o : page.getBonds())
                                            DefaultRenderOptions.instance.importMissing(o, null);
                                        // Refreshes the page after restyling so it draws with the
                                        // imported styles.
                                        page.refresh();

                                        boolean hasMatch = false;
                                        // The matcher is rebuilt from the scaled page so that the
                                        // mappings refer to this page's current atoms.
                                        BlockMatcher fragment = new ExtendedMapper(preprocessor.preprocess(page));
                                        for (DrawableMolecule fragmentPage : widget.getQueries())
                                        {
                                            ArrayList<HashMap<Object, Atom>> fragmentMatches;
                                            // Entire mode uses findMappings and substructure mode
                                            // uses findAllMappings. A null result skips the query.
                                            if (widget.getEntireButton().isSelected())
                                                fragmentMatches = fragment.findMappings(preprocessor.preprocess(fragmentPage));
                                            else
                                                fragmentMatches = fragment.findAllMappings(preprocessor.preprocess(fragmentPage));
                                            if (fragmentMatches != null)
                                            {
                                                hasMatch = false;
                                                for (HashMap<Object, Atom> fragmentMatch : fragmentMatches)
                                                {
                                                    hasMatch = true;
                                                    // Highlight the atoms of the structure that belong to the match
                                                    for (Atom atom : fragmentMatch.values())
                                                    {
                                                        // Each matched atom is traced back through its
                                                        // COPY_ID_MOL to the page atoms, which are coloured
                                                        // with colorError.
                                                        String copyId = (String) atom.getProperties().get("COPY_ID_MOL");

                                                        for (DrawableAtom otherAtom : page.getAtoms())
                                                        {
                                                            if (otherAtom.getProperties().get("COPY_ID_MOL").equals(copyId))
                                                                otherAtom.setColor(Preferences.colorError.value);
                                                        }
                                                    }

                                                    // A bond is coloured only when both of its end atoms
                                                    // already carry the match colour.
                                                    for (DrawableBond bond : page.getBonds())
                                                    {
                                                        if (bond.getStart().getColor() == Preferences.colorError.value && bond.getEnd().getColor() == Preferences.colorError.value)
                                                            bond.setColor(Preferences.colorError.value);
                                                    }
                                                }

                                                // Show matching structures first
                                                if (hasMatch && pages.get(0) != page)
                                                    pages.add(0, pages.remove(i));
                                            }
                                        }
                                    }
                                    // The reordered, highlighted pages and the captured path are
                                    // handed to the list on the event thread.
                                    EventQueue.invokeLater(new ResultAdder(this, resultPath, pages));

                                    // Example: with a limit of 50, the 50th match clears active
                                    // and the walk stops at the next entry.
                                    if (matchCount == ViewWorkspaceLayout.maxSearchResults.value)
                                        SearchWidget.active = false;
                                }
                            }
                            catch (OutOfMemoryError error)
                            {
                                // Running out of memory stops the whole search and reports it. Any
                                // other error is printed and the walk moves on to the next file.
                                SearchWidget.active = false;
                                EventQueue.invokeLater(new MemoryErrorReporter(this));
                                error.printStackTrace();
                            }
                            catch (Error | Exception error)
                            {
                                error.printStackTrace();
                            }
                        }

                        // Counted files include unsupported ones, so the status is refreshed at
                        // 1000, 2000 and so on even when no file was parsed.
                        if (fileCount % 1000 == 0)
                            refreshDisplay();
                    }
                }
            }
        }
        catch (IOException ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * SwingWorker runs this on the event thread after doInBackground finishes, and the walk also
     * calls it when stopped. Either way it queues a RefreshTask.
     */
    @Override
    protected final void done()
    {
        EventQueue.invokeLater(new RefreshTask(this));
    }
}
