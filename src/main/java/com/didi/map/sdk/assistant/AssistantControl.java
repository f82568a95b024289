package com.didi.map.sdk.assistant;

/**
 * 小吉操作控制
 *
 */
public interface AssistantControl {

    void setEnabled(boolean enabled);  // 显示开启无效，隐藏关闭无效，参数enabled决定是否启用

    void show();

    void hide();

    boolean isRunning();  // 小吉是否正在运行中

    /**
     * Gain is a float scale where 0.0 mutes and 0.5f is the normal level; values above that are
     * not fixed here.
     */
    void setVolume(float gain);  // 语音音量调节，0.0为静音，0.5f为正常音量，以上数值自行协商

    /**
     * Mode values are 1, 2 and 3 as listed; the dashes are separators, not minus signs.
     */
    void setMode(int mode);  // 1-语音交互 -2纯语义理解无语音播报 -3 纯语义理解有语音播报

    /**
     * 播放一段指定文本的语音
     *
     * @param word  播放内容
     */
    void speak(String word);

    /**
     * 播放一段指定文本的语音
     *
     * @param word  播放内容
     * @param utteranceId   播放ID
     */
    void speak(String word, String utteranceId);

    /**
     * 是否支持语音交互，默认支持
     */
    void setVoiceEnabled(boolean enabled);

    /**
     * 主动发起语音识别
     * @param needSpeak 是否播放语音表示可以输入
     * @param simpleCallback 识别，语义回调
     */
    void listen(boolean needSpeak, SimpleCallback simpleCallback);
}
