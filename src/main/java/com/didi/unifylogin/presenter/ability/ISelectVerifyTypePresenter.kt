/*
 * Presenter contract for picking a verification type: fetch common types, start common
 * verification, or verify one chosen entry.
 */
package com.didi.unifylogin.presenter.ability

import com.didi.unifylogin.base.net.pojo.response.GetVerifyTypesResponse
import com.didi.unifylogin.base.presenter.ILoginBasePresenter

interface ISelectVerifyTypePresenter : ILoginBasePresenter {
    fun getCommonVerifyTypes()
    fun toCommonVerify()
    fun toVerify( data: GetVerifyTypesResponse.Data)
}
