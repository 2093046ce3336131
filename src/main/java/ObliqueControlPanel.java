/*
 * Builds a control strip around two drop-down menus and two radio groups. In cgrp, c1, c2 and c5
 * are mutually exclusive; in cgrp2, c3 and c4 are. menuA is the only widget this constructor adds
 * to the panel. The other widgets are created here and reached through the public fields.
 */
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Panel;

public class ObliqueControlPanel extends Panel {
    private static final Color bgcolor = new Color(246,246,246);
    private static final Font labfont = new Font("SanSerif",Font.PLAIN,10);
    private static final Font arrowfont = new Font("SanSerif",Font.PLAIN,25);
    public Checkbox c1,c2,c3,c4,c5,c6;
    CheckboxGroup cgrp,cgrp2;
    public  Choice menuA,menuB;


    
    public ObliqueControlPanel()
    {
    	this.setBackground(bgcolor);
        this.setLayout(null);
        // The arrow label is placed at x 270, just to the right of menuA, which spans x 47 to 251.
        Label arrow1 = new Label("\u27A9",Label.CENTER);
        arrow1.setFont(arrowfont);
        arrow1.setBounds(270,8,20,20);
        cgrp = new CheckboxGroup();
        // c1 starts selected, so cgrp has a selection from the start.
        c1 = new Checkbox("Plot \u0393",cgrp,true);
        c2 = new Checkbox("Plot \u03C4",cgrp,false);
        c5 = new Checkbox("Plot Standing Wave",cgrp,false);
        c1.setBackground(bgcolor);   c2.setBackground(bgcolor);

        c1.setFont(labfont); c2.setFont(labfont);
        c5.setBackground(bgcolor);
        c5.setFont(labfont);
        
        cgrp2 = new CheckboxGroup();
        // c3 starts selected, so cgrp2 also begins with a choice made.
        c3 = new Checkbox("Vector Diagrams",cgrp2,true);
        c4 = new Checkbox("\u22A5  Field Amplitude",cgrp2,false);
        c3.setBackground(bgcolor); c4.setBackground(bgcolor) ;
        c3.setFont(labfont);c4.setFont(labfont);
        
        menuA = new  Choice();
        // The items keep this order, so their indices run from 0 (" Vector Diagrams") to 3 ("
        // Instructions").
        menuA.addItem(" Vector Diagrams");
        menuA.addItem(" Transverse Field");
        menuA.addItem(" Boundary Conditions");
        menuA.addItem(" Instructions");
        this.add(menuA);
               
        menuA.setBounds(47,10,204,16);
        menuA.setBackground(bgcolor.brighter());
        
        menuB = new  Choice();
        menuB.addItem(" Reflection");
        menuB.addItem(" Transmission");
        menuB.addItem(" \u22A5 Standing Wave");
        // 270-115 puts menuB at x 155; with its 130-pixel width it ends at 285.
        menuB.setBounds(270-115,10,130,16);
        menuB.setBackground(bgcolor.brighter());
        
        int yof = 0;
        // yof is 0, so c1 and c2 sit at y 2, at x 158 and 221. c5 goes on the row below at y 22,
        // starting at the same x as c1.
        c1.setBounds(47+111,2-yof,55,20);c2.setBounds(47+174,2-yof,52,20);
        c5.setBounds(158,22,120-5,20);
        

        

    }
    
    /**
     * Works out a column of offsets from the arrow position (xL 270, yL 9): x1 = 277, x2 = 287, x3
     * = 293, and y1 = 16 rising in steps of 3 to y5 = 28.
     */
    public void paint(Graphics g)
    {
    	int y0 =0;
    	int xL = 270; int yL = 9;
    	int yof= 7;
    	int xof = 2*1+5;
        
         int x1 = xL+xof;int x2 = x1+1*5+5;int x3 = x2+1*3+3;
         int y1 = y0+yL+yof; int y2 = y1+1*3;int y3 = y2+1*3;int y4 = y3+1*3; int y5 = y4+1*3;
    }
}
