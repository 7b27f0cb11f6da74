/*
 * Framework exception that carries only a message and adds no other state.
 */
package fr.pcsoft.wdjava.framework.ftp;

import fr.pcsoft.wdjava.framework.exception.FrameworkException;

public class CookieParseException
  extends FrameworkException
{

  public CookieParseException( String message) {
    super( message);
  }

}
