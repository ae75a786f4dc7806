/*
 * One row of getCoinLog's data, shown by CoinLogAdapter.
 */
package com.zalvolin.cdh.dmx.network.bean;

public class CoinLogInfo {
    public String title;
    public int money;
    public String time;
}
