package unnamed;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.StringTokenizer;

/** Holds information parsed from CIF loop tables. */
public final class CifLoop
{
   private final ArrayList<CifTag> tags = new ArrayList<CifTag>();
   private final ArrayList<String> values = new ArrayList<String>();
   
   private int cursor = 0;
   
   /** Initializes a new instance of the {@code CifLoop} class. */
   public CifLoop() {}
   
   // ==============================================================================================================
   // properties
   // ==============================================================================================================
   
   /** The tags naming the columns of the loop. */
   public final ArrayList<CifTag> getTags()
   {
      return this.tags;
   }
   
   /** The raw data lines of the loop. */
   public final ArrayList<String> getValues()
   {
      return this.values;
   }
   
   // ==============================================================================================================
   // methods
   // ==============================================================================================================
   
   /** True if more data is available in this loop. */
   public final boolean hasMore()
   {
      // Returns true while the cursor has not gone past the last data line.
      return (this.cursor < this.values.size()) ? true : false;
   }
   
   /** Reads properties from a row of data and applies them to an object. */
   public final void readRow(CifFormat file, Object subject)
   {
      // The cursor points at the first line of the current row; readRow leaves it on the first
      // line of the next row.
      StringBuilder row = new StringBuilder(this.values.get(this.cursor));
      StringTokenizer values = new StringTokenizer(row.toString());
      
      // Short rows are joined with the lines after them. A row that has too few tokens at the end
      // of the data runs past the end of the list and throws.
      while (values.countTokens() < this.tags.size())
      {
         // a row may span several lines; join lines until
         // there is a token for each corresponding tag
         
         row.append(' ');
         row.append(this.values.get(++this.cursor));
         values = new StringTokenizer(row.toString());
      }
      
      // Every column takes one token, including null tags, so the columns stay aligned; any extra
      // tokens on the line are ignored.
      for (CifTag tag : this.tags)
      {
         String token = values.nextToken();
         
         if (tag != null)
         {
            tag.readValue(file, token, subject);
         }
      }
      
      this.cursor++;
   }
   
   /** Writes a loop table to a {@code BufferedWriter}. */
   public final void writeLoop(CifFormat file, BufferedWriter writer, ArrayList loopElements) throws IOException
   {
      writer.write("loop_");
      writer.write('\n');
      
      for (CifTag tag : this.tags)
      {
         writer.write(tag.getTag());
         writer.write('\n');
      }
      
      for (Object item : loopElements)
      {
         writer.write("  ");
         
         for (CifTag tag : this.tags)
         {
            tag.writeValue(file, writer, item);
            writer.write(' ');
         }
         
         writer.write('\n');
      }
      
      // "_loop" closes the table, and the parser also treats it as the end of a loop.
      writer.write("_loop");
      writer.write('\n');
   }
}
