/*
 * Shows a centered slider dialog for picking a volume, shown as a percentage, and reports the
 * chosen value only when the user confirms. A value passed to setCurrentVolume before the dialog
 * is created is held in currentVolume, and initView applies it during onCreate. After creation,
 * the value goes straight to the slider. Moving the slider only refreshes the label. On confirm,
 * the listener set through setOnVolumeChangeListener receives the slider's progress and then the
 * dialog closes. Cancel closes the dialog without a callback.
 */
package com.albevex.cilicat.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.SeekBar
import com.albevex.cilicat.R
import com.albevex.cilicat.databinding.DialogAudioVolumeBinding

/**
 * 音量调整弹窗
 */
class AudioVolumeDialog(context: Context) : Dialog(context, R.style.DialogTheme) {

    private lateinit var binding: DialogAudioVolumeBinding
    private var onVolumeChangeListener: ((Int) -> Unit)? = null
    /**
     * Starting value, which reaches the slider and label only once the binding exists.
     */
    private var currentVolume = 100

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogAudioVolumeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.let {
            val params = it.attributes
            // The width is 80% of the screen width, so a 1080 px wide screen gives 864 px.
            params.width = (it.context.resources.displayMetrics.widthPixels * 0.8).toInt()
            params.gravity = Gravity.CENTER
            it.attributes = params
        }
        initView()
        initListener()
    }

    private fun initView() {
        binding.seekBar.progress = currentVolume
        updateVolumeText(currentVolume)
    }

    private fun initListener() {
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only the label follows the drag; nothing is reported until confirm.
                updateVolumeText(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        binding.btnCancel.setOnClickListener {
            dismiss()
        }

        binding.btnConfirm.setOnClickListener {
            // Reads the slider rather than currentVolume, so an untouched slider reports the value
            // it was given.
            onVolumeChangeListener?.invoke(binding.seekBar.progress)
            dismiss()
        }
    }

    private fun updateVolumeText(volume: Int) {
        binding.tvVolumeValue.text = "$volume%"
    }

    /**
     * 设置当前音量
     */
    fun setCurrentVolume(volume: Int) {
        currentVolume = volume
        // Before onCreate the binding is not yet set, so only the field is stored and initView
        // applies it later.
        if (::binding.isInitialized) {
            binding.seekBar.progress = volume
            updateVolumeText(volume)
        }
    }

    /**
     * 设置音量变化监听
     */
    fun setOnVolumeChangeListener(listener: (Int) -> Unit) {
        onVolumeChangeListener = listener
    }
}
