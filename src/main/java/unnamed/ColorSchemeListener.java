/*
 * Reacts to the colour-scheme combo box. It first removes the controls that follow the combo box
 * on the panel. It then recolours every ElementCell from one of the colours that cell already
 * holds, and for two schemes it appends a labelled slider. Finally the panel is laid out again and
 * the table is repainted.
 */
package unnamed;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;

final class ColorSchemeListener implements ActionListener
{

	private JPanel panel;
	private ChemPainter viewer;
	
	ColorSchemeListener(ChemPainter viewer, JPanel panel)
	{
		this.viewer = viewer;
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent event)
	{
		
		JComboBox source = (JComboBox)event.getSource();
		String choice = (String)source.getSelectedItem();
		
		// remove everything that was added after the boundary component
		Component component;
		// Walks backwards and stops at the combo box, so only later components are removed. For
		// [box, label, slider], the slider goes first, then the label. If the box is not on the
		// panel, the whole panel is emptied.
		for (int index=panel.getComponentCount() -1; index>=0; index--)
		{
			component = panel.getComponent(index);
			if (component == this.viewer.colorSchemeBox)
				break;
			panel.remove(index);
		}
		// Reset on every change; State of Matter also selects its own text toggle below.
		viewer.blackTextToggle.setSelected(true);
		
		if ("Classifications".equals(choice)) {
			// Only ElementCell entries are recoloured; any other component in cells is skipped.
			for (JComponent cell:(ArrayList<JComponent>)viewer.cells) {
				if (cell instanceof ElementCell) {
				ElementCell element = (ElementCell) cell;
				element.color = element.classificationColor;
				
				}
			}
		}
		else if("CPK Colors".equals(choice)){
			for (JComponent cell:(ArrayList<JComponent>)viewer.cells) {
				if (cell instanceof ElementCell) {
				ElementCell element = (ElementCell) cell;
				element.color = element.cpkColor;
				
				}
			}
		}
		else if("Rasmol Colors".equals(choice)){
			for (JComponent cell:(ArrayList<JComponent>)viewer.cells) {
				if (cell instanceof ElementCell) {
					ElementCell element = (ElementCell) cell;
					element.color = element.rasmolColor;
				
				}
			}
		}
		else if("Jmol Colors".equals(choice)){
			for (JComponent cell:(ArrayList<JComponent>)viewer.cells) {
				if (cell instanceof ElementCell) {
					ElementCell element = (ElementCell) cell;
					element.color = element.jmolColor;
				
				}
			}
		}
		else if("PyMOL Colors".equals(choice)){
			for (JComponent cell:(ArrayList<JComponent>)viewer.cells) {
				if (cell instanceof ElementCell) {
					ElementCell element = (ElementCell) cell;
					element.color = element.pymolColor;
				
				}
			}
		}
		else if("State of Matter".equals(choice)){
			viewer.stateTextToggle.setSelected(true);
			
			GridConstraints c = new GridConstraints();
			
			// The label and slider are appended after the combo box at column 3, row 3, so the
			// next scheme change removes them again.
			c.gridx = 3;
			c.gridy = 3;
			c.anchor = GridBagConstraints.LINE_END;
			
			panel.add(ButtonBarFactory.createStyledLabel("Temperature", "h4"), c);
			
			c = c.copy();
			// The slider's constraints come from c.copy() with fill set to BOTH, so the slider
			// stretches while the label keeps its line-end anchor.
			c.fill = GridBagConstraints.BOTH;
			
			panel.add(viewer.temperatureSlider, c);
		}
		else if("Year of Discovery".equals(choice)){
			for (JComponent cell:(ArrayList<JComponent>)viewer.cells) {
				if (cell instanceof ElementCell) {
					ElementCell element = (ElementCell) cell;
					element.color = element.classificationColor;
				}
			}
			
			GridConstraints c = new GridConstraints();
			
			c.gridx = 3;
			c.gridy = 3;
			c.anchor = GridBagConstraints.LINE_END;
			
			panel.add(ButtonBarFactory.createStyledLabel("Year", "h4"), c);
			
			c = c.copy();
			c.fill = GridBagConstraints.BOTH;
			
			panel.add(viewer.yearSlider, c);
			
		}
		// Validation recomputes the grid layout after the removals and additions, before the
		// repaint.
		panel.validate();
		panel.repaint();
		// The table panel is repainted separately so the new cell colours appear.
		ChemPainter.tablePanel.repaint();
	}
}
