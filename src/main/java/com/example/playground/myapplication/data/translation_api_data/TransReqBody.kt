/*
 * ArrayList of TransReqBodyItem entries, which Gson writes as a JSON array.
 */
package com.example.playground.myapplication.data.translation_api_data

import androidx.annotation.Keep

@Keep
class TransReqBody : ArrayList<TransReqBodyItem>()
