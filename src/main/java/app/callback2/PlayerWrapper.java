package app.callback2;

import com.google.android.exoplayer2.Player;

/**
 * The player as its listeners see it, with the commands it currently allows.
 */
public final class PlayerWrapper {
    public final Player player;
    public final Player.Commands availableCommands;

    /**
     * Both references are stored as given; nothing checks that the commands belong to this player.
     */
    public PlayerWrapper(Player player, Player.Commands availableCommands) {
        this.player = player;
        this.availableCommands = availableCommands;
    }
}
