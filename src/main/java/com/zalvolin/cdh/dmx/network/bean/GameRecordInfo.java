/*
 * One record from getCaughtLog or getGameRecords, with player and doll details.
 */
package com.zalvolin.cdh.dmx.network.bean;

public class GameRecordInfo {
    public String nick_name;
    public String user_photo;
    public String doll_name;
    public String doll_img;
    public int caught;
    public String time;
}
