/*
 * Framework exception that carries only a message and adds no other state.
 */
package fr.pcsoft.wdjava.framework.ftp;

import fr.pcsoft.wdjava.framework.exception.FrameworkException;

public class CookieException
  extends FrameworkException
{

  public CookieException( String message) {
    super( message);
  }

}
