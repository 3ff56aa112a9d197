/*
 * Callback through which a fragment reports itself as the selected one.
 */
package com.taldano.ninestarsreader.activity.Fragment;

public interface BackHandledInterface {
	 public abstract void setSelectedFragment(BackHandledFragment backHandledFragment) ;
}
