package fr.pcsoft.wdjava.framework.serialisation;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.IdentityHashMap;
import java.util.Map;

import fr.pcsoft.wdjava.framework.WDObjet;

/** Écriture XML indentée ; chaque objet écrit reçoit un identifiant (pour les références entre objets). */
public class SerialiseurXML
{
	private final Writer sortie;
	private int indentation = 0;
	/**
	 * Keyed by identity rather than equals, so two equal but distinct objects get separate
	 * identifiers.
	 */
	private final Map<Object, String> identifiants = new IdentityHashMap<>();
	private String identifiantCourant = "";

	public SerialiseurXML()
	{
		this(new StringWriter());
	}

	public SerialiseurXML(Writer sortie)
	{
		this.sortie = sortie;
	}

	/** Identifiant de l'objet en cours d'écriture ("" s'il n'en a pas). */
	public String getIdentifiant()
	{
		return identifiantCourant;
	}

	/** Identifiant de l'objet, attribué à sa première demande, que creer soit vrai ou non (WDClasse l'écrit dans sa balise). */
	public String getIdentifiant(Object objet, boolean creer)
	{
		String id = identifiants.get(objet);
		if (id == null)
		{
			// Identifiers run id1, id2 ... in order of first request; entries are never removed,
			// so none is reused.
			id = "id" + (identifiants.size() + 1);
			identifiants.put(objet, id);
		}
		// This also becomes the value returned by getIdentifiant() with no argument.
		identifiantCourant = id;
		return id;
	}

	public void augmenterIndentation()
	{
		indentation++;
	}

	public void diminuerIndentation()
	{
		// Floored at 0, so an extra call cannot give negative indentation.
		indentation = Math.max(indentation - 1, 0);
	}

	public void ecrire(String ligne) throws IOException
	{
		for (int i = 0; i < indentation; i++)
			sortie.write('\t');
		sortie.write(ligne);
		sortie.write('\n');
	}

	/** <nom>valeur</nom>, ou l'objet écrit par lui-même entre les balises s'il sait s'écrire. */
	public void ecrireValeur(String nom, WDObjet valeur) throws IOException
	{
		WDObjet v = valeur.getValeur();
		if (v instanceof IWDXMLSerialisable)
		{
			// A self-serialising value is written between its own tags, one tab level deeper.
			ecrire("<" + nom + ">");
			augmenterIndentation();
			((IWDXMLSerialisable) v).serialiser_XML(this);
			diminuerIndentation();
			ecrire("</" + nom + ">");
		}
		else
			ecrire("<" + nom + ">" + echapper(v.getString()) + "</" + nom + ">");
	}

	private static String echapper(String s)
	{
		// & is replaced first; otherwise the & of &lt; and &gt; would be escaped again. Quotes are
		// left as they are, which fits element text only.
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	/** Le XML écrit (si la sortie est en mémoire). */
	@Override
	public String toString()
	{
		// This is the writer's own toString, which is the XML only for the default StringWriter.
		return sortie.toString();
	}
}
