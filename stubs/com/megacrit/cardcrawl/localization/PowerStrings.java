// Stand-in for the game engine's PowerStrings: one entry of the language pack, read from a JSON file.
package com.megacrit.cardcrawl.localization;

public class PowerStrings {
    public String NAME;
    public String[] DESCRIPTIONS;
}
