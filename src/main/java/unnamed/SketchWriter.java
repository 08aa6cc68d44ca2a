/*
 * Reads and writes a binary sketch format built from tagged records. read walks the byte stream
 * one record at a time: object-property records become GraphicPrimitive instances, the property
 * records after them are attached to the current one, and each primitive is then drawn into the
 * inherited atom, bond and reaction lists. Nested sketches are tracked on a stack of molecule and
 * child-list pairs, so a sketch's atoms are drawn before its bonds when its end record arrives.
 * The two lookup maps filled in the constructor drive every reflective instantiation during read.
 * export hands record building to SketchFileCodec and streams the records using a flag from
 * sortItems, which depends on the byte-order option offered in handleEvent; write only rejects
 * text output, and applyTo pushes the results of read into shared state.
 */
package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Stack;

import lombok.SneakyThrows;

/**
 * read and export work on the page, molecules, bonds and reactions fields inherited from
 * BaseDocument, and both call clearAll before filling them.
 */
public final class SketchWriter
	extends BaseDocument
	implements Exporter
{
	/**
	 * Set once in the static block below as a book-type Reference describing the format's
	 * specification.
	 */
	public static final Reference fileHeader;
	/**
	 * Keyed by the integer each primitive returns from getTypeId; read looks up the payload of an
	 * object-property record here to choose which primitive to create.
	 */
	private HashMap atomTypes;        //values are Class objects
	/**
	 * Keyed by the tag each record returns from getTag; a tag missing from this map is skipped
	 * during read by consuming its payload unparsed.
	 */
	private HashMap propertyTypes;        //values are Class objects
	/**
	 * Holds option code 0, 1 or 2, starting from Preferences.skcBinaryFormat; handleEvent binds it
	 * to a toggle group and sortItems reads it.
	 */
	private final IntSetting byteOrder;

	public SketchWriter()
	{
		super(FileFormat.SKC);

		// Each class is instantiated once here only to ask for its id, so every primitive class
		// needs a no-argument constructor, which read also calls through getDeclaredConstructor.
		// If two classes reported the same id, the later put would replace the earlier one.
		HashMap primitiveMap = new HashMap();
		primitiveMap.put(new RectPrimitive().getTypeId(), RectPrimitive.class);
		primitiveMap.put(new RoundedRectPrimitive().getTypeId(), RoundedRectPrimitive.class);
		primitiveMap.put(new LinePrimitive().getTypeId(), LinePrimitive.class);
		primitiveMap.put(new PolygonPrimitive().getTypeId(), PolygonPrimitive.class);
		primitiveMap.put(new EllipsePrimitive().getTypeId(), EllipsePrimitive.class);
		primitiveMap.put(new ArcPrimitive().getTypeId(), ArcPrimitive.class);
		primitiveMap.put(new SplinePrimitive().getTypeId(), SplinePrimitive.class);
		primitiveMap.put(new TextPrimitive().getTypeId(), TextPrimitive.class);
		primitiveMap.put(new SubsketchPrimitive().getTypeId(), SubsketchPrimitive.class);
		primitiveMap.put(new MetaPrimitive().getTypeId(), MetaPrimitive.class);
		primitiveMap.put(new MolPrimitive().getTypeId(), MolPrimitive.class);
		primitiveMap.put(new RxnPlusPrimitive().getTypeId(), RxnPlusPrimitive.class);
		primitiveMap.put(new RxnArrowPrimitive().getTypeId(), RxnArrowPrimitive.class);
		primitiveMap.put(new RgroupIdPrimitive().getTypeId(), RgroupIdPrimitive.class);
		primitiveMap.put(new ChiralPrimitive().getTypeId(), ChiralPrimitive.class);
		primitiveMap.put(new RlogicPrimitive().getTypeId(), RlogicPrimitive.class);
		primitiveMap.put(new BracketRectPrimitive().getTypeId(), BracketRectPrimitive.class);
		primitiveMap.put(new CircArcPrimitive().getTypeId(), CircArcPrimitive.class);
		primitiveMap.put(new SmoothSplinePrimitive().getTypeId(), SmoothSplinePrimitive.class);
		primitiveMap.put(new NostructPrimitive().getTypeId(), NostructPrimitive.class);
		primitiveMap.put(new BondPrimitive().getTypeId(), BondPrimitive.class);
		primitiveMap.put(new AtomPrimitive().getTypeId(), AtomPrimitive.class);
		primitiveMap.put(new SgroupPrimitive().getTypeId(), SgroupPrimitive.class);
		primitiveMap.put(new DatasgroupPrimitive().getTypeId(), DatasgroupPrimitive.class);
		primitiveMap.put(new PointPercent3DQuery().getTypeId(), PointPercent3DQuery.class);
		primitiveMap.put(new Atompair3DDataQuery().getTypeId(), Atompair3DDataQuery.class);
		primitiveMap.put(new Atom3DDataQuery().getTypeId(), Atom3DDataQuery.class);
		primitiveMap.put(new Normal3DQuery().getTypeId(), Normal3DQuery.class);
		primitiveMap.put(new Angle3DPlaneQuery().getTypeId(), Angle3DPlaneQuery.class);
		primitiveMap.put(new DistancePoint3DQuery().getTypeId(), DistancePoint3DQuery.class);
		primitiveMap.put(new PointDistance3DQuery().getTypeId(), PointDistance3DQuery.class);
		primitiveMap.put(new PointNormal3DQuery().getTypeId(), PointNormal3DQuery.class);
		primitiveMap.put(new Line3DQuery().getTypeId(), Line3DQuery.class);
		primitiveMap.put(new PlanePoint3DQuery().getTypeId(), PlanePoint3DQuery.class);
		primitiveMap.put(new PlaneLine3DQuery().getTypeId(), PlaneLine3DQuery.class);
		primitiveMap.put(new Centroid3DQuery().getTypeId(), Centroid3DQuery.class);
		primitiveMap.put(new DistanceLine3DQuery().getTypeId(), DistanceLine3DQuery.class);
		primitiveMap.put(new DistancePlane3DQuery().getTypeId(), DistancePlane3DQuery.class);
		primitiveMap.put(new Angle3DPointQuery().getTypeId(), Angle3DPointQuery.class);
		primitiveMap.put(new AngleLine3DPrimitive().getTypeId(), AngleLine3DPrimitive.class);
		primitiveMap.put(new Dihedral3DQuery().getTypeId(), Dihedral3DQuery.class);
		primitiveMap.put(new Exclusion3DQuery().getTypeId(), Exclusion3DQuery.class);
		atomTypes = primitiveMap;

		// Same pattern for property records keyed by tag; these classes must also decode their own
		// payload in parseBinary.
		HashMap recordMap = new HashMap();
		recordMap.put(new VersionProperty().getTag(), VersionProperty.class);
		recordMap.put(new TotalObjsProperty().getTag(), TotalObjsProperty.class);
		recordMap.put(new ObjProp().getTag(), ObjProp.class);
		recordMap.put(new VersionRecord().getTag(), VersionRecord.class);
		recordMap.put(new PenWidth().getTag(), PenWidth.class);
		recordMap.put(new PenStyle().getTag(), PenStyle.class);
		recordMap.put(new PenColor().getTag(), PenColor.class);
		recordMap.put(new TransparentProperty().getTag(), TransparentProperty.class);
		recordMap.put(new FillStyleRecord().getTag(), FillStyleRecord.class);
		recordMap.put(new FillColorRecord().getTag(), FillColorRecord.class);
		recordMap.put(new FontRecord().getTag(), FontRecord.class);
		recordMap.put(new ParentProp().getTag(), ParentProp.class);
		recordMap.put(new ObjCoords().getTag(), ObjCoords.class);
		recordMap.put(new CropCoordsRecord().getTag(), CropCoordsRecord.class);
		recordMap.put(new RoundrectCurve().getTag(), RoundrectCurve.class);
		recordMap.put(new ArcEndpoints().getTag(), ArcEndpoints.class);
		recordMap.put(new PolyPoints().getTag(), PolyPoints.class);
		recordMap.put(new PolySmoothed().getTag(), PolySmoothed.class);
		recordMap.put(new BeginSketch().getTag(), BeginSketch.class);
		recordMap.put(new EndSketchRecord().getTag(), EndSketchRecord.class);
		recordMap.put(new MdlEditTextRecord().getTag(), MdlEditTextRecord.class);
		recordMap.put(new AtomCoords().getTag(), AtomCoords.class);
		recordMap.put(new AtomType().getTag(), AtomType.class);
		recordMap.put(new AtomList().getTag(), AtomList.class);
		recordMap.put(new AtomAlias().getTag(), AtomAlias.class);
		recordMap.put(new AtomNumber().getTag(), AtomNumber.class);
		recordMap.put(new AtomCharge().getTag(), AtomCharge.class);
		recordMap.put(new AtomRadical().getTag(), AtomRadical.class);
		recordMap.put(new AtomMsDiff().getTag(), AtomMsDiff.class);
		recordMap.put(new AtomValence().getTag(), AtomValence.class);
		recordMap.put(new AtomRingBondCount().getTag(), AtomRingBondCount.class);
		recordMap.put(new AtomSubstitutionCount().getTag(), AtomSubstitutionCount.class);
		recordMap.put(new AtomStereoCare().getTag(), AtomStereoCare.class);
		recordMap.put(new AtomH0Bit().getTag(), AtomH0Bit.class);
		recordMap.put(new AtomUnsaturation().getTag(), AtomUnsaturation.class);
		recordMap.put(new AtomValue().getTag(), AtomValue.class);
		recordMap.put(new AtomDisplayFlags().getTag(), AtomDisplayFlags.class);
		recordMap.put(new AtomHPosition().getTag(), AtomHPosition.class);
		recordMap.put(new BondAtoms().getTag(), BondAtoms.class);
		recordMap.put(new BondType().getTag(), BondType.class);
		recordMap.put(new BondStereoType().getTag(), BondStereoType.class);
		recordMap.put(new BondTopo().getTag(), BondTopo.class);
		recordMap.put(new BondQueryTopology().getTag(), BondQueryTopology.class);
		recordMap.put(new BondRxnCenter().getTag(), BondRxnCenter.class);
		recordMap.put(new BondStereoCare().getTag(), BondStereoCare.class);
		recordMap.put(new BondDoubleSide().getTag(), BondDoubleSide.class);
		recordMap.put(new BondDoubleWidth().getTag(), BondDoubleWidth.class);
		recordMap.put(new RxnAtch().getTag(), RxnAtch.class);
		recordMap.put(new RGroupNo().getTag(), RGroupNo.class);
		recordMap.put(new RLogic().getTag(), RLogic.class);
		recordMap.put(new SGroupAtch().getTag(), SGroupAtch.class);
		recordMap.put(new SGroupNameAttribute().getTag(), SGroupNameAttribute.class);
		recordMap.put(new AtomRgroupAttachment().getTag(), AtomRgroupAttachment.class);
		recordMap.put(new SGroupTypeProperty().getTag(), SGroupTypeProperty.class);
		recordMap.put(new SGroupLinkValueAttribute().getTag(), SGroupLinkValueAttribute.class);
		recordMap.put(new ArrowDirection().getTag(), ArrowDirection.class);
		recordMap.put(new ArrowStyle().getTag(), ArrowStyle.class);
		recordMap.put(new MetaDataRecord().getTag(), MetaDataRecord.class);
		recordMap.put(new MolTypeRecord().getTag(), MolTypeRecord.class);
		recordMap.put(new AttachmentPointProperty().getTag(), AttachmentPointProperty.class);
		recordMap.put(new SGroupAtchPt().getTag(), SGroupAtchPt.class);
		recordMap.put(new AtomNPosition().getTag(), AtomNPosition.class);
		recordMap.put(new AtomAaMapped().getTag(), AtomAaMapped.class);
		recordMap.put(new NameRecord().getTag(), NameRecord.class);
		recordMap.put(new CommentsRecord().getTag(), CommentsRecord.class);
		recordMap.put(new AtomFixed().getTag(), AtomFixed.class);
		recordMap.put(new NumBasisObjs3DProperty().getTag(), NumBasisObjs3DProperty.class);
		recordMap.put(new Basis3DObjsProperty().getTag(), Basis3DObjsProperty.class);
		recordMap.put(new Name3DProperty().getTag(), Name3DProperty.class);
		recordMap.put(new Min3DValProperty().getTag(), Min3DValProperty.class);
		recordMap.put(new Max3DValProperty().getTag(), Max3DValProperty.class);
		recordMap.put(new Tolerance3DProperty().getTag(), Tolerance3DProperty.class);
		recordMap.put(new Point3DDistProperty().getTag(), Point3DDistProperty.class);
		recordMap.put(new Dihed3DChiralProperty().getTag(), Dihed3DChiralProperty.class);
		recordMap.put(new Exclus3DRadiusProperty().getTag(), Exclus3DRadiusProperty.class);
		recordMap.put(new Point3DDirProperty().getTag(), Point3DDirProperty.class);
		recordMap.put(new Atom3DQueryProperty().getTag(), Atom3DQueryProperty.class);
		recordMap.put(new AtomZCoord().getTag(), AtomZCoord.class);
		recordMap.put(new AtomExactChange().getTag(), AtomExactChange.class);
		recordMap.put(new AtomRxnStereo().getTag(), AtomRxnStereo.class);
		recordMap.put(new BondCrossed().getTag(), BondCrossed.class);
		recordMap.put(new BondAltStereo().getTag(), BondAltStereo.class);
		recordMap.put(new Exclus3DIgnoreProperty().getTag(), Exclus3DIgnoreProperty.class);
		recordMap.put(new PenStyleToken().getTag(), PenStyleToken.class);
		recordMap.put(new BigMetaData().getTag(), BigMetaData.class);
		recordMap.put(new PenRgbColor().getTag(), PenRgbColor.class);
		recordMap.put(new FillRgbToColorRecord().getTag(), FillRgbToColorRecord.class);
		recordMap.put(new AtomTemplateAttachPoint().getTag(), AtomTemplateAttachPoint.class);
		recordMap.put(new IsAModelRecord().getTag(), IsAModelRecord.class);
		recordMap.put(new AtomAaMapNumber().getTag(), AtomAaMapNumber.class);
		recordMap.put(new AtomHShow().getTag(), AtomHShow.class);
		recordMap.put(new SGroupNewAttachAttribute().getTag(), SGroupNewAttachAttribute.class);
		recordMap.put(new SGroupContext().getTag(), SGroupContext.class);
		recordMap.put(new NostructLabelRecord().getTag(), NostructLabelRecord.class);
		recordMap.put(new NoStructRegno().getTag(), NoStructRegno.class);
		recordMap.put(new CircArcPoints().getTag(), CircArcPoints.class);
		recordMap.put(new BondHashSpacing().getTag(), BondHashSpacing.class);
		recordMap.put(new BondBondSpacing().getTag(), BondBondSpacing.class);
		recordMap.put(new AtomMarginWidth().getTag(), AtomMarginWidth.class);
		recordMap.put(new ArrowType().getTag(), ArrowType.class);
		recordMap.put(new AtomOriginalCoords().getTag(), AtomOriginalCoords.class);
		recordMap.put(new AtomAttachLength().getTag(), AtomAttachLength.class);
		recordMap.put(new AtomDotWidth().getTag(), AtomDotWidth.class);
		recordMap.put(new SGroupBracketLen().getTag(), SGroupBracketLen.class);
		recordMap.put(new Marker3DRfProperty().getTag(), Marker3DRfProperty.class);
		recordMap.put(new ModelRotatedRecord().getTag(), ModelRotatedRecord.class);
		recordMap.put(new ArrowSize().getTag(), ArrowSize.class);
		recordMap.put(new ArrowShaftSpacing().getTag(), ArrowShaftSpacing.class);
		recordMap.put(new PenWidthUnit().getTag(), PenWidthUnit.class);
		recordMap.put(new AtomSymbol().getTag(), AtomSymbol.class);
		recordMap.put(new AtomNumberSize().getTag(), AtomNumberSize.class);
		recordMap.put(new Exclus3DDRadiusProperty().getTag(), Exclus3DDRadiusProperty.class);
		recordMap.put(new AtomCanonicalReverse().getTag(), AtomCanonicalReverse.class);
		recordMap.put(new PointDDist3DProperty().getTag(), PointDDist3DProperty.class);
		recordMap.put(new SGroupConfig().getTag(), SGroupConfig.class);
		recordMap.put(new SGroupBrackets().getTag(), SGroupBrackets.class);
		recordMap.put(new SGroupRepeatCountAttribute().getTag(), SGroupRepeatCountAttribute.class);
		recordMap.put(new SGroupCompOrder().getTag(), SGroupCompOrder.class);
		recordMap.put(new SGroupCorres().getTag(), SGroupCorres.class);
		recordMap.put(new SGroupSruLabelProperty().getTag(), SGroupSruLabelProperty.class);
		recordMap.put(new SGroupBracketWid().getTag(), SGroupBracketWid.class);
		recordMap.put(new NumBasisObjs().getTag(), NumBasisObjs.class);
		recordMap.put(new BasisObjects().getTag(), BasisObjects.class);
		recordMap.put(new DataSgrpFieldNameRecord().getTag(), DataSgrpFieldNameRecord.class);
		recordMap.put(new DataSgrpFieldTypeRecord().getTag(), DataSgrpFieldTypeRecord.class);
		recordMap.put(new DataSgrpUnitsRecord().getTag(), DataSgrpUnitsRecord.class);
		recordMap.put(new DataSgrpTagAlignRecord().getTag(), DataSgrpTagAlignRecord.class);
		recordMap.put(new SGroupNestLevelAttribute().getTag(), SGroupNestLevelAttribute.class);
		recordMap.put(new AtomRgroupAtLow().getTag(), AtomRgroupAtLow.class);
		propertyTypes = recordMap;

		byteOrder = Preferences.skcBinaryFormat.copy();
	}

	static
	{
		fileHeader = new Reference(ReferenceType.BOOK);
		fileHeader.setTitle("ISIS Sketch File Formats");
		fileHeader.setVenue("MDL Information Systems, Inc.");
		fileHeader.setYear(1997);
	}

	@Override
	public final void applyTo(Workspace document)
	{
		// page is null until read or export has set it; when present, its values are copied into
		// the shared DefaultRenderOptions.instance, so they affect more than this document.
		if (page != null)
		{
			DefaultRenderOptions.instance.copyValuesFrom(page);
		}
		// Parsed bonds only sit in the bonds list after read; each is registered with its atoms
		// here rather than during parsing.
		for (Bond b : (ArrayList<Bond>) bonds)
		{
			b.registerWithAtoms();
		}
	}

	@Override
	@SneakyThrows
	public final void read(InputSource source)
	{
		Molecule currentMolecule;
		int currentObjId = -1;
		GraphicPrimitive currentObject;
		ArrayList<GraphicPrimitive> currentChildren;
		// Holds the enclosing sketch's molecule and children while a nested sketch is open; an
		// end-sketch record pops them back.
		Stack<Pair<Molecule, ArrayList<GraphicPrimitive>>> moleculeStack = new Stack<Pair<Molecule, ArrayList<GraphicPrimitive>>>();
		int currentRecordTag;
		MdlRecord currentRecord;
		Class classInstance;
		Font workspaceFont;
		Color baseColor;
		// Big-endian is assumed until the first version record says otherwise.
		boolean isBigEndian = true;
		ByteReader inStream;
		int beginSketchTag;
		int endSketchTag;
		int objPropTag;
		int versionTag;
		// -1 means no version record has been seen, so only the first one takes the byte-order
		// path.
		int versionRecordLen = -1;
		PolyPoints points;
		int recordLen;
		// Counts object-property records read so far; it is advanced when an object is created, so
		// an atom's index at finalization is objIndex - 1.
		int objIndex = 0;
		// Created lazily when the first object outside any sketch is finalized; whether it is
		// non-null also decides if the last object is drawn after the loop.
		ArrayList<GraphicPrimitive> primitivesToOrder = null;
		if (source == null)
		{
			throw new InvalidInputException();
		}

		//INITIALIZATION PHASE
		clearAll();
		currentMolecule = null;
		currentObject = null;
		currentChildren = null;
		inStream = new ByteReader(source.getInputStream());
		// The tags are taken from throwaway record instances, so the loop compares against
		// whatever each record class reports.
		beginSketchTag = new BeginSketch().getTag();
		endSketchTag = new EndSketchRecord().getTag();
		objPropTag = new ObjProp().getTag();
		versionTag = new VersionProperty().getTag();
		page = new DefaultRenderOptions();

		//DATA DISTILLATION PHASE
		while ((currentRecordTag = ByteUtils.bytesToInt(inStream.readBytes(1, isBigEndian), false)) > 0)
		{
			//the first version record sets the byte order
			if (versionRecordLen == -1 && currentRecordTag == versionTag)
			{
				// Reads the three bytes after the tag: a zero second byte selects big-endian, and
				// the third is kept as versionRecordLen, which also keeps later version records
				// off this path. continue bypasses the generic length read below.
				byte[] mViersionTemp = inStream.readBytes(3, false);
				isBigEndian = mViersionTemp[1] == 0;
				versionRecordLen = ByteUtils.bytesToInt(new byte[]{mViersionTemp[2]}, true);
				continue;
			}

			// An end-sketch record closes the innermost open sketch and is ignored here when none
			// is open. It is not skipped afterwards, so its length and payload are still handled
			// by the code below.
			if (currentRecordTag == endSketchTag && currentMolecule != null)
			{
				// The object still being filled in belongs to this sketch, so it joins the
				// children before drawing; the contains check prevents adding it twice.
				if (currentObject != null && !currentChildren.contains(currentObject))
				{
					currentChildren.add(currentObject);
					currentObject = null;
				}

				//draw anything left before we move to the parent sketch (if nested)
				for (GraphicPrimitive p : currentChildren)
				{
					// Non-bond children are drawn in a first pass and bonds in a second, so every
					// bond in the sketch draws after that sketch's atoms.
					if (!(p instanceof BondPrimitive))
					{
						p.draw(currentMolecule.getAtoms(), currentMolecule.getBonds(), reactions,
							currentChildren, this);
					}
				}
				for (GraphicPrimitive p : currentChildren)
				{
					if (p instanceof BondPrimitive)
					{
						p.draw(currentMolecule.getAtoms(), currentMolecule.getBonds(), reactions,
							currentChildren, this);
					}
				}
				currentChildren.clear();

				// For the outermost sketch, its atoms and bonds move into the document lists; a
				// nested sketch instead restores the parent's molecule and child list.
				if (moleculeStack.isEmpty())
				{
					if (currentMolecule != null)
					{
						molecules.addAll(currentMolecule.getAtoms());
						bonds.addAll(currentMolecule.getBonds());
						currentMolecule = null;
						currentChildren = null;
						currentObject = null;
					}
				}
				else
				{
					Pair<Molecule, ArrayList<GraphicPrimitive>> saveState = moleculeStack.pop();
					currentMolecule = saveState.getFirst();
					currentChildren = saveState.getSecond();
					if (!currentChildren.isEmpty())
					{
						// The parent's last child becomes current again, so the property records
						// that follow attach to it.
						currentObject = currentChildren.get(currentChildren.size() - 1);
					}
				}
			}

			// Tag 255 is an escape: the next byte extends it to 255 + value - 1, so a following
			// byte of 3 gives tag 257. recordLen is only borrowed here as a temporary.
			if (currentRecordTag == 255)
			{
				//extract value from subsequent bytes
				recordLen = ByteUtils.bytesToInt(inStream.readBytes(1, isBigEndian), false);
				currentRecordTag += recordLen - 1;
			}

			if (currentRecordTag == beginSketchTag)
			{
				// A begin record inside an open sketch saves the current one, first moving its
				// unfinished object into its child list so the object is drawn when the parent
				// closes.
				if (currentMolecule != null)
				{
					if (currentObject != null && !currentChildren.contains(currentObject))
					{
						currentChildren.add(currentObject);
						currentObject = null;
					}
					moleculeStack.push(new Pair<Molecule, ArrayList<GraphicPrimitive>>(currentMolecule, currentChildren));
				}
				// Every begin-sketch record, nested or not, starts a fresh molecule and child
				// list.
				currentMolecule = new DrawableMolecule();
				currentChildren = new ArrayList<GraphicPrimitive>();
			}

			// The two-byte length counts its own two bytes, so a stored 6 leaves 4 payload bytes,
			// and a stored 2 means an empty payload, so the record is skipped.
			if ((recordLen = ByteUtils.bytesToInt(inStream.readBytes(2, isBigEndian), true) - 2) == 0)
			{
				continue;
			}

			try
			{
				// Each object-property record first finalizes the previous object, then starts a
				// new one.
				if (currentRecordTag == objPropTag)
				{
					//objects are numbered by the order in which they appear
					if (currentObject != null)
					{
						if (currentChildren != null)
						{
							// Inside a sketch, atoms and bonds wait in the child list until the
							// end-sketch record, while any other primitive is drawn at once into
							// the current molecule.
							if (currentObject instanceof AtomPrimitive || currentObject instanceof BondPrimitive)
							{
								if (!currentChildren.contains(currentObject))
								{
									currentChildren.add(currentObject);
								}
							}
							else
							{
								currentObject.draw(currentMolecule == null ? null : currentMolecule.getAtoms(),
									currentMolecule == null ? null : currentMolecule.getBonds(),
									reactions, currentChildren, this);
							}
						}
						else
						{
							//outside a sketch, bonds are deferred until all atoms are drawn
							if (primitivesToOrder == null)
							{
								primitivesToOrder = new ArrayList<GraphicPrimitive>();
							}
							if (currentObject instanceof BondPrimitive)
							{
								primitivesToOrder.add(currentObject);
							}
							else
							{
								// Non-bond objects outside a sketch draw straight into the
								// document lists. An atom then gets objIndex - 1: the first object
								// raised objIndex to 1 when created, so at finalization it is
								// indexed 0.
								currentObject.draw(molecules, bonds, reactions, null, this);
								if (currentObject instanceof AtomPrimitive)
								{
									((DrawableAtom) molecules.get(molecules.size() - 1)).setIndex(objIndex - 1);
								}
							}
						}
					}

					objIndex++; //so our first object is indexed 0

					currentObject = null;
					// The payload is the primitive type id. An unknown id leaves currentObject
					// null, so the records that follow take the document-wide branch, where only
					// font and colour records are used.
					classInstance = (Class) atomTypes.get(
						ByteUtils.bytesToInt(inStream.readBytes(recordLen, isBigEndian), true));
					if (classInstance != null)
					{
						currentObject = (GraphicPrimitive) classInstance.getDeclaredConstructor().newInstance();
					}
				}
				else if ((classInstance = (Class) propertyTypes.get(currentRecordTag)) != null)
				{
					// A registered tag builds its record reflectively; the raw payload is passed
					// on together with the byte order for parseBinary to apply.
					currentRecord = (MdlRecord) classInstance.getDeclaredConstructor().newInstance();
					currentRecord.parseBinary(inStream.readBytes(recordLen, false), isBigEndian);
					// In little-endian files, point lists also get swapPairs after parsing.
					if (!isBigEndian && currentRecord instanceof PolyPoints)
					{
						points = (PolyPoints) currentRecord;
						points.swapPairs();
					}

					// With no current object, a font record sets both display and caption fonts, a
					// pen colour sets all text, bond and other colours, and a fill colour sets
					// only the fill. Any other record is dropped.
					if (currentObject == null)
					{
						//store document-wide from File Info
						if (currentRecord instanceof FontRecord)
						{
							workspaceFont = (Font) currentRecord.getValues().get(0);
							page.displayFont.value = workspaceFont;
							page.captionFont.value = workspaceFont;
						}
						else if (currentRecord instanceof PenRgbColor)
						{
							baseColor = (Color) currentRecord.getValues().get(0);
							page.colorAtomText.value = baseColor;
							page.colorText.value = baseColor;
							page.colorOther.value = baseColor;
							page.colorBond.value = baseColor;
							page.colorAttributeText.value = baseColor;
						}
						else if (currentRecord instanceof FillRgbToColorRecord)
						{
							baseColor = (Color) currentRecord.getValues().get(0);
							page.colorFill.value = baseColor;
						}
					}
					else
					{
						// Otherwise the record becomes a child of the object it follows, for use
						// when that object is drawn.
						currentObject.addChild(currentRecord);
					}
				}
				else
				{
					// The payload of an unknown tag is still consumed so the next read lands on a
					// tag byte.
					inStream.readBytes(recordLen, false);
				}
			}
			catch (InstantiationException | IllegalAccessException e)
			{
				// Only these two reflective failures are printed, and the loop goes on. Other
				// exceptions from the constructor lookup or call escape through @SneakyThrows.
				e.printStackTrace();
			}
		}

		//draw the last object read
		if (currentObject != null && (primitivesToOrder != null || !(currentObject instanceof AtomPrimitive
			|| currentObject instanceof BondPrimitive)))
		{
			// The last object has no later object record to finalize it. It is drawn here unless
			// it is an atom or bond and no object was ever finalized outside a sketch; inside a
			// sketch, atoms and bonds are drawn from the child list at the end-sketch record.
			currentObject.draw(molecules, bonds, reactions, currentChildren, this);
		}

		//FINALIZATION PHASE

		//deferred bonds are drawn once all atoms exist
		if (primitivesToOrder != null)
		{
			// Bonds deferred outside sketches are drawn only now, after every atom from the file
			// exists.
			for (GraphicPrimitive p : primitivesToOrder)
			{
				p.draw(molecules, bonds, reactions, null, this);
			}
		}

		source.close();

		// Runs after all primitives are drawn and the source is closed, so it sees the complete
		// atom and bond lists.
		deduceReactions();

		//subtract the bonded valence from the stored hydrogen count
		for (DrawableAtom a : (ArrayList<DrawableAtom>) molecules)
		{
			// -1 marks an atom with no stored hydrogen count. Otherwise the rounded bond order sum
			// is subtracted, so a stored 3 with a sum of 1.5 becomes 3 - 2 = 1.
			if (a.getExplicitHydrogens() != -1)
			{
				a.setExplicitHydrogens(a.getExplicitHydrogens()
					- Math.round(a.getBondOrderSum()));
			}
		}
	}

	@Override
	@SneakyThrows
	public final void write(BufferedWriter output, String title, ArrayList bonds, ArrayList atoms, ExportOptions options, DefaultRenderOptions page)
	{
		// Text output is not supported: every call closes the writer if one is given, then throws
		// a FormatException naming this class.
		if (output != null)
		{
			output.close();
		}
		throw new FormatException(this.getClass());
	}

	@Override
	public final void export(BufferedOutputStream output, String title, ArrayList atoms, ArrayList bonds, ExportOptions options) throws IOException, InvalidInputException
	{
		// All five arguments must be non-null; otherwise InvalidInputException is thrown with all
		// of them.
		if (output != null && title != null && atoms != null && bonds != null && options != null)
		{
			clearAll();
			// The flag is computed once and passed to every record's writeBinary.
			boolean sortFlag = sortItems();
			// If page is null at this point, the shared default options are used for building the
			// records.
			this.page = this.page == null ? DefaultRenderOptions.instance : this.page;
			// The codec returns the records in output order; polling from the head writes them
			// first to last and empties the deque.
			ArrayDeque<MdlRecord> output1 = SketchFileCodec.buildDeque(this, title, atoms, bonds, this.page);
			while (!output1.isEmpty())
			{
				output1.poll().writeBinary(output, sortFlag);
			}
			// The stream is closed after the last record, so the caller cannot write to it
			// afterwards.
			output.close();
		}
		else
		{
			throw new InvalidInputException(output, title, atoms, bonds, options);
		}
	}

	@Override
	public final void handleEvent(AppFrame master, FormPanel form)
	{
		// The byte-order row is added only when master is not a Workspace.
		if (!(master instanceof Workspace))
		{
			String[] options = {"Current System", "Big Endian", "Little Endian"};
			// Codes pair with labels by position: Current System is 1, Big Endian is 2 and Little
			// Endian is 0. The chosen code is stored in byteOrder.
			int[] optionCodes = {1, 2, 0};
			form.addLabeledRow("Binary Output Format",
				new ToggleButtonGroup(byteOrder, optionCodes, options));
		}
	}

	public final boolean sortItems()
	{
		// Returns false for code 2, or for code 0 when PlatformFlags.swapByteOrder is set, and
		// true in every other case, including code 1. export passes this result to writeBinary for
		// every record.
		if (byteOrder.value == 2 || (byteOrder.value == 0 && PlatformFlags.swapByteOrder))
		{
			return false;
		}
		else
		{
			return true;
		}
	}

}
