/*
 * Holds one AdScene in a public field set by the constructor.
 */
package com.lanlevio.wifimaster.clean.model;

import com.lanlevio.wifimaster.constant.AdScene;

public class AdSceneRef {

    public AdScene scene;

    public AdSceneRef(AdScene scene) {
        this.scene = scene;
    }
}
