/*
 * Starts the activity that the package's launch intent names and checks that the copied database
 * can be read and that its two buttons open DateActivity and HerHoroscope. It also checks that
 * both test screens give MainActivity as their up parent.
 */
package com.braletia.lover.meter.calculator.real;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private static String next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void launcherCopiesTheDatabaseAndOpensBothTests() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// Resolving the launcher through the package manager checks the manifest's launch entry,
		// not only MainActivity itself.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity main = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class), launch).setup().get();

		DBHelper db = new DBHelper(app);
		db.openDataBase();
		db.get_sms_title();
		// A pair with no stored row yields 0.
		assertEquals(0, db.get_percentage("A", "B"));

		main.findViewById(R.id.btn_names).performClick();
		assertEquals(DateActivity.class.getName(), next(main));
		main.findViewById(R.id.btn_zodiac).performClick();
		assertEquals(HerHoroscope.class.getName(), next(main));
	}

	@Test
	public void upGoesBackToTheLauncher() {
		for (Class<? extends AppCompatActivity> screen : new Class[] { DateActivity.class, HerHoroscope.class }) {
			AppCompatActivity activity = Robolectric.buildActivity(screen).setup().get();
			assertEquals(MainActivity.class.getName(),
					activity.getSupportParentActivityIntent().getComponent().getClassName());
		}
	}
}
