// Stand-in for the game engine's CardStrings: one entry of the language pack, read from a JSON file.
package com.megacrit.cardcrawl.localization;

public class CardStrings {
    public String NAME, DESCRIPTION, UPGRADE_DESCRIPTION;
    public String[] EXTENDED_DESCRIPTION;

    public static CardStrings getMockCardString() {
        CardStrings s = new CardStrings();
        s.NAME = s.DESCRIPTION = s.UPGRADE_DESCRIPTION = "[MISSING]";
        s.EXTENDED_DESCRIPTION = new String[]{"[MISSING]", "[MISSING]", "[MISSING]"};
        return s;
    }
}
