/*
 * Prepares nucleic-acid strands for the ladder tube in two stages. prepare turns each strand whose
 * fourth site label is in NucleicBase.BY_NAME into ResiduePoints. It gives each residue a frame
 * toward the next, computes splines, and trims the ends into processedStrands. rebuild sweeps each
 * prepared strand with ResidueMeshBuilder and builds its parts.
 */
package unnamed;

import java.util.ArrayList;

public final class StrandRibbonBuilder extends CartoonRenderer {
    private ArrayList processedStrands;
    private ArrayList models;
    private ResultList residueSource;

    @Override
    public final void prepare() {
        this.processedStrands.clear();

        for (Object item : this.residueSource.items()) {
            ArrayList strand = (ArrayList) item;
            if (!NucleicBase.BY_NAME.containsKey(((BondSites) strand.get(3)).label().toUpperCase())) {
                continue;
            }

            ArrayList residues = new ArrayList(strand.size());

            int index;
            ResiduePoints residue;
            BondSites site;
            for (index = 0; index < strand.size(); ++index) {
                site = (BondSites) strand.get(index);
                (residue = new ResiduePoints(site.label())).getPrev().set(site.front().x(), site.front().y(), site.front().z());
                residue.getCurr().set(site.back().x(), site.back().y(), site.back().z());
                // Outer, inner and tip are copied only when bottom exists; otherwise they keep the
                // zero coordinates Point3f starts with.
                if (site.bottom() != null) {
                    residue.getOuter().set(site.bottom().x(), site.bottom().y(), site.bottom().z());
                    residue.getInner().set(site.left().x(), site.left().y(), site.left().z());
                    residue.getTip().set(site.right().x(), site.right().y(), site.right().z());
                }

                residues.add(residue);
            }

            if (!residues.isEmpty()) {
                // The last residue has no successor, so it gets no frame or mid.
                for (index = 0; index < residues.size() - 1; ++index) {
                    ((ResiduePoints) residues.get(index)).updateFrame(((ResiduePoints) residues.get(index + 1)).getPrev());
                }

                // Each spline needs two residues before and one after, so the range is 2 up to
                // size - 4.
                for (index = 2; index < residues.size() - 3; ++index) {
                    ((ResiduePoints) residues.get(index)).computeSpline((ResiduePoints) residues.get(index - 2), (ResiduePoints) residues.get(index - 1), (ResiduePoints) residues.get(index + 1), RenderSettings.DEFAULT.meshLadderVerticalResolution.value);
                }

                // drop the residues at both ends that have no spline
                for (index = 0; index < 3; ++index) {
                    // Two residues come off the front and three off the back, each removal
                    // guarded, so short strands end up empty instead of throwing. Example: with 10
                    // residues, splines exist for 2 to 6 and the trim keeps exactly those five;
                    // five or fewer residues leave an empty list.
                    if (index < 2 && !residues.isEmpty()) {
                        residues.remove(0);
                    }

                    if (!residues.isEmpty()) {
                        residues.remove(residues.size() - 1);
                    }
                }
            }

            // Strands trimmed to nothing are still added, as empty lists.
            this.processedStrands.add(residues);
        }

    }

    @Override
    public final void rebuild() {
        this.models.clear();

        for (Object item : this.processedStrands) {
            ArrayList strand = (ArrayList) item;
            ResidueMeshBuilder builder;
            (builder = new ResidueMeshBuilder(strand)).buildMesh();

            for (Object mesh : builder.getMeshes()) {
                ((MeshBuilder) mesh).buildMesh();
            }

            this.models.add(builder);
        }

    }
}
