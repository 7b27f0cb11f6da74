package fr.pcsoft.wdjava.framework.context;

import java.util.HashMap;
import java.util.Map;

/** Les objets de contexte d'un thread, un par classe, créés à la première demande. */
public class ContextHolder
{
	private final Map<Class<?>, Object> objets = new HashMap<>();

	/**
	 * synchronized, so threads asking for the same class at once all get one shared object.
	 */
	public synchronized <T> T get(Class<T> classe)
	{
		Object objet = objets.get(classe);
		if (objet == null)
		{
			try
			{
				// The class needs a constructor with no arguments; otherwise the reflective
				// failure becomes an IllegalStateException.
				objet = classe.getDeclaredConstructor().newInstance();
			}
			catch (ReflectiveOperationException e)
			{
				throw new IllegalStateException(e);
			}
			objets.put(classe, objet);
		}
		return classe.cast(objet);
	}

	public synchronized void release()
	{
		// Drops every object; the next get creates a fresh one.
		objets.clear();
	}
}
