/*
 * Shows an empty-state screen whose message comes from the home user info, with its action button
 * hidden, and keeps the content below a title bar height reported by the home container. The
 * fragment registers as a container listener when its view is created and unregisters when the
 * view is destroyed, while the user info observer is tied to the view lifecycle.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.didi.sdk.business.core.home.api.HomeApiManager
import com.didi.sdk.business.core.home.api.listener.IHomeContainerListener
import com.didi.sdk.business.core.home.api.model.HomeUserInfo
import com.didi.sdk.business.core.sfc.R
import com.didi.sdk.business.core.sfc.databinding.HhSfcFragmentUnavailableBinding

class SFCUnavailableFragment : Fragment(), IHomeContainerListener {

    companion object {
        fun newInstance(): Fragment {
            return SFCUnavailableFragment()
        }
    }

    /**
     * Inflated on first access without a parent and kept for the fragment's lifetime.
     */
    private val binding by lazy {
        HhSfcFragmentUnavailableBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initListener()
        initData()
    }

    override fun onDestroyView() {
        // This pairs with the addListener call made from onViewCreated, so each created view
        // registers once.
        HomeApiManager.instance.removeListener(this)
        super.onDestroyView()
    }

    private fun initListener() {
        HomeApiManager.instance.addListener(this)
    }

    private fun initData() {
        HomeApiManager.instance.getUserInfoLiveData()
            .observe(viewLifecycleOwner) { result: HomeUserInfo? ->
                binding.emptyLayout.icon.setImageResource(R.drawable.hh_sfc_icon_empty)
                // A null result or notice sets the text to null.
                binding.emptyLayout.text.text = result?.notice?.text
                binding.emptyLayout.button.visibility = View.GONE
            }
    }

    // Pushes the content below the title bar by applying its height as top margin.
    override fun onTitleBarHeightChanged(height: Int) {
        binding.topSpace.layoutParams = (binding.topSpace.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            topMargin = height
        }
    }
}
