// Stand-in for the game engine's RelicStrings: one entry of the language pack, read from a JSON file.
package com.megacrit.cardcrawl.localization;

public class RelicStrings {
    public String NAME, FLAVOR = "";
    public String[] DESCRIPTIONS;
}
