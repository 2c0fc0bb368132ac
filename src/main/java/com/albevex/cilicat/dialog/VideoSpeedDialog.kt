/*
 * Shows a centered slider dialog for choosing a playback speed between 0.1x and 10x, and reports
 * it only on confirm. The integer slider position maps linearly onto speed at 100 steps per 1x,
 * starting from minSpeed. updateSeekBarProgress and progressToSpeed do this mapping and are
 * inverses up to rounding. setCurrentSpeed clamps its input and, if called before onCreate, is
 * only stored for initView. Dragging only refreshes the label. Confirm converts the slider
 * position back to a speed, passes it to the listener, then closes the dialog.
 */
package com.albevex.cilicat.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.SeekBar
import com.albevex.cilicat.R
import com.albevex.cilicat.databinding.DialogVideoSpeedBinding
import kotlin.math.roundToInt

/**
 * 视频倍速调整弹窗
 */
class VideoSpeedDialog(context: Context) : Dialog(context, R.style.DialogTheme) {

    private lateinit var binding: DialogVideoSpeedBinding
    private var onSpeedChangeListener: ((Float) -> Unit)? = null
    private var currentSpeed = 1.0f
    private val minSpeed = 0.1f
    private val maxSpeed = 10.0f
    
    // 每 1 倍速对应的进度
    private val progressRatio = 100

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogVideoSpeedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.let {
            val params = it.attributes
            params.width = (it.context.resources.displayMetrics.widthPixels * 0.8).toInt()
            params.gravity = Gravity.CENTER
            it.attributes = params
        }
        initView()
        initListener()
    }

    private fun initView() {
        // The slider max spans the whole speed range, so progress 0 is minSpeed and each step is
        // 0.01x.
        binding.seekBar.max = ((maxSpeed - minSpeed) * progressRatio).toInt()
        updateSeekBarProgress(currentSpeed)
        updateSpeedText(currentSpeed)
    }

    private fun initListener() {
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Progress is converted on every change so the label shows speed, not raw steps.
                val speed = progressToSpeed(progress)
                updateSpeedText(speed)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        binding.btnCancel.setOnClickListener {
            dismiss()
        }

        binding.btnConfirm.setOnClickListener {
            val speed = progressToSpeed(binding.seekBar.progress)
            onSpeedChangeListener?.invoke(speed)
            dismiss()
        }
    }

    private fun updateSpeedText(speed: Float) {
        // One decimal place, so 1.25x shows as 1.2x or 1.3x depending on rounding.
        binding.tvSpeedValue.text = String.format("%.1fx", speed)
    }

    private fun updateSeekBarProgress(speed: Float) {
        // Offset by minSpeed before scaling, so 1.0x gives (1.0 - 0.1) * 100 = 90.
        val progress = ((speed - minSpeed) * progressRatio).roundToInt()
        binding.seekBar.progress = progress
    }

    private fun progressToSpeed(progress: Int): Float {
        // Reverse of the mapping above: progress 90 gives 0.1 + 0.9 = 1.0x.
        return minSpeed + (progress.toFloat() / progressRatio)
    }

    /**
     * 设置当前倍速
     */
    fun setCurrentSpeed(speed: Float) {
        // Clamped to the slider range, so 20f becomes 10f and 0f becomes 0.1f.
        currentSpeed = speed.coerceIn(minSpeed, maxSpeed)
        if (::binding.isInitialized) {
            updateSeekBarProgress(currentSpeed)
            updateSpeedText(currentSpeed)
        }
    }

    /**
     * 设置倍速变化监听
     */
    fun setOnSpeedChangeListener(listener: (Float) -> Unit) {
        onSpeedChangeListener = listener
    }
}
