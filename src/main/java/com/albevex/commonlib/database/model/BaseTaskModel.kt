package com.albevex.commonlib.database.model

/**
 * 基础任务模型
 */
abstract class BaseTaskModel {
    /**
     * 文件是否存在
     */
    var hasExist: Boolean = true
}
