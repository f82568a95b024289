/*
 * Holds one sign-in flow's state as plain mutable fields. Screens share it through
 * ILoginBaseFragment.getMessenger, and presenters such as BaseCodePresenter write to it. Nothing
 * is validated: strings stay null and numbers stay 0 until they are set.
 */
package com.didi.unifylogin.base.model;

/**
 * The state one sign-in flow carries from screen to screen.
 */
public class FragmentMessenger {
    private String token;
    private String phone;
    private int countryCode;
    private int scene;
    private String code;
    /**
     * BaseCodePresenter.setCodeType writes here how the server last sent the code.
     */
    private int codeType;
    private String prompt;
    /**
     * Whether a voice call may be asked for, the same flag that CodeMtResponse carries; it stays
     * false until set.
     */
    private boolean voiceSupport;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(int countryCode) {
        this.countryCode = countryCode;
    }

    public int getScene() {
        return scene;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getCodeType() {
        return codeType;
    }

    public void setCodeType(int codeType) {
        this.codeType = codeType;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public boolean getVoiceSupport() {
        return voiceSupport;
    }

    public void setVoiceSupport(boolean voiceSupport) {
        this.voiceSupport = voiceSupport;
    }
}
