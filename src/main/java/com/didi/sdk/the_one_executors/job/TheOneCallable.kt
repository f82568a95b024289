/*
 * Marker interface that gives a Callable its own type without adding any members.
 */
package com.didi.sdk.the_one_executors.job

import java.util.concurrent.Callable

interface TheOneCallable<T> : Callable<T>
