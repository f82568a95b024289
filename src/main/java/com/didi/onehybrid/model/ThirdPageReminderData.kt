package com.didi.onehybrid.model

/** The texts of the reminder shown before a third-party page opens. */
class ThirdPageReminderData(
    val title: String = "",
    val content: String = "",
    val confirmText: String = "",
    val cancelText: String = ""
)
