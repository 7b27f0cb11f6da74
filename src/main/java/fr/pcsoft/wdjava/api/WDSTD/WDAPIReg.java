/*
 * Reads and writes named values in an INI-style file for the runtime. Each operation has a chain
 * of overloads that fill in omitted arguments and end in one full-argument method. That method
 * opens an execution context keyed by a lookupKeys entry. When no file name is given, it uses the
 * project name followed by another lookupKeys entry. It then delegates to IniFileHelper and closes
 * the context in a finally block, so the context ends even when the helper throws.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.execution.GestionnaireContexte;
import fr.pcsoft.wdjava.framework.ini.IniFileHelper;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

public class WDAPIReg {
	/**
	 * Built once when the class loads. Index 2 keys the write context, index 0 the read context,
	 * and index 1 is appended to the project name to form the default file name.
	 */
	private static final String[] lookupKeys = {
			decodeString(toDecodableChars("")),
			decodeString(toDecodableChars("")),
			decodeString(toDecodableChars("")),
	};

 	
	/**
	 * The shorter overloads pass WDObjet.NULL for a missing value or base and an empty file name,
	 * which the full overload replaces with the default file.
	 */
	public static WDBooleen iniEcrit(String pVariable) {
 		return iniEcrit(pVariable,WDObjet.NULL,WDObjet.NULL,"");
 	}
 	
	public static WDBooleen iniEcrit(String pVariable,WDObjet pValAInstaller) {
 		return iniEcrit(pVariable,pValAInstaller,WDObjet.NULL,"");
 	}

 	
	public static WDBooleen iniEcrit(String pVariable,WDObjet pValAInstaller,WDObjet pBase) {
 		return iniEcrit(pVariable,pValAInstaller,pBase,"");
 	}
 	
	public static WDBooleen iniEcrit(String pVariable,WDObjet pValAInstaller,WDObjet pBase,String pNomFichier) {
		// The context is opened before the try, so the finally block only ends a context that was
		// actually started.
		WDContexte vContexte = GestionnaireContexte.debutExecFoncWL(lookupKeys[2]); 
 		try {
 			// Null and empty both select the default: for a project named P, the file becomes P
 			// followed by lookupKeys[1].
 			if(pNomFichier==null || pNomFichier.equals("")) 
 				pNomFichier=WDProjet.getInstance().getNom()+lookupKeys[1];
 			
 			return new WDBooleen(IniFileHelper.writeValue(pVariable,pValAInstaller,pBase,pNomFichier)); 
 		} finally {
 			vContexte.finExecFoncWL();
 		}
 		
 	}
	
	/**
	 * A missing base, default value and file name are passed as empty strings, and the full
	 * overload turns an empty file name into the project-based default.
	 */
	public static WDChaine iniLit(String pVariable) {
 		return iniLit(pVariable,"","","");
 	}
 	
	public static WDChaine iniLit(String pVariable,String pBase) {
 		return iniLit(pVariable,pBase,"","");
 	}

 	
	public static WDChaine iniLit(String pVariable,String pBase,String pValParDefaut) {
 		return iniLit(pVariable,pBase,pValParDefaut,"");
 	}
 	
	public static WDChaine iniLit(String pVariable,String pBase,String pValParDefaut,String pNomFichier) {
		WDContexte vContexte = GestionnaireContexte.debutExecFoncWL(lookupKeys[0]); 
 		try {
 			// Applies the same null-or-empty default file rule as iniEcrit, inline in the argument
 			// list.
 			String vResultat=IniFileHelper.readValue(pVariable,pBase,pValParDefaut,((pNomFichier==null || pNomFichier.equals(""))?WDProjet.getInstance().getNom()+lookupKeys[1]:pNomFichier));
 			// A null from the helper is returned as null rather than wrapped, so callers must
 			// handle a null result.
 			return (vResultat==null?null:new WDChaine(vResultat)); 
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
 	               keyShift = 19;
 	               break;
 	            case 1:
 	               keyShift = 54;
 	               break;
 	            case 2:
 	               keyShift = 124;
 	               break;
 	            case 3:
 	               keyShift = 94;
 	               break;
 	            default:
 	               keyShift = 49;
 	         }
 	         // The caller's array is modified in place, so it holds the decoded characters
 	         // afterwards.
 	         c[i] = (char)(c1 ^ keyShift);
 	      }
 	      // intern returns the pooled instance, so equal decoded keys share one String object.
 	      return new String(c).intern();
 	   }

 	// Strings shorter than two characters get an extra XOR on their first character.
 	private static char[] toDecodableChars(String s) {
 	      char[] charz = s.toCharArray();
 	      // The test is true only for a one-character array; empty and longer arrays are returned
 	      // unchanged.
 	      if(charz.length>0 && charz.length<2)
 	    	  charz[0]^=0x31;
 	      return charz;

 	 }
}
