/*
 * Implements HTML-field navigation: htmlNavigue opens an execution context, resolves its argument
 * to a WDChampHTML through getHtmlField and calls naviguer on it, closing the context in a finally
 * block. getHtmlField turns type-check failures into error messages that quote the position of the
 * faulty parameter. The two chaineM names are built at class load by versTableau then decoder.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.exception.WDExceptionChamp;
import fr.pcsoft.wdjava.framework.exception.WDExceptionRestriction;
import fr.pcsoft.wdjava.framework.ihm.WDChampHTML;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class WDAPIHTML {
	/**
	 * Option value passed to debutExecFoncWL by htmlNavigue.
	 */
	protected static final int anOpt=4 ;
	private static final String chaineM[] = new String[]{decoder(versTableau("")),decoder(versTableau(""))};

	/**
	 * Argument check shared with subclasses; pnPositionParametre is the position quoted in the
	 * message, and htmlNavigue passes 1 for its first argument. Both failure branches raise a
	 * two-part message and leave the result null if declencherErreurMessages returns.
	 */
	static protected final WDChampHTML getHtmlField( WDObjet poIdentifiant,int pnPositionParametre ) {
		WDChampHTML loChampHTML ;
		try {
			 loChampHTML = poIdentifiant.checkType( WDChampHTML.class ) ;
		}
		catch (WDExceptionRestriction lWDRestriction) {
			WDErreurManager.declencherErreurMessages( new String[]{
				WDMSG.formaterMessage(chaineM[1],String.valueOf( pnPositionParametre )),
				lWDRestriction.getMessage() } ) ;
			loChampHTML = null ;
		} catch (WDExceptionChamp e) {
			// This branch quotes getMessageDetaille instead of the getMessage used for a
			// restriction.
			WDErreurManager.declencherErreurMessages( new String[]{
				WDMSG.formaterMessage(chaineM[1],String.valueOf( pnPositionParametre )),
				e.getMessageDetaille( 1023 ) } ) ;
			loChampHTML = null ;
		}
		return loChampHTML ;
	}

	public static final void htmlNavigue( WDObjet poId, int pnTypeLocalisation) {
		WDContexte lWDContexteActeur = fr.pcsoft.wdjava.framework.execution.GestionnaireContexte.debutExecFoncWL( chaineM[0],anOpt ) ;
		try{
			// There is no catch here: any error raised while resolving or navigating reaches the
			// caller after finally closes the context.
			getHtmlField( poId, 1 ).naviguer(pnTypeLocalisation ) ;
		} finally {
		  lWDContexteActeur.finExecFoncWL() ;
		}
	}

	/**
	 * Same scheme as in the sensor class but with masks 112, 126, 46, 24 and 79 by index modulo 5;
	 * e.g. index 6 gives 6%5=1, mask 126.
	 */
	static private String decoder(char[] pcBuffer){
		int lnTaille = pcBuffer.length ;

		for(int i=0; lnTaille>i ; i++){
			char cCaractere = pcBuffer[i];
			int nMasque ;
			switch( i % 5 ){
			case 0 : nMasque=112 ; break ;
			case 1 : nMasque=126 ; break ;
			case 2 : nMasque=46 ; break ;
			case 3 : nMasque=24 ; break ;
			default : nMasque=79 ;
			}
			pcBuffer[i] = (char) (cCaractere^nMasque);
		}
		return new String( pcBuffer ).intern() ;
	}

	/**
	 * Only a one-character input is changed, XORed with 79, the same value as decoder's default
	 * mask.
	 */
	static private char[] versTableau(String pcBuffer) {
		char[] lacBuffer = pcBuffer.toCharArray() ;
		if( lacBuffer.length == 1 ) {
			lacBuffer[0] ^= 79 ;
		}

		return lacBuffer ;
	}

}
