// Stand-in for the game engine's StanceStrings: one entry of the language pack, read from a JSON file.
package com.megacrit.cardcrawl.localization;

public class StanceStrings {
    public String NAME;
    public String[] DESCRIPTION;
}
