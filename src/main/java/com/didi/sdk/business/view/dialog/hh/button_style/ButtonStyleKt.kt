package com.didi.sdk.business.view.dialog.hh.button_style

import android.graphics.Color
import android.widget.TextView
import com.didi.sdk.business.view.R
import com.didi.sdk.business.view.tools.ViewStyler

/**
 * 主按钮
 */
 fun TextView.highlightButton() {
    // 背景
    ViewStyler.applyStyle(this, R.drawable.hh_shape_bg_btn_highlight, isHighLightBtn = true, 3)
    // 字体颜色
    this.setTextColor(Color.WHITE)
}

/**
 * 副按钮
 */
 fun TextView.normalButton() {
    // 背景
    ViewStyler.applyStyle(this, R.drawable.hh_shape_bg_btn_normal, isHighLightBtn = true, 3)
    // 字体颜色
    this.setTextColor(Color.BLACK)
}
