package fr.pcsoft.wdjava.framework;

public final class FrameworkConstants
{
	/** Chaîne rendue par les fonctions de chaîne en erreur. */
	public static final String DEFAULT_STRING = "";

	/**
	 * The private constructor prevents instances; the class only holds constants.
	 */
	private FrameworkConstants()
	{
	}
}
