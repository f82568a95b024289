package com.ralterix.dfbasesdk.webview;

/**
 * Event: the user's data changed on the page (e.g. an agreement was signed), so the native side
 * should refresh what it holds about the user.
 */
public class UserInfoChangedEvent {
}
