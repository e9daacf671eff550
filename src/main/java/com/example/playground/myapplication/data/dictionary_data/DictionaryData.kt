/*
 * The Gson target for a top-level JSON array of DictionaryDataItem entries.
 */
package com.example.playground.myapplication.data.dictionary_data

import androidx.annotation.Keep

@Keep
class DictionaryData : ArrayList<DictionaryDataItem>()
