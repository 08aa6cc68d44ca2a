/*
 * Every instance shares one static atom comparator, requiring equal symbol, map index, charge and
 * radicals, and one template-checking options object set up once.
 */
package unnamed;

public final class ChainMatcher extends BlockMatcher
{
	private final static ChainAtomComparator comparator = new ChainAtomComparator();
	private final static TemplateComparator options;

	static
	{
		options = new TemplateComparator();
		options.setCheckTemplate(true);
	}

	public ChainMatcher(Molecule template)
	{
		super(template);
		addComparator(comparator);
		setOptions(options);
	}
}
