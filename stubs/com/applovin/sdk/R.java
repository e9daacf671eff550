// Stand-in for the AppLovin SDK's resource ids that the app's layouts use: the app's own ids, as in a merged build.
package com.applovin.sdk;

public final class R {
    public static final class id {
        public static final int progress_circular = com.multiple.language.translator.dictionary.text.translation.R.id.progress_circular;
        public static final int text = com.multiple.language.translator.dictionary.text.translation.R.id.text;
    }
}
