/*
 * Drives the program through its Swing actions on one sketch of four elements, placed once by the
 * class setup, and checks element order, locks, groups and mesh plates after each action and again
 * after an undo followed by a redo. The tests share that sketch and its selection.
 * stacksAndDeletes is the only test that reorders the elements, and it expects the order in which
 * they were added. Each test puts the locks and groups back as it found them.
 */
package controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import javax.swing.Action;

import org.junit.BeforeClass;
import org.junit.Test;

import gui.GUIManager;
import gui.tools.JSketchBar;
import model.ElementGroup;
import model.ModelManager;
import model.elements.Element;
import model.elements.MeshElement;
import model.library.EnumLibrary;
import support.Gui;

/**
 * Deletes, stacks, locks, groups the elements of a sketch and switches the plates of a mesh, with
 * undo and redo.
 */
public class ArrangeElementsTest {

	/**
	 * The live element list of the sketch. It is compared with List.of, so order counts, and the
	 * first entry is the back of the stack.
	 */
	private static ElementGroup elements;
	private static Element ledger, upright, mesh, ellipse;

	@BeforeClass
	public static void open() {
		Gui.start();
		Gui.newProject("Chantier", EnumLibrary.Generique);
		elements = ModelManager.getInstance().getCurrentSketch().getElements();
		// Added in this order, so the starting stack is ledger, upright, mesh, ellipse. Each is
		// placed 200 further right in a row.
		ledger = Gui.add(Gui.actions().getAddLedgerAction(), 200, 200);
		upright = Gui.add(Gui.actions().getAddUprightAction(), 400, 200);
		mesh = Gui.add(Gui.actions().getAddMeshAction(), 600, 200);
		ellipse = Gui.add(Gui.actions().getAddEllipseAction(), 800, 200);
	}


	private static void run(Action action) {
		// Calls the action with no event, through Gui.now, as every model change in these tests is
		// made.
		Gui.now(() -> action.actionPerformed(null));
	}

	private static void select(Element... selected) {
		// The first element replaces the selection and the rest are added to it. The method needs
		// at least one argument, or selected[0] throws.
		Gui.now(() -> {
			ModelManager.getInstance().selectOne(selected[0]);
			for (int i = 1; i < selected.length; i++) {
				ModelManager.getInstance().select(selected[i]);
			}
		});
	}

	private static JSketchBar sketchBar() {
		// The bar of the current sketch view, whose buttons are shown or hidden by the selection.
		return GUIManager.getInstance().getMainFrame().getSketchViews().currentSketch().getSketchBar();
	}

	/**
	 * Undoes, checks, redoes and checks again, so the action stays applied for the next steps of
	 * the caller.
	 */
	private static void undoAndRedo(Runnable check, Runnable checkUndone) {
		run(Gui.actions().getUndoAction());
		checkUndone.run();
		run(Gui.actions().getRedoAction());
		check.run();
	}

	@Test
	public void stacksAndDeletes() {
		select(upright);
		// From ledger, upright, mesh, ellipse, sending upright back puts it at index 0. Undo
		// returns it to index 1.
		run(Gui.actions().getSendBackAction());
		Runnable back = () -> assertEquals(List.of(upright, ledger, mesh, ellipse), elements);
		back.run();
		undoAndRedo(back, () -> assertEquals(List.of(ledger, upright, mesh, ellipse), elements));
		select(upright);
		// Front puts upright last (ledger, mesh, ellipse, upright), then down swaps it one step
		// with ellipse.
		run(Gui.actions().getSendFrontAction());
		run(Gui.actions().getSendDownAction());
		assertEquals(List.of(ledger, mesh, upright, ellipse), elements);
		run(Gui.actions().getSendUpAction());
		Runnable up = () -> assertEquals(List.of(ledger, mesh, ellipse, upright), elements);
		up.run();
		undoAndRedo(up, () -> assertEquals(List.of(ledger, mesh, upright, ellipse), elements));
		// Two elements side by side both go up a level.
		select(ledger, mesh);
		run(Gui.actions().getSendUpAction());
		// From ledger, mesh, ellipse, upright, the pair moves together above ellipse and keeps its
		// own order.
		assertEquals(List.of(ellipse, ledger, mesh, upright), elements);
		// Two undos are needed to return to the order from before the pair moved.
		run(Gui.actions().getUndoAction());
		run(Gui.actions().getUndoAction());
		up.run();

		select(mesh);
		run(Gui.actions().getDeleteElementAction());
		Runnable deleted = () -> assertEquals(List.of(ledger, ellipse, upright), elements);
		deleted.run();
		Runnable all = () -> assertEquals(List.of(ledger, mesh, ellipse, upright), elements);
		undoAndRedo(deleted, all);
		// After undoAndRedo the mesh is deleted again, and this undo brings it back for the lock
		// part, which expects all four.
		run(Gui.actions().getUndoAction());
		// A locked element stays when the others are deleted, and undo brings back only the others.
		select(ellipse);
		run(Gui.actions().getLockAction());
		run(Gui.actions().getSelectAllAction());
		run(Gui.actions().getDeleteElementAction());
		Runnable kept = () -> assertEquals(List.of(ellipse), elements);
		kept.run();
		undoAndRedo(kept, all);
		// Undoes the redone deletion. The second lock action then unlocks the ellipse, since the
		// action toggles.
		run(Gui.actions().getUndoAction());
		all.run();
		select(ellipse);
		run(Gui.actions().getLockAction());
	}

	@Test
	public void locksAndGroups() {
		select(ellipse);
		// With a single element selected the lock action is enabled.
		assertTrue(Gui.actions().getLockAction().isEnabled());
		run(Gui.actions().getLockAction());
		assertTrue(ellipse.isLocked());
		undoAndRedo(() -> assertTrue(ellipse.isLocked()), () -> assertFalse(ellipse.isLocked()));
		select(ellipse);
		// The same action on a locked element unlocks it, and undo locks it again.
		run(Gui.actions().getLockAction());
		assertFalse(ellipse.isLocked());
		undoAndRedo(() -> assertFalse(ellipse.isLocked()), () -> assertTrue(ellipse.isLocked()));

		select(ledger, upright);
		// With two elements selected, the group button is shown.
		assertTrue(sketchBar().getGroupButton().isVisible());
		run(Gui.actions().getGroupAction());
		// Grouped means both elements report the same group object.
		Runnable grouped = () -> assertTrue(ledger.isGrouped() && ledger.getGroup() == upright.getGroup());
		grouped.run();
		Runnable ungrouped = () -> assertFalse(ledger.isGrouped() || upright.isGrouped());
		undoAndRedo(grouped, ungrouped);
		select(ledger);
		// Selecting one member of a group selects the other member too.
		assertTrue(upright.isSelected());
		run(Gui.actions().getUngroupAction());
		ungrouped.run();
		undoAndRedo(ungrouped, grouped);
	}

	@Test
	public void switchesThePlatesOfASelectedMesh() {
		select(ledger);
		// The switch plate button is hidden for a ledger and shown for a mesh.
		assertFalse(sketchBar().getSwitchPlateButton().isVisible());
		select(mesh);
		assertTrue(sketchBar().getSwitchPlateButton().isVisible());
		assertTrue(Gui.actions().getSwitchPlateAction().isEnabled());
		int orientation = ((MeshElement) mesh).getCurrentOrientation();
		run(Gui.actions().getSwitchPlateAction());
		int switched = ((MeshElement) mesh).getCurrentOrientation();
		assertNotEquals(orientation, switched);
		run(Gui.actions().getSwitchPlateAction());
		// A second switch gives the negation of the first result, so a switched value of 1 becomes
		// -1.
		assertEquals(-switched, ((MeshElement) mesh).getCurrentOrientation());
	}
}
