/*
 * Plots two data curves, y and y2, against x on a double-buffered AWT canvas, along with axes, a
 * title, labels, tick marks under the local minima and optional overlays. plot copies new data
 * into the arrays and calls repaint. update goes straight to paint, which draws into an offscreen
 * image through drawGraph and then copies that image to the screen. drawGraph draws in a fixed
 * order: clear, axes, frame, curves, title, then the zero line and the reference point. plotPoints
 * calls ignition first, and ignition sets ymin, ymax, the pixel arrays and the tick strings that
 * every later step in the same pass reads.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;

public class GraphCanvasD extends Canvas{
    
 	
 	//background color
 	protected static final Color bgcolor=Color.white;
 	
 	//graph set up
 	
 	protected Image im;
 	/**
 	 * Graphics of the offscreen image im; every drawing call lands here before paint copies im to
 	 * the screen.
 	 */
 	protected Graphics buf;
 	/**
 	 * The four margins are in pixels. The plot area runs from LeftMargin to width-RightMargin
 	 * across and from TopSep to height-BottomSep down.
 	 */
 	protected final int LeftMargin=60;
 	protected final int TopSep=40;
 	protected final int BottomSep=40;
 	protected final int RightMargin=40;
 	/**
 	 * Set by drawAxis to the pixel row of the x-axis.
 	 */
 	protected int VPos=0;
 	protected String XLabel;
 	protected String YLabel;
 	protected String TITLE;
 	/**
 	 * Tick label strings, rewritten by ignition on every pass; the constructor only seeds them
 	 * with blanks.
 	 */
 	protected String X1,X2,X3,Y1,Y2,Y3;
 	/**
 	 * Length of x, y, y2 and the three pixel arrays; plot changes it when the new data length
 	 * differs.
 	 */
 	protected int NumPoints;
 	protected double x[];
 	protected double y[];
 	protected double y2[];
 	protected double ymin;
 	protected double ymax;
 	protected double xmin;
	protected double xmax;
 	protected double angle;
 	/**
 	 * Pixel coordinates derived by ignition; plotPoints then moves the yy and yy2 entries of local
 	 * minima onto the x-axis row.
 	 */
 	protected int xx[];
 	protected int yy[];
 	protected int yy2[];
   	/**
   	 * Pixel x of each strict local minimum of y, stored left to right; sized NumPoints, so it can
   	 * never overflow.
   	 */
   	protected int xminima[];
  	protected int xmaxima[];
 /**
  * Reference position; plotRefPoint multiplies it by 10 to get a value in x units.
  */
 protected double xRef;
 	
   	//flags to indicate whether the user has specified an axis range
 	protected boolean IsYRangeMinSet,IsYRangeMaxSet,IsXRangeMinSet,IsXRangeMaxSet,IsH;
 	
 	//font
 	protected static final Font font1=new Font("SanSerif",Font.PLAIN,11);
 	protected static final Font fontYLabel=new Font("Serif",Font.PLAIN,11);
 	
 	//colors
 	protected Color ColorHeader=Color.magenta.darker();
 	protected Color ColorHeader2=Color.blue.darker();
 	/**
 	 * These two flags are set through the boolean overloads and read only when drawGraph runs.
 	 */
 	protected boolean Should_Plot_Zero_Line;
 	protected boolean Should_Plot_Ref_Point;
 	
 	//constructor-----------------------------------------------------------------------------------------
	public GraphCanvasD(){
 	    setBackground(bgcolor);
		
 		//default labels and title
 		XLabel="x-axis";
 		YLabel="y-axis";
 		TITLE="Unknown Title";
 		Y1=" ";Y2=" ";Y3=" ";
 		X1=" ";X2=" ";X3=" ";
 
 		// Default data is x = 0..564 with y and y2 all zero, so the first paint takes ignition's
 		// all-near-zero branch and shows a flat line on a 0..1 range.
 		NumPoints=565;
 		x=new double[NumPoints];y=new double[NumPoints];y2=new double[NumPoints];
 		
 		xx=new int[NumPoints];
 		yy=new int[NumPoints];
 		yy2=new int[NumPoints];

  		xminima=new int[NumPoints];
   		// xmaxima has 15 slots, which is why the loop below stops at 15 for both arrays.
   		xmaxima=new int[15];

 		// With a nonzero angle, IsH selects the quarter-step minimum labels; otherwise half steps
 		// are used.
 		IsH=true;
  
 		for(int i=0;i<NumPoints;i++){
 			x[i]=i;
 			y[i]=0;
  			y2[i]=0; 
 		}
		for(int i=0;i<15;i++){
			xminima[i]=0;
			xmaxima[i]=0;
		}
       // Initialize Flags
 		IsYRangeMinSet=false;
 		IsYRangeMaxSet=false;
 		IsXRangeMinSet=false;
 		IsXRangeMaxSet=false;     
       // Initialize ref point:    
        xRef=0;
			
		// Set advanced angle(s)
 		angle=0.0;
		// Initialize zero line and ref point paint flags:
		Should_Plot_Zero_Line=false;
		Should_Plot_Ref_Point=false;
	}
	//end of constructor------------------------------------------
	
	//paint----------------------------------------------------------------------------------------
	public void paint(Graphics g){
		// The buffer is created once, at the canvas size of the first paint, and is reused after
		// that.
		if (im==null) {
			im=this.createImage(this.getSize().width,this.getSize().height);
			buf=im.getGraphics();
			drawGraph(buf);
		}
		drawGraph(buf);
		// Copy the finished buffer to the screen in one step, so partial drawing is not seen.
		g.drawImage(im,0,0,null);
 	}
 	//end of paint ---------------------------------------------------------------------------------------
 	public void drawGraph(Graphics g){
 		
 		// Wipe the whole buffer to the background color, because each pass redraws everything.
 		g.clearRect(0,0,this.getSize().width,this.getSize().height);
 		
 		drawAxis(g);
 		
 		g.draw3DRect(0,0,this.getSize().width-1,this.getSize().height-1,false);
 		
 		// Must run before drawTitle and the overlays, since its call to ignition sets ymin, ymax
 		// and the Y1/Y2 strings they use.
 		plotPoints(g);
		
		drawTitle(g); 

		// The zero line and the reference point are drawn last so they sit on top; the zero line
		// only when the data go below about -1e-6.
		if(!(ymin>=-1.0e-6)&& Should_Plot_Zero_Line) plotZeroLine(g);
		if(Should_Plot_Ref_Point) plotRefPoint(g);
   
	}//end of drawGraph-------------------------------------------------------------------------------------
	
	
	protected void ignition(){
		
 	 	// The text bounds are the current canvas size, which is not necessarily the buffer size.
 	 	int lowerTextBound=this.getSize().height;
		int rightTextBound=this.getSize().width;
    	// The running minimum starts at 0 and the loop starts at index 1. So ymin is never above
    	// 0, ymax is never below 0, and y[0] is ignored. For example, y = {5, 2, 3} gives ymin 0
    	// and ymax 3.
    	double mini=0;
 		for(int i=1;i<x.length;i++){
            if(mini>y[i])mini=y[i];
        }
         ymin=mini;

		double maxi=0;
		for(int i=1;i<x.length;i++){
			if(maxi<y[i])maxi=y[i]; 
		}
        ymax=maxi;
    
        // When every value is within 1e-8 of zero, the range falls back to 0..1 so the vertical
        // span is never zero.
        if(Math.abs(ymax)<1e-8&&Math.abs(ymin)<1e-8){
            ymax=1D;
            ymin=0D;
        }
      
//        x min/max if user has not selected otherwise
 		if(! IsXRangeMaxSet) xmax=x[x.length-1];
   		if(! IsXRangeMinSet) xmin=x[0];
    
   		// MaestroA.confiner is given x only when the caller has fixed an x bound.
   		if(IsXRangeMinSet || IsXRangeMaxSet)
   			MaestroA.confiner(x,xmax,xmin);
   	 	
  		for(int i=0;i<xx.length;i++){
 			// The pixel bounds are passed paired with the value bounds: right edge with xmax and
 			// left with xmin, top with ymax and bottom with ymin.
 			xx[i]=(int)MaestroA.mapper(x[i],rightTextBound-RightMargin,LeftMargin,xmax,xmin);
   			yy[i]=(int)MaestroA.mapper(y[i],TopSep,lowerTextBound-BottomSep,ymax,ymin);
    			// y2 is scaled with the range found from y alone, so both curves share one
    			// vertical scale.
    			yy2[i]=(int)MaestroA.mapper(y2[i],TopSep,lowerTextBound-BottomSep,ymax,ymin);

 		}
        // The x strings get a degree sign; X2 uses the last x divided by 100.
        X1="" + MaestroA.rounder(x[0],3) + "\u00BA";
        X2="" + MaestroA.rounder(x[x.length-1]/100D,3) + "\u00BA";
        X3="|";
        Y1="" + MaestroA.rounder(ymin,3);
        Y2="" + MaestroA.rounder(ymax,3);
        Y3="_";
 	}
	
	protected void plotZeroLine(Graphics g){
		// Skip when ymin and ymax are both nonzero and of the same sign, since 0 then lies outside
		// the range.
		if(ymin*ymax>0D) return;
 		FontMetrics fm=g.getFontMetrics();
 		g.setFont(font1);
 		int y0=(int)MaestroA.mapper(0,TopSep,this.getSize().height-BottomSep,ymax,ymin);
 		g.setColor(Color.red);
 		g.drawLine(LeftMargin,y0,this.getSize().width-RightMargin,y0);
 		// The "0" label sits just left of the y-axis, with its baseline a third of a line below
 		// the zero row. It is left out when ymax is at most 1e-5.
 		if(!(ymax<=1.0e-5)) g.drawString("0",LeftMargin-fm.stringWidth("0"),y0+fm.getHeight()/3);
 		g.setColor(Color.black);
	}
	
	public synchronized void plotZeroLine(boolean flag){
		Should_Plot_Zero_Line=flag;
	}
	
	
	protected void plotRefPoint(Graphics g)
	{
    	int xR, yR, yRZero, indRef;
		// Index of the data point nearest the reference, clamped to 0..NumPoints-1. With 565
		// points, x from 0 to 564 and xRef 5: 565*50/564 = 50.09, which truncates to 50.
		indRef=(int)( NumPoints*xRef*10.0/(x[x.length-1]-x[0]) );
		if(indRef<0) indRef=0;
		if(indRef>=NumPoints) indRef=NumPoints-1;
		// The marker's pixel x comes from the unclamped xRef*10, so the mark may sit off the curve
		// if clamping moved indRef.
		xR=(int)MaestroA.mapper(xRef*10.0,this.getSize().width-RightMargin,LeftMargin,xmax,xmin);
  		
 		yR=(int)MaestroA.mapper(y[indRef],TopSep,this.getSize().height-BottomSep,ymax,ymin);
  		yRZero=(int)MaestroA.mapper(0,TopSep,this.getSize().height-BottomSep,ymax,ymin);
        g.setColor(Color.red);
        Graphics2D g2d=(Graphics2D)g;
        // The cast assumes a Graphics2D context. Antialiasing is turned on for the marker and
        // turned off again at the end, so later drawing is not affected.
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);

 		g.setColor(Color.white);
  		// A white line runs from the point down to the zero row; then a red disc with a black
  		// outline, size 6, is drawn over its top end.
  		g.drawLine(xR,yR,xR,yRZero);
 		g.setColor(Color.red);
 		MaestroG.fillCircle(xR,yR,6,g);
 		g.setColor(Color.black);
 		MaestroG.drawCircle(xR,yR,6,g);
		
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_OFF);

	}
	
	public synchronized void plotRefPoint(boolean flag)
	{
		Should_Plot_Ref_Point=flag;
	
	}//end of plotRefPoint-----------------------------------------------------------------------
	
	
	protected void plotPoints(Graphics g){
		
 		// Recomputes ranges and pixel arrays each pass, which also discards the minima moves made
 		// to yy in the last pass.
 		ignition();
    
  		Graphics2D g2d=(Graphics2D)g;
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
       
 		int counterMini=0;
 		int counterMax=0;

 		// The loop skips the first and last points so i-1 and i+1 stay in range; only strict
 		// minima count, so flat stretches are not marked.
 		for(int i=1;i< (xx.length-1);i++){
  		// A strict local minimum of y is pulled down to the x-axis and its pixel x recorded.
  		// xminima holds an entry for every point, so every minimum fits.
  		if(y[i-1]>y[i]   &&    y[i+1]>y[i] ){
 			yy[i]=this.getSize().height-BottomSep;
  			xminima[counterMini]=xx[i];
  			counterMini++;
    		}
   		
   		// Minima of y2 are also pulled down to the axis, but they are not recorded or labeled.
   		if(y2[i-1]>y2[i]   &&    y2[i+1]>y2[i] ){
 			yy2[i]=this.getSize().height-BottomSep;
 		}
 }//end of i++            
 //label the minima positions on the x-axis
if(counterMini>0 && counterMini<7){
    // An exact compare with 0.0; any nonzero angle switches to the λ1z labels.
    if(angle==0.0){
        MaestroG.subscripterSerif("-\u03BB","1","/","2",g,12,xminima[counterMini-1]-15,this.getSize().height-LeftMargin/6);
    } else{
        if(IsH)
        MaestroG.subscripterSerif("-\u03BB","1z","/","4",g,12,xminima[counterMini-1]-20,this.getSize().height-LeftMargin/6);
        else 
        MaestroG.subscripterSerif("-\u03BB","1z","/","2",g,12,xminima[counterMini-1]-20,this.getSize().height-LeftMargin/6);
    }
}

if(counterMini>1){
    if(angle==0.0){
       MaestroG.subscripterSerif("-\u03BB","1","","",g,12,xminima[counterMini-2]-10,this.getSize().height-LeftMargin/6);
    }
    else 
    {
        if(IsH)
        MaestroG.subscripterSerif("-3\u03BB","1z","/","4",g,12,xminima[counterMini-2]-20,this.getSize().height-LeftMargin/6);
        else
        MaestroG.subscripterSerif("-\u03BB","1z","","",g,12,xminima[counterMini-2]-10,this.getSize().height-LeftMargin/6);
    }
}
if(counterMini>2 && counterMini<7){
    if(angle==0.0){
        MaestroG.subscripterSerif("-3\u03BB","1","/","2",g,12,xminima[counterMini-3]-20,this.getSize().height-LeftMargin/6);
    } else{
        if(IsH)
        MaestroG.subscripterSerif("-5\u03BB","1z","/","4",g,12,xminima[counterMini-3]-20,this.getSize().height-LeftMargin/6);
        else
        MaestroG.subscripterSerif("-3\u03BB","1z","/","2",g,12,xminima[counterMini-3]-20,this.getSize().height-LeftMargin/6);
  }
}
if(counterMini>3){
    if(angle==0.0){
        MaestroG.subscripterSerif("-2\u03BB","1","","",g,12,xminima[counterMini-4]-15,this.getSize().height-LeftMargin/6);
    } else {
        if(IsH)
        MaestroG.subscripterSerif("-7\u03BB","1z","/","4",g,12,xminima[counterMini-4]-20,this.getSize().height-LeftMargin/6);
        else
        MaestroG.subscripterSerif("-2\u03BB","1z","","",g,12,xminima[counterMini-4]-15,this.getSize().height-LeftMargin/6);
    }

}
if(counterMini>4 && counterMini<7){
    if(angle==0.0){
        MaestroG.subscripterSerif("-5\u03BB","1","/","2",g,12,xminima[counterMini-5]-20,this.getSize().height-LeftMargin/6);
    } else {
        if(IsH)
        MaestroG.subscripterSerif("-9\u03BB","1z","/","4",g,12,xminima[counterMini-5]-20,this.getSize().height-LeftMargin/6);
        else
       MaestroG.subscripterSerif("-5\u03BB","1z","/","2",g,12,xminima[counterMini-5]-20,this.getSize().height-LeftMargin/6);
    }
}
if(counterMini>5){
if(angle==0.0){
   MaestroG.subscripterSerif("-3\u03BB","1","","",g,12,xminima[counterMini-6]-15,this.getSize().height-LeftMargin/6);
} else {
    if(IsH)
    MaestroG.subscripterSerif("-11\u03BB","1z","/","4",g,12,xminima[counterMini-6]-25,this.getSize().height-LeftMargin/6);
    else
    MaestroG.subscripterSerif("-3\u03BB","1z","","",g,12,xminima[counterMini-6]-15,this.getSize().height-LeftMargin/6);
 }
}
if(counterMini>6 && counterMini<7){
 if(angle==0.0){
      MaestroG.subscripterSerif("-7\u03BB","1","/","2",g,12,xminima[counterMini-7]-20,this.getSize().height-LeftMargin/6);
 } else {
     if(IsH)
     MaestroG.subscripterSerif("-13\u03BB","1z","/","4",g,12,xminima[counterMini-7]-25,this.getSize().height-LeftMargin/6);
     else
     MaestroG.subscripterSerif("-7\u03BB","1z","/","2",g,12,xminima[counterMini-7]-20,this.getSize().height-LeftMargin/6);
  }
}
if(counterMini>7){
if(angle==0.0){
    MaestroG.subscripterSerif("-4\u03BB","1","","",g,12,xminima[counterMini-8]-15,this.getSize().height-LeftMargin/6);
} else {
    if(IsH)
    MaestroG.subscripterSerif("-15\u03BB","1z","/","4",g,12,xminima[counterMini-8]-25,this.getSize().height-LeftMargin/6);
    else
    MaestroG.subscripterSerif("-4\u03BB","1z","","",g,12,xminima[counterMini-8]-15,this.getSize().height-LeftMargin/6);
  }

}
// Past eight minima, labels thin out further: one every two whole steps back, counted from the
// rightmost.
if(counterMini>9){
if(angle==0.0){
    MaestroG.subscripterSerif("-5\u03BB","1","","",g,12,xminima[counterMini-10]-15,this.getSize().height-LeftMargin/6);
} else {
    if(IsH)
    MaestroG.subscripterSerif("-17\u03BB","1z","/","4",g,12,xminima[counterMini-10]-25,this.getSize().height-LeftMargin/6);
    else
    MaestroG.subscripterSerif("-5\u03BB","1z","","",g,12,xminima[counterMini-10]-15,this.getSize().height-LeftMargin/6);
  }

}

if(counterMini>11){
if(angle==0.0){
   MaestroG.subscripterSerif("-6\u03BB","1","","",g,12,xminima[counterMini-12]-15,this.getSize().height-LeftMargin/6);
} else {
    if(IsH)
    MaestroG.subscripterSerif("-19\u03BB","1z","/","4",g,12,xminima[counterMini-12]-25,this.getSize().height-LeftMargin/6);
    else
    MaestroG.subscripterSerif("-6\u03BB","1z","","",g,12,xminima[counterMini-12]-15,this.getSize().height-LeftMargin/6);
  }
}
if(counterMini>13){
if(angle==0.0){
   MaestroG.subscripterSerif("-7\u03BB","1","","",g,12,xminima[counterMini-14]-15,this.getSize().height-LeftMargin/6);
} else {
    if(IsH)
    MaestroG.subscripterSerif("-21\u03BB","1z","/","4",g,12,xminima[counterMini-14]-25,this.getSize().height-LeftMargin/6);
    else
   MaestroG.subscripterSerif("-7\u03BB","1z","","",g,12,xminima[counterMini-14]-15,this.getSize().height-LeftMargin/6);
 }
}
      
   // mark points on x-axis as line
   	  	for(int i=0;i<counterMini;i++){
 			g.setColor(Color.black);
          	// Each recorded minimum gets a 10-pixel tick hanging below the x-axis row.
          	g.drawLine(xminima[i],this.getSize().height-BottomSep,xminima[i],this.getSize().height-BottomSep+10);
 		}
  
  //end mark points on x-axis as line
  
   	// draw a line
 		for(int j=0;j<xx.length-1;j++){
 			// The y curve is drawn as joined 1-pixel segments in ColorHeader, after the ticks.
 			MaestroG.drawLineThick(g,xx[j],yy[j],xx[j+1],yy[j+1],1,ColorHeader);

 		}//end of j
      
        // The y2 curve is drawn only when angle is exactly 0.
        if(angle==0){
            for(int j=0;j<xx.length-1;j++){
                MaestroG.drawLineThick(g,xx[j],yy2[j],xx[j+1],yy2[j+1],1,ColorHeader2);
            }//end of j
        }//end of if--------------------------------------
            g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_OFF);
  
	}//end of plotpoints--------------------------------------------------
	
	//draw title------------------------------------------------
	protected void drawTitle(Graphics g){
 		
    // Fill color for the shaded panel over the right quarter of the plot area.
    Color myLightBlue=new Color(200,220,220);

	FontMetrics fm=g.getFontMetrics();

      Graphics2D g2d=(Graphics2D)g;
   	  g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);

       //y label
 		g.setColor(ColorHeader);
  	 	g.setFont(fontYLabel);
 	  	// YLabel sits at the top left: x = LeftMargin-50 = 10, y = TopSep/2 = 20.
 	  	g.drawString(YLabel,LeftMargin-50,TopSep/2);
 		
        g.setFont(font1);
 		g.setColor(Color.blue.darker());
 		g.drawString(XLabel,this.getSize().width-fm.stringWidth(XLabel)-20,this.getSize().height-BottomSep+3*fm.getHeight()/2);
 		// "0" is placed three quarters of the way across the plot area. With width 600 that is 60
 		// + 3*500/4 = 435, the same x as xLeftBound below.
 		g.drawString("0",LeftMargin+3*(this.getSize().width-LeftMargin-RightMargin)/4,this.getSize().height-BottomSep+fm.getHeight());
 		
    	
		//title-------------------------------------
 		g.setColor(ColorHeader);
         g.drawString(TITLE,(this.getSize().width-fm.stringWidth(TITLE))/2,TopSep/2);
		//end of title------------------------------
 		
        
         g.setColor(Color.black);
        int xLeftBound=LeftMargin+3*(this.getSize().width-LeftMargin-RightMargin)/4;
      
       g.drawLine(this.getSize().width-RightMargin,this.getSize().height-BottomSep,
        this.getSize().width-RightMargin,this.getSize().height-BottomSep+5);
       
        g.setColor(myLightBlue);
        // Because drawTitle runs after plotPoints, this fill covers the curves in the right
        // quarter of the plot area.
        g.fillRect(xLeftBound,TopSep,this.getSize().width-xLeftBound-RightMargin, this.getSize().height-TopSep-BottomSep);
 		MaestroG.drawLineThick(g,xLeftBound,TopSep,xLeftBound,this.getSize().height-BottomSep+5,1,Color.black);
        g.setColor(Color.black);
  		// The y tick labels are right-aligned to LeftMargin, not allowed left of 4 px, then
  		// shifted 12 px further left. Y1 sits at the axis row and Y2 at the top.
  		g.drawString(Y1,Math.max(4,LeftMargin-fm.stringWidth(Y1))-12,this.getSize().height-BottomSep+5);
  		MaestroG.SansNosansSymb2(Y2,"","",g,11,Math.max(4,LeftMargin-fm.stringWidth(Y2))-12,TopSep+4);
       // With angle 0, an extra tick label and a "| H | / Eo" caption mark the row a quarter of
       // the way down the plot area.
       if(angle==0) MaestroG.SansNosansSymb2("2.0/","","\u03B7",g,11,Math.max(4,LeftMargin-fm.stringWidth(Y2))-25,TopSep+4+(this.getSize().height-BottomSep-TopSep)/4);
       g.setColor(Color.blue);
       if(angle==0){
        g.setFont(fontYLabel);
        g.drawString("| H | / Eo",10,TopSep/2+(this.getSize().height-BottomSep-TopSep)/4);
       }
        
        // Short ticks at the top row and the quarter row match the labels placed above.
        g.drawLine(LeftMargin-5,TopSep,LeftMargin,TopSep);
        g.drawLine(LeftMargin-5,TopSep+(this.getSize().height-BottomSep-TopSep)/4,LeftMargin,TopSep+(this.getSize().height-BottomSep-TopSep)/4);
        
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_OFF);
        g.setColor(Color.black);
	}//end of draw title-----------------------------------------------------------------------------------
	
	
	protected void drawAxis(Graphics g){
		
		// VPos=x-axis
		VPos=this.getSize().height-BottomSep;
  		
  		g.setColor(Color.black);
  		
  		//y-axis---------------------------------------------------------
 		g.drawLine(LeftMargin,20,LeftMargin,this.getSize().height-BottomSep+5);
 		// The y-axis starts at row 20, above TopSep, so its arrowhead clears the plotted range.
 		MaestroG.drawArrow(LeftMargin,20,5,g);
		//end of y-axis---------------------------------------------------------------
		
		//x-axis-----------------------------------------------------------------------------------------------
 		g.drawLine(LeftMargin-5,VPos,this.getSize().width-RightMargin+10,VPos);
 		MaestroG.drawArrow(this.getSize().width-RightMargin+10,VPos,7,g);
 		
	}//end of drawAxis------------------------------------------------------------------------------------------
	
	
	//public methods-----------------------------------------------------------------------------------------------
	public final synchronized void setXLabel(String s){
		XLabel=s;
	}
	
	public final synchronized void setYLabel(String s){
		YLabel=s;
	}
	
	
	/**
	 * ColorHeader colors the y curve, the title and the y label; ColorHeader2 colors the y2 curve.
	 */
	public final synchronized void setTitle(String s,Color TitleColor,Color TitleColor2){
		ColorHeader=TitleColor;
        ColorHeader2=TitleColor2;
	}

	public final synchronized void setLabels(String TITLElabel,String Y_Label,String X_Label)
	{
		TITLE=TITLElabel;
		YLabel=Y_Label;
		XLabel=X_Label;
	}//end of setLabels---------------------------------------------------------------------------------
	
	/**
	 * ynew and y2new must be at least as long as xnew. The angle and IsH parameters shadow the
	 * fields, hence the this. assignments.
	 */
	public void plot(double xnew[],double ynew[],double y2new[],double angle,boolean IsH){
		
		// Arrays are reallocated only when the length changes.
		if(NumPoints!=xnew.length){
			NumPoints=xnew.length;
			x=new double[NumPoints];
			y=new double[NumPoints];
            y2=new double[NumPoints];
			xx=new int[NumPoints];
			yy=new int[NumPoints];
            yy2=new int[NumPoints];
			xminima=new int[NumPoints];
		}
	   	
 		for(int i=0;i<NumPoints;i++){
 			x[i]=xnew[i];
 			y[i]=ynew[i];
            y2[i]=y2new[i];
 		}
        this.angle=angle;
        this.IsH=IsH;
 		// Schedules update, which paints with the new data.
 		repaint();
	}//end of plot------------------------------------------------------------------------------------------------------
	
	public void setNoRange(boolean flag){
		IsYRangeMinSet=flag;
		IsYRangeMaxSet=flag;
	}
	
	public void setYRange(double YMax,double YMin){  // i.e. y-axis range
		IsYRangeMinSet=true;
		IsYRangeMaxSet=true;
		ymax=YMax;
		ymin=YMin;
	}
	
	public void setYRangeMin(double YMin){
		IsYRangeMinSet=true;
		ymin=YMin;
	}
	
	public void setYRangeMax(double YMax){
		IsYRangeMaxSet=true;
		ymax=YMax;
	}
  
 	/**
 	 * Clears all four range flags, so the next ignition derives the x range from the data again.
 	 */
 	public void setAuto(){
 		IsYRangeMaxSet=false;
 		IsYRangeMinSet=false;
 		IsXRangeMaxSet=false;
 		IsXRangeMinSet=false;
 	}
	
	public synchronized void setRefPoint(double xREF)
	{
		xRef=xREF;
	}
	
	/**
	 * Paint directly instead of letting the default update clear the screen first; drawGraph
	 * already clears the buffer, so this avoids flicker.
	 */
	public void update(Graphics g){
		paint(g);
	}

}//end of class------------------------------------------------------------------------------------------------------
