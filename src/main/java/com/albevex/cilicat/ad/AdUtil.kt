package com.albevex.cilicat.ad

import android.app.Activity
import android.widget.FrameLayout

/**
 * Stand-in for the ad network (no ad SDK can be had here): it shows no ad. The reward ad reports
 * the reward at once, so gated actions go on; the feed ad adds nothing to its container.
 */
object AdUtil {

    interface AdListener {
        fun onSuccess()
        fun onFailure()
    }

    fun requestRewardAd(activity: Activity, listener: AdListener) {
        listener.onSuccess()
    }

    fun requestFeedsAd(activity: Activity, container: FrameLayout) {
    }
}
