/*
 * Serializable holder for one coin. Every value is kept as a String exactly as received, including
 * prices, percentages, volumes and counts, so numeric use needs explicit parsing. Team entries
 * hang off members as MemberBean items, which are Serializable as well, so the whole graph can be
 * serialized. The getters return stored references as they are.
 */
package com.renronix.coin.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One coin: list item (listProject), stats (coinDataInfo) and intro (detail) share this bean.
 */
public class BtcBean implements Serializable {
    private String project;
    private String fullName;
    private String symbol;
    private String icon;
    /**
     * last, dayLow, dayHigh, flowTotal, vol, marketCap, issuePrice and issueTotal are text;
     * Double.parseDouble on a null value throws NullPointerException and on "" throws
     * NumberFormatException.
     */
    private String last;
    private String changePercentage;
    private String classification;
    private String dayLow;
    private String dayHigh;
    private String flowTotal;
    private String vol;
    private String marketCap;
    private String issuePrice;
    private String issueTotal;
    /**
     * Unlike the other fields this one uses an underscore, and its accessors keep that spelling as
     * getHigh_price and setHigh_price.
     */
    private String high_price;
    /** millis as string */
    private String issueTime;
    private String introduce;
    /**
     * May be null if it was never set; callers should check before iterating.
     */
    private List<MemberBean> members;

    public String getProject() { return project; }
    public void setProject(String project) { this.project = project; }
    public String getFullName() { return fullName; }
    public void setFullName(String fullName) { this.fullName = fullName; }
    public String getSymbol() { return symbol; }
    public void setSymbol(String symbol) { this.symbol = symbol; }
    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
    public String getLast() { return last; }
    public void setLast(String last) { this.last = last; }
    public String getChangePercentage() { return changePercentage; }
    public void setChangePercentage(String changePercentage) { this.changePercentage = changePercentage; }
    public String getClassification() { return classification; }
    public void setClassification(String classification) { this.classification = classification; }
    public String getDayLow() { return dayLow; }
    public void setDayLow(String dayLow) { this.dayLow = dayLow; }
    public String getDayHigh() { return dayHigh; }
    public void setDayHigh(String dayHigh) { this.dayHigh = dayHigh; }
    public String getFlowTotal() { return flowTotal; }
    public void setFlowTotal(String flowTotal) { this.flowTotal = flowTotal; }
    public String getVol() { return vol; }
    public void setVol(String vol) { this.vol = vol; }
    public String getMarketCap() { return marketCap; }
    public void setMarketCap(String marketCap) { this.marketCap = marketCap; }
    public String getIssuePrice() { return issuePrice; }
    public void setIssuePrice(String issuePrice) { this.issuePrice = issuePrice; }
    public String getIssueTotal() { return issueTotal; }
    public void setIssueTotal(String issueTotal) { this.issueTotal = issueTotal; }
    public String getHigh_price() { return high_price; }
    public void setHigh_price(String high_price) { this.high_price = high_price; }
    public String getIssueTime() { return issueTime; }
    /**
     * Needs Long.parseLong before use as a time, which throws NumberFormatException on null or "".
     */
    public void setIssueTime(String issueTime) { this.issueTime = issueTime; }
    public String getIntroduce() { return introduce; }
    public void setIntroduce(String introduce) { this.introduce = introduce; }
    /**
     * The list itself is returned, not a copy, so changes made through it change the bean.
     */
    public List<MemberBean> getMembers() { return members; }
    public void setMembers(List<MemberBean> members) { this.members = members; }
}
