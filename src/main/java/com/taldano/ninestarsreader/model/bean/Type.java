/*
 * Empty Serializable class with no fields or methods.
 */
package com.taldano.ninestarsreader.model.bean;

import java.io.Serializable;

public class Type implements Serializable {
}
