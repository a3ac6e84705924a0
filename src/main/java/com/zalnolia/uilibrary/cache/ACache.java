/*
 * Keeps small values as files, one file per key, in a subdirectory of the application's cache
 * directory. put encodes a value as UTF-8 bytes or as a serialized object and passes the bytes to
 * write. Each getter reads the whole file through read and decodes it, so a key must be read with
 * the getter that matches how it was stored. Write errors are only printed and read errors become
 * null, so callers see a missing value rather than an exception.
 */
package com.zalnolia.uilibrary.cache;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * File cache: one file per key in the application's cache dir ("ACache"). Strings are stored as
 * UTF-8 text, objects by Java serialization. Every get() returns the same store.
 */
public class ACache {
    private static ACache instance;
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
    }

    public static synchronized ACache get(Context ctx) {
        // Because it goes through the application context, the directory is the same whichever
        // activity or service passes ctx.
        File dir = new File(ctx.getApplicationContext().getCacheDir(), "ACache");
        // A new store only when the application's cache dir itself changed.
        if (instance == null || !instance.dir.equals(dir)) {
            instance = new ACache(dir);
        }
        return instance;
    }

    public void put(String key, String value) {
        try {
            // value must not be null: a null string throws NullPointerException here, and the
            // IOException catch does not take it.
            write(key, value.getBytes("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void put(String key, Serializable value) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(value);
            // Closing first flushes ObjectOutputStream's block buffer; reading bos before that
            // could leave out the end of the object.
            oos.close();
            write(key, bos.toByteArray());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the key is absent or its file cannot be read.
     */
    public String getAsString(String key) {
        try {
            byte[] data = read(key);
            return data == null ? null : new String(data, "UTF-8");
        } catch (IOException e) {
            return null;
        }
    }

    public Object getAsObject(String key) {
        try {
            byte[] data = read(key);
            // Any failure lands in the catch below and yields null, such as a class that cannot be
            // found or a file that put(Serializable) did not write.
            return data == null ? null : new ObjectInputStream(new ByteArrayInputStream(data)).readObject();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns false when no file exists for key.
     */
    public synchronized boolean remove(String key) {
        return new File(dir, key).delete();
    }

    private synchronized void write(String key, byte[] data) throws IOException {
        // The subdirectory is created on the first write, not in get().
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, key))) {
            out.write(data);
        }
    }

    private synchronized byte[] read(String key) throws IOException {
        File file = new File(dir, key);
        if (!file.exists()) {
            return null;
        }
        // The buffer is sized from the file length, so readFully fills it in one pass; a
        // zero-length file gives an empty array, not null.
        byte[] data = new byte[(int) file.length()];
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            in.readFully(data);
        }
        return data;
    }
}
