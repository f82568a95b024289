/*
 * Callback interface through which a TextContent value is handed to its receiver.
 */
package com.didi.map.sdk.assistant;

import com.didi.map.sdk.assistant.net.bubble.TextContent;

public interface TextContentListener {

    void onTextContent(TextContent content);
}
