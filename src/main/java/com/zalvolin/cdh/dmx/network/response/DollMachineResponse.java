/*
 * getDollMachineGrid's data: a token, a key and a list of RoomInfo entries.
 */
package com.zalvolin.cdh.dmx.network.response;

import com.zalvolin.cdh.dmx.network.bean.RoomInfo;

import java.util.List;

public class DollMachineResponse {
    public String token;
    public String key;
    public List<RoomInfo> room_list;
}
