/*
 * Draws, on an AWT canvas, a plane wave meeting the boundary between a left medium and a right
 * medium labelled with conductivity tending to infinity. The drawing shows the incident and
 * reflected wave vectors with their components, the field arrows and dot or cross markers for the
 * chosen polarization, the angle sectors, and text for the media, frequency and wavelengths. Every
 * value is read from the shared Oblique_State on each paint. paint renders through drawCanvas into
 * a lazily created off-screen image and copies it out, and update is routed straight to paint.
 * drawCanvas fixes the order: background and axes, then labels, then drawWaves2 (which calls
 * drawRefTrans2), then the optional power arrows. radius and radius_powernew are recomputed inside
 * the drawing methods and read by later ones, and drawRefTrans2 overwrites Field_Refl_Out on every
 * pass.
 */
import java.awt.AlphaComposite;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * Registers itself as its own mouse listener in the constructor; only entering and leaving the
 * canvas do anything, each flipping IsPrintOn and asking for a repaint.
 */
public class ObliqueCanvas extends Canvas implements MouseListener {

	/**
	 * Passed to setBackground in the constructor; each paint then fills the interior with the two
	 * medium colors.
	 */
	private static final Color bgcolor = new Color(200,200,200);
	/**
	 * Fill of medium 1, the left part of the canvas up to the interface at 3*width/4.
	 */
	private static final Color medium1Color = new Color(250,250,250);
	/**
	 * Fill of medium 2, the right quarter from the interface to the border.
	 */
	private static final Color medium2Color = new Color(200,220,220);

	/**
	 * Pixel insets for the axes and labels; LeftMargin also enters the radius formula, where
	 * together with scale_radius it removes 10 + 150*10/20 = 85 pixels from half the height.
	 */
	private static final int LeftMargin = 10;
	private static final int RightMargin = 10;
	private static final int TopMargin = 10;
	private static final int BottomMargin = 10;
	
	private static final Font labfont = new Font("SanSerif", Font.PLAIN, 10);
	private static final Font axisfont = new Font("Serif", Font.ITALIC, 18);
	public static final Font normalfont = new Font("Sanserif", Font.PLAIN, 12);
	public static final Font normalfontB = new Font("Sanserif", Font.BOLD, 12);
	public static final Font smallfont = new Font("Sanserif", Font.PLAIN, 10);
	public static final Font symbfont = new Font("Serif", Font.PLAIN, 12);

	private static final Font labfontbig = new Font("SanSerif", Font.PLAIN, 14);
	private static final Font labfontbigI = new Font("Serif", Font.ITALIC, 14);
	
	private static final int HGap = 10;
	private static final int VGap = 10;

	/**
	 * Off-screen image created on the first paint at the canvas size of that moment; buf is its
	 * Graphics and is reused for every later frame.
	 */
	private Image im;
	private Graphics buf;

	/**
	 * Added to the reflection-coefficient magnitude before it scales the reflected field arrows,
	 * so an arrow keeps a stub of 0.1 times its unit length even when the magnitude is zero.
	 */
	private double extra = 0.1;

	/**
	 * Read on every paint and never written here, so changes made to it elsewhere appear at the
	 * next repaint.
	 */
	private Oblique_State state;
	/**
	 * radius is the length of the wave-vector rays and radius_powernew the shorter distance where
	 * the reflected ray starts and the power arrows end; both are recomputed from the current
	 * height inside the drawing methods, and drawScaleRefTrans2 relies on the value left by the
	 * earlier drawWaves2 call.
	 */
	private int radius, radius_power, radius_powernew;
	/**
	 * Enters radius as scale_radius*LeftMargin/20, so with 150 and 10 it subtracts 75 pixels.
	 */
	private int scale_radius = 150;
	/**
	 * IsFocusOn turns on the power-flow legend and arrows and hides the y-axis marker; IsPrintOn
	 * is set and cleared by the mouse enter and exit handlers.
	 */
	private boolean IsFocusOn, IsPrintOn;
	/**
	 * Field_Out picks the dot or cross for the incident out-of-plane field and reverses the
	 * incident in-plane arrow; Field_Refl_Out is recomputed by drawRefTrans2 on every draw, so a
	 * value written from outside lasts only until the next paint; ShowREF enables the Re/Im legend
	 * for the perpendicular reflected H field.
	 */
	public boolean Field_Out, Field_Refl_Out, ShowTR, ShowREF;
	
	/**
	 * Default drawing color set before the wave drawings, and the color of the incident power
	 * arrow in focus mode.
	 */
	private Color incident = Color.red;

	
	/**
	 * Starts with focus mode off and Field_Out false, which puts a cross at the incident marker,
	 * then hooks mouse events to this canvas and seeds the radius fields.
	 */
	public ObliqueCanvas(Oblique_State s) {
		state=s;		// the state of the simulation
		IsFocusOn = false;
		IsPrintOn = false;
		Field_Out = false;
        Field_Refl_Out = true;
		ShowTR = false;
		ShowREF = false;
		this.setBackground(bgcolor);
		this.addMouseListener(this);
     	// Depends on the height at construction time; drawLabels and the wave methods recompute
     	// radius from the current height before drawing, so this value lasts only until the first
     	// paint.
     	radius = this.getSize().height/2-LeftMargin-scale_radius*LeftMargin/20;
     	radius_power = 6*radius/10;  // radius used to draw the incident-power
	}

	
	/*
		Draws the canvas
	*/
	public void drawCanvas(Graphics g) {
		// Draw the border
		g.setColor(Color.black);
		g.draw3DRect(0, 0, getSize().width-1, getSize().height-1, false);
		// Order matters: the medium fills paint over the previous frame in the reused buffer, and
		// drawWaves2 must run before drawScaleRefTrans2 because it sets radius_powernew; the power
		// arrows come last so they sit on top of the reflected ray.
		drawMedium(g);
        drawAxis(g);
        drawLabels(g);
        drawBackLabels(g);
        drawWaves2(g);
		// Power arrows appear only in focus mode, in red with a 6-pixel thickness.
		if (IsFocusOn) {
			drawScaleRefTrans2(g, Color.red, 6);
		}
		
	}

	
	/**
	*	Fills the 2 rectangles that represent the 2 media
	*	@param	g			Graphic context
	**/
	private void drawMedium(Graphics g) {
		// Interface x by integer division: width 600 gives 450, so medium 1 covers x 1..449 and
		// medium 2 covers x 450..598 inside the 1-pixel border.
		int divisor= 3*getSize().width/4;
		g.setColor(medium1Color);
		g.fillRect(1, 1, divisor-1, getSize().height-2);
        g.setColor(medium2Color);
        g.fillRect(divisor, 1, getSize().width/4-1, getSize().height-2);
	}
	
	
	/**
	*	draws the axis (perpendicular z, and parallel x)
	*	@param	g			Graphic context
	**/
	private void drawAxis(Graphics g) {
		// Same interface x as drawMedium; drawWaves2 calls this method again so the axes lie on
		// top of its translucent angle sectors.
		int divisor= 3*getSize().width/4;
		g.setColor(Color.black);
		// Draw the z axis
		g.drawLine(LeftMargin, getSize().height/2, getSize().width-LeftMargin-RightMargin, getSize().height/2);
		// Arrowhead for the horizontal line at its right end; the vertical line gets its arrowhead
		// 10 pixels below its top end.
		MaestroG.drawArrow(getSize().width-LeftMargin-RightMargin, getSize().height/2, 7, g);
		// Draw the x axis
		g.drawLine(divisor, TopMargin, divisor, getSize().height-BottomMargin-TopMargin);
		// draw the arrow
		MaestroG.drawArrow(divisor, TopMargin+10, 5, g);
	}


	/**
	*	Draws the y axis pointing out of the page
	*	@param	g			Graphic context
	**/
	private void drawY(Graphics g) {
		// Marker centered on the crossing of the interface and the horizontal axis: a gray circle
		// of radius 7, a white one of radius 6 and a gray center of radius 2, drawn in that order
		// so each lies over the one before.
		double divisor= 3*getSize().width/4;
		double medium_height= getSize().height/2;
		double radius = 7;
		double rad_int = 2;
		double rad_ext = 8;
		Color trasp = new Color(100,100,100);
		int compositeRule = AlphaComposite.SRC_OVER;
		float f = 1.0F;
		// The cast requires a Graphics2D context; the composite is set to fully opaque source-over
		// before drawing and restored to the same opaque setting afterwards.
		Graphics2D g2 = (Graphics2D) g;
		g2.setComposite(AlphaComposite.getInstance(compositeRule, f));
        MaestroG.fillCircleThick(g,  divisor, medium_height, radius, 1, trasp);
		MaestroG.fillCircleThick(g,  divisor, medium_height, radius-1, 1, Color.white);
        MaestroG.fillCircleThick(g,  divisor, medium_height, rad_int, 1, trasp);
        g2.setComposite(AlphaComposite.getInstance(compositeRule, 1.0F));
		
	}

	
	/**
	*	Draws all the labels on all axis
	*	@param	g			Graphic context
	**/
	private void drawLabels(Graphics g) {
		// The axis-letter positions below are measured with this italic font's metrics, so fm has
		// to be taken after setFont.
		g.setFont(axisfont);
		FontMetrics fm = g.getFontMetrics();
		// Refreshes radius and radius_power from the current height so later methods in this paint
		// see values for the present size, e.g. height 400 gives 400/2 - 10 - 75 = 115 and
		// radius_power 6*115/10 = 69.
		radius = this.getSize().height/2-LeftMargin-scale_radius*LeftMargin/20;
		radius_power = 6*radius/10;  // radius used to draw the incident-power
		Graphics2D g2 = (Graphics2D) g;
  		// Draws the axis labels
		g.setColor(Color.blue.darker());
		int divisor= 3*getSize().width/4;
		String ylabel = "x";
		// Puts x just left of the vertical axis, one line height below the top.
		g.drawString(ylabel, divisor-2*fm.stringWidth(ylabel)-5, fm.getHeight());
		String xlabel = "z"; 
		g.drawString(xlabel, getSize().width-RightMargin-fm.stringWidth(xlabel)-5, getSize().height/2+fm.getHeight());
		ylabel = "y";
		// Puts y just right of the interface and below the horizontal axis, beside the marker
		// drawY draws at the crossing.
		g.drawString(ylabel, divisor+fm.stringWidth(ylabel), getSize().height/2+fm.getHeight());
		g.setFont(normalfontB);
		g.setColor(Color.red.darker());
		g.drawString("medium 1", LeftMargin+10, TopMargin+5);
		g.setColor(Color.blue.darker());
		g.drawString("medium 2", getSize().width-LeftMargin-RightMargin-75, TopMargin+5);
		// Exact comparison: the note appears only when theta1 is exactly 0, the same test the wave
		// drawings use to shift the normal-incidence rays.
		if (state.theta1 == 0) {
            g.setColor(Color.black);
			g.drawString("At normal incidence there is no longer distinction", LeftMargin+10, 4*getSize().height/5);
            g.drawString("between parallel and perpendicular polarization", LeftMargin+10, 4*getSize().height/5+20);
		}
		int posxlab= getSize().width/4;
		int posylab= 2*getSize().width/3+20;
		int posyend= getSize().height-25+10;
		int posy = getSize().height-25+10-15;
		// Draw the arrow representing the power flow
        g.setFont(smallfont);
		g.setColor(Color.red.darker());
		// In focus mode a legend pairs the words Power Flow with a 30-pixel red bar near the
		// bottom; width 600 and height 400 put the bar at x 420..450, y 380.
		if (IsFocusOn) {
			g.setFont(normalfontB);
			g.setColor(Color.red);
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
       		g.drawString("Power Flow",posylab+40,posyend);
       		MaestroG.drawLineThick(g,posylab,posyend-5,posylab+30,posyend-5,3,Color.red);
		}
		g.setColor(Color.black);
		g.setFont(labfontbig);
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
		// Draws frequency of the wave
		int posxf = LeftMargin+15;
        int posyf = this.getSize().height-BottomMargin-35;
		// The unit is chosen by range so the number stays below 1000 up to the THz band; e.g.
		// 2.5E9 Hz lands in the GHz branch and 2.5E9/1.0E9 = 2.5 goes to MaestroA.rounder; a
		// negative value falls into the Hz branch.
		double freq = state.frequency;
		if (freq < 1.0E03) {
			g.drawString("    =  "+MaestroA.rounder(freq,6)+"  Hz",posxf,posyf);
		} else if ((freq < 1.0E06) && (freq >= 1.0E03)) {
			g.drawString("    =  "+MaestroA.rounder((freq/1.0E03),6)+"  kHz",posxf,posyf);
		} else if ((freq < 1.0E09) && (freq >= 1.0E06)) {
			g.drawString("    =  "+MaestroA.rounder((freq/1.0E06),6)+"  MHz",posxf,posyf);
		} else if ((freq < 1.0E12) && (freq >= 1.0E09)) {
			g.drawString("    =  "+MaestroA.rounder((freq/1.0E09),6)+"  GHz",posxf,posyf);
		} else if ((freq < 1.0E15) && (freq >= 1.0E12)) {
            g.drawString("   =  "+MaestroA.rounder((freq/1.0E12),6)+"  THz",posxf,posyf);
       } else {
			// At 1E15 Hz and above the value is still divided by 1E12 and shown in THz, so the
			// number printed is 1000 or more.
			g.drawString("    =  "+MaestroA.rounder((freq/1.0E12),6)+"  THz",posxf,posyf);
		}
		g.setFont(labfontbigI);
		// The italic f is drawn separately, just left of the leading spaces of the value string,
		// which leave room for it.
		g.drawString("f",posxf-2,posyf);
        posyf = this.getSize().height-BottomMargin-10;
        g.setColor(Color.black);
        // Draws the wavelength in medium 1
        double lambda = state.wavelength1;
        // λ1 label followed by the medium-1 wavelength, formatted by Write.
        MaestroG.subscripterSS2("\u03bb", "1", "", g, 14, posxf-2, posyf);
        Write(g, lambda, 14, posxf, posyf);
        // The λ1z entry sits 30 pixels left of mid-width on the same row.
        posxf = this.getSize().width/2-30;
        lambda = state.wavelength1x;
        MaestroG.subscripter3("\u03bb", "1", "z", "", "", g, 14, posxf-12, posyf);
        // Only exact equality with PI/2 shows the infinity sign; any angle near it still goes
        // through Write with whatever large value the state holds.
        if (state.theta1 == Math.PI/2) {
                g.setFont(normalfont);
                g.drawString("    =  \u221E [m]",posxf,posyf);
        } else {
                Write(g, lambda, 14, posxf, posyf);	
        }
        // Anti-aliasing was turned on above for the text and is turned off here; the following
        // methods turn it back on for their own drawing.
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_OFF);
	}

	
	/**
	*	Writes the wavelength in text
	*	@param  g		Graphic context
	*	@param  value	value of the wavelength in [m]
	*	@param  fontsize	size of the font
	*	@param	x		x position in the canvas
	*	@param	y		y position in the canvas
	**/
	public void Write(Graphics g, double value, int fontsize, int x, int y) {
		Graphics2D g2 = (Graphics2D) g;
   
        	// Puts the value in its decade and prints mantissa x 10 with a superscript exponent in
        	// meters: 0.03 falls in [1E-2, 1E-1), becomes 0.03*1E2 = 3.0 before
        	// MaestroA.rounder(…, 5), and prints with exponent -2. Anything below 1E-15, including
        	// zero and negative values, prints 0.0, and a NaN fails every comparison and draws
        	// nothing.
        	if (value < 1.0E-15) {
            		MaestroG.superscripter("    =  0.0",""," [m]",g,fontsize,x,y);
		} else if ((value >= 1.0E-15) && (value < 1.0E-14)) {
            		MaestroG.superscripter("    =  "+MaestroA.rounder((value*1.0E+15),5)+"  x  10", "-15", " [m]", g,fontsize,x,y);
		} else if ((value >= 1.0E-14) && (value < 1.0E-13)) {
      	      		MaestroG.superscripter("    =  "+MaestroA.rounder((value*1.0E+14),5)+"  x  10", "-14", " [m]", g,fontsize,x,y);
		} else if ((value >= 1.0E-13) && (value < 1.0E-12)) {
            		MaestroG.superscripter("    =  "+MaestroA.rounder((value*1.0E+13),5)+"  x  10", "-13", " [m]", g,fontsize,x,y);
		} else if ((value >= 1.0E-12) && (value < 1.0E-11)) {
            		MaestroG.superscripter("    =  "+MaestroA.rounder((value*1.0E+12),5)+"  x  10", "-12", " [m]", g,fontsize,x,y);
		} else if ((value >= 1.0E-11) && (value < 1.0E-10)) {
            		MaestroG.superscripter("    =  "+MaestroA.rounder((value*1.0E+11),5)+"  x  10", "-11", " [m]", g,fontsize,x,y);
		} else if ((value >= 1.0E-10) && (value < 1.0E-09)) {
            		MaestroG.superscripter("    =  "+MaestroA.rounder((value*1.0E+10),5)+"  x  10", "-10", " [m]", g,fontsize,x,y);
		} else if ((value >= 1.0E-09) && (value < 1.0E-08)) {
            		MaestroG.superscripter("    =  "+MaestroA.rounder((value*1.0E+09),5)+"  x  10", "-9", " [m]", g,fontsize,x,y);
		} else if ((value >= 1.0E-08) && (value < 1.0E-07)) {
            		MaestroG.superscripter("    =  "+MaestroA.rounder((value*1.0E+08),5)+"  x  10", "-8", " [m]", g,fontsize,x,y);
		} else if ((value >= 1.0E-07) && (value < 1.0E-06)) {
            		MaestroG.superscripter("    =  "+MaestroA.rounder((value*1.0E+07),5)+"  x  10", "-7", " [m]", g,fontsize,x,y);
		} else if ((value >= 1.0E-06) && (value < 1.0E-05)) {
            		MaestroG.superscripter("    =  "+MaestroA.rounder((value*1.0E+06),5)+"  x  10", "-6", " [m]", g,fontsize,x,y);
		} else if ((value >= 1.0E-05) && (value < 1.0E-04)) {
            		MaestroG.superscripter("    =  "+MaestroA.rounder((value*1.0E+05),5)+"  x  10", "-5", " [m]", g,fontsize,x,y);
		} else if ((value >= 1.0E-04) && (value < 1.0E-03)) {
            		MaestroG.superscripter("    =  "+MaestroA.rounder((value*1.0E+04),5)+"  x  10", "-4", " [m]", g,fontsize,x,y);
		} else if ((value >= 1.0E-03) && (value < 1.0E-02)) {
            		MaestroG.superscripter("    =  "+MaestroA.rounder((value*1.0E+03),5)+"  x  10", "-3", " [m]", g,fontsize,x,y);		
		} else if ((value >= 1.0E-02) && (value < 1.0E-01)) {
            		MaestroG.superscripter("    =  "+MaestroA.rounder((value*1.0E+02),5)+"  x  10", "-2", " [m]", g,fontsize,x,y);
		} else if ((value >= 1.0E-01) && (value < 1.0E+00)) {
            		// Values from 0.1 up to 1 still get exponent -1, e.g. 0.5 becomes 5.0 x 10^-1.
            		MaestroG.superscripter("    =  "+MaestroA.rounder((value*1.0E+01),5)+"  x  10", "-1", " [m]", g,fontsize,x,y);
		} else if ((value >= 1.0E+00) && (value < 10.0)) {
            		// From 1 up to just under 100 the value is printed as it is, with no power of
            		// ten; both this and the next branch use the same format.
            		MaestroG.superscripter("    =  "+MaestroA.rounder(value,5)+"  ", "", " [m]", g,fontsize,x,y);
		} else if ((value >= 10.0) && (value < 100.0)) {
           		MaestroG.superscripter("    =  "+MaestroA.rounder(value,5)+"  ", "", " [m]", g,fontsize,x,y);
		} else if ((value >= 100.0) && (value < 1.0E+03)) {
            		// Three-digit values switch to exponent 2, e.g. 250 becomes 2.5 x 10^2.
            		MaestroG.superscripter("    =  "+MaestroA.rounder((value*1.0E-02),5)+"  x  10", "2", " [m]", g,fontsize,x,y);
		} else if ((value >= 1.0E+03) && (value < 1.0E+04)) {
            		MaestroG.superscripter("    =  "+MaestroA.rounder((value*1.0E-03),5)+"  x  10", "3", " [m]", g,fontsize,x,y);
		} else if ((value >= 1.0E+04) && (value < 1.0E+05)) {
            		MaestroG.superscripter("    =  "+MaestroA.rounder((value*1.0E-04),5)+"  x  10", "4", " [m]", g,fontsize,x,y);
		} else if ((value >= 1.0E+05) && (value < 1.0E+06)) {
            		MaestroG.superscripter("    =  "+MaestroA.rounder((value*1.0E-05),5)+"  x  10", "5", " [m]", g,fontsize,x,y);
		} else if ((value >= 1.0E+06) && (value < 1.0E+07)) {
            		MaestroG.superscripter("    =  "+MaestroA.rounder((value*1.0E-06),5)+"  x  10", "6", " [m]", g,fontsize,x,y);
		} else if ((value >= 1.0E+07) && (value < 1.0E+08)) {
            		MaestroG.superscripter("    =  "+MaestroA.rounder((value*1.0E-07),5)+"  x  10", "7", " [m]", g,fontsize,x,y);
		} else if ((value >= 1.0E+08) && (value < 1.0E+09)) {
            		MaestroG.superscripter("    =  "+MaestroA.rounder((value*1.0E-08),5)+"  x  10", "8", " [m]", g,fontsize,x,y);
		} else if ((value >= 1.0E+09) && (value < 1.0E+10)) {
            		MaestroG.superscripter("    =  "+MaestroA.rounder((value*1.0E-09),5)+"  x  10", "9", " [m]", g,fontsize,x,y);		
		} else if ((value >= 1.0E+10) && (value < 1.0E+11)) {
            		MaestroG.superscripter("    =  "+MaestroA.rounder((value*1.0E-10),5)+"  x  10", "10", " [m]", g,fontsize,x,y);
		} else if ((value >= 1.0E+11) && (value < 1.0E+12)) {
            		MaestroG.superscripter("    =  "+MaestroA.rounder((value*1.0E-11),5)+"  x  10", "11", " [m]", g,fontsize,x,y);
		} else if ((value >= 1.0E+12) && (value < 1.0E+13)) {
            		MaestroG.superscripter("    =  "+MaestroA.rounder((value*1.0E-12),5)+"  x  10", "12", " [m]", g,fontsize,x,y);
		} else if ((value >= 1.0E+13) && (value < 1.0E+14)) {
            		MaestroG.superscripter("    =  "+MaestroA.rounder((value*1.0E-13),5)+"  x  10", "13", " [m]", g,fontsize,x,y);
		} else if ((value >= 1.0E+14) && (value < 1.0E+15)) {
            		MaestroG.superscripter("    =  "+MaestroA.rounder((value*1.0E-14),5)+"  x  10", "14", " [m]", g,fontsize,x,y);
		} else if ((value >= 1.0E+15) && (value < 1.0E+16)) {
            		MaestroG.superscripter("    =  "+MaestroA.rounder((value*1.0E-15),5)+"  x  10", "15", " [m]", g,fontsize,x,y);
		} else if ((value >= 1.0E+16) && (value < 1.0E+17)) {
            		MaestroG.superscripter("    =  "+MaestroA.rounder((value*1.0E-16),5)+"  x  10", "16", " [m]", g,fontsize,x,y);
		} else if ((value >= 1.0E+17) && (value < 1.0E+18)) {
            		MaestroG.superscripter("    =  "+MaestroA.rounder((value*1.0E-17),5)+"  x  10", "17", " [m]", g,fontsize,x,y);
		} else if ((value >= 1.0E+18) && (value < 1.0E+19)) {
            		MaestroG.superscripter("    =  "+MaestroA.rounder((value*1.0E-18),5)+"  x  10", "18", " [m]", g,fontsize,x,y);
		} else if ((value >= 1.0E+19) && (value < 1.0E+20)) {
            		MaestroG.superscripter("    =  "+MaestroA.rounder((value*1.0E-19),5)+"  x  10", "19", " [m]", g,fontsize,x,y);
		} else if ((value >= 1.0E+20) && (value < 1.0E+21)) {
            		MaestroG.superscripter("    =  "+MaestroA.rounder((value*1.0E-20),5)+"  x  10", "20", " [m]", g,fontsize,x,y);
		} else if (value >= 1.0E+21) {
            		// From 1E21 upward the double is concatenated in Java's default form, e.g.
            		// 1.0E21, with no decade scaling.
            		MaestroG.superscripter("    =  "+value+"",""," [m]",g,fontsize,x,y);
		}

	}


	/**
	*   Draws the medium parameter labels and the polarization label
  	*   @param  g     The canvas graphics context
	**/
	private void drawBackLabels(Graphics g) {
		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
    		radius = this.getSize().height/2-LeftMargin-scale_radius*LeftMargin/20;
    		FontMetrics fmf = g.getFontMetrics();
		// Draw some labels on Media 1
		int posxlab = LeftMargin+5;
		// Medium-1 labels start 25 pixels below the top margin and step down by 4/3 of the line
		// height.
		int posylab = TopMargin+25;
		int inclin = posylab;
      		// Draw the epsilon label
      		g.setColor(Color.red.darker());
      		// MaestroG.subscripter gets the font size 12 directly; the normalfont set afterwards
      		// is the one whose metrics decide the line spacing.
      		MaestroG.subscripter("\u03B5","r 1", " = "+state.epsilon_r1,g,12,posxlab+7,posylab);
		g.setFont(normalfont);
      		// Spacing is 4/3 of the normalfont line height in integer arithmetic, e.g. a 15-pixel
      		// line gives 20 pixels.
      		inclin = posylab + 4*g.getFontMetrics().getHeight()/3;
      		// Draw the mu label
      		MaestroG.subscripter("\u03BC","r 1", " = "+state.mu_r1,g,12,posxlab+5,inclin);
		g.setFont(normalfont);
      		// Advances one more spaced line for the sigma_1 label, which prints the fixed text 0.0
      		// S/m rather than a state value.
      		inclin += 4*g.getFontMetrics().getHeight()/3;
      		// Draw the label sigma_1
      		MaestroG.subscripter("\u03C3","1", " = 0.0 [S/m]",g,12,posxlab+5,inclin);
      		// Draw some labels on Media 2
      		g.setFont(normalfontB);
      		fmf = g.getFontMetrics();
		int height = fmf.getHeight();
      		inclin = height;
      		// The polarization label uses a fixed x of 280 and starts one bold line height below
      		// the top, so it does not move with the canvas width.
      		posxlab = 280;
      		// Draws the polarization label
      		if (state.isPolarizationParallel) {
            		// Three stacked lines one line height apart, the title word, Polarization and
            		// the mode name: parallel is TM in blue and perpendicular is TE in dark
            		// magenta.
            		g.setColor(Color.blue);
       			g.drawString("     Parallel",posxlab,inclin);
            		inclin += fmf.getHeight();
            		g.drawString("  Polarization",posxlab,inclin);
            		g.drawString("       (TM)", posxlab, inclin+fmf.getHeight());
            	} else {
            		g.setColor(Color.magenta.darker());
                	g.drawString("Perpendicular",posxlab,inclin);
                	inclin += fmf.getHeight();
                	g.drawString("  Polarization",posxlab,inclin);
                	g.drawString("       (TE)", posxlab, inclin+fmf.getHeight());
        	}

      		// Draw the label sigma_2
      	  	g.setColor(Color.blue.darker());
      	  	// sigma_2 sits 120 pixels from the right edge and always shows the text tending to
      	  	// infinity, whatever the state holds.
      	  	posxlab = this.getSize().width - 120;
     		posylab = 20+10;
		g.setFont(normalfont);
      	  	MaestroG.subscripter("\u03C3","2", " \u2192 \u221E  [S/m]",g,13,posxlab,posylab+g.getFontMetrics().getHeight());
		g.setFont(normalfont);
		fmf = g.getFontMetrics();

	}

	
	/**
	*   This is the most important method for this class, 
    *	it draws all the elements in the obliquely incident 
	*   wave diagram. A variety of drawing methods is called 
	**/
	private void drawWaves2(Graphics g) {
		// Thickness of the incident power arrow; move is the pixel offset that keeps field labels
		// clear of their markers and arrow tips.
		int tra = 6;
		int move = 28;
		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);

		int i=1;
		// 93*radius/233 in integer arithmetic is about 0.4 of radius: radius 115 gives 10695/233 =
		// 45; drawScaleRefTrans2 reads the value set here.
		radius = this.getSize().height/2-LeftMargin-scale_radius*LeftMargin/20;
		radius_powernew = 93*radius/233;

		g.setColor(incident);
		double intorno = 15;

		Color gray = Color.black;
		Color orange = Color.magenta.darker();
		Color cyan = Color.blue;

		// Arrowhead stroke directions: PI - theta1 points back along the incident ray and ±23
		// degrees opens the two strokes; angle31/32 use +theta1 and are rotated further for the
		// field arrows.
		double angle11 = -state.theta1+Math.PI+23*Math.PI/180;
		double angle12 = -state.theta1+Math.PI-23*Math.PI/180;
		double angle21 = -state.theta2+Math.PI+23*Math.PI/180;
		double angle22 = -state.theta2+Math.PI-23*Math.PI/180;
		double angle31 = state.theta1+Math.PI+23*Math.PI/180;
		double angle32 = state.theta1+Math.PI-23*Math.PI/180;
		double anglelabel = radius*0.4;  // distance of the incident arrow head from the origin
		double anglelabel2 = 1.1*anglelabel;  // length of the incident field vectors
		int size = 3;
		int sha = 2;
		int sh2 = 0;
   		int radius_ball = 8;
   		double divisor= 3*getSize().width/4;  // x coordinate of the vertical interface
  		double medium_height= getSize().height/2;  // y coordinate of the horizontal axis
  		// The following are additional variables:
		double labelend1x = divisor + (int) (radius*Math.cos(Math.PI-state.theta1));
		double labelend1y = medium_height + (int) (radius*Math.sin(Math.PI-state.theta1));
		// Point radius_powernew out along the same incident direction; the focus-mode power arrow
		// ends here.
		double labelend2x = divisor - (int) (radius_powernew*Math.cos(state.theta1));
		double labelend2y = medium_height + (int) (radius_powernew*Math.sin(state.theta1));
		double labelendestx = divisor - 15;
		double labelendesty = medium_height - 50;
	   // Distance of the θ labels from the origin, sqrt(50*50+15*15)+5 ≈ 57.2 pixels, used along
	   // the half-angle directions PI ± theta1/2.
	   double vectors = Math.sqrt(50*50+15*15) +5;
		double rad_vectors = Math.PI + state.theta1*0.5;
		double rad_vectors2 = Math.PI - state.theta1*0.5;
		double rad_vectors3 = (state.theta2)*0.5;

        // Incident-angle sector filled in translucent orange with theta1 converted to degrees; the
        // reflected sector below is given the negated angle.
        MaestroG.FillArcTransp(g, divisor-40, medium_height-40, 80, 180,
                (180/Math.PI)*state.theta1, Color.orange, 0.2);
		// The orange outline is skipped only when theta1 is between 0.99 and 1.01 degrees; at
		// exactly 0 it is still drawn.
		if ((180/Math.PI)*state.theta1 < 0.99 || (180/Math.PI)*state.theta1 > 1.01) {
       		MaestroG.drawArcThick(g, divisor-40, medium_height-40, 80, 180,
                	(180/Math.PI)*state.theta1, 3, Color.orange.darker());
      }
		// From 20 degrees the θi label sits on the half-angle direction at the distance vectors;
		// below that it is placed 50 pixels out along theta1 + PI/7 instead.
		if ((180/Math.PI)*state.theta1 >= 20) {
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
      		MaestroG.subscripter("\u03B8","i", "", g,14, 
      				(int)(divisor+vectors*Math.cos(rad_vectors))-5,
      				(int)(medium_height + 2- (vectors*Math.sin(rad_vectors))));
     	} else {
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
        	MaestroG.subscripter("\u03B8","i", "", g, 14, (int)divisor -
				(int)(50*Math.cos(state.theta1 + Math.PI/7)), (int)medium_height-5 +
        		(int)(50*Math.sin(state.theta1 + Math.PI/7)));
		}
		
		MaestroG.FillArcTransp(g, divisor-40, medium_height-40, 80, 180,
				-(180/Math.PI)*state.theta1, Color.cyan, 0.1);
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
		// Same 20-degree switch for the θr label; here the outline arc is drawn in both branches,
		// with no exception near 1 degree.
		if ((180/Math.PI)*state.theta1 >= 20) {
				MaestroG.drawArcThick(g, divisor-40, medium_height-40, 80, 180,
	                	-(180/Math.PI)*state.theta1, 3, Color.cyan.darker());
				g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
       			MaestroG.subscripter("\u03B8","r", "", g, 14, (int)(divisor+vectors*Math.cos(rad_vectors2))-5,	
                		(int)(medium_height + 6- (vectors*Math.sin(rad_vectors2))));
       	} else {
               			MaestroG.drawArcThick(g, divisor-40, medium_height-40, 80, 180,
               				-(180/Math.PI)*state.theta1, 3, Color.cyan.darker());
				g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
				MaestroG.subscripter("\u03B8","r", "", g, 14, (int)divisor -
           					(int)(50*Math.cos(state.theta1 + Math.PI/7)), (int)medium_height+10 -
           					(int)(50*Math.sin(state.theta1 + Math.PI/7)));
		}

		// Head of the incident ray at 0.4*radius from the origin; with the example above it is
		// (450-39, 200+23) = (411, 223), so the vector points toward the interface.
		double divisor_finalx = divisor + (int) (anglelabel*Math.cos(Math.PI-state.theta1));
    	double divisor_finaly = medium_height + (int) (anglelabel*Math.sin(Math.PI-state.theta1));
    	// Redrawn after the translucent sectors so the axes stay visible on top of them.
    	drawAxis(g);

		// At normal incidence both rays would lie on the horizontal axis, so the incident ray is
		// moved 20 pixels left and 20 down; drawRefTrans2 lifts the reflected ray 20 pixels up.
		if (state.theta1 == 0)  {
			labelend1x = labelend1x - 20;
			divisor_finalx = divisor_finalx - 20;
        		labelend1y = labelend1y + 20;
			divisor_finaly = divisor_finaly + 20;
		}
		// Draw the arrow head of the incident wave vector
    	MaestroG.drawLineThick(g, divisor_finalx, divisor_finaly, 
        		divisor_finalx + intorno*Math.cos(angle12),
            divisor_finaly + intorno*Math.sin(angle12), size, gray);
    	MaestroG.drawLineThick(g, divisor_finalx,divisor_finaly,
          	  divisor_finalx + intorno*Math.cos(angle11),
            divisor_finaly + intorno*Math.sin(angle11), size, gray);
   		// Drawing the incidence direction line
        if (state.theta1 != 0) {
         	// Thin gray guide from the origin to the far end of the ray, left out at normal
         	// incidence, where it would lie along the axis.
         	MaestroG.drawLineThick(g, divisor, medium_height, 
        		labelend1x, labelend1y, 1, Color.gray);
        }
    	// Thick shaft from the far end to the head, matching the head strokes drawn above.
    	MaestroG.drawLineThick(g, labelend1x, labelend1y,
	   	 	divisor_finalx, divisor_finaly, size, gray);
      	g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
        if (state.theta1 != 0) {
	   		// The k_i label sits at the shaft midpoint, 15 pixels above it, or 20 pixels below it
	   		// at normal incidence, where the shaft was moved below the axis.
	   		MaestroG.subscripterB("k", "i", "", g,18, (int)(labelend1x+divisor_finalx)/2 - 20,
        	(int)(labelend1y+divisor_finaly)/2 - 15);
    	} else {
    		MaestroG.subscripterB("k", "i", "", g,18, (int)(labelend1x+divisor_finalx)/2 -20,
        	(int)(labelend1y+divisor_finaly)/2 +20);
    	}

    	// Drawing the components of the incident wave vector
    	MaestroG.drawLineThick(g, labelend1x, labelend1y, 
    		divisor_finalx, labelend1y, 1, gray);
    	// Components of k_i: a horizontal line at the far end's height reaching the head's x, and
    	// a vertical line one pixel left of the far end reaching the head's height, each given an
    	// arrowhead.
    	MaestroG.drawArrow((int) (divisor_finalx -8), (int) (labelend1y), 7, g);
    	MaestroG.drawLineThick(g, labelend1x - 1, labelend1y, labelend1x - 1, 
    		divisor_finaly, 1, gray);
    	MaestroG.drawArrow((int) (labelend1x -1), (int) (divisor_finaly +8), 5, g);
    	// In focus mode the incident power is a 6-pixel red bar from the origin out to
    	// radius_powernew along the incident direction, shifted 2 pixels down.
    	if (IsFocusOn) {
    		// Drawing of the red arrow of the power flow
  			MaestroG.drawLineThick(g,  divisor, medium_height+2,
    				labelend2x, labelend2y+2, tra, incident);
        } 
        // The reflected ray and fields are drawn before the incident field markers, so the markers
        // drawn afterwards lie on top wherever they overlap.
        drawRefTrans2(g, incident, tra);

      	// Drawing the incident fields
      	if (state.isPolarizationParallel) {
            // Parallel polarization: E is an in-plane arrow and H is a dot or cross at the far end
            // of the ray; labelend1 is rebuilt here with the same 20-pixel normal-incidence shift.
            labelend1x = divisor + (int) (radius*Math.cos(Math.PI-state.theta1));
            labelend1y = medium_height + (int) (radius*Math.sin(Math.PI-state.theta1));
            if (state.theta1 == 0) {
                labelend1x = labelend1x - 20;
                labelend1y = labelend1y + 20;
            }
            if (Field_Out) {
                // E arrow perpendicular to the ray, offset by anglelabel2 (0.44*radius) along
                // (-sin theta1, -cos theta1), whose dot product with the ray direction (cos
                // theta1, -sin theta1) is zero; at theta1 = 0 it points straight up, and Field_Out
                // false uses the opposite offset.
                labelend2x = divisor + (radius*Math.cos(Math.PI-state.theta1)-anglelabel2*Math.sin(state.theta1));
                labelend2y = medium_height + (radius*Math.sin(Math.PI-state.theta1)-anglelabel2*Math.cos(state.theta1));
                if (state.theta1 == 0) {
                    labelend2x = labelend2x - 20;
                    labelend2y = labelend2y + 20;
                }
            	MaestroG.drawLineThick(g, labelend1x, labelend1y, labelend2x, labelend2y, size, orange);
            	// Adding PI/2 to the mirrored angles makes the head strokes run back along the
            	// arrow; the reversed arrow in the other branch adds 3*PI/2 instead.
            	MaestroG.drawLineThick(g, labelend2x, labelend2y, 
             	labelend2x + intorno*Math.cos(angle32 + Math.PI/2),
                labelend2y - intorno*Math.sin(angle32 + Math.PI/2), size, orange);
            	MaestroG.drawLineThick(g, labelend2x, labelend2y, 
                labelend2x + intorno*Math.cos(angle31 + Math.PI/2),
                labelend2y - intorno*Math.sin(angle31 + Math.PI/2), size, orange);
            } else {
                labelend2x = divisor + (radius*Math.cos(Math.PI-state.theta1)+anglelabel2*Math.sin(state.theta1));
                labelend2y = medium_height + (radius*Math.sin(Math.PI-state.theta1)+anglelabel2*Math.cos(state.theta1));
        		if (state.theta1 == 0) {
                    labelend2x = labelend2x - 20;
                    labelend2y = labelend2y + 20;
                }
            	MaestroG.drawLineThick(g, labelend1x, labelend1y, labelend2x, labelend2y, size, orange);
            	MaestroG.drawLineThick(g, labelend2x, labelend2y, 
             	labelend2x + intorno*Math.cos(angle32 + 3*Math.PI/2),
                labelend2y - intorno*Math.sin(angle32 + 3*Math.PI/2), size, orange);
            	MaestroG.drawLineThick(g, labelend2x, labelend2y, 
                labelend2x + intorno*Math.cos(angle31 + 3*Math.PI/2),
                labelend2y - intorno*Math.sin(angle31 + 3*Math.PI/2), size, orange);
            }
            // At normal incidence divisor itself is moved 20 left, so divisor +
            // radius*cos(PI-theta1) matches the shifted far end; divisor is a local copy and no
            // longer marks the interface from here on.
            labelend1y = medium_height + (int) (radius*Math.sin(Math.PI-state.theta1));
            if (state.theta1 == 0) {
                divisor = divisor - 20;
                labelend1y = labelend1y + 20;
            }
            // Drawing the big blue dot inside the white circle
            if (Field_Out) {
            	// Dot marker: a white disc, a small center ring of radius 2 drawn 4 thick, and an
            	// outline of radius radius_ball, drawn in that order.
            	MaestroG.fillCircleThick(g, divisor + radius*Math.cos(Math.PI-state.theta1),
            	labelend1y, radius_ball, sha, Color.white);
            	MaestroG.drawCircleThick(g, divisor + radius*Math.cos(Math.PI-state.theta1),
            	labelend1y, 2.0, 4, cyan);
            	MaestroG.drawCircleThick(g, divisor + radius*Math.cos(Math.PI-state.theta1),
            	labelend1y, radius_ball, sha, cyan);
        		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
        		g.setColor(Color.blue);
	       		// The H label sits move (28) pixels left of and below the marker; the E label is
	       		// pushed 28 pixels from the arrow tip along (-cos theta1, sin theta1).
	       		MaestroG.subscripterBsubsup2("H", "//","i", "",g, 16,
             	(int)(divisor+radius*Math.cos(Math.PI-state.theta1)-move),(int)labelend1y+move);
             	g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
	       		g.setColor(orange);
        		MaestroG.subscripterBsubsup2("E", "//","i", "",g, 16,
            		(int) (labelend2x - Math.sin(Math.PI/2-state.theta1)*move),
            		(int) (labelend2y + Math.cos(Math.PI/2-state.theta1)*move));
            } else {
                MaestroG.fillCircleThick(g, divisor + radius*Math.cos(Math.PI-state.theta1),
            	labelend1y, radius_ball, sha, Color.white);
         		// Cross marker: two diagonals through the center with half-length radius_ball/2 =
         		// 4, drawn over the white disc.
         		MaestroG.drawLineThick(g, divisor + radius*Math.cos(Math.PI-state.theta1)
            	-radius_ball/2, labelend1y-radius_ball/2, divisor+radius*Math.cos(Math.PI-state.theta1)+
            	radius_ball/2, labelend1y+radius_ball/2, sha, cyan);
         		MaestroG.drawLineThick(g, divisor+radius*Math.cos(Math.PI-state.theta1)+radius_ball/2,
            	labelend1y-radius_ball/2, divisor+radius*Math.cos(Math.PI-state.theta1)-radius_ball/2,
            	labelend1y+radius_ball/2, sha, cyan);
                MaestroG.drawCircleThick(g, divisor + radius*Math.cos(Math.PI-state.theta1),
            	labelend1y, radius_ball, sha, cyan);
         		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
         		g.setColor(cyan);
	       		MaestroG.subscripterBsubsup2("H", "//", "i", "", g, 16,
            	(int) (divisor + radius*Math.cos(Math.PI - state.theta1)-move), (int) labelend1y+move);
            	g.setColor(orange);
            	MaestroG.subscripterBsubsup2("E", "//", "i", "", g, 16,
            	(int) (labelend2x - Math.sin(Math.PI/2 - state.theta1)*move),
            	(int) (labelend2y + Math.cos(Math.PI/2 - state.theta1)*move));
            }
        } else {
            // Perpendicular polarization swaps the roles: the in-plane arrow is H in blue and the
            // marker at the far end is E in dark magenta.
            labelend1x = divisor + (int) (radius*Math.cos(Math.PI-state.theta1));
            labelend1y = medium_height + (int) (radius*Math.sin(Math.PI-state.theta1));
            if (state.theta1 == 0) {
                labelend1x = labelend1x - 20;
                labelend1y = labelend1y + 20;
            }
            if (Field_Out) {
                g.setColor(cyan);
                // With Field_Out the H arrow goes along +(sin theta1, cos theta1), the direction
                // the parallel case uses when Field_Out is false, so for the same flag the
                // in-plane arrow is reversed between the two polarizations.
                labelend2x = divisor + (radius*Math.cos(Math.PI-state.theta1)+anglelabel2*Math.sin(state.theta1));
                labelend2y = medium_height + (radius*Math.sin(Math.PI-state.theta1)+anglelabel2*Math.cos(state.theta1));
                if (state.theta1 == 0) {
                    labelend2x = labelend2x - 20;
                    labelend2y = labelend2y + 20;
                }
            	MaestroG.drawLineThick(g, labelend1x, labelend1y, labelend2x, labelend2y, size, cyan);
            	MaestroG.drawLineThick(g, labelend2x, labelend2y, 
             	labelend2x + intorno*Math.cos(angle32 + 3*Math.PI/2),
                labelend2y - intorno*Math.sin(angle32 + 3*Math.PI/2), size, cyan);
            	MaestroG.drawLineThick(g, labelend2x, labelend2y, 
                labelend2x + intorno*Math.cos(angle31 + 3*Math.PI/2),
                labelend2y - intorno*Math.sin(angle31 + 3*Math.PI/2), size, cyan);
            } else {
            	labelend2x = divisor + (radius*Math.cos(Math.PI-state.theta1)-anglelabel2*Math.sin(state.theta1));
            	labelend2y = medium_height + (radius*Math.sin(Math.PI-state.theta1)-anglelabel2*Math.cos(state.theta1));
            	if (state.theta1 == 0) {
                	labelend2x = labelend2x - 20;
                	labelend2y = labelend2y + 20;
            	}
            	MaestroG.drawLineThick(g, labelend1x, labelend1y, labelend2x, labelend2y, size, cyan);
            	MaestroG.drawLineThick(g, labelend2x, labelend2y, 
             		labelend2x + intorno*Math.cos(angle32 + Math.PI/2),
                	labelend2y - intorno*Math.sin(angle32 + Math.PI/2), size, cyan);
            	MaestroG.drawLineThick(g, labelend2x, labelend2y, 
                	labelend2x + intorno*Math.cos(angle31 + Math.PI/2),
                	labelend2y - intorno*Math.sin(angle31 + Math.PI/2), size, cyan);
            	}
            if (Field_Out) {
            	// Only the E label x is derived from divisor here, so the 20-pixel shift keeps it
            	// in line with the already shifted labelend1x.
            	if (state.theta1 == 0)  divisor = divisor - 20;
            	MaestroG.fillCircleThick(g, labelend1x, labelend1y, radius_ball, sha, Color.white);
            	MaestroG.drawCircleThick(g, labelend1x, labelend1y, 2.0, 4, orange);
            	MaestroG.drawCircleThick(g, labelend1x, labelend1y, radius_ball, sha, orange);
        			g.setColor(orange);
		       		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
                  	MaestroG.subscripterBsubsup("E", "\u22A5", "i", "", g, 16,
             		(int)(divisor + radius*Math.cos(Math.PI-state.theta1))-move, (int)labelend1y+move);
        			g.setColor(Color.blue);
        		    MaestroG.subscripterBsubsup("H", "\u22A5", "i", "", g, 16,
             		(int)(labelend2x-Math.sin(Math.PI/2-state.theta1)*move),(int)(labelend2y+Math.cos(Math.PI/2-state.theta1)*move));
             } else {
             		if (state.theta1 == 0)  divisor = divisor - 20;
            	MaestroG.fillCircleThick(g, labelend1x, labelend1y, radius_ball, sha, Color.white);
         		MaestroG.drawLineThick(g, labelend1x - radius_ball/2, labelend1y - radius_ball/2, 
	            	labelend1x + radius_ball/2, labelend1y + radius_ball/2, sha, orange);
         		MaestroG.drawLineThick(g, labelend1x + radius_ball/2, labelend1y-radius_ball/2, labelend1x-radius_ball/2,
            		labelend1y+radius_ball/2, sha, orange);
                MaestroG.drawCircleThick(g, labelend1x, labelend1y, radius_ball, sha, orange);
				g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
             	g.setColor(orange);
             	MaestroG.subscripterBsubsup("E", "\u22A5", "i", "",g, 16,
                	(int) (divisor + radius*Math.cos(Math.PI-state.theta1)-move),
                	(int) labelend1y+move);
             	g.setColor(cyan);
         		MaestroG.subscripterBsubsup("H", "\u22A5", "i", "",g, 16,
             		(int)(labelend2x-Math.sin(Math.PI/2-state.theta1)*move),
             		(int)(labelend2y+Math.cos(Math.PI/2-state.theta1)*move));
             }
        }

	}

  	/**
  	* Paints
  	**/
  	public void paint(Graphics g) {
  		// The off-screen image is made once, at the size of the first paint; later paints draw
  		// into the same buffer without clearing it, and the image keeps that first size if the
  		// canvas is resized.
  		if (im == null) {
  			im = createImage(getSize().width, getSize().height);
			buf = im.getGraphics();
			drawCanvas(buf);
  		} else {
			drawCanvas(buf);
		}
		// Copies the finished frame to the screen in a single drawImage call.
		g.drawImage(im, 0, 0, null);
	}


	/**
	    Draws the reflected wave vector and the reflected E and H fields
	*/        
	private void drawRefTrans2(Graphics g, Color c, int tr) {
		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
		int move = 28;
		double angle1_main = -state.theta2+Math.PI+23*Math.PI/180;
		double angle2_main = -state.theta2+Math.PI-23*Math.PI/180;
    	// Recomputes radius and radius_powernew exactly as drawWaves2 does, so both calls agree
    	// within one paint.
    	radius = this.getSize().height/2-LeftMargin-scale_radius*LeftMargin/20;
      radius_powernew = 93*radius/233;
		double articlex = radius_powernew+13;
		g.setColor(incident);
		double intorno = 15;
		double intornoT = 15;
		// The reflected arrowhead length shrinks with |r| as 15*sqrt(sin(|r|*PI/2)): |r| = 1 gives
		// 15, |r| = 0.5 gives 15*sqrt(0.707) ≈ 12.6, and |r| = 0 gives 0.
		double intornoT1 = intornoT*Math.pow(Math.sin(state.Reflection_Coef.Magnitude()*Math.PI/2),0.5);
		double intornoT2;
		double intornoT2H;
		if (state.Transmission_Coef.Magnitude() > 1) intornoT2 = intornoT;
		else intornoT2 = intornoT*Math.pow(Math.sin(state.Transmission_Coef.Magnitude()*Math.PI/2),0.5);
		double intornoT2p = intornoT;
		if (state.Transmission_CoefH.Magnitude() > 1) intornoT2H = intornoT;
		else intornoT2H = intornoT*Math.pow(Math.sin(state.Transmission_CoefH.Magnitude()*Math.PI/2),0.5);
		Color black = Color.black;
		Color orange = Color.magenta.darker();
		Color cyan = Color.blue;
		double angle1_main1 = -state.theta1+Math.PI+23*Math.PI/180;
		double angle2_main1 = -state.theta1+Math.PI-23*Math.PI/180;
		double angle1_main2 = state.theta2+Math.PI/2+23*Math.PI/180;
		double angle2_main2 = state.theta2+Math.PI/2-23*Math.PI/180;
		// Here anglelabel2 is 0.4*radius, shorter than the 0.44*radius of the incident field
		// arrows; the reflected arrows scale it by |r| + extra.
		double anglelabel = radius*0.6;
		double anglelabel2 = radius*0.4;  // length scale of the reflected field vectors
		int size = 3;
		int sha = 2;
		int sh2 = 0;
    int radius_ball = 8;
		// Field_Refl_Out is rebuilt on every call. Parallel: with Field_Out it is true when Re(r)
		// < 0, and without Field_Out when Re(r) >= 0. Perpendicular: with Field_Out it is true
		// when Re(r) > 0, and without Field_Out when Re(r) < 0, so Re(r) = 0 gives false in both
		// perpendicular cases. For example, parallel with Field_Out false and r = -0.3 gives
		// false, which draws the cross.
		if (state.isPolarizationParallel) {    ///// PARALLEL POL
			if (Field_Out) {
  				if (state.Reflection_Coef.Real() < 0) {
  					Field_Refl_Out = true;
  				} else {
  					Field_Refl_Out = false;
            }
			} else {
  				if (state.Reflection_Coef.Real() < 0) {
  					Field_Refl_Out = false;
  				} else {
           			Field_Refl_Out = true;
            }
        }
  		} else {    //// PERPENDICULAR POL
			if (Field_Out) {
  				if (state.Reflection_Coef.Real() > 0) {
  					Field_Refl_Out = true;
  				} else {
  					Field_Refl_Out = false;
            }
        	} else {
  				if (state.Reflection_Coef.Real() < 0) {
  					Field_Refl_Out = true;
  				} else {
  					Field_Refl_Out = false;
            }
		}
		}
  	double divisor= 3*getSize().width/4;  // x coordinate of the vertical interface
  	double medium_height= getSize().height/2;  // y coordinate of the horizontal axis
   
  	// Start point of the reflected wave vector
		double finalx11 = divisor + (int) (radius_powernew*Math.cos(Math.PI-state.theta1));
    	// y is subtracted here, unlike the incident ray, so the reflected ray rises above the
    	// axis: with width 600, height 400 and theta1 = 30 degrees the start is (412, 178) and the
    	// end is (351, 143).
    	double finaly11 = getSize().height/2 - (int) (radius_powernew*Math.sin(Math.PI-state.theta1));
    	// Normal incidence lifts the reflected ray 20 pixels, the counterpart of the incident
    	// ray's 20-pixel drop.
    	if (state.theta1 == 0) finaly11 = finaly11 - 20;
    	// End point of the reflected wave vector
    	double finalx1 = divisor + (int) (radius*Math.cos(Math.PI-state.theta1));
    	double finaly1 = getSize().height/2 - (int) (radius*Math.sin(Math.PI-state.theta1));
    	if (state.theta1 == 0) finaly1 = finaly1 - 20;
    	double articleinw1div = (state.beta_ratio)*(radius + TopMargin-articlex);

		  // Draw the arrow head of the reflected wave vector
    	MaestroG.drawLineThick(g, finalx1, finaly1, finalx1 - intorno*Math.cos(angle2_main1), 
            	finaly1 + intorno*Math.sin(angle2_main1),size, black);
    	// The head strokes subtract the cosine, which mirrors the incident head's angles so the
    	// strokes point back toward the start of the ray.
    	MaestroG.drawLineThick(g, finalx1, finaly1, finalx1 - intorno*Math.cos(angle1_main1), 
            	finaly1 + intorno*Math.sin(angle1_main1),size, black);
    	if (state.theta1 != 0) {
    		MaestroG.drawLineThick(g, divisor, medium_height, finalx1, finaly1, 1, Color.gray);
    	}
    	// Shaft from the start at radius_powernew to the end at radius, so the reflected vector
    	// points away from the interface.
    	MaestroG.drawLineThick(g, finalx11, finaly11, finalx1, finaly1, size, black);
    	// direx/direy hold the start and direxperp/direyperp the end; the component lines below
    	// run from the start to the end's x and from the start to the end's y.
    	double direx = finalx11;
    	double direy = finaly11;
    	double direxperp = finalx1;
    	double direyperp = finaly1;

	g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
	MaestroG.subscripterB("k", "r", "", g ,18, (int)(direx+direxperp)/2 +15, (int)(direy + direyperp)/2-15);
		
		// Drawing the components of the reflected wave vector
    	MaestroG.drawLineThick(g, direx, direy, direxperp, finaly11, 
              	1, black);      
        	MaestroG.drawArrow((int) (direxperp+8), (int) (finaly11), 8, g);
    	MaestroG.drawLineThick(g, direx, direy, direx, direyperp, 1, black);
    	MaestroG.drawArrow((int) (direx), (int) (direyperp+9), 5, g);
		
    // The y-axis marker is drawn only outside focus mode, and after the reflected ray so it sits
    // over the lines meeting at the origin.
    if (IsFocusOn == false) drawY(g); 

	
	/// REFLECTED WAVE DRAWINGS (dot & cross)
	double finalxper = divisor + (radius_powernew*Math.sin(state.theta1) - anglelabel2*Math.cos(state.theta1));
	double finalyper = medium_height - (radius_powernew*Math.cos(state.theta1) + anglelabel2*Math.sin(state.theta1));
	if (state.theta1 == 0) finalyper = finalyper - 20;
	double direxper;
	double direyper;
	
  if (state.isPolarizationParallel) {								//// DRAWING PARALLEL
		// Arrow for the reflected E field and the H field dot or cross
		if (Field_Refl_Out) {
		// Parallel reflected fields are drawn only when Im(r) is exactly 0; a complex coefficient
		// leaves out both the reflected E arrow and the H marker.
		if (state.Reflection_Coef.Imaginary() == 0) {
	  			// Drawing the line of the reflected E field and its white circle
				double direx1=  3*getSize().width/4 + (int) (radius_powernew*Math.cos(Math.PI - state.theta1));
	   			double direy1= getSize().height/2 - (int) (radius_powernew*Math.sin(Math.PI - state.theta1));
  				if (state.theta1 == 0) direy1 = direy1 - 20;
					// The E arrow length is anglelabel2*(|r| + extra): radius 115 gives
					// 46*(0.5+0.1) = 27.6 pixels for |r| = 0.5 and a 4.6-pixel stub for |r| = 0;
					// its direction (-sin theta1, cos theta1) is perpendicular to the reflected
					// direction (-cos theta1, -sin theta1).
					direxper = direx1-anglelabel2*(state.Reflection_Coef.Magnitude()+extra)*Math.sin(state.theta1);
					direyper = direy1+anglelabel2*(state.Reflection_Coef.Magnitude()+extra)*Math.cos(state.theta1);
    		MaestroG.drawLineThick(g, direx1, direy1, direxper, direyper, 
           			size, orange);
   			// Drawing the arrow head
   			MaestroG.drawLineThick(g, direxper, direyper, direxper + intornoT1*Math.cos(angle2_main1 + 3*Math.PI/2), 
              direyper - intornoT1*Math.sin(angle2_main1 + 3*Math.PI/2),size, orange);
    		MaestroG.drawLineThick(g, direxper, direyper, direxper + intornoT1*Math.cos(angle1_main1 + 3*Math.PI/2),
              direyper - intornoT1*Math.sin(angle1_main1 + 3*Math.PI/2),size, orange);
    			// The H marker is drawn after the arrow, so its white disc covers the arrow's
    			// base.
    			MaestroG.fillCircleThick(g, direx1, direy1,  radius_ball, sha, Color.white);
   				MaestroG.drawCircleThick(g, direx1, direy1, 2.0, 4, cyan);
    			MaestroG.drawCircleThick(g, direx1, direy1,  radius_ball, sha, cyan);
	g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
            	g.setColor(Color.blue);
	       		MaestroG.subscripterBsubsup2("H", "//", "r", "",g, 16,
            		(int)(direx1)+(move/2), (int)(direy1)-move/2);
            	g.setColor(orange);
        		MaestroG.subscripterBsubsup2("E", "//", "r", "", g, 16,
            	    (int)(direxper-Math.sin(state.theta1)*move), (int)(direyper+Math.cos(state.theta1)*move));
    		}
    	} else {
  			// Opposite E direction, +(sin theta1, -cos theta1), paired with a cross for H; the
  			// head strokes flip sign to match.
  			if (state.Reflection_Coef.Imaginary() == 0) {
	   			double direx1=  3*getSize().width/4 + (int) (radius_powernew*Math.cos(Math.PI - state.theta1));
	   			double direy1= getSize().height/2 - (int) (radius_powernew*Math.sin(Math.PI - state.theta1));
  				if (state.theta1 == 0) direy1 = direy1 - 20;
				direxper = direx1+anglelabel2*(state.Reflection_Coef.Magnitude()+extra)*Math.sin(state.theta1);
				direyper = direy1-anglelabel2*(state.Reflection_Coef.Magnitude()+extra)*Math.cos(state.theta1);
    			MaestroG.drawLineThick(g, direx1, direy1, direxper, direyper, size, orange);
   				// Drawing the arrow head
   				MaestroG.drawLineThick(g, direxper, direyper, direxper - intornoT1*Math.cos(angle2_main1 + 3*Math.PI/2), 
              		direyper + intornoT1*Math.sin(angle2_main1 + 3*Math.PI/2),size, orange);
    			MaestroG.drawLineThick(g, direxper, direyper, direxper - intornoT1*Math.cos(angle1_main1 + 3*Math.PI/2),
              		direyper + intornoT1*Math.sin(angle1_main1 + 3*Math.PI/2),size, orange);
    			MaestroG.fillCircleThick(g, direx1, direy1,  radius_ball, sha, Color.white);
    			// Drawing the blue cross inside the white circle
   				MaestroG.drawLineThick(g, direx1 - radius_ball/2, direy1-radius_ball/2, direx1+radius_ball/2,
            		direy1 + radius_ball/2, sha, cyan);
   				MaestroG.drawLineThick(g, direx1 + radius_ball/2, direy1 - radius_ball/2, direx1 - radius_ball/2,
            		direy1 + radius_ball/2, sha, cyan);
   			MaestroG.drawCircleThick(g, direx1, direy1,  radius_ball, sha, cyan);
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
            g.setColor(cyan);
            // At normal incidence the H label goes up and right of the marker, otherwise down and
            // left.
            if (state.theta1 == 0)  {
            	MaestroG.subscripterBsubsup2("H", "//", "r", "", g,16,
            		(int)(direx1)+(move/2),(int)(direy1)-move/2);
            } else {
            	MaestroG.subscripterBsubsup2("H", "//", "r", "", g,16,
            		(int)(direx1)-(move),(int)(direy1)+move);
            }
            g.setColor(orange);
            MaestroG.subscripterBsubsup2("E", "//", "r", "", g,16,
	           	 (int)(direxper+Math.sin(state.theta1)*move/2.0),(int)(direyper-Math.cos(state.theta1)*move/2.0));
    		}	
    	}   	
	} else {  /// PERPENDICULAR
		if (Field_Refl_Out) {
		// Legend for the real and imaginary parts of the reflected H field at fixed positions near
		// the top left, shown only when ShowREF is set and theta1_deg is below 90.
		if (ShowREF && state.theta1_deg <90) {
			MaestroG.drawLineThickB(g, 20.0, 70.0, 60.0, 70.0,sha,3,3,Color.blue);
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
			MaestroG.subscripterBsubsup("Re(H", "\u22A5", "r", ")",g,14,65,75);
			MaestroG.drawLineThickB(g, 20.0, 95.0, 60.0, 95.0,sha,3,3,Color.green.darker());
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
			MaestroG.subscripterBsubsup("Im(H", "\u22A5", "r", ")",g,14,65,100);
		}
		// The reflected H arrow starts at the reflected ray's start and is scaled by
		// Reflection_CoefH rather than Reflection_Coef; it is drawn only when that coefficient's
		// imaginary part is exactly 0, while the E marker below is drawn in every case.
		double direx1=  3*getSize().width/4 + (int) (radius_powernew*Math.cos(Math.PI - state.theta1));
   		double direy1= getSize().height/2 - (int) (radius_powernew*Math.sin(Math.PI - state.theta1));
  		if (state.theta1 == 0) direy1 = direy1 - 20;
		if (state.Reflection_CoefH.Imaginary() == 0) {
	    	// (sin(PI-theta1), cos(PI-theta1)) equals (sin theta1, -cos theta1), perpendicular to
	    	// the reflected ray; the into-page branch uses the opposite sign.
	    	direxper = direx1+anglelabel2*(state.Reflection_CoefH.Magnitude()+extra)*Math.sin(Math.PI-state.theta1);
	    	direyper = direy1+anglelabel2*(state.Reflection_CoefH.Magnitude()+extra)*Math.cos(Math.PI-state.theta1);
    		MaestroG.drawLineThick(g, direx1, direy1, direxper, direyper, 
              	size, cyan);
    		MaestroG.drawLineThick(g, direxper, direyper, 
           		direxper - intornoT1*Math.cos(angle2_main1 + 3*Math.PI/2),
              	direyper + intornoT1*Math.sin(angle2_main1 + 3*Math.PI/2), size, cyan);
			MaestroG.drawLineThick(g, direxper, direyper, 
           		direxper - intornoT1*Math.cos(angle1_main1 + 3*Math.PI/2),
              		direyper + intornoT1*Math.sin(angle1_main1 + 3*Math.PI/2), size, cyan);
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
    		g.setColor(cyan);
	       	MaestroG.subscripterBsubsup("H", "\u22A5", "r", "", g, 16, 
	       		(int)(direxper-Math.cos(state.theta1)*move), (int)(direyper - Math.sin(state.theta1)*move/2.0));
    	}
    	// The E dot is drawn after the H arrow so its white disc covers the arrow's base.
    	MaestroG.fillCircleThick(g, direx1, direy1,  radius_ball, sha, Color.white);
   		MaestroG.drawCircleThick(g, direx1, direy1,  2.0, 4, orange);
   		MaestroG.drawCircleThick(g, direx1, direy1,  radius_ball, sha, orange);
	g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
   		g.setColor(orange);
        	if (state.theta1 == 0)  {
        		MaestroG.subscripterBsubsup("E", "\u22A5", "r", "",g, 16, (int)(direx1)+(move/2), (int)(direy1)-(move/2));
        	} else {
        		MaestroG.subscripterBsubsup("E", "\u22A5", "r", "",g, 16, (int)(direx1)-(move), (int)(direy1)+(move));
        	}
		} else {  ///// Perpendicular polarization, reflected E field into the page
		// Same legend as in the out-of-page branch, under the same conditions.
		if (ShowREF && state.theta1_deg <90) {
			MaestroG.drawLineThickB(g, 20.0, 70.0, 60.0, 70.0,sha,3,3,Color.blue);
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
			MaestroG.subscripterBsubsup("Re(H", "\u22A5", "r", ")",g,14,65,75);
			MaestroG.drawLineThickB(g, 20.0, 95.0, 60.0, 95.0,sha,3,3,Color.green.darker());
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
			MaestroG.subscripterBsubsup("Im(H", "\u22A5", "r", ")",g,14,65,100);
		}
		double direx1=  3*getSize().width/4 + (int) (radius_powernew*Math.cos(Math.PI - state.theta1));
   		double direy1= getSize().height/2 - (int) (radius_powernew*Math.sin(Math.PI - state.theta1));
  		if (state.theta1 == 0) direy1 = direy1 - 20;
		if (state.Reflection_CoefH.Imaginary() == 0) {
	    	// H arrow reversed relative to the out-of-page branch, with the same |r| + extra
	    	// length rule applied to Reflection_CoefH.
	    	direxper = direx1-anglelabel2*(state.Reflection_CoefH.Magnitude()+extra)*Math.sin(Math.PI-state.theta1);
	    	direyper = direy1-anglelabel2*(state.Reflection_CoefH.Magnitude()+extra)*Math.cos(Math.PI-state.theta1);
    		MaestroG.drawLineThick(g, direx1, direy1, direxper, direyper, size, cyan);
    		MaestroG.drawLineThick(g, direxper, direyper, 
           		direxper + intornoT1*Math.cos(angle2_main1 + 3*Math.PI/2),
              	direyper - intornoT1*Math.sin(angle2_main1 + 3*Math.PI/2), size, cyan);
			MaestroG.drawLineThick(g, direxper, direyper, 
           		direxper + intornoT1*Math.cos(angle1_main1 + 3*Math.PI/2),
              	direyper - intornoT1*Math.sin(angle1_main1 + 3*Math.PI/2), size, cyan);
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
    		g.setColor(cyan);
	       	MaestroG.subscripterBsubsup("H", "\u22A5", "r", "", g, 16, 
	       		(int)(direxper-Math.sin(state.theta1)*move), (int)(direyper + Math.cos(state.theta1)*move));
    	}
       	MaestroG.fillCircleThick(g, direx1, direy1,  radius_ball, sha, Color.white);
   		MaestroG.drawLineThick(g, direx1 - radius_ball/2, direy1-radius_ball/2, direx1+radius_ball/2,
                  direy1 + radius_ball/2, sha, orange);
   		MaestroG.drawLineThick(g, direx1 + radius_ball/2, direy1 - radius_ball/2, direx1 - radius_ball/2,
                  direy1 + radius_ball/2, sha, orange);
   		MaestroG.drawCircleThick(g, direx1, direy1,  radius_ball, sha, orange);
	g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
   		g.setColor(orange);
  		// In this branch the E label always goes up and right of the cross, with no separate
  		// normal-incidence placement.
  		MaestroG.subscripterBsubsup("E", "\u22A5", "r", "", g, 16, (int)(direx1)+move/2, (int)(direy1)-move/2);
    	}
   	}  
	} // finishes drawRefTrans2


	// Draws the incident and the reflected power arrows, the latter scaled by |r|^2
  	private void drawScaleRefTrans2(Graphics g, Color c, int tra) {
		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
		// Uses radius_powernew as left by drawWaves2 and drawRefTrans2 earlier in the same paint;
		// it is not recomputed here.
		double divisor= 3*getSize().width/4;
		double medium_height= getSize().height/2;
		double finalx;
		double finaly;
		// The red bar's length is radius_powernew*|r|² along the reflected direction:
		// radius_powernew 45 and |r| = 0.5 give about 11 pixels, with each coordinate offset
		// truncated by the int cast.
		finalx = divisor + (int) (radius_powernew * Math.cos(Math.PI-state.theta1)*state.Reflection_Coef.Magnitude()*state.Reflection_Coef.Magnitude());
		finaly = getSize().height/2 - (int) (radius_powernew * Math.sin(Math.PI-state.theta1)*state.Reflection_Coef.Magnitude()*state.Reflection_Coef.Magnitude());
		// A full-length green bar along the same direction is drawn first as the |r| = 1
		// reference, and the red bar drawn second covers its first part; both are raised 2 pixels.
		MaestroG.drawLineThick(g, divisor, medium_height - 2, divisor + (int) (radius_powernew * Math.cos(Math.PI-state.theta1)), getSize().height/2 - (int) (radius_powernew * Math.sin(Math.PI-state.theta1)) - 2.0,tra, Color.green); // incident
  		MaestroG.drawLineThick(g, divisor, medium_height - 2, finalx, finaly - 2,tra, c); 
	}

		
  	/**
  	 * Overrides the default update, which clears to the background color before painting, so each
  	 * repaint goes straight to the buffered paint without a blank frame.
  	 */
  	public void update(Graphics g) {
    	paint(g);
  	}


	/**
	 * Clicks, presses and releases do nothing; the methods exist because MouseListener declares
	 * them.
	 */
	public void mouseClicked(MouseEvent me) {
  	}

	/**
	 * Entering sets IsPrintOn and repaints; exiting clears it and repaints.
	 */
	public void mouseEntered(MouseEvent me) {
    	IsPrintOn = true;
    	repaint();
  	}

	public void mouseExited(MouseEvent me) {
    	IsPrintOn = false;
    	repaint();
  	}

	public void mousePressed(MouseEvent me) {
  	}

	public void mouseReleased(MouseEvent me) {
  	}

}
