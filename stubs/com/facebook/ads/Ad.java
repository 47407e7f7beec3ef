// Stand-in for the Audience Network ad SDK (no ad service here): an ad.
package com.facebook.ads;

public interface Ad {
}
