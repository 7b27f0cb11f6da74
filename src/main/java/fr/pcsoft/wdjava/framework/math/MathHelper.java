package fr.pcsoft.wdjava.framework.math;

import java.math.BigDecimal;
import java.math.RoundingMode;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDMonetaire;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.util.TypeNameResolver;

/** Calculs des fonctions mathématiques. */
public final class MathHelper
{
	private MathHelper()
	{
	}

	/**
	 * Arrondit à decimales chiffres après la virgule (avant si négatif) selon le mode de BigDecimal (ROUND_HALF_UP,
	 * ROUND_FLOOR, ROUND_CEILING ...). Le résultat est un entier sans décimale demandée, un réel sinon (un monétaire
	 * reste monétaire).
	 */
	public static WDObjet roundDecimal(WDObjet valeur, int decimales, int mode)
	{
		WDObjet v = valeur.getValeur();
		// Integers go through getLong so large values keep every digit. Decimal values use
		// BigDecimal.valueOf(double), which starts from the shortest decimal string, so 2.675
		// rounds half-up to 2.68.
		BigDecimal nombre = v.isMonetaire() ? v.getMonetaire()
				: v.isNumerique() && !v.isDecimal() ? BigDecimal.valueOf(v.getLong())
				: v.isNumerique() ? BigDecimal.valueOf(v.getDouble()) : TypeNameResolver.versMonetaire(v.getString());
		// mode must be one of the BigDecimal.ROUND_* codes, or RoundingMode.valueOf throws. A
		// negative scale rounds before the point: 1234.5 with -2 and ROUND_HALF_UP gives 1.2E+3.
		BigDecimal r = nombre.setScale(decimales, RoundingMode.valueOf(mode));
		if (v.isMonetaire())
			return new WDMonetaire(r);
		if (decimales <= 0)
		{
			long l = r.longValue();
			// The value becomes an int when it fits in one, otherwise an 8-byte integer.
			return l == (int) l ? new WDEntier((int) l) : new WDEntier8(l);
		}
		return new WDReel(r.doubleValue());
	}

	public static long factorielle(int n)
	{
		long f = 1;
		// Returns 1 for n up to 1. Exact up to n = 20; beyond that the long product wraps around.
		for (int i = 2; i <= n; i++)
			f *= i;
		return f;
	}
}
