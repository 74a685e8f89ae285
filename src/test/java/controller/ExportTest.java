package controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;

import org.junit.BeforeClass;
import org.junit.Test;

import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import common.ClpBundleKeys;
import gui.dialogs.JSketchList;
import model.ModelManager;
import model.elements.EllipseElement;
import model.elements.MeshElement;
import model.library.EnumLibrary;
import support.Gui;

public class ExportTest {

	private static final ModelManager MODEL = ModelManager.getInstance();

	/** A project of three sketches "Premier", "Second" and "Troisieme"; the first and last have notes. */
	@BeforeClass
	public static void project() {
		Gui.start();
		Gui.newProject("Chantier", EnumLibrary.Generique);
		Gui.now(() -> {
			MODEL.doAddElement(new MeshElement(100, 100, MODEL));
			String[][] sketches = { { "Premier", "Note premier" }, { "Second", "" }, { "Troisieme", "Note troisieme" } };
			for (int i = 0; i < 3; i++) {
				if (i > 0) {
					Gui.actions().getDuplicateSketchAction().actionPerformed(null);
				}
				MODEL.getCurrentSketch().setName(sketches[i][0]);
				MODEL.setNote(sketches[i][1]);
			}
			MODEL.sortSketches();
			MODEL.setCurrentSketch(1, true);
		});
	}

	@Test
	public void exportsTheCurrentSketch() throws Exception {
		File file = temp(".pdf");
		Gui.later(() -> Gui.actions().getExportSketchPDFAction().actionPerformed(null));
		Gui.chooseFile(file);
		PdfReader reader = read(file);
		assertEquals(1, reader.getNumberOfPages());
		assertLandscape(reader, 1, true);
		String page = PdfTextExtractor.getTextFromPage(reader, 1);
		assertTrue(page, page.contains("Chantier") && page.contains("00 - Second"));
		// The sketch, never shown yet, is drawn to its size and not collapsed to a point at the origin.
		assertFalse(Pattern.compile("(?m)^0 0 m$").matcher(new String(reader.getPageContent(1), "ISO-8859-1")).find());
	}

	/** The chosen sketches each get a page, then the notes of those with notes, with the trial's credit line. */
	@Test
	public void exportsTheChosenSketchesAndTheirNotes() throws Exception {
		File file = temp(".pdf");
		Gui.later(() -> Gui.actions().getExportProjectPDFAction().actionPerformed(null));
		JDialog chooser = Gui.dialog(ClpBundleKeys.DIALOG_CHOOSE_SKETCH_EXPORT_TITLE);
		// Unticks the third sketch as the space bar does, with no mouse.
		JCheckBox third = (JCheckBox) ((java.awt.Container) Gui.find(chooser, JSketchList.class, c -> true).getBody()
				.getComponent(4)).getComponent(0);
		Gui.now(third::doClick);
		Gui.click(chooser, ClpBundleKeys.DIALOG_CHOOSE_SKETCH_EXPORT_ACTION);
		Gui.chooseFile(file);
		PdfReader reader = read(file);
		assertEquals(3, reader.getNumberOfPages());
		assertLandscape(reader, 2, true);
		assertLandscape(reader, 3, false);
		String first = PdfTextExtractor.getTextFromPage(reader, 1);
		assertTrue(first, first.contains("00 - Premier") && first.contains("Réalisé à l'aide du logiciel"));
		String notes = PdfTextExtractor.getTextFromPage(reader, 3);
		assertTrue(notes, notes.contains("Note premier") && !notes.contains("Troisieme"));
	}

	@Test
	public void capturesTheCurrentSketch() throws Exception {
		// A locked ellipse, away from the bay, is drawn in the capture too.
		EllipseElement locked = new EllipseElement(400, 300, MODEL);
		Gui.now(() -> {
			MODEL.doAddElement(locked);
			Gui.actions().getLockAction().actionPerformed(null);
		});
		assertTrue(locked.isLocked());
		File file = temp(".png");
		Gui.later(() -> Gui.actions().getCaptureAction().actionPerformed(null));
		Gui.chooseFile(file);
		Gui.idle();
		BufferedImage image = ImageIO.read(file);
		// The sketch with a margin of 10 on each side, enlarged as far as the memory allows.
		MODEL.getCurrentSketch().getElements().draw(new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics());
		int width = MODEL.getCurrentSketch().getElements().getWidth() + 20;
		int height = MODEL.getCurrentSketch().getElements().getHeight() + 20;
		assertEquals(0, image.getWidth() % width);
		assertEquals(image.getWidth() / width * height, image.getHeight());
		// The drawing, the ellipse included, ends at the margin on the right and at the bottom.
		int right = 0;
		int bottom = 0;
		for (int x = 0; x < image.getWidth(); x++) {
			for (int y = 0; y < image.getHeight(); y++) {
				if (image.getRGB(x, y) != 0xFFFFFFFF) {
					right = Math.max(right, x);
					bottom = Math.max(bottom, y);
				}
			}
		}
		int scale = image.getWidth() / width;
		assertEquals(width - 10, (double) right / scale, 1);
		assertEquals(height - 10, (double) bottom / scale, 1);
	}

	/** A cancelled chooser writes nothing, even with a file selected. */
	@Test
	public void cancelledExportsWriteNothing() throws Exception {
		File pdf = temp(".pdf");
		File png = temp(".png");
		Gui.later(() -> Gui.actions().getExportSketchPDFAction().actionPerformed(null));
		cancel(pdf);
		Gui.later(() -> Gui.actions().getCaptureAction().actionPerformed(null));
		cancel(png);
		Gui.later(() -> Gui.actions().getExportProjectPDFAction().actionPerformed(null));
		Gui.click(Gui.dialog(ClpBundleKeys.DIALOG_CHOOSE_SKETCH_EXPORT_TITLE), "Annuler");
		Gui.sleep(500);
		Gui.idle();
		for (Window window : Window.getWindows()) {
			assertFalse(window.isShowing() && window instanceof JDialog && Gui.find((JDialog) window, JFileChooser.class, c -> true) != null);
		}
		assertFalse(pdf.exists() || png.exists());
	}

	private static File temp(String suffix) throws Exception {
		File file = File.createTempFile("export", suffix);
		file.delete();
		file.deleteOnExit();
		return file;
	}

	private static void cancel(File file) {
		JFileChooser chooser = Gui.find(Gui.dialog(d -> Gui.find(d, JFileChooser.class, c -> true) != null), JFileChooser.class,
				c -> true);
		Gui.now(() -> {
			chooser.setSelectedFile(file);
			chooser.cancelSelection();
		});
	}

	private static void assertLandscape(PdfReader reader, int page, boolean landscape) {
		Rectangle size = reader.getPageSizeWithRotation(page);
		assertEquals(landscape, size.getWidth() > size.getHeight());
	}

	/** Waits for the export's progress dialog to close, then reads the file. */
	private static PdfReader read(File file) throws Exception {
		for (int i = 0; i < 200 && !(file.exists() && !exporting()); i++) {
			Gui.sleep(50);
		}
		return new PdfReader(file.getPath());
	}

	private static boolean exporting() {
		for (Window window : Window.getWindows()) {
			if (window.isShowing() && window instanceof JDialog
					&& ClpBundleKeys.DIALOG_PROGRESS_EXPORT_TITLE.equals(((JDialog) window).getTitle())) {
				return true;
			}
		}
		return false;
	}
}
