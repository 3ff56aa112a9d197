/*
 * Carries no data; its type alone is the login request posted on EventBus.
 */
package com.artifex.mupdfdemo;

public class LoginEventPDF {
    public LoginEventPDF(){

    }
}
