package unnamed;

import java.io.BufferedWriter;
import java.text.ParseException;
import java.time.Month;
import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

import lombok.SneakyThrows;

/**
 * Reads and writes Gaussian Cube (.cube) files, which store coordinates and Volumetric Isosurfaces.
 * See <a href="https://gaussian.com/cubegen/">https://gaussian.com/cubegen/</a>
 */
public final class CubeFileFormat extends BaseDocument {
  
  public static final Reference PROGRAM_INFO = new Reference(ReferenceType.WEBSITE);
  
  /**
   * Fortran-style patterns: I5 is a 5-column integer, F12.6 a 12-column fixed-point value with 6
   * decimals and E13.5 a 13-column exponent value with 5 decimals. The atom and data patterns end
   * each formatted record with a newline.
   */
  private static FixedFormat ATOM_FORMAT;
  private static FixedFormat MO_INDEX_FORMAT;
  private static FixedFormat DATA_FORMAT;
  
  private final BooleanSetting unitOptions;
  
  static {
    PROGRAM_INFO.setTitle("cubegen");
    PROGRAM_INFO.setDoi("https://gaussian.com/cubegen/");
    PROGRAM_INFO.setAccessNumber(17);
    PROGRAM_INFO.setIdentifier(Month.JUNE);
    PROGRAM_INFO.setYear(2023);
    
    try {
      // If a pattern fails to parse, the stack trace is printed and that field stays null.
      CubeFileFormat.ATOM_FORMAT = new FixedFormat("(I5,4F12.6)");
      CubeFileFormat.ATOM_FORMAT.getOptions().setAppendNewline(true);
      CubeFileFormat.MO_INDEX_FORMAT = new FixedFormat("(2I5)");
      CubeFileFormat.DATA_FORMAT = new FixedFormat("(6E13.5)");
      CubeFileFormat.DATA_FORMAT.getOptions().setAppendNewline(true);
    } catch (ParseException t) {
      t.printStackTrace();
    }
  }
  
  public CubeFileFormat() {
    super(FileFormat.CUBE);
    // True selects Bohr output. The writer then puts positive voxel counts on the axis lines.
    this.unitOptions = Preferences.cubeOutputBohr.copy();
  }
  
  @Override
  public final void applyTo(final Workspace workspace) {
    // The workspace must be an AppFrame, or the cast throws ClassCastException.
    this.showDeduceDialog((AppFrame) workspace, (String) null);
    this.normalizeBondLengths(workspace);
  }
  
  @Override
  @SneakyThrows
  public final void read(final InputSource reader) {
    if (reader == null) {
      throw new InvalidInputException();
    }
    clearAll();
    
    // Skip the comment line
    reader.getReader().readLine();
    
    // The second line holds the title
    String line2 = reader.getReader().readLine().trim();
    // A blank second line leaves the current title unchanged.
    if (!line2.isEmpty()) {
      this.settings.setTitle(line2);
    }
    
    String atomLineStr = reader.getReader().readLine();
    // The first 5 columns hold the atom count. A line shorter than 5 characters throws here. 41 =
    // 5 + 3 × 12 columns: one I5 count followed by three F12.6 origin values.
    String indexField = atomLineStr.substring(0, 5);
    
    // use fixed-width columns when the line is exactly 41 characters and the first field fills all of its 5 columns
    boolean hasIndex = atomLineStr.length() == 41 &&
            Character.isDigit(indexField.charAt(4)) &&
            !indexField.trim().contains(" ");
    
    // fields: number of atoms, origin (x, y, z)
    ArrayList<Number> origin = this.parseRecord(atomLineStr, CubeFileFormat.ATOM_FORMAT, hasIndex);
    
    // Both parsing paths give the first field as an Integer, so the cast holds.
    int numAtoms = (Integer) origin.get(0);
    
    boolean hasPhaseWarning = numAtoms < 0; // a negative atom count means a line of orbital indices follows the atoms
    
    if (hasPhaseWarning) {
      numAtoms = -numAtoms;
    }
    
    Point3f gridOrigin = new Point3f(((Double) origin.get(1)).floatValue(), ((Double) origin.get(2)).floatValue(),
            ((Double) origin.get(3)).floatValue());
    
    // figure out the bond length scale factor for geometry
    float scale = ChemUtils.bondLengthScale(modified);
    
    // A negative count on any one axis switches the whole file to Angstrom, and the sign is
    // removed.
    int[] voxelCounts = new int[3]; // total voxels per direction
    Vector3f[] directions = new Vector3f[3];
    
    // default values; assume bohr by default
    boolean usingBohr = true;
    
    for (int i = 0; i < 3; i++) {
      String axisStr = reader.getReader().readLine();
      ArrayList<Number> axisNumbers = this.parseRecord(axisStr, CubeFileFormat.ATOM_FORMAT, hasIndex);
      
      voxelCounts[i] = (Integer) axisNumbers.get(0);
      
      if (voxelCounts[i] < 0) {
        voxelCounts[i] = -voxelCounts[i];
        usingBohr = false;
      }
      
      directions[i] = new Vector3f(((Double) axisNumbers.get(1)).floatValue(), ((Double) axisNumbers.get(2)).floatValue(),
              ((Double) axisNumbers.get(3)).floatValue());
    }
    
    // 0.52917725 Å per bohr. For example, an origin at -10 bohr becomes -5.29 Å. The scale changes
    // too, so atom coordinates and voxel values are converted as well.
    if (usingBohr) {
      scale *= 0.52917725f;
      
      for (Vector3f vector : directions) {
        vector.scale(0.52917725f);
      }
      
      gridOrigin.scale(0.52917725f);
    }
    
    // read in all the atoms
    for (int i = 0; i < numAtoms; i++) {
      String line = reader.getReader().readLine();
      ArrayList<Number> atomToken = this.parseRecord(line, CubeFileFormat.ATOM_FORMAT, hasIndex);
      
      // Atom record fields: 0 atomic number, 1 charge, 2 to 4 x/y/z. Y is mirrored unless modified
      // is set.
      float x = scale * ((Double) atomToken.get(2)).floatValue();
      float y = scale * ((Double) atomToken.get(3)).floatValue() * (this.modified ? 1 : -1);
      float z = scale * ((Double) atomToken.get(4)).floatValue();
      
      Element2 elem = ElementRegistry.byName.get((Integer) atomToken.get(0));
      Atom atom = this.state.createElementAt(elem.getSymbol(), new Point3f(x, y, z));
      
      float charge = ((Double) atomToken.get(1)).floatValue();
      
      // Fractional charges are dropped unless partial charge input is allowed. Whole-number
      // charges are always kept.
      if (this.filesAllowPartialChargeInput.value || (int) charge == charge) {
        atom.setCharge(charge);
      }
      
      this.addAtom(atom);
    }
    
    // A document with a single atom skips this check and keeps its charge.
    if (this.getSheetBuffer().size() > 1) {
      // if every atom's charge equals its atomic number, the charge column holds no real charges,
      // so the charges are cleared
      boolean isOK = false;
      
      // One unknown symbol, or one charge that differs from the atomic number, is enough to keep
      // every charge.
      for (Atom atom : this.getSheetBuffer()) {
        
        if (!ElementRegistry.bySymbol.containsKey(atom.getSymbol()) || ElementRegistry.bySymbol.get(atom.getSymbol())
                .getAtomicNumber() != Math.round(atom.getCharge())) {
          isOK = true;
          break;
        }
      }
      
      if (!isOK) {
        for (Atom atom : this.getSheetBuffer()) {
          atom.setCharge(0.0F);
        }
      }
    }
    
    // Now we can read the volumetric data.
    ArrayList<String> moIndices = new ArrayList<>();
    if (hasPhaseWarning) {
      // This line is always split on whitespace. The first value is the count N and the next N
      // values are the orbital indices. A line with fewer than N indices throws.
      ArrayList<Number> moIndicesParsed = this.parseRecord(reader.getReader().readLine(), CubeFileFormat.MO_INDEX_FORMAT, false);
      
      for (int i = 0; i < (Integer) moIndicesParsed.get(0); ++i) {
        moIndices.add(Integer.toString((Integer) moIndicesParsed.get(i + 1)));
      }
    }
    
    // Voxel data is read only into a MoleculeRenderable state. Otherwise the rest of the file is
    // ignored.
    if (this.state instanceof MoleculeRenderable) {
      ArrayList<float[]> volumes = new ArrayList<>();
      int voxelTotal;
      try {
        // Overflow is rejected as invalid input. For example, 200 × 200 × 200 = 8,000,000 floats
        // per volume.
        voxelTotal = Math.multiplyExact(Math.multiplyExact(voxelCounts[0], voxelCounts[1]), voxelCounts[2]);
      } catch (ArithmeticException e) {
        throw new InvalidInputException();
      }
      if (voxelCounts[0] < 0 || voxelCounts[1] < 0 || voxelCounts[2] < 0 || voxelTotal < 0) {
        throw new InvalidInputException();
      }
      float[] curVol = new float[voxelTotal];
      volumes.add(curVol);
      
      String line;
      int voxelNum = 0;
      // Reading stops at end of file or at the first blank line. Each time the current array
      // fills, a new one of the same size is started, so N orbitals give N arrays in file order. A
      // short last volume is left with trailing zeros.
      while ((line = reader.getReader().readLine()) != null && line.trim().length() > 0) {
        StringTokenizer st = new StringTokenizer(line);
        
        while (st.hasMoreTokens()) {
          if (voxelNum == curVol.length) {
            curVol = new float[voxelTotal];
            volumes.add(curVol);
            voxelNum = 0;
          }
          
          curVol[voxelNum++] = Float.parseFloat(st.nextToken()) * scale;
        }
      }
      
      // A zero voxel count on any axis makes the arrays empty, and no isosurface is added.
      if (curVol.length > 0) {
        // Only the diagonal component of each direction vector is used, so the grid is treated as
        // axis-aligned.
        Axis gridAxisX = new Axis(gridOrigin.x, directions[0].x, voxelCounts[0]);
        Axis gridAxisY = new Axis(gridOrigin.y, directions[1].y, voxelCounts[1]);
        Axis gridAxisZ = new Axis(gridOrigin.z, directions[2].z, voxelCounts[2]);
        
        Isosurface iv = new Isosurface();
        
        for (int i = 0; i < volumes.size(); i++) {
          // The file lists z fastest. The permutation makes x the fastest-varying index.
          float[] field = permuteGrid(volumes.get(i), voxelCounts[0], voxelCounts[1], voxelCounts[2]);
          // The i-th orbital index becomes the surface name when present. Otherwise the name is an
          // empty string.
          iv.addSurface(gridAxisX, gridAxisY, gridAxisZ, field, (hasPhaseWarning ? (moIndices.size() > i ? moIndices.get(i) : "") : ""), hasPhaseWarning);
        }
        
        iv.advance();
        this.annotations.add(iv);
      }
    }
    
    reader.close();
  }
  
  /**
   * The orbital index format is recognised by identity. With it, every whitespace token is parsed
   * as an Integer. Otherwise only the first token is an Integer and the rest are Doubles.
   */
  private static ArrayList<Number> parseRecord(final String line, final FixedFormat format, final boolean useFormat) {
    if (useFormat) {
      // if possible, use fixed format parsing
      return format.parse(line);
    } else {
      // otherwise use a space delimiter
      ArrayList<Number> tokens = new ArrayList<>();
      StringTokenizer st = new StringTokenizer(line);
      
      while (st.hasMoreTokens()) {
        // the first token, and every token of the orbital index line, is an integer
        if (tokens.isEmpty() || format == CubeFileFormat.MO_INDEX_FORMAT) {
          tokens.add(Integer.parseInt(st.nextToken()));
        } else {
          tokens.add(Double.parseDouble(st.nextToken()));
        }
      }
      
      return tokens;
    }
  }
  
  @Override
  @SneakyThrows
  public final void write(final BufferedWriter bw, final String file, final ArrayList atoms, final ArrayList bonds, final ExportOptions opt, final DefaultRenderOptions pageOpt) {
    if (bw == null || file == null || atoms == null || bonds == null || opt == null) {
      throw new InvalidInputException(bw, file, atoms, bonds, opt);
    }
    
    // Loop through all of the tools to see if we have volumetric data to export
    Isosurface iv = null;
    Field3D grid = null;
    int[] voxelCounts = null;
    
    // Only the first Isosurface is exported. The mesh of its first surface's first colorizer
    // defines the grid.
    for (AbstractTool tool : this.annotations) {
      if (tool instanceof Isosurface) {
        iv = (Isosurface) tool;
        ScalarField field = (ScalarField) iv.getSurfaces().get(0).getSecond().get(0).getMesh();
        grid = field;
        voxelCounts = new int[] {grid.getXAxis().getCount(), grid.getYAxis().getCount(), grid.getZAxis().getCount()};
        break;
      }
    }
    
    this.clearAll();
    this.setContent(atoms, bonds);
    
    Molecule mol = new DrawableMolecule(this.molecules, this.bonds);
    
    if (Preferences.filesCenterContent.value) {
      Point3f offset = new Point3f();
      mol.translate(offset);
    }
    
    // HEADER: Comment lines and title for a Gaussian .cube file.
    String programName = AppInfo.instance.getName();
    String programVersion = AppInfo.instance.getVersion();
    
    bw.append(programName + " v" + programVersion + " " + TextFormatter.formatDate("dd-MMM-yy HH:mm:ss") + "\n");
    // With no title given, the placeholder "[Title]" is written.
    StringBuilder secondLine = new StringBuilder((opt.getTitle() != null && !opt.getTitle().isEmpty()) ? opt.getTitle() : "[Title]");
    if (iv != null) {
      secondLine.append(", Isosurface Value = ");
      secondLine.append(Float.toString(iv.getStepSize()));
    }
    secondLine.append('\n');
    bw.append(secondLine.toString());
    
    float scale;
    if (this.unitOptions.value) {
      // 1.889726 bohr per Å. With a bond length scale of 1, a position of 1.0 Å is written as
      // 1.889726.
      scale = ChemUtils.bondLengthScale(this.modified) / 1.889726f;
    } else {
      scale = ChemUtils.bondLengthScale(this.modified);
    }
    
    ArrayList<Number> lineParts = new ArrayList<>();
    
    // write atom count with a negative part to specify usage of MO volumes. We can handle reading one isosurface.
    lineParts.add(iv == null ? mol.getAtoms().size() : mol.getAtoms().size() * (iv.isPaired() ? -1 : 1));
    
    // origin scaled into our current unit
    if (iv == null) {
      // With no isosurface the origin and all three axis lines are zeros.
      lineParts.add(0.0f);
      lineParts.add(0.0f);
      lineParts.add(0.0f);
    } else {
      for (int i = 0; i < 3; i++) {
        Axis axis = grid.getAxis(i);
        lineParts.add(axis.getStart() / scale);
      }
    }
    
    bw.append(CubeFileFormat.ATOM_FORMAT.format(lineParts));
    
    // write grid axes
    for (int i = 0; i < 3; i++) {
      lineParts.clear();
      
      // Cases where grid axes are nonexistent (not isosurface) but we still have atoms to write
      if (iv == null) {
        lineParts.add(0 * (this.unitOptions.value ? 1 : -1));
        lineParts.add(0.0f);
        lineParts.add(0.0f);
        lineParts.add(0.0f);
      } else {
        Axis axis = grid.getAxis(i);
        lineParts.add(voxelCounts[i] * (this.unitOptions.value ? 1 : -1)); // positive number indicates bohr, negative for angstrom
        // Only the diagonal holds the step, which matches the axis-aligned grid the reader builds.
        lineParts.add(i == 0 ? axis.getStep() / scale : 0.0f);
        lineParts.add(i == 1 ? axis.getStep() / scale : 0.0f);
        lineParts.add(i == 2 ? axis.getStep() / scale : 0.0f);
      }
      
      bw.append(CubeFileFormat.ATOM_FORMAT.format(lineParts));
    }
    
    // write atoms
    for (Atom atom : mol.getAtoms()) {
      lineParts.clear();
      lineParts.add(ElementRegistry.bySymbol.containsKey(atom.getSymbol()) ? ElementRegistry.bySymbol.get(atom.getSymbol()).getAtomicNumber() : Element2.CARBON.getAtomicNumber()); // attempt to get atomic number in first column
      lineParts.add(atom.getCharge()); // charge as second column
      lineParts.add(atom.getPosition().x / scale);
      // Same y mirroring as in read, so a round trip restores the sign.
      lineParts.add(atom.getPosition().y / scale * (this.modified ? 1 : -1));
      lineParts.add(atom.getPosition().z / scale);
      
      // Formatting the lines with columns from specifications
      bw.append(CubeFileFormat.ATOM_FORMAT.format(lineParts));
    }
    
    // only the first isosurface found above is written
    if (iv != null) {
      // write MO numbers for Orbitals
      if (iv.isPaired()) {
        // write the number of MO's to the file
        lineParts.clear();
        // Count first, then one index per surface. The format below is sized to match: 3 surfaces
        // give "(4I5)".
        lineParts.add(iv.getSurfaces().size());
        for (int i = 0; i < iv.getSurfaces().size(); ++i) {
          Pair<String, ArrayList<MeshColorizer>> pair = iv.getSurfaces().get(i);
          
          // if the name is a number, assume the numbers are orbital indices.
          if (pair.getFirst().matches("^[-]{0,1}[0-9]+$")) {
            // Names with an optional leading minus and digits are written as numbers. Any other
            // name is written as its 0-based position.
            lineParts.add(Integer.parseInt(pair.getFirst()));
          } else {
            // otherwise just fill in order
            lineParts.add(i);
          }
        }
        
        try {
          FixedFormat indexFormat = new FixedFormat("(" + (iv.getSurfaces().size() + 1) + "I5)");
          indexFormat.getOptions().setAppendNewline(true);
          bw.append(indexFormat.format(lineParts));
        } catch (ParseException t) {
          t.printStackTrace();
        }
      }
      
      // write the grids of data
      for (int k = 0; k < iv.getSurfaces().size(); ++k) {
        // Counts are passed in reverse order. This turns the x-fastest samples back into the
        // z-fastest file order.
        float[] permutedGrid = CubeFileFormat.permuteGrid(((ScalarField) iv.getSurfaces().get(k).getSecond().get(0).getMesh()).getSamples(), voxelCounts[2], voxelCounts[1], voxelCounts[0]);
        int counter = 0;
        
        // write each original x/y grid with their corresponding z iteration
        for (int origX = 0; origX < voxelCounts[0]; origX++) {
          for (int origY = 0; origY < voxelCounts[1]; origY++) {
            lineParts.clear();
            
            for (int origZ = 0; origZ < voxelCounts[2]; origZ++) {
              // Dividing by the scale undoes the multiplication applied when reading.
              lineParts.add(permutedGrid[counter++] / scale);
              
              if (lineParts.size() == 6) {
                bw.append(CubeFileFormat.DATA_FORMAT.format(lineParts));
                lineParts.clear();
              }
            }
            
            if (!lineParts.isEmpty()) {
              bw.append(CubeFileFormat.DATA_FORMAT.format(lineParts));
            }
          }
        }
      }
    }
    
    bw.close();
  }
  
  @Override
  public final void handleEvent(final AppFrame frame, final FormPanel options) {
    if (frame instanceof AppContext) {
      options.addOption("Output Unit", new ChoiceBox(this.unitOptions, "Bohr", UnicodeCharacter.ANGSTROM_SIGN.toString() + "ngström"));
    } else {
      options.addOption("Output Unit", new ChoiceBox(this.unitOptions, "Bohr", UnicodeCharacter.ANGSTROM_SIGN.toString() + "ngström"));
    }
  }
  
  /**
   * Permutes a (flat) 3D Grid's data, swapping the order of x and z axes
   *
   * @param data array
   * @param x number of x positions
   * @param y number of y positions
   * @param z number of z positions
   * @return new permuted data in a new array
   */
  private static float[] permuteGrid(final float[] data, final int x, final int y, final int z) {
    // A null or empty array is returned as the same object. Otherwise data must hold at least
    // x·y·z values.
    if (data == null || data.length == 0) {
      return data;
    }
    
    float[] newData = new float[data.length];
    
    for (int xVal = 0; xVal < x; xVal++) {
      for (int yVal = 0; yVal < y; yVal++) {
        for (int zVal = 0; zVal < z; zVal++) {
          // With x = 2, y = 3, z = 4, the cell (1, 0, 2) moves from source index 2 + 4·(0 + 3·1) =
          // 14 to destination index 1 + 2·(0 + 3·2) = 13.
          newData[xVal + x * (yVal + y * zVal)] = data[zVal + z * (yVal + y * xVal)];
        }
      }
    }
    
    return newData;
  }
}
