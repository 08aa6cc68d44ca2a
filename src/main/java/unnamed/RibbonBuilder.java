/*
 * Turns bond lists from the source into chains of CurvePoint sections and builds tube meshes from
 * them. prepare must run before rebuild because it fills chains. rebuild then wraps each chain in
 * a ChainTubeMeshBuilder, runs it, builds each of its buffers and keeps the builder.
 */
package unnamed;

import java.util.ArrayList;

import javax.vecmath.Point3f;

public final class RibbonBuilder extends CartoonRenderer {

  private ResultList   source;
  private ArrayList<ArrayList<CurvePoint>> chains = new ArrayList<>();
  private ArrayList<ChainTubeMeshBuilder> tubeBuilders = new ArrayList<>();

  @Override
  public final void prepare() {

    chains.clear();

    for (ArrayList bonds : (ArrayList<ArrayList>) source.items()) {
      
      // A bond list is used only if the upper-cased label of its fourth entry is a key of
      // AminoAcid.byCode, so each list needs at least four entries.
      BondSites nH = (BondSites) bonds.get(3);           
      if (!AminoAcid.byCode.containsKey(nH.label().toUpperCase())) continue; 

      ArrayList<CurvePoint> curve = new ArrayList<>(bonds.size());

      int i = 0;
      for (; i < bonds.size(); i++) {

        BondSites siteBond = (BondSites) bonds.get(i);

        String nLabel = siteBond.label();
        CurvePoint nCurvePoint;
        nCurvePoint = new CurvePoint(nLabel);
        curve.add(nCurvePoint);
        
        nCurvePoint.setSmoothed(siteBond.hidden());
        siteBond.locked();

        Point3f nStart = nCurvePoint.getStart();
        Point3f nEnd = nCurvePoint.getEnd();

        AtomSite2 nFront = siteBond.front();
        AtomSite2 nBack = siteBond.back();

        // Each point spans its bond from the front site to the back site; hidden bonds were marked
        // smoothed above.
        nStart.set(nFront.x(), nFront.y(), nFront.z());
        nEnd.set(nBack.x(), nBack.y(), nBack.z());
      }
      
      if (!curve.isEmpty()) {

        // generate frame data for all points
        for (i = 0; i < curve.size() - 1; i++) {
          curve.get(i).updateFrame(curve.get(i + 1).getStart());
        }
        
        // generate spline points
        for (i = 2; i < curve.size() - 3; i++) {
          // A spline needs two earlier neighbours and one later one, so only points 2 to size - 4
          // get spline points. Dropping three points at each end keeps points 3 to size - 4, all
          // with spline points; e.g. ten bonds keep four points. The removal needs at least six
          // points.
          curve.get(i).interpolate(curve.get(i - 2), curve.get(i - 1), curve.get(i + 1),
            RenderSettings.DEFAULT.meshTubesVerticalResolution.value);
        }

        // remove first and last three points
        for (i = 0; i < 3; i++) {
          curve.remove(0);
          curve.remove(curve.size()-1);
        }
      }
      chains.add(curve);
    }
  }
  
  @Override
  public final void rebuild() {
    
        tubeBuilders.clear();
    
        for (int i=0; i<chains.size(); i++) {
      
          // Each chain's buffers are filled first, then built.
          ChainTubeMeshBuilder tb = new ChainTubeMeshBuilder(chains.get(i), i, chains.size());
          tb.buildMesh();
      
          for (MeshBuilder builder : (ArrayList<MeshBuilder>)tb.getBuffers()) {
            builder.buildMesh();
          }
      
          tubeBuilders.add(tb);
        }
  }
}
