/*
 * Empty marker interface that declares no members for implementers to provide.
 */
package com.didichuxing.bigdata.dp.locsdk.common

interface DLocationExtra
