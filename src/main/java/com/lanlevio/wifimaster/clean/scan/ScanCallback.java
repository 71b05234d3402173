/*
 * Receives groups one at a time during a scan, then the final result once.
 */
package com.lanlevio.wifimaster.clean.scan;

import com.lanlevio.wifimaster.rubbish.model.RubbishGroup;
import com.lanlevio.wifimaster.rubbish.model.RubbishResult;

public interface ScanCallback {

    void onGroup(RubbishGroup group);

    void onResult(RubbishResult result);

}
