/*
 * Tests cover printing, HTML navigation and geocoding through the framework APIs, with a plain
 * Robolectric activity set as the current activity before each test. Geocoder is replaced by a
 * shadow whose synchronous lookup returns the test's static address list, capped at the requested
 * maximum. When several addresses match, geocodeFirst shows a choice dialog, which a task posted
 * to the main looper answers while the call waits.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIHTML;
import fr.pcsoft.wdjava.api.WDPRN.WDAPIPrint;
import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.geo.GeoLocator;
import fr.pcsoft.wdjava.framework.geo.WDGeoPosition;
import fr.pcsoft.wdjava.framework.ihm.WDChampHTML;
import fr.pcsoft.wdjava.framework.print.WDCloudPrintActivity;
import fr.pcsoft.wdjava.framework.projet.WDAppManager;

/** Impression (GglImprimeDocument), navigation HTML (HTMLNavigue), géocodage et carte (GeoLocator). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImpressionHtmlGeoTest.GeocodeurServi.class)
public class ImpressionHtmlGeoTest
{
	/** Sert les adresses du test à l'appel synchrone de GeoLocator (ShadowGeocoder ne répond qu'à la forme à écouteur). */
	@Implements(Geocoder.class)
	public static class GeocodeurServi
	{
		/**
		 * The list is static so that tests can fill it and the shadow instance can read it, and
		 * because it is shared it is cleared before each test.
		 */
		static final List<Address> adresses = new ArrayList<>();

		@Implementation
		protected List<Address> getFromLocationName(String nom, int max)
		{
			// Returns a view of the first min(max, size) entries backed by the static list, which
			// is empty when no address was added.
			return adresses.subList(0, Math.min(max, adresses.size()));
		}
	}

	private Activity activite;

	@Before
	public void activite()
	{
		activite = Robolectric.buildActivity(Activity.class).setup().get();
		// The APIs start intents from the activity registered here, which is where
		// shadowOf(activite) finds them.
		WDAppManager.setActiviteEnCours(activite);
		GeocodeurServi.adresses.clear();
	}

	@Test
	public void gglImprimeDocumentLanceLActiviteDImpressionSurLeDocument() throws Exception
	{
		File pdf = new File(activite.getFilesDir(), "doc.pdf");
		// Only the file's existence is checked, so a bare PDF header is enough content.
		Files.write(pdf.toPath(), "%PDF-1.4".getBytes());
		assertTrue(WDAPIPrint.gglImprimeDocument(pdf.getPath()).getBoolean());
		Intent intent = shadowOf(activite).getNextStartedActivity();
		// The print request is an explicit intent to WDCloudPrintActivity that carries a file URI
		// and the PDF MIME type.
		assertEquals(WDCloudPrintActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(Uri.fromFile(pdf), intent.getData());
		assertEquals("application/pdf", intent.getType());
		// L'activité s'ouvre ; l'URL du dialogue Cloud Print est une chaîne cachée : la page chargée est "".
		Activity impression = Robolectric.buildActivity(WDCloudPrintActivity.class, intent).setup().get();
		// The content view's first child is a container, and that container's first child is the
		// WebView.
		ViewGroup racine = (ViewGroup) ((ViewGroup) impression.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("", shadowOf((WebView) racine.getChildAt(0)).getLastLoadedUrl());
	}

	@Test
	public void gglImprimeDocumentDUnFichierAbsentEstUneErreurWL()
	{
		// A missing file throws a WDException naming the path and starts no activity.
		WDException e = assertThrows(WDException.class, () -> WDAPIPrint.gglImprimeDocument("/absent/doc.pdf"));
		assertTrue(e.getMessage().contains("/absent/doc.pdf"));
		assertEquals(null, shadowOf(activite).getNextStartedActivity());
	}

	@Test
	public void htmlNavigueReculeAvanceEtRecharge()
	{
		WDChampHTML champ = new WDChampHTML();
		WebView vue = (WebView) champ.getCompPrincipal();
		// Two history entries give back and forward somewhere to go.
		shadowOf(vue).pushEntryToHistory("https://a.example/");
		shadowOf(vue).pushEntryToHistory("https://b.example/");
		// Mode 0 goes back, 1 goes forward and 3 reloads, as the three counts of exactly 1 show.
		WDAPIHTML.htmlNavigue(champ, 0);
		WDAPIHTML.htmlNavigue(champ, 1);
		WDAPIHTML.htmlNavigue(champ, 3);
		assertEquals(1, shadowOf(vue).getGoBackInvocations());
		assertEquals(1, shadowOf(vue).getGoForwardInvocations());
		assertEquals(1, shadowOf(vue).getReloadInvocations());
	}

	@Test
	public void geocodageParLeGeocoderPuisCarte() throws Exception
	{
		Address tour = new Address(Locale.FRANCE);
		tour.setAddressLine(0, "5 avenue Anatole France, Paris");
		tour.setLatitude(48.8584);
		tour.setLongitude(2.2945);
		GeocodeurServi.adresses.add(tour);
		// With a single address in the list, that address is the first result.
		Address trouvee = GeoLocator.geocodeFirst("Tour Eiffel");
		assertEquals(48.8584, trouvee.getLatitude(), 0);

		WDGeoPosition position = new WDGeoPosition();
		position.setProp(EWDPropriete.PROP_LATITUDE, new WDReel(trouvee.getLatitude()));
		position.setProp(EWDPropriete.PROP_LONGITUDE, new WDReel(trouvee.getLongitude()));
		// The longitude round-trips through PROP_LONGITUDE with a delta of 0, so the value is kept
		// exactly.
		assertEquals(2.2945, position.getProp(EWDPropriete.PROP_LONGITUDE).getDouble(), 0);
		// L'action et l'URI de l'Intent de carte sont des chaînes cachées ("") : aucune application ne le reçoit,
		// ce qu'un appareil rapporte par ActivityNotFoundException, et l'appelant reçoit l'erreur WL.
		shadowOf(activite.getApplication()).checkActivities(true);
		// With checkActivities on, the unresolved map intent fails, and showPosition turns that
		// into a WDException.
		assertThrows(WDException.class, () -> GeoLocator.showPosition(position, 15, GeoLocator.MODE_CARTE_2D));
	}

	@Test
	public void plusieursAdressesLUtilisateurChoisit() throws Exception
	{
		for (String ligne : new String[] { "1 rue de Paris, Lyon", "1 rue de Paris, Lille" })
		{
			Address a = new Address(Locale.FRANCE);
			a.setAddressLine(0, ligne);
			GeocodeurServi.adresses.add(a);
		}
		String[] lignes = new String[2];
		// The task is posted before geocodeFirst because that call waits for a pick. It copies the
		// two offered lines, then clicks item 1, the second one.
		new Handler(Looper.getMainLooper()).post(() -> {
			AlertDialog choix = (AlertDialog) ShadowAlertDialog.getLatestDialog();
			for (int i = 0; i < 2; i++)
				lignes[i] = shadowOf(choix).getItems()[i].toString();
			shadowOf(choix).clickOnItem(1);
		});
		// Item 1 is the Lille line, so that address is returned, and the dialog listed the lines
		// in the geocoder's order.
		assertEquals("1 rue de Paris, Lille", GeoLocator.geocodeFirst("1 rue de Paris").getAddressLine(0));
		assertArrayEquals(new String[] { "1 rue de Paris, Lyon", "1 rue de Paris, Lille" }, lignes);
	}
}
