/*
 * getBoxList's data: all_count and a list of BoxInfo entries.
 */
package com.zalvolin.cdh.dmx.network.response;

import com.zalvolin.cdh.dmx.network.bean.BoxInfo;

import java.util.List;

public class BoxListResponse {
    public int all_count;
    public List<BoxInfo> list;
}
