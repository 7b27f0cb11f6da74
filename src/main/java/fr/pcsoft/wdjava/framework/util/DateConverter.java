package fr.pcsoft.wdjava.framework.util;

import java.util.Calendar;

/** Conversions entre les constantes de java.util.Calendar et la numérotation WL. */
public final class DateConverter
{
	private DateConverter()
	{
	}

	/** Mois Calendar (0 à 11) vers mois WL (1 à 12). */
	public static int toWDMonth(int moisCalendar)
	{
		// Calendar.JANUARY is 0, so DECEMBER (11) gives 12.
		return moisCalendar - Calendar.JANUARY + 1;
	}

	/** Jour Calendar (dimanche = 1) vers jour WL (lundi = 1 ... dimanche = 7). */
	public static int toWDDayOfWeek(int jourCalendar)
	{
		// MONDAY (2) gives 1, SATURDAY (7) gives 6, SUNDAY (1) gives 7.
		return jourCalendar == Calendar.SUNDAY ? 7 : jourCalendar - 1;
	}
}
