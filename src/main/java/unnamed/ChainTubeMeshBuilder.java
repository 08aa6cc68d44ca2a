/*
 * Sweeps a circular cross-section along a chain of CurvePoint sections to build a tube mesh.
 * buildMesh works in two phases. First it fills one or more MeshBuilder buffers with a ring of
 * vertices, normals and rainbow colours around every spline point. Then it walks each buffer again
 * to append triangle indices, recording each segment's index range as a TubeBatch labelled by its
 * section. A new buffer starts once the current one exceeds 65000 vertex coordinates, and it
 * repeats the previous section so faces across the split stay inside one buffer; the caller runs
 * each buffer's own buildMesh afterwards.
 */
package unnamed;

import java.awt.Color;
import java.util.ArrayList;

import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

public final class ChainTubeMeshBuilder {

  private final ArrayList     sections;
  private final ArrayList     buffers = new ArrayList();
  /**
   * TubeBatch records, one per indexed segment, added in buffer order.
   */
  private final ArrayList     batches = new ArrayList();
  private final int           index;
  private final int           total;
  private int                 count   = 0;

  public ChainTubeMeshBuilder(ArrayList sections, int index, int total) {
    super();

    this.sections = sections;
    this.index = index;
    this.total = total;
  }

  public final void buildMesh() {

    int colorIndex = 0;

    // Vertices per ring; the cap fans below emit triangles only when this is at least three.
    int sliceWays = RenderSettings.DEFAULT.meshTubesHorizontalResolution.value;
    // Every section is assumed to carry as many spline points as the first, because all vertex
    // offsets in the index phase come from this single count.
    int sectionWays = ((CurvePoint) sections.get(0)).getPoints().size();

    ArrayList indices = null;
    ArrayList vertices = null;
    ArrayList normals = null;
    ArrayList colors = null;

    // Reference direction for the first vertex of each ring; after every ring it is replaced, so
    // consecutive rings start from nearly the same direction.
    Vector3f cicumference = new Vector3f(1, 0, 0);
    for (int i = 0, totalColors = sections.size() * sectionWays; i < sections.size(); i++) {

      // start a new mesh buffer once the current one holds more than 65000 vertex coordinates
      if (indices == null || vertices.size() > 65000) {

        // For each buffer after the first, step back one section and rewind its colours so the new
        // buffer begins with a copy of the previous buffer's last section, letting the index phase
        // join them inside one buffer; e.g. if section 6 pushes buffer 0 past the limit, buffer 1
        // starts again at section 6.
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

      CurvePoint section = (CurvePoint) sections.get(i);

      // count the segment in the current buffer
      ((MeshBuilder) buffers.get(buffers.size() - 1)).detailLevel++;

      // Each spline point gets one ring of sliceWays vertices; colorIndex advances once per point,
      // so a whole ring shares one colour.
      for (int j = 0; j < sectionWays; j++, colorIndex++) {

        // The colour is taken from the rainbow scale at position colorIndex out of totalColors,
        // then each channel is scaled from 0-255 to 0-1.
        Color c = ColorScale.interpolate(colorIndex, totalColors, ColorScale.RAINBOW_COLORS);
        float[] color = new float[] { c.getRed() / 255f, c.getGreen() / 255f,
            c.getBlue() / 255f };

        // get points for rendering normals
        Point3f focalPoint = (Point3f) section.getPoints().get(j);

        // The tangent runs to the next point, crossing to the next section's first point at a
        // section's end; the chain's very last point has no successor, so it uses its predecessor
        // and the sign flip below restores the forward direction, which needs at least two points
        // in the final section.
        Point3f deltaPoint;
        if (j != sectionWays - 1) {
          deltaPoint = (Point3f) section.getPoints().get(j + 1);
        }
        else if (i == sections.size() - 1) {
          deltaPoint = (Point3f) section.getPoints().get(j - 1);
        }
        else {
          deltaPoint = (Point3f) ((CurvePoint) sections.get(i + 1)).getPoints().get(0);
        }
  
        Vector3f tangent = new Vector3f(deltaPoint);
        tangent.sub(focalPoint);
        if (i == sections.size() - 1 && j == sectionWays - 1) tangent.scale(-1);
       
        Vector3f surface = new Vector3f();

        // The ring's starting vector is perpendicular to the tangent and the previous reference;
        // if they are parallel the cross product is zero and the y axis, then the x axis, is
        // tried, and a vector still zero is left unnormalized.
        surface.cross(tangent,cicumference);
        if (surface.length() == 0) surface.cross(tangent, new Vector3f(0, 1, 0));
        if (surface.length() == 0) surface.cross(tangent, new Vector3f(1, 0, 0));
        if (surface.length() != 0) {
          surface.normalize();
        }
    
        Vector3f unit = null;
        float unitAngle = Float.POSITIVE_INFINITY;
        
        // Rotation built from the tangent and a step of 2π/sliceWays, e.g. 45 degrees for eight
        // slices, so sliceWays steps go once around the ring.
        Matrix rotation = Matrix.rotation(tangent, Math.PI * 2 / sliceWays);
        // The unit surface vector; it becomes the normal, and scaling by half
        // the diameter sets the ring radius.
        Matrix translation = new Matrix(new float[] { surface.x, surface.y, surface.z,
            0 }, 4);
        
        for (int r = 0; r < sliceWays; r++) {

          // The first vertex uses the starting vector unrotated; each later one applies one more
          // step to the previous vector.
          if (r != 0) translation = rotation.multiply(translation);
          Vector3f position = new Vector3f((float) translation.get(0,0), (float) translation.get(1,0), (float) translation.get(2,0));
          
          // Keep the ring vector closest in angle to the previous reference; it becomes the next
          // ring's reference, limiting twist between consecutive rings.
          float angle = cicumference.angle(position);
          if (unit == null || angle < unitAngle) {
            unit = position;
            unitAngle = angle;
          }
          
          // The unit direction is stored as the normal before being scaled into a position.
          normals.add(position.x);
          normals.add(position.y);
          normals.add(position.z);

          // Half the configured diameter is the ring radius around the spline point.
          position.scale(RenderSettings.DEFAULT.renderTubesDiameter.value / 2f);
          vertices.add(focalPoint.x + position.x);
          vertices.add(focalPoint.y + position.y);
          vertices.add(focalPoint.z + position.z);
          
          colors.add(color[0]);
          colors.add(color[1]);
          colors.add(color[2]);
          
        }
        cicumference = unit;
     }
    }

    int counter = 0;

    // In each buffer, ring j of section i starts at vertex (i * sectionWays + j) * sliceWays; a
    // buffer with detailLevel sections yields detailLevel - 1 segments, each joining a section to
    // the one after it.
    for (int iBuffer = 0; iBuffer < buffers.size(); iBuffer++) {

      MeshBuilder builder = (MeshBuilder) buffers.get(iBuffer);

      // loop through segments in this mesh
      for (int i = 0; i < builder.detailLevel - 1; i++) {

        // discover the section index based on current batch count relative to
        // previous ones.
        counter = i;
        // Adding the segment counts of earlier buffers gives the global section index; e.g. buffer
        // 0 with detailLevel 5 has four segments, so segment 0 of buffer 1 maps to section 4, the
        // repeated section.
        for (int c = 0; c < iBuffer; c++) {
          counter += ((MeshBuilder) buffers.get(c)).detailLevel - 1;
        }

        int start = i * sectionWays * sliceWays;

        ArrayList batch = builder.getIndices();
        int startBatch = batch.size();
        
        // add start cap       
        if (RenderSettings.DEFAULT.renderTubesSegment.value||i==0) {
        // Start cap: a fan from the first ring's first vertex, emitted for every segment in
        // segment mode and otherwise only for a buffer's first segment.
        for (int k = 0; k < sliceWays-2; k++) {
          batch.add(start);
          batch.add(start+k+2);
          batch.add(start+k+1);
        }}
        
        for (int j = 0; j < sectionWays; j++) {

          // start2 is ring j's first vertex; the next ring starts sliceWays later, which for the
          // last ring is the following section's first ring.
          int start2 = start + j * sliceWays;
         
          // close the last ring of each segment when rendering segments
          if (j==sectionWays - 1 && RenderSettings.DEFAULT.renderTubesSegment.value) {
            // In segment mode the last ring is closed with a fan wound the other way instead of
            // being joined to the next section, so segments stay separate.
            for (int k = 0; k < sliceWays-2; k++) {
              batch.add(start2);
              batch.add(start2+k+1);
              batch.add(start2+k+2);
            }
          }
          
          // create mesh faces
          else {  
            for (int k = 0; k < sliceWays; k++) {

              // Two triangles per quad between ring j and the next ring; the final quad wraps to
              // vertex 0 of both rings through delimiter = -k. With sliceWays 8 and start2 0, k 0
              // gives (0,9,8) and (0,1,9), and k 7 gives (15,7,8) and (7,0,8).
              int delimiter = sliceWays;
              if (k==sliceWays-1) {
                delimiter = -k;
                batch.add(start2 + k + sliceWays);
                batch.add(start2 + k + delimiter-1 + sliceWays);    
                batch.add(start2 + k + delimiter + sliceWays); 
                batch.add(start2 + k);    
                batch.add(start2 + k + delimiter);    
                batch.add(start2 + k + 1);  
              }
              else {
                batch.add(start2 + k);
                batch.add(start2 + k + 1 + delimiter);    
                batch.add(start2 + k + delimiter);           
                batch.add(start2 + k);
                batch.add(start2 + k + 1);
                batch.add(start2 + k +1 + delimiter);  
              }              
            }
          }
        }

        // add end cap
        if (i==builder.detailLevel - 2 && !RenderSettings.DEFAULT.renderTubesSegment.value) {
          // End cap in continuous mode, for the buffer's last segment: a fan over the first ring
          // of the following section.
          int start2 = start+sectionWays * sliceWays;
          for (int k = 0; k < sliceWays-2; k++) {
            batch.add(start2);
            batch.add(start2+k+1);
            batch.add(start2+k+2);
          }
        }
        
        // The segment's indices occupy positions startBatch up to endBatch of this buffer's index
        // list.
        int endBatch = batch.size();

        batches.add(new TubeBatch(this, ((CurvePoint) sections.get(counter)).getLabel(), iBuffer,
                                    startBatch, endBatch));
      }
    }
  }

  public final ArrayList getBuffers() {
    return buffers;
  }
}
