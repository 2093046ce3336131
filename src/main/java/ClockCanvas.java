import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;

/**
 * Small clock face beside the START and STOP buttons. Its hand moves one step of 1/60 turn on
 * each increment and goes back to twelve o'clock on reset.
 */
public class ClockCanvas extends Canvas {
	private static final Color bgcolor = Color.white;
	private Image im;
	private Graphics buf;
	private int step;
	private int whichTape, head, mode, sleeptime;

	public ClockCanvas() {
		setBackground(bgcolor);
	}

	/**
	 * Shows the hand where it stands; the increments that follow move it on from there.
	 */
	public void start() {
		repaint();
	}

	public void increment() {
		// step stays in 0..59, so the increment after 59 brings the hand back to twelve o'clock.
		step = (step + 1) % 60;
		repaint();
	}

	public void reset() {
		step = 0;
		repaint();
	}

	public void setStatus(int whichTape, int head, int mode) {
		this.whichTape = whichTape;
		this.head = head;
		this.mode = mode;
	}

	public void setSleepTime(int sleeptime) {
		this.sleeptime = sleeptime;
	}

	public void drawCanvas(Graphics g) {
		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		int w = getSize().width, h = getSize().height;
		g.setColor(bgcolor);
		g.fillRect(0, 0, w, h);
		double cx = w/2.0, cy = h/2.0, r = Math.min(w, h)/2.0 - 2;
		MaestroG.drawCircleThick(g, cx, cy, r, 2, Color.black);
		// Sixty steps make a full turn of 2π. Step 15 gives π/2, which puts the hand at three
		// o'clock.
		double a = step*Math.PI/30;
		// Minus cos because screen y grows downward. Shortening by 3 keeps the tip inside the 2 px
		// rim.
		MaestroG.drawLineThick(g, cx, cy, cx + (r-3)*Math.sin(a), cy - (r-3)*Math.cos(a), 2, Color.red.darker());
	}

	public void paint(Graphics g) {
		// The buffer is sized at the first paint and then kept.
		if (im == null) {
			im = createImage(getSize().width, getSize().height);
			buf = im.getGraphics();
		}
		drawCanvas(buf);
		g.drawImage(im, 0, 0, null);
	}

	/**
	 * Skips AWT's default clearing, so the buffered image replaces the frame in one draw.
	 */
	public void update(Graphics g) {
		paint(g);
	}
}
