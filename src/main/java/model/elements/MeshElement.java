package model.elements;

import common.AngleUtils;
import common.ClpBundleKeys;
import common.VariantNotFoundException;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;

import model.ModelManager;
import model.library.EnumLibrary;
import model.library.Variant;

import persistent.wrappers.ElementWrapper;
import persistent.wrappers.MeshWrapper;

/**
 * Classe de maille, héritée de VariantElement
 * Les variantes sont 'length' et 'width'
 *
 */
public class MeshElement extends VariantElement {
	private static final long serialVersionUID = 65465165165L;

	/** Orientation des plaques : horizontale **/
	public static final int HORIZONTAL_PLATE_ORIENTATION = 1;
	/** Orientation des plaques : automatique **/
	public static final int AUTO_PLATE_ORIENTATION = 0; 
	/** Orientation des plaques : verticale **/
	public static final int VERTICAL_PLATE_ORIENTATION = -1;
	/** Orientation courante des plaques **/
	private int currentOrientation = AUTO_PLATE_ORIENTATION;
	
	/**
	 * Construit une maille à la taille par défaut aux coordonnées (x, y)
	 * @param x
	 * @param y
	 * @param modelManager 
	 */
	public MeshElement(int x, int y, ModelManager modelManager) {
		super(ClpBundleKeys.ELEMENT_MESH_LABEL, x, y, modelManager);
		setElementCode(ElementCode.MESH_CODE);
		
		// Both lists come from the ledger items: lengths as Variant objects, widths as their
		// distinct values as strings.
		String[] values = getItems(LedgerElement.class).getDistinctValues();
		
		Variant[] variants = getItems(LedgerElement.class).toArray(
				new Variant[values.length]);
		
		setFirstVariants(variants);
		setFirstVariantName(ClpBundleKeys.VARIANT_LENGTH);
		firstCurrentVariant = getItems(LedgerElement.class).getDefaultIndex();
		
		setSecondVariants(values);
		setSecondVariantName(ClpBundleKeys.VARIANT_WIDTH);
		// Width starts at the default ledger index, but applied to the distinct-values array.
		secondCurrentVariant = firstCurrentVariant;
	}
	
	/**
	 * Tracé de la maille
	 */
	
	@Override
	public void draw(Graphics2D g) {
		computeSize();
		
		int w = width;
		int h = height;
		
		// The rectangle is used after the graphics is rotated, so it is drawn in the frame turned
		// around (x, y).
		Shape rect = new Rectangle(x, y, w, h);
		
		// Rotation
		g.rotate(AngleUtils.toRadian(angle), x, y);
		
		g.setColor(new Color(0.53f, 0.67f, 0.87f, (ghosted) ? 0.5f : 1.0f));
		g.fill(rect);
		
		// Si l'on utilise la librairie Entrepose Multicrab, on propose les répartitions de plaques
		if (ModelManager.getInstance().getCurrentProject().getLibrary().equals(EnumLibrary.EntreposeMulticrab))
			drawPlates(g);
		
		g.setColor(new Color(0.2f, 0.2f, 0.2f, (ghosted) ? 0.3f : 1.0f));
		g.draw(rect);
		
		setAddDx(Math.round(width/16) * 8);
		setAddDy(Math.round(height/16) * 8);
		
		// Ajout d'un contour de sélection si l'élément est sélectionné
		if (selected) select(g, 3, 3);
		
		// Annulation de la rotation
		g.rotate(-AngleUtils.toRadian(angle), x, y);
	}
	
	/** 
	 * Trace, dans le cas de la librairie Entrepose Multicrab, la répartition possible des plaques
	 * ceci selon les tailles de la maille et les règles de placement entre plaques
	 * @param g
	 */
	private void drawPlates(Graphics2D g) {
        g.setColor(new Color(0.28f, 0.48f, 0.76f, (ghosted) ? 0.5f : 1.0f));
        g.setFont(new Font("Arial", Font.PLAIN, 10));
        
        // Dimensions de la maille
        int w = width;
        int h = height;
        // Positions en X et Y du départ
        int x = this.x;
        int y = this.y;
        
        // The automatic choice is horizontal when the mesh is at least as wide as it is tall.
        boolean horizontal = (w >= h);
        
        // Si l'on a sélectionné automatiquement une dimension que la maille ne peut pas contenir, on autorise
        // le partage global de l'espace (largeur selon longueur)
        if (firstCurrentVariant == 5) horizontal = false;
        if (secondCurrentVariant == 5) horizontal = true;
        
        // Exception si l'on force la disposition
        if (currentOrientation == HORIZONTAL_PLATE_ORIENTATION)
        	horizontal = true; // horizontal forcé
        else if (currentOrientation == VERTICAL_PLATE_ORIENTATION)
        	horizontal = false; // vertical forcé
        
        // Indices 0, 1 and 5 of the variant being split give the X marker instead of plates.
        boolean canDrawPlates = (horizontal && firstCurrentVariant > 1 && firstCurrentVariant != 5) || (!horizontal && secondCurrentVariant > 1 && secondCurrentVariant != 5);
        
        // Pixels are turned back into centimetres (0.8 px per cm), minus 10: 160 px gives 190. 190
        // is not a multiple of 30, so nb30 = (190-20)/30 = 5 and nb20 = 40/20 = 2, filling 150 +
        // 40 = 190.
        if (canDrawPlates) {
	        // Dimension utile du bord libre
			int realWidth = 100 * ((horizontal) ? h : w) / 80 - 10;
			
			// Nombre de plaques de 30cm
			int nb30 = 0;
			// Nombre de plaques de 20cm
			int nb20 = 0;
			
			// Recherche du nombre de plaques de 30 et 20
			// Si l'espace disponible est un multiple de 30, on peut afficher des plaques de 30 partout
			if (realWidth % 30 == 0)
				nb30 = realWidth / 30;
			// Si ce n'est pas le cas, on doit afficher des plaques de 20 pour le reste de la place disponible
			else {
				// On maximise le nombre de plaques de 30
				nb30 = (int) Math.floor((realWidth - 20) / 30);
				// Keeping 20 back above guarantees a remainder of 20 to 49, so this always yields
				// one or two 20 cm plates.
				nb20 = (int) Math.floor((realWidth - (nb30 * 30)) / 20);
			}
			
			// Décalage total selon l'orientation
			int dh = 0;
			// Nombre de pixels restant à répartir entre les plaques
			int delta = (int) Math.round(8 / (double)(nb20 + nb30));
			// Affichage des plaques de 20
			
			for (int i = 0; i < nb20; i++) {
				// A 20 cm plate is 16 px plus delta, which spreads 8 px over all plates: 7 plates
				// give round(8/7) = 1.
				dh += 16 + delta;
				// Si les plaques doivent être affichées horizontalement
				if (horizontal) {
					// La légende doit être décalée vers le centre de la maille
					g.drawString("20", x + w / 2 - 6, y + dh - 5);
					g.drawLine(x, y + dh, x + w, y + dh);
				}
				// Sinon on utilise une disposition verticale
				else {
					g.drawString("20", x + dh - 15, y + h / 2 + 5);
					g.drawLine(x + dh, y, x + dh, y + h);
				}
			}
			for (int i = 0; i < nb30; i++) {
				// A 30 cm plate is 24 px. The 20 cm plates come first from the start edge, then
				// the 30 cm plates.
				dh += 24 + delta;
				// Les parties se trouvant entre deux plaques doivent être tracés avec les même règles que
				// pour le bord libre, d'où l'utilisation de cette boucle
				if (horizontal) {
					// No line is drawn after the last 30 cm plate; the mesh outline closes it.
					if (i < nb30 - 1)
						g.drawLine(x, y + dh, x + w, y + dh);
				} else {
					if (i < nb30 - 1)
						g.drawLine(x + dh, y, x + dh, y + h);
				}
			}
        } else {
        	// Si l'on ne peut pas afficher les plaques, un grand "X" est tracé à la place
        	int xo = this.x + width / 2;
        	// The X spans 16 px each way, centred on the mesh.
        	int yo = this.y + height / 2;
        	g.drawLine(xo - 8, yo - 8, xo + 8, yo + 8);
        	g.drawLine(xo - 8, yo + 8, xo + 8, yo - 8);
        }
	}

	/**
	 * Alterne les orientations possibles
	 */
	public void switchPlateOrientation() {
		// Multiplying by -1 swaps forced horizontal and vertical. Once forced, the orientation
		// never returns to automatic.
		if (currentOrientation != AUTO_PLATE_ORIENTATION)
			currentOrientation *= -1;
		else {
			// From automatic, this picks the opposite of what automatic would show, using the size
			// from the last computeSize.
			if (width >= height)
				currentOrientation = VERTICAL_PLATE_ORIENTATION;
			else
				currentOrientation = HORIZONTAL_PLATE_ORIENTATION;
		}
	}
	
	/**
	 * @return l'unité de longueur de la maille
	 */
	public String getLengthVariant() {
		return getCurrentValue();
	}
	
	/** 
	 * @return l'unité de largeur de la maille
	 */
	
	public String getWidthVariant() {
		return getSecondVariants()[getSecondCurrentVariant()];
	}
	
	@Override
	public ElementWrapper getWrapperInstance() {
		return new MeshWrapper();
	}

	/** 
	 * Change la longueur de la maille
	 * @param lengthString
	 * @throws VariantNotFoundException
	 */
	
	public void setLengthVariant(String lengthString)
			throws VariantNotFoundException {
		setFirstCurrentVariant(findCurrentVariant(new Variant(lengthString),
				getFirstVariants()));
	}

	/** 
	 * Change la largeur de la maille
	 * @param widthString
	 * @throws VariantNotFoundException
	 */
	
	public void setWidthVariant(String widthString)
			throws VariantNotFoundException {
		setSecondCurrentVariant(findCurrentVariant(widthString,
				getSecondVariants()));
	}
	@Override
	public void rotate(double step) {
		if (step > 0f && angle < 90f || step < 0f && angle > -90f) angle += step;
	}
	
	@Override
	public String getRotationLegend() {
		double angle = AngleUtils.roundOneDecimal(this.angle);
		return ClpBundleKeys.LEGEND_ROTATION+" \u03B1 = "+angle+"\u00B0";
	}

	@Override
	public boolean isRotatable() {
		return true;
	}
	
	public int getCurrentOrientation() {
		return currentOrientation;
	}
	/**
	 * Only 1 and -1 force an orientation; drawPlates treats any other value as automatic.
	 */
	public void setCurrentOrientation(int currentOrientation) {
		this.currentOrientation = currentOrientation;
	}

	@Override
	public void computeSize() {
		double value = Math.round(java.lang.Float.parseFloat(getCurrentValue()) * 10);
		width = (int) value * 8;
		
		// Height comes from the width string on the same scale: "2.5" gives 25, so 200 px.
		value = Math.round(java.lang.Float.parseFloat(secondVariants[secondCurrentVariant]) * 10);
		height = (int) value * 8;
	}

	@Override
	public String getBundleKey() {
		return ClpBundleKeys.ELEMENT_MESH_LABEL;
	}
}
