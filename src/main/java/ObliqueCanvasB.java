/*
 * Draws a fixed diagram of incident and reflected field symbols at the boundary between medium 1
 * and a medium 2 labelled σ2 → ∞, on an AWT canvas painted through an offscreen image. paint hands
 * the buffer to drawCanvas, which fills the two media, draws axes and text, then calls drawWaves2.
 * drawWaves2 first calls drawRefTrans2, which recomputes Field_Refl_Out from the reflection
 * coefficient and draws the reflected-wave symbols above the horizontal axis, and then draws the
 * incident-wave symbols below it. Angles, coefficients, material values and polarization are read
 * from the shared Oblique_State on every pass. The public flags Field_Out, show_normal and
 * show_tang select which field components and arrow directions appear.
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
 * Registers itself as its own MouseListener in the constructor, so the four listener methods at
 * the end run for events on this canvas. All drawing goes through drawCanvas onto the buffer held
 * in im and buf.
 */
public class ObliqueCanvasB extends Canvas implements  MouseListener  {

    /**
     * bgcolor becomes the component background. medium1Color fills the left three quarters of the
     * canvas and medium2Color fills the right quarter, split at the vertical axis.
     */
    private static final Color bgcolor = new Color(200,200,200),
                               medium1Color = new Color(250, 250, 250),
                               medium2Color = new Color(200, 220, 220);
    /**
     * Each margin is 10 px. drawAxis subtracts LeftMargin as well as RightMargin or BottomMargin
     * at the far ends, so both axes stop 20 px from the right and bottom edges.
     */
    private static final int LeftMargin = 10,
                             RightMargin = 10,
                             TopMargin = 10,
                             BottomMargin = 10;
    
    private static final Font labfont = new Font ("SanSerif", Font.PLAIN, 10);
    /**
     * Used only for the italic axis letters x, y and z in drawLabels.
     */
    private static final Font axisfont = new Font ("Serif", Font.ITALIC, 18);

    /**
     * normalfont sets the material-parameter lines. normalfontB sets the medium names and the
     * polarization caption.
     */
    public static final Font  normalfont = new Font("Sanserif", Font.PLAIN , 12),
                              normalfontB = new Font("Sanserif", Font.BOLD , 12),
                              smallfont =  new Font("Sanserif", Font.PLAIN , 10),
                              symbfont = new Font("Serif", Font.PLAIN , 12);
   
                             
    private static final Font
                             labfontbig = new Font ("SanSerif", Font.PLAIN, 14),
                             labfontbigI = new Font ("Serif", Font.ITALIC , 14);

    /**
     * Set in drawWaves2 as 15·sqrt(sin θ1) and 15·sqrt(cos θ1). At θ1 = 30°, LenVert =
     * 15·sqrt(0.5) ≈ 10.6 and LenHor = 15·sqrt(0.866) ≈ 14.0.
     */
    private double LenVert;
    private double LenHor;

    private static final int HGap = 10, VGap = 10;
    /**
     * The offscreen image and its Graphics are created together on the first paint. Every later
     * paint redraws into the same pair at its original size.
     */
    private Image im;
    private Graphics buf;
    
    /**
     * Length in pixels of every field arrow: 100. Several label positions are also offset by it,
     * for example x0 − vettoreL − shift_origin = x0 − 130.
     */
    private double vettoreL= 100;
    /**
     * Added to the reflection-coefficient magnitude when a reflected tip point is placed. With |Γ|
     * = 0 the offset is still 0.1 of the base length instead of zero.
     */
    private double extra = 0.1;
	
    /**
     * Model shared with the rest of the program. It is only read here, afresh on each redraw, so a
     * repaint after it changes shows the new values.
     */
    private Oblique_State state;
    /**
     * Reassigned from the current canvas height by drawLabels, drawBackLabels, drawWaves2 and
     * drawRefTrans2 during each drawCanvas pass. The value left at the end of a pass is 3·height/4
     * − 90.
     */
    private int radius;
    private int radius_power;
    private int radius_powernew;
    /**
     * Enters the radius formulas in drawLabels and drawBackLabels as scale_radius·10/20, which is
     * 75 px.
     */
    private int scale_radius = 150;
    
    /**
     * IsFocusOn is flipped by every mouse click. IsPrintOn is true between mouseEntered and
     * mouseExited. Each change is followed by a repaint.
     */
    private boolean IsFocusOn;
    private boolean IsPrintOn;
    
    /**
     * Field_Out picks the direction of the incident symbols. Field_Refl_Out is overwritten by
     * drawRefTrans2 on every draw, so its starting value true, or any value set from outside,
     * lasts only until the next paint.
     */
    public boolean Field_Out;
    public boolean Field_Refl_Out;
    /**
     * With show_normal true, the out-of-plane component is drawn as a dot or cross circle.
     * Otherwise show_tang chooses a vertical arrow for the x component (true) or a horizontal
     * arrow for the z component (false).
     */
    public boolean show_normal;
    public boolean show_tang;
    
    /**
     * Red; set as the current colour just before drawRefTrans2 is called and again inside it.
     */
    private Color incident=Color.red;
    

    /**
     * Stores the shared state and starts with the incident field shown in its Field_Out = false
     * orientation and with both show flags on. It also sets the grey background and subscribes to
     * its own mouse events.
     */
    public ObliqueCanvasB(Oblique_State s)
    {  
        super();
        this.state = s;
        IsFocusOn = false;
	IsPrintOn=false;
        Field_Out = false;
        Field_Refl_Out=true; 
        show_normal=true;   
        show_tang=true;
        
        setBackground(bgcolor);
        addMouseListener(this);
        // A Canvas has size 0×0 until it is laid out, so here radius = 0/2 − 10 − 25 − 20 = −55
        // and radius_power = −55·6/10 = −33. The drawing methods recompute radius from the real
        // size on each pass.
        radius=getSize().height/2-TopMargin-25- 20;
        radius_power=radius*6/10;
    
    }
    
    /**
     * The order matters. The medium fills start at pixel 1 and end two pixels short of the size,
     * so the one-pixel 3D border survives. drawY runs last so the origin marker lies on top of the
     * axes and wave symbols.
     */
    public void drawCanvas(Graphics g) {

        g.setColor(Color.black);
        g.draw3DRect(0, 0, getSize().width - 1, getSize().height - 1, false);
        
        
        drawMedium(g);
        drawAxis(g);
        drawLabels(g);
        drawBackLabels(g);
        drawWaves2(g);
        drawY(g);
     
    }
    private void drawMedium(Graphics g)
    {
         g.setColor(medium1Color);
        // The split column is 3·width/4 with integer division. For width 400, medium 1 covers x =
        // 1 to 299 and medium 2 starts at x = 300 with width 99.
        g.fillRect(1,1, 3*getSize().width/4 - 1, getSize().height-2);
        g.setColor(medium2Color);
         g.fillRect(3*getSize().width/4,1, getSize().width/4 - 1, getSize().height-2);
    }

    private void drawAxis(Graphics g)
    {
        /**
         * axis
         */
        
        g.setColor(Color.black);
        // The horizontal axis runs at mid-height from x = 10 to width − 20, and an arrow of size 7
        // is drawn at its right end.
        g.drawLine(LeftMargin, getSize().height/2,
		 getSize().width - RightMargin - LeftMargin, getSize().height/2 );
	
        MaestroG.drawArrow(getSize().width - RightMargin - LeftMargin, getSize().height/2, 7,  g );
	 
        // The vertical axis lies on the media boundary column, from y = 10 to height − 20, with a
        // size-5 arrow placed at y = 20 near its top.
        g.drawLine(3*getSize().width/4 , TopMargin, 3*getSize().width/4,
		getSize().height - RightMargin - LeftMargin );
	MaestroG.drawArrow( 3*getSize().width/4, 20, 5,  g );
    }

   private void drawY(Graphics g)
    {
      // 3·getSize().width/4 is computed in int before widening, so x0 matches the boundary column
      // used by drawMedium and drawAxis exactly.
      double x0=3*getSize().width/4; double y0=getSize().height/2,radius1, radius2,radius3;
      radius1=7.0f; radius2=2.0f; radius3=8.0f;
      Color grey=new Color(100,100,100);
      
      // SRC_OVER with alpha 1.0 is plain opaque drawing. Setting it before and after the marker
      // keeps the shared buffer Graphics in that mode for the next pass.
      int compositeRule = AlphaComposite.SRC_OVER;
      float alpha = 1.0F;
      Graphics2D g2d = (Graphics2D)g;
      g2d.setComposite(AlphaComposite.getInstance(compositeRule, alpha));
     
     // A grey circle of radius 7 under a white one of radius 6 leaves a one-pixel grey ring, and a
     // grey dot of radius 2 is added at the origin.
     MaestroG.fillCircleThick(g, x0, y0, radius1, 1, grey);
     MaestroG.fillCircleThick(g, x0, y0, radius1-1, 1, Color.white);
     
     MaestroG.fillCircleThick(g, x0, y0, radius2, 1, grey);
    
       g2d.setComposite(AlphaComposite.getInstance(compositeRule, alpha));
    }
    
    private void drawLabels(Graphics g)
    {
      g.setFont(axisfont);
      FontMetrics fm = g.getFontMetrics();
      
      // For a 500 px high canvas this gives radius = 250 − 10 − 75 = 165 and radius_power =
      // 165·6/10 = 99. drawWaves2 replaces both radius values later in the same pass.
      radius=getSize().height/2-TopMargin-scale_radius*10/20;
      radius_power=radius*6/10;
      Graphics2D g2d=(Graphics2D) g;

      //**   x-axis 
     g.setColor(Color.blue.darker());
      String st="x";
      // The x label sits left of the boundary by twice its own width plus 5 px. Its baseline is
      // one font height from the top.
      g.drawString(st,3*getSize().width/4-2*fm.stringWidth(st)-5,  fm.getHeight() );
      //**   z-axis 
      g.setColor(Color.blue.darker());
      st="z";
      // The z label is right-aligned just inside the right margin, one line below the horizontal
      // axis.
      g.drawString(st, getSize().width - RightMargin - fm.stringWidth(st) -LeftMargin/2,
		getSize().height/2  + fm.getHeight() );
        //**   y-axis 
      st="y";
      // The y label is placed one character width right of the origin and one line below the axis,
      // next to the marker drawn by drawY.
      g.drawString(st, 3*getSize().width/4+fm.stringWidth(st) ,
		getSize().height/2  + fm.getHeight() );
     
     //**Namemedium1
     g.setFont(normalfontB);
     g.setColor(Color.red.darker());
     // The medium 1 name goes at the top left. The medium 2 name starts 95 px from the right edge,
     // inside the medium-2 strip.
     g.drawString("medium 1",LeftMargin+10,15);
       //**Namemedium2
     g.setColor(Color.blue.darker());
     g.drawString("medium 2",getSize().width-95,15);
    }
  
    
    /** grafici laterali */
    
    private void drawBackLabels(Graphics g)
    {
        /** Grafico epsilon************/
         ((Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING,
            RenderingHints.VALUE_ANTIALIAS_ON);
        
        radius=getSize().height/2-TopMargin-scale_radius*10/20;
        FontMetrics fm = g.getFontMetrics();
        // Start of the medium-1 parameter block. Each later line moves down by 4/3 of the current
        // line height; with a 15 px line height that is 20 px.
        int x0=15; int y0= 15+20;
        
        g.setColor(Color.red.darker());
       
        // The displayed value is state.epsilon_r1 converted to text by string concatenation, so it
        // reflects the state at the moment of drawing.
        MaestroG.subscripter("ε", "r 1"," = "+state.epsilon_r1, g, 12, x0+7, y0);
       
        g.setFont(normalfont);
        y0=y0+4*g.getFontMetrics().getHeight()/3;   
        MaestroG.subscripter("μ", "r 1"," = "+state.mu_r1, g, 12, x0+5, y0);
       
        g.setFont(normalfont);
        y0=y0+4*g.getFontMetrics().getHeight()/3;   
        // Unlike the two lines above, σ1 is fixed text and is not read from state.
        MaestroG.subscripter("σ", "1"," = 0.0 [S/m]", g, 12, x0+5, y0);
       
        /** Polarization m**********/
        g.setFont(normalfontB);
        fm = g.getFontMetrics();
        // The caption's baseline starts one bold line height from the top at x = 280, and each of
        // its three lines advances by one line height.
        y0=fm.getHeight(); x0=280;

        // Parallel polarization is captioned in blue as TM; otherwise the caption is magenta and
        // reads TE.
        if(state.isPolarizationParallel)
           {
             g.setColor(Color.blue);
             g.drawString("     Parallel",   x0,  y0);
             y0= y0+ fm.getHeight();
             g.drawString("  Polarization",x0,y0); 
             y0=y0+fm.getHeight();
             g.drawString("       (TM)",x0,y0);
           } 
        else{
           g.setColor(Color.magenta.darker());
           
            g.drawString("Perpendicular" ,x0,y0 );
            y0=y0+fm.getHeight(); 
            g.drawString("  Polarization",   x0,   y0);
            y0=y0+fm.getHeight();
            g.drawString("       (TE)",   x0,   y0);
           }

       //** Grafico sigma 
       g.setColor(Color.blue.darker());   
       // The σ2 line is placed 120 px from the right edge, one line height below y = 30.
       x0=getSize().width-120;
       y0=15+15;
       
       g.setFont(normalfont);
       MaestroG.subscripter("σ", "2"," → ∞  [S/m]", g,13, x0, y0+g.getFontMetrics().getHeight());
       
       g.setFont(normalfont);
    }
    
    private void drawWaves2(Graphics g)
    { 
      int arrow_thickness=6; 
      Graphics2D g2d = (Graphics2D)g;
      g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
	    RenderingHints.VALUE_ANTIALIAS_ON );
      
      int thickness=1; //normal
  
      // This formula is shared with drawRefTrans2 so both methods use the same size. For height
      // 500, radius = 375 − 90 = 285 and radius_powernew = 285·40/100 = 114.
      radius=3*getSize().height/4  - TopMargin -60- 20;
      radius_powernew=radius*40/100;
      
       g.setColor(incident);
       double lenght_arrow =15.0; 
       LenVert=15.0f*Math.pow(Math.sin(state.theta1),1/2.0);
       LenHor=15.0f*Math.pow(Math.cos(state.theta1),1/2.0);
       Color grey=Color.black, arrow_color_indirect=Color.magenta.darker(), 
             arrow_color_cond= Color.blue, color;
      
       double delta_theta1_eps=state.theta1+Math.PI/2.0+23*Math.PI/180;
       double delta_theta1_gam=state.theta1+Math.PI/2.0-23*Math.PI/180;

       double length_theta1_theta2=(radius*0.4);
       double length_lowangle=(length_theta1_theta2*1.1d);
       
       int arrow_lighter=4;
       int radius_ellipse=16;
      
       // Origin of the diagram: the boundary column and the horizontal axis at mid-height.
       double x0=3*getSize().width/4;   double y0=getSize().height/2;
       
       // The (int) casts drop the fractional part of each offset before it is subtracted from the
       // origin.
       double X1=x0-(int)(radius*Math.sin(state.theta1));
       double Y1=y0-(int)(radius*Math.cos(state.theta1));
              
       double X1n=x0-(int)(radius_powernew*Math.sin(state.theta1));
       double Y1n=y0-(int)(radius_powernew*Math.cos(state.theta1));
       
       double txe=x0-15.0f; double tye=y0-50.0f;
       double N=Math.sqrt(50*50+15*15)+5.0f;
       double Y_2a=0.5d*state.theta1;
       double Y_2b=0.5d*state.theta2;
       
       double X_r=x0-(int)(length_theta1_theta2*Math.sin(state.theta1));
       double Y_r=y0-(int)(length_theta1_theta2*Math.cos(state.theta1));
       
       // Must run before the incident symbols are drawn. It refreshes Field_Refl_Out and draws
       // every reflected-wave symbol at y0 − h0, above the axis.
       drawRefTrans2(g, incident,  arrow_thickness);
       
        double x_arrow1, y_arrow1;
        // Layout offsets. The symbol column is x0 − easing − shift_origin = x0 − 80, incident
        // symbols sit at y0 + h0 = y0 + 50, and reflected symbols sit at y0 − 50.
        int easing=50;
        int h0=50; 
        double y00=y0-10.0;
        double symbol_bottom=y0+2*radius_ellipse;
         
        double shift_origin=30;
       
        if(state.isPolarizationParallel)
        {
            
            double circle_lenght=5.0f;
            double symbol_lenght2=12.0;
            
            // For parallel polarization, the normal-component view colours the sign symbols blue
            // like the H symbols; otherwise they are magenta like the E arrows.
            if (show_normal) color=arrow_color_cond; else color=arrow_color_indirect;
            
            // The E = 0 and H = 0 labels are placed inside medium 2 at x0 + 75, at 150 px and 125
            // px above the axis.
            g.setColor(arrow_color_indirect);
            MaestroG.subscriptersupBs("E = 0", "","","",g,16,(int)(x0+3*easing/2), (int)(y0-3*h0));
            
            g.setColor(arrow_color_cond);
            MaestroG.subscriptersupBs("H = 0", "","","",g,16,(int)(x0+3*easing/2), (int)(y0-3*h0+25));
           
                if (show_normal)
                {
                     // Plus sign 16 px wide centred at (x0 − 80, y0), halfway between the
                     // reflected symbol above and the incident symbol below.
                     MaestroG.drawLineThick(g, x0- radius_ellipse / 2-easing-shift_origin, y0, x0+radius_ellipse / 2-easing-shift_origin, y0, arrow_lighter, color);
                     MaestroG.drawLineThick(g, x0-easing-shift_origin, y0+radius_ellipse / 2, x0-easing-shift_origin, y0-radius_ellipse / 2, arrow_lighter, color);
                     
                    // Equals sign: two bars from x0 − 28 to x0 − 44 at y0 ± 6. It is skipped once
                    // theta1_deg reaches 89.999995.
                    if (state.theta1_deg<89.999995) //90
                    {
                     MaestroG.drawLineThick(g, x0-radius_ellipse-symbol_lenght2, y0-radius_ellipse/2+2.0, x0-2*radius_ellipse-symbol_lenght2, y0-radius_ellipse/2+2.0, arrow_lighter, color);
                     MaestroG.drawLineThick(g, x0-radius_ellipse-symbol_lenght2, y0+radius_ellipse/2-2.0, x0-2*radius_ellipse-symbol_lenght2, y0+radius_ellipse/2-2.0, arrow_lighter, color); 
                    }
                 }
                else 
                {
                    if (show_tang)
                     {
                       MaestroG.drawLineThick(g, x0- radius_ellipse / 2-easing-shift_origin, y0, x0+radius_ellipse / 2-easing-shift_origin, y0, arrow_lighter, color);
                       MaestroG.drawLineThick(g, x0-easing-shift_origin, y0-radius_ellipse / 2, x0-easing-shift_origin, y0+radius_ellipse / 2, arrow_lighter, color); 
                       
                       if (state.theta1_deg<89.999995) //90
                        {   
                            MaestroG.drawLineThick(g, x0-radius_ellipse-symbol_lenght2, y0-radius_ellipse/2+2.0, x0-2*radius_ellipse-symbol_lenght2, y0-radius_ellipse/2+2.0, arrow_lighter, color);
                            MaestroG.drawLineThick(g, x0-radius_ellipse-symbol_lenght2, y0+radius_ellipse/2-2.0, x0-2*radius_ellipse-symbol_lenght2, y0+radius_ellipse/2-2.0, arrow_lighter, color); 
                        }
                      }
                      else {
                       
                         // With neither flag set, the plus moves to x0 − 100. That is the centre
                         // of the horizontal arrows, which span x0 − 150 to x0 − 50.
                         MaestroG.drawLineThick(g, x0- radius_ellipse / 2-2.0*easing, y0, x0+radius_ellipse / 2-2.0*easing, y0, arrow_lighter, color);
                         MaestroG.drawLineThick(g, x0-2.0*easing, y0-radius_ellipse / 2, x0-2.0*easing, y0+radius_ellipse / 2, arrow_lighter, color); 
                         
                         if (state.theta1_deg<89.999995) //90
                         {
                              MaestroG.drawLineThick(g, x0-radius_ellipse-symbol_lenght2, y0-radius_ellipse/2+2.0, x0-2*radius_ellipse-symbol_lenght2, y0-radius_ellipse/2+2.0, arrow_lighter, color);
                              MaestroG.drawLineThick(g, x0-radius_ellipse-symbol_lenght2, y0+radius_ellipse/2-2.0, x0-2*radius_ellipse-symbol_lenght2, y0+radius_ellipse/2-2.0, arrow_lighter, color); 
                          }
                         
                        }
                }
        
              /*****************************************  Incident arrows ************************************** */
               g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
           
                // For parallel polarization, Field_Out true draws the tangential arrow pointing up
                // and the horizontal arrow pointing left; false reverses both.
                if (Field_Out)
                    { 
                      x_arrow1=x0-(radius*Math.sin(state.theta1)-length_lowangle*Math.cos(state.theta1));
                      y_arrow1=y0-(radius*Math.cos(state.theta1)+length_lowangle*Math.sin(state.theta1));
                      
                      if (!show_normal)
                       {
                           if (show_tang)
                           {
                              // The base is at y0 + 150 and the tip at y0 + 50, so the arrow
                              // points toward the horizontal axis.
                              ArrowUP(g, x0-easing-shift_origin, y0+h0+vettoreL, vettoreL, arrow_color_indirect, arrow_lighter);
                              g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
	                                                               RenderingHints.VALUE_ANTIALIAS_ON );
                              g.setColor(arrow_color_indirect);
                              // The x-component label sits 130 px left of the boundary, 100 px
                              // below the axis.
                              MaestroG.subscriptersupBs2("E", "i","//","x","",g,16, (int)(x0-vettoreL-shift_origin), (int) (y0+2*h0));
        
                              // A large 0 right of the boundary follows the plus and equals signs
                              // drawn above.
                              MaestroG.subscripterB("0","","",g,36, (int)(x0+shift_origin),(int)(y0+12.0));
                           
                              MaestroG.subscripter("Incident Wave","","",g,14,(int)(x0*0.9-easing-shift_origin)-85,(int)(y0+3.0*h0));
                            
                           }
                           else 
                           {
                             // The shaft spans x0 − 150 to x0 − 50 at y0 + 50, with the head at
                             // the left end.
                             ArrowLEFT(g, x0-easing-vettoreL,y0+h0, vettoreL,arrow_color_indirect,arrow_lighter);
                             g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
	                       RenderingHints.VALUE_ANTIALIAS_ON );
                             g.setColor(arrow_color_indirect);
                             // 13·h0/8 is integer arithmetic: 650/8 = 81, so the label baseline is
                             // 81 px below the axis at x0 − 125.
                             MaestroG.subscriptersupBss2("ε","1","E", "i","//","z","",g,16, (int) (x0-5.0*vettoreL/4.0),(int)(y0+13*h0/8));
        
                             MaestroG.subscripter("Incident Wave","","",g,14,(int)(x0*0.9-easing-shift_origin)-85,(int)y0+3*h0);
                                
                           }
                       }
                   }
                else {
                      x_arrow1=x0-(radius*Math.sin(state.theta1)+length_lowangle*Math.cos(state.theta1));
                      y_arrow1=y0-(radius*Math.cos(state.theta1)-length_lowangle*Math.sin(state.theta1));
                      
                      if (!show_normal)
                      {
                          if (show_tang)
                          {
                             // Same shaft as the ArrowUP case, from y0 + 150 to y0 + 50, but
                             // ArrowDOWN puts the head at the base, y0 + 150.
                             ArrowDOWN(g, x0-easing-shift_origin, y0+h0+vettoreL, vettoreL, arrow_color_indirect, arrow_lighter);
                             g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
	                                                             RenderingHints.VALUE_ANTIALIAS_ON );
                             g.setColor(arrow_color_indirect);
                             MaestroG.subscriptersupBs2("E", "i","//","x","",g,16,(int)(x0-vettoreL-shift_origin), (int)(y0+2*h0));
                          
                             MaestroG.subscripterB("0","","",g,36,(int)(x0+shift_origin),(int)(y0+12.0));
                             
                             MaestroG.subscripter("Incident Wave","","",g,14,(int)(x0*0.9-easing-shift_origin)-85,(int)(y0+3.0*h0));
                          }
                          else
                          {
                             // Same span as the ArrowLEFT case, with the head at the right end, x0
                             // − 50.
                             ArrowRIGHT(g, x0-easing-vettoreL,y0+h0,vettoreL,arrow_color_indirect,arrow_lighter);
                             g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
	                                                          RenderingHints.VALUE_ANTIALIAS_ON );
                             g.setColor(arrow_color_indirect);
                             MaestroG.subscriptersupBss2("ε","1","E", "i","//","z","",g,16, (int) (x0-5.0*vettoreL/4.0),(int)(y0+13*h0/8));
                          
                             MaestroG.subscripter("Incident Wave","","",g,14,(int)(x0*0.9-easing-shift_origin)-85,(int)(y0+3.0*h0));
                                
                          }
                      }
            
                 }
       
        
                  // The else below belongs to the inner Field_Out test, so with show_normal false
                  // nothing is drawn here.
                  if( show_normal)
                    if (Field_Out) 
                        { MaestroG.fillCircleThick(g, x0-easing-shift_origin, y0+h0, radius_ellipse, 2, Color.white);
                                
                          // The white disc of radius 16 first clears whatever lies under the
                          // symbol. A blue dot of radius 5 and a ring of radius 16 are then drawn
                          // over it.
                          MaestroG.fillCircleThick(g, x0-easing-shift_origin, y0+h0, 5.0, 2, arrow_color_cond);
                          MaestroG.drawCircleThick(g,  x0-easing-shift_origin, y0+h0, radius_ellipse, 4,  arrow_color_cond);
                          g.setColor(arrow_color_cond); 
                          g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
	                                                           RenderingHints.VALUE_ANTIALIAS_ON );
                          MaestroG.subscripter("Incident Wave","","",g,14,(int)(x0*0.9-easing-shift_origin)-85,(int)(y0+3.0*h0));
                          // The H label is placed left of the symbol at x0 − 5·50/2 − 30 = x0 −
                          // 155, level with its centre.
                          MaestroG.subscriptersupBs2("H", "i","//","y","",g,16, (int)(x0-5*easing/2-shift_origin),(int)(y0+h0));
                    
                        }
                     else{
                            MaestroG.fillCircleThick(g, x0-easing-shift_origin, y0+h0, radius_ellipse, 2, Color.white);
                            // The two diagonals of a 16 px square centred on the symbol form the
                            // cross inside the ring.
                            MaestroG.drawLineThick(g, x0-easing- radius_ellipse/2-shift_origin, y0+h0-radius_ellipse/2, x0-easing + radius_ellipse/2-shift_origin, y0+h0+radius_ellipse/2, arrow_lighter, arrow_color_cond);
                            MaestroG.drawLineThick(g, x0-easing + radius_ellipse/2-shift_origin, y0+h0-radius_ellipse/2, x0-easing - radius_ellipse/2-shift_origin, y0+h0+radius_ellipse/2, arrow_lighter, arrow_color_cond);
                            MaestroG.drawCircleThick(g, x0-easing-shift_origin, y0+h0, radius_ellipse, 4, arrow_color_cond);
                            g.setColor(arrow_color_cond);
                            g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
	                                                             RenderingHints.VALUE_ANTIALIAS_ON );
                            MaestroG.subscripter("Incident Wave","","",g,14,(int)(x0*0.9-easing-shift_origin)-85,(int)(y0+3.0*h0));
                            MaestroG.subscriptersupBs2("H", "i","//","y","",g,16, (int)(x0-5*easing/2-shift_origin),(int)(y0+h0));
                         }

        }
        else{
            double circle_lenght=5.0f;
             double symbol_lenght2=12.0;
            
            // The colour choice is swapped for perpendicular polarization. The normal view now
            // concerns the magenta E symbols, and the arrows are blue H arrows.
            if (show_normal) color=arrow_color_indirect; else color=arrow_color_cond;
            
            g.setColor(arrow_color_indirect);
            MaestroG.subscriptersupBs("E = 0", "","","",g,16,(int)(x0+3*easing/2), (int)(y0-3*h0));
            
            g.setColor(arrow_color_cond);
            MaestroG.subscriptersupBs("H = 0", "","","",g,16,(int)(x0+3*easing/2), (int)(y0-3*h0+25));
           
                if (show_normal)
                {
                     MaestroG.drawLineThick(g, x0- radius_ellipse / 2-easing-shift_origin, y0, x0+radius_ellipse / 2-easing-shift_origin, y0, arrow_lighter, color);
                     MaestroG.drawLineThick(g, x0-easing-shift_origin, y0+radius_ellipse / 2, x0-easing-shift_origin, y0-radius_ellipse / 2, arrow_lighter, color);
                     
                    if (state.theta1_deg<89.999995) //90
                    {
                     MaestroG.drawLineThick(g, x0-radius_ellipse-symbol_lenght2, y0-radius_ellipse/2+2.0, x0-2*radius_ellipse-symbol_lenght2, y0-radius_ellipse/2+2.0, arrow_lighter, color);
                     MaestroG.drawLineThick(g, x0-radius_ellipse-symbol_lenght2, y0+radius_ellipse/2-2.0, x0-2*radius_ellipse-symbol_lenght2, y0+radius_ellipse/2-2.0, arrow_lighter, color); 
                    }
                 }
                else 
                {
                    if(show_tang)
                    {
                     MaestroG.drawLineThick(g, x0- radius_ellipse / 2-easing-shift_origin, y0, x0+radius_ellipse / 2-easing-shift_origin, y0, arrow_lighter, color);
                     MaestroG.drawLineThick(g, x0-easing-shift_origin, y0+radius_ellipse / 2, x0-easing-shift_origin, y0-radius_ellipse / 2, arrow_lighter, color); 
                    
                     if (state.theta1_deg<89.999995) //90
                      {   
                         MaestroG.drawLineThick(g, x0-radius_ellipse-symbol_lenght2, y0-radius_ellipse/2+2.0, x0-2*radius_ellipse-symbol_lenght2, y0-radius_ellipse/2+2.0, arrow_lighter, color);
                         MaestroG.drawLineThick(g, x0-radius_ellipse-symbol_lenght2, y0+radius_ellipse/2-2.0, x0-2*radius_ellipse-symbol_lenght2, y0+radius_ellipse/2-2.0, arrow_lighter, color); 
                      }
                    }
                    else
                    {
                     // In this layout the plus sits at x0 − 98, two pixels right of the parallel
                     // case.
                     MaestroG.drawLineThick(g, x0- radius_ellipse / 2-2.0*easing+2, y0, x0+radius_ellipse / 2-2.0*easing+2, y0, arrow_lighter, color);
                     MaestroG.drawLineThick(g, x0-2.0*easing+2, y0+radius_ellipse / 2, x0-2.0*easing+2, y0-radius_ellipse / 2, arrow_lighter, color); 
                     
                     if (state.theta1_deg<89.999995) //90
                     {
                         MaestroG.drawLineThick(g, x0-radius_ellipse-symbol_lenght2, y0-radius_ellipse/2+2.0, x0-2*radius_ellipse-symbol_lenght2, y0-radius_ellipse/2+2.0, arrow_lighter, color);
                         MaestroG.drawLineThick(g, x0-radius_ellipse-symbol_lenght2, y0+radius_ellipse/2-2.0, x0-2*radius_ellipse-symbol_lenght2, y0+radius_ellipse/2-2.0, arrow_lighter, color); 
                      }
                    }
            
                }
        
              /*****************************************  Incident arrows ************************************** */
           
               if(Field_Out)
                    {g.setColor(Color.blue);
                         x_arrow1=x0-(radius*Math.sin(state.theta1)+length_lowangle*Math.cos(state.theta1));
                         y_arrow1=y0-(radius*Math.cos(state.theta1)-length_lowangle*Math.sin(state.theta1));
                         if (!show_normal) 
                           { 
                            if (show_tang)
                               {
                                 // For perpendicular polarization the vertical directions are
                                 // opposite to the parallel case: Field_Out true draws ArrowDOWN
                                 // and ArrowRIGHT here, and false draws ArrowUP and ArrowLEFT.
                                 ArrowDOWN(g, x0-easing-shift_origin, y0+h0+vettoreL, vettoreL, arrow_color_cond, arrow_lighter);
                                 g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
	                                                                  RenderingHints.VALUE_ANTIALIAS_ON );
                                 g.setColor(arrow_color_cond);
                                 // The superscript text combines the perpendicular sign with the
                                 // component letter x, beside the incident H arrow.
                                 MaestroG.subscriptersupBs("H", "i","\u22a5x","",g, 16, (int)(x0-vettoreL-shift_origin), (int)(y0+2*h0));
                                 
                                 MaestroG.subscripter("Incident Wave","","",g,14,(int)(x0*0.9-easing-shift_origin)-85,(int)(y0+3.0*h0));
         
                                }
                             else
                               {
                                 ArrowRIGHT(g, x0-easing-vettoreL,y0+h0,vettoreL,arrow_color_cond,arrow_lighter);
                                 g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
	                                                                  RenderingHints.VALUE_ANTIALIAS_ON );
                                 g.setColor(arrow_color_cond);
                                 // Labelled μ1·H for the z component, at the same place as the
                                 // ε1·E label in the parallel case.
                                 MaestroG.subscriptersupBss("μ","1","H", "i","\u22a5z","",g, 16, (int)(x0-5.0*vettoreL/4.0),(int)(y0+13*h0/8));
                                 
                                 MaestroG.subscripterB("0","","",g, 36, (int)(x0+shift_origin),(int)(y0+12.0));
        
                                 MaestroG.subscripter("Incident Wave","","",g,14,(int)(x0*0.9-easing-shift_origin)-85,(int)(y0+3.0*h0));
                     
                                 }
                      
                            }
                    }else{
                         x_arrow1=x0-(radius*Math.sin(state.theta1) - length_lowangle*Math.cos(state.theta1));
                         y_arrow1=y0-(radius*Math.cos(state.theta1) + length_lowangle*Math.sin(state.theta1));
                         
                         if (!show_normal)
                           { if(show_tang)
                              {
                                ArrowUP(g, x0-easing-shift_origin, y0+h0+vettoreL, vettoreL, arrow_color_cond, arrow_lighter);
                                g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
	                                                                  RenderingHints.VALUE_ANTIALIAS_ON );
                                             g.setColor(arrow_color_cond);
                                             MaestroG.subscriptersupBs("H", "i","\u22a5x","",g, 16, (int)(x0-vettoreL-shift_origin), (int)(y0+2*h0));
        
                                             MaestroG.subscripter("Incident Wave","","",g,14,(int)(x0*0.9-easing-shift_origin)-85,(int)(y0+3.0*h0));
                               
                              }
                              else{
                                    ArrowLEFT(g, x0-easing-vettoreL,y0+h0,vettoreL,arrow_color_cond,arrow_lighter);
                                    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
	                                                                  RenderingHints.VALUE_ANTIALIAS_ON );
                                            g.setColor(arrow_color_cond);
                                            MaestroG.subscriptersupBss("μ","1","H", "i","\u22a5z","",g, 16, (int) (x0-5.0*vettoreL/4.0),(int)(y0+13*h0/8));
        
                                    MaestroG.subscripterB("0","","",g, 36, (int)(x0+shift_origin),(int)(y0+12.0));
                                    MaestroG.subscripter("Incident Wave","","",g,14,(int)(x0*0.9-easing-shift_origin)-85,(int)(y0+3.0*h0));
                                
                                  }
                           }
                     
                    }
                       
                 // The normal-component E symbol is chosen by a second Field_Out test, separate
                 // from the arrow block above.
                 if(Field_Out)
                    { if(show_normal) 
                      {
                        MaestroG.fillCircleThick(g, x0-easing-shift_origin, y0+h0, radius_ellipse, 4, Color.white);
                          MaestroG.fillCircleThick(g, x0-easing-shift_origin, y0+h0, 5.0, 2,  arrow_color_indirect );
                          MaestroG.drawCircleThick(g, x0-easing-shift_origin, y0+h0, radius_ellipse, 4, arrow_color_indirect );
                          g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON );
                          g.setColor(arrow_color_indirect);
                          // This label omits shift_origin, so it starts 30 px further right than
                          // the other Incident Wave labels. For x0 = 300: 270 − 50 − 85 = 135
                          // instead of 105.
                          MaestroG.subscripter("Incident Wave","","",g,14,(int)(x0*0.9-easing)-85,(int)(y0+3.0*h0));
                          MaestroG.subscriptersupBs("E", "i","\u22a5y","",g, 16, (int)(x0-5*easing/2-shift_origin), (int)(y0+h0));
                    
                          MaestroG.subscripterB("0","","",g, 36, (int)(x0+shift_origin),(int)(y0+12.0));
        
                           }
                    }
                    else{
                         if(show_normal)
                            {
                             MaestroG.fillCircleThick(g, x0-easing-shift_origin, y0+h0, radius_ellipse, 4, Color.white);
                             MaestroG.drawLineThick(g, x0-easing- radius_ellipse/2-shift_origin, y0+h0-radius_ellipse/2, x0-easing + radius_ellipse/2-shift_origin, y0+h0+radius_ellipse/2, arrow_lighter,arrow_color_indirect );
                             MaestroG.drawLineThick(g, x0-easing + radius_ellipse/2-shift_origin, y0+h0-radius_ellipse/2, x0-easing - radius_ellipse/2-shift_origin, y0+h0+radius_ellipse/2, arrow_lighter, arrow_color_indirect );
                             MaestroG.drawCircleThick(g, x0-easing-shift_origin, y0+h0, radius_ellipse, 4, arrow_color_indirect );
                             g.setColor(arrow_color_indirect);
                             g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                                              RenderingHints.VALUE_ANTIALIAS_ON );
                             MaestroG.subscripter("Incident Wave","","",g,14,(int)(x0*0.9-easing-shift_origin)-85,(int)(y0+3.0*h0));
                             // E for the y component, left of the crossed circle at x0 − 155,
                             // level with its centre.
                             MaestroG.subscriptersupBs("E", "i","\u22a5y","",g, 16, (int)(x0-5*easing/2-shift_origin), (int)(y0+h0));
                    
                             MaestroG.subscripterB("0","","",g, 36, (int)(x0+shift_origin),(int)(y0+12.0));
        
                            }
                    }
                    
                   }
         
        }

    /**
     * Draws the reflected-wave symbols above the horizontal axis and the surface charge or current
     * marks at the boundary. It also sets Field_Refl_Out, which callers then read.
     */
    private void drawRefTrans2(Graphics g, Color color,int thickness)
    {
      Graphics2D g2d = (Graphics2D)g;
      g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
	    RenderingHints.VALUE_ANTIALIAS_ON );
      
      boolean r_sign;
      
      // Same formula as in drawWaves2, so both methods place symbols from one radius. For height
      // 500, radius = 285 and radius_powernew = 114.
      radius=3*getSize().height/4 - TopMargin -60- 20;
      radius_powernew=radius*40/100;
      
       // For radius 285, r1 = 114 + 13 = 127.
       double r1=radius_powernew+13;
       g.setColor(incident);
       Color grey=Color.black, arrow_color_indirect=Color.magenta.darker(), 
             arrow_color_cond= Color.blue;
      
       double lenght_arrow =15.0; 
       // The base length 15 is scaled by sqrt(sin(π/2·|Γ|)). |Γ| = 1 gives 15, and |T| = 0.5 gives
       // 15·sqrt(0.707) ≈ 12.6. A transmission magnitude above 1 is held at 15.
       double lenght_refl =15.0 * Math.pow(Math.sin(Math.PI/2*state.Reflection_Coef.Magnitude()),0.5d),
              lenght_trans  = ((state.Transmission_Coef.Magnitude()>1.0)? 15.0:(15.0)*Math.pow(Math.sin(Math.PI/2*state.Transmission_Coef.Magnitude()),0.5d)),
              lenghtH_trans = ((state.Transmission_CoefH.Magnitude()>1.0)? 15.0:(15.0)*Math.pow(Math.sin(Math.PI/2*state.Transmission_CoefH.Magnitude()),0.5d));
       // These angles are 90° ± 23° added to θ1, and likewise to θ2.
       double delta_theta1_eps=state.theta1+Math.PI/2.0+23*Math.PI/180;
       double delta_theta1_gam=state.theta1+Math.PI/2.0-23*Math.PI/180;
       
       double delta_theta2_eps=state.theta2+Math.PI/2.0+23*Math.PI/180; 
       double delta_theta2_gam=state.theta2+Math.PI/2.0-23*Math.PI/180; 
       
       // These lengths are 0.6 and 0.4 of the radius; for radius 285 they are 171 and 114.
       double length_theta1_theta2=(radius*0.6d),
              length_theta1_theta2b=(radius*0.4d);
       int arrow_lighter=4, radius_ellipse=16;
       double shift_origin=30.0d;
      
     // For parallel polarization, Field_Refl_Out equals Re(Γ) < 0 when Field_Out is true and Re(Γ)
     // ≥ 0 when it is false. Example: Re(Γ) = −1 with Field_Out true gives true.
     if (state.isPolarizationParallel)
     {
       if (Field_Out)  
       {
           if (state.Reflection_Coef.Real()<0) r_sign=true; else r_sign=false;
           Field_Refl_Out=r_sign;
       }
       else
       {
           if (state.Reflection_Coef.Real()<0) r_sign=false; else r_sign=true;
           Field_Refl_Out=r_sign;
       }
     }
     else{
           // For perpendicular polarization, Field_Refl_Out is Re(Γ) > 0 when Field_Out is true
           // and Re(Γ) < 0 otherwise. Re(Γ) exactly 0 therefore gives false in both cases.
           if (Field_Out)
             {if(state.Reflection_Coef.Real()>0)
              {r_sign=true;
               Field_Refl_Out=r_sign;
               }
              else{ r_sign=false;
                    Field_Refl_Out=r_sign;
               }
             }   
             else{ if(state.Reflection_Coef.Real()<0)
                   {r_sign=true;
                    Field_Refl_Out=r_sign;
                    }
                   else{ r_sign=false;
                         Field_Refl_Out=r_sign;
                       }
                  }
         }
      
       int easing=50, h0=50;
       
       // Start values of x0 and y0, 2 px right of and 1 px above the axis crossing. The block
       // below resets x0 to the boundary column.
       double x0=3*getSize().width/4+2,y0= getSize().height/2-1;
              
       // A point radius_powernew along direction θ1, measured from the vertical axis. The (int)
       // cast truncates the offset before the 2 px shift is added.
       double X1n=3*getSize().width/4  +(int)(radius_powernew*Math.sin(state.theta1))+2;
       double Y1n=getSize().height/2-  (int)(radius_powernew*Math.cos(state.theta1))-1;
       
       double X1nr=3*getSize().width/4  +(int)((radius+10)*Math.sin(state.theta1))+2;
       double Y1nr=getSize().height/2-  (int)((radius+10)*Math.cos(state.theta1))-1;
        
       // For radius 285, r1 = 127, so perpNorm = beta_ratio·168.
       double perpNorm=state.beta_ratio*(radius+10-r1);
       
       if(state.theta1_deg < state.total_angle+0.00005 && state.theta1_deg > state.total_angle-0.00005 && state.isPolarizationParallel 
          || state.wavelength1 == state.wavelength2 )
       { 
       }
             
            // Both branches set x0 back to exactly 3·width/4 and y0 to one pixel above mid-height.
            // Every symbol drawn below uses those values.
            if(state.Reflection_Coef.Imaginary()==0)
            {
               x0=3*getSize().width/4;  y0= getSize().height/2-1;
            
               double X2n= 3*getSize().width/4  +(int)(radius_powernew*Math.sin(state.theta2));
               double Y2n= getSize().height/2 + (int)(radius_powernew*Math.cos(state.theta2))-1;
               double epsR20=x0+ (r1+perpNorm)*Math.sin(state.theta2);
               double epsR20y=y0+ (r1+perpNorm)*Math.cos(state.theta2);
            }
            else
            {
               double amp= 3.543018381548489;
               double delto=2.7401669256310974; 
              
               x0=3*getSize().width/4;  y0= getSize().height/2-1;
           
               double X2n= 3*getSize().width/4 +(int)(radius_powernew*Math.sin(Math.PI/2));
               double Y2n= getSize().height/2 + (int)(radius_powernew*Math.cos(Math.PI/2))-1;
               double X2nr= 3*getSize().width/4 +(int)((radius+10)*Math.sin(Math.PI/2));
               double Y2nr= getSize().height/2 + (int)((radius+10)*Math.cos(Math.PI/2))-1;
               double X1nr2=3*getSize().width/4   +(int)((radius+10)*Math.sin(state.theta1))+2;
               double Y1nr2=getSize().height/2   -  (int)((radius+10)*Math.cos(state.theta1))-1;
               double r1_gap=r1-r1*Math.sin(state.theta1);
            }
       
       // The point radius_powernew along θ1, moved back across the ray by 0.4·radius; it is
       // measured from the x0 and y0 just set.
       double epsR2=x0+ (radius_powernew*Math.sin(state.theta1)-length_theta1_theta2b*Math.cos(state.theta1));
       double absreR2=y0-(radius_powernew*Math.cos(state.theta1)+length_theta1_theta2b*Math.sin(state.theta1));
      
      /*****************************PARALLEL*****************************************/
     if (state.isPolarizationParallel)
     {
       if (state.theta1_deg<89.999995) { }
       double y_low=y0-10.0;
       double y_ellipse=y0-radius_ellipse-5.0;
       // no reflected wave at the Brewster angle or with identical media
       if((!(state.theta1_deg < state.total_angle+0.00005) || !(state.theta1_deg > state.total_angle-0.00005))
          && state.wavelength1 != state.wavelength2)
       {
       // Field_Refl_Out true: the tangential arrow's head is at y0 − 50, next to the axis. The
       // horizontal arrow points left, and the normal view shows a dot with a current arrow
       // pointing up.
       if (Field_Refl_Out)
        {
          // The sideways offset is 0.4·radius·(|Γ| + extra). For radius 285 and |Γ| = 0.5, that is
          // 114·0.6 = 68.4 px.
          double X1Reflection=x0+(r1*Math.sin(state.theta1)-length_theta1_theta2b*(state.Reflection_Coef.Magnitude()+extra)*Math.cos(state.theta1)); 
          double Y1Reflection=y0-(r1*Math.cos(state.theta1)+length_theta1_theta2b*(state.Reflection_Coef.Magnitude()+extra)*Math.sin(state.theta1));
               
               g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
              
               if (!show_normal)
                  { 
                   if (show_tang)
                    {g.setColor(arrow_color_indirect);
                     // The reflected x-component label sits 100 px above the axis and 130 px left
                     // of the boundary.
                     MaestroG.subscriptersupBs2("E", "r","//","x","",g,16, (int)(x0-vettoreL-shift_origin), (int)(y0-2*h0));
                          
                     MaestroG.subscripter("Reflected Wave","","",g,14,(int)(x0*0.9-easing-shift_origin)-85,(int)(y0-3.0*h0));
                     }
                    else{
                        g.setColor(arrow_color_indirect);
                        // 12·h0/8 = 75, so the z-component label is 75 px above the axis at x0 −
                        // 125.
                        MaestroG.subscriptersupBss2("ε","1","E", "r","//","z","",g,16, (int)(x0-5.0*vettoreL/4.0),(int)(y0-12*h0/8));
        
                        MaestroG.subscripter("Reflected Wave","","",g,14,(int)(x0*0.9-easing-shift_origin)-85,(int)(y0-3.0*h0));
                        
                        g.setColor(Color.red);
                        // The ρs label goes in red 50 px into medium 2, 20 px above the axis.
                        MaestroG.subscripterB("ρ","s","",g,20, (int)(x0+50.0),(int)(y0-20.0));
                        // surface charge signs
                        MaestroG.drawLineThick(g, x0+22.0, y0+47.0+1.0, x0+22.0, y0+33.0+1.0, 4, Color.red);
                        // Five plus signs, each 14 px across, centred 22 px right of the boundary
                        // at y0 + 1 + {80, 40, 0, −40, −80}.
                        MaestroG.drawLineThick(g, x0+15.0, y0+40.0+1.0, x0+29.0, y0+40.0+1.0, 4, Color.red);
                        MaestroG.drawLineThick(g, x0+22.0, y0+87.0+1.0, x0+22.0, y0+73.0+1.0, 4, Color.red);
                        MaestroG.drawLineThick(g, x0+15.0, y0+80.0+1.0, x0+29.0, y0+80.0+1.0, 4, Color.red);
                        MaestroG.drawLineThick(g, x0+22.0, y0-6.0+1.0, x0+22.0, y0+8.0+1.0, 4, Color.red);
                        MaestroG.drawLineThick(g, x0+15.0, y0+1.0, x0+29.0, y0+1.0, 4, Color.red);
                        MaestroG.drawLineThick(g, x0+22.0, y0-47.0+1.0, x0+22.0, y0-33.0+1.0, 4, Color.red);
                        MaestroG.drawLineThick(g, x0+15.0, y0-40.0+1.0, x0+29.0, y0-40.0+1.0, 4, Color.red);
                        MaestroG.drawLineThick(g, x0+22.0, y0-87.0+1.0, x0+22.0, y0-73.0+1.0, 4, Color.red);
                        MaestroG.drawLineThick(g, x0+15.0, y0-80.0+1.0, x0+29.0, y0-80.0+1.0, 4, Color.red);
                     }
                   // The tangential arrow is drawn with the head at its base: shaft from y0 − 50
                   // to y0 − 150, head at y0 − 50.
                   if (show_tang)
                     {
                     if (state.Reflection_Coef.Real()>0.0)
                        ArrowDOWN(g, x0-easing-shift_origin, y0-h0, vettoreL,arrow_color_indirect,arrow_lighter);
                     else    
                        ArrowDOWN(g, x0-easing-shift_origin, y0-h0, vettoreL,arrow_color_indirect,arrow_lighter);
                     }
                   else if (state.Reflection_Coef.Real()>0.0)
                         ArrowLEFT(g, x0-easing-vettoreL,y0-h0,vettoreL,arrow_color_indirect,arrow_lighter);
                   else  
                         ArrowLEFT(g, x0-easing-vettoreL,y0-h0,vettoreL,arrow_color_indirect,arrow_lighter);
                  }
               else{
                     // The reflected H symbol for the y component is a blue dot circle at (x0 −
                     // 80, y0 − 50).
                     MaestroG.fillCircleThick(g, x0-easing-shift_origin, y0-h0, radius_ellipse, 2, Color.white);
                       
                     MaestroG.fillCircleThick(g, x0-easing-shift_origin, y0-h0, 5.0, 2, arrow_color_cond );
                     MaestroG.drawCircleThick(g, x0-easing-shift_origin, y0-h0, radius_ellipse, 4, arrow_color_cond);
                     g.setColor(arrow_color_cond);
                     g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                     MaestroG.subscripter("Reflected Wave","","",g,14,(int)(x0*0.9-easing-shift_origin)-85,(int)(y0-3.0*h0));
                     // The label baseline scales y0 by 0.96 before subtracting h0. For y0 = 249
                     // that is 239 − 50 = 189.
                     MaestroG.subscriptersupBs2("H", "r","//","y","",g,16, (int)(x0-5*easing/2-shift_origin), (int)(0.96*y0-h0));
                     // The red surface-current arrow lies on the boundary from y0 + 60 to y0 − 60,
                     // with its tip at the top. J_S is labelled at 1.05·x0, 30 px above the axis.
                     ArrowUP(g, x0, y0+60.0, 120.0,Color.red,arrow_lighter);
                     MaestroG.subscripterB("J","S","",g,18, (int)(1.05*x0), (int)(y0-30.0));
                 }    
        }
       else{
          // The same point as in the branch above, with the signs of the sideways offset swapped
          // to the other side of the ray.
          double X1Reflection=x0+(r1*Math.sin(state.theta1)+length_theta1_theta2b*(state.Reflection_Coef.Magnitude()+extra)*Math.cos(state.theta1)); 
          double Y1Reflection=y0-(r1*Math.cos(state.theta1)-length_theta1_theta2b*(state.Reflection_Coef.Magnitude()+extra)*Math.sin(state.theta1));
                      
                    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

                    if(!show_normal)
                           {
                            if (show_tang)
                            {
                            g.setColor(arrow_color_indirect);
                            
                            MaestroG.subscriptersupBs2("E", "r","//","x","",g,16, (int)(x0-vettoreL-shift_origin), (int)(y0-2*h0));

                           MaestroG.subscripter("Reflected Wave","","",g,14,(int)(x0*0.9-easing-shift_origin)-85,(int)(y0-3.0*h0));
                           }
                        else{
                            g.setColor(arrow_color_indirect);
                            MaestroG.subscriptersupBss2("ε","1","E", "r","//","z","",g,16, (int) (x0-5.0*vettoreL/4.0),(int)(y0-12*h0/8));

                            MaestroG.subscripter("Reflected Wave","","",g,14,(int)(x0*0.9-easing-shift_origin)-85,(int)(y0-3.0*h0));
                        
                            g.setColor(Color.red);
                            MaestroG.subscripterB("ρ","s","",g,20, (int)(x0+50.0),(int)(y0-20.0));
                            // surface charge signs
                            MaestroG.drawLineThick(g, x0+15.0, y0+40.0+1.0, x0+29.0, y0+40.0+1.0, 4, Color.red);
                            MaestroG.drawLineThick(g, x0+15.0, y0+80.0+1.0, x0+29.0, y0+80.0+1.0, 4, Color.red);
                            MaestroG.drawLineThick(g, x0+15.0, y0+1.0, x0+29.0, y0+1.0, 4, Color.red);
                            MaestroG.drawLineThick(g, x0+15.0, y0-40.0+1.0, x0+29.0, y0-40.0+1.0, 4, Color.red);
                            MaestroG.drawLineThick(g, x0+15.0, y0-80.0+1.0, x0+29.0, y0-80.0+1.0, 4, Color.red);
                            }
                           // ArrowUP here puts the tip at y0 − 150, away from the axis. The
                           // horizontal arrow points right, with its tip at x0 − 50.
                           if (show_tang)
                            {
                           if (state.Reflection_Coef.Real()>0.0) 
                             ArrowUP(g, x0-easing-shift_origin, y0-h0, vettoreL,arrow_color_indirect,arrow_lighter);
                           else     
                             ArrowUP(g, x0-easing-shift_origin, y0-h0, vettoreL,arrow_color_indirect,arrow_lighter);
                            }
                           else if (state.Reflection_Coef.Real()<0.0)
                              ArrowRIGHT(g, x0-easing-vettoreL,y0-h0,vettoreL,arrow_color_indirect,arrow_lighter);
                           else  
                              ArrowRIGHT(g, x0-easing-vettoreL,y0-h0,vettoreL,arrow_color_indirect,arrow_lighter);
                          }
                        else{
                             // The reflected H symbol is a blue crossed circle at (x0 − 80, y0 −
                             // 50).
                             MaestroG.fillCircleThick(g, x0-easing-shift_origin, y0-h0, radius_ellipse, 2, Color.white);
                             MaestroG.drawLineThick(g, x0-easing-radius_ellipse/2-shift_origin, y0-h0-radius_ellipse/2, x0-easing+radius_ellipse/2-shift_origin, y0-h0+radius_ellipse/2, arrow_lighter, arrow_color_cond);
                             MaestroG.drawLineThick(g, x0-easing+radius_ellipse/2-shift_origin, y0-h0-radius_ellipse/2, x0-easing-radius_ellipse/2-shift_origin, y0-h0+radius_ellipse/2, arrow_lighter, arrow_color_cond);
                             MaestroG.drawCircleThick(g, x0-easing-shift_origin, y0-h0, radius_ellipse, 4, arrow_color_cond);
                             g.setColor(arrow_color_cond);
                             g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                             MaestroG.subscripter("Reflected Wave","","",g,14,(int)(x0*0.9-easing-shift_origin)-85,(int)(y0-3.0*h0));
                             MaestroG.subscriptersupBs2("H", "r","//","y","",g,16, (int)(x0-5*easing/2-shift_origin), (int)(0.96*y0-h0));
                             // The current arrow is reversed relative to the dot case: its tip is
                             // at y0 + 60.
                             ArrowDOWN(g, x0, y0+60.0, 120.0,Color.red,arrow_lighter);
                             MaestroG.subscripterB("J","S","",g,18, (int)(1.05*x0), (int)(y0-30.0));
                     }    
                   }
       }
     }
       else{ 
               if (state.theta1_deg<89.999995) { }
               /** PERPENDICULAR */
               if (Field_Refl_Out)
                {
                   double X1Reflection=x0+(r1*Math.sin(state.theta1)+length_theta1_theta2b*(state.Reflection_Coef.Magnitude()+extra)*Math.cos(state.theta1)); 
                   double Y1Reflection=y0-(r1*Math.cos(state.theta1)-length_theta1_theta2b*(state.Reflection_Coef.Magnitude()+extra)*Math.sin(state.theta1));
            
                   g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            
                  if(!show_normal)
                     {
                        if (show_tang)
                          {
                           g.setColor(arrow_color_cond);
                           MaestroG.subscriptersupBs("H", "r","\u22a5x","",g, 16, (int)(x0-vettoreL-shift_origin), (int)(y0-2*h0));
                          
                           MaestroG.subscripter("Reflected Wave","","",g,14,(int)(x0*0.9-easing-shift_origin)-85,(int)(y0-3.0*h0));
                           
                           // The red crossed circles sit on the boundary 75 px above and below the
                           // axis (3·50/2). J_S is labelled 116 px below the axis (100 + 2·8).
                           MaestroG.fillCircleThick(g,x0,y0-3*h0/2,radius_ellipse,2,Color.white);
                           MaestroG.drawLineThick(g, x0-radius_ellipse/2, y0-3*h0/2-radius_ellipse/2, x0+radius_ellipse/2, y0-3*h0/2+radius_ellipse/2, arrow_lighter, Color.red);
                           MaestroG.drawLineThick(g, x0+radius_ellipse/2, y0-3*h0/2-radius_ellipse/2, x0-radius_ellipse/2, y0-3*h0/2+radius_ellipse/2, arrow_lighter, Color.red);
                           MaestroG.drawCircleThick(g, x0 , y0-3*h0/2, radius_ellipse, 4, Color.red);
        
                           MaestroG.fillCircleThick(g, x0 , y0+3*h0/2, radius_ellipse, 2, Color.white );
                           MaestroG.drawLineThick(g, x0-radius_ellipse/2, y0+3*h0/2-radius_ellipse/2, x0+radius_ellipse/2, y0+3*h0/2+radius_ellipse/2, arrow_lighter, Color.red);
                           MaestroG.drawLineThick(g, x0+radius_ellipse/2, y0+3*h0/2-radius_ellipse/2, x0-radius_ellipse/2, y0+3*h0/2+radius_ellipse/2, arrow_lighter, Color.red);
                           MaestroG.drawCircleThick(g, x0 , y0+3*h0/2, radius_ellipse, 4, Color.red);
                         
                           MaestroG.subscripterB("J","S","",g,18, (int)(1.05*x0), (int)(y0+2*h0+2.0*(radius_ellipse/2)));
                        }
                       else{
                           g.setColor(arrow_color_cond);
                           // The μ1·H label for the z component goes 75 px above the axis at x0 −
                           // 125.
                           MaestroG.subscriptersupBss("μ","1","H", "r","\u22a5z","",g, 16, (int) (x0-5.0*vettoreL/4.0),(int)(y0-12*h0/8));
        
                           MaestroG.subscripter("Reflected Wave","","",g,14,(int)(x0*0.9-easing-shift_origin)-85,(int)(y0-3.0*h0));
                        }
                           if(show_tang)
                            {
                              if (state.Reflection_CoefH.Real()>0.0) 
                                  ArrowUP(g, x0-easing-shift_origin, y0-h0, vettoreL,arrow_color_cond,arrow_lighter);
                              else     
                                  ArrowUP(g, x0-easing-shift_origin, y0-h0, vettoreL,arrow_color_cond,arrow_lighter);
                            }
                           else{
                             if (state.Reflection_CoefH.Real()<0)
                                  ArrowRIGHT(g, x0-easing-vettoreL,y0-h0,vettoreL,arrow_color_cond,arrow_lighter);
                             else          
                                  ArrowRIGHT(g, x0-easing-vettoreL,y0-h0,vettoreL,arrow_color_cond,arrow_lighter);
                          }
                     }
                    else{
                       // The reflected E symbol for the y component is a magenta dot circle at (x0
                       // − 80, y0 − 50), labelled just left of it.
                       MaestroG.fillCircleThick(g, x0-easing-shift_origin, y0-h0, radius_ellipse , 2, Color.white);
                               
                       MaestroG.fillCircleThick(g, x0-easing-shift_origin, y0-h0, 5.0, 2, arrow_color_indirect );
                       MaestroG.drawCircleThick(g, x0-easing-shift_origin, y0-h0, radius_ellipse, 4, arrow_color_indirect);
                       g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                       g.setColor(arrow_color_indirect);
                       MaestroG.subscripter("Reflected Wave","","",g,14,(int)(x0*0.9-easing-shift_origin)-85,(int)(y0-3.0*h0));
                       MaestroG.subscriptersupBs("E", "r","\u22a5y","",g,16, (int)(x0-5*easing/2-shift_origin), (int)(0.96*y0-h0));
                    }
                    }
                     else{
                              // Perpendicular with Field_Refl_Out false: the arrows point down or
                              // left, the surface current is drawn as red dot circles, and the
                              // normal view shows a cross for E.
                              double X1Reflection=x0+(r1*Math.sin(state.theta1)-length_theta1_theta2b*(state.Reflection_Coef.Magnitude()+extra)*Math.cos(state.theta1)); 
                              double Y1Reflection=y0-(r1*Math.cos(state.theta1)+length_theta1_theta2b*(state.Reflection_Coef.Magnitude()+extra)*Math.sin(state.theta1));
                              
                              g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                              
                             if(!show_normal)
                               {
                                if(show_tang)
                                {
                                  g.setColor(arrow_color_cond);
                                  MaestroG.subscriptersupBs("H", "r","\u22a5x","",g, 16, (int)(x0-vettoreL-shift_origin), (int)(y0-2*h0));
        
                                  MaestroG.subscripter("Reflected Wave","","",g,14,(int)(x0*0.9-easing-shift_origin)-85,(int)(y0-3.0*h0));
                                  
                                  // Red dot circles at the same two boundary points, 75 px above
                                  // and below the axis.
                                  MaestroG.fillCircleThick(g, x0, y0-3*h0/2, radius_ellipse, 2, Color.white);
                                  MaestroG.fillCircleThick(g, x0, y0-3*h0/2, 5.0, 2, Color.red);
                                  MaestroG.drawCircleThick(g, x0, y0-3*h0/2, radius_ellipse, 4, Color.red);
                                  MaestroG.fillCircleThick(g, x0, y0+3*h0/2, radius_ellipse, 2, Color.white);
                                  MaestroG.fillCircleThick(g, x0, y0+3*h0/2, 5.0, 2, Color.red);
                                  MaestroG.drawCircleThick(g, x0, y0+3*h0/2, radius_ellipse, 4, Color.red);
                                  MaestroG.subscripterB("J","S","",g,18, (int)(1.05*x0), (int)(y0+2*h0+2.0*(radius_ellipse/2)));
                                }
                               else
                               {
                                   g.setColor(arrow_color_cond);
                                   MaestroG.subscriptersupBss("μ","1","H", "r","\u22a5z","",g, 16, (int)(x0-5.0*vettoreL/4.0),(int)(y0-12*h0/8));
        
                                   MaestroG.subscripter("Reflected Wave","","",g,14,(int)(x0*0.9-easing-shift_origin)-85,(int)(y0-3.0*h0));
                               }
                                if(show_tang)
                                {
                                  // ArrowDOWN puts the head at y0 − 50 next to the axis. ArrowLEFT
                                  // puts the head at x0 − 150.
                                  if (state.Reflection_CoefH.Real()>0.0) 
                                   ArrowDOWN(g, x0-easing-shift_origin, y0-h0, vettoreL,arrow_color_cond,arrow_lighter);
                                   else     
                                   ArrowDOWN(g, x0-easing-shift_origin, y0-h0, vettoreL,arrow_color_cond,arrow_lighter);
                                }
                                else if (state.Reflection_CoefH.Real()<0)
                                     ArrowLEFT(g, x0-easing-vettoreL,y0-h0,vettoreL,arrow_color_cond,arrow_lighter);
                                else     
                                     ArrowLEFT(g, x0-easing-vettoreL,y0-h0,vettoreL,arrow_color_cond,arrow_lighter);
                            }
                            else{ 
                               // A magenta crossed circle replaces the dot used when
                               // Field_Refl_Out is true.
                               MaestroG.fillCircleThick(g, x0-easing-shift_origin, y0-h0, radius_ellipse, 2, Color.white);
                               MaestroG.drawLineThick(g, x0-easing-radius_ellipse/2-shift_origin, y0-h0-radius_ellipse/2, x0-easing+radius_ellipse/2-shift_origin, y0-h0+radius_ellipse/2, arrow_lighter, arrow_color_indirect);
                               MaestroG.drawLineThick(g, x0-easing+radius_ellipse/2-shift_origin, y0-h0-radius_ellipse/2, x0-easing-radius_ellipse/2-shift_origin, y0-h0+radius_ellipse/2, arrow_lighter, arrow_color_indirect);
                               MaestroG.drawCircleThick(g, x0-easing-shift_origin, y0-h0, radius_ellipse, 4, arrow_color_indirect);
                               g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                               g.setColor(arrow_color_indirect);
                               MaestroG.subscripter("Reflected Wave","","",g,14,(int)(x0*0.9-easing-shift_origin)-85,(int)(y0-3.0*h0));
                               MaestroG.subscriptersupBs("E", "r","\u22a5y","",g,16, (int)(x0-5*easing/2-shift_origin), (int)(0.96*y0-h0));
                              }
                            }
        
                 }
   }
    
    /**
     * (x0, y0) is the base and the tip is lenght_arrow above it. Each head stroke runs 15 px back
     * from the tip at 20°, ending 15·sin20° ≈ 5.1 px to the side and 15·cos20° ≈ 14.1 px below the
     * tip.
     */
    private void ArrowUP(Graphics g, double x0, double y0, double lenght_arrow, Color color, int arrow_lighter)
    {
      double head_lenght=15.0;
      double angle=20.0f*Math.PI/180;   
       MaestroG.drawLineThick(g, x0, y0,x0,y0-lenght_arrow,arrow_lighter,color); 
       MaestroG.drawLineThick(g, x0 ,y0-lenght_arrow, x0-head_lenght*Math.sin(angle) ,y0-lenght_arrow+head_lenght*Math.cos(angle), arrow_lighter,color);
       MaestroG.drawLineThick(g, x0 ,y0-lenght_arrow, x0+head_lenght*Math.sin(angle) ,y0-lenght_arrow+head_lenght*Math.cos(angle), arrow_lighter,color);
       
    }
    
    /**
     * The shaft covers the same span as in ArrowUP. The head strokes start at the base (x0, y0)
     * and run 14.1 px up and 5.1 px to the sides, so the tip is at y0.
     */
    private void ArrowDOWN(Graphics g, double x0, double y0, double lenght_arrow, Color color, int arrow_lighter)
    {
       double head_lenght=15.0;
       double angle=20.0f*Math.PI/180;   
       MaestroG.drawLineThick(g, x0, y0,x0,y0-lenght_arrow,arrow_lighter,  color); //uguale a UP
       MaestroG.drawLineThick(g, x0 ,y0, x0-head_lenght*Math.sin(angle) ,y0-head_lenght*Math.cos(angle), arrow_lighter, color);
       MaestroG.drawLineThick(g, x0 ,y0, x0+head_lenght*Math.sin(angle) ,y0-head_lenght*Math.cos(angle), arrow_lighter, color);
      
    }
    
    /**
     * The shaft runs right from x0, and the head is at x0, the left end.
     */
    private void ArrowLEFT(Graphics g, double x0, double y0, double lenght_arrow, Color color, int arrow_lighter)
    {
      double head_lenght=15.0;
      double angle=20.0f*Math.PI/180;   
       MaestroG.drawLineThick(g, x0, y0,x0+lenght_arrow,y0,arrow_lighter,  color);
       MaestroG.drawLineThick(g, x0 ,y0, x0+head_lenght*Math.cos(angle) ,y0-head_lenght*Math.sin(angle), arrow_lighter, color);
       MaestroG.drawLineThick(g, x0 ,y0, x0+head_lenght*Math.cos(angle) ,y0+head_lenght*Math.sin(angle), arrow_lighter, color);
       
    }
    
    /**
     * The shaft spans the same range as in ArrowLEFT, but the head is at x0 + lenght_arrow, the
     * right end.
     */
    private void ArrowRIGHT(Graphics g, double x0, double y0, double lenght_arrow, Color color, int arrow_lighter)
    {
      double head_lenght=15.0;
      double angle=20.0f*Math.PI/180;   
       MaestroG.drawLineThick(g, x0, y0, x0+lenght_arrow, y0, arrow_lighter,  color);
       MaestroG.drawLineThick(g, x0+lenght_arrow ,y0, x0+lenght_arrow-head_lenght*Math.cos(angle) ,y0-head_lenght*Math.sin(angle),arrow_lighter, color);
       MaestroG.drawLineThick(g, x0+lenght_arrow ,y0, x0+lenght_arrow-head_lenght*Math.cos(angle) ,y0+head_lenght*Math.sin(angle), arrow_lighter,color);
       
    }
    
   /**
    * Calls paint directly, skipping the default background clear that Component.update performs,
    * so the buffer copy is the only thing drawn.
    */
   @Override
    public void update(Graphics g) {

        paint(g);
    }

    /**
     * The whole diagram is redrawn into the reused buffer on every paint and then copied to the
     * screen in one drawImage.
     */
    @Override
    public void paint(Graphics g) {
       if (im == null) {
           // The buffer takes the canvas size at the first paint. Later size changes keep drawing
           // into this same image.
           im = createImage(getSize().width, getSize().height);
           buf = im.getGraphics();
           
           drawCanvas(buf);
       } else drawCanvas(buf);
       // A null observer is passed, so no image observer gets load notifications for the buffer
       // copy.
       g.drawImage(im, 0, 0, null);
  }


    /**
     * Each click flips IsFocusOn and asks for a repaint. Two clicks restore the original state.
     */
    public void mouseClicked(MouseEvent e) {
	if (IsFocusOn)
          {
		    IsFocusOn = false;
	    	    repaint();
          }
	else
	   {
		    IsFocusOn = true;
	  	    repaint();
         }
    }
 
    
   /**
    * IsPrintOn is set when the pointer enters and cleared when it leaves; each change is followed
    * by a repaint.
    */
   public void mouseEntered(MouseEvent e){
   	    IsPrintOn=true;
            repaint();
   } 
   /**
    * Required by MouseListener; presses and releases have no effect on the drawing.
    */
   public void mousePressed(MouseEvent me) {}

   public void mouseReleased(MouseEvent me) {}	

   public void mouseExited(MouseEvent e) {
	    IsPrintOn=false;
            repaint();
   }
 
}
