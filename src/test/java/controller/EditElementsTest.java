/*
 * Edits elements as the user does, through mouse clicks and drags, arrow keys, the wheel and the
 * sketch bar combos, on one project opened once. Before each test the sketch is emptied by
 * selecting all and deleting. Moves land on a grid of 8, and each change is checked again after
 * undo and redo. Elements are read back from the live list of the current sketch.
 */
package controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;

import javax.swing.Action;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import gui.GUIManager;
import gui.tools.JSketchBar;
import model.ElementGroup;
import model.ModelManager;
import model.elements.Element;
import model.elements.EllipseElement;
import model.elements.MeshElement;
import model.elements.PolygonElement;
import model.library.EnumLibrary;
import support.Gui;

/**
 * Selects, moves, turns and changes the elements of a sketch, as the user does, with undo and redo.
 */
public class EditElementsTest {

	private static ElementGroup elements;

	@BeforeClass
	public static void open() {
		Gui.start();
		Gui.newProject("Chantier", EnumLibrary.Generique);
		elements = ModelManager.getInstance().getCurrentSketch().getElements();
	}

	/**
	 * Select all then delete leaves only locked elements behind, so a test that locks one must
	 * unlock it again.
	 */
	@Before
	public void clear() {
		run(Gui.actions().getSelectAllAction());
		run(Gui.actions().getDeleteElementAction());
	}


	private static void run(Action action) {
		Gui.now(() -> action.actionPerformed(null));
	}

	private static void wheel(int x, int y, int rotation) {
		// A unit-scroll wheel event at x,y with an amount of 1 and the given rotation, dispatched
		// straight to the draw zone.
		Gui.now(() -> Gui.drawZone().dispatchEvent(new MouseWheelEvent(Gui.drawZone(), MouseEvent.MOUSE_WHEEL, 0, 0, x, y,
				0, false, MouseWheelEvent.WHEEL_UNIT_SCROLL, 1, rotation)));
	}

	private static void undo() {
		run(Gui.actions().getUndoAction());
	}

	private static void redo() {
		run(Gui.actions().getRedoAction());
	}

	private static JSketchBar sketchBar() {
		return GUIManager.getInstance().getMainFrame().getSketchViews().currentSketch().getSketchBar();
	}

	@Test
	public void selectsMovesTurnsAndChangesVariant() {
		Element mesh = Gui.add(Gui.actions().getAddMeshAction(), 200, 200);
		// A click at 40,40, away from the mesh, clears the selection. A click inside the mesh
		// selects it.
		Gui.clickAt(40, 40, 1);
		assertFalse(mesh.isSelected());
		Point start = mesh.getLocation();
		Gui.clickAt(mesh.x + 10, mesh.y + 10, 1);
		assertTrue(mesh.isSelected());

		// Dragged by the mouse on the 8 grid.
		Gui.mouse(MouseEvent.MOUSE_PRESSED, mesh.x + 10, mesh.y + 10, 1);
		Gui.mouse(MouseEvent.MOUSE_DRAGGED, mesh.x + 27, mesh.y + 10, 1);
		Gui.mouse(MouseEvent.MOUSE_RELEASED, mesh.x + 27, mesh.y + 10, 1);
		// The drag covers 17 pixels, from +10 to +27, and the mesh moves 16, two steps of the
		// grid.
		assertEquals(new Point(start.x + 16, start.y), mesh.getLocation());
		undo();
		assertEquals(start, mesh.getLocation());
		redo();
		assertEquals(new Point(start.x + 16, start.y), mesh.getLocation());

		// Moved by the arrow keys, 8 a step; undo moves back although undo clears the selection.
		Gui.now(() -> ModelManager.getInstance().selectOne(mesh));
		Gui.key(KeyEvent.VK_RIGHT);
		Gui.key(KeyEvent.VK_UP);
		// Right then up: x goes from +16 to +24, and y goes up by 8.
		assertEquals(new Point(start.x + 24, start.y - 8), mesh.getLocation());
		// One undo for each key press.
		undo();
		undo();
		assertEquals(new Point(start.x + 16, start.y), mesh.getLocation());
		redo();
		redo();
		assertEquals(new Point(start.x + 24, start.y - 8), mesh.getLocation());
		// Keys act on the selection, so the mesh is selected again first.
		Gui.now(() -> ModelManager.getInstance().selectOne(mesh));
		Gui.key(KeyEvent.VK_LEFT);
		Gui.key(KeyEvent.VK_DOWN);
		// Left then down brings the mesh back to +16 on x and to the start on y.
		assertEquals(new Point(start.x + 16, start.y), mesh.getLocation());
		undo();
		undo();
		assertEquals(new Point(start.x + 24, start.y - 8), mesh.getLocation());

		// The wheel changes the variant, or turns the element in rotation mode.
		Gui.now(() -> ModelManager.getInstance().selectOne(mesh));
		int variant = ((MeshElement) mesh).getFirstCurrentVariant();
		wheel(mesh.x + 10, mesh.y + 10, -1);
		// A rotation of -1 lowers the first variant by one.
		assertEquals(variant - 1, ((MeshElement) mesh).getFirstCurrentVariant());
		undo();
		assertEquals(variant, ((MeshElement) mesh).getFirstCurrentVariant());
		redo();
		assertEquals(variant - 1, ((MeshElement) mesh).getFirstCurrentVariant());

		Gui.now(() -> ModelManager.getInstance().selectOne(mesh));
		// In rotation mode, each wheel notch adds 1 to the angle, and a single undo takes off one
		// notch, from 2.0 back to 1.0.
		run(Gui.actions().getRotationAction());
		wheel(mesh.x + 10, mesh.y + 10, 1);
		wheel(mesh.x + 10, mesh.y + 10, 1);
		assertEquals(2.0, mesh.getAngle(), 0.001);
		undo();
		assertEquals(1.0, mesh.getAngle(), 0.001);
		redo();
		assertEquals(2.0, mesh.getAngle(), 0.001);
	}

	/** Two bays at their longest, the first locked: the wheel shortens the other, and undo lengthens it back. */
	@Test
	public void undoesTheVariantOfABayBesideALockedOne() {
		MeshElement locked = (MeshElement) Gui.add(Gui.actions().getAddMeshAction(), 200, 200);
		MeshElement other = (MeshElement) Gui.add(Gui.actions().getAddMeshAction(), 200, 400);
		int last = locked.getFirstVariants().length - 1;
		Gui.now(() -> {
			// Both bays are set to their last variant and the first is locked, on the event
			// thread.
			locked.setFirstCurrentVariant(last);
			other.setFirstCurrentVariant(last);
			locked.setLocked(true);
		});
		// The selection includes the locked bay, and the wheel over the other bay shortens only
		// that one.
		run(Gui.actions().getSelectAllAction());
		wheel(other.x + 10, other.y + 10, -1);
		assertEquals(last - 1, other.getFirstCurrentVariant());
		undo();
		// The bay is unlocked before the check, so the next clear can delete it even when the
		// check fails.
		Gui.now(() -> locked.setLocked(false));
		assertEquals(last, other.getFirstCurrentVariant());
	}

	@Test
	public void coloursAndArrowsOfPolygonAndEllipse() {
		// A polygon of two nodes, closed by a double click on the second node.
		run(Gui.actions().getAddPolygonAction());
		Gui.mouse(MouseEvent.MOUSE_ENTERED, 200, 200, 0);
		Gui.clickAt(200, 200, 1);
		Gui.mouse(MouseEvent.MOUSE_MOVED, 296, 200, 0);
		Gui.clickAt(296, 200, 1);
		Gui.clickAt(296, 200, 2);
		PolygonElement polygon = (PolygonElement) elements.lastElement();
		Color red = new Color(1.0f, 0, 0);
		// The combos change the polygon, which stays selected after being drawn.
		Gui.now(() -> sketchBar().getBorderColorCombo().setSelectedItem(red));
		Gui.now(() -> sketchBar().getArrowCombo().setSelectedItem(PolygonElement.BOTH_ARROW));
		assertEquals(red, polygon.getBorderColor());
		assertEquals(PolygonElement.BOTH_ARROW, polygon.getArrow());
		// Undo goes in reverse: the arrow first, then the border colour.
		undo();
		assertEquals(PolygonElement.NO_ARROW, polygon.getArrow());
		undo();
		assertNotEquals(red, polygon.getBorderColor());
		redo();
		redo();
		assertEquals(red, polygon.getBorderColor());
		assertEquals(PolygonElement.BOTH_ARROW, polygon.getArrow());

		EllipseElement ellipse = (EllipseElement) Gui.add(Gui.actions().getAddEllipseAction(), 600, 600);
		// Picking an entry from the fill combo fills the ellipse with the colour of that entry.
		Gui.now(() -> sketchBar().getFillColorCombo().setSelectedIndex(6));
		assertTrue(ellipse.isFilled() && sketchBar().getFillColorCombo().getItemAt(6).equals(ellipse.getFillColor()));
		undo();
		assertFalse(ellipse.isFilled());
		redo();
		assertTrue(ellipse.isFilled());
	}
}
