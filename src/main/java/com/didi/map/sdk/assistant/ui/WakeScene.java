package com.didi.map.sdk.assistant.ui;

/**
 * The scene in which the voice assistant is woken.
 */
public class WakeScene {
}
