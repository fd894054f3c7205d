/*
 * Holds one ringtone's id, name, size, path and type as final strings, and lists display it by its
 * name.
 */
package com.zalvavik.ringtones.items;

public class Ringtone {

    public final String id, name, size, path, type;

    public Ringtone(String id, String name, String size, String path, String type) {
        this.id = id;
        this.name = name;
        this.size = size;
        this.path = path;
        this.type = type;
    }

    @Override
    public String toString() {
        return name;
    }
}
