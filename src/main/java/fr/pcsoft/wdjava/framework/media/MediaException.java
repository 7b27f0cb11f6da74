package fr.pcsoft.wdjava.framework.media;

import fr.pcsoft.wdjava.framework.exception.FrameworkException;

public class MediaException extends FrameworkException
{

	private int errorCode = 0;

	/**
	 * @param pi_strMsg
	 */
	public MediaException(String pi_strMsg)
	{
		super(pi_strMsg);
	}

	/**
	 * @param pi_strMsg
	 * @param pi_iErrorCode
	 */
	public MediaException(String pi_strMsg, int pi_iErrorCode)
	{
		super(pi_strMsg);
		errorCode = pi_iErrorCode;
	}

	/**
	 * @param pi_strMsg
	 * @param pi_strDetail
	 */
	public MediaException(String pi_strMsg, String pi_strDetail)
	{
		super(pi_strMsg,pi_strDetail);
	}

	/**
	 * Retourne le code d'erreur du média (si possible)
	 * @return
	 */
	public int getErrorCode()
	{
		return errorCode;
	}
}
