/*
 * Checks every static field in each nested class of the hand-written R class against the resource
 * id that the Android resource system returns for the same type and name. It then checks the total
 * number of fields and one string resource.
 */
package com.belbelor.scantopdf;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The hand-written R must name the ids of the resource table that aapt packs. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
	@Test
	public void handWrittenIdsMatchTheResourceTable() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		int checked = 0;
		for (Class<?> type : R.class.getDeclaredClasses()) {
			for (Field f : type.getDeclaredFields()) {
				String where = type.getSimpleName() + "/" + f.getName();
				// getInt(null) reads the static field. getIdentifier returns 0 when no resource
				// has that name, so a missing or renumbered resource fails with a "type/name"
				// message.
				assertEquals(where, f.getInt(null),
					app.getResources().getIdentifier(f.getName(), type.getSimpleName(), app.getPackageName()));
				checked++;
			}
		}
		// Fixes the field count, so a field added to or removed from R without updating this test
		// also fails.
		assertEquals(146, checked);
		assertEquals("ScanToPDF Mobile Free", app.getString(R.string.app_name));
	}
}
