/*
 * Sealed hierarchy of ad events, each tagged with its placement name, so a when or is-check over
 * it can cover every kind.
 */
package com.ads.commonmanagers.states

sealed class AdState(val placement : String) {
    class Loaded(placement: String): AdState(placement)
    class Clicked(placement: String) : AdState(placement)
    class Opened(placement: String) : AdState(placement)
    class Showed(placement: String): AdState(placement)
    class NotShowed(placement: String): AdState(placement)
    class Dismissed(placement: String): AdState(placement)
    class Rewarded(placement: String): AdState(placement)
    /**
     * Only the two error states carry an extra message, which is nullable and mutable.
     */
    class Error(placement: String, var error:String?): AdState(placement)
    class LoadError(placement: String, var error:String?): AdState(placement)
}
