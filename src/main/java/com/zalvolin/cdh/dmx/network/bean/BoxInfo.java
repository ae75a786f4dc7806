/*
 * One entry of BoxListResponse's list, shown by BoxListAdapter.
 */
package com.zalvolin.cdh.dmx.network.bean;

public class BoxInfo {
    public String name;
    public String img;
    public String time;
}
