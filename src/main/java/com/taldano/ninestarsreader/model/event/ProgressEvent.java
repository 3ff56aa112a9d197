/*
 * Event that holds one float progress value, set at construction and read through getLength.
 */
package com.taldano.ninestarsreader.model.event;

public class ProgressEvent {

    float length;


    public float getLength() {
        return length;
    }

    public ProgressEvent(float length) {
        this.length = length;
    }

}
