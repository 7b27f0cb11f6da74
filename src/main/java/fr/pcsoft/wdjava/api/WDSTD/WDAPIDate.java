/*
 * Adds date and time picker functions to the date API inherited from WDAPIDate_Commun. Short
 * overloads fill in defaults and delegate to the fullest form. That form opens an execution
 * context, converts the argument with TypeNameResolver, shows the ChoiceDialog picker and wraps
 * the picker's answer in a WDChaine, closing the context in finally. The two chaineM names are
 * built at class load by versTableau then decoder.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDHeure;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.dialogue.ChoiceDialog;
import fr.pcsoft.wdjava.framework.execution.GestionnaireContexte;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.util.TypeNameResolver;

public class WDAPIDate extends WDAPIDate_Commun {
	private static final String chaineM[] = new String[]{decoder(versTableau("")),
											 decoder(versTableau(""))};

	// Execution de la fonction : DateSelecteur
	public final static WDObjet dateSelecteur() {
		// With no argument the picker starts from a freshly constructed WDDate and has no title.
		return dateSelecteur( new WDDate() ) ;
	}

	public final static WDObjet dateSelecteur( WDObjet pDate ) {
		return dateSelecteur( pDate,null ) ;
	}

	public final static WDObjet dateSelecteur( WDObjet pDate,String pszTitre ) {
		WDContexte lWDContexte = GestionnaireContexte.debutExecFoncWL(chaineM[1]);
		try {
			// Conversion runs inside the try, so a failure still closes the context; with no
			// catch, such failures reach the caller.
			WDDate loDate = TypeNameResolver.toDate(pDate,true,true);
			return new WDChaine( ChoiceDialog.getInstance().choisirDate(loDate,pszTitre) );
		} finally {
			lWDContexte.finExecFoncWL() ;
		}
	}

	// Execution de la fonction : HeureSelecteur
	public final static WDObjet heureSelecteur() {
		// Defaults: a new WDHeure, seconds shown, no title.
		return heureSelecteur( new WDHeure(),true,null ) ;
	}

	public final static WDObjet heureSelecteur( WDObjet pHeure) {
		return heureSelecteur( pHeure,true,null ) ;
	}

	public final static WDObjet heureSelecteur( WDObjet pHeure,boolean pbAfficheSecondes) {
		return heureSelecteur( pHeure,pbAfficheSecondes,null );
	}

	public final static WDObjet heureSelecteur( WDObjet pHeure,boolean pbAfficheSecondes,String pszTitre) {
		WDContexte lWDContexte = GestionnaireContexte.debutExecFoncWL(chaineM[0]);
		try {
			WDHeure loHeure = TypeNameResolver.toHeure(pHeure,true);
			return new WDChaine( ChoiceDialog.getInstance().choisirHeure(loHeure,pbAfficheSecondes,pszTitre) );
		} finally {
			lWDContexte.finExecFoncWL() ;
		}
	}

	/**
	 * Masks cycle through 88, 6, 48, 27 and 66 by index modulo 5; e.g. index 8 gives 8%5=3, mask
	 * 27.
	 */
	static private String decoder(char[] pcBuffer){
		int lnTaille = pcBuffer.length ;

		for(int i=0; lnTaille>i ; i++){
			char cCaractere = pcBuffer[i];
			int nMasque ;
			switch( i % 5 ){
			case 0 : nMasque=88 ; break ;
			case 1 : nMasque=6 ; break ;
			case 2 : nMasque=48 ; break ;
			case 3 : nMasque=27 ; break ;
			default : nMasque=66 ;
			}
			pcBuffer[i] = (char) (cCaractere^nMasque);
		}
		return new String( pcBuffer ).intern() ;
	}

	static private char[] versTableau(String pcBuffer) {
		char[] lacBuffer = pcBuffer.toCharArray() ;
		// This test is the same as a length of exactly one, so only a single-character input is
		// XORed with 66, decoder's default mask.
		if( lacBuffer.length > 0 && lacBuffer.length < 2 ) {
			lacBuffer[0] ^= 66 ;
		}

		return lacBuffer ;
	}

}
