/*
 * Steers navigation inside the print dialog's WebView. shouldOverrideUrlLoading sends URLs with a
 * given prefix to an external activity, through an intent with one extra started for a result with
 * WDCloudPrintActivity.REQUEST_CODE_PRINT so that activity's onActivityResult gets the reply.
 * Other URLs, and prefixed ones when no activity handles the intent, are loaded in the same
 * WebView. onPageFinished loads two more URLs when one given page finishes. All these strings sit
 * in CHAINES_CLIENT, built at class load.
 */
package fr.pcsoft.wdjava.framework.print;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web client of the print dialog; some URLs start an external print activity.
 */
final class CloudPrintWebClient extends WebViewClient
{
   /**
    * Indexes: 0 URL prefix, 1 intent action, 2 extra value, 3 extra name, 5 page watched by
    * onPageFinished, 6 and 4 the URLs then loaded.
    */
   private static final String[] CHAINES_CLIENT;

   static
   {
      String[] tab = new String[7];

      tab[0] = xorAndIntern(toXorArray(""));
      tab[1] = xorAndIntern(toXorArray(""));
      tab[2] = xorAndIntern(toXorArray(""));
      tab[3] = xorAndIntern(toXorArray(""));
      tab[4] = xorAndIntern(toXorArray(""));
      tab[5] = xorAndIntern(toXorArray(""));
      tab[6] = xorAndIntern(toXorArray(""));

      CHAINES_CLIENT = tab;
   }

   private final WDCloudPrintActivity activity;

   CloudPrintWebClient(WDCloudPrintActivity activity)
   {
      super();
      // Kept so the external print activity can be started for a result that comes back to this
      // activity.
      this.activity = activity;
   }

   @Override
   public void onPageFinished(WebView view, String url)
   {
      try
      {
         // Calling equals on the constant means a null url simply does not match.
         if (CHAINES_CLIENT[5].equals(url))
         {
            view.loadUrl(CHAINES_CLIENT[6]);
            view.loadUrl(CHAINES_CLIENT[4]);
         }
      }
      catch (ActivityNotFoundException e)
      {
         throw e;
      }
   }

   @Override
   public boolean shouldOverrideUrlLoading(WebView view, String url)
   {
      if (url.startsWith(CHAINES_CLIENT[0]))
      {
         Intent printIntent = new Intent(CHAINES_CLIENT[1]);
         printIntent.putExtra(CHAINES_CLIENT[3], CHAINES_CLIENT[2]);

         try
         {
            // Started from the activity, not the WebView, so the result is delivered to
            // WDCloudPrintActivity.onActivityResult.
            activity.startActivityForResult(printIntent,WDCloudPrintActivity.REQUEST_CODE_PRINT);
         }
         catch (ActivityNotFoundException e)
         {
            // The print activity wasn't found: simply navigate to the URL.
            view.loadUrl(url);
         }
      }
      else
         view.loadUrl(url);

      // Returning false lets the WebView go on with the navigation itself, besides the loadUrl
      // calls made above.
      return false;
   }

   /**
    * Masks each character in place with one of five XOR keys chosen by its index modulo 5, then
    * interns the result so equal strings share one instance.
    */
   private static String xorAndIntern(char[] t)
   {
      int n = t.length;
      for (int i = 0; n > i; i++)
      {
         switch (i % 5)
         {
            case 0:
               t[i] = (char) (t[i] ^ 82);
               break;
            case 1:
               t[i] = (char) (t[i] ^ 115);
               break;
            case 2:
               t[i] = (char) (t[i] ^ 91);
               break;
            case 3:
               t[i] = (char) (t[i] ^ 83);
               break;
            default:
               t[i] = (char) (t[i] ^ 21);
         }
      }
      return new String(t).intern();
   }

   private static char[] toXorArray(String s)
   {
      char[] v = s.toCharArray();
      if (v.length == 1)
         v[0] ^= 21;
      return v;
   }
}
