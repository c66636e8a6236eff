/*
 * Stand-in for Firebase's FirebaseInstanceId (com.google.firebase:firebase-iid), which is not served by Maven
 * Central. There is no push service to register with: the instance hands out one token, made at first use
 * and kept for the life of the process, at once.
 */
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private final String token = UUID.randomUUID().toString().replace("-", "");

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return token;
    }
}
