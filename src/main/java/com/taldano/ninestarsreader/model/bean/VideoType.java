package com.taldano.ninestarsreader.model.bean;

/**
 * A video category; the app reads none of its fields.
 */
public class VideoType {

}
