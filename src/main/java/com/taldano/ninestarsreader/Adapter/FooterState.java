package com.taldano.ninestarsreader.Adapter;

/**
 * String codes for footer states, matched by FootViewHolder.setData's switch.
 */
public class FooterState {

    public static final String Normal = "1";
    public static final String Loading = "2";
    public static final String TheEnd = "3";
    public static final String NetWorkError = "4";

}
