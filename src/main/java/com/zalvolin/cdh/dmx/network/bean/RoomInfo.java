/*
 * One machine room; RoomGridAdapter shows status 1 as in play.
 */
package com.zalvolin.cdh.dmx.network.bean;

public class RoomInfo {
    public int id;
    public String room_no;
    public int status;
}
