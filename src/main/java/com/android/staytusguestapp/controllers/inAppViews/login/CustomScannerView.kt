/*
 * Replaces the ZXing scanner's default viewfinder with LoginMethodFragment.CustomViewFinderView
 * and calls init() on it before returning it. The base scanner view calls this factory when it
 * builds its layout.
 */
package com.android.staytusguestapp.controllers.inAppViews.login

import android.content.Context

import androidx.fragment.app.FragmentActivity

import me.dm7.barcodescanner.core.IViewFinder
import me.dm7.barcodescanner.zxing.ZXingScannerView

class CustomScannerView(activity: FragmentActivity) : ZXingScannerView(activity) {
    override fun createViewFinderView(context: Context): IViewFinder {
        return LoginMethodFragment.CustomViewFinderView(context).apply {
            init()
        }
    }
}
