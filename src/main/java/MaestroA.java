/**
 * Number helpers shared by the canvases.
 */
public class MaestroA {

	/**
	 * v rounded to the given number of decimal places, e.g. rounder(2.34567, 3) = 2.346.
	 */
	public static double rounder(double v, int places) {
		double scale = Math.pow(10.0, places);
		// Example: 2.34567*1000 = 2345.67, which rounds to 2346, and 2346/1000 = 2.346.
		return Math.round(v*scale)/scale;
	}

	/**
	 * The linear map that takes v1 to p1 and v2 to p2, applied to v.
	 */
	public static double mapper(double v, double p1, double p2, double v1, double v2) {
		// v1 must differ from v2, or this divides by zero.
		return p1 + (v - v1)*(p2 - p1)/(v2 - v1);
	}

	/**
	 * Keeps every element of a within [min, max].
	 */
	public static void confiner(double[] a, double max, double min) {
		// Note that max comes before min in the parameters.
		for (int i = 0; i < a.length; i++) {
			if (a[i] > max) a[i] = max;
			if (a[i] < min) a[i] = min;
		}
	}
}
