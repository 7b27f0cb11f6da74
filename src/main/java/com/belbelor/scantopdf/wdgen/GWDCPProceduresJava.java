/*
 * Static helpers, called from the app's generated procedure layer, for images, the system media
 * store, locale and device strings, PDF intents and a blocking OK/Cancel dialog. Every image
 * transform starts with getBitmapFromFile, which decodes a file with an integer sample size chosen
 * so that neither side exceeds sizeMax. Each transform then works on the bitmap or its pixel array
 * and writes a JPEG at quality 85. The int-returning transforms give 0 on success and -1 when any
 * exception occurs. The dialog path shares monokcancelValue, monokcancelString and withInput: the
 * dialog resets the value to -1, its button listeners set 1 or 0, and fWD_monOKCancel polls until
 * the value changes.
 */
package com.belbelor.scantopdf.wdgen;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.projet.WDCollProcAndroid;
import fr.pcsoft.wdjava.framework.util.WDFichierProvider;

import java.io.File;
import java.io.FileInputStream;
import java.text.DateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * getActiviteEnCours, getContexteApplication, getView and the
 * initExecProcGlobale/finExecProcGlobale pair are called unqualified, so they come from
 * WDCollProcAndroid.
 */
class GWDCPProceduresJava extends WDCollProcAndroid
{
	/**
	 * Dialog answer: -1 while a dialog is unanswered, 1 after OK, 0 after Cancel; fWD_monOKCancel
	 * keeps waiting while it is -1.
	 */
	public static int monokcancelValue = -1;
	/**
	 * Text of the input box, stored only when OK is pressed on a dialog that shows an input; null
	 * until the first such answer.
	 */
	public static String monokcancelString;
	/**
	 * Set to 1 by MonOKCancelDialog when it adds an input box; the OK listener reads it to decide
	 * whether to copy the box's text.
	 */
	public static int withInput = 0;
		public static void javaDeletePictureFromId(String sId)
	{
		// Removes the external image row whose _id matches sId; the id is bound through the "?"
		// placeholder rather than spliced into the selection.
		getActiviteEnCours().getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_id=?", new String[] {sId});
	}
			public static String javaGetDeviceName() {
		  String manufacturer = Build.MANUFACTURER;
		  String model = Build.MODEL;
		  // Manufacturer and model joined by one space.
		  return manufacturer + " " + model;
		}
	public static String javaGetIdFromImage(String sImagePath)
	{
		Activity a = getActiviteEnCours(); 
		String[] projection = { MediaStore.Images.Media._ID };

		// Exact match on the _data column, so the path must be spelled exactly as the media store
		// holds it.
		Cursor c = a.managedQuery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, "_data=?", new String[] {sImagePath}, "");
		
    	if ( c.moveToFirst() )
    	{
    		int iIDColIndex = c.getColumnIndex (MediaStore.Images.Media._ID);
    	
   			// Only the first matching row is used; the empty string at the end means no row
   			// matched.
   			return c.getString(iIDColIndex);
    	}
    	return "";
	}
		public static String javaGetImagePathfromId(String sId)
	{
		try
		{
			Activity a = getActiviteEnCours(); 
			String[] projection = { MediaStore.Images.Media._ID,
	                MediaStore.Images.ImageColumns.DATA };
	
			// Inverse of javaGetIdFromImage: looks up the row by _id and returns its DATA path, or
			// an empty string when no row matches or any exception occurs.
			Cursor c = a.managedQuery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, "_id=?", new String[] {sId}, "");
			
	    	if ( c.moveToFirst() )
	    	{
	    		int iDataColIndex = c.getColumnIndex (MediaStore.Images.ImageColumns.DATA);
	    		int iIDColIndex = c.getColumnIndex (MediaStore.Images.Media._ID);
	    	
	   			return c.getString(iDataColIndex);
	    	}
		}
		
		catch(Exception e)
		{
			return "";
		}
		return "";
		
	}
		/**
		 * Contrast and brightness boost, followed by a step that flattens light pixels into a
		 * brighter gray. It decodes through getBitmapFromFile, where sizemax 0 keeps full size,
		 * and a failed decode ends in the catch with -1.
		 */
		public static int javaImproveImageV2(String infilename, String outfilename, int sizemax)
	{
		try
		{

			int newred = 0;
			int newgreen = 0;
			int newblue = 0;
			int luminosite = 50;
			Bitmap bmp = getBitmapFromFile(infilename, sizemax);
			
			int w = bmp.getWidth();
			int h = bmp.getHeight();
			
			int[] pix = new int[w * h];
			bmp.getPixels(pix, 0, w, 0, 0, w, h);
			// The pixels are copied into pix first, so the source bitmap can be freed before the
			// loop.
			bmp.recycle(); bmp=null;
		    int red, green, blue;
            

           // With luminosite 50 the factor is (150/100)^2 = 2.25, so contrast is stretched about
           // mid-gray.
           double factor = ((100.0 + luminosite) / 100.0); 
            factor = factor * factor; 

		    for(int i = 0; i < w*h; i++){
		        red = Color.red(pix[i]);
		        green = Color.green(pix[i]);
                blue = Color.blue(pix[i]);
               
                // Each channel is scaled around 0.5; red 128 gives 2.25 * (0.502 - 0.5) + 0.5 =
                // 0.504.
                double newcolor = factor * ((red/255.0) - .5) + .5; 
                
                // Back to 0-255 and raised by luminosite: 0.504 * 255 + 50 = 178.6, while red 60
                // gives about 25.6 and red 200 gives about 340.
                newcolor = newcolor*255.0 + luminosite;

                // Clamping keeps the value in 0-255, so 340 becomes 255 and negative results
                // become 0.
                if (newcolor < 0)
                    newcolor = 0;
                if (newcolor > 255)
                    newcolor = 255;
                
                // The int cast truncates, so 178.6 becomes 178.
                newred = (int)newcolor;

                // Blue is handled before green here, but each channel uses its own source value,
                // so the order has no effect on the result.
                newcolor = factor * ((blue/255.0) - .5) + .5; 
              
                newcolor = newcolor*255.0 + luminosite;

                if (newcolor < 0)
                    newcolor = 0;
                if (newcolor > 255)
                    newcolor = 255;
                
                newblue = (int)newcolor;
                
                newcolor  = factor * ((green/255.0) - .5) + .5; 
               
                newcolor  = newcolor *255.0 + luminosite;

                if (newcolor  < 0)
                    newcolor  = 0;
                if (newcolor  > 255)
                    newcolor  = 255;

                newgreen = (int)newcolor ;
                
                // Light pixels are turned into a brighter gray
                if ((newblue > 120) && (newgreen > 120) && (newred > 120 ))
                {
                	// The average uses all three channels; then it is raised by 50 and capped at
                	// 255.
                	int moy = (newblue+newgreen+newred)/3;
                	// A pixel mapped to 178, 178, 178 averages 178 and becomes 228 on all three
                	// channels.
                	moy = moy + 50;
                	if (moy>255) moy = 255;
                
                	newblue = moy;
                	newgreen = moy;
                	newred = moy;
                }
                // Color.rgb gives a fully opaque pixel, so any source alpha is dropped.
                pix[i] = Color.rgb(newred, newgreen, newblue);
		    }

		    // A new ARGB_8888 bitmap is needed because the decoded one was recycled before the
		    // loop.
		    bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		    bmp.setPixels(pix, 0, w, 0, 0, w, h);
		    // Any existing file at outfilename is overwritten; an I/O failure lands in the catch
		    // and gives -1.
		    bmp.compress(Bitmap.CompressFormat.JPEG, 85, new java.io.FileOutputStream(outfilename));

			return 0;
		}
		
		catch(Exception e)
		{
			return -1;
		}


		
	}

	
	
	public static int javaRotate(String sInputFileName, String sOutputFileName, int rotateValue, int sizeMax)
	{ 
	 	// A zero angle returns 0 at once and writes no output file.
	 	if (rotateValue==0) return 0;
		
		Matrix matrix;
        Bitmap bmp = null;
		try
		{
		 
		    bmp = getBitmapFromFile(sInputFileName, sizeMax);
			
			int w = bmp.getWidth();
			int h = bmp.getHeight();
			
			matrix = new Matrix();
			// The angle is in degrees; for 90 or 270 the created bitmap has width and height
			// swapped.
			matrix.postRotate(rotateValue);
		    // The filter flag smooths pixels for angles that are not multiples of 90.
		    Bitmap resizedBitmap = Bitmap.createBitmap(bmp, 0, 0, w, h, matrix, true);
		    // The source is freed only after the rotated copy exists.
		    bmp.recycle(); bmp=null;
		    resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 85, new java.io.FileOutputStream(sOutputFileName));
		    resizedBitmap.recycle(); resizedBitmap=null;

			return 0;
		}
		
		catch(Exception e)
		{
			return -1;
		}


		
	}


	public static String javaUniqueDeviceId()
	{
		// The literal "35" followed by the last digit of the length of 13 build strings, 15
		// characters in all; a 6-letter BRAND gives 6 and a 12-letter MODEL gives 2, so devices
		// whose build strings have the same lengths get the same value.
		String m_szDevIDShort = "35" +
				(Build.BOARD.length()%10)+ (Build.BRAND.length()%10) + 	(Build.CPU_ABI.length()%10) + (Build.DEVICE.length()%10) +	(Build.DISPLAY.length()%10) + 	(Build.HOST.length()%10) +	(Build.ID.length()%10) + (Build.MANUFACTURER.length()%10)
				+ (Build.MODEL.length()%10)+ (Build.PRODUCT.length()%10) + (Build.TAGS.length()%10) + (Build.TYPE.length()%10) + (Build.USER.length()%10) ; //13 digits

		return m_szDevIDShort;
	}
	public static int ConvertToGray(String sInputFileName, String sOutputFileName, int sizeMax)
	{
		try
		{

			Bitmap originalImage = null;
			// Decoded with the same sizeMax rule as the other transforms; a null result makes
			// getWidth throw, which returns -1.
			originalImage = getBitmapFromFile(sInputFileName, sizeMax);
			
			
			
			Bitmap resultingImage = Bitmap.createBitmap(originalImage.getWidth(), originalImage.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(resultingImage);
			Paint paint = new Paint();
			ColorMatrix colorMatrix = new ColorMatrix();
			// Saturation 0 turns the color filter into a luminance-weighted gray mapping applied
			// while drawing onto the new bitmap.
			colorMatrix.setSaturation( 0 );
			ColorMatrixColorFilter filter = new ColorMatrixColorFilter( colorMatrix );
			paint.setColorFilter( filter );
			c.drawBitmap( originalImage, 0, 0, paint );
						originalImage.recycle(); originalImage=null;
			resultingImage.compress(Bitmap.CompressFormat.JPEG, 85, new java.io.FileOutputStream(sOutputFileName));

			
			return 0;
		}
		
		catch(Exception e)
		{
			return -1;
		}
	}
		
public static void javaFonctions()
	{
	}

	public static void TestJava(String s)
	{
		getContexteApplication();
		
		// Looks up the view by that name and casts it to TextView; the text is the fixed prefix
		// followed by s.
		TextView libelle = (TextView) getView( "LibelléPourJava" );
		
		libelle.setText("Texte envoyé depuis Java " + s);

	}
		/**
		 * Two passes over the file: the first reads only the dimensions, the second decodes with
		 * the chosen sample size. Any exception, such as a missing file, returns null.
		 */
		static public Bitmap getBitmapFromFile(String strPathAndFile, int sizeMax)
	{
		Bitmap bmpreturn;
		try
		{		
			File f = new File(strPathAndFile);
	         int inSampleSize = 1;
				BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
		        // With inJustDecodeBounds set, the decode fills outWidth and outHeight without
		        // allocating pixels.
		        bmpFactoryOptions.inJustDecodeBounds = true;

		        FileInputStream fis = new FileInputStream(f);
		        BitmapFactory.decodeStream(fis, null, bmpFactoryOptions);
		        fis.close();
		        fis = null;
		
		        // sizeMax 0 means no downsampling.
		        if (sizeMax==0) 
		        {
		        	inSampleSize = 1;
		        }
		        else
		        {
		        			inSampleSize = 1;
			        // The sample size grows by one until both sides fit; a 4000 x 3000 image with
			        // sizeMax 1000 stops at 4, giving 1000 x 750.
			        while (bmpFactoryOptions.outWidth/inSampleSize  > sizeMax  || bmpFactoryOptions.outHeight/inSampleSize  > sizeMax ) 
			        {
			            inSampleSize++;
			        }
		        }
		        // Decode bitmap with inSampleSize set
		         bmpFactoryOptions = new BitmapFactory.Options();
		        bmpFactoryOptions.inSampleSize = inSampleSize;

		        fis = new FileInputStream(f);
		        // decodeStream returns null for data it cannot decode, and callers then fail on
		        // getWidth inside their own catch.
		        bmpreturn = BitmapFactory.decodeStream(fis, null, bmpFactoryOptions);
		        fis.close();
				
		}
		catch (Exception e)
		{
 			return null;
		}
 		
		return bmpreturn;
	}
		private static int getPix(int[] pixels,int x,int y,int W)
		{
		    // Row-major index into a pixel array of width W.
		    return pixels[y*W + x];
		}
	public static String javaNativeGallery()
	{
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		
		intent.setType("image/*");
		Activity a = getActiviteEnCours(); 
		getContexteApplication();
		// Opens the system picker for any image type with request code 1; the picked image is
		// delivered to the current activity's onActivityResult.
		a.startActivityForResult(intent, 1);
		return intent.getDataString();
	}
		/**
		 * Crops the axis-aligned rectangle from (x1, y1) to (x4, y4) out of the full-resolution
		 * image; x2, y2, x3 and y3 do not change the result.
		 */
		public static int RecadrePhoto(String infilename, String outfilename, int x1, int y1, int x2, int y2, int x3, int y3, int x4, int y4)
	{
		try
		{

			// sizeMax 0 keeps full resolution, so the corner coordinates are in original pixel
			// units.
			Bitmap bmp = getBitmapFromFile(infilename, 0);
			
			int w = bmp.getWidth();
			int h = bmp.getHeight();
			
			int[] pix = new int[w * h];
			bmp.getPixels(pix, 0, w, 0, 0, w, h);
			bmp.recycle(); bmp=null;
			int[] pixsource = pix;
						
						
					// The precondition is x1 < x4 and y1 < y4 inside the image; a negative size or
					// an out-of-range index throws and returns -1.
					int newh = y4 - y1;
			int neww = x4 - x1;

			int offsetx = x1;
			int offsety = y1;
		
			int [] pixdest = new int[neww*newh];

			int p = 0;
			int newp = 0;
			
			for (int y=0; y < newh; y++)
			{
				for (int x=0; x < neww; x++)
				{
					// Worked case: with x1 10 and y1 20, destination (5, 3) reads source index (23
					// * w) + 15.
					newp = (y * (neww)) + (x);
					p = ( ((offsety + y) * w) + (offsetx + x) );
					pixdest[newp] = pixsource[p];
				}
			}
			
			pixsource = null;
			pix = null;
			bmp = Bitmap.createBitmap(neww, newh, Bitmap.Config.ARGB_8888);

		    bmp.setPixels(pixdest, 0, neww, 0, 0, neww, newh);
			bmp.compress(Bitmap.CompressFormat.JPEG, 85, new java.io.FileOutputStream(outfilename));

			return 0;
		}
		
		catch(Exception e)
		{
			return -1;
		}
		
	}
						public static String TestGallery(String sCriteria)
	{
		Activity a = getActiviteEnCours(); 
		String[] projection = { MediaStore.Images.Media._ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.DATE_TAKEN,
                MediaStore.Images.ImageColumns.DATA };
		// All external images are scanned, with no filter arguments passed to the query.
		Cursor c = a.managedQuery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, "", null, "");
		
		String sResult = "";
		String sFilePath = "";
		String sId = "";
			
    	if ( c.moveToFirst() )
    	{
    		int iBucketColIndex = c.getColumnIndex (MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
    		int iDateColIndex = c.getColumnIndex (MediaStore.Images.Media.DATE_TAKEN);
    		int iDataColIndex = c.getColumnIndex (MediaStore.Images.ImageColumns.DATA);
    		int iIDColIndex = c.getColumnIndex (MediaStore.Images.Media._ID);
    		
    		do
    		{
	    		String sBucket = c.getString(iBucketColIndex);
	    		String sDate = c.getString(iDateColIndex);
	    		sFilePath = c.getString(iDataColIndex);
	    		sId = c.getString(iIDColIndex);

	    		// Prefix match ignoring case on the file path; each hit adds the path, a newline,
	    		// sCriteria and a blank line.
	    		if (sFilePath.toLowerCase().startsWith(sCriteria.toLowerCase()))
	    		{
	    			sResult += sFilePath + "\n" + sCriteria +"\n\n";
	    		}
	   		
    		}
    		while (c.moveToNext());
    	}
    	

		
		return sResult;
		
	}
	public static int CopieImageReduite(String infilename, String outfilename, int sizemax)
	{
		try
		{
			Bitmap bmp = getBitmapFromFile(infilename,  sizemax);
			
			// Downsampled copy re-encoded as JPEG 85; sizemax 0 only re-encodes at full size.
			bmp.compress(Bitmap.CompressFormat.JPEG, 85, new java.io.FileOutputStream(outfilename));
			return 0;
		}
		
		catch(Exception e)
		{
			return -1;
		}
		
	}
				public static String FormatDateJava(int iDay, int iMonth, int iYear, int iHour, int iMinute)
	{      
		// iMonth is 1-based while GregorianCalendar months start at 0, so month 1 becomes 0
		// (January).
		GregorianCalendar gc = new GregorianCalendar(iYear, iMonth-1, iDay, iHour, iMinute);
		Date d = gc.getTime();
		// Medium date style and short time style, in the default locale and time zone.
		String strDate = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(d);
		return strDate;
	}
		public static String GetLanguage()
	{
  		Locale l	= Locale.getDefault();
  		// The full display name of the default locale, such as language and country, not a code;
  		// GetLanguageCode returns the code.
  		String sLang	= l.getDisplayName();
  		return sLang;
	}

	
	public static void javaSetPic(String sPhotoPath, String sViewName) {
	    // Get the dimensions of the View
	    ImageView mImageView = (ImageView) getView( sViewName );
	
	    // The view must already be laid out with a nonzero width, because the scale factor divides
	    // by it.
	    int targetW = mImageView.getWidth();
	    int targetH = mImageView.getHeight();
	
	    // Get the dimensions of the bitmap
	    BitmapFactory.Options bmOptions = new BitmapFactory.Options();
	    bmOptions.inJustDecodeBounds = true;
	    BitmapFactory.decodeFile(sPhotoPath, bmOptions);
	    int photoW = bmOptions.outWidth;
	    int photoH = bmOptions.outHeight;
	
	    // Determine how much to scale down the image
	    int scaleFactor = photoW/targetW;
	
	    // Decode the image file into a Bitmap sized to fill the view
	    bmOptions.inJustDecodeBounds = false;
	    bmOptions.inSampleSize = scaleFactor;
	    bmOptions.inPurgeable = true;
	
	    Bitmap bitmap = BitmapFactory.decodeFile(sPhotoPath, bmOptions);
	   	    
	    mImageView.setImageBitmap(bitmap);
	}
	
		public static String GetGalleryThumbnails(String iSampleSize, String sMemoPath)
	{
		Activity a = getActiviteEnCours(); 
		String[] projection = { MediaStore.Images.Thumbnails._ID, MediaStore.Images.Thumbnails.DATA,  MediaStore.Images.Thumbnails.IMAGE_ID };

		// The thumbnail table is read in full; neither parameter is used.
		Cursor c = a.managedQuery(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, projection, "", null, "");
	    String sFilePath = ""; 
	    String sImageID;
	    StringBuffer sb = new StringBuffer();
    	if ( c.moveToFirst() )
    	{

    		int iDataColIndex = c.getColumnIndex (MediaStore.Images.Thumbnails.DATA);
    		int iIDColIndex = c.getColumnIndex (MediaStore.Images.Thumbnails._ID);
    		int iImageIDColIndex = c.getColumnIndex (MediaStore.Images.Thumbnails.IMAGE_ID);


    		
    		do
    		{
	    		sFilePath = c.getString(iDataColIndex);
            	sImageID = c.getString(iImageIDColIndex);
            	// Each row adds "imageId,path;", so the result is a semicolon-separated list with
            	// a trailing semicolon, or an empty string when there are no thumbnails.
            	sb.append(sImageID+ "," + sFilePath + ";");
	    	
    		}
    		while (c.moveToNext());
    	}

    	
		return sb.toString();
		
	}   
	/**
	 * The same per-channel contrast and brightness mapping as javaImproveImageV2, with the same
	 * factor of 2.25 and offset of 50, but without flattening light pixels to gray.
	 */
	public static int ImproveImage(String infilename, String outfilename, int sizemax)
	{
		try
		{

			int newred = 0;
			int newgreen = 0;
			int newblue = 0;
			int luminosite = 50;
			Bitmap bmp = getBitmapFromFile(infilename, sizemax);
			
			int w = bmp.getWidth();
			int h = bmp.getHeight();
			
			int[] pix = new int[w * h];
			bmp.getPixels(pix, 0, w, 0, 0, w, h);
			bmp.recycle(); bmp=null;
		    int red, green, blue;
            

           double factor = ((100.0 + luminosite) / 100.0); 
            factor = factor * factor; 

		    for(int i = 0; i < w*h; i++){
		        red = Color.red(pix[i]);
		        green = Color.green(pix[i]);
		        blue = Color.blue(pix[i]);

               
                double newcolor = factor * ((red/255.0) - .5) + .5; 
                newcolor = newcolor*255.0 + luminosite;

                if (newcolor < 0)
                    newcolor = 0;
                if (newcolor > 255)
                    newcolor = 255;
                
                newred = (int)newcolor;

                newcolor = factor * ((blue/255.0) - .5) + .5; 
                newcolor = newcolor*255.0 + luminosite;

                if (newcolor < 0)
                    newcolor = 0;
                if (newcolor > 255)
                    newcolor = 255;
                
                newblue = (int)newcolor;
                
                newcolor  = factor * ((green/255.0) - .5) + .5; 
                newcolor  = newcolor *255.0 + luminosite;

                if (newcolor  < 0)
                    newcolor  = 0;
                if (newcolor  > 255)
                    newcolor  = 255;

                newgreen = (int)newcolor ;

                pix[i] = Color.rgb(newred, newgreen, newblue);
		    }

		    bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		    bmp.setPixels(pix, 0, w, 0, 0, w, h);
		    bmp.compress(Bitmap.CompressFormat.JPEG, 85, new java.io.FileOutputStream(outfilename));

			return 0;
		}
		
		catch(Exception e)
		{
			return -1;
		}
		
	}
			/**
			 * Finds the document borders in a small edge map and returns
			 * "h;w;top;bottom;left;right" in the reduced image's pixels, or "-1" on failure.
			 */
			public static String RechercheCoins(String infilename, String outfilename)
	{
		String retour = "-1";
		try
		{
			// At most 100 pixels per side, so the border indexes are in this reduced scale, not
			// the original.
			Bitmap bmp = getBitmapFromFile(infilename, 100);
			
			int w = bmp.getWidth();
			int h = bmp.getHeight();
			
			int[] pix = new int[w * h];
			bmp.getPixels(pix, 0, w, 0, 0, w, h);
			bmp.recycle(); bmp=null;

			int [] gx = new int[w * h];
			int [] gy = new int[w * h];

			int x=0, y=0, px=0, py=0;

			// Horizontal and vertical gradients of the red channel
			for(x=1;x<w-1;x++) 
			{
				for(y=1;y<h-1;y++) 
				{
			        px = x; py = y;
					// Horizontal gradient: the left column of the 3x3 neighbourhood minus the
					// right column, using red only; the outer one-pixel frame is skipped.
					gx[y * w + x] = Color.red(pix[(px-1) + ((py-1) * w)]) - Color.red(pix[(px+1) + ((py-1) * w)]) + Color.red(pix[(px-1) + (py * w)]) - Color.red(pix[(px+1) + (py * w)]) + Color.red(pix[(px-1) + ((py+1) * w)]) - Color.red(pix[(px+1) + ((py+1) * w)]);
					// Vertical gradient: the top row minus the bottom row of the same
					// neighbourhood.
					gy[y * w + x] =	Color.red(pix[(px-1) + ((py-1) * w)]) + Color.red(pix[(px) + ((py-1) * w)]) + Color.red(pix[(px+1) + ((py-1) * w)]) - Color.red(pix[(px-1) + ((py+1) * w)]) - Color.red(pix[(px) + ((py+1) * w)]) - Color.red(pix[(px+1) + ((py+1) * w)]);
		    	}
			}
			
			int [] iColLine = new int[h];
			int [] iColCol = new int[w];

			int npx = 0;

			for(y=1;y<h-1;y++) 
			{
				for(x=1;x<w-1;x++) 
				{
					npx = x + (y * w);
					// Edge strength is the gradient magnitude, so gx 200 and gy 150 give 250;
					// values above 255 are clamped.
					int pix1 = (int) Math.sqrt((gx[npx]*gx[npx]) + (gy[npx]*gy[npx]));

					if (pix1<0) pix1=0;
					if (pix1>255) pix1=255;
					// The edge map overwrites pix in place, while the frame pixels keep their
					// original colors in the output JPEG.
					pix[npx] = Color.rgb(pix1,pix1,pix1);

			        // The maximum edge strength is kept per row and per column; index 0 and the
			        // last index stay 0.
			        if (pix1 > iColLine[y])
			        		iColLine[y] = pix1;
			        if (pix1 > iColCol[x])
			        	iColCol[x] = pix1;

				}
			}
			int iLigne1 =0;
			// A row or column counts as a border when its strongest edge exceeds 150.
			int border = 150;

			// x is reused as a row index here; the first strong row in the top half is the top
			// border, and 0 stays when none is found.
			for(x=0;x<h/2;x++) 
			{
			    if (iColLine[x] > border)
			    {
			        iLigne1 = x;
			        break;
			    }
			}

			int iLigne2 = h;
			// Searched from the bottom up through the lower half; h is kept when no strong row is
			// found, and for h 75 the rows searched are 74 down to 37.
			for(x=h-1;x>= h/2; x--) 
			{
			    if (iColLine[x] > border)
			    {
			        iLigne2 = x;
			        break;
			    }
			}

			// Columns use the same half-split search; the defaults 0 and w mean no border was
			// found.
			int iCol1 = 0;
			for(x=0;x<w/2;x++)
			{
			    if (iColCol[x] > border)
			    {
			        iCol1 = x;
			        break;
			    }
			}

			int iCol2 = w;
			for(x=w-1;x>=w/2; x--)
			{
			    if (iColCol[x] > border)
			    {
			        iCol2 = x;
			        break;
			    }
			}

		    bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		    bmp.setPixels(pix, 0, w, 0, 0, w, h);

			bmp.compress(Bitmap.CompressFormat.JPEG, 85, new java.io.FileOutputStream(outfilename));

			// The dimensions come first so the caller can scale the border indexes back to the
			// original image.
			retour = h + ";" + w +";" + iLigne1 +";" + iLigne2 +";" + iCol1 +";" + iCol2;
			
		}
		
		catch(Exception e)
		{
			return retour;
		}		

		return retour;
	}
									public static void OpenPdf(String sFileName)
	{
        File file = new File(sFileName);
        // Nothing is started when the file is missing.
        if (file.exists()) {
          Uri path = Uri.fromFile(file);
          Intent intent = new Intent(Intent.ACTION_VIEW);
          intent.setDataAndType(path, "application/pdf");
          // NEW_TASK is needed because the activity is started from the application context, not
          // from an activity.
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
          getActiviteEnCours(); 
          Context c = getContexteApplication();
          c.startActivity(intent);
     }        
	}
		public static void javatestMetadata(){
	
}
		public static String GetLanguageCode()
	  {
	  		// Only the language code of the default locale, such as "fr".
	  		return Locale.getDefault().getLanguage();
	  }
	  	public static void Share(String sPathPdf )
	{
		try {
	        Intent share = new Intent();
	        share.setAction(Intent.ACTION_SEND);
	        // The stream URI is a content URI of the app's file provider, which the receiving app
	        // may read; any failure is swallowed and nothing is shown.
	        share.putExtra(Intent.EXTRA_STREAM, WDFichierProvider.getUri(getActiviteEnCours(), new File(sPathPdf)));
	        share.setType("application/pdf");
	        // The chooser lists apps that accept a PDF, under the title "Share".
	        getActiviteEnCours().startActivity(Intent.createChooser(share, "Share"));
	    } catch(Exception e) {
	    }
	}
			public static WDObjet fWD_monOKCancel(WDObjet strTitle, WDObjet strText, WDObjet strInput)
	{
		// initExecProcGlobale and finExecProcGlobale are paired through the finally block, so the
		// end call runs even if the dialog or the wait throws.
		initExecProcGlobale("MonOKCancel");
		try
		{
			// The OK and Cancel captions come from getLabel, and a non-empty strInput adds a
			// prefilled input box.
			MonOKCancelDialog(strTitle.getString(), strText.getString(), GWDCPProceduresGlobales.fWD_getLabel(new WDChaineU("OK")).getString(), GWDCPProceduresGlobales.fWD_getLabel(new WDChaineU("Cancel")).getString(), strInput.getString());
			// Wait until the user has answered the dialog
			WDObjet aSyncValue = new WDEntier(MonOKCancelGetValue());
			// Polls until a button listener replaces -1, with multitache(1) called between checks;
			// the result is 1 for OK and 0 for Cancel, and the typed text is then read with
			// MonOKCancelGetInput.
			while (aSyncValue.opEgal(-1))
			{
				WDAPIVM.multitache(1);
				aSyncValue = new WDEntier(MonOKCancelGetValue());
			}
			return aSyncValue;
		}
		finally
		{
			finExecProcGlobale();
		}
	}
		  public static WDObjet fWD_monOKCancel(WDObjet strTitle, WDObjet strText)
		  { 
		  	// An empty input string means the dialog shows no input box.
		  	return fWD_monOKCancel(strTitle, strText, new WDChaineU(""));
		  }
		  public static void MonOKCancelDialog(String title, String text, String textOk, String textCancel, String withInputTxt)
		  {
		  // Resetting to -1 before showing stops an earlier answer from ending the next wait.
		  monokcancelValue = -1;
		  AlertDialog.Builder alert = new AlertDialog.Builder(getActiviteEnCours());
		 
		  alert.setTitle(title);
		  alert.setMessage(text);
		 // Declared final so the OK listener can read it; it is created even when no input box is
		 // shown.
		 final EditText input = new EditText(getActiviteEnCours());
		  // The prefilled text doubles as the flag for showing the box, so an empty prefill means
		  // no input.
		  if(!withInputTxt.equals("")) {
		   input.setText(withInputTxt);
		   alert.setView(input);
		   withInput =1;
		  }
		  alert.setPositiveButton(textOk, new DialogInterface.OnClickListener() {
		   public void onClick(DialogInterface dialog, int whichButton) {
		    if (withInput==1) monokcancelString=input.getText().toString();
		    monokcancelValue=1;
		   }
		  });
		 
		  alert.setNegativeButton(textCancel, new DialogInterface.OnClickListener() {
		   public void onClick(DialogInterface dialog, int whichButton) {
		    monokcancelValue=0;
		   }
		  });
		 
		  alert.show();
		 }
		  public static int MonOKCancelGetValue()
		  {
		  return monokcancelValue;
		  }
		  public static String MonOKCancelGetInput()
		  {
		  return monokcancelString;
		  }
		  /**
		   * Variant that always shows the input box and always stores its text on OK, leaving
		   * withInput unchanged.
		   */
		  public static void MonOKCancelDialogWithInput(String title, String text, String textOk, String textCancel, String withInputTxt)
		  {
		  monokcancelValue = -1;
		  AlertDialog.Builder alert = new AlertDialog.Builder(getActiviteEnCours());
		 
		  alert.setTitle(title);
		  alert.setMessage(text);
		  final EditText input;
		  input = new EditText(getActiviteEnCours());
		  input.setText(withInputTxt);
		  alert.setView(input);
		 
		  alert.setPositiveButton(textOk, new DialogInterface.OnClickListener() {
		   public void onClick(DialogInterface dialog, int whichButton) {
		    monokcancelString=input.getText().toString();
		    monokcancelValue=1;
		   }
		  });
		 
		  alert.setNegativeButton(textCancel, new DialogInterface.OnClickListener() {
		   public void onClick(DialogInterface dialog, int whichButton) {
		    monokcancelValue=0;
		   }
		  });
		 
		  alert.show();
		 }
		  /**
		   * Activity that opens the image picker as soon as it is created and shows a "Pass" toast
		   * only when the result code equals 1, otherwise "Fail".
		   */
		  public class CheckStartActivityForResult extends Activity {
				int requestCode;
				 
				@Override
				public void onCreate(Bundle savedInstanceState) {
				super.onCreate(savedInstanceState);
				Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
				intent.setType("image/*");
				startActivityForResult(intent, 1);
			
				}
				 
				@Override
				protected void onActivityResult(int requestCode, int resultCode, Intent data) {
				super.onActivityResult(requestCode, resultCode, data);
				 
				if(resultCode==1)
					Toast.makeText(this,"Pass",Toast.LENGTH_LONG).show();
				else
				Toast.makeText(this,"Fail",Toast.LENGTH_LONG).show();
				}
				}
	  /**
	   * Renders the view named "lib" into a bitmap of its current size and writes it as JPEG 85 to
	   * sFile; it returns "" on success or the exception text.
	   */
	  public static String screenshot2(String sFile)
	  {
	    try
	    {
	        TextView lib = (TextView)getView("lib");
	        // The label's own width is written into it before capture, so the saved image shows
	        // that number.
	        lib.setText(String.valueOf(lib.getWidth()));
	        Toast.makeText(getContexteApplication(), "1", Toast.LENGTH_SHORT).show();
	        Toast.makeText(getContexteApplication(), String.valueOf(lib.getWidth()), Toast.LENGTH_SHORT).show();

	        // A view not yet laid out has width 0, which makes createBitmap throw, and the
	        // exception text is returned.
	        Bitmap mViewBitmap = Bitmap.createBitmap(lib.getWidth(), lib.getHeight(), Bitmap.Config.ARGB_8888);
	        Toast.makeText(getContexteApplication(), "2", Toast.LENGTH_SHORT).show();

	        Canvas canvas = new Canvas(mViewBitmap);
	        Toast.makeText(getContexteApplication(), "3", Toast.LENGTH_SHORT).show();

	        Drawable backgroundDrawable = lib.getBackground();
	        // The background is drawn first, or plain white when there is none, so JPEG output has
	        // no transparent areas.
	        if(backgroundDrawable != null)
	        {
	           //has background drawable, then draw it on the canvas
	           backgroundDrawable.draw(canvas);
	        }
	        else
	        {
	           //does not have background drawable, then draw white background on the canvas
	           canvas.drawColor(Color.WHITE);
	        }
	        // draw the view on the canvas
	        lib.draw(canvas);

	        mViewBitmap.compress(Bitmap.CompressFormat.JPEG, 85, new java.io.FileOutputStream(sFile));

	    }
	    catch(Exception e)
	    {

	        return e.toString();
	    }

	       return "";
	  }
}
