/*
 * Serializable holder for one article: title, creation time, image, link and, for college
 * articles, an HTML body.
 */
package com.renronix.coin.bean;

import java.io.Serializable;

public class NewsBean implements Serializable {
    private String title;
    /** unix seconds */
    private String created;
    private String img;
    private String url;
    /** college articles: HTML body */
    private String description;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    /**
     * created is unix seconds as text, unlike BtcBean's millis; multiply by 1000 before building a
     * Date, e.g. "60" becomes 60000 ms.
     */
    public String getCreated() { return created; }
    public void setCreated(String created) { this.created = created; }
    public String getImg() { return img; }
    public void setImg(String img) { this.img = img; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    /**
     * Being HTML, it needs rendering such as Html.fromHtml, not plain setText, to show formatting.
     */
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
}
