package model.counter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JButton;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import gui.GUIManager;
import model.ModelManager;
import model.elements.BaseElement;
import model.elements.Element;
import model.elements.LedgerElement;
import model.elements.MeshElement;
import model.elements.SocleElement;
import model.elements.UprightElement;
import model.library.EnumLibrary;
import support.Gui;

/** Count of the material of a sketch of bays 2.0 m long and 1.0 m wide, uprights of 2.0 m, socles and ledgers. */
public class CounterTest {

	private static final ModelManager MODEL = ModelManager.getInstance();

	@BeforeClass
	public static void start() {
		Gui.start();
		Gui.newProject("Chantier", EnumLibrary.Generique);
	}

	@Before
	public void emptySketch() {
		Gui.now(() -> MODEL.getCurrentSketch().getElements().clear());
	}

	private static void add(Element element) {
		Gui.now(() -> MODEL.doAddElement(element));
	}

	private static void bay(int x, int y) throws Exception {
		MeshElement mesh = new MeshElement(x, y, MODEL);
		mesh.setLengthVariant("2.0");
		add(mesh);
	}

	/** Adds a 2.0 m ledger in the band of the uprights. */
	private static void ledger(int x) throws Exception {
		LedgerElement ledger = new LedgerElement(x, 150, MODEL);
		ledger.setLengthVariant("2.0");
		add(ledger);
	}

	/** Adds a 2.0 m upright from y = 100 to 285 on a socle. */
	private static void post(int x) throws Exception {
		UprightElement upright = new UprightElement(x, 100, MODEL);
		upright.setHeightVariant("2.0", null);
		add(upright);
		add(new SocleElement(x, 285, MODEL));
	}

	private static Map<String, Integer> counted(String... codesAndCounts) {
		Map<String, Integer> map = new HashMap<>();
		for (EnumReference reference : Counter.getInstance().getCountMap().keySet()) {
			map.put(reference.getCode(), 0);
		}
		for (int i = 0; i < codesAndCounts.length; i += 2) {
			map.put(codesAndCounts[i], Integer.valueOf(codesAndCounts[i + 1]));
		}
		return map;
	}

	@Test
	public void countButtonPrintsTheTotalsOfTwoBaysOneNorthOfTheOther() throws Exception {
		bay(200, 200);
		bay(200, 280);
		ledger(200);
		post(200);
		post(360);
		Gui.idle();
		JButton count = GUIManager.getInstance().getMainFrame().getMainToolsArea().getCountButton();
		assertTrue(count.isShowing() && count.isEnabled());
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			Gui.now(count::doClick);
		} finally {
			System.setOut(out);
		}
		Map<String, Integer> totals = new HashMap<>();
		Matcher matcher = Pattern.compile("(\\d+)([A-Z]\\w*) ").matcher(printed.toString());
		while (matcher.find()) {
			totals.put(matcher.group(2), Integer.valueOf(matcher.group(1)));
		}
		// Three rows of two uprights and socles, and of 2.0 m ledgers: the row the bays share counts once.
		assertEquals(counted("SS", "6", "U2", "6", "L1", "4", "L2", "3"), totals);
	}

	@Test
	public void bayEastOfAnotherSharesItsUprightsAndLedgers() throws Exception {
		bay(200, 200);
		bay(360, 200);
		ledger(200);
		ledger(360);
		post(200);
		post(360);
		post(520);
		assertEquals(counted("SS", "6", "U2", "6", "L1", "3", "L2", "4"), count());
	}

	/** A floor of the height of a base (Départ façade) holding a ledger is belted. */
	@Test
	public void floorsOnBasesAreBelted() throws Exception {
		bay(200, 200);
		bay(360, 200);
		ledger(200);
		ledger(360);
		for (int x = 200; x <= 520; x += 160) {
			add(new BaseElement(x, 130, MODEL));
		}
		assertEquals(counted("B", "6", "L1", "3", "L2", "4"), count());
	}

	/** @return the totals of the current sketch by code */
	private static Map<String, Integer> count() {
		Gui.idle();
		Counter counter = Counter.getInstance();
		counter.count(MODEL.getCurrentSketch());
		Map<String, Integer> totals = new HashMap<>();
		counter.getCountMap().forEach((reference, n) -> totals.put(reference.getCode(), n));
		return totals;
	}
}
