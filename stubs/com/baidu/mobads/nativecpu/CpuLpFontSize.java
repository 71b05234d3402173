// Stand-in for the Baidu content SDK's landing-page font size.
package com.baidu.mobads.nativecpu;

public enum CpuLpFontSize {
    /**
     * Only REGULAR exists here, while the Baidu SDK offers several sizes.
     */
    REGULAR
}
