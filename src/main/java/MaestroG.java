import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.Arc2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;

/**
 * Drawing helpers shared by the canvases and panels. The shape helpers draw in the colour they are
 * given and leave it set on the Graphics; the stroke is restored after each shape. The text
 * helpers draw at baseline (x, y) in the current colour, in the face and style of the current
 * font at the given size (bold where the name has B), and restore the font afterwards.
 */
public class MaestroG {

	/**
	 * Draws or fills shape s in colour c with a round-ended stroke of the given width.
	 */
	private static void shape(Graphics g, Shape s, int thickness, Color c, boolean fill) {
		// Round caps and joins give thick lines soft ends and close circles without a notch.
		shape(g, s, new BasicStroke(thickness, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND), c, fill);
	}

	private static void shape(Graphics g, Shape s, Stroke stroke, Color c, boolean fill) {
		Graphics2D g2 = (Graphics2D) g;
		Stroke old = g2.getStroke();
		g2.setColor(c);
		g2.setStroke(stroke);
		if (fill) g2.fill(s); else g2.draw(s);
		g2.setStroke(old);
	}

	public static void drawLineThick(Graphics g, double x1, double y1, double x2, double y2, int thickness, Color c) {
		shape(g, new Line2D.Double(x1, y1, x2, y2), thickness, c, false);
	}

	/**
	 * A dashed line: dashes of length dash separated by gaps of length gap.
	 */
	public static void drawLineThickB(Graphics g, double x1, double y1, double x2, double y2, int thickness, int dash, int gap, Color c) {
		// Butt caps keep each dash exactly dash long, where round caps would lengthen it by the
		// thickness. Phase 0 starts the pattern with a full dash at (x1, y1).
		shape(g, new Line2D.Double(x1, y1, x2, y2),
				new BasicStroke(thickness, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f, new float[] {dash, gap}, 0.0f), c, false);
	}

	/**
	 * Circle of radius r centred at (cx, cy).
	 */
	public static void fillCircleThick(Graphics g, double cx, double cy, double r, int thickness, Color c) {
		shape(g, new Ellipse2D.Double(cx-r, cy-r, 2*r, 2*r), thickness, c, true);
	}

	public static void drawCircleThick(Graphics g, double cx, double cy, double r, int thickness, Color c) {
		shape(g, new Ellipse2D.Double(cx-r, cy-r, 2*r, 2*r), thickness, c, false);
	}

	public static void fillCircle(int x, int y, int r, Graphics g) {
		g.fillOval(x-r, y-r, 2*r, 2*r);
	}

	public static void drawCircle(int x, int y, int r, Graphics g) {
		g.drawOval(x-r, y-r, 2*r, 2*r);
	}

	/**
	 * The arc of the circle inscribed in the square (x, y, size, size), from start degrees over
	 * extent degrees, counter-clockwise for a positive extent.
	 */
	public static void drawArcThick(Graphics g, double x, double y, double size, double start, double extent, int thickness, Color c) {
		shape(g, new Arc2D.Double(x, y, size, size, start, extent, Arc2D.OPEN), thickness, c, false);
	}

	/**
	 * The same sector filled with colour c at opacity alpha. Drawing after it is opaque again.
	 */
	public static void FillArcTransp(Graphics g, double x, double y, double size, double start, double extent, Color c, double alpha) {
		Graphics2D g2 = (Graphics2D) g;
		Composite old = g2.getComposite();
		// AlphaComposite.getInstance throws IllegalArgumentException unless alpha lies in [0, 1].
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) alpha));
		shape(g, new Arc2D.Double(x, y, size, size, start, extent, Arc2D.PIE), 1, c, true);
		g2.setComposite(old);
	}

	/**
	 * A filled arrow head 10 px long in the current colour, its base centred at (x, y) and its tip
	 * pointing up (5), right (7), left (8) or down (any other value).
	 */
	public static void drawArrow(int x, int y, int direction, Graphics g) {
		int dx = 0, dy = 0;
		switch (direction) {
			case 5: dy = -1; break;
			case 7: dx = 1; break;
			case 8: dx = -1; break;
			default: dy = 1;
		}
		// The base is 8 px wide, across the direction. Example, direction 7: tip at (x+10, y),
		// corners at (x, y-4) and (x, y+4).
		g.fillPolygon(new int[] {x + 10*dx, x - 4*dy, x + 4*dy}, new int[] {y + 10*dy, y - 4*dx, y + 4*dx}, 3);
	}

	/**
	 * Font of the current face and style at the given size, with the extra style added.
	 */
	private static Font face(Graphics g, int style, int size) {
		Font f = g.getFont();
		// The style is OR-ed in, so 0 keeps the current style and Font.BOLD adds bold to it.
		return new Font(f.getName(), f.getStyle() | style, size);
	}

	/**
	 * Draws the parts one after another from (x, y) with font f and returns the x where they end.
	 * Each character of kinds places its part: 'n' on the baseline, 's' as a subscript, 'p' as a
	 * superscript, and 'o' as a superscript stacked over the part that follows it.
	 */
	private static int run(Graphics g, Font f, int x, int y, String kinds, String... parts) {
		Font old = g.getFont();
		// Subscripts and superscripts use 70% of the size.
		Font small = f.deriveFont(f.getSize2D()*0.7f);
		int over = 0;
		for (int i = 0; i < parts.length; i++) {
			// kinds needs a character for every part; charAt throws
			// StringIndexOutOfBoundsException if it is shorter.
			char k = kinds.charAt(i);
			g.setFont(k == 'n' ? f : small);
			// Example at size 15: a subscript sits 5 px below the baseline and a superscript 6 px
			// above it.
			int dy = k == 's' ? f.getSize()/3 : k == 'n' ? 0 : -f.getSize()*2/5;
			g.drawString(parts[i], x, y + dy);
			int w = g.getFontMetrics().stringWidth(parts[i]);
			// An 'o' part does not advance x. The part after it starts at the same x and advances
			// by the wider of the two, so stacked parts align on their left edges. An 'o' as the
			// last part adds no width to the returned x.
			if (k == 'o') {
				over = w;
			} else {
				x += Math.max(w, over);
				over = 0;
			}
		}
		g.setFont(old);
		return x;
	}

	public static void superscripter(String base, String sup, String rest, Graphics g, int size, int x, int y) {
		run(g, face(g, 0, size), x, y, "npn", base, sup, rest);
	}

	public static void subscripter(String base, String sub, String rest, Graphics g, int size, int x, int y) {
		run(g, face(g, 0, size), x, y, "nsn", base, sub, rest);
	}

	public static void subscripterB(String base, String sub, String rest, Graphics g, int size, int x, int y) {
		run(g, face(g, Font.BOLD, size), x, y, "nsn", base, sub, rest);
	}

	public static void subscripterSS2(String base, String sub, String rest, Graphics g, int size, int x, int y) {
		subscripter(base, sub, rest, g, size, x, y);
	}

	/**
	 * base with the subscript sub1 followed by sub2, then the superscript sup and rest.
	 */
	public static void subscripter3(String base, String sub1, String sub2, String sup, String rest, Graphics g, int size, int x, int y) {
		run(g, face(g, 0, size), x, y, "nsspn", base, sub1, sub2, sup, rest);
	}

	/**
	 * Serif text, e.g. "-λ" "1z" "/" "4" gives -λ₁z/4.
	 */
	public static void subscripterSerif(String base, String sub, String mid, String tail, Graphics g, int size, int x, int y) {
		// mid and tail are joined into one baseline part.
		run(g, new Font("Serif", Font.PLAIN, size), x, y, "nsn", base, sub, mid + tail);
	}

	/**
	 * Bold base with sup stacked over sub after it, then rest.
	 */
	public static void subscripterBsubsup(String base, String sup, String sub, String rest, Graphics g, int size, int x, int y) {
		run(g, face(g, Font.BOLD, size), x, y, "nosn", base, sup, sub, rest);
	}

	public static void subscripterBsubsup2(String base, String sup, String sub, String rest, Graphics g, int size, int x, int y) {
		subscripterBsubsup(base, sup, sub, rest, g, size, x, y);
	}

	public static void subscriptersupBs(String base, String sub, String sup, String rest, Graphics g, int size, int x, int y) {
		// Swaps sub and sup into subscripterBsubsup's parameter order.
		subscripterBsubsup(base, sup, sub, rest, g, size, x, y);
	}

	/**
	 * As subscriptersupBs, with the component sub2 as a further subscript.
	 */
	public static void subscriptersupBs2(String base, String sub, String sup, String sub2, String rest, Graphics g, int size, int x, int y) {
		run(g, face(g, Font.BOLD, size), x, y, "nossn", base, sup, sub, sub2, rest);
	}

	/**
	 * As subscriptersupBs, preceded by the factor pre with its subscript preSub.
	 */
	public static void subscriptersupBss(String pre, String preSub, String base, String sub, String sup, String rest, Graphics g, int size, int x, int y) {
		run(g, face(g, Font.BOLD, size), x, y, "nsnosn", pre, preSub, base, sup, sub, rest);
	}

	public static void subscriptersupBss2(String pre, String preSub, String base, String sub, String sup, String sub2, String rest, Graphics g, int size, int x, int y) {
		run(g, face(g, Font.BOLD, size), x, y, "nsnossn", pre, preSub, base, sup, sub, sub2, rest);
	}

	/**
	 * Normal and subscript parts in turn: s1, s2 below, s3, s4 below, s5, s6 below, s7.
	 */
	public static void subsubsub(String s1, String s2, String s3, String s4, String s5, String s6, String s7, Graphics g, int size, int x, int y) {
		run(g, face(g, 0, size), x, y, "nsnsnsn", s1, s2, s3, s4, s5, s6, s7);
	}

	/**
	 * A field row such as H_y = - H_0 ŷ [A/m]: pre, base with sub, mid with sub2, then the unit
	 * vector with hat centred over its last letter, then units.
	 */
	public static void subsubsubUn3(String pre, String base, String sub, String mid, String sub2, String unit, String hat, String units, Graphics g, int size, int x, int y) {
		Font f = face(g, 0, size);
		x = run(g, f, x, y, "nnsnsn", pre, base, sub, mid, sub2, unit);
		FontMetrics fm = g.getFontMetrics(f);
		// unit must not be empty, or charAt(-1) throws.
		int w = fm.charWidth(unit.charAt(unit.length()-1));
		// x - w is the left edge of the last letter, and adding (w - hat width)/2 centres the hat
		// on it. Example: w = 8 and hat 6 start the hat at x-7. The hat is raised size/3.
		run(g, f, x - (w + fm.stringWidth(hat))/2, y - size/3, "n", hat);
		// units start where unit ended, so the hat takes no width.
		run(g, f, x, y, "n", units);
	}

	/**
	 * sans in a sans-serif face, then serif and symbol in a serif face.
	 */
	public static void SansNosansSymb2(String sans, String serif, String symbol, Graphics g, int size, int x, int y) {
		// The returned end x lets the serif part continue where the sans part stops.
		x = run(g, new Font("SansSerif", Font.PLAIN, size), x, y, "n", sans);
		run(g, new Font("Serif", Font.PLAIN, size), x, y, "nn", serif, symbol);
	}
}
