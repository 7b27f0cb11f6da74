/*
 * Wraps an Android `Location` as a WL geoPosition, with getters and properties reading and writing
 * that one object. `getProp` and `setProp` map each property through
 * `PropertyOrdinalMap.casParPropriete` to a case number and pass unmatched properties on to the
 * base class. `setCoordinate` fills latitude, longitude and altitude in turn from a call counter,
 * for callers that supply the coordinates one at a time.
 */
package fr.pcsoft.wdjava.framework.geo;

import android.location.Location;

import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDDateHeure;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Position géographique WL (geoPosition) : une Location Android et ses propriétés. */
public class WDGeoPosition extends WDObjet
{
	/**
	 * Built with a null provider. `getLocation` returns this same object, so any change made
	 * through it shows in the properties.
	 */
	private final Location location = new Location((String) null);

	public Location getLocation()
	{
		return location;
	}

	// ---- Pour la caméra (position GPS des photos) -------------------------------------------------------------------

	private int coordonnee = 0;

	public WDObjet getLatitude()
	{
		return new WDReel(location.getLatitude());
	}

	public WDObjet getLongitude()
	{
		return new WDReel(location.getLongitude());
	}

	public WDObjet getAltitude()
	{
		return new WDReel(location.getAltitude());
	}

	/** Donne la coordonnée suivante : la latitude, puis la longitude, puis l'altitude. */
	public void setCoordinate(double valeur)
	{
		// The counter modulo 3 picks the field: calls 1, 2 and 3 set latitude, longitude and
		// altitude, and a fourth call sets latitude again. The counter is never reset.
		switch (coordonnee++ % 3)
		{
			case 0: location.setLatitude(valeur); break;
			case 1: location.setLongitude(valeur); break;
			default: location.setAltitude(valeur);
		}
	}

	/** L'instant de la position, en millisecondes depuis 1970. */
	public void setTimestamp(String millisecondes)
	{
		// Surrounding spaces are trimmed; any other non-digit text makes `Long.parseLong` throw
		// `NumberFormatException`.
		location.setTime(Long.parseLong(millisecondes.trim()));
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		switch (PropertyOrdinalMap.casParPropriete[propriete.ordinal()])
		{
			case 1: return new WDReel(location.getLatitude());
			case 2: return new WDReel(location.getLongitude());
			case 3: return new WDReel(location.getBearing());
			case 4: return new WDReel(location.getAccuracy());
			case 5: return new WDReel(location.getSpeed());
			// The time is formatted in the default time zone as 17 digits: year, month, day,
			// hours, minutes, seconds and milliseconds.
			case 6: return new WDDateHeure(new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.ROOT).format(new Date(location.getTime())));
			case 7: return new WDBooleen(location.hasAltitude());
			case 8: return new WDBooleen(location.hasBearing());
			case 9: return new WDBooleen(location.hasAccuracy());
			case 10: return new WDBooleen(location.hasSpeed());
			case 12: return new WDReel(location.getAltitude());
			default: return super.getProp(propriete);
		}
	}

	@Override
	public void setProp(EWDPropriete propriete, WDObjet valeur)
	{
		// Only latitude, longitude and altitude are written here; every other property goes to the
		// base class.
		switch (PropertyOrdinalMap.casParPropriete[propriete.ordinal()])
		{
			case 1: location.setLatitude(valeur.getDouble()); break;
			case 2: location.setLongitude(valeur.getDouble()); break;
			case 12: location.setAltitude(valeur.getDouble()); break;
			default: super.setProp(propriete, valeur);
		}
	}
}
