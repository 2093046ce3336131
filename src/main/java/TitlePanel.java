/*
 * Draws a title bar showing three strings inside a bevelled frame. The title sits on the left. The
 * other two strings are right-aligned on two lines, each with a one-pixel light gray shadow. The
 * default constructor uses a placeholder for all three strings.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Panel;
import java.awt.RenderingHints;

/**
 * Panel of the title field.
 */

public class TitlePanel extends Panel {
    private static final Color bgcolor = new Color(236, 236, 236);

    String titulo;
    String titulo2;
    String titulo3;

	public TitlePanel() {
		titulo = "Unknown Title";
		titulo2 = "Unknown Title";
		titulo3 = "Unknown Title";
	}

	public TitlePanel(String title, String author, String comment) {
		titulo = title;
		titulo2 = author;
		titulo3 = comment;
	}

	/**
	 * Paint function for painting the panel
	 */
	public void paint(Graphics g) {
		// The outer edge is drawn white on top/left and black on bottom/right. The inner line at 5
		// px is reversed, giving a raised rim around a recessed face.
		g.setColor(Color.gray);
		g.fillRect(0, 0, getSize().width-1, getSize().height-1);
		g.setColor(Color.black);
		g.drawLine(0, getSize().height-1, getSize().width-1, getSize().height-1);
		g.drawLine(getSize().width-1, 0, getSize().width-1, getSize().height-1);
		g.setColor(Color.white);
		g.drawLine(0, 0, getSize().width-1,0);
		g.drawLine(0, 0, 0, getSize().height-1);
		g.setColor(Color.black);
		g.drawLine(5, 5, getSize().width-6,5);
		g.drawLine(5, 5, 5, getSize().height-6);
		g.setColor(Color.white);
		g.drawLine(5, getSize().height-5, getSize().width-5, getSize().height-5);
		g.drawLine(getSize().width-5, 5, getSize().width-5, getSize().height-5);
		g.setColor(bgcolor);
		// Fills the face inside the inner line, leaving the frame lines visible.
		g.fillRect(6,6,getSize().width-11, getSize().height-11);
		Graphics2D g2 = (Graphics2D)g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                             RenderingHints.VALUE_ANTIALIAS_ON);
		g.setFont(new Font("SanSerif", Font.BOLD, 14));
		FontMetrics fontmetrics = g.getFontMetrics();
		g.setColor(Color.black);
		g.drawString(titulo,10,31);
		g.setColor(Color.lightGray);
		// The right margin is 20 px from the measured string width. For example, a panel 400 wide
		// with 100-px text puts the shadow at x=280 and the red copy one pixel left, at 279.
		g.drawString(titulo2, getSize().width-fontmetrics.stringWidth(titulo2)-20,21);
		g.setColor(Color.red.darker());
		g.drawString(titulo2, getSize().width-fontmetrics.stringWidth(titulo2)-21,21);
		g.setColor(Color.lightGray);
		g.drawString(titulo3, getSize().width-fontmetrics.stringWidth(titulo3)-20,38);
		g.setColor(Color.red.darker());
		g.drawString(titulo3, getSize().width-fontmetrics.stringWidth(titulo3)-21,38);
		// Turns antialiasing off again before paint returns.
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                             RenderingHints.VALUE_ANTIALIAS_OFF);
	}

}// class TitlePanel
