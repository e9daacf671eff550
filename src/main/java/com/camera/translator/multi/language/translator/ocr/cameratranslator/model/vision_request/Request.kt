package com.camera.translator.multi.language.translator.ocr.cameratranslator.model.vision_request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * One request: the image together with the features asked for it.
 */
@Keep
data class Request(
    @b_2("features")
    val features: List<Feature>,
    @b_2("image")
    val image: Image
)
