/*
 * The stored first-use time is set 31 days back before the GUI starts, so the licence manager
 * finds an expired trial. Both tests open no project whatever answer is given. The tool area label
 * shows the expired status, and Open leads on to the licence dialog. A first use stored in the
 * future is also treated as expired. The preference is removed once the class ends.
 */
package controller.license;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import common.ClpBundleKeys;
import common.PrefKeys;
import gui.GUIManager;
import gui.dialogs.JLicenseDialog;
import model.ModelManager;
import support.Gui;

/**
 * A trial that began 31 days ago: New project and Open are refused with the licence prompt.
 */
public class ExpiredTrialTest {

	@BeforeClass
	public static void start() {
		// 31 days in milliseconds is 2,678,400,000, which is above the int range. The 31L literal
		// keeps the product in long.
		Preferences.userRoot().putLong(PrefKeys.LICENSE_FIRST_USE, System.currentTimeMillis() - 31L * 24 * 60 * 60 * 1000);
		// The preference is stored before the start, so the licence state read at start sees it.
		Gui.start();
	}

	/** The next test classes start a trial of their own. */
	@AfterClass
	public static void forget() throws BackingStoreException {
		Preferences.userRoot().remove(PrefKeys.LICENSE_FIRST_USE);
		// flush writes the removal to the backing store before the next class reads it.
		Preferences.userRoot().flush();
	}

	/** A first use stored after today is no running trial. */
	@Test
	public void aFirstUseAfterTodayIsNoTrial() {
		// 365 days ahead, again as a long product.
		Preferences.userRoot().putLong(PrefKeys.LICENSE_FIRST_USE, System.currentTimeMillis() + 365L * 24 * 60 * 60 * 1000);
		// init reads the preference again, since it has changed since the start.
		Gui.now(LicenseManager.getInstance()::init);
		assertEquals(ClpBundleKeys.LICENSE_TIME_EXPIRED, LicenseManager.getInstance().getStatusLabel());
		Gui.later(() -> Gui.actions().getNewProjectAction().actionPerformed(null));
		JDialog prompt = Gui.dialog(ClpBundleKeys.ERROR_LICENSE_TITLE);
		// Answering No leaves the program with no project.
		Gui.click(prompt, ClpBundleKeys.MESSAGE_NO);
		assertFalse(ModelManager.getInstance().hasCurrentProject());
	}

	@Test
	public void newProjectAndOpenAskForALicence() {
		// The expired status is shown as the tooltip of a label in the main tool area.
		assertNotNull(Gui.find(GUIManager.getInstance().getMainFrame().getMainToolsArea(), JLabel.class,
				l -> ClpBundleKeys.LICENSE_TIME_EXPIRED.equals(l.getToolTipText())));
		Gui.later(() -> Gui.actions().getNewProjectAction().actionPerformed(null));
		JDialog prompt = Gui.dialog(ClpBundleKeys.ERROR_LICENSE_TITLE);
		assertEquals(ClpBundleKeys.ERROR_LICENSE_FORBIDDEN_ACTION, Gui.message(prompt));
		Gui.click(prompt, ClpBundleKeys.MESSAGE_NO);
		Gui.idle();
		assertFalse(ModelManager.getInstance().hasCurrentProject());

		Gui.later(() -> Gui.actions().getLoadAction().actionPerformed(null));
		prompt = Gui.dialog(ClpBundleKeys.ERROR_LICENSE_TITLE);
		assertEquals(ClpBundleKeys.ERROR_LICENSE_FORBIDDEN_ACTION, Gui.message(prompt));
		// Yes is clicked with Gui.later because it opens the licence dialog, which the next line
		// waits for.
		Gui.later(Gui.find(prompt, AbstractButton.class, b -> ClpBundleKeys.MESSAGE_YES.equals(b.getText()))::doClick);
		JDialog dialog = Gui.dialog(d -> d instanceof JLicenseDialog);
		assertNotNull(Gui.find(dialog, JLabel.class, l -> ClpBundleKeys.DIALOG_LICENSE_NOLICENSE_LABEL.equals(l.getText())));
		// The dialog is closed with no licence entered, so still no project opens.
		Gui.now(dialog::dispose);
		assertFalse(ModelManager.getInstance().hasCurrentProject());
	}
}
