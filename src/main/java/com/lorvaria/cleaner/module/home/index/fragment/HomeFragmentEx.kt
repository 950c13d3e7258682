package com.lorvaria.cleaner.module.home.index.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.lorvaria.cleaner.module.home.index.model.HomeFragmentViewModel

/**
 * The home page. The view model computes everything when it is created, so only a later return to
 * the page refreshes it.
 */
class HomeFragmentEx : Fragment() {

    lateinit var viewModel: HomeFragmentViewModel

    private var hasResumed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = HomeFragmentViewModel(this)
    }

    override fun onResume() {
        super.onResume()
        if (hasResumed) {
            viewModel.refreshData()
        }
        hasResumed = true
    }

    companion object {
        const val TAG = "home"
    }
}
