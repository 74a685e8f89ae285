/*
 * Builds a checkable list of sketches: a fixed header row with a select-all checkbox above a
 * scrolling body holding one checkbox row per sketch, every box starting checked. Each row's
 * checkbox cell is stored in a map keyed by its sketch, and the cells coordinate through that map
 * and the header panel: toggling a row recomputes the header box, and toggling the header sets
 * every row. getResultList reads the stored flags back out of the map.
 */
package gui.dialogs;

import common.ClpBundleKeys;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

import model.Sketch;

/**
 * Panel listing sketches, each with a selection checkbox.
 */
public class JSketchList extends JPanel{
	private static final long serialVersionUID = 5625545938499723182L;
	private static final Color borderColor = Color.GRAY;
	private static final int ROW_HEIGHT = 25;

	private JScrollPane scrollPane; 
	private JPanel header;
	private JPanel body;

	/**
	 * The only record of which rows are checked; a sketch equal to an earlier one replaces its
	 * entry, so only the later row counts.
	 */
	private Map<Sketch,JSelectCell>map = new HashMap<Sketch,JSelectCell>();

	public JSketchList(List<Sketch>list){

		setLayout(new BorderLayout(0,0));

		// HEADER PANEL
		header = new JPanel();
		header.setPreferredSize(new Dimension(350,ROW_HEIGHT));
		header.setLayout(new FlowLayout(FlowLayout.LEADING,0,0));
		JSelectCell allCell = new JSelectCell(JCell.HEADER);
		header.add(allCell);
		JSketchCell cellHeader = new JSketchCell(ClpBundleKeys.SKETCH_LIST_LABEL,JCell.HEADER);
		header.add(cellHeader);
		// HEADER - BORDER
		header.setBorder(BorderFactory.createMatteBorder(1, 1, 0, 0, Color.GRAY));

		// BODY PANEL
		body =  new JPanel();
		// Each 40 + 300 cell pair fits in the 350 width but two pairs do not, so FlowLayout wraps
		// to one sketch per row; the height is rows times ROW_HEIGHT minus one, e.g. 4 sketches
		// give 99 px, which sets how far the scroll pane can scroll.
		body.setPreferredSize(new Dimension(350, list.size()*ROW_HEIGHT-1));
		body.setBackground(Color.white);
		body.setLayout(new FlowLayout(FlowLayout.LEADING,0,0));
		for(Sketch sketch : list){
			JSelectCell cellSelect = new JSelectCell();
			map.put(sketch, cellSelect);
			body.add(cellSelect);
			JSketchCell cellSketch = new JSketchCell(sketch.getFullName());
			body.add(cellSketch);
		}

		// SCROLL PANE
		scrollPane = new JScrollPane();
		scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		scrollPane.setViewportView(body);
		scrollPane.setBorder(BorderFactory.createLineBorder(borderColor));
		scrollPane.getVerticalScrollBar().setUnitIncrement(18);

		// PANELS ASSEMBLE
		add(header,BorderLayout.NORTH);
		add(scrollPane,BorderLayout.CENTER);
	}

	/**
	 * Walks the map, so the result holds the sketches whose cell flag is set, sorted by the
	 * natural order of Sketch because HashMap order is arbitrary; empty when nothing is checked.
	 */
	public List<Sketch> getResultList(){
		List<Sketch>res = new ArrayList<Sketch>();
		for(Entry<Sketch, JSelectCell> entry : map.entrySet()){
			if(entry.getValue().isSelected())res.add(entry.getKey());
		}
		Collections.sort(res);
		return res;
	}

	/*********************
	 * GETTER AND SETTER *
	 *********************/

	public JScrollPane getScrollPane() {
		return scrollPane;
	}

	public void setScrollPane(JScrollPane scrollPane) {
		this.scrollPane = scrollPane;
	}

	public JPanel getHeader() {
		return header;
	}

	/**
	 * Rebinds the field only, and the panel already added stays shown; itemStateChanged casts
	 * header.getComponent(0), so a replacement must hold a JSelectCell first.
	 */
	public void setHeader(JPanel header) {
		this.header = header;
	}

	public JPanel getBody() {
		return body;
	}

	public void setBody(JPanel list) {
		this.body = list;
	}

	/***********
	 * CLASSES *
	 ***********/

	private class JCell extends JPanel{
		private static final long serialVersionUID = 6160759039618033343L;
		public static final int NORMAL = 0;
		public static final int HEADER = 1;
		public int type = NORMAL;

		/**
		 * Cells draw only bottom and right borders so neighbours share lines, with the header's
		 * top-left border closing the grid; header cells are opaque light gray, others transparent
		 * over the white body.
		 */
		protected JCell(int typeCell){
			setBorder(BorderFactory.createMatteBorder(0, 0, 1, 1, Color.GRAY));
			setOpaque(false);
			this.type = typeCell;
			if(type==JCell.HEADER){
				setOpaque(true);
				setBackground(Color.LIGHT_GRAY);
			}
		}
	}

	private class JSketchCell extends JCell{
		private static final long serialVersionUID = -4712853162746624211L;
		private JLabel label;

		public JSketchCell(String str){
			this(str,JCell.NORMAL);
		}

		public JSketchCell(String str, int typeCell){
			super(typeCell);

			int width = 300;
			Font font = new Font("Arial",Font.PLAIN,12);
			if(typeCell==JCell.HEADER){
				width = 293;
				font = new Font("Arial",Font.BOLD,12);
			}

			setPreferredSize(new Dimension(width,ROW_HEIGHT));

			setLayout(new FlowLayout(FlowLayout.LEADING,5,5));

			// LABEL
			label = new JLabel(str);
			label.setFont(font);

			//ASSEMBLE
			add(label);
		}

	}

	/**
	 * Serves both as each row's box and, with HEADER, as the select-all box; the two types differ
	 * in how itemStateChanged spreads a change.
	 */
	private class JSelectCell extends JCell implements ItemListener{
		private static final long serialVersionUID = -4251049198279145857L;
		private JCheckBox checkBox;
		private boolean selected=false;
		/**
		 * Set only while the mouse is held on the checkbox.
		 */
		private boolean mousePressed = false;

		public JSelectCell(){
			this(JCell.NORMAL);
		}

		public JSelectCell(int typeCell){
			super(typeCell);

			// CELL
			setPreferredSize(new Dimension(40,ROW_HEIGHT));
			setLayout(new FlowLayout(FlowLayout.CENTER,0,2));

			// CHECKBOX
			checkBox = new JCheckBox();
			checkBox.addItemListener(this);
			checkBox.setOpaque(false);

			checkBox.addMouseListener(new MouseAdapter(){

				@Override
				public void mouseEntered(MouseEvent arg0) {
				}

				@Override
				public void mouseExited(MouseEvent arg0) {
				}

				@Override
				public void mousePressed(MouseEvent arg0) {
					mousePressed = true;
				}

				@Override
				public void mouseReleased(MouseEvent arg0) {
					mousePressed = false;
				}
			});


			// ASSEMBLE
			add(checkBox);

			// Every cell, header included, starts checked, so the whole list is selected by
			// default.
			select(true);
			updateToolTip();
		}

		/**
		 * Only the header gets a tooltip, naming what the next click does: uncheck all while
		 * checked, check all otherwise.
		 */
		private void updateToolTip(){
			if(type==JCell.HEADER){
				if(selected)checkBox.setToolTipText(ClpBundleKeys.SKETCH_LIST_UNCHECKALL);
				else checkBox.setToolTipText(ClpBundleKeys.SKETCH_LIST_CHECKALL);
			}
		}

		public void select(boolean bool){
			setSelected(bool);
			checkBox.setSelected(bool);
			updateToolTip();
		}

		@Override
		public void itemStateChanged(ItemEvent event) {
			// Only a change by the user, with the mouse or the keyboard, leaves the box apart from
			// the stored flag. select() sets the flag first, so its own event is ignored and cannot
			// recurse.
			if(checkBox.isSelected()!=selected){
				setSelected(!selected);

				/**
				 * Interactions with other selectCell
				 */

				// Update the checkAll checkbox if we change the state of other checkbox.
				if(type==JCell.NORMAL){
					// Component 0 of the header is the select-all cell added first in the
					// constructor; it ends checked only when every row is, e.g. unchecking one of
					// five rows unchecks it.
					JSelectCell checkAll = ((JSelectCell)(header.getComponent(0)));
					checkAll.select(this.allSelected());
				}
				// Check/UnCheck all the checkbox if we change the state of the checkAll checkbox.
				else if(type==JCell.HEADER){
					// Rows take the header's new flag through select(), so their own events do
					// nothing and the header is not recomputed once per row.
					for(Entry<Sketch, JSelectCell> entry : map.entrySet()){
						entry.getValue().select(selected);
					}
				}

				updateToolTip();

			}
		}

		/**
		 * Checks the enclosing list's map; an empty map gives true.
		 */
		private boolean allSelected(){
			for(Entry<Sketch, JSelectCell> entry : map.entrySet()){
				if(!entry.getValue().isSelected())return false;
			}
			return true;
		}

		public boolean isSelected() {
			return selected;
		}

		public void setSelected(boolean selected) {
			this.selected = selected;
		}

	}
}
