package com.taldano;

/**
 * Posted when the EPUB reader asks for a login; RootActivity opens LoginActivity on it.
 */
public class LoginEvent {
}
