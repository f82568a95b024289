package com.unionpay.tsmservice.mi.result.core;

/**
 * Reads the TSM service's answer to one request; handed with the request to the client.
 */
public interface ResultParser {
}
