/*
 * Plain holder; code starts at 0 and the strings start null.
 */
package com.didichuxing.security.eid.bean;

/**
 * The eID guide page's title, text and card image; code 0 on success.
 */
public class GuideResult {
    public int code;
    public String message;
    public String title;
    public String content;
    public String imageUrl;
}
