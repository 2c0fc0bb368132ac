/*
 * Builds ffmpeg video filter strings that bring a source frame size to a target size by padding,
 * cropping, scaling, stretching or overlaying on a blurred background. Each builder returns an
 * empty string when the source and target sizes match, meaning no filter is needed. Otherwise it
 * returns a filter text with all sizes and offsets already computed. A single shared instance is
 * reached through get(), and gcd reduces the target size to its aspect ratio for the stretch and
 * blur cases.
 */
package com.albevex.commonlib.task

import android.text.TextUtils

class ResolutionUtil {
    companion object {
        private const val DEF_COLOR = "#000000"//默认使用了黑色padding
        /**
         * Created on the first read through this getter and kept after that, so the non-null
         * assertion in get() holds.
         */
        private var instance: ResolutionUtil? = null
            get() {
                if (field == null) {
                    field = ResolutionUtil()
                }
                return field
            }

        fun get(): ResolutionUtil {
            return instance!!
        }
    }


    /**
     * 生成指定分辨率的命令
     * @param originalWidth 输入文件宽
     * @param originalHeight 输入文件高
     * @param targetWidth 目标宽
     * @param targetHeight 目标高
     * @param minWidthRate 最小相对宽度
     * @param minHeightRate 最小相对高度
     * @param type 类型(如：FILLING、TILE、STRETCH)
     */
    fun generateCmd(
        originalWidth: Int,
        originalHeight: Int,
        targetWidth: Int,
        targetHeight: Int,
        minWidthRate: Int,
        minHeightRate: Int,
        type: String
    ): String {
        return generateCmd(
            originalWidth,
            originalHeight,
            targetWidth,
            targetHeight,
            minWidthRate,
            minHeightRate,
            type,
            DEF_COLOR
        )
    }

    /**
     * Picks the filter by type. TILE keeps the source size and pads or crops it, FILLING scales to
     * cover and then crops, STRETCH forces the size, and any other type fits the source inside the
     * target and pads it.
     */
    fun generateCmd(
        originalWidth: Int,
        originalHeight: Int,
        targetWidth: Int,
        targetHeight: Int,
        minWidthRate: Int,
        minHeightRate: Int,
        type: String,
        color: String
    ): String {
        var cmd = ""
        if (originalWidth == targetWidth && originalHeight == targetHeight) {
            return cmd//长宽相等的话，就不需要按比例裁剪了
        }
        when (type) {
            "TILE" -> {
                // Each side is padded where the target is larger and cropped where it is smaller.
                // Pad offsets use integer division: 640x360 into 1280x720 gives offsets 320:180,
                // and an odd difference of 101 rounds down to 50.
                cmd = if (targetHeight > originalHeight && targetWidth > originalWidth) {
                    "scale=$originalWidth:$originalHeight,pad=$targetWidth:$targetHeight:${(targetWidth - originalWidth) / 2}:${(targetHeight - originalHeight) / 2}:$color"
                } else if (targetHeight <= originalHeight && targetWidth >= originalWidth) {
                    "scale=$originalWidth:$originalHeight,pad=$targetWidth:$originalHeight:${(targetWidth - originalWidth) / 2}:0:$color,crop=$targetWidth:$targetHeight"
                } else if (targetHeight >= originalHeight && targetWidth <= originalWidth) {
                    "scale=$originalWidth:$originalHeight,pad=$originalWidth:$targetHeight:0:${(targetHeight - originalHeight) / 2}:$color,crop=$targetWidth:$targetHeight"
                } else if (targetHeight <= originalHeight && targetWidth <= originalWidth) {
                    "crop=$targetWidth:$targetHeight"
                } else {
                    ""
                }
            }

            "FILLING" -> {
                // The side that fits is set to the target size, and ffmpeg derives the other side
                // from a negative value, keeping the aspect ratio and making it divisible by N.
                // For example, 1920x1080 into 720x1280 with minWidthRate 2 gives scale=-2:1280,
                // about 2276 wide, followed by a 720x1280 crop.
                cmd =
                    if (originalWidth.toDouble() / originalHeight > targetWidth.toDouble() / targetHeight) {//原始文件的宽高比>目标文件的宽高比
                        "scale=-${minWidthRate}:${targetHeight},crop=${targetWidth}:${targetHeight}"
                    } else {
                        "scale=${targetWidth}:-${minHeightRate},crop=${targetWidth}:${targetHeight}"
                    }
            }

            "STRETCH" -> {//拉伸
                // For example, 1920x1080 gives gcd 120 and dar=16/9.
                val d = gcd(targetWidth, targetHeight)
                cmd =
                    "scale=${targetWidth}:${targetHeight},setdar=dar=${targetWidth / d}/${targetHeight / d}"
            }

            else -> {//等比缩放并补边
                // force_original_aspect_ratio=decrease fits the source within the target, and the
                // pad expressions center it.
                cmd =
                    "scale=${targetWidth}:${targetHeight}:force_original_aspect_ratio=decrease,pad=${targetWidth}:${targetHeight}:(ow-iw)/2:(oh-ih)/2:$color"
            }
        }

        return cmd
    }

    fun generateBlurCmd(
        originalWidth: Int,
        originalHeight: Int,
        targetWidth: Int,
        targetHeight: Int,
        blurValue: Double,
        minWidthRate: Int,
        minHeightRate: Int,
    ): String {
        var cmd = ""
        if (originalWidth == targetWidth && originalHeight == targetHeight) {
            return cmd//长宽相等的话，就不需要按比例裁剪了
        }
        val originalRate = originalWidth.toDouble() / originalHeight
        val targetRate = targetWidth.toDouble() / targetHeight
        val gcd = gcd(targetWidth, targetHeight)//获取最大公约数
        var originalCrop = ""
        // When the source is wider than the target, a centered crop of half its width is stretched
        // to the target size and blurred as background [1]. The whole source, scaled to the target
        // width [2], is laid over it at x=4 and centered vertically.
        if (originalRate > targetRate) {
            cmd =
                "split[a][b];[a]crop=w=${originalWidth / 2}:h=${originalHeight},scale=${targetWidth}:${targetHeight},boxblur=$blurValue[1];[b]scale=${targetWidth}:-${minHeightRate}[2],[1][2]overlay=4:(H-h)/2"
        } else {
            // The largest region of the target's aspect ratio that the source's width holds, e.g.
            // 720 wide into 1920x1080 (16:9) gives 720x405.
            val newWidth = originalWidth / (targetWidth / gcd) * (targetWidth / gcd)
            // Both sizes are whole multiples of the reduced ratio, because dividing by targetWidth
            // / gcd truncates first.
            val newHeight = originalWidth / (targetWidth / gcd) * (targetHeight / gcd)
            if (originalRate != targetRate) {
                // A square target instead crops a square of the source's shorter side.
                originalCrop = if (targetHeight == targetWidth) {
                    val commonSide = if (originalRate > 1) {
                        originalHeight
                    } else {
                        originalWidth
                    }
                    "crop=w=$commonSide:h=$commonSide"
                } else {
                    "crop=w=${newWidth}:h=${newHeight}"
                }
            }
            // The background is cropped only when the two ratios differ. The foreground [2] is
            // scaled to the target height and centered horizontally.
            cmd =
                "split[a][b];[a]${if (TextUtils.isEmpty(originalCrop)) "" else "$originalCrop,"}scale=${targetWidth}:${targetHeight},boxblur=${blurValue}[1];[b]scale=-${minWidthRate}:${targetHeight}[2],[1][2]overlay=(W-w)/2"
        }
        return cmd
    }


    /**
     * 裁剪指定区域
     */
    fun generateCropCmd(
        originalWidth: Int,
        originalHeight: Int,
        targetWidth: Int,
        targetHeight: Int,
        x: Int,
        y: Int
    ): String {
        var cmd = ""
        if (originalWidth == targetWidth && originalHeight == targetHeight) {
            return cmd//长宽相等的话，就不需要按比例裁剪了
        }
        // Unlike the other builders, this one places the crop at the given x and y instead of
        // centering it.
        cmd = "crop=x=$x:y=$y:w=$targetWidth:h=$targetHeight"
        return cmd
    }

    /**
     * 计算最大公约数
     */
    private fun gcd(_a: Int, _b: Int): Int {
        // Uses Euclid's algorithm, and _b must be nonzero or % throws ArithmeticException. For
        // example, gcd(1920, 1080) gives remainders 840, 240, 120 and then 0, so it returns 120.
        val mod = _a % _b
        return if (mod != 0) {
            gcd(_b, mod)
        } else {
            _b
        }
    }


}
