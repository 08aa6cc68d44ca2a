package unnamed;

import java.util.ArrayList;

/**
 * Collects vertex, normal, index and color buffers and uploads them as a mesh.
 */
public final class MeshBuilder extends MeshBuffers
{
  /**
   * The effective detail level.
   */
  public int detailLevel = 0;
  
  /**
   * The vertex buffer. 
   */
  private final ArrayList vertices = new ArrayList();
  
  /**
   * The normal buffer.
   */
  private final ArrayList normals = new ArrayList();
  
  /**
   * The index buffer, describing a set of geometry primitives.
   */
  private final ArrayList indices = new ArrayList();
  
  /**
   * The color buffer. Only uploaded when it is not empty.
   */
  private final ArrayList colors = new ArrayList();
  
  private int segmentCount = 0;
  
  // Getters
  public final ArrayList getVertices() { return this.vertices; }
  public final ArrayList getNormals() { return this.normals; }
  public final ArrayList getColors() { return this.colors; }
  public final ArrayList getIndices() { return this.indices; }
  
  // Methods
  public final void buildMesh()
  {
   super.uploadGeometry(this.vertices, this.normals, this.indices);
   if (!this.colors.isEmpty())
     super.uploadColors(this.colors);
   
  }
}
