package unnamed;

/** Record node holding values, raw bytes and child records. */
public class RecordNode{
	/**
	 * One slot counter is shared by addValue and addChild, so values and children take slots in
	 * the order they are added.
	 */
	private int filled=0; // Filled count
	private final int[] codes; // Value byte count list
	private final int[] values; // Normal value list
	private final byte[][] rawBytes; // Raw byte value list
	private final RecordNode[] children; // Child records

	/**
	 * Each code gives the slot's byte count for writeInt; -1 marks a raw-bytes slot and -2 a child
	 * slot.
	 */
	public RecordNode(int[] codes){
		this.codes=codes;
		this.values=new int[codes.length];
		this.rawBytes=new byte[codes.length][0];
		this.children=new RecordNode[codes.length];
	}

	/** Add int value to list. */
	public final void addValue(int value){
		// Adding more items than there are codes throws ArrayIndexOutOfBoundsException.
		this.values[this.filled++]=value;
	}

	/** Add child record to current one. */
	public final void addChild(RecordNode child){
		this.children[this.filled++]=child;
	}

	/** Write to vector graphics instance. */
	public final void writeTo(VectorGraphics vg, boolean hexMode){
		for(int i=0; i<this.codes.length; i++){
			// Raw slots start as empty arrays, so an unset raw slot writes nothing.
			if(this.codes[i]==-1 && this.rawBytes[i]!=null){
				vg.writeRaw(this.rawBytes[i]);
			}else if(this.codes[i]==-2){
				if(this.children[i]!=null)
					this.children[i].writeTo(vg, hexMode);
			}else{
				// hexMode is passed on as writeInt's littleEndian flag.
				vg.writeInt(this.values[i], this.codes[i], hexMode);
			}
		}
	}
}
