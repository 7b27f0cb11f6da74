/*
 * Exposes sensor functions as static calls: each short overload fills in default arguments and
 * delegates to its fullest form, which opens an execution context with GestionnaireContexte, hands
 * the request to SensorController and closes the context in a finally block. Detection starts pass
 * the callback by its string form and report success as a WDBooleen. A SensorException is reported
 * through WDErreurManager and turns into a false (or zero) result. capteurTermine stops every
 * detection at once through SensorController.stopAll. The chaineM names used to open each context
 * are built once at class load by versTableau followed by decoder.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.framework.ProcedureRappel;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.execution.GestionnaireContexte;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.sensor.SensorController;
import fr.pcsoft.wdjava.framework.sensor.SensorException;

public class WDAPICapteur {
	/**
	 * Each entry is used by exactly one function, e.g. chaineM[1] by the acceleration detector and
	 * chaineM[2] by capteurTermine, so reordering the array breaks that pairing.
	 */
	private static final String chaineM[] = new String[]{decoder(versTableau("")),
														decoder(versTableau("")),
														decoder(versTableau("")),
														decoder(versTableau("")),
														decoder(versTableau("")),
														decoder(versTableau("")) };

	// Execution de la fonction : capteurDetecteChangementAcceleration
	public static WDBooleen capteurDetecteChangementAcceleration( ProcedureRappel pfRetourSurDetection ) {
		// Defaults when only the callback is given: axes 7, frequency 1, threshold 0, the same
		// values the orientation overloads use.
		return capteurDetecteChangementAcceleration( pfRetourSurDetection,7,1,0 ) ;
	}

	public static WDBooleen capteurDetecteChangementAcceleration( ProcedureRappel pfRetourSurDetection,int pnAxes ) {
		return capteurDetecteChangementAcceleration( pfRetourSurDetection,pnAxes,1,0 ) ;
	}

	public static WDBooleen capteurDetecteChangementAcceleration( ProcedureRappel pfRetourSurDetection,int pnAxes,int pnFrequence ) {
		return capteurDetecteChangementAcceleration( pfRetourSurDetection,pnAxes,pnFrequence,0 ) ;
	}

	/**
	 * The threshold is a double here, unlike the int threshold of the orientation detector. The
	 * context opened below must be closed by finExecFoncWL, and the finally block does that on
	 * every path, including the early return of true.
	 */
	public static WDBooleen capteurDetecteChangementAcceleration( ProcedureRappel pfRetourSurDetection,int pnAxes,int pnFrequence,double pdSeuil ) {
		WDContexte lWDContexte =  GestionnaireContexte.debutExecFoncWL( chaineM[1], true );

		try {
			// The callback is handed over by its toString form; a null callback throws
			// NullPointerException, which the catch below does not handle, though finally still
			// closes the context.
			SensorController.startAccelerometerDouble(pfRetourSurDetection.toString(), pnAxes, pnFrequence, pdSeuil) ;
			return new WDBooleen( true ) ;
		} catch (SensorException e) {
			// After reporting, control leaves the try so the method returns false; e.g. a
			// SensorException from the start call gives signalerErreur, then finExecFoncWL, then
			// false.
			WDErreurManager.signalerErreur( lWDContexte,e.getMessage(),e.getDetail() ) ;
		} finally {
			lWDContexte.finExecFoncWL() ;
		}
		return new WDBooleen( false ) ;
	}

	// Execution de la fonction : capteurDetecteChangementOrientation
	public static WDBooleen capteurDetecteChangementOrientation( ProcedureRappel pfRetourSurDetection ) {
		return capteurDetecteChangementOrientation( pfRetourSurDetection,7,1,0 ) ;
	}

	public static WDBooleen capteurDetecteChangementOrientation( ProcedureRappel pfRetourSurDetection,int pnAxes ) {
		return capteurDetecteChangementOrientation( pfRetourSurDetection,pnAxes,1,0 ) ;
	}

	public static WDBooleen capteurDetecteChangementOrientation( ProcedureRappel pfRetourSurDetection,int pnAxes,int pnFrequence ) {
		return capteurDetecteChangementOrientation( pfRetourSurDetection,pnAxes,pnFrequence,0 ) ;
	}

	public static WDBooleen capteurDetecteChangementOrientation( ProcedureRappel pfRetourSurDetection,int pnAxes,int pnFrequence,int pnSeuil ) {
		WDContexte lWDContexte =  GestionnaireContexte.debutExecFoncWL( chaineM[5], true );

		try {
			SensorController.startOrientation( pfRetourSurDetection.toString(),pnAxes,pnFrequence,pnSeuil ) ;

			return new WDBooleen( true ) ;
		} catch (SensorException e) {
			WDErreurManager.signalerErreur( lWDContexte,e.getMessage(),e.getDetail() ) ;
		} finally {
			lWDContexte.finExecFoncWL() ;
		}

		return new WDBooleen( false ) ;
	}

	// Execution de la fonction : capteurDetecteDebutSecousses
	public static WDBooleen capteurDetecteDebutSecousses( ProcedureRappel pfRetourSurDetection ) {
		// Defaults for shake detection: wait 500, threshold 200, interval 200; the end-of-shake
		// overloads use the same values.
		return capteurDetecteDebutSecousses( pfRetourSurDetection,500,200,200) ;
	}

	public static WDBooleen capteurDetecteDebutSecousses( ProcedureRappel pfRetourSurDetection,int pnAttente ) {
		return capteurDetecteDebutSecousses( pfRetourSurDetection,pnAttente,200,200) ;
	}

	public static WDBooleen capteurDetecteDebutSecousses( ProcedureRappel pfRetourSurDetection,int pnAttente,int pnSeuil ) {
		return capteurDetecteDebutSecousses( pfRetourSurDetection,pnAttente,pnSeuil,200) ;
	}

	public static WDBooleen capteurDetecteDebutSecousses( ProcedureRappel pfRetourSurDetection,int pnAttente,int pnSeuil,int pnIntervalle ) {
		WDContexte lWDContexte =  GestionnaireContexte.debutExecFoncWL( chaineM[3], true );

		try {
			// The trailing true selects start-of-shake detection; capteurDetecteFinSecousses makes
			// the same call with false.
			SensorController.startAccelerometer(pfRetourSurDetection.toString(), pnAttente, pnSeuil, pnIntervalle, true) ;

			return new WDBooleen( true ) ;
		} catch (SensorException e) {
			WDErreurManager.signalerErreur( lWDContexte,e.getMessage(),e.getDetail() ) ;
		} finally {
			lWDContexte.finExecFoncWL() ;
		}

		return new WDBooleen( false ) ;
	}

	// Execution de la fonction : capteurDetecteFinSecousses
	public static WDBooleen capteurDetecteFinSecousses( ProcedureRappel pfRetourSurDetection ) {
		return capteurDetecteFinSecousses(pfRetourSurDetection, 500, 200, 200) ;
	}

	public static WDBooleen capteurDetecteFinSecousses( ProcedureRappel pfRetourSurDetection,int pnAttente ) {
		return capteurDetecteFinSecousses( pfRetourSurDetection, pnAttente, 200, 200) ;
	}

	public static WDBooleen capteurDetecteFinSecousses( ProcedureRappel pfRetourSurDetection,int pnAttente,int pnSeuil ) {
		return capteurDetecteFinSecousses( pfRetourSurDetection, pnAttente, pnSeuil, 200) ;
	}

	public static WDBooleen capteurDetecteFinSecousses( ProcedureRappel pfRetourSurDetection,int pnAttente,int pnSeuil,int pnIntervalle ) {
		WDContexte lWDContexte =  GestionnaireContexte.debutExecFoncWL( chaineM[4], true );

		try {
			SensorController.startAccelerometer(pfRetourSurDetection.toString(),pnAttente,pnSeuil,pnIntervalle,false) ;
			return new WDBooleen( true ) ;
		} catch (SensorException e) {
			WDErreurManager.signalerErreur( lWDContexte,e.getMessage(),e.getDetail() ) ;
		} finally {
			lWDContexte.finExecFoncWL() ;
		}

		return new WDBooleen( false ) ;
	}

	/**
	 * Reads the current orientation value for the requested type and wraps it in a WDEntier.
	 */
	public static WDEntier capteurRecupereOrientation( int pnTypeSens ) {
		WDContexte lWDContexte =  GestionnaireContexte.debutExecFoncWL( chaineM[0], true );
		try {
			return new WDEntier( SensorController.readOrientation( pnTypeSens ) ) ;
		} catch (SensorException e) {
			WDErreurManager.signalerErreur( lWDContexte,e.getMessage(),e.getDetail() ) ;
		} finally {
			lWDContexte.finExecFoncWL() ;
		}
		// Reached only when readOrientation failed, so callers see 0 after the error has been
		// reported.
		return new WDEntier( 0 ) ;
	}

	// Execution de la fonction : capteurTermine
	public static void capteurTermine() {
		WDContexte lWDContexte =  GestionnaireContexte.debutExecFoncWL( chaineM[2], true );
		try {
			// This class has no per-detector stop; every detection is stopped together.
			SensorController.stopAll() ;
		} catch (SensorException e) {
			WDErreurManager.signalerErreur( lWDContexte,e.getMessage(),e.getDetail() ) ;
		} finally {
			lWDContexte.finExecFoncWL() ;
		}
	}

	/**
	 * XORs each character in place with a mask chosen by its index modulo 5, so the masks repeat
	 * every five characters: index 7 gives 7%5=2 and mask 19, and indexes 4 and 9 both take the
	 * default branch. The result is interned so equal names share one String instance.
	 */
	static private String decoder(char[] pcBuffer){
		int lnTaille = pcBuffer.length ;

		for(int i=0; lnTaille>i ; i++){
			char cCaractere = pcBuffer[i];
			int nMasque ;
			switch( i % 5 ){
			case 0 : nMasque=44 ; break ;
			case 1 : nMasque=1 ; break ;
			case 2 : nMasque=19 ; break ;
			case 3 : nMasque=3 ; break ;
			default : nMasque=89 ;
			}
			pcBuffer[i] = (char) (cCaractere^nMasque);
		}
		return new String( pcBuffer ).intern() ;
	}

	/**
	 * Returns the characters unchanged unless the input has exactly one character, which is XORed
	 * with 89, the same value as the default mask; decoder then also applies its index-0 mask of
	 * 44 to it.
	 */
	static private char[] versTableau(String pcBuffer) {
		char[] lacBuffer = pcBuffer.toCharArray() ;
		if( lacBuffer.length == 1 ) {
			lacBuffer[0] ^= 89 ;
		}

		return lacBuffer ;
	}

}
