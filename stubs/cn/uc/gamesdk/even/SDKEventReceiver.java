package cn.uc.gamesdk.even;

/**
 * Stand-in (game SDK): a receiver of the SDK's events, its methods marked with @Subscribe.
 */
public interface SDKEventReceiver {
}
