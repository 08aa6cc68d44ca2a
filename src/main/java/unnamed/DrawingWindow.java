package unnamed;

/**
 * A program window whose page is a drawing model (the handwriting program), so exporters can
 * reach its structures and drawn items.
 */
interface DrawingWindow {

	/**
	 * This gives the model behind the window's page, from which exporters read its structures.
	 */
	DrawingModel getDrawing();
}
