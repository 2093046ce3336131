/**
 * A complex number re + j im.
 */
public class Complex {
	private double re, im;

	public Complex(double re, double im) {
		this.re = re;
		this.im = im;
	}

	public double Real() {
		return re;
	}

	public double Imaginary() {
		return im;
	}

	/**
	 * Modulus sqrt(re² + im²).
	 */
	public double Magnitude() {
		return Math.hypot(re, im);
	}

	public static double Real(Complex z) {
		return z.re;
	}

	public static double Imaginary(Complex z) {
		return z.im;
	}

	public static Complex Multiply(double a, Complex z) {
		return new Complex(a*z.re, a*z.im);
	}

	public static Complex Multiply(Complex a, Complex b) {
		return new Complex(a.re*b.re - a.im*b.im, a.re*b.im + a.im*b.re);
	}

	public static Complex Divide(Complex a, Complex b) {
		double d = b.re*b.re + b.im*b.im;
		// Multiplies by the conjugate of b over |b|². When b is zero, d is zero and the parts come
		// out NaN or infinite.
		return new Complex((a.re*b.re + a.im*b.im)/d, (a.im*b.re - a.re*b.im)/d);
	}

	/**
	 * Printed as "re + j im", or "re - j |im|" when the imaginary part is negative.
	 */
	public String toString() {
		// Negating im prints "1.0 - j 2.0" rather than "1.0 + j -2.0".
		if (im < 0) return re + " - j " + (-im);
		return re + " + j " + im;
	}
}
