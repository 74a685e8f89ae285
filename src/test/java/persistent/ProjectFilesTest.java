/*
 * Checks the project and file actions end to end, in order: the new-project dialog, save, save-as,
 * close and load. It then checks reloaded elements, the error messages for altered files, the date
 * written on close, and each library. run answers the file chooser an action opens, and open first
 * writes given XML into the file and then loads it. dismiss and assertNoMessage read and close the
 * message boxes that follow. describe turns a sketch into strings of class, bounds, legend and
 * text, so that a saved sketch and its reopened copy can be compared.
 */
package persistent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Graphics2D;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import common.ClpBundleKeys;
import common.DateUtils;
import controller.ActionsManager;
import gui.dialogs.JProjectDialog;
import model.ModelManager;
import model.Project;
import model.Sketch;
import model.counter.Counter;
import model.counter.MeshBlock;
import model.elements.*;
import model.library.EnumLibrary;
import model.library.Library;
import support.Gui;

public class ProjectFilesTest {

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	private final ModelManager model = ModelManager.getInstance();

	@Before
	public void start() {
		Gui.start();
		// the project a former test left open closes without asking
		Gui.now(() -> model.setModifed(false));
	}

	@Test
	public void newSaveSaveAsCloseAndOpen() {
		Gui.later(() -> Gui.actions().getNewProjectAction().actionPerformed(null));
		JProjectDialog dialog = (JProjectDialog) Gui.dialog(ClpBundleKeys.DIALOG_PROJECT_TITLE_NEW);
		Gui.now(() -> {
			dialog.getSiteField().setText("Gare");
			dialog.getAuthorNameField().setText("Martin");
			// The first combo box in the dialog is taken as the library choice.
			Gui.find(dialog, JComboBox.class, c -> true).setSelectedItem(EnumLibrary.MillsAcram);
		});
		Gui.click(dialog, ClpBundleKeys.DIALOG_PROJECT_BUTTON_OK);
		Gui.idle();
		Project project = model.getCurrentProject();
		assertEquals("Martin", project.getAuthor().getName());
		assertSame(project.getSketches().get(0), model.getCurrentSketch());
		// The manufacturer comes from the library the new project loaded.
		assertEquals("Mills", Library.getInstance().getManufacturer());

		File first = new File(dir.getRoot(), "gare.clp");
		File second = new File(dir.getRoot(), "copie.clp");
		// After Save the project points to the file and is no longer modified. Save As then moves
		// it to the second file, while the first keeps its contents.
		run(Gui.actions().getSaveAction(), first);
		assertEquals(first, project.getFile());
		assertFalse(model.isModifed());
		run(Gui.actions().getSaveAsAction(), second);
		assertEquals(second, project.getFile());
		assertTrue(first.length() > 0);

		Gui.now(() -> Gui.actions().getCloseProjectAction().actionPerformed(null));
		assertFalse(model.hasCurrentProject());
		// Loading the first file must restore the site, the author, the library and the file the
		// project came from.
		run(Gui.actions().getLoadAction(), first);
		assertEquals("Gare", model.getCurrentProject().getSite());
		assertEquals("Martin", model.getCurrentProject().getAuthor().getName());
		assertEquals(EnumLibrary.MillsAcram, model.getCurrentProject().getLibrary());
		assertEquals(first, model.getCurrentProject().getFile());
	}

	@Test
	public void reopensElementsTextsAndNotes() {
		Gui.newProject("Pont", EnumLibrary.LayherUniversel);
		Sketch sketch = model.getCurrentSketch();
		Gui.now(() -> {
			model.doAddElement(new MeshElement(160, 160, model));
			model.doAddElement(variant(new UprightElement(160, 80, model), 3)); // 1.0 notip
			model.doAddElement(variant(new SocleElement(160, 320, model), 3)); // 0.5 m
			model.doAddElement(variant(new ConsoleElement(400, 160, model), 4)); // stitch
			model.doAddElement(variant(new BeamElement(400, 320, model), 1)); // nostitch
			model.doAddElement(variant(new StairElement(560, 160, model), 5));
			model.doAddElement(new TextElement("Accès\nnord", 560, 320, 31, model));
			EllipseElement ellipse = new EllipseElement(720, 160, model);
			ellipse.setRX(55);
			ellipse.setRY(45);
			ellipse.computeSize();
			model.doAddElement(ellipse);
			sketch.setNote("Voir le plan");
		});
		File file = new File(dir.getRoot(), "pont.clp");
		run(Gui.actions().getSaveAction(), file);
		// The description and the date are taken before reloading, since the load replaces the
		// current sketch.
		List<String> saved = describe(sketch);
		// The dates are compared as text in the same format on both sides.
		String date = DateUtils.dateToString(sketch.getDate(), 3);

		run(Gui.actions().getLoadAction(), file);
		Sketch opened = model.getCurrentSketch();
		// A new Sketch object must come from the file, yet describe the same elements.
		assertFalse(opened == sketch);
		assertEquals(saved, describe(opened));
		assertEquals("Voir le plan", opened.getNote());
		assertEquals(date, DateUtils.dateToString(opened.getDate(), 3));
	}

	@Test
	public void corruptedFileAndUnknownVariant() throws Exception {
		Gui.newProject("Quai", EnumLibrary.Generique);
		Gui.now(() -> model.doAddElement(new StairElement(160, 160, model)));
		File file = new File(dir.getRoot(), "quai.clp");
		run(Gui.actions().getSaveAction(), file);
		String xml = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		Action load = Gui.actions().getLoadAction();
		// A step count of 42 is expected to match no stair variant, so the stair is dropped and
		// the variant error shown.
		assertEquals(ClpBundleKeys.ERROR_VARIANT_NOT_FOUND, open(load, file,
				xml.replace("<steps>5</steps>", "<steps>42</steps>"), ClpBundleKeys.ERROR_VARIANT_NOT_FOUND_TITLE));
		assertTrue(model.getCurrentSketch().getElements().isEmpty());
		// A stair with no direction is left out and reported too.
		assertEquals(ClpBundleKeys.ERROR_VARIANT_NOT_FOUND, open(load, file,
				xml.replaceAll("<direction>[^<]*</direction>", ""), ClpBundleKeys.ERROR_VARIANT_NOT_FOUND_TITLE));

		// Cutting the saved XML in half leaves it incomplete, which must give the corrupted-file
		// message.
		String broken = xml.substring(0, xml.length() / 2);
		assertEquals(ClpBundleKeys.ERROR_LOADING_CORRUPTED, open(load, file, broken, ClpBundleKeys.ERROR_LOADING_CORRUPTED_TITLE));
		// The errors of the former load are not shown again.
		assertNoMessage();

		// Import likewise: an unreadable date, then the broken file.
		Gui.newProject("Quai", EnumLibrary.Generique);
		Action importing = Gui.actions().getImportSketchesAction();
		// Import reads the same file and must report an unreadable date as a date-parsing error.
		assertEquals(ClpBundleKeys.ERROR_PARSING_DATE, open(importing, file,
				xml.replaceAll("<date>[^<]*</date>", "<date>hier</date>"), ClpBundleKeys.ERROR_PARSING_DATE_TITLE));
		assertEquals(ClpBundleKeys.ERROR_LOADING_CORRUPTED, open(importing, file, broken, ClpBundleKeys.ERROR_LOADING_CORRUPTED_TITLE));
		assertNoMessage();
	}

	/** Closing a changed project with Yes saves it as Save does: the changed sketch is dated today. */
	@Test
	public void closingWithYesDatesTheChangedSketch() throws Exception {
		Gui.newProject("Tour", EnumLibrary.Generique);
		File file = new File(dir.getRoot(), "tour.clp");
		run(Gui.actions().getSaveAction(), file);
		// The saved date is replaced by an old, fixed one, so today's date found later can only
		// come from the close.
		Files.writeString(file.toPath(), Files.readString(file.toPath()).replaceAll("<date>[^<]*</date>", "<date>01/02/2020</date>"));
		run(Gui.actions().getLoadAction(), file);
		Gui.now(() -> model.doAddElement(new MeshElement(160, 160, model)));
		Gui.later(() -> Gui.actions().getCloseProjectAction().actionPerformed(null));
		// The confirm box is found by its JOptionPane message, and its Yes button by the look and
		// feel's own Yes text.
		JDialog confirm = Gui.dialog(d -> Gui.find(d, JOptionPane.class, p -> ClpBundleKeys.MESSAGE_SAVING_CONFIRM.equals(p.getMessage())) != null);
		Gui.click(confirm, UIManager.getString("OptionPane.yesButtonText"));
		Gui.idle();
		assertFalse(model.hasCurrentProject());
		// The file on disk must now carry today's date in the format the file uses.
		assertTrue(Files.readString(file.toPath()).contains("<date>" + DateUtils.dateToString(DateUtils.today(), 3) + "</date>"));
	}

	/** Each library enables its add actions; each value draws, each bay counts, and so do the uprights of a manufacturer. */
	@Test
	public void librariesLoadAndEnableTheirActions() {
		Gui.newProject("Dépôt", EnumLibrary.Generique);
		ActionsManager actions = Gui.actions();
		// The check at the end expects all 15 of these add actions to be enabled under every
		// library.
		Action[] adds = { actions.getAddUprightAction(), actions.getAddLedgerAction(), actions.getAddPlateAction(),
				actions.getAddSocleAction(), actions.getAddBaseAction(), actions.getAddStrongLedgerAction(),
				actions.getAddConsoleAction(), actions.getAddRailingAction(), actions.getAddStitchingAction(),
				actions.getAddSkirtingAction(), actions.getAddGateAction(), actions.getAddStairAction(),
				actions.getAddBeamAction(), actions.getAddScaleAction(), actions.getAddWheelAction() };
		Graphics2D g = new BufferedImage(800, 800, BufferedImage.TYPE_INT_ARGB).createGraphics();
		for (EnumLibrary library : EnumLibrary.values()) {
			Gui.now(() -> {
				// The library is loaded into the Library singleton and set on the project before
				// the actions are enabled, so the list read next belongs to that library.
				PersistentManager.getInstance().loadLibrary(library);
				model.getCurrentProject().setLibrary(library);
				actions.enableSketchActions(true);
				try {
					// Each element type of the library except TextElement is built through its
					// (int, int, ModelManager) constructor. It is then drawn in every first
					// variant into an off-screen image.
					for (Class<?> type : Library.getInstance().getListItems().keySet()) {
						if (type != TextElement.class) {
							VariantElement e = (VariantElement) type.getConstructor(int.class, int.class, ModelManager.class)
									.newInstance(100, 100, model);
							for (int i = 0; i < e.getFirstVariants().length; i++) {
								variant(e, i).draw(g);
								if (e instanceof UprightElement && library != EnumLibrary.Generique) {
									// Uprights of any library other than the generic one must have
									// a reference in every variant.
									assertNotNull(((UprightElement) e).getReference());
								}
							}
						}
					}
				} catch (ReflectiveOperationException ex) {
					// A checked reflection exception is wrapped in an AssertionError, so it fails
					// the test as an assertion.
					throw new AssertionError(ex);
				}
				MeshElement mesh = new MeshElement(100, 100, model);
				// The block is given the mesh once and the mesh's variants then change under it.
				// Every pair of first and second variant must yield both a width and a length
				// reference.
				MeshBlock block = new MeshBlock();
				block.setMesh(mesh);
				for (int i = 0; i < mesh.getFirstVariants().length; i++) {
					for (int j = 0; j < mesh.getSecondVariants().length; j++) {
						mesh.setSecondCurrentVariant(j);
						variant(mesh, i).draw(g);
						assertTrue(block.getWidthReference() != null && block.getLengthReference() != null);
					}
				}
			});
			// Every library must list 16 element types; the library's name is the failure message.
			assertEquals(library.toString(), 16, Library.getInstance().getListItems().size());
			for (Action add : adds) {
				assertTrue(library + " " + add.getValue(Action.NAME), add.isEnabled());
			}
		}
	}

	@Test
	public void countsSocleOnBayEdge() {
		Gui.newProject("Halle", EnumLibrary.EntreposeMulticrab);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		Gui.now(() -> {
			MeshElement mesh = variant(new MeshElement(160, 160, model), 3);
			model.doAddElement(mesh);
			// The socle is placed at the mesh's own x, so it lies on the bay's edge.
			model.doAddElement(variant(new SocleElement(mesh.x, 320, model), 3));
			// System.out is captured only around the count and restored in finally, since the
			// counted totals are read from the printed text.
			System.setOut(new PrintStream(out));
			try {
				Counter.getInstance().count(model.getCurrentSketch());
			} finally {
				System.setOut(console);
			}
		});
		// (?s) lets the pattern span lines, and \b before the 2 keeps a total such as 12SS from
		// matching, so exactly 2 socles are expected.
		assertTrue(out.toString(), out.toString().matches("(?s).*\\b2SS .*"));
	}

	private static <T extends VariantElement> T variant(T element, int index) {
		// The size is recomputed after the variant changes, so the element's bounds follow the new
		// variant.
		element.setFirstCurrentVariant(index);
		element.computeSize();
		return element;
	}

	/** Runs an action that asks for a file, and answers the chooser. */
	private static void run(Action action, File file) {
		Gui.later(() -> action.actionPerformed(null));
		Gui.chooseFile(file);
		Gui.idle();
	}

	/** Checks that no message box is left showing. */
	private static void assertNoMessage() {
		Gui.idle();
		for (Window window : Window.getWindows()) {
			// Any showing dialog that holds a JOptionPane fails the test with that box's message.
			if (window.isShowing() && window instanceof JDialog && Gui.find((JDialog) window, JOptionPane.class, c -> true) != null) {
				fail(Gui.message((JDialog) window));
			}
		}
	}

	/** Writes the file, opens it by the action and closes the error dialog of that title, giving its message. */
	private static String open(Action action, File file, String xml, String title) throws IOException {
		// The given XML replaces the file's contents, so each load sees only that text.
		Files.write(file.toPath(), xml.getBytes(StandardCharsets.UTF_8));
		Gui.later(() -> action.actionPerformed(null));
		Gui.chooseFile(file);
		return dismiss(title);
	}

	/** Closes an error dialog and gives its message. */
	private static String dismiss(String title) {
		JDialog dialog = Gui.dialog(title);
		String message = Gui.message(dialog);
		Gui.now(dialog::dispose);
		return message;
	}

	private static List<String> describe(Sketch sketch) {
		List<String> list = new ArrayList<>();
		for (Element e : sketch.getElements()) {
			// Text elements also add their text, so a change in the text would show as a
			// difference.
			list.add(e.getClass().getSimpleName() + " " + e.getBounds() + " " + e.getLegend()
					+ (e instanceof TextElement ? ((TextElement) e).getText() : ""));
		}
		return list;
	}
}
