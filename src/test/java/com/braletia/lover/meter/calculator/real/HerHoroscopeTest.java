/*
 * The floating button on HerHoroscope shows only a reminder while no sign is chosen; after a sign
 * button is clicked it starts ImageResult and finishes the zodiac screen.
 */
package com.braletia.lover.meter.calculator.real;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HerHoroscopeTest {

	@Test
	public void fabRefusesUntilASignIsPicked() {
		HerHoroscope horoscope = Robolectric.buildActivity(HerHoroscope.class).setup().get();
		horoscope.findViewById(R.id.fab).performClick();
		assertEquals("Select His/Her Zodiac", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(horoscope).getNextStartedActivity());

		// Clicking the Leo button selects the partner's sign, which its toast confirms.
		horoscope.findViewById(R.id.h_leo).performClick();
		assertEquals("Partner Zodiac Selected", ShadowToast.getTextOfLatestToast());
		horoscope.findViewById(R.id.fab).performClick();
		assertEquals(ImageResult.class.getName(), shadowOf(horoscope).getNextStartedActivity().getComponent().getClassName());
		assertTrue(horoscope.isFinishing());
	}
}
