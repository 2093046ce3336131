import java.awt.Font;
import java.awt.Graphics;

/**
 * Draws text carrying the markers *subscript*, *superscript*, *italicize* and *bold*, each closed
 * by its *end-...* marker. The markers themselves are not shown.
 */
public class STR {

	public static void displayString(String s, Graphics g, int x, int y) {
		Font f = g.getFont();
		int style = f.getStyle();
		int rise = 0;
		// Splitting at the stars leaves the markers at the odd positions.
		String[] parts = s.split("\\*", -1);
		for (int i = 0; i < parts.length; i++) {
			String p = parts[i];
			if (i % 2 == 1) {
				boolean on = !p.startsWith("end-");
				String name = on ? p : p.substring(4);
				if (name.equals("subscript")) rise = on ? f.getSize()/3 : 0;
				if (name.equals("superscript")) rise = on ? -f.getSize()*2/5 : 0;
				if (name.equals("italicize")) style = on ? style | Font.ITALIC : style & ~Font.ITALIC;
				if (name.equals("bold")) style = on ? style | Font.BOLD : style & ~Font.BOLD;
				continue;
			}
			Font pf = f.deriveFont(style);
			if (rise != 0) pf = pf.deriveFont(f.getSize2D()*0.7f);
			g.setFont(pf);
			g.drawString(p, x, y + rise);
			x += g.getFontMetrics().stringWidth(p);
		}
		g.setFont(f);
	}
}
