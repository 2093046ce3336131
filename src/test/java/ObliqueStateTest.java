/*
 * Checks the values Oblique_State.ignition derives from its inputs: the wavelengths and impedance,
 * reflection that cancels tangential E at the wall, standing-wave minima where the graph labels
 * them, and zero samples inside the conductor.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ObliqueStateTest {

	/**
	 * The constructor already runs ignition on the defaults, so ignition must run again after the
	 * inputs are set.
	 */
	private static Oblique_State state(double epsilon, double mu, double f, double deg, boolean parallel) {
		Oblique_State s = new Oblique_State();
		s.epsilon_r1 = epsilon;
		s.mu_r1 = mu;
		s.frequency = f;
		s.theta1_deg = deg;
		s.isPolarizationParallel = parallel;
		s.ignition();
		return s;
	}

	/** z of every strict local minimum of the plotted curve, as GraphCanvasD finds them. */
	private static List<Double> minima(Oblique_State s) {
		List<Double> z = new ArrayList<>();
		double[] y = s.xarrayTot_M;
		// Strict minima only: end samples never count, and z = 0 is skipped because its zero
		// neighbours for z > 0 are equal, not greater.
		for (int i = 1; i < y.length - 1; i++)
			if (y[i-1] > y[i] && y[i+1] > y[i]) z.add(s.x_swp[i]);
		return z;
	}

	@Test
	void wavelengthsFollowTheMediumFrequencyAndAngle() {
		Oblique_State s = state(4.0, 2.25, 1.0E9, 60.0, true);
		// c/(f sqrt(4*2.25)) = c/(3f); at 60 degrees cos is 0.5, so wavelength1x is twice
		// wavelength1.
		double lambda1 = 299792458.0/(1.0E9*3.0);
		assertEquals(lambda1, s.wavelength1, 1e-6*lambda1);
		assertEquals(2*lambda1, s.wavelength1x, 1e-6*lambda1);
		assertEquals(376.730313*Math.sqrt(2.25/4.0), s.wave_impedance1.Real(), 1e-3);

		s = state(1.0, 1.0, 1.0E9, 90.0, false);
		// At 90 degrees ignition sets cos1 to exactly zero, so the division gives infinity.
		assertEquals(Math.PI/2, s.theta1);
		assertEquals(Double.POSITIVE_INFINITY, s.wavelength1x);
	}

	@Test
	void tangentialElectricFieldVanishesAtTheWall() {
		for (boolean parallel : new boolean[] {true, false}) {
			for (boolean in : new boolean[] {true, false}) {
				Oblique_State s = state(2.0, 1.0, 3.0E9, 40.0, parallel);
				s.IsVectorIn = in;
				double sign = in ? -1 : 1;
				double eta = s.wave_impedance1.Real();
				double c = Math.cos(s.theta1);
				// ObliqueOutputCanvasC's rows: Ex = sign eta cos H0 incident, -sign eta cos GammaH H0
				// reflected (parallel); Ey = sign E0 incident, sign Gamma E0 reflected (perpendicular)
				double total = parallel
						? sign*eta*c - sign*eta*c*s.Reflection_CoefH.Real()
						: sign + sign*s.Reflection_Coef.Real();
				// GammaH = 1 gives eta c (1 - 1) = 0 and Gamma = -1 gives 1 - 1 = 0, for either
				// sign.
				assertEquals(0.0, total, 1e-12, "parallel=" + parallel + " in=" + in);
				assertEquals(0.0, s.Transmission_Coef.Magnitude());
			}
		}
	}

	@Test
	void standingWaveMinimaFallWhereTheGraphLabelsThem() {
		// perpendicular: -lambda1z/2, -lambda1z, ...
		Oblique_State s = state(1.0, 1.0, 1.0E9, 60.0, false);
		List<Double> z = minima(s);
		// At 60 degrees wavelength1x is 2 lambda1, so the zeros are at -lambda1, -2 lambda1 and -3
		// lambda1; the last is the first sample and is no minimum.
		assertEquals(2, z.size());
		double step = s.x_swp[1] - s.x_swp[0];
		for (int n = 1; n <= z.size(); n++)
			assertEquals(-n*s.wavelength1x/2, z.get(z.size() - n), step);

		// parallel: -lambda1z/4, -3 lambda1z/4, ...
		s = state(1.0, 1.0, 1.0E9, 60.0, true);
		z = minima(s);
		// The zeros of |cos| are at -lambda1/2, -3 lambda1/2 and -5 lambda1/2.
		assertEquals(3, z.size());
		for (int n = 1; n <= z.size(); n++)
			assertEquals(-(2*n - 1)*s.wavelength1x/4, z.get(z.size() - n), step);

		// normal incidence: on the samples at -lambda1/2, -lambda1, ..., -5 lambda1/2
		s = state(4.0, 1.0, 2.0E9, 0.0, true);
		z = minima(s);
		// At 0 degrees |E| is plotted even for parallel; 140 samples per wavelength put the zeros
		// exactly on samples.
		assertEquals(5, z.size());
		for (int n = 1; n <= 5; n++)
			assertEquals(-n*s.wavelength1/2, z.get(5 - n), 1e-9*s.wavelength1);
		// The peaks are 2 for |E| and 0.75*2 for |H|.
		assertEquals(1.5, max(s.xarrayTot_M2), 1e-9);
		assertEquals(2.0, max(s.xarrayTot_M), 1e-9);
	}

	@Test
	void nothingReachesInsideTheConductor() {
		for (double deg : new double[] {0.0, 30.0, 90.0}) {
			for (boolean parallel : new boolean[] {true, false}) {
				Oblique_State s = state(1.0, 1.0, 1.0E9, deg, parallel);
				assertEquals(0.0, s.x_swp[0] + 3*s.wavelength1, 1e-12);
				for (int i = 0; i < s.x_swp.length; i++) {
					// ignition skips these samples, so they keep the array's zero default.
					if (s.x_swp[i] > 0) {
						assertEquals(0.0, s.xarrayTot_M[i]);
						assertEquals(0.0, s.xarrayTot_M2[i]);
					}
				}
			}
		}
	}

	private static double max(double[] a) {
		double m = a[0];
		for (double v : a) m = Math.max(m, v);
		return m;
	}
}
