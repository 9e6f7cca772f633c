// Stand-in only (no counterpart in the TopOn/AnyThink SDK): switch that makes every TopOn stand-in load fail.
package com.anythink.core.api;

public class ATStandIn {
    public static boolean failLoads;
}
