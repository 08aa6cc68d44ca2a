/*
 * Builds a preference pane with a PIN-versus-traditional choice, followed by one section per
 * NomenclatureRules section, turning each option into a widget bound to its setting. Every widget
 * gets a listener that calls refreshNames. refreshNames rebuilds the layout of anchored mode-0
 * labels and resets the workspace, so a change appears in the drawing at once.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A panel which represents the IUPAC Naming Preferences panel where users can
 * change settings that affect the results of traditional IUPAC name output,
 * including the ability to adjust how label toggles are presented by default
 * (between PIN & traditional).
 */
public final class IupacNamingPanel extends PreferencePane {

   private final Workspace workspace;
   private ChoiceBox pinChoice;

   public IupacNamingPanel(final Workspace workspace) {
      super("IUPAC Naming", "iupac_naming");
      this.workspace = workspace;
      addSmallNote(
            "ChemDoodle's <strong>Traditional</strong> IUPAC naming algorithms can be customized by these settings. Preferred IUPAC names (<strong>PIN</strong>s) are definitive and are <u>not</u> affected by these settings.");

      addLabeledRow("Auto-updating labels display",
            pinChoice = new ChoiceBox(Preferences.autoUpdatingIupacPin, "Attempted PIN", "Traditional"));
      pinChoice.prependActionListener(new IupacResetListener(this));

      final NomenclatureRules nr = new NomenclatureRules();
      final IupacRefreshListener listener = new IupacRefreshListener(this);
      for (final Pair<String, ArrayList<OptionBase>> sectionPair : nr.getSections()) {
         addSection(sectionPair.getFirst());
         for (final OptionBase option : sectionPair.getSecond()) {
            BasePanel panel = null;
            if (option instanceof ToggleOption) {// may be a boolean choicebox
               final ToggleOption to = (ToggleOption) option;
               // Only the exact lower-case labels "on" and "off" make a plain checkbox; any other
               // pair, such as "On"/"Off", becomes a two-label ChoiceBox.
               if (to.getOnLabel().equals("on") && to.getOffLabel().equals("off")) {// boolean option
                  final BooleanOption bo = new BooleanOption((BooleanSetting) option.getKind(), "");
                  bo.prependActionListener(listener);
                  panel = bo;
               } else {// choicebox
                  final ChoiceBox cb = new ChoiceBox((BooleanSetting) option.getKind(), to.getOnLabel(),
                        to.getOffLabel());
                  cb.prependActionListener(listener);
                  panel = cb;
               }
            } else if (option instanceof ListOption) {// button group
               final ListOption lo = (ListOption) option;
               // Values and labels come from the first and second parts of each item triple and
               // share the same index; the third part is not used here.
               final int[] values = new int[lo.getItems().size()];
               final String[] labels = new String[lo.getItems().size()];
               for (int i = 0; i < values.length; i++) {
                  final Triple<Integer, String, String> triple = lo.getItems().get(i);
                  values[i] = triple.getFirst();
                  labels[i] = triple.getSecond();
               }
               final ToggleButtonGroup tbg = new ToggleButtonGroup((IntSetting) option.getKind(), values, labels);
               tbg.addListenerFirst(listener);
               panel = tbg;
            }
            // An option that is neither a toggle option nor a list option reaches this call with
            // panel still null.
            addLabeledRow(option.getName(), panel);
         }
      }
   }

   final void refreshNames() {
      // Only labels with an anchor and mode 0 are refreshed; all other items keep their current
      // layout.
      for (final Item obj : workspace.getDocument().getItems()) {
         if (obj instanceof DrawableLabel && ((DrawableLabel) obj).getAnchor() != null
               && ((DrawableLabel) obj).getMode() == 0) {
            final DrawableLabel label = (DrawableLabel) obj;
            // Stacking is switched off while the text layout is cleared and rebuilt, then the
            // saved setting is restored.
            final boolean stacked = label.isStacked();
            label.setStacked(false);
            label.setTextLayout(null);
            label.updateLayout(null);
            label.setStacked(stacked);
         }
      }
      // A single reset after the loop covers all the labels updated above.
      workspace.reset();
   }

   @Override
   public final void refresh() {
      refreshNames();
   }

   @Override
   public final void revert() {
      refreshNames();
   }
}
