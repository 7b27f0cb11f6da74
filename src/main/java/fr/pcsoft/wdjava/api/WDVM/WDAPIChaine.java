/*
 * Exposes the runtime's string functions as static methods that mostly delegate to
 * StringFunctions, WDStringFormat, TypeNameResolver or TextUtil. They cover encoding conversion
 * between UTF-8, Unicode and ANSI, searching, extraction, padding, trimming, case changes,
 * formatting and numeric parsing. Short overloads supply defaults (codepage 255, mode 0, space
 * padding, tab separator) and forward to a full form. Many full forms open an execution context
 * from a lookupKeys entry with false as the second argument and close it in finally; others call
 * their helper with no context at all. When a helper throws StringFunctionException, some methods
 * signal the error against the context and return the default string, while others raise a
 * detailed error and return null.
 */
package fr.pcsoft.wdjava.api.WDVM;

import fr.pcsoft.wdjava.framework.FrameworkConstants;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.execution.GestionnaireContexte;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.text.StringFunctionException;
import fr.pcsoft.wdjava.framework.text.StringFunctions;
import fr.pcsoft.wdjava.framework.util.TypeNameResolver;
import fr.pcsoft.wdjava.framework.util.WDStringFormat;
import fr.pcsoft.wdjava.framework.util.TextUtil;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class WDAPIChaine {
	/**
	 * Built once at class load. Each context-opening method uses its own index, and caract passes
	 * index 10 to WDMSG for the extra text of its error.
	 */
	private static final String[] lookupKeys = {
			decodeString(toDecodableChars("")),
			decodeString(toDecodableChars("")),
			decodeString(toDecodableChars("")),
			decodeString(toDecodableChars("")),
			decodeString(toDecodableChars("")),
			decodeString(toDecodableChars("")),
			decodeString(toDecodableChars("")),
			decodeString(toDecodableChars("")),
			decodeString(toDecodableChars("")),
			decodeString(toDecodableChars("")),
			decodeString(toDecodableChars("")),
			decodeString(toDecodableChars("")),
			decodeString(toDecodableChars("")),
			decodeString(toDecodableChars("")),
			decodeString(toDecodableChars("")),
			decodeString(toDecodableChars("")),
			decodeString(toDecodableChars("")),
			decodeString(toDecodableChars("")),
			decodeString(toDecodableChars("")),
			decodeString(toDecodableChars("")),
			decodeString(toDecodableChars("")),
			decodeString(toDecodableChars("")),
	};

 	public final static WDObjet UTF8VersAnsi(WDObjet pContenuUTF8) {
 		
 		// 255 is the codepage that every encoding overload in this class supplies when the caller
 		// omits one.
 		return UTF8VersAnsi(pContenuUTF8,255);
 	}

 	public final static WDObjet UTF8VersAnsi(WDObjet pContenuUTF8,int pCodepageCible) {
 		WDContexte vContexte = GestionnaireContexte.debutExecFoncWL(lookupKeys[11],false); 
 		try { 
 			
 			// The declared return type is WDObjet, so the caller gets whatever type utf8ToAnsi
 			// produces.
 			return StringFunctions.utf8ToAnsi(pContenuUTF8,pCodepageCible);
 		} finally {
 			vContexte.finExecFoncWL();
 		}
 	}

 	public static WDChaine UTF8VersChaine(WDObjet pContenuUTF8) {
 		
 		return UTF8VersChaine(pContenuUTF8,255);
 	}

 	public static WDChaine UTF8VersChaine(WDObjet pContenuUTF8,int pCodepage) {

 		WDContexte vContexte = GestionnaireContexte.debutExecFoncWL(lookupKeys[7],false); 
 		try {

 			// The result depends on the project mode: outside ANSI mode the content is decoded to
 			// Unicode and pCodepage is ignored; in ANSI mode it is converted using pCodepage.
 			if (!WDProjet.getInstance().isModeAnsi())
 				return StringFunctions.utf8ToUnicode(pContenuUTF8);
 			else
 				return StringFunctions.utf8ToAnsi(pContenuUTF8,pCodepage);
 		} finally {
 			vContexte.finExecFoncWL();
 		}
 	}

 	public final static WDObjet UTF8VersUnicode(WDObjet valeur) {
 		WDContexte vContexte = GestionnaireContexte.debutExecFoncWL(lookupKeys[1],false); 
 		try {
 			// Unlike UTF8VersChaine, this always decodes to Unicode whatever the project mode.
 			return StringFunctions.utf8ToUnicode(valeur);
 		} finally {
 			vContexte.finExecFoncWL();
 		}		

 	}

 	public static WDChaine UnicodeVersAnsi(WDObjet valeur) {		
 		return UnicodeVersAnsi(valeur,255);
 	}

 	public static WDChaine UnicodeVersAnsi(WDObjet valeur,int pCodepage) {		
 		WDContexte vContexte = GestionnaireContexte.debutExecFoncWL(lookupKeys[14],false); 
 		try {
 			// The context is ended in finally even if unicodeToAnsi throws.
 			return StringFunctions.unicodeToAnsi(valeur,pCodepage);
 		} finally {
 			vContexte.finExecFoncWL();
 		}
 	}

 	public static WDChaine ansiVersUnicode(WDObjet valeur) {
 		return ansiVersUnicode(valeur,255);
 	}

 	/**
 	 * Transforme une chaine ANSI en unicode à partir du codepage donné
 	 * @param valeur
 	 * @param pCodepage Codepage utilisé
 	 */
 	public static WDChaine ansiVersUnicode(WDObjet valeur,int pCodepage) {
		WDContexte vContexte = GestionnaireContexte.debutExecFoncWL(lookupKeys[9],false); 
 		try {
 			// ansiToUnicode receives the codepage unchanged; the one-argument overload supplies
 			// 255.
 			return StringFunctions.ansiToUnicode(valeur,pCodepage);
 		} finally {
 			vContexte.finExecFoncWL();
 		}
  	}
 	
 	public static WDEntier asc(WDObjet pValeur) { 	
 		// No context is opened here; the helper's numeric code is simply wrapped as a WDEntier.
 		return new WDEntier(StringFunctions.asciiCode(pValeur)); 	
 	}
 	
 	public static WDChaine caract(int pValeur) {
		try {
			// Any StringFunctionException from charFromCode is caught below rather than
			// propagated.
			return StringFunctions.charFromCode(pValeur);
		} catch (StringFunctionException e) {
			// The detailed error carries the WDMSG text looked up from lookupKeys[10] as
			// additional message.
			WDErreurManager.declencherErreurDetaillee(e.getMessage(), e.getDetail(),
					WDMSG.getMessage(lookupKeys[10]));
		}
		
		// Reached only when the error call returns, so the caller then receives null instead of a
		// character.
		return null;
 	}

 	public static WDChaine caractUnicode(int pValeur) {
 		// Unlike caract, this has no error handling and no context.
 		return new WDChaine(StringFunctions.unicodeCharFromCode(pValeur));
 	}
 	
 	/**
 	 * Indique si une chaine commence par une autre chaine.
 	 * @param pChaine
 	 * @param pChaineAVerifier
 	 */
 	public static WDEntier chaineCommencePar(WDObjet pChaine,WDObjet pChaineAVerifier) { 		
 		return chaineCommencePar(pChaine,pChaineAVerifier,0);
 	}
 	
 	/**
 	 * Indique si une chaine commence par une autre chaine.
 	 * @param pChaine
 	 * @param pChaineAVerifier
 	 * @param pMode
 	 */
 	public static WDEntier chaineCommencePar(WDObjet pChaine,WDObjet pChaineAVerifier,int pMode) { 		
		WDContexte vContexte = GestionnaireContexte.debutExecFoncWL(lookupKeys[20],false); 
 		try {
 			// pMode is passed through unchanged, and the two-argument overload supplies 0.
 			return new WDEntier(StringFunctions.startsWith(pChaine,pChaineAVerifier,pMode));
 		} finally {
 			vContexte.finExecFoncWL();
 		}
  	}
 	
 	public static WDEntier chaineCompare(WDObjet pChaine1,WDObjet pChaine2) { 		
 		return chaineCompare(pChaine1,pChaine2,0);
 	}
 	
 	public static WDEntier chaineCompare(WDObjet pChaine1,WDObjet pChaine2,int pMode) {
 		// Runs without a context. Both operands are reduced to their string form before comparing,
 		// so non-string values compare by that text.
 		return new WDEntier(WDStringFormat.comparer(pChaine1.getString(),pChaine2.getString(),pMode)); 	
  	}
 	
 	public static WDChaine chaineConstruit(WDObjet pFormat) { 	
		// Forwards a null parameter array, which leaves the handling of absent parameters to
		// WDStringFormat.formater.
		return chaineConstruit(pFormat,null);
 	}

	/**
	 * Retourne une chaine construit à partir du format donné contenant des marqueurs paramétrables.
	 * @param pFormat Le format de la chaine (la chaine contenant les marqueurs).
	 * @param pParametres Tableau contenant les paramètres à utiliser pour la construction de la chaine formaté
	 */
 	public static WDChaine chaineConstruit(WDObjet pFormat,String[] pParametres) { 		
 		return new WDChaine(WDStringFormat.formater(pFormat.getString(),pParametres)); 	
 	}
 	
 	
 	/**
 	 * Indique si une chaine se termine par une autre chaine.
 	 * @param pChaine
 	 * @param pChaineAVerifier
 	 */
 	public static WDEntier chaineFinitPar(WDObjet pChaine,WDObjet pChaineAVerifier) { 		
		return chaineFinitPar(pChaine, pChaineAVerifier,0);
 	}
 	
 	/**
 	 * Indique si une chaine se termine par une autre chaine.
 	 * @param pChaine
 	 * @param pChaineAVerifier
 	 * @param pMode
 	 */
 	public static WDEntier chaineFinitPar(WDObjet pChaine,WDObjet pChaineAVerifier,int pMode) { 
		WDContexte vContexte = GestionnaireContexte.debutExecFoncWL(lookupKeys[21],false); 
 		try {
 			// Mirrors chaineCommencePar but keys its context with lookupKeys[21].
 			return new WDEntier(StringFunctions.endsWith(pChaine, pChaineAVerifier, pMode));
 		} finally {
 			vContexte.finExecFoncWL();
 		}
 	}
 	
 	public static WDChaine chaineFormate(WDObjet pChaine) { 	
 		// Without a separator mode, the value is only converted to its string form and no
 		// formatting is applied.
 		return new WDChaine(pChaine.getString()); 		
 	}
 	
 	public static WDChaine chaineFormate(WDObjet pChaine,int pSeparateurMilliers) { 	
 		return new WDChaine(WDStringFormat.formatSeparators(pChaine.getString(),pSeparateurMilliers)); 		
 	}
 	
	/**
	 * Inverse le contenu d'une chaine.
	 * 
	 * @param pChaine
	 */
	public final static WDObjet chaineInverse(WDObjet pChaine) {
		WDContexte vContexte = GestionnaireContexte.debutExecFoncWL(lookupKeys[8],false); 
		try {
			// The result type is left to reverseValue. Compare inverse, which returns a WDChaine
			// and opens no context.
			return StringFunctions.reverseValue(pChaine);
		} finally {
			vContexte.finExecFoncWL();
		}
	}
 	
 	public static WDEntier chaineOccurrence(WDObjet pChaine,WDObjet pSousChaine) {
		return chaineOccurrence(pChaine, pSousChaine,0); 		
 	}
 	
 	public static WDEntier chaineOccurrence(WDObjet pChaine,WDObjet pSousChaine,int pMode) {
 		// pMode is a bit set: the SANS_CASSE bit turns on case-insensitive matching and the
 		// MOT_COMPLET bit whole-word matching, so a mode with both bits set passes true, true. Raw
 		// values from getValeur are passed, not their string forms.
 		return new WDEntier(StringFunctions.countOccurrences(pChaine.getValeur(), pSousChaine.getValeur(),(pMode & StringFunctions.SANS_CASSE) != 0,(pMode & StringFunctions.MOT_COMPLET) != 0)); 		
  
 	}
 	
 	/**
	 * Fonction qui convertit une chaine de caractère Unicode en une chaîne encodée
	 * suivant la convention UTF-8.
	 * @param pValeur
 	 */
 	public static WDChaine chaineVersUTF8(WDObjet pValeur) {
 		return chaineVersUTF8(pValeur,255);
 	}
 	
 	/**
	 * Fonction qui convertit une chaine de caractère Unicode en une chaîne encodée
	 * suivant la convention UTF-8.
	 * @param pValeur
  	 * @param pCodeDePage
 	 */
 	public static WDChaine chaineVersUTF8(WDObjet pValeur,int pCodeDePage) {
		WDContexte vContexte = GestionnaireContexte.debutExecFoncWL(lookupKeys[13],false); 
 		try {
 			// The codepage reaches stringToUtf8 unchanged; the one-argument overload supplies 255.
 			return StringFunctions.stringToUtf8(pValeur,pCodeDePage);
 		} finally {
 			vContexte.finExecFoncWL();
 		}
 	} 
 	
 	public static WDChaine complete(WDObjet pChaine,int pNbCar) {
 		// The default padding is a single space.
 		return complete(pChaine,pNbCar," "); 		
 	}
 	
 	public static WDChaine complete(WDObjet pChaine,int pNbCar,String pCaractereDeCompletement) {
 		// Binary memo values are padded as raw bytes, using a fill value that TypeNameResolver
 		// derives from the padding string. Every other value is padded as text with the padding
 		// string itself.
 		return 	pChaine.isMemoBinaire()?
 				new WDChaine(StringFunctions.completeBinary(pChaine.getDonneeBinaire(), pNbCar,TypeNameResolver.toFillValue(pCaractereDeCompletement))):
 				new WDChaine(WDStringFormat.pad(pChaine.getString(),pNbCar,pCaractereDeCompletement));
  	}

 	public static WDChaine completeRep(String pChaine) {
 		// completeRep and decompleteRep take a plain String and open no context.
 		return new WDChaine(TextUtil.completeDirectory(pChaine)); 		
 	}
 	
 	public static WDChaine decompleteRep(String pChaine) {
 		return new WDChaine(TextUtil.uncompleteDirectory(pChaine)); 		
 	}

 	public static WDChaine droite(WDObjet pChaine) {
  		// The one-argument form returns just the last character, without a context or error
  		// handling.
  		return new WDChaine(StringFunctions.lastChar(pChaine.getString()));
  	}

 	public static WDChaine droite(WDObjet pChaine,int pNbCar) {
		WDContexte vContexte = GestionnaireContexte.debutExecFoncWL(lookupKeys[16],false); 
 		try {
  			return StringFunctions.right(pChaine,pNbCar);		
 		} catch (StringFunctionException e) {
			// Helper failures are reported against the open context, and the method then returns
			// the default string instead of propagating the exception.
			WDErreurManager.signalerErreur(vContexte, e.getMessage(), e.getDetail());
			return new WDChaine(FrameworkConstants.DEFAULT_STRING);
		} finally {
 			vContexte.finExecFoncWL();
 		}
 	}
	
 	public static WDChaine extraitChaine(WDObjet pChaine,int pPosition) {
 		// The default separator is a tab and the default mode is 0.
 		return extraitChaine(pChaine,pPosition,new WDChaine("\t"),0); 		
 	}
 	
 	public static WDChaine extraitChaine(WDObjet pChaine,int pPosition,WDObjet pSeparateurs) {
 		return extraitChaine(pChaine,pPosition,pSeparateurs,0); 		
 	}
 	
 	
 	public static WDChaine extraitChaine(WDObjet pChaine,int pPosition,WDObjet pSeparateurs,int pMode) {
		WDContexte vContexte = GestionnaireContexte.debutExecFoncWL(lookupKeys[18],false); 
 		try {
			// Raw values are passed, so the helper sees the original content and separators rather
			// than their string forms.
			return StringFunctions.extractString( pChaine.getValeur(),pPosition,pSeparateurs.getValeur(),pMode);
		} catch (StringFunctionException e) {
			// Unlike droite and gauche, a failure here raises a detailed error and returns null
			// rather than an empty default.
			WDErreurManager.declencherErreurDetaillee(e.getMessage(), e.getDetail());
			return null;
		} finally {
 			vContexte.finExecFoncWL();
 		}
 	}

 	public static WDChaine gauche(WDObjet pChaine) {
 		// The one-argument form returns just the first character, with no context.
 		return new WDChaine(StringFunctions.firstChar(pChaine.getString()));
 	}
 	
 	public static WDChaine gauche(WDObjet pChaine,int pNbCar) {
		WDContexte vContexte = GestionnaireContexte.debutExecFoncWL(lookupKeys[12],false); 
 		try {
  			return StringFunctions.left(pChaine,pNbCar);		
 		} catch (StringFunctionException e) {
			WDErreurManager.signalerErreur(vContexte, e.getMessage(), e.getDetail());
			// On failure, the same default-string fallback as droite applies.
			return new WDChaine(FrameworkConstants.DEFAULT_STRING);
		} finally {
 			vContexte.finExecFoncWL();
 		}
 	}
 	
	/**
	 * Fonction qui inverse une chaine, c'est à dire que le premier caractère
	 * deviendra le dernier, le second deviendra l'avant dernier, etc.
	 * 
	 * @param pValeur
	 */
	public static WDChaine inverse(WDObjet pValeur) {    	
		// Calls the helper directly with no context, unlike chaineInverse.
		return StringFunctions.reverse(pValeur);
	}
 	
	/**
	 * Fonction qui convertit tous les caractères d'une chaine en majuscule.
	 *
	 * @param pValeur
	 */
	public static WDChaine majuscule(WDObjet pValeur) {
		return new WDChaine(StringFunctions.toUpperCase(pValeur.getString()));
	}
	
	public static WDChaine milieu(WDObjet pChaine,int pPremierCaractere) {
		// The count defaults to the length of the whole string, so a 10-character value requests
		// 10 characters whatever the start position, and the helper must cope with a count past
		// the end.
		return milieu(pChaine,pPremierCaractere,pChaine.getString().length());
	}
	
 	public static WDChaine milieu(WDObjet pChaine,int pPremierCaractere, int pNombreCaracteres) {
		WDContexte vContexte = GestionnaireContexte.debutExecFoncWL(lookupKeys[5],false); 
 		try {
 			return StringFunctions.middle(pChaine,pPremierCaractere,pNombreCaracteres); 		
 		} catch (StringFunctionException e) {
			WDErreurManager.signalerErreur(vContexte, e.getMessage(), e.getDetail());
			// The failure path matches droite and gauche: the error is signalled and the default
			// string is returned.
			return new WDChaine(FrameworkConstants.DEFAULT_STRING);
		} finally {
 			vContexte.finExecFoncWL();
 		}
 	}	
 	
 	/**
 	 * Fonction qui convertit tous les caractères d'une chaine en minuscule.
 	 * @param pValeur
 	 */
 	public static WDChaine minuscule(WDObjet pValeur) {
 		return new WDChaine(StringFunctions.toLowerCase(pValeur.getString()));
  	}

 	public static WDEntier position(WDObjet pChaine,WDObjet pChaineAChercher) {
 		// When not given, the search starts at position 1 with mode 0.
 		return position(pChaine,pChaineAChercher,1,0);
  	}
 	
 	public static WDEntier position(WDObjet pChaine,WDObjet pChaineAChercher,int pPosition) {
 		return position(pChaine,pChaineAChercher,pPosition,0);
  	}
 	
 	public static WDEntier position(WDObjet pChaine,WDObjet pChaineAChercher,int pPosition,int pMode) {
 		// Runs with no context, and the helper's result is wrapped unchanged.
 		return new WDEntier(StringFunctions.position(pChaine,pChaineAChercher,pPosition,pMode));
		
 	}
 	
 	public static WDEntier positionOccurrence(WDObjet pChaine,WDObjet pChaineAChercher,int pOccurrence) {
 		return positionOccurrence(pChaine,pChaineAChercher,pOccurrence,0);
  	}
 	
 	public static WDEntier positionOccurrence(WDObjet pChaine,WDObjet pChaineAChercher,int pOccurrence,int pMode) {
		WDContexte vContexte = GestionnaireContexte.debutExecFoncWL(lookupKeys[3],false); 
 		try {
  			// The helper's index is shifted up by one to give the returned position, so a helper
  			// result of 0 becomes 1 and -1 becomes 0.
  			return new WDEntier(StringFunctions.occurrencePosition(pChaine,pChaineAChercher,pOccurrence,pMode)+1);		
 		} catch (StringFunctionException e) {
			WDErreurManager.declencherErreurDetaillee(e.getMessage(), e.getDetail());
			return null;
		} finally {
 			vContexte.finExecFoncWL();
 		}
 	}
 
 	public static WDChaine remplace(WDObjet pChaine,WDObjet pChaineAChercher,WDObjet pChaineDeRemplacement) {
 		return remplace(pChaine,pChaineAChercher,pChaineDeRemplacement,0);
  	}
 	
 	public static WDChaine remplace(WDObjet pChaine,WDObjet pChaineAChercher,WDObjet pChaineDeRemplacement,int pMode) {
  		// No context is opened, and the helper's WDChaine is returned as is.
  		return StringFunctions.replace(pChaine,pChaineAChercher,pChaineDeRemplacement,pMode);	
  	}

 	public static WDChaine repete(WDObjet pChaine,int pMultiple) {
 		return new WDChaine(StringFunctions.repeat(pChaine.getString(),pMultiple));
 	}
 	
 	public static WDChaine sansAccent(WDObjet pChaine) {
  		return new WDChaine(WDStringFormat.removeAccents(pChaine.getString()));
 	}
 	
 	public static WDChaine sansCaractere(String pChaine,String pCaracteres) {
		WDContexte vContexte = GestionnaireContexte.debutExecFoncWL(lookupKeys[19],false); 
 		try {
  			// The two boolean flags select which ends are stripped: sansCaractere passes true,
  			// true, sansCaractereDroite true, false, and sansCaractereGauche false, true.
  			return new WDChaine(StringFunctions.removeChars(pChaine,pCaracteres,true,true));
 		} finally {
 			vContexte.finExecFoncWL();
 		}
 	}

 	public static WDChaine sansCaractereDroite(String pChaine,String pCaracteres) {
		WDContexte vContexte = GestionnaireContexte.debutExecFoncWL(lookupKeys[4],false); 
 		try {
  			// Only the first flag is set here.
  			return new WDChaine(StringFunctions.removeChars(pChaine,pCaracteres,true,false));
 		} finally {
 			vContexte.finExecFoncWL();
 		}
 	}
 	
 	public static WDChaine sansCaractereGauche(String pChaine,String pCaracteres) {
		WDContexte vContexte = GestionnaireContexte.debutExecFoncWL(lookupKeys[0],false); 
 		try {
  			// Only the second flag is set here.
  			return new WDChaine(StringFunctions.removeChars(pChaine,pCaracteres,false,true));
 		} finally {
 			vContexte.finExecFoncWL();
 		}
  	}
 	
 	public static WDChaine sansEspace(WDObjet pChaine) {
  		return new WDChaine(StringFunctions.removeSpaces(pChaine.getString()));
 	}
 	
 	public static WDEntier taille(WDObjet pChaine) {
 		// The raw WDObjet is passed, so length rather than getString decides how the value is
 		// measured.
 		return new WDEntier(StringFunctions.length(pChaine));
 	}
 	
 	public static WDEntier tailleCommune(WDObjet pChaine,WDObjet pChaine2) {
 		return tailleCommune(pChaine,pChaine2,0);
 	}
 	
 	public static WDEntier tailleCommune(WDObjet pChaine,WDObjet pChaine2,int pMode) {
		WDContexte vContexte = GestionnaireContexte.debutExecFoncWL(lookupKeys[2],false); 
 		try {
 			// pMode is passed through unchanged; the two-argument overload supplies 0.
 			return new WDEntier(StringFunctions.commonLength(pChaine, pChaine2,pMode));
 		} finally {
 			vContexte.finExecFoncWL();
 		}
 	}
 	
 	public static WDChaine tailleVersChaine(long pTaille) {
		// 5182 is the default mode handed to sizeToString when the caller gives none.
		return tailleVersChaine(pTaille,5182);
	}
 	
 	public static WDChaine tailleVersChaine(long pTaille,int pMode) {
		WDContexte vContexte = GestionnaireContexte.debutExecFoncWL(lookupKeys[15],false); 
 		try {
 			return new WDChaine(WDStringFormat.sizeToString(pTaille,pMode));
 		} finally {
 			vContexte.finExecFoncWL();
 		}
  	}
 	
 	public final static WDObjet tronque(WDObjet pChaine,int pLongueurMax) {
 		// The ellipsis flag defaults to true.
 		return tronque(pChaine, pLongueurMax, true);		
 	}

 	public final static WDObjet tronque(WDObjet pChaine,int pLongueurMax,boolean pEllipse) {
 		WDContexte vContexte = GestionnaireContexte.debutExecFoncWL(lookupKeys[17],false); 
 		try {
 			return StringFunctions.truncate(pChaine,pLongueurMax,pEllipse);		
 		} finally {
 			vContexte.finExecFoncWL();
 		}
  	}
 	
 	public static WDReel val(WDObjet pChaine) {
 		return new WDReel(TypeNameResolver.versReel(pChaine.getString()));  
 	}
 	
 	public static WDReel val(WDObjet pChaine,int pNombreDeDecimales) {
 		return new WDReel(TypeNameResolver.versReel(pChaine.getString(),pNombreDeDecimales));  
 	}
 	
 	public static WDReel val(WDObjet pChaine,WDObjet pBase) {
 		// A numeric base is treated as a number of decimals and routed to the int overload; any
 		// other base is matched as a string.
 		return pBase.isNumerique()?val(pChaine,pBase.getInt()):val(pChaine,pBase.getString());  
 	}
 	
 	public static WDReel val(WDObjet pChaine,String pBase) {
 		// An empty base string selects radix 16 in versReel; every other string falls through to
 		// the one-argument parse.
 		return pBase.equals("")?new WDReel(TypeNameResolver.versReel(pChaine.getString(),16)): 
 								pBase.equals("")?new WDReel(TypeNameResolver.versReel(pChaine.getString(),8)): 
 								 				new WDReel(TypeNameResolver.versReel(pChaine.getString()));
  	}
 	
	public static WDBooleen verifieExpressionReguliere(WDObjet pChaine, String pExpressionReguliere) {
		WDContexte vContexte = GestionnaireContexte.debutExecFoncWL(lookupKeys[6],false); 
 		try {
			// Regex failures raise a detailed error and return null.
			return new WDBooleen(StringFunctions.matchesRegex(pChaine.getString(), pExpressionReguliere));
		} catch (StringFunctionException e) {
			WDErreurManager.declencherErreurDetaillee(e.getMessage(), e.getDetail());
			return null;
		} finally {
 			vContexte.finExecFoncWL();
 		}
	}
 	
 	// XORs every character with a key that cycles over five values.
 	private static String decodeString(char[] c) {
 	 
 	      int n = c.length;
 	      for (int i = 0; n > i; i++) {
 	         char c1 = c[i];
 	         int keyShift;
 	         
 	         switch(i % 5) {
 	            case 0:
 	               keyShift = 22;
 	               break;
 	            case 1:
 	               keyShift = 58;
 	               break;
 	            case 2:
 	               keyShift = 67;
 	               break;
 	            case 3:
 	               keyShift = 63;
 	               break;
 	            default:
 	               keyShift = 35;
 	         }
 	         // The array is overwritten in place, one character per position, with the key chosen
 	         // by i % 5.
 	         c[i] = (char)(c1 ^ keyShift);
 	      }
 	      // intern returns the pooled instance, so equal decoded keys share one String object.
 	      return new String(c).intern();
 	   }

 	// Strings shorter than two characters get an extra XOR on their first character.
 	private static char[] toDecodableChars(String s) {
 	      char[] charz = s.toCharArray();
 	      // Only a one-character array gets this extra XOR; empty and longer arrays are returned
 	      // unchanged.
 	      if(charz.length==1)
 	    	  charz[0]^=0x23;
 	      return charz;

 	 }
}
