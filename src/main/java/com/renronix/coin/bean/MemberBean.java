/*
 * Serializable holder for one team member under BtcBean.members: name, position, introduction text
 * and headImage, all as Strings, with plain accessors.
 */
package com.renronix.coin.bean;

import java.io.Serializable;

public class MemberBean implements Serializable {
    private String name;
    private String position;
    private String introduce;
    private String headImage;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getPosition() { return position; }
    public void setPosition(String position) { this.position = position; }
    public String getIntroduce() { return introduce; }
    public void setIntroduce(String introduce) { this.introduce = introduce; }
    public String getHeadImage() { return headImage; }
    public void setHeadImage(String headImage) { this.headImage = headImage; }
}
