package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.DefaultFtplet;
import org.apache.ftpserver.ftplet.FtpException;
import org.apache.ftpserver.ftplet.FtpRequest;
import org.apache.ftpserver.ftplet.FtpSession;
import org.apache.ftpserver.ftplet.FtpletResult;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import fr.pcsoft.wdjava.api.WDCOM.WDAPIFtp;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

/**
 * Fonctions FTP contre un serveur FTP (Apache FtpServer) sur 127.0.0.1. Les mots des commandes FTP de FtpClient et sa
 * table des codes de réponse attendus sont des chaînes cachées restées vides : ce test montre ce qui en résulte.
 */
public class WDAPIFtpTest
{
	private static FtpServer serveur;
	private static int port;
	private static File racine;
	/**
	 * Ftplet callbacks run on server threads, hence synchronized lists.
	 */
	private static final List<String> connexions = Collections.synchronizedList(new ArrayList<>());
	private static final List<String> commandes = Collections.synchronizedList(new ArrayList<>());

	@BeforeClass
	public static void demarrer() throws Exception
	{
		// WDAPIFtp needs a project instance.
		if (WDProjet.getInstance() == null)
			new WDProjet()
			{
			};
		racine = Files.createTempDirectory("ftp").toFile();
		// The port is only probed here. It is free again once portLibre returns, and the server
		// binds it afterwards.
		port = portLibre();
		serveur = serveur(racine, port, connexions, commandes);
	}

	/** Un port TCP libre de 127.0.0.1. */
	public static int portLibre() throws IOException
	{
		// Port 0 asks the system for any free port. The socket closes at the end of the try.
		try (ServerSocket libre = new ServerSocket(0))
		{
			return libre.getLocalPort();
		}
	}

	/**
	 * Un serveur FTP démarré sur 127.0.0.1:port, l'utilisateur scan / pdf chez racine ; il note "connect" à chaque
	 * connexion et la ligne de chaque commande reçue.
	 */
	public static FtpServer serveur(File racine, int port, List<String> connexions, List<String> commandes) throws FtpException
	{
		FtpServerFactory fabrique = new FtpServerFactory();
		ListenerFactory ecoute = new ListenerFactory();
		// Listening on loopback only.
		ecoute.setServerAddress("127.0.0.1");
		ecoute.setPort(port);
		fabrique.addListener("default", ecoute.createListener());
		BaseUser utilisateur = new BaseUser();
		utilisateur.setName("scan");
		utilisateur.setPassword("pdf");
		utilisateur.setHomeDirectory(racine.getPath());
		// Write permission allows uploads.
		utilisateur.setAuthorities(Collections.singletonList(new WritePermission()));
		fabrique.getUserManager().save(utilisateur);
		fabrique.getFtplets().put("trace", new DefaultFtplet()
		{
			@Override
			public FtpletResult onConnect(FtpSession session)
			{
				connexions.add("connect");
				return FtpletResult.DEFAULT;
			}

			@Override
			public FtpletResult beforeCommand(FtpSession session, FtpRequest requete)
			{
				// The raw line is recorded before the server handles the command.
				commandes.add(requete.getRequestLine());
				return FtpletResult.DEFAULT;
			}
		});
		FtpServer serveur = fabrique.createServer();
		serveur.start();
		return serveur;
	}

	@AfterClass
	public static void arreter()
	{
		serveur.stop();
	}

	/**
	 * Le serveur accepte la connexion et envoie son accueil ; FtpClient.connect lit la réponse puis cherche ses codes
	 * attendus dans une table vide : l'ArrayIndexOutOfBoundsException remonte jusqu'à l'appelant, aucune commande
	 * (USER, PASS) n'est envoyée.
	 */
	@Test
	public void ftpConnecteEchoueSurLaTableDesCodesVide() throws Exception
	{
		try
		{
			WDAPIFtp.ftpConnecte("127.0.0.1", "scan", "pdf", port);
			fail();
		}
		catch (ArrayIndexOutOfBoundsException e)
		{
			// The failing lookup is index 2 in a table of length 0.
			assertEquals("Index 2 out of bounds for length 0", e.getMessage());
		}
		// onConnect runs on a server thread, so a short wait lets it be recorded before counting.
		Thread.sleep(100);
		assertEquals(1, connexions.size());
		// Nothing reached the server after the greeting.
		assertEquals(Collections.emptyList(), commandes);
	}

	/** Sans serveur, et sur une connexion qui n'existe pas : l'erreur WL de la fonction (message sans texte caché). */
	@Test
	public void erreursWL() throws Exception
	{
		// A port just released with nothing listening, so the connection is refused.
		int ferme = portLibre();
		// FTP errors are not fatal: the function returns its failure value and sets ErreurDétectée.
		assertEquals(-1, WDAPIFtp.ftpConnecte("127.0.0.1", "scan", "pdf", ferme).getInt());
		assertTrue(WDObjet.ErreurDetectee.getBoolean());
		// erreurInfo holds host, port and user separated by spaces.
		assertEquals("127.0.0.1 " + ferme + " scan", WDAPIVM.erreurInfo().getString());
		File pdf = new File(racine, "local.pdf");
		Files.write(pdf.toPath(), new byte[] { 1 });
		// Id 0 was never returned by ftpConnecte, so the upload fails.
		assertFalse(WDAPIFtp.ftpEnvoie(0, pdf.getPath(), "/scans/local.pdf").getBoolean());
		assertTrue(WDObjet.ErreurDetectee.getBoolean());
	}
}
