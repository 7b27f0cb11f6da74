package com.belbelor.scantopdf;

import java.io.File;

import android.content.Intent;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.ini.IniFileHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The start command (not part of the plain test run): starts the app and plays the steps given in -Dsteps, separated
 * by ';', printing each window's visible controls and saving a PNG of each screen under target/screens/:
 * tap:Name, tap:Window.Name, tap:Name@x,y (a point of the control, design units), row:Looper=2, row:Looper=2/SubControl, long:Looper=2, type:Name=text, choose:Combo=2, ok, cancel, back,
 * image:/path/picture.jpg (answers the next camera or gallery Intent: give it before the tap that sends it),
 * gallery:/path/picture.jpg (puts it in the device's media store), later:ok or later:cancel (answers the next dialog
 * as soon as it shows, for code that waits on it: give it before the tap),
 * press:Name@x,y, drag:Name@x,y, release:Name@x,y (a finger on a control; press, drags, release is a drag or a swipe),
 * pdf:/path/file.pdf (copies it to the phone's PDF folder), ini:Section.Key=value (the phone's settings.ini, as a
 * returning user's: give these first, they are written before the start). Example:
 * mvn -B test -Dtest=StartApp -Dsteps="tap:Image5;tap:BoutonFAQ;back;back"
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h533dp-hdpi")
public class StartApp
{
	@Test
	public void play() throws Exception
	{
		// With no -Dsteps the default "" splits into one empty step, which the loop skips: the app
		// starts and only its first screen is shown.
		String[] steps = System.getProperty("steps", "").split(";");
		int k = 0;
		// Only leading ini: steps are read here. An ini: step after another kind reaches the
		// switch and is refused as unknown.
		for (; k < steps.length && steps[k].trim().startsWith("ini:"); k++) // the phone's settings, before the start
		{
			// The limit of 3 keeps the value whole: "ini:A.B=x=y.z" gives A, B and "x=y.z".
			String[] ini = steps[k].trim().substring(4).split("[.=]", 3);
			IniFileHelper.writeValue(ini[0], new WDChaine(ini[1]), new WDChaine(ini[2]),
					new File(RuntimeEnvironment.getApplication().getFilesDir(), "settings.ini").getPath());
		}
		// Started only now, so the start reads the settings.ini just written.
		AppDriver d = AppDriver.start();
		int n = 0;
		show(d, n++);
		for (String step : java.util.Arrays.copyOfRange(steps, k, steps.length))
		{
			step = step.trim();
			if (step.isEmpty())
				continue;
			// Split at the first ':' only, so a path or text after it may hold more colons.
			String[] s = step.split(":", 2);
			String arg = s.length > 1 ? s[1] : "";
			// Limit 2: a typed text may itself hold '='.
			String[] kv = arg.split("=", 2);
			System.out.println("> " + step);
			switch (s[0])
			{
				case "tap":
					String[] at = arg.split("@", 2);
					if (at.length > 1)
						d.tap(at[0], Integer.parseInt(at[1].split(",")[0]), Integer.parseInt(at[1].split(",")[1]));
					else
						d.tap(arg);
					break;
				case "row":
				case "long":
					String[] r = kv[1].split("/", 2);
					if (s[0].equals("long"))
						d.longPressRow(kv[0], Integer.parseInt(r[0]));
					else
						d.tapRow(kv[0], Integer.parseInt(r[0]), r.length > 1 ? r[1] : null);
					break;
				case "type": d.type(kv[0], kv.length > 1 ? kv[1] : ""); break;
				case "choose": d.choose(kv[0], Integer.parseInt(kv[1])); break;
				case "ok": d.answer(true); break;
				case "cancel": d.answer(false); break;
				case "back": d.back(); break;
				// image:, later: and pdf: change nothing on screen, so they print no screen and
				// take no number.
				case "image": d.receiveLater(new File(arg)); continue;
				case "gallery": AppDriver.galleryPicture(new File(arg)); break;
				case "later": d.answerLater(arg.equals("ok")); continue;
				case "pdf": // a PDF file copied to the phone's PDF folder
					File copy = new File(android.os.Environment.getExternalStorageDirectory(), "ScanToPDFMobile/Pdf/" + new File(arg).getName());
					// Files.copy refuses an existing target, so the same file name given twice
					// stops the run.
					java.nio.file.Files.copy(new File(arg).toPath(), copy.toPath());
					continue;
				case "press":
				case "drag":
				case "release":
					String[] p = arg.split("@", 2), xy = p[1].split(",");
					int x = Integer.parseInt(xy[0]), y = Integer.parseInt(xy[1]);
					if (s[0].equals("press"))
						d.press(p[0], x, y);
					else if (s[0].equals("drag"))
						d.drag(p[0], x, y);
					else
						d.release(p[0], x, y);
					break;
				default: throw new IllegalArgumentException("unknown step " + step);
			}
			show(d, n++);
		}
	}

	private static void show(AppDriver d, int n) throws Exception
	{
		// Screens are numbered in order from 00, so a PNG is named like 03-WinMain.
		System.out.print(d.ended() ? "(the app has ended)\n" : d.screen());
		if (d.dialogMessage() != null)
			System.out.println("  [dialog] " + d.dialogMessage());
		for (Intent i : d.external)
			System.out.println("  [intent] " + i.toUri(0) + (i.hasExtra(Intent.EXTRA_EMAIL) ? " to " + String.join(",", i.getStringArrayExtra(Intent.EXTRA_EMAIL)) : ""));
		// Cleared so each Intent is printed once, under the step that sent it.
		d.external.clear();
		if (!d.ended())
			System.out.println("  [png] " + d.png(String.format("%02d-%s", n, d.windowName())).getPath());
	}
}
