package unnamed;

final class StatusUpdater implements Runnable {
    private SearchWorker host;

    StatusUpdater(SearchWorker host) {
        this.host = host;
    }

    @Override
    public final void run() {
        String path;
        if (host.currentPath != null) {
            // long paths are shortened to their last characters
            if ((path = host.currentPath).length() > 40) {
                // For a path over 40 characters, this keeps its last 41 characters behind "...". A
                // 50-character path becomes "..." plus characters 9 to 49, so 44 characters are
                // shown.
                path = (new StringBuilder("...")).append(path.substring(path.length() - 41)).toString();
            }
            host.widget.getPathLabel().setText(path);
        } else {
            host.widget.getPathLabel().setText("");
        }

        // The counts are shown as files/matches/parsed files, with the file count green, the match count
        // blue and the count of parsed files in the default colour.
        host.widget.getCountLabel().setText((new
                StringBuilder("<html><nobr><span color=green>")).append(host.fileCount).append("</span>/" +
                "<span color=blue>").append(host.matchCount).append("</span>/").append(host.parsedCount).append
                ("</nobr></html>").toString());
    }
}
