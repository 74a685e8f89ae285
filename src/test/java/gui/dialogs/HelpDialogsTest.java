/*
 * Opens each Help dialog through its action and checks what it holds. The report test points the
 * mail outbox property at a temporary folder and sends first with an empty message, which must be
 * refused. It then sends with typed text and expects exactly one file in that folder holding the
 * text. The about and new-features dialogs are checked by the page their HTML pane shows, and Next
 * must move the new-features pane on to the library page.
 */
package gui.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JTextArea;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.softed.gui.JHTMLPane;
import com.softed.gui.JNavigateButton;

import common.ClpBundleKeys;
import support.Gui;

/**
 * The dialogs of the Help menu: report a problem, about and new features.
 */
public class HelpDialogsTest {

	@Rule
	public TemporaryFolder outbox = new TemporaryFolder();

	@BeforeClass
	public static void start() {
		Gui.start();
	}

	@Test
	public void reportSendsTheTypedMessageAndRequiresOne() throws IOException {
		// The property is set before the action runs, so the sent report lands in the rule's
		// folder, which JUnit makes fresh for each test.
		System.setProperty("softed.mail.outbox", outbox.getRoot().getPath());
		Gui.later(() -> Gui.actions().getReportAction().actionPerformed(null));
		JDialog dialog = Gui.dialog(ClpBundleKeys.DIALOG_REPORT_TITLE);
		AbstractButton send = Gui.find(dialog, AbstractButton.class, b -> ClpBundleKeys.DIALOG_REPORT_SEND.equals(b.getText()));
		Gui.later(send::doClick);
		JDialog error = Gui.dialog(ClpBundleKeys.DIALOG_REPORT_ERROR_TITLE);
		assertEquals(ClpBundleKeys.DIALOG_REPORT_ERROR_REQUIRED, Gui.message(error));
		Gui.now(error::dispose);

		// The text is set directly on the dialog's text area; send is the same button found
		// earlier, clicked a second time.
		Gui.now(() -> Gui.find(dialog, JTextArea.class, t -> true).setText("Le zoom ne marche pas."));
		Gui.later(send::doClick);
		JDialog success = Gui.dialog(ClpBundleKeys.DIALOG_REPORT_SUCCESS_TITLE);
		assertEquals(ClpBundleKeys.DIALOG_REPORT_SUCCESS_MESSAGE, Gui.message(success));
		Gui.now(success::dispose);
		File[] mails = outbox.getRoot().listFiles();
		assertEquals(1, mails.length);
		assertTrue(Files.readString(mails[0].toPath()).contains("Le zoom ne marche pas."));
	}

	@Test
	public void aboutAndNewFeaturesShowTheirPages() {
		Gui.later(() -> Gui.actions().getAboutAction().actionPerformed(null));
		JDialog about = Gui.dialog(ClpBundleKeys.DIALOG_ABOUT_TITLE);
		JHTMLPane page = Gui.find(about, JHTMLPane.class, p -> true);
		// The page must also have loaded: a document length above 0 shows it is not empty.
		assertTrue(page.getPage().getPath().endsWith("/content/" + ClpBundleKeys.DIALOG_ABOUT_CONTENT_FILENAME));
		assertTrue(page.getDocument().getLength() > 0);
		Gui.now(about::dispose);

		Gui.now(() -> Gui.actions().getNewFeaturesAction().actionPerformed(null));
		JDialog news = Gui.dialog(ClpBundleKeys.DIALOG_FEATURES_TITLE_NEWS);
		JHTMLPane pages = Gui.find(news, JHTMLPane.class, p -> true);
		// The new-features dialog is expected to open on the news page before Next is pressed.
		assertTrue(pages.getPage().getPath().endsWith("/content/page-news.html"));
		Gui.now(Gui.find(news, JNavigateButton.class, b -> b.getText().contains(ClpBundleKeys.DIALOG_FEATURES_NEXT))::doClick);
		assertTrue(pages.getPage().getPath().endsWith("/content/page-library.html"));
		Gui.now(news::dispose);
	}
}
