/*
 * Reports ad lifecycle events (init, request, fetch, show) by building a JSON object of device and
 * app fields, encoding its UTF-8 bytes with Encoder and passing the result to Verifier, whose
 * boolean becomes the call's result. trackInit must succeed first: it stores the application
 * context, channel and current date in static state and sets sInitialized from the verification.
 * Each event method returns false until then, and re-runs trackInit with the stored context and
 * channel whenever DeviceInfo.getDate no longer matches the stored date.
 */
package com.mi.adtracker;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.mi.adtracker.net.Verifier;
import com.mi.adtracker.util.Config;
import com.mi.adtracker.util.DeviceInfo;
import com.mi.adtracker.util.Encoder;

import org.json.JSONObject;

public final class MiAdTracker {
  private static final String TAG = "MiAdTracker";
  private static String sAdChannel = "";
  private static Context sContext;
  private static String sInitTime = "";
  private static boolean sInitialized;
  private static String sJsonCode = "";
  
  /**
   * Builds the payload with action as "t". It needs sContext set by trackInit, since several
   * fields and getPackageName read it. A failing put is printed, and the partly filled object is
   * still returned.
   */
  private static JSONObject getJsonObject(String action) {
    JSONObject obj = new JSONObject();
    try {
      obj.put("t", action);
      obj.put("im", DeviceInfo.getImei(sContext));
      obj.put("sn", DeviceInfo.getProperty("ro.serialno"));
      obj.put("mc", DeviceInfo.getMacAddress(sContext));
      obj.put("id", DeviceInfo.getAndroidId(sContext));
      obj.put("ifa", "");
      obj.put("v", DeviceInfo.getVersion(sContext));
      obj.put("sv", "1");
      obj.put("ch", sAdChannel);
      obj.put("pl", "a");
      obj.put("ua", DeviceInfo.getUserAgent());
      obj.put("m", DeviceInfo.getModel());
      obj.put("os", DeviceInfo.getOsName());
      obj.put("cr", DeviceInfo.getCarrier(sContext));
      obj.put("pn", sContext.getPackageName());
      obj.put("vn", DeviceInfo.getVersionName(sContext));
    } catch (Exception e) {
      e.printStackTrace();
    }
    return obj;
  }
  
  public static void setDebug(boolean debug) {
    Config.debug = debug;
  }
  
  public static boolean trackFetchedAd() {
    if (sInitialized) {
      // Re-initialise when the stored init date is no longer current
      if (!sInitTime.equals(DeviceInfo.getDate())) {
        try {
          // If trackInit throws here, the exception is only printed and the fetch event is still
          // sent; the other two event methods behave the same way.
          if (!trackInit(sContext, sAdChannel)) {
            return false;
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      try {
        JSONObject obj = getJsonObject("fetch_ad");
        sJsonCode = Encoder.encode(obj.toString().getBytes("utf-8"));
        if (Config.debug) {
          Log.d(TAG, "获取到:   sJsonCode:" + obj.toString());
        }
        return Verifier.verify(sJsonCode);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return false;
  }
  
  public static boolean trackInit(Context context, String adChannel) throws Exception {
    if ((context == null) || (TextUtils.isEmpty(adChannel))) {
      throw new Exception("Illegal context or adChannel");
    }
    // Keeps the application context rather than the caller's, so a passed Activity is not held in
    // static state.
    sContext = context.getApplicationContext();
    sAdChannel = adChannel;
    // Recorded before verification: if verify throws, sInitialized keeps its previous value while
    // the stored date is already updated.
    sInitTime = DeviceInfo.getDate();
    try {
      JSONObject obj = getJsonObject("ini");
      sJsonCode = Encoder.encode(obj.toString().getBytes("utf-8"));
      sInitialized = Verifier.verify(sJsonCode);

      if (Config.debug) {
        Log.d(TAG, "初始化: " + sInitialized + "  sJsonCode:" + obj.toString());
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return sInitialized;
  }
  
  public static boolean trackRequestAd() {
    if (sInitialized) {
      if (!sInitTime.equals(DeviceInfo.getDate())) {
        try {
          if (!trackInit(sContext, sAdChannel)) {
            return false;
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      try {
        JSONObject obj = getJsonObject("req_ad");
        sJsonCode = Encoder.encode(obj.toString().getBytes("utf-8"));
        if (Config.debug) {
          Log.d(TAG, "请求:   sJsonCode:" + obj.toString());
        }
        return Verifier.verify(sJsonCode);
      } catch (Exception e) {
        e.printStackTrace();
        // trackFetchedAd falls through to the final return instead, but the outcome is the same
        // false.
        return false;
      }
    }
    return false;
  }
  
  public static boolean trackShowAd() {
    if (sInitialized) {
      if (!sInitTime.equals(DeviceInfo.getDate())) {
        try {
          if (!trackInit(sContext, sAdChannel)) {
            return false;
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      try {
        JSONObject obj = getJsonObject("show_ad");
        sJsonCode = Encoder.encode(obj.toString().getBytes("utf-8"));
        if (Config.debug) {
          Log.d(TAG, "展示:   sJsonCode:" + obj.toString());
        }
        return Verifier.verify(sJsonCode);
      } catch (Exception e) {
        e.printStackTrace();
        return false;
      }
    }
    return false;
  }
}
