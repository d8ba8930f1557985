// Stand-in for Firebase's ktx entry point (Firebase Analytics is not served by the registry).
package com.google.firebase.ktx

object Firebase
