// Stand-in for the game engine's EventStrings: one entry of the language pack, read from a JSON file.
package com.megacrit.cardcrawl.localization;

public class EventStrings {
    public String NAME;
    public String[] DESCRIPTIONS, OPTIONS;
}
