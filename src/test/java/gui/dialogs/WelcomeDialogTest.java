package gui.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import javax.swing.JCheckBox;
import javax.swing.JDialog;

import org.junit.AfterClass;
import org.junit.Test;

import common.ClpBundleKeys;
import common.PrefKeys;
import gui.GUIManager;
import support.Gui;

/** The welcome dialog at the start of the program. */
public class WelcomeDialogTest {

	/** Started by the test in a JVM of its own: ends with 0 when the program starts without the welcome dialog. */
	public static void main(String[] args) {
		Gui.start();
		for (Window window : Window.getWindows()) {
			if (window instanceof JWelcomeDialog && window.isShowing()) {
				System.exit(1);
			}
		}
		System.exit(0);
	}

	/** The next test classes start with the welcome dialog, as a first start does. */
	@AfterClass
	public static void forget() throws BackingStoreException {
		Preferences.userRoot().remove(PrefKeys.DISPLAY_WELCOME);
		Preferences.userRoot().flush();
	}

	/** Without the tick, it shows; once ticked, it shows at no later start. */
	@Test
	public void showsAtStartUntilItsBoxIsTicked() throws Exception {
		Gui.start();
		assertTrue(GUIManager.getInstance().getMainFrame().isShowing());
		JDialog welcome = Gui.dialog(ClpBundleKeys.DIALOG_WELCOME_TITLE);
		Gui.now(() -> Gui.find(welcome, JCheckBox.class, box -> true).setSelected(true));
		Gui.click(welcome, ClpBundleKeys.DIALOG_WELCOME_BUTTON_OK);
		assertFalse(welcome.isShowing());
		Preferences.userRoot().flush();
		assertEquals(0, Gui.runMain(WelcomeDialogTest.class));
		assertEquals(0, Gui.runMain(WelcomeDialogTest.class));
	}
}
