/*
 * Holds the drawing state for a vector output backend (transform, clip, stroke, font, colours,
 * hints) and writes its encoded output as integers of a chosen width and byte order, as raw bytes
 * or as text. Bytes go either to the output stream or, while a GrowableByteBuffer is set, into
 * that buffer, which flushBuffer later copies to the stream. Text goes only to the writer. In hex
 * mode each byte sent to the stream becomes two lowercase hex digits, with line breaks between
 * runs of 64 bytes. toDevice maps user coordinates to device coordinates using the transform, the
 * origin taken from the bounds, an optional Y flip and the scale. Subclasses supply begin, end and
 * createGraphics.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Font;
import java.awt.Paint;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.IOException;
import java.util.HashMap;

import lombok.SneakyThrows;

public abstract class VectorGraphics
{
	/**
	 * Multiplies both device coordinates in toDevice.
	 */
	protected final double scale;

	/**
	 * Byte sink for writeInt, writeRaw and flushBuffer; the text constructor leaves it null.
	 */
	private BufferedOutputStream out;
	/**
	 * Only writeText uses this; the byte-stream constructor leaves it null, and writeText then
	 * writes nothing.
	 */
	private BufferedWriter writer;
	/**
	 * While non-null, writeInt and writeRaw append plain bytes here instead of writing to the
	 * stream, even in hex mode; the hex encoding of these bytes happens later in flushBuffer.
	 */
	protected GrowableByteBuffer buffer;

	protected java.awt.geom.Rectangle2D bounds; // Saved bounds of vector graphics
	protected java.awt.geom.Point2D origin=new Point2D.Double(); // Origin offset of the bounds
	/**
	 * Shared by writeInt and flushBuffer to decide when a hex line is full; flushBuffer sets it
	 * back to 0 before it starts.
	 */
	protected int lineByteCount=0; // Byte count per line
	protected int elementCount; // Graphics element amount
	protected int groupCount; // Graphics group amount
	private boolean hexMode; // Write strings with hexadecimal numbers
	protected boolean flipY; // Flip Y dimension

	protected VectorGraphics2D graphics;
	protected double precision=0.01;
	protected String title;
	protected Font font=new Font("Dialog", Font.PLAIN, 12);
	protected Stroke stroke=new BasicStroke(1f);
	protected RenderingHints renderingHints=new RenderingHints(null);
	protected AffineTransform transform=new AffineTransform();
	protected Shape clip;
	protected Color color;
	protected Color background;
	protected Color xorColor;
	protected Paint paint;
	protected Composite composite;

	protected final HashMap properties=new HashMap();
	protected VectorGraphics self=this;

	/** Creates new VectorGraphics. */
	protected VectorGraphics(BufferedOutputStream out, Rectangle2D bounds, double scale)
	{
		this.out=out;
		this.scale=scale;

		// initBounds moves the bounds so they start at 0,0 and keeps their former corner as the
		// origin that toDevice subtracts.
		this.initBounds(bounds.getBounds2D());
	}

	protected VectorGraphics(BufferedWriter writer, Rectangle2D bounds, double scale)
	{
		this.writer=writer;
		this.scale=1.0;

		this.initBounds(bounds.getBounds2D());
	}

	private void initBounds(Rectangle2D bounds)
	{
		// The clip is built while the rectangle still has its original position, so it covers the
		// drawing area in user coordinates rather than in the moved 0,0 frame.
		this.clip=new Area(bounds);
		this.bounds=bounds;
		// The origin must be read before setFrame, because setFrame resets the minimum corner to
		// 0,0; for bounds (10,20,300,200) the origin becomes (10,20) and the bounds become
		// (0,0,300,200).
		this.origin.setLocation(this.bounds.getMinX(), this.bounds.getMinY());
		this.bounds.setFrame(0, 0, this.bounds.getWidth(), this.bounds.getHeight());
	}

	/***************************************************************************
	 * Write
	 **************************************************************************/

	public final void writeScaled(double value, int length, boolean isLittleEndian)
	{
		// The value is rounded and written with the given length and byte order.
		this.writeInt((int)Math.round(value), length, isLittleEndian);
	}

	/**
	 * Writes the low length bytes of value: with little-endian order, length 2 and value 0x1234,
	 * the bytes are 34 then 12; otherwise they are 12 then 34. In the little-endian branch an
	 * Error is thrown afterwards if the value has any set bits above those bytes, for example
	 * 70000 with length 2, since 70000>>>16 is 1.
	 */
	@SneakyThrows
	public final void writeInt(int value, int length, boolean littleEndian)
	{
		try
		{
			if(littleEndian)
			{
				for(int i=0; i<length; i++)
				{
					if(this.hexMode && this.buffer==null)
					{
						// Once 64 bytes are on the line, a newline is written and the counter
						// restarts at 1 to count the byte that is about to be written.
						if(lineByteCount++==64)
						{
							this.lineByteCount=1;
							this.out.write("\n".getBytes());
						}

						int unsigned;
						// Takes the byte at position i as a number from 0 to 255; for value 0x1234
						// and i=1, 0x12+256 is 274, which modulo 256 gives 18 and prints as "12",
						// and a single digit is padded so each byte is two characters.
						String s=Integer.toHexString(unsigned=((value>>>i*8)+256)%256);
						if(s.length()==1) s="0"+s;
						this.out.write(s.getBytes());
					}
					else if(this.buffer!=null)
						this.buffer.writeByte((byte)(value>>>i*8));
					else
						this.out.write((byte)(value>>>i*8));
				}

				//Check if the written value is out of precision range
				for(int i=length; i<4; i++)
					if(value>>>i*8>0)
						throw new Error("Drawing is out of range");
			}
			else
			{
				// Counts down from the highest of the length bytes so the most significant byte
				// comes first.
				for(int i=length-1; i>=0; i--)
				{
					if(this.hexMode && this.buffer==null)
					{
						if(lineByteCount++==64)
						{
							this.lineByteCount=0;
							this.out.write("\n".getBytes());
						}

						int unsigned;
						String s=Integer.toHexString(unsigned=((value>>>i*8)+256)%256);
						if(s.length()==1) s="0"+s;
						this.out.write(s.getBytes());
					}
					else if(this.buffer!=null)
						this.buffer.writeByte((byte)(value>>>i*8));
					else
						this.out.write((byte)(value>>>i*8));
				}

				//Check if the written value is out of precision range
				for(int i=4; i<length; i++)
					if(value>>>i*8>0)
						throw new Error("Drawing is out of range");
			}
		}
		catch(IOException ex)
		{
			// Lombok's @SneakyThrows lets the IOException leave this method although the method
			// does not declare it.
			throw ex;
		}
	}

	@SneakyThrows
	public final void writeRaw(byte[] data)
	{
		// With a buffer set, the data is appended in its raw form and is not hex-encoded until
		// flushBuffer runs.
		if(this.buffer==null)
		{
			try
			{
				this.out.write(data);
			}
			catch(IOException ex)
			{
				throw ex;
			}
		}
		else
			this.buffer.write(data);
	}

	@SneakyThrows
	public final void writeText(String text)
	{
		// Without a writer the text is dropped, so byte-stream backends can call this without
		// effect.
		if(this.writer!=null)
		{
			try
			{
				this.writer.write(text);
			}
			catch(IOException ex)
			{
				throw ex;
			}
		}
	}

	/***************************************************************************
	 * Transform
	 **************************************************************************/

	protected final void concatTransform(AffineTransform xform)
	{
		// AffineTransform.concatenate puts xform before the current transform, so coordinates
		// passed to later drawing calls go through xform first.
		this.transform.concatenate(xform);
	}

	/***************************************************************************
	 * Abstract
	 **************************************************************************/

	public abstract void begin();

	public abstract void end();

	public abstract VectorGraphics2D createGraphics();

	/***************************************************************************
	 * Methods
	 **************************************************************************/

	/**
	 * Translate point into device coordinates: apply the transform, shift by
	 * the origin, flip the Y axis if requested and apply the scale.
	 */
	public Point2D toDevice(Point2D p)
	{
		// Passing null as the target makes AffineTransform return a new point, leaving p
		// unchanged.
		Point2D p2=this.transform.transform(p, null);

		// With an identity transform, origin (10,20) and scale 2, point (15,25) becomes
		// ((15-10)*2, (25-20)*2) = (10,10); with flipY and bounds height 100 the Y becomes
		// (100-25+0+20)*2 = 190.
		p2.setLocation(
			(p2.getX()-this.origin.getX())*this.scale,
			(this.flipY ?
				this.bounds.getMaxY()-p2.getY()+this.bounds.getMinY()+this.origin.getY() :
				p2.getY()-this.origin.getY())*this.scale);

		return p2;
	}

	public Point2D toDevicePoint(double x, double y)
	{
		return this.toDevice(new Point2D.Double(x, y));
	}

	/**
	 * Get minimum rectangle bounds by point data.
	 */
	public static Rectangle2D boundsOf(Point2D... pts)
	{
		// An empty argument list fails here with an index error; for points (1,5) and (3,2) the
		// result is x 1, y 2, width 2, height 3.
		Point2D p0=pts[0];
		java.awt.geom.Rectangle2D bounds=new java.awt.geom.Rectangle2D.Double(p0.getX(), p0.getY(), 0.0, 0.0);

		for(int i=1; i<pts.length; i++)
			bounds.add(pts[i]);

		return bounds;
	}

	/** Use pure hexadecimal number to output data. */
	public final void enableHexMode(boolean enabled)
	{
		this.hexMode=true;
	}

	/***************************************************************************
	 * Protecteds
	 **************************************************************************/

	/** Increase graphics element count. */
	protected final void countElement()
	{
		this.elementCount++;
	}

	/** Increase graphics group count. */
	protected final void countGroup()
	{
		this.groupCount++;
	}

	/** Flush the first bytes of the buffer to the output stream. */
	@SneakyThrows
	protected final void flushBuffer(int offset)
	{
		try
		{
			if(this.hexMode)
			{
				// Every flush starts a fresh hex line, independent of what writeInt counted
				// before.
				this.lineByteCount=0;

				// Only the first offset bytes of the buffer's backing array are written; any bytes
				// after them are not written by this call.
				byte[] data=this.buffer.b.array();

				for(int i=0; i<offset; i++)
				{
					if(lineByteCount++==64)
					{
						this.lineByteCount=1;
						this.out.write("\n".getBytes());
					}

					int unsigned;
					// Bytes are signed, so adding 256 and taking modulo 256 maps them to 0..255;
					// byte -1 becomes 255 and prints as "ff".
					String s=Integer.toHexString(unsigned=(data[i]+256)%256);
					if(s.length()==1) s="0"+s;
					this.out.write(s.getBytes());
				}
			}
			else{
				// Outside hex mode the first offset bytes go to the stream unchanged.
				this.out.write(this.buffer.b.array(), 0, offset);
			}
		}
		catch(IOException ex)
		{
			throw ex;
		}
	}

	/***************************************************************************
	 * Accessors
	 **************************************************************************/

	public final HashMap getProperties()
	{
		// Returns the map itself, so changes by the caller affect this instance.
		return this.properties;
	}

	public final Paint getPaint()
	{
		return paint;
	}

	public final void setPaint(Paint paint)
	{
		this.paint=paint;
	}

	protected final Font getFont()
	{
		return font;
	}

	protected final void setFont(Font font)
	{
		this.font=font;
	}

	protected final Stroke getStroke()
	{
		return stroke;
	}

	protected final void setStroke(Stroke stroke)
	{
		this.stroke=stroke;
	}

	protected final RenderingHints getRenderingHints()
	{
		return renderingHints;
	}

	protected final AffineTransform getTransform()
	{
		// Returns a copy, so callers cannot change the stored transform through the result.
		return (AffineTransform)this.transform.clone();
	}

	public final void setTransform(AffineTransform transform)
	{
		// Stores a copy, so later changes to the caller's transform do not affect drawing.
		this.transform=transform==null ? null : (AffineTransform)transform.clone();
	}

	public final Shape getClip()
	{
		return clip;
	}

	public final void setClip(Shape clip)
	{
		this.clip=clip;
	}

	protected final Color getColor()
	{
		return color;
	}

	protected final void setColor(Color color)
	{
		this.color=color;
	}

	protected final Color getBackground()
	{
		return background;
	}

	protected final void setBackground(Color background)
	{
		this.background=background;
	}

	public final void setXorColor(Color xorColor)
	{
		this.xorColor=xorColor;
	}

	public final Composite getComposite()
	{
		return composite;
	}

	public final void setComposite(Composite composite)
	{
		this.composite=composite;
	}
}
