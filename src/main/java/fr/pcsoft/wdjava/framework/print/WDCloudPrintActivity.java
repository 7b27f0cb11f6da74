/*
 * Hosts a WebView that shows a print dialog page and hands that page the document to print.
 * onCreate builds the WebView, enables JavaScript, attaches CloudPrintWebClient and exposes a
 * PrintDialogJavaScriptInterface under a fixed name, then loads the dialog URL. The page can then
 * call getContent, getType, getTitle and getEncoding, which read the intent and title that
 * onCreate stored in fields. onPostMessage finishes the activity when a message with a given
 * prefix arrives. The reply of the external activity started by CloudPrintWebClient comes back in
 * onActivityResult, and the URL it carries is loaded into the same WebView.
 */
package fr.pcsoft.wdjava.framework.print;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import fr.pcsoft.wdjava.framework.util.TypeNameResolver;
import fr.pcsoft.wdjava.framework.util.WDStringFormat;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class WDCloudPrintActivity extends Activity
{
   private static final String CHAINE_RESERVEE;
   /**
    * Page that onCreate loads first into the WebView.
    */
   private static final String URL_DIALOGUE;
   private static final String CHAINE_ANNEXE;
   private static final String CHAINE_SUPPLEMENTAIRE;
   /**
    * Name under which the JavaScript bridge is visible to the page's scripts.
    */
   private static final String NOM_INTERFACE_JS;
   /**
    * Indexes: 0 key of the title extra, 1 window-title format, 2 message key for the title's first
    * part, 3 key of the URL extra in the print result.
    */
   private static final String[] CHAINES;

   static
   {
      String[] tmp = new String[4];

      CHAINE_RESERVEE = xorAndIntern(toXorArray(""));
      URL_DIALOGUE = xorAndIntern(toXorArray(""));
      CHAINE_ANNEXE = xorAndIntern(toXorArray(""));
      CHAINE_SUPPLEMENTAIRE = xorAndIntern(toXorArray(""));
      NOM_INTERFACE_JS = xorAndIntern(toXorArray(""));

      tmp[0] = xorAndIntern(toXorArray(""));
      tmp[1] = xorAndIntern(toXorArray(""));
      tmp[2] = xorAndIntern(toXorArray(""));
      tmp[3] = xorAndIntern(toXorArray(""));

      CHAINES = tmp;
   }
   /**
    * Shared with CloudPrintWebClient, which starts the print activity with this code;
    * onActivityResult ignores any other code.
    */
   final static int REQUEST_CODE_PRINT = 65743;
   private WebView   webView;
   /**
    * Set in onCreate; the JavaScript interface reads its data and type, so page calls rely on
    * onCreate having run first.
    */
   Intent            intent;
   /**
    * Read from the launching intent's extras; getTitle hands it to the page.
    */
   String            title = null;

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data)
   {
      // Check the request code matches the one we send in the cloud print
      // intent. Also check success.
      if (requestCode == REQUEST_CODE_PRINT && resultCode == Activity.RESULT_OK)
      {
         // Load that URL into the WebView
         webView.loadUrl(data.getStringExtra(CHAINES[3]));
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);

      // Create the WebView programmatically
      RelativeLayout rl = new RelativeLayout(this);
      webView = new WebView(this);
      webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
      rl.addView(webView);
      this.setContentView(rl);

      // Retrieve the intent used to invoke this activity
      intent = getIntent();
      // getExtras() is used without a null check, so the launching intent must carry extras, as
      // the one built by PrintLauncher does.
      title = intent.getExtras().getString(CHAINES[0]);
      // The window title is formatted from a message plus the document title.
      setTitle(WDStringFormat.formater(CHAINES[1],new String[] {
            WDMSG.getMessage(CHAINES[2]), title}));

      // Configure the web view so we can load JavaScript
      webView.getSettings().setJavaScriptEnabled(true);

      // Set the WebView client so we can control user navigation
      webView.setWebViewClient(new CloudPrintWebClient(this));
      // Added before loadUrl so the bridge exists when the dialog page first loads.
      webView.addJavascriptInterface(new PrintDialogJavaScriptInterface(),NOM_INTERFACE_JS);
      webView.loadUrl(URL_DIALOGUE);
   }

   /**
    * Inner, non-static class: its methods use the enclosing activity's intent, title,
    * getContentResolver and finish.
    */
   final class PrintDialogJavaScriptInterface
   {
      /**
       * Indexes: 0 message prefix that closes the dialog, 1 encoding given by getEncoding, 2
       * argument to TypeNameResolver.
       */
      private static final String[] CHAINES_JS;

      static
      {
         String[] tab = new String[3];
         tab[0] = xorAndIntern(toXorArray(""));
         tab[1] = xorAndIntern(toXorArray(""));
         tab[2] = xorAndIntern(toXorArray(""));

         CHAINES_JS = tab;
      }

      /**
       * Reads the whole document at the intent's Uri: network URLs, as judged by
       * URLUtil.isNetworkUrl, through java.net.URL, anything else through the ContentResolver. The
       * bytes are turned into a String and passed through TypeNameResolver. On an I/O error the
       * stack trace is printed and an empty string is returned.
       */
      public String getContent()
      {
         String content = "";
         try
         {
            ContentResolver cr = getContentResolver();
            InputStream in;
            Uri uri = intent.getData();
            if (URLUtil.isNetworkUrl(uri.toString()))
               in = new URL(uri.toString()).openStream();
            else
               in = cr.openInputStream(intent.getData());

            ByteArrayOutputStream baf = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            int i = in.read(b);
            // read returns -1 at end of stream, which ends the loop; each chunk holds at most 4096
            // bytes.
            while (i >= 0)
            {
               baf.write(b,0,i);
               i = in.read(b);
            }
            in.close();
            baf.flush();
            String s = WDStringFormat.fromBytes(baf.toByteArray());
            content = TypeNameResolver.resolve(s,CHAINES_JS[2]);
         }
         catch (FileNotFoundException e)
         {
            e.printStackTrace();
         }
         catch (IOException e)
         {
            e.printStackTrace();
         }
         return content;
      }

      public String getEncoding()
      {
         // The same fixed value is returned on every call.
         return CHAINES_JS[1];
      }

      public String getTitle()
      {
         return title;
      }

      public String getType()
      {
         // The MIME type set on the intent, which PrintLauncher fills through setDataAndType.
         return intent.getType();
      }

      public void onPostMessage(String message)
      {
         // Messages without the prefix are ignored and the dialog stays open.
         if (message.startsWith(CHAINES_JS[0]))
         {
            // Complete the dialog workflow and finish the print dialog activity
            finish();
         }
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
                  t[i] = (char) (t[i] ^ 86);
                  break;
               case 1:
                  t[i] = (char) (t[i] ^ 7);
                  break;
               case 2:
                  t[i] = (char) (t[i] ^ 69);
                  break;
               case 3:
                  t[i] = (char) (t[i] ^ 14);
                  break;
               default:
                  t[i] = (char) (t[i] ^ 104);
            }
         }
         return new String(t).intern();
      }

      /**
       * A one-character input gets an extra XOR with 'h' here before xorAndIntern applies its
       * first key; longer inputs are only copied.
       */
      private static char[] toXorArray(String s)
      {
         char[] v = s.toCharArray();
         if (v.length == 1)
            v[0] ^= 'h';
         return v;
      }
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
               t[i] = (char) (t[i] ^ 65);
               break;
            case 1:
               t[i] = (char) (t[i] ^ 42);
               break;
            case 2:
               t[i] = (char) (t[i] ^ 65);
               break;
            case 3:
               t[i] = (char) (t[i] ^ 77);
               break;
            default:
               t[i] = (char) (t[i] ^ 71);
         }
      }
      return new String(t).intern();
   }

   /**
    * A one-character input gets an extra XOR with 'G' here before xorAndIntern applies its first
    * key; longer inputs are only copied.
    */
   private static char[] toXorArray(String s)
   {
      char[] v = s.toCharArray();
      if (v.length == 1)
         v[0] ^= 'G';
      return v;
   }
}
