package cn.uc.gamesdk.exception;

/**
 * Stand-in (game SDK).
 */
public class AliNotInitException extends Exception {
}
