// Stand-in for Firebase Cloud Messaging's internal token store (obfuscated name kept): holds no token.
package com.google.firebase.messaging;

public final class a_2 {}
