// Stand-in for the Kuaishou ad and content SDK (com.kwad), not served by any registry.
package com.kwad.components.core.internal.api;

import com.kwad.sdk.api.KsVideoPlayConfig;

public class KSAdVideoPlayConfigImpl extends KsVideoPlayConfig {
}
