package fr.pcsoft.wdjava.framework.util;

/**
 * La classe Chronometer permet de gérer un chronométre au sein d'un code de traitement
 * Elle regroupe le méthode de gestion du chrono.
 *
 */
public class Chronometer {
	/**
	 * Le code associé au chronomètre
	 */
	private int code = 0;
	/**
	 * le temps écoulé si le compteur est arrêté, sinon l'instant de référence du comptage.
	 */
	private long elapsed = 0;
	/**
	 * indique si le compteur fonctionne ou non
	 */
	private boolean running = false;

	/**
	 * Constructeur de la classe, qui prend en paramètre le code associé au chronomètre
	 * @param toCode int
	 */
	public Chronometer(int toCode) {
		code = toCode;
	}

	/**
	 * Stoppe le compteur de temps. Cette méthode compte le temps écoulé jusqu'à son arrêt et conserve l'écart.
	 */
	public void stop() {
		elapsed = getElapsed();
		running = false;
	}

	/**
	 * Retourne le code associé au chronomètre
	 * @return int
	 */
	public final int getCode() {
		return code;
	}

	/**
	 * Retourne le temps écoulé depuis le lancement. Ce temps peut être figé si l'on a stoppé le compteur.
	 * @return long
	 */
	public long getElapsed() {
		return running ? System.currentTimeMillis() - elapsed : elapsed;
	}

	/**
	 * Lance le déclenchement du comptage. Réinitialise systèmatiquement le temps.
	 */
	public void start() {
		running = true;
		elapsed = System.currentTimeMillis();
	}

	/**
	 * Reprend comptage des temps après l'avoir stoppé
	 */
	public void resume() {
		if(!running) {
			running = true;
			elapsed = System.currentTimeMillis() - elapsed;
		}
	}

	/**
	 * Réinitialise le compteur
	 */
	public void reset() {
		running = false;
		elapsed = 0;
	}

}
