package com.lanlevio.wifimaster.clean.model;

/**
 * Declares no fields or methods, so instances carry no state.
 */
public class CacheInfo {
}
