/*
 * Parses listing lines laid out as date, time, size or directory marker, then name. The line is
 * split on lookups[1], and the first two fields are parsed together by a US-locale formatter. The
 * third field either marks a directory or gives the size. Lines with fewer than four fields give
 * null, while a date that will not parse just leaves the date unset.
 */
package fr.pcsoft.wdjava.framework.ftp;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class StandardCookieParser
  implements CookieParser
{

  private static final String[] lookups         = {
      decodeChars(prepareKey("")),
      decodeChars(prepareKey(""))

                                               };

  private static final int      minFields       = 4;
  private static final String   directoryMarker = decodeChars(prepareKey(""));


  private SimpleDateFormat      dateFormat      =
                                                    new SimpleDateFormat(
                                                        lookups[0],
                                                        Locale.US );

  private static String decodeChars( char[] chars) {
    int n = chars.length;
    for ( int i = 0; i < n; i++) {
      int rend;
      switch ( i % 5) {
        case 0:{
          rend = 123;
          break;
        }
        case 1:{
          rend = 2;
          break;
        }
        case 2:{
          rend = 81;
          break;
        }
        case 3:{
          rend = 22;
          break;
        }
        default:{
          rend = 113;
          break;
        }
      }
      chars[i] = (char)( chars[i] ^ rend);
    }
    return new String( chars).intern();
  }

  private static char[] prepareKey( String k) {
    char[] chars = k.toCharArray();
    if ( chars.length > 0 && chars.length < 2) {
      chars[0] = (char)( chars[0] ^ 113);
    }
    return chars;
  }

  @Override
  public Cookie parse( String path, String cookieData) {
    Cookie cookie = new Cookie( path);
    String[] words = cookieData.split( lookups[1]);

    if ( words.length < minFields) {
      cookie = null;
    } else {
      try {
        cookie.setDate( dateFormat.parse( words[0]
            + " "
            + words[1]));
      } catch ( ParseException p) {
      }

      if ( words[2].equalsIgnoreCase( StandardCookieParser.directoryMarker)) {
        cookie.setDirectory( true);
      } else {
        cookie.setSize( words[2]);
      }

      // Finds the name by locating the first three fields in order in the raw line and taking the
      // trimmed remainder, which keeps inner spacing. For example, "A B 512 my  file.txt" gives
      // "my  file.txt". If any of those fields is not found, the path is set to empty.
      if ( path == null) {
        int j = -1;
        boolean sync = true;
        int n = 3;
        String val = "";
        for ( int i = 0; i < n; i++) {
          // indexOf treats the starting index of -1 as 0, so the first search covers the whole
          // line.
          j = cookieData.indexOf( words[i], j);

          if ( j < 0) {
            sync = false;
            break;
          }
          j += words[i].length();
        }

        val = sync ? cookieData.substring( j).trim() : val;

        cookie.setPath( val);
      }
    }
    return cookie;
  }

  @Override
  public boolean isNetscape() {
    return false;
  }

  @Override
  public void reset() {
    dateFormat = null;
  }
}
