// Stand-in for the game engine's UIStrings: one entry of the language pack, read from a JSON file.
package com.megacrit.cardcrawl.localization;

public class UIStrings {
    public String[] TEXT;
}
