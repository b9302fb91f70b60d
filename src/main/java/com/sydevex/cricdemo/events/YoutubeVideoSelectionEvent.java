/*
 * Holds one video id in a public, mutable field, with no behaviour.
 */
package com.sydevex.cricdemo.events;

public class YoutubeVideoSelectionEvent {
    public String videoId;
}
