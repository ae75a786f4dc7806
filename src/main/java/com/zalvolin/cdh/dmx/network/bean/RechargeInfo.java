/*
 * One recharge option as returned by getRechargeList.
 */
package com.zalvolin.cdh.dmx.network.bean;

public class RechargeInfo {
    public int id;
    public String title;
    public int money;
    public int coin;
}
