/*
 * Turns amino-acid strands into ribbon geometry in two stages. prepare reads each strand from
 * residueSource as BondSites, makes one RibbonSegment per site, and gives each a cross-section
 * aimed at the next segment. It then flips sections that turn over, computes splines and trims
 * both ends, storing the result in processedStrands. rebuild turns processedStrands into
 * RibbonMeshBuilder instances in models, so it depends on prepare having run. The static block
 * fills the four Reference constants once.
 */
package unnamed;

import java.util.ArrayList;

public final class RibbonRepresentation extends CartoonRenderer {
    /**
     * Reference constants filled once by the static initializer at the end of the class.
     */
    public static final Reference ribbonModelCitation;
    public static final Reference ribbonAlgorithmCitation;
    public static final Reference earlyRibbonCitation;
    public static final Reference interactiveRibbonCitation;
    /**
     * One trimmed list of RibbonSegment per accepted strand, cleared and refilled by prepare.
     */
    private ArrayList processedStrands = new ArrayList();
    /**
     * RibbonMeshBuilder instances from rebuild: one per strand in trace mode, otherwise two.
     */
    private ArrayList models = new ArrayList();
    private ResultList residueSource;

    @Override
    public final void prepare() {
        this.processedStrands.clear();

        for (Object item : this.residueSource.items()) {
            ArrayList strand = (ArrayList) item;
            // The strand is classified by the label of its fourth site (index 3), so it must hold
            // at least four sites; uppercasing lets lowercase labels match AminoAcid.byCode.
            if (!AminoAcid.byCode.containsKey(((BondSites) strand.get(3)).label().toUpperCase())) {
                continue;
            }

            ArrayList segments = new ArrayList(strand.size());

            int index;
            for (index = 0; index < strand.size(); ++index) {
                BondSites site = (BondSites) strand.get(index);
                RibbonSegment segment;
                (segment = new RibbonSegment(site.label())).setArrow(site.hidden());
                segment.setHelix(site.locked());
                // Coordinates are copied into the segment's own points, so later changes to the
                // segment leave the sites untouched.
                segment.getStart().set(site.front().x(), site.front().y(), site.front().z());
                segment.getEnd().set(site.back().x(), site.back().y(), site.back().z());
                segments.add(segment);
            }

            if (!segments.isEmpty()) {
                // The last segment has no successor and gets no section; the trim below removes it
                // anyway.
                for (index = 0; index < segments.size() - 1; ++index) {
                    ((RibbonSegment) segments.get(index)).addSection(((RibbonSegment) segments.get(index + 1)).getStart(), RenderSettings.DEFAULT.meshRibbonHorizontalResolution.value, false);
                }

                // flip sections whose normal turns more than 90 degrees against the previous one
                for (index = 1; index < segments.size() - 1; ++index) {
                    // The normals have been scaled by addSection, but angle ignores length. The
                    // range 1 to size - 2 covers only segments that received a section and have
                    // one before them.
                    if (((RibbonSegment) segments.get(index - 1)).getNormal().angle(((RibbonSegment) segments.get(index)).getNormal()) > 1.5707963267948966D) {
                        ((RibbonSegment) segments.get(index)).reverse();
                        ((RibbonSegment) segments.get(index)).getNormal().scale(-1.0F);
                    }
                }

                // Each spline needs two segments before and one after, so the range is 2 up to
                // size - 4.
                for (index = 2; index < segments.size() - 3; ++index) {
                    ((RibbonSegment) segments.get(index)).computeSpline((RibbonSegment) segments.get(index - 2), (RibbonSegment) segments.get(index - 1), (RibbonSegment) segments.get(index + 1), RenderSettings.DEFAULT.meshRibbonVerticalResolution.value);
                }

                // drop the segments at both ends that have no spline
                for (index = 0; index < 3; ++index) {
                    // Six segments are removed, so a strand needs at least six; with fewer,
                    // ArrayList.remove throws IndexOutOfBoundsException. Example: with 10
                    // segments, splines exist for 2 to 6 and the trim keeps original 3 to 6, all
                    // of which have splines.
                    segments.remove(0);
                    segments.remove(segments.size() - 1);
                }
            }

            this.processedStrands.add(segments);
        }

    }

    @Override
    public final void rebuild() {
        this.models.clear();

        for (int strandIndex = 0; strandIndex < this.processedStrands.size(); ++strandIndex) {
            ArrayList strand = (ArrayList) this.processedStrands.get(strandIndex);
            // Trace mode uses a single builder per strand, and its buffers are marked dirty after
            // building.
            if (RenderSettings.DEFAULT.renderRibbonsTrace.value) {
                RibbonMeshBuilder builder;
                (builder = new RibbonMeshBuilder(strand, strandIndex, this.processedStrands.size())).buildMesh();

                for (Object item : builder.getBuffers()) {
                    MeshBuilder mesh = (MeshBuilder) item;
                    mesh.buildMesh();
                    mesh.markDirty(true);
                }

                this.models.add(builder);
            } else {
                // one ribbon surface for each side, offset by half the thickness
                for (int side = 0; side < 2; ++side) {
                    RibbonMeshBuilder builder;
                    (builder = new RibbonMeshBuilder(strand, strandIndex, this.processedStrands.size())).setOffset(RenderSettings.DEFAULT.renderRibbonsThickness.value / 2.0F * (side == 1 ? -1 : 1));
                    builder.buildMesh();

                    for (Object item : builder.getBuffers()) {
                        ((MeshBuilder) item).buildMesh();
                    }

                    this.models.add(builder);
                }
            }
        }

    }

    static {
        (ribbonModelCitation = new Reference(ReferenceType.JOURNAL_ARTICLE)).addAuthor(new Author("Mike", "Carson"));
        ribbonModelCitation.setTitle("Ribbon models of macromolecules");
        ribbonModelCitation.setVenue("J. Mol. Graphics");
        ribbonModelCitation.setYear(1987);
        ribbonModelCitation.setVolume(5);
        ribbonModelCitation.setStartPage(103);
        ribbonModelCitation.setEndPage(106);
        (ribbonAlgorithmCitation = new Reference(ReferenceType.JOURNAL_ARTICLE)).addAuthor(new Author("Mike", "Carson"));
        ribbonAlgorithmCitation.addAuthor(new Author("Charles", "E", "Bugg"));
        ribbonAlgorithmCitation.setTitle("Algorithm for ribbon models of proteins");
        ribbonAlgorithmCitation.setVenue("J. Mol. Graphics");
        ribbonAlgorithmCitation.setYear(1986);
        ribbonAlgorithmCitation.setVolume(4);
        ribbonAlgorithmCitation.setStartPage(121);
        ribbonAlgorithmCitation.setEndPage(122);
        (earlyRibbonCitation = new Reference(ReferenceType.JOURNAL_ARTICLE)).addAuthor(new Author("Jane", "S", "Richardson"));
        earlyRibbonCitation.setTitle("Early ribbon drawings of proteins");
        earlyRibbonCitation.setVenue("Nat. Struct. Mol. Biol.");
        earlyRibbonCitation.setYear(2000);
        earlyRibbonCitation.setVolume(7);
        earlyRibbonCitation.setStartPage(624);
        earlyRibbonCitation.setEndPage(625);
        (interactiveRibbonCitation = new Reference(ReferenceType.JOURNAL_ARTICLE)).addAuthor(new Author("Andreas", "Halm"));
        interactiveRibbonCitation.addAuthor(new Author("Lars", "Offen"));
        interactiveRibbonCitation.addAuthor(new Author("Dieter", "Fellner"));
        interactiveRibbonCitation.setTitle("Visualization of Complex Molecular Ribbon Structures at Interactive Rates");
        interactiveRibbonCitation.setVenue("IEEE");
        interactiveRibbonCitation.setYear(2004);
        interactiveRibbonCitation.setStartPage(737);
        interactiveRibbonCitation.setEndPage(744);
    }
}
