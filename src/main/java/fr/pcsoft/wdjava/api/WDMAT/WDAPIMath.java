/*
 * Implements numeric functions for the runtime: absolute value, trigonometry in degrees, rounding,
 * factorial, logarithms, powers and roots, plus bitwise and 16-bit half-word operations, wrapping
 * results in WDReel, WDEntier, WDEntier8 or WDMonetaire. The rounding and factorial functions
 * bracket their work between GestionnaireContexte.debutExecFoncWL and finExecFoncWL. Bad input is
 * reported through WDErreurManager, using message keys from the strings table that is built once
 * at class load by toChars and decode.
 */
package fr.pcsoft.wdjava.api.WDMAT;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDMonetaire;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.math.MathHelper;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.execution.GestionnaireContexte;

import java.math.BigDecimal;

public class WDAPIMath
{
    /**
     * Built during static initialisation, before any method runs; the methods index it to name the
     * running function and to look up error messages, so the order of entries must match those
     * indices.
     */
    private static final String[] strings = {decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars(""))};

    /**
     * Mutates the given array in place, XORing each character with a key that cycles over five
     * positions, so index 5 reuses the key of index 0.
     */
    private static String decode(char[] cChars)
    {
        int nNbCar = cChars.length;
        for (int i = 0; i < nNbCar; i++)
        {
            // Cle de XOR cyclique sur 5 positions
            int nCle;
            switch (i % 5)
            {
                case 0:
                    nCle = 18;
                    break;
                case 1:
                    nCle = 112;
                    break;
                case 2:
                    nCle = 98;
                    break;
                case 3:
                    nCle = 50;
                    break;
                default:
                    nCle = 109;
                    break;
            }
            cChars[i] = (char) (cChars[i] ^ nCle);
        }

        // Interning returns the pooled String instance, so equal results share one object.
        return new String(cChars).intern();
    }

    /**
     * A one-character input gets an extra XOR pass before decode; longer or empty input is
     * returned unchanged.
     */
    private static char[] toChars(String s)
    {
        char[] chCars = s.toCharArray();
        if (chCars.length == 1)
        {
            chCars[0] = (char) ((int) s.charAt(0) ^ 0x6D);
        }
        return chCars;
    }


    public static WDObjet abs(WDObjet arg) {
        WDObjet wdNombre = arg.getValeur();
        if (wdNombre.isNumerique()) {
            // Decimal values keep their fraction through the double path, and any other numeric
            // value goes through the int path; non-numeric input falls through to the error below.
            return wdNombre.isDecimal() ?
                    new WDReel(Math.abs(wdNombre.getDouble())) :
                    new WDEntier(Math.abs(wdNombre.getInt()));

        }

        WDErreurManager.declencherErreur(WDMSG.formaterMessage(strings[5], "", WDMSG.getMessage(strings[11])));
        // Reached after the error is raised, so the caller still gets a value.
        return new WDEntier(0);
    }

    public static WDReel arcCosinus(double arg) {
        // The result is converted to degrees, so arcCosinus(0) gives 90.
        return new WDReel(StrictMath.toDegrees(StrictMath.acos(arg)));
    }

    public static WDReel arcSinus(double arg) {
        return new WDReel(StrictMath.toDegrees(StrictMath.asin(arg)));
    }

    public static WDReel arcTang(double arg) {
        return new WDReel(StrictMath.toDegrees(StrictMath.atan(arg)));
    }

    public static WDObjet arrondi(WDObjet arg) {
        return arrondi(arg, 0);
    }

    public static WDObjet arrondi(WDObjet arg, int prec) {
        WDContexte contexte = GestionnaireContexte.debutExecFoncWL(strings[10], false);
        try {
            // ROUND_HALF_UP moves ties away from zero: 2.5 becomes 3 and -2.5 becomes -3.
            return MathHelper.roundDecimal(arg, prec, BigDecimal.ROUND_HALF_UP);

        } finally {
            // In a finally block so the context opened above is closed even if rounding throws.
            contexte.finExecFoncWL();

        }
    }

    public static WDObjet arrondiInferieur(WDObjet arg) {
        return arrondiInferieur(arg, 0);
    }

    public static WDObjet arrondiInferieur(WDObjet arg, int prec) {
        WDContexte contexte = GestionnaireContexte.debutExecFoncWL(strings[4], false);
        try {
            // ROUND_FLOOR goes toward negative infinity, so -2.1 becomes -3.
            return MathHelper.roundDecimal(arg, prec, BigDecimal.ROUND_FLOOR);

        } finally {
            contexte.finExecFoncWL();

        }
    }

    public static WDObjet arrondiSuperieur(WDObjet arg) {
        return arrondiSuperieur(arg, 0);
    }


    public static WDObjet arrondiSuperieur(WDObjet arg, int prec) {
        WDContexte contexte = GestionnaireContexte.debutExecFoncWL(strings[3], false);
        try {
            // ROUND_CEILING goes toward positive infinity, so 2.1 becomes 3 and -2.9 becomes -2.
            return MathHelper.roundDecimal(arg, prec, BigDecimal.ROUND_CEILING);
        } finally {
            contexte.finExecFoncWL();
        }
    }

    public static WDReel coTang(double arg) {
        // Detects exact multiples of 90 degrees: 90 gives quotient 1 with no remainder, odd, so
        // the cotangent is 0; 180 gives quotient 2, even, where the tangent is zero, so an error
        // is raised.
        long nQuotient = (long) (arg / 90.0);
        if (arg - nQuotient * 90.0 == 0.0D) {
            if (nQuotient % 2L != 0L) {
                return new WDReel(0);
            }
            WDErreurManager.declencherErreurDetaillee(WDMSG.getMessageErreur(strings[8]), "", WDMSG.getMessage(strings[7]));
        }
        return new WDReel(1.0D / StrictMath.tan(arg * Math.PI / 180.0D));
    }


    public static WDEntier construitEntier(int arg1, int arg2) {
        // arg1 supplies the high 16 bits and arg2 the low 16; construitEntier(1, 2) gives
        // 0x00010002, that is 65538.
        return new WDEntier((arg1 & 0xFFFF) << 16 | arg2 & 0xFFFF);
    }

    public static WDReel cosinus(double arg) {
        return new WDReel(StrictMath.cos(StrictMath.toRadians(arg)));
    }

    public static WDEntier etBinaire(int arg1, int arg2) {
        return new WDEntier(arg1 & arg2);
    }

    public static WDReel exp(double arg) {
        return new WDReel(StrictMath.exp(arg));
    }

    public static WDObjet factorielle(int arg) {
        WDContexte contexte = GestionnaireContexte.debutExecFoncWL(strings[9], false);
        try {
            // 21! exceeds the long range, while 20! (2432902008176640000) still fits, so larger
            // arguments return infinity.
            if (arg > 20) {
                return new WDReel(Double.POSITIVE_INFINITY);
            }
            long fact = MathHelper.factorielle(arg);
            // Results beyond the int range, such as 13! = 6227020800, are returned as the 8-byte
            // WDEntier8.
            if ((fact < Integer.MIN_VALUE) || (fact > Integer.MAX_VALUE)) {
                return new WDEntier8(fact);
            }
            return new WDEntier(fact);
        } finally {
            contexte.finExecFoncWL();
        }
    }

    public static WDReel ln(double arg) {
        return new WDReel(StrictMath.log(arg));
    }

    public static WDReel log(double arg) {
        // Base-10 logarithm as a ratio of natural logarithms; log(1000) gives about 3.
        return new WDReel(StrictMath.log(arg) / StrictMath.log(10.0D));
    }

    public static WDEntier nonBinaire(int arg) {
        return new WDEntier(~arg);
    }

    public static WDEntier ouBinaire(int arg1, int arg2) {
        return new WDEntier(arg1 | arg2);
    }

    public static WDEntier ouExclusifBinaire(int arg1, int arg2) {
        return new WDEntier(arg1 ^ arg2);
    }

    public static WDObjet partieDecimale(WDObjet arg) {
        WDObjet nb = arg.getValeur();
        if (nb.isDecimal()) {
            return nb.isMonetaire() ?
                    new WDMonetaire(new BigDecimal(Math.abs(nb.getDouble() - nb.getInt()))) :
                    new WDReel(Math.abs(nb.getDouble() - nb.getInt()));
        }
        return new WDReel(0);
    }

    public static WDEntier partieEntiere(WDObjet arg) {
        WDObjet nb = arg.getValeur();
        if (nb.isNumerique()) {
            // ROUND_FLOOR makes negatives go down, so -2.5 yields -3 and 2.5 yields 2.
            return new WDEntier(new BigDecimal(nb.getDouble()).
                    setScale(0, BigDecimal.ROUND_FLOOR).intValue());
        }
        WDErreurManager.declencherErreur(WDMSG.formaterMessage(strings[5], "", WDMSG.getMessage(strings[6])));
        return new WDEntier(0);
    }

    public static WDEntier poidsFaible(int arg) {
        // Shifting left then arithmetically right sign-extends the low 16 bits, so 0x0001FFFF
        // yields -1.
        return new WDEntier(arg << 16 >> 16);
    }

    public static WDEntier poidsFort(int arg) {
        // The arithmetic shift keeps the sign, so 65538 yields 1 and a negative input yields a
        // negative high half.
        return new WDEntier(arg >> 16);
    }

    public static WDReel puissance(double x, double y) {
        return new WDReel(Math.pow(x, y));
    }

    public static WDReel racine(double arg) {
        return new WDReel(Math.sqrt(arg));
    }

    public static WDReel racine(double val, double degre) {
        int sign = 1;
        if (degre == 0.0D) {
            WDErreurManager.declencherErreurDetaillee(WDMSG.getMessageErreur(strings[0]), "", WDMSG.getMessage(strings[2]));
        }
        // Racine de degre pair d'un nombre negatif : erreur
        if ((val < 0.0D) && (((short) (int) degre / 2 == degre / 2.0D))) {
            WDErreurManager.declencherErreurDetaillee(WDMSG.getMessageErreur(strings[1]), "", WDMSG.getMessage(strings[2]));
        } else if (val < 0.0D) {
            // For an odd degree the root of |val| is taken and negated, so racine(-8, 3) gives -2.
            sign = -1;
            val = -val;
        }
        return new WDReel(sign * Math.pow(val, 1.0D / degre));
    }

    public static WDReel sinus(double arg) {
        return new WDReel(StrictMath.sin(StrictMath.toRadians(arg)));
    }

    public static WDReel tang(double arg) {
        return new WDReel(StrictMath.tan(StrictMath.toRadians(arg)));
    }
}
