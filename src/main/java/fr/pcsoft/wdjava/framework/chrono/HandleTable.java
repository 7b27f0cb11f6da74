/*
 * Keeps Chronometer objects keyed by their integer code in a list that is created on first start.
 * start reuses the chronometer with that code or appends a new one. stop, readValue, getValue and
 * reset find it by linear search and report a detailed error, code 1125, through WDErreurManager
 * when the code is unknown. release empties the list and drops it, so the next start builds a new
 * one.
 */
package fr.pcsoft.wdjava.framework.chrono;

import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.util.Chronometer;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.ArrayList;

/**
 * Classe permettant de g?rer une paire de handle de chrono ainsi que votre valeur associ?.
 * 
 */
public class HandleTable implements Releasable
{
   private static final int[]	decodeKey	= {
         0x53,
         0x73,
         0x13,
         0x61,
         0x26,
   };
   
   static private final String key = decode(toCharArray(""));
   
   /**
    * Null until the first start and again after release; start adds a code only when it is not
    * already present, so each code appears once.
    */
   private ArrayList	items	= null;
   
   /**
    * Returns the position of the first chronometer whose getCode equals chr, or -1 when none
    * matches or the list is null.
    */
   private final int indexOfId(int chr)
   {
      int position = 0;
      if (null != items)
      {
         for (Chronometer itemChr : (ArrayList<Chronometer>) items)
         {
            if (itemChr.getCode() == chr)
               return position;
            
            position++;
         }
      }
      return -1;
   }
   
   /**
    * XORs each char in place with decodeKey, cycling by position (char 7 uses decodeKey[2]), and
    * interns the result.
    */
   private static String decode(char[] data)
   {
      int size = data.length;
      for (int n = 0; size > n; n++)
         data[n] ^= decodeKey[n % decodeKey.length];
      return new String(data).intern();
   }
   
   private static char[] toCharArray(String initialChars)
   {
      char[] data = initialChars.toCharArray();
      if (1 == data.length)
         data[0] ^= 0x26;
      return data;
   }
   
   public void stop(int chr)
   {
      int index = indexOfId(chr);
      if (index < 0)
         WDErreurManager.declencherErreurDetaillee(WDMSG.formaterMessage(key, String.valueOf(chr)), "", 1125);
      Chronometer chrn = (Chronometer) items.get(index);
      
      chrn.stop();
   }
   
   public long readValue(int chr)
   {
      int index = indexOfId(chr);
      if (index < 0)
         WDErreurManager.declencherErreurDetaillee(WDMSG.formaterMessage(key, String.valueOf(chr)), "", 1125);
      Chronometer chrn = (Chronometer) items.get(index);
      // Unlike getValue, reading here stops the chronometer first.
      chrn.stop();
      return chrn.getElapsed();
   }
   
   public void start(int chr)
   {
      
      Chronometer chrn = null;
      
      int index = indexOfId(chr);
      if (index >= 0)
         chrn = (Chronometer) items.get(index);
      else
      {
         // Appended when the code is unknown, so a later call with the same code finds this
         // instance.
         chrn = new Chronometer(chr);
         
         if (null == items)
         {
            items = new ArrayList();
         }
         items.add(chrn);
         
      }
      
      if (chrn != null)
         chrn.start();
   }
   
   public long getValue(int chr)
   {
      int index = indexOfId(chr);
      if (index < 0)
         WDErreurManager.declencherErreurDetaillee(WDMSG.formaterMessage(key, String.valueOf(chr)), "", 1125);
      Chronometer chrn = (Chronometer) items.get(index);
      return chrn.getElapsed();
   }
   
   public void reset(int chr)
   {
      int index = indexOfId(chr);
      if (index < 0)
         WDErreurManager.declencherErreurDetaillee(WDMSG.formaterMessage(key, String.valueOf(chr)), "", 1125);
      Chronometer chrn = (Chronometer) items.get(index);
      chrn.reset();
      
   }
   
   @Override
   public void release()
   {
      // After this, every lookup returns -1 until start is called again.
      if (items != null)
      {
         items.clear();
         items = null;
      }
      
   }
   
}
