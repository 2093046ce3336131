/*
 * Draws the word "Input" in bold, dark red, 16-point sans-serif at (20,20) with antialiasing
 * enabled.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

/**
 * Canvas that draws the "Input" title.
 */

class TitleCanvas extends Canvas {
	private static final Font normalfont = new Font("Sanserif", Font.PLAIN, 12);
	private static final Font subfont = new Font("Sanserif", Font.PLAIN, 10);
	private static final Font titlefont = new Font("Sanserif", Font.BOLD, 16);

    public TitleCanvas() {
    }

    public void paint(Graphics _g) {
		int leftX = 10;
		int topY = 20;
		int rightX = 80;
		int bottomY = 15;
		// Java2D supplies a Graphics2D as the paint context, which is what makes this cast and the
		// rendering hint below work.
		Graphics2D g2 = (Graphics2D)_g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                             RenderingHints.VALUE_ANTIALIAS_ON);
		_g.setFont(titlefont);
		_g.setColor(Color.red.darker());
		_g.drawString("Input", 20, 20);
	}

} // class TitleCanvas
