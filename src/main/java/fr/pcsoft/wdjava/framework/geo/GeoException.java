package fr.pcsoft.wdjava.framework.geo;

import fr.pcsoft.wdjava.framework.exception.FrameworkException;

/**
 * Classe d'exception liée à la composante {@link GeoLocator} et classes liées.
 */
public class GeoException extends FrameworkException {

	//*--------------------------------------------------------*1
	/**
	 * Constructeur d'exception.
	 * @param _sMessage le message principal.
	 */
	public GeoException( String _sMessage ) {
		super(_sMessage);
	}
	
	//*--------------------------------------------------------*2
	/**
	 * Constructeur d'exception.
	 * @param _sMessage le message principal.
	 * @param _sLogMessage le détail de l'erreur.
	 */
	public GeoException( String _sMessage, String _sLogMessage ) {
		super(_sMessage,_sLogMessage);
	}
}
