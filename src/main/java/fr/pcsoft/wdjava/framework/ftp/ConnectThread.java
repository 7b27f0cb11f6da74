/*
 * Opens a socket to the given server and port on its own thread and stores it in slot 0 of the
 * array it shares with the caller; if opening fails, that slot is left as it was.
 */
package fr.pcsoft.wdjava.framework.ftp;

import java.io.IOException;
import java.net.Socket;

class ConnectThread
    extends Thread {

  final FtpClient         client;

  final String  serveur;
  final int             port;

  final Socket[]        socket;

  ConnectThread( FtpClient client, Socket[] socket,
      String serveur, int port) {
    super();
    this.client = client;
    this.socket = socket;
    this.serveur = serveur;
    this.port = port;
  }

  @Override
  public void run() {
    try{
      socket[0] = new Socket( serveur, port);
    }catch ( IOException ex ){
    }
  }
}
