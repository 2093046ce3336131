/*
 * Tests one shared Oblique window, created and shown once on the AWT event thread, by dispatching
 * synthetic action and item events to its fields, menus, boxes and buttons, then checking the
 * state fields, which views are visible and the pixels its canvases draw offscreen. Every helper
 * runs through invokeAndWait, so by the time it returns the event thread has handled the event.
 * Since all tests share one window, state carries over between them, so each test first selects
 * the view or enters the values it relies on. Label changes that land later are polled with await.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ObliqueWindowTest {
	private static Oblique window;

	@BeforeAll
	static void open() throws Exception {
		// invokeAndWait blocks until the window exists and is shown, so every test sees a non-null
		// window.
		EventQueue.invokeAndWait(() -> {
			window = new Oblique();
			window.setVisible(true);
		});
	}

	@AfterAll
	static void close() {
		window.dispose();
	}

	private static void onEventThread(Runnable r) throws Exception {
		EventQueue.invokeAndWait(r);
	}

	/** Types text into the field and presses Enter. */
	private static void enter(TextField t, String text) throws Exception {
		onEventThread(() -> {
			t.setText(text);
			// dispatchEvent hands the event to the field's listeners on this thread, as pressing
			// Enter would.
			t.dispatchEvent(new ActionEvent(t, ActionEvent.ACTION_PERFORMED, text));
		});
	}

	private static void choose(Choice c, int i) throws Exception {
		onEventThread(() -> {
			// select alone does not notify item listeners, so the matching ItemEvent is dispatched
			// by hand; check does the same for setState.
			c.select(i);
			c.dispatchEvent(new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, c.getItem(i), ItemEvent.SELECTED));
		});
	}

	private static void check(Checkbox c) throws Exception {
		onEventThread(() -> {
			c.setState(true);
			c.dispatchEvent(new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, c.getLabel(), ItemEvent.SELECTED));
		});
	}

	private static void click(Component button) throws Exception {
		onEventThread(() -> button.dispatchEvent(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, "")));
	}

	/**
	 * Renders the output canvas into a 330 by 505 image and returns its pixels row by row with a
	 * scanline of 330, so two calls can be compared with Arrays.equals.
	 */
	private static int[] output() {
		BufferedImage im = new BufferedImage(330, 505, BufferedImage.TYPE_INT_RGB);
		window.output.drawGraph(im.getGraphics());
		return im.getRGB(0, 0, 330, 505, null, 0, 330);
	}

	/** The map of the transverse field as the view draws it. */
	private static BufferedImage map() {
		BufferedImage im = new BufferedImage(595, 620, BufferedImage.TYPE_INT_RGB);
		window.field.drawCanvas(im.getGraphics());
		return im;
	}

	private static void await(BooleanSupplier condition) throws InterruptedException {
		// Polls up to 100 times, 50 ms apart (about 5 s), and asserts once more so a timeout fails
		// the test.
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) Thread.sleep(50);
		assertTrue(condition.getAsBoolean());
	}

	@Test
	void anUpdateFromTheFieldsReachesTheStateAndTheOutput() throws Exception {
		int[] before = output();
		ObliqueGraphCanvasD plot = window.graph;
		enter(window.epsilon, "4");
		enter(window.theta, "60");
		assertEquals(4.0, window.state.epsilon_r1);
		// The expected value is the speed of light over 2e9, about 0.1499 m.
		assertEquals(299792458.0/2.0E9, window.state.wavelength1, 1e-6);
		// Twice wavelength1 is wavelength1 / cos 60°, since cos 60° = 0.5.
		assertEquals(2*window.state.wavelength1, window.state.wavelength1x, 1e-6);
		// The free-space impedance 376.730313 ohms divided by the square root of epsilon 4, which
		// is 2.
		assertEquals(376.730313/2, window.state.wave_impedance1.Real(), 1e-3);
		assertFalse(Arrays.equals(before, output()));
		// An update must replace the graph canvas with a new instance placed inside views[0].
		assertTrue(plot != window.graph && window.graph.getParent() == window.views[0]);
	}

	@Test
	void aRefusedEntryLeavesTheStateAndTheFieldAsTheyWere() throws Exception {
		enter(window.theta, "45");
		// Both an empty entry and 120 degrees are refused, and the field shows the kept value
		// again as "45.0".
		for (String wrong : new String[] {"", "120"}) {
			enter(window.theta, wrong);
			assertEquals(45.0, window.state.theta1_deg);
			assertEquals("45.0", window.theta.getText());
		}
		// A negative frequency is refused, and the field shows the state's positive frequency.
		enter(window.frequency, "-3");
		assertEquals(String.valueOf(window.state.frequency), window.frequency.getText());
		assertTrue(window.state.frequency > 0);
	}

	@Test
	void menuABringsUpEachViewAndCloseReturnsFromTheInstructions() throws Exception {
		for (int i = 0; i < 4; i++) {
			choose(window.controls.menuA, i);
			// After choosing index i, exactly view i is visible and the other three are hidden.
			for (int j = 0; j < 4; j++) assertEquals(i == j, window.views[j].isVisible());
		}
		// Showing the instructions (index 3) from view 2, then pressing their button, must bring
		// back view 2 and menu index 2.
		choose(window.controls.menuA, 2);
		choose(window.controls.menuA, 3);
		click(window.instructions.bupdate);
		assertTrue(window.views[2].isVisible());
		assertFalse(window.instructions.isVisible());
		assertEquals(2, window.controls.menuA.getSelectedIndex());
	}

	@Test
	void theBoundaryBoxesSetTheCanvasFlagsAndFollowThePolarization() throws Exception {
		choose(window.controls.menuA, 2);
		ObliqueBoundaryControlPanel b = window.boundary;
		check(b.c2);
		assertFalse(window.canvasB.show_normal);
		assertTrue(window.canvasB.show_tang);
		check(b.c3);
		assertFalse(window.canvasB.show_normal);
		assertFalse(window.canvasB.show_tang);
		check(b.c1);
		assertTrue(window.canvasB.show_normal);

		check(window.perpendicular);
		assertFalse(window.state.isPolarizationParallel);
		// The labels change some time after the box is checked, so the test polls rather than
		// checking at once.
		await(() -> b.c1.getLabel().equals("E y") && b.c2.getLabel().equals("H x") && b.c3.getLabel().equals("H z"));
		check(window.parallel);
		assertTrue(window.state.isPolarizationParallel);
		await(() -> b.c1.getLabel().equals("H y") && b.c2.getLabel().equals("E x") && b.c3.getLabel().equals("E z"));
	}

	@Test
	void theSumOfTheWavesMeetsTheWallsConditionInTheMap() throws Exception {
		choose(window.controls.menuA, 1);
		check(window.waves.c3);
		assertEquals(2, window.state.palettereference);
		// 3*595/4 is 446 in integer division, so the column checked is 445.
		int wall = 3*595/4 - 1;  // the column of medium 1 beside the interface
		check(window.perpendicular);
		// Nine phases, 0 to 5.6 in steps of 0.7, spread over one cycle.
		for (double phase = 0; phase < 2*Math.PI; phase += 0.7) {
			window.field.phase = phase;
			BufferedImage im = map();
			for (int y = 30; y < 590; y += 4) {
				if (y == 310) continue;  // the z axis
				int rgb = im.getRGB(wall, y);
				// A pixel counts as white when each of its red, green and blue channels is above
				// 240.
				assertTrue((rgb >> 16 & 255) > 240 && (rgb >> 8 & 255) > 240 && (rgb & 255) > 240, "Ey white at the wall");
			}
		}
		check(window.parallel);
		window.field.phase = 0;
		BufferedImage im = map();
		boolean red = false;
		// One pure red pixel anywhere on the column is enough.
		for (int y = 30; y < 590; y++) red |= (im.getRGB(wall, y) & 0xFFFFFF) == 0xFF0000;
		assertTrue(red, "Hy reaches twice the incident amplitude at the wall");
	}

	@Test
	void theChoiceOfWaveChangesTheMap() throws Exception {
		choose(window.controls.menuA, 1);
		window.field.phase = 1.0;
		// Each map is kept as a flat pixel array, so the three choices can be compared pairwise.
		int[][] maps = new int[3][];
		Checkbox[] boxes = {window.waves.c1, window.waves.c2, window.waves.c3};
		for (int i = 0; i < 3; i++) {
			check(boxes[i]);
			maps[i] = map().getRGB(0, 0, 595, 620, null, 0, 595);
		}
		assertEquals(2, window.state.palettereference);
		assertFalse(Arrays.equals(maps[0], maps[1]));
		assertFalse(Arrays.equals(maps[0], maps[2]));
		assertFalse(Arrays.equals(maps[1], maps[2]));
		check(window.waves.c1);
		assertEquals(1, window.state.palettereference);
	}

	@Test
	void startMovesTheFieldAndStopHoldsIt() throws Exception {
		choose(window.controls.menuA, 1);
		// Start must advance the phase within 300 ms.
		double before = window.field.phase;
		click(window.clock.button1);
		Thread.sleep(300);
		assertTrue(window.field.phase > before);
		assertFalse(window.clock.IsStop);
		click(window.clock.button2);
		assertTrue(window.clock.IsStop);
		// Waits 100 ms so that a step already under way can finish before the stopped phase is
		// sampled.
		Thread.sleep(100);
		double stopped = window.field.phase;
		Thread.sleep(300);
		assertEquals(stopped, window.field.phase);
	}
}
