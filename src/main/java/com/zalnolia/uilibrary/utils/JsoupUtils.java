package com.zalnolia.uilibrary.utils;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import java.io.IOException;

public class JsoupUtils {
    /**
     * Blocking GET returning the response body; call it off the main thread.
     */
    public static String execApi(String url) throws IOException {
        return Jsoup.connect(url).ignoreContentType(true).timeout(15000).execute().body();
    }

    public static Document parseHtml(String html) {
        return Jsoup.parse(html);
    }
}
