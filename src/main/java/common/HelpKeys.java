/*
 * Holds the help panel's tips as constants, each looked up once in the bundle Calepinea.LANG when
 * this class is first used. A constant's name is its key in upper case with dots turned to
 * underscores, so help.polygon.newnode gives HELP_POLYGON_NEWNODE, and the constants run in order
 * of name. The values are copied when the class loads, so a later change to Calepinea.LANG does
 * not reach them. A key missing from the bundle makes getString throw MissingResourceException
 * during loading, so the whole class fails to load, not just that tip.
 */
package common;

import controller.Calepinea;

/**
 * The tips displayed by the help panel.
 * Each constant holds the translated text read from the bundle Calepinea.LANG (i18n/lang).
 */
public class HelpKeys {

	/**
	 * Calepinea.LANG must already hold its bundle when this first lookup runs, since every line
	 * below reads it during the static initialization of this class.
	 */
	public static final String HELP_APPLICATION_HELP = Calepinea.LANG.getString("help.application.help");
	public static final String HELP_APPLICATION_START = Calepinea.LANG.getString("help.application.start");
	public static final String HELP_COTE_FAST = Calepinea.LANG.getString("help.cote.fast");
	public static final String HELP_COTE_INPUT = Calepinea.LANG.getString("help.cote.input");
	public static final String HELP_COTE_ORIENTATION = Calepinea.LANG.getString("help.cote.orientation");
	/**
	 * ELEMENTS_COPIED sorts before the ELEMENT_ constants because S comes before the underscore in
	 * character order; its key has the plural, help.elements.copied.
	 */
	public static final String HELP_ELEMENTS_COPIED = Calepinea.LANG.getString("help.elements.copied");
	public static final String HELP_ELEMENT_ADD_CANCEL = Calepinea.LANG.getString("help.element.add.cancel");
	public static final String HELP_ELEMENT_ADD_MULTI = Calepinea.LANG.getString("help.element.add.multi");
	public static final String HELP_ELEMENT_ADD_POSITION = Calepinea.LANG.getString("help.element.add.position");
	public static final String HELP_ELEMENT_GROUP = Calepinea.LANG.getString("help.element.group");
	public static final String HELP_ELEMENT_SELECTED_COPY = Calepinea.LANG.getString("help.element.selected.copy");
	public static final String HELP_ELEMENT_SELECTED_DUPLICATE = Calepinea.LANG.getString("help.element.selected.duplicate");
	public static final String HELP_ELEMENT_SELECTED_MULTI = Calepinea.LANG.getString("help.element.selected.multi");
	public static final String HELP_ELEMENT_UNGROUP = Calepinea.LANG.getString("help.element.ungroup");
	public static final String HELP_ELEMENT_VARIANT_SCROLL = Calepinea.LANG.getString("help.element.variant.scroll");
	public static final String HELP_ELEMENT_VARIANT_SECOND = Calepinea.LANG.getString("help.element.variant.second");
	public static final String HELP_LABEL = Calepinea.LANG.getString("help.label");
	public static final String HELP_MESH_PLATES = Calepinea.LANG.getString("help.mesh.plates");
	public static final String HELP_POLYGON_ANGLE = Calepinea.LANG.getString("help.polygon.angle");
	public static final String HELP_POLYGON_CANCEL = Calepinea.LANG.getString("help.polygon.cancel");
	public static final String HELP_POLYGON_GRAB = Calepinea.LANG.getString("help.polygon.grab");
	public static final String HELP_POLYGON_LOCK = Calepinea.LANG.getString("help.polygon.lock");
	public static final String HELP_POLYGON_NEW = Calepinea.LANG.getString("help.polygon.new");
	/**
	 * NEWNODE is one word in both key and name, so it is a separate key from help.polygon.new just
	 * above it.
	 */
	public static final String HELP_POLYGON_NEWNODE = Calepinea.LANG.getString("help.polygon.newnode");
	public static final String HELP_POLYGON_VALIDATE = Calepinea.LANG.getString("help.polygon.validate");
	/**
	 * The key help.rotatable.mode and the three help.rotation keys are separate entries, and the
	 * bundle must hold each of them.
	 */
	public static final String HELP_ROTATABLE_MODE = Calepinea.LANG.getString("help.rotatable.mode");
	public static final String HELP_ROTATION_SCROLL = Calepinea.LANG.getString("help.rotation.scroll");
	public static final String HELP_ROTATION_SIGNS = Calepinea.LANG.getString("help.rotation.signs");
	public static final String HELP_ROTATION_STEP = Calepinea.LANG.getString("help.rotation.step");
	public static final String HELP_SKETCH_ADD = Calepinea.LANG.getString("help.sketch.add");
	public static final String HELP_SKETCH_DRAW = Calepinea.LANG.getString("help.sketch.draw");
	public static final String HELP_SKETCH_PRINT = Calepinea.LANG.getString("help.sketch.print");
	public static final String HELP_SKETCH_REMOVE = Calepinea.LANG.getString("help.sketch.remove");
	public static final String HELP_SKETCH_SAVE = Calepinea.LANG.getString("help.sketch.save");
	public static final String HELP_SKETCH_SELECTALL = Calepinea.LANG.getString("help.sketch.selectall");
	public static final String HELP_SKETCH_ZOOM = Calepinea.LANG.getString("help.sketch.zoom");
	/**
	 * The TEXT tips end the list; a new tip keeps the order of names only if it is placed where
	 * its name sorts.
	 */
	public static final String HELP_TEXT_EDIT = Calepinea.LANG.getString("help.text.edit");
	public static final String HELP_TEXT_SIZE = Calepinea.LANG.getString("help.text.size");
}
