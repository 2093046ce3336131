import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * The main window: the title on top, the input and the output on the left, and on the right the
 * view that menuA chooses. All views share one Oblique_State.
 */
public class Oblique extends Frame implements ActionListener, ItemListener, Runnable {
	private static final Color bgcolor = new Color(236,236,236);
	private static final Color inputcolor = new Color(246,246,246);
	private static final Font labfont = new Font("SanSerif", Font.PLAIN, 12);
	private static final String title = "Plane Wave Obliquely Incident on a Perfect Conductor";

	Oblique_State state;
	TextField epsilon, mu, frequency, theta;
	Checkbox parallel, perpendicular;
	Button bupdate;
	ObliqueOutputCanvasC output;
	ObliqueControlPanel controls;
	ObliqueCanvas canvas;
	ObliqueGraphCanvasD graph;
	ObliqueBoundaryControlPanel boundary;
	ObliqueCanvasB canvasB;
	ObliqueControlPanel2 waves;
	StartStopClock clock;
	Palette palette;
	ObliqueFieldCanvas field;
	Instructions instructions;
	// The views in the order of menuA's items, and the one shown before the instructions.
	Panel[] views;
	int lastView;
	// the thread that moves the transverse field; null while it stands
	private volatile Thread ticker;

	public Oblique() {
		super(title);
		state = new Oblique_State();
		Panel p = new Panel();
		// With null layouts every component sits at its setBounds position. This is why the window
		// is fixed at 980x760 and made non-resizable.
		p.setLayout(null);
		p.setBackground(bgcolor);
		p.setPreferredSize(new Dimension(980, 760));

		TitlePanel titlepanel = new TitlePanel(title, "Medium 1: lossless dielectric", "Medium 2: perfect conductor");
		titlepanel.setBounds(0, 0, 980, 50);
		p.add(titlepanel);

		// Input: the four values, the polarization and the update button
		Panel input = new Panel();
		input.setLayout(null);
		input.setBackground(inputcolor);
		input.setBounds(5, 55, 330, 190);
		p.add(input);
		TitleCanvas titlecanvas = new TitleCanvas();
		titlecanvas.setBounds(0, 0, 330, 28);
		input.add(titlecanvas);
		epsilon = field(input, "\u03B5r1", state.epsilon_r1, 32);
		mu = field(input, "\u03BCr1", state.mu_r1, 62);
		frequency = field(input, "f  [Hz]", state.frequency, 92);
		theta = field(input, "\u03B81  [deg]", state.theta1_deg, 122);
		CheckboxGroup cgrp = new CheckboxGroup();
		parallel = new Checkbox("Parallel", cgrp, true);
		perpendicular = new Checkbox("Perpendicular", cgrp, false);
		parallel.setBounds(15, 155, 80, 22);
		perpendicular.setBounds(100, 155, 110, 22);
		bupdate = new Button("Update");
		bupdate.setBackground(new Color(240,240,255));
		bupdate.setBounds(240, 153, 70, 26);
		for (Checkbox c : new Checkbox[] {parallel, perpendicular}) {
			c.setFont(labfont);
			c.addItemListener(this);
			input.add(c);
		}
		bupdate.addActionListener(this);
		input.add(bupdate);

		output = new ObliqueOutputCanvasC(state);
		output.setBounds(5, 250, 330, 505);
		output.setBackground(Color.white);
		p.add(output);

		controls = new ObliqueControlPanel();
		controls.setBounds(345, 55, 630, 36);
		controls.menuA.addItemListener(this);
		p.add(controls);

		Rectangle area = new Rectangle(345, 95, 630, 660);
		Panel vectors = new Panel();
		vectors.setLayout(null);
		canvas = new ObliqueCanvas(state);
		canvas.setBounds(0, 0, 630, 430);
		vectors.add(canvas);
		graph = new ObliqueGraphCanvasD(state);
		graph.setBounds(0, 435, 630, 225);
		vectors.add(graph);

		Panel transverse = new Panel();
		transverse.setLayout(null);
		waves = new ObliqueControlPanel2();
		waves.setBounds(0, 3, 470, 30);
		for (Checkbox c : new Checkbox[] {waves.c1, waves.c2, waves.c3}) c.addItemListener(this);
		transverse.add(waves);
		clock = new StartStopClock();
		clock.setBounds(480, 0, 150, 36);
		clock.button1.addActionListener(this);
		clock.button2.addActionListener(this);
		transverse.add(clock);
		field = new ObliqueFieldCanvas(state);
		field.setBounds(0, 40, 595, 620);
		transverse.add(field);
		palette = new Palette(state);
		palette.setBounds(600, 40, 30, 175);
		transverse.add(palette);

		Panel conditions = new Panel();
		conditions.setLayout(null);
		boundary = new ObliqueBoundaryControlPanel();
		boundary.setBounds(0, 0, 630, 30);
		for (Checkbox c : new Checkbox[] {boundary.c1, boundary.c2, boundary.c3}) c.addItemListener(this);
		conditions.add(boundary);
		canvasB = new ObliqueCanvasB(state);
		canvasB.setBounds(0, 35, 630, 625);
		conditions.add(canvasB);

		instructions = new Instructions();
		instructions.bupdate.addActionListener(this);

		// Must follow menuA's item order. showView and actionPerformed take index 3 to be the
		// instructions.
		views = new Panel[] {vectors, transverse, conditions, instructions};
		for (Panel v : views) {
			v.setBounds(area);
			p.add(v);
		}
		showView(0);

		add(p);
		pack();
		setResizable(false);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			}
		});
	}

	/**
	 * A labelled input field at height y, showing value.
	 */
	private TextField field(Panel input, String name, double value, int y) {
		Label label = new Label(name);
		label.setFont(labfont);
		label.setBounds(15, y, 90, 22);
		input.add(label);
		TextField t = new TextField(String.valueOf(value));
		t.setBounds(110, y, 130, 22);
		// Enter in any field reaches actionPerformed's last branch and runs update.
		t.addActionListener(this);
		input.add(t);
		return t;
	}

	/**
	 * The value in t when it parses and lies in [min, max]; otherwise t shows old again and old is
	 * kept.
	 */
	private double read(TextField t, double old, double min, double max) {
		try {
			double v = Double.parseDouble(t.getText().trim());
			// NaN and the infinities fail these comparisons, so they are rejected like unparsable
			// text.
			if (v >= min && v <= max) return v;
		} catch (NumberFormatException e) {
		}
		t.setText(String.valueOf(old));
		return old;
	}

	/**
	 * Writes the input into the state, computes it and redraws every view from it. The standing-wave
	 * plot takes its data in its constructor, so a new one replaces the old.
	 */
	private void update() {
		// Double.MIN_VALUE is the smallest positive double, so zero and negatives are refused.
		state.epsilon_r1 = read(epsilon, state.epsilon_r1, Double.MIN_VALUE, Double.MAX_VALUE);
		state.mu_r1 = read(mu, state.mu_r1, Double.MIN_VALUE, Double.MAX_VALUE);
		state.frequency = read(frequency, state.frequency, Double.MIN_VALUE, Double.MAX_VALUE);
		state.theta1_deg = read(theta, state.theta1_deg, 0.0, 90.0);
		state.isPolarizationParallel = parallel.getState();
		// Must run after every input is written, since everything shown is derived here.
		state.ignition();

		Panel vectors = views[0];
		Rectangle r = graph.getBounds();
		vectors.remove(graph);
		graph = new ObliqueGraphCanvasD(state);
		// The new plot takes the old one's bounds, so it appears in the same place.
		graph.setBounds(r);
		vectors.add(graph);
		boundary.setPolarization(state.isPolarizationParallel);
		boundary.repaint();
		waves.setPolarization(state.isPolarizationParallel);
		waves.repaint();
		field.repaint();
		output.repaint();
		canvas.repaint();
		canvasB.repaint();
	}

	/**
	 * Shows view i of menuA's items and hides the others.
	 */
	void showView(int i) {
		for (int j = 0; j < views.length; j++) views[j].setVisible(j == i);
		// lastView never becomes 3, so leaving the instructions returns to a real view.
		if (i != 3) lastView = i;
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == instructions.bupdate) {
			showView(lastView);
			// Keeps the menu showing the same view that was just made visible.
			controls.menuA.select(lastView);
		} else if (e.getSource() == clock.button1) {
			clock.IsStop = false;
			clock.repaint();
			clock.start();
			// A new thread starts on every START. Replacing ticker makes any earlier thread fail
			// its loop test, so only the newest one keeps running.
			ticker = new Thread(this);
			ticker.start();
		} else if (e.getSource() == clock.button2) {
			clock.IsStop = true;
			clock.repaint();
			// run's loop sees this at its next check, within about 50 ms. The thread is not
			// interrupted.
			ticker = null;
		} else {
			// Reached by the Update button and by Enter in a text field.
			update();
		}
	}

	public void itemStateChanged(ItemEvent e) {
		Object source = e.getSource();
		if (source == controls.menuA) {
			showView(controls.menuA.getSelectedIndex());
		} else if (source == parallel || source == perpendicular) {
			update();
		} else if (source == waves.c1 || source == waves.c2 || source == waves.c3) {
			// one wave at the scale's ends for the incident or the reflected, two for their sum
			field.wave = source == waves.c1 ? 0 : source == waves.c2 ? 1 : 2;
			// Both waves have unit amplitude, since |r| is 1, so their sum reaches 2 and the scale
			// widens to match.
			state.palettereference = field.wave == 2 ? 2 : 1;
			field.repaint();
			palette.repaint();
		} else {
			// c1 shows Hy, c2 Ex and c3 Ez in parallel polarization; Ey, Hx and Hz in perpendicular
			if (source == boundary.c1) {
				canvasB.show_normal = true;
			} else {
				// c3 clears both show_normal and show_tang.
				canvasB.show_normal = false;
				canvasB.show_tang = source == boundary.c2;
			}
			canvasB.repaint();
		}
	}

	/**
	 * Until STOP, advances the phase of the transverse field by 1/60 of a period every 50 ms, so
	 * that the clock's hand goes round once a period.
	 */
	public void run() {
		// ticker is volatile, so a change made on the event thread is seen here.
		while (ticker == Thread.currentThread()) {
			// 60 steps of π/30 make one period. At 50 ms a step, the animation runs one period
			// every 3 s.
			field.phase += Math.PI/30;
			field.repaint();
			clock.increment();
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	public static void main(String[] args) {
		new Oblique().setVisible(true);
	}
}
