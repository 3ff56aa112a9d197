/*
 * Callback for removing an item given its id, file path and type.
 */
package com.taldano.ninestarsreader.Interface;

public interface DeleteListener {
    public void delete(String id, String path,String type);
}
