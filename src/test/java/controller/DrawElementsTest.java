/*
 * Adds elements as the user does: an Add action arms the draw zone, then synthetic mouse events
 * place the element. A polygon takes one node per click until a double click. The tests check each
 * added element's class, selection and place, then drag, add and remove polygon nodes, undoing and
 * redoing each step. A text is added and edited through its dialog. All tests add to one sketch
 * opened once and read the newest element with lastElement.
 */
package controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.lang.reflect.Method;
import java.util.List;

import javax.swing.Action;
import javax.swing.JDialog;
import javax.swing.JTextPane;
import javax.swing.JToggleButton;

import org.junit.BeforeClass;
import org.junit.Test;

import common.ClpBundleKeys;
import gui.GUIManager;
import model.ElementGroup;
import model.ModelManager;
import model.elements.Element;
import model.elements.Node;
import model.elements.PolygonElement;
import model.elements.TextElement;
import model.library.EnumLibrary;
import support.Gui;

/**
 * Adds elements to a sketch as the user does: an Add action, then a click in the draw zone.
 */
public class DrawElementsTest {

	/**
	 * One project serves the whole class, so elements from earlier tests stay in the sketch.
	 */
	@BeforeClass
	public static void open() {
		Gui.start();
		Gui.newProject("Chantier", EnumLibrary.Generique);
	}

	private static ElementGroup elements() {
		return ModelManager.getInstance().getCurrentSketch().getElements();
	}

	@Test
	public void eachAddActionPlacesItsElementWhereClicked() throws Exception {
		// Each Add action clicks 320 further right than the one before, starting at x 40, always
		// at y 400.
		int x = 40;
		for (Method getter : ActionsManager.class.getMethods()) {
			String name = getter.getName();
			// Finds every public getter named getAdd...Action by reflection. The text action is
			// left out here because it opens a dialog first, which addsAndEditsAText answers.
			if (!name.matches("getAdd\\w+Action") || name.equals("getAddTextAction")) {
				continue;
			}
			Action action = (Action) getter.invoke(Gui.actions());
			assertTrue(name, action.isEnabled());
			Gui.now(() -> action.actionPerformed(null));
			// The pointer enters the draw zone before the click, as a real mouse would.
			Gui.mouse(MouseEvent.MOUSE_ENTERED, x, 400, 0);
			Gui.clickAt(x, 400, 1);
			if (action == Gui.actions().getAddPolygonAction()) {
				// A polygon goes on taking nodes until a double click.
				Gui.clickAt(x + 100, 400, 1);
				Gui.clickAt(x + 100, 400, 2);
			}
			Element added = elements().lastElement();
			// The element class is derived from the getter name. For example getAddMeshAction
			// loses "get", "Add" and "Action" to give "Mesh", and the expected class is
			// MeshElement. replaceAll removes every occurrence of these words.
			assertEquals(name.replaceAll("get|Add|Action", "") + "Element", added.getClass().getSimpleName());
			// Each lands on the grid at the pointer, less its own offsets.
			assertTrue(name, added.isSelected() && !added.isGhosted() && Math.abs(added.x - x) < 200 && Math.abs(added.y - 400) < 100);
			// Once placed, the draw zone holds no element still being added.
			assertNull(Gui.drawZone().getAddingElement());
			x += 320;
		}
	}

	@Test
	public void drawsAPolygonThenAddsMovesAndRemovesNodes() {
		Gui.now(() -> Gui.actions().getAddPolygonAction().actionPerformed(null));
		Gui.mouse(MouseEvent.MOUSE_ENTERED, 200, 200, 0);
		Gui.clickAt(200, 200, 1);
		Gui.mouse(MouseEvent.MOUSE_MOVED, 296, 200, 0);
		Gui.clickAt(296, 200, 1);
		Gui.mouse(MouseEvent.MOUSE_MOVED, 296, 296, 0);
		Gui.clickAt(296, 296, 1);
		Gui.clickAt(296, 296, 2);
		PolygonElement polygon = (PolygonElement) elements().lastElement();
		List<Node> nodes = polygon.getNodes();
		// The clicks at 200 and 296 are multiples of 8, so the nodes stay exactly where clicked.
		// The double click at the last point adds no fourth node.
		assertEquals(List.of(new Point(200, 200), new Point(296, 200), new Point(296, 296)), nodes);

		// A node is dragged by the mouse.
		Gui.mouse(MouseEvent.MOUSE_PRESSED, 296, 296, 1);
		Gui.mouse(MouseEvent.MOUSE_DRAGGED, 313, 330, 1);
		Gui.mouse(MouseEvent.MOUSE_RELEASED, 313, 330, 1);
		// The drag ends at 313,330 and the node lands at 312,328, a multiple of 8 on each axis.
		assertEquals(new Point(312, 328), nodes.get(2));
		undo();
		assertEquals(new Point(296, 296), nodes.get(2));
		redo();
		assertEquals(new Point(312, 328), nodes.get(2));

		// A node is added to the selected polygon, as the listener adds them.
		Gui.now(() -> ModelManager.getInstance().selectOne(polygon));
		Node added = new Node(200, 328);
		// doAddNode adds to the selected polygon, and the new node becomes the fourth, at index 3.
		Gui.now(() -> ModelManager.getInstance().doAddNode(added));
		assertEquals(4, nodes.size());
		undo();
		assertEquals(3, nodes.size());
		redo();
		assertEquals(added, nodes.get(3));

		// A node is removed through the node's menu.
		Node second = nodes.get(1);
		Gui.now(() -> GUIManager.getInstance().removeNode(polygon, second));
		// Removing the second node shifts the later nodes down one index.
		assertEquals(List.of(new Point(200, 200), new Point(312, 328), added), nodes);
		undo();
		assertEquals(second, nodes.get(1));
		redo();
		assertEquals(3, nodes.size());
	}

	/** A square drawn with the mouse is undone node by node, then redone as it was. */
	@Test
	public void undoAndRedoOfADrawnSquareGoNodeByNode() {
		Gui.now(() -> Gui.actions().getAddPolygonAction().actionPerformed(null));
		Gui.mouse(MouseEvent.MOUSE_ENTERED, 296, 440, 0);
		for (Point corner : List.of(new Point(296, 440), new Point(456, 440), new Point(456, 520), new Point(296, 520))) {
			Gui.mouse(MouseEvent.MOUSE_MOVED, corner.x, corner.y, 0);
			Gui.clickAt(corner.x, corner.y, 1);
		}
		Gui.clickAt(296, 520, 2);
		PolygonElement polygon = (PolygonElement) elements().lastElement();
		// A copy is taken because the polygon's own node list changes under undo.
		List<Node> square = List.copyOf(polygon.getNodes());
		assertEquals(4, square.size());
		// The first step is the trailing node that the double click dropped.
		for (int step = 0; step < 4; step++) {
			undo();
		}
		assertTrue(elements().stream().noneMatch(e -> e == polygon));
		// After four undos, the polygon is out of the sketch and its node list holds only the
		// first two corners.
		assertEquals(square.subList(0, 2), polygon.getNodes());
		for (int step = 0; step < 4; step++) {
			redo();
		}
		// Four redos put back all four corners in their order.
		assertEquals(square, polygon.getNodes());
	}

	private static void undo() {
		Gui.now(() -> Gui.actions().getUndoAction().actionPerformed(null));
	}

	private static void redo() {
		Gui.now(() -> Gui.actions().getRedoAction().actionPerformed(null));
	}

	@Test
	public void addsAndEditsAText() {
		// The action is queued with Gui.later rather than run with Gui.now, since it opens the
		// text dialog that answerTextDialog then fills in.
		Gui.later(() -> Gui.actions().getAddTextAction().actionPerformed(null));
		answerTextDialog("Accès", ClpBundleKeys.DIALOG_TEXT_CENTER);
		Gui.mouse(MouseEvent.MOUSE_ENTERED, 800, 1000, 0);
		Gui.clickAt(800, 1000, 1);
		TextElement text = (TextElement) elements().lastElement();
		assertEquals("Accès", text.getText());
		assertEquals(31, text.getAlignment());

		// The edit works on the text just added, and the dialog is answered the same way.
		Gui.later(() -> Gui.actions().getEditTextAction().actionPerformed(null));
		answerTextDialog("Sortie\nnord", ClpBundleKeys.DIALOG_TEXT_RIGHT);
		assertEquals("Sortie\nnord", text.getText());
		assertEquals(32, text.getAlignment());
	}

	/** Types the text, picks the alignment button by its tip and clicks OK. */
	private static void answerTextDialog(String typed, String alignment) {
		// Waits for the dialog whose title is this bundle key.
		JDialog dialog = Gui.dialog(ClpBundleKeys.MESSAGE_ADDING_TEXT_INPUT);
		Gui.now(() -> {
			// Takes the first text pane found in the dialog.
			Gui.find(dialog, JTextPane.class, c -> true).setText(typed);
			Gui.find(dialog, JToggleButton.class, b -> alignment.equals(b.getToolTipText())).doClick();
		});
		Gui.click(dialog, ClpBundleKeys.DIALOG_PROJECT_BUTTON_OK);
		// Lets the OK click finish before the caller reads the element.
		Gui.idle();
	}
}
