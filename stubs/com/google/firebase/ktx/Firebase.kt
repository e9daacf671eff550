// Stand-in for the Firebase Kotlin extensions' receiver object.
package com.google.firebase.ktx

object Firebase
