/*
 * Holds ribbons, helices and loop tubes and drives all three lists in two passes: prepare builds
 * spline or subdivision data, then rebuild turns it into meshes. prepare must come first, because
 * a SheetRibbon's buildGeometry reads the segments that its subdivide fills.
 */
package unnamed;

import java.util.ArrayList;

public final class CartoonGroup extends CartoonRenderer
{
  private ArrayList tubes = new ArrayList();
  private ArrayList ribbons = new ArrayList();
  private ArrayList helices = new ArrayList();
  
  @Override
  public final void prepare()
  {
    for (SheetRibbon ribbon : (ArrayList<SheetRibbon>) this.ribbons)
      ribbon.subdivide();
    
    for (HelixTube helix : (ArrayList<HelixTube>) this.helices)
     helix.buildSplinePoints();
    
    for (LoopTube tube : (ArrayList<LoopTube>) this.tubes)
     tube.buildSplinePoints();
  }
  
  @Override
  public final void rebuild()
  {
    for (SheetRibbon ribbon : (ArrayList<SheetRibbon>) this.ribbons)
      ribbon.buildGeometry();
    
    for (HelixTube helix : (ArrayList<HelixTube>) this.helices)
     helix.buildMesh();
    
    for (LoopTube tube : (ArrayList<LoopTube>) this.tubes)
     tube.buildMesh();
  }
}
