/*
 * Adds nothing to Dialog; it takes only the context and so uses the default dialog theme.
 */
package com.didi.map.sdk.assistant;

import android.app.Dialog;
import android.content.Context;

/**
 * The dialog the voice assistant shows its content in; made through DialogBuilder.
 */
public class AssistantDialog extends Dialog {
    public AssistantDialog(Context context) {
        super(context);
    }
}
