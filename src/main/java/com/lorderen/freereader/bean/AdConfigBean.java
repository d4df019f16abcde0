package com.lorderen.freereader.bean;

/**
 * Ad configuration from the "dwtype" server. Saved and loaded as JSON by BookRepository.
 */
public class AdConfigBean {
}
