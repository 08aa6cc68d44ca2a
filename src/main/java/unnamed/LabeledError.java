/*
 * An Error that passes its message to the superclass and also keeps a separate detail string.
 */
package unnamed;

@SuppressWarnings("serial")
public class LabeledError extends Error
{
   public LabeledError(final String detail, final String message)
   {
      super(message);
      this.detail = detail;
      this.message = message;
   }

   private String detail;
   private String message;
}
