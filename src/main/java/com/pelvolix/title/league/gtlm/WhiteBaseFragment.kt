package com.pelvolix.title.league.gtlm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Base of the player fragments: the binding is made with the view, then initUI and initData run
 * once it exists.
 */
abstract class WhiteBaseFragment<VB : ViewBinding> : Fragment() {
    /**
     * This is set in onCreateView. Reading it before then throws.
     */
    protected lateinit var binding: VB

    abstract fun provideViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    abstract fun initUI()

    abstract fun initData()

    /**
     * Asked first when the back key is pressed; true lets the activity go back.
     */
    abstract fun onKeyCodeBack(): Boolean

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = provideViewBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initUI runs before initData, so the data step can fill views that already exist.
        initUI()
        initData()
    }
}
