package fr.pcsoft.wdjava.framework.util;

/** Comparaison de réels à la précision près (15 chiffres significatifs). */
public final class ComparaisonNombres
{
	private ComparaisonNombres()
	{
	}

	public static boolean egal(double a, double b)
	{
		// a == b covers equal infinities and signed zeros. Otherwise the tolerance is relative to
		// the larger magnitude, e.g. 1.0 and 1.0 + 5e-15 are equal, but 0 and 1e-300 are not. NaN
		// never equals anything.
		return a == b || Math.abs(a - b) <= 1e-14 * Math.max(Math.abs(a), Math.abs(b));
	}

	public static int comparer(double a, double b)
	{
		return egal(a, b) ? 0 : Double.compare(a, b);
	}
}
