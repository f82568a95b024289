package com.didiglobal.rabbit.stat;

/** Statistics of one request sent through a {@code Transport}; the transport fills what it measures. */
public class RequestStat {
}
