/*
 * The callback contract that request subscribers drive; T is the type of the response data.
 */
package com.zalvolin.cdh.projectbase.network;

/**
 * What a request hands back: onStart before it runs, then onNext with the data and onCompleted, or
 * onError.
 */
public interface HttpResultCallback<T> {
    void onStart();

    void onCompleted();

    void onError(Throwable e);

    void onNext(T t);
}
