/*
 * One row of PointLogResponse's list, shown by PointLogAdapter.
 */
package com.zalvolin.cdh.dmx.network.bean;

public class PointLogInfo {
    public String title;
    public int point;
    public String time;
}
