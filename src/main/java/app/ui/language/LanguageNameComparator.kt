/*
 * Orders Language objects by langName; a null argument throws a NullPointerException.
 */
package app.ui.language

import com.example.playground.myapplication.data.Language

class LanguageNameComparator:Comparator<Language>{
    override fun compare(p0:Language?,p1:Language?):Int{
        return compareValues(p0!!.langName,p1!!.langName)
    }
}
