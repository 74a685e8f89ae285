/*
 * Drives the licence dialog through the running program's GUI and checks what it shows and what it
 * refuses. Each test opens the dialog in one of three ways: from the toolbar status label, from
 * the Help menu item, or through the licence action. It finds the dialog with licenseDialog, reads
 * and closes any message box through closeMessage, and disposes of the dialog so the next lookup
 * finds a new one. licenseFile writes temporary licence XML whose key is a plain SHA-256 digest,
 * and set puts values into the dialog's private fields by reflection. The tests share
 * LicenseManager's singleton state and the user preferences, and two of them check that the
 * licence type stays the same.
 */
package controller.license;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.MessageFormat;
import java.util.Date;
import java.util.HexFormat;
import java.util.prefs.Preferences;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

import org.junit.BeforeClass;
import org.junit.Test;

import com.softed.ws.SoftedWebService;

import common.ClpBundleKeys;
import common.DateUtils;
import common.PrefKeys;
import gui.GUIManager;
import gui.dialogs.JLicenseDialog;
import gui.menu.JHelpMenu;
import support.Gui;

/**
 * The licence dialog during the trial that a fresh start begins: what it shows, and the licence
 * files it refuses.
 */
public class LicenseDialogTest {

	@BeforeClass
	public static void start() {
		Gui.start();
	}

	@Test
	public void statusInToolBarAndHelpMenuShowTheTrialAndItsEnd() {
		// The status label is told apart from other toolbar labels by its tooltip, which must
		// equal LicenseManager's status text.
		JLabel status = Gui.find(GUIManager.getInstance().getMainFrame().getMainToolsArea(), JLabel.class,
				l -> LicenseManager.getInstance().getStatusLabel().equals(l.getToolTipText()));
		assertNotNull(status);
		// A double click is sent through Gui.later: click count 2, left button, at point 5,5. The
		// licence dialog it is expected to open is then disposed of at once.
		Gui.later(() -> status.dispatchEvent(new MouseEvent(status, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 2, false, MouseEvent.BUTTON1)));
		Gui.now(licenseDialog()::dispose);

		JHelpMenu help = Gui.find(GUIManager.getInstance().getMainFrame().getJMenuBar(), JHelpMenu.class, m -> true);
		AbstractButton item = Gui.find(help.getPopupMenu(), AbstractButton.class,
				i -> ClpBundleKeys.ACTION_LICENSE_MENU_LABEL.equals(i.getText()));
		Gui.later(item::doClick);
		JDialog dialog = licenseDialog();
		// The trial ends 30 days after the first use stored in the preferences. That is 30 × 24 ×
		// 60 × 60 × 1000 = 2 592 000 000 ms added to that time, or to 0 if nothing is stored.
		Date end = new Date(Preferences.userRoot().getLong(PrefKeys.LICENSE_FIRST_USE, 0) + 30L * 24 * 60 * 60 * 1000);
		String trial = MessageFormat.format(ClpBundleKeys.DIALOG_LICENSE_TEMPORARY_LABEL, DateUtils.dateToString(end, 1));
		assertNotNull(Gui.find(dialog, JLabel.class, l -> trial.equals(l.getText())));
		Gui.now(dialog::dispose);
	}

	@Test
	public void applyRefusesAMissingFileAndAKeyThatDoesNotCheck() throws Exception {
		String status = LicenseManager.getInstance().getStatusLabel();
		Gui.later(() -> Gui.actions().getLicenseAction().actionPerformed(null));
		JDialog dialog = licenseDialog();
		// Apply with no file chosen must give the not-found message.
		Gui.later(Gui.find(dialog, AbstractButton.class, b -> ClpBundleKeys.DIALOG_LICENSE_BUTTON_APPLY.equals(b.getText()))::doClick);
		assertEquals(ClpBundleKeys.ERROR_LICENSE_FILE_NOT_FOUND, closeMessage());

		Gui.later(Gui.find(dialog, AbstractButton.class, b -> ClpBundleKeys.DIALOG_LICENSE_BUTTON_BROWSE.equals(b.getText()))::doClick);
		// The active licence file is chosen through Browse; its key does not check, so Apply must
		// report a corrupted file.
		Gui.chooseFile(licenseFile("active"));
		Gui.idle();
		Gui.later(Gui.find(dialog, AbstractButton.class, b -> ClpBundleKeys.DIALOG_LICENSE_BUTTON_APPLY.equals(b.getText()))::doClick);
		assertEquals(ClpBundleKeys.ERROR_LICENSE_FILE_CORRUPTED, closeMessage());
		// The refused file leaves the licence type and the status label as they were before the
		// dialog opened.
		assertEquals(1, LicenseManager.getInstance().getLicenseType());
		assertEquals(status, LicenseManager.getInstance().getStatusLabel());
		Gui.now(dialog::dispose);
	}

	/**
	 * No key made here checks, so Apply never reaches the activation: the dialog is handed the
	 * inactive licence and the activation call as Apply would set them.
	 */
	@Test
	public void theActivationOfAnInactiveLicenceIsRefused() throws Exception {
		Gui.later(() -> Gui.actions().getLicenseAction().actionPerformed(null));
		JDialog dialog = licenseDialog();
		License license = new License();
		license.load(licenseFile("inactive"));
		SoftedWebService service = new SoftedWebService("ClpRegisterLicenseUser");
		// The dialog observes the service, and the test expects the refusal to come back as a
		// message box once start runs.
		service.addObserver((JLicenseDialog) dialog);
		set(dialog, "license", license);
		set(dialog, "activationService", service);
		service.start();
		// The limit in the message is 5, the users count that licenseFile writes.
		assertEquals(MessageFormat.format(ClpBundleKeys.ERROR_LICENSE_LIMIT, 5), closeMessage());
		// Nothing is stored as licence keys, and the type stays at 1, as in the other test.
		assertNull(LicenseManager.getInstance().readLicenseKeys());
		assertEquals(1, LicenseManager.getInstance().getLicenseType());
		Gui.now(dialog::dispose);
	}

	private static JDialog licenseDialog() {
		return Gui.dialog(d -> d instanceof JLicenseDialog);
	}

	/** @return the message of the shown message box, which is then closed */
	private static String closeMessage() {
		JDialog box = Gui.dialog(d -> Gui.find(d, JOptionPane.class, p -> true) != null);
		String message = Gui.message(box);
		Gui.now(box::dispose);
		return message;
	}

	/** @return a licence file of 5 users whose key, a digest that anyone can make, does not check */
	private static File licenseFile(String mode) throws IOException, NoSuchAlgorithmException {
		// Each call makes a new temporary file, deleted when the JVM exits.
		File file = File.createTempFile("licence", ".xml");
		file.deleteOnExit();
		// The key is the hex SHA-256 of number, name, start and end joined by '|'. Both modes
		// therefore carry the same 64-character key.
		String digest = HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest("L-1|Essai|2020-01-01|2099-12-31".getBytes(StandardCharsets.UTF_8)));
		Files.writeString(file.toPath(), "<license><number>L-1</number><name>Essai</name><users>5</users><mode>" + mode
				+ "</mode><start>2020-01-01</start><end>2099-12-31</end><key>" + digest + "</key></license>");
		return file;
	}

	private static void set(Object object, String name, Object value) throws ReflectiveOperationException {
		// getDeclaredField looks only at the runtime class itself, so the field must be declared
		// there and not inherited. A wrong name throws NoSuchFieldException.
		Field field = object.getClass().getDeclaredField(name);
		field.setAccessible(true);
		field.set(object, value);
	}
}
