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
				s.ignition();
				paints(new ObliqueCanvas(s), ObliqueCanvas::drawCanvas);
				paints(new ObliqueCanvasB(s), ObliqueCanvasB::drawCanvas);
				paints(new ObliqueOutputCanvasC(s), ObliqueOutputCanvasC::drawGraph);
				paints(new ObliqueGraphCanvasD(s), ObliqueGraphCanvasD::drawGraph);
			}
		}
	}
}
