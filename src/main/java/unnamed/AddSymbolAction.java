package unnamed;

/**
 * @see ChangeAction
 */
public final class AddSymbolAction extends ChangeAction
{
    private final SymbolShape symbol;

    public AddSymbolAction(Workspace workspace, SymbolShape symbol)
    {
        super(workspace);
        this.symbol = symbol;
    }

    /**
     * Does nothing for a null symbol or one without a parent, which must be a DrawableAtom.
     */
    @Override
    public void apply()
    {
        if (symbol == null) return;

        if (symbol.getParent() != null)
            ((DrawableAtom) symbol.getParent()).getDrawableList().add(symbol);
    }

    @Override
    public String describe()
    {
        return "Added a symbol";
    }

    /**
     * Mirror of apply: removes the symbol from the parent atom it was added to.
     */
    @Override
    public void revert()
    {
        if (symbol == null) return;

        if (symbol.getParent() != null)
            ((DrawableAtom) symbol.getParent()).getDrawableList().remove(symbol);
    }
}
