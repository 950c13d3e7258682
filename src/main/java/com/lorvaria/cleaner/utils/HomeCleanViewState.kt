/*
 * The two states a home clean view can be in, as HomeCleanViewManager's callback receives them.
 */
package com.lorvaria.cleaner.utils

enum class HomeCleanViewState {
    CLEAN,
    NORMAL
}
