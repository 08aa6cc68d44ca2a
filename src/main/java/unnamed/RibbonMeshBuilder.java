/*
 * Builds a ribbon mesh from RibbonSegment sections, each holding sectionWays parallel strands of
 * splineWays spline points. Like the tube builder, buildMesh first writes vertices, normals and
 * rainbow colours into MeshBuilder buffers. It starts a new buffer after 65000 coordinates and
 * repeats the previous section there. It then appends indices per segment and records each range
 * as a RibbonBatch named after its section. In trace mode the points become line segments;
 * otherwise each strand is emitted with end caps and offset surface vertices and triangulated as a
 * grid. setOffset must be called before buildMesh: the sign picks the winding and the magnitude
 * the surface offset.
 */
package unnamed;

import java.awt.Color;
import java.util.ArrayList;

import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

public final class RibbonMeshBuilder {

  private final ArrayList     sections;
  private final ArrayList     buffers = new ArrayList();
  private final ArrayList     batches = new ArrayList();
  private float               offset;
  private boolean             reversed;
  private final int           rings;
  private final int           slices;
  private int                 count   = 0;

  public RibbonMeshBuilder(ArrayList sections, int rings, int slices) {
    super();

    this.sections = sections;
    this.rings = rings;
    this.slices = slices;
  }

  public final void buildMesh() {

    int colorIndex = 0;

    // Strand count and points per strand come from the first section and are assumed for all
    // sections.
    int sectionWays = ((RibbonSegment) sections.get(0)).getSplinePoints().size();
    int splineWays = ((ArrayList) ((RibbonSegment) sections.get(0)).getSplinePoints().get(0)).size();

    ArrayList indices = null;
    ArrayList vertices = null;
    ArrayList normals = null;
    ArrayList colors = null;

    // A positive offset reverses normal direction and triangle winding.
    reversed = offset > 0 ? true : false;

    for (int i = 0, totalColors = sections.size() * sectionWays; i < sections.size(); i++) {

      // start a new mesh buffer once the current one holds more than 65000 vertex coordinates
      if (indices == null || vertices.size() > 65000) {

        // The new buffer repeats the previous section, colours rewound, so segments can join to it
        // without crossing buffers.
        if (!buffers.isEmpty()) {
          i--;
          colorIndex -= sectionWays;
        }

        MeshBuilder builder = new MeshBuilder();
        buffers.add(builder);

        indices = builder.getIndices();
        vertices = builder.getVertices();
        normals = builder.getNormals();
        colors = builder.getColors();
      }

      RibbonSegment section = (RibbonSegment) sections.get(i);

      // count the segment in the current buffer
      ((MeshBuilder) buffers.get(buffers.size() - 1)).detailLevel++;

      for (int j = 0; j < sectionWays; j++, colorIndex++) {

        Color c = ColorScale.interpolate(colorIndex, totalColors, ColorScale.RAINBOW_COLORS);
        float[] color = new float[] { c.getRed() / 255f, c.getGreen() / 255f,
            c.getBlue() / 255f };

        ArrayList points = (ArrayList) section.getSplinePoints().get(j);

        // trace: plain points without normals
        if (RenderSettings.DEFAULT.renderRibbonsTrace.value) {

          // Trace mode writes each spline point once with a zero normal, splineWays vertices per
          // strand.
          for (int k = 0; k < splineWays; k++) {

            Point3f point = (Point3f) points.get(k);

            vertices.add(point.x);
            vertices.add(point.y);
            vertices.add(point.z);

            normals.add(0f);
            normals.add(0f);
            normals.add(0f);

            colors.add(color[0]);
            colors.add(color[1]);
            colors.add(color[2]);
          }
        }
        // ribbon surface with normals
        else {

          // the first side runs an extra pass before its surface pass
          boolean firstPass = j == 0;
          // The first strand makes a side pass, then a surface pass; the last makes a surface
          // pass, then a side pass flagged by j0J2End; middle strands make only the surface pass.
          // Setting k to -1 reruns the loop for the second pass.
          boolean j0J2End = false;

          for (int k = 0; k < splineWays; k++) {

            // get points for rendering normals
            Point3f javaVertex = (Point3f) points.get(k);

            // javaVertex2 is the next point along the strand, taken from the next section after a
            // strand's last point; at the chain's final point ka falls back to k, so v1 is zero
            // and the normals built from it stay zero.
            int sectionIndex = i;
            int ka = k + 1;
            if (k == splineWays - 1) {
              if (i == sections.size() - 1) {
                ka--;
              }
              else {
                sectionIndex++;
                ka = 0;
              }
            }

            Point3f javaVertex2 = (Point3f) ((ArrayList) ((RibbonSegment) sections.get(sectionIndex)).getSplinePoints().get(j)).get(ka);

            // javaVertex3 is the same point on the next strand, or on the previous strand for the
            // last one; br marks that case, where v2 points the other way and the cross product
            // flips sign.
            int br = 0;
            int neighbour = j + 1;
            if (j == sectionWays - 1) {
              br = 1;
              neighbour -= 2;
            }

            Point3f javaVertex3 = (Point3f) ((ArrayList) section.getSplinePoints().get(neighbour)).get(k);

            Vector3f v1 = new Vector3f(javaVertex2.x - javaVertex.x, javaVertex2.y - javaVertex.y,
                                       javaVertex2.z - javaVertex.z);
            Vector3f v2 = new Vector3f(javaVertex3.x - javaVertex.x, javaVertex3.y - javaVertex.y,
                                       javaVertex3.z - javaVertex.z);

            Vector3f surfaceNormal = new Vector3f();
            surfaceNormal.cross(v1, v2);

            // back cap
            if (k == 0) {
              // Back cap: each pass opens with an extra vertex at the first point, its normal
              // pointing backward along the strand.
              if (v1.length() != 0) {
                v1.normalize();
                v1.negate();
              }
              normals.add(v1.x);
              normals.add(v1.y);
              normals.add(v1.z);
              vertices.add(javaVertex.x);
              vertices.add(javaVertex.y);
              vertices.add(javaVertex.z);
              colors.add(color[0]);
              colors.add(color[1]);
              colors.add(color[2]);
            }

            if (!firstPass && !j0J2End) {
              if (surfaceNormal.length() != 0) surfaceNormal.normalize();
              // Surface vertices move off the spline by |offset| along the normal; the flip rule
              // negates the last strand's flipped normal, and reversed ribbons invert every
              // strand.
              if (br != 0 && !reversed || br == 0 && reversed) surfaceNormal.negate();

              normals.add(surfaceNormal.x);
              normals.add(surfaceNormal.y);
              normals.add(surfaceNormal.z);

              surfaceNormal.scale(Math.abs(offset));

              vertices.add(javaVertex.x + surfaceNormal.x);
              vertices.add(javaVertex.y + surfaceNormal.y);
              vertices.add(javaVertex.z + surfaceNormal.z);

              colors.add(color[0]);
              colors.add(color[1]);
              colors.add(color[2]);

              // After the last strand's final surface point, restart k so the strand reruns as its
              // side pass.
              if (j == sectionWays - 1 && k == splineWays - 1) {
                j0J2End = true;
                k = -1;
              }
            }
            else {
              // Side vertices stay on the spline point with a normal pointing away from the
              // neighbouring strand, forming the ribbon's edge.
              if (v2.length() != 0) {
                v2.normalize();
                v2.negate();
              }
              normals.add(v2.x);
              normals.add(v2.y);
              normals.add(v2.z);
              vertices.add(javaVertex.x);
              vertices.add(javaVertex.y);
              vertices.add(javaVertex.z);
              colors.add(color[0]);
              colors.add(color[1]);
              colors.add(color[2]);

              // After the first strand's side pass, clear firstPass and rerun the strand as its
              // surface pass.
              if (firstPass && k == splineWays - 1) {
                firstPass = false;
                k = -1;
              }
            }

            // front cap
            if (k == -1 || k == splineWays - 1) {
              // Front cap: closes each pass with an extra vertex at the last point, normal forward
              // along the strand; k is -1 here right after a pass restart.
              if (v1.length() != 0) v1.normalize();
              normals.add(v1.x);
              normals.add(v1.y);
              normals.add(v1.z);
              vertices.add(javaVertex.x);
              vertices.add(javaVertex.y);
              vertices.add(javaVertex.z);
              colors.add(color[0]);
              colors.add(color[1]);
              colors.add(color[2]);
            }
          }
        }
      }
    }

    int counter = 0;

    // trace: line segments
    if (RenderSettings.DEFAULT.renderRibbonsTrace.value) {

      for (int iBuffer = 0; iBuffer < buffers.size(); iBuffer++) {

        MeshBuilder builder = (MeshBuilder) buffers.get(iBuffer);

        // loop through segments in this mesh
        for (int i = 0; i < builder.detailLevel - 1; i++) {

          // discover the section index based on current batch count relative to
          // previous ones.
          counter = i;
          for (int c = 0; c < iBuffer; c++) {
            counter += ((MeshBuilder) buffers.get(c)).detailLevel - 1;
          }

          // start is section i's first vertex in this buffer; each strand gets lines between
          // consecutive points.
          int start = i * sectionWays * splineWays;

          ArrayList batch = builder.getIndices();
          int startBatch = batch.size();

          for (int j = 0; j < sectionWays - 1; j++) {

            int start2 = start + j * splineWays;

            int delimiter = 1;

            // create mesh faces
            for (int k = 0; k < splineWays - 1; k++) {

              if (i == builder.detailLevel - 1) delimiter = 0;

              // Except in segment mode and for the last buffer's final segment, the strand's last
              // line reaches into the next section, ending at the same strand's first point there.
              // Example: splineWays 5, sectionWays 3, start2 0, k 3 gives delimiter 12 and the
              // line from 3 to 15.
              if (!RenderSettings.DEFAULT.renderRibbonsSegment.value && k == splineWays - 2
                  && (i != builder.detailLevel - 2 || iBuffer != buffers.size() - 1)) {
                delimiter += splineWays * sectionWays - k - 1;
              }

              batch.add(start2 + k);
              batch.add(start2 + k + delimiter);

            }
          }

          int endBatch = batch.size();

          batches.add(new RibbonBatch(this, ((RibbonSegment) sections.get(counter)).getName(),
                                      iBuffer, startBatch, endBatch));
        }
      }
    }

    // ribbon surface: triangles
    else {

      // With caps every strand wrote splineWays + 2 vertices, and the first and last strands wrote
      // two rows each, so each section is a grid of sectionWays + 2 rows of splineWays + 2
      // vertices.
      sectionWays += 2;
      splineWays += 2;

      for (int iBuffer = 0; iBuffer < buffers.size(); iBuffer++) {

        MeshBuilder builder = (MeshBuilder) buffers.get(iBuffer);

        // loop through segments in this mesh
        for (int i = 0; i < builder.detailLevel - 1; i++) {

          // discover the section index based on current batch count relative to
          // previous ones.
          counter = i;
          for (int c = 0; c < iBuffer; c++) {
            counter += ((MeshBuilder) buffers.get(c)).detailLevel - 1;
          }

          int start = i * sectionWays * splineWays;

          ArrayList batch = builder.getIndices();
          int startBatch = batch.size();

          for (int j = 0; j < sectionWays - 1; j++) {

            int start2 = start + j * splineWays;

            int delimiter = 1;

            // create mesh faces
            for (int k = 0; k < splineWays - 1; k++) {

              if (i == builder.detailLevel - 1) delimiter = 0;

              // Quad between column k of row j and row j + 1, as triangles (a, c, d) and (a, b, d)
              // with a = start2 + k, b = a + 1, c = a + splineWays, d = c + 1.
              int[] currQuad = new int[] { start2 + k, start2 + k + splineWays,
                  start2 + k + splineWays + delimiter, start2 + k,
                  start2 + k + delimiter,
                  start2 + k + splineWays + delimiter, };

              // The last column joins the next section: shift moves b and d to column 1 of the
              // same rows there, past the back cap. Example: padded splineWays 6, sectionWays 5,
              // start2 0, k 4 gives shift 26, b 31 and d 37, the next section starting at 30.
              if (!RenderSettings.DEFAULT.renderRibbonsSegment.value && k == splineWays - 2
                  && (i != builder.detailLevel - 2 || iBuffer != buffers.size() - 1)) {
                int shift = splineWays * sectionWays - k;
                currQuad[2] += shift;
                currQuad[4] += shift;
                currQuad[5] += shift;
              }

              // Reversed ribbons emit (a, c, d) and (a, d, b); otherwise (a, d, c) and (a, b, d),
              // the opposite winding.
              if (reversed) {
                batch.add(currQuad[0]);
                batch.add(currQuad[1]);
                batch.add(currQuad[2]);
                batch.add(currQuad[3]);
                batch.add(currQuad[5]);
                batch.add(currQuad[4]);
              }
              else {
                batch.add(currQuad[0]);
                batch.add(currQuad[2]);
                batch.add(currQuad[1]);
                batch.add(currQuad[3]);
                batch.add(currQuad[4]);
                batch.add(currQuad[5]);
              }
            }
          }

          int endBatch = batch.size();

          batches.add(new RibbonBatch(this, ((RibbonSegment) sections.get(counter)).getName(),
                                      iBuffer, startBatch, endBatch));
        }
      }
    }
  }

  public final void setOffset(float offset) {
    this.offset = offset;
  }

  public final ArrayList getBuffers() {
    return buffers;
  }
}
