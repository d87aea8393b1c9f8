// Stand-in for the game engine's MonsterStrings: one entry of the language pack, read from a JSON file.
package com.megacrit.cardcrawl.localization;

public class MonsterStrings {
    public String NAME;
    public String[] MOVES, DIALOG;
}
