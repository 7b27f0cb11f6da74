package fr.pcsoft.wdjava.api.WDCOM;

import java.io.File;
import java.util.ArrayList;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDTableauSimple;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.execution.GestionnaireContexte;
import fr.pcsoft.wdjava.framework.projet.WDAppManager;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.util.WDFichierProvider;

/** La structure Email du WL et EmailLanceAppli : l'application de messagerie reçoit le message à envoyer. */
public class WDAPIEmail
{
	public static final WDObjet Sujet = new WDChaineU();
	/** L'adresse du destinataire (prise si NbDestinataire est au moins 1). */
	public static final WDObjet Destinataire = new WDChaineU();
	public static final WDObjet NbDestinataire = new WDEntier();
	public static final WDObjet Message = new WDChaineU();
	public static final WDObjet NbAttache = new WDEntier();
	/** Chemins des fichiers attachés, indices à partir de 1. */
	public static final WDObjet Attache = new TableauEmail();
	/** Noms sous lesquels les fichiers sont attachés (hors Android). */
	public static final WDObjet IdentifiantAttache = new TableauEmail();

	/** Tableau de chaînes qui s'agrandit jusqu'à l'indice demandé. */
	private static final class TableauEmail extends WDTableauSimple
	{
		TableauEmail()
		{
			super(1, new int[] { 0 }, 0, 16);
		}

		@Override
		public WDObjet get(int indice)
		{
			// Reading past the end grows the array to that index, so generated code can assign
			// Attache[n] without sizing it first.
			if (indice > getNbElement())
				redimensionner(new int[] { indice }, 0);
			return super.get(indice);
		}
	}

	/** Vide la structure Email. */
	public static void emailRAZ()
	{
		Sujet.setValeur("");
		Destinataire.setValeur("");
		NbDestinataire.setValeur(0);
		Message.setValeur("");
		NbAttache.setValeur(0);
		((WDTableauSimple) Attache).supprimerTout();
		((WDTableauSimple) IdentifiantAttache).supprimerTout();
	}

	/**
	 * Ouvre l'application de messagerie sur le message de la structure Email : destinataire, sujet, texte et les
	 * NbAttache premiers fichiers attachés. Faux (ErreurDétectée) si aucune application ne peut l'envoyer.
	 */
	public static WDBooleen emailLanceAppli()
	{
		WDContexte contexte = GestionnaireContexte.debutExecFoncWL("EmailLanceAppli", true);
		try
		{
			Activity activite = WDAppManager.getCurrentActivity();
			ArrayList<Uri> fichiers = new ArrayList<>();
			// Only the first NbAttache entries are attached, whatever else the array holds.
			for (int i = 1; i <= NbAttache.getInt(); i++)
				fichiers.add(WDFichierProvider.getUri(activite, new File(Attache.get(i).getString())));
			// SEND_MULTIPLE is used only for two or more files; none or one uses SEND.
			Intent intent = new Intent(fichiers.size() > 1 ? Intent.ACTION_SEND_MULTIPLE : Intent.ACTION_SEND);
			intent.setType("message/rfc822");
			// One recipient at most is ever passed, even when NbDestinataire is above 1.
			if (NbDestinataire.getInt() > 0)
				intent.putExtra(Intent.EXTRA_EMAIL, new String[] { Destinataire.getString() });
			intent.putExtra(Intent.EXTRA_SUBJECT, Sujet.getString());
			intent.putExtra(Intent.EXTRA_TEXT, Message.getString());
			if (fichiers.size() > 1)
				intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, fichiers);
			else if (fichiers.size() == 1)
				intent.putExtra(Intent.EXTRA_STREAM, fichiers.get(0));
			// content:// : l'application de messagerie lit les fichiers par l'accès accordé ici
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			activite.startActivity(intent);
			return new WDBooleen(true);
		}
		catch (ActivityNotFoundException e)
		{
			// No mail application: the error goes to ErreurDétectée and Faux is returned.
			// finExecFoncWL still runs in finally.
			WDErreurManager.signalerErreur(contexte, "Aucune application ne peut envoyer l'email.", e.getMessage());
			return new WDBooleen(false);
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}
}
