/*
 * Lays out START and STOP buttons and a ClockCanvas at fixed pixel positions, since the layout
 * manager is null. Callers set the public IsStop flag. On each paint, that flag decides which
 * button is enabled and whether each button's backing box is coloured or gray. start, increment,
 * setStatus, setSleepTime and reset only forward to the clock canvas. The last three of these are
 * synchronized on this panel.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Panel;

/**
 * Class StartStopClock
 */
public class StartStopClock extends Panel {
	private static final Color bgcolor = new Color(180, 180, 180);
	
    public Button button1,button2;
	public boolean IsStop;
	public ClockCanvas clockcanvas;

    /**
     * Constructor
     */
    public StartStopClock() {
		setLayout(null);
		setBackground(bgcolor);

		button1 = new Button("START");
		button2 = new Button("STOP");
		button1.setBounds(9,10,44,18);
		button2.setBounds(64,10,44,18);
		button1.setBackground(Color.white);
		button2.setBackground(Color.white);
		// Replaces the white backgrounds set just above with a pale cream.
		button1.setBackground(new Color(255, 255, 230));
		button2.setBackground(new Color(255, 255, 230));
		button1.setForeground(Color.green.darker());
		button2.setForeground(Color.red.darker());
		button1.setFont(new Font("SanSerif", Font.PLAIN, 10));
		button2.setFont(new Font("SanSerif", Font.PLAIN, 10));

		clockcanvas = new ClockCanvas();
		clockcanvas.setBounds(115, 3, 30, 30);
				
		add(button1);
		add(button2);
		add(clockcanvas);

		// Starts stopped, so only START can be pressed until paint sees IsStop turn false.
		IsStop = true;
		button1.setEnabled(true);
		button2.setEnabled(false);
    }

	public void paint (Graphics g) {
		g.setColor(Color.white);
		g.fillRect(0,0,getSize().width,getSize().height);
		g.setColor(Color.black);
		g.drawRect(0,0,getSize().width-1,getSize().height-1);

		// Button enablement is reapplied here, so a change to IsStop takes effect on the next
		// repaint.
		if (IsStop) {
			button1.setEnabled(true);
			button2.setEnabled(false);
			g.setColor(Color.green);
			g.fillRect(5, 6, 50, 24);
			g.setColor(Color.black);
			g.drawRect(5, 6, 50, 24);			
		}
		else{
			button1.setEnabled(false);
			button2.setEnabled(true);			
			g.setColor(Color.gray);
			g.fillRect(5, 6, 50, 24);
			g.setColor(Color.black);
			g.drawRect(5, 6, 50, 24);			
		}
		
		// Draws the STOP box red only while running, mirroring the green START box above.
		if (!IsStop) {
			g.setColor(Color.red);
			g.fillRect(60, 6, 50, 24);
			g.setColor(Color.black);
			g.drawRect(60, 6, 50, 24);			
		}
		else{
			g.setColor(Color.gray);
			g.fillRect(60, 6, 50, 24);
			g.setColor(Color.black);
			g.drawRect(60, 6, 50, 24);			
		}
	}
	
	public void pause(boolean pause) {
    }

    public void start() {
		clockcanvas.start();
    }

    public void increment() {
		clockcanvas.increment();
    }

    public synchronized void setStatus(int whichTape, int head, int mode) {
		clockcanvas.setStatus(whichTape, head, mode);
    }

    public synchronized void setSleepTime(int sleeptime) {
    	clockcanvas.setSleepTime(sleeptime);
    }

    public synchronized void reset() {
		clockcanvas.reset();
    }

} // class StartStopClock
