/*
 * Stand-in for recyclerview-animators' LandingAnimator (jp.wasabeef.recyclerview): the served line
 * needs AndroidX, and the app uses the support library. It keeps the support library's
 * default item animations (fades and moves), with the durations the caller sets.
 */
package jp.wasabeef.recyclerview.animators;

import android.support.v7.widget.DefaultItemAnimator;

public class LandingAnimator extends DefaultItemAnimator {
}
