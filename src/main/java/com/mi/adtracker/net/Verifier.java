/*
 * Posts one already-encoded payload as UTF-8 plain text to Config.server and blocks the calling
 * thread until the server answers. It reports whether the server accepted the payload. Connect and
 * read each time out after 10 seconds. Every exception collapses to false, including a malformed
 * reply, so callers cannot tell a network error from a rejection.
 */
package com.mi.adtracker.net;

import com.mi.adtracker.util.Config;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Sends an encoded payload to the tracker server on the caller's thread. */
public final class Verifier {
    /** True when the server answers HTTP 200 with {"code":0}; any failure is false. */
    public static boolean verify(String payload) {
        HttpURLConnection conn = null;
        try {
            // Config.server is read on each call, so a new value takes effect on the next send.
            conn = (HttpURLConnection) new URL(Config.server).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
            OutputStream out = conn.getOutputStream();
            out.write(payload.getBytes("utf-8"));
            out.close();
            // A non-200 status returns before the body is read; the finally block still
            // disconnects.
            if (conn.getResponseCode() != 200) {
                return false;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) != -1; ) {
                buf.write(b, 0, n);
            }
            in.close();
            // A missing "code" key gives -1 and so false, and a body that is not a JSON object
            // throws into the catch. For example {"code":0,"msg":"ok"} gives true and {"code":1}
            // gives false.
            return new JSONObject(buf.toString("utf-8")).optInt("code", -1) == 0;
        } catch (Exception e) {
            return false;
        } finally {
            // conn is null here only if new URL or openConnection threw.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
