package fr.pcsoft.wdjava.framework.thread;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.lang.reflect.InvocationTargetException;

/**
 * Thread executant une procedure callback.
 */
final class CallbackThread extends BaseThread {

	private static final String MESSAGE_ERREUR = decodeChars(prepareChars(""));
	
	/** Procedure callback associ√©e au Thread */
	final WDCallback callback;

	final WDObjet[] params;

	/**
	 * <p>
	 * R√©alise la construction d'un nouveau Thread
	 * </p>
	 * 
	 * @param pcNom
	 *            le nom du Thread.
	 */
	CallbackThread(String pcNom, WDCallback pi_callback, WDObjet[] params) {
		super(pcNom);
		callback = pi_callback;
		this.params = params;
	}
	
	/**
	 * Lancement de l'execution du Thread
	 *
	 * @throws InvocationTargetException
	 *             si la proceudre callback plante
	 */
	@Override
	protected void execute() throws InvocationTargetException {
		try {
			callback.executerProcedureCallback(params, 2);
		}
		catch (InvocationTargetException e)
		{
			throw e;
		}
		catch (Exception e2) {
			WDErreurManager.declencherErreurDetaillee(e2.getMessage(), "", WDMSG.formaterMessage(MESSAGE_ERREUR));
		}
	}

	/**
	 * Decode une chaine preparee par prepareChars.
	 */
	private static String decodeChars(final char[] pcSource) {
		for (int i = 0, iLen = pcSource.length; iLen > i; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 14;
				break;
			case 1:
				key = 42;
				break;
			case 2:
				key = 24;
				break;
			case 3:
				key = 52;
				break;
			default:
				key = 21;
				break;
			}
			pcSource[i] = (char) (key ^ pcSource[i]);
		}
		return new String(pcSource).intern();
	}

	/**
	 * Prepare un tableau de caracteres pour le decodage (une chaine d'un seul caractere est pre-transformee).
	 */
	private static char[] prepareChars(String psContenu) {
		final char[] content = psContenu.toCharArray();
		if (content.length > 0 && content.length < 2) {
			content[0] ^= 0x15;
		}
		return content;
	}

}
