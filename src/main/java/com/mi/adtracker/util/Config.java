package com.mi.adtracker.util;

public final class Config {
    public static boolean debug;
    /** Tracker server that receives the encoded payloads. */
    public static String server = "http://adtracker.example/v1/track";
}
