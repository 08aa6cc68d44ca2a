package unnamed;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.util.ArrayList;

import javax.measure.converter.UnitConverter;
import javax.measure.unit.NonSI;
import javax.measure.unit.Unit;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.border.EmptyBorder;

/**
 * DimensionPanel.java: This class is used to determine the pixel dimensions.
 * 
 */
public final class DimensionPanel extends BasePanel
{
    /**
     * Package access lets the listeners and the exchange button read the fields.
     */
    NumericTextField widthField;
    NumericTextField heightField;
    private ExchangeButton exchangeButton;
    private ArrayList units;
    JComboBox unitCombo;
    AppContext holder;
    IntSetting widthSetting;
    IntSetting heightSetting;
	
    /**The constructor of the objects of this class.
     * @param ws This is the width setting shown and modified by this panel.
     * @param hs This is the height setting shown and modified by this panel.
     */
    public DimensionPanel(final IntSetting ws, final IntSetting hs)
    {
        super();
        this.widthSetting = ws;
        this.heightSetting = hs;
        final DimensionPanel me = this;
        final JLabel pixel;
        // Holds exactly one unit, the one last shown, used as the source unit on the next
        // conversion.
        final ArrayList myUnits = new ArrayList(1);

        me.setLayout(new GridBagLayout());
        me.setBorder(new EmptyBorder(5, 5, 5, 5));
        me.units = new ArrayList(4);
        // The combo lists centimetres, inches, millimetres and pixels; pixels start selected.
        me.units.add(javax.measure.unit.SI.CENTI(javax.measure.unit.SI.METER));
        me.units.add(NonSI.INCH);   
        me.units.add(javax.measure.unit.SI.MILLI(javax.measure.unit.SI.METER));
        me.units.add(NonSI.PIXEL);
        myUnits.add(NonSI.PIXEL);
        final GridConstraints gc = new GridConstraints();
        // Only the width row has a unit combo; the height row shows this label, kept in step with
        // the combo.
        pixel = new JLabel("  " + NonSI.PIXEL);
		
        me.unitCombo = new JComboBox(me.units.toArray());
        me.unitCombo.setSelectedItem(NonSI.PIXEL);
        me.widthField = new NumericTextField(5);
        me.heightField = new NumericTextField(5);	
		
        me.unitCombo.addActionListener(new UnitChangeListener(this, pixel, myUnits));
        // setRejectSign(true) rejects typed signs in both fields.
        me.widthField.setRejectSign(true);
        me.widthField.addKeyListener(new DimensionWidthKeyListener(this));
        me.heightField.setRejectSign(true);
        me.heightField.addKeyListener(new DimensionHeightKeyListener(this));
		
        me.exchangeButton = new ExchangeButton(this);
        me.exchangeButton.addActionListener(new DimensionSwapListener(this));
        // The width is fixed at 20; the negative height leaves it to the layout.
        me.exchangeButton.setPreferredSize(new Dimension(20, -1));
        me.exchangeButton.setToolTipText("Exchange Dimensions");
		
        GridConstraints constraints;
        constraints = gc.nextRow();
        // The exchange button spans both rows, stretched vertically.
        constraints.gridheight = GridBagConstraints.REMAINDER;
        constraints.fill = GridBagConstraints.VERTICAL;
        me.add(me.exchangeButton, constraints);
        final JLabel widthLabel = new JLabel("Width:");
        constraints = gc.cell();
        constraints.anchor = GridBagConstraints.LINE_END;
        constraints.weightx = 0.0;
        me.add(widthLabel, constraints);
        constraints = gc.cell();
        constraints.weightx = 0.0;
        me.add(me.widthField, constraints);
        constraints = gc.cell();
        constraints.anchor = GridBagConstraints.LINE_START;
        me.add(me.unitCombo, constraints);
        final JLabel heightLabel = new JLabel("Height:");
        constraints = gc.nextRow().cell();
        constraints.anchor = GridBagConstraints.LINE_END;
        constraints.weightx = 0.0;
        me.add(heightLabel, constraints);
        constraints = gc.cell();
        constraints.weightx = 0.0;
        me.add(me.heightField, constraints);
        constraints = gc.cell();
        constraints.anchor = GridBagConstraints.LINE_START;
        me.add(pixel, constraints);
        // The fields are filled from the settings once everything is built.
        me.update();
    }
    
    /**This method gets the dimension that the text fields signify now.
     * @return the dimension signified by the text fields.
     */
    public final Dimension getDimension()
    {
        int newW, newH;
        // Field values are converted from the shown unit to pixels.
        final UnitConverter converter = ((Unit)(unitCombo.getSelectedItem())).getConverterTo(NonSI.PIXEL);
        // Round to whole pixels.
        newW = (int)(Math.round(converter.convert(widthField.getValue().doubleValue())));
        newH = (int)(Math.round(converter.convert(heightField.getValue().doubleValue())));
        return new Dimension(newW, newH);
    }
	
    /*
     * (non-Javadoc)
     * @see unnamed.BasePanel#update()
     */
    @Override
    public final void update()
    {
        double pixelW = 0, pixelH = 0;
        // The reverse direction of getDimension: setting pixels are shown in the selected unit.
        final UnitConverter converter = NonSI.PIXEL.getConverterTo((Unit)(unitCombo.getSelectedItem()));

        pixelW = converter.convert(widthSetting.value);
        pixelH = converter.convert(heightSetting.value);
        this.widthField.setText(Helpers.numberFormatter.format(pixelW));
        this.heightField.setText(Helpers.numberFormatter.format(pixelH));
    }
	
    /**This method is used to add an external listener for a change in the dimension of the layout. It can be used to extend the functionality of this panel.
     * @param sfl This is the external size field listener under consideration.
     */
    public final void addDimensionListener(final SizeFieldListener sfl)
    {
        // The new listener is put in front of the existing one by removing and adding it again, so
        // it runs first; this assumes exactly one existing listener.
        ActionListener al = this.exchangeButton.getActionListeners()[0];
        this.exchangeButton.removeActionListener(al);
        this.exchangeButton.addActionListener(sfl);
        this.exchangeButton.addActionListener(al);		
		
        // Key listeners are reordered the same way; the new forwarder runs before the width or
        // height listener.
        KeyListener kl = this.widthField.getKeyListeners()[0];
        this.widthField.removeKeyListener(kl);
        this.widthField.addKeyListener(new ActionKeyReleaseListener(sfl));
        this.widthField.addKeyListener(kl);	
		
        kl = this.heightField.getKeyListeners()[0];
        this.heightField.removeKeyListener(kl);
        this.heightField.addKeyListener(new ActionKeyReleaseForwarder(sfl));
        this.heightField.addKeyListener(kl);	
    }
}
