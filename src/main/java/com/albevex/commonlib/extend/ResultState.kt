package com.albevex.commonlib.extend

/**
 * Three outcomes an operation can report: success, cancellation or error.
 */
enum class ResultState {
    SUCCESS,
    CANCEL,
    ERROR
}
