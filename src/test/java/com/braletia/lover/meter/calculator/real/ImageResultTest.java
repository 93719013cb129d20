/*
 * count stores a pair of names where ImageResult reads them, starts the screen, stops its counter
 * thread and runs the counter's ticks by hand until the result shows. The tests then check that a
 * pair's percentage is stored in the database in the 60 to 99 range and reused on a second run,
 * that Again finishes the screen, and that Share opens ShareImageActivity, which sends the card as
 * an image.
 */
package com.braletia.lover.meter.calculator.real;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageResultTest {
	private final Context app = RuntimeEnvironment.getApplication();

	private String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** Starts the result for a pair and runs the counter's ticks, instead of its thread, to the end. */
	private ImageResult count(String me, String her) throws Exception {
		// The database is copied first because the result screen looks up the pair's percentage in
		// it.
		new DBHelper(app).createDataBase();
		app.getSharedPreferences(Storeprefrences.PREFS_NAAME, Context.MODE_PRIVATE).edit().putString(Storeprefrences.MY_NAME, me)
				.putString(Storeprefrences.HER_NAME, her).commit();
		ImageResult result = Robolectric.buildActivity(ImageResult.class).setup().get();
		assertEquals("Calculating...", text(result, R.id.result));
		assertNotNull(result.findViewById(R.id.result).getAnimation());
		// Interrupting and joining the counter thread stops it from ticking on its own, so only
		// the loop below advances the count; the short idle runs anything already posted.
		result.counterThread.interrupt();
		result.counterThread.join();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
		ImageResult.CounterThread thread = (ImageResult.CounterThread) result.counterThread;
		// Each CounterTick is run directly on the test thread; the loop ends once the label reads
		// "Result", with 100 runs as a bound.
		for (int i = 0; i < 100 && !text(result, R.id.result).equals("Result"); i++) {
			thread.new CounterTick().run();
		}
		assertEquals(me.toUpperCase(), text(result, R.id.tvYour));
		assertEquals(View.VISIBLE, result.findViewById(R.id.btnAgain).getVisibility());
		assertEquals(View.VISIBLE, result.findViewById(R.id.btn_share).getVisibility());
		return result;
	}

	@Test
	public void aPairKeepsItsStoredValueAndAgainCloses() throws Exception {
		ImageResult first = count("Romeo", "Juliet");
		DBHelper db = new DBHelper(app);
		db.openDataBase();
		int stored = db.get_percentage("Romeo", "Juliet");
		assertTrue(stored >= 60 && stored <= 99);
		assertEquals(stored + "%", text(first, R.id.tvPersantage));

		ImageResult again = count("Romeo", "Juliet");
		// A second count for the same names shows the stored percentage rather than a new one.
		assertEquals(stored + "%", text(again, R.id.tvPersantage));
		again.findViewById(R.id.btnAgain).performClick();
		assertTrue(again.isFinishing());
	}

	@Test
	public void shareOpensTheShareScreenWhichSendsTheCard() throws Exception {
		ImageResult result = count("Tristan", "Isolde");
		String shown = text(result, R.id.tvPersantage);
		result.findViewById(R.id.btn_share).performClick();
		Intent started = shadowOf(result).getNextStartedActivity();
		assertEquals(ShareImageActivity.class.getName(), started.getComponent().getClassName());

		ShareImageActivity share = Robolectric.buildActivity(ShareImageActivity.class, started).setup().get();
		assertEquals(shown, text(share, R.id.result));
		share.findViewById(R.id.share).performClick();
		Intent sent = shadowOf(share).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals("image/*", sent.getType());
		assertNotNull(sent.getParcelableExtra(Intent.EXTRA_STREAM));
	}
}
