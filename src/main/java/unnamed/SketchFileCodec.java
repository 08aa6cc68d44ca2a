/*
 * Reads and writes a line-based text sketch format in which drawing objects start with "$Obj:
 * <type>" and carry "$Name: values" records. The constructor builds two name-to-class tables, one
 * for object types and one for record types, and read() uses them to create objects and records by
 * reflection from the text. Atom and bond objects are held back until their sketch's end record
 * arrives, then drawn into a molecule that feeds the document's atom and bond lists. Records
 * outside objects only adjust page fonts and colors. write() asks buildDeque for the records in
 * file order and prints them, while applyTo() pushes the results of a read into the workspace
 * defaults and links bonds to atoms.
 */
package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.io.BufferedWriter;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Stack;
import java.util.StringTokenizer;

import javax.vecmath.Point2f;

/**
 * Each table entry maps a type name to the class that handles it, so adding a type means adding
 * one put to the matching table.
 */
public final class SketchFileCodec extends BaseDocument implements ReaderMarker, PropertyKind {
  /**
   * Object types by name; read() looks up the second token of an "$Obj:" header here, and a
   * missing name makes it skip the whole block.
   */
  private HashMap objectClasses;
  /**
   * Record types by name; used both for records inside an object block and for records that stand
   * alone between objects.
   */
  private HashMap elementClasses;

  /**
   * Keys come from getTypeName() on a throwaway instance of each class, so every key matches what
   * that class reports about itself. If two classes report the same name, the later put wins.
   */
  public SketchFileCodec() {
    // Registers this codec for the TGF file format with the base document.
    super(FileFormat.TGF);
    HashMap primitiveClasses = new HashMap<>();
    primitiveClasses.put(new RectPrimitive().getTypeName(), RectPrimitive.class);
    primitiveClasses.put(new RoundedRectPrimitive().getTypeName(), RoundedRectPrimitive.class);
    primitiveClasses.put(new LinePrimitive().getTypeName(), LinePrimitive.class);
    primitiveClasses.put(new PolygonPrimitive().getTypeName(), PolygonPrimitive.class);
    primitiveClasses.put(new EllipsePrimitive().getTypeName(), EllipsePrimitive.class);
    primitiveClasses.put(new ArcPrimitive().getTypeName(), ArcPrimitive.class);
    primitiveClasses.put(new SplinePrimitive().getTypeName(), SplinePrimitive.class);
    primitiveClasses.put(new TextPrimitive().getTypeName(), TextPrimitive.class);
    primitiveClasses.put(new SubsketchPrimitive().getTypeName(), SubsketchPrimitive.class);
    primitiveClasses.put(new MetaPrimitive().getTypeName(), MetaPrimitive.class);
    primitiveClasses.put(new MolPrimitive().getTypeName(), MolPrimitive.class);
    primitiveClasses.put(new RxnPlusPrimitive().getTypeName(), RxnPlusPrimitive.class);
    primitiveClasses.put(new RxnArrowPrimitive().getTypeName(), RxnArrowPrimitive.class);
    primitiveClasses.put(new RgroupIdPrimitive().getTypeName(), RgroupIdPrimitive.class);
    primitiveClasses.put(new ChiralPrimitive().getTypeName(), ChiralPrimitive.class);
    primitiveClasses.put(new RlogicPrimitive().getTypeName(), RlogicPrimitive.class);
    primitiveClasses.put(new BracketRectPrimitive().getTypeName(), BracketRectPrimitive.class);
    primitiveClasses.put(new CircArcPrimitive().getTypeName(), CircArcPrimitive.class);
    primitiveClasses.put(new SmoothSplinePrimitive().getTypeName(), SmoothSplinePrimitive.class);
    primitiveClasses.put(new NostructPrimitive().getTypeName(), NostructPrimitive.class);
    primitiveClasses.put(new BondPrimitive().getTypeName(), BondPrimitive.class);
    primitiveClasses.put(new AtomPrimitive().getTypeName(), AtomPrimitive.class);
    primitiveClasses.put(new SgroupPrimitive().getTypeName(), SgroupPrimitive.class);
    primitiveClasses.put(new DatasgroupPrimitive().getTypeName(), DatasgroupPrimitive.class);
    primitiveClasses.put(new PointDistance3DQuery().getTypeName(), PointDistance3DQuery.class);
    primitiveClasses.put(new PointPercent3DQuery().getTypeName(), PointPercent3DQuery.class);
    primitiveClasses.put(new PointNormal3DQuery().getTypeName(), PointNormal3DQuery.class);
    primitiveClasses.put(new Line3DQuery().getTypeName(), Line3DQuery.class);
    primitiveClasses.put(new PlanePoint3DQuery().getTypeName(), PlanePoint3DQuery.class);
    primitiveClasses.put(new PlaneLine3DQuery().getTypeName(), PlaneLine3DQuery.class);
    primitiveClasses.put(new Centroid3DQuery().getTypeName(), Centroid3DQuery.class);
    primitiveClasses.put(new Normal3DQuery().getTypeName(), Normal3DQuery.class);
    primitiveClasses.put(new DistancePoint3DQuery().getTypeName(), DistancePoint3DQuery.class);
    primitiveClasses.put(new DistanceLine3DQuery().getTypeName(), DistanceLine3DQuery.class);
    primitiveClasses.put(new DistancePlane3DQuery().getTypeName(), DistancePlane3DQuery.class);
    primitiveClasses.put(new Angle3DPointQuery().getTypeName(), Angle3DPointQuery.class);
    primitiveClasses.put(new AngleLine3DPrimitive().getTypeName(), AngleLine3DPrimitive.class);
    primitiveClasses.put(new Angle3DPlaneQuery().getTypeName(), Angle3DPlaneQuery.class);
    primitiveClasses.put(new Dihedral3DQuery().getTypeName(), Dihedral3DQuery.class);
    primitiveClasses.put(new Exclusion3DQuery().getTypeName(), Exclusion3DQuery.class);
    primitiveClasses.put(new Atom3DDataQuery().getTypeName(), Atom3DDataQuery.class);
    primitiveClasses.put(new Atompair3DDataQuery().getTypeName(), Atompair3DDataQuery.class);
    this.objectClasses = primitiveClasses;
    HashMap recordClasses = new HashMap<>();
    recordClasses.put(new VersionProperty().getTypeName(), VersionProperty.class);
    recordClasses.put(new TotalObjsProperty().getTypeName(), TotalObjsProperty.class);
    recordClasses.put(new ObjProp().getTypeName(), ObjProp.class);
    recordClasses.put(new VersionRecord().getTypeName(), VersionRecord.class);
    recordClasses.put(new PenWidth().getTypeName(), PenWidth.class);
    recordClasses.put(new PenStyle().getTypeName(), PenStyle.class);
    recordClasses.put(new PenColor().getTypeName(), PenColor.class);
    recordClasses.put(new TransparentProperty().getTypeName(), TransparentProperty.class);
    recordClasses.put(new FillStyleRecord().getTypeName(), FillStyleRecord.class);
    recordClasses.put(new FillColorRecord().getTypeName(), FillColorRecord.class);
    recordClasses.put(new FontRecord().getTypeName(), FontRecord.class);
    recordClasses.put(new ParentProp().getTypeName(), ParentProp.class);
    recordClasses.put(new ObjCoords().getTypeName(), ObjCoords.class);
    recordClasses.put(new CropCoordsRecord().getTypeName(), CropCoordsRecord.class);
    recordClasses.put(new RoundrectCurve().getTypeName(), RoundrectCurve.class);
    recordClasses.put(new ArcEndpoints().getTypeName(), ArcEndpoints.class);
    recordClasses.put(new PolyPoints().getTypeName(), PolyPoints.class);
    recordClasses.put(new PolySmoothed().getTypeName(), PolySmoothed.class);
    recordClasses.put(new BeginSketch().getTypeName(), BeginSketch.class);
    recordClasses.put(new EndSketchRecord().getTypeName(), EndSketchRecord.class);
    recordClasses.put(new MdlEditTextRecord().getTypeName(), MdlEditTextRecord.class);
    recordClasses.put(new AtomCoords().getTypeName(), AtomCoords.class);
    recordClasses.put(new AtomType().getTypeName(), AtomType.class);
    recordClasses.put(new AtomList().getTypeName(), AtomList.class);
    recordClasses.put(new AtomAlias().getTypeName(), AtomAlias.class);
    recordClasses.put(new AtomNumber().getTypeName(), AtomNumber.class);
    recordClasses.put(new AtomCharge().getTypeName(), AtomCharge.class);
    recordClasses.put(new AtomRadical().getTypeName(), AtomRadical.class);
    recordClasses.put(new AtomMsDiff().getTypeName(), AtomMsDiff.class);
    recordClasses.put(new AtomValence().getTypeName(), AtomValence.class);
    recordClasses.put(new AtomRingBondCount().getTypeName(), AtomRingBondCount.class);
    recordClasses.put(new AtomSubstitutionCount().getTypeName(), AtomSubstitutionCount.class);
    recordClasses.put(new AtomStereoCare().getTypeName(), AtomStereoCare.class);
    recordClasses.put(new AtomH0Bit().getTypeName(), AtomH0Bit.class);
    recordClasses.put(new AtomUnsaturation().getTypeName(), AtomUnsaturation.class);
    recordClasses.put(new AtomValue().getTypeName(), AtomValue.class);
    recordClasses.put(new AtomDisplayFlags().getTypeName(), AtomDisplayFlags.class);
    recordClasses.put(new AtomHPosition().getTypeName(), AtomHPosition.class);
    recordClasses.put(new BondAtoms().getTypeName(), BondAtoms.class);
    recordClasses.put(new BondType().getTypeName(), BondType.class);
    recordClasses.put(new BondStereoType().getTypeName(), BondStereoType.class);
    recordClasses.put(new BondTopo().getTypeName(), BondTopo.class);
    recordClasses.put(new BondQueryTopology().getTypeName(), BondQueryTopology.class);
    recordClasses.put(new BondRxnCenter().getTypeName(), BondRxnCenter.class);
    recordClasses.put(new BondStereoCare().getTypeName(), BondStereoCare.class);
    recordClasses.put(new BondDoubleSide().getTypeName(), BondDoubleSide.class);
    recordClasses.put(new BondDoubleWidth().getTypeName(), BondDoubleWidth.class);
    recordClasses.put(new RxnAtch().getTypeName(), RxnAtch.class);
    recordClasses.put(new RGroupNo().getTypeName(), RGroupNo.class);
    recordClasses.put(new RLogic().getTypeName(), RLogic.class);
    recordClasses.put(new SGroupAtch().getTypeName(), SGroupAtch.class);
    recordClasses.put(new SGroupNameAttribute().getTypeName(), SGroupNameAttribute.class);
    recordClasses.put(new AtomRgroupAttachment().getTypeName(), AtomRgroupAttachment.class);
    recordClasses.put(new SGroupTypeProperty().getTypeName(), SGroupTypeProperty.class);
    recordClasses.put(new SGroupLinkValueAttribute().getTypeName(), SGroupLinkValueAttribute.class);
    recordClasses.put(new ArrowDirection().getTypeName(), ArrowDirection.class);
    recordClasses.put(new ArrowStyle().getTypeName(), ArrowStyle.class);
    recordClasses.put(new MetaDataRecord().getTypeName(), MetaDataRecord.class);
    recordClasses.put(new MolTypeRecord().getTypeName(), MolTypeRecord.class);
    recordClasses.put(new AttachmentPointProperty().getTypeName(), AttachmentPointProperty.class);
    recordClasses.put(new SGroupAtchPt().getTypeName(), SGroupAtchPt.class);
    recordClasses.put(new AtomNPosition().getTypeName(), AtomNPosition.class);
    recordClasses.put(new AtomAaMapped().getTypeName(), AtomAaMapped.class);
    recordClasses.put(new NameRecord().getTypeName(), NameRecord.class);
    recordClasses.put(new CommentsRecord().getTypeName(), CommentsRecord.class);
    recordClasses.put(new AtomFixed().getTypeName(), AtomFixed.class);
    recordClasses.put(new NumBasisObjs3DProperty().getTypeName(), NumBasisObjs3DProperty.class);
    recordClasses.put(new Basis3DObjsProperty().getTypeName(), Basis3DObjsProperty.class);
    recordClasses.put(new Name3DProperty().getTypeName(), Name3DProperty.class);
    recordClasses.put(new Min3DValProperty().getTypeName(), Min3DValProperty.class);
    recordClasses.put(new Max3DValProperty().getTypeName(), Max3DValProperty.class);
    recordClasses.put(new Tolerance3DProperty().getTypeName(), Tolerance3DProperty.class);
    recordClasses.put(new Point3DDistProperty().getTypeName(), Point3DDistProperty.class);
    recordClasses.put(new Dihed3DChiralProperty().getTypeName(), Dihed3DChiralProperty.class);
    recordClasses.put(new Exclus3DRadiusProperty().getTypeName(), Exclus3DRadiusProperty.class);
    recordClasses.put(new Point3DDirProperty().getTypeName(), Point3DDirProperty.class);
    recordClasses.put(new Atom3DQueryProperty().getTypeName(), Atom3DQueryProperty.class);
    recordClasses.put(new AtomZCoord().getTypeName(), AtomZCoord.class);
    recordClasses.put(new AtomExactChange().getTypeName(), AtomExactChange.class);
    recordClasses.put(new AtomRxnStereo().getTypeName(), AtomRxnStereo.class);
    recordClasses.put(new BondCrossed().getTypeName(), BondCrossed.class);
    recordClasses.put(new BondAltStereo().getTypeName(), BondAltStereo.class);
    recordClasses.put(new Exclus3DIgnoreProperty().getTypeName(), Exclus3DIgnoreProperty.class);
    recordClasses.put(new PenStyleToken().getTypeName(), PenStyleToken.class);
    recordClasses.put(new BigMetaData().getTypeName(), BigMetaData.class);
    recordClasses.put(new PenRgbColor().getTypeName(), PenRgbColor.class);
    recordClasses.put(new FillRgbToColorRecord().getTypeName(), FillRgbToColorRecord.class);
    recordClasses.put(new AtomTemplateAttachPoint().getTypeName(), AtomTemplateAttachPoint.class);
    recordClasses.put(new IsAModelRecord().getTypeName(), IsAModelRecord.class);
    recordClasses.put(new AtomAaMapNumber().getTypeName(), AtomAaMapNumber.class);
    recordClasses.put(new AtomHShow().getTypeName(), AtomHShow.class);
    recordClasses.put(new SGroupNewAttachAttribute().getTypeName(), SGroupNewAttachAttribute.class);
    recordClasses.put(new SGroupContext().getTypeName(), SGroupContext.class);
    recordClasses.put(new NostructLabelRecord().getTypeName(), NostructLabelRecord.class);
    recordClasses.put(new NoStructRegno().getTypeName(), NoStructRegno.class);
    recordClasses.put(new CircArcPoints().getTypeName(), CircArcPoints.class);
    recordClasses.put(new BondHashSpacing().getTypeName(), BondHashSpacing.class);
    recordClasses.put(new BondBondSpacing().getTypeName(), BondBondSpacing.class);
    recordClasses.put(new AtomMarginWidth().getTypeName(), AtomMarginWidth.class);
    recordClasses.put(new ArrowType().getTypeName(), ArrowType.class);
    recordClasses.put(new AtomOriginalCoords().getTypeName(), AtomOriginalCoords.class);
    recordClasses.put(new AtomAttachLength().getTypeName(), AtomAttachLength.class);
    recordClasses.put(new AtomDotWidth().getTypeName(), AtomDotWidth.class);
    recordClasses.put(new SGroupBracketLen().getTypeName(), SGroupBracketLen.class);
    recordClasses.put(new Marker3DRfProperty().getTypeName(), Marker3DRfProperty.class);
    recordClasses.put(new ModelRotatedRecord().getTypeName(), ModelRotatedRecord.class);
    recordClasses.put(new ArrowSize().getTypeName(), ArrowSize.class);
    recordClasses.put(new ArrowShaftSpacing().getTypeName(), ArrowShaftSpacing.class);
    recordClasses.put(new PenWidthUnit().getTypeName(), PenWidthUnit.class);
    recordClasses.put(new AtomSymbol().getTypeName(), AtomSymbol.class);
    recordClasses.put(new AtomNumberSize().getTypeName(), AtomNumberSize.class);
    recordClasses.put(new Exclus3DDRadiusProperty().getTypeName(), Exclus3DDRadiusProperty.class);
    recordClasses.put(new AtomCanonicalReverse().getTypeName(), AtomCanonicalReverse.class);
    recordClasses.put(new PointDDist3DProperty().getTypeName(), PointDDist3DProperty.class);
    recordClasses.put(new SGroupConfig().getTypeName(), SGroupConfig.class);
    recordClasses.put(new SGroupBrackets().getTypeName(), SGroupBrackets.class);
    recordClasses.put(new SGroupRepeatCountAttribute().getTypeName(), SGroupRepeatCountAttribute.class);
    recordClasses.put(new SGroupCompOrder().getTypeName(), SGroupCompOrder.class);
    recordClasses.put(new SGroupCorres().getTypeName(), SGroupCorres.class);
    recordClasses.put(new SGroupSruLabelProperty().getTypeName(), SGroupSruLabelProperty.class);
    recordClasses.put(new SGroupBracketWid().getTypeName(), SGroupBracketWid.class);
    recordClasses.put(new NumBasisObjs().getTypeName(), NumBasisObjs.class);
    recordClasses.put(new BasisObjects().getTypeName(), BasisObjects.class);
    recordClasses.put(new DataSgrpFieldNameRecord().getTypeName(), DataSgrpFieldNameRecord.class);
    recordClasses.put(new DataSgrpFieldTypeRecord().getTypeName(), DataSgrpFieldTypeRecord.class);
    recordClasses.put(new DataSgrpUnitsRecord().getTypeName(), DataSgrpUnitsRecord.class);
    recordClasses.put(new DataSgrpTagAlignRecord().getTypeName(), DataSgrpTagAlignRecord.class);
    recordClasses.put(new SGroupNestLevelAttribute().getTypeName(), SGroupNestLevelAttribute.class);
    recordClasses.put(new AtomRgroupAtLow().getTypeName(), AtomRgroupAtLow.class);
    // Adds the literal name "EndSketch" for the end record as well as whatever name the instance
    // at the earlier entry reports, so an end record written under this name is still recognised.
    recordClasses.put("EndSketch", EndSketchRecord.class);
    this.elementClasses = recordClasses;
  }

  /**
   * Intended to run after read(). The page options read from the file overwrite the shared
   * defaults, and every bond collected during reading is registered with its atoms.
   */
  @Override
  public final void applyTo(Workspace workspace) {
    if (this.page != null) DefaultRenderOptions.instance.copyValuesFrom(this.page);

    for (Bond bond : (ArrayList<Bond>) this.bonds) {
      bond.registerWithAtoms();
    }

  }

  /**
   * Any failure, checked or not, is rethrown unchanged through sneakyThrow. The input is split
   * into blocks, each running from one "$Obj: " line up to the next such line or an end-sketch
   * line. Blocks are parsed as they are completed.
   */
  @Override
  public final void read(InputSource input) {
    try {
      // The exception goes to the catch below and is rethrown as is.
      if (input == null) throw new InvalidInputException();
      else {
        // Earlier contents are dropped and a fresh page of render options receives this file's
        // font and color records.
        this.clearAll();
        this.page = new DefaultRenderOptions();
        TokenReader tokens = new TokenReader(input.getReader());
        String line = tokens.readLine();
        // importer collects the molecule of the sketch that is open, placed holds its deferred
        // atom and bond objects, and nested stores the pending list and text of each outer sketch
        // while an inner one is read.
        Molecule importer = null;
        ArrayList placed = null;
        Stack nested = new Stack();
        StringBuilder sketchContext = null;

        // Every pass builds one block of text in sketchContext and then parses it.
        while (line != null) {
          int objIndex = line.indexOf("$Obj: ");

          if (sketchContext == null) {
            sketchContext = new StringBuilder();
          }

          // Text before the marker is cut off. A line without the marker adds nothing here, so
          // only the lines read by the inner loop below reach the block.
          if (objIndex != -1) sketchContext.append(line.substring(objIndex));

          boolean newSketch = false;

          // Lines are appended until the reader's current line contains the next "$Obj: " marker.
          // That line is left in line for the next pass. Blank lines are skipped.
          while ((line = tokens.readLine()) != null && !tokens.getLine().contains("$Obj: ")) {
            if (line.length() <= 0) {
              continue;
            }

            sketchContext.append("\n" + line);
            // Matching is case-insensitive. A begin marker only flags the block, while an end
            // marker stops reading so the end record is parsed with the object it closes.
            if (line.toLowerCase().contains("$begsketch:")) {
              newSketch = true;
            } else if (line.toLowerCase().contains("$endsketch:")) {
              break;
            }
          }

          // A new sketch starts a fresh molecule and pending list. If one was already open, its
          // pending list and this block's text go on the stack for later. The text is then dropped
          // here, so a block holding the begin marker is not parsed at this level.
          if (newSketch) {
            if (importer != null) nested.push(new Pair(placed, sketchContext));

            importer = new DrawableMolecule();
            placed = new ArrayList();
            sketchContext = null;
          }

          // Clearing the builder makes the next pass start a new one at the top of the loop.
          if (sketchContext != null && sketchContext.length() > 0) {
            String block = sketchContext.toString();
            sketchContext = null;

            try {
              if (block.startsWith("$Obj: ")) {
                // Splitting on "$" isolates the header and each record. For example, "$Obj: X\n$Y:
                // 1 2" gives "Obj: X\n" and "Y: 1 2". The header splits into "Obj" and "X", and X
                // is looked up as the type.
                StringTokenizer objTokens = new StringTokenizer(block, "$");
                StringTokenizer header = new StringTokenizer(objTokens.nextToken(), "\n\t :");
                header.nextToken();
                String typeToken = header.nextToken();
                Class objClass = (Class) this.objectClasses.get(typeToken);
                if (objClass != null) {
                  // Each class needs a no-argument constructor. InstantiationException and
                  // IllegalAccessException are printed and the block is skipped. Other reflection
                  // failures end the read through the outer catch.
                  GraphicPrimitive molObj = (GraphicPrimitive) objClass.getDeclaredConstructor().newInstance();

                  while (objTokens.hasMoreTokens()) {
                    // The record name is the first token, and parseText() reads the remaining
                    // tokens; in the example, "Y" followed by "1" and "2".
                    StringTokenizer propertyTokens = new StringTokenizer(objTokens.nextToken(), "\n\t :");
                    String propertyName = propertyTokens.nextToken();
                    Class propClass = (Class) this.elementClasses.get(propertyName);
                    if (propClass != null) {
                      MdlRecord prop = (MdlRecord) propClass.getDeclaredConstructor().newInstance();
                      prop.parseText(propertyTokens);
                      molObj.addChild(prop);
                    }
                  }

                  // Atoms and bonds wait until the enclosing sketch is complete
                  if (molObj instanceof AtomPrimitive || molObj instanceof BondPrimitive) {
                    // Other objects are drawn at once, against the open molecule if there is one
                    // and with null lists if there is not.
                    placed.add(molObj);
                  } else molObj.draw(importer == null ? null : importer.getAtoms(), importer == null ? null : importer.getBonds(), this.reactions, null, this);

                  // Each end record among the object's children closes one sketch level.
                  for (MdlRecord child : (ArrayList<MdlRecord>) molObj.getChildren()) {
                    if (!(child instanceof EndSketchRecord)) {
                      continue;
                    }

                    // When a sketch ends, it is flushed. Non-bond primitives are drawn first so
                    // their atoms exist, then the bonds that refer to them. The results go into the
                    // document, and the importer is dropped.
                    if (importer != null) {
                      // Everything except bonds is drawn first, bonds afterwards
                      for (GraphicPrimitive obj : (ArrayList<GraphicPrimitive>) placed) {
                        if (!(obj instanceof BondPrimitive)) {
                          // placed is passed along so a drawn object can refer to the other
                          // pending objects of the same sketch.
                          obj.draw(importer.getAtoms(), importer.getBonds(), this.reactions, placed, this);
                        }
                      }

                      for (GraphicPrimitive obj : (ArrayList<GraphicPrimitive>) placed) {
                        if (obj instanceof BondPrimitive) {
                          obj.draw(importer.getAtoms(), importer.getBonds(), this.reactions, placed, this);
                        }
                      }

                      // The finished atoms go into this.molecules and the bonds into this.bonds,
                      // which applyTo() and the hydrogen pass below use later.
                      placed.clear();
                      this.molecules.addAll(importer.getAtoms());
                      this.bonds.addAll(importer.getBonds());
                      importer = null;
                    }
                    // With no outer level stored, the loop moves on and no molecule stays open.
                    if (nested.isEmpty()) {
                      continue;
                    }

                    // A nested sketch ended: the outer level's pending list and saved text are
                    // restored and a fresh importer takes over for the outer level.
                    importer = new DrawableMolecule();
                    Pair saved = (Pair) nested.pop();
                    placed = (ArrayList) saved.getFirst();
                    // The restored text becomes the start of the next block, because the top of
                    // the loop appends to it instead of creating a new builder.
                    sketchContext = (StringBuilder) saved.getSecond();
                  }
                }
                // Object blocks are fully handled above, so the record parsing below only sees
                // blocks that do not begin with "$Obj: ".
                continue;
              }

              // Newlines and "$" both separate records here, so each line of a loose block is
              // parsed on its own. Records with unknown names are ignored.
              StringTokenizer blockTokens = new StringTokenizer(block, "\n$");

              while (blockTokens.hasMoreTokens()) {
                StringTokenizer headerX = new StringTokenizer(blockTokens.nextToken(), "\t :");
                String nameToken = headerX.nextToken();
                Class elemClass = (Class) this.elementClasses.get(nameToken);
                if (elemClass != null) {
                  Object elem = elemClass.getDeclaredConstructor().newInstance();
                  if (elem instanceof MdlRecord) {
                    MdlRecord element = (MdlRecord) elem;
                    element.parseText(headerX);
                    // Only fonts and colors matter at this level. The first parsed value is cast
                    // to Font or Color, and any other record type is parsed and dropped.
                    if (element instanceof FontRecord) {
                      Font font = (Font) element.getValues().get(0);
                      this.page.displayFont.value = font;
                      this.page.captionFont.value = font;
                    } else if (element instanceof PenRgbColor) {
                      Color color = (Color) element.getValues().get(0);
                      this.page.colorAtomText.value = color;
                      this.page.colorText.value = color;
                      this.page.colorOther.value = color;
                      this.page.colorBond.value = color;
                      this.page.colorAttributeText.value = color;
                    } else if (element instanceof FillRgbToColorRecord) {
                      Color color = (Color) element.getValues().get(0);
                      this.page.colorFill.value = color;
                    }
                  }
                }
              }
            } catch (InstantiationException instantiationError) {
              instantiationError.printStackTrace();
            } catch (IllegalAccessException accessError) {
              accessError.printStackTrace();
            }
          }
        }

        // Closing happens only after the whole input is consumed. An exception before this point
        // skips it.
        input.close();
        this.getPages();

        // -1 means no explicit hydrogen count. Otherwise the rounded bond order sum is subtracted.
        // For example, a stored 4 with bond orders summing to 2.5 gives 4 - 3 = 1, because
        // Math.round rounds 2.5 up to 3.
        for (DrawableAtom atom : (ArrayList<DrawableAtom>) this.molecules) {
          if (atom.getExplicitHydrogens() != -1) {
            atom.setExplicitHydrogens(atom.getExplicitHydrogens() - Math.round(atom.getBondOrderSum()));
          }
        }
      }
    } catch (Throwable error) {
      // sneakyThrow never returns. The throw keyword only marks that this path ends.
      throw sneakyThrow(error);
    }
  }

  /**
   * All arguments but renderOptions must be non-null. Records are written in queue order, one per
   * line, and the writer is closed at the end.
   */
  @Override
  public final void write(BufferedWriter output, String title, ArrayList molecules, ArrayList objects, ExportOptions options, DefaultRenderOptions renderOptions) {
    try {
      if (output != null && title != null && molecules != null && objects != null && options != null) {
        this.clearAll();
        // A page left over from an earlier read is reused. Otherwise the shared default options
        // supply the fill color, font and label margin.
        if (this.page == null) {
          this.page = DefaultRenderOptions.instance;
        }

        ArrayDeque elements = buildDeque(this, title, molecules, objects, this.page);

        while (!elements.isEmpty()) {
          // poll() takes records first in, first out, so the file keeps the order buildDeque
          // offered them in.
          MdlRecord element = (MdlRecord) elements.poll();
          element.writeText(output);
          output.append('\n');
        }

        // The caller's writer is closed here, so it cannot be written to after this call.
        output.close();
      } else throw new InvalidInputException(output, title, molecules, objects, options);
    } catch (Throwable error) {
      throw sneakyThrow(error);
    }
  }

  /**
   * No dialog interaction exists for this format, so the event is ignored.
   */
  @Override
  public final void handleEvent(AppFrame window, FormPanel panel) {
  }

  /**
   * Offers records in file order. Header records come first, then each molecule as a begin-sketch,
   * count, atoms, bonds and end-sketch run. Drawing items follow, and a final end record closes
   * the list. Molecules must be DrawableMolecule and items Item, or the casts fail.
   */
  protected static ArrayDeque buildDeque(BaseDocument format, String name, ArrayList molecules, ArrayList objects, DefaultRenderOptions page) {
    ArrayDeque queue = new ArrayDeque();
    queue.offer(new VersionProperty());
    // The count covers molecules and items together, for example 2 molecules and 3 items give 5.
    queue.offer(new TotalObjsProperty(Integer.valueOf(molecules.size() + objects.size())));
    queue.offer(new NameRecord(name));
    String product = AppInfo.instance.getProductName();
    String version = AppInfo.instance.getVersion();
    TextFormatter formatter = Helpers.numberFormatter;
    // The date in the comment record uses the two-digit month/day/year pattern.
    String date = TextFormatter.formatDate("MM/dd/yy");
    queue.offer(new CommentsRecord("Generated by " + product + " v" + version + ", " + date));
    // The page pen color is always black, while fill and font come from the page.
    queue.offer(new PenRgbColor(Color.BLACK));
    queue.offer(new FillRgbToColorRecord(page.colorFill.value));
    queue.offer(new FontRecord(page.displayFont.value));
    Iterator sketches = molecules.iterator();

    while (sketches.hasNext()) {
      Molecule sketch = (DrawableMolecule) sketches.next();
      // Each molecule opens with an object record wrapping a new mol object followed by a begin
      // record, the marker read() uses to start a sketch.
      queue.offer(new ObjProp(new MolPrimitive()));
      queue.offer(new BeginSketch());
      // The sketch count is atoms plus bonds, for example 6 atoms and 6 bonds give 12.
      queue.offer(new TotalObjsProperty(Integer.valueOf(sketch.getAtoms().size() + sketch.getBonds().size())));
      Iterator atoms = sketch.getAtoms().iterator();

      while (atoms.hasNext()) {
        DrawableAtom atom = (DrawableAtom) atoms.next();
        GraphicPrimitive atomObj = new AtomPrimitive(new AtomCoords(atom.getPosition2f()));
        // The z coordinate is written only when nonzero, and the atomic number only when the
        // symbol is in the registry. The symbol is always written.
        if (atom.getLocation().z != 0.0F) atomObj.addChild(new AtomZCoord(atom.getLocation().z));
        if (ElementRegistry.bySymbol.containsKey(atom.getSymbol())) atomObj.addChild(new AtomType(ElementRegistry.bySymbol.get(atom.getSymbol()).getAtomicNumber()));
        atomObj.addChild(new AtomSymbol(atom.getSymbol()));
        // The charge is rounded, so -1.0 gives -1 and a nonzero 0.4 still writes a charge record
        // of 0.
        if (atom.getCharge() != 0.0F) atomObj.addChild(new AtomCharge(Math.round(atom.getCharge())));
        // Radical counts 1 and 3 map to themselves, and any other nonzero count, such as 2, 4 or a
        // negative value, maps to 2.
        if (atom.getRadicalCount() != 0) {
          int radicalType = 2;
          switch (atom.getRadicalCount()) {
            case 1:
              radicalType = 1;
              break;
            case 3:
              radicalType = 3;
              break;
            default:
              break;
          }

          atomObj.addChild(new AtomRadical(radicalType));
        }

        // The valence record is the rounded sum of bond orders and implicit hydrogens, for example
        // 3.0 + 1 gives 4. It is written only when the explicit count is not -1.
        if (atom.getExplicitHydrogens() != -1) atomObj.addChild(new AtomValence(Math.round(atom.getBondOrderSum() + atom.getImplicitHydrogens())));
        // The record needs a registered symbol, a map index other than -1 and a non-null range.
        // Its value is the range index minus the map index, for example 12 - 13 = -1.
        if (ElementRegistry.bySymbol.containsKey(atom.getSymbol()) && atom.getMapIndex() != -1) {
          WeightedRange ring = ChemUtils.findDominantRing(atom.getSymbol());
          if (ChemUtils.findDominantRing(atom.getSymbol()) != null) atomObj.addChild(new AtomMsDiff(ring.getIndex() - atom.getMapIndex()));
        }

        atomObj.addChild(new PenRgbColor(atom.getColor()));
        atomObj.addChild(new FontRecord(atom.getFont()));
        // Every atom gets the same margin from the page's label buffer and a reaction attachment
        // of -1, -1.
        atomObj.addChild(new AtomMarginWidth(page.atomsLabelBuffer.value));
        atomObj.addChild(new RxnAtch(-1, -1));
        queue.offer(new ObjProp(atomObj));
      }

      Iterator bondIterator = sketch.getBonds().iterator();

      while (bondIterator.hasNext()) {
        DrawableBond bond = (DrawableBond) bondIterator.next();
        // Bond ends are written as positions in the sketch's atom list, the same order the atoms
        // were just written in. A flipped bond swaps them, so start 0 and end 3 become 3, 0. An
        // atom missing from the list gives -1.
        GraphicPrimitive bondObj = new BondPrimitive(new BondAtoms(sketch.getAtoms().indexOf(bond.isFlipped() ? bond.getEnd() : bond.getStart()), sketch.getAtoms().indexOf(bond.isFlipped() ? bond.getStart() : bond.getEnd())));
        bondObj.addChild(new BondType(bond.getOrder()));
        // The stereo record is added only for orders that have a stereo pair.
        Pair stereoPair = BondStereoType.stereoTypeFor(bond.getOrder());
        if (stereoPair != null) {
          bondObj.addChild(new BondStereoType(stereoPair));
        }

        // Hash spacing applies only to recessed bonds.
        if (bond.getOrder() == BondOrder.RECESSED) {
          bondObj.addChild(new BondHashSpacing(bond.getDashLength()));
        }

        if (bond.getOrder() == BondOrder.DOUBLE || bond.getOrder() == BondOrder.TRIPLE) {
          // The offset ratio is written as a whole percentage, for example 0.18 gives 18.
          bondObj.addChild(new BondBondSpacing(Math.round(bond.getDoubleOffsetRatio() * 100.0F)));
        }

        // The crossed record is added to every bond. The alternate stereo flag is set only for the
        // two bold orders.
        bondObj.addChild(new BondCrossed());
        if (bond.getOrder() == BondOrder.BOLD_SINGLE || bond.getOrder() == BondOrder.BOLD_DASHED) {
          bondObj.addChild(new BondAltStereo(1));
        }

        bondObj.addChild(new PenRgbColor(bond.getColor()));
        bondObj.addChild(new PenWidth(bond.getBondWidth()));
        bondObj.addChild(new PenWidthUnit(3));
        bondObj.addChild(new RxnAtch(-1, -1));
        queue.offer(new ObjProp(bondObj));
      }

      // Each molecule is closed before the next one begins.
      queue.offer(new EndSketchRecord());
    }

    // Each item type maps to one object type. Items of any other type leave obj null and are
    // written nowhere.
    for (Item item : (ArrayList<Item>) objects) {
      GraphicPrimitive obj = null;
      if (item instanceof ReactionArrow) {
        ReactionArrow arrow = (ReactionArrow) item;
        // A zero arc angle gives a straight line. Otherwise the arc is stored as the square
        // bounding its circle. With center (10,10) and start (13,14) the radius is 5, so the box
        // runs from (5,5) to (15,15).
        if (arrow.getArcAngle() == 0.0F) obj = new LinePrimitive(new ObjCoords(item.getStart(), item.getEnd()));
        else {
          Point2f arcCenter = arrow.getArcCenter();
          float arcRadius = arcCenter.distance(arrow.getStart());
          // Flipped arrows list their end point before their start point.
          obj = new ArcPrimitive(new ObjCoords(new Point2f(arcCenter.x - arcRadius, arcCenter.y - arcRadius), new Point2f(arcCenter.x + arcRadius, arcCenter.y + arcRadius)), arrow.isFlip() ? new ArcEndpoints(item.getEnd(), item.getStart()) : new ArcEndpoints(item.getStart(), item.getEnd()));
        }
      } else if (item instanceof RectangleShape) {
        RectangleShape rect = (RectangleShape) item;
        // Rounded rectangles carry their arc width and height as the curve record.
        if (rect.isRounded()) obj = new RoundedRectPrimitive(new ObjCoords(rect.getMinCorner(), rect.getMaxCorner()), new RoundrectCurve(new Point2f(rect.getArcWidth(), rect.getArcHeight())));
        else obj = new RectPrimitive(new ObjCoords(rect.getMinCorner(), rect.getMaxCorner()));
      } else if (item instanceof Oval) {
        obj = new EllipsePrimitive(new ObjCoords(item.getMinCorner(), item.getMaxCorner()));
      } else if (item instanceof BracketShape) {
        // Brackets always get a fixed curve of (5, 0).
        obj = new BracketRectPrimitive(new ObjCoords(item.getMinCorner(), item.getMaxCorner()), new RoundrectCurve(new Point2f(5.0F, 0.0F)));
      } else if (item instanceof FreehandPath) {
        FreehandPath path = (FreehandPath) item;
        // Path points are relative to the path's min corner. Each is copied and shifted to an
        // absolute position, so (1,2) with corner (10,20) becomes (11,22), and the path itself is
        // not changed.
        ArrayList shifted = new ArrayList(path.getPoints().size());

        for (Point2f point : (ArrayList<? extends Point2f>) path.getPoints()) {
          Point2f copy = new Point2f(point);
          copy.add(path.getMinCorner());
          shifted.add(copy);
        }

        // A closed path becomes a polygon even if smooth. Only open paths choose between the
        // smooth and plain spline.
        if (path.isClosed()) obj = new PolygonPrimitive(new PolyPoints(shifted));
        else if (path.isSmooth()) obj = new SmoothSplinePrimitive(new PolyPoints(shifted));
        else obj = new SplinePrimitive(new PolyPoints(shifted));
      } else if (item instanceof DrawableLabel) {
        // Item sorting is requested only when the format is a SketchWriter. Any other format
        // passes false.
        obj = new TextPrimitive(new MdlEditTextRecord(item, format instanceof SketchWriter ? ((SketchWriter) format).sortItems() : false), new ObjCoords(item.getMinCorner(), item.getMaxCorner()));
      }

      if (obj != null && item instanceof ArrowEnds) {
        ArrowEnds annotated = (ArrowEnds) item;
        int direction = 0;
        Arrow head = null;
        // Arrowheads at both ends give direction 3 and take their size from the start head. End
        // only gives 1 and start only gives 2. With no heads the direction stays 0 and no arrow
        // records are added.
        if (annotated.getEndArrow() != null && annotated.getStartArrow() != null) {
          direction = 3;
          head = annotated.getStartArrow();
        } else if (annotated.getEndArrow() != null) {
          direction = 1;
          head = annotated.getEndArrow();
        } else if (annotated.getStartArrow() != null) {
          direction = 2;
          head = annotated.getStartArrow();
        }

        if (direction != 0) {
          obj.addChild(new ArrowDirection(direction));
          obj.addChild(new ArrowStyle(4));
          // The head width is twice the size times the tangent of the angle in radians. A size of
          // 10 at an angle of π/4 gives 20.
          obj.addChild(new ArrowSize(head.getSize(), (float) Math.tan(head.getAngle()) * head.getSize() * 2.0F, 3, 3));
        }
      }

      if (obj != null) {
        // Every written item gets a width, the transparent record, a fill style, pen unit 3 and a
        // reaction attachment. The dash style, fill color and border color records are added only
        // when they apply.
        obj.addChild(new PenWidth(item.getStrokeWidth()));
        if (item.isHashed()) obj.addChild(new PenStyleToken(PenStyleToken.dashStyle));
        obj.addChild(new TransparentProperty());
        // The fill style is 1 only when a fill color exists and is not white. Otherwise it is 0.
        obj.addChild(new FillStyleRecord(item.getFillColor() != null && !item.getFillColor().equals(Color.WHITE) ? 1 : 0));
        if (item.getFillColor() != null) obj.addChild(new FillRgbToColorRecord(item.getFillColor()));
        if (item.getBorderColor() != null) obj.addChild(new PenRgbColor(item.getBorderColor()));
        obj.addChild(new PenWidthUnit(3));
        obj.addChild(new RxnAtch(-1, -1));
        queue.offer(new ObjProp(obj));
      }
    }

    // One more end record follows all items, after the per-molecule end records.
    queue.offer(new EndSketchRecord());
    return queue;
  }

  /**
   * The unchecked cast to T is erased at run time, so any Throwable, checked ones included, passes
   * out unchanged without a throws clause. The RuntimeException return type lets callers write
   * "throw sneakyThrow(e)", though the method never returns.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
