/*
 * A sidebar fragment that builds its views in code and lets a presenter fill them. onCreateView
 * makes a scroll view holding one vertical column of name, medals, tools and banners.
 * onViewCreated then creates the presenter, attaches this fragment and starts the load, so the
 * presenter can call the setters only after the views exist. Each setter replaces what its view
 * shows and sets clicks to go through open, which routes only a non-empty URL.
 */
package com.didi.sdk.business.core.home.component.widgets.sidebar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.didi.sdk.business.api.ApiRouter
import com.didi.sdk.business.core.home.model.HomeDInfoResponse

/**
 * The personal centre in the sidebar: driver name and phone, medals, tools and banners, each
 * opening its page; the data comes from HomeDriverCardPresenter.
 */
class HomeDriverView : Fragment() {

    private lateinit var presenter: HomeDriverCardPresenter
    private lateinit var nameView: TextView
    private lateinit var medalsView: TextView
    private lateinit var toolsLayout: LinearLayout
    private lateinit var bannersLayout: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        nameView = TextView(context)
        medalsView = TextView(context)
        toolsLayout = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        bannersLayout = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(nameView)
            addView(medalsView)
            addView(toolsLayout)
            addView(bannersLayout)
        }
        return ScrollView(context).apply { addView(content) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new presenter is made for each view, from the host activity and the saved state, and
        // it is released in onDestroyView.
        presenter = HomeDriverCardPresenter(requireActivity(), savedInstanceState)
        presenter.attachView(this)
        presenter.loadDriverInfo()
    }

    override fun onDestroyView() {
        // Called before super.onDestroyView, while the views still exist.
        presenter.onDestroy()
        super.onDestroyView()
    }

    fun setDriverInfo(name: String?, modifyDriverInfoUrl: String?, phone: String?) {
        // Null parts are dropped before joining with two spaces: name A and phone B gives "A  B",
        // name A alone gives "A", and both null gives an empty text.
        nameView.text = listOfNotNull(name, phone).joinToString("  ")
        // The listener is set even for a null URL; open then does nothing on click.
        nameView.setOnClickListener { open(modifyDriverInfoUrl) }
    }

    fun setMedals(medals: List<String>?, medalsUrl: String?) {
        medalsView.text = medals?.joinToString(" ")
        // Hidden for a null or empty list; a null list also sets the text to null on the line
        // above.
        medalsView.visibility = if (medals.isNullOrEmpty()) View.GONE else View.VISIBLE
        medalsView.setOnClickListener { open(medalsUrl) }
    }

    fun setTools(tools: List<HomeDInfoResponse.HomeToolItem>?) {
        // Each tool becomes a name and URL pair; a null list only clears the column.
        fill(toolsLayout, tools?.map { it.name to it.url })
    }

    fun showBanners(banners: List<HomeDInfoResponse.HomeBannerItem>) {
        fill(bannersLayout, banners.map { it.title to it.url })
    }

    /**
     * Clears the column first, so a repeated call replaces the rows instead of appending to them;
     * each entry becomes one clickable TextView.
     */
    private fun fill(layout: LinearLayout, entries: List<Pair<String?, String?>>?) {
        layout.removeAllViews()
        entries?.forEach { (title, url) ->
            layout.addView(TextView(layout.context).apply {
                text = title
                setOnClickListener { open(url) }
            })
        }
    }

    private fun open(url: String?) {
        // Null or empty URLs are ignored, so rows without a link do nothing; requireContext throws
        // if the fragment is no longer attached.
        if (!url.isNullOrEmpty()) ApiRouter.getInstance().openUrl(requireContext(), url)
    }

    companion object {
        @JvmStatic
        fun newInstance(): HomeDriverView = HomeDriverView()
    }
}
