/*
 * View contract whose one method gives the fragment a GetVerifyTypesResponse to refresh with.
 */
package com.didi.unifylogin.view.ability

import com.didi.unifylogin.base.net.pojo.response.GetVerifyTypesResponse
import com.didi.unifylogin.base.view.ability.ILoginBaseFragment

interface ISelectVerifyTypeView : ILoginBaseFragment{
    fun refreshResponse(verifyTypesResponse: GetVerifyTypesResponse)

}
