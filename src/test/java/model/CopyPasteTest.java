package model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.awt.Point;
import java.awt.Robot;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import gui.GUIManager;
import model.elements.Element;
import model.elements.MeshElement;
import model.library.EnumLibrary;
import support.Gui;

/** Duplicate, copy and paste a selection, each with undo and redo. */
public class CopyPasteTest {

	private static final ModelManager MODEL = ModelManager.getInstance();

	@BeforeClass
	public static void start() {
		Gui.start();
		Gui.newProject("Chantier", EnumLibrary.Generique);
	}

	@Before
	public void oneSelectedBay() {
		Gui.now(() -> {
			MODEL.getCurrentSketch().getElements().clear();
			MODEL.doAddElement(new MeshElement(96, 48, MODEL));
		});
		Gui.idle();
	}

	private static ElementGroup elements() {
		return MODEL.getCurrentSketch().getElements();
	}

	/** Checks the last element's place, then that undo removes it and redo brings it back. */
	private static void assertAddedAtWithUndoAndRedo(int x, int y) {
		assertEquals(new Point(x, y), elements().get(1).getLocation());
		Gui.now(() -> Gui.actions().getUndoAction().actionPerformed(null));
		assertEquals(1, elements().size());
		Gui.now(() -> Gui.actions().getRedoAction().actionPerformed(null));
		assertEquals(2, elements().size());
		assertEquals(new Point(x, y), elements().get(1).getLocation());
	}

	@Test
	public void duplicateBesideTheOriginal() {
		Gui.now(() -> Gui.actions().getDuplicateElementAction().actionPerformed(null));
		assertAddedAtWithUndoAndRedo(136, 8);
	}

	/** At the top edge the duplicate can't move up and lies on the bay: undo takes away the duplicate alone. */
	@Test
	public void undoOfADuplicateLeavesTheBayItLiesOn() {
		Gui.now(() -> {
			elements().clear();
			MODEL.doAddElement(new MeshElement(96, 0, MODEL));
			Gui.actions().getDuplicateElementAction().actionPerformed(null);
		});
		Element bay = elements().get(0);
		assertEquals(bay.getBounds(), elements().get(1).getBounds());
		Gui.now(() -> Gui.actions().getUndoAction().actionPerformed(null));
		assertEquals(1, elements().size());
		assertSame(bay, elements().get(0));
		Gui.now(() -> Gui.actions().getRedoAction().actionPerformed(null));
		assertEquals(2, elements().size());
	}

	/** Two pastes at the same place: undo takes away the second alone. */
	@Test
	public void undoOfASecondPasteLeavesTheFirst() {
		Gui.now(() -> {
			Gui.actions().getCopyAction().actionPerformed(null);
			Gui.actions().getPasteAction().actionPerformed(null);
			Gui.actions().getPasteAction().actionPerformed(null);
		});
		Element first = elements().get(1);
		assertEquals(first.getBounds(), elements().get(2).getBounds());
		Gui.now(() -> Gui.actions().getUndoAction().actionPerformed(null));
		assertEquals(2, elements().size());
		assertSame(first, elements().get(1));
	}

	@Test
	public void pasteUnderTheMouseAtHalfZoom() throws Exception {
		Gui.now(() -> {
			Gui.actions().getCopyAction().actionPerformed(null);
			MODEL.doZoomAt(50);
		});
		Gui.idle();
		Point zone = GUIManager.getInstance().getMainFrame().getSketchViews().currentSketch().getDrawZone().getLocationOnScreen();
		new Robot().mouseMove(zone.x + 100, zone.y + 60);
		Gui.now(() -> Gui.actions().getPasteAction().actionPerformed(null));
		// 100 and 60 pixels at 50 % are 200 and 120 in the sketch.
		assertAddedAtWithUndoAndRedo(200, 120);
	}
}
