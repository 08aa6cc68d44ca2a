/*
 * Writes a header block to the document's output. The block is an introductory type/size pair, an
 * EMF header record built from the document's scaled bounds and counters, and a three-zero SetDc
 * record. Through writeText it is followed by an extent record. writeTextHeader bumps the
 * document's group count once before the header reads that count.
 */
package unnamed;

import java.awt.geom.Rectangle2D;

/**
 * Helper class for writing EMF font-related records to a file.
 */
public final class FontWriter {
    final PdfDocument document;

    /**
     * Constructs the writer for the given <code>document</code>.
     *
     * @param document       the document where to write the records
     */
    public FontWriter(PdfDocument document) {
        this.document = document;
    }

    private void writeTextHeader(int mapMode, int textAlignment, String text) {
        int bufferSize = 20;
        document.countGroup();
        // header record
        document.writeInt(1, 4, true);
        // The size written is 108, the fixed buffer size of 20 plus 88.
        document.writeInt(bufferSize + 88, 4, true);
        RecordNode eMetaFileHeader = new EmfHeaderRecord();
        Rectangle2D bounds = new Rectangle2D.Double();
        bounds.setFrame(document.bounds.getMinX() * document.scale,
                document.bounds.getMinY() * document.scale,
                document.bounds.getWidth() * document.scale,
                document.bounds.getHeight() * document.scale);
        eMetaFileHeader.addChild(new RectRecord(bounds));
        // The second rectangle uses the unscaled bounds times the constant, rounded: a minX of 10
        // gives 353.
        eMetaFileHeader.addChild(new RectRecord((int) Math.round(document.bounds.getMinX() * 35.277777777777777777777777777778),
                (int) Math.round(document.bounds.getMinY() * 35.277777777777777777777777777778),
                (int) Math.round(document.bounds.getMaxX() * 35.277777777777777777777777777778),
                (int) Math.round(document.bounds.getMaxY() * 35.277777777777777777777777777778)));
        // " EMF" signature
        eMetaFileHeader.addValue(1179469088);
        eMetaFileHeader.addValue(0x10000);
        eMetaFileHeader.addValue(mapMode);
        // Read after countGroup above, so the count includes this header's own group.
        eMetaFileHeader.addValue(document.groupCount);
        eMetaFileHeader.addValue(document.elementCount);
        eMetaFileHeader.addValue(0);
        eMetaFileHeader.addValue(0);
        eMetaFileHeader.addValue(0);
        eMetaFileHeader.addValue(0);
        // The casts truncate, unlike the rounding used elsewhere: a scaled width of 200.7 gives
        // 200.
        eMetaFileHeader.addChild(new SizeRecord((int) bounds.getWidth(),
                (int) bounds.getHeight()));
        // Dividing by document.scale cancels the scaling already applied to bounds: an original
        // width of 100 at scale 2 gives 200 × 35.28 / 200 ≈ 35.
        final double scale = 35.277777777777777777777777777778 / (100.0 * document.scale);
        eMetaFileHeader.addChild(new SizeRecord((int) Math.round(bounds.getWidth() * scale),
                (int) Math.round(bounds.getHeight() * scale)));
        eMetaFileHeader.writeTo(document.output, true);

        RecordNode eMetaSetDC = new SetDcRecord();
        eMetaSetDC.addValue(0);
        eMetaSetDC.addValue(0);
        eMetaSetDC.addValue(0);
        eMetaSetDC.writeTo(document.output, true);
    }

    /**
     * Writes the header records followed by an extent record to the EMF file.
     *
     * @param font                  the value stored in the header after the version.
     * @param text                  not used.
     */
    public final void writeText(int font, String text) {
        final int updateCurrentPos = 8;
        // font is passed as the header's mapMode argument, so it is stored as the header's third
        // value.
        writeTextHeader(font, updateCurrentPos, null);
        RecordNode extRecord = new ExtentRecord();
        // The factor is ten times the one used in the header: a width of 100 at scale 2 gives
        // 70556.
        extRecord.addValue((int) Math.round(document.bounds.getWidth() * document.scale * 352.77777777777777));
        extRecord.addValue((int) Math.round(document.bounds.getHeight() * document.scale * 352.77777777777777));
        extRecord.writeTo(document.output, true);
    }
}
