/*
 * Binds each Address in a multitype list to an inflated row that shows its name. Tapping the row
 * returns that Address to the hosting Activity as an OK result under the key result_city_data,
 * then finishes the Activity. The click listener is set again on every bind, so a recycled row
 * always returns the Address it currently shows.
 */
package com.didi.sdk.business.core.sfc.selectcity.view.viewholder

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.sfc.databinding.HhSfcLayoutAroundCityItemViewBinding
import com.didi.sdk.business.core.sfc.home.model.Address
import me.drakeet.multitype.ItemViewBinder

class AroundCityItemViewHolder : ItemViewBinder<Address, AroundCityItemViewHolder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // attachToParent is false because RecyclerView attaches the row view itself.
        val binding = HhSfcLayoutAroundCityItemViewBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: Address) {
        holder.bind(item)
    }

    class ViewHolder(
        private val binding: HhSfcLayoutAroundCityItemViewBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: Address) {
            binding.nameText.text = data.name
            binding.root.setOnClickListener {
                returnSelectedCity(data, it)
            }
        }

        /**
         * 返回选择的城市数据
         */
        private fun returnSelectedCity(data: Address, v: View) {
            val context = binding.root.context
            // Only an Activity can return a result, so a tap on a row whose context is not an
            // Activity does nothing.
            if (context is Activity) {
                val intent = Intent().apply {
                    putExtra("result_city_data", data)
                }
                val activity = context
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
        }
    }
}
