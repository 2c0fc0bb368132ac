package com.albevex.cilicat.viewmodel

import com.albevex.commonlib.base.BaseViewModel

/** Keeps the player's fullscreen state across a configuration change. */
class MediaPlayerViewModel : BaseViewModel() {
    var isFullscreen: Boolean = false
}
