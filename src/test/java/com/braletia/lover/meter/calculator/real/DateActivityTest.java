/*
 * Clicks DateActivity's test button once for each missing field and expects a toast naming the
 * first empty one, in the order name, partner name, birthday, lover birthday, with no screen
 * started. Once all four are set, a click saves both names under the Storeprefrences keys, starts
 * ImageResult and finishes the screen.
 */
package com.braletia.lover.meter.calculator.real;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DateActivityTest {
	private final DateActivity date = Robolectric.buildActivity(DateActivity.class).setup().get();

	private String test() {
		date.findViewById(R.id.test_iv).performClick();
		return ShadowToast.getTextOfLatestToast();
	}

	/**
	 * A touch on a birthday field opens a DatePickerDialog; the helper sets the date, presses OK
	 * and idles the main looper so the field text is written, then returns that text.
	 */
	private String pick(int field, int year, int month, int day) {
		EditText dob = (EditText) date.findViewById(field);
		dob.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		dialog.updateDate(year, month, day);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		return dob.getText().toString();
	}

	@Test
	public void checksTheFieldsInOrderThenSavesTheNamesAndOpensTheResult() {
		assertEquals("Enter Your Name", test());
		((EditText) date.findViewById(R.id.name_et)).setText("Romeo");
		assertEquals("Enter Your  partner Name", test());
		((EditText) date.findViewById(R.id.lover_et)).setText("Juliet");
		assertEquals("Enter Your Birthday", test());
		// Months are zero-based: year 1990, month 2, day 5 shows as 03/05/90.
		assertEquals("03/05/90", pick(R.id.date_et, 1990, 2, 5));
		assertEquals("Enter Your lover Birthday", test());
		// None of the four incomplete clicks has started a screen.
		assertNull(shadowOf(date).getNextStartedActivity());
		assertEquals("12/24/91", pick(R.id.date_lover, 1991, 11, 24));

		test();
		SharedPreferences prefs = date.getSharedPreferences(Storeprefrences.PREFS_NAAME, Context.MODE_PRIVATE);
		assertEquals("Romeo", prefs.getString(Storeprefrences.MY_NAME, null));
		assertEquals("Juliet", prefs.getString(Storeprefrences.HER_NAME, null));
		assertEquals(ImageResult.class.getName(), shadowOf(date).getNextStartedActivity().getComponent().getClassName());
		assertTrue(date.isFinishing());
	}
}
