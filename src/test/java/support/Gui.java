package support;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import common.ClpBundleKeys;
import controller.ActionsManager;
import controller.Calepinea;
import gui.GUIManager;
import gui.sketches.JDrawZone;
import model.ModelManager;
import model.elements.Element;
import model.library.EnumLibrary;

/**
 * Starts the program as its main class does and works its windows as a user would.
 */
public final class Gui {

	private Gui() {
	}

	/** Starts the program once in this JVM (surefire gives each test class its own). */
	public static void start() {
		if (GUIManager.getInstance().getMainFrame() == null) {
			Calepinea.main(new String[0]);
		}
		idle();
	}

	public static ActionsManager actions() {
		return ActionsManager.getInstance();
	}

	/** Runs on the Swing thread and waits for it to end. */
	public static void now(Runnable task) {
		try {
			SwingUtilities.invokeAndWait(task);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e.getCause());
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	/** Runs on the Swing thread without waiting, for what opens a modal dialog. */
	public static void later(Runnable task) {
		SwingUtilities.invokeLater(task);
	}

	/** Waits until the Swing thread has handled what is queued. */
	public static void idle() {
		now(() -> {
		});
		now(() -> {
		});
	}

	/** Waits for a shown dialog that matches. */
	public static JDialog dialog(Predicate<JDialog> match) {
		for (int i = 0; i < 200; i++) {
			for (Window window : Window.getWindows()) {
				if (window instanceof JDialog && window.isShowing() && match.test((JDialog) window)) {
					return (JDialog) window;
				}
			}
			sleep(50);
		}
		throw new AssertionError("No dialog shown");
	}

	/** Waits for a shown dialog with this title. */
	public static JDialog dialog(String title) {
		return dialog(d -> title.equals(d.getTitle()));
	}

	/** @return the message of the option pane a dialog shows */
	public static String message(JDialog dialog) {
		return String.valueOf(find(dialog, JOptionPane.class, c -> true).getMessage());
	}

	/** @return the first component of a type that matches, in a container and its children */
	public static <T> T find(Container container, Class<T> type, Predicate<T> match) {
		for (Component c : container.getComponents()) {
			if (type.isInstance(c) && match.test(type.cast(c))) {
				return type.cast(c);
			}
			if (c instanceof Container) {
				T found = find((Container) c, type, match);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** @return the text of a label, button or text field */
	public static String text(Component c) {
		return c instanceof AbstractButton ? ((AbstractButton) c).getText()
				: c instanceof JLabel ? ((JLabel) c).getText() : ((JTextComponent) c).getText();
	}

	/** Clicks the button of a dialog that shows this text. */
	public static void click(Container container, String buttonText) {
		AbstractButton button = find(container, AbstractButton.class, b -> buttonText.equals(b.getText()));
		if (button == null) {
			throw new AssertionError("No button " + buttonText);
		}
		now(button::doClick);
	}

	/** Answers the file chooser with a file, or cancels it for null. */
	public static void chooseFile(File file) {
		JFileChooser chooser = find(dialog(d -> find(d, JFileChooser.class, c -> true) != null), JFileChooser.class, c -> true);
		now(() -> {
			if (file == null) {
				chooser.cancelSelection();
			} else {
				chooser.setSelectedFile(file);
				chooser.approveSelection();
			}
		});
	}

	/** Creates a project through New project and its dialog, on a library. */
	public static void newProject(String site, EnumLibrary library) {
		later(() -> actions().getNewProjectAction().actionPerformed(null));
		JDialog dialog = dialog(ClpBundleKeys.DIALOG_PROJECT_TITLE_NEW);
		now(() -> {
			find(dialog, JTextComponent.class, c -> true).setText(site);
			find(dialog, JComboBox.class, c -> true).setSelectedItem(library);
		});
		click(dialog, ClpBundleKeys.DIALOG_PROJECT_BUTTON_OK);
		idle();
	}

	/** @return the draw zone of the current sketch */
	public static JDrawZone drawZone() {
		return (JDrawZone) GUIManager.getInstance().getMainFrame().getSketchViews().currentSketch().getDrawZone();
	}

	/** Sends a left-button mouse event (MouseEvent.MOUSE_PRESSED...) at a point of the draw zone. */
	public static void mouse(int id, int x, int y, int clicks) {
		now(() -> drawZone().dispatchEvent(new MouseEvent(drawZone(), id, 0, 0, x, y, clicks, false, MouseEvent.BUTTON1)));
	}

	/** Presses, releases and clicks the left button at a point of the draw zone. */
	public static void clickAt(int x, int y, int clicks) {
		mouse(MouseEvent.MOUSE_PRESSED, x, y, clicks);
		mouse(MouseEvent.MOUSE_RELEASED, x, y, clicks);
		mouse(MouseEvent.MOUSE_CLICKED, x, y, clicks);
	}

	/** Adds an element through its Add action and a click in the draw zone; @return the element */
	public static Element add(Action addAction, int x, int y) {
		now(() -> addAction.actionPerformed(null));
		mouse(MouseEvent.MOUSE_ENTERED, x, y, 0);
		clickAt(x, y, 1);
		idle();
		return ModelManager.getInstance().getCurrentSketch().getElements().lastElement();
	}

	/** Presses and releases a key on the draw zone. */
	public static void key(int keyCode) {
		for (int id : new int[] { KeyEvent.KEY_PRESSED, KeyEvent.KEY_RELEASED }) {
			now(() -> drawZone().dispatchEvent(new KeyEvent(drawZone(), id, 0, 0, keyCode, KeyEvent.CHAR_UNDEFINED)));
		}
	}

	/** Runs a class's main in a new JVM with this JVM's class path and preferences; -1 if it runs past 2 minutes. */
	public static int runMain(Class<?> main) throws IOException, InterruptedException {
		Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
				"-Djava.util.prefs.userRoot=" + System.getProperty("java.util.prefs.userRoot"), main.getName()).inheritIO().start();
		if (!process.waitFor(2, TimeUnit.MINUTES)) {
			process.destroyForcibly();
			return -1;
		}
		return process.exitValue();
	}

	public static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}
}
