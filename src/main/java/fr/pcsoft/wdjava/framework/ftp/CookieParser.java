/*
 * Contract for parsers that turn one listing line into a Cookie.
 */
package fr.pcsoft.wdjava.framework.ftp;

public interface CookieParser
{

  public Cookie parse( String path, String cookieData);

  public boolean isNetscape();

  public void reset();

}
