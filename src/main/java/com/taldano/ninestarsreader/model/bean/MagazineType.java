package com.taldano.ninestarsreader.model.bean;

/**
 * A magazine category; the app reads none of its fields.
 */
public class MagazineType {

}
