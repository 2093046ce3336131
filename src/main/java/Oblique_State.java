/**
 * The state of the simulation: a uniform plane wave in medium 1, a lossless dielectric, falling
 * on medium 2, a perfect conductor, at the plane z = 0 (x along the interface, z normal to it,
 * medium 1 at z < 0). The inputs are set by the input panel; ignition computes the rest from them.
 */
public class Oblique_State {
	private static final double mu0 = 4.0E-7*Math.PI;
	private static final double epsilon0 = 8.854187817E-12;
	/**
	 * c is about 2.998e8 m/s and eta0 about 376.73 Ω.
	 */
	private static final double c = 1.0/Math.sqrt(mu0*epsilon0);
	private static final double eta0 = Math.sqrt(mu0/epsilon0);
	// Samples of the standing-wave pattern, from z = -3 lambda1 to z = lambda1: 140 per wavelength,
	// so that the minima at normal incidence fall on samples.
	private static final int NumPoints = 561;

	// inputs
	public double epsilon_r1 = 1.0;
	public double mu_r1 = 1.0;
	public double frequency = 1.0E9;  // [Hz]
	public double theta1_deg = 30.0;  // incidence angle [deg], 0 to 90
	public boolean isPolarizationParallel = true;
	public boolean IsVectorIn = true;  // incident field into the page
	public int palettereference = 1;  // amplitude at the ends of the colour scale

	// computed by ignition
	public double theta1, theta2;  // [rad]
	public double wavelength1, wavelength1x, wavelength2;  // [m]
	public double beta_ratio;
	public double total_angle, totalR_angle;  // [deg]
	public Complex wave_impedance1;
	public Complex Reflection_Coef, Reflection_CoefH, Transmission_Coef, Transmission_CoefH;
	public double[] x_swp, xarrayTot_M, xarrayTot_M2;

	public Oblique_State() {
		ignition();
	}

	public void ignition() {
		theta1 = theta1_deg*Math.PI/180;  // exactly Math.PI/2 at 90 degrees
		// Math.cos(Math.PI/2) is about 6e-17, not zero. Forcing 0 makes wavelength1x exactly
		// infinite and beta1z zero at 90 degrees.
		double cos1 = (theta1_deg == 90.0) ? 0.0 : Math.cos(theta1);
		wave_impedance1 = new Complex(eta0*Math.sqrt(mu_r1/epsilon_r1), 0.0);
		wavelength1 = c/(frequency*Math.sqrt(epsilon_r1*mu_r1));
		wavelength1x = wavelength1/cos1;  // infinite at grazing incidence

		// Tangential E vanishes at the conductor: the reflected E is the incident one reversed, the
		// reflected H equals the incident one, for both polarizations and at every angle.
		Reflection_Coef = new Complex(-1.0, 0.0);
		Reflection_CoefH = new Complex(1.0, 0.0);
		// No wave enters the conductor, there is no Brewster angle and no total reflection angle.
		Transmission_Coef = new Complex(0.0, 0.0);
		Transmission_CoefH = new Complex(0.0, 0.0);
		theta2 = 0.0;
		wavelength2 = 0.0;
		beta_ratio = 0.0;
		total_angle = Double.POSITIVE_INFINITY;
		totalR_angle = Double.POSITIVE_INFINITY;

		// Standing-wave pattern along z, relative to the incident amplitude. The transverse fields
		// vary as sin(beta1z z) for E and cos(beta1z z) for H; nothing reaches z > 0.
		double beta1z = 2*Math.PI*cos1/wavelength1;
		x_swp = new double[NumPoints];
		xarrayTot_M = new double[NumPoints];
		xarrayTot_M2 = new double[NumPoints];
		for (int i = 0; i < NumPoints; i++) {
			// i = 0 gives -3 λ and i = 560 gives +λ, in steps of λ/140. i = 420 gives exactly z =
			// 0.
			double z = wavelength1*(-3.0 + 4.0*i/(NumPoints - 1));
			x_swp[i] = z;
			// Samples beyond the wall keep the array's initial 0.
			if (z > 0) continue;
			double e = 2*Math.abs(Math.sin(beta1z*z));
			double h = 2*Math.abs(Math.cos(beta1z*z));
			// |E| at normal incidence, else |Hy| for parallel and |Ey| for perpendicular polarization
			xarrayTot_M[i] = (theta1 != 0 && isPolarizationParallel) ? h : e;
			// |H| scaled so that its peak 2/eta1 sits at 3/4 of the peak of |E|
			xarrayTot_M2[i] = 0.75*h;
		}
	}
}
