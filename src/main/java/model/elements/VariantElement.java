package model.elements;

import gui.tools.JSketchBar;

import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;

import model.ModelManager;
import model.library.Library;
import model.library.ListItem;
import model.library.Variant;

/**
 * Element possédant des variantes. 
 * Il doit donc posséder un modèle d'élément auquel il fait référence
 * pour retrouver les valeurs de ses variantes
 */
public abstract class VariantElement extends Element {

	private static final long serialVersionUID = 656165165165L;
	/**
	 * First variants are Variant objects and second variants plain strings. Each current index
	 * must stay inside its array, since no setter checks it.
	 */
	protected Variant[] firstVariants = null; // variantes disponibles
	protected String[] secondVariants = null; // 2° variantes disponibles
	protected String firstVariantName = "Variante 1";
	protected String secondVariantName = "Variante 2";
	protected int firstCurrentVariant = 0; // indice de la variante selectionnee
	protected int secondCurrentVariant = 0; // indice de la 2° variante selectionnee

	/**
	 * Construit un element qui possède des variantes.
	 */
	protected VariantElement(String name, int x, int y,
			ModelManager modelManager) {
		super(name, x, y, modelManager);
	}

	/**
	 * Constructeur pour les elements non référencés dans les données internes
	 * du programme, car encore en phase de développement.
	 * 
	 * @param elementClass a null if the element type is not contained
	 * into the internal lits item, that's to say the element
	 * is under development and not implemented yet
	 */
	protected VariantElement(
			Class<? extends Element> elementClass, // classe de l'element
			int x, int y, ModelManager modelManager) {
		super(elementClass, x, y, modelManager);

		// The library may have no entry for an element still in development.
		ListItem items = Library.getInstance().getListItems().get(elementClass);
		if (items != null) {
			setFirstVariants(items.toArray(new Variant[items.size()]));
			firstCurrentVariant = items.getDefaultIndex();
		}
		else {
			// item under development
			setFirstVariants(new Variant("0"));
			// A single "0" variant keeps index 0 valid, so code reading the current value still
			// gets a number.
			firstCurrentVariant = 0;
		}
	}

	/**
	 * Variante precedente.
	 */
	public void firstVariantDown() {
		// Stops at the first variant with no wrap-around, and does nothing when there are no
		// variants.
		if (firstVariants != null)
			if (firstCurrentVariant > 0) firstCurrentVariant--;
	}

	/**
	 * Variante suivante.
	 */
	public void firstVariantUp() {
		// Stops at the last variant with no wrap-around.
		if (firstVariants != null)
			if (firstCurrentVariant < firstVariants.length - 1)
				firstCurrentVariant++;
	}

	/**
	 * Change la variante courante.
	 * @param variant
	 */
	public void firstVariant(Variant variant) {
		if (firstVariants != null) {
			// If no variant is equal, the selection falls back to index 0 rather than staying
			// where it was.
			int index = 0;
			for (int i = 0; i < firstVariants.length; i++) {
				if (firstVariants[i].equals(variant)) {
					index = i;
					break;
				}
			}
			firstCurrentVariant = index;
		}
	}

	/**
	 * Variante precedente.
	 */
	public void secondVariantDown() {
		if (secondVariants != null)
			if (secondCurrentVariant > 0) secondCurrentVariant--;
	}

	/**
	 * Variante suivante.
	 */
	public void secondVariantUp() {
		if (secondVariants != null)
			if (secondCurrentVariant < secondVariants.length - 1)
				secondCurrentVariant++;
	}

	public static ListItem getItems(
			Class<? extends VariantElement> itemClass) {
		// Returns null when the library has no entry for the class, as the protected constructor
		// checks.
		return Library.getInstance().getListItems().get(itemClass);
	}

	/** {@inheritDoc} */
	@Override
	public String getLegend() {
		String legend = getBundleKey();
		// First variants must be set here. With none, getFirstVariantLegends returns null and this
		// line throws NullPointerException.
		legend += " " + getFirstVariantLegends().get(getFirstCurrentVariant());
		// seul les elements ayant plusieurs variantes
		if (getSecondVariants() != null) legend +=
				"/" + getSecondVariantLegends().get(getSecondCurrentVariant());
		return legend;
	}

	public List<String> getFirstVariantLegends() {
		// Null makes the sketch bar tools below leave the first variant combo and label as they
		// are.
		if (getFirstVariants() == null) return null;
		List<String> legends = new ArrayList<>();
		for (Variant variant : getFirstVariants())
			legends.add(variant.getValue() + "m");
		return legends;
	}

	public List<String> getSecondVariantLegends() {
		if (getSecondVariants() == null) return null;
		List<String> legends = new ArrayList<>();
		for (String variant : getSecondVariants())
			legends.add(variant + "m");
		return legends;
	}

	public String getAttribute() {
		return getFirstVariants()[getFirstCurrentVariant()].getAttribute();
	}

	public Variant getCurrentVariant() {
		return firstVariants[firstCurrentVariant];
	}

	/** {@inheritDoc} */
	@Override
	public void drawSketchTools(JSketchBar sketchBar) {
		drawFirstVariantTools(sketchBar);
		drawSecondVariantTools(sketchBar);
	}

	/**
	 * Draw the tools of variant with one element selected
	 * in the Editor
	 */
	protected void drawFirstVariantTools(JSketchBar sketchBar) {

		JComboBox<String> combo = sketchBar.getFirstVariantCombo();
		JLabel label = sketchBar.getLabelFirstVariant();
		List<String> firstVariants = getFirstVariantLegends();
		if (firstVariants != null) {
			combo.setVisible(true);
			label.setVisible(true);
			int currentVariant = getFirstCurrentVariant();
			// A new model is built on every call. DefaultComboBoxModel selects its first entry, so
			// the index is set only when the current variant is another one.
			combo.setModel(new DefaultComboBoxModel<String>(firstVariants
					.toArray(new String[firstVariants.size()])));
			if (currentVariant != combo.getSelectedIndex()) combo.setSelectedIndex(currentVariant);
			label.setText(getFirstVariantName() + " :");
		}
	}

	/**
	 * Draw the tools of variants with one element selected
	 * in the Editor
	 */
	protected void drawSecondVariantTools(JSketchBar sketchBar) {

		JComboBox<String> combo = sketchBar.getSecondVariantCombo();
		JLabel label = sketchBar.getLabelSecondVariant();
		List<String> secondVariants = getSecondVariantLegends();
		if (secondVariants != null) {
			combo.setVisible(true);
			label.setVisible(true);
			int currentVariant = getSecondCurrentVariant();
			// Same rule as for the first combo: the fresh model starts on entry 0.
			combo.setModel(new DefaultComboBoxModel<String>(secondVariants
					.toArray(new String[secondVariants.size()])));
			if (currentVariant != combo.getSelectedIndex()) combo.setSelectedIndex(currentVariant);
			label.setText(getSecondVariantName() + " :");
		}
	}

	public String getCurrentValue() {
		return getFirstVariants()[getFirstCurrentVariant()].getValue();
	}

	/**
	 * @param theFirstVariants the firstVariants to set
	 */
	public void setFirstVariants(Variant... theFirstVariants) {
		// The array is kept as given, not copied, and the current index is not reset, so callers
		// must keep it in range.
		firstVariants = theFirstVariants;
	}

	/**
	 * @param theSecondVariants the secondVariants to set
	 */
	public void setSecondVariants(String... theSecondVariants) {
		secondVariants = theSecondVariants;
	}

	/**
	 * @return the firstVariantName
	 */
	public String getFirstVariantName() {
		return firstVariantName;
	}

	/**
	 * @param theFirstVariantName the firstVariantName to set
	 */
	public void setFirstVariantName(String theFirstVariantName) {
		firstVariantName = theFirstVariantName;
	}

	/**
	 * @return the secondVariantName
	 */
	public String getSecondVariantName() {
		return secondVariantName;
	}

	/**
	 * @param theSecondVariantName the secondVariantName to set
	 */
	public void setSecondVariantName(String theSecondVariantName) {
		secondVariantName = theSecondVariantName;
	}

	/**
	 * @return the firstCurrentVariant
	 */
	public int getFirstCurrentVariant() {
		return firstCurrentVariant;
	}

	/**
	 * @param theFirstCurrentVariant the firstCurrentVariant to set
	 */
	public void setFirstCurrentVariant(int theFirstCurrentVariant) {
		// No range check. A bad index fails only when a variant is read.
		firstCurrentVariant = theFirstCurrentVariant;
	}

	/**
	 * @return the secondCurrentVariant
	 */
	public int getSecondCurrentVariant() {
		return secondCurrentVariant;
	}

	/**
	 * @param theSecondCurrentVariant the secondCurrentVariant to set
	 */
	public void setSecondCurrentVariant(int theSecondCurrentVariant) {
		secondCurrentVariant = theSecondCurrentVariant;
	}

	/**
	 * @return the firstVariants
	 */
	public Variant[] getFirstVariants() {
		return firstVariants;
	}

	/**
	 * @return the secondVariants
	 */
	public String[] getSecondVariants() {
		return secondVariants;
	}

}
