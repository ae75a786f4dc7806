/*
 * A doll as returned by getMyDolls, getDollAtlas and getAchievement.
 */
package com.zalvolin.cdh.dmx.network.bean;

public class DollInfo {
    public int id;
    public String name;
    public String img;
    public String time;
    public int status;
}
