/*
 * getHomeDollGrid's data: a flag and the list of HomeDollInfo entries.
 */
package com.zalvolin.cdh.dmx.network.response;

import com.zalvolin.cdh.dmx.network.bean.HomeDollInfo;

import java.util.List;

public class HomeRoomResponse {
    public String flag;
    public List<HomeDollInfo> list;
}
