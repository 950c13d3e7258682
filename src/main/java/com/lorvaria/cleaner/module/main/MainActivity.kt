/*
 * Hosts the home page fragment, added under HomeFragmentEx.TAG so it can be found by tag.
 */
package com.lorvaria.cleaner.module.main

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.lorvaria.cleaner.module.home.index.fragment.HomeFragmentEx

/**
 * The launcher activity: it hosts the home page.
 */
class MainActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the fragment, so adding it again would
        // duplicate it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(HomeFragmentEx(), HomeFragmentEx.TAG).commit()
        }
    }
}
