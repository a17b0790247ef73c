/*
 * A small file cache. Each key maps to a file in dir named after the key's hashCode. put stores an
 * object with Java serialization, and getAsObject reads it back.
 */
package com.drarovik.main.chaosw.cache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/** A small file cache: each key's object is serialized to its own file in one directory. */
public class ACache {

    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
    }

    public static ACache get(File dir) {
        return new ACache(dir);
    }

    private File file(String key) {
        // Keys with equal hashCode share a file, so the later put replaces the earlier; for
        // example "Aa" and "BB" both hash to 2112.
        return new File(dir, String.valueOf(key.hashCode()));
    }

    public void put(String key, Serializable value) {
        // The directory is created on the first write; reads need no directory.
        dir.mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeObject(value);
        } catch (IOException e) {
            // Write failures surface as an unchecked exception, while read failures only give
            // null.
            throw new IllegalStateException(e);
        }
    }

    public Object getAsObject(String key) {
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file(key)))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            // A missing file, damaged data or an unknown class all return null, the same as a key
            // that was never stored.
            return null;
        }
    }
}
