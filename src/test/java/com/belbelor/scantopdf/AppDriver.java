package com.belbelor.scantopdf;

import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import fr.pcsoft.wdjava.framework.ihm.Champ;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDZoneRepetee;
import fr.pcsoft.wdjava.framework.ihm.activite.WDActivite;
import fr.pcsoft.wdjava.framework.ihm.utils.ConvertisseurDimension;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

/**
 * The phone and a person's finger, under Robolectric: starts the launcher, follows every window it opens (and the
 * closing of each), and offers the steps a person takes. Controls are named by their WL name ("WinMain",
 * "ImageCreateNewPdf"; accents and case do not matter), positions are in design units. Intents for other apps
 * (viewer, camera, gallery, mail) are kept in {@link #external}.
 */
public class AppDriver
{
	/**
	 * One controller per open window, top last. The app has ended when the list is empty.
	 */
	private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
	/** Intents sent to other apps, oldest first. */
	public final List<Intent> external = new ArrayList<>();

	/** Starts the launcher activity of the manifest, on a phone whose storage card is there. */
	@SuppressWarnings("unchecked")
	public static AppDriver start() throws ClassNotFoundException
	{
		// The card is mounted so that app code checking the storage state goes on.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Context app = RuntimeEnvironment.getApplication();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		String launcher = app.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name;
		AppDriver d = new AppDriver();
		ActivityController<? extends Activity> c = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(launcher));
		d.stack.add(c);
		c.setup();
		return d.idle();
	}

	/** The activity on top. */
	public Activity activity()
	{
		return stack.get(stack.size() - 1).get();
	}

	/** The window on top. */
	public WDFenetre window()
	{
		return ((WDActivite) activity()).getFenetreActivite();
	}

	public String windowName()
	{
		return window().getNomObjet();
	}

	/** The app has closed all its windows (it ended). */
	public boolean ended()
	{
		return stack.isEmpty();
	}

	/** Runs what is queued, opens the windows started, closes the windows finished. */
	public AppDriver idle()
	{
		// The loop repeats until a pass changes nothing, since opening or closing a window can
		// queue more work or start more windows.
		for (boolean changed = true; changed && !ended();)
		{
			shadowOf(Looper.getMainLooper()).idle();
			changed = false;
			// A copy, because open adds to the stack while iterating. Every activity is checked,
			// since one below the top may also have started one.
			for (ActivityController<? extends Activity> c : new ArrayList<>(stack))
				for (Intent i; (i = shadowOf(c.get()).getNextStartedActivity()) != null;)
					changed |= open(i);
			ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
			// The closed top is destroyed, and the new top is restarted only if it is not closing
			// too.
			if (top.get().isFinishing())
			{
				stack.remove(top);
				top.pause().stop().destroy();
				if (!stack.isEmpty() && !stack.get(stack.size() - 1).get().isFinishing())
					stack.get(stack.size() - 1).restart().resume();
				changed = true;
			}
			// Activities below the top were paused and stopped when covered, so they only need
			// destroying.
			for (ActivityController<? extends Activity> c : new ArrayList<>(stack))
				if (c.get().isFinishing() && c != stack.get(stack.size() - 1))
				{
					stack.remove(c);
					c.destroy();
				}
		}
		return this;
	}

	@SuppressWarnings("unchecked")
	private boolean open(Intent i)
	{
		Class<?> c = null;
		try
		{
			// An implicit Intent, or a class missing from this classpath, is another app's.
			c = i.getComponent() != null ? Class.forName(i.getComponent().getClassName()) : null;
		}
		catch (ClassNotFoundException e)
		{
			// another app
		}
		if (c == null || !WDActivite.class.isAssignableFrom(c))
		{
			external.add(i);
			// Intents for other apps leave the stack unchanged, so they do not count as a change.
			return false;
		}
		// The top is paused and stopped before the new window is set up, as a covered activity
		// would be.
		stack.get(stack.size() - 1).pause().stop();
		ActivityController<? extends Activity> a = Robolectric.buildActivity((Class<? extends Activity>) c, i);
		stack.add(a);
		a.setup();
		return true;
	}

	/** A control of the window on top ("Name") or of a named window ("Window.Name"). */
	public Champ control(String name)
	{
		int dot = name.indexOf('.');
		// "Window.Name" looks the window up in the project, so it need not be on top.
		WDFenetre w = dot > 0 ? WDProjet.getInstance().getFenetre(name.substring(0, dot)) : window();
		Champ c = w.getChamp(dot > 0 ? name.substring(dot + 1) : name);
		if (c == null)
			throw new AssertionError("no control " + name + " in " + w.getNomObjet());
		return c;
	}

	// ---- Touch ---------------------------------------------------------------------------------------------------------

	private static int px(int units)
	{
		return ConvertisseurDimension.convertir(units);
	}

	private void touch(View v, int action, float x, float y)
	{
		long t = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
		v.dispatchTouchEvent(e);
		e.recycle();
	}

	/** Taps the middle of a control shown on the screen. */
	public AppDriver tap(String name)
	{
		View v = touched(name);
		// The centre is in pixels of the view; the other tap converts design units.
		return tapAt(v, v.getWidth() / 2f, v.getHeight() / 2f);
	}

	/** Taps a point of a control shown on the screen (design units, from its top left corner). */
	public AppDriver tap(String name, int x, int y)
	{
		return tapAt(touched(name), px(x), px(y));
	}

	private View touched(String name)
	{
		if (!visible(name))
			throw new AssertionError(name + " is not on the screen");
		View v = control(name).getCompPrincipal();
		// When the control has no main component, its outer view is touched.
		return v != null ? v : control(name).getView();
	}

	private AppDriver tapAt(View v, float x, float y)
	{
		touch(v, MotionEvent.ACTION_DOWN, x, y);
		touch(v, MotionEvent.ACTION_UP, x, y);
		// No time passes between DOWN and UP, so this is a tap and never a long press.
		return idle();
	}

	/** Press, drag to, release at a point of a control (design units). */
	public AppDriver press(String name, int x, int y)
	{
		// Unlike tap, press does not check that the control is on the screen.
		touch(control(name).getCompPrincipal(), MotionEvent.ACTION_DOWN, px(x), px(y));
		return idle();
	}

	/** Moves the pressed finger, 20 ms after the last touch (a quick drag is a swipe). */
	public AppDriver drag(String name, int x, int y)
	{
		// The clock moves 20 ms so the move has a time from which a speed can be measured.
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
		touch(control(name).getCompPrincipal(), MotionEvent.ACTION_MOVE, px(x), px(y));
		return idle();
	}

	public AppDriver release(String name, int x, int y)
	{
		touch(control(name).getCompPrincipal(), MotionEvent.ACTION_UP, px(x), px(y));
		return idle();
	}

	private View rowView(String looper, int row)
	{
		// Rows are the children of the first child of the looper's main view; row 1 is index 0.
		ViewGroup content = (ViewGroup) ((ViewGroup) control(looper).getCompPrincipal()).getChildAt(0);
		return content.getChildAt(row - 1);
	}

	/** Taps a looper row (1-based), on a sub-control of the row if one is named. */
	public AppDriver tapRow(String looper, int row, String subControl)
	{
		View v = rowView(looper, row);
		if (subControl == null)
			return tapAt(v, 1, 1);
		Champ c = ((WDZoneRepetee) control(looper)).chercherFils(subControl);
		// The sub-control's centre comes from its design position, converted to pixels relative to
		// the row.
		return tapAt(v, px(c._getX() + c._getLargeur() / 2), px(c._getY() + c._getHauteur() / 2));
	}

	public AppDriver tapRow(String looper, int row)
	{
		return tapRow(looper, row, null);
	}

	public AppDriver longPressRow(String looper, int row)
	{
		View v = rowView(looper, row);
		touch(v, MotionEvent.ACTION_DOWN, 1, 1);
		// The clock moves past the long-press timeout, plus 100 ms, while the finger is down, so
		// the long press fires before UP.
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
		touch(v, MotionEvent.ACTION_UP, 1, 1);
		return idle();
	}

	/** Types into an edit field (its whole text). */
	public AppDriver type(String name, String text)
	{
		((EditText) control(name).getCompPrincipal()).setText(text);
		return idle();
	}

	/** Picks a combo's element (1-based) from its list. */
	public AppDriver choose(String name, int element)
	{
		((Spinner) control(name).getCompPrincipal()).setSelection(element - 1);
		return idle();
	}

	// ---- Dialogs, Back, other apps --------------------------------------------------------------------------------------

	/** Answers the AlertDialog on screen: OK (true) or Cancel. */
	public AppDriver answer(boolean ok)
	{
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		if (d == null || !d.isShowing())
			throw new AssertionError("no dialog on screen");
		d.getButton(ok ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
		return idle();
	}

	/** Answers the next AlertDialog as soon as it shows (for code that waits for the answer). */
	public AppDriver answerLater(boolean ok)
	{
		// The current dialog is remembered so that only a dialog shown later is answered.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		return untilDone(() ->
		{
			AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
			if (d == null || d == before || !d.isShowing())
				return false;
			d.getButton(ok ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
			return true;
		}, 10);
	}

	/** Runs a step on the main looper, and again delay ms later until it is done (100 times again at the most). */
	private AppDriver untilDone(java.util.function.BooleanSupplier step, long delay)
	{
		// Arrays let the lambda post itself again and count its tries.
		Runnable[] r = new Runnable[1];
		int[] tries = { 0 };
		Handler h = new Handler(Looper.getMainLooper());
		r[0] = () ->
		{
			// After 101 runs without success it stops silently.
			if (!step.getAsBoolean() && tries[0]++ < 100)
				h.postDelayed(r[0], delay);
		};
		// post only queues the step; it runs the next time the main looper runs, such as while the
		// app waits.
		h.post(r[0]);
		return this;
	}

	/** The message of the AlertDialog on screen, or null. */
	public String dialogMessage()
	{
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		return d != null && d.isShowing() ? shadowOf(d).getMessage().toString() : null;
	}

	public AppDriver back()
	{
		activity().onBackPressed();
		return idle();
	}

	/**
	 * Answers with an image file the next camera or gallery Intent, as soon as it is sent (the app waits for it): the
	 * camera gets it written to its EXTRA_OUTPUT, the gallery gets its Uri.
	 */
	public AppDriver receiveLater(File image)
	{
		return untilDone(() ->
		{
			try
			{
				return answerIntent(image);
			}
			catch (IOException e)
			{
				throw new AssertionError(e);
			}
		}, 0);
	}

	private boolean answerIntent(File image) throws IOException
	{
		// Takes the top activity's next Intent started for a result, so each Intent is answered
		// once.
		org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(activity()).getNextStartedActivityForResult();
		if (asked == null)
			return false;
		Intent data = new Intent();
		// The camera gets the file copied to the EXTRA_OUTPUT path, with empty data. The gallery
		// gets the file's Uri as data.
		Uri out = asked.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		if (out != null)
			Files.copy(image.toPath(), new File(out.getPath()).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		else
			data.setData(Uri.fromFile(image));
		shadowOf(activity()).receiveResult(asked.intent, Activity.RESULT_OK, data);
		return true;
	}

	/**
	 * A camera-like JPEG in the cache folder: noise, so that the app takes a photo's time to copy it (the pages added in
	 * one go are named by the time in 1/100 s: flat pictures copied faster would share one file).
	 */
	public static File photo(String name, int width, int height) throws IOException
	{
		int[] pixels = new int[width * height];
		// Seeded from the name, so the same name always gives the same picture.
		java.util.Random r = new java.util.Random(name.hashCode());
		for (int i = 0; i < pixels.length; i++)
			pixels[i] = 0xff000000 | r.nextInt();
		File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".jpg");
		try (FileOutputStream o = new FileOutputStream(f))
		{
			Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, o);
		}
		return f;
	}

	/**
	 * Puts a picture in the device's media store (Robolectric's MediaProvider) as the camera would: a copy of the file
	 * in DCIM/Camera, and its thumbnail, which is what the gallery lists. Returns the picture's path.
	 */
	public static String galleryPicture(File image) throws IOException
	{
		android.content.ContentResolver r = RuntimeEnvironment.getApplication().getContentResolver();
		android.content.ContentValues v = new android.content.ContentValues();
		v.put(MediaStore.MediaColumns.DISPLAY_NAME, image.getName());
		v.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/Camera/");
		Uri picture = r.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
		// The same values are reused, so the thumbnail keeps the display name and gets a new
		// folder and the picture's id.
		v.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/.thumbnails/");
		v.put(MediaStore.Images.Thumbnails.IMAGE_ID, picture.getLastPathSegment());
		Uri thumbnail = r.insert(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, v);
		for (Uri u : new Uri[] { picture, thumbnail })
			try (java.io.OutputStream o = r.openOutputStream(u))
			{
				Files.copy(image.toPath(), o);
			}
		// The DATA column holds the picture's file path.
		try (android.database.Cursor c = r.query(picture, new String[] { MediaStore.MediaColumns.DATA }, null, null, null))
		{
			c.moveToFirst();
			return c.getString(0);
		}
	}

	// ---- Reading the screen ----------------------------------------------------------------------------------------------

	/** A control's text (its value; a looper's sub-control: in the looper's selected row). */
	public String text(String name)
	{
		return control(name).getString();
	}

	/** Shown on the screen (visible, and not placed off the screen). */
	public boolean visible(String name)
	{
		return shown(control(name));
	}

	private static boolean shown(Champ c)
	{
		// isShown checks the ancestors too; getGlobalVisibleRect is false for a view placed off
		// the screen.
		return c.getView().isShown() && c.getView().getGlobalVisibleRect(new Rect());
	}

	/** The visible controls of the window on top with their texts, one "name: text" a line. */
	public String screen()
	{
		StringBuilder sb = new StringBuilder(windowName()).append('\n');
		for (Champ c : window().getTousLesChamps())
			if (shown(c))
			{
				View v = c.getCompPrincipal();
				String t = v instanceof TextView ? ((TextView) v).getText().toString().replace('\n', ' ') : "";
				sb.append("  ").append(c.getNomObjet()).append(t.isEmpty() ? "" : ": " + t).append('\n');
			}
		return sb.toString();
	}

	/** Saves the screen as target/screens/name.png; returns the file. */
	public File png(String name) throws IOException
	{
		View root = activity().getWindow().getDecorView();
		// At least 1x1, because createBitmap rejects a zero size before layout.
		Bitmap b = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(b));
		// The path is relative to the working directory.
		File f = new File("target/screens/" + name + ".png");
		f.getParentFile().mkdirs();
		try (FileOutputStream o = new FileOutputStream(f))
		{
			b.compress(Bitmap.CompressFormat.PNG, 100, o);
		}
		return f;
	}
}
