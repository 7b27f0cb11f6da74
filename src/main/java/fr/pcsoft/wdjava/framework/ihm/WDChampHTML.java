/*
 * Wraps an Android WebView as a field control. The constructor builds the view inside the
 * container with scripting, script-opened windows and plugins switched off, and hooks error and
 * chrome clients to this field. String values are either loaded as an address or rendered as
 * inline content. Reading the value returns the current URL or, for one URL prefix, the page
 * title. The security flag, zoom and history navigation all act on the same WebView, and release
 * destroys it, after which any method that touches webView meets a null.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.projet.WDAppManager;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.nio.charset.Charset;

public class WDChampHTML
  extends Champ
{
  /**
   * Seven strings built at class load by passing each literal through toMaskedChars and then
   * applyXorMask; the rest of the class reads them only by index, 0 to 6.
   */
  private static final String[] htmlConstants = new String[] { applyXorMask(toMaskedChars("")), applyXorMask(toMaskedChars("")), applyXorMask(toMaskedChars("")), applyXorMask(toMaskedChars("")), applyXorMask(toMaskedChars("")), applyXorMask(toMaskedChars("")), applyXorMask(toMaskedChars(""))
     };
  
  private WebView webView;
  
  /**
   * Last string given to setValeurInitiale; returned by getValeurInitiale and set to null by
   * release.
   */
  private String valeurInitiale;
  
  private static final char[] toMaskedChars(String paramString)
  {
    char[] arrayOfChar = paramString.toCharArray();
    // Holds only for a one-character input, whose single character is XOR-ed with 3; empty and
    // longer inputs come back unchanged.
    if (arrayOfChar.length > 0 && arrayOfChar.length < 2) {
      arrayOfChar[0] = ((char)(arrayOfChar[0] ^ 0x3));
    }
    return arrayOfChar;
  }
  
  // Decodes a string by XOR-ing each character with a key cycling over five values
  private static final String applyXorMask(char[] paramArrayOfChar) {
    int i = paramArrayOfChar.length;
    int m; for (int k = 0; i > k; k++) {
      // The key position repeats every five characters, so characters 0, 5, 10 and so on share one
      // key.
      switch (k % 5) {
      case 0: 
        m = ':';
        break;
      case 1: 
        m = '\023';
        break;
      case 2: 
        m = '2';
        break;
      case 3: 
        m = '`';
        break;
      default: 
        m = '\003';
      }
      paramArrayOfChar[k] = ((char)(m ^ paramArrayOfChar[k]));
    }
    // intern() makes equal results share one String instance.
    return new String(paramArrayOfChar).intern();
  }
  
  public WDChampHTML() {
    this.webView = null;
    
    this.valeurInitiale = "";
    
    this.webView = new WebView(WDAppManager.getCtxAndroid());
    ((ViewGroup)getCompConteneur()).addView(this.webView);
    WebSettings localWebSettings = this.webView.getSettings();
    localWebSettings.setJavaScriptEnabled(false);
    localWebSettings.setJavaScriptCanOpenWindowsAutomatically(false);
    localWebSettings.setPluginsEnabled(false);
    this.webView.setWebViewClient(new HtmlErrorClient(this));
    this.webView.setWebChromeClient(new HtmlWebChromeClient(this));
  }
  
  @Override
  public String getNomType()
  {
    return WDMSG.getMessage(htmlConstants[0]);
  }
  
  @Override
  public View getCompPrincipal()
  {
    return this.webView;
  }
  
  /**
   * Code 1 goes forward and code 0 goes back in the WebView history, and code 3 reloads; any other
   * code does nothing.
   */
  public void naviguer(int paramInt) {
    switch (paramInt) {
    case 1: 
      this.webView.goForward();
      break;
    case 0: 
      this.webView.goBack();
      break;
    case 3: 
      this.webView.reload();
    }
  }
  
  @Override
  public void setValeur(WDObjet paramWDObjet)
  {
    setValeur(paramWDObjet.getString());
  }
  
  @Override
  public WDObjet getValeur()
  {
    String str = this.webView.getUrl();
    // A URL starting with entry 1 reports the page title instead; a null URL is wrapped as is.
    if ((str != null) && (str.startsWith(htmlConstants[1])))
    {
      return new WDChaine(this.webView.getTitle());
    }
    return new WDChaine(str);
  }
  
  @Override
  public void setValeur(String valeur)
  {
    // Null or empty input becomes entry 4, so toLowerCase below never runs on null.
    if ((valeur == null) || (valeur.equals(""))) {
      valeur = htmlConstants[4];
    }
    String valeurMinuscule = valeur.toLowerCase();
    // The prefix tests use the lower-cased copy and so ignore case, while the newline test and
    // loading use the original text. Text with a newline or either prefix is rendered inline;
    // anything else is loaded as an address.
    if ((!valeurMinuscule.startsWith(htmlConstants[3])) && (!valeurMinuscule.startsWith(htmlConstants[6])) && (valeur.indexOf('\n') < 0))
    {
      String url = valeur;
      // Text that URLUtil rejects as a URL gets entry 2 prepended before loading.
      if (!URLUtil.isValidUrl(valeur)) {
        url = htmlConstants[2] + valeur;
      }
      this.webView.loadUrl(url);
    } else {
      // Inline content is read with the platform default charset and typed with entry 5.
      this.webView.loadDataWithBaseURL("", valeur, htmlConstants[5], Charset.defaultCharset().name(), null);
    }
  }
  
  @Override
  protected boolean isChampFocusable() {
    return true;
  }
  
  @Override
  protected void appliquerCouleur(int paramInt) {}
  
  @Override
  protected void appliquerTransparent() {}
  
  protected void setParamZoom(boolean paramBoolean)
  {
    setAvecZoom(paramBoolean);
  }
  
  @Override
  public WDObjet getAvecZoom() {
    return new WDBooleen(this.webView.getSettings().supportZoom());
  }
  
  @Override
  public void setAvecZoom(boolean paramBoolean) {
    WebSettings localWebSettings = this.webView.getSettings();
    if (localWebSettings != null) {
      localWebSettings.setSupportZoom(paramBoolean);
      localWebSettings.setBuiltInZoomControls(paramBoolean);
    }
  }
  
  @Override
  public void setFenetre(WDFenetre paramFenetreBase)
  {
    super.setFenetre(paramFenetreBase);
    // The activity progress bar is shown only when the window has a title bar.
    paramFenetreBase.getActivite().setProgressBarVisibility(this.fenetre.isAvecBarreDeTitre());
  }
  
  @Override
  public WDBooleen getSecuriteHTML() {
    WebSettings localWebSettings = this.webView.getSettings();
    // True only when scripting, automatic window opening and plugins are all off, which is the
    // state the constructor leaves.
    return new WDBooleen((!localWebSettings.getPluginsEnabled()) && (!localWebSettings.getJavaScriptCanOpenWindowsAutomatically()) && (!localWebSettings.getJavaScriptEnabled()));
  }
  
  @Override
  public void setSecuriteHTML(boolean paramBoolean)
  {
    WebSettings localWebSettings = this.webView.getSettings();
    // Passing true turns all three off and false turns all three on, matching the test in
    // getSecuriteHTML.
    localWebSettings.setJavaScriptEnabled(!paramBoolean);
    localWebSettings.setJavaScriptCanOpenWindowsAutomatically(!paramBoolean);
    localWebSettings.setPluginsEnabled(!paramBoolean);
  }
  
  @Override
  public WDObjet getValeurInitiale()
  {
    return new WDChaine(this.valeurInitiale);
  }
  
  @Override
  public void setValeurInitiale(WDObjet paramWDObjet)
  {
    setValeurInitiale(paramWDObjet.getString());
  }
  
  @Override
  public void setValeurInitiale(String paramString)
  {
    this.valeurInitiale = paramString;
    // The initial value is stored first, then loaded into the view at once.
    setValeur(paramString);
  }
  
  @Override
  public void appuiSurBoutonGauche() {
    super.appuiSurBoutonGauche();
    // Focus is taken only in state 0 and only when the view can take focus and doesn't already
    // have it.
    if ((_getEtat() == 0) && (this.webView.isFocusable()) && (!this.webView.hasFocus())) {
      prendreFocus();
    }
  }
  
  @Override
  public void release()
  {
    super.release();
    // The null check lets a second release call skip the already destroyed view.
    if (this.webView != null) {
      this.webView.setVisibility(View.GONE);
      this.webView.destroy();
      this.webView = null;
    }
    this.valeurInitiale = null;
  }
}
