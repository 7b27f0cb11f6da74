/*
 * Gives an HTML field a WebView client that keeps the default URL handling. When a page fails to
 * load, it shows a short toast built from a message key, the failing URL and the error
 * description. The key is computed once, at class load, by prepareChars and then decode.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import fr.pcsoft.wdjava.framework.projet.WDAppManager;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

class HtmlErrorClient
	extends WebViewClient
{
	final WDChampHTML htmlChamp;
	static final private String messageKey = decode(prepareChars(""));
	/**
	 * Changes the array in place, XORing each char with a key picked by index mod 5, so index 5
	 * reuses the key of index 0; returns the interned result.
	 */
	private static String decode(final char[] msg)
	{
		final int len=msg.length;
		for(int i=0;len>i;++i)
		{
			final char c=msg[i];
			int xorVal;
			switch(i%5)
				{
				case 0:
					xorVal=60;
					break;
				case 1:
					xorVal=64;
					break;
				case 2:
					xorVal=54;
					break;
				case 3:
					xorVal=91;
					break;
				default:
					xorVal=14;
					break;
				}
			msg[i]=(char)(xorVal^c);
		}
		return new String(msg).intern();
	}

	private static char[] prepareChars(final String str)
	{
		final char[] tabChar = str.toCharArray();
		// The extra XOR applies only when the array holds exactly one char; empty or longer arrays
		// are returned unchanged.
		if(tabChar.length>0 && tabChar.length<2)
		{
			tabChar[0]^=14;
		}
		return tabChar;
	}

	HtmlErrorClient(WDChampHTML pHtmlChamp)
	{
		htmlChamp = pHtmlChamp;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		return super.shouldOverrideUrlLoading(view, url);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
	{
		super.onReceivedError(view, errorCode, description, failingUrl);
		// The URL is passed twice, once as is and once through String.valueOf, which yields the
		// text "null" for a null URL.
		Toast msgToast = Toast.makeText(WDAppManager.getCtxAndroid(), WDMSG.formaterMessage(messageKey,failingUrl,String.valueOf(failingUrl),description), Toast.LENGTH_SHORT);
		if(msgToast!=null)
		{
			msgToast.show();
		}
	}
}
