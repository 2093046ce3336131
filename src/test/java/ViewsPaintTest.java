/*
 * Paints every view of Oblique_State, for both polarizations and angles of 0, 30 and 90 degrees,
 * into offscreen images and requires each frame to use several colours. A second test feeds
 * GraphCanvasD a curve with known minima and checks the exact pixels of one tick and of the
 * reference point.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Canvas;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.function.BiConsumer;

import org.junit.jupiter.api.Test;

class ViewsPaintTest {

	/** Paints one frame of the canvas into an image and checks that it drew in several colours. */
	private static <C extends Canvas> void paints(C canvas, BiConsumer<C, Graphics> draw) {
		canvas.setSize(600, 560);
		BufferedImage im = new BufferedImage(600, 560, BufferedImage.TYPE_INT_RGB);
		draw.accept(canvas, im.getGraphics());
		java.util.Set<Integer> colours = new java.util.HashSet<>();
		for (int x = 0; x < 600; x += 3)
			for (int y = 0; y < 560; y += 3) colours.add(im.getRGB(x, y));
		assertTrue(colours.size() > 3, canvas.getClass().getName());
	}

	@Test
	void everyViewPaintsAFrameForBothPolarizationsAndAngles() {
		for (boolean parallel : new boolean[] {true, false}) {
			for (double deg : new double[] {0.0, 30.0, 90.0}) {
				Oblique_State s = new Oblique_State();
				s.isPolarizationParallel = parallel;
				s.theta1_deg = deg;
				// ignition is called after the polarization and angle are set and before any
				// canvas is built from the state.
				s.ignition();
				paints(new ObliqueCanvas(s), ObliqueCanvas::drawCanvas);
				paints(new ObliqueCanvasB(s), ObliqueCanvasB::drawCanvas);
				paints(new ObliqueOutputCanvasC(s), ObliqueOutputCanvasC::drawGraph);
				paints(new ObliqueGraphCanvasD(s), ObliqueGraphCanvasD::drawGraph);
			}
		}
	}

	@Test
	void graphTicksEveryMinimumAndDrawsTheReferencePoint() {
		// 28 minima, at x = 20, 40, ..., 560
		double[] x = new double[565], y = new double[565];
		for (int i = 0; i < x.length; i++) {
			x[i] = i;
			// |sin(πi/20)| falls to zero wherever i is a multiple of 20.
			y[i] = Math.abs(Math.sin(Math.PI*i/20.0));
		}
		GraphCanvasD graph = new GraphCanvasD();
		graph.plot(x, y, new double[565], 0.0, true);
		graph.setRefPoint(28.2);
		graph.plotRefPoint(true);
		graph.setSize(600, 560);
		BufferedImage im = new BufferedImage(600, 560, BufferedImage.TYPE_INT_RGB);
		graph.drawGraph(im.getGraphics());
		// A black tick is expected in the column of sample 20, 35 pixels above the bottom edge,
		// row 525.
		assertEquals(0x000000, im.getRGB(graph.xx[20], 560 - 35) & 0xFFFFFF);
		// The pixel at sample 282's plotted position must be pure red.
		assertEquals(0xFF0000, im.getRGB(graph.xx[282], graph.yy[282]) & 0xFFFFFF);
	}
}
