package com.zalvavik.ringtones.ui.home;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.zalvavik.ringtones.MainActivity;
import com.zalvavik.ringtones.R;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        int port = Airtable.start("stubs/tables", 0).getAddress().getPort();
        HomeFragment.endpoint = "http://localhost:" + port + "/v0/app/" + table;
        ListView list = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.lista);
        await(() -> list.getCount() > 0);
        return list;
    }

    static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(40);
            shadowOf(getMainLooper()).idle();
        }
    }
}
