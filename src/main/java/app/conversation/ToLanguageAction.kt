/*
 * Navigation action from the conversation screen to the language screen, carrying langType in a
 * Bundle under "lang_type". Two actions are equal when their langType matches, and hashCode
 * returns langType itself, so equal actions hash alike.
 */
package app.conversation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.multiple.language.translator.dictionary.text.translation.R

class ToLanguageAction(val langType: Int = 0): NavDirections{
    override val actionId: Int
            get() = R.id.action_conversationFragment_to_languageFragment

    override val arguments: Bundle
            get() {
                val result = Bundle()
                // The default langType of 0 is written too, so the destination always finds the
                // key.
                result.putInt("lang_type", this.langType)
                return result
            }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToLanguageAction) return false

        return langType == other.langType
    }

    override fun hashCode(): Int {
        return langType
    }
    override fun toString(): String {
        return "ActionConversationFragmentToLanguageFragment(langType=$langType)"
    }
}
