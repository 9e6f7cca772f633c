// Stand-in for the TopOn (AnyThink) SDK's ATNetworkConfirmInfo: empty marker type.
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
