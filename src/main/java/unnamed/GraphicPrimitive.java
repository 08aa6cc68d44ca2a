package unnamed;

import java.awt.Color;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.IOException;
import java.util.ArrayList;

import javax.vecmath.Point2f;

/**
 * Base for the primitive types: a type ID and name plus an ordered list of MdlRecord children,
 * shared by serialization and drawing.
 */
public class GraphicPrimitive {
	// id and name associated with this primitive type
	private final int typeId;
	private final String typeName;
	
	// collection of MdlRecord objects which describe this primitive
	protected final ArrayList children;
	
	/**
	 * GraphicPrimitive()
	 * 
	 * Creates a new GraphicPrimitive object with the given key numbers.
	 * 
	 * @param id
	 * 		binary type ID
	 * @param name
	 * 		text type name token
	 */
	public GraphicPrimitive(int id, String name) {
		typeId = id;
		typeName = name;
		
		children = new ArrayList();
	}
	
	/**
	 * addChild()
	 * 
	 * Adds a new MdlRecord to the primitive.
	 * 
	 * @param child
	 * 		new MdlRecord to be added to the primitive
	 */
	public final void addChild(MdlRecord child) {
		children.add(child);
	}
	
	/**
	 * writeBinary()
	 * 
	 * Encodes this Primitive and its MdlRecord children to byte-stream format.
	 * 
	 * @param os
	 * 		stream receiving the output data
	 * @param bigEndian
	 * 		byte-order flag passed on to each child record
	 * @throws IOException
	 */
	public final void writeBinary(BufferedOutputStream os, boolean bigEndian) throws IOException {
		// different encoding for >254 types
		if(typeId > 254) {
			os.write(0xFF);
			// IDs above 254 are written as 0xFF followed by the offset. For example, 300 becomes
			// 0xFF then 46. The offset must fit in one byte, so this covers at most 509.
			os.write(typeId - 254);
		}
		else {
			// os.write keeps only the low 8 bits, so IDs here span 0 to 254, leaving 0xFF free as
			// the escape.
			os.write(typeId);
		}
		
		// once we've identified this record, fill in its contents
		for(Object element : children) {
			MdlRecord child = (MdlRecord)element;
			child.writeBinary(os, bigEndian);
		}
	}
	
	/**
	 * writeText()
	 * 
	 * Encodes this Primitive and its MdlRecord children to text format.
	 * 
	 * @param writer
	 * 		BufferedWriter for receiving output
	 * @throws IOException
	 */
	public final void writeText(BufferedWriter writer) throws IOException {
		// The type token is written on its own line, followed by each child's text.
		writer.append(typeName);
		writer.append('\n');
		
		for(Object element : children) {
			MdlRecord child = (MdlRecord)element;
			child.writeText(writer);
		}
	}
	
	/**
	 * draw()
	 * 
	 * Instantiates a representation of the primitive to the output structure collections, for
	 * rendering. Subclasses should override this method.
	 * 
	 * @param atoms
	 * 			ArrayList to which Atom objects should be added
	 * @param bonds
	 * 			ArrayList to which Bond objects should be added
	 * @param shapes
	 * 			ArrayList to which IShape objects (Graphics) should be added
	 * @param primitives
	 * 			ArrayList of all GraphicPrimitive objects, which may be referenced by some primitives
	 * @param document
	 * 			document to which the output data (and helper objects) should be drawn
	 */
	public void draw(ArrayList atoms, ArrayList bonds, ArrayList shapes, ArrayList primitives, BaseDocument document) {
	}

	/**
	 * getTypeId()
	 * 
	 * Returns the binary type ID of the primitive.
	 * 
	 * @return
	 * 		binary type ID
	 */
	public final int getTypeId() {
		return typeId;
	}
	
	/**
	 * getTypeName()
	 * 
	 * Returns the human-readable type token used to identify the primitive
	 * in the text format.
	 * 
	 * @return
	 * 		text type token
	 */
	public final String getTypeName() {
		return typeName;
	}
	
	/**
	 * getChildren()
	 * 
	 * Return a collection of the MdlRecord objects describing the primitive.
	 * 
	 * @return
	 * 		ArrayList of contained MdlRecords
	 */
	public final ArrayList getChildren() {
		// Returns the live list, so callers that change it change this primitive.
		return children;
	}
	
	/**
	 * applyLineStyle()
	 * 
	 * Populates display properties for a graphic primitive, according to the settings
	 * in some MdlRecord child definitions.
	 * 
	 * @param l
	 * 		the child object to be populated
	 * @param rec
	 * 		collection of MdlRecord children that indicate the settings to be applied
	 * @param doc
	 * 		document containing the primitive
	 * @param shapes
	 * 		ArrayList of graphic shapes, to which the altered primitive will be added
	 */
	protected static void applyLineStyle(Label l, ArrayList rec, BaseDocument doc, ArrayList shapes) {
		// start from the document's default settings
		doc.getPage().importMissing(l, null);
		// The shape is added before its properties are set, so callers that find no content have
		// to remove it again.
		shapes.add(l);
		
		// apply other properties from the child records
		for(Object o : rec) {
			MdlRecord r = (MdlRecord)o;
			if(r instanceof ObjCoords) {
				l.setStart(new Point2f(((Float)r.getValues().get(0)).floatValue(), ((Float)r.getValues().get(1)).floatValue()));
				l.setEnd(new Point2f(((Float)r.getValues().get(2)).floatValue(), ((Float)r.getValues().get(3)).floatValue()));
			}
			else if(r instanceof PenWidth) {
				l.setStrokeWidth(((Float)r.getValues().get(0)).floatValue());
			}
			else if(r instanceof PenStyleToken) {
				// Only the dash style is acted on; other tokens leave the sheet default in place.
				if(PenStyleToken.dashStyle.contains(r.getValues().get(0))) 
					l.setHashed(true);
			}
			else if(r instanceof FillStyleRecord) {
				int fillStyle = ((Integer)r.getValues().get(0)).intValue();
				// Only a fill style of 0 clears the fill; any other value keeps the default or a
				// later FillRgbToColorRecord.
				if(fillStyle == 0) {
					// 0 indicates no fill
					l.setFillColor((Color)null);
				}
			}
			else if(r instanceof PenRgbColor) {
				l.setBorderColor((Color)r.getValues().get(0));
				// Text labels take the pen color for their text as well.
				if(l instanceof DrawableLabel) {
					((DrawableLabel)l).setTextColor((Color)r.getValues().get(0));
				}
			}
			else if(r instanceof FillRgbToColorRecord) {
				l.setFillColor((Color)r.getValues().get(0));
			}
		}
	}
	
	/**
	 * applyArrowHeads()
	 * 
	 * Applies the presence and position of arrow heads from some MdlRecord child definitions.
	 * 
	 * @param l
	 * 		the child object to be populated
	 * @param rec
	 * 		collection of MdlRecord children that indicate the settings to be applied
	 * @param doc
	 * 		document containing the primitive
	 */
	protected static void applyArrowHeads(ArrowEnds l, ArrayList rec, BaseDocument doc) {
		for(Object r : rec) {
			if(r instanceof ArrowDirection) {
				int dir = ((Integer)((MdlRecord)r).getValues().get(0)).intValue();
				Arrow a = new Arrow();
				doc.getPage().importMissing(a, null);
				switch(dir) {
					case 1:
							l.setEndArrow(a);
					break;
					case 2:
							l.setStartArrow(a);
					break;
					case 3:
							// Head and tail share one Arrow instance, so a change to one also
							// changes the other.
							l.setEndArrow(a);
							l.setStartArrow(a);
					break;
				}
				// only the first direction record is used
				break;
			}
		}
		
		for(Object r : rec) {
			if(r instanceof ArrowSize) {
				// width of the head
				float head_width = ((Float)((MdlRecord)r).getValues().get(1)).floatValue();
				// The head height is half its width. For example, a length of 10 and a width of 8
				// give a height of 4 and a ratio of 0.4.
				float head_height = head_width / 2.f;
				float head_ratio = head_height / ((Float)((MdlRecord)r).getValues().get(0)).floatValue();
				
				// Sizes only apply to heads already created, so the direction loop must run first.
				if(l.getStartArrow() != null) {
					l.getStartArrow().setSize(((Float)((MdlRecord)r).getValues().get(0)).floatValue());
					l.getStartArrow().setAngle((float)Math.atan(head_ratio));
				}
				if(l.getEndArrow() != null) {
					l.getEndArrow().setSize(((Float)((MdlRecord)r).getValues().get(0)).floatValue());
					l.getEndArrow().setAngle((float)Math.atan(head_ratio));
				}
			}
		}
	}
}
