/*
 * Exposes persisted settings, an ad flag and three version fields, each stored through the serial
 * property delegate.
 */
package com.albevex.cilicat

import com.drake.serialize.serialize.serial

object SerialConfig {

    var adFlag by serial(0)
    var  versionCode by serial("")
    var pathUrl by serial("")
    var versionNote by serial("")


}
