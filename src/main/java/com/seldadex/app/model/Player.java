/*
 * Holds a player under two pairs of identity fields, playerName/playerId and name/id, plus an
 * image, which is the only field that can be reassigned.
 */
package com.seldadex.app.model;

public class Player {
    private String playerName;
    private Long playerId;
    private String name;
    private Long id;
    private String image;

    public Player() {
    }

    /**
     * Fills only playerName and playerId; name, id and image stay null.
     */
    public Player(String playerName, Long playerId) {
        this.playerName = playerName;
        this.playerId = playerId;
    }

    public String getPlayerName() {
        return playerName;
    }

    public Long getPlayerId() {
        return playerId;
    }

    public String getName() {
        return name;
    }

    public Long getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
