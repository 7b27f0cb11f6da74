/*
 * Implements a document-print function. gglImprimeDocument opens an execution context, asks
 * PrintLauncher to print the named document and returns true, or reports a WDErreurException
 * through WDErreurManager and returns false. The context name chaineM is built once at class load
 * by versTableau then decoder.
 */
package fr.pcsoft.wdjava.api.WDPRN;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.exception.WDErreurException;
import fr.pcsoft.wdjava.framework.execution.GestionnaireContexte;
import fr.pcsoft.wdjava.framework.print.PrintLauncher;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

public class WDAPIPrint {
	private static final String chaineM = decoder(versTableau(""));

	static public final WDBooleen gglImprimeDocument( String pszName ) {
		// Creation du contexte du thread
		WDContexte lContexteThread = GestionnaireContexte.debutExecFoncWL( chaineM );
		try {
			// Here false is returned from inside the catch; finally still runs finExecFoncWL after
			// either return value has been computed.
			PrintLauncher.launchPrint( pszName ) ;
			return new WDBooleen( true ) ;
		} catch (WDErreurException e) {
			WDErreurManager.signalerErreur( lContexteThread,e.getMessage(),e.getDetail() ) ;
			return new WDBooleen( false ) ;
		} finally {
			// Fin de la fonction WLangage
			lContexteThread.finExecFoncWL();
		}
	}

	/**
	 * Masks cycle through 87, 81, 108, 83 and 118 by index modulo 5; e.g. index 3 gives mask 83.
	 */
	static private String decoder(char[] pcBuffer){
		int lnTaille = pcBuffer.length ;

		for(int i=0; lnTaille>i ; i++){
			char cCaractere = pcBuffer[i];
			int nMasque ;
			switch( i % 5 ){
			case 0 : nMasque=87 ; break ;
			case 1 : nMasque=81 ; break ;
			case 2 : nMasque=108 ; break ;
			case 3 : nMasque=83 ; break ;
			default : nMasque=118 ;
			}
			pcBuffer[i] = (char) (cCaractere^nMasque);
		}
		return new String( pcBuffer ).intern() ;
	}

	/**
	 * Only a one-character input is changed, XORed with 118, the value of decoder's default mask.
	 */
	static private char[] versTableau(String pcBuffer) {
		char[] lacBuffer = pcBuffer.toCharArray() ;
		if( lacBuffer.length == 1 ) {
			lacBuffer[0] ^= 118 ;
		}

		return lacBuffer ;
	}

}
