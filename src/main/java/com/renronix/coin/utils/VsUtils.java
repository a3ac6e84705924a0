/*
 * Supplies data for the coin app's screens: banner images, a cached coin list, chart points per
 * instrument and news sources. It fetches JSON over HTTP through JsoupUtils and parses it with
 * fastjson. Most methods swallow failures and return an empty collection instead.
 */
package com.renronix.coin.utils;

import android.content.res.Resources;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.zalnolia.uilibrary.base.BaseApplication;
import com.zalnolia.uilibrary.utils.JsoupUtils;
import com.renronix.coin.Const;
import com.renronix.coin.R;
import com.renronix.coin.bean.BtcBean;
import com.renronix.coin.bean.NewsBean;
import com.lljjcoder.utils.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VsUtils {
    public static List<Integer> getBannerImg() {
        List<Integer> list = new ArrayList<>();
        list.add(R.drawable.b1);
        list.add(R.drawable.b3);
        list.add(R.drawable.b7);
        return list;
    }

    public static String getBtcDetail(String project) {
        return "";
    }

    public static ArrayList<BtcBean> getBtcDataList() {
        ArrayList<BtcBean> list = new ArrayList<>();
        try {
            // Reads the cached list first. The API is called only when the entry is empty or
            // missing, and its data.list string is cached before parsing, so later calls reuse it.
            String str = BaseApplication.aCache.getAsString(Const.BTC_DATA);
            if (TextUtils.isEmpty(str)) {
                // Appending the current time makes each request URL distinct.
                str = JSON.parseObject(JsoupUtils.execApi(Const.BTC_LIST_INDEX_URL + System.currentTimeMillis())).getJSONObject("data").getString("list");
                BaseApplication.aCache.put(Const.BTC_DATA, str);
            }
            // Any fetch or parse failure leaves the initial empty list, so callers such as
            // getHotBtcData see no items rather than an exception.
            list = (ArrayList<BtcBean>) JSON.parseArray(str, BtcBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public static List<BtcBean> getHotBtcData() {
        List<BtcBean> hotList = new ArrayList<>();
        for (BtcBean bean : getBtcDataList()) {
            // Keeps only beans whose classification is exactly this string, in source-list order.
            if (bean.getClassification().equals("decentralized_storage")) {
                hotList.add(bean);
            }
        }
        return hotList;
    }

    public static Map<String, Object> loadBtcChartData(String name) {
        String url = "https://www.okexcn.com/v2/spot/instruments/" + name
                + "/candles?granularity=86400&size=366&t=" + System.currentTimeMillis();
        HashMap<String, Object> map = new HashMap<String, Object>();
        try {
            List<String> dates = new ArrayList<>();
            List<Double> values = new ArrayList<>();
            for (String item : JSON.parseArray(JSON.parseObject(JsoupUtils.execApi(url)).getString("data"), String.class)) {
                // Each candle is an array: [timestamp, open, ...]
                List<String> candle = JSON.parseArray(item, String.class);
                // Keeps the first ten characters of the timestamp as the date label; a shorter
                // string throws, and the caught exception yields an empty map.
                dates.add(candle.get(0).substring(0, 10));
                values.add(Double.parseDouble(candle.get(1)));
            }

            // Both keys are put only after the loop, so any failure above returns a map with
            // neither key; "soucre" is the key callers must read.
            map.put("date", dates);
            map.put("soucre", values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    public static String getNewsUrl(String type, int page) {
        return "https://www.ibtctrade.com/api/news/subject_detail?subject_id=" + type + "&p=" + page
                + "&unit=CNY&language=zh_cn";
    }

    public static List<NewsBean> getCollege() {
        try {
            // Only a missing raw resource is caught; other exceptions from reading or parsing
            // propagate to the caller.
            return JSON.parseArray(utils.getJson(BaseApplication.context.getResources().openRawResource(R.raw.college)), NewsBean.class);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }
}
