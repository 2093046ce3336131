/*
 * Plots the standing wave pattern from the shared Oblique_State, all in the constructor. It fixes
 * the y range at 0 to 600 and calls state.ignition() before reading the state's arrays. The title
 * colours depend on whether theta1 is zero: red and blue at zero, darker blue and darker magenta
 * otherwise.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

public class ObliqueGraphCanvasD extends GraphCanvasD {
    private static final Color bgcolor = new Color(250,250,250);
    private Image im;
    private Graphics buf;
    private Oblique_State state;
    

    private static final int LeftMargin = 10,RightMargin = 10,TopMargin = 10,BottomMargin = 10;

    public ObliqueGraphCanvasD(Oblique_State state) {
        this.state = state;
        this.setBackground(bgcolor);
        setYRangeMax(600);setYRangeMin(0);
        this.plotZeroLine(false);
        this.setNoRange(false);
        state.ignition();
        
        if (state.theta1==0)
       	 this.setTitle("",Color.red,Color.blue);
       else
       	this.setTitle("",Color.blue.darker(),Color.magenta.darker());
        this.setLabels("Standing Wave Patterns", "| E | / Eo","z-coordinate");
        //THETA2 NOT USED HERE
        plot(state.x_swp,state.xarrayTot_M,state.xarrayTot_M2,
        		state.theta1,
        		state.isPolarizationParallel);
    }
}
