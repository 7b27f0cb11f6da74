package fr.pcsoft.wdjava.framework.geo;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;

import fr.pcsoft.wdjava.framework.dialogue.ChoiceDialog;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.debug.DiagnosticLogger;
import fr.pcsoft.wdjava.framework.util.AndroidVersion;
import fr.pcsoft.wdjava.framework.util.WDStringFormat;
import fr.pcsoft.wdjava.framework.projet.WDAppManager;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Outils basiques de localisation GPS :<br>
 * - géocodage<br>
 * - appel à Google Maps<br>
 *
 */
public class GeoLocator {
	//*--------------------------------------------------------*1
	/**
	 * Le mode carte 2D
	 */
	public static final int MODE_CARTE_2D = 1;

	//*--------------------------------------------------------*2
	/**
	 * Le mode streetView.
	 */
	public static final int MODE_STREET_VIEW = 2;

	//*--------------------------------------------------------*3
	private static final String [] strings = new String[]{
			decrypt(toDecodeBuffer("")), // 0
			decrypt(toDecodeBuffer("")), // 1
			decrypt(toDecodeBuffer("")), // 2
			decrypt(toDecodeBuffer("")), // 3
			decrypt(toDecodeBuffer("")), // 4
			decrypt(toDecodeBuffer("")), // 5
			decrypt(toDecodeBuffer("")), // 6
			decrypt(toDecodeBuffer("")), // 7
			decrypt(toDecodeBuffer("")), // 8
			decrypt(toDecodeBuffer("")), // 9
			decrypt(toDecodeBuffer("")), // 10
			decrypt(toDecodeBuffer("")), // 11
			decrypt(toDecodeBuffer("")), // 12
			decrypt(toDecodeBuffer("")), // 13
			decrypt(toDecodeBuffer("")), // 14
			decrypt(toDecodeBuffer("")), // 15
			decrypt(toDecodeBuffer("")), // 16
			decrypt(toDecodeBuffer("")), // 17
			decrypt(toDecodeBuffer("")), // 18
			decrypt(toDecodeBuffer("")) // 19
	};

	//*--------------------------------------------------------*5
	// Renvoie l'adresse correspondant au 1er résultat du géocodage. Demande à l'utilisateur si plusieurs résulats possibles.
	public static final Address geocodeFirst( String _sAdress ) throws GeoException {
		List<Address> liste = geocode(_sAdress,10);
		if( liste != null && !liste.isEmpty() ) {
			Address addr;
			if( liste.size() > 1 ) {
				String[] adresses = new String[liste.size()];
				int i = 0;
				for( Address adr : liste ) {
					adresses[i++] = formatAddress(adr);
				}
				int ind = ChoiceDialog.getInstance().showChoice(adresses);
				if( ind < 0 ) {
					throw new GeoException(WDMSG.getMessage(strings[18]));
				}
				addr = liste.get(ind);
			} else {
				addr = liste.get(0);
			}
			return addr;
		} else {
			throw new GeoException(WDMSG.getMessage(strings[19]));
		}
	}

	//*--------------------------------------------------------*6
	// Retourne la chaine de description d'une adresse
	private static final String formatAddress( Address _adresse ) {
		StringBuilder descr = new StringBuilder();
		int maxi = _adresse.getMaxAddressLineIndex();
		for(int i=0;i<maxi;i++) {
			if( i > 0 ) {
				descr.append(strings[17]);
			}
			descr.append( _adresse.getAddressLine(i) );
		}
		String pays = _adresse.getCountryName();
		if( pays != null ) {
			if( descr.length() > 0 ) {
				descr.append(strings[17]);
			}
			descr.append(pays);
		}
		return descr.toString();
	}

	//*--------------------------------------------------------*7
	// Renvoie la liste des adresses correspondant à l'adresse. (jusqu'à _nMax)
	public static final List<Address> geocodeAll( String _sAdress, int _nMax ) throws GeoException {
		List<Address> liste = geocode(_sAdress,_nMax);
		if( liste == null || liste.isEmpty() ) {
			throw new GeoException(WDMSG.getMessage(strings[19]));
		}
		return liste;
	}

	//*--------------------------------------------------------*8
	// Affiche une position via Google Maps
	public static final void showPosition( WDGeoPosition _position, int _nZoom, int _nTypeCarte ) throws GeoException {
		_nZoom = Math.max(1, Math.min(ZOOM_MAX_GOOGLE_MAPS, _nZoom) );
		String sUri = "";
		switch (_nTypeCarte) {
			case MODE_CARTE_2D:
				sUri = WDStringFormat.formater(strings[15],new String[]{String.valueOf(_position.getLocation().getLatitude()),String.valueOf(_position.getLocation().getLongitude()),String.valueOf(_nZoom)});
				break;
			case MODE_STREET_VIEW:
				sUri = WDStringFormat.formater(strings[16],new String[]{String.valueOf(_position.getLocation().getLatitude()),String.valueOf(_position.getLocation().getLongitude()),String.valueOf(_nZoom)});
				break;
			default:
				WDErreurManager.declencherErreurMessages(new String[]{WDMSG.getMessage(strings[14])});
				break;
		}
		
		// Appel de l'application de cartographie
		try{
			Intent intent = new Intent(strings[0],Uri.parse(sUri));
			// Pas de retour
			WDAppManager.getCurrentActivity().startActivity(intent);
		} catch (ActivityNotFoundException e) {
			WDErreurManager.declencherErreurMessages(new String[]{WDMSG.getMessage(strings[3])});
		}
	}

	//*--------------------------------------------------------*9
	// Affiche un trajet via Google Maps
	public static final void showRoute( WDGeoPosition _depart, WDGeoPosition _arrivee ) throws GeoException {
		try {
			String sUri = WDStringFormat.formater(strings[4],new String[] {
					String.valueOf(_depart.getLocation().getLatitude()),
					String.valueOf(_depart.getLocation().getLongitude()),
					String.valueOf(_arrivee.getLocation().getLatitude()),
					String.valueOf(_arrivee.getLocation().getLongitude())} );
			Intent intent = new Intent(strings[0],Uri.parse(sUri));
			intent.setComponent(new ComponentName(strings[5],strings[6]));
			Context ctx = WDAppManager.getCurrentActivity();
			if( ctx == null ) {
				ctx = WDAppManager.getCtxAndroid();
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			ctx.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			WDErreurManager.declencherErreurMessages(new String[]{WDMSG.getMessage(strings[3])});
		}
	}

	//*--------------------------------------------------------*10
	// Affiche une position via Google Maps à partir d'une description textuelle.
	public static final void showPositionWithQuery( WDGeoPosition _position, String _sRequete ) throws GeoException {
		String sParam;
		// Description textuel de la position ?
		if( _sRequete.equals("") ) {
			sParam = strings[2];
		} else {
			sParam = strings[1];
		}
		// Composition de l'URI passée à Google Maps
		String sUri = WDStringFormat.formater(sParam,new String[]{String.valueOf(_position.getLocation().getLatitude()),String.valueOf(_position.getLocation().getLongitude()),_sRequete});

		// Appel de l'application de cartographie
		try{
			Intent intent = new Intent(strings[0],Uri.parse(sUri));
			// Pas de retour
			WDAppManager.getCurrentActivity().startActivity(intent);
		} catch (ActivityNotFoundException e) {
			WDErreurManager.declencherErreurMessages(new String[]{WDMSG.getMessage(strings[3])});
		}
	}

	//*--------------------------------------------------------*11
	// Réalise le géocodage
	private static final List<Address> geocode( String _sAdresse, int _nMax ) throws GeoException {
		if( AndroidVersion.getSdkVersion() >= AndroidVersion.GINGERBREAD.getNumero() ) {
    		try {
    			// Pour Android 2.3 ou +... On vérifie que le backend est dispo
    			Method m = Geocoder.class.getMethod(strings[7]);
    			Boolean dispo = (Boolean)m.invoke(null);
    			// Si c'est pas le cas c'est plié (on ne peut pas géocoder)
    			if( !dispo ) {
    				throw new GeoException(WDMSG.getMessage(strings[9]));
    			}
    		} catch( GeoException e ) {
    			throw e;
    		} catch( Exception e ) {
    			// On log sans conséquence car une exception ici peut signifier une classe absente
				DiagnosticLogger.log(strings[13]);
    		}
    	}

		// Les critères sont passés
    	// On fait la requête (réseau si nécessaire)
		Geocoder geocoder = new Geocoder(WDAppManager.getCtxAndroid());
		List<Address> liste;
		try {
			liste = geocoder.getFromLocationName(_sAdresse,Math.max(1, _nMax));
		} catch( IOException e ) {
			if( e.getMessage().indexOf(strings[11]) >= 0 || e.getMessage().indexOf(strings[8]) >= 0 ){
				throw new GeoException(WDMSG.getMessage(strings[10]));
			}
			throw new GeoException(WDMSG.getMessage(strings[12]),e.getMessage());
		}
		return liste;
	}

	//*--------------------------------------------------------*12
	/**
	 * Le zoom maximum supporté par Google Maps
	 */
	public static final int ZOOM_MAX_GOOGLE_MAPS = 23;

	//*--------------------------------------------------------*13
	// Décodage d'une chaine (XOR)
	private static String decrypt( char[] _buffer ){
		char x;
		int max = _buffer.length;
		for(int n=0;max>n;n++){
			int nFreq = 121;
			switch( (n % 5) ) {
				case 0:
					nFreq = 0x56;
					break;
				case 1:
					nFreq = 0x06;
					break;
				case 2:
					nFreq = 0x2B;
					break;
				case 3:
					nFreq = 0x11;
					break;
			}
			x = (char)(_buffer[n] ^ nFreq);
			_buffer[n] = x;
		}
		return new String(_buffer).intern();
	}
	
	//*--------------------------------------------------------*14
	private static final char[] toDecodeBuffer( String s ) {
		char[] buffer = s.toCharArray();
		if( buffer.length == 1 ) {
			buffer[0] ^= 0x79;
		}
		return buffer;
	}
}
