package com.priviro.mastersurvivalskills;

/**
 * One category card of the start screen: its title and the drawable of its thumbnail.
 */
public class CardObject {

    private String name;
    private int thumbnail;

    public CardObject(String name, int thumbnail) {
        this.name = name;
        this.thumbnail = thumbnail;
    }

    public String getName() {
        return name;
    }

    public int getThumbnail() {
        return thumbnail;
    }
}
