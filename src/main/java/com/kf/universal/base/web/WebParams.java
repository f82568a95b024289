package com.kf.universal.base.web;

/**
 * The common params an H5 page is opened with, as handed to a WebParamsCallback.
 */
public class WebParams {
}
