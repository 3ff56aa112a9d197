package com.taldano.ninestarsreader.model.response;

/**
 * A page of videos; the app reads none of its fields.
 */
public class VideoResponse {

}
