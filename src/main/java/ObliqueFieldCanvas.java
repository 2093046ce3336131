import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;

/**
 * Double-buffered canvas showing the instantaneous transverse field in the x-z plane: Hy in
 * parallel polarization, Ey in perpendicular. The interface is the vertical line at three quarters
 * of the width, as in ObliqueCanvas; medium 1 spans three wavelengths to its left and the field
 * inside the conductor on its right is zero. Colours follow Palette's scale, with
 * state.palettereference as the amplitude at its ends.
 */
public class ObliqueFieldCanvas extends Canvas {
	private static final Font axisfont = new Font("Serif", Font.ITALIC, 18);
	private static final Font normalfontB = new Font("Sanserif", Font.BOLD, 12);
	private static final int LeftMargin = 10;
	private static final int TopMargin = 10;

	private Image im;
	private Graphics buf;
	private Oblique_State state;
	// the wave shown: 0 incident, 1 reflected, 2 their sum
	public int wave;
	// the phase omega t [rad]
	public double phase;

	public ObliqueFieldCanvas(Oblique_State s) {
		state = s;
		setBackground(Color.white);
	}

	/**
	 * The field at (x, z) [m] over the incident amplitude: Re{F exp(j omega t)} for the phasors
	 * F = sign exp(-j beta (x sin + z cos)) of the incident wave and sign r exp(-j beta (x sin - z
	 * cos)) of the reflected one, r being the reflection coefficient of that field.
	 */
	double field(double x, double z) {
		// z > 0 is inside the conductor.
		if (z > 0) return 0.0;
		double beta = 2*Math.PI/state.wavelength1;
		double sign = state.IsVectorIn ? -1.0 : 1.0;
		Complex r = state.isPolarizationParallel ? state.Reflection_CoefH : state.Reflection_Coef;
		double along = beta*x*Math.sin(state.theta1), across = beta*z*Math.cos(state.theta1);
		double incident = Math.cos(phase - along - across);
		// Re{r e^{jψ}} = Re r cos ψ - Im r sin ψ, with ψ = phase - along + across.
		double reflected = r.Real()*Math.cos(phase - along + across) - r.Imaginary()*Math.sin(phase - along + across);
		return sign*(wave == 0 ? incident : wave == 1 ? reflected : incident + reflected);
	}

	/**
	 * The colour of value v on Palette's scale: blue through white to red, solid at the ends.
	 */
	private int colour(double v) {
		// Maps -palettereference..+palettereference onto 0..255. Example with reference 1: v = 0.5
		// gives 191.
		int i = (int) Math.round(127 + 128*v/state.palettereference);
		i = Math.max(0, Math.min(255, i));
		// Out-of-range values are clamped to the end colours. Index 127 gives (254, 254, 255),
		// nearly white.
		if (i < 4) return new Color(0, 0, 255).getRGB();
		if (i < 127) return new Color(2*i, 2*i, 255).getRGB();
		if (i < 253) return new Color(255, 255-2*(i-127), 255-2*(i-127)).getRGB();
		return new Color(255, 0, 0).getRGB();
	}

	public void drawCanvas(Graphics g) {
		int w = getSize().width, h = getSize().height;
		// The pixel column of the interface. Example: w = 595 gives 446.
		int divisor = 3*w/4;
		// pixels per metre: medium 1 is three wavelengths wide
		double scale = divisor/(3*state.wavelength1);
		int[] pixels = new int[w*h];
		for (int py = 0; py < h; py++) {
			for (int px = 0; px < w; px++) {
				// Rows map to x, positive above the middle. Columns map to z, positive right of
				// the interface.
				pixels[py*w + px] = colour(field((h/2 - py)/scale, (px - divisor)/scale));
			}
		}
		BufferedImage map = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		map.setRGB(0, 0, w, h, pixels, 0, w);
		g.drawImage(map, 0, 0, null);

		// the axes and the labels, as in ObliqueCanvas
		g.setColor(Color.black);
		g.drawLine(LeftMargin, h/2, w-2*LeftMargin, h/2);
		MaestroG.drawArrow(w-2*LeftMargin, h/2, 7, g);
		g.drawLine(divisor, TopMargin, divisor, h-2*TopMargin);
		MaestroG.drawArrow(divisor, TopMargin+10, 5, g);
		g.setFont(axisfont);
		FontMetrics fm = g.getFontMetrics();
		g.setColor(Color.blue.darker());
		g.drawString("x", divisor-2*fm.stringWidth("x")-5, fm.getHeight());
		g.drawString("z", w-LeftMargin-fm.stringWidth("z")-5, h/2+fm.getHeight());
		g.setFont(normalfontB);
		g.setColor(Color.red.darker());
		g.drawString("medium 1", LeftMargin+10, TopMargin+5);
		g.setColor(Color.blue.darker());
		g.drawString("medium 2", w-2*LeftMargin-75, TopMargin+5);
		g.setColor(Color.black);
		g.draw3DRect(0, 0, w-1, h-1, false);
	}

	public void paint(Graphics g) {
		if (im == null) {
			// The buffer is sized at the first paint and then kept.
			im = createImage(getSize().width, getSize().height);
			buf = im.getGraphics();
		}
		drawCanvas(buf);
		g.drawImage(im, 0, 0, null);
	}

	public void update(Graphics g) {
		paint(g);
	}
}
