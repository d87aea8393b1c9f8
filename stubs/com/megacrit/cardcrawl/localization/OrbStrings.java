// Stand-in for the game engine's OrbStrings: one entry of the language pack, read from a JSON file.
package com.megacrit.cardcrawl.localization;

public class OrbStrings {
    public String NAME;
    public String[] DESCRIPTION;
}
