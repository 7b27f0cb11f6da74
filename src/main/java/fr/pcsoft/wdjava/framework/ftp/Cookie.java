/*
 * Holds one listing entry: a path, an optional date, directory and read-only flags, a size and a
 * free comment. Parsers build it from a path and fill the other fields through the setters. The
 * date pattern is built once at class load through decodeChars. A single SimpleDateFormat is
 * created lazily and shared by every instance, and getDate and getTime split its output at
 * character eight.
 */
package fr.pcsoft.wdjava.framework.ftp;

import fr.pcsoft.wdjava.framework.util.TextUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Cookie {
  private static final String dateFormatPattern;

  /**
   * Created on first use by getDateFormat and then shared by all instances.
   */
  private static SimpleDateFormat sharedDateFormat = null;

  private String comment = "";
  private String path = "";
  private Date date = null;
  private boolean directory = false;
  private boolean readOnly = false;

  private long size = 0;

  static {
    dateFormatPattern =
        decodeChars(prepareKey(""));
  }

  public Cookie( String path) {
    this.path = path;
  }

  public Cookie( String path, Date date, boolean directory,
      boolean readOnly, long size) {
    this.path = path;
    this.date = date;
    this.directory = directory;
    this.readOnly = readOnly;
    this.size = size;
  }

  private SimpleDateFormat getDateFormat() {
    if ( sharedDateFormat == null) {
      sharedDateFormat =
          new SimpleDateFormat( dateFormatPattern);
    }
    return sharedDateFormat;
  }

  /**
   * XORs each character in place with a key that repeats every five positions, then returns the
   * interned string. For example, index 7 uses 7 % 5 = 2 and so XORs with 55.
   */
  private static String decodeChars( char[] chars) {
    int n = chars.length;
    for ( int i = 0; i < n; i++) {
      int rend;
      switch ( i % 5) {
        case 0:{
          rend = 93;
          break;
        }
        case 1:{
          rend = 1;
          break;
        }
        case 2:{
          rend = 55;
          break;
        }
        case 3:{
          rend = 63;
          break;
        }
        default:{
          rend = 28;
          break;
        }
      }
      chars[i] = (char)( chars[i] ^ rend);
    }
    return new String( chars).intern();
  }

  /**
   * Only a one-character input is changed here, by XORing that character with 28 before
   * decodeChars runs; empty or longer input passes through unchanged.
   */
  private static char[] prepareKey( String k) {
    char[] chars = k.toCharArray();
    if ( chars.length > 0 && chars.length < 2) {
      chars[0] = (char)( chars[0] ^ 28);
    }
    return chars;
  }
  
  public String getTime() {
    // Returns the formatted date from character 8 onward, which is the part getDate leaves out; a
    // date must have been set first.
    return getDateFormat().format(date).substring( 8);
  }


  public void setComment( String val) {
    comment = val;
  }


  public void setDate( Date val) {
    date = val;
  }


  public void setDirectory( boolean val) {
    directory = val;
  }

  public long getSize() {
    return size;
  }
  
  public void setPath( String val) {
    if ( val.indexOf( "")>=0) {
      val = TextUtil.getPathPart(val,TextUtil.FICHIER | TextUtil.EXTENSION);
    }
    path = val;
  }
  
  public void setReadOnly( boolean val) {
    readOnly = val;
  }

  public void setSize( String val) {
    // If the text is not a valid long, the previous size is kept, which is zero by default.
    try {
      size = Long.parseLong(val);
    } catch ( NumberFormatException e) {
    }
  }

  public boolean isReadOnly() {
    return readOnly;
  }

  public String getPath() {
    return path;
  }

  public boolean isDirectory() {
    return directory;
  }

  public String getFlags() {
    String result = "";
    if ( isReadOnly()) {
      result += "" + "";
    }
    if ( isDirectory()) {
      result += "";
    }
    return result;
  }

  public String getDate() {
    return getDateFormat().format( date).substring( 0,8);
  }
  
  public String getComment() {
    return comment;
  }
}
