/*
 * Holds three radio buttons in one group, so exactly one field component is selected at a time.
 * The button labels depend on the polarization flag: "H y", "E x", "E z" when it is parallel, and
 * "E y", "H x", "H z" otherwise. paint applies the labels from the flag, so a call to
 * setPolarization shows up only at the next paint.
 */
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Panel;

public class ObliqueBoundaryControlPanel extends Panel {
    private static final Color bgcolor = new Color(246,246,246);
    private static final Font labfont = new Font("SanSerif",Font.PLAIN,10);
    public Checkbox c1,c2,c3,c4;
    public CheckboxGroup cgrp,cgrp2;
    private boolean isPolarizationParallel;
    

    
    public ObliqueBoundaryControlPanel()
    {
    	isPolarizationParallel = true;
    	this.setBackground(bgcolor);
        this.setLayout(null);
        
        cgrp = new CheckboxGroup();
        c1 = new Checkbox("H y",cgrp,true);
        c2 = new Checkbox("E x",cgrp,false);
        c3 = new Checkbox("E z",cgrp,false);

        c1.setBackground(bgcolor);  c2.setBackground(bgcolor);  c3.setBackground(bgcolor);
        
        c1.setFont(labfont); c2.setFont(labfont); c3.setFont(labfont);
        this.add(c1);this.add(c2);this.add(c3);
        
        // The buttons start at x 15, 85 and 155, one 70-pixel step apart.
        c1.setBounds(15,5,65,20); c2.setBounds(15+70,5,65,20); c3.setBounds(15+70+70,5,55,20);
        

        

    }
    
    public void paint(Graphics g)
    {
    	g.setColor(Color.black);
    	g.drawRect(0,0,this.getSize().width-1,this.getSize().height-1);//border
    	if (isPolarizationParallel)
    	{
    		c1.setLabel("H y"); c2.setLabel("E x"); c3.setLabel("E z");
    	}
    	else
    	{
    		c1.setLabel("E y"); c2.setLabel("H x"); c3.setLabel("H z");
    	}
    }
    
    /**
     * Only stores the flag; the caller must trigger a repaint for the labels to change.
     */
    public void setPolarization(boolean isPolarizationParallel)
    {
    	this.isPolarizationParallel = isPolarizationParallel;
    }
}
