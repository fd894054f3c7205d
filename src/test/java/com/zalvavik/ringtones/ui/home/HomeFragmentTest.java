/*
 * Robolectric tests of the home screen against the local table server, using the open and await
 * helpers from Launch. listRing is static, so it is cleared before each test; otherwise a list
 * loaded by one test would let the next skip its request.
 */
package com.zalvavik.ringtones.ui.home;

import static org.junit.Assert.*;

import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;

public class HomeFragmentTest extends Launch {

    @Before
    public void clear() {
        HomeFragment.listRing.clear();
    }

    @Test
    public void showsSearchAndListAndRequestsAgainAfterAFailure() throws Exception {
        ListView list = open("Missing");
        assertTrue(HomeFragment.search.isShown() && list.isShown());
        assertEquals(0, list.getCount());
        HomeFragment.search.setText("b");
        // The "Missing" load returned nothing, so this second open must fetch again and gets the
        // three stored files.
        assertEquals(3, open("Ringtones").getCount());
    }

    @Test
    public void listsTheTableByName() throws Exception {
        assertEquals("Classic Ring.mp3", open("Ringtones").getItemAtPosition(2).toString());
    }

    @Test
    public void searchNarrowsTheListAndClearingShowsAll() throws Exception {
        ListView list = open("Ringtones");
        HomeFragment.search.setText("cla");
        await(() -> list.getCount() == 1);
        assertEquals("Classic Ring.mp3", list.getItemAtPosition(0).toString());
        HomeFragment.search.setText("");
        await(() -> list.getCount() == 3);
        // await returns quietly on timeout, so the count is checked here as well.
        assertEquals(3, list.getCount());
    }

    @Test
    public void comingBackShowsTheLoadedListWithoutARequest() throws Exception {
        open("Ringtones");
        // "Missing" would load nothing, so three items prove the list was kept from the first open
        // without a new request.
        assertEquals(3, open("Missing").getCount());
    }
}
