package com.priviro.mastersurvivalskills;

/**
 * One row of a category's topic list: the topic name.
 */
public class CardObjectNew {

    private String name;

    public CardObjectNew(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
