/*
 * The fields of a code request's answer, on top of errno and error from BaseResponse.
 */
package com.didi.unifylogin.base.net.pojo.response;

/**
 * The answer to a code request: how the code was sent, the prompt to show and whether a voice call
 * may be asked for instead.
 */
public class CodeMtResponse extends BaseResponse {
    public int code_type;
    public String prompt;
    public boolean voiceSupport;
}
