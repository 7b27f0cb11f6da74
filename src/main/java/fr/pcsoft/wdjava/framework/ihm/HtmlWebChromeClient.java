package fr.pcsoft.wdjava.framework.ihm;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** Montre l'avancement du chargement d'une page du champ HTML dans la barre de progression de sa fenêtre. */
class HtmlWebChromeClient extends WebChromeClient
{
	private final WDChampHTML champ;

	HtmlWebChromeClient(WDChampHTML champ)
	{
		this.champ = champ;
	}

	@Override
	public void onProgressChanged(WebView vue, int progression)
	{
		WDFenetre fenetre = champ.getFenetreMere();
		Activity activite = fenetre != null ? fenetre.getActivite() : null;
		// The WebView reports 0 to 100, and Activity.setProgress takes 0 to 10000, so 50 % becomes
		// 5000.
		if (activite != null)
			activite.setProgress(progression * 100);
	}
}
