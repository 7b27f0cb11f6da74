/*
 * Parses listing lines whose first field is a flags string and turns each one into a Cookie. The
 * line is split on lookups[0], and the first field sets the directory, link and read-only state. A
 * moving index then reads the size, a three-field date and, when no path is given, the name. The
 * date fields are joined with dashes and parsed by a US-locale formatter. Lines with fewer than
 * eight fields, or with a date that will not parse, give null.
 */
package fr.pcsoft.wdjava.framework.ftp;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class NetscapeCookieParser
  implements CookieParser
{
  private static final String   linkMarker;

  private static final String[] lookups         = {
      decodeChars(prepareKey("")),
      decodeChars(prepareKey("")),
      decodeChars(prepareKey("")),

                                               };

  private static final char[]   flagChars       = {
      '-',
      'p'  };

  private static final char     directoryFlag   = 'd';

  private static final char     linkFlag        = 'l';

  private static final int      minFields       = 8;


  /**
   * Shared by all instances to read the current year and to move future dates back one year.
   */
  private static Calendar       calendar        = Calendar
                                                    .getInstance();

  private SimpleDateFormat      dateFormat      =
                                                    new SimpleDateFormat(
                                                        lookups[2],
                                                        Locale.US );

  /**
   * Accepts a flags field whose first character is d, l, - or p; the string must be non-empty
   * because charAt(0) is read without a check.
   */
  public static boolean isFlagged( String flags) {
    char c = flags.charAt( 0);
    if ( c == directoryFlag || c == linkFlag) {
      return true;
    }
    for ( int i = 0; i < flagChars.length; i++) {
      if ( c == flagChars[i]) {
        return true;
      }
    }
    return false;
  }

  /**
   * Uses the same XOR scheme as Cookie, but with this class's own five-value key.
   */
  private static String decodeChars( char[] chars) {
    int n = chars.length;
    for ( int i = 0; i < n; i++) {
      int rend;
      switch ( i % 5) {
        case 0:{
          rend = 122;
          break;
        }
        case 1:{
          rend = 54;
          break;
        }
        case 2:{
          rend = 72;
          break;
        }
        case 3:{
          rend = 14;
          break;
        }
        default:{
          rend = 48;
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
      chars[0] = (char)( chars[0] ^ 48);
    }
    return chars;
  }

  static {
    // Built once when the class loads, by the same prepareKey and decodeChars pair used for
    // lookups.
    linkMarker =
        NetscapeCookieParser.decodeChars( NetscapeCookieParser
            .prepareKey( ""));
  }

  @Override
  public Cookie parse( String path, String cookieData) {
    String flags;
    Cookie cookie = new Cookie( path);
    String[] words = cookieData.split( lookups[0]);
    String n;

    // Eight fields cover every index read before the name: the furthest one reached is words[7].
    if ( words.length >= minFields) {
      flags = words[0];
      cookie.setDirectory( flags.charAt( 0) == directoryFlag);
      boolean isLink =
          ( flags.charAt( 0) == linkFlag);
      boolean isReadOnly = false;

      // Read-only means the owner can read but not write. For example, in "-r--r--r--" position 1
      // is 'r' and position 2 is '-'.
      if ( flags.length() > 3) {
        if ( flags
                .charAt( 2) != 'w'
            && flags.charAt( 1) == 'r') {
          isReadOnly = true;
        }
      }
      cookie.setReadOnly( isReadOnly);
      // Skips the field after the flags, plus one more when words[1] starts with a digit, so n
      // lands on words[3] or on words[2].
      int index = 1;

      if ( Character.isDigit( words[1].charAt( 0))) {
        index = 2;
      }
      index++;

      n = words[index++];
      String size = words[index];

      // when the next field is taken, the date starts after it
      if ( Character.isDigit( size.charAt( 0))
          || !Character.isDigit( n.charAt( 0))) {
        n = size;
        index++;
      }
      // Otherwise n was numeric and the next field was not, as with "512" followed by "Jan"; then
      // n is the size and the date begins at the next field.
      cookie.setSize( n);

      // Joins the first two date fields with dashes, then reads the third field, which holds
      // either a year or a time.
      StringBuffer buffer =
          new StringBuffer( words[index++]);
      buffer.append('-').append(words[index++]).append('-');
      n = words[index++];

      if ( n.indexOf( ':') < 0) {
        buffer.append( n);
        buffer.append( " ").append(
            NetscapeCookieParser.lookups[1]);

        try {
          Date d = dateFormat.parse( buffer.toString());
          cookie.setDate( d);
        } catch ( ParseException p) {
          return null;
        }

      } else {
        // A time means the year is missing, so the current year is used; a result later than now
        // is moved back one year so the entry never lies in the future.
        calendar.setTime( new Date());
        buffer.append( calendar.get( Calendar.YEAR));
        buffer.append( " ").append( n);

        try {
          Date d = dateFormat.parse( buffer.toString());

          if ( d.after( calendar.getTime())) {
            calendar.setTime( d);
            calendar.add( Calendar.YEAR, -1);
            d = calendar.getTime();
          }
          cookie.setDate( d);
        } catch ( ParseException p) {
          return null;
        }

      }

      // The name is rebuilt only when no path was given, by joining every remaining field with
      // single spaces.
      if ( path == null) {
        n = "";

        for ( int i = index; i < words.length; i++) {

          if ( i > index) {
            n = n + " ";
          }
          n = n + words[i];
        }

        if ( n.length() > 0) {

          // For links, the name is cut at the first linkMarker, and only the part before it is
          // kept.
          if ( isLink) {
            int idx = n.indexOf( NetscapeCookieParser.linkMarker);

            if ( idx >= 0) {
              n = n.substring( 0, idx);
            }
          }
          cookie.setPath( n);
        }
      }

    } else {
      cookie = null;
    }
    return cookie;
  }

  @Override
  public boolean isNetscape() {
    return true;
  }

  @Override
  public void reset() {
    dateFormat = null;
  }
}
