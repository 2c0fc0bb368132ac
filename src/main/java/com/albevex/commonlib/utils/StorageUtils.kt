/*
 * Reports storage sizes in bytes by multiplying a StatFs block size by a block count: internal
 * sizes come from the data directory, external ones from the external storage directory and only
 * while it is mounted.
 */
package com.albevex.commonlib.utils

import android.os.Environment
import android.os.StatFs

/**
 * description:内存计算工具
 */
class StorageUtils{
    data class StorageInfo(val total:Long,val free:Long){
        val used = total - free
    }
    /**
     * 获取内部存储总大小
     */
    fun getTotalInternalStorageSize():Long{
        val stat = StatFs(Environment.getDataDirectory().path)
        val blockSize = stat.blockSizeLong
        val totalBlocks = stat.blockCountLong
        return blockSize*totalBlocks
    }

    /**
     * 获取内部存储可用大小
     */
    fun getAvailableInternalStorageSize():Long{
        val stat = StatFs(Environment.getDataDirectory().path)
        val blockSize = stat.blockSizeLong
        val availableBlocks  = stat.availableBlocksLong
        return blockSize*availableBlocks
    }
    /**
     * 获取外置型内存的信息，这里称之为SD卡了
     */
    fun getExternalStorageInfo():StorageInfo?{
        // Any state other than mounted, read-only included, returns null instead of sizes.
        if (Environment.getExternalStorageState()!=Environment.MEDIA_MOUNTED){
            return null
        }
        val stat = StatFs(Environment.getExternalStorageDirectory().path)
        val blockSize = stat.blockSizeLong
        val totalBlocks = stat.blockCountLong
        val availableBlocks  = stat.availableBlocksLong
        // Free space counts the blocks available to apps; e.g. 4096-byte blocks times 1,000,000
        // gives 4,096,000,000 bytes.
        return StorageInfo(totalBlocks * blockSize, availableBlocks * blockSize)
    }
}
