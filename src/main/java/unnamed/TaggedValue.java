package unnamed;

/** Holds a named value together with its kind. */
/* default */ final class TaggedValue
{
   // ==============================================================================================================
   // properties
   // ==============================================================================================================
   
   /** The name related to the tagged value. */
   final String name;
   
   /** The value associated with the tag. */
   final Object value;
   
   /** The type of tag being represented. */
   final TagKind kind;
   
   /**
    * Initializes a new instance of the {@code TaggedValue} class.
    * @param tagName          the tag name
    * @param tagValue         the tag value
    * @param variety          the tag variety
    */
   public TaggedValue(String tagName, Object tagValue, TagKind variety)
   {
      // The name, value and kind are all kept as given and cannot change afterwards.
      this.name = tagName;
      this.value = tagValue;
      this.kind = variety;
   }
}
