/*
 * ApiInterface reads every answer into this, keeping data as raw JSON until it is typed.
 */
package com.zalvolin.cdh.dmx.network;

/**
 * The server's answer: code 0 carries data, any other code a message.
 */
public class HttpResult<T> {
    public int code;
    public String msg;
    public T data;
}
