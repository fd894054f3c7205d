/*
 * Shows ringtones in plain one-line rows, and each row's text comes from the item's toString,
 * which is its name.
 */
package com.zalvavik.ringtones.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.zalvavik.ringtones.items.Ringtone;

import java.util.List;

public class AdapterListRingstones extends ArrayAdapter<Ringtone> {

    public AdapterListRingstones(Context context, List<Ringtone> list) {
        super(context, android.R.layout.simple_list_item_1, list);
    }
}
