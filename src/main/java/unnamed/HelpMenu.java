/*
 * Builds the Help menu in a fixed order, split by separators: the about, versions and license
 * entries are added only when the Mac flag is off, then come guides and community links, support
 * and reporting, and finally update and deactivation. Some items depend on the license state, the
 * platform flag or the development-build flag. The user guide and update items are kept in fields
 * for their getters.
 */
package unnamed;

public final class HelpMenu extends MenuGroup {

	private UserGuideItem userGuideItem;
	private UpdateItem updateItem;

	public HelpMenu(final Workspace state) {
		super(state, "Help");

		if (!PlatformFlags.mac) {
			add(new AboutItem(state));
			add(new VersionsAction(state));
			add(new LicenseViewAction(state));
			addSeparator();
		}
		add(userGuideItem = new UserGuideItem(state));
		add(new QuickStartAction(state));
		add(new ReleaseNotesItem(state));
		add(new ForumItem(state));
		add(new NewsfeedAction(state));
		addSeparator();
		add(new SupportItem(state));
		// The institution item is offered only with an unrestricted license whose institution
		// string is empty.
		if (LicenseType.current().isUnrestricted() && LicenseVerifier.institution.length() == 0) {
			add(new InstitutionItem(state));
		}
		add(new ChangelogItem(state));
		add(new ReportProblemItem(state));
		addSeparator();
		add(updateItem = new UpdateItem(state));
		add(new DeactivateAction(state));
		// The file type associations and the program's registry entries exist only on Windows.
		if (PlatformFlags.enabled) {
			add(new FiletypeAssociationAction(state));
			add(new WindowsRegistryAction(state));
		}
		// The diagnostics and developer items exist only in development builds.
		if (PlatformFlags.developmentBuild){
			add(new DiagnosticsItem(state));
			add(new FunctionsMenu(state));
			add(new MemoryMenu(state));
			add(new ReadByteFileMenu(state));
			add(new OverrideVersionMenu(state));
			add(new ShowSplashAction(state));
			add(new ImageIoItem(state));
			add(new ClipboardItem(state));
			add(new PurgeClipboardAction(state));
			add(new BlockInternetItem(state));
		}
	}

	public final UpdateItem getUpdateItem() {
		return updateItem;
	}
	
	public final UserGuideItem getUserGuideItem() {
		return userGuideItem;
	}
}
