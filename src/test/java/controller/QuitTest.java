package controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.junit.Test;

import common.ClpBundleKeys;
import model.ModelManager;
import model.library.EnumLibrary;
import support.Gui;

/** Quit, which ends the program with System.exit: run in a JVM of its own. */
public class QuitTest {

	/** Answers the question to save the modified project. */
	private static void answer(int option) {
		JDialog dialog = Gui.dialog(d -> Gui.find(d, JOptionPane.class, p -> ClpBundleKeys.MESSAGE_SAVING_CONFIRM.equals(p.getMessage())) != null);
		Gui.now(() -> Gui.find(dialog, JOptionPane.class, p -> true).setValue(option));
		Gui.idle();
	}

	/** Started by the test: Cancel keeps the project open, No ends the program with 0; anything else ends with 1. */
	public static void main(String[] args) {
		try {
			Gui.start();
			Gui.newProject("Chantier", EnumLibrary.Generique);
			Gui.later(() -> Gui.actions().getQuitAction().actionPerformed(null));
			answer(JOptionPane.CANCEL_OPTION);
			assertTrue(ModelManager.getInstance().hasCurrentProject());
			Gui.later(Director.getInstance()::quit);
			answer(JOptionPane.NO_OPTION);
			Gui.sleep(30000);
		} finally {
			System.exit(1);
		}
	}

	@Test
	public void quitAsksToSaveAModifiedProjectThenEnds() throws Exception {
		assertEquals(0, Gui.runMain(QuitTest.class));
	}
}
