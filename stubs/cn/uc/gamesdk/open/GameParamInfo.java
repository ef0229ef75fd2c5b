package cn.uc.gamesdk.open;

/**
 * Stand-in (game SDK): the game's parameters for init.
 */
public class GameParamInfo {
	private int gameId;
	private UCOrientation orientation;

	public void setGameId(int gameId) {
		this.gameId = gameId;
	}

	public void setOrientation(UCOrientation orientation) {
		this.orientation = orientation;
	}
}
