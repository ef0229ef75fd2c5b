package cn.uc.gamesdk.open;

/**
 * Stand-in (game SDK): the orientation of the SDK's screens.
 */
public enum UCOrientation {
	PORTRAIT
}
