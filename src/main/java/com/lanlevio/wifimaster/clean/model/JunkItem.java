package com.lanlevio.wifimaster.clean.model;

/**
 * Posted when a function's result page ends (the cooling list's end), so the main screen can
 * offer the permission guide.
 */
public class JunkItem {
}
