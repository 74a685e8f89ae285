/*
 * Exercises the sketch and project actions of an open project through their dialogs and the
 * ModelManager singleton. Each test starts the GUI, marks as unmodified the project an earlier
 * test left open, and builds its own project with Gui.newProject. sketch answers a sketch dialog
 * with a name and a number, and run answers a file chooser. press clicks through Gui.later, so
 * that a modal dialog the click opens can be answered next. The assertions follow the order in
 * which the project keeps its sketches and the library the project ends with.
 */
package model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JComboBox;
import javax.swing.JDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import common.ClpBundleKeys;
import gui.dialogs.JProjectDialog;
import gui.dialogs.JSketchDialog;
import model.elements.LedgerElement;
import model.elements.PlateElement;
import model.elements.UprightElement;
import model.library.EnumLibrary;
import model.library.Library;
import support.Gui;

public class SketchesTest {

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	private final ModelManager model = ModelManager.getInstance();

	@Before
	public void start() {
		Gui.start();
		// the project a former test left open closes without asking
		Gui.now(() -> model.setModifed(false));
	}

	/** After the sketches are sorted, the new, duplicated or edited sketch is the current one. */
	@Test
	public void newDuplicateEditAndCloseSketch() {
		Gui.newProject("Gare", EnumLibrary.Generique);
		// Trace: the project's first sketch stays at 0. Façade, numbered 3, then sits before
		// Pignon, numbered 5, at index 1.
		sketch(Gui.actions().getNewSketchAction(), ClpBundleKeys.DIALOG_SKETCH_TITLE_NEW, "Pignon", "5");
		sketch(Gui.actions().getNewSketchAction(), ClpBundleKeys.DIALOG_SKETCH_TITLE_NEW, "Façade", "3");
		assertCurrent("Façade", 1);
		Sketch facade = model.getCurrentSketch();
		// The copy is a new sketch object with the same name, placed right after Façade at index 2
		// and made current.
		Gui.now(() -> Gui.actions().getDuplicateSketchAction().actionPerformed(null));
		assertCurrent("Façade", 2);
		assertFalse(facade == model.getCurrentSketch());
		Gui.now(() -> model.setCurrentSketch(0, true));
		// The sketch at 0 is renamed Toiture and numbered 9, which moves it past Pignon to the
		// last index, 3.
		sketch(Gui.actions().getEditSketchPropertiesAction(), ClpBundleKeys.DIALOG_SKETCH_TITLE_EDIT, "Toiture", "9");
		assertCurrent("Toiture", 3);

		Gui.later(() -> Gui.actions().getCloseSketchAction().actionPerformed(null));
		// Closing asks for confirmation; Yes removes the current Toiture, leaving three sketches
		// with Façade first.
		Gui.click(Gui.dialog(ClpBundleKeys.TITLE_CONFIRM_DELETE), ClpBundleKeys.MESSAGE_YES);
		Gui.idle();
		assertEquals(3, model.getCurrentProject().getSketches().size());
		assertCurrent("Façade", 0);
	}

	@Test
	public void editProjectPropertiesChangesLibrary() {
		Gui.newProject("Gare", EnumLibrary.EntreposeMulticrab);
		Gui.now(() -> {
			model.doAddElement(new LedgerElement(100, 100, model)); // 1.0, in both libraries
			UprightElement notip = new UprightElement(100, 200, model);
			notip.setFirstCurrentVariant(3); // 1.0 without tip, Entrepose only
			model.doAddElement(notip);
			model.doAddElement(new PlateElement(100, 300, model));
		});
		// Switching from the Entrepose library to the generic one must ask for confirmation before
		// anything is applied.
		Gui.later(() -> Gui.actions().getEditProjectPropertiesAction().actionPerformed(null));
		JProjectDialog dialog = (JProjectDialog) Gui.dialog(ClpBundleKeys.DIALOG_PROJECT_TITLE_EDIT);
		Gui.now(() -> {
			dialog.getSiteField().setText("Gare Nord");
			Gui.find(dialog, JComboBox.class, c -> true).setSelectedItem(EnumLibrary.Generique);
		});
		press(dialog, ClpBundleKeys.DIALOG_PROJECT_BUTTON_OK);
		// No keeps the project dialog open and applies nothing.
		press(Gui.dialog(ClpBundleKeys.DIALOG_PROJECT_WARNING_TITLE), ClpBundleKeys.MESSAGE_NO);
		Gui.idle();
		assertTrue(dialog.isShowing());
		press(dialog, ClpBundleKeys.DIALOG_PROJECT_BUTTON_OK);
		press(Gui.dialog(ClpBundleKeys.DIALOG_PROJECT_WARNING_TITLE), ClpBundleKeys.MESSAGE_YES);
		Gui.idle();
		assertEquals("Gare Nord", model.getCurrentProject().getSite());
		assertEquals(EnumLibrary.Generique, model.getCurrentProject().getLibrary());
		assertEquals("Tous", Library.getInstance().getManufacturer());
		// Of the three elements, the upright variant that only Entrepose has is dropped, leaving
		// 2.
		assertEquals(2, model.getCurrentSketch().getElements().size());
	}

	/** One sketch comes in without asking, several through the chooser; the project keeps its library. */
	@Test
	public void importSketches() {
		Gui.newProject("Source", EnumLibrary.LayherUniversel);
		File one = new File(dir.getRoot(), "un.clp");
		File two = new File(dir.getRoot(), "deux.clp");
		// The source project is saved with its one sketch as un.clp, and again with Pignon added
		// as deux.clp, so the files hold one and two sketches.
		run(Gui.actions().getSaveAction(), one);
		sketch(Gui.actions().getNewSketchAction(), ClpBundleKeys.DIALOG_SKETCH_TITLE_NEW, "Pignon", "5");
		run(Gui.actions().getSaveAsAction(), two);

		Gui.newProject("Cible", EnumLibrary.Generique);
		// A file holding one sketch is imported without a sketch chooser, taking the target from
		// one sketch to two.
		run(Gui.actions().getImportSketchesAction(), one);
		assertEquals(2, model.getCurrentProject().getSketches().size());
		Gui.later(() -> Gui.actions().getImportSketchesAction().actionPerformed(null));
		Gui.chooseFile(two);
		// With two sketches the choose dialog opens; its import action takes both, giving 4.
		Gui.click(Gui.dialog(ClpBundleKeys.DIALOG_CHOOSE_SKETCH_IMPORT_TITLE), ClpBundleKeys.DIALOG_CHOOSE_SKETCH_IMPORT_ACTION);
		Gui.idle();
		assertEquals(4, model.getCurrentProject().getSketches().size());
		// Importing does not replace the target's generic library with the source's.
		assertEquals("Tous", Library.getInstance().getManufacturer());
	}

	private void assertCurrent(String name, int index) {
		assertEquals(name, model.getCurrentSketch().getName());
		assertEquals(index, model.getCurrentSketchIndex());
	}

	/** Runs a sketch action and answers its dialog. */
	private static void sketch(Action action, String title, String name, String number) {
		Gui.later(() -> action.actionPerformed(null));
		JSketchDialog dialog = (JSketchDialog) Gui.dialog(title);
		Gui.now(() -> {
			dialog.getNameField().setText(name);
			dialog.getNumberField().setText(number);
		});
		Gui.click(dialog, ClpBundleKeys.DIALOG_SKETCH_BUTTON_OK);
		Gui.idle();
	}

	/** Runs an action that asks for a file, and answers the chooser. */
	private static void run(Action action, File file) {
		Gui.later(() -> action.actionPerformed(null));
		Gui.chooseFile(file);
		Gui.idle();
	}

	/** Presses a button that may open a modal dialog. */
	private static void press(JDialog dialog, String text) {
		// The button is found by its exact text.
		AbstractButton button = Gui.find(dialog, AbstractButton.class, b -> text.equals(b.getText()));
		Gui.later(button::doClick);
	}
}
