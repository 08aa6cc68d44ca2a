/*
 * Reads CIF text into atoms and bonds, and writes atoms and bonds back out as CIF loop tables.
 * read scans the input line by line. Single tag lines are dispatched through CifTag.byName and
 * fill the shared UnitCell, while loop_ blocks are gathered into CifLoop objects and sorted into
 * symmetry, atom site, connectivity or bond tables. A connectivity table yields atoms and bonds
 * directly; otherwise atom sites are wrapped into the cell, copied by each symmetry operation and
 * centering vector, deduplicated, turned into atoms and bonded by a deducer. write numbers the
 * atoms and emits an atom loop plus an optional bond loop, and both paths call clearAll first.
 */
package unnamed;

import java.io.BufferedWriter;
import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.vecmath.Point3d;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;
import javax.vecmath.Vector4f;

import lombok.SneakyThrows;

/** Parses and writes the CIF file format. */
public final class CifFormat extends BaseDocument
{
   /** The citations used for this file format. */
   public static final Reference crystallographyArticle = new Reference(ReferenceType.JOURNAL_ARTICLE);
   
   /**
    * Second citation for the format, filled in by the static block below.
    */
   public static final Reference cifStandardArticle = new Reference(ReferenceType.JOURNAL_ARTICLE);
   
   /**
    * Book citation; unlike the articles it carries editors rather than authors.
    */
   public static final Reference internationalTablesBook = new Reference(ReferenceType.BOOK_WITH_EDITORS);
   
   /**
    * Runs once at class load, so the shared citation objects are complete before any instance
    * exists.
    */
   static
   {
      crystallographyArticle.addAuthor(new Author("Sydney", "R", "Hall"));
      crystallographyArticle.addAuthor(new Author("Frank", "H", "Allen"));
      crystallographyArticle.addAuthor(new Author("I.", "David", "Brown"));
      crystallographyArticle.setTitle("The Crystallographic Information File (CIF): a New Standard Archive File for Crystallography");
      crystallographyArticle.setVenue("Acta Cryst.");
      crystallographyArticle.setYear(1991);
      crystallographyArticle.setVolume(47);
      crystallographyArticle.setStartPage(655);
      crystallographyArticle.setEndPage(685);
      
      cifStandardArticle.addAuthor(new Author("I.", "D", "Brown"));
      cifStandardArticle.setTitle("CIF(Crystallographic Information File): A Standard for Crystallographic Data Interchange");
      cifStandardArticle.setVenue("J. Res. Natl. Inst. Stand. Technol.");
      cifStandardArticle.setYear(1996);
      cifStandardArticle.setVolume(101);
      cifStandardArticle.setStartPage(341);
      cifStandardArticle.setEndPage(346);
      
      internationalTablesBook.addEditor(new Author("Sydney", "Hall"));
      internationalTablesBook.addEditor(new Author("Brian", "McMahon"));
      internationalTablesBook.setTitle("International Tables for Crystallography");
      internationalTablesBook.setVolume(7);      
      internationalTablesBook.setSubtitle("Definition and exchange of crystallographic data");
      internationalTablesBook.setEdition(1);
      internationalTablesBook.setVenue("Springer");
      internationalTablesBook.setPlace("AA Dordrecht");
      internationalTablesBook.setYear(2005);
   }

   // ==============================================================================================================
   // unit cell characteristics
   // ==============================================================================================================
   
   private UnitCell cell = new UnitCell();
   
   @Override
   protected final void clearAll()
   {
      super.clearAll();
      // Defaults give a cubic cell with unit edges, so a file without cell tags still produces a
      // usable CrystalCell in read.
      this.cell.cellA = this.cell.cellB = this.cell.cellC = 1.0f;
      // Angles are stored in radians, so π/2 here is a right angle.
      this.cell.angleAlpha = this.cell.angleBeta = this.cell.angleGamma = (float)(Math.PI / 2);
      // A null space group makes read skip the lattice centering lookup.
      this.cell.spaceGroup = null;
   }
   
   /** Initializes a new instance of the {@code CifFormat} class. */
   public CifFormat()
   {
      super(FileFormat.CIF);
   }

   // ==============================================================================================================
   // helper methods
   // ==============================================================================================================
   
   /** Maps a fractional coordinate into the range [0, 1). */
   private static double wrapFraction(double value)
   {
      // Subtracts the floor, so -0.25 becomes -0.25 - (-1) = 0.75, 1.3 becomes 0.3 and exactly 1.0
      // becomes 0.
      return value - Math.floor(value);
   }
   
   /**
    * Parses one axis term of a symmetry operation into (x, y, z coefficients, translation) in a
    * Vector4f. Each coefficient is 0 when its letter is absent, otherwise ±1. For "-x+1/2" this
    * returns (-1, 0, 0, 0.5).
    */
   private static Vector4f parseSymmetryOp(String item)
   {
      float coeffX = 0.0f;
      float coeffY = 0.0f;
      float coeffZ = 0.0f;
      float translation = 0.0f;
      
      // Only the first occurrence of each axis letter is examined.
      int startX = item.indexOf('x');
      int startY = item.indexOf('y');
      int startZ = item.indexOf('z');
      
      if (startX != -1)
      {
         coeffX = 1.0f;
         
         // The sign is negative when any character other than '+' precedes the letter, so "-y" and
         // "1/2-y" give -1, while "y" and "+y" give +1.
         if (startX > 0 && item.charAt(startX - 1) != '+')
         {
            coeffX = -1.0f;
         }
      }
      
      if (startY != -1)
      {
         coeffY = 1.0f;
         
         if (startY > 0 && item.charAt(startY - 1) != '+')
         {
            coeffY = -1.0f;
         }
      }
      
      if (startZ != -1)
      {
         coeffZ = 1.0f;
         
         if (startZ > 0 && item.charAt(startZ - 1) != '+')
         {
            coeffZ = -1.0f;
         }
      }
      
      // Terms of at most two characters, such as "x" or "-z", carry no translation and skip digit
      // parsing.
      if (item.length() > 2)
      {
         // Holds the operator that the next digit applies to; it starts as addition.
         char prev = '+';
         
         for (int index = 0; index < item.length(); index++)
         {
            char current = item.charAt(index);
            
            if (current == '-' || current == '/')
            {
               // A '-' or '/' becomes pending only before a digit or at the end, so the minus in
               // "-x" never touches the translation.
               if (index == item.length() - 1 ||
                   Character.isDigit(item.charAt(index + 1)))
               {
                  prev = current;
               }
            }
            
            // Digits are read one at a time. Tracing "x-1/2": '-' is set before '1', giving -1;
            // '/' is set before '2', giving -1 / 2 = -0.5.
            if (Character.isDigit(current))
            {
               switch (prev)
               {
                  case '-':
                  {
                     translation -= Character.getNumericValue(current);
                     break;
                  }
                  case '/':
                  {
                     translation /= Character.getNumericValue(current);
                     break;
                  }
                  case '+':
                  default:
                  {
                     translation += Character.getNumericValue(current);
                     break;
                  }
               }
            }
         }
      }
      
      // The w component carries the translation added in read's affine transform.
      return new Vector4f(coeffX, coeffY, coeffZ, translation);
   }
   
   // ==============================================================================================================
   // method overrides
   // ==============================================================================================================
   
   @Override
   public final void applyTo(Workspace workspace)
   {
      // Aligns the workspace on the page in both orientations whenever this document is applied.
      workspace.getControls().alignOnPage(false, null, null, Orientation.BOTH);
   }
   
   /**
    * Form panel events need no handling for this format.
    */
   @Override
   public final void handleEvent(AppFrame application, FormPanel panel)
   {
   }

   @Override
   @SneakyThrows
   public final void read(InputSource input)
   {
      // A null source is rejected before any existing content is cleared.
      if (input == null)
      {
         throw new InvalidInputException();
      }
      
      // Resets the unit cell to its defaults so values from an earlier read do not carry over.
      this.clearAll();
      
      TokenReader tokenReader = new TokenReader(input.getReader());
      
      // Each table variable below keeps only the last loop of its kind, so a later loop replaces
      // an earlier one.
      String line;
      CifLoop symmetry = null;
      CifLoop atoms = null;
      CifLoop connectivity = null;
      CifLoop bonds = null;
      
      // Read the atom and symmetry information
      
      while (tokenReader.readLine() != null)
      {
         line = tokenReader.getLine().trim();
         
         // Blank lines and '#' comments between items are skipped.
         if (line.length() <= 0 || line.charAt(0) == '#')
         {
            continue;
         }
         else if (line.charAt(0) == '_')
         {
            // The first whitespace token is the tag name; the trimmed rest of the line is its
            // value, applied with the unit cell as subject.
            StringTokenizer tokenizer = new StringTokenizer(line);
            String name = tokenizer.nextToken();
            
            // Tags not found in the map are ignored.
            if (CifTag.byName.containsKey(name))
            {
               CifTag.byName.get(name).readValue(this, line.substring(name.length()).trim(), this.cell);
            }
            
            continue;
         }
         else if (!"loop_".equals(line))
         {
            // Any other line outside a loop, such as a data block header, is skipped.
            continue;
         }

         // this is a loop construct
         
         CifLoop loop = new CifLoop();
         // Separates the tag header of the loop from its data rows; once a row is seen, a tag line
         // ends the loop instead of adding a column.
         boolean hasRows = false;
         
         while (tokenReader.readLine() != null)
         {
            line = tokenReader.getLine().trim();
            
            // Blank lines do not end a loop.
            if (line.length() <= 0)
            {
               continue;
            }
            else if (line.startsWith("loop_") || line.startsWith("_loop") || line.charAt(0) == '#')
            {
               // this marks the end of the current loop
               break;
            }
            else if (line.charAt(0) != '_')
            {
               // this must be a new row of data
               hasRows = true;
               // Rows are stored raw; CifLoop.readRow later joins rows that span several lines.
               loop.getValues().add(line);
               continue;
            }
            else if (hasRows)
            {
               // we hit a new tag, but since we're after the first line of data
               // it really means we've hit the end of the current loop
               break;
            }
            
            // this must be a tag line
            
            StringTokenizer tokenizer = new StringTokenizer(line);
            
            // A single line may name several tags.
            while (tokenizer.hasMoreTokens())
            {
               String name = tokenizer.nextToken();
               // Unknown names add a null entry so later columns stay aligned with their tokens;
               // readRow skips null tags.
               loop.getTags().add(CifTag.byName.get(name));
            }
         }
         
         // The line that ended the inner loop, or null at end of input.
         String lastLine = tokenReader.getLine();
         
         if (lastLine == null)
         {
            lastLine = "";
         }
         else
         {
            lastLine = lastLine.trim();
         }
         
         if (loop.getValues().isEmpty() == false)
         {
            // When a loop with data was ended by a tag or a new loop_ line, that line is pushed
            // back so the outer scan can process it. A '#' or "_loop" terminator is consumed.
            if (lastLine.length() > 0 &&
               (lastLine.charAt(0) == '_' || lastLine.startsWith("loop_")))
            {
               tokenReader.pushBack();
            }
         }
         
         // Order matters: a loop holding both symmetry and atom site tags counts as symmetry, and
         // bond geometry is checked before connectivity so those loops are dropped.
         if (loop.getTags().contains(CifTag.SYMMETRY_EQUIV_POS_AS_XYZ) ||
             loop.getTags().contains(CifTag.SYMMETRY_GROUP_SYMOP_OPERATION_XYZ))
         {
            symmetry = loop;
         }
         else if (loop.getTags().contains(CifTag.ATOM_SITE_LABEL))
         {
            atoms = loop;
         }
         else if (loop.getTags().contains(CifTag.GEOM_BOND_ATOM_SITE_LABEL_1))
         {
            // bond geometry tables are ignored
         }
         else if (loop.getTags().contains(CifTag.CHEMICAL_CONN_ATOM_TYPE_SYMBOL))
         {
            connectivity = loop;
         }
         else if (loop.getTags().contains(CifTag.CHEMICAL_CONN_BOND_ATOM_1))
         {
            bonds = loop;
         }
      }
      
      // A connectivity table takes precedence; cell, atom site and symmetry data are then not used
      // at all.
      if (connectivity != null)
      {
         // a connectivity table gives the atoms and bonds directly
         
         while (connectivity.hasMore())
         {
            // Each readRow call consumes one logical row and fills the atom through the loop's
            // tags.
            Atom node = state.createAtom();
            connectivity.readRow(this, node);
            addAtom(node);
         }
         
         if (bonds != null)
         {
            while (bonds.hasMore())
            {
               // The bond starts with no endpoints; readRow fills them in, so registration with
               // the atoms must come after it.
               Bond bond = state.createBond((Atom) null, (Atom) null);
               bonds.readRow(this, bond);
               bond.registerWithAtoms();
               addBond(bond);
            }
         }
      }
      else
      {
         // create a crystal cell and apply the unit cell parameters
         
         CrystalCell crystal = new CrystalCell(
            this.cell.cellA, this.cell.cellB, this.cell.cellC,
            this.cell.angleAlpha, this.cell.angleBeta, this.cell.angleGamma);
         
         // read the atom list from the file and apply it to the unit cell
         
         if (atoms != null)
         {
            while (atoms.hasMore())
            {
               AtomData atom = new AtomData();
               // Positions read here are fractional cell coordinates.
               atoms.readRow(this, atom);
               
               // coordinates may be out of range
               
               atom.getPosition().x = wrapFraction(atom.getPosition().x);
               atom.getPosition().y = wrapFraction(atom.getPosition().y);
               atom.getPosition().z = wrapFraction(atom.getPosition().z);
               
               // At this point the crystal holds only the wrapped atom sites, which the symmetry
               // step below copies.
               crystal.addAtom(atom);
            }
         }
         
         if (symmetry != null)
         {
            // Column index of the xyz operation tag; if both tags occur, the later column wins. A
            // match always exists, because the loop was chosen by one of these tags.
            int targetIndex = 0;
            
            for (int index = 0; index < symmetry.getTags().size(); index++)
            {
               CifTag tag = symmetry.getTags().get(index);
               
               if (tag == CifTag.SYMMETRY_EQUIV_POS_AS_XYZ ||
                   tag == CifTag.SYMMETRY_GROUP_SYMOP_OPERATION_XYZ)
               {
                  targetIndex = index;
               }
            }
            
            // read the symmetry table from the file and apply it to the unit cell
            
            ArrayList<AtomData> centroidAtoms = new ArrayList<AtomData>();
            
            LatticeCentering centering = null;

            // The centering is chosen by the first character of the space group symbol, when the
            // map knows that character.
            if (this.cell.spaceGroup != null &&
                LatticeCentering.bySymbol.containsKey(this.cell.spaceGroup.charAt(0)))
            {
               centering = LatticeCentering.bySymbol.get(this.cell.spaceGroup.charAt(0));
            }
            
            // The 1-based row number, index + 1, becomes the cif_symmetry_id of every copy made
            // from this row.
            for (int index = 0; index < symmetry.getValues().size(); index++)
            {
               String entry = symmetry.getValues().get(index);

               // Splits on commas, apostrophes or whitespace runs. A row "1 'x, y, z'" under tags
               // [id, xyz] yields "1", "x", "y", "z", so targetIndex 1 selects the three axis
               // terms. Each earlier column must split into exactly one token.
               String delimiters = ",|'|\\s+";
               String original = entry;
               String[] items = entry.split(delimiters);
 
               // remove any blank strings resulting from the split
               
               ArrayList<String> filtered = new ArrayList<String>();
               
               // Adjacent delimiters such as ", " produce empty strings, which are dropped here.
               for (String item : items)
               {
                  if (item.length() > 0)
                  {
                     filtered.add(item);
                  }                  
               }
               
               Vector4f op1 = parseSymmetryOp(filtered.get(targetIndex));
               Vector4f op2 = parseSymmetryOp(filtered.get(targetIndex + 1));
               Vector4f op3 = parseSymmetryOp(filtered.get(targetIndex + 2));

               // Copies go into centroidAtoms rather than the crystal, so this loop never
               // transforms its own output.
               for (AtomData atom : crystal.getAtoms())
               {
                  // Each new coordinate is a row of the operation applied to (x, y, z) plus its
                  // translation. With op1 from "-x+1/2" and x = 0.1, the new x is -0.1 + 0.5 =
                  // 0.4.
                  double x = atom.getPosition().x * op1.x + atom.getPosition().y * op1.y + atom.getPosition().z * op1.z + op1.w;
                  double y = atom.getPosition().x * op2.x + atom.getPosition().y * op2.y + atom.getPosition().z * op2.z + op2.w;
                  double z = atom.getPosition().x * op3.x + atom.getPosition().y * op3.y + atom.getPosition().z * op3.z + op3.w;
                  
                  AtomData useable = new AtomData(new Point3d(x, y, z), atom.getLabel());
                  
                  centroidAtoms.add(useable);
                  
                  // propagate the atom identifier to the copy
                  
                  if (atom.getProperties().containsKey("cif_id"))
                  {
                     // Identifiers are copied only when the source atom has a cif_id.
                     useable.getProperties().put("cif_id", atom.getProperties().get("cif_id"));
                     useable.getProperties().put("cif_symmetry_id", Integer.toString(index + 1));
                  }
                  
                  if (centering != null)
                  {
                     // Every centering vector adds one more shifted copy. These may leave the cell
                     // and are wrapped below.
                     for (Vector3f offset : centering.getVectors())
                     {
                        useable = new AtomData(new Point3d(x + offset.x, y + offset.y, z + offset.z), atom.getLabel());
                        
                        centroidAtoms.add(useable);
                        
                        if (atom.getProperties().containsKey("cif_id"))
                        {
                           useable.getProperties().put("cif_id", atom.getProperties().get("cif_id"));
                           useable.getProperties().put("cif_symmetry_id", Integer.toString(index + 1));
                        }
                     }
                  }
               }
            }
            
            // Wrapping happens after all operations and offsets, so translations such as 1/2 plus
            // a centering shift still land in [0, 1).
            for (AtomData centroid : centroidAtoms)
            {
               // fit position to unit cell range
                                          
               centroid.getPosition().x = wrapFraction(centroid.getPosition().x);
               centroid.getPosition().y = wrapFraction(centroid.getPosition().y);
               centroid.getPosition().z = wrapFraction(centroid.getPosition().z);
            }
            
            // prevent duplicate atoms from appearing in the output set
            
            ArrayList<AtomData> unique = new ArrayList<AtomData>();
            
            // A copy is kept only if it lies at least 0.0002 from every original site and from
            // every copy kept so far. For example, the identity operation x, y, z reproduces each
            // original, so all of its copies are dropped.
            for (AtomData core : centroidAtoms)
            {
               boolean add = true;
               
               for (AtomData atom : crystal.getAtoms())
               {
                  if (atom.getPosition().distance(core.getPosition()) < 0.0002)
                  {
                     add = false;
                     break;
                  }
               }
               
               if (add)
               {
                  for (AtomData atom : unique)
                  {
                     if (atom.getPosition().distance(core.getPosition()) < 0.0002)
                     {
                        add = false;
                        break;
                     }
                  }
               }
               
               if (add)
               {
                  unique.add(core);
               }
            }
            
            // Kept copies join the crystal only after deduplication, so the comparisons above see
            // just the original sites.
            for (AtomData atom : unique)
            {
               crystal.addAtom(atom);
            }
         }

         // Properties are copied so that the cif_id and cif_symmetry_id values survive on the
         // created atoms; each position is narrowed to a float Point3f.
         for (AtomData atom : crystal.generateAtoms())
         {
            Atom node = state.createElementAt(atom.getLabel(), new Point3f(atom.getPosition()));
            node.getProperties().putAll(atom.getProperties());
            addAtom(node);
         }
         
         // Bonds are inferred from the created atoms' positions at scale 1, without enforcing
         // valence.
         BondDeducer deducer = new TopologyCitations();
         deducer.setScale(1.0f);
         deducer.setValenceEnforced(false);
         ArrayList<Bond> assigned = deducer.assignBonds(getSheetBuffer());
         
         for (Bond bond : assigned)
         {
            addBond(bond);
         }
         
         // Positions are rescaled by the bond length factor only while the document is unmodified.
         if (isModified() == false)
         {
            float factor = ChemUtils.bondLengthScale(false);
            
            for (Atom node : getSheetBuffer())
            {            
               node.getLocation().scale(factor);
            }
         }

         // The symmetry annotation is added only for a MoleculeRenderable state.
         if (state instanceof MoleculeRenderable)
         {
            annotations.add(crystal.getSymmetry());
         }       
      }

      input.close();
   }
   
   @Override
   @SneakyThrows
   public final void write(BufferedWriter writer, String authorName, ArrayList atomContainer, ArrayList bondContainer, ExportOptions drawingState, DefaultRenderOptions parameters)
   {
      // Every argument except the render options must be non-null.
      if (writer == null || authorName == null || atomContainer == null || bondContainer == null || drawingState == null)
      {
         throw new InvalidInputException(writer, authorName, atomContainer, bondContainer, drawingState);
      }

      clearAll();
      
      BufferedWriter buffer = writer;
      
      // An empty atom list produces a file holding only a comment line.
      if (atomContainer.isEmpty())
      {
         buffer.write("# No content");
      }
      else
      {
         // The molecules and bonds lists used below come from the given containers through
         // loadItems.
         loadItems(atomContainer, bondContainer);
         CifLoop atoms = new CifLoop();
         boolean hasCharges = false;
         
         for (int serial = 0; serial < molecules.size(); serial++)
         {
            Atom node = (Atom) molecules.get(serial);
            // Assigns 1-based serials in list order, so the first atom gets "1"; an earlier cif_id
            // is overwritten.
            node.getProperties().put("cif_id", Integer.toString(serial + 1));
            
            if (node.getCharge() != 0.0f)
            {
               hasCharges = true;
            }
         }
         
         atoms.getTags().add(CifTag.CHEMICAL_CONN_ATOM_NUMBER);
         atoms.getTags().add(CifTag.CHEMICAL_CONN_ATOM_TYPE_SYMBOL);
         atoms.getTags().add(CifTag.CHEMICAL_CONN_ATOM_DISPLAY_X);
         atoms.getTags().add(CifTag.CHEMICAL_CONN_ATOM_DISPLAY_Y);
         atoms.getTags().add(CifTag.CHEMICAL_CONN_ATOM_DISPLAY_Z);
         
         // The charge column appears only if some atom has a nonzero charge; otherwise every row
         // omits it.
         if (hasCharges)
         {
            atoms.getTags().add(CifTag.CHEMICAL_CONN_ATOM_CHARGE);
         }
         
         atoms.writeLoop(this, buffer, molecules);
         
         // The bond loop is written only when at least one bond exists.
         if (!bonds.isEmpty())
         {
            CifLoop links = new CifLoop();
            links.getTags().add(CifTag.CHEMICAL_CONN_BOND_ATOM_1);
            links.getTags().add(CifTag.CHEMICAL_CONN_BOND_ATOM_2);
            links.getTags().add(CifTag.CHEMICAL_CONN_BOND_TYPE);
            links.writeLoop(this, buffer, bonds);
         }
      }
      
      // Closing the BufferedWriter also closes the writer it wraps, so the caller cannot write to
      // it afterwards.
      writer.close();
   }
}
