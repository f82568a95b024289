/*
 * Shows one saved place row with a name label from XML attributes, the saved address, and a "set"
 * or "revise" tap area, reporting taps to a callback. The host calls initView to give the item
 * type and listener, then updateViewWithData whenever the place changes. Each update shows exactly
 * one tap area and attaches this view as its click listener. onClick maps the tapped area to
 * onClickToSet or onClickMenu, passing the stored type back unchanged.
 */
package com.sdk.address.commute.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.didi.sdk.util.SystemUtil
import com.sdk.address.R
import com.sdk.address.util.DimensionUtils
import com.sdk.poibase.model.common.RpcCommonPoi

class HomeCompanyItemView(context: Context, attributeSet: AttributeSet? = null) : RelativeLayout(context, attributeSet), View.OnClickListener {
    companion object {
        private const val TAG = "HomeCompanyItemView"
    }

    /**
     * Stays 0 until initView runs, and is returned as-is in every callback.
     */
    private var mItemType = 0
    private var mClickListener: IClickHomeCompanyItemCallback? = null

    private val mItemMenuView: View
    private val mAddressView: TextView

    //去设置
    private val mToSetView: View
    private val mToSetHotArea: View

    //修改
    private val mReviseHotArea: View


    init {
        val padding = DimensionUtils.dp2px(context, 15f)
        setPadding(padding, padding, padding, padding)
        // Inflating with this as root attaches the layout here, so the findViewById calls below
        // depend on it.
        RelativeLayout.inflate(context, R.layout.commute_view_home_company_item, this)
        val nameTv: TextView = findViewById(R.id.home_company_item_name_view)
        mItemMenuView = findViewById(R.id.home_company_item_menu_view)
        mAddressView = findViewById(R.id.home_company_item_address_view)
        mToSetView = findViewById(R.id.home_company_item_to_set_view)
        mToSetHotArea = findViewById(R.id.home_company_item_to_set_hot_area)
        mReviseHotArea = findViewById(R.id.home_company_item_revise_hot_area)
        // Caps the address at half the screen width, e.g. 540px on a 1080px-wide screen.
        mAddressView.maxWidth = (SystemUtil.getScreenWidth() * 0.5f).toInt()
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.HomeCompanyItemView)
        // Null when the XML sets no item_name, which leaves the name view empty.
        val itemNameStr = typedArray.getString(R.styleable.HomeCompanyItemView_item_name)
        typedArray.recycle()
        nameTv.text = itemNameStr
    }

    constructor(context: Context) : this(context, null)

    /**
     * Until this runs, taps are dropped because mClickListener is null.
     */
    fun initView(type: Int, listener: IClickHomeCompanyItemCallback) {
        mClickListener = listener
        mItemType = type
    }

    fun updateViewWithData(poi: RpcCommonPoi?) {
        DimensionUtils.log(TAG, "updateViewWithData() displayName== " + poi?.displayName)

        //没有设置过地址
        if (poi == null || TextUtils.isEmpty(poi.displayName)) {
            mAddressView.text = null
            mAddressView.visibility = View.GONE
            mToSetView.visibility = View.VISIBLE
            //去设置点击区域处理
            mToSetHotArea.visibility = View.VISIBLE
            mToSetHotArea.setOnClickListener(this)
            mReviseHotArea.visibility = View.GONE
            // Clearing the hidden area's listener means only the visible area can reach onClick.
            mReviseHotArea.setOnClickListener(null)
        } else {
            mToSetView.visibility = View.GONE
            mAddressView.text = poi.displayName
            mAddressView.visibility = View.VISIBLE
            //修改点击区域处理
            mReviseHotArea.visibility = View.VISIBLE
            mReviseHotArea.setOnClickListener(this)
            mToSetHotArea.visibility = View.GONE
            mToSetHotArea.setOnClickListener(null)
        }
    }


    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.home_company_item_to_set_hot_area -> {
                //去设置
                mClickListener?.onClickToSet(mItemType)
            }
            R.id.home_company_item_revise_hot_area -> {
                mClickListener?.onClickMenu(mItemType)
            }
        }
    }

    interface IClickHomeCompanyItemCallback {
        fun onClickToSet(itemType: Int)
        fun onClickMenu(itemType: Int)
    }
}
