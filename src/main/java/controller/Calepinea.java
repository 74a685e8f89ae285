package controller;

import common.UTF8Control;
import common.Version;

import java.io.File;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JFileChooser;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;

/**
 * The application wrapper, this is where the world starts rotating ;)
 */
public class Calepinea {

	/** The version of the application */	
	public final static Version APP_VERSION = new Version(2, 6, 0);
	
	/** The language of the application */	
	public final static Locale LOCALE = Locale.getDefault();

	/** States if the library item names are used normally or translated from elements class name */
	public static final boolean USE_ELEMENT_NAME_FROM_LIB = false;

	/**
	 * The default bundle from which string translations are retrieved
	 * The control <code>UTF8Control()</code> is added to add the support of UTF-8 characters
	 */
	public static final ResourceBundle LANG = ResourceBundle.getBundle("i18n/lang", LOCALE, new UTF8Control());

	/** File chooser created in advance with the system look and feel */
	public static JFileChooser fileChooser;

	public static void main(String args[]) {
		
		// Saved so the system look and feel applies only while the chooser is built.
		LookAndFeel defaultLF = UIManager.getLookAndFeel();

		// Try to initialize JFileChooser to avoid waiting when using it
		// for the first time
		try {
			// The chooser keeps the look it was created under. Restoring afterwards leaves later
			// components on the default.
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			fileChooser = new JFileChooser();
			UIManager.setLookAndFeel(defaultLF);
		} catch (Exception e) {
			// Startup continues regardless. fileChooser stays null if the failure came before
			// construction.
			e.printStackTrace();
		}

		// Start the application
		Director director = Director.getInstance();
		director.init();

		if (args.length == 2) {
			File file = new File(args[1]);
			if (args[0].equals("-open")) {
				director.loadProject(file);
			} else if (args[1].equals("-print")) {
			}
		}
	}
}
