/*
 * Drives the view actions of one sketch in a project that all three tests share. It checks the
 * sketch's scale, its grid flag, its note, and what its draw zone paints. Zoom is read back from
 * the sketch model, the grid from the colour of one painted pixel, and the note both from the
 * model and from whether the notes panel shows. The grid test shows the grid again before it ends.
 */
package model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

import javax.swing.JTextArea;

import org.junit.BeforeClass;
import org.junit.Test;

import gui.GUIManager;
import gui.sketches.JNotesPanel;
import gui.sketches.JSketch;
import model.elements.MeshElement;
import model.library.EnumLibrary;
import support.Gui;

/** Zoom in, out and fit, the grid and the notes of a sketch. */
public class ViewJobsTest {

	private static final ModelManager MODEL = ModelManager.getInstance();

	@BeforeClass
	public static void start() {
		Gui.start();
		Gui.newProject("Chantier", EnumLibrary.Generique);
	}

	private static JSketch view() {
		return GUIManager.getInstance().getMainFrame().getSketchViews().currentSketch();
	}

	private static double scale() {
		return MODEL.getCurrentSketch().getScale();
	}

	@Test
	public void zoomInOutAndFitWithUndoAndRedo() {
		// A single bay is added first so that the fit further down has something to frame.
		Gui.now(() -> MODEL.doAddElement(new MeshElement(96, 48, MODEL)));
		Gui.idle();
		Gui.now(() -> Gui.actions().getZoomInAction().actionPerformed(null));
		// Zoom in takes 1.0 to 1.1; two zoom outs then give 0.9, so each step here is 0.1.
		assertEquals(1.1, scale(), 1e-9);
		Gui.now(() -> Gui.actions().getZoomOutAction().actionPerformed(null));
		Gui.now(() -> Gui.actions().getZoomOutAction().actionPerformed(null));
		assertEquals(0.9, scale(), 1e-9);
		// A small bay fits far above 100 %, which the fit never passes.
		Gui.now(() -> Gui.actions().getAdjustAction().actionPerformed(null));
		assertEquals(1.0, scale(), 1e-9);
		// Undo returns to the 0.9 held before the fit, and redo applies the fit again.
		Gui.now(() -> Gui.actions().getUndoAction().actionPerformed(null));
		assertEquals(0.9, scale(), 1e-9);
		Gui.now(() -> Gui.actions().getRedoAction().actionPerformed(null));
		assertEquals(1.0, scale(), 1e-9);
	}

	/** @return the colour the draw zone paints at a point */
	private static int pixel(int x, int y) {
		// A 200 × 200 image is large enough for the point read at (80, 5).
		BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
		Gui.now(() -> view().getDrawZone().paint(image.getGraphics()));
		return image.getRGB(x, y);
	}

	@Test
	public void gridHidesAndShows() {
		// The pixel at (80, 5) is taken as lying on a grid line. Hiding the grid must change its
		// colour, and showing it again must bring back the same colour.
		int line = pixel(80, 5);
		Gui.now(() -> Gui.actions().getGridAction().actionPerformed(null));
		assertFalse(MODEL.getCurrentSketch().isGridded());
		assertNotEquals(line, pixel(80, 5));
		Gui.now(() -> Gui.actions().getGridAction().actionPerformed(null));
		assertTrue(MODEL.getCurrentSketch().isGridded());
		assertEquals(line, pixel(80, 5));
	}

	@Test
	public void notesShowAndKeepTheTypedText() {
		Gui.now(() -> Gui.actions().getNotesAction().actionPerformed(null));
		JNotesPanel notes = view().getNotesPanel();
		Gui.idle();
		assertTrue(notes.isShowing());
		JTextArea text = notes.getTextArea();
		Gui.now(() -> {
			text.replaceSelection("Ancrages à vérifier");
			// replaceSelection fires no key event, so a key release is dispatched by hand; the
			// note is then expected in the sketch.
			text.dispatchEvent(new KeyEvent(text, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_R, 'r'));
		});
		assertEquals("Ancrages à vérifier", MODEL.getCurrentSketch().getNote());
		Gui.now(() -> Gui.actions().getNotesAction().actionPerformed(null));
		assertFalse(notes.isShowing());
		assertEquals("Ancrages à vérifier", MODEL.getCurrentSketch().getNote());
	}
}
