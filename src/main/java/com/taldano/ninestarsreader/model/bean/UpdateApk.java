package com.taldano.ninestarsreader.model.bean;

/**
 * The latest app version: apkPath is relative to the server.
 */
public class UpdateApk {

    private String apkPath;
    private String description;

    public String getApkPath() {
        return apkPath;
    }

    public String getDescription() {
        return description;
    }
}
