package model.elements;

import common.ClpBundleKeys;
import common.VariantNotFoundException;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import model.ModelManager;
import model.counter.EnumReference;
import model.library.Variant;

import persistent.wrappers.ElementWrapper;
import persistent.wrappers.UprightWrapper;

/**
 * modele d'un montant.
 */
public class UprightElement extends VariantElement {

	private static final long serialVersionUID = 1616651665L;

	/**
	 * Construit un nouveau montant
	 */
	public UprightElement(int x, int y, ModelManager modelManager) {
		// Shifts the anchor left by 8, half the 16-pixel width set in computeSize, so the upright
		// is centred on the given x.
		super(UprightElement.class, x - 8, y, modelManager);
		setDX(1);
		setElementCode(ElementCode.UPRIGHT_CODE);
		setFirstVariantName(ClpBundleKeys.VARIANT_HEIGHT);
	}

	/** {@inheritDoc} */
	@Override
	public void draw(Graphics2D g) {
		computeSize();
		int h = 0;
		int xm = 7;
		// firstCurrentVariant must be a valid index into firstVariants, since it is not checked
		// here.
		Variant currentVariant = firstVariants[firstCurrentVariant];

		String value = currentVariant.getValue();
		// couleur selon la hauteur
		switch (value) {
			case "0.5":
				g.setColor(new Color(0.27f, 0.47f, 0.13f, ghosted ? 0.3f : 1f));
				break;
			case "1.0":
				g.setColor(new Color(0.17f, 0.35f, 0.63f, ghosted ? 0.3f : 1f));
				break;
			case "1.5":
			case "Embout":
				g.setColor(new Color(0.67f, 0.27f, 0.f, ghosted ? 0.3f : 1f));
				break;
			case "2.5":
				g.setColor(new Color(0.78f, 0.67f, 0.22f, ghosted ? 0.3f : 1f));
				break;
			case "2.0":
			case "3.0":
			case "4.0":
			default:
				g.setColor(new Color(0.2f, 0.2f, 0.2f, ghosted ? 0.3f : 1f));
				break;
		}

		// un montant, pas un embout
		if (!currentVariant.getValue().equals("Embout")) {
			// pin of the upright
			if (!currentVariant.hasAttribute("notip")) g.fillRect(x + xm - 2, y, 5, 26);
			// The pin's 26 pixels are counted even when notip skips drawing it, so the rest of the
			// upright stays in place.
			h += 26; // taille du pion

			g.fillRect(x + xm - 2 - 1, y + h, 7, 14); // un grand rectangle
			h += 14;
		}

		// Each part adds 40 pixels. The total must equal the height in computeSize: 40 for the pin
		// and first rectangle, 40 per part and 25 for the top, so "1.0" gives 40 + 40 + 25 = 105.
		switch (currentVariant.getValue()) {
			case "0.5":
				// ## .5 mètre #################################
				break;
			case "1.0":
				// ## 1 mètre #################################
				h = drawPart(g, h, 1);
				break;
			case "1.5":
				// ## 1,5 mètre ################################
				h = drawPart(g, h, 2);
				break;
			case "2.0":
				// ## 2 mètres #################################
				h = drawPart(g, h, 3);
				break;
			case "2.5":
				// ## 2,5 mètres ###############################
				h = drawPart(g, h, 4);
				break;
			case "3.0":
				// ## 3 mètres #################################
				h = drawPart(g, h, 5);
				break;
			case "4.0":
				// 4 mètres #########################
				h = drawPart(g, h, 7);
				break;
			case "Embout":
				// ## Embout ##############################
				// on ne dessine rien
				break;
			// Unknown values draw one part, but computeSize leaves height as it was for them.
			default:
				h = drawPart(g, h, 1);
				break;
		}

		// le liseret a l'envers
                g.fillRect(x, y+h,8, 1);
                g.fillRect(x + xm + 1, y+h,8, 1);
                h+=1;

		// top de la forme en U
		g.fillRect(x + xm - 2 - 1, y + h, 7, 24);
		h += 24;

		// ##########################################
		// tools pour la selection et le drag n droop
		setAddDx(width / 2);
		// With height 105 this gives 50 - 2 = 48.
		setAddDy((height - 5) / 2 - 2);

		if (selected) select(g, 3, 3);
	}

	/**
	 * Affiche une autre partie du montant.
	 * @param g contexte graphique
	 * @param h hauteur deja dessinee
	 * @param iter nombre de parties a dessiner
	 * @return la nouvelle hauteur dessinee
	 */
	private int drawPart(Graphics2D g, int h, int iter) {
		// on centre
		int xm = 7;

		// Adds 40 pixels per part, 1 for the line and 39 for the body. With iter 0, h is returned
		// unchanged.
		for (int i = 0; i < iter; i++) {
			// le liseret a l'envers
			g.fillRect(x, y + h, 8, 1);
                        g.fillRect(x + xm + 1, y + h, 8, 1);

			h += 1;
			// un grand rectangle
			g.fillRect(x + xm - 2 - 1, y + h, 7, 39);
			h += 39;
		}
		return h;
	}

	/** {@inheritDoc} */
	@Override
	public String getLegend() {
		// si c'est un embout on ne met pas la hauteur
		if (firstVariants[firstCurrentVariant].getValue().equals("Embout")) {
			return ClpBundleKeys.VARIANT_UPRIGHT_TIP;
		}
		else return super.getLegend();
	}

	public String getHeightVariant() {
		return getFirstVariants()[getFirstCurrentVariant()].getValue();
	}

	/** {@inheritDoc} */
	@Override
	public ElementWrapper getWrapperInstance() {
		return new UprightWrapper();
	}

        /**
         * Change la hauteur du montant.
         *
         * @param height hauteur en mètre
         * @param attribute si l'attribut est notip, c'est que ce montant n'a pas
         * de tete autorisant le fixe d'une barriere
         */
	public void setHeightVariant(String height, String attribute)
			throws VariantNotFoundException {
		// A null attribute becomes empty before the lookup Variant is built.
		if (attribute == null) attribute = "";
		setFirstCurrentVariant(findCurrentVariant(new Variant(height, attribute), getFirstVariants()));
	}

	/** {@inheritDoc} */
	@Override
	public List<String> getFirstVariantLegends() {
		List<String> legends = new ArrayList<>();
		for (int i = 0; i < getFirstVariants().length; i++) {
			Variant variant = getFirstVariants()[i];
			String str = variant.getValue();
			// le code Embout est remplacé par son libellé
			if (str.equals("Embout")) str = ClpBundleKeys.VARIANT_UPRIGHT_TIP;
			// les hauteurs sont suivies de l'unité
			if (!str.equals(ClpBundleKeys.VARIANT_UPRIGHT_TIP)) str += "m";
			// on affiche aussi le fait d'être sans tête
			if (variant.hasAttribute("notip")) {
				str += " (" + ClpBundleKeys.VARIANT_UPRIGHT_NOTIP + ")";
			}
			legends.add(str);
		}
		return legends;
	}

        /** {@inheritDoc} */
	@Override
	public double getPosition() {
		// on ajoute la demi-largeur, milieu de la forme en U
		// qui permet d'assembler une tige et un montant
		return super.getPosition() +
				getWidth() / 2.0 - 1;
	}

	/**
	 * Only "0.5", "1.0", "2.0" and the tip code "Embout" map to a reference, and any other height
	 * returns null.
	 */
	public EnumReference getReference() {
		EnumReference result = null;
		String variant = getHeightVariant();
		if (variant.equals("Embout")) result =
				EnumReference.UPRIGHT_TIP;
		else if (variant.equals("0.5")) result =
				EnumReference.UPRIGHT_05;
		else if (variant.equals("1.0")) result =
				EnumReference.UPRIGHT_1;
		else if (variant.equals("2.0")) result =
				EnumReference.UPRIGHT_2;
		return result;
	}

	/** {@inheritDoc} */
	@Override
	public void computeSize() {
		// Heights grow by 40 pixels per half metre and must match what draw paints. A value not
		// listed keeps the previous height.
		width = 16;
		switch (firstVariants[firstCurrentVariant].getValue()) {
			case "Embout":
				height = 25;
				break;
			case "0.5":
				height = 65;
				break;
			case "1.0":
				height = 105;
				break;
			case "1.5":
				height = 145;
				break;
			case "2.0":
				height = 185;
				break;
			case "2.5":
				height = 225;
				break;
			case "3.0":
				height = 265;
				break;
			case "4.0":
				height = 345;
				break;
		}
	}

	/** {@inheritDoc} */
	@Override
	public String getBundleKey() {
		return ClpBundleKeys.ELEMENT_UPRIGHT_LABEL;
	}

}
