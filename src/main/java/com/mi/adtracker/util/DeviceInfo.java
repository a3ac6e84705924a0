/*
 * Turns device, network and app values from Android system services, Build constants, system
 * properties and the SystemProperties class (reached by reflection) into Strings through orEmpty.
 * Getters that go through a Context or reflection wrap the lookup in a catch-all. A refused
 * permission, a null service or a missing package therefore yields "" instead of an exception
 * reaching the caller.
 */
package com.mi.adtracker.util;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Plain reads through the Android API. Each returns "" when the device gives no value or refuses
 * it, never null (a null put would drop the key from the payload).
 */
public final class DeviceInfo {
    /**
     * String.valueOf also formats non-String values, e.g. an int versionCode of 42 becomes "42".
     */
    private static String orEmpty(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    @SuppressWarnings({"deprecation", "MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        try {
            // getSystemService can return null on a device without telephony; the
            // NullPointerException from the cast result lands in the catch.
            return orEmpty(((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId());
        } catch (Exception e) {
            return "";
        }
    }

    public static String getProperty(String name) {
        try {
            // The class is looked up by name at run time because it is not in the public SDK. Any
            // lookup or invoke failure falls to the catch.
            Class<?> c = Class.forName("android.os.SystemProperties");
            // invoke gets a null receiver because get is static; an unset property comes back as
            // whatever that method returns and orEmpty maps null to "".
            return orEmpty(c.getMethod("get", String.class).invoke(null, name));
        } catch (Exception e) {
            return "";
        }
    }

    @SuppressWarnings("HardwareIds")
    public static String getMacAddress(Context context) {
        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // getConnectionInfo can be null when Wi-Fi is unavailable, which also ends in the
            // catch.
            return orEmpty(wifi.getConnectionInfo().getMacAddress());
        } catch (Exception e) {
            return "";
        }
    }

    @SuppressWarnings("HardwareIds")
    public static String getAndroidId(Context context) {
        try {
            return orEmpty(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        } catch (Exception e) {
            return "";
        }
    }

    @SuppressWarnings("deprecation")
    public static String getVersion(Context context) {
        try {
            // versionCode is an int, so orEmpty is what turns it into text; NameNotFoundException
            // lands in the catch.
            return orEmpty(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (Exception e) {
            return "";
        }
    }

    public static String getVersionName(Context context) {
        try {
            return orEmpty(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (Exception e) {
            return "";
        }
    }

    public static String getUserAgent() {
        // No try is needed here; System.getProperty returns null for an unset key and orEmpty
        // covers that.
        return orEmpty(System.getProperty("http.agent"));
    }

    public static String getModel() {
        return orEmpty(Build.MODEL);
    }

    public static String getOsName() {
        // The prefix is always present, so a null RELEASE gives "Android " rather than "".
        return "Android " + orEmpty(Build.VERSION.RELEASE);
    }

    public static String getCarrier(Context context) {
        try {
            return orEmpty(((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName());
        } catch (Exception e) {
            return "";
        }
    }

    /** Today as "yyyy-MM-dd"; the tracker re-initialises when it changes. */
    public static String getDate() {
        // A new formatter is made per call, since SimpleDateFormat instances are not thread-safe;
        // Locale.US keeps ASCII digits, while the day boundary follows the device's default time
        // zone.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }
}
