/*
 * Simulates a multiplet. Starting from a single center signal, each included row in groups splits
 * the previous level, and the resulting Signal levels, optionally summed into Gaussian or Lorentz
 * line shapes, become a MultipletDiagram drawn in dataPanel. updateMultiplet drives this by
 * calling computeSplittings and then applyToMultiplet, which copies the check boxes, radios and
 * fields onto the diagram. All settings plus the included groups round-trip through a
 * colon-separated string: getStateString writes it and restoreState reads it, which lets
 * showMultiplet and updateFromMultiplet load a diagram's spec into the controls. currentMultiplet
 * is shared with the canvas, the add and parameter listeners, and the clipboard model.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.StringTokenizer;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.vecmath.Point2f;

/**
 * A simulation tool for NMR multiplets.
 */
public final class MultipletTool extends WidgetDialog implements ComponentListener {


	/**
	 * Multiplet rows, one per magnetic group. computeSplittings sorts this list in place, and only
	 * rows whose isIncluded is true take part in splitting and in the state string.
	 */
	final ArrayList groups;
    /**
     * updateMultiplet enables this button and slidersButton after each recomputation.
     */
    private final SimpleIconButton addButton;
    private final SimpleIconButton parametersButton;
    private final SimpleIconButton settingsButton;
    private final SimpleIconButton slidersButton;
    
    /**
     * Offers lower-case delta, ppm, Hz and G; any choice other than Hz or G makes
     * computeSplittings scale the peak center by the pulse field value.
     */
    final JComboBox unitCombo;
    final JCheckBox statisticsCheck;
    final JCheckBox parametersCheck;
    final JCheckBox splitRatioCheck;
    private final JCheckBox peakSeparationsCheck;
    final JCheckBox titleCheck;
    final JCheckBox scaleCheck;
    final JCheckBox edgeCheck;
    final JCheckBox simulationCheck;
    final JCheckBox treeCheck;
    final NumericTextField peakCenterField;
    final NumericTextField pulseField;
    final NumericTextField lineWidthField;
    
    private final JRadioButton nothingRadio;
    private final JRadioButton intensitiesRadio;
    private final JRadioButton unitValueRadio;
    
    private final JRadioButton gaussianRadio;
    private final JRadioButton lorentzRadio;
    
    final JRadioButton zerothRadio;
    final JRadioButton firstRadio;
    private final JRadioButton secondRadio;
    
    final JRadioButton rightRadio;
    final JRadioButton leftRadio;
    
    final JPanel nothingPanel;
    final JPanel lineshapePanel;
    final JPanel orderPanel;
    final JPanel directionPanel;
    
    /**
     * Three unit labels built in the constructor from the unit combo. Index 0 is the
     * coupling-constant heading that ParametersDialogListener places in its table header.
     */
    final ArrayList labels = new ArrayList(3);
    
    /**
     * One int[] of coefficients per included group, in sorted group order. It is rebuilt on every
     * computeSplittings call and handed to the diagram as labels when the split-ratio box is
     * ticked.
     */
    private final ArrayList splitRatios;
    
    /**Used by action listeners on the checkbox and dialog.*/
    MultipletDiagram currentMultiplet;

	public MultipletTool(Workspace parent) {
		super(parent, 300, 250, "Multiplet Tool", "multiplet");
		addComponentListener(this);
		groups = new ArrayList(10);
		splitRatios = new ArrayList(10);
		
		// dataPanel has to exist before updateMultiplet, showMultiplet or componentResized run,
		// because each of them sizes the diagram from its width and height.
		dataPanel = new MultipletCanvas(this, this, true, true);
		addButton = ButtonBarFactory.createToolbarButton(parent, true,
                "Add to Document", "toolbars/insert", new MultipletAddToDocumentListener(this),
                true);
        parametersButton = ButtonBarFactory.createToolbarButton(parent, false,
                "Input Parameters", "toolbars/list",
                new ParametersDialogListener(this, parent), false);
		slidersButton = ButtonBarFactory.createToolbarButton(parent, false,
                "Real-Time Sliders", "toolbars/sliders", new SlidersAction(this, parent),
                true);
		settingsButton = ButtonBarFactory.createToolbarButton(parent, false,
                "Settings", "toolbars/settings", new MultipletSettingsAction(this, parent),
                false);
		
		FixedToolBar toolbar = new FixedToolBar(JToolBar.HORIZONTAL);
        toolbar.add(addButton);
        toolbar.add(parametersButton);
        toolbar.add(slidersButton);
        toolbar.add(settingsButton);
        {
            // The toolbar row takes no extra vertical space (weighty 0), while the canvas row
            // below fills in both directions.
            GridConstraints gc = constraints.create();
            gc.anchor = GridBagConstraints.LINE_START;
            gc.weighty = 0;
            contentPanel.add(toolbar, gc);
        }
        
        {
            GridConstraints gc = constraints.create();
            gc.fill = GridBagConstraints.BOTH;
            contentPanel.add(dataPanel, gc);
        }
        
        // The labels are made from the initial selection, the delta at index 0. The second label
        // shows ppm in place of the delta symbol, and the other two use normalizeUnit's form.
        unitCombo = new JComboBox(new String[] {
                Character.toString(GreekLetter.DELTA.getLowerChar()), "ppm", "Hz", "G"
        });
        labels.add(new JLabel("Coupling Constant (" +
                MultipletDiagram.normalizeUnit(unitCombo.getSelectedItem().toString()) +
                ")"));
        labels.add(new JLabel(unitCombo.getSelectedItem().toString()
                .equals(Character.toString(GreekLetter.DELTA.getLowerChar())) ?
                        "ppm" : unitCombo.getSelectedItem().toString()));
        labels.add(new JLabel(MultipletDiagram.normalizeUnit(
                unitCombo.getSelectedItem().toString())));
        
        unitCombo.addActionListener(new CouplingUnitsListener(this));
        
        treeCheck = new JCheckBox("Multiplet Tree");
		treeCheck.addActionListener(new TreeCheckListener(this));
		simulationCheck = new JCheckBox("Simulation");
		simulationCheck.addActionListener(new SimulationCheckListener(this));
		statisticsCheck = new JCheckBox("Display Statistics");
		parametersCheck = new JCheckBox("Display Parameters");
		splitRatioCheck = new JCheckBox();
        peakSeparationsCheck = new JCheckBox("Display Peak Separations");
        titleCheck = new JCheckBox("Display Multiplet Title");
		scaleCheck = new JCheckBox("Scale");
		scaleCheck.addActionListener(new ScaleCheckListener(this));
		edgeCheck = new JCheckBox();
		peakCenterField = new NumericTextField(6);
		pulseField = new NumericTextField(6);
		lineWidthField = new NumericTextField(6);
		
		nothingRadio = new JRadioButton("Nothing");
		intensitiesRadio = new JRadioButton("Peak Intensity");
		unitValueRadio = new JRadioButton("Scale Value");
		
		gaussianRadio = new JRadioButton("Gaussian (Normal) Distribution");
		lorentzRadio = new JRadioButton("Lorentz (Cauchy) Distribution");
		
		zerothRadio = new JRadioButton("Zeroth");
		firstRadio = new JRadioButton("First");
		secondRadio = new JRadioButton("Second");
		
		leftRadio = new JRadioButton("Increasing to Left");
		rightRadio = new JRadioButton("Increasing to Right");
		
		nothingPanel = ButtonBarFactory.createRadioPanel(
                new JRadioButton[] { nothingRadio, intensitiesRadio, unitValueRadio });
        lineshapePanel = ButtonBarFactory.createRadioPanel(
                new JRadioButton[] { gaussianRadio, lorentzRadio });
		orderPanel = ButtonBarFactory.createRadioPanel(
                new JRadioButton[] { zerothRadio, firstRadio, secondRadio });
		directionPanel = ButtonBarFactory.createRadioPanel(
                new JRadioButton[] { rightRadio, leftRadio });
        // Runs last because it writes to every control created above; all checks, fields and radio
        // groups get their starting values there rather than at creation.
        resetDefaults();
    }
	
	/**
	 * Does nothing at all when no group is included, leaving the previous diagram, cursor and
	 * buttons as they were. Otherwise it shows the wait cursor, rebuilds the split levels, and
	 * creates a new diagram spanning the whole canvas with the current state string as its spec,
	 * so the diagram can later be reloaded into the dialog.
	 */
	protected final void updateMultiplet() {
        boolean enabled = false;
        for (Multiplet temp : (ArrayList<Multiplet>)groups) {
            if (temp.isIncluded()) {
                enabled = true;
                break;
            }
        }
        
        if (enabled) {
            setCursor(CursorManager2.wait);
            
            ArrayList tempFrequencies = computeSplittings();
            
            // A diagram needs at least one level beyond the lone center signal. With only that
            // level, currentMultiplet is cleared and the canvas draws nothing.
            if (tempFrequencies.size() > 1) {
                currentMultiplet = new MultipletDiagram(tempFrequencies, new Point2f(0, 0),
                        new Point2f(dataPanel.getWidth(), dataPanel.getHeight()),
                        getStateString());
                applyToMultiplet(currentMultiplet);
            } else
                currentMultiplet = null;
            
            dataPanel.repaint();
            
            addButton.setEnabled(true);
            slidersButton.setEnabled(true);
            setCursor(CursorManager2.defaultCursor);
        }
    }
	
	/**Applies the binomial theorem
	 */
	private ArrayList computeSplittings() {
	    // Builds a list of Signal[] levels. Level 0 holds one signal at the peak center with
	    // intensity 1, and every included group, in the order Collections.sort gives, adds a level
	    // by splitting each signal of the previous level. Sorting here also fixes the order of
	    // splitRatios.
	    Collections.sort(groups);
	    splitRatios.clear();
	    
	    ArrayList tempFrequencies = new ArrayList(groups.size() + 1);
	    float peakCenter = peakCenterField.getValue().floatValue();
	    
	    /*if not G or Hz, then compute relative to reference frequency*/
        if (!"G".equals(unitCombo.getSelectedItem()) &&
                !"Hz".equals(unitCombo.getSelectedItem())) {
            // For example, 1.5 with a pulse value of 200.0 becomes 300, while Hz or G leave the
            // center unchanged.
            peakCenter *= pulseField.getValue().doubleValue();
        }
	    
        tempFrequencies.add(new Signal[] {new Signal(peakCenter, 1.0f)});
        
        for (Multiplet temp : (ArrayList<Multiplet>)groups) {
            if (temp.isIncluded()) {
                // The coefficient table is initialized again for every included group before
                // coefficients is queried.
                BinomialCoefficients.init();
                // Spin box index 0 gives spin 0.5, index 1 gives 1.0, and so on.
                float spinNumber = (temp.getSpinBox().getSelectedIndex() + 1) / 2.0f;
                int[] coefficients = BinomialCoefficients.coefficients(spinNumber, temp.getNumberField().getValue().intValue());
                splitRatios.add(coefficients);
                
                /*splitting all the child nodes from the preceding groups*/
                ArrayList newChildren = new ArrayList();
                // index centers the coefficients on the parent: coefficient i lands (index - (i +
                // 1)) times the coupling value below the parent. With three coefficients index is
                // 2.0, giving parent - J, parent and parent + J; with two it is 1.5, giving parent
                // - J/2 and parent + J/2.
                float index = (coefficients.length / 2.0f) + 0.5f;
                
                for (Signal parent :
                        (Signal[])tempFrequencies.get(tempFrequencies.size() - 1)) {
                    for (int i = 0; i < coefficients.length; i++) {
                        float offset = parent.getValue() -
                                ((index - (i + 1)) * temp.getValueField().getValue().floatValue());
                        /* If a signal exists at this value,
                         * add the current one to the existing node
                         */
                        boolean exists = false;
                        for (Signal test : (ArrayList<Signal>)newChildren) {
                            // Exact float equality decides whether two paths land on the same
                            // line. A matching child adds the coefficient times the parent
                            // intensity and records each parent that reaches it.
                            if (test.getValue() == offset) {
                                test.addChild(parent);
                                test.addOffset(coefficients[i] * parent.getSecondaryValue());
                                exists = true;
                            }
                        }
                        
                        if (!exists) {//new node is only created if one doesn't exist
                            Signal child = new Signal(offset,
                                    coefficients[i] * parent.getSecondaryValue());
                            child.addChild(parent);
                            newChildren.add(child);
                        }
                    }
                }
                
                // Each level is sorted by Signal's own ordering before it is stored as an array;
                // the next group always splits the last stored level.
                Collections.sort(newChildren);
                tempFrequencies.add(newChildren.toArray(new Signal[newChildren.size()]));
            }
        }
        
        return tempFrequencies;
    }
	
	/**Merges all the peaks into one graph.
     * Then, it sums the line shape curves by linear combination.
	 */
	private float[][] computeLineShape(Signal[] peaks) {
        // Sample spacing is one fiftieth of the line width, so 0.5 gives 0.01. With 501 samples
        // per peak, each curve then spans center ± 250 increments, here ± 2.5.
        float increment = lineWidthField.getValue().floatValue() / 50;
        
        /* Sample the full width of the peak by evaluating the selected line shape at
         * fixed intervals to find corresponding amplitudes.
         */
        
        ArrayList fwhms = new ArrayList(peaks.length);
        float min = Float.POSITIVE_INFINITY;
        float max = Float.NEGATIVE_INFINITY;
        
        float center;
        float height;
        float width;
        
        /* order of the derivative to evaluate */
        int derivNo = 0;
        // The radio choice maps to derivative order 0, 1 or 2; order 0 is used whenever neither
        // first nor second is selected.
        if (firstRadio.isSelected())
            derivNo = 1;
        else if (secondRadio.isSelected())
            derivNo = 2;
        
        for (Signal i : peaks) {
            center = i.getValue();
            height = i.getSecondaryValue();
            // Every peak uses the same width, taken from the line width field and converted by
            // GeomUtils.fwhmToSigma; only center and height differ from peak to peak.
            width = GeomUtils.fwhmToSigma(
                    lineWidthField.getValue().doubleValue());
            fwhms.add(
                    sampleCurve(increment, center, width, height, 500, derivNo, gaussianRadio.isSelected()));
            
            // min and max collect the first and last abscissa of every sampled curve, and these
            // bound the combined grid.
            min = Math.min(min, ((float[][])fwhms.get(fwhms.size() - 1))[0][0]);
            max = Math.max(max, ((float[][])fwhms.get(fwhms.size() - 1)) [
                    ((float[][])fwhms.get(fwhms.size() - 1)).length - 1][0]);
        }
        
        /* The curves of the individual peaks are combined by adding ordinate values
         * at equal values of the abscissa; a linear combination.
         */
        float[][] potentials = new float[Math.round((max - min) / increment) + 1][2];
        // The grid has one point per increment from min to max inclusive. For peaks at 0 and 1
        // with increment 0.01, the curves span -2.5..2.5 and -1.5..3.5, so the grid holds 601
        // points starting at -2.5.
        potentials[0][0] = min;
        for (int i = 1; i < potentials.length; i++)
            potentials[i][0] = potentials[i - 1][0] + increment;
        
        for (Iterator i = fwhms.iterator(); i.hasNext();) {
            float[][] crests = (float[][]) i.next();
            // Each curve is added from the grid position nearest its first abscissa; in the
            // example above the second curve starts at index 100.
            int startIndex = Math.round((crests[0][0] - min) / increment);
            for (int j = 0; j < crests.length; j++)
                potentials[j + startIndex][1] += crests[j][1];
        }
        return potentials;
	}
	
	/**
	 * Only resizing matters to this dialog; the other component events are ignored.
	 */
	@Override
	public final void componentHidden(ComponentEvent e) {

	}

	@Override
	public final void componentMoved(ComponentEvent e) {

	}

	@Override
	public final void componentResized(ComponentEvent e) {
	    // Keeps the diagram stretched over the whole canvas when the dialog is resized; with no
	    // diagram, nothing happens.
	    if (currentMultiplet != null) {
	        currentMultiplet.setStart(new Point2f(0, 0));
	        currentMultiplet.setEnd(new Point2f(dataPanel.getWidth(), dataPanel.getHeight()));
	        dataPanel.repaint();
	    }
	}

	@Override
	public final void componentShown(ComponentEvent e) {

	}

	@Override
	public final void buildContents() {
    	// Only a single selected item of kind MULTIPLET is loaded, and any other selection leaves
    	// the dialog as it is. What gets shown and edited here is the result of copyItem.
    	if (widgetMediator.getSelectionModel().getSelectedObjects().size() == 1) {
            if (((Item)widgetMediator.getSelectionModel().getSelectedObjects().get(0)).
                    getKind() == GraphicType.MULTIPLET) {
                showMultiplet((MultipletDiagram)((Item)widgetMediator.getSelectionModel().getSelectedObjects().get(0)).copyItem());
            }
        }
	}
	
	/**Samples the selected line shape of a single peak at fixed increments.*/
    private float[][] sampleCurve(float increment, final float center, final float width,
            final float height, int steps, int derivNo, boolean lineshape) {
        // Produces steps + 1 rows of (x, y). offset is the integer half of the row count, so with
        // 501 rows it is 250 and the middle row sits exactly on center. lineshape true picks the
        // Gaussian curve and false the Cauchy curve, both scaled by height.
        float[][] output = new float[steps + 1][2];
        
        final float offset = output.length / 2;
        for (int i = 0; i < output.length; i++) {
            output[i][0] = center - (offset - i) * increment;
            /* Compute the corresponding y-value for the given x-value
             * by evaluating the user-selected curve.
             */
            if (lineshape)
                output[i][1] = GeomUtils.gaussianDerivative(
                    center, width, output[i][0], derivNo) * height;
            else
                output[i][1] = GeomUtils.cauchyDerivative(
                        center, width, output[i][0], derivNo) * height;
        }
        return output;
	}

	public final void restoreState(String state, boolean redraw) {
		
		// Parses the colon-separated string written by getStateString. The first token is the
		// group count, followed by three tokens per group for setValues; groups is cleared first,
		// so the rows are fully replaced. A malformed number throws NumberFormatException, and too
		// few tokens throw NoSuchElementException.
		StringTokenizer tokens = new StringTokenizer(state, ":");
		groups.clear();
		
		int numberOfClasses = Integer.parseInt(tokens.nextToken());
		
		for (int i = 0; i < numberOfClasses; i++) {
			Multiplet temp = new Multiplet(this, i);
			temp.setValues(Integer.parseInt(tokens.nextToken()), tokens.nextToken(), tokens.nextToken());
			groups.add(temp);
		}
		
		// With redraw false, only the groups are restored and all display settings stay unchanged.
		// Each recognized key consumes the value token after it, while a key that matches no
		// branch is passed over without reading a value.
		if (redraw) {
    		String temp;
    		while (tokens.hasMoreTokens()) {
    			temp = tokens.nextToken();
    			if ("TREE".equals(temp)) {
    			    treeCheck.setSelected(Boolean.parseBoolean(tokens.nextToken()));
    			} else if ("SIMULATION".equals(temp)) {
    				simulationCheck.setSelected(Boolean.parseBoolean(tokens.nextToken()));
    			} else if ("UNIT".equals(temp)) {
    				unitCombo.setSelectedIndex(Integer.parseInt(tokens.nextToken()));
    			} else if ("STAT".equals(temp)) {
    				statisticsCheck.setSelected(Boolean.parseBoolean(tokens.nextToken()));
    			} else if ("PARAM".equals(temp)) {
    				parametersCheck.setSelected(Boolean.parseBoolean(tokens.nextToken()));
    			} else if ("SPLITRATIO".equals(temp)) {
                    splitRatioCheck.setSelected(Boolean.parseBoolean(tokens.nextToken()));
                } else if ("PEAKSEP".equals(temp)) {
                    peakSeparationsCheck.setSelected(Boolean.parseBoolean(tokens.nextToken()));
                } else if ("TITLE".equals(temp)) {
                    titleCheck.setSelected(Boolean.parseBoolean(tokens.nextToken()));
                } else if ("SCALE".equals(temp)) {
                    scaleCheck.setSelected(Boolean.parseBoolean(tokens.nextToken()));
    			} else if ("EDGE".equals(temp)) {
    				edgeCheck.setSelected(Boolean.parseBoolean(tokens.nextToken()));
                } else if ("PEAKCENTER".equals(temp)) {
                    peakCenterField.setText(tokens.nextToken());
                } else if ("PULSE".equals(temp)) {
                    pulseField.setText(tokens.nextToken());
                } else if ("LINEWIDTH".equals(temp)) {
                    lineWidthField.setText(tokens.nextToken());
    			} else if ("NOTHING".equals(temp)) {
    				// For the three-way groups, only a true value selects a button; false leaves
    				// the current choice, since another key of the same group sets it.
    				if (Boolean.parseBoolean(tokens.nextToken()))
    					nothingRadio.setSelected(true);
    			} else if ("INTENSITIES".equals(temp)) {
                    if (Boolean.parseBoolean(tokens.nextToken()))
                        intensitiesRadio.setSelected(true);
                } else if ("UNITVALUE".equals(temp)) {
                    if (Boolean.parseBoolean(tokens.nextToken()))
                        unitValueRadio.setSelected(true);
    			} else if ("ZEROTH".equals(temp)) {
    				if (Boolean.parseBoolean(tokens.nextToken()))
    					zerothRadio.setSelected(true);
    			} else if ("FIRST".equals(temp)) {
    				if (Boolean.parseBoolean(tokens.nextToken()))
    					firstRadio.setSelected(true);
    			} else if ("SECOND".equals(temp)) {
    				if (Boolean.parseBoolean(tokens.nextToken()))
    					secondRadio.setSelected(true);
    			} else if ("GAUSSIAN".equals(temp)) {
    				// GAUSSIAN and LEFT2RIGHT each cover a two-button group, so false selects the
    				// other button.
    				if (Boolean.parseBoolean(tokens.nextToken()))
    					gaussianRadio.setSelected(true);
    				else
    				    lorentzRadio.setSelected(true);
    			} else if ("LEFT2RIGHT".equals(temp)) {
    				if (Boolean.parseBoolean(tokens.nextToken()))
    					rightRadio.setSelected(true);
    				else 
    					leftRadio.setSelected(true);
    			}
    		}
		}
	}
	
	/**
	 * The slider works in hundredths of the line width, 0 to 2000 meaning 0 to 20. A width of 0.5
	 * starts it at 50, the cast truncates any finer fraction, and major ticks fall at whole
	 * widths.
	 */
	private void addLineWidthControls(JPanel panel, GridConstraints constraints) {
        JLabel lineWidthLabel = ButtonBarFactory.createLabel("Line Width", "h4");
        constraints.anchor = GridBagConstraints.LINE_END;
        panel.add(lineWidthLabel, constraints);
        
        int currentValue = (int) (lineWidthField.getValue().doubleValue() * 100);
        JSlider slide = new JSlider(SwingConstants.HORIZONTAL, 0, 2000, currentValue);
        slide.setPaintTrack(true);
        slide.setPaintTicks(true);
        slide.setMajorTickSpacing(100);
        slide.setMinorTickSpacing(50);
        panel.add(slide, constraints.copy());
        
        JLabel sliderLabel = new JLabel(Helpers.numberFormatter.formatter.format(lineWidthField.getValue()));
        sliderLabel.setPreferredSize(new Dimension(50, 40));
        panel.add(sliderLabel, constraints.copy());
        
        // The listener keeps the field and sliderLabel in step with the slider and recomputes the
        // diagram.
        slide.addChangeListener(new LineWidthListener(this, slide, sliderLabel));
    }
	

	
	/**Adds the current {@link MultipletDiagram} to the {@link Workspace}.
	 */
	public final void addToDocument() {
	    // Does nothing without a diagram. Otherwise the current diagram is handed to the paste
	    // handler as a one-element list, with NullLists.EMPTY as the first argument.
	    if (currentMultiplet != null) {
            ArrayList x = new ArrayList(1);

            x.add(currentMultiplet);

            widgetMediator.getPasteHandler().insert(NullLists.EMPTY, x);
        }
	    
	}
	
	public final void updateFromMultiplet(MultipletDiagram multiplet) {
		// Recomputes a given diagram with its own stored settings without disturbing the dialog.
		// The current state is saved, the diagram's spec is loaded so that computeSplittings and
		// applyToMultiplet read its values, and the saved state is put back at the end. That
		// restore must stay after every read of the controls.
		String sliders = getStateString();
		restoreState(multiplet.getSpec(), true);
		ArrayList tempFrequencies = computeSplittings();
		multiplet.setLevels(tempFrequencies);
		multiplet.computeRange();
        
        // Settings are applied only when splitting produced a level past the center signal.
        if (tempFrequencies.size() > 1) {
            applyToMultiplet(multiplet);
        }
		restoreState(sliders, true);
	}
	
	final void resetDefaults() {
	    // Starting values are the delta unit, tree and simulation on, all display extras off, peak
	    // center 0.00, pulse 200.0, line width 0.5, and a Gaussian zeroth-order shape increasing
	    // to the left. The edge box and direction panel start disabled, while the other radio
	    // panels are enabled.
	    unitCombo.setSelectedIndex(0);
        treeCheck.setSelected(true);
        simulationCheck.setSelected(true);
        statisticsCheck.setSelected(false);
        parametersCheck.setSelected(false);
        splitRatioCheck.setSelected(false);
        splitRatioCheck.setEnabled(true);
        peakSeparationsCheck.setSelected(false);
        titleCheck.setSelected(false);
        scaleCheck.setSelected(false);
        edgeCheck.setSelected(false);
        edgeCheck.setEnabled(false);
        peakCenterField.setText("0.00");
        pulseField.setText("200.0");
        pulseField.setEnabled(true);
        lineWidthField.setText("0.5");
        nothingRadio.setSelected(true);
        
        gaussianRadio.setSelected(true);
        zerothRadio.setSelected(true);
        leftRadio.setSelected(true);
        ButtonBarFactory.setPanelEnabled(nothingPanel, true);
        ButtonBarFactory.setPanelEnabled(lineshapePanel, true);
        ButtonBarFactory.setPanelEnabled(orderPanel, true);
        ButtonBarFactory.setPanelEnabled(directionPanel, false);
	}
	
	final String getStateString() {
		// Included groups are counted first so the leading number matches the group tokens that
		// follow, which restoreState relies on. Every entry ends with a colon, e.g. one included
		// group gives 1:<group>:TREE:true: and so on, ending in LEFT2RIGHT:false:.
		int y = 0;
		for (Multiplet temp : (ArrayList<Multiplet>)groups) {
			if (temp.isIncluded())
				y++;
		}
		
		StringBuilder recordedState = new StringBuilder(y + ":");
		for (Multiplet temp : (ArrayList<Multiplet>)groups) {
			// Multiplet.toString has to yield three colon-separated tokens, because restoreState
			// reads three per group.
			if (temp.isIncluded())
				recordedState.append(temp.toString() + ":");
		}
		
		recordedState.append("TREE:" + treeCheck.isSelected() + ":");
		recordedState.append("SIMULATION:" + simulationCheck.isSelected() + ":");
		recordedState.append("UNIT:" + unitCombo.getSelectedIndex() + ":");
		recordedState.append("STAT:" + statisticsCheck.isSelected() + ":");
		recordedState.append("PARAM:" + parametersCheck.isSelected() + ":");
		recordedState.append("SPLITRATIO:" + splitRatioCheck.isSelected() + ":");
		recordedState.append("PEAKSEP:" + peakSeparationsCheck.isSelected() + ":");
		recordedState.append("TITLE:" + titleCheck.isSelected() + ":");
        recordedState.append("SCALE:" + scaleCheck.isSelected() + ":");
		recordedState.append("EDGE:" + edgeCheck.isSelected() + ":");
		recordedState.append("PEAKCENTER:" + peakCenterField.getText() + ":");
		recordedState.append("PULSE:" + pulseField.getText() + ":");
		recordedState.append("LINEWIDTH:" + lineWidthField.getText() + ":");
		recordedState.append("NOTHING:" + nothingRadio.isSelected() + ":");
		recordedState.append("INTENSITIES:" + intensitiesRadio.isSelected() + ":");
		recordedState.append("UNITVALUE:" + unitValueRadio.isSelected() + ":");
		recordedState.append("GAUSSIAN:" + gaussianRadio.isSelected() + ":");
		recordedState.append("ZEROTH:" + zerothRadio.isSelected() + ":");
		recordedState.append("FIRST:" + firstRadio.isSelected() + ":");
		recordedState.append("SECOND:" + secondRadio.isSelected() + ":");
		// LEFT2RIGHT records the right radio, and restoreState selects left when it is false.
		recordedState.append("LEFT2RIGHT:" + rightRadio.isSelected() + ":");
		
		return recordedState.toString();
	}
	
	public final void showMultiplet(MultipletDiagram multiplet) {
		// Displays an existing diagram as it is: the controls are loaded from its spec and the
		// diagram is refitted to the canvas, but no splitting is recomputed.
		currentMultiplet = multiplet;
		restoreState(multiplet.getSpec(), true);
		multiplet.setStart(new Point2f(0, 0));
        multiplet.setEnd(new Point2f(dataPanel.getWidth(), dataPanel.getHeight()));
        dataPanel.repaint();
	}
	
	private void applyToMultiplet(MultipletDiagram multiplet) {
	    // The simulated line shape is built from the last level, which holds the fully split
	    // peaks.
	    if (simulationCheck.isSelected()) {
            multiplet.setPoints(
                    computeLineShape((Signal[]) multiplet.getLevels().get(
                            multiplet.getLevels().size() - 1)));
        }
        multiplet.setSecondary(intensitiesRadio.isSelected());
        multiplet.setAveraged(unitValueRadio.isSelected());
        // The plain unit is stored as selected, while the coupling unit passes through
        // normalizeUnit.
        multiplet.setUnit(unitCombo.getSelectedItem().toString());
        multiplet.setCouplingUnit(
                MultipletDiagram.normalizeUnit(unitCombo.getSelectedItem().toString()));
        multiplet.setShowLabel(scaleCheck.isSelected());
        multiplet.setEndMarkers(edgeCheck.isSelected());
        multiplet.setTolerance(lineWidthField.getValue().floatValue());
        multiplet.setFrequency(pulseField.getValue().floatValue());
        multiplet.setStacked(treeCheck.isSelected());
        
        if (splitRatioCheck.isSelected()) {
            // A copy is handed over, since the next computeSplittings clears and refills
            // splitRatios.
            multiplet.setLabels(new ArrayList(splitRatios));
        }
        
        // Tables and the title are built only for the options that are ticked.
        if (parametersCheck.isSelected()) {
            multiplet.buildSpinTable();
        }
        if (statisticsCheck.isSelected()) {
            multiplet.buildInfoTable();
        }
        if (titleCheck.isSelected()) {
            multiplet.setTitle(MultipletNames.describeMultiplets(groups));
        }
        
        if (rightRadio.isSelected())
            multiplet.setInverted(true);
	}

    @Override
    public final void refresh() {
        
    }

    @Override
    public final ClipboardTransfer createModel() {
        // Wraps currentMultiplet as a one-element list for the clipboard transfer.
        ArrayList x = new ArrayList(1);
        
        x.add(currentMultiplet);
        
        return new ClipboardTransfer(widgetMediator, null, null, x);
    }
	
}
