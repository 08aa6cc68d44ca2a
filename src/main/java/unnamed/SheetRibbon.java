/*
 * Builds a two-layer ribbon mesh from BondSites control points. subdivide runs first: it turns the
 * control points into padded RibbonSegment copies, links each segment to the next, fits splines
 * through neighbouring segments and trims the padding. buildGeometry then walks each segment's
 * grid of spline points in two passes, indexes the result into triangles and uploads it. The arrow
 * point getters also read the trimmed segments.
 */
package unnamed;

import java.util.ArrayList;

import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

/**
 * A thick ribbon built from spline-interpolated ribbon segments, drawn with
 * separate outside and inside colors.
 */
public final class SheetRibbon extends ArrowBase
{
  private ArrayList controlPoints = new ArrayList();

  /**
   * Each RibbonSegment's spline points form a list of rows, and each row is a list of Point3f.
   */
  private ArrayList segments = new ArrayList();
  
  public final void subdivide()
  {
    this.segments.clear();
    
    // With three or more control points the last one is skipped; with one or two, all are used.
    // Five control points give vm = 4.
    for (int i = 0,
             v = this.controlPoints.size(),
             vm = v > 2 ? v - 1 : v;
             i < vm;
             ++i)
    {
      final BondSites b = (BondSites) this.controlPoints.get(i);
      float py = b.back().y();
      float px = b.back().x();
      float pz = b.back().z();
      
      // The first control point yields 5 copies, the last yields 6 and each middle one yields 1;
      // under Catmull-Rom the end counts drop to 4 and 5. For example, vm = 4 gives 5+1+1+6 = 13
      // segments, or 11 under Catmull-Rom. When vm is 1, the first-point count applies.
      for (int j = 0,
               vc = i == 0 ? 5 : (i == vm - 1) ? 6 : 1;
               j < (vc > 1 && RenderSettings.DEFAULT.algorithmBackboneCatmullrom.value ? vc - 1 : vc); ++j)
      {
        // All copies of one control point are identical: start from top, end from back, arrow flag
        // set.
        final RibbonSegment ribbonSegment;

        (ribbonSegment = new RibbonSegment(b.label())).getStart().set(b.top().x(),
                                                                      b.top().y(),
                                                                      b.top().z());
        ribbonSegment.getEnd().set(px, py, pz);
        ribbonSegment.setArrow(true);
        this.segments.add(ribbonSegment);
      }
    }
    
    if (this.segments.isEmpty())
      return;
    
  // Save current params
   final float oldWidth = RenderSettings.DEFAULT.renderRibbonsSecondaryFeaturesWidthMultiplier.value,
               oldHelix = RenderSettings.DEFAULT.renderRibbonsHelixExpansion.value;
   
  // Set new params
   RenderSettings.DEFAULT.renderRibbonsSecondaryFeaturesWidthMultiplier.value = 3;
   RenderSettings.DEFAULT.renderRibbonsHelixExpansion.value = RenderSettings.DEFAULT.algorithmBackboneCatmullrom.value ? 1.f : 1.8f;
  
   // The width multiplier of 3 and the helix expansion of 1.0 (Catmull-Rom) or 1.8 stay in the
   // shared settings only while this loop runs; an exception here skips the restore. Every segment
   // but the last gets its successor's start.
   for (int i = 0; i < this.segments.size() - 1; ++i)
    ((RibbonSegment) this.segments.get(i)).addSection(((RibbonSegment) this.segments.get(i+1)).getStart(),
                                                      RenderSettings.DEFAULT.meshCartoonFeatureHorizontalResolution.value,
                                                      false);
    
   // Restore params
   RenderSettings.DEFAULT.renderRibbonsSecondaryFeaturesWidthMultiplier.value = oldWidth;
   RenderSettings.DEFAULT.renderRibbonsHelixExpansion.value = oldHelix;
   
   
   // Splines are fitted for indices 2 through size-4 using the two segments before and the one
   // after; 13 segments fit indices 2 to 9.
   for (int i = 2; i < this.segments.size() - 3; ++i)
    ((RibbonSegment) this.segments.get(i)).computeSpline((RibbonSegment) this.segments.get(i-2),
                                                         (RibbonSegment) this.segments.get(i-1),
                                                         (RibbonSegment) this.segments.get(i+1),
                                                         RenderSettings.DEFAULT.meshCartoonFeatureVerticalResolution.value);
   
   // Dropping three segments from each end keeps old indices 3 through size-4, all fitted above,
   // so 13 segments leave 7. With fewer than six, as from a single control point, remove throws
   // IndexOutOfBoundsException.
   for (int i = 0; i < 3; ++i)
   {  
    this.segments.remove(0);
    this.segments.remove(this.segments.size() - 1);
   }
  }
  
  /**
   * Needs at least one segment, since segments.get(0) throws on an empty list. It assumes every
   * segment has the first segment's row count and row length.
   */
  public final void buildGeometry()
  {
    ArrayList vertices = new ArrayList();
    ArrayList normals = new ArrayList();
    ArrayList indices = new ArrayList();
    ArrayList colors = new ArrayList();
    
    final float[] outsideColorComponents, 
                  insideColorComponents;
    
    // Only the first three floats of each array reach the color buffer, one triple per vertex.
    outsideColorComponents = RenderSettings.DEFAULT.renderCartoonHelixOutsideColor.value.getColorComponents(new float[4]);
    insideColorComponents = RenderSettings.DEFAULT.renderCartoonHelixInsideColor.value.getColorComponents(new float[4]);

    
    final int uCount = ((RibbonSegment) this.segments.get(0)).getSplinePoints().size();
    
    int subdivisionsU, 
        subdivisionsV, 
        i,
        ii,
        jj,
        j,
        k,
        end,
        vOffset,
        pipe,
        vwrap,
        firstRow;
    
    Vector3f triangleNormal,
             leftVec, 
             downVec;
    
    Point3f topPoint,
            bottomPoint;
    
    float sign;
    
    // The two passes emit the same grid, first with pipe 1 and then with pipe 0. Only the
    // magnitude of sign is used, so the surface vertices of the two layers sit 0.2 off the spline,
    // on opposite sides because of the normal flips below.
    for (k = 0; k < 2; k++)
    {
      vwrap = 0;
      sign = 0.2f;
      pipe = k == 0 ? 1 : 0;
      if (pipe == 0) sign = -sign;
      
      // vOffset is the index of this pass's first vertex, at three floats per vertex.
      for (i = 0,
           vOffset = vertices.size()/3,
           subdivisionsU = uCount,
           subdivisionsV = ((ArrayList) ((RibbonSegment) this.segments.get(0)).getSplinePoints().get(0)).size(),
           end = !this.segments.isEmpty() ? this.segments.size() : 0;
           i < end;
           i++)
      {
        final RibbonSegment bass = (RibbonSegment) this.segments.get(i);
        
        // Each segment emits (U+2)(V+2) vertices per pass. Every row gains a start vertex and an
        // end vertex, and the first and last rows are each emitted twice. For example, 4 rows of 5
        // points give 6 × 7 = 42 vertices.
        for (ii = 0; ii < subdivisionsU; ii++)
        {
          // The first row is emitted once as a side wall and once as a surface
          firstRow = ii == 0 ? 1 : 0;
          // Resetting vwrap for each row keeps the side-wall replay to the last row.
          vwrap = 0;
          final ArrayList horizontalPoints = (ArrayList) bass.getSplinePoints().get(ii);
          
          for (j = 0; j < subdivisionsV; ++j)
          {
            topPoint = (Point3f) horizontalPoints.get(j);
            
            int iii = i;
            int jjj = j+1;
            
            // At the last column, the along-row neighbour is the next segment's first point,
            // except in the last segment (the last two under B-spline), where the previous column
            // stands in.
            if (j == subdivisionsV-1)
              if (i >= this.segments.size() - (RenderSettings.DEFAULT.algorithmBackboneCatmullrom.value ? 1 : 2))
                jjj = j-1;
              else
              {
                iii = i+1;
                jjj = 0;
              }
              
            final Point3f sidePoint2 = (Point3f) ((ArrayList) ((RibbonSegment) this.segments.get(iii)).getSplinePoints().get(ii)).get(jjj);
            int iiii = ii+1;
            int hide = 0;
            
            // The last row looks one row up and sets hide, which reverses the cross product; the
            // negation rule below compensates, so the offset stays on this pass's side.
            if (ii == subdivisionsU - 1)
            {
              
              hide = 1;
              iiii = ii-1;
            }
            
            bottomPoint = (Point3f) ((ArrayList) bass.getSplinePoints().get(iiii)).get(j);
            leftVec = new Vector3f(sidePoint2.x - topPoint.x, sidePoint2.y - topPoint.y, sidePoint2.z - topPoint.z);
            downVec = new Vector3f(bottomPoint.x - topPoint.x, bottomPoint.y - topPoint.y, bottomPoint.z - topPoint.z);
            (triangleNormal = new Vector3f()).cross(leftVec, downVec);
            
            if (j == 0)
            {
              // Skipping normalize on a zero-length vector avoids NaN components; the start
              // vertex's normal points against the along-row direction.
              if(!(sidePoint2.distance(topPoint) == 0))
              {
                leftVec.normalize();
                leftVec.negate();
              }
              
              normals.add(Float.valueOf(leftVec.x));
              
              normals.add(Float.valueOf(leftVec.y));
              
              normals.add(Float.valueOf(leftVec.z));
              
              vertices.add(Float.valueOf(topPoint.x));
              
              vertices.add(Float.valueOf(topPoint.y));
              
              vertices.add(Float.valueOf(topPoint.z));
              
              colors.add(Float.valueOf(outsideColorComponents[0]));
              
              colors.add(Float.valueOf(outsideColorComponents[1]));
              
              colors.add(Float.valueOf(outsideColorComponents[2]));
            }
            
            // Side-wall vertices sit on the spline point, with the normal pointing away from the
            // neighbouring row.
            if (firstRow == 1 || vwrap == 1)
            {
              if(!(bottomPoint.distance(topPoint) == 0))
              {
                downVec.normalize();
                downVec.negate();
              }

              normals.add(Float.valueOf(downVec.x));
              
              normals.add(Float.valueOf(downVec.y));
              
              normals.add(Float.valueOf(downVec.z));
              
              vertices.add(Float.valueOf(topPoint.x));
              
              vertices.add(Float.valueOf(topPoint.y));
              
              vertices.add(Float.valueOf(topPoint.z));
              
              colors.add(Float.valueOf(outsideColorComponents[0]));
              
              colors.add(Float.valueOf(outsideColorComponents[1]));
              
              colors.add(Float.valueOf(outsideColorComponents[2]));
              
              // Setting j to -1 makes it 0 after ++j, so the column loop reruns this row as
              // surface.
              if (firstRow == 1 && j == subdivisionsV-1)
              {
                firstRow = 0;
                j = -1;
              }
              
            } else {
              if(!(triangleNormal.length() == 0))
                triangleNormal.normalize();
              
              if (hide == 1 && pipe == 0 || hide == 0 && pipe == 1)
                triangleNormal.negate();
              
              
              normals.add(Float.valueOf(triangleNormal.x));
              
              normals.add(Float.valueOf(triangleNormal.y));
              
              normals.add(Float.valueOf(triangleNormal.z));
              
              triangleNormal.scale(Math.abs(sign));
              
              vertices.add(Float.valueOf(topPoint.x + triangleNormal.x));
              
              vertices.add(Float.valueOf(topPoint.y + triangleNormal.y));
              
              vertices.add(Float.valueOf(topPoint.z + triangleNormal.z));
              
              // Inner rows of the first pass take the inside color; every other vertex takes the
              // outside color.
              if (pipe == 1 && ii > 0 && ii < subdivisionsU - 1)
              {
                colors.add(Float.valueOf(insideColorComponents[0]));
                colors.add(Float.valueOf(insideColorComponents[1]));
                colors.add(Float.valueOf(insideColorComponents[2]));
              } else
              {
                colors.add(Float.valueOf(outsideColorComponents[0]));
                colors.add(Float.valueOf(outsideColorComponents[1]));
                colors.add(Float.valueOf(outsideColorComponents[2]));
              }
              
              // After the last surface point of the last row, vwrap = 1 and j = -1 replay that row
              // as a side wall.
              if (ii == subdivisionsU - 1 && j == subdivisionsV - 1)
              {
                vwrap = 1;
                j = -1;
              }
            }
            
            // The row end vertex is emitted at the last column and on each j = -1 restart, closing
            // the row just finished.
            if (j == -1 || j == subdivisionsV - 1)
            {
            if(!(leftVec.length() == 0))
              leftVec.normalize();
            
                normals.add(Float.valueOf(leftVec.x));
                
                normals.add(Float.valueOf(leftVec.y));
                
                normals.add(Float.valueOf(leftVec.z));
                
                vertices.add(Float.valueOf(topPoint.x));
                
                vertices.add(Float.valueOf(topPoint.y));
                
                vertices.add(Float.valueOf(topPoint.z));
                
                colors.add(Float.valueOf(outsideColorComponents[0]));
                
                colors.add(Float.valueOf(outsideColorComponents[1]));
                
                colors.add(Float.valueOf(outsideColorComponents[2]));
            }
          }
        }
      }
      
      subdivisionsU += 2;
      subdivisionsV += 2;
      
      for (i = 0; i < (!this.segments.isEmpty() ? this.segments.size() - 1 : 0); i++)
      {
        // ii is the first vertex of segment i in this pass; strips run for segments 0 through
        // size-2.
        ii = (i * subdivisionsU * subdivisionsV) + vOffset;
        
        for (j = 0; j < subdivisionsU - 1; j++)
        {
          jj = ii + j * subdivisionsV;
          
          for (int jjjj = 0; jjjj < subdivisionsV - 1; jjjj += 1)
          {
            // Each quad at a gives the triangles (a, a+V, a+V+1) and (a, a+1, a+V+1), where V is
            // the widened column count.
            final int[] faces = {
              jj + jjjj, jj + subdivisionsV + jjjj, jj + subdivisionsV + jjjj + 1,
              jj + jjjj, jj + jjjj + 1, jj + subdivisionsV + jjjj + 1
            };
            
            // Except from segment size-2, a row's last quad links to column 1 of the next segment.
            // For example, with V = 7 and jjjj = 5, faces[4] = jj+6+U·V-5 = jj+U·V+1.
            if (jjjj == subdivisionsV - 2 && i != this.segments.size() - 2)
            {
              final int z =  subdivisionsU*subdivisionsV - jjjj;
              faces[2] += z; faces[4] += z; faces[5] += z;
            }
            
            // Column 0 quads are kept only for the first segment.
            if (jjjj == 0 && i > 0)
            {
              continue;
            }
            
            // The second pass lists each triangle in the opposite order, which flips its facing.
            if (pipe == 1)
            {
              indices.add(Integer.valueOf(faces[0]));
              
              indices.add(Integer.valueOf(faces[1]));
              
              indices.add(Integer.valueOf(faces[2]));
              
              indices.add(Integer.valueOf(faces[3]));
              
              indices.add(Integer.valueOf(faces[5]));
              
              indices.add(Integer.valueOf(faces[4]));
              
            } else
            {
              indices.add(Integer.valueOf(faces[0]));
              
              indices.add(Integer.valueOf(faces[2]));
              
              indices.add(Integer.valueOf(faces[1]));
              
              indices.add(Integer.valueOf(faces[3]));
              
              indices.add(Integer.valueOf(faces[4]));
              
              indices.add(Integer.valueOf(faces[5]));
            }
          }
        }
      }
    }
    
    // Update the mesh to reflect the new details
    super.uploadGeometry(vertices, normals, indices);
    super.uploadColors(colors);
  }

  @Override
  protected final Point3f[] getHeadPoints()
  {
    // middle halves the row count, so 5 rows give row 2. The head takes that row's first point
    // from the last and second-to-last segments, copied so addArrowHead can move them; the arrow
    // direction then runs back into the ribbon. At least two segments are needed.
    int middle = ((RibbonSegment) this.segments.get(this.segments.size() - 1)).getSplinePoints().size() / 2;
    
    return new Point3f[]{ new Point3f((Point3f) ((ArrayList) ((RibbonSegment) this.segments.get(this.segments.size() - 1)).getSplinePoints().get(middle)).get(0)),
                          new Point3f((Point3f) ((ArrayList) ((RibbonSegment) this.segments.get(this.segments.size() - 2)).getSplinePoints().get(middle)).get(0)) };    
  }

  @Override
  protected final Point3f[] getTailPoints()
  {
    // Works like the head but uses segments 0 and 1, so the direction points from the start
    // inward.
    int middle = ((RibbonSegment) this.segments.get(0)).getSplinePoints().size() / 2;
    
    return new Point3f[]{ new Point3f((Point3f) ((ArrayList) ((RibbonSegment) this.segments.get(0)).getSplinePoints().get(middle)).get(0)),
                          new Point3f((Point3f) ((ArrayList) ((RibbonSegment) this.segments.get(1)).getSplinePoints().get(middle)).get(0)) };
  }
}
