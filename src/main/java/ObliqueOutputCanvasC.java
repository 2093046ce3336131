/*
 * Renders a text panel of field expressions for the incident, reflected and transmitted waves,
 * reading every value from a shared Oblique_State. paint creates an offscreen image on its first
 * call, has drawGraph draw into it, and then copies that image to the screen. update skips
 * clearing and goes straight to paint. drawGraph picks one of four layouts from two flags,
 * isPolarizationParallel and IsVectorIn, and moves a running baseline down after each row. In the
 * reflected rows, theta1 is compared with totalR_angle (converted from degrees) to choose between
 * real-only and complex output.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;

class ObliqueOutputCanvasC extends Canvas {

    /**
     * Shared fonts: titlefont is used for the "Output" heading, normalfont2 for the polarization
     * headline, and normalfont for the field rows that follow it.
     */
    private static final Font normalfont = new Font("Sanserif", Font.PLAIN, 11);
    private static final Font normalfont2 = new Font("Sanserif", Font.PLAIN, 12);
    private static final Font subfont = new Font("Sanserif", Font.PLAIN, 10);
    private static final Font titlefont = new Font("Sanserif", Font.BOLD, 16);
    private static final Font symbfont = new Font("Serif", Font.PLAIN, 13);
    /**
     * Shared model that is read on every drawGraph call. This canvas never writes to it, so the
     * text shows the fields as they are at paint time.
     */
    Oblique_State state;
    /**
     * Offscreen image and its Graphics. Both are created together on the first paint and reused
     * after that, so the image keeps the size the canvas had at that moment.
     */
    private Image im;
    private Graphics buf;

    /**
     * Only stores the reference. Nothing is drawn or computed until the first paint.
     */
    public ObliqueOutputCanvasC(Oblique_State state) {
        this.state = state;
    }

    @Override
    public void paint(Graphics g) {
        // createImage needs a displayable component with a real size, which is why the buffer is
        // made here rather than in the constructor.
        if (im == null) {
            im = createImage(getSize().width, getSize().height);
            buf = im.getGraphics();
            drawGraph(buf);
        } else {
            drawGraph(buf);
        }

        // The finished frame is copied in a single drawImage after drawing is done, so the screen
        // never shows a half-drawn text block.
        g.drawImage(im, 0, 0, null);
    }

    /**
     * Skips the default clearing of the canvas and simply calls paint,
     * which draws through the offscreen buffer.
     */
    @Override
    public void update(Graphics g) {
        paint(g);
    }

    /**
     * Draws the whole panel into g from top to bottom. top2 is the running baseline: each row
     * advances it by hspace (18), with an extra 5 pixels before each wave section header.
     */
    public void drawGraph(Graphics g) {
        int fdp = 6;    // Number of floating digit places
        int pleft = 5;
        int left2 = 10;
        int left3 = 35;
        int top1 = 230;
        int top2 = 25;
        int left4 = 80;
        int left5 = 15;

        // Clearing is required because paint hands the same buffer back on every call. Without it,
        // the previous numbers would remain under the new ones.
        g.clearRect(0, 0, getSize().width, getSize().height);
        int space2 = 11;
        int space3 = 12;
        // The cast to Graphics2D is needed to set rendering hints; a g that is not a Graphics2D
        // would throw ClassCastException. The same reference resets the antialias hint inside each
        // branch.
        Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setFont(titlefont);
        g.setColor(Color.blue.darker());
        g.drawString("Output", 20, 20);
        g.setFont(normalfont2);
        int vspace = 14;
        int hspace = vspace + 4;
        double radi = 6.0;
        // Both symbol centres work out to (15, 39): pleft 5 plus 10, and top2 25 plus vspace 14.
        // The x01/y01 pair serves the dot branches and x11/y11 the cross branches.
        double x01 = pleft + 10;
        double y01 = top2 + vspace;
        double x11 = pleft + 10;
        double y11 = top2 + vspace;
        // Headline baseline is 25 + 14 + 5 = 44. The first section header then lands at 44 + 18 =
        // 62.
        top2 = top2 + vspace + 5;
        // Parallel (TM) layout: H_y is the reference amplitude H0, and E_x and E_z are printed as
        // multiples of it.
        if (state.isPolarizationParallel) {
            g.setColor(Color.blue);
            g.drawString("Parallel Polarization ( TM )", left3, top2);
            top2 = top2 + hspace;
            g.setFont(normalfont);

            // Two copies of Reflection_CoefH passed through rounder: H1 as it is and H2 negated
            // term by term. Which one is printed depends on the symbol branch below.
            double ReflectionCoefHr = MaestroA.rounder(Complex.Real(state.Reflection_CoefH), fdp);
            double ReflectionCoefHi = MaestroA.rounder(Complex.Imaginary(state.Reflection_CoefH), fdp);
            Complex ReflectionCoefH1 = new Complex(ReflectionCoefHr, ReflectionCoefHi);
            double ReflectionCoefHrP = MaestroA.rounder(-1.0 * Complex.Real(state.Reflection_CoefH), fdp);
            double ReflectionCoefHiP = MaestroA.rounder(-1.0 * Complex.Imaginary(state.Reflection_CoefH), fdp);
            Complex ReflectionCoefH2 = new Complex(ReflectionCoefHrP, ReflectionCoefHiP);

            // Both stay 0.0 in this polarization and are what the transmitted-wave rows print, so
            // those rows read "= 0.0".
            double ReflectionCoefEP_Real = 0.0;
            double ReflectionCoefhP_Real = 0.0;

            // Copy of the separate Reflection_Coef. In this polarization it is used only for the
            // complex E rows at or past the angle threshold.
            double ReflectionCoefE_Real = MaestroA.rounder(Complex.Real(state.Reflection_Coef), fdp);
            double ReflectionCoefE_Imag = MaestroA.rounder(Complex.Imaginary(state.Reflection_Coef), fdp);
            Complex ReflectionCoefE1 = new Complex(ReflectionCoefE_Real, ReflectionCoefE_Imag);

            // Cross-in-circle branch: the white fill hides anything beneath, the diagonals run
            // ±radi/2 (±3 px) from the centre, and the outline is drawn last so it stays on top.
            if (state.IsVectorIn) {
                MaestroG.fillCircleThick(g, x11, y11, radi, 2, Color.white);
                MaestroG.drawLineThick(g, (x11 - radi / 2), (y11 - radi / 2), (x11 + radi / 2), (y11 + radi / 2), 1,
                        Color.blue);
                MaestroG.drawLineThick(g, (x11 + radi / 2), (y11 - radi / 2), (x11 - radi / 2), (y11 + radi / 2), 1,
                        Color.blue);
                MaestroG.drawCircleThick(g, x11, y11, radi, 2, Color.blue);

                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                g.setColor(Color.black);
                MaestroG.subsubsub("Incident Wave", "", "", "", "", "", "", g, space3, left2, top2);
                top2 = top2 + hspace;
                g.setColor(Color.blue);
                // For this symbol, the incident H_y carries a minus sign, and the E row signs
                // below are the mirror of the dot branch.
                MaestroG.subsubsubUn3("", "H", "y", " = - H", "0", " y", "^", "  [ A /m ]", g, space2, left2, top2);
                top2 = top2 + hspace;
                g.setColor(Color.magenta.darker());
                // E_x = -Re(wave_impedance1)·cos(theta1). For example, a real part of 377 at
                // theta1 = π/3 gives -188.5 before rounder, and the E_z row below gives
                // 377·sin(π/3) ≈ 326.5.
                MaestroG.subsubsubUn3("", "E", "x", " = " + MaestroA.rounder(-1.0 * Complex.Real(state.wave_impedance1) * Math.cos(state.theta1), fdp) + " H", "0", " x",
                        "^", "  [ V/m ]", g, space2, left2, top2);
                top2 = top2 + hspace;
                MaestroG.subsubsubUn3("", "E", "z", " = " + MaestroA.rounder(Complex.Real(state.wave_impedance1) * Math.sin(state.theta1), fdp) + " H", "0", " z",
                        "^", "  [ V/m ]", g, space2, left2, top2);
                top2 = top2 + hspace + 5;
                g.setColor(Color.black);
                MaestroG.subsubsub("Reflected Wave", "", "", "", "", "", "", g, space3, left2, top2);
                top2 = top2 + hspace;
                g.setColor(Color.blue);
                // below the total-reflection angle only the real part is shown
                if (state.theta1 < (state.totalR_angle * Math.PI / 180)) {
                    // The real-only case prints the negated real part, matching the minus sign on
                    // this branch's incident H_y.
                    MaestroG.subsubsubUn3("", "H", "y", " = " + MaestroA.rounder(ReflectionCoefHrP, fdp) + " H", "0", " y",
                            "^", "  [ A /m ]", g, space2, left2, top2);
                } else {
                    MaestroG.subsubsubUn3("", "H", "y", " = ( " + ReflectionCoefH2.toString() + " ) H", "0", " y",
                            "^", "  [ A /m ]", g, space2, left2, top2);
                }
                top2 = top2 + hspace;
                g.setColor(Color.magenta.darker());
                // The real-only E rows scale the incident factors by the unnegated real part of
                // Reflection_CoefH. With a real part of 0.2, an impedance of 377 and θ = π/3, the
                // E_x row reads 37.7 H0.
                if (state.theta1 < (state.totalR_angle * Math.PI / 180)) {
                    MaestroG.subsubsubUn3("", "E", "x", " = " + MaestroA.rounder(Complex.Real(state.wave_impedance1) * Math.cos(state.theta1) * MaestroA.rounder(ReflectionCoefHr, 6), fdp) + " H",
                            "0", " x", "^", "  [ V/m ]", g, space2, left2, top2);
                    top2 = top2 + hspace;
                    MaestroG.subsubsubUn3("", "E", "z", " = " + MaestroA.rounder(Complex.Real(state.wave_impedance1) * Math.sin(state.theta1) * MaestroA.rounder(ReflectionCoefHr, 6), fdp) + " H",
                            "0", " z", "^", "  [ V/m ]", g, space2, left2, top2);
                } else {
                    // At or past the threshold, the E rows use the complex product cos(theta1) ·
                    // ReflectionCoefE1 · wave_impedance1, so an imaginary part from either factor
                    // survives.
                    Complex ReflectionCoefEP1 = Complex.Multiply(Complex.Multiply(Math.cos(state.theta1), ReflectionCoefE1),
                            state.wave_impedance1);
                    String ap = "";
                    String ap2 = "";
                    String ap3 = "";
                    double ap4 = 0.0;
                    double ap5 = 0.0;
                    double ap6 = 0.0;
                    double ap7 = 0.0;
                    // The string is the negation of the product: the real part is negated and the
                    // sign is flipped. A product of 2 + j3 gives ap = rounder(-2), ap2 = "-" and
                    // ap3 = rounder(3), which reads as -(2 + j3). An imaginary part of exactly 0
                    // takes this branch.
                    if (ReflectionCoefEP1.Imaginary() >= 0) {
                        ap4 = MaestroA.rounder(-1.0 * ReflectionCoefEP1.Real(), fdp);
                        ap5 = MaestroA.rounder(Math.abs(ReflectionCoefEP1.Imaginary()), fdp);
                        ap = String.valueOf(ap4);
                        ap2 = "-";
                        ap3 = String.valueOf(ap5);
                    } else {
                        ap6 = MaestroA.rounder(-1.0 * ReflectionCoefEP1.Real(), fdp);
                        ap7 = MaestroA.rounder(Math.abs(ReflectionCoefEP1.Imaginary()), fdp);
                        ap = String.valueOf(ap6);
                        ap2 = "+";
                        ap3 = String.valueOf(ap7);
                    }
                    MaestroG.subsubsubUn3("", "E", "x", " = ( " + ap + " " + ap2 + " j " + ap3 + " ) H",
                            "0", " x", "^", "  [ V/m ]", g, space2, left2, top2);
                    top2 = top2 + hspace;
                    // Same construction for E_z, with sin(theta1) in place of cos(theta1). The ap
                    // variables are reused and all overwritten before use.
                    ReflectionCoefEP1 = Complex.Multiply(Complex.Multiply(Math.sin(state.theta1), ReflectionCoefE1),
                            state.wave_impedance1);
                    if (ReflectionCoefEP1.Imaginary() >= 0) {
                        ap4 = MaestroA.rounder(-1.0 * ReflectionCoefEP1.Real(), fdp);
                        ap5 = MaestroA.rounder(Math.abs(ReflectionCoefEP1.Imaginary()), fdp);
                        ap = String.valueOf(ap4);
                        ap2 = "-";
                        ap3 = String.valueOf(ap5);
                    } else {
                        ap6 = MaestroA.rounder(-1.0 * ReflectionCoefEP1.Real(), fdp);
                        ap7 = MaestroA.rounder(Math.abs(ReflectionCoefEP1.Imaginary()), fdp);
                        ap = String.valueOf(ap6);
                        ap2 = "+";
                        ap3 = String.valueOf(ap7);
                    }
                    MaestroG.subsubsubUn3("", "E", "z", " = ( " + ap + " " + ap2 + " j " + ap3 + " ) H",
                            "0", " z", "^", "  [ V/m ]", g, space2, left2, top2);
                }
                top2 = top2 + hspace + 5;
                g.setColor(Color.black);
                MaestroG.subsubsub("Transmitted Wave", "", "", "", "", "", "", g, space3, left2, top2);
                top2 = top2 + hspace;
                g.setColor(Color.blue);
                // Transmitted rows pass an empty subscript argument and print the constant 0.0 for
                // every component instead of a multiple of H0.
                MaestroG.subsubsubUn3("", "H", "y", " = " + ReflectionCoefhP_Real, "", " y", "^",
                        "  [ A /m ]", g, space2, left2, top2);
                top2 = top2 + hspace;
                g.setColor(Color.magenta.darker());
                MaestroG.subsubsubUn3("", "E", "x", " = " + ReflectionCoefEP_Real, "", " x", "^",
                        "  [ V/m ]", g, space2, left2, top2);
                top2 = top2 + hspace;
                MaestroG.subsubsubUn3("", "E", "z", " = " + ReflectionCoefEP_Real, "", " z", "^",
                        "  [ V/m ]", g, space2, left2, top2);
            } else {
                // Dot-in-circle branch: a radius-1 circle marks the centre inside the radius-6
                // outline.
                MaestroG.fillCircleThick(g, x01, y01, radi, 2, Color.white);
                MaestroG.drawCircleThick(g, x01, y01, 1.0, 2, Color.blue);
                MaestroG.drawCircleThick(g, x01, y01, radi, 2, Color.blue);

                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                g.setColor(Color.black);
                MaestroG.subsubsub("Incident Wave", "", "", "", "", "", "", g, space3, left2, top2);
                top2 = top2 + hspace;
                g.setColor(Color.blue);
                // Here the incident H_y is +H0, E_x is +Re(wave_impedance1)·cosθ and E_z is
                // -Re(wave_impedance1)·sinθ, the mirror of the cross branch.
                MaestroG.subsubsubUn3("", "H", "y", " = H", "0", " y", "^", "  [ A /m ]", g, space2, left2, top2);
                top2 = top2 + hspace;
                g.setColor(Color.magenta.darker());
                MaestroG.subsubsubUn3("", "E", "x", " = " + MaestroA.rounder(Complex.Real(state.wave_impedance1) * Math.cos(state.theta1), fdp) + " H", "0", " x",
                        "^", "  [ V/m ]", g, space2, left2, top2);
                top2 = top2 + hspace;
                MaestroG.subsubsubUn3("", "E", "z", " = " + MaestroA.rounder(-1.0 * Complex.Real(state.wave_impedance1) * Math.sin(state.theta1), fdp) + " H", "0", " z",
                        "^", "  [ V/m ]", g, space2, left2, top2);
                top2 = top2 + hspace + 5;
                g.setColor(Color.black);
                MaestroG.subsubsub("Reflected Wave", "", "", "", "", "", "", g, space3, left2, top2);
                top2 = top2 + hspace;
                g.setColor(Color.blue);
                // With no minus on the incident H_y, the real-only reflected H_y prints the real
                // part of Reflection_CoefH unnegated. ReflectionCoefH1 is the complex form used at
                // or past the threshold.
                if (state.theta1 < (state.totalR_angle * Math.PI / 180)) {
                    MaestroG.subsubsubUn3("", "H", "y", " = " + MaestroA.rounder(ReflectionCoefHr, fdp) + " H", "0", " y",
                            "^", "  [ A /m ]", g, space2, left2, top2);
                } else {
                    MaestroG.subsubsubUn3("", "H", "y", " = ( " + ReflectionCoefH1.toString() + " ) H", "0", " y",
                            "^", "  [ A /m ]", g, space2, left2, top2);
                }
                top2 = top2 + hspace;
                g.setColor(Color.magenta.darker());
                if (state.theta1 < (state.totalR_angle * Math.PI / 180)) {
                    // The real-only E rows carry a leading -1. With real part 0.2, an impedance of
                    // 377 and θ = π/3, the E_x row reads -37.7 H0.
                    MaestroG.subsubsubUn3("", "E", "x", " = " + MaestroA.rounder(-1.0 * Complex.Real(state.wave_impedance1) * Math.cos(state.theta1) * MaestroA.rounder(ReflectionCoefHr, 6), fdp) + " H",
                            "0", " x", "^", "  [ V/m ]", g, space2, left2, top2);
                    top2 = top2 + hspace;
                    MaestroG.subsubsubUn3("", "E", "z", " = " + MaestroA.rounder(-1.0 * Complex.Real(state.wave_impedance1) * Math.sin(state.theta1) * MaestroA.rounder(ReflectionCoefHr, 6), fdp) + " H",
                            "0", " z", "^", "  [ V/m ]", g, space2, left2, top2);
                } else {
                    Complex ReflectionCoefEP1 = Complex.Multiply(Complex.Multiply(Math.cos(state.theta1), ReflectionCoefE1),
                            state.wave_impedance1);
                    String ap = "";
                    String ap2 = "";
                    String ap3 = "";
                    double ap4 = 0.0;
                    double ap5 = 0.0;
                    double ap6 = 0.0;
                    double ap7 = 0.0;
                    // Unlike the cross branch, the product is printed as it is: 2 + j3 gives "(
                    // rounder(2) + j rounder(3) )". A negative imaginary part gives "-" followed
                    // by its absolute value.
                    if (ReflectionCoefEP1.Imaginary() >= 0) {
                        ap4 = MaestroA.rounder(ReflectionCoefEP1.Real(), fdp);
                        ap5 = MaestroA.rounder(Math.abs(ReflectionCoefEP1.Imaginary()), fdp);
                        ap = String.valueOf(ap4);
                        ap2 = "+";
                        ap3 = String.valueOf(ap5);
                    } else {
                        ap6 = MaestroA.rounder(ReflectionCoefEP1.Real(), fdp);
                        ap7 = MaestroA.rounder(Math.abs(ReflectionCoefEP1.Imaginary()), fdp);
                        ap = String.valueOf(ap6);
                        ap2 = "-";
                        ap3 = String.valueOf(ap7);
                    }
                    MaestroG.subsubsubUn3("", "E", "x", " = ( " + ap + " " + ap2 + " j " + ap3 + " ) H",
                            "0", " x", "^", "  [ V/m ]", g, space2, left2, top2);
                    top2 = top2 + hspace;
                    ReflectionCoefEP1 = Complex.Multiply(Complex.Multiply(Math.sin(state.theta1), ReflectionCoefE1),
                            state.wave_impedance1);
                    if (ReflectionCoefEP1.Imaginary() >= 0) {
                        ap4 = MaestroA.rounder(ReflectionCoefEP1.Real(), fdp);
                        ap5 = MaestroA.rounder(Math.abs(ReflectionCoefEP1.Imaginary()), fdp);
                        ap = String.valueOf(ap4);
                        ap2 = "+";
                        ap3 = String.valueOf(ap5);
                    } else {
                        ap6 = MaestroA.rounder(ReflectionCoefEP1.Real(), fdp);
                        ap7 = MaestroA.rounder(Math.abs(ReflectionCoefEP1.Imaginary()), fdp);
                        ap = String.valueOf(ap6);
                        ap2 = "-";
                        ap3 = String.valueOf(ap7);
                    }
                    MaestroG.subsubsubUn3("", "E", "z", " = ( " + ap + " " + ap2 + " j " + ap3 + " ) H",
                            "0", " z", "^", "  [ V/m ]", g, space2, left2, top2);
                }
                top2 = top2 + hspace + 5;
                g.setColor(Color.black);
                MaestroG.subsubsub("Transmitted Wave", "", "", "", "", "", "", g, space3, left2, top2);
                top2 = top2 + hspace;
                g.setColor(Color.blue);
                // Transmitted H_y, E_x and E_z all print ReflectionCoefEP_Real, which is 0.0 in
                // this branch.
                MaestroG.subsubsubUn3("", "H", "y", " = " + ReflectionCoefEP_Real, "", " y", "^",
                        "  [ A /m ]", g, space2, left2, top2);
                top2 = top2 + hspace;
                g.setColor(Color.magenta.darker());
                MaestroG.subsubsubUn3("", "E", "x", " = " + ReflectionCoefEP_Real, "", " x", "^",
                        "  [ V/m ]", g, space2, left2, top2);
                top2 = top2 + hspace;
                MaestroG.subsubsubUn3("", "E", "z", " = " + ReflectionCoefEP_Real, "", " z", "^",
                        "  [ V/m ]", g, space2, left2, top2);
            }
        } else {
            // Perpendicular polarization -----------------------------
            g.setColor(Color.magenta.darker());
            // TE layout: E_y is the reference amplitude E0, and H_x and H_z are printed as
            // multiples of it through 1/Re(wave_impedance1).
            g.drawString("Perpendicular Polarization ( TE )", left3, top2);
            top2 = top2 + hspace;
            g.setFont(normalfont);
            // ReflectionCoef1 and ReflectionCoef2 are copies of Reflection_Coef passed through
            // rounder, as it is and negated. ReflectionCoefEP1 below holds Reflection_CoefH and
            // feeds the complex H rows.
            double ReflectionCoef_Real = MaestroA.rounder(Complex.Real(state.Reflection_Coef), fdp);
            double ReflectionCoef_Imag = MaestroA.rounder(Complex.Imaginary(state.Reflection_Coef), fdp);
            Complex ReflectionCoef1 = new Complex(ReflectionCoef_Real, ReflectionCoef_Imag);
            double ReflectionCoefP_Real = MaestroA.rounder(-1.0 * Complex.Real(state.Reflection_Coef), fdp);
            double ReflectionCoefP_Imag = MaestroA.rounder(-1.0 * Complex.Imaginary(state.Reflection_Coef), fdp);
            Complex ReflectionCoef2 = new Complex(ReflectionCoefP_Real, ReflectionCoefP_Imag);
            // Both zeros are what the transmitted rows print in this polarization.
            double ReflectionCoefE_Imag = 0.0;
            double ReflectionCoefE_Real = 0.0;
            double ReflectionCoefEP_Real = MaestroA.rounder(Complex.Real(state.Reflection_CoefH), fdp);
            double ReflectionCoefEP_Imag2 = MaestroA.rounder(Complex.Imaginary(state.Reflection_CoefH), fdp);
            Complex ReflectionCoefEP1 = new Complex(ReflectionCoefEP_Real, ReflectionCoefEP_Imag2);
            // Cross symbol in the darker magenta used for E in this layout, with the same geometry
            // as the TM cross.
            if (state.IsVectorIn) {
                MaestroG.fillCircleThick(g, x11, y11, radi, 2, Color.white);
                MaestroG.drawLineThick(g, (x11 - radi / 2), (y11 - radi / 2), (x11 + radi / 2), (y11 + radi / 2), 1,
                        Color.magenta.darker());
                MaestroG.drawLineThick(g, (x11 + radi / 2), (y11 - radi / 2), (x11 - radi / 2), (y11 + radi / 2), 1,
                        Color.magenta.darker());
                MaestroG.drawCircleThick(g, x11, y11, radi, 2, Color.magenta.darker());
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                g.setColor(Color.black);

                g.setColor(Color.black);
                MaestroG.subsubsub("Incident Wave", "", "", "", "", "", "", g, space3, left2, top2);
                top2 = top2 + hspace;
                g.setColor(Color.magenta.darker());
                // Incident E_y is -E0 for this symbol, and the H signs below follow from that.
                MaestroG.subsubsubUn3("", "E", "y", " = - E", "0", " y", "^", "  [ V/m ]",
                        g, space2, left2, top2);
                top2 = top2 + hspace;
                g.setColor(Color.blue);
                // Java evaluates 1.0 / Re(wave_impedance1) * cos(theta1) as (1/Re)·cos, not
                // 1/(Re·cos). A real part of 377 at theta1 = 0 gives about 0.002653. A real part
                // of 0 makes the double division yield Infinity or NaN, which is printed as text.
                MaestroG.subsubsubUn3("", "H", "x", " = " + MaestroA.rounder(1.0 / Complex.Real(state.wave_impedance1) * Math.cos(state.theta1), fdp) + " E",
                        "0", " x", "^", "  [ A /m ]", g, space2, left2, top2);
                top2 = top2 + hspace;
                MaestroG.subsubsubUn3("", "H", "z", " = " + MaestroA.rounder(-1.0 / Complex.Real(state.wave_impedance1) * Math.sin(state.theta1), fdp) + " E",
                        "0", " z", "^", "  [ A /m ]", g, space2, left2, top2);
                top2 = top2 + hspace + 5;
                g.setColor(Color.black);
                MaestroG.subsubsub("Reflected Wave", "", "", "", "", "", "", g, space3, left2, top2);
                top2 = top2 + hspace;
                g.setColor(Color.magenta.darker());
                if (state.theta1 < (state.totalR_angle * Math.PI / 180)) {
                    // ReflectionCoefP_Real already went through rounder when it was built, so it
                    // is concatenated directly.
                    MaestroG.subsubsubUn3("", "E", "y", " = " + ReflectionCoefP_Real + " E", "0", " y", "^",
                            "  [ V/m ]", g, space2, left2, top2);
                } else {
                    MaestroG.subsubsubUn3("", "E", "y", " = ( " + ReflectionCoef2.toString() + " ) E", "0", " y", "^",
                            "  [ V/m ]", g, space2, left2, top2);
                }
                top2 = top2 + hspace;
                g.setColor(Color.blue);
                if (state.theta1 < (state.totalR_angle * Math.PI / 180)) {
                    // Real-only H rows: the incident H factors times the real part of
                    // Reflection_Coef, each with a leading -1 here. With 377, theta1 = 0 and a
                    // real part of 0.5, H_x reads about -0.001326 E0.
                    MaestroG.subsubsubUn3("", "H", "x", " = " + MaestroA.rounder(-1.0 / Complex.Real(state.wave_impedance1) * Math.cos(state.theta1) * MaestroA.rounder(ReflectionCoef_Real, 6), fdp) + " E",
                            "0", " x", "^", "  [ A /m ]", g, space2, left2, top2);
                    top2 = top2 + hspace;
                    MaestroG.subsubsubUn3("", "H", "z", " = " + MaestroA.rounder(-1.0 / Complex.Real(state.wave_impedance1) * Math.sin(state.theta1) * MaestroA.rounder(ReflectionCoef_Real, 6), fdp) + " E",
                            "0", " z", "^", "  [ A /m ]", g, space2, left2, top2);
                } else {
                    // The complex case divides cosθ·ReflectionCoefEP1 (from Reflection_CoefH) by
                    // the complex wave_impedance1, so a complex impedance also contributes a
                    // phase.
                    Complex ReflectionCoefEP0 = Complex.Divide(Complex.Multiply(Math.cos(state.theta1), ReflectionCoefEP1),
                            state.wave_impedance1);
                    String ap = "";
                    String ap2 = "";
                    String ap3 = "";
                    double ap4 = 0.0;
                    double ap5 = 0.0;
                    double ap6 = 0.0;
                    double ap7 = 0.0;

                    // Printed as it is: ap2 carries the sign of the imaginary part and ap3 its
                    // magnitude. A zero imaginary part takes the "+" branch.
                    if (ReflectionCoefEP0.Imaginary() >= 0) {
                        ap4 = MaestroA.rounder(ReflectionCoefEP0.Real(), fdp);
                        ap5 = MaestroA.rounder(Math.abs(ReflectionCoefEP0.Imaginary()), fdp);
                        ap = String.valueOf(ap4);
                        ap2 = "+";
                        ap3 = String.valueOf(ap5);
                    } else {
                        ap6 = MaestroA.rounder(ReflectionCoefEP0.Real(), fdp);
                        ap7 = MaestroA.rounder(Math.abs(ReflectionCoefEP0.Imaginary()), fdp);
                        ap = String.valueOf(ap6);
                        ap2 = "-";
                        ap3 = String.valueOf(ap7);
                    }
                    MaestroG.subsubsubUn3("", "H", "x", " = ( " + ap + " " + ap2 + " j " + ap3 + " ) E",
                            "0", " x", "^", "  [ A /m ]", g, space2, left2, top2);
                    top2 = top2 + hspace;
                    // H_z repeats the construction with sin(theta1), overwriting every ap variable
                    // before the string is built.
                    ReflectionCoefEP0 = Complex.Divide(Complex.Multiply(Math.sin(state.theta1), ReflectionCoefEP1),
                            state.wave_impedance1);
                    if (ReflectionCoefEP0.Imaginary() >= 0) {
                        ap4 = MaestroA.rounder(ReflectionCoefEP0.Real(), fdp);
                        ap5 = MaestroA.rounder(Math.abs(ReflectionCoefEP0.Imaginary()), fdp);
                        ap = String.valueOf(ap4);
                        ap2 = "+";
                        ap3 = String.valueOf(ap5);
                    } else {
                        ap6 = MaestroA.rounder(ReflectionCoefEP0.Real(), fdp);
                        ap7 = MaestroA.rounder(Math.abs(ReflectionCoefEP0.Imaginary()), fdp);
                        ap = String.valueOf(ap6);
                        ap2 = "-";
                        ap3 = String.valueOf(ap7);
                    }
                    MaestroG.subsubsubUn3("", "H", "z", " = ( " + ap + " " + ap2 + " j " + ap3 + " ) E",
                            "0", " z", "^", "  [ A /m ]", g, space2, left2, top2);
                }

                top2 = top2 + hspace + 5;
                g.setColor(Color.black);
                MaestroG.subsubsub("Transmitted Wave", "", "", "", "", "", "", g, space3, left2, top2);
                top2 = top2 + hspace;
                g.setColor(Color.magenta.darker());
                // Transmitted rows print ReflectionCoefE_Real for E_y and ReflectionCoefE_Imag for
                // H_x and H_z, all 0.0.
                MaestroG.subsubsubUn3("", "E", "y", " = " + ReflectionCoefE_Real, "", " y", "^",
                        "  [ V/m ]", g, space2, left2, top2);
                top2 = top2 + hspace;
                g.setColor(Color.blue);
                MaestroG.subsubsubUn3("", "H", "x", " = " + ReflectionCoefE_Imag, "", " x", "^",
                        "  [ A /m ]", g, space2, left2, top2);
                top2 = top2 + hspace;
                MaestroG.subsubsubUn3("", "H", "z", " = " + ReflectionCoefE_Imag, "", " z", "^",
                        "  [ A /m ]", g, space2, left2, top2);
            } else {
                // Dot symbol in the TE colour, with the same radius-1 centre and radius-6 outline
                // as the TM dot.
                MaestroG.fillCircleThick(g, x01, y01, radi, 2, Color.white);
                MaestroG.drawCircleThick(g, x01, y01, 1.0, 2, Color.magenta.darker());
                MaestroG.drawCircleThick(g, x01, y01, radi, 2, Color.magenta.darker());
                g.setColor(Color.magenta.darker());
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

                g.setColor(Color.black);
                MaestroG.subsubsub("Incident Wave", "", "", "", "", "", "", g, space3, left2, top2);
                top2 = top2 + hspace;
                g.setColor(Color.magenta.darker());
                // Incident E_y is +E0, and the H signs reverse those of the cross branch: H_x =
                // -(1/Re)·cosθ and H_z = +(1/Re)·sinθ.
                MaestroG.subsubsubUn3("", "E", "y", " = E", "0", " y", "^", "  [ V/m ]",
                        g, space2, left2, top2);
                top2 = top2 + hspace;
                g.setColor(Color.blue);
                MaestroG.subsubsubUn3("", "H", "x", " = " + MaestroA.rounder(-1.0 / Complex.Real(state.wave_impedance1) * Math.cos(state.theta1), fdp) + " E",
                        "0", " x", "^", "  [ A /m ]", g, space2, left2, top2);
                top2 = top2 + hspace;
                MaestroG.subsubsubUn3("", "H", "z", " = " + MaestroA.rounder(1.0 / Complex.Real(state.wave_impedance1) * Math.sin(state.theta1), fdp) + " E",
                        "0", " z", "^", "  [ A /m ]", g, space2, left2, top2);
                top2 = top2 + hspace + 5;
                g.setColor(Color.black);
                MaestroG.subsubsub("Reflected Wave", "", "", "", "", "", "", g, space3, left2, top2);
                top2 = top2 + hspace;
                g.setColor(Color.magenta.darker());
                if (state.theta1 < (state.totalR_angle * Math.PI / 180)) {
                    // The real-only reflected E_y uses the unnegated real part of Reflection_Coef.
                    // Its complex form is ReflectionCoef1.
                    MaestroG.subsubsubUn3("", "E", "y", " = " + MaestroA.rounder(ReflectionCoef_Real, fdp) + " E", "0", " y", "^",
                            "  [ V/m ]", g, space2, left2, top2);
                } else {
                    MaestroG.subsubsubUn3("", "E", "y", " = ( " + ReflectionCoef1.toString() + " ) E", "0", " y", "^",
                            "  [ V/m ]", g, space2, left2, top2);
                }
                top2 = top2 + hspace;
                g.setColor(Color.blue);
                if (state.theta1 < (state.totalR_angle * Math.PI / 180)) {
                    // No leading minus here, so with 377, theta1 = 0 and a real part of 0.5, H_x
                    // reads about 0.001326 E0.
                    MaestroG.subsubsubUn3("", "H", "x", " = " + MaestroA.rounder(1.0 / Complex.Real(state.wave_impedance1) * Math.cos(state.theta1) * MaestroA.rounder(ReflectionCoef_Real, 6), fdp) + " E",
                            "0", " x", "^", "  [ A /m ]", g, space2, left2, top2);
                    top2 = top2 + hspace;
                    MaestroG.subsubsubUn3("", "H", "z", " = " + MaestroA.rounder(1.0 / Complex.Real(state.wave_impedance1) * Math.sin(state.theta1) * MaestroA.rounder(ReflectionCoef_Real, 6), fdp) + " E",
                            "0", " z", "^", "  [ A /m ]", g, space2, left2, top2);
                } else {
                    Complex ReflectionCoefEP0 = Complex.Divide(Complex.Multiply(Math.cos(state.theta1), ReflectionCoefEP1),
                            state.wave_impedance1);
                    String ap = "";
                    String ap2 = "";
                    String ap3 = "";
                    double ap4 = 0.0;
                    double ap5 = 0.0;
                    double ap6 = 0.0;
                    double ap7 = 0.0;

                    // This branch prints the negation of the quotient, with the real part negated
                    // and the sign reversed. A quotient of 0.001 - j0.002 takes the else path and
                    // reads "( rounder(-0.001) + j rounder(0.002) )".
                    if (ReflectionCoefEP0.Imaginary() >= 0) {
                        ap4 = MaestroA.rounder(-1.0 * ReflectionCoefEP0.Real(), fdp);
                        ap5 = MaestroA.rounder(Math.abs(ReflectionCoefEP0.Imaginary()), fdp);
                        ap = String.valueOf(ap4);
                        ap2 = "-";
                        ap3 = String.valueOf(ap5);
                    } else {
                        ap6 = MaestroA.rounder(-1.0 * ReflectionCoefEP0.Real(), fdp);
                        ap7 = MaestroA.rounder(Math.abs(ReflectionCoefEP0.Imaginary()), fdp);
                        ap = String.valueOf(ap6);
                        ap2 = "+";
                        ap3 = String.valueOf(ap7);
                    }
                    MaestroG.subsubsubUn3("", "H", "x", " = ( " + ap + " " + ap2 + " j " + ap3 + " ) E",
                            "0", " x", "^", "  [ A /m ]", g, space2, left2, top2);
                    top2 = top2 + hspace;
                    ReflectionCoefEP0 = Complex.Divide(Complex.Multiply(Math.sin(state.theta1), ReflectionCoefEP1),
                            state.wave_impedance1);
                    if (ReflectionCoefEP0.Imaginary() >= 0) {
                        ap4 = MaestroA.rounder(-1.0 * ReflectionCoefEP0.Real(), fdp);
                        ap5 = MaestroA.rounder(Math.abs(ReflectionCoefEP0.Imaginary()), fdp);
                        ap = String.valueOf(ap4);
                        ap2 = "-";
                        ap3 = String.valueOf(ap5);
                    } else {
                        ap6 = MaestroA.rounder(-1.0 * ReflectionCoefEP0.Real(), fdp);
                        ap7 = MaestroA.rounder(Math.abs(ReflectionCoefEP0.Imaginary()), fdp);
                        ap = String.valueOf(ap6);
                        ap2 = "+";
                        ap3 = String.valueOf(ap7);
                    }
                    MaestroG.subsubsubUn3("", "H", "z", " = ( " + ap + " " + ap2 + " j " + ap3 + " ) E",
                            "0", " z", "^", "  [ A /m ]", g, space2, left2, top2);
                }

                // The last section: all three transmitted rows print ReflectionCoefE_Imag, which
                // is 0.0, and nothing is drawn after the final H_z row.
                top2 = top2 + hspace + 5;
                g.setColor(Color.black);
                MaestroG.subsubsub("Transmitted Wave", "", "", "", "", "", "", g, space3, left2, top2);
                top2 = top2 + hspace;
                g.setColor(Color.magenta.darker());
                MaestroG.subsubsubUn3("", "E", "y", " = " + ReflectionCoefE_Imag, "", " y", "^",
                        "  [ V/m ]", g, space2, left2, top2);
                top2 = top2 + hspace;
                g.setColor(Color.blue);
                MaestroG.subsubsubUn3("", "H", "x", " = " + ReflectionCoefE_Imag, "", " x", "^",
                        "  [ A /m ]", g, space2, left2, top2);
                top2 = top2 + hspace;
                MaestroG.subsubsubUn3("", "H", "z", " = " + ReflectionCoefE_Imag, "", " z", "^",
                        "  [ A /m ]", g, space2, left2, top2);
            }
        }
    }
}
