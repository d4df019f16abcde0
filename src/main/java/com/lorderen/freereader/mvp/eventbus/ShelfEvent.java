/*
 * Field-less event type; subscribers react to its class and nothing else.
 */
package com.lorderen.freereader.mvp.eventbus;

public class ShelfEvent {

}
