/*
 * Saves a project of one sketch to a temporary .clp file, starts the program with -open and that
 * path, and checks that the site, the sketch name and the library were read from the file.
 */
package controller;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import common.DateUtils;
import model.Author;
import model.ModelManager;
import model.Project;
import model.Sketch;
import model.library.EnumLibrary;
import persistent.PersistentManager;
import support.Gui;

/** Starts the program on its own with -open FILE, so this class holds no other test. */
public class OpenArgumentTest {

	/**
	 * JUnit makes this folder for the test and removes it afterwards.
	 */
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	@Test
	public void opensTheFileGivenOnTheCommandLine() throws Exception {
		Project project = new Project();
		project.setSite("Viaduc");
		project.setAuthor(new Author());
		// A library other than the Generique used by the other tests, so a match shows it came
		// from the file.
		project.setLibrary(EnumLibrary.AltradMultisecu);
		Sketch sketch = new Sketch();
		sketch.setName("Pile");
		sketch.setDate(DateUtils.today());
		project.addSketch(sketch);
		File file = new File(dir.getRoot(), "viaduc.clp");
		PersistentManager.getInstance().save(project, file);

		Calepinea.main(new String[] { "-open", file.getPath() });
		// Waits for the GUI to go idle before the model is read.
		Gui.idle();
		ModelManager model = ModelManager.getInstance();
		assertEquals("Viaduc", model.getCurrentProject().getSite());
		assertEquals("Pile", model.getCurrentSketch().getName());
		assertEquals(EnumLibrary.AltradMultisecu, model.getCurrentProject().getLibrary());
	}
}
