/*
 * getPointLog's data: a point total and its log rows.
 */
package com.zalvolin.cdh.dmx.network.response;

import com.zalvolin.cdh.dmx.network.bean.PointLogInfo;

import java.util.List;

public class PointLogResponse {
    public int point;
    public List<PointLogInfo> list;
}
