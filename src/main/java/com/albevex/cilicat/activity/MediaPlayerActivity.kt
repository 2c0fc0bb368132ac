/*
 * Shows one local file as either an image or a looping video, chosen by fileType being "IMAGE" or
 * "VIDEO". For video, the surface's creation builds a MediaPlayer that prepares asynchronously and
 * starts itself once prepared. A main-thread Handler then re-posts updatePlayProgress every second
 * to drive the seek bar and time label. mediaPlayer, isPlaying and that Handler are shared by the
 * play button, seek bar, surface callbacks and onDestroy. Fullscreen turns the screen, and
 * onConfigurationChanged refits the video or image after the next layout. Each shown file is
 * recorded in the play history through PlayHistoryRepository.
 */
package com.albevex.cilicat.activity

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.media.TimedText
import android.os.Handler
import android.os.Looper
import android.view.Surface
import android.view.SurfaceHolder
import android.view.View
import android.widget.SeekBar
import androidx.core.view.doOnNextLayout
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.albevex.cilicat.R
import com.albevex.cilicat.databinding.ActivityMediaPlayerBinding
import com.albevex.cilicat.viewmodel.MediaPlayerViewModel
import com.albevex.commonlib.base.BaseActivity
import com.albevex.commonlib.database.model.PlayHistoryModel
import com.albevex.commonlib.database.repository.PlayHistoryRepository
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

class MediaPlayerActivity : BaseActivity<MediaPlayerViewModel, ActivityMediaPlayerBinding>() {
    /**
     * Path used for Glide, MediaPlayer.setDataSource and the history record; it has to be set
     * before initView and initData run.
     */
    @JvmField
    var filePath = ""
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Tracks the play button state: it becomes true once the player is prepared and is flipped by
     * each button press.
     */
    private var isPlaying = false
    /**
     * Only "IMAGE" and "VIDEO" are acted on; any other value leaves the layout untouched and never
     * builds a player.
     */
    @JvmField
    var fileType = ""

    // 进度更新Handler
    private val handler = Handler(Looper.getMainLooper())

    override fun getLayoutId(): Int {
        return R.layout.activity_media_player
    }

    override fun getStatusBarId(): Int {
        return R.id.statusBar
    }

    override fun initView() {
        mViewBinding.ivBack.setOnClickListener { finish() }
        setStatusBarDark(false)

        // The player needs a surface, so video playback cannot begin until this callback reports
        // one.
        mViewBinding.surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                if (fileType == "VIDEO") {
                    initPlayer(filePath, holder.surface)
                }
            }

            override fun surfaceChanged(
                holder: SurfaceHolder,
                format: Int,
                width: Int,
                height: Int
            ) {
            }

            // Going to the background destroys the surface: the player and its progress loop
            // stop with it, and the next surface builds a new player.
            override fun surfaceDestroyed(holder: SurfaceHolder) {
                releasePlayer()
                handler.removeCallbacksAndMessages(null)
            }
        })

        // Pausing stops the progress loop; starting restarts it, and updatePlayProgress only
        // reschedules itself while the player reports it is playing.
        mViewBinding.btnPlay.setOnClickListener {
            if (isPlaying) {
                mediaPlayer?.pause()
                mViewBinding.btnPlay.setImageResource(R.mipmap.icon_video_play)
                handler.removeCallbacksAndMessages(null) // 停止进度更新
            } else {
                mediaPlayer?.start()
                mViewBinding.btnPlay.setImageResource(R.mipmap.icon_video_pause)
                updatePlayProgress()
            }
            isPlaying = !isPlaying
        }
        mViewBinding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                // Skipping non-user changes keeps the progress that updatePlayProgress writes each
                // second from seeking the player back to where it already is. Progress is in
                // milliseconds, because max is set to the duration.
                if (fromUser) {
                    mediaPlayer?.seekTo(progress)
                    mViewBinding.tvCurrentTime.text = formatDuration(progress.toLong())
                }
            }

            // Stops the one-second loop so it cannot move the thumb while it is being dragged.
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // 停止进度更新
                handler.removeCallbacksAndMessages(null)
            }

            // A paused player would end the loop at once, so it is only restarted while playing.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // 恢复进度更新
                if (isPlaying) {
                    updatePlayProgress()
                }
            }
        })

         mViewBinding.btnFullscreen.setOnClickListener { toggleFullscreen() }
    }

    /**
     * An image records history as soon as loading is requested; a video records it only after the
     * player has prepared.
     */
    override fun initData() {
        if (fileType == "IMAGE") {
            mViewBinding.imageView.visibility = View.VISIBLE
            mViewBinding.videoView.visibility = View.GONE
            mViewBinding.controlLayout.visibility = View.GONE
            mViewBinding.btnFullscreen.visibility = View.VISIBLE
            Glide.with(this).load(File(filePath)).into(mViewBinding.imageView)
            savePlayHistory()
        } else if (fileType == "VIDEO") {
            mViewBinding.imageView.visibility = View.GONE
            mViewBinding.videoView.visibility = View.VISIBLE
            mViewBinding.controlLayout.visibility = View.VISIBLE
            mViewBinding.btnFullscreen.visibility = View.VISIBLE
        }
    }

    /**
     * An earlier player is released first, so a recreated surface never has two players at once.
     * An IOException from setDataSource ends in a toast.
     */
    private fun initPlayer(filePath: String, surface: Surface) {
        if (mediaPlayer != null) {
            releasePlayer()
        }
        try {
            mediaPlayer = MediaPlayer()
            mediaPlayer?.setDataSource(filePath)
            mediaPlayer?.setSurface(surface)
            mediaPlayer?.setOnVideoSizeChangedListener { mp: MediaPlayer?, width: Int, height: Int ->
                adjustAspectRatio(width, height)
            }
            // Listeners are attached before prepareAsync so that the prepared callback is already
            // in place when preparation finishes.
            setListener()
            // Preparation runs off the main thread; playback starts in the OnPreparedListener.
            mediaPlayer?.prepareAsync()
        } catch (e: IOException) {
            e.printStackTrace()
            showToast("读取文件失败，请重试")
        }
    }

    private fun setListener() {
        if (mediaPlayer != null) {
            mediaPlayer?.setOnPreparedListener { mp: MediaPlayer ->
                mediaPlayer?.start()
                // The seek bar range becomes the duration in milliseconds, so progress values map
                // straight to seekTo positions.
                mViewBinding.seekBar.max = mp.duration
                mViewBinding.tvDuration.text = formatDuration(mp.duration.toLong())
                isPlaying = true
                updatePlayProgress()
                savePlayHistory()
            }
        }
        mediaPlayer?.setOnInfoListener { mp: MediaPlayer?, what: Int, extra: Int -> true }
        mediaPlayer?.setOnBufferingUpdateListener { mp: MediaPlayer?, percent: Int -> }
        mediaPlayer?.setOnTimedTextListener { mp: MediaPlayer?, text: TimedText? -> }
        // Returning true keeps MediaPlayer from calling the completion listener, which would
        // start the errored player again.
        mediaPlayer?.setOnErrorListener { mp: MediaPlayer?, what: Int, extra: Int -> true }
        // Playback loops: on completion the player seeks to 0 and starts again, and isPlaying
        // stays true.
        mediaPlayer?.setOnCompletionListener { mp: MediaPlayer? ->
            mediaPlayer?.seekTo(0)
            mediaPlayer?.start()
        }
    }

    /**
     * The null check and nulling make repeat calls do nothing, since both surfaceDestroyed and
     * onDestroy call this.
     */
    private fun releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer?.stop()
            mediaPlayer?.release()
            mediaPlayer = null
        }
    }

    //更新视频播放进度
    private fun updatePlayProgress() {
        // A local copy lets the null check smart-cast, because the field may change between calls.
        val mediaPlayer = mediaPlayer
        if (mediaPlayer != null && mediaPlayer.isPlaying) {
            mViewBinding.seekBar.progress = mediaPlayer.currentPosition
            mViewBinding.tvCurrentTime.text = formatDuration( mediaPlayer.currentPosition.toLong())
            // The loop ends by itself once the player is paused, finished or released, because the
            // check above then fails.
            handler.postDelayed(
                { updatePlayProgress() },
                1000
            ) // 每秒更新一次
        }
    }

    //格式化视频时长
    private fun formatDuration( duration: Long): String {
        // Minutes are not capped at 60, so there is no hour field. 125000 ms gives 2 minutes and
        // 125 − 120 = 5 seconds, "02:05"; 3725000 ms gives "62:05".
        return String.format(
            "%02d:%02d",
            TimeUnit.MILLISECONDS.toMinutes(duration),
            TimeUnit.MILLISECONDS.toSeconds(duration) -
                    TimeUnit.MINUTES.toSeconds( TimeUnit.MILLISECONDS.toMinutes(duration)
                    )
        )
    }

    private fun savePlayHistory() {
        val file = File(filePath)
        // A path that no longer exists is not recorded.
        if (!file.exists()) {
            return
        }
        // The insert runs in lifecycleScope, so it is cancelled if the activity is destroyed
        // first.
        lifecycleScope.launch {
            val model = PlayHistoryModel(
                filePath = filePath,
                fileName = file.name,
                fileType = fileType,
                fileSize = file.length()
            )
            PlayHistoryRepository.getInstance().insertOrUpdateHistory(model)
        }
    }

    // 调整播放器宽高比
    private fun adjustAspectRatio(videoWidth: Int, videoHeight: Int) {
        // Fits the video inside the parent while keeping its ratio, so the parent must already be
        // laid out. With 1920x1080 video in a 1080x1920 parent, 1.78 > 0.56 gives width 1080 and
        // height 1080 / 1.78 = 607.
        val surfaceView = mViewBinding.surfaceView
        val parent = surfaceView.parent as View
        val viewWidth = parent.width
        val viewHeight = parent.height
        val videoRatio = videoWidth.toFloat() / videoHeight.toFloat()
        val viewRatio = viewWidth.toFloat() / viewHeight.toFloat()
        var newWidth: Int
        var newHeight: Int
        if (videoRatio > viewRatio) {
            newWidth = viewWidth
            newHeight = (newWidth / videoRatio).toInt()
        } else {
            newHeight = viewHeight
            newWidth = (newHeight * videoRatio).toInt()
        }
        val layoutParams = surfaceView.layoutParams
        layoutParams.width = newWidth
        layoutParams.height = newHeight
        surfaceView.layoutParams = layoutParams
    }

    // 全屏
    private fun toggleFullscreen() {
        // The flag lives in the view model, which both this method and onBackPressed read.
        mViewModel.isFullscreen =  !mViewModel.isFullscreen
        if (mViewModel.isFullscreen) {
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            window.decorView.systemUiVisibility =(View.SYSTEM_UI_FLAG_VISIBLE)
        }
        // The size is fitted in onConfigurationChanged, once the turned screen is laid out.
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The new orientation is laid out after this call, so the size is fitted once the screen
        // has been laid out again.
        mViewBinding.root.doOnNextLayout {
            // Any type other than "VIDEO" takes the image branch. The video branch needs a player
            // that still exists.
            if (fileType == "VIDEO") {
                mediaPlayer?.let {
                    adjustAspectRatio(it.videoWidth, it.videoHeight)
                }
            } else {
                adjustImageSize()
            }
        }
    }

    // 设置图片大小
    private fun adjustImageSize() {
        // The parent size is read now, before the asynchronous load, so it is the laid-out size
        // after rotation.
        val imageView = mViewBinding.imageView
        val parent = imageView.parent as View
        val viewWidth = parent.width
        val viewHeight = parent.height
        Glide.with(this)
            .load(File(filePath))
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    val intrinsicWidth = resource.intrinsicWidth
                    val intrinsicHeight = resource.intrinsicHeight
                    val imageRatio = intrinsicWidth.toFloat() / intrinsicHeight.toFloat()
                    val viewRatio = viewWidth.toFloat() / viewHeight.toFloat()
                    var newWidth: Int
                    var newHeight: Int
                    // With a 1000x2000 image in a 1080x1920 parent, 0.5 < 0.5625, so the height is
                    // 1920 and the width is 1920 × 0.5 = 960.
                    if (imageRatio > viewRatio) {
                        newWidth = viewWidth
                        newHeight = (newWidth / imageRatio).toInt()
                    } else {
                        newHeight = viewHeight
                        newWidth = (newHeight * imageRatio).toInt()
                    }
                    val layoutParams = imageView.layoutParams
                    layoutParams.width = newWidth
                    layoutParams.height = newHeight
                    imageView.layoutParams = layoutParams
                    // A CustomTarget does not set the drawable itself, so it is set here after the
                    // resize.
                    imageView.setImageDrawable(resource)
                }

                // Nothing from the resource is kept elsewhere, so there is nothing to clear.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    // 监听返回键
    override fun onBackPressed() {
        // Back first leaves fullscreen and restores portrait; only a second press closes the
        // activity.
        if (mViewModel.isFullscreen) {
            toggleFullscreen()
        } else {
            super.onBackPressed()
        }
    }

    //资源释放
    override fun onDestroy() {
        super.onDestroy()
        // Releasing here covers a finish that happens while the surface still exists; clearing the
        // handler stops any pending progress update from touching the released player.
        releasePlayer()
        handler.removeCallbacksAndMessages(null) // 移除所有回调
    }
}
