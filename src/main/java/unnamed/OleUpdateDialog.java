/*
 * Confirmation dialog asking whether to update the linked OLE object with the current changes. The
 * short question is the message, and a long HTML warning about OLE round-trip editing is passed as
 * the details. That warning is built once in the static block when the class loads and is shared
 * by every instance.
 */
package unnamed;

public final class OleUpdateDialog extends DialogMessage {
	/**
	 * HTML text made of paragraphs joined by double line breaks, then an ordered list of known
	 * activation issues and a closing summary.
	 */
	private static final String warningText;

	static {
		// The assignment inside the parentheses initializes builder and starts the chain in one
		// statement.
		final StringBuilder builder;
		(builder = new StringBuilder())
				.append("Make sure you always save your drawings and figures in a ChemDoodle Document (.icl file) and never rely on a third party application to save your ChemDoodle data. The third party application may change how it works and you may lose your data!");
		// Sections are separated by br pairs rather than p tags, the same style the
		// connection-failure details use.
		builder.append("<br><br>");
		builder.append(
				"It takes two applications to work together for round-trip editing. While ChemDoodle provides functionality for round-trip editing, the other application you want to round-trip with may not support round-trip editing. Other applications that do support round-trip editing may remove round-trip editing functionality at any time and without the consent of Corvane.");
		builder.append("<br><br>");
		builder.append(
				"Since ChemDoodle is a Java application and Windows uses C, there are compatibility challenges when implementing OLE.");
		builder.append("<br><br>");
		builder.append(
				"When pasting ChemDoodle OLE objects into other applications, everything should work fine. If you copy the OLE object back into ChemDoodle, you can recover and edit the original data, then paste it as a new OLE object to update the graphic.");
		builder.append("<br><br>");
		builder.append(
				"However, problems may occur with OLE activation (the process of editing an OLE object in place, using double-click or the OLE object's right-click menu). Corvane has developed ChemDoodle's OLE functions, but OLE APIs are old and have limitations. The known issues are:");
		// Each item below is a complete li element, so the ordered list stays well-formed. A new
		// issue is added as another such item before the closing tag.
		builder.append("<ol>");
		builder.append(
				"<li><strong>Microsoft Word</strong>: You can only edit an OLE object once using double-click or right-click. After editing, if you try to activate it again, the object will corrupt, and you will lose the ability to recover or edit it. To avoid this, after each edit, delete the OLE object and use Word's undo function to restore it, refreshing its state. This issue does not affect PowerPoint, Excel, or other Office apps. Copy-pasting the OLE object is safe. Corruption only occurs when using double-click or right-click more than once.</li>");
		builder.append(
				"<li><strong>Activation issues</strong>: If the OLE object doesn't activate, restart your computer to reset the OLE server. You can always copy-paste the object into ChemDoodle to recover the data and paste it back into the other application, even if activation doesn't work.</li>");
		builder.append(
				"<li><strong>Tampering with the executable</strong>: If our OLE server is tampered with in the installation folder, it will not function. Make sure that the installation folder is not modified and important files are not removed.</li>");
		builder.append("</ol>");
		builder.append(
				"In short, using copy-paste to manage OLE objects should avoid any issues. Relying on double-click or right-click will lead to the known problems described above.");

		warningText = builder.toString();
	}

	/**
	 * The message refers the user to the Details label, where warningText is shown.
	 */
	public OleUpdateDialog() {
		super("Update OLE Object",
				"Would you like to update the associated OLE object with your changes? Please read and understand the warnings regarding OLE objects described by clicking the \"Details\" label on the bottom-left so you do not lose your work!",
				warningText);
	}
}
