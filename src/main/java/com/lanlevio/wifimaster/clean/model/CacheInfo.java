package com.lanlevio.wifimaster.clean.model;

/**
 * Posted when the permission guide has all its permissions granted.
 */
public class CacheInfo {
}
