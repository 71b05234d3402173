// Stand-in for the GDT (Tencent) SDK's entry class (com.qq.e.ads.cfg.GDTAD); only its name is used.
package com.qq.e.ads.cfg;

public class GDTAD {
}
