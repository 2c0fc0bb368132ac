/*
 * Runs FFprobe on a media file through FFprobeKit and turns its JSON report into MediaCodecInfo,
 * VideoInfo, AudioInfo, SubTitleInfo and ImageInfo values. getMediaInfo is the single public
 * entry, reached through the lazily created instance. It reads the container size, bitrate,
 * duration and case-normalised tags, then walks the streams array. For VIDEO or AUDIO it returns
 * at the first matching stream, built by the four-argument getVideoInfo or getAudioInfo; for ALL
 * it gathers every stream type through the two-argument builders. The has* helpers give empty or
 * zero defaults for missing keys, and anything thrown makes getMediaInfo return null.
 */
package com.albevex.commonlib.task.ffmpeg

import android.text.TextUtils
import android.util.Log

import com.arthenica.ffmpegkit.FFprobeKit

import kotlin.math.abs
import kotlin.math.roundToInt

import org.json.JSONArray
import org.json.JSONObject

class FFProbeHelper private constructor() {


    companion object {
        /**
         * Created on first access under a lock, so concurrent callers get the same object; the
         * class keeps no fields, so calls share no state between them.
         */
        val instance: FFProbeHelper by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            FFProbeHelper()
        }
    }

    /**
     * Returns null when FFprobe gives no media information or when anything throws, such as a
     * non-numeric container duration or a report without a streams array. With VIDEO or AUDIO and
     * no matching stream, the loop ends and the result has empty codec type and name, null video
     * and audio info, and empty lists.
     */
    fun getMediaInfo(filePath:String, codecType: MediaCodecType): MediaCodecInfo? {
        try {
            val session = FFprobeKit.getMediaInformation(filePath)
            val mediaInformation = session.mediaInformation
            // The session is cancelled only after its media information has been read into a
            // local.
            session.cancel()

            val subTitleInfoList = ArrayList<SubTitleInfo>()
            val imageInfoList = ArrayList<ImageInfo>()

            if (null == mediaInformation) {
                return null
            }

            // The literal text "null", null and empty all become "", so the size passed on is
            // never null.
            val tSize = if (mediaInformation.size == null
                || mediaInformation.size.isEmpty()
                || mediaInformation.size == "null"
            ) "" else mediaInformation.size
            // Same normalisation; an empty bitrate later becomes 0 through toLongOrNull.
            val tBitrate = if (TextUtils.isEmpty(mediaInformation.bitrate) || mediaInformation.bitrate == "null") "" else mediaInformation.bitrate
            // Container duration is in seconds, e.g. "12.345" gives 12345 ms; empty or missing
            // gives 0, which the first-stream fallback below may replace.
            var tDuration: Long = if (mediaInformation.duration == null || mediaInformation.duration.isEmpty()) 0
                        else (mediaInformation.duration.toDouble() * 1000).toLong()
            var tTitle = ""
            var tArtist = ""
            var tAlbum = ""
            var tClassify = ""
            var tComment = ""
            var tDate = ""
            // Keys are lowercased first so "TITLE" or "Title" tags match the lowercase lookups;
            // with no tags every field stays "".
            if (null != mediaInformation.tags) {
                var tags = transToLowerObject(mediaInformation.tags)
                tTitle = hasString(tags, "title")
                tArtist = hasString(tags, "artist")
                tAlbum = hasString(tags, "album")
                tClassify = hasString(tags, "classify")
                tComment = hasString(tags, "comment")
                tDate = hasString(tags, "date")
            }
            // The full JSON text is kept for the result while jObject is walked; a missing streams
            // key throws and leads to the null return.
            val tJsonString = mediaInformation.allProperties.toString()
            val jObject = mediaInformation.allProperties
            val jsonArray = jObject.getJSONArray("streams")
            val streamCount = jsonArray.length()
            var tCodecType = ""
            var tCodecName = ""
            // Starts at -1 so the first video stream gets 0; it counts video streams only and
            // becomes the position stored in ImageInfo.
            var videoIndex = -1
            var audioCount = 0
            var videoInfo: VideoInfo? = null
            var audioInfo: AudioInfo? = null

            for (i in 0 until streamCount) {
                val jo = jsonArray.getJSONObject(i)
                val streamType = hasString(jo, "codec_type")

                // In single-type modes only the first matching stream is used, and the early
                // return skips tags, subtitles and images.
                if (codecType == MediaCodecType.VIDEO && streamType == "video") {
                    return getVideoInfo(jo, tSize, tJsonString, tBitrate)
                } else if (codecType == MediaCodecType.AUDIO && streamType == "audio") {
                    return getAudioInfo(jo, tSize, tJsonString, tBitrate)
                }else if (codecType == MediaCodecType.ALL){
                    if (streamType == "video") {
                        videoIndex = videoIndex + 1
                        // Video streams flagged attached_pic, such as embedded cover art, are also
                        // listed as images and still go through getVideoInfo below.
                        if (jo.has("disposition")) {
                            val disposition = jo.getJSONObject("disposition")
                            val attachedPic: Int = hasInt(disposition, "attached_pic")
                            if (attachedPic > 0) {
                                imageInfoList.add(getImageInfo(jo, videoIndex))
                            }
                        }
                        // Overwritten on every video stream, so the last video stream, even an
                        // attached picture, is the one kept.
                        videoInfo = getVideoInfo(jo, tBitrate)
                    }

                    if (streamType == "audio") {
                        audioCount = audioCount + 1
                        // The first audio stream is kept, while later ones only raise audioCount.
                        if (audioInfo == null) {
                            audioInfo = getAudioInfo(jo, tBitrate)
                        }
                    }

                    if (streamType == "subtitle") {
                        subTitleInfoList.add(getSubTitleInfo(jo))
                    }

                    // Only stream 0 sets the reported codec type and name, and at that point at
                    // most one of videoInfo and audioInfo is set. Its stream duration is used only
                    // when the container duration was 0. If stream 0 is a subtitle, the name stays
                    // "" and no fallback happens.
                    if (i == 0) {
                        tCodecType = streamType
                        if (videoInfo != null) {
                            tCodecName = videoInfo.codecName
                            if (tDuration == 0L) {
                                tDuration = videoInfo.duration
                            }
                        }
                        if (audioInfo != null) {
                            tCodecName = audioInfo.codecName
                            if (tDuration == 0L) {
                                tDuration = audioInfo.duration
                            }
                        }
                    }
                }
            }

            // The last argument is the container bitrate as a number: "128000" gives 128000 and ""
            // gives 0.
            val sInfo = MediaCodecInfo(
                tJsonString,
                tCodecType,
                tCodecName,
                tDuration,
                tSize,
                videoInfo,
                audioInfo,
                audioCount,
                tBitrate.toLongOrNull()?:0L,
                subTitleInfoList,
                imageInfoList
            )
            sInfo.infoTitle = tTitle;
            sInfo.infoArtist = tArtist;
            sInfo.infoAlbum = tAlbum;
            sInfo.infoClassify = tClassify;
            sInfo.infoComment = tComment;
            sInfo.infoDate = tDate;

            return sInfo
        } catch (ex: Exception) {
            ex.printStackTrace()
        } catch (err: Error) {
            err.printStackTrace()
        }

        return null
    }


/*********************************************************************核心方法***************************************************************************************/

    /**
     * 将JsonObject下的所有key都转换为小写（嵌套的Object和Array会递归处理，只保留字符串、Object和Array类型的值）
     * @param jObject
     * @return
     */
    private fun transToLowerObject(jObject: JSONObject?): JSONObject {
        val sJsonObject = JSONObject()
        // A null input gives null keys, so the loop is skipped and an empty object is returned.
        val keys: Iterator<String>? = jObject?.keys()
        while (keys?.hasNext() == true) {
            val key: String = keys.next()
            val value: Any = jObject!!.get(key)
            // Types are matched by the suffix of the runtime class name; numbers and booleans
            // match no branch and are dropped.
            if (value.javaClass.toString().endsWith("String")) {
                // If two keys differ only in case, e.g. "Title" and "TITLE", accumulate gathers
                // their values into a JSONArray under "title" instead of replacing one.
                sJsonObject.accumulate(key.lowercase(), value)
            } else if (value.javaClass.toString().endsWith("JSONObject")) {
                sJsonObject.accumulate(
                    key.lowercase(),
                    transToLowerObject(value as JSONObject?)
                )
            } else if (value.javaClass.toString().endsWith("JSONArray")) {
                sJsonObject.accumulate(
                    key.lowercase(),
                    transToArray(jObject.getJSONArray(key))
                )
            }
        }
        return sJsonObject
    }

    /**
     * 将jArray转换为一样格式的对象（对里面的object进行特殊处理）
     *
     * @param jArray
     * @return
     */
    private fun transToArray(jArray: JSONArray): JSONArray? {
        val sJsonArray = JSONArray()
        val count: Int = jArray.length()
        for (i in 0 until count) {
            // Each element is read as an object; a non-object element throws JSONException, which
            // reaches getMediaInfo's catch and yields null.
            val value: Any = jArray.getJSONObject(i)
            if (value.javaClass.toString().endsWith("JSONObject")) {
                sJsonArray.put(transToLowerObject(value as JSONObject?))
            } else if (value.javaClass.toString().endsWith("JSONArray")) {
                sJsonArray.put(transToArray(value as JSONArray))
            }
        }
        return sJsonArray
    }

    /*********************************************************************住核心方法***************************************************************************************/

    /*********************************************************************视频类***************************************************************************************/

    private fun getVideoInfo(
        jObject: JSONObject,
        size: String?,
        allPropertiesString: String,
        bitrateString: String?
    ): MediaCodecInfo {
        // Builds the single-stream result for VIDEO mode from this stream's codec and duration
        // plus the container size, JSON text and bitrate passed in.
        var codecName = hasString(jObject, "codec_name")
        val codecTagString = hasString(jObject, "codec_tag_string")
        val pixFmt = hasString(jObject, "pix_fmt")
        // Stream duration in seconds converted to ms; a missing key gives 0.0 and so 0.
        val duration =
            (hasDouble(jObject, "duration") * 1000).toLong()
        val bitRate =
            if (hasLong(jObject, "bit_rate") != 0L) hasLong(jObject, "bit_rate") else 0L
        val avgFrameRate = hasString(jObject, "avg_frame_rate")
        var frameRate = 0
        try {
            // Integer division truncates, so "30000/1001" gives 29 here while the two-argument
            // overload rounds to 30. Empty or malformed text, or a zero denominator, throws and
            // leaves 0.
            val numerator: String = avgFrameRate.split("/")[0]
            val denominator: String = avgFrameRate.split("/")[1]
            frameRate = numerator.toInt() / denominator.toInt()
        } catch (ignored: java.lang.Exception) {
        }
        var width = hasLong(jObject, "width")
        var height = hasLong(jObject, "height")
        var rotation = 0
        if (jObject.has("side_data_list")) {
            val sideDataList =
                jObject.getJSONArray("side_data_list")
            rotation = getRotation(sideDataList)
            // 判断是否旋转了-90度或者90度
            if (abs(rotation) / 90 % 2 == 1 || abs(rotation) / 90 % 2 == -1) {
                val temp = width
                width = height
                height = temp
            }
        }
        val displayAspectRatio = hasString(jObject, "display_aspect_ratio")
        val timeBase = hasString(jObject, "time_base")
        val startTime = hasString(jObject, "start_time")
        val fieldOrder = hasString(jObject, "field_order")
        val videoInfo = VideoInfo(
            duration,
            bitRate,
            frameRate,
            width,
            height,
            displayAspectRatio,
            rotation,
            codecName,
            codecTagString,
            pixFmt,
            timeBase,
            startTime,
            fieldOrder
        )
        // Passes 0 as the audio count and null for the subtitle and image lists, unlike the ALL
        // path, which passes lists.
        return MediaCodecInfo(
            allPropertiesString,
            "video",
            codecName,
            duration,
            size ?: "",
            videoInfo,
            null,
            0,
            bitrateString?.toLongOrNull() ?: 0L,
            null,
            null
        )
    }

    /**
     * Same field reads as the four-argument overload, but returns a bare VideoInfo for the ALL
     * path and rounds the frame rate.
     */
    private fun getVideoInfo(jObject: JSONObject, bitrateString: String?) : VideoInfo  {
        val codecName: String = hasString(jObject, "codec_name")
        val codecTagString: String =
            hasString(jObject, "codec_tag_string")
        val pixFmt: String = hasString(jObject, "pix_fmt")
        val duration: Long =
            (hasDouble(jObject, "duration") * 1000).toLong()
        val bitRate: Long =
            if (hasLong(jObject, "bit_rate") != 0L) hasLong(jObject, "bit_rate") else 0
        val avgFrameRate: String = hasString(jObject, "avg_frame_rate")
        var frameRate = 0
        try {
            val numerator: String = avgFrameRate.split("/")[0]
            val denominator: String = avgFrameRate.split("/")[1]
            // "30000/1001" gives 29.97 and rounds to 30; "0/0" gives NaN, so roundToInt throws and
            // frameRate stays 0.
            frameRate = (numerator.toDouble() / denominator.toDouble()).roundToInt()
        } catch (ex: Exception) {
        }
        val defWidth: Long = hasLong(jObject, "width")
        val defHeight: Long = hasLong(jObject, "height")
        var width = defWidth
        var height = defHeight
        var rotation = 0
        if (jObject.has("side_data_list")) {
            val sideDataList: JSONArray = jObject.getJSONArray("side_data_list")
            rotation = getRotation(sideDataList)
            // 判断是否旋转了-90度或者90度
            if (abs(rotation) / 90 % 2 == 1 || abs(rotation) / 90 % 2 == -1) {
                // Swapped from the saved originals, giving the same result as the temp swap in the
                // other overload.
                width = defHeight
                height = defWidth
            }
        }
        Log.e("getVideoInfo", "defWidth = $width,defHeight=$height,rotation = $rotation")
        val displayAspectRatio: String = hasString(jObject, "display_aspect_ratio")
        val timeBase: String = hasString(jObject, "time_base")
        val startTime: String = hasString(jObject, "start_time")
        val fieldOrder: String = hasString(jObject, "field_order")
        return VideoInfo(
            duration, bitRate, frameRate, width, height, displayAspectRatio,
            rotation, codecName, codecTagString, pixFmt, timeBase, startTime, fieldOrder
        )
    }

    /**
     * Builds AudioInfo for one stream in the ALL path; duration is converted to ms and missing
     * fields default to "" or 0.
     */
    private fun getAudioInfo(jObject: JSONObject, bitrateString: String?): AudioInfo  {
        val codecName: String = hasString(jObject, "codec_name")
        val duration: Long =
            (hasDouble(jObject, "duration") * 1000).toLong()
        val codecTagString: String =
            hasString(jObject, "codec_tag_string")
        val bitRate: Long =
            if (hasLong(jObject, "bit_rate") != 0L) hasLong(jObject, "bit_rate") else 0
        // getInt coerces a numeric string such as "44100"; non-numeric text throws and ends
        // getMediaInfo in null.
        val sampleRate: Int = hasInt(jObject, "sample_rate")
        val channelNum: Int = hasInt(jObject, "channels")
        val channelLayout: String = hasString(jObject, "channel_layout")
        val startTime: String = hasString(jObject, "start_time")
        return AudioInfo(
            duration, bitRate, sampleRate, channelNum,
            channelLayout, codecName, codecTagString, startTime
        )
    }

    /**
     * Single-stream result for AUDIO mode; passes 1 as the audio count, null video info and null
     * lists.
     */
    private fun getAudioInfo(
        jObject: JSONObject,
        size: String?,
        allPropertiesString: String,
        bitrateString: String?
    ): MediaCodecInfo  {
        val codecTagString: String = hasString(jObject, "codec_tag_string")
        val codecName: String = hasString(jObject, "codec_name")
        val duration =
            (hasDouble(jObject, "duration") * 1000).toLong()
        val bitRate =
            if (hasLong(jObject, "bit_rate") != 0L) hasLong(jObject, "bit_rate") else 0L
        val sampleRate = hasInt(jObject, "sample_rate")
        val channelNum = hasInt(jObject, "channels")
        val channelLayout = hasString(jObject, "channel_layout")
        val startTime = hasString(jObject, "start_time")
        val audioInfo = AudioInfo(
            duration, bitRate, sampleRate, channelNum,
            channelLayout, codecName, codecTagString, startTime
        )
        return MediaCodecInfo(
            allPropertiesString,
            "audio",
            codecName,
            duration,
            size ?: "",
            null,
            audioInfo,
            1,
            bitrateString?.toLongOrNull() ?: 0L,
            null,
            null
        )
    }

    /**
     * Subtitle duration stays in seconds as a Double, unlike the millisecond Longs elsewhere;
     * title and language come from the stream's own tags, matched case-sensitively.
     */
    private fun getSubTitleInfo(jObject: JSONObject):SubTitleInfo{
        var codecName = hasString(jObject, "codec_name")
        var duration = hasDouble(jObject, "duration")
        var title  = ""
        var language = ""
        if (jObject.has("tags")) {
            val tags = jObject.getJSONObject("tags")
            title = hasString(tags, "title")
            language = hasString(tags, "language")
        }
        return SubTitleInfo(codecName, duration, title, language)
    }

    /**
     * pIndex is the stream's index among all streams and index its position among video streams;
     * e.g. streams [audio, cover video] give 1 and 0.
     */
    private fun getImageInfo(jObject: JSONObject, index:Int):ImageInfo{
        var pIndex = hasInt(jObject, "index")
        var codecName = hasString(jObject, "codec_name")
        return ImageInfo(pIndex, index, codecName)
    }


    /**
     * Returns the rotation of the first side-data entry that has one; null, empty or no such entry
     * gives 0, and a non-object entry throws.
     */
    private fun getRotation(jArray: JSONArray?): Int {
        if (jArray == null) return 0
        val count: Int = jArray.length()
        for (i in 0 until count) {
            val jObject: JSONObject = jArray.getJSONObject(i)
            if (jObject.has("rotation")) {
                return hasInt(jObject, "rotation")
            }
        }
        return 0
    }

    /**
     * A missing key gives "" instead of the exception getString would throw.
     */
    private fun hasString(jObject: JSONObject, name: String): String {
        return if (jObject.has(name)) jObject.getString(name) else ""
    }

    /**
     * A missing key gives 0; a present value is coerced by getInt, e.g. a double is truncated and
     * numeric text is parsed.
     */
    private fun hasInt(jObject: JSONObject, name: String): Int {
        return if (jObject.has(name)) jObject.getInt(name) else 0
    }

    private fun hasLong(jObject: JSONObject, name: String): Long {
        return if (jObject.has(name)) jObject.getLong(name) else 0
    }

    /**
     * A missing key gives 0.0, so a stream without duration ends up with 0 ms.
     */
    private fun hasDouble(jObject: JSONObject, name: String): Double {
        return if (jObject.has(name)) jObject.getDouble(name) else 0.0
    }
/*********************************************************************住视频类***************************************************************************************/

}
