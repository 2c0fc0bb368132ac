// Stand-in for Net's requests (com.drake.net), which no registry here serves: Get<M>(url) runs an
// HTTP GET through OkHttp on the IO dispatcher and gives the body as a String, or writes it to a
// File in the download dir with progress. NetConfig.redirect (from -Dnet.redirect when set) sends
// every request to another scheme://host:port, keeping path and query, e.g. a server on this machine.
package com.drake.net

import com.drake.net.component.Progress
import com.drake.net.interfaces.ProgressListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.job
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

object NetConfig {
    var okHttpClient = OkHttpClient()
    var redirect: String? = System.getProperty("net.redirect")
}

inline fun <reified M> CoroutineScope.Get(path: String, noinline block: (UrlRequest.() -> Unit)? = null): Deferred<M> =
    async(Dispatchers.IO) { UrlRequest(path).apply { block?.invoke(this) }.execute(M::class.java) }

class UrlRequest(private val path: String) {
    private var downloadFileName: String? = null
    private var downloadDir: File? = null
    private val listeners = mutableListOf<ProgressListener>()

    fun setDownloadFileName(name: String) {
        downloadFileName = name
    }

    fun setDownloadDir(dir: File) {
        downloadDir = dir
    }

    fun addDownloadListener(listener: ProgressListener) {
        listeners.add(listener)
    }

    private fun url(): String {
        val target = NetConfig.redirect ?: return path
        val base = target.toHttpUrl()
        return path.toHttpUrl().newBuilder().scheme(base.scheme).host(base.host).port(base.port).build().toString()
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun <M> execute(type: Class<M>): M {
        // The path reaches OkHttp unchanged unless redirected, so it must be a full URL; Net
        // itself joins a relative path to NetConfig.host.
        val call = NetConfig.okHttpClient.newCall(Request.Builder().url(url()).build())
        currentCoroutineContext().job.invokeOnCompletion { if (it != null) call.cancel() }
        // A failed status gives a plain IOException here, where Net throws its own response
        // exception types.
        call.execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $path")
            val body = response.body!!
            if (type == String::class.java) return body.string() as M
            // Only String and File are read here; any other type throws, where Net hands the body
            // to its configured converter.
            if (type != File::class.java) throw IllegalArgumentException("Get<${type.name}> is not supported")
            val dir = downloadDir ?: throw IllegalStateException("no download dir for $path")
            dir.mkdirs()
            val file = File(dir, downloadFileName ?: path.toHttpUrl().pathSegments.last())
            val total = body.contentLength()
            var written = 0L
            file.outputStream().use { out ->
                val input = body.byteStream()
                val buffer = ByteArray(8192)
                while (true) {
                    currentCoroutineContext().ensureActive()
                    val n = input.read(buffer)
                    if (n < 0) break
                    out.write(buffer, 0, n)
                    written += n
                    report(Progress(written, total), false)
                }
            }
            report(Progress(written, if (total < 0) written else total), true)
            return file as M
        }
    }

    private fun report(progress: Progress, end: Boolean) {
        val now = System.currentTimeMillis()
        for (listener in listeners) {
            if (end || now - listener.lastTime >= listener.interval) {
                listener.lastTime = now
                listener.onProgress(progress)
            }
        }
    }
}
