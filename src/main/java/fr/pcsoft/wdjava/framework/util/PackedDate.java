package fr.pcsoft.wdjava.framework.util;

import fr.pcsoft.wdjava.framework.WDDate;

import java.util.Calendar;

/**
 * Classe qui permet de stocker un date sous forme de 5 champs (jour, mois, année, jour de la semaine, semaine du mois)
 *
 */
public class PackedDate implements Comparable {
 	 /**
 	 * nombre packé contenant les informations de la date
 	 */
 	private long packed = 0;
 	 private PackedDate(byte jour,byte mois, short annee) {
 		packed = ((0xFF&mois) << 8) | jour | ((0xFFFF & annee) << 16);
 	}
 	  /**
 	  * Constructeur qui transforme une instance de WDDate en PackedDate
 	  * @param wdDate fr.pcsoft.wdjava.framework.WDDate instance à transformer au format PackDate
 	  */
 	 public PackedDate(WDDate wdDate) {
 		 this(( byte)wdDate._getJour(),((byte)wdDate._getMois()),((short)wdDate._getAnnee()));
 		 byte semaine = ((byte) Math.ceil(wdDate._getJour()/7.0));
 		 packed |= ((0xFF&(long) wdDate.getNumeroJour())<<32)|((0xFF&(long) semaine)<<40);
 	  }
 	  /**
 	  * Obtention du jour de la semaine
 	  * @return byte jour de la semaine
 	  */
 	  public final byte getDayOfWeek() {
 		  return (byte)(0xFF & (packed>>32));
 	  }
 	   /**
 	   * Obtention du jour
 	   * @return byte. jour {1...31}
 	   */
 	   public final byte getDay(){
 		   return (byte) (0xFF & packed);
 	   }
 	  /**
 	  * Constructeur à partir d'un java.util.Calendar
 	  * @param cal java.util.Calendar
 	  */
 	 public PackedDate(java.util.Calendar cal){
 		  byte jour = (byte) (cal.get(Calendar.DATE)&0xFF);
 		  packed = jour | (DateConverter.toWDMonth(cal.get(Calendar.MONTH))&0xFF)<<8 |
 				   ((0xFFFF&(long)cal.get(Calendar.YEAR))<<16) |
 				   ( ((long)DateConverter.toWDDayOfWeek(cal.get(Calendar.DAY_OF_WEEK))&0xFF) << 32) |
 				   ((long)( (int ) Math.ceil(jour/7d)&0xFF) <<40);
 	 }
 	 /**
 	  * obtention du mois
 	  * @return byte le code du mois
 	  */
 	 public final byte getMonth(){
 		 return (byte)(0xFF & (packed>>8));
 	 }
 	  /**
 	 * Teste si cette date est postérieure à la date donnée en paramètre
 	 * @param compareDate PackedDate
 	 * @return boolean vrai si cette date est postérieure à compareDate
 	 */
 	 public boolean isAfter(PackedDate compareDate){
 		  short _annee  = getYear();
 		  byte _mois = getMonth();
 		  return _annee>compareDate.getYear() || 
 				 	(_annee==compareDate.getYear() &&(_mois> compareDate.getMonth() || 
 					 		(_mois==compareDate.getMonth() && getDay()> compareDate.getDay())));
 	  }
 	  /**
 	  * formate cette date en utilisant le format yyyyMMdd pour obtenir une clef string pour le tri
 	  * @return String représenation alpha-numérique comparable et signifiante de cette date
 	  */
 	  public String formatKey(){
 		  return new StringBuffer(8).append(TypeNameResolver.formatNumber(getYear(),4)).append(TypeNameResolver.formatNumber(getMonth(),2)).
 		  	append(TypeNameResolver.formatNumber(getDay(),2)).toString();
 	  }
 	  /**
 	 * comparateur d'égalité.
 	 * @param compareDate PackedDate date à comparer
 	 * @return boolean vrai si les deux date sont le même jour du mois du même mois de la même année
 	 */
 	 public boolean isSameDate(PackedDate compareDate){
 		 return compareDate!=null && getDay()==compareDate.getDay() &&
 		 	getMonth() == compareDate.getMonth() && getYear() == compareDate.getYear();
 	  }
 	 /**
 	  * Obtention du numero de la semaine dans le mois
 	  * @return byte valeur de 1 à 5
 	  */
 	 public final byte getWeek(){
 		 return (byte)(0xFF & (packed>>40));
 	 }
 	/**
 	  * comparateur
 	  * @param compareDate PackedDate date à comparer
 	  * @return int +1 si postérieur, 0 si identique, -1 si antérieur
 	  */
 	 public int compareWith(PackedDate compareDate){
 		 return isAfter(compareDate)?1:(isSameDate(compareDate)?0:-1);
 	 }
 	 @Override
 	 public int compareTo(Object obj) {
 		 return compareWith((PackedDate)obj);
 	 }
 	  /**
 	  * obtention de l'année sur 4 chiffres
 	  */
 	 public final short getYear(){
 		 return (short)(0xFFFF & (packed>>16));
 	 }
 	 /**
 	  * Verifie si les données de cette date sont identiques à celle d'un objet passé en paramètre
 	  * @param obj objet à tester (doit être instance de PackedDate)
 	  * @return boolean vrai si les informations temporels sont les mêmes
 	  */
 	 @Override
 	 public boolean equals(Object obj){
 		 return obj instanceof PackedDate?isSameDate((PackedDate)obj):super.equals(obj);
 	 }
 	 /**
 	  * surcharge obligatoire quand on overide equals
 	  * @return int code calculé à partir du jour, du mois et de l'année
 	  */
 	 @Override
 	 public int hashCode(){
 		 return (((int)getYear()&0xFFFF)<<16)|(((int)getMonth()&0xFF)<<8)|((int)getDay()&0xFF);
 	 }
 	  /**
 	 * Retourne une représenation String de la date
 	 * @return String date J/M/AAAA
 	 */
 	 @Override
 	 public String toString(){
 		 return getDay() + "/" + getMonth() + "/" + getYear();
 	  }
}
