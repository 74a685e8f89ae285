/*
 * Writes the given sketches to a PDF on a background thread: one landscape A4 page per sketch,
 * with the drawing fitted inside a rounded frame above a four-cell caption row. Portrait pages
 * listing the notes of sketches that have one follow those pages. run drives everything: it shows
 * a progress dialog, advances it after each sketch and stops early once canceled is set.
 * ClpPageEventListener adds a numbered footer only past the sketch pages. On success the file is
 * opened in the desktop viewer, while a canceled export deletes it.
 */
package controller;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.ExceptionConverter;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;

import common.ClpBundleKeys;
import common.DateUtils;

import controller.license.LicenseManager;

import gui.dialogs.JExportProgressDialog;

import java.awt.Desktop;
import java.awt.Graphics2D;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

import model.ElementGroup;
import model.ModelManager;
import model.Project;
import model.Sketch;

public class ExportPDFThread extends Thread {
	/**
	 * A4 portrait points (595 by 842); because the page is rotated to landscape, pageHeight serves
	 * as the horizontal extent and pageWidth as the vertical one.
	 */
	private float pageWidth = PageSize.A4.getWidth();
	private float pageHeight = PageSize.A4.getHeight();
	private Rectangle pageSize = new Rectangle(pageWidth, pageHeight);
	private Document document = new Document(pageSize.rotate(), 20, 20, 20, 20);
	private Director director;
	private List<Sketch> sketches;
	private List<Sketch> sketchNotes = new ArrayList<Sketch>();
	private File file;
	/**
	 * Volatile so a value set through setCanceled from another thread is seen by the loop, which
	 * checks it before each sketch.
	 */
	private volatile boolean canceled = false;

	public ExportPDFThread(final Director director, final File file, final List<Sketch> sketches) {
		this.director = director;
		this.file = file;
		this.sketches = sketches;

	}

	@Override
	public void run() {
		super.run();
		JExportProgressDialog progressDialog = new JExportProgressDialog(director.getGuiManager(), this);
		progressDialog.setTotalNb(sketches.size());
		progressDialog.setVisible(true);
		final Project currentProject = director.getModelManager().getCurrentProject();
		try {

			final PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(file));
			writer.setPageEvent(new ClpPageEventListener());
			document.open();
			PdfContentByte directContent = writer.getDirectContent();
			for (Sketch currentSketch : sketches) {
				if (canceled) {
					break;
				}
				progressDialog.setCurrentSketch(currentSketch);
				document.newPage();
				// Width comes first, hence pageHeight, and this Graphics2D measures y downward
				// from the top, unlike the table placement below.
				final Graphics2D g2d = directContent.createGraphics(pageHeight, pageWidth);
				// Frame inset 20 points on each side: 842 - 40 = 802 wide and 595 - 40 = 555 high.
				g2d.drawRoundRect(20, 20, (int) pageHeight - 40, (int) pageWidth - 40, 20, 20);

				// Credit line at the bottom of the page for license type 1
				if (LicenseManager.getInstance().getLicenseType() == 1) {
					g2d.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 8));
					// Placed at x = (842 - 230) / 2 = 306 and y = 14 from the top, in the margin
					// above the frame.
					g2d.drawString("Réalisé à l'aide du logiciel Calepinéa © - http://software.example",
					        (pageHeight - 230) / 2, 14);
					System.out.println("width:" + pageWidth + " ; height:" + pageHeight);
				}

				// The current sketch's scale is saved and forced to 1 while drawing, then restored
				// after the page is drawn.
				final double sketchScale = ModelManager.getInstance().getCurrentSketch().getScale();
				ModelManager.getInstance().getCurrentSketch().setScale(1);
				// The move, deselection and unlocking below act on the clone, not on the group
				// object the sketch holds.
				ElementGroup elements = currentSketch.getElements().clone();
				elements.setSelected(false);
				elements.lockElements(false);
				// Sizes are computed while drawing, so the group is drawn once on a scratch image,
				// as CapturePanel does, before its bounds are read.
				elements.draw(new java.awt.image.BufferedImage(1, 1, java.awt.image.BufferedImage.TYPE_INT_RGB).createGraphics());
				elements.move(-elements.getMinX(), -elements.getMinY());
				elements.updateRenderingBox();
				// The drawing area is 842 - 60 = 782 by 595 - 90 = 505, and the smaller ratio
				// keeps the aspect. Example: a 1564 by 505 group gives ratios 0.5 and 1.0, so
				// scale 0.5; dx = (int)(782 - 782) / 2 = 0 and dy = (int)(505 - 252.5) / 2 = 126,
				// centring it vertically.
				final double widthRatio = (pageHeight - 60f) / elements.getWidth();
				final double heightRatio = (pageWidth - 90f) / elements.getHeight();
				double newScale = Math.min(widthRatio, heightRatio);
				int dx = (int) (pageHeight - 60f - elements.getWidth() * newScale) / 2;
				int dy = (int) (pageWidth - 90f - elements.getHeight() * newScale) / 2;

				// Translating before scaling keeps dx, dy and the 30-point offset in page points
				// rather than scaled units.
				g2d.translate(dx + 30, dy + 30);
				g2d.scale(newScale, newScale);
				elements.draw(g2d);
				g2d.dispose();
				ModelManager.getInstance().getCurrentSketch().setScale(sketchScale);
				PdfPTable table = new PdfPTable(4);
				table.setTotalWidth((int) pageHeight - 40);
				table.addCell(new ClpCell(currentProject.getSite()));
				table.addCell(new ClpCell(DateUtils.dateToString(currentSketch.getDate(), SimpleDateFormat.MEDIUM), Font.NORMAL));
				table.addCell(new ClpCell(currentSketch.getFullName()));
				// Its right border is 0, while the other cells keep the short constructors' right
				// border of 1, so only the last cell lacks a divider.
				table.addCell(new ClpCell(currentProject.getType().getLabel(), Font.BOLD, 0f, 1f, 0, 0));

				float widths[] = new float[] { 200, 100, 320, 180 };
				table.setWidths(widths);
				// All rows are written with their top-left corner at x = 20, y = 50, measured from
				// the page bottom, so the 30-point cells span 20 to 50 under the drawing area.
				table.writeSelectedRows(0, -1, 20, 50, directContent);
				if (currentSketch.hasNote()) {
					sketchNotes.add(currentSketch);
				}

				progressDialog.progress();

			}

			// Generate the page for notes if any
			if (!sketchNotes.isEmpty()) {
				// Page size and margins apply from the next page on, so they must precede newPage;
				// only the notes pages become portrait.
				document.setPageSize(PageSize.A4);
				document.setMargins(30, 30, 20, 30);
				document.newPage();
				Paragraph title = new Paragraph(currentProject.getType().getLabel() + " - " + ClpBundleKeys.NOTES_PRINT_LABEL,
				        new Font(Font.FontFamily.UNDEFINED, 16, Font.BOLD));
				title.setAlignment(Element.ALIGN_CENTER);
				Paragraph subTitle = new Paragraph(currentProject.getSite(), new Font(Font.FontFamily.UNDEFINED, 14,
				        Font.NORMAL));
				subTitle.setAlignment(Element.ALIGN_CENTER);
				document.add(title);
				document.add(subTitle);
				for (Sketch sketch : sketchNotes) {
					Paragraph sketchTitle = new Paragraph(sketch.getFullName(), new Font(Font.FontFamily.UNDEFINED, 11,
					        Font.BOLD | Font.UNDERLINE));
					sketchTitle.setAlignment(Element.ALIGN_LEFT);
					sketchTitle.setSpacingBefore(17f);
					sketchTitle.setSpacingAfter(5f);
					Paragraph sketchNote = new Paragraph(sketch.getNote(), new Font(Font.FontFamily.UNDEFINED, 11, Font.NORMAL));
					sketchNote.setAlignment(Element.ALIGN_JUSTIFIED);
					document.add(sketchTitle);
					document.add(sketchNote);
				}
			}

			document.close();
			writer.close();
			if (canceled) {
				// Delete the file partially generated
				file.delete();
			} else {
				try {
					Desktop.getDesktop().open(file);
					director.getGuiManager().getMainFrame().setState(JFrame.ICONIFIED);
				} catch (IOException ioe) {
					System.out.println("Error reading PDF file with message : " + ioe.getMessage());
				}

			}
		} catch (IOException ioe) {
			ioe.printStackTrace();
			director.getGuiManager().showErrorDialog(ClpBundleKeys.ERROR_EXPORTING_PDF, ClpBundleKeys.ERROR_EXPORTING_PDF_TITLE);
		} catch (Exception e) {
			e.printStackTrace();
			director.getGuiManager().showErrorDialog(ClpBundleKeys.ERROR_EXPORTING_PDF, ClpBundleKeys.ERROR_EXPORTING_PDF_TITLE);
		}
		// Also reached after either catch, so the dialog is removed whether or not the export
		// succeeded.
		progressDialog.dispose();
		System.gc();

	}

	/**
	 * Page numbers up to sketches.size() are sketch pages and get no footer. With 3 sketches,
	 * document page 5 is labelled p. 2.
	 */
	private class ClpPageEventListener extends PdfPageEventHelper {

		@Override
		public void onEndPage(PdfWriter writer, Document document) {
			int pageNum = document.getPageNumber();
			if (pageNum > sketches.size()) {
				pageNum -= sketches.size();
				Project project = ModelManager.getInstance().getCurrentProject();
				PdfPTable table = new PdfPTable(2);
				try {
					table.setWidths(new float[] { 300, 50 });
					// 595 - 60 = 535 fits the portrait notes page inside its 30-point side
					// margins; the table is written at x = 30, 40 points above the bottom.
					table.setTotalWidth(pageWidth - 60);
					table.setLockedWidth(true);
					table.getDefaultCell().setFixedHeight(20);
					table.getDefaultCell().setBorder(Rectangle.TOP);
					table.addCell(new Phrase(project.getType().getLabel() + " - " + ClpBundleKeys.NOTES_PRINT_LABEL + " - "
					        + project.getSite(), new Font(Font.FontFamily.UNDEFINED, 9, Font.NORMAL)));
					table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_RIGHT);
					table.addCell(new Phrase("p. " + pageNum, new Font(Font.FontFamily.UNDEFINED, 9, Font.NORMAL)));
					table.writeSelectedRows(0, -1, 30, 40, writer.getDirectContent());
				} catch (DocumentException de) {
					// onEndPage cannot throw checked exceptions, so the DocumentException is
					// rethrown inside the unchecked ExceptionConverter.
					throw new ExceptionConverter(de);
				}

			}
		}

	}

	/**
	 * Caption cell in 14-point Times Roman, centred, not wrapped and 30 points high. The short
	 * constructors give it top and right borders of 1 and none on the left or bottom.
	 */
	private class ClpCell extends PdfPCell {

		public ClpCell(final String text) {
			this(text, Font.BOLD, 0f, 1f, 0, 1f);
		}

		public ClpCell(final String text, final int style) {
			this(text, style, 0f, 1f, 0, 1f);
		}

		public ClpCell(final String text, final int style, float borderWidthBottom, float borderWidthTop, float borderWidthLeft,
		        float borderWidthRight) {
			Phrase phrase = new Phrase(text, new Font(Font.FontFamily.TIMES_ROMAN, 14, style));
			setPhrase(phrase);
			setHorizontalAlignment(Element.ALIGN_CENTER);
			setVerticalAlignment(Element.ALIGN_MIDDLE);
			setNoWrap(true);
			setFixedHeight(30);
			setBorderWidthBottom(borderWidthBottom);
			setBorderWidthLeft(borderWidthLeft);
			setBorderWidthRight(borderWidthRight);
			setBorderWidthTop(borderWidthTop);
		}
	}

	public boolean isCanceled() {
		return canceled;
	}

	/**
	 * Setting true stops the loop before its next sketch, after which run still closes the
	 * document and then deletes the file instead of opening it.
	 */
	public void setCanceled(boolean canceled) {
		this.canceled = canceled;
	}

	public Director getDirector() {
		return this.director;
	}

	public void setDirector(final Director director) {
		this.director = director;
	}
}
