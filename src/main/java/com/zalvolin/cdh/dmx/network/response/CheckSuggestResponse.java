/*
 * checkSuggest's data, holding only a status number.
 */
package com.zalvolin.cdh.dmx.network.response;

public class CheckSuggestResponse {
    public int status;
}
