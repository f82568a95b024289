package com.ralterix.dfbasesdk.webview.jsbridge;

/**
 * js处理简单工厂
 */
public class JsHandlerFactory {
    /**
     * Chooses a handler by scene. Comparing against the literal lets a null scene fall through to
     * the no-op handler.
     */
    public static JsHandler create(String scene, String appealType, int orderStatus, String url) {
        if ("scene_appeal".equals(scene)) {
            return new AppealHandler(appealType, orderStatus);
        } else if ("scene_sign_face_agreement".equals(scene)) {
            // Only this branch reads url, so it must be non-null for this scene. A url containing
            // va=1 gives a handler whose release sends nothing.
            return new SignFaceAgreementHandler(url.contains("va=1"));
        } else {
            return new NoOpJsHandler();
        }
    }
}
