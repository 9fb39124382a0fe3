/*
 * Enumerates the video themes, with Shine as its single constant.
 */
package com.test.demoexample.kalam;

/**
 * The video themes.
 */
public enum ThemeType {
    Shine
}
