package unnamed;

/**
 * The menu bar of the main drawing window: File, Edit, View, Structure, Reaction, Spectrum,
 * Content, Window and Help, with the Purchase menu added while a trial is close to its end.
 */
public final class MenuBar extends MenuBarBase {

	private final FileMenu fileMenu;
	private final EditMenu editMenu;
	private final ModeMenu windowMenu;

	public MenuBar(final Workspace workspace) {
		super(workspace);
		fileMenu = new FileMenu(workspace);
		editMenu = new EditMenu(workspace);
		windowMenu = new ModeMenu(workspace);
		add(fileMenu);
		add(editMenu);
		add(new ViewMenu(workspace));
		add(new StructureMenu(workspace));
		add(new ReactionMenu(workspace));
		add(new SpectrumMenu(workspace));
		add(new ContentToolbar(workspace));
		add(windowMenu);
		// helpMenu is the inherited field, set here before it is added.
		helpMenu = createHelpMenu();
		add(helpMenu);
		addTrialMenu();
		updateWindowItems();
	}

	@Override
	public final FileMenu getFileMenu() {
		return fileMenu;
	}

	@Override
	public final EditMenu getEditMenu() {
		return editMenu;
	}

	@Override
	public final WindowMenuBase getWindowMenu() {
		return windowMenu;
	}

	@Override
	public final HelpMenu getHelpItems() {
		// The cast holds because createHelpMenu returns a HelpMenu.
		return (HelpMenu) helpMenu;
	}

	/** A change of document lays the File menu out again, so its recent files are current. */
	@Override
	public final void onDocumentChanged(final ContextMenu contextMenu) {
		fileMenu.rebuild();
		updateWindowItems();
	}

	@Override
	protected final MenuGroup createHelpMenu() {
		return new HelpMenu((Workspace) frame);
	}

	/** The Structure menu of the bar. */
	public final StructureMenu getStructureMenu() {
		return (StructureMenu) findMenu(StructureMenu.class);
	}

	/** The Reaction menu of the bar. */
	public final ReactionMenu getReactionMenu() {
		return (ReactionMenu) findMenu(ReactionMenu.class);
	}

	/** The Spectrum menu of the bar. */
	public final SpectrumMenu getSpectrumMenu() {
		return (SpectrumMenu) findMenu(SpectrumMenu.class);
	}

	/** The Content menu of the bar. */
	public final ContentToolbar getContentMenu() {
		return (ContentToolbar) findMenu(ContentToolbar.class);
	}

	/** The first top-level menu of the given type, or null when the bar has none. */
	/**
	 * The stoichiometry table's Release, Fit Table to Contents and Insert Row/Column, the electron
	 * pusher's Convert to Bezier, the multiplet's Load into Multiplet Widget, the repeat unit's
	 * Expand and Flip, an image's Cut/Copy Image, a label's or atom's Copy Text, and the Arrange
	 * menu of a bond or other item, for the item under the tool; then the Structure menu's unlisted
	 * actions on an atom or bond (implicit hydrogens, carbon label, mass number, label orientation
	 * and rotation, forced stereochemistry, reset attributes), its warning actions and Format
	 * Selection.
	 */
	@Override
	protected final void addItemActions(final ContextMenu menu) {
		// The item the tool currently points at; null adds none of the actions below.
		final Object item = getEditor().getDocument().getToolState().secondary;
		final ContentToolbar content = getContentMenu();
		if (item instanceof TableElement) {
			// Built with choice 1, not the main-menu choice 0 that MenuGroup uses.
			menu.add(getReactionMenu().releaseStoichiometryAction.createComponent(1));
			menu.add(content.fitTableToContentsAction.createComponent(1));
			menu.add(content.insertRowBeforeAction.createComponent(1));
			menu.add(content.insertRowAfterAction.createComponent(1));
			menu.add(content.insertColumnBeforeAction.createComponent(1));
			menu.add(content.insertColumnAfterAction.createComponent(1));
		} else if (item instanceof ElectronPusherArrow) {
			menu.add(getReactionMenu().convertToBezierAction.createComponent(1));
		} else if (item instanceof MultipletDiagram) {
			menu.add(getStructureMenu().loadMultipletAction.createComponent(1));
		} else if (item instanceof RepeatUnit) {
			menu.add(getStructureMenu().expandRepeatUnitAction.createComponent(1));
			menu.add(getStructureMenu().flipRepeatUnitAction.createComponent(1));
		} else if (item instanceof ImageShape) {
			menu.add(editMenu.cutImageAction.createComponent(1));
			menu.add(editMenu.copyImageAction.createComponent(1));
		} else if (item instanceof DrawableAtom || item instanceof DrawableLabel) {
			menu.add(editMenu.copyTextAction.createComponent(1));
		}
		// Bonds are tested before Item, so a bond gets the whole Arrange menu even if it is also
		// an Item; other items get only the send menu.
		if (item instanceof DrawableBond) {
			menu.add(content.arrangeMenu.createComponent(1));
		} else if (item instanceof Item) {
			menu.add(content.arrangeSendMenu.createComponent(1));
		}
		final StructureMenu structure = getStructureMenu();
		if (item instanceof DrawableAtom) {
			menu.addSeparator();
			menu.add(structure.implicitHydrogensMenu.createComponent(1));
			menu.add(structure.implicitHydrogenToggleAction.createComponent(1));
			menu.add(structure.carbonLabelToggleAction.createComponent(1));
			menu.add(structure.massNumberMenu.createComponent(1));
			menu.add(structure.labelOrientationMenu.createComponent(1));
			menu.add(structure.resetLabelRotationAction.createComponent(1));
		}
		if (item instanceof DrawableAtom || item instanceof DrawableBond) {
			menu.add(structure.forceStereochemistryMenu.createComponent(1));
			menu.add(structure.resetAction.createComponent(1));
		}
		// Items with warnings turned off offer Check Warnings; others offer Disable Warnings only
		// when they carry tags; untagged items get neither.
		if (item instanceof DrawableObject && ((DrawableObject) item).isIgnoreWarnings()) {
			menu.add(structure.checkWarningsAction.createComponent(1));
		} else if (item instanceof DrawableObject && !((DrawableObject) item).getTags().isEmpty()) {
			menu.add(structure.disableWarningsAction.createComponent(1));
		}
		// Format Selection is offered for any item, whatever its type.
		if (item != null) {
			menu.add(structure.formatSelectionAction.createComponent(1));
		}
	}

	/**
	 * Returns the first match in bar order. A component that is not a menu comes back as null from
	 * getMenu and never matches.
	 */
	private javax.swing.JMenu findMenu(final Class type) {
		for (int i = 0; i < getMenuCount(); i++) {
			if (type.isInstance(getMenu(i))) {
				return getMenu(i);
			}
		}
		return null;
	}

	/** The View menu of the bar. */
	public final ViewMenu getViewMenu() {
		return (ViewMenu) findMenu(ViewMenu.class);
	}

	/** The Descriptors menu of the Structure menu, whose last-chosen list the descriptor actions join. */
	public final DescriptorsAction getDescriptorsMenu() {
		return getStructureMenu().getLabelAction();
	}
}
