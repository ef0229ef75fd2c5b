package cn.uc.gamesdk.exception;

/**
 * Stand-in (game SDK).
 */
public class AliLackActivityException extends Exception {
}
