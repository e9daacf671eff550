/*
 * One request entry pairing a Feature list with a single Image, which Gson writes under "features"
 * and "image".
 */
package com.camera.translator.multi.language.translator.ocr.cameratranslator.model.vision_request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Request(
    @SerializedName("features")
    val features: List<Feature>,
    @SerializedName("image")
    val image: Image
)
