/*
 * Stand-in for the vendor's Swing library (com.softed.gui), which is not to be had.
 */
package com.softed.gui;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.swing.JEditorPane;
import javax.swing.text.Document;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.StyleSheet;

/**
 * A read-only HTML pane showing pages and style sheets given by their classpath path, such as
 * "/content/news.css". The style sheets apply to every page shown afterwards.
 */
public class JHTMLPane extends JEditorPane {

	private static final long serialVersionUID = 6349115017386207311L;

	private final StyleSheet styles = new StyleSheet();

	public JHTMLPane() {
		setEditable(false);
		setEditorKit(new HTMLEditorKit() {
			private static final long serialVersionUID = 1L;

			@Override
			public Document createDefaultDocument() {
				HTMLDocument document = (HTMLDocument) super.createDefaultDocument();
				document.getStyleSheet().addStyleSheet(styles);
				// Pages are read at once rather than on a loader thread.
				document.setAsynchronousLoadPriority(-1);
				return document;
			}
		});
	}

	/**
	 * Shows the page at a classpath path.
	 */
	@Override
	public void setPage(String path) throws IOException {
		setPage(resource(path));
	}

	/**
	 * Adds the style sheet at a classpath path to the page shown and those to come.
	 */
	public void addStyleSheet(String path) throws IOException {
		URL url = resource(path);
		try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
			styles.loadRules(reader, url);
		}
		((HTMLDocument) getDocument()).getStyleSheet().addStyleSheet(styles);
	}

	private URL resource(String path) throws FileNotFoundException {
		URL url = JHTMLPane.class.getResource(path);
		if (url == null) {
			throw new FileNotFoundException(path);
		}
		return url;
	}
}
