package com.didi.speech.res.store

/** A voice-assistant (wake-up / word) model file; [path] may not exist yet. */
class AssistantRes(val resType: String, val version: Int, val path: String)
