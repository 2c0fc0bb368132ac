// Stand-in for Net's ProgressListener (com.drake.net.interfaces), which no registry here serves:
// told of a download's progress at most every interval milliseconds, and once at its end, on the
// thread that writes the body.
package com.drake.net.interfaces

import com.drake.net.component.Progress

abstract class ProgressListener(var interval: Long = 500) {
    internal var lastTime = 0L

    abstract fun onProgress(p: Progress)
}
