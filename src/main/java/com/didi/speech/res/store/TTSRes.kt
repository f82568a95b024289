package com.didi.speech.res.store

/** A text-to-speech model file; [path] may not exist yet. */
class TTSRes(val resType: String, val version: Int, val path: String)
