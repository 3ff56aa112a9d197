/*
 * Immutable event that carries only a type string, fixed when it is created.
 */
package com.taldano.ninestarsreader.model.event;

public class ClearEvent {

    public final String type;

    public ClearEvent(String type) {
        this.type = type;
    }

}
