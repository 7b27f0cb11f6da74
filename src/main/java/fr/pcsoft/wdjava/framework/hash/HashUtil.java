package fr.pcsoft.wdjava.framework.hash;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.util.WDStringFormat;

import java.math.BigDecimal;

/**
 * Classe utilitaire pour faciliter le calcul de HashCode.
 */
public class HashUtil
{
	/**
	 * Retourne un code de hashage pour un nombre réel.
	 * @param _value La valeur numérique.
	 * @param _boMix Pour mélanger les bits du code de hashage.
	 * @return le code de hashage
	 */
	static public final int hashDouble( double _value, boolean _boMix )
	{
		long bits = Double.doubleToLongBits( _value );
		int result = (int)( bits ^ ( bits >>> 32 ) );
		return _boMix ? mix( result ) : result;
	}
	
	/**
	 * Mélange les bits d'un code de hashage.
	 */
	private static final int mix( int result )
	{
		result += ~( result << 9 );
		result ^= ( result >>> 14 );
		result += ( result << 4 );
		result ^= ( result >>> 10 );
		return result;
	}
	
	/**
	 * Retourne un code de hashage pour un entier 32bits.
	 * @param _value La valeur numérique.
	 * @param _boMix Pour mélanger les bits du code de hashage.
	 * @return le code de hashage
	 */
	static public final int hashInt( int _value, boolean _boMix )
	{
		return _boMix ? mix( _value ) : _value;
	}
	
	/**
	 * Retourne un code de hashage pour un entier 64bits.
	 * @param _value La valeur numérique.
	 * @param _boMix Pour mélanger les bits du code de hashage.
	 * @return le code de hashage
	 */
	static public final int hashLong( long _value, boolean _boMix )
	{
		int result = (int)( ( _value >>> 32 ) ^ _value );
		return _boMix ? mix( result ) : result;
	}
	
	
	/**
	 * Retourne un code de hashage pour un objet (String ou Numérique).
	 * @param _value L'objet à hasher.
	 * @param _iLargeurMax Largeur max des chaines de caractères.
	 * @param _boMix Pour mélanger les bits du code de hashage.
	 * @param _iTypeBase Le type de l'objet.
	 * @return le code de hashage
	 */
	static public final int hashObject( WDObjet _value, int _iLargeurMax, boolean _boMix, int _iTypeBase )
	{
		int result=0;
		if( _value!=null )
		{
			switch( _iTypeBase )
			{
				default:
					result = _value.hashCode();
					if( _boMix )
					{
						result = mix( result );
					}
					break;
				case 12:
					result = hashDouble( _value.getDouble(), _boMix );
					break;
				case 8:
					result = hashInt( _value.getInt(), _boMix );
					break;
				case 1:
					result = hashBoolean( _value.getBoolean(), _boMix );
					break;
				case 10:
					result = hashBigDecimal( _value.getMonetaire(), _boMix );
					break;
				case 9:
					result = hashLong( _value.getLong(), _boMix );
					break;
				case 16:
				case 19:
				case 21:
				case 22:
				case 23:
				case 28:
					result = hashString( _value.getString(), _iLargeurMax, _boMix );
					break;
				case 24:
					result = hashString( _value.getDate(), 0, _boMix );
					break;
				case 26:
					result = hashString( _value.getDate(), 0, _boMix );
					break;
				case 27:
					result = hashLong( _value.getDuree(), _boMix );
					break;
				case 25:
					result = hashString( _value.getHeure(), 0, _boMix );
					break;
			}
		}
		return result;
	}
	
	/**
	 * Retourne un code de hashage pour une chaine.
	 * @param _value La chaine.
	 * @param _iLargeurMax La largeur de la chaine.
	 * @param _boMix Pour mélanger les bits du code de hashage.
	 * @return le code de hashage
	 */
	static public final int hashString( String _value, int _iLargeurMax, boolean _boMix )
	{
		int result = ( _iLargeurMax > 0 ? WDStringFormat.adjustWidth( _value, _iLargeurMax ) : _value ).hashCode();
		return _boMix ? mix( result ) : result;
	}
	
	/**
	 * Retourne un code de hashage pour un numérique haute précision.
	 * @param _value La valeur BigDecimal.
	 * @param _boMix Pour mélanger les bits du code de hashage.
	 * @return le code de hashage
	 */
	static public final int hashBigDecimal( BigDecimal _value, boolean _boMix )
	{
		int result = _value.hashCode();
		return _boMix ? mix( result ) : result;
	}
	
	/**
	 * Retourne un code de hashage pour un YES/NO.
	 * @param _value La valeur booléenne.
	 * @param _boMix Pour mélanger les bits du code de hashage.
	 * @return le code de hashage
	 */
	static public final int hashBoolean( boolean _value, boolean _boMix )
	{
		final int result = _value ? 1231 : 1237;
		return _boMix ? mix( result ) : result;
	}
}
