package com.lorderen.freereader.bean;

/**
 * RxBus event posted by SyncService after the bookmarks were synced.
 */
public class SyncBookMarkSucceedEvent {
}
