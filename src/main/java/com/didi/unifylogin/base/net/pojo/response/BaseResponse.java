/*
 * LoginServiceCallback shows error when handleResponse leaves an answer unhandled.
 */
package com.didi.unifylogin.base.net.pojo.response;

/**
 * The passport server's answer: errno 0 on success, else the message to show.
 */
public class BaseResponse {
    public int errno;
    public String error;
}
