// Stand-in for Net's Progress (com.drake.net.component), which no registry here serves: how much of
// a response body has been written.
package com.drake.net.component

class Progress(val currentByteCount: Long, val totalByteCount: Long) {

    /** Percent written, 0-100; 0 while the length is unknown. */
    fun progress(): Int = if (totalByteCount <= 0) 0 else (currentByteCount * 100 / totalByteCount).toInt()
}
