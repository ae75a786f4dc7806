/*
 * One message from getMsgList, shown by MsgListAdapter.
 */
package com.zalvolin.cdh.dmx.network.bean;

public class MsgInfo {
    public String title;
    public String content;
    public String time;
}
