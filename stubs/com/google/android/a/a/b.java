// Stand-in for a video player library that can't be had here (a player is a renderer).
package com.google.android.a.a;

/**
 * Why a player could not be started. The stand-in always starts one.
 */
public class b {
}
