/*
 * Shared string constants: analytics identifiers, the keys under which user, coin data and
 * browsing history are saved, and the base address of the project list query.
 */
package com.renronix.coin;

/**
 * 常量保存
 */
public class Const {

    /****==================** 统计 *****=======================*/
    public static final String APPID = "YOUR_APP_ID";
    public static final String REGISTERID = "YOUR_REGISTER_ID";

    /****==================** sp 保存 key *****=======================*/
    public static final String USER = "user";
    public static final String BTC_DATA = "btc_data";

    /** 浏览记录 */
    public static final String HISTORY = "history";

    public static final String BTC_LIST_INDEX_URL= "https://www.okexcn.com/v2/support/info/announce/listProject?&t=";

}
