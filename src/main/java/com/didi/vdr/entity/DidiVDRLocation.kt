package com.didi.vdr.entity

/**
 * A fix as the VDR engine put it out; [ts] is its time in epoch milliseconds.
 */
class DidiVDRLocation(@JvmField val ts: Long)
