// Stand-in for the TopOn (AnyThink) SDK's ATNativePrepareExInfo: same as ATNativePrepareInfo.
package com.anythink.nativead.api;

public class ATNativePrepareExInfo extends ATNativePrepareInfo {
}
