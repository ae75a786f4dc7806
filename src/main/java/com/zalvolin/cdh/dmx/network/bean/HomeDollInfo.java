/*
 * One home grid entry; its fields are passed to MachineGridActivity as extras.
 */
package com.zalvolin.cdh.dmx.network.bean;

public class HomeDollInfo {
    public int id;
    public String name;
    public String img;
    public int coin;
    public int count;
}
