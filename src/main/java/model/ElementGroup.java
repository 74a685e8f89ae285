package model;

import controller.edits.SendEdit;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;

import model.elements.CoteElement;
import model.elements.Element;
import model.elements.EllipseElement;
import model.elements.PolygonElement;
import model.elements.VariantElement;
import model.library.Variant;

/**
 * Collection d'éléments.<br>
 * Classe fille d'ArrayList.
 * ElementGroup.java
 */
public class ElementGroup extends ArrayList<Element> {

	private static final long serialVersionUID = 636816516846L;
	
	/** action d'envoi d'un élément à l'arrière */
	public static final int SEND_BACK = 0;
	/** action d'envoi d'un élément descendre d'un niveau */
	public static final int SEND_DOWN = 1;
	/** action d'envoi d'un élément remonter d'un niveau */
	public static final int SEND_UP = 2;
    /** action d'envoi d'un élément à l'avant */
	public static final int SEND_FRONT = 3;
	
    /** identifiant unique du groupe d'éléments */
	private int uniqueId = 0;
	
	public ElementGroup() {}
	
	/**
	 * Constructeur par copie
	 * @param elements groupe d'éléments à copier
	 */
	public ElementGroup(ElementGroup elements) {
		Iterator<Element> i = elements.iterator();
		while (i.hasNext()) {
			Element e = i.next();
			// Polygons are copied through their copy constructor; every other element goes through
			// clone().
			if (e instanceof PolygonElement) {
				add(new PolygonElement((PolygonElement)e));
			} else {
				add((Element) e.clone());
			}
		}
	}

	/**
	 * Dessine les élement du groupe.
	 * @param g contexte graphique
	 */
	public void draw(Graphics2D g) {
		for (Iterator<Element> i = this.iterator(); i.hasNext();) {
			Element e = i.next();
			e.draw(g);
			// Each element's rendering box is refreshed right after that element is drawn.
			e.updateRenderingBox();
		}
	}
	
	public void updateRenderingBox() {
		for (Element e : this) {
			e.updateRenderingBox();
		}
	}
	
	/**
	 * Supprime un groupe d'élement.
	 */
	public void remove(ElementGroup group) {
		// group must be a different list from this one, because this list changes while group is
		// iterated. Locked elements are kept. For a duplicate, only the first occurrence is
		// removed.
		for (Iterator<Element> i = group.iterator(); i.hasNext();) {
			Element e = i.next();
			if (!e.isLocked())
				this.remove(e);
		}
	}

	/**
	 * Choisit le niveau d'affichage d'une cote
	 * @param majed flag indiquant si le niveau des cotes est augmenté (sinon il est diminué)
	 */
	public void chooseStep(boolean majed) {
		for (Iterator<Element> i = this.iterator(); i.hasNext();) {
			Element e = i.next();
			if (e instanceof CoteElement) {
				if (majed)
					((CoteElement)e).stepUp();
				else
					((CoteElement)e).stepDown();
			}
		}
	}

    /**
     * Duplique le groupe d'éléments.
     * @return le groupe dupliqué
     */
 	public ElementGroup duplicate() {
		// Création d'un groupe
		ElementGroup duplicated = new ElementGroup();
		for (Element e : this) {
			// Unlike clone(), this leaves locked elements out of the copy.
			if (!e.isLocked()) {
				Element newElement = null;
				if (e instanceof PolygonElement)
					newElement = new PolygonElement((PolygonElement) e);
				else
					newElement = (Element) e.clone();

				duplicated.add(newElement);
			}
		}
		return duplicated;
	}

	/**
	 * {@inheritDoc} 
	 */
    public ElementGroup clone() {
		// Création d'un groupe
		ElementGroup newGroup = new ElementGroup();
		// Builds a fresh group rather than calling super.clone(), so uniqueId starts at 0 again
		// and is computed anew.
		for (Element e : this) {
			if (e instanceof PolygonElement) {
				newGroup.add(new PolygonElement((PolygonElement)e));
			} else {
				newGroup.add((Element) e.clone());
			}
		}
		return newGroup;
	}
	
    /**
     * Getter pour l'identifiant unique du groupe.
     * 
     * @return uniqueId identifiant unique du groupe
     */
    public int getUniqueId(){
    	// 0 means not yet computed. abs(hashCode) + 13 is never 0, so the id is computed once and
    	// stays fixed even if the contents change later. An empty group gets 1 + 13 = 14. Groups
    	// with equal contents at the first call get equal ids.
    	if(this.uniqueId==0){
    		this.uniqueId = Math.abs(this.hashCode())+13;
    	}
    	
    	
    	return this.uniqueId;
    }

	/**
	 * Désélectionne tous les éléments du groupe.
	 */
	public void unselectAll() {
		for (Iterator<Element> i = this.iterator(); i.hasNext();) {
			Element element = i.next();
			element.setSelected(false);
		}
	}

	/**
 * Sélectionne tous les éléments du groupe.
 */
	public void selectAll() {
		for (Iterator<Element> i = this.iterator(); i.hasNext();) {
			Element element = i.next();
			element.setSelected(true);
		}
	}
	
	/**
	 * Identifie les éléments du groupe comme étant groupés
	 * @return boolean si vraimant groupé
	 */
	public boolean isGrouped() {
		// Needs at least two elements, all grouped and all sharing the first element's group id.
		boolean grouped = this.size() > 1;
		if (grouped) {
			int groupId = this.get(0).getGroup();
			for (Element e : this) {
				if ((!e.isGrouped()) || (e.getGroup() != groupId)) {
					grouped = false;
					break;
				}
			}
		}
		return grouped;
	}

	/**
	 * Dit si les éléments du groupe ont le même code.
	 * @return boolean si uniforme
	 */
	public boolean isUniform() {
		// Code 0 stands for unset, so elements with code 0 before the first non-zero code are not
		// compared. For example, [0, 5] is uniform but [5, 0] is not. An empty group counts as
		// uniform.
		int type = 0;
		for (Iterator<Element> i = this.iterator(); i.hasNext();) {
			Element e = i.next();
			int code = e.getElementCode();
			if ((type == 0) || (code == type)) {
				type = code;
			} else
				return false;
		}
		return true;
	}
	
	/**
	 *  Dit si les éléments du groupe ont le même code.
	 * @param aCode code à comparer
	 * @return boolean si uniforme avec code
	 */
	public boolean isUniform(int aCode) {
		// An empty group gives true.
		for (Element e : this)
			if (e.getElementCode() != aCode)
				return false;
		return true;
	}
	
	/**
	 * Dit si les variantes sont les mêmes.
	 * @return boolean si l'ensemble est homogéne
	 */
	public boolean isHomogene() {
		// An empty group passes isUniform, so get(0) throws IndexOutOfBoundsException; a non-empty
		// group is required. Only the first element's type is tested, then every element is cast
		// to VariantElement.
		if (this.isUniform() && ((this.get(0)) instanceof VariantElement) && !(this.get(0) instanceof CoteElement) && !(this.get(0) instanceof EllipseElement)) {
			String currentVariant = ((VariantElement) this.get(0))
					.getCurrentValue();
			for (Element e : this) {
				if (!(((VariantElement) e).getCurrentValue()
						.equals(currentVariant))) {
					return false;
				}
			}
			return true;
		}
		return false;
	}
	
	/**
	 * Est-on sur un groupe d'élement pouvant être verrouillés.
	 * @return si le groupe est verrouillable
	 */
	public boolean isLockable() {
		// An empty group counts as lockable.
		boolean isLockable = true;
		for (Iterator<Element> i = this.iterator(); i.hasNext();) {
			Element element = i.next();
			if (!element.isLockable()) 
				isLockable = false;
		}
		return isLockable;
	}
	
	/**
	 * Est-on sur un groupe d'élement verrouillés.
	 * @return si le groupe est verrouillé intégralement
	 */
	public boolean isLocked() {
		// Requires a lockable group in which every element is locked; an empty group counts as
		// locked.
		boolean result = this.isLockable();
		for (Element e : this) {
			if (!e.isLocked()) {
				result = false;
				break;
			}
		}
		return result;
	}
	
	/**
	 * Verrouille les éléments du groupe.
	 */
	public void lock() {
		// Unlike lockElements, this does not check lockability.
		for (Element e : this) {
			e.setLocked(true);
		}
	}
	
	/**
	 * Déverrouille les éléments du groupe.
	 */
	public void unlock() {
		for (Element e : this) {
			e.setLocked(false);
		}
	}
	
	/**
	 * Determine si les premières variantes sont réglables à la baisse.
	 * @return si la première variante est modifiée à la baisse.
	 */
	public boolean isFirstVariantDownable() {
		// Every element must pass. A variant element at index 0 blocks the move down, as does a
		// cote whose first variant index is not above its step. Other elements are ignored, and an
		// empty group gives true.
		boolean result = true;
		for (Element el : this) {
			if (el instanceof VariantElement) {
				VariantElement e = (VariantElement) el;
				if (e.getFirstCurrentVariant() == 0) {
					result = false;
					break;
				} else if (e instanceof CoteElement) {
					if (e.getFirstCurrentVariant() <= ((CoteElement)e).getStep()) {
						result = false;
						break;
					}
				}
			}
		}
		return result;
	}

	/**
	 * Determine si les premières variantes sont réglables à la hausse.
	 * @return si la première variante est modifiée à la hausse.
	 */
	public boolean isFirstVariantUpable() {
		// Unlike isFirstVariantDownable, one element is enough here, and a cote or ellipse always
		// allows the move. An empty group gives false.
		for (Iterator<Element> i = this.iterator(); i.hasNext();) {
			Element el = i.next();
			if (el instanceof VariantElement) {
				VariantElement e = (VariantElement) el;
				if (e instanceof CoteElement || e instanceof EllipseElement) 
					return true;
				// teste si la valeur de la première variante courante est celle de la dernière de la liste des premières variantes
				if (e.getFirstCurrentVariant() != e.getFirstVariants().length - 1) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Determine si les secondes variantes sont réglables à la baisse.
	 * @return si la deuxième variante est modifiée à la baisse.
	 */
	public boolean isSecondVariantDownable() {
		for (Iterator<Element> i = this.iterator(); i.hasNext();) {
			Element el = i.next();
			if (el instanceof VariantElement) {
				VariantElement e = (VariantElement) el;
				// An ellipse always counts; other elements need second variants and a current
				// index above 0.
				if (((e.getSecondVariants() != null)&&(e.getSecondCurrentVariant() != 0))||(el instanceof EllipseElement)) 
					return true;
			}
		}
		return false;
	}

	/**
	 * Determine si les secondes variantes sont réglables à la hausse.
	 * @return si la deuxième variante est modifiée à la hausse.
	 */
	public boolean isSecondVariantUpable() {
		for (Iterator<Element> i = this.iterator(); i.hasNext();) {
			Element el = i.next();
			if (el instanceof VariantElement) {
				VariantElement e = (VariantElement) el;
				// An ellipse always counts; other elements need second variants and a current
				// index below the last.
				if (((e.getSecondVariants() != null) && (e.getSecondCurrentVariant() != e.getSecondVariants().length - 1))|| (el instanceof EllipseElement)) 
					return true;
			}
		}
		return false;
	}

	/**
	 * Retourne les éléments sélectionnés.
	 * @return les éléments sélectionnés
	 */
	public ElementGroup getSelectedElements() {
		// The returned group shares the same element instances; nothing is copied.
		ElementGroup group = new ElementGroup();
		for (Iterator<Element> i = this.iterator(); i.hasNext();) {
			Element e = i.next();
			if (e.isSelected())
				group.add(e);
		}

		return group;
	}
	
	/**
	 * Retourne un nouveau groupe contenant les éléments donnés.
	 * @return le nouveau groupe
	 */
	public ElementGroup getElements(ElementGroup elements) {
		// Shallow: the elements are not copied, and this group's own contents are not used.
		ElementGroup group = new ElementGroup();
		for (Iterator<Element> i = elements.iterator(); i.hasNext();) {
			Element e = i.next();
			group.add(e);
		}
		return group;
	}
	
	/**
	 * Dit si le groupe contient des éléments bloqués.
	 * @return si l'ensemble est bloqué
	 */
	public boolean hasBlockedElements() {
		for (Iterator<Element> i = this.iterator(); i.hasNext();)
			if (i.next().isLocked())
				return true;
		return false;
	}
	
	/**
	 * Retourne le dernier élément du groupe.
	 * @return le dernier élément de groupe ou null sinon
	 */
	public Element lastElement() {
		if (this.size() > 0)
			return this.get(this.size() - 1);
		return null;
	}
	
	/**
	 * Getter pour l'abscisse du groupe.
	 * @return abscisse du groupe
	 */
	public int getX() {
		return getMinX();
	}
	

	/**
	 * Getter pour l'ordonnée du groupe.
	 * @return ordonnée du groupe
	 */
	public int getY() {
		return getMinY();
	}
	
	/**
	 * Getter pour la largeur du groupe.
	 * @return largeur du groupe
	 */
	public int getWidth() {
		return getMaxX() - getMinX();
	}
	
	/**
	 * Getter pour la hauteur du groupe.
	 * @return hauteur du groupe
	 */
	public int getHeight() {
		return getMaxY() - getMinY();
	}

	/**
	 * Getter pour le rectangle du groupe.
	 * @return rectangle du groupe
	 */
	public Rectangle getRectangle() {
		// An empty group yields (100000, 100000) with a width and height of -100000, taken from
		// the start values in getMinX and getMaxX.
		return new Rectangle(getMinX(), getMinY(), getWidth(), getHeight());
	}
	
	/**
	 * Verrouille ou déverouille les élements du groupe.
	 * @param locked flag de verrouillage
	 */
	public void lockElements(boolean locked) {
		for (Element e : this) {
			if(e.isLockable())
				e.setLocked(locked);
		}
	}
	
	/**
	 * Déplacement avec un vecteur de translation.
	 * @param moveX valeur du déplacement horizontal
	 * @param moveY valeur du déplacement vertical
	 */
	public void move(int moveX, int moveY) {
		// Nothing moves unless the whole group, locked elements included, stays at x >= 0 and y >=
		// 0 after the move. Locked elements never move.
		if (this.getMinX() + moveX >= 0 && this.getMinY() + moveY >= 0) {
			for (Iterator<Element> i = this.iterator(); i.hasNext();) {
				Element e = i.next();
				if (!e.isLocked()) {
					e.setLocation(moveX + e.x, moveY + e.y);
				}
			}
		}
	}
	
	/**
	 * Déplacement droite donnée en paramètre.
	 * @param step déplacement horizontal
	 */
	public void moveRight(int step) {
		for (Iterator<Element> i = this.iterator(); i.hasNext();) {
			Element e = i.next();
			e.moveRight(step);
		}
	}
	
	/**
	 * Déplacement par la gauche donnée en paramètre.
	 * @param step déplacement horizontal
	 */
	public void moveLeft(int step) {
		int value = step;
		// Clamped so the group's left edge stops at 0: with minX 3 and step 10, the group moves by
		// 3. moveRight and moveDown have no such clamp.
		if (this.getMinX() < step) value = this.getMinX();
		for (Iterator<Element> i = this.iterator(); i.hasNext();) {
			Element e = i.next();
			e.moveLeft(value);
		}
	}
	
	/**
	 * Déplacement par le haut donné en paramètre.
	 * @param step déplacement vertical
	 */
	public void moveUp(int step) {
		int value = step;
		// Clamped so the top edge stops at 0, as in moveLeft.
		if (this.getMinY() < step) value = this.getMinY();
		for (Iterator<Element> i = this.iterator(); i.hasNext();) {
			Element e = i.next();
			e.moveUp(value);
		}
	}
	
	/**
	 * Déplacement par le bas donné en paramètre.
	 * @param step déplacement vertical
	 */
	public void moveDown(int step) {
		for (Iterator<Element> i = this.iterator(); i.hasNext();) {
			Element e = i.next();
			e.moveDown(step);
		}
	}

	/**
	 * Passe à la première variante haute à ce niveau.
	 */
	public void firstVariantUp() {
		// With a cote or ellipse first, each unlocked variant element steps on its own. Otherwise
		// all elements move together to a variant they all share.
		if (this.isUniform() && this.isFirstVariantUpable()) {
			VariantElement firstElement = (VariantElement) this.get(0);
			if (firstElement instanceof CoteElement ||firstElement instanceof EllipseElement) {
				for (Element e : this) {
					if (e instanceof VariantElement) {
						if (!e.isLocked())
							((VariantElement) e).firstVariantUp();
					}
				}
			} else {
				// détection de la première variante commune
				int i = firstElement.getFirstCurrentVariant();
				// Tests from the next index upward; if the last index is reached without a common
				// variant, or is the current one, i returns to the current one. With current 1 of 5
				// variants, indices 2, 3 and 4 are tried.
				do {
					if (i == firstElement.getFirstVariants().length - 1) {
						i = firstElement.getFirstCurrentVariant();
						break;
					}
				} while (!isCommonVariant(firstElement.getFirstVariants()[++i]));

				// mise à jour de la première variante pour chaque élément
				for (Element e : this) {
					if (e instanceof VariantElement) {
						if (!e.isLocked())
							((VariantElement) e).firstVariant(firstElement.getFirstVariants()[i]);
					}
				}
			}
		}
	}

	/**
	 * Passe à la première variante basse à ce niveau.
	 */
	public void firstVariantDown() {
		if (this.isUniform() && this.isFirstVariantDownable()) {
			VariantElement firstElement = (VariantElement) this.get(0);
			if (firstElement instanceof CoteElement || firstElement instanceof EllipseElement) {
				for (Element e : this) {
					if (e instanceof VariantElement) {
						if (!e.isLocked()) 
							((VariantElement) e).firstVariantDown();
					}
				}
			} else {

				// détection de la première variante commune
				int i = firstElement.getFirstCurrentVariant();
				// Tests downward from current - 1; reaching 0 without a match restores the current
				// index. With current 2, index 1 and then index 0 are tried.
				do {
					if (i == 0) {
						i = firstElement.getFirstCurrentVariant();
						break;
					}

				} while (!isCommonVariant(firstElement.getFirstVariants()[--i]));

				// mise à jour de la première variante pour chaque élément
				for (Element e : this) {
					if (e instanceof VariantElement) {
						if (!e.isLocked())
							((VariantElement) e).firstVariant(firstElement.getFirstVariants()[i]);
					}
				}
			}
		}
	}

	/**
	 * Passe à la seconde variante haute à ce niveau.
	 */
	public void secondVariantUp() {
		if (this.isUniform() && this.isSecondVariantUpable()) {
			for (Iterator<Element> i = this.iterator(); i.hasNext();) {
				Element e = i.next();
				if (e instanceof VariantElement) {
					if (!e.isLocked())
						((VariantElement) e).secondVariantUp();
				}
			}
		}
	}

	/**
	 * Passe à la seconde variante basse à ce niveau.
	 */
	public void secondVariantDown() {
		if (this.isUniform() && this.isSecondVariantDownable()) {
			for (Iterator<Element> i = this.iterator(); i.hasNext();) {
				Element e = i.next();
				if (e instanceof VariantElement) {
					if (!e.isLocked())
						((VariantElement) e).secondVariantDown();
				}
			}
		}
	}
	
	/**
	 * Dit si une variante VariantElement est commune à un groupe d'éléments.
	 * @param variant variante à tester
	 * @return si variante est commune à l'ensemble
	 */
	public boolean isCommonVariant(Variant variant) {
		// Every element is cast to VariantElement and must list the variant among its first
		// variants. An empty group gives true.
		boolean result = true;
		for (Element e : this) {
			VariantElement element = (VariantElement) e;
			Variant[] variants = element.getFirstVariants();
			boolean isFound = false;
			for (Variant var : variants) {
				if (variant.equals(var)) {
					isFound = true;
					break;
				}
			}
			if (!isFound) {
				result = false;
				break;
			}
		}
		return result;
	}
    
	/**
	 * Fait passer les éléments de l'avant ou de l'arrière selon la destination. 
	 * @param way direction de l'envoi 
	 * @param manager gestionnaire de modèle permetant de sauvegarder les actions
	 * @see ElementGroup#SEND_BACK
	 * @see ElementGroup#SEND_DOWN
	 * @see ElementGroup#SEND_UP
	 * @see ElementGroup#SEND_FRONT
	 */
	public void sendSelectedElements(int way, ModelManager manager) {
		ElementGroup selectedElements = new ElementGroup();

		// Selected elements are collected in list order before any move, so reordering below does
		// not change which elements are processed.
		for (Iterator<Element> i = this.iterator(); i.hasNext();) {
			Element e = i.next();
			if (e.isSelected())
				selectedElements.add(e);
		}
		
		// Any way other than 0 to 3 does nothing. List order is paint order in draw: index 0 is
		// painted first and ends up behind the rest.
		switch (way) {
		case SEND_BACK:
			sendElementsBack(selectedElements, manager);
			break;
		case SEND_DOWN:
			sendElementsDown(selectedElements, manager);
			break;
		case SEND_UP:
			sendElementsUp(selectedElements, manager);
			break;
		case SEND_FRONT:
			sendElementsFront(selectedElements, manager);
			break;
		default:
			break;
		}
	}

	/**
	 * Poste les éléments du groupe à l'arrière d'un groupe.
	 * @param manager gestionnaire de modèle permetant de sauvegarder les actions
	 * @param selectedElements éléments sélectionnés à déplacer
	 */
	private void sendElementsBack(ElementGroup selectedElements, ModelManager manager) {
		Iterator<Element> i = selectedElements.iterator();
		while (i.hasNext()) {
			Element e = i.next();

			int index;

			// Place l'élément à l'arrière
			int pIndex = this.indexOf(e);
			// pIndex is read before removal so the edit records the old position. Each element
			// goes to its rank among the selected, so they end up at 0, 1, ... in their original
			// order.
			this.remove(e);
			index = selectedElements.indexOf(e);
			this.add(index, e);

			// Edition
			manager.getDirector()
					.addEdit(new SendEdit(manager, e, index, pIndex));
		}
	}
	
	/**
	 * Poste les éléments du groupe en dessous dans un groupe.
	 * @param manager gestionnaire de modèle permetant de sauvegarder les actions
	 * @param selectedElements éléments sélectionnés à déplacer
	 */
	private void sendElementsDown(ElementGroup selectedElements, ModelManager manager) {
		Iterator<Element> i = selectedElements.iterator();
		while (i.hasNext()) {
			Element e = i.next();

			// An element already at index 0 stays, and gets no edit.
			int index = this.indexOf(e);

			// Descend l'élément d'un niveau
			if (index > 0) {
				this.remove(e);
				this.add(index - 1, e);

				// Edition
				manager.getDirector().addEdit(new SendEdit(manager, e, index - 1, index));
			}
		}
	}

	/**
	 * Poste les éléments du groupe au dessus dans un groupe.
	 * @param manager gestionnaire de modèle permetant de sauvegarder les actions
	 * @param selectedElements éléments sélectionnés à déplacer
	 */
	private void sendElementsUp(ElementGroup selectedElements, ModelManager manager) {
		// The highest goes first, so a lower element never jumps over a selected one above it.
		ListIterator<Element> i = selectedElements.listIterator(selectedElements.size());
		while (i.hasPrevious()) {
			Element e = i.previous();

			// An element already at the last index stays, and gets no edit.
			int index = this.indexOf(e);

			// Monte l'élément d'un niveau
			if (index < this.size() - 1) {
				this.remove(e);
				this.add(index + 1, e);

				// Edition
				manager.getDirector().addEdit(new SendEdit(manager, e, index + 1, index));
			}
		}
	}

	/**
	 * Poste les éléments du groupe à l'avant d'un groupe.
	 * @param manager gestionnaire de modèle permetant de sauvegarder les actions
	 * @param selectedElements éléments sélectionnés à déplacer
	 */
	private void sendElementsFront(ElementGroup selectedElements, ModelManager manager) {
		Iterator<Element> i = selectedElements.iterator();
		while (i.hasNext()) {
			Element e = i.next();

			int index;
			
			// Place l'élément à l'avant
			int pIndex = this.indexOf(e);
			this.remove(e);
			// The size here is taken after removal, so each element goes on top of the others and
			// the selected keep their order, as at the back.
			index = this.size();
			this.add(index, e);

			// Edition
			manager.getDirector()
					.addEdit(new SendEdit(manager, e, index, pIndex));
		}
	}

	/**
	 * Détermine l'origine en x du groupe d'éléments.
	 * @return l'origine en x du groupe d'éléments
	 * @see Element#getRenderingMinX()
	 */
	public int getMinX() {
		// 100000 is the start value: an empty group reports 100000, and so does a group whose left
		// edges all lie beyond it. Polygons use their node extents instead of the rendering box.
		int value = 100000;
		for (Iterator<Element> i = this.iterator(); i.hasNext();) {
			Element e = i.next();
			if (e instanceof PolygonElement) {
				if (((PolygonElement) e).getMinNodeX() < value) 
					value = ((PolygonElement) e).getMinNodeX();
			} else {				
				if (e.getRenderingMinX() < value) 
					value = e.getRenderingMinX();
			}
		}
		return value;
	}

	/**
	 * Détermine l'origine en y du groupe d'éléments.
	 * @return l'origine en y du groupe d'éléments
	 * @see Element#getRenderingMinY()
	 */
	public int getMinY() {
		int value = 100000;
		for (Iterator<Element> i = this.iterator(); i.hasNext();) {
			Element e = i.next();
			if (e instanceof PolygonElement) {
				if (((PolygonElement)e).getMinNodeY() < value)
					value = ((PolygonElement)e).getMinNodeY();
			} else {
				if (e.getRenderingMinY() < value)
					value = e.getRenderingMinY();
			}
		}
		return value;
	}

	/**
	 * Détermine l'extrémité en x du groupe d'éléments.
	 * @return l'extrémité en x du groupe d'éléments
	 * @see Element#getRenderingMaxX()
	 */
	public int getMaxX() {
		// Starts at 0, so an empty group, or one lying wholly at negative x, reports 0.
		int value = 0;
		for (Iterator<Element> i = this.iterator(); i.hasNext();) {
			Element e = i.next();
			if (e instanceof PolygonElement) {
				if (((PolygonElement)e).getMaxNodeX() > value)
					value = ((PolygonElement)e).getMaxNodeX();
			} else {
				if (e.getRenderingMaxX() > value)
					value = e.getRenderingMaxX();
			}
		}
		
		return value;
	}
	
	/**
	 * Détermine l'extrémité en y du groupe d'éléments.
	 * @return l'extrémité en y du groupe d'éléments
	 * @see Element#getRenderingMaxY()
	 */
	public int getMaxY() {
		int value = 0;
		for (Iterator<Element> i = this.iterator(); i.hasNext();) {
			Element e = i.next();
			if (e instanceof PolygonElement) {
				if (((PolygonElement)e).getMaxNodeY() > value)
					value = ((PolygonElement)e).getMaxNodeY();
			} else {
				if (e.getRenderingMaxY() > value)
					value = e.getRenderingMaxY();
			}
		}
		
		return value;
	}

	public void setSelected(boolean isSelected){
		for (Iterator<Element> i = this.iterator(); i.hasNext();) 
			i.next().setSelected(isSelected);
	}
	
	public void setGhosted(boolean isGhosted){
		for (Iterator<Element> i = this.iterator(); i.hasNext();) 
			i.next().setGhosted(isGhosted);
	}

	/**
	 * An empty group gives true.
	 */
	public boolean areSelected(){
		for (Iterator<Element> i = this.iterator(); i.hasNext();) 
			if(! i.next().isSelected())
				return false;
		return true;
	}

	public void displayRotation(boolean active) {
		for(Element e : this) {
			e.displayRotation(active);
		}
	}

	public void rotate(double angle) {
		// Only the first element is rotated; an empty group throws IndexOutOfBoundsException.
		this.get(0).rotate(angle);
	}

	public ElementGroup getElementsOfType(Class<? extends Element> aClass) {
		ElementGroup result = new ElementGroup();
		// Exact class match: subclasses of aClass are not included.
		for (Element e : this) 
			if(aClass == e.getClass())
				result.add(e);
		return result;
	}
	
	public ElementGroup getElementsOfTypeAt(Class<? extends Element> aClass, double aPosition) {
		ElementGroup result = new ElementGroup();
		// Positions are compared with == on double, so only exactly equal values match.
		for (Element e : this) 
			if(aClass == e.getClass() && e.getPosition() == aPosition)
				result.add(e);
		return result;
	}
}
