package com.didi.nav.sdk.common.assistant;

/**
 * How the voice assistant is shown on the navigation page.
 */
public class NavAssistantConfig {
}
