package com.didi.map.sdk.assistant;

/**
 * 小吉执行结果回调
 *
 */
public interface AssistantCallback {

    void onWakeUp();                // 唤醒成功回调

    void onSleep();                 // 执行智能业务时，执行收起

    void onListenStart();           // 开始录音/收音

    void onListenStop();            // 停止录音/收音

    void onSpeakStart();            // 播放声音

    void onSpeakEnd();              // 播放完声音

    void onError();                 // 识别错误及异常发生回调

    void onResult();                // 业务操作完成回调

    /**
     * Overload that also says whether the operation succeeded; implementers must handle both
     * onResult forms.
     */
    void onResult(boolean isSuccess);                // 业务操作完成回调
}
