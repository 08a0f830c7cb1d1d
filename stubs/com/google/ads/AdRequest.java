// Stand-in for the ad service's ad request: an empty request that asks for nothing.
package com.google.ads;

public class AdRequest {
}
