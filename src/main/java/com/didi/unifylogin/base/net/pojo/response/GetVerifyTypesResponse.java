/*
 * Lists the ways the user may verify; each entry pairs a numeric type with its name.
 */
package com.didi.unifylogin.base.net.pojo.response;

import java.util.List;

/**
 * The ways the user may verify.
 */
public class GetVerifyTypesResponse extends BaseResponse {
    public List<Data> data;

    public static class Data {
        public int type;
        public String name;
    }
}
