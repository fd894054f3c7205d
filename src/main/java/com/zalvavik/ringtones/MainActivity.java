/*
 * Hosts the home screen by adding a HomeFragment over the whole content area, committed at once.
 */
package com.zalvavik.ringtones;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.zalvavik.ringtones.ui.home.HomeFragment;

public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped when restoring, because the fragment manager brings back the old fragment and
        // adding another would stack two.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new HomeFragment()).commitNow();
        }
    }
}
