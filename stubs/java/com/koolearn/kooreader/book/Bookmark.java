/*
 * Stand-in for the EPUB reader host's bookmark (KooReader module), which no registry serves. The
 * app opens books without one, so it holds nothing.
 */
package com.koolearn.kooreader.book;

public class Bookmark {
}
