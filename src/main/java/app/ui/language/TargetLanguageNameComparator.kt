/*
 * Orders non-null Language objects by langName through compareValues, which ranks null names
 * first.
 */
package app.ui.language

import com.example.playground.myapplication.data.Language

class TargetLanguageNameComparator:Comparator<Language>{
    override fun compare(p0: Language,p1: Language):Int{
        return compareValues(p0.langName,p1.langName)
    }
}
