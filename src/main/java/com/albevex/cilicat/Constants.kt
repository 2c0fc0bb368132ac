/*
 * Holds compile-time string constants: a channel label, a remote JSON address and three ad slot
 * identifiers.
 */
package com.albevex.cilicat

object Constants {
    const val UM_CHANNEL="channel901"
    const val  URLAD="https://down.app-host.example/channel/cc901/93021744163184_2f8390f5185e7a0d0c.json"

    //广告位 ID
    const val SPLASH_AD="YOUR_SPLASH_AD_ID"
    const val FEED_AD="YOUR_FEED_AD_ID"
    const val REWARD_AD="YOUR_REWARD_AD_ID"
}
