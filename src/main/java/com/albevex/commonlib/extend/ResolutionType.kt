/*
 * Enumerates four ways a resolution or scaling mode can be chosen.
 */
package com.albevex.commonlib.extend

enum class ResolutionType {
    ADAPT,
    FILLING,
    STRETCH,
    TILE
}
