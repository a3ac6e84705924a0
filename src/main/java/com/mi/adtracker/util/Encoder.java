package com.mi.adtracker.util;

import android.util.Base64;

/** Wire encoding of the payload (Base64 text); it hides nothing. */
public final class Encoder {
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
