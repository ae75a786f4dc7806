/*
 * One daily task as returned by getDailyTask.
 */
package com.zalvolin.cdh.dmx.network.bean;

public class TaskInfo {
    public String title;
    public int reward;
    public int status;
}
