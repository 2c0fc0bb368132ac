package com.albevex.commonlib.database.model

import java.io.Serializable

/**
 * 基础任务模型
 */
abstract class BaseTaskModel : Serializable {
    /**
     * 文件是否存在
     */
    var hasExist: Boolean = true
}
