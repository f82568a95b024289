/*
 * Builds notice dialogs: create hands the dialog info straight to createNoticeDialog, which wraps
 * it in a new NoticeDialogFragment returned as a DialogFragment.
 */
package com.didi.sdk.business.view.dialog.hh.notice

import androidx.fragment.app.DialogFragment
import com.didi.sdk.business.api.DialogServiceProvider

class NoticeDialogFactory : DialogServiceProvider.DialogFactory {

    override fun create(info: DialogServiceProvider.DialogInfo): DialogFragment {
        return createNoticeDialog(info)
    }

    fun createNoticeDialog(dialogInfo: DialogServiceProvider.DialogInfo): NoticeDialogFragment {
        return NoticeDialogFragment(dialogInfo)
    }
}
