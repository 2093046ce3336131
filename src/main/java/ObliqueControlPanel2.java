/*
 * Holds a single radio group for choosing the incident, reflected or total wave. paint draws a
 * border and places a coloured field symbol to the right of the buttons. That symbol depends on
 * the polarization flag, which setPolarization stores and the next paint reads.
 */
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Panel;
import java.awt.RenderingHints;

public class ObliqueControlPanel2 extends Panel {
    private static final Color bgcolor = new Color(246,246,246);
    private static final Font labfont = new Font("SanSerif",Font.PLAIN,10);
    public Checkbox c1,c2,c3,c4;
    public CheckboxGroup cgrp,cgrp2;
    private boolean isPolarizationParallel;
    

    
    public ObliqueControlPanel2()
    {
    	isPolarizationParallel = true;
    	this.setBackground(bgcolor);
        this.setLayout(null);
        
        cgrp = new CheckboxGroup();
        c1 = new Checkbox("Incident",cgrp,true);
        c2 = new Checkbox("Reflected",cgrp,false);
        c3 = new Checkbox("Total",cgrp,false);

        c1.setBackground(bgcolor);  c2.setBackground(bgcolor); c3.setBackground(bgcolor);
        
        c1.setFont(labfont); c2.setFont(labfont); c3.setFont(labfont);

        this.add(c1);this.add(c2);this.add(c3);
        
        // Each button starts where the previous one ends, at x 1, 72 and 150. The last one ends at
        // 150+57 = 207, the x where paint draws the symbol.
        c1.setBounds(1,5,71,20); c2.setBounds(1+71,5,78,20); c3.setBounds(1+71+78,5,57,20);
        

        

    }
    
    public void paint(Graphics g)
    {
    	Graphics2D g2 = (Graphics2D) g;
    	g2.setRenderingHint (RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    	g.setColor(Color.black);
    	g.drawRect(0,0,this.getSize().width-1,this.getSize().height-1);//border
    	// In the parallel case, H with a "//" mark is drawn in blue. Otherwise E with a
    	// perpendicular sign is drawn in dark magenta. Both are drawn at size 12 at (207,19).
    	if (isPolarizationParallel)
    	{
    		g.setColor(Color.blue);
    		MaestroG.subscripterBsubsup2("H","//","i","",g,12,207,19);
    	}
    	else
    	{
    		g.setColor(Color.magenta.darker());
    		MaestroG.subscripterBsubsup2("E","\u22A5","i","",g,12,207,19);
    	}
    }
    
    /**
     * Changing the flag does not redraw anything; a repaint is needed.
     */
    public void setPolarization(boolean isPolarizationParallel)
    {
    	this.isPolarizationParallel = isPolarizationParallel;
    }
}
