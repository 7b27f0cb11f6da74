/*
 * Exposes FTP operations as static functions that each delegate to FtpSessionManager and wrap its
 * result in a WDChaine, WDBooleen, WDEntier or WDEntier8. Apart from ftpNom, every method that
 * calls FtpSessionManager first opens an execution context with
 * GestionnaireContexte.debutExecFoncWL, passing an entry of lookupNames, and closes it with
 * finExecFoncWL in a finally block. The methods that take a page argument catch CookieException,
 * report it through WDErreurManager.signalerErreur and return a fixed failure value instead of
 * throwing. Shorter overloads only fill in default arguments and forward to the longest overload,
 * so all real work happens there.
 */
package fr.pcsoft.wdjava.api.WDCOM;

import fr.pcsoft.wdjava.framework.ProcedureRappel;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.execution.GestionnaireContexte;
import fr.pcsoft.wdjava.framework.ftp.CookieException;
import fr.pcsoft.wdjava.framework.ftp.FtpSessionManager;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.util.TypeNameResolver;

public class WDAPIFtp
{
	/**
	 * Built once by the static initializer: each of the 16 entries goes through toCharBuffer and
	 * then decodeString. Each function family uses one fixed index, for example 5 for both
	 * ftpAttribut forms, 6 for every ftpCommande form and 11 for both ftpRepEnCours forms, so the
	 * context gets the same name whichever overload is called.
	 */
	private static final String[] lookupNames = new String[] { decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")), decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")), decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")), decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")), decodeString(toCharBuffer("")), decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")), decodeString(toCharBuffer("")) };

	/**
	 * Unlike the other methods, this reads the current name with no debutExecFoncWL/finExecFoncWL
	 * pair and catches nothing.
	 */
	public static WDChaine ftpNom()
	{
		return new WDChaine(FtpSessionManager.getCurrentName());
	}

	public static WDChaine ftpAttribut()
	{
		// The context is opened before the try, so if debutExecFoncWL itself throws, the finally
		// block never calls finExecFoncWL on an unassigned context.
		WDContexte ctx = GestionnaireContexte.debutExecFoncWL(lookupNames[5], true);
		try
		{
			// The forms that take no page, such as this one, do not catch CookieException, so any
			// exception passes to the caller once the finally block has closed the context.
			return new WDChaine(FtpSessionManager.getCurrentStatus());
		}
		finally
		{
			ctx.finExecFoncWL();
		}
	}

	public static WDChaine ftpAttribut(int page, String cmd)
	{
		WDContexte ctx = GestionnaireContexte.debutExecFoncWL(lookupNames[5], true);
		try
		{
			return new WDChaine(FtpSessionManager.getFileDescription(page, cmd));
		}
		catch (CookieException e)
		{
			// Reports the exception's message and detail against the open context, then returns a
			// failure value instead of letting the exception leave the method.
			WDErreurManager.signalerErreur(ctx, e.getMessage(), e.getDetail());
			// The failure result here is a lookupNames entry, not the literal empty string used by
			// ftpDate and ftpHeure.
			return new WDChaine(lookupNames[8]);
		}
		finally
		{
			ctx.finExecFoncWL();
		}
	}

	public static WDBooleen ftpCommande(int page, String cmd)
	{
		// Passes a new empty WDChaine so the three-argument overload never receives a null param.
		return WDAPIFtp.ftpCommande(page, cmd, new WDChaine());
	}

	public static WDBooleen ftpCommande(int page, String cmd, WDObjet param)
	{
		WDContexte ctx = GestionnaireContexte.debutExecFoncWL(lookupNames[6], true);
		try
		{
			return new WDBooleen(FtpSessionManager.executeCommand(page, cmd, param));
		}
		catch (CookieException e)
		{
			WDErreurManager.signalerErreur(ctx, e.getMessage(), e.getDetail());
			return new WDBooleen(false);
		}
		finally
		{
			ctx.finExecFoncWL();
		}
	}

	public static WDBooleen ftpCommande(int page, String cmd, WDObjet param, WDObjet code_retour)
	{
		// Forwards to the six-argument form with nbLigne 0 and no retFichier, so this call goes
		// through transferData rather than executeCommand.
		return ftpCommande(page, cmd, param, code_retour, 0, null);
	}

	public static WDBooleen ftpCommande(int page, String cmd, WDObjet param, WDObjet code_retour, int nbLigne)
	{
		return ftpCommande(page, cmd, param, code_retour, nbLigne, null);
	}

	public static WDBooleen ftpCommande(int page, String cmd, WDObjet param, WDObjet code_retour, int nbLigne, WDObjet retFichier)
	{
		WDContexte ctx = GestionnaireContexte.debutExecFoncWL(lookupNames[6], true);
		try
		{
			// Stays null when retFichier is absent, so transferData then receives no data buffer.
			byte[] donneeBrute = null;
			if (retFichier != null)
			{
				// A binary memo is passed through as its raw bytes; any other value is read as a
				// string and converted with TypeNameResolver.toBytes.
				if (retFichier.isMemoBinaire())
				{
					donneeBrute = retFichier.getDonneeBinaire();
				}
				else
				{
					String fichier = retFichier.getString();
					donneeBrute = TypeNameResolver.toBytes(fichier);
				}
			}
			return new WDBooleen(FtpSessionManager.transferData(page, cmd, param, code_retour, nbLigne, donneeBrute));
		}
		catch (CookieException e)
		{
			WDErreurManager.signalerErreur(ctx, e.getMessage(), e.getDetail());
			return new WDBooleen(false);
		}
		finally
		{
			ctx.finExecFoncWL();
		}
	}

	public static WDEntier ftpConnecte(String host)
	{
		// Default chain shared by all shorter forms: empty login and password, port 21, passive
		// mode true and a timeout argument of 20.
		return WDAPIFtp.ftpConnecte(host, "", "", 21, true, 20);
	}

	public static WDEntier ftpConnecte(String host, String login)
	{
		return WDAPIFtp.ftpConnecte(host, login, "", 21, true, 20);
	}

	public static WDEntier ftpConnecte(String host, String login, String passe)
	{
		return WDAPIFtp.ftpConnecte(host, login, passe, 21, true, 20);
	}

	public static WDEntier ftpConnecte(String host, String login, String passe, int port)
	{
		return WDAPIFtp.ftpConnecte(host, login, passe, port, true, 20);
	}

	public static WDEntier ftpConnecte(String host, String login, String passe, int port, boolean bPassif)
	{
		return WDAPIFtp.ftpConnecte(host, login, passe, port, bPassif, 20);
	}

	public static WDEntier ftpConnecte(String host, String login, String passe, int port, boolean bPassif, int iTimeOut)
	{
		WDContexte ctx = GestionnaireContexte.debutExecFoncWL(lookupNames[12], true);
		try
		{
			return new WDEntier(FtpSessionManager.openConnection(host, login, passe, port, bPassif, iTimeOut));
		}
		catch (CookieException e)
		{
			WDErreurManager.signalerErreur(ctx, e.getMessage(), e.getDetail());
			// A failed connection returns -1, not false, because this function returns an integer.
			return new WDEntier(-1);
		}
		finally
		{
			ctx.finExecFoncWL();
		}
	}

	public static WDChaine ftpDate()
	{
		// Both date forms default typeRetour to 0 before reaching FtpSessionManager.
		return WDAPIFtp.ftpDate(0);
	}

	public static WDChaine ftpDate(int typeRetour)
	{
		WDContexte ctx = GestionnaireContexte.debutExecFoncWL(lookupNames[3], true);
		try
		{
			// The page-less form reads the current date from the session manager rather than
			// querying a remote file.
			return new WDChaine(FtpSessionManager.getCurrentDate(typeRetour));
		}
		finally
		{
			ctx.finExecFoncWL();
		}
	}

	public static WDChaine ftpDate(int page, String fichier)
	{
		return WDAPIFtp.ftpDate(page, fichier, 0);
	}

	public static WDChaine ftpDate(int page, String fichier, int typeRetour)
	{
		WDContexte ctx = GestionnaireContexte.debutExecFoncWL(lookupNames[3], true);
		try
		{
			return new WDChaine(FtpSessionManager.getFileDate(page, fichier, typeRetour));
		}
		catch (CookieException e)
		{
			WDErreurManager.signalerErreur(ctx, e.getMessage(), e.getDetail());
			// A failed file-date query yields an empty string; the error has already been reported
			// to the context.
			return new WDChaine("");
		}
		finally
		{
			ctx.finExecFoncWL();
		}
	}

	public static WDBooleen ftpDeconnecte(int page)
	{
		WDContexte ctx = GestionnaireContexte.debutExecFoncWL(lookupNames[10], true);
		try
		{
			return new WDBooleen(FtpSessionManager.disconnect(page));
		}
		catch (CookieException e)
		{
			WDErreurManager.signalerErreur(ctx, e.getMessage(), e.getDetail());
			return new WDBooleen(false);
		}
		finally
		{
			ctx.finExecFoncWL();
		}
	}

	public static WDBooleen ftpEnvoie(int page, String FichierLocal, String FichierDistant)
	{
		// Uploads with no progress callback and mode 0; the four-argument form keeps mode 0 but
		// adds the callback.
		return WDAPIFtp.ftpEnvoie(page, FichierLocal, FichierDistant, null, 0);
	}

	public static WDBooleen ftpEnvoie(int page, String FichierLocal, String FichierDistant, ProcedureRappel callbackProgression)
	{
		return WDAPIFtp.ftpEnvoie(page, FichierLocal, FichierDistant, callbackProgression, 0);
	}

	public static WDBooleen ftpEnvoie(int page, String FichierLocal, String FichierDistant, ProcedureRappel callbackProgression, int mode)
	{
		WDContexte ctx = GestionnaireContexte.debutExecFoncWL(lookupNames[2], true);
		try
		{
			return new WDBooleen(FtpSessionManager.uploadFile(page, FichierLocal, FichierDistant, callbackProgression, mode));
		}
		catch (CookieException e)
		{
			WDErreurManager.signalerErreur(ctx, e.getMessage(), e.getDetail());
			return new WDBooleen(false);
		}
		finally
		{
			ctx.finExecFoncWL();
		}
	}

	public static WDChaine ftpHeure()
	{
		// Same defaulting pattern as ftpDate: typeRetour 0, with lookupNames[15] shared by all
		// four time forms.
		return WDAPIFtp.ftpHeure(0);
	}

	public static WDChaine ftpHeure(int typeRetour)
	{
		WDContexte ctx = GestionnaireContexte.debutExecFoncWL(lookupNames[15], true);
		try
		{
			return new WDChaine(FtpSessionManager.getCurrentTime(typeRetour));
		}
		finally
		{
			ctx.finExecFoncWL();
		}
	}

	public static WDChaine ftpHeure(int page, String fichier)
	{
		return WDAPIFtp.ftpHeure(page, fichier, 0);
	}

	public static WDChaine ftpHeure(int page, String fichier, int typeRetour)
	{
		WDContexte ctx = GestionnaireContexte.debutExecFoncWL(lookupNames[15], true);
		try
		{
			return new WDChaine(FtpSessionManager.getFileTime(page, fichier, typeRetour));
		}
		catch (CookieException e)
		{
			WDErreurManager.signalerErreur(ctx, e.getMessage(), e.getDetail());
			return new WDChaine("");
		}
		finally
		{
			ctx.finExecFoncWL();
		}
	}

	public static WDEntier ftpListeFichier(int page, String fichiers)
	{
		// Defaults are no callback, typeRetour 3 and a null param, not the 0 used by the date and
		// time functions.
		return WDAPIFtp.ftpListeFichier(page, fichiers, null, 3, null);
	}

	public static WDEntier ftpListeFichier(int page, String fichiers, ProcedureRappel callback)
	{
		return WDAPIFtp.ftpListeFichier(page, fichiers, callback, 3, null);
	}

	public static WDEntier ftpListeFichier(int page, String fichiers, ProcedureRappel callback, int typeRetour)
	{
		return WDAPIFtp.ftpListeFichier(page, fichiers, callback, typeRetour, null);
	}

	public static WDEntier ftpListeFichier(int page, String fichiers, ProcedureRappel callback, int typeRetour, WDObjet param)
	{
		WDContexte ctx = GestionnaireContexte.debutExecFoncWL(lookupNames[14], true);
		try
		{
			return new WDEntier(FtpSessionManager.listFiles(page, fichiers, callback, typeRetour, param));
		}
		catch (CookieException e)
		{
			WDErreurManager.signalerErreur(ctx, e.getMessage(), e.getDetail());
			// A failed listing returns 0 rather than -1.
			return new WDEntier(0);
		}
		finally
		{
			ctx.finExecFoncWL();
		}
	}

	public static WDBooleen ftpRecupere(int page, String FichierDistant, String FichierLocal)
	{
		// Argument order is remote file first, then local file, the reverse of ftpEnvoie.
		return WDAPIFtp.ftpRecupere(page, FichierDistant, FichierLocal, null, 0);
	}

	public static WDBooleen ftpRecupere(int page, String FichierDistant, String FichierLocal, ProcedureRappel callbackProgression)
	{
		return WDAPIFtp.ftpRecupere(page, FichierDistant, FichierLocal, callbackProgression, 0);
	}

	public static WDBooleen ftpRecupere(int page, String FichierDistant, String FichierLocal, ProcedureRappel callbackProgression, int mode)
	{
		WDContexte ctx = GestionnaireContexte.debutExecFoncWL(lookupNames[7], true);
		try
		{
			// Progress callback and mode are forwarded unchanged to downloadFile.
			return new WDBooleen(FtpSessionManager.downloadFile(page, FichierDistant, FichierLocal, callbackProgression, mode));
		}
		catch (CookieException e)
		{
			WDErreurManager.signalerErreur(ctx, e.getMessage(), e.getDetail());
			return new WDBooleen(false);
		}
		finally
		{
			ctx.finExecFoncWL();
		}
	}

	public static WDBooleen ftpRenommeFichier(int page, String ancienNom, String nouveauNom)
	{
		WDContexte ctx = GestionnaireContexte.debutExecFoncWL(lookupNames[13], true);
		try
		{
			// Returns the boolean from renameFile; on CookieException the result is false after
			// the error is reported.
			return new WDBooleen(FtpSessionManager.renameFile(page, ancienNom, nouveauNom));
		}
		catch (CookieException e)
		{
			WDErreurManager.signalerErreur(ctx, e.getMessage(), e.getDetail());
			return new WDBooleen(false);
		}
		finally
		{
			ctx.finExecFoncWL();
		}
	}

	public static WDBooleen ftpRepCree(int page, String chemin)
	{
		WDContexte ctx = GestionnaireContexte.debutExecFoncWL(lookupNames[1], true);
		try
		{
			// Same wrapping as the other page-based functions: context under lookupNames[1], false
			// on CookieException.
			return new WDBooleen(FtpSessionManager.createDirectory(page, chemin));
		}
		catch (CookieException e)
		{
			WDErreurManager.signalerErreur(ctx, e.getMessage(), e.getDetail());
			return new WDBooleen(false);
		}
		finally
		{
			ctx.finExecFoncWL();
		}
	}

	/**
	 * Declared to return WDObjet so that this reading form, which yields a WDChaine, and the
	 * changing form below, which yields a WDBooleen, can share one function name.
	 */
	public static WDObjet ftpRepEnCours(int page)
	{
		WDContexte ctx = GestionnaireContexte.debutExecFoncWL(lookupNames[11], true);
		try
		{
			return new WDChaine(FtpSessionManager.getCurrentDirectory(page));
		}
		catch (CookieException e)
		{
			WDErreurManager.signalerErreur(ctx, e.getMessage(), e.getDetail());
			return new WDBooleen(false);
		}
		finally
		{
			ctx.finExecFoncWL();
		}
	}

	public static WDObjet ftpRepEnCours(int page, String repertoire)
	{
		WDContexte ctx = GestionnaireContexte.debutExecFoncWL(lookupNames[11], true);
		try
		{
			// Changes the remote directory and returns only whether the change succeeded, not the
			// new path.
			return new WDBooleen(FtpSessionManager.changeDirectory(page, repertoire));
		}
		catch (CookieException e)
		{
			WDErreurManager.signalerErreur(ctx, e.getMessage(), e.getDetail());
			return new WDBooleen(false);
		}
		finally
		{
			ctx.finExecFoncWL();
		}
	}

	public static WDBooleen ftpRepSupprime(int page, String chemin)
	{
		WDContexte ctx = GestionnaireContexte.debutExecFoncWL(lookupNames[4], true);
		try
		{
			// Removes the directory through removeDirectory under context name lookupNames[4].
			return new WDBooleen(FtpSessionManager.removeDirectory(page, chemin));
		}
		catch (CookieException e)
		{
			WDErreurManager.signalerErreur(ctx, e.getMessage(), e.getDetail());
			return new WDBooleen(false);
		}
		finally
		{
			ctx.finExecFoncWL();
		}
	}

	public static WDBooleen ftpSupprimeFichier(int page, String fichier)
	{
		WDContexte ctx = GestionnaireContexte.debutExecFoncWL(lookupNames[0], true);
		try
		{
			// Deletes the file through deleteFile under context name lookupNames[0].
			return new WDBooleen(FtpSessionManager.deleteFile(page, fichier));
		}
		catch (CookieException e)
		{
			WDErreurManager.signalerErreur(ctx, e.getMessage(), e.getDetail());
			return new WDBooleen(false);
		}
		finally
		{
			ctx.finExecFoncWL();
		}
	}

	public static WDEntier8 ftpTaille()
	{
		WDContexte ctx = GestionnaireContexte.debutExecFoncWL(lookupNames[9], true);
		try
		{
			// Reads the size tracked by the session manager with no page; sizes are wrapped in
			// WDEntier8, a wider integer type than the WDEntier used elsewhere.
			return new WDEntier8(FtpSessionManager.getCurrentSize());
		}
		finally
		{
			ctx.finExecFoncWL();
		}
	}

	public static WDEntier8 ftpTaille(int page, String fichier)
	{
		WDContexte ctx = GestionnaireContexte.debutExecFoncWL(lookupNames[9], true);
		try
		{
			return new WDEntier8(FtpSessionManager.getFileSize(page, fichier));
		}
		catch (CookieException e)
		{
			WDErreurManager.signalerErreur(ctx, e.getMessage(), e.getDetail());
			// A failed size query returns -1, which cannot be confused with a real size of 0.
			return new WDEntier8(-1);
		}
		finally
		{
			ctx.finExecFoncWL();
		}
	}

	// XOR-decodes an encoded name with a repeating five-value key
	private static String decodeString(char[] buffer)
	{
		int taille = buffer.length;
		for (int i = 0; i < taille; i++)
		{
			// The key value depends on i % 5: for example i = 0 and i = 5 use 0x4c, and i = 6
			// gives 6 % 5 = 1 and so uses 0x33. The buffer is overwritten in place.
			buffer[i] = (char) (((int) buffer[i]) ^ ((((i % 5)) == 0) ? 0x4c : (((i % 5)) == 1) ? 0x33 : (((i % 5)) == 2) ? 0x44 : (((i % 5)) == 3) ? 0x36 : 0x57));
		}
		// Interning makes equal decoded names share one String instance.
		return new String(buffer).intern();
	}

	private static char[] toCharBuffer(String chaine)
	{
		// toCharArray returns a fresh array, so the in-place changes here and in decodeString
		// leave the source string untouched.
		char b[] = chaine.toCharArray();
		// The condition holds only for strings of exactly one character; empty and longer strings
		// are returned unchanged.
		if (b.length > 0 && b.length < 2)
		{
			// The single character is XORed with 255 - 168 = 87 before decodeString applies its
			// own key.
			b[0] ^= 255 - 168;
		}
		return b;
	}
}
