/*
 * Carries an event type plus an int and an object payload. All three are public fields set by the
 * constructor.
 */
package com.zalvolin.cdh.projectbase.entity;

/**
 * An event on the EventBus: type 12 after a login, 13 when the coin balance changed.
 */
public class MessageEvent {
    public int type;
    public int arg;
    public Object obj;

    public MessageEvent(int type, int arg, Object obj) {
        this.type = type;
        this.arg = arg;
        this.obj = obj;
    }
}
