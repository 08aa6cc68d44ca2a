/*
 * Renders every alphabet symbol into 100 by 100 training PNGs (two fonts, plus any bundled
 * resource images), reads those folders back into per-symbol bitmaps and region counts, and
 * matches an unknown bitmap against them. writeTrainingImages fills one folder per symbol.
 * buildCharacterIndex reads each folder through extractPaths and stores, per image, a merged
 * region grid and a count of kind-0 regions in two parallel lists on the symbol; it also sorts
 * symbols into groups 0 to 2 by that count. findBestMatch reads the superclass cache and the grid
 * list by the same variant number, so both must describe the same images. The filters are static
 * and shared by every call.
 */
package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;

import javax.imageio.ImageIO;
import javax.vecmath.Point2f;

/**
 * Character recognition by shape contexts. Symbols are compared by the
 * shape contexts of their sampled points, and the closest candidates are
 * ranked by the overlap of their bitmaps.
 * <p>
 * 使用形状上下文的字符识别。
 * 
 * @see ShapeContextBase
 * */
public final class CharacterShapeMatcher extends ShapeContextBase {

    /**
     * 已知学习符号。
     * */
    public static final CharAlphabet alphabet;

    /**
     * 灰度过滤器。
     * */
    private static DiffusionFilter grayFilter;

    /** Largest region value of each character; R/W. 每个字符的最大值映射；R/W。
     * */
    public static final HashMap maxScores;
    
    /**
     * Blur filter applied before binarization. 二值化前的模糊过滤器。
     * */
    private static GrayscaleFilter blurFilter;
    
    /**
     * 二值图像转换器。
     * */
    private static BitmapConverter bitmapConverter;
    
    /**
     * 二值化器。
     * */
    private static Binarizer thresholdFilter;

    /**
     * <h1>Write training images 写训练图像</h1>
     * <p>
     * Renders every symbol with each font and writes the pictures into one
     * folder per symbol below AppPaths.trainingDir, followed by the training
     * images bundled as resources.
     * 用每种字体绘制每个符号，并将图片写入每个符号的文件夹，然后写入资源中的训练图像。
     */
    public static void writeTrainingImages() {
        Path tPath;
        // The root folder is created first so the per-symbol folders resolved from it below can be
        // created.
        FileUtils.ensureDirectory(tPath = AppPaths.trainingDir);
        BoundsGraphics bounds = new BoundsGraphics();
        ArrayList<Font> fonts = new ArrayList<>();
        // Size 60 fonts on a 100 pixel canvas leave a margin around most glyphs.
        fonts.add(new Font(Preferences.sansserifFont.value, Font.PLAIN, 60));
        fonts.add(new Font(Preferences.serifFont.value, Font.PLAIN, 60));
        int i;
        for (CharSymbol symbol : (Iterable<CharSymbol>) alphabet.getAll()) {
            // The suffix keeps 'a' and 'A' in different folders ("al" and "A"), even on file
            // systems that ignore case; buildCharacterIndex builds the same name.
            final String symbolPath =
                    symbol.asString() + (symbol.isLowerCase() ? "l" : "");
            final Path fPath = tPath.resolve(symbolPath);
            FileUtils.ensureDirectory(fPath);
            // i is declared outside the loop because the resource copy below continues numbering
            // from it: after two fonts it is 2, so copied images become g2, g3 and so on.
            for (i = 0; i < fonts.size(); i++) {
                final Font iFont = fonts.get(i);
                // The string is drawn at the origin off-screen only to measure its bounds for this
                // font.
                bounds.reset();
                bounds.setFont(iFont);
                bounds.drawString(symbol.asString(), 0, 0);
                Rectangle2D b = bounds.getDrawnBounds();
                // Centers the glyph on the canvas; with width 30 and minX 2, x1 = 50 - 15 - 1 =
                // 34; with height 44 and maxY 10, y1 = 50 + 22 - 5 = 67.
                double x1 = 50 - b.getWidth() / 2 - b.getMinX() / 2;
                double y1 = 50 + b.getHeight() / 2 - b.getMaxY() / 2;
                BufferedImage image =
                        CompatibleImages.createImage(100, 100);
                Graphics2D g = (Graphics2D) image.getGraphics();
                GraphicsUtils.applyBasicHints(g);
                // Black text on a white background matches what the threshold at 126 in
                // extractPaths later separates.
                g.setColor(Color.WHITE);
                g.fillRect(0, 0, 100, 100);
                g.setColor(Color.BLACK);
                g.setFont(iFont);
                g.drawString(symbol.asString(), (float) x1, (float) y1);
                g.dispose();
                final BufferedImage imageF = image;
                try (
                    OutputStream os =
                    Files.newOutputStream(
                            fPath.resolve("g" + i + ".png"));
                    BufferedOutputStream bos =
                    new BufferedOutputStream(os);) {
                    ImageIO.write(imageF, "png", bos);
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            final String curr = symbolPath;
            // The resource of a symbol lists the names of its training images.
            try (
                InputStream list =
                FileUtils.getResourceStream(
                    "materials/images/character_training/" + curr);) {
                // A null stream means the symbol has no bundled list, and only the rendered images
                // remain.
                if (list != null) {
                    try (
                        InputStreamReader r =
                        new InputStreamReader(list);
                        BufferedReader br =
                        new BufferedReader(r);) {
                        String imageName;
                        // Each line of the list names one image file in the symbol's resource
                        // folder; its bytes are copied unchanged.
                        while ((imageName = br.readLine()) != null) {
                            try (
                                InputStream imStream =
                                FileUtils.getResourceStream(
                                    "materials/images/character_training/"
                                            + curr + "/" + imageName);
                                OutputStream os =
                                Files.newOutputStream(
                                        fPath.resolve("g" + (i++) + ".png"));
                                BufferedOutputStream bos =
                                new BufferedOutputStream(os);) {
                                bos.write(imStream.readAllBytes());
                            }
                        }
                    }
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * <h1>Build the character index 建立字符索引</h1>
     * <p>
     * Loads the training images of every symbol, stores their bitmaps and
     * zero-order moments, and sorts the symbols into the groups of the
     * alphabet by moment.
     * 载入每个符号的训练图像，保存其位图与零阶矩，并按零阶矩将符号分入字母表的各组。
     */
    public static void buildCharacterIndex() {
        Path tPath;
        // Building the index needs the training folders that writeTrainingImages writes below this
        // root.
        FileUtils.ensureDirectory(tPath = AppPaths.trainingDir);
        // Make sure these lists are empty.
        // 确定列表为空。
        for (final CharSymbol symbol : (Iterable<CharSymbol>) alphabet.getAll()) {
            symbol.reset();
        }
        for (final GroupedList list : alphabet.getSets()) {
            // Three groups are needed because region counts 0 to 2 are used as group indexes
            // below.
            list.resetGroups(3);
        }
        maxScores.clear();
        // Reused for each symbol; ok[m] marks that the symbol already joined group m.
        boolean[] ok = new boolean[3];
        for (final CharSymbol symbol : (Iterable<CharSymbol>) alphabet.getAll()) {
            // Stays 0 for a symbol whose images have no region of a kind other than 0.
            float maxScore = 0;
            final Path ifPath =
                    tPath.resolve(symbol.asString()
                            + ((symbol.isLowerCase()) ? "l" : ""));
            // Creating the folder when missing lets the directory stream open, so such a symbol
            // gets empty lists.
            FileUtils.ensureDirectory(ifPath);
            final ArrayList<String> images = new ArrayList<String>();
            try (
                DirectoryStream<Path> stream =
                Files.newDirectoryStream(ifPath);) {
                for (final Path entry : stream) {
                    if (!Files.isHidden(entry)) {
                        images.add(entry.toString());
                    }
                }
                // Paths sort as strings, so g10 comes before g2; the variant numbers used later
                // follow this order, not the file numbers.
                Collections.sort(images);
                for (final String image : images) {
                    BufferedImage target = ImageIO.read(new File(image));
                    // Zero-order moment
                    // 0阶矩
                    int upper = 0;
                    // Union of all regions
                    // 所有区域的合并。
                    PixelRegion lower = null;
                    final ArrayList<PixelRegion> graphs =
                            extractPaths(target);
                    // The first region becomes the union object and the later ones are merged into
                    // it.
                    for (final PixelRegion shape : graphs) {
                        if (lower == null) {
                            lower = shape;
                        } else {
                            lower.merge(shape);
                        }
                        if (shape.getKind() == 0) {
                            upper++;
                        } else {
                            maxScore = Math.max(maxScore, shape.getAspectRatio());
                        }
                    }
                    // One entry is added to each list per image, keeping index v in the grid list
                    // and index v in the count list for the same image.
                    symbol.getLowerList().add(lower.getGrid());
                    symbol.getUpperList().add(Integer.valueOf(upper));
                }
            } catch (final Exception e) {
                e.printStackTrace();
            }
            // Each moment 0 - 2 is added only once.
            // 每个0-2的矩只添加一次。
            for (int i = 0; i < 3; i++) {
                ok[i] = false;
            }
            for (final Integer assumed : (ArrayList<Integer>) symbol.getUpperList()) {
                // Counts outside 0 to 2 are skipped, and a repeated count adds the symbol once;
                // counts [1, 1, 2] put it in groups 1 and 2.
                if (assumed < 0 || assumed >= 3 || ok[assumed]) {
                    continue;
                }
                alphabet.getAll().getGroups().get(assumed)
                        .add(symbol);
                final char c = symbol.getCharacter();
                // Only ASCII ranges pick a set; any other character goes to the seed set.
                if (c >= 'A' && c <= 'Z') {
                    alphabet.getUpper().getGroups()
                            .get(assumed).add(symbol);
                } else if (c >= 'a' && c <= 'z') {
                    alphabet.getLower().getGroups()
                            .get(assumed).add(symbol);
                } else if (c >= '0' && c <= '9') {
                    alphabet.getDigits().getGroups()
                            .get(assumed).add(symbol);
                } else {
                    alphabet.getSeed().getGroups()
                            .get(assumed).add(symbol);
                }
                // 'I' and 't' also join the special set, in addition to their letter set.
                if (c == 'I' || c == 't') {
                    alphabet.getSpecial().getGroups()
                            .get(assumed).add(symbol);
                }
                ok[assumed] = true;
            }
            // The char key is boxed to a Character.
            maxScores.put(symbol.getCharacter(), maxScore);
        }
        // Merge the classes. 合并类。
        for (int i = 0; i < 3; i++) {
            // digitsAndSeed must be filled before lowerAlnum copies it, so this order inside each
            // group matters; lowerAlnum ends up holding lower, digits and seed.
            alphabet.getDigitsAndSeed().getGroups()
                    .get(i).addAll((Collection) alphabet.getDigits().getGroups()
                            .get(i));
            alphabet.getDigitsAndSeed().getGroups()
                    .get(i).addAll((Collection) alphabet.getSeed().getGroups()
                            .get(i));
            alphabet.getLowerAlnum().getGroups()
                    .get(i).addAll((Collection) alphabet.getLower().getGroups()
                            .get(i));
            alphabet.getLowerAlnum().getGroups()
                    .get(i).addAll((Collection) alphabet.getDigitsAndSeed().getGroups()
                            .get(i));
        }
    }

    /**
     * <h3>Extract regions 提取区域</h3>
     * <p>
     * Blurs, filters and binarizes the image and traces its regions.
     * 对图像进行模糊、过滤与二值化，然后追踪其区域。
     * 
     * @param image Image to be converted<br>
     * 将转换的图片
     * @return The traced regions, empty on failure<br>
     * 追踪到的区域，失败时为空
     */
    private static ArrayList extractPaths(final BufferedImage image) {
        // Each step below works on the same image object in sequence, through static filters
        // shared by every call.
        blurFilter.setMode(1);
        blurFilter.convertToGray(image);
        grayFilter.smooth(image);
        // The threshold is set again on every call, so a change made elsewhere does not carry
        // over.
        thresholdFilter.resetThreshold(126);
        final BinaryImage bitmap =
                BitmapConverter.convert(thresholdFilter.binarize(image, false));
        @SuppressWarnings("rawtypes")
        final HashMap optionTable = new HashMap();
        optionTable.put("ltres", 1f);
        optionTable.put("qtres", 1f);
        optionTable.put("pathomit", 8f);
        optionTable.put("blurradius", 0f);
        optionTable.put("blurdelta", 20f);
        // The options are checked once before tracing, and the same table is then passed to both
        // tracing and region building.
        GraphBuilder.checkOptions(optionTable);
        try {
            return GraphBuilder.buildRegions(
                    GraphBuilder.tracePaths(bitmap, optionTable), optionTable);
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
        return new ArrayList(0);
    }

    /**
     * 初始化。
     */
    public CharacterShapeMatcher() {
        // The superclass constructor calls buildCache at once, so it sees whatever the static
        // alphabet holds at that moment.
        super(alphabet);
    }

    /**
     * Samples the set pixels on a 15 x 15 grid and computes their shape
     * contexts. 计算形状环境。
     * */
    private ArrayList computeShapeContexts(final boolean[][] bitmap) {
        final float rows = bitmap.length;
        // Needs at least one row; the width is taken from the first row.
        final float cols = bitmap[0].length;
        final boolean[][] drained = new boolean[15][15];
        final ArrayList points = new ArrayList();
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                if (bitmap[r][c]) {
                    // Maps pixel centres onto a 15 by 15 grid: with 30 rows, r = 0 gives 0.25 * 15
                    // / 15 → cell 0 and r = 29 gives 14.75 → cell 14, so indexes stay within 0 to
                    // 14.
                    final int ar = (int) Math.floor((r + 0.5f) / rows * 15f);
                    final int ac = (int) Math.floor((c + 0.5f) / cols * 15f);
                    // At most one point per grid cell is kept, so a shape yields at most 225
                    // points whatever its size.
                    if (!drained[ar][ac]) {
                        points.add(new Point2f(ar, ac));
                        drained[ar][ac] = true;
                    }
                }
            }
        }
        // 15√2 ≈ 21.2 is the grid diagonal, the largest distance two points can have.
        return this.buildShapeContexts(points, 15f * (float) Math.sqrt(2));
    }

    /**
     * <h3>Recognize symbol 识别符号</h3>
     * <p>
     * Compares the shape contexts of the image with every variant of the
     * candidate symbols. Among the variants within 5% of the smallest
     * distance, the one whose bitmap overlaps the image best is returned.
     * 比较图像与候选符号各变体的形状环境，在距离不超过最小值5%的变体中返回位图重叠最好的一个。
     * 
     * @return Symbol, variant index and shape context distance<br>
     * 符号、变体序号与形状环境距离
     */
    public final Triple findBestMatch(final boolean[][] shape, final GroupedList set,
            final int moment, final int times) {
        final ArrayList context = computeShapeContexts(shape);
        float min = Float.POSITIVE_INFINITY;
        // Any moment outside 0 to 2, such as -1, turns off filtering by region count.
        boolean useMoment = (moment >= 0 && moment < 3);
        final GroupedList targetGroup = (set == null) ? alphabet.getAll() : set;
        // Without a moment the whole GroupedList is scanned as a list of symbols.
        final ArrayList group = (useMoment) ? targetGroup.getGroups().get(moment) : targetGroup;
        final ArrayList distances = new ArrayList();
        for (final CharSymbol symbol : (ArrayList<CharSymbol>) group) {
            final ArrayList lists = (ArrayList) cache.get(symbol);
            for (int variant = 0; variant < lists.size(); variant++) {
                // A symbol sits in a group if any of its variants has that count, so each variant
                // is checked again here.
                if (!useMoment
                        || ((Integer) symbol.getUpperList().get(variant)).intValue() == moment) {
                    final float distance = solveAssignment(context, (ArrayList) lists.get(variant));
                    distances.add(new Triple(symbol, variant, distance));
                    if (distance < min) {
                        min = distance;
                    }
                }
            }
        }
        // Candidates within 5% of the best distance stay; a minimum of 0.20 admits up to 0.21.
        final float threshold = 1.05f * min;
        Triple result = (Triple) distances.get(0);
        // Double.MIN_VALUE is the smallest positive double, so a candidate scoring 0 never
        // replaces the first triple.
        double minZ = Double.MIN_VALUE;
        for (final Triple triplet : (ArrayList<Triple>) distances) {
            if ((Float) triplet.getThird() <= threshold) {
                final CharSymbol symbol = (CharSymbol) triplet.getFirst();
                final int variant = (Integer) triplet.getSecond();
                final int sourceH = times;
                final boolean[][] sourceP = shape;
                final boolean[][] targetP = (boolean[][]) symbol.getLowerList().get(variant);
                int cellH = targetP.length;
                int cellW = targetP[0].length;
                int squareH = sourceP.length;
                int squareW = sourceP[0].length;
                double S = 0;
                int n1 = 0;
                // Both bitmaps are compared on a common grid of cellH * squareH by cellW *
                // squareW; with a 2 by 2 target and 3 by 3 source it is 6 by 6, and target cell
                // (0,0) covers rows 0 to 2, read from source rows 0, 0 and 1.
                for (int r = 0; r < cellH; r++) {
                    for (int c = 0; c < cellW; c++) {
                        if (targetP[r][c]) {
                            n1++;
                            for (int y = r * squareH; y < (r + 1) * squareH; y++) {
                                for (int x = c * squareW; x < (c + 1) * squareW; x++) {
                                    if (sourceP[y / cellH][x / cellW]) {
                                        S++;
                                    }
                                }
                            }
                        }
                    }
                }
                // S is divided by the square root of the set-cell count times times, used here as
                // the source height, times all four bitmap dimensions.
                final double z = S / Math.sqrt((double) n1 * sourceH * squareH * squareW * cellH * cellW);
                // Strictly greater keeps the earlier candidate on a tie.
                if (z > minZ) {
                    minZ = z;
                    result = triplet;
                }
            }
        }
        return result;
    }

    /**
     * Overlap score between a region and a variant of a symbol:
     * <p>
     * score = S / sqrt(n * cellCount * h1 * w1 * h2 * w2)
     * <p>
     * where S counts the overlapping cells of both bitmaps scaled to a common
     * size and n is the number of set cells of the symbol's bitmap.<br>
     * 
     * @param s1 Region 区域<br>
     * @param s2 Symbol 符号<br>
     * @param index Variant of the symbol 符号的变体<br>
     * @return score<br>
     * 分数
     * */
    public static double computeMatchScore(final PixelRegion s1, final CharSymbol s2,
            final int index) {
        // Size of symbol 2
        // 符号2的大小。
        final boolean[][] bitmap = (boolean[][]) s2.getLowerList().get(index);
        final int h2 = bitmap.length;
        final int w2 = bitmap[0].length;
        // Size of symbol 1
        // 符号1的大小
        final boolean[][] sb = s1.getGrid();
        final int h1 = sb.length;
        final int w1 = sb[0].length;
        double S = 0;
        int n = 0;
        // Same common-grid overlap count as in findBestMatch, with the region's grid as the
        // source.
        for (int r = 0; r < h2; r++) {
            for (int c = 0; c < w2; c++) {
                if (bitmap[r][c]) {
                    n++;
                    for (int y = r * h1; y < (r + 1) * h1; y++) {
                        for (int x = c * w1; x < (c + 1) * w1; x++) {
                            if (sb[y / h2][x / w2]) {
                                S++;
                            }
                        }
                    }
                }
            }
        }
        // The region's cell count takes the place of the times argument of findBestMatch in the
        // normalization.
        return S / Math.sqrt((double) n * s1.getCellCount() * h1 * w1 * h2 * w2);
    }

    /**
     * 使用符号的位图作为形状环境的来源。
     * */
    @Override
    protected final ArrayList getVariants(final CharSymbol symbol) {
        // Each training grid of the symbol is one variant, in the order stored by
        // buildCharacterIndex.
        return symbol.getLowerList();
    }

    /**
     * 将位图转换为形状上下文。
     * 
     * @see #computeShapeContexts
     */
    @Override
    protected final Object transform(final Object type) {
        // The argument must be a boolean grid; anything else fails the cast.
        return computeShapeContexts((boolean[][]) type);
    }

    static {
        // Special symbols 特殊符号
        alphabet =
                new CharAlphabet(
                        new char[] {
                            '-', '+', '\''
                        });
        // Static initialization runs before any static method, so the filters exist before
        // extractPaths is first called.
        maxScores = new HashMap();
        blurFilter = new GrayscaleFilter();
        grayFilter = new DiffusionFilter();
        thresholdFilter = new Binarizer();
        bitmapConverter = new BitmapConverter();
    }
}
