package com.didi.map.sdk.assistant.net.bubble;

/**
 * One tip text of the assistant's bubble, as its server sends it.
 */
public class TextContent {
}
