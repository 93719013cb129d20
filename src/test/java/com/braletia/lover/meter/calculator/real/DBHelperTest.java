/*
 * Robolectric checks on DBHelper: the asset copy reports whether it already ran, favourites added
 * with add_fav are read back into MyData.fav_list and removed with delete_fav, and headings rows
 * fill MyData.sms_title in insertion order.
 */
package com.braletia.lover.meter.calculator.real;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBHelperTest {
	private final DBHelper db = new DBHelper(RuntimeEnvironment.getApplication());

	@Test
	public void createDataBaseCopiesTheAssetOnce() throws Exception {
		// No copy exists yet, so the first call returns false; the second returns true.
		assertFalse(db.createDataBase());
		assertTrue(db.createDataBase());
	}

	@Test
	public void favouritesAndHeadingsFillTheirLists() throws Exception {
		db.createDataBase();
		db.add_fav("one");
		db.add_fav("two");
		db.openDataBase();
		db.get_faverot_messages();
		assertEquals(Arrays.asList("one", "two"), MyData.fav_list);
		// delete_fav returns 1 for the one matching row.
		assertEquals(1, db.delete_fav("one"));
		// The second read holds only "two", so the list is cleared before it is filled again.
		db.get_faverot_messages();
		assertEquals(Arrays.asList("two"), MyData.fav_list);

		db.getWritableDatabase().execSQL("INSERT INTO headings (hd_title) VALUES (?), (?)",
				new Object[] { "Love", "Friendship" });
		db.get_sms_title();
		assertEquals(Arrays.asList("Love", "Friendship"), MyData.sms_title);
	}
}
