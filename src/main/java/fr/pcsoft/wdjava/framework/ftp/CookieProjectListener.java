/*
 * Project listener that closes all sessions through FtpSessionManager.closeAll when the project
 * closes; title changes and low-memory events are ignored.
 */
package fr.pcsoft.wdjava.framework.ftp;

import fr.pcsoft.wdjava.framework.projet.ProjectListener;

final class CookieProjectListener
  implements ProjectListener
{

  @Override
  public void onChangementTitre( String nouveauTitre) {
  }

  @Override
  public void onFermetureProjet() {
    FtpSessionManager.closeAll();
  }

  @Override
  public void onLowMemory() {
  }

}
