// Stand-in for the game engine's PotionStrings: one entry of the language pack, read from a JSON file.
package com.megacrit.cardcrawl.localization;

public class PotionStrings {
    public String NAME;
    public String[] DESCRIPTIONS;
}
