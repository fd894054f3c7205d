/*
 * Starts the stub table server, points HomeFragment at one table, builds MainActivity and waits
 * for its list to fill.
 */
package com.zalvavik.ringtones.ui.home;

import android.widget.ListView;

import com.zalvavik.ringtones.MainActivity;
import com.zalvavik.ringtones.R;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import airtable.Airtable;

/** The start: prints what the home screen lists. */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        open("Ringtones");
        System.out.println(HomeFragment.listRing);
    }

    static ListView open(String table) throws Exception {
        // Port 0 lets the system choose a free port, and each call starts a fresh server.
        HomeFragment.endpoint = "http://localhost:" + Airtable.start("stubs/tables", 0).getAddress().getPort() + "/v0/app/" + table;
        // recreate() rebuilds the activity with saved state, so MainActivity skips its own add and
        // the fragment comes back through restoration.
        ListView list = Robolectric.buildActivity(MainActivity.class).create().start().recreate().visible().get().findViewById(R.id.lista);
        await(() -> list.getCount() > 0);
        return list;
    }

    static void await(BooleanSupplier done) throws Exception {
        // Runs at most 50 rounds of 40 ms, about two seconds, and each round flushes main-looper
        // tasks such as list updates. A table that loads nothing waits the full time.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(40);
            ShadowLooper.idleMainLooper();
        }
    }
}
