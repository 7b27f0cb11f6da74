/*
 * Stores an error context, message and code at construction and, when the task's execute method
 * runs, reports them through WDErreurManager.signalerErreur with no other processing.
 */
package fr.pcsoft.wdjava.api.WDVM;

import fr.pcsoft.wdjava.framework.Task;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

final class ContextErrorTask implements Task {
	final WDContexte context;
	final String errorMessage;
	final int errorCode;
	
	ContextErrorTask(WDContexte context, String errorMessage, int errorCode) {
		this.context = context;
		this.errorMessage = errorMessage;
		this.errorCode = errorCode;
	}

	@Override
	public void execute() {
		WDErreurManager.signalerErreur(context,errorMessage,errorCode);
	}

}
