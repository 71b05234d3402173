/*
 * Wraps one AdScene value in a mutable public field.
 */
package com.lanlevio.wifimaster.clean.model;

import com.lanlevio.wifimaster.constant.AdScene;

public class AdSceneHolder {

    public AdScene scene;

    public AdSceneHolder(AdScene scene) {
        this.scene = scene;
    }
}
