/*
 * Marker interface that gives a Runnable its own type without adding any members.
 */
package com.didi.sdk.the_one_executors.job

interface TheOneJob : Runnable
