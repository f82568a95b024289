/*
 * Marker type with no members that bounds the intent type IPublishSubject accepts.
 */
package com.kf.universal.pay.onecar.manager

interface IManagerIntent
