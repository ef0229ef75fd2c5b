package cn.uc.gamesdk.param;

import java.util.HashMap;

/**
 * Stand-in (game SDK): the parameters of a call.
 */
public class SDKParams extends HashMap<String, Object> {
}
