package unnamed;

/**
 * Mirror of AddSymbolAction: takes a symbol (a lone pair or radical mark) off its atom, and puts it
 * back on revert.
 * @see ChangeAction
 */
public final class RemoveSymbolAction extends ChangeAction
{
    private final SymbolShape symbol;

    public RemoveSymbolAction(Workspace workspace, SymbolShape symbol)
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

        // The parent is read, not stored, so both steps act on whatever atom the symbol names as
        // parent at that moment.
        if (symbol.getParent() != null)
            ((DrawableAtom) symbol.getParent()).getDrawableList().remove(symbol);
    }

    @Override
    public String describe()
    {
        return "Removed a symbol";
    }

    @Override
    public void revert()
    {
        if (symbol == null) return;

        // Revert relies on the symbol keeping its parent after apply removed it.
        if (symbol.getParent() != null)
            ((DrawableAtom) symbol.getParent()).getDrawableList().add(symbol);
    }
}
