/*
 * Checks that Gson maps the dictionary service's JSON onto DictionaryData: a top-level array of
 * word entries with phonetics and nested meanings and definitions.
 */
package com.example.playground.myapplication.data.dictionary_data

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

class DictionaryDataTest {
    @Test
    fun parsesTheDictionaryApiEntryShape() {
        val json = """[{"word":"house","phonetic":"/haʊs/","origin":"Old English hūs",
            "phonetics":[{"text":"/haʊs/","audio":""}],
            "meanings":[{"partOfSpeech":"noun","definitions":[{"definition":"A building for people to live in.",
            "example":"a big house","synonyms":["home","dwelling"],"antonyms":[]}]}]}]"""

        // DictionaryData is read here as a collection, and single() also proves the array held
        // exactly one entry. Fields such as origin, audio and the empty antonyms list are in the
        // JSON but are not checked.
        val entry = Gson().fromJson(json, DictionaryData::class.java).single()

        assertEquals("house", entry.word)
        assertEquals("/haʊs/", entry.phonetics.single().text)
        val meaning = entry.meanings.single()
        assertEquals("noun", meaning.partOfSpeech)
        assertEquals("A building for people to live in.", meaning.definitions.single().definition)
        assertEquals(listOf("home", "dwelling"), meaning.definitions.single().synonyms)
    }
}
