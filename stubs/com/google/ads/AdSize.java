// Stand-in for the ad service's banner sizes: only the BANNER constant that the screens pass.
package com.google.ads;

public class AdSize {

	public static final AdSize BANNER = new AdSize();
}
