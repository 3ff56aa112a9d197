/*
 * Event with no fields, so an instance carries nothing beyond its class.
 */
package com.taldano.ninestarsreader.model.event;

public class FinishEvent {
    public FinishEvent(){
    }
}
