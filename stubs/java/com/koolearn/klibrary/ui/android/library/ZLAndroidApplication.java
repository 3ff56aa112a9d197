/*
 * Stand-in for the EPUB reader host's application class (KooReader module), which no registry
 * serves. The app's Application extends it; it adds nothing to android.app.Application here.
 */
package com.koolearn.klibrary.ui.android.library;

import android.app.Application;

public class ZLAndroidApplication extends Application {
}
