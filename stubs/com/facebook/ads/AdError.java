// Stand-in for the Audience Network ad SDK (no ad service here): the error that every load ends in.
package com.facebook.ads;

public class AdError {
    public final String message;

    public AdError(String message) {
        this.message = message;
    }
}
