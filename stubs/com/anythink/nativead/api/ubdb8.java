// Stand-in for AnyThink's native load listener, under the name the callers spell
// (com.anythink.nativead.api.ubdb8): loaded, or failed with a cause.
package com.anythink.nativead.api;

import mediation.core.common.api.AdErrorCause;

public interface ubdb8 {
    void 궤();

    void 궤(AdErrorCause errorCause);
}
