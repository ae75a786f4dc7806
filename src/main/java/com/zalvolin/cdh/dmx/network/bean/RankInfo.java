/*
 * One entry from getPayRank or getCatchRank, shown by RankListAdapter.
 */
package com.zalvolin.cdh.dmx.network.bean;

public class RankInfo {
    public String nick_name;
    public String user_photo;
    public int value;
}
