package fr.pcsoft.wdjava.framework.ftp;

import fr.pcsoft.wdjava.framework.util.TextUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Cookie {
  private static final String dateFormatPattern;

  private static SimpleDateFormat sharedDateFormat = null;

  private String comment = "";
  private String path = "";
  private Date expires = null;
  private boolean secure = false;
  private boolean httpOnly = false;

  private long maxAge = 0;

  static {
    dateFormatPattern =
        decodeChars(prepareKey(""));
  }

  public Cookie( String path) {
    this.path = path;
  }

  public Cookie( String path, Date expires, boolean secure,
      boolean httpOnly, long maxAge) {
    this.path = path;
    this.expires = expires;
    this.secure = secure;
    this.httpOnly = httpOnly;
    this.maxAge = maxAge;
  }

  private SimpleDateFormat getDateFormat() {
    if ( sharedDateFormat == null) {
      sharedDateFormat =
          new SimpleDateFormat( dateFormatPattern);
    }
    return sharedDateFormat;
  }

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

  private static char[] prepareKey( String k) {
    char[] chars = k.toCharArray();
    if ( chars.length > 0 && chars.length < 2) {
      chars[0] = (char)( chars[0] ^ 28);
    }
    return chars;
  }
  
  public String getExpiresTime() {
    return getDateFormat().format(expires).substring( 8);
  }


  public void setComment( String val) {
    comment = val;
  }


  public void setExpires( Date val) {
    expires = val;
  }


  public void setSecure( boolean val) {
    secure = val;
  }

  public long getMaxAge() {
    return maxAge;
  }
  
  public void setPath( String val) {
    if ( val.indexOf( "")>=0) {
      val = TextUtil.getPathPart(val,12);
    }
    path = val;
  }
  
  public void setHttpOnly( boolean val) {
    httpOnly = val;
  }

  public void setMaxAge( String val) {
    try {
      maxAge = Long.parseLong(val);
    } catch ( NumberFormatException e) {
    }
  }

  public boolean isHttpOnly() {
    return httpOnly;
  }

  public String getPath() {
    return path;
  }

  public boolean isSecure() {
    return secure;
  }

  public String getFlags() {
    String result = "";
    if ( isHttpOnly()) {
      result += "" + "";
    }
    if ( isSecure()) {
      result += "";
    }
    return result;
  }

  public String getExpiresDate() {
    return getDateFormat().format( expires).substring( 0,8);
  }
  
  public String getComment() {
    return comment;
  }
}
