package unnamed;

/**
 * What a player holder is told about the player it holds.
 */
public final class PlayerInfo {
}
