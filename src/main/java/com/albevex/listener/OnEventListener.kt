package com.albevex.listener

/**
 * Params may be null; implementers cast it to the expected type.
 */
interface OnEventListener {

    /**
     * 事件回调
     *
     * @param params 事件回调参数 对象类型
     */
    fun onEventAction(params: Any?)
}
