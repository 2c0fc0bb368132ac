/*
 * Shows a centered dialog describing a file that could not be imported, with a remove button that
 * closes the dialog and then runs the registered callback. showDialog does nothing while a dialog
 * is already showing; otherwise it builds a fresh dialog bound to the first entry of fileList. The
 * click handler reads onClickListener when tapped, so setOnClickListener works whether it is
 * called before or after showDialog.
 */
package com.albevex.commonlib.dialog

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.bumptech.glide.Glide
import com.albevex.commonlib.R
import com.albevex.commonlib.extend.getColor
import com.albevex.commonlib.model.FileDataBean
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

class FileNotSupportDialog {
    private var fileNotSupportDialog: CustomDialog? = null
    private var onClickListener: (() -> Unit)? = null

    fun setOnClickListener(onItemClickListener: () -> Unit) {
        this.onClickListener = onItemClickListener
    }

    fun showDialog(activity: Activity, fileList: List<FileDataBean>) {
        // Prevents a second dialog from stacking on top of one that is still visible.
        if (fileNotSupportDialog?.isShow == true) {
            return
        }
        fileNotSupportDialog = CustomDialog.build(object : OnBindView<CustomDialog>(R.layout.file_not_support_dialog_layout) {
            override fun onBind(dialog: CustomDialog?, v: View?) {
                val btnRemove = v?.findViewById<View>(R.id.btnRemove)
                val txtFileName = v?.findViewById<TextView>(R.id.txtFileName)
                val txtProgress = v?.findViewById<TextView>(R.id.txtProgress)
                val imageView = v?.findViewById<ImageFilterView>(R.id.videoThumb)
                // Only the first file is shown, and fileList must be non-empty or this lookup
                // throws when the view binds.
                val fileDataBean = fileList[0]
                // For example, fileName "clip" with format "MP4" displays as "clip.mp4".
                txtFileName?.text = "${fileDataBean.fileName}.${fileDataBean.format.lowercase()}"
                txtProgress?.text = fileDataBean.importFailMessage

                imageView?.let {
                    // Loads a thumbnail from the file path and falls back to the default video
                    // icon if loading fails.
                    Glide.with(imageView.context)
                        .load(fileDataBean.filePath)
                        .error(R.mipmap.icon_video_default)
                        .into(imageView)
                }

                btnRemove?.let {
                    btnRemove.setOnClickListener {
                        // The dialog is dismissed before the callback runs, so the callback sees
                        // it already closing.
                        fileNotSupportDialog?.dismiss()
                        onClickListener?.invoke()
                    }
                }

            }

        }).setAlign(CustomDialog.ALIGN.CENTER).setMaskColor(getColor(R.color.black30))

        // The dialog is attached to the given activity.
        fileNotSupportDialog?.show(activity)
    }

    fun dismissDialog() {
        fileNotSupportDialog?.dismiss()
    }

}
