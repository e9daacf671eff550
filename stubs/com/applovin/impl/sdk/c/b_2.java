// Stand-in for the AppLovin SDK's internal timing event (obfuscated name kept): a name and a value in milliseconds.
package com.applovin.impl.sdk.c;

public final class b_2 {
    public final String name;
    public final Long value;

    private b_2(String name, Long value) {
        this.name = name;
        this.value = value;
    }

    public static b_2 a(String name, Long value) {
        return new b_2(name, value);
    }
}
