/*
 * Shows a fixed page of instructions with a CLOSE button in the lower right. The text is drawn
 * into an offscreen image, which is then copied to the screen. The first paint creates that image
 * at the panel's size at that moment and keeps it for later paints. Every paint clears and redraws
 * the whole page into the image before copying it. The credits block at the bottom is placed
 * relative to the panel's height, so it follows the bottom edge.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Paint;
import java.awt.Panel;
import java.awt.RenderingHints;
import java.awt.TextField;

public class Instructions extends Panel {
    private static final Color bgcolor = new Color(255,255,245);
    public TextField epsilon;
    private Paint paint;
    private Image im;
    private Graphics buf;
    public Button bupdate;
    
    /**
     * With the null layout every child needs explicit bounds. The two plain panels form a frame
     * around the button: with the button at (435,525) and 70x27, p00 covers (434,524) at 72x29 and
     * p01 covers (433,523) at 74x31. That leaves a one-pixel light grey ring and then a one-pixel
     * black ring around the button.
     */
    public Instructions() {
        this.setLayout(null);
        this.setBackground(bgcolor);
        bupdate = new Button("CLOSE");
        bupdate.setBackground(new Color(240,240,255));
        this.add(bupdate);
        int by = 525; int bx = 435; int bw = 70; int bh = 27;
        bupdate.setBounds(bx,by,bw,bh);
        Panel p00 = new Panel();
        p00.setBackground(Color.lightGray);
        this.add(p00);
        p00.setBounds(bx-1,by-1,bw+2,bh+2);
        Panel p01 = new Panel();
        p01.setBackground(Color.black);
        this.add(p01);
        p01.setBounds(bx-2,by-2,bw+4,bh+4);
    }
    
    public void paint(Graphics g)
    {
        // The image is made only once, so its size is the panel size at the first paint.
        if (im == null)
        {
            im = createImage(this.getSize().width,this.getSize().height);
            buf = im.getGraphics();
            drawCanvas(buf);
        }
        else drawCanvas(buf);
        g.drawImage(im,0,0,null);
    }
    
    /**
     * AWT's default update clears the background before calling paint; this version calls paint
     * directly, so the screen is changed only by the single image copy.
     */
    public void update(Graphics g)
    {
        paint(g);
    }
    
    /**
     * Blanks the on-screen area right away, then asks for a repaint, which draws the page again
     * from the offscreen image.
     */
    public void clear()
    {
        Graphics g = getGraphics();
        g.clearRect(0,0,this.getSize().width,this.getSize().height);
        g.dispose();
        this.repaint();
    }
    
    
    public void drawCanvas(Graphics g)
    {
        Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHint (RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.clearRect(0,0,this.getSize().width-1,this.getSize().height-1);
        g.setColor(Color.black);
        g.setFont(new Font("SanSerif",Font.BOLD,16));
        g.drawString("Instructions",15,25);
        g.setColor(Color.red);
        g.setFont(new Font("SanSerif",Font.BOLD,15));
        g.drawString("Input",15,60);
        // yg is the line step. The input bullets land at y 80, 100, 120 and 140, the second
        // heading at 100+4*20 = 180, and the displayed-information bullets at 200 through 260.
        int yg=20;
        g.setColor(Color.black);
        g.setFont(new Font("SanSerif",Font.PLAIN,14));
        STR.displayString("\u2022 \u03B5*subscript*r*end-subscript* and \u03BC*subscript*r*end-subscript* of medium 1 (lossless dielectric)",g,15,80);
        STR.displayString("\u2022 Wave frequency *italicize*f*end-italicize*",g,15,80+yg);
        STR.displayString("\u2022 Polarization of incident wave (parallel or perpendicular)",g,15,80+2*yg);
        STR.displayString("\u2022 Incidence angle",g,15,80+3*yg);
        g.setColor(Color.red);
        g.setFont(new Font("SanSerif",Font.BOLD,15));
        g.drawString("Displayed Information",15,100+4*yg);
        g.setColor(Color.black);
        g.setFont(new Font("SanSerif",Font.PLAIN,14));
        STR.displayString("\u2022 Vector diagram of electric and magnetic fields",g,15,100+4*yg+yg);
        
        STR.displayString("\u2022 Components of *bold*E*end-bold* and *bold*H*end-bold* for incident and reflected waves ",g,15,100+4*yg+2*yg);
        STR.displayString("   (no wave is transmitted into the perfect conductor region)",g,15,100+4*yg+3*yg);
        STR.displayString("\u2022 Plots of Standing Wave Pattern",g,15,100+4*yg+4*yg);
       
        this.drawCopyRight(g);
    }
       
      public void drawCopyRight(Graphics g)
      {
          int vs = 20;
          int y0 = this.getSize().height - vs-50;
          int x0 = 0;
          g.setColor(Color.black);

          g.setColor(Color.black);
          g.setFont(new Font("SanSerif",Font.PLAIN,14));
          FontMetrics fm = g.getFontMetrics(g.getFont());
          
          String msg1 = "Applet Design: Jordan Ellison";
          g.drawString(msg1,x0+10,y0+1*vs);
    	   
          STR.displayString("Interactive Java*superscript*TM*end-superscript* platform:  www.wavetool.example",g,x0+10,y0+2*vs);
          // width of the platform line without its markup, used to size the frame lines
          int w = fm.stringWidth("Interactive JavaTM platform:  www.wavetool.example");
    	   
          // Together with the further 10 added in both drawLine calls, the rule's right edge sits
          // 20 pixels past the measured text width. The text itself starts at x 10.
          w+=10;
          String msg2 = "All Rights Reserved";
          g.drawString(msg2,x0+10,y0+3*vs);
    	   
          g.drawLine(x0,y0+5,x0+w+10,y0+5);
    	   
          // The vertical rule runs from y0+5 down to y0+80, past the third line at y0+60.
          g.drawLine(x0+w+10,y0+5,x0+w+10,y0+4*vs);
      }
}
